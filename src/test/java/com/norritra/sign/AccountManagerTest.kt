/*
 * Tests the VIP rules of UserInfo and AccountManager: VIP while the close time is ahead, permanent
 * beyond three years, extended by a rewarded-video trial window kept through SPUtil, and a
 * signed-in user that outlasts a second init until logout.
 */
package com.norritra.sign

import android.app.Application
import com.norritra.sign.bean.UserInfo
import com.telnolin.myutils.utils.MyUtils
import com.telnolin.myutils.utils.SPUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountManagerTest {
    private val day = 24 * 3600 * 1000L
    /**
     * Read once per test, as JUnit makes a new instance for each.
     */
    private val now = System.currentTimeMillis()
    private lateinit var app: Application

    private fun user(closeTime: String?) = UserInfo(42).apply { vip_close_time = closeTime }
    private fun user(closeTime: Long) =
        user(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(closeTime)))

    @Before
    fun init() {
        // What AppApplication.onCreate does.
        app = RuntimeEnvironment.getApplication()
        MyUtils.init(app)
        AccountManager.init(app)
    }

    @Test
    fun vipOnlyWhileTheServersCloseTimeIsAhead() {
        assertTrue(user(now + day).isVip())
        assertFalse(user(now - day).isVip())
        assertFalse(user(null as String?).isVip())
        assertFalse(user("not a date").isVip())
    }

    @Test
    fun permanentOnlyBeyondThreeYears() {
        // Four years ahead is past the three-year line; two years is within it.
        assertTrue(user(now + 4 * 365 * day).isPermanentVip())
        assertFalse(user(now + 2 * 365 * day).isPermanentVip())
    }

    @Test
    fun rewardedVideoGrantsVipOnlyInsideItsWindow() {
        val expired = user(now - day)
        assertFalse(AccountManager.inTrialTime())
        assertFalse(expired.isVip())

        AccountManager.grantRight()
        assertTrue(AccountManager.inTrialTime())
        assertTrue(expired.isVip())

        // The window opened longer ago than it lasts.
        SPUtil.getInstance().putLong(AccountManager.TRIAL_START_KEY, now - AccountManager.TRIAL_TIME - 1)
        assertFalse(AccountManager.inTrialTime())
        assertFalse(expired.isVip())
    }

    @Test
    fun signedInUserSurvivesRestartUntilLogout() {
        assertNull(AccountManager.getUser())
        assertFalse(AccountManager.isVip)

        AccountManager.setUser(user(now + day))
        // A second init, as at a restart, still finds the user.
        AccountManager.init(app)
        assertEquals(42, AccountManager.userId)
        assertTrue(AccountManager.isVip())
        // The LiveData holds the same user that getUser returns.
        assertEquals(AccountManager.getUser(), AccountManager.userInfoData.value)

        AccountManager.logout()
        // After logout a fresh init finds no user and no VIP.
        AccountManager.init(app)
        assertNull(AccountManager.getUserId())
        assertFalse(AccountManager.isVip)
    }
}
