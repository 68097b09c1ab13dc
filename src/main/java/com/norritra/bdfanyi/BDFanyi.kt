package com.norritra.bdfanyi

import com.baidu.translate.asr.data.RecognitionResult
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.R as UtilsR
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Error 0 is a recognised result.
 */
@get:JvmName("isSuccessResult")
val RecognitionResult.isSuccess: Boolean get() = error == 0

fun RecognitionResult.isSuccess(): Boolean = error == 0

/**
 * The user-facing message for a failed recognition; the SDK's own text for a code not listed.
 */
fun RecognitionResult.getErrorMessage(): String {
    val res = when (error) {
        1 -> UtilsR.string.voice_error_notavailable
        2 -> UtilsR.string.voice_error_permission
        3 -> UtilsR.string.voice_error_device
        4 -> UtilsR.string.voice_error_notsound
        5 -> UtilsR.string.voice_error_notvoice
        6 -> UtilsR.string.voice_error_soundshort
        7 -> UtilsR.string.voice_error_interrupt
        8 -> UtilsR.string.voice_error_liberror
        9 -> UtilsR.string.voice_error_fail
        else -> return errorMsg ?: BaseConstant.context.getString(UtilsR.string.voice_error_error)
    }
    return BaseConstant.context.getString(res)
}

private fun dayStart(time: Long): Long = Calendar.getInstance().apply {
    timeInMillis = time
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

/**
 * Day label of a history record: today, yesterday, else the date.
 */
fun getHistoryShowTime(time: Long): String {
    val today = dayStart(System.currentTimeMillis())
    val day = dayStart(time)
    return when {
        day == today -> BaseConstant.context.getString(R.string.take_history_today)
        day == dayStart(today - 1) -> BaseConstant.context.getString(R.string.take_history_tomorrow)
        else -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(time))
    }
}

/**
 * True when the two records fall on different days, so a new day label starts.
 */
fun isHistoryCutTime(time: Long, preTime: Long): Boolean = dayStart(time) != dayStart(preTime)

/**
 * Time label in a conversation: the clock time today, date and time on other days.
 */
fun getChatShowTime(time: Long): String {
    val pattern = if (dayStart(time) == dayStart(System.currentTimeMillis())) "HH:mm" else "yyyy-MM-dd HH:mm"
    return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
}
