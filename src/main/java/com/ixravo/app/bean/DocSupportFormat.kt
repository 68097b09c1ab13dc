/*
 * Lists the document file types, each pairing a dotted lowercase suffix with its icon resource.
 * The extension in DocSupportFormatKt matches a result's output type against these suffixes.
 */
package com.ixravo.app.bean

import com.ixravo.app.R

enum class DocSupportFormat(val formatSuffix: String, val icon: Int) {
    doc(".doc", R.mipmap.ic_format_doc),
    docx(".docx", R.mipmap.ic_format_docx),
    xls(".xls", R.mipmap.ic_format_xls),
    xlsx(".xlsx", R.mipmap.ic_format_xlsx),
    ppt(".ppt", R.mipmap.ic_format_ppt),
    pptx(".pptx", R.mipmap.ic_format_pptx),
    xml(".xml", R.mipmap.ic_format_xml),
    html(".html", R.mipmap.ic_format_html),
    htm(".htm", R.mipmap.ic_format_htm),
    txt(".txt", R.mipmap.ic_format_txt),
    pdf(".pdf", R.mipmap.ic_format_pdf),

}
