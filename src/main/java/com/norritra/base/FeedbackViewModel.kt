/*
 * Sends user feedback as a signed POST and turns the callback reply into the ResponseBean the
 * coroutine resumes with. A reply that does not parse becomes an error carrying the exception
 * message. A network failure resumes with its message, or with a fixed fallback when there is
 * none.
 */
package com.norritra.base

import androidx.lifecycle.ViewModel
import com.telnolin.myutils.bean.NetWorkDataBean
import com.telnolin.myutils.bean.ResponseBean
import com.telnolin.myutils.utils.NetworkUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FeedbackViewModel : ViewModel() {

    /**
     * 提交用户反馈，回复为 NetWorkDataBean（code 200 为成功）
     */
    suspend fun sendFeedback(userId: Int, contact: String, content: String): ResponseBean<Unit> =
        suspendCoroutine { continuation ->
            val map = mapOf(
                "user_id" to userId.toString(),
                "contact" to contact,
                "content" to content
            )
            NetworkUtil.sendPostSecret("https://api.example/translate/AItransla/feedback", map, { s ->
                val bean = try {
                    NetWorkDataBean.toNetWorkBean(s, Any::class.java)
                } catch (e: Exception) {
                    NetWorkDataBean.error(e.message ?: "bad reply")
                }
                // Success maps to the shared ResponseBean.OK. Any other reply keeps the server's
                // msg.
                continuation.resume(if (bean.isSuccess()) ResponseBean.OK else ResponseBean.error(bean.msg))
            }, {
                continuation.resume(ResponseBean.error(it ?: "network error"))
            })
        }
}
