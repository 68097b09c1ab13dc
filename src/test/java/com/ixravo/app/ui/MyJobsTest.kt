/*
 * Exercises the My tab of Home under Robolectric against StandInServer: signing in and out, the
 * VIP label for a given expiry time, deleting an account, sending feedback, rating, customer
 * service and the about page. Each test builds Home with the third ViewPager page current, then
 * taps views through helpers that idle the main looper after each click, so posted UI work has run
 * before assertions. Screens started by a tap are built from the queued intent by next. Account
 * state is read from AccountManager, while server state is set or inspected through setVip and
 * feedback.
 */
package com.ixravo.app.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.ixravo.app.BuildConfig
import com.ixravo.app.R
import com.ixravo.app.ui.activity.AboutActivity
import com.ixravo.app.ui.activity.HomeActivity
import com.ixravo.app.waitFor
import com.norritra.base.FeedbackActivity
import com.norritra.sign.AccountManager
import com.norritra.sign.viewmodel.LoginViewModel
import com.telnolin.myutils.ui.WebViewActivity
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import com.telnolin.myutils.R as UtilsR

@RunWith(RobolectricTestRunner::class)
class MyJobsTest {
    /**
     * A getter, read on each access, so it names the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test; the server must be up before any screen contacts it.
     */
    @Before fun server() = StandInServer.ensureStarted()

