/*
 * Uploads the chosen pictures, asks DocHelper to convert their URLs to Word documents, and
 * downloads each converted file. Uploads run concurrently on the IO dispatcher inside
 * supervisorScope, and awaiting them in list order keeps urls aligned with fileList.
 */
package com.ixravo.app.model

import androidx.lifecycle.ViewModel
import com.norritra.common.BDOS
import com.norritra.doc.DocHelper
import com.telnolin.myutils.bean.ResponseBean
import com.telnolin.myutils.show.iLog
import com.telnolin.myutils.utils.MyUtils
import com.telnolin.myutils.utils.NetworkUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class PicToWordViewModel : ViewModel() {

    suspend fun picToWord(fileList: List<String>) = supervisorScope {
        val urls = fileList.map {
            async(Dispatchers.IO) {
                BDOS.uploadFile(File(it), "pic-source")
            }
        }.map {
            // await rethrows an upload's exception, which ends picToWord with that exception.
            it.await()
        }
        val result = withContext(Dispatchers.IO) {
            DocHelper.picToWord(urls)
        }
        if (!result.isSuccess){
            // On conversion failure every input file gets the same error response, so callers
            // still get one entry per picture.
            return@supervisorScope fileList.map {
                ResponseBean.error(result.failMsg)
            }
        }
        iLog(MyUtils.gson.toJson(result.data), "转换结果")
        // Names join the yyyy-MM-dd date and the returned type, so a type of docx gives
        // <date>_图片转Word.docx; a null data list makes the whole result null.
        result.data?.map { bean ->
            "${getDateText()}_图片转Word.${bean.type}".let { fileName ->
                NetworkUtil.downFile(bean.url,fileName)
            }
        }
    }

    private fun getDateText(): String {
        // The date comes from the current time in the device's default time zone.
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis())
    }
}
