/*
 * Declares one suspending sign-in step: given an activity, it returns the server's reply with the
 * UserInfo.
 */
package com.norritra.sign.sign

import androidx.activity.ComponentActivity
import com.norritra.sign.bean.UserInfo
import com.telnolin.myutils.bean.ResponseBean

/**
 * A way of signing in.
 */
interface ILogin {
    suspend fun sign(activity: ComponentActivity): ResponseBean<UserInfo>
}
