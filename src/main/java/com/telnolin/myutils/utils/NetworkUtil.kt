/*
 * Makes HTTP calls two ways. sendPostSecret posts a form with OkHttp and reports back through
 * callbacks, while downFile turns a Volley FileRequest into a suspending call. The client,
 * main-thread handler and queue are each created lazily, once, on first use.
 */
package com.telnolin.myutils.utils

import android.os.Handler
import android.os.Looper
import com.android.volley.toolbox.Volley
import com.telnolin.myutils.bean.ResponseBean
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object NetworkUtil {
    private val client by lazy { OkHttpClient() }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The queue is built from myContext, so MyUtils.init must have run before the first download.
     */
    private val queue by lazy { Volley.newRequestQueue(myContext) }

    /**
     * Posts body as a form (null values are left out). success gets the reply text of a 2xx
     * reply, failure the error message; both run on the main thread.
     */
    fun sendPostSecret(url: String, body: Map<String, String?>, success: (String) -> Unit, failure: (String?) -> Unit) {
        val form = FormBody.Builder().apply {
            // For example, {a=1, b=null} posts only a=1.
            body.forEach { (key, value) -> if (value != null) add(key, value) }
        }.build()
        client.newCall(Request.Builder().url(url).post(form).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { failure(e.message ?: e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                val text = try {
                    // use closes the response either way. A non-2xx reply or a failed body read
                    // leaves text null, which reaches failure as "HTTP <code>".
                    response.use { if (it.isSuccessful) it.body?.string() else null }
                } catch (e: IOException) {
                    null
                }
                mainHandler.post {
                    if (text != null) success(text) else failure("HTTP ${response.code}")
                }
            }
        })
    }

    /**
     * Downloads url into the download directory of FileRequest under fileName.
     */
    suspend fun downFile(url: String, fileName: String?): ResponseBean<File?> = suspendCoroutine { continuation ->
        queue.add(FileRequest(com.android.volley.Request.Method.GET, url, { continuation.resume(it) }, {
            // A Volley error resumes the coroutine with an error bean rather than an exception, so
            // the suspended caller gets a ResponseBean on either path.
            continuation.resume(ResponseBean.error(it.message ?: it.toString()))
        }).apply { this.fileName = fileName })
    }
}
