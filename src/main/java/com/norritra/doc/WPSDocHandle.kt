/*
 * Sends conversion jobs to the WPS service and reads their state back. docConvert and picConvert
 * post a JSON job tagged with the caller's jobId, and result fetches that job by the same id.
 * Every call ends in request, which runs the blocking OkHttp call on Dispatchers.IO and turns any
 * Exception into a bean. The caller then asks the bean isSuccess or isProcessing to decide whether
 * to stop or poll again.
 */
package com.norritra.doc

import com.google.gson.Gson
import com.norritra.bdfanyi.BaiduApi
import com.telnolin.myutils.show.eLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * WPS document conversion (Word, PPT and Excel by URL; images to one document). Jobs carry the
 * caller's jobId and are polled with result(jobId).
 */
object WPSDocHandle {
    private const val HOST = "https://wps.example"
    private val gson = Gson()

    suspend fun docConvert(url: String, jobId: String, type: String): WPSResultBean =
        post("/convert", mapOf("url" to url, "jobId" to jobId, "type" to type))

    suspend fun picConvert(urls: List<String>, jobId: String, fileName: String): WPSResultBean =
        post("/picConvert", mapOf("urls" to urls, "jobId" to jobId, "fileName" to fileName))

    suspend fun result(jobId: String): WPSResultBean = request(Request.Builder().url("$HOST/result?jobId=$jobId").get().build())

    /**
     * Gson serializes the whole map, so picConvert's urls list goes out as a JSON array.
     */
    private suspend fun post(path: String, body: Map<String, Any>) =
        request(Request.Builder().url(HOST + path).post(gson.toJson(body).toRequestBody("application/json".toMediaType())).build())

    private suspend fun request(request: Request): WPSResultBean = withContext(Dispatchers.IO) {
        try {
            // Any reply with a body is parsed, whatever its HTTP status. With no body, the bean
            // carries only the status, e.g. msg "code:502".
            BaiduApi.okHttpClient.newCall(request).execute().use { response ->
                response.body?.string()?.let { gson.fromJson(it, WPSResultBean::class.java) } ?: WPSResultBean(msg = "code:${response.code}")
            }
        } catch (e: Exception) {
            eLog(this@WPSDocHandle, e.message)
            // Network and parse errors both end here with code left at -1, so isSuccess and
            // isProcessing are both false.
            WPSResultBean(msg = e.message ?: "网络请求失败")
        }
    }
}

/**
 * A WPS reply: code 0 and status "success" with the result files in data.
 */
data class WPSResultBean(
    var code: Int = -1,
    var msg: String? = null,
    var status: String? = null,
    var data: List<DocConvertResult.Item>? = null
) {
    /**
     * Files are required: code 0 and status "success" with an empty data list counts as neither
     * done nor processing.
     */
    fun isSuccess() = code == 0 && status == "success" && !data.isNullOrEmpty()

    fun isProcessing() = code == 0 && status == "processing"
}
