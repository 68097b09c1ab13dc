package com.norritra.bdfanyi.history

import com.norritra.bdfanyi.bean.PhotoTranslationBean
import com.norritra.bdfanyi.res.GTLanguage

/**
 * One photo translation record: its languages and the translated pages.
 */
data class PhotoTranslationDocBean(val from: GTLanguage, val to: GTLanguage, val list: List<PhotoTranslationBean>?) {
    /**
     * When it was saved; the history grid groups records by day.
     */
    var time: Long = System.currentTimeMillis()
}
