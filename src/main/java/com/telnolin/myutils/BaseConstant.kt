package com.telnolin.myutils

import android.content.Context
import com.telnolin.myutils.utils.MyUtils

/**
 * App-wide values; context is the application kept by MyUtils.init.
 */
object BaseConstant {
    val context: Context get() = MyUtils.application

    /**
     * Language of the current configuration, e.g. "zh" or "en".
     */
    val languageCode: String get() = context.resources.configuration.locales[0].language

    val version: Int = BuildConfig.VERSION_CODE

    val versionName: String = BuildConfig.VERSION_NAME

    /**
     * The build flavor, e.g. "_uptodown".
     */
    val CHANNEL: String = BuildConfig.FLAVOR

    val appName: String get() = context.getString(R.string.app_name)
}
