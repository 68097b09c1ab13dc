package com.norritra.sign

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.norritra.sign.bean.UserInfo
import com.norritra.sign.sign.DeviceLoginImpl
import com.norritra.sign.viewmodel.LoginViewModel
import com.telnolin.myutils.bean.ResponseBean
import com.telnolin.myutils.moshi.gson
import com.telnolin.myutils.utils.SPUtil

/**
 * The signed-in user, kept as JSON in shared preferences so it survives restarts, and the trial
 * window that a rewarded video opens.
 */
object AccountManager {
    private const val USER_KEY = "user_info"
    internal const val TRIAL_START_KEY = "trial_start_time"

    /**
     * How long a rewarded video (grantRight) counts as VIP.
     */
    const val TRIAL_TIME = 30 * 60 * 1000L

    private lateinit var sp: SharedPreferences
    private var user: UserInfo? = null
    private val _userInfoData = MutableLiveData<UserInfo?>()
    val userInfoData: LiveData<UserInfo?> get() = _userInfoData

    fun init(application: Application) {
        sp = application.getSharedPreferences("account", Context.MODE_PRIVATE)
        user = sp.getString(USER_KEY, null)?.let {
            try {
                gson.fromJson(it, UserInfo::class.java)
            } catch (e: Exception) {
                null
            }
        }
        _userInfoData.value = user
    }

    fun getUser(): UserInfo? = user

    @get:JvmName("userIdOrNull")
    val userId: Int? get() = user?.user_id

    fun getUserId(): Int? = userId

    @get:JvmName("isVipNow")
    val isVip: Boolean get() = isVip()

    fun isVip(): Boolean = user?.isVip() == true

    /**
     * Stores a user the server returned (a sign-in or refresh), or null for none.
     */
    internal fun setUser(userInfo: UserInfo?) {
        user = userInfo
        sp.edit().apply {
            if (userInfo == null) remove(USER_KEY) else putString(USER_KEY, gson.toJson(userInfo))
        }.apply()
        if (Looper.myLooper() == Looper.getMainLooper()) _userInfoData.value = userInfo
        else _userInfoData.postValue(userInfo)
    }

    /**
     * Guest sign-in by device id; LoginViewModel keeps a successful sign-in as the user.
     */
    suspend fun deviceSign(activity: ComponentActivity): ResponseBean<UserInfo> =
        DeviceLoginImpl().sign(activity)

    fun logout() {
        setUser(null)
    }

    /**
     * Deletes the account on the server, then signs out here.
     */
    suspend fun logOff(activity: ComponentActivity): ResponseBean<Unit> {
        val id = userId ?: return ResponseBean.error("not signed in")
        val bean = ViewModelProvider(activity)[LoginViewModel::class.java].logOff(id)
        if (bean.isSuccess()) logout()
        return bean
    }

    /**
     * Reloads the signed-in user from the server.
     */
    suspend fun refreshInfo(): ResponseBean<UserInfo> {
        val id = userId ?: return ResponseBean.error("not signed in")
        val bean = LoginViewModel.refreshInfo(id)
        bean.data?.takeIf { bean.isSuccess() && userId == id }?.let { setUser(it) }
        return bean
    }

    /**
     * True only inside the window that the last grantRight opened.
     */
    fun inTrialTime(): Boolean {
        val start = SPUtil.getInstance().getLong(TRIAL_START_KEY, 0)
        val now = System.currentTimeMillis()
        return start > 0 && now >= start && now < start + TRIAL_TIME
    }

    /**
     * Opens the trial window after a rewarded video.
     */
    fun grantRight() {
        SPUtil.getInstance().putLong(TRIAL_START_KEY, System.currentTimeMillis())
        setUser(user)
    }
}
