/*
 * Wraps three translation endpoints as suspend functions that run on Dispatchers.IO and return
 * Result. Any network, HTTP or parse exception therefore comes back as a failure instead of being
 * thrown. Every call goes through post, which makes a blocking token request and then the real
 * request on the same client, so each call costs two round trips. Document translation is two
 * steps: docTranslate submits the job, and queryDocTranslate later looks it up by requestId.
 */
package com.norritra.bdfanyi

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.norritra.bdfanyi.bean.DocTranslateRequestBean
import com.norritra.bdfanyi.bean.DocTranslateResultBean
import com.norritra.bdfanyi.bean.PhotoTranslationBean
import com.telnolin.myutils.show.eLog
import com.telnolin.myutils.show.iLog
import com.telnolin.myutils.utils.toBase64
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Baidu translation open API (aip.baidubce.com): document and picture translation, and the HTTP
 * client BaiduFanyiApi2 shares. Each call first requests an oauth access token.
 */
object BaiduApi {

    /**
     * The client allows 20 s to connect and 60 s to read or write. BDOS also uses it for storage
     * uploads and deletes.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    private val gson = Gson()
    private const val HOST = "https://aip.baidubce.com"
    private val JSON = "application/json".toMediaType()

    /**
     * 提交文档翻译
     * @param format 文档格式，如 docx、pdf、txt
     * @param fileName 文件名（不含后缀）
     */
    suspend fun docTranslate(
        from: String, to: String, file: File, format: String, fileName: String
    ): Result<DocTranslateRequestBean?> = withContext(Dispatchers.IO) {
        runCatching {
            // The whole file is base64-encoded into the JSON string in memory, so the file's size
            // sets the request's memory use.
            val json = gson.toJson(
                mapOf(
                    "from" to from, "to" to to,
                    "input" to mapOf("content" to file.toBase64(), "format" to format, "filename" to fileName)
                )
            )
            post("/rpc/2.0/mt/v2/doc-translation/create", json.toRequestBody(JSON), DocTranslateRequestBean::class.java)
        }
    }

    /**
     * 查询文档翻译结果
     */
    suspend fun queryDocTranslate(requestId: String): Result<DocTranslateResultBean?> = withContext(Dispatchers.IO) {
        runCatching {
            val json = gson.toJson(mapOf("requestId" to requestId))
            post("/rpc/2.0/mt/v2/doc-translation/query", json.toRequestBody(JSON), DocTranslateResultBean::class.java)
        }
    }

    /**
     * 图片翻译，paste=1 时返回整图贴合后的译文图片（data.pasteImg）
     */
    suspend fun photoTranslate(from: String, to: String, file: File): Result<PhotoTranslationBean?> = withContext(Dispatchers.IO) {
        runCatching {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.name, file.asRequestBody("image/*".toMediaType()))
                .addFormDataPart("from", from)
                .addFormDataPart("to", to)
                .addFormDataPart("v", "3")
                .addFormDataPart("paste", "1")
                .build()
            post("/file/2.0/mt/pictrans/v1", body, PhotoTranslationBean::class.java)
        }
    }

    /**
     * Posts to path with a fresh access token; a non-2xx reply throws, an empty body gives null.
     */
    private fun <T> post(path: String, body: RequestBody, clz: Class<T>): T? {
        // The token is fetched anew for every request and put in the query string. A token failure
        // throws here, before the body is sent.
        val request = Request.Builder().url("$HOST$path?access_token=${getToken()}").post(body).build()
        iLog(this, path, "请求")
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // Only the first 1024 bytes of an error reply are peeked for the log.
                eLog(response, response.peekBody(1024).string())
                throw IllegalStateException("网络请求失败,code:${response.code},message:${response.message}")
            }
            val text = response.body?.string()
            // At most 300 characters of the reply are logged.
            iLog(response, text?.take(300), "响应$path")
            return text?.let { gson.fromJson(it, clz) }
        }
    }

    private fun getToken(): String {
        val request = Request.Builder()
            .url("$HOST/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET")
            .get().build()
        okHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw IllegalStateException("网络请求失败,code:${response.code},message:${response.message}")
            }
            // Reads access_token from the JSON reply. A missing body or field throws, and the
            // caller's runCatching turns that into a failure.
            return JsonParser.parseString(response.body!!.string()).asJsonObject.get("access_token").asString
        }
    }
}
