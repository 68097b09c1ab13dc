/*
 * Converts documents between PDF, Word, Excel, PPT and image formats by submitting a job to one of
 * two remote services and polling until it finishes. PDF and image conversions go through
 * DocHandle, whose response carries a job id that pollingQuery then polls with
 * DocPollingResult.getResult. Word, PPT and Excel conversions go through wpsConvert, which builds
 * its own job id, submits with WPSDocHandle and polls with getWpsResult. Each path reports its
 * stages to an optional progressMsg listener in the order SubmitTask, SubmitTaskSuccess,
 * PollingResult values, then ConvertSuccess or ConvertFail; a rejected submission stops after
 * SubmitTask.
 */
package com.norritra.doc

import com.aliyun.docmind_api20220711.models.SubmitConvertImageToExcelJobResponseBody
import com.aliyun.docmind_api20220711.models.SubmitConvertImageToPdfJobResponseBody
import com.aliyun.docmind_api20220711.models.SubmitConvertImageToWordJobResponseBody
import com.aliyun.docmind_api20220711.models.SubmitConvertPdfToExcelJobResponseBody
import com.aliyun.docmind_api20220711.models.SubmitConvertPdfToImageJobResponseBody
import com.aliyun.docmind_api20220711.models.SubmitConvertPdfToWordJobResponseBody
import com.norritra.doc.DocProgress.ConvertFail
import com.norritra.doc.DocProgress.ConvertSuccess
import com.norritra.doc.DocProgress.PollingResult
import com.norritra.doc.DocProgress.SubmitTask
import com.norritra.doc.DocProgress.SubmitTaskSuccess

import java.io.File
import java.util.UUID

import kotlinx.coroutines.delay

/**
 * Declares no fields, so concurrent calls share no state inside this object.
 */
object DocHelper {

    /**
     * PDF转为word
     */
    suspend fun pdfToWord(file: File, progressMsg: ((DocProgress) -> Unit)? = null): DocConvertResult {
        // The listener hears SubmitTask before the network call, so the submitting stage shows
        // even when DocHandle.pdfToWord is slow or returns null.
        progressMsg?.invoke(SubmitTask)
        val response: SubmitConvertPdfToWordJobResponseBody? = DocHandle.pdfToWord(file)
        // Only a job id proves the service accepted the job, so only then is it polled; a null
        // response, null data or null id all fall through to a failure result with no ConvertFail
        // event.
        if (response?.data?.id != null) {
            return pollingQuery(response.data.id, progressMsg)
        } else {
            // Only the DocSizeLimitError code gets the fixed size-limit text; any other rejection
            // returns the service's own message, or the fixed fallback text when the response or
            // its message is null.
            if (response?.code == "DocSizeLimitError") {
                return DocConvertResult(false, "文档超出大小限制")
            }
        }
        return DocConvertResult(false, response?.message ?: "任务传输失败")
    }

    /**
     * PDF转为excel
     */
    suspend fun pdfToExcel(file: File, progressMsg: ((DocProgress) -> Unit)? = null): DocConvertResult {
        // Same submit, check and poll flow as pdfToWord, only the DocHandle call differs.
        progressMsg?.invoke(SubmitTask)
        val response: SubmitConvertPdfToExcelJobResponseBody? = DocHandle.pdfToExcel(file)
        if (response?.data?.id != null) {
            return pollingQuery(response.data.id, progressMsg)
        } else {
            if (response?.code == "DocSizeLimitError") {
                return DocConvertResult(false, "文档超出大小限制")
            }
        }
        return DocConvertResult(false, response?.message ?: "任务传输失败")
    }

