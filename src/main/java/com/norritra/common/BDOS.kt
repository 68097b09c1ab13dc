package com.norritra.common

import com.norritra.bdfanyi.BaiduApi
import com.telnolin.myutils.show.eLog
import com.telnolin.myutils.show.iLog
import java.io.File
import java.io.IOException
import java.net.URLConnection
import java.util.UUID
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response

/**
 * Baidu object storage (BOS): uploads go to the bucket under dir, and a file is addressed by the
 * URL that the upload returned. Uploads block (call them off the main thread); deletes are queued.
 */
object BDOS {
    private const val BUCKET_URL = "https://translator-files.bj.bcebos.com"

    /**
     * Uploads file under dir with a new unique name.
     * @return the file's URL; throws when the upload fails
     */
    fun uploadFile(file: File, dir: String): String {
        val name = "${UUID.randomUUID()}.${file.extension.ifEmpty { "bin" }}"
        return uploadFile(file, dir, name) ?: throw IOException("上传失败:${file.name}")
    }

    /**
     * Uploads file as dir/fileName (an existing object of that name is replaced).
     * @return the file's URL, or null when the upload fails
     */
    fun uploadFile(file: File, dir: String, fileName: String): String? {
        val url = "$BUCKET_URL/${dir.trim('/')}/$fileName"
        val type = URLConnection.guessContentTypeFromName(file.name)
        val request = Request.Builder().url(url).put(file.asRequestBody(type?.toMediaTypeOrNull())).build()
        return try {
            BaiduApi.okHttpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) url else null.also { eLog(this, "上传失败:${response.code}") }
            }
        } catch (e: IOException) {
            eLog(this, "上传失败:${e.message}")
            null
        }
    }

    /**
     * Deletes the object at path (a URL returned by uploadFile).
     */
    fun delete(path: String) {
        val request = Request.Builder().url(path).delete().build()
        BaiduApi.okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                eLog(this@BDOS, "删除失败:$path,${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                response.close()
                iLog(this@BDOS, "删除:$path,${response.code}")
            }
        })
    }

    fun deleteAll(list: List<String>) {
        list.forEach { delete(it) }
    }
}
