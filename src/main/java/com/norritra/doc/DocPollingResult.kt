/*
 * Polls one job every 2 s, at most 90 times (about three minutes), and always returns a result
 * object instead of throwing a service failure. getResult queries docmind through DocHandle's
 * client, while getWpsResult asks WPSDocHandle. Both use the same progress formula and timeout.
 */
package com.norritra.doc

import com.aliyun.docmind_api20220711.models.GetDocumentConvertResultRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Polls one conversion job until it completes, reporting a rising progress after each pending poll.
 */
class DocPollingResult(private val jobId: String) {

    /** A docmind job (DocHandle). */
    suspend fun getResult(progress: (Int) -> Unit): DocConvertResult {
        repeat(MAX_POLLS) { i ->
            val body = try {
                withContext(Dispatchers.IO) {
                    DocHandle.client.getDocumentConvertResult(GetDocumentConvertResultRequest().setId(jobId)).body
                }
            } catch (e: Exception) {
                // A failed query ends polling at once; there is no retry.
                return DocConvertResult(false, e.message ?: "查询失败")
            }
            if (body.completed == true) {
                val files = body.data?.map { DocConvertResult.Item(it.type, it.url) }
                // A completed job counts as a success only with status "Success" and at least one
                // file. Otherwise the service's message, or a fallback, is returned.
                return if (body.status == "Success" && !files.isNullOrEmpty()) DocConvertResult(files)
                else DocConvertResult(false, body.message ?: "转换失败")
            }
            // After pending poll i, progress is (i+2)*10 capped at 99: 20, 30, up to 90 at i=7,
            // then 99 from i=8 on.
            progress(minOf(99, (i + 2) * 10))
            delay(INTERVAL)
        }
        return DocConvertResult(false, "转换超时")
    }

    /** A WPS job (WPSDocHandle). */
    suspend fun getWpsResult(progress: (Int) -> Unit): WPSResultBean {
        repeat(MAX_POLLS) { i ->
            val result = WPSDocHandle.result(jobId)
            // Every state other than processing, success or failure alike, is returned as it is.
            if (!result.isProcessing()) return result
            progress(minOf(99, (i + 2) * 10))
            delay(INTERVAL)
        }
        return WPSResultBean(msg = "转换超时")
    }

    private companion object {
        const val INTERVAL = 2000L
        const val MAX_POLLS = 90
    }
}
