package com.norritra.bdfanyi

import com.baidu.translate.asr.data.RecognitionResult

/**
 * Hears BDVoiceFanyiSdk's results: partial ones with isFinalResult false, the final one (success
 * or failure, possibly null) with true.
 */
fun interface RecognizeListener {
    fun call(isFinalResult: Boolean, result: RecognitionResult?)
}
