/*
 * Wraps a callback-based secret POST in a suspend call that sends a base64 image, the current user
 * id and an optional id to the avatar generation endpoint. Parse and network failures come back as
 * an AvatarGeneraApiBean with error(...) applied, not as exceptions.
 */
package com.ixravo.app.model

import androidx.lifecycle.ViewModel
import com.norritra.sign.AccountManager
import com.ixravo.app.bean.ApiResult
import com.ixravo.app.bean.AvatarGeneraApiBean
import com.telnolin.myutils.show.eLog
import com.telnolin.myutils.utils.NetworkUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MakeAvatarViewModel : ViewModel() {

    suspend fun avatarGenera(imgBase64: String, id: String? = null) =
        suspendCoroutine<AvatarGeneraApiBean> { continuation ->
            val body = mutableMapOf<String, String>().apply {
                put("img", imgBase64)
                put("user_id", AccountManager.getUserId().toString())
                // The id field is sent only when an id is given.
                id?.let {
                    put("id", id.toString())
                }
            }
            val url = "https://tools.avatar-api.example/drawing/index/avatarGenera"
            // Each callback path resumes the continuation exactly once, as suspendCoroutine
            // requires.
            NetworkUtil.sendPostSecret(
                url = url,
                body = body,
                success = {
                    try {
                        // A parse exception is logged and turned into null, so it reaches the same
                        // error branch as a null parse result.
                        ApiResult.gson.fromJson(it, AvatarGeneraApiBean::class.java)
                    } catch (e: Exception) {
                        ApiResult.eLog(e.stackTraceToString())
                        null
                    }?.let { result ->
                        continuation.resume(result)
                    } ?: AvatarGeneraApiBean().run {
                        // The raw response text is passed to error, so it is kept when it cannot
                        // be parsed.
                        error(it)
                        continuation.resume(this)
                    }
                },
                failure = {
                    AvatarGeneraApiBean().run {
                        error(it.toString())
                        continuation.resume(this)
                    }
                }
            )
        }

}
