/*
 * Picks the first format whose suffix ends with the result's output type, ignoring case. For
 * example, "DOCX" gives docx. It gives null when the type is missing or unmatched.
 */
@file:JvmName("DocSupportFormatKt")

package com.ixravo.app.bean

import com.norritra.bdfanyi.bean.DocTranslateResultBean

val DocTranslateResultBean.format: DocSupportFormat?
    get() {
        return DocSupportFormat.values().firstOrNull { it.formatSuffix.endsWith(data?.outPutDocType ?: return null, true) }
    }
