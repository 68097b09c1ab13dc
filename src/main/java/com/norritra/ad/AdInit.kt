/*
 * Fetches the ad config with one signed POST and suspends until that request ends, then passes the
 * parsed config to PageConfig and AdKey. A reply that fails to parse and a network failure are
 * both logged, and init then returns normally, so callers can await it without handling errors.
 */
package com.norritra.ad

import android.app.Application
import com.squareup.moshi.Moshi
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.show.iLog
import com.telnolin.myutils.utils.NetworkUtil
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Loads the ad config from the backend into PageConfig and AdKey. Without a config every page's
 * ads stay off.
 */
object AdInit {
    private const val URL = "https://api.example/translate/AItransla/adsConfig"

    /**
     * The channel is sent with one leading underscore removed, so "_abc" goes out as "abc".
     */
    suspend fun init(application: Application): Unit = suspendCoroutine { continuation ->
        NetworkUtil.sendPostSecret(
            URL, mapOf(
                "version" to BaseConstant.version.toString(),
                "packageName" to application.packageName,
                "channel" to BaseConstant.CHANNEL.removePrefix("_")
            ), { s ->
                try {
                    // A null parse result leaves PageConfig and AdKey as they were. AdKey.update
                    // blanks every key when Advertisement is null.
                    Moshi.Builder().build().adapter(AdsConfig::class.java).fromJson(s)?.let {
                        PageConfig.update(it)
                        AdKey.update(it.data?.Advertisement)
                    }
                } catch (e: Exception) {
                    iLog("广告配置解析失败:${e.message}")
                }
                // This resume sits outside the try, so a bad reply still ends the wait. Each
                // callback resumes once.
                continuation.resume(Unit)
            }, {
                iLog("广告配置加载失败:$it")
                continuation.resume(Unit)
            })
    }
}
