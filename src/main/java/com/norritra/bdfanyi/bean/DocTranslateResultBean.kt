/*
 * Models the server's reply to a document translation request together with fields kept only on
 * the client for the history list: the translate time, the selection flag and the source file
 * path. code tells whether the request itself succeeded, while data.status tells the translation
 * state (0 in progress, 1 done, 2 failed). getDocHistoryShowTimeText compares this entry's
 * fanyiTime with the previous entry's time to decide whether a time header is shown.
 */
package com.norritra.bdfanyi.bean

import com.norritra.bdfanyi.getHistoryShowTime
import com.norritra.bdfanyi.isHistoryCutTime
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses DocTranslateResultBeanJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class DocTranslateResultBean(
    var code: Int? = null, var msg: String? = null, var data: Data? = null
) {
    /**
     * Not a constructor parameter, so the adapter assigns it after construction, and 0 stays when
     * the key is absent.
     */
    var fanyiTime = 0L
    var isSelector = false//是否选中
    var oriFilePath: String? = null//原文件路径
    //是否请求成功
    fun isSuccess(): Boolean {
        // A null code or any nonzero code counts as a failed request.
        return code == 0
    }
    //请求错误信息
    val errorMsg: String? get() {
        return msg
    }
    //是否翻译成功
    fun isTranslateSuccess(): Boolean {
        // A null data or null status makes this and the two checks below all false, as does any
        // status other than 0, 1 or 2.
        return data?.status == 1
    }
    //是否翻译失败
    fun isTranslateFail(): Boolean {
        return data?.status == 2
    }
    //是否正在翻译
    fun isTranslateLoading(): Boolean {
        return data?.status == 0
    }

    val translateFailMsg: String get() {
        // If data or reason is null, the text ends in the word null.
        return "翻译失败:${data?.reason}"
    }


    /**
     * @param preTime 上一条历史记录时间
     * @return 如果需要显示时间，就返回时间文本，如果不需要就返回null
     */
    fun getDocHistoryShowTimeText(preTime: Long?): String?{
        // The first entry (preTime null) always gets a time, and later entries only when
        // isHistoryCutTime says the two times fall apart.
        val cutDay = preTime == null || isHistoryCutTime(fanyiTime, preTime)
        return if (cutDay)
            getHistoryShowTime(fanyiTime)
        else
            null
    }


    /**
     * "data": {
     *         "requestId": ?,
     *         "status": ?,
     *         "reason": ?,
     *         "fileSrcUrl": ?,
     *         "outPutDocType": ?,
     *         "from": ?,
     *         "to": ?,
     *         "charCount":?,
     *         "name": ?,
     *         "amount": ?
     *     }
     * 翻译状态：
     * 0：正在翻译
     * 1：成功
     * 2：失败
     */
    data class Data(
        var requestId: Int? = null,
        var status: Int? = null,
        var reason: String? = null,
        var fileSrcUrl: String? = null,
        var outPutDocType: String? = null,
        var from: String? = null,
        var to: String? = null,
        var charCount: Int? = null,
        var name: String? = null,
        var amount: Int? = null
    )


}
