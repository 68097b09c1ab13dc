/*
 * Sends sign-in, verification-code, refresh and log-off requests through
 * NetworkUtil.sendPostSecret and turns each callback reply into a suspend result. Each method
 * builds a form map, posts it, and suspends in suspendCoroutine until a success or failure
 * callback resumes it. Success callbacks come from userReply or unitReply, which parse the text as
 * a NetWorkDataBean, and failures go to failure. Sign-in replies that carry a user are handed to
 * AccountManager.setUser, while refreshInfo returns the user without storing it.
 */
package com.norritra.sign.viewmodel

import android.provider.Settings
import androidx.lifecycle.ViewModel
import com.norritra.sign.AccountManager
import com.norritra.sign.bean.ThirdSignBean
import com.norritra.sign.bean.UserInfo
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.bean.NetWorkDataBean
import com.telnolin.myutils.bean.ResponseBean
import com.telnolin.myutils.utils.NetworkUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject

/**
 * Each call is independent of the others, and the caller stays suspended until NetworkUtil invokes
 * one of the two callbacks passed with it.
 */
class LoginViewModel:ViewModel() {
    /**
     * 第三方登录
     * @param thirdSignBean 第三方登录所需数据
     */
    suspend fun thirdSign(thirdSignBean: ThirdSignBean):ResponseBean<UserInfo> =suspendCoroutine { continuation ->
        val avatar = thirdSignBean.avatar
        val nick = thirdSignBean.nick
        // A null avatar or nick is sent as an empty string, and user_system is fixed to "1" here
        // as in the other sign-in maps.
        val map = mutableMapOf("user_version" to BaseConstant.versionName,
            "user_platform" to BaseConstant.CHANNEL,
            "user_package" to BaseConstant.context.packageName,
            "user_pkg_chn" to BaseConstant.appName + BaseConstant.appName,
            "user_system" to "1",
            "user_avatar" to (avatar ?: ""),
            "user_nick" to (nick ?: ""),
            "user_openid" to thirdSignBean.openId
        )
        val url = "https://api.example/translate/AItransla/loginTencet"
        // On success the returned user becomes the current account, and a reply without data
        // resolves to an error.
        NetworkUtil.sendPostSecret(url, map,thirdSignSuccess(continuation,this),thirdSignFailure(continuation))
    }

    /**
     * 手机号登录
     * @param mobile String
     * @param code_key String
     */
    suspend fun phoneSign(mobile:String?,code_key:String?):ResponseBean<UserInfo> = suspendCoroutine { continuation ->
        val uniqueIdentifier = Settings.System.getString(BaseConstant.context.contentResolver, Settings.Secure.ANDROID_ID)
        // The device's ANDROID_ID goes in user_unique, and mobile and code_key are passed through
        // even when null.
        val map = mutableMapOf( "user_unique" to uniqueIdentifier,
            "user_version" to BaseConstant.versionName

            , "user_platform" to BaseConstant.CHANNEL
            , "user_package" to BaseConstant.context.packageName
            , "user_pkg_chn" to BaseConstant.appName + BaseConstant.appName
            , "user_system" to "1"
            ,"mobile" to mobile
            ,"code_key" to code_key
        )
        val url= "https://api.example/translate/AItransla/smsLogin"
        NetworkUtil.sendPostSecret(url, map,phoneSignSuccess(continuation,this),phoneSignFailure(continuation))
    }

    /**
     * 游客登录
     * @param installSource 安装来源信息
     */
    suspend fun deviceSign(installSource:String?):ResponseBean<UserInfo> = suspendCoroutine { continuation ->
        val source= installSource?:JSONObject().toString()
        val uniqueIdentifier = Settings.System.getString(BaseConstant.context.contentResolver, Settings.Secure.ANDROID_ID)
        val map = mutableMapOf( "user_unique" to uniqueIdentifier,
            "user_version" to BaseConstant.versionName

            , "user_platform" to BaseConstant.CHANNEL
            , "user_package" to BaseConstant.context.packageName
            , "user_pkg_chn" to BaseConstant.appName + BaseConstant.appName
            , "user_system" to "1"
            , "source" to source
        )
        val url= "https://api.example/translate/AItransla/touristLogin"
        NetworkUtil.sendPostSecret(url, map,deviceSignSuccess(continuation,this),deviceSignFailure(continuation))
    }

    /**
     * 获取验证码
     * @param mobile String
     */
    suspend fun getCode(mobile:String?):ResponseBean<Unit> =suspendCoroutine { continuation->
        val map= mutableMapOf(
            "mobile" to mobile
        )

        // The result carries no data, so success only means the reply's code marked it successful.
        NetworkUtil.sendPostSecret("https://api.example/translate/AItransla/sendCode",map,getCodeSuccess(continuation,this),getCodeFailure(continuation))
    }