    /** Home, with the My tab selected as the user would. */
    private fun myTab(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also {
        // Index 2 selects the third page, the My tab; idling lets its views attach and bind before
        // tests look them up.
        it.findViewById<ViewPager>(R.id.homeViewPager).currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * performClick returns false when no click listener ran, so a view that ignores taps fails the
     * test; idling then lets the click's posted work finish.
     */
    private fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick()).also { shadowOf(Looper.getMainLooper()).idle() }
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Same for a view in the newest dialog, but without asserting that a listener ran.
     */
    private fun dialogClick(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick().also { shadowOf(Looper.getMainLooper()).idle() }
    /**
     * Taps the header, which signs in while signed out, waits for AccountManager to hold a user
     * and returns its id; fails after 20 s if no user appears.
     */
    private fun HomeActivity.signIn(): Int {
        click(R.id.loginView)
        waitFor { AccountManager.getUser() != null }
        return AccountManager.userId!!
    }
    /** The next activity started, built and shown as the system would. */
    private fun next(): Pair<Intent, Activity> {
        // Consumes the next started intent and builds the activity class it names through setup;
        // throws if nothing was started.
        val intent = shadowOf(app).nextStartedActivity
        return intent to Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }
    private fun str(id: Int, vararg args: Any) = app.getString(id, *args)

    @Test
    fun myTabShowsUserAndVipAndSignsInAndOut() {
        val home = myTab()
        assertEquals(str(UtilsR.string.my_login), home.text(R.id.userName))
        val id = home.signIn()
        // Signed in, the name line shows the user id formatted through my_use_id.
        assertEquals(str(UtilsR.string.my_use_id, id.toString()), home.text(R.id.userName))
        assertEquals(str(UtilsR.string.my_user), home.text(R.id.userDes))
        // Signed in, nothing on the tab offers to log in: the header's tap asks to log out.
        val logIn = ArrayList<View>().also { home.findViewById<View>(R.id.loginView).rootView.findViewsWithText(it, str(UtilsR.string.my_login), View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(emptyList<View>(), logIn)

        // One year ahead is 365 × 86,400,000 ms = 31,536,000,000, which is past Int range, hence
        // the Long literal. The dated VIP line shows only the first ten characters, the yyyy-MM-dd
        // part; 2099-01-01 00:00:00 should show the permanent-VIP string instead.
        val inAYear = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(System.currentTimeMillis() + 365 * 86_400_000L))
        for ((close, shown) in listOf(inAYear to str(UtilsR.string.my_vip_user, inAYear.take(10)),
                "2099-01-01 00:00:00" to str(UtilsR.string.my_permanent_vip))) {
            StandInServer.setVip(id, close)
            // The refresh runs in Home's lifecycle scope; the wait polls until the user object
            // carries the new close time before the label is read.
            home.lifecycleScope.launch { AccountManager.refreshInfo() }
            waitFor { AccountManager.getUser()?.vip_close_time == close }
            assertEquals(shown, home.text(R.id.userDes))
        }

        // Signed in, the same header tap asks to log out; confirming clears the user and restores
        // the sign-in label.
        home.click(R.id.loginView)
        assertEquals(str(UtilsR.string.sys_logout_ask), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.myAlertContent).text.toString())
        dialogClick(R.id.myAlertOk)
        assertNull(AccountManager.getUser())
        assertEquals(str(UtilsR.string.my_login), home.text(R.id.userName))
    }

    @Test
    fun deleteAccountWarnsThenDeletesTheUserOnTheServer() {
        val home = myTab()
        val id = home.signIn()
        // This row opens a warning dialog with the sys_dialog_logout_msg text, and confirming it
        // signs the user out with the sys_logout_ok toast.
        home.click(R.id.writerUser)
        assertEquals(str(UtilsR.string.sys_dialog_logout_msg), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.myAlertContent).text.toString())
        dialogClick(R.id.myAlertOk)
        waitFor { AccountManager.getUser() == null }
        assertEquals(str(UtilsR.string.sys_logout_ok), ShadowToast.getTextOfLatestToast())
        // Gone on the server too: a refresh of that id is refused.
        var refreshed: Boolean? = null
        // Refreshing the old id through the view model must fail once the server has dropped the
        // account; the flag stays null until the coroutine finishes, which the wait polls for.
        home.lifecycleScope.launch { refreshed = LoginViewModel.refreshInfo(id).isSuccess }
        waitFor { refreshed != null }
        assertEquals(false, refreshed)
        assertEquals(str(UtilsR.string.my_login), home.text(R.id.userName))
    }

    @Test
    fun feedbackFromMyNeedsContentAndContactThenReachesTheServer() {
        val home = myTab()
        val id = home.signIn()
        home.click(R.id.feedback)
        val (_, screen) = next()
        assertTrue(screen is FeedbackActivity)
        // Each submit with a missing field shows a toast naming it: content is checked first, then
        // contact.
        screen.click(R.id.submitFeedback)
        assertEquals(str(UtilsR.string.feedback_content), ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.feedbackContent).setText("the app is slow")
        screen.click(R.id.submitFeedback)
        assertEquals(str(UtilsR.string.feedback_contact), ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.feedbackPhone).setText("me@mail.example")
        screen.click(R.id.submitFeedback)
        // A complete submission finishes the screen; the server's stored feedback must then
        // include an entry with the user id as text, the contact and the content.
        waitFor { screen.isFinishing }
        assertEquals(str(UtilsR.string.feedback_success), ShadowToast.getTextOfLatestToast())
        assertTrue(StandInServer.feedback().any {
            it == mapOf("user_id" to id.toString(), "contact" to "me@mail.example", "content" to "the app is slow")
        })
    }

    @Test
    fun rateFiveStarsOpensTheStoreAndFewerOpenFeedback() {
        val home = myTab()
        home.click(R.id.score)
        // Three stars followed by the go button open in-app feedback rather than the store.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.scoreStar3).performClick()
        dialogClick(R.id.gotoScore)
        assertTrue(next().second is FeedbackActivity)

        // A device with a store app.
        val market = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("market://details?id=" + app.packageName))
        // Makes the market intent resolve to a store activity, so the five-star path has somewhere
        // to go.
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "store.example"; name = "Store" }
        })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.scoreStar5).performClick()
        dialogClick(R.id.gotoScore)
        val store = shadowOf(app).nextStartedActivity
        assertEquals(market.data, store.data)
        assertEquals(Intent.ACTION_VIEW, store.action)

        // A star tapped after the animation's last step keeps its rating on screen.
        home.click(R.id.score)
        val dialog = ShadowDialog.getLatestDialog()
        // Advances the clock 5.5 s before the tap, then 2 s more so any pending step would run;
        // only the tapped second star must stay selected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500))
        dialog.findViewById<View>(R.id.scoreStar2).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(dialog.findViewById<View>(R.id.scoreStar2).isSelected)
        assertFalse(dialog.findViewById<View>(R.id.scoreStar5).isSelected)
    }

    @Test
    fun customerServiceOpensTheBrowserElseTheWebView() {
        val home = myTab()
        // Without resolution checks every start succeeds, so the tap opens the link as a view
        // intent.
        home.click(R.id.linkCustomerService)
        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.startsWith("https://kefu.example/"))

        // No browser on the device.
        shadowOf(app).checkActivities(true)
        home.click(R.id.linkCustomerService)
        val (intent, web) = next()
        assertTrue(web is WebViewActivity)
        assertEquals(browser.dataString, intent.getStringExtra("url_key"))
    }

    @Test
    fun aboutShowsNameAndVersionAndOpensTheLegalPages() {
        val home = myTab()
        home.click(R.id.aboutUs)
        val (_, about) = next()
        assertTrue(about is AboutActivity)
        assertEquals(str(UtilsR.string.app_name), about.text(R.id.appName))
        assertEquals("v" + BuildConfig.VERSION_NAME, about.text(R.id.version))
        // These rows open the legal pages in WebViewActivity; only a substring of each url_key is
        // checked.
        about.click(R.id.yonghu)
        val (agreement, page) = next()
        assertTrue(page is WebViewActivity)
        assertTrue(agreement.getStringExtra("url_key")!!.contains("user-agreement-en"))
        // A secure page loads no sub-resource over plain http.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, (page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView).settings.mixedContentMode)
        about.click(R.id.yinsi)
        assertTrue(next().first.getStringExtra("url_key")!!.contains("privacy-policy-en"))
    }
}
