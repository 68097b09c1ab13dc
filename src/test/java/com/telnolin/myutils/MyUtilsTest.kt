/*
 * Tests parts of the MyUtils library under Robolectric: SPUtil preferences, the code/msg/data
 * reply wrappers NetWorkDataBean and NetWorkListDataBean (through their toNetWorkBean helpers and
 * a generated Moshi adapter), MyLifecycleCallbacks' background and foreground reports, the dark
 * layout of ActionBarNoPadding, and the camera result of MyChoiceImageActivityResultContract.
 * MyUtils.init receives the application before each test.
 */
package com.telnolin.myutils

import android.app.Activity
import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import com.telnolin.myutils.action.ActionBarNoPadding
import com.telnolin.myutils.choicepic.ChoiceImageInputData
import com.telnolin.myutils.choicepic.ChoiceImageWay
import com.telnolin.myutils.choicepic.MyChoiceImageActivityResultContract
import com.squareup.moshi.Moshi
import com.telnolin.myutils.bean.NetWorkDataBean
import com.telnolin.myutils.bean.NetWorkListDataBean
import com.telnolin.myutils.bean.NetWorkListDataBeanJsonAdapter
import com.telnolin.myutils.utils.MyUtils
import com.telnolin.myutils.utils.SPUtil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyUtilsTest {

    /**
     * The type the reply parsers fill; its one field matches the name key in the JSON.
     */
    class Item {
        var name: String? = null
    }

    @Before
    fun init() {
        // What AppApplication.onCreate does first.
        MyUtils.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun spUtilKeepsValuesAndGivesDefaults() {
        SPUtil.getInstance().putBoolean("agreed", true)
        SPUtil.getInstance().putLong("last", 42L)
        assertTrue(SPUtil.getInstance().getBoolean("agreed"))
        assertEquals(42L, SPUtil.getInstance().getLong("last", 0))
        // An unset boolean reads false; an unset long returns the default passed in.
        assertFalse(SPUtil.getInstance().getBoolean("never_set"))
        assertEquals(7L, SPUtil.getInstance().getLong("never_set", 7))
    }

    @Test
    fun netWorkDataBeanParsesReplyWithAndWithoutData() {
        val ok = NetWorkDataBean.toNetWorkBean("""{"code":200,"msg":"ok","data":{"name":"a"}}""", Item::class.java)
        assertTrue(ok.isSuccess())
        assertEquals("ok", ok.msg)
        assertEquals("a", ok.data?.name)

        // Code 500 is not success, and a reply with no data key leaves data null.
        val fail = NetWorkDataBean.toNetWorkBean("""{"code":500,"msg":"busy"}""", Item::class.java)
        assertFalse(fail.isSuccess())
        assertEquals("busy", fail.msg)
        assertNull(fail.data)
    }

    @Test
    fun netWorkListDataBeanParsesListAndMissingList() {
        val ok = NetWorkListDataBean.toNetWorkBean(
            """{"code":200,"msg":"ok","data":[{"name":"a"},{"name":"b"}]}""", Item::class.java
        )
        assertTrue(ok.isSuccess())
        assertEquals(listOf("a", "b"), ok.data?.map { it?.name })

        // An explicit null list comes back null, not as an empty list.
        val empty = NetWorkListDataBean.toNetWorkBean("""{"code":200,"msg":"ok","data":null}""", Item::class.java)
        assertEquals("ok", empty.msg)
        assertNull(empty.data)

        // The Moshi adapter keeps null elements and leaves an absent msg unset.
        val adapter = NetWorkListDataBeanJsonAdapter<String>(Moshi.Builder().build(), arrayOf(String::class.java))
        val bean = adapter.fromJson("""{"code":201,"data":["a",null]}""")!!
        assertEquals(201, bean.code)
        // 201 is not treated as success, though it lies in the 2xx range.
        assertFalse(bean.isSuccess())
        assertEquals(listOf("a", null), bean.data)
        assertNull(bean.msg)
    }

    @Test
    fun lifecycleCallbacksReportBackgroundAndForegroundWithInterval() {
        val events = mutableListOf<String>()
        MyLifecycleCallbacks.getInstance().addFrontBackstageListener(object : MyLifecycleCallbacks.AppFrontBackstage {
            override fun enterBackstage(activity: Activity) {
                events += "back"
            }

            override fun appEnterForeground(activity: Activity) {
                events += "front"
            }
        })
        // Activities of earlier tests in this JVM never stopped: count from none, as at the app's start.
        MyLifecycleCallbacks::class.java.getDeclaredField("startedCount").apply { isAccessible = true }
            .setInt(MyLifecycleCallbacks.getInstance(), 0)
        // With the count at zero, this first start reads as a launch and reports nothing.
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // The first start is a launch, not a return from the background.
        assertEquals(emptyList<String>(), events)

        controller.pause().stop()
        // Stopping the only started activity puts the app in the background.
        assertEquals(listOf("back"), events)

        // Moves Robolectric's clock 31 s on while in the background; the gap reported on return
        // equals it exactly, 31000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        controller.start().resume()
        assertEquals(listOf("back", "front"), events)
        assertEquals(31_000L, MyLifecycleCallbacks.appBackgroundIntervalTime)
    }

    @Test
    fun actionBarNoPaddingTakesTheDarkLayoutWhenNotBright() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.isBright, "false").build()
        val bar = ActionBarNoPadding(RuntimeEnvironment.getApplication(), attrs)
        // The ARGB literal is above Int.MAX_VALUE, so Kotlin types it Long, and toInt gives the
        // int that ColorDrawable.color returns.
        assertEquals(0xFF1E3A5F.toInt(), (bar.findViewById<View>(R.id.actionBarView).background as ColorDrawable).color)
    }

    @Test
    fun cancelledCameraGivesNoPhoto() {
        val contract = MyChoiceImageActivityResultContract<Unit>()
        // The intent is made first, as a launch would, with the take-photo way.
        contract.createIntent(RuntimeEnvironment.getApplication(), ChoiceImageInputData(ChoiceImageWay.takePic))
        assertNull(contract.parseResult(Activity.RESULT_CANCELED, null).outputValue)
        // RESULT_OK with no returned Intent still gives a value, unlike a cancel.
        assertNotNull(contract.parseResult(Activity.RESULT_OK, null).outputValue)
    }
}
