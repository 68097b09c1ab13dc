/*
 * Holds one voice translation entry with its source and target text. getShowTimeText gives a time
 * label only when three minutes or more have passed since the previous entry.
 */
package com.ixravo.app.bean

import com.norritra.bdfanyi.baidufanyi2.VoiceFanyiBean
import com.norritra.bdfanyi.getChatShowTime

class VoiceTranslationBean(
    val isFromLanguage: Boolean,
    val id: String,
) {
    var isShowTime: Boolean = false
    var fanyiTime: Long = 0
    var oriData: VoiceFanyiBean? = null
    var fromText: String = ""
    var toText: String = ""

    fun getShowTimeText(preTime: Long?): String? {
        // The limit is 180000 ms. With preTime 0 and fanyiTime 120000, the gap is too small, so no
        // label is shown.
        if (preTime != null && fanyiTime - preTime < 1000*60*3) {
            return null
        }
        return getChatShowTime(fanyiTime)
    }
}