    /**
     * PDF转为图片
     */
    suspend fun pdfToPic(file: File, progressMsg: ((DocProgress) -> Unit)? = null): DocConvertResult {
        // Same flow as pdfToWord, submitted through DocHandle.pdfToPic.
        progressMsg?.invoke(SubmitTask)
        val response: SubmitConvertPdfToImageJobResponseBody? = DocHandle.pdfToPic(file)
        if (response?.data?.id != null) {
            return pollingQuery(response.data.id, progressMsg)
        } else {
            if (response?.code == "DocSizeLimitError") {
                return DocConvertResult(false, "文档超出大小限制")
            }
        }
        return DocConvertResult(false, response?.message ?: "任务传输失败")
    }

    /**
     * word转换为PDF
     *
     * @param url 要转换的文件地址
     * @param userId 用户id
     */
    suspend fun wordToPdf(url: String, userId: String, progressMsg: ((DocProgress) -> Unit)? = null): DocConvertResult {
        // The WPS result bean is wrapped into DocConvertResult, so callers get the same result
        // type from both services.
        val result = wpsConvert(url, userId, "pdf", progressMsg)
        return DocConvertResult(result)
    }

    /**
     * 图片转为word
     */
    suspend fun picToWord(urls: List<String>, progressMsg: ((DocProgress) -> Unit)? = null): DocConvertResult {
        // Takes image URLs rather than a File; the rest follows pdfToWord.
        progressMsg?.invoke(SubmitTask)
        val response: SubmitConvertImageToWordJobResponseBody? = DocHandle.picToWord(urls)
        if (response?.data?.id != null) {
            return pollingQuery(response.data.id, progressMsg)
        } else {
            if (response?.code == "DocSizeLimitError") {
                return DocConvertResult(false, "文档超出大小限制")
            }
        }
        return DocConvertResult(false, response?.message ?: "任务传输失败")
    }

    /**
     * 图片转换为excel
     *
     * @param urls 图片链接
     */
    suspend fun picToExcel(urls: List<String>, progressMsg: ((DocProgress) -> Unit)? = null): DocConvertResult {
        // Same flow as picToWord, submitted through DocHandle.picToExcel.
        progressMsg?.invoke(SubmitTask)
        val response: SubmitConvertImageToExcelJobResponseBody? = DocHandle.picToExcel(urls)
        if (response?.data?.id != null) {
            return pollingQuery(response.data.id, progressMsg)
        } else {
            if (response?.code == "DocSizeLimitError") {
                return DocConvertResult(false, "文档超出大小限制")
            }
        }
        return DocConvertResult(false, response?.message ?: "任务传输失败")
    }

    /**
     * 图片转换为PDF
     *
     * @param urls 图片链接
     */
    suspend fun picToPdf(urls: List<String>, progressMsg: ((DocProgress) -> Unit)? = null): DocConvertResult {
        // Same flow as picToWord, submitted through DocHandle.picToPdf.
        progressMsg?.invoke(SubmitTask)
        val response: SubmitConvertImageToPdfJobResponseBody? = DocHandle.picToPdf(urls)
        if (response?.data?.id != null) {
            return pollingQuery(response.data.id, progressMsg)
        } else {
            if (response?.code == "DocSizeLimitError") {
                return DocConvertResult(false, "文档超出大小限制")
            }
        }
        return DocConvertResult(false, response?.message ?: "任务传输失败")
    }


    /**
     * PPT转换为图片
     *
     * @param url 要转换的文件地址
     * @param userId 用户id
     */
    suspend fun pptToPic(url: String, userId: String, progressMsg: ((DocProgress) -> Unit)? = null): DocConvertResult {
        // The target type jpg selects image output; otherwise identical to wordToPdf.
        val result = wpsConvert(url, userId, "jpg", progressMsg)
        return DocConvertResult(result)
    }

    /**
     * PPT转换为PDF
     *
     * @param url 要转换的文件地址
     * @param userId 用户id
     */
    suspend fun pptToPdf(url: String, userId: String, progressMsg: ((DocProgress) -> Unit)? = null): DocConvertResult {
        // Identical call to wordToPdf; only url, userId and the target type are passed, never the
        // source format.
        val result = wpsConvert(url, userId, "pdf", progressMsg)
        return DocConvertResult(result)
    }

