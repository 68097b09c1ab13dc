package com.norritra.bdfanyi.bean

import com.norritra.bdfanyi.baidufanyi2.VoiceFanyiBean
import com.norritra.bdfanyi.getHistoryShowTime
import com.norritra.bdfanyi.isHistoryCutTime

class TranslationBean(val fromText: String, val toText: String,
    val fromLanguage :String,val toLanguage: String) {
    /**
     * Stays 0 until assigned. getShowTimeText formats this value.
     */
    var fanyiTime: Long = 0
    var isSelector: Boolean = false
    var oriData: VoiceFanyiBean? = null

  /**
   * Returns the time label for this item, or null when [preTime] is given
   * and does not start a new history period relative to it.
   */
  fun getShowTimeText(preTime: Long?): String? =
    if (preTime == null) {
      // With no previous time, such as for the first item, a label is always returned.
      getHistoryShowTime(fanyiTime)
    } else {
      if (isHistoryCutTime(fanyiTime, preTime)) {
        getHistoryShowTime(fanyiTime)
      } else {
        null
      }
    }

}
