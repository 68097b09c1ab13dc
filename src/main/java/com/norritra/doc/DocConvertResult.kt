package com.norritra.doc

/**
 * Outcome of a conversion: on success data lists the result files, else failMsg tells why.
 */
class DocConvertResult private constructor(val isSuccess: Boolean, val failMsg: String?, val data: List<Item>?) {

    constructor(isSuccess: Boolean, failMsg: String) : this(isSuccess, failMsg, null)

    constructor(result: WPSResultBean) : this(result.isSuccess(), result.msg ?: "转换失败", result.data)

    internal constructor(data: List<Item>) : this(true, null, data)

    /**
     * One result file: its type (docx, pdf, png...) and the URL to download it from.
     */
    data class Item(val type: String, val url: String)
}
