/*
 * Drives the app's voice features under Robolectric: the voice tab of HomeActivity (first-run
 * guide, language wheels, recording both sides, history kept across a restart, clearing) and the
 * instant translation screen opened from home. Before each test the server is started, the shadow
 * microphone is fed a steady tone at real-time pace, and every media player source is logged into
 * played. Tests tap views, run the main looper with idle() and poll with waitFor until background
 * work shows on screen; record, dialog().ok() and WheelPicker.drag package the repeated gestures.
 */
package com.ixravo.app.ui

import android.Manifest
import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.material.tabs.TabLayout
import com.ixravo.app.R
import com.ixravo.app.ui.activity.HomeActivity
import com.ixravo.app.ui.activity.InstantTranslationActivity
import com.ixravo.app.ui.fragment.VoiceFragment2
import com.ixravo.app.utils.AudioRecordUtil
import com.norritra.base.OpeningMemberActivity
import com.norritra.bdfanyi.res.VoiceLanguage
import com.ixravo.app.history.VoiceHistory
import com.ixravo.app.waitFor
import java.io.File
import java.time.Duration
import kotlin.math.roundToInt
import kotlin.math.sin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class VoiceJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as Application
    /**
     * Each data source a MediaPlayer was given, as its toString, in order; filled by the media
     * info provider set in server().
     */
    private val played = mutableListOf<String>()

    @Before
    fun server() {
        standin.StandInServer.ensureStarted()
        // A microphone hearing a loud 440 Hz tone, delivered in real time.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Sample counter shared by both read methods, so the tone runs on without a jump
            // whichever kind of read the recorder makes.
            var n = 0
            // A sine of amplitude 8000, about a quarter of the 16-bit range, at 440 Hz stepping
            // 1/16000 s per sample, so one cycle spans about 36.4 samples.
            fun sample() = (8000 * sin(2 * Math.PI * 440 * n++ / 16000)).toInt().toShort()
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                for (i in 0 until size / 2) sample().toInt().let { data[offset + 2 * i] = it.toByte(); data[offset + 2 * i + 1] = (it shr 8).toByte() }
                // At 16000 two-byte samples a second the recorder gets 32 bytes per millisecond,
                // so a 3200-byte read sleeps 100 ms and data arrives no faster than real speech.
                Thread.sleep(size / 32L)
                // Reports whole samples only, size rounded down to even: 3201 asked gives 3200,
                // and the odd last byte is left as it was.
                return size / 2 * 2
            }
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                for (i in 0 until size) data[offset + i] = sample()
                Thread.sleep(size / 16L)
                return size
            }
        })
        // Every source a player prepares is logged and given a 500 ms duration with no preparation
        // delay, so playback can start at once.
        ShadowMediaPlayer.setMediaInfoProvider { played += it.toString(); ShadowMediaPlayer.MediaInfo(500, 0) }
    }

    @After
    fun stop() = AudioRecordUtil.stopRecord()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    private fun Dialog.ok() = findViewById<View>(R.id.myAlertOk).performClick().also { idle() }

    /** Drags a wheel by [rows] rows, slowly, as a finger would, and lets go. */
    private fun WheelPicker.drag(rows: Int) {
        // One wheel row in pixels, computed as WheelPicker does (16 sp text size times 2.2,
        // rounded); at Robolectric's default density of 1 that is 35 px. If the wheel's row height
        // changes this must follow, or drags land between rows.
        val row = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics) * 2.2f).roundToInt()
        val t = SystemClock.uptimeMillis()
        val y = height / 2f
        fun ev(action: Int, dt: Long, y: Float) = MotionEvent.obtain(t, t + dt, action, 10f, y, 0)
        dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 0, y))
        // Ten moves 100 ms apart, each a tenth further up; moving up raises the wheel's offset, so
        // a positive rows count goes toward later items. For rows = 2 and 35 px rows each step is
        // 7 px.
        for (i in 1..10) dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, i * 100L, y - rows * row * i / 10f))
        // The finger lifts at the last point 600 ms after the final move, a hold rather than a
        // flick, so the wheel snaps to the nearest row instead of flinging on.
        dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 1600, y - rows * row))
        // The frames that would be drawn while it settles.
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); computeScroll() }
    }

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup()
    private fun voiceTab(home: HomeActivity): View {
        home.findViewById<TabLayout>(R.id.homeTabLayout).getTabAt(1)!!.select()
        idle()
        return home.supportFragmentManager.fragments.filterIsInstance<VoiceFragment2>().single().requireView()
    }
    private fun bubbles(v: View) = v.findViewById<RecyclerView>(R.id.voiceRecyclerView)
    private fun RecyclerView.text(pos: Int, id: Int) =
        findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<TextView>(id).text.toString()

    /**
     * Starts one side's recording, waits until a second of audio is saved, stops it, and waits for
     * the list to reach items entries with the loading view gone.
     */
    private fun record(v: View, side: Int, stop: Int, items: Int) {
        val pcm = File(app.externalCacheDir, "test.pcm")
        val t0 = System.currentTimeMillis()
        v.findViewById<View>(side).performClick()
        // 32000 bytes is one second at the 32 bytes per millisecond the microphone source
        // delivers; the modification time check ties the file to this recording rather than an
        // earlier one.
        waitFor("a second of speech") { AudioRecordUtil.isRun() && pcm.lastModified() > t0 + 1000 && pcm.length() >= 32000 }
        v.findViewById<View>(stop).performClick()
        waitFor("the bubble") { bubbles(v).adapter!!.itemCount == items && v.findViewById<View>(R.id.transitionVoiceLoading).visibility == View.GONE }
        idle()
    }

    @Test
    fun voiceTabTranslatesBothSidesKeepsHistoryAndClears() {
        val controller = home()
        var v = voiceTab(controller.get())
        // First-run guide: two taps take it away.
        val guide = v.findViewById<View>(R.id.firstGuideView)
        assertEquals(View.VISIBLE, guide.visibility)
        guide.performClick(); guide.performClick()
        assertEquals(View.GONE, guide.visibility)
        // With the guide gone the list starts with two welcome entries, which is why the first
        // recording makes three.
        waitFor("welcome entries") { bubbles(v).adapter!!.itemCount == 2 }

        // Languages: English on the left, Japanese on the right.
        v.findViewById<View>(R.id.choiceLanguage).performClick(); idle()
        val wheels = dialog()
        wheels.findViewById<WheelPicker>(R.id.fromLanguageView).drag(2)
        wheels.findViewById<WheelPicker>(R.id.toLanguageView).drag(4)
        wheels.findViewById<View>(R.id.voiceOk).performClick(); idle()
        assertEquals(VoiceLanguage.en.languageName, v.findViewById<TextView>(R.id.fromLanguageText).text.toString())
        assertEquals(VoiceLanguage.jp.languageName, v.findViewById<TextView>(R.id.toLanguageText).text.toString())

        // The microphone permission is asked for; the first tap of a non-member opens the membership page.
        v.findViewById<View>(R.id.spaceZh).performClick(); idle()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        dialog().ok()
        assertEquals(OpeningMemberActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // The first use is free: left speaks English into Japanese, right speaks Japanese into English.
        record(v, R.id.spaceZh, R.id.stopFrom, 3)
        // The reply marks a translation with the target code in brackets, so [jp] shows the right
        // wheel's choice was used.
        assertTrue(bubbles(v).text(2, R.id.translationText).startsWith("[jp] "))
        assertEquals("the translation plays once", 1, played.size)
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(com.norritra.bdfanyi.baidufanyi2.VoiceFanyiBean.mediaPlayer).state)
        record(v, R.id.spaceOther, R.id.stopTo, 4)
        val right = bubbles(v).text(3, R.id.translationText)
        // The right side speaks Japanese, so its translation is marked [en]; the text is kept to
        // compare after the restart.
        assertTrue(right, right.startsWith("[en] "))
        assertEquals(4, historyDir().list()!!.size)

        // Leaving the tab ends the free first use: without VIP the next tap shows the video gate.
        controller.get().findViewById<TabLayout>(R.id.homeTabLayout).getTabAt(0)!!.select(); idle()
        voiceTab(controller.get()).findViewById<View>(R.id.spaceZh).performClick(); idle()
        assertNotNull(dialog().findViewById<View>(R.id.toSeeVideo))
        assertFalse(AudioRecordUtil.isRun())

        // After a restart the history and the choice of guide are still there.
        controller.pause().stop().destroy()
        val again = home()
        v = voiceTab(again.get())
        waitFor("history") { bubbles(v).adapter!!.itemCount == 4 }
        assertEquals(right, bubbles(v).text(3, R.id.translationText))
        assertEquals(View.GONE, v.findViewById<View>(R.id.firstGuideView).visibility)

        // Clearing asks first, then empties the list and the folder.
        v.findViewById<View>(R.id.cleanAll).performClick(); idle()
        dialog().ok()
        waitFor("empty list") { bubbles(v).adapter!!.itemCount == 0 }
        assertEquals(0, historyDir().list()!!.size)
        again.pause().stop().destroy()
    }

    @Test
    fun interpretationFromHomeMakesCardsBothWaysAndEndsTheGrant() {
        val home = home()
        home.get().findViewById<View>(R.id.instantTranslate).performClick(); idle()
        val controller = Robolectric.buildActivity(InstantTranslationActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val a = controller.get()
        val cards = a.findViewById<ViewPager2>(R.id.translationContentViewPager2).getChildAt(0) as RecyclerView
        // One utterance: tap start, answer the permission dialog the first time, let about 1.5 s
        // of tone be recorded, stop, and wait for cardCount cards.
        fun speak(cardCount: Int, asked: Boolean) {
            a.findViewById<View>(R.id.startRecognize).performClick(); idle()
            if (asked) {
                shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
                dialog().ok()
            }
            val t0 = System.currentTimeMillis()
            waitFor("speech") { System.currentTimeMillis() > t0 + 1500 }
            a.findViewById<View>(R.id.runRecognize2).performClick()
            waitFor("a card") { cards.adapter!!.itemCount == cardCount }
            idle()
        }
        // The microphone is asked for first; the first use is free.
        speak(1, asked = true)
        // The card carries both marks, [en] then [zh]; after the swap they come in the opposite
        // order.
        assertTrue(cards.text(0, R.id.instantTranslateTo).startsWith("[en] [zh] "))
        a.findViewById<View>(R.id.swapLanguage).performClick()
        speak(2, asked = false)
        assertTrue(cards.text(1, R.id.instantTranslateTo).startsWith("[zh] [en] "))

        controller.pause().stop().destroy()
        home.pause().stop().destroy()
        // Once both screens are destroyed, the first free use of tscy counts as spent and its
        // grant is gone.
        assertTrue(FunKindVipAuthority.isUseFirstRights(FunKindVipAuthority.tscy))
        assertFalse(FunKindVipAuthority.tscy.isGranted())
    }

    /** The folder VoiceHistory writes to (fixed at its first use in this JVM, as in the app's one process). */
    private fun historyDir() = (VoiceHistory::class.java.getDeclaredField("fileDir\$delegate")
        .apply { isAccessible = true }.get(VoiceHistory) as Lazy<*>).value as File
}
