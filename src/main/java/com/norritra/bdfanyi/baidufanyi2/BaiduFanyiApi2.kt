/*
 * Sends text or PCM audio to Baidu's machine-translation HTTP endpoints and parses the JSON
 * replies with Gson into TextFanyiBean or VoiceFanyiBean. Each translate call first gets an access
 * token through getToken, which checks getCacheToken and otherwise requests one from the
 * client-credentials token endpoint. The token is then added to the request URL as a query
 * parameter. All network calls run on Dispatchers.IO inside runCatching, so callers receive a
 * Result rather than an exception. A non-2xx status becomes a failure that carries the HTTP code
 * and message.
 */
package com.norritra.bdfanyi.baidufanyi2

import com.norritra.bdfanyi.BaiduApi
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.R
import com.telnolin.myutils.show.eLog
import com.telnolin.myutils.show.iLog
import com.telnolin.myutils.utils.toBase64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.FileInputStream

object BaiduFanyiApi2 {

    /**
     * Taken from BaiduApi on first access, so requests here go through the client configured
     * there.
     */
    val okHttpClient: OkHttpClient by lazy {
        BaiduApi.okHttpClient
    }


    @JvmField
    val gson = Gson()

    /**
     * @param text 查询词
     * @param to 语言简写
     * @param from "auto"、语言简写
     * @return TextFanyiBean 的结果，响应体为空时为 null
     */
    suspend fun textTranslate(
        text: String, to: String,
        from: String,
    ): Result<TextFanyiBean?> {
        // Gson writes these three pairs as a flat JSON object, e.g.
        // {"from":"auto","to":"en","q":"你好"}.
        val jsonBody = mapOf<String, String>(
            "from" to from, "to" to to, "q" to text
        )
        val json = gson.toJson(jsonBody)
        val builder = Request.Builder().addHeader("Content-Type", "application/json")
        // A failed token request is returned as it is, so its cause reaches the caller.
        val token = getToken().getOrElse { return Result.failure(it) }
        val url = "https://aip.baidubce.com/rpc/2.0/mt/texttrans/v1?access_token=$token"
        builder.url(url)
        // Only the part before "?" is logged, so the access_token query value stays out of this
        // log line.
        iLog(this, url.substringBefore("?"), "请求")
        val request = builder.post(json.toRequestBody()).build()
        return withContext(Dispatchers.IO) {
            // execute() blocks, hence Dispatchers.IO; inside runCatching, a network exception
            // becomes a failed Result.
            runCatching {
                val response = okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    // string() reads the whole body. A null body gives a successful Result that
                    // holds null rather than a failure.
                    val body = response.body?.string()
                    iLog(response, body, "响应-文字翻译${request.url.toString().substringBefore("?")}")
                    body?.let { gson.fromJson(it, TextFanyiBean::class.java) }
                } else {
                    try {
                        // peekBody(1024) copies at most 1024 bytes without using up the body. If
                        // that read throws, a fixed message is logged instead, and the exception
                        // below is still thrown.
                        eLog(response, response.peekBody(1024).string())
                    } catch (e: Exception) {
                        eLog(response, "网络请求失败", "响应-")
                    }
                    response.close()
                    throw IllegalStateException("网络请求失败,code:${response.code},message:${response.message}")
                }
            }
        }
    }

    /**
     * @param file 音频文件，以 pcm 格式上传
     * @param to 语言简写
     * @param from "auto"、语言简写
     * @return VoiceFanyiBean 的结果，响应体为空时为 null
     */
    suspend fun voiceTranslate(
        file: File, to: String,
        from: String,
    ): Result<VoiceFanyiBean?> {
        // A missing or empty file fails at once with a localized message, before any token or
        // network request is made.
        if (!file.exists() || file.length() == 0L) {
            return runCatching {
                throw IllegalStateException(BaseConstant.context.getString(R.string.file_null_data))
            }
        }
        val jsonBody = mapOf<String, String>(
            "from" to from, "to" to to, "voice" to FileInputStream(file).toBase64(), "format" to "pcm"
        )
        val json = gson.toJson(jsonBody)
        val builder = Request.Builder().addHeader("Content-Type", "application/json")
        val token = getToken().getOrElse { return Result.failure(it) }
        val url = "https://aip.baidubce.com/rpc/2.0/mt/v2/speech-translation?access_token=$token"
        builder.url(url)
        iLog(this, url.substringBefore("?"), "请求-语音翻译")
        val request = builder.post(json.toRequestBody()).build()
        return withContext(Dispatchers.IO) {
            runCatching {
                val response = okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    val body = response.body?.string()
                    iLog(response, body, "响应-语音翻译${request.url.toString().takeLast(10)}")
                    body?.let { gson.fromJson(it, VoiceFanyiBean::class.java) }
                } else {
                    try {
                        eLog(response, response.peekBody(1024).string())
                    } catch (e: Exception) {
                        eLog(response, "网络请求失败", "响应-响应-")
                    }
                    response.close()
                    throw IllegalStateException("网络请求失败,code:${response.code},message:${response.message}")
                }
            }
        }
    }


    /**
     * 解析 token 响应，目前不做缓存
     */
    fun putCacheToken(json: String) {
        // If the reply is not a JSON object, or either field is absent, this throws. Inside
        // getToken's runCatching, that turns the token request into a failed Result. The values
        // read here are not stored.
        val root = JsonParser.parseString(json)
        root.asJsonObject.get("access_token").asString
        root.asJsonObject.get("expires_in").asLong
    }

    /**
     * 有缓存时直接返回，否则请求新的 token
     */
    private suspend fun getToken(): Result<String?> {
        val cacheToken = getCacheToken()
        // getCacheToken returns null, so each translate call currently makes a fresh token request
        // before translating.
        if (cacheToken != null) return Result.success(cacheToken)
        val builder = Request.Builder().addHeader("Content-Type", "application/json")
        builder.url("https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET")
        val request = builder.get().build()
        return withContext(Dispatchers.IO) {
            runCatching {
                val response = okHttpClient.newCall(request).execute()
                if (response.isSuccessful) {
                    val body = response.body?.string()
                    // A fixed note is logged in place of the body, so the token itself is never
                    // written to the log.
                    iLog(response, if (body != null) "access_token received" else null, "获得token")
                    body?.let {
                        putCacheToken(it)
                        // The body is parsed a second time here to extract the token. A reply
                        // without access_token has already thrown in putCacheToken, so execution
                        // reaches this line only with a usable field.
                        JsonParser.parseString(it).asJsonObject.get("access_token").asString
                    }
                } else {
                    try {
                        eLog(response, response.peekBody(1024).string())
                    } catch (e: Exception) {
                        eLog(response, "网络请求失败")
                    }
                    response.close()
                    throw IllegalStateException("网络请求失败,code:${response.code},message:${response.message}")
                }
            }
        }
    }

    /**
     * 暂无缓存，总是返回 null
     */
    private fun getCacheToken(): String? {
        return null
    }


}