    /**
     * 刷新用户信息
     */
    companion object{
        /**
         * It sits on the companion so it can be called without a ViewModel instance, and unlike
         * the sign-in calls it does not store the returned user.
         */
        suspend fun refreshInfo(user_id:Int):ResponseBean<UserInfo> =suspendCoroutine {continuation->
            val map= mutableMapOf("user_id" to user_id.toString())
            NetworkUtil.sendPostSecret("https://api.example/translate/AItransla/refreshInfo",map,refreshInfoSuccess(continuation),refreshInfoFailure(continuation))
        }
    }


    /**
     * Success resolves to ResponseBean.OK, and nothing here changes AccountManager's stored user.
     */
    suspend fun logOff(user_id:Int):ResponseBean<Unit> =suspendCoroutine {continuation->
        val map= mapOf("user_id" to user_id.toString())
        NetworkUtil.sendPostSecret("https://api.example/translate/AItransla/logout",map,logOffSuccess(continuation,this),logOffFailure(continuation))
    }
}

/**
 * Reads a NetWorkDataBean reply (code 200 is success) carrying a user; a signed-in user is kept by
 * AccountManager.
 */
private fun userReply(continuation: Continuation<ResponseBean<UserInfo>>, keep: Boolean): (String) -> Unit = { s ->
    val bean = try {
        // A malformed reply throws here and becomes an error bean carrying the exception message,
        // so the continuation is still resumed instead of left waiting.
        NetWorkDataBean.toNetWorkBean(s, UserInfo::class.java)
    } catch (e: Exception) {
        NetWorkDataBean.error(e.message ?: "bad reply")
    }
    val user = bean.data
    continuation.resume(if (bean.isSuccess() && user != null) {
        if (keep) AccountManager.setUser(user)
        ResponseBean.okData(user)
    } else ResponseBean.error(bean.msg ?: "Data is empty"))
}

/**
 * Reads a NetWorkDataBean reply without data.
 */
private fun unitReply(continuation: Continuation<ResponseBean<Unit>>): (String) -> Unit = { s ->
    val bean = try {
        // The reply is parsed as Any because only its code and msg are read.
        NetWorkDataBean.toNetWorkBean(s, Any::class.java)
    } catch (e: Exception) {
        NetWorkDataBean.error(e.message ?: "bad reply")
    }
    continuation.resume(if (bean.isSuccess()) ResponseBean.OK else ResponseBean.error(bean.msg ?: ""))
}

/**
 * This is shared by every request: a null error text from NetworkUtil becomes "network error".
 */
private fun <T> failure(continuation: Continuation<ResponseBean<T>>): (String?) -> Unit = {
    continuation.resume(ResponseBean.error(it ?: "network error"))
}

/**
 * Each helper below binds a continuation to a shared parser. The three sign-in successes keep the
 * user, refreshInfoSuccess does not, and the code and log-off successes use unitReply.
 */
private fun thirdSignSuccess(continuation: Continuation<ResponseBean<UserInfo>>, viewModel: LoginViewModel) = userReply(continuation, true)
private fun thirdSignFailure(continuation: Continuation<ResponseBean<UserInfo>>) = failure(continuation)
private fun phoneSignSuccess(continuation: Continuation<ResponseBean<UserInfo>>, viewModel: LoginViewModel) = userReply(continuation, true)
private fun phoneSignFailure(continuation: Continuation<ResponseBean<UserInfo>>) = failure(continuation)
private fun deviceSignSuccess(continuation: Continuation<ResponseBean<UserInfo>>, viewModel: LoginViewModel) = userReply(continuation, true)
private fun deviceSignFailure(continuation: Continuation<ResponseBean<UserInfo>>) = failure(continuation)
private fun getCodeSuccess(continuation: Continuation<ResponseBean<Unit>>, viewModel: LoginViewModel) = unitReply(continuation)
private fun getCodeFailure(continuation: Continuation<ResponseBean<Unit>>) = failure(continuation)
private fun refreshInfoSuccess(continuation: Continuation<ResponseBean<UserInfo>>) = userReply(continuation, false)
private fun refreshInfoFailure(continuation: Continuation<ResponseBean<UserInfo>>) = failure(continuation)
private fun logOffSuccess(continuation: Continuation<ResponseBean<Unit>>, viewModel: LoginViewModel) = unitReply(continuation)
private fun logOffFailure(continuation: Continuation<ResponseBean<Unit>>) = failure(continuation)
