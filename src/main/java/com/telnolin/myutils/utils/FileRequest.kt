/*
 * Volley request that saves the body of a 200 response into a new file in a volleyFile folder
 * under the cache directory. It hands the listener a ResponseBean holding either that file or an
 * error text. parseNetworkResponse stores any failure reason in errorMsg and returns a null file,
 * which deliverResponse, running afterwards, turns into the error.
 */
package com.telnolin.myutils.utils

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.telnolin.myutils.bean.ResponseBean
import com.telnolin.myutils.show.eLog
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection

class FileRequest(
    method: Int,
    url: String,
    private val listener: Response.Listener<ResponseBean<File?>>,
    errorListener: Response.ErrorListener? = null
) :
    Request<File?>(method, url, errorListener) {

    // 保存的文件名
    var fileName: String? = null

    /**
     * 错误消息
     */
    private var errorMsg = "下载失败"

    override fun parseNetworkResponse(response: NetworkResponse?): Response<File?> {
        if (response?.statusCode == HttpURLConnection.HTTP_OK) {
            try {
                //设置文件名和所在的文件目录
                val name = fileName ?: System.currentTimeMillis().toString()
                val result = File(dir, name).getNotExistFile()
                FileOutputStream(result).use { it.write(response.data) }
                return Response.success(result, HttpHeaderParser.parseCacheHeaders(response))
            } catch (e: Exception) {
                errorMsg = "写入文件失败,${e.message}"
                eLog(e.stackTraceToString())
            }
        } else {

            errorMsg =
                if (response == null) "响应为空" else "状态码为:${response.statusCode},状态码非200"
        }
        // Failures are still returned as success with a null file, so Volley's error listener is
        // not called for them.
        return Response.success(null, HttpHeaderParser.parseCacheHeaders(response))
    }

    override fun deliverResponse(response: File?) {
        response?.let {
            listener.onResponse(ResponseBean.okData(it))
        } ?: apply {
            listener.onResponse(ResponseBean.error(errorMsg))
        }
    }

    companion object {
        // 存放下载文件的目录
        private val dir by lazy { File("${myContext.cacheDir}${File.separator}volleyFile").apply { mkdirs() } }

    }
}
