/*
 * Each public method builds one docmind submit request and runs it through call, which turns the
 * client's exceptions into return values. The PDF methods block on the BDOS upload before
 * submitting, so every method here must run off the main thread. The image methods take URLs the
 * service can already reach and give all images one extension taken from the first URL.
 * DocPollingResult uses the same client to poll for the job's outcome.
 */
package com.norritra.doc

import com.aliyun.docmind_api20220711.Client
import com.aliyun.docmind_api20220711.models.SubmitConvertImageToExcelJobRequest
import com.aliyun.docmind_api20220711.models.SubmitConvertImageToExcelJobResponseBody
import com.aliyun.docmind_api20220711.models.SubmitConvertImageToPdfJobRequest
import com.aliyun.docmind_api20220711.models.SubmitConvertImageToPdfJobResponseBody
import com.aliyun.docmind_api20220711.models.SubmitConvertImageToWordJobRequest
import com.aliyun.docmind_api20220711.models.SubmitConvertImageToWordJobResponseBody
import com.aliyun.docmind_api20220711.models.SubmitConvertPdfToExcelJobRequest
import com.aliyun.docmind_api20220711.models.SubmitConvertPdfToExcelJobResponseBody
import com.aliyun.docmind_api20220711.models.SubmitConvertPdfToImageJobRequest
import com.aliyun.docmind_api20220711.models.SubmitConvertPdfToImageJobResponseBody
import com.aliyun.docmind_api20220711.models.SubmitConvertPdfToWordJobRequest
import com.aliyun.docmind_api20220711.models.SubmitConvertPdfToWordJobResponseBody
import com.aliyun.tea.TeaException
import com.aliyun.tea.TeaModel
import com.aliyun.teaopenapi.models.Config
import com.norritra.common.BDOS
import com.telnolin.myutils.show.eLog
import java.io.File

/**
 * Submits conversion jobs to Aliyun document mind (docmind). PDF inputs are first uploaded to BDOS,
 * images are passed by URL. A rejected call returns a body holding the service's code and message;
 * a call that could not be made returns null.
 */
object DocHandle {
    /**
     * The service endpoint: the system property docmind.endpoint, else the public endpoint.
     */
    val endpoint: String
        get() = System.getProperty("docmind.endpoint") ?: "docmind-api.cn-hangzhou.aliyuncs.com"

    /**
     * Built on first use, so endpoint is read once; a later change to the property has no effect.
     */
    internal val client: Client by lazy {
        Client(Config().setAccessKeyId("YOUR_ACCESS_KEY_ID").setAccessKeySecret("YOUR_ACCESS_KEY_SECRET").setEndpoint(endpoint))
    }

    /**
     * When the upload fails, uploadFile throws inside call. The caller then gets null, not a body
     * with an error code.
     */
    fun pdfToWord(file: File): SubmitConvertPdfToWordJobResponseBody? = call {
        client.submitConvertPdfToWordJob(SubmitConvertPdfToWordJobRequest().setFileUrl(upload(file)).setFileName(file.name)).body
    }

    fun pdfToExcel(file: File): SubmitConvertPdfToExcelJobResponseBody? = call {
        client.submitConvertPdfToExcelJob(SubmitConvertPdfToExcelJobRequest().setFileUrl(upload(file)).setFileName(file.name)).body
    }

    fun pdfToPic(file: File): SubmitConvertPdfToImageJobResponseBody? = call {
        client.submitConvertPdfToImageJob(SubmitConvertPdfToImageJobRequest().setFileUrl(upload(file)).setFileName(file.name)).body
    }

    fun picToWord(urls: List<String>): SubmitConvertImageToWordJobResponseBody? = call {
        client.submitConvertImageToWordJob(SubmitConvertImageToWordJobRequest().setImageUrls(urls).setImageNameExtension(extension(urls))).body
    }

    fun picToExcel(urls: List<String>): SubmitConvertImageToExcelJobResponseBody? = call {
        client.submitConvertImageToExcelJob(SubmitConvertImageToExcelJobRequest().setImageUrls(urls).setImageNameExtension(extension(urls))).body
    }

    fun picToPdf(urls: List<String>): SubmitConvertImageToPdfJobResponseBody? = call {
        client.submitConvertImageToPdfJob(SubmitConvertImageToPdfJobRequest().setImageUrls(urls).setImageNameExtension(extension(urls))).body
    }

    private fun upload(file: File) = BDOS.uploadFile(file, "doc-source")

    /**
     * Takes the text after the last dot and lowercases it, so ".../a.PNG" gives "png". A URL with
     * no dot, or an empty list, gives "jpg".
     */
    private fun extension(urls: List<String>) = urls.firstOrNull()?.substringAfterLast('.', "jpg")?.lowercase() ?: "jpg"

    /**
     * Reified T lets the error path create an empty instance of the exact response type and fill
     * its Code and Message through TeaModel.toModel.
     */
    private inline fun <reified T : TeaModel> call(block: () -> T): T? = try {
        block()
    } catch (e: TeaException) {
        eLog(this, "${e.code}:${e.message}")
        // This needs T to have a no-argument constructor, since the instance is created by
        // reflection.
        TeaModel.toModel(mapOf("Code" to e.code, "Message" to e.message), T::class.java.getDeclaredConstructor().newInstance())
    } catch (e: Exception) {
        // Any other exception, including an upload IOException, is logged with its stack trace and
        // returns null.
        eLog(this, e.stackTraceToString())
        null
    }
}
