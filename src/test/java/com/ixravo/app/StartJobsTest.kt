/*
 * Drives the app's start-up journeys under Robolectric against StandInServer: the agreement
 * dialog, guest sign-in, the guide, the membership page, phone-code login, the rewarded-video
 * gate, the exit dialog and the ad on return to the foreground. Each test builds its activities
 * itself and finds what they launched in the application's started-activity queue through started.
 * click and waitFor let posted work and server replies land before each check. Static state such
 * as AccountManager, ATStandIn.fill and MyLifecycleCallbacks outlives a single test, so setup and
 * teardown reset the parts the tests rely on.
 */
package com.ixravo.app

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.anythink.core.api.ATStandIn
import com.ixravo.app.ui.activity.DocTranslateActivity
import com.ixravo.app.ui.activity.GuideActivity
import com.ixravo.app.ui.activity.HomeActivity
import com.norritra.ad.dialog.ExitDialog
import com.norritra.base.LoginActivity
import com.norritra.base.OpeningMemberActivity
import com.norritra.sign.AccountManager
import com.telnolin.myutils.MyLifecycleCallbacks
import com.telnolin.myutils.ui.WebViewActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/** Jobs 1-5, 19, 26, 27: first launch, guest sign-in, guide, membership, login, rewarded unlock, exit, return ad. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * A getter, so each use reads the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        // Runs before every test, together with a new device id below. System.nanoTime makes that
        // id differ between tests, so one test's guest is not the next test's.
        StandInServer.ensureStarted()
        // This device's id. The code reads it through Settings.System, which a device hands on to Settings.Secure.
        val id = "device-" + System.nanoTime()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, id)
    }

    @After
    fun noFill() {
        // Ads stay unfilled unless a test turns fill on. Resetting after each test keeps a filled
        // ad from reaching the next one.
        ATStandIn.fill = false
    }

    /** Waits until an activity of [cls] is started and returns its intent. */
    private fun started(cls: Class<*>): Intent {
        // Drains the started-activity queue until an intent names cls. Intents for other
        // activities drained on the way are gone, so a later started call cannot find them.
        var found: Intent? = null
        waitFor(cls.simpleName) {
            // nextStartedActivity removes and returns the oldest intent and gives null once the
            // queue is empty, which ends the sequence.
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            found != null
        }
        return found!!
    }

    /**
     * performClick runs the listener at once; idling the main looper then runs whatever it posted.
     */
    private fun click(view: View?) = view!!.performClick().also { shadowOf(Looper.getMainLooper()).idle() }
    /**
     * Null when no toast has been shown.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Expects the newest dialog to be the agreement, so this only works while the agreement has
     * not yet been accepted.
     */
    private fun launchAndAgree(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes))
        return splash
    }

    @Test
    fun agreementShowsOnFirstLaunchOnly() {
        // The first launch is declined, after both of its links are checked.
        val declined = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AgreementDialog
        val content = dialog.findViewById<TextView>(R.id.agreementContent)
        // The agreement text holds clickable spans in order: the user agreement, then the privacy
        // policy. Each opens WebViewActivity with its url in url_key, here the -en pages.
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        links[0].onClick(content)
        assertTrue(started(WebViewActivity::class.java).getStringExtra("url_key")!!.contains("user-agreement-en"))
        links[1].onClick(content)
        assertTrue(started(WebViewActivity::class.java).getStringExtra("url_key")!!.contains("privacy-policy-en"))
        click(dialog.findViewById(R.id.no))
        // Declining closes the splash screen without going on.
        assertTrue(declined.isFinishing)

        // Agreeing once leads on to the guide.
        launchAndAgree()
        started(GuideActivity::class.java)
        // A later launch shows no new dialog: the latest one is still the agreement seen before,
        // so the choice was kept.
        val shown = ShadowDialog.getLatestDialog()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertSame(shown, ShadowDialog.getLatestDialog())
        started(GuideActivity::class.java)
    }

    @Test
    fun guestSignInGoesToGuideOrHomeForVip() {
        val splash = launchAndAgree()
        // A first-time guest goes to the guide, not home, and the splash screen closes.
        started(GuideActivity::class.java)
        assertTrue(splash.isFinishing)
        val bar = splash.findViewById<ProgressBar>(R.id.progressBar)
        assertEquals(310, bar.max)
        assertEquals(View.GONE, bar.visibility)
        // The guest sign-in stored a user, and that new user is not VIP.
        val id = AccountManager.userId!!
        assertFalse(AccountManager.isVip())

        // The server keeps the user of this device: the next start signs in as the same user.
        StandInServer.setVip(id, "2099-01-01 00:00:00")
        // The next start signs in again and now lands on home, with the same id and VIP as read
        // from the server.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        started(HomeActivity::class.java)
        assertEquals(id, AccountManager.userId)
        assertTrue(AccountManager.isVip())
    }

    /** A splash screen run from the start to the guide, then destroyed; held weakly so nothing here keeps it. */
    private fun splashRunAndDestroyed(): java.lang.ref.WeakReference<SplashActivity> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The agreement shows only until it is accepted, so yes is tapped only when a dialog is
        // showing.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { click(it.findViewById(R.id.yes)) }
        started(GuideActivity::class.java)
        // Only a weak reference leaves here, so once the controller is dropped, nothing in the
        // test holds the activity.
        return java.lang.ref.WeakReference(splash.pause().stop().destroy().get())
    }

    @Test
    fun laterSplashScreenDoesNotKeepTheFirst() {
        // Robolectric keeps static state between tests: start with no splash ad of an earlier test, as a new process does.
        com.norritra.ad.topon.TopOnSplash::class.java.getDeclaredField("topOnSplash").apply { isAccessible = true }.set(null, null)
        // The first splash screen is held only weakly from here on.
        val first = splashRunAndDestroyed()
        splashRunAndDestroyed() // the splash screen again, later in the same process, with its splash ad
        ShadowDialog.reset() // Robolectric's own hold on the last dialog, the agreement over the first splash screen
        // System.gc is only a request, so several passes with short pauses give the collector
        // chances to clear the reference.
        repeat(3) { System.gc(); Thread.sleep(50) }
        // Null means nothing left in the process after the second run still reaches the first
        // splash screen.
        assertNull(first.get())
    }

    @Test
    fun guidePagesLeadToMembershipFromStart() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        val pager = guide.findViewById<ViewPager2>(R.id.guideViewPager2)
        // Four pages, 0 to 3. Each page's next button is tapped only once the pager shows that
        // page and its fragment has a view.
        for (page in 0..3) {
            waitFor("page $page") { pager.currentItem == page && guide.fragments[page].view != null }
            click(guide.fragments[page].requireView().findViewById(R.id.nextPage))
        }
        // The last page opens membership flagged as coming from start, and the guide finishes.
        assertTrue(started(OpeningMemberActivity::class.java).getBooleanExtra("is_from_start_k", false))
        assertTrue(guide.isFinishing)
    }

    @Test
    fun membershipFromStartWithoutUserOrProducts() {
        // Built directly with the from-start flag, not reached through the guide.
        val intent = Intent(app, OpeningMemberActivity::class.java).putExtra("is_from_start_k", true)
        val page = Robolectric.buildActivity(OpeningMemberActivity::class.java, intent).setup().get()
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // loading: billing, vipList, product details
        // Once the loading dialog closes, the price text is still empty because no product details
        // arrived.
        waitFor("no products") { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals("", page.findViewById<TextView>(R.id.nowPrice1).text.toString())

        // Pay opens LoginActivity here rather than a purchase.
        click(page.findViewById(R.id.startPay))
        started(LoginActivity::class.java)

        // Back from a page opened from start goes on to home and closes the page.
        page.onBackPressed()
        started(HomeActivity::class.java)
        assertTrue(page.isFinishing)
    }

    @Test
    fun backFromStartTappedTwiceBeforeTheAdOpensHomeOnce() {
        launchAndAgree()
        started(GuideActivity::class.java) // the ad config is loaded
        // Fill is turned on only after the guide is reached, once the ad config has loaded.
        ATStandIn.fill = true
        val intent = Intent(app, OpeningMemberActivity::class.java).putExtra("is_from_start_k", true)
        val page = Robolectric.buildActivity(OpeningMemberActivity::class.java, intent).setup().get()
        val back = page.findViewById<View>(com.telnolin.myutils.R.id.goBack)
        // The first tap is not followed by an idle, so the second lands before anything the first
        // posted has run.
        back.performClick()
        click(back) // before the splash ad has loaded
        waitFor("leaves") { page.isFinishing }
        // One more second lets any late ad callback start home a second time if it would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Counts HomeActivity among all intents left in the queue: two taps must open home exactly
        // once.
        assertEquals(1, generateSequence { shadowOf(app).nextStartedActivity }.count { it.component?.className == HomeActivity::class.java.name })
    }

    @Test
    fun retentionDialogShowsOnceForNonVip() {
        // Opened not from start, so back is first caught by the retention dialog.
        val intent = Intent(app, OpeningMemberActivity::class.java).putExtra("is_from_start_k", false)
        val page = Robolectric.buildActivity(OpeningMemberActivity::class.java, intent).setup().get()
        // The first back is caught: the page stays open and a dialog shows.
        page.onBackPressed()
        assertFalse(page.isFinishing)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // After the dialog is closed, a second back leaves, so the dialog shows only once per
        // page.
        click(dialog.findViewById(R.id.closeDialog))
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun phoneCodeLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val phone = "13800138000"
        // With the phone field empty, the app refuses with a toast and no code reaches the server.
        click(login.findViewById(R.id.get_code))
        assertEquals("请输入手机号", toast())
        assertNull(StandInServer.smsCode(phone))

        login.findViewById<EditText>(R.id.phone_edit).setText(phone)
        click(login.findViewById(R.id.get_code))
        // StandInServer records the code it was asked to send to this number, and the test reads
        // it back.
        waitFor("code sent") { toast() == "验证码已发送" }
        val code = StandInServer.smsCode(phone)!!

        // A code that differs from the real one: 111111 when the real one is 000000, else 000000.
        login.findViewById<EditText>(R.id.code_edit).setText(if (code == "000000") "111111" else "000000")
        click(login.findViewById(R.id.go_sign))
        // A wrong code ends in a failure toast and stores no user.
        waitFor("refused") { toast()!!.startsWith("登录失败") }
        assertNull(AccountManager.userId)

        login.findViewById<EditText>(R.id.code_edit).setText(code)
        click(login.findViewById(R.id.go_sign))
        // Signing in closes the login screen and stores the user.
        waitFor("signed in") { login.isFinishing }
        val id = AccountManager.userId!!
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Page 2 of the home pager is where the user name must come to contain the new id.
        home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.homeViewPager).currentItem = 2
        waitFor("account shows the user") {
            home.findViewById<TextView>(R.id.userName)?.text?.contains(id.toString()) == true
        }
    }

    @Test
    fun rewardedVideoUnlocksGatedFeature() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // openDoc taps the entry on home, takes the intent it started and builds
        // DocTranslateActivity from that intent.
        fun openDoc() = Robolectric.buildActivity(DocTranslateActivity::class.java, run {
            click(home.findViewById(R.id.docTranslate))
            started(DocTranslateActivity::class.java)
        }).setup()
        val chooseFile = app.getString(com.telnolin.myutils.R.string.doc_translate_choice_file)

        // The first use is free; it is spent when the screen closes.
        val first = openDoc()
        // With no file chosen, the free use only asks for a file.
        click(first.get().findViewById(R.id.startDocTranslate))
        assertEquals(chooseFile, toast())
        first.pause().stop().destroy()

        val doc = openDoc().get()
        // gate taps start and expects the dialog that offers a video, since the free use is spent.
        fun gate(): android.app.Dialog {
            click(doc.findViewById(R.id.startDocTranslate))
            return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing); assertTrue(it.findViewById<View>(R.id.toSeeVideo) != null) }
        }
        val ask = gate()
        // Idles 100 ms so the dialog is laid out before its positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        ask.findViewById<android.view.ViewGroup>(R.id.see_video_use_vip_dialog).run { assertTrue(getChildAt(0).bottom <= findViewById<View>(R.id.contentView).top) }  // the icon leaves the title free
        // gotoVip leaves for the membership page.
        click(ask.findViewById(R.id.gotoVip))
        started(OpeningMemberActivity::class.java)

        // With fill off no ad can load, so the video button only asks the user to wait.
        click(gate().findViewById(R.id.toSeeVideo))
        assertEquals(app.getString(com.telnolin.myutils.R.string.ad_loading_wait), toast())

        ATStandIn.fill = true
        click(gate().findViewById(R.id.toSeeVideo)) // not loaded yet: asks to wait and loads
        shadowOf(Looper.getMainLooper()).idle()
        // After the load, a tap shows the ad. Once the looper is idle, start no longer opens the
        // gate and asks for a file.
        click(gate().findViewById(R.id.toSeeVideo))
        shadowOf(Looper.getMainLooper()).idle()
        // Clears the earlier toast so the check below reads only the new one.
        ShadowToast.reset()
        click(doc.findViewById(R.id.startDocTranslate))
        assertEquals(chooseFile, toast())
    }

    @Test
    fun backOnHomeAsksBeforeLeaving() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.onBackPressed()
        // Back on home opens ExitDialog instead of finishing.
        val dialog = ShadowDialog.getLatestDialog() as ExitDialog
        // No closes the dialog and keeps home open.
        click(dialog.findViewById(com.norritra.ad.R.id.no))
        assertFalse(dialog.isShowing)
        assertFalse(home.isFinishing)

        home.onBackPressed()
        click(ShadowDialog.getLatestDialog().findViewById(com.norritra.ad.R.id.yes))
        // Yes sends a CATEGORY_HOME intent, taking the user to the launcher.
        assertTrue(shadowOf(app).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun splashAdOnReturnToForeground() {
        // Robolectric keeps static state between tests: activities that earlier tests left started would keep
        // this process in the foreground. Start counting from none, as a new process does.
        MyLifecycleCallbacks::class.java.getDeclaredField("startedCount").apply { isAccessible = true }
            .setInt(MyLifecycleCallbacks.getInstance(), 0)
        // A first launch reaches the guide and the splash screen is closed, leaving the guide as
        // the only started activity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes))
        val guide = Robolectric.buildActivity(GuideActivity::class.java, started(GuideActivity::class.java)).setup()
        splash.pause().stop().destroy()

        guide.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        // The guide stops, five seconds pass on the looper clock, and its restart is the return
        // that must start SplashAdActivity, picked up below.
        guide.restart().resume()
        guide.pause()
        // Leaving and coming back while the ad screen is still up (its ad path not yet run) opens no second one.
        val adScreen = Robolectric.buildActivity(SplashAdActivity::class.java, started(SplashAdActivity::class.java))
            .create().start().postCreate(null).resume()
        // Now the guide stops behind the ad screen, and the ad screen itself goes to the
        // background for five seconds before returning.
        guide.stop()
        adScreen.pause().stop()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        adScreen.restart().resume()
        // That return, with the ad screen in front, starts no further SplashAdActivity.
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == SplashAdActivity::class.java.name })
        // The ad screen still closes on its own once its ad path has run.
        waitFor("ad path ends") { adScreen.get().isFinishing }
        adScreen.pause()
        // The guide comes back in front before the ad screen is torn down.
        guide.restart().resume()
        adScreen.stop().destroy()

        // Coming back to the splash screen itself shows no second splash.
        guide.pause().stop()
        // A new splash screen after leaving: it must not start SplashAdActivity over itself.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(generateSequence { shadowOf(app).nextStartedActivity }.none { it.component?.className == SplashAdActivity::class.java.name })
        again.pause().stop().destroy()
    }
}