    /**
     * Excel转换为pdf
     *
     * @param url 要转换的文件地址
     * @param userId 用户id
     */
    suspend fun excelToPdf(
        url: String,
        userId: String,
        progressMsg: ((DocProgress) -> Unit)? = null
    ): DocConvertResult {
        // Same pdf target and flow as wordToPdf and pptToPdf.
        val result = wpsConvert(url, userId, "pdf", progressMsg)
        return DocConvertResult(result)
    }


    //阿里云-长时轮询
    private suspend fun pollingQuery(
        submitTaskId: String,
        progressMsg: ((DocProgress) -> Unit)?
    ): DocConvertResult {
        // SubmitTaskSuccess is sent here rather than in the callers, so it fires only once a job
        // id exists.
        progressMsg?.invoke(SubmitTaskSuccess)
        // Suspends the coroutine for 100 ms without blocking its thread before polling starts.
        delay(100L)
        progressMsg?.invoke(PollingResult(1))//轮询中
        // Progress starts at 1 above; after that, each value getResult passes to its callback is
        // forwarded as a new PollingResult.
        val queryResult = DocPollingResult(submitTaskId).getResult { progressMsg?.invoke(PollingResult(it)) }
        // Both branches return queryResult unchanged; the events only notify the listener.
        if (queryResult.isSuccess) {
            progressMsg?.invoke(ConvertSuccess)
        } else {
            progressMsg?.invoke(ConvertFail)
        }
        return queryResult
    }

    //wps文档转换
    private suspend fun wpsConvert(
        url: String,
        userId: String,
        targetType: String,
        progressMsg: ((DocProgress) -> Unit)?
    ): WPSResultBean {
        progressMsg?.invoke(SubmitTask)
        // The job id is the user id plus a random UUID, so every job of one user has its own id.
        val jobId = "${userId}_${UUID.randomUUID()}"
        // A rejected or failed submission is returned with its message; polling tracks an accepted
        // job by the locally built jobId.
        val submit = WPSDocHandle.docConvert(url, jobId, targetType)
        if (submit.code != 0) return submit
        progressMsg?.invoke(SubmitTaskSuccess)
        delay(100L)
        progressMsg?.invoke(PollingResult(1))//轮询中
        // The WPS path polls with getWpsResult, which returns a WPSResultBean checked through
        // isSuccess() rather than the isSuccess property of the Aliyun result.
        val queryResult = DocPollingResult(jobId).getWpsResult { progressMsg?.invoke(PollingResult(it)) }
        if (queryResult.isSuccess()) {
            progressMsg?.invoke(ConvertSuccess)
        } else {
            progressMsg?.invoke(ConvertFail)
        }
        return queryResult
    }

    //wps图片文档转换
    private suspend fun wpsConvert(
        urls: List<String>,
        userId: String,
        fileName: String,
        progressMsg: ((DocProgress) -> Unit)?
    ): WPSResultBean {
        // This overload sends a list of image URLs and a fileName to picConvert and passes no
        // target type.
        progressMsg?.invoke(SubmitTask)
        // Same id and submission check as the document overload.
        val jobId = "${userId}_${UUID.randomUUID()}"
        val submit = WPSDocHandle.picConvert(urls, jobId, fileName)
        if (submit.code != 0) return submit
        progressMsg?.invoke(SubmitTaskSuccess)
        delay(100L)
        progressMsg?.invoke(PollingResult(1))//轮询中
        // Polls by the locally built jobId, as the document overload does.
        val queryResult = DocPollingResult(jobId).getWpsResult { progressMsg?.invoke(PollingResult(it)) }
        if (queryResult.isSuccess()) {
            progressMsg?.invoke(ConvertSuccess)
        } else {
            progressMsg?.invoke(ConvertFail)
        }
        return queryResult
    }
}
