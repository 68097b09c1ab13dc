/*
 * Wraps the Play install referrer client in a process-wide singleton. startConnection suspends
 * until the service reports setup, getInstallReferrer reads the referrer details once and caches
 * them as a JSON string, and endConnection closes the client. The client field and isSuccess hold
 * the connection state. As a result, getInstallReferrer queries the service only after a
 * successful startConnection and before endConnection, while the cached string outlives both.
 */
package com.ixravo.analytics

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.telnolin.myutils.show.iLog
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object InstallReferrerHelper {
    /**
     * Kept after a failed setup, since endConnection returns early then, so the next
     * startConnection retries on this same client.
     */
    private var installReferrerClient: InstallReferrerClient? = null
    /**
     * Filled on the first successful query and never cleared, so later calls return it without
     * touching the service.
     */
    private var installReferrer: String? = null
    /**
     * Set on an OK setup response and reset by endConnection. It gates both endConnection and
     * the query in getInstallReferrer.
     */
    internal var isSuccess: Boolean = false

    /**
     * Resumes from the setup callback, or at once with success when the client is already ready.
     */
    suspend fun startConnection(context: Context): Result<Unit> = suspendCoroutine {
        // Built once and reused across calls until endConnection closes it; a closed client can't
        // start again, so the next call builds a new one.
        if (installReferrerClient == null) {
            installReferrerClient = InstallReferrerClient.newBuilder(context).build()
        }
        if (installReferrerClient?.isReady != true) {
            // The coroutine resumes only from onInstallReferrerSetupFinished; a disconnect just
            // logs, leaving the caller suspended if setup never finished.
            installReferrerClient?.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        isSuccess = true
                        iLog(this, "连接成功", "引荐来源")
                        it.resume(Result.success(Unit))
                    } else {
                        iLog(this, "连接失败:$responseCode", "引荐来源")
                        // The failure message is just the response code turned into text.
                        it.resume(Result.failure(Exception(responseCode.toString())))
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    iLog(this, "连接中断", "引荐来源")
                }
            })
        } else {
            it.resume(Result.success(Unit))
        }
    }

    fun endConnection() {
        if (!isSuccess) {
            return
        }
        // Clearing the client makes the next startConnection build a fresh one, and clearing the
        // flag makes getInstallReferrer fall back to the cache.
        installReferrerClient?.endConnection()
        installReferrerClient = null
        isSuccess = false
    }

    fun getInstallReferrer(): String? {
        // Without a connection only a value cached earlier is returned.
        if (!isSuccess) {
            return installReferrer
        }
        var result = installReferrer
        if (result == null) {
            // A synchronous service call on the caller's thread; a RemoteException from the
            // library propagates out of this method.
            val response = installReferrerClient?.installReferrer
            if (response != null) {
                val referrerUrl: String = response.installReferrer
                val referrerClickTime: Long = response.referrerClickTimestampSeconds
                val appInstallTime: Long = response.installBeginTimestampSeconds
                val instantExperienceLaunched: Boolean = response.googlePlayInstantParam
                val referrerClickTimestampServerSeconds: Long =
                    response.referrerClickTimestampServerSeconds
                val installBeginTimestampServerSeconds: Long =
                    response.installBeginTimestampServerSeconds
                val installVersion: String? = response.installVersion
                // Seven fields go in, but org.json drops a key whose value is null, so
                // installVersion is absent when the store gives none.
                val referrerJson = JSONObject()
                referrerJson.put("referrerUrl", referrerUrl)
                referrerJson.put("referrerClickTime", referrerClickTime)
                referrerJson.put("appInstallTime", appInstallTime)
                referrerJson.put("googlePlayInstantParam", instantExperienceLaunched)
                referrerJson.put(
                    "referrerClickTimestampServerSeconds",
                    referrerClickTimestampServerSeconds
                )
                referrerJson.put(
                    "installBeginTimestampServerSeconds",
                    installBeginTimestampServerSeconds
                )
                referrerJson.put("installVersion", installVersion)
                val installReferrerStr = referrerJson.toString()
                result = installReferrerStr
                iLog(this, installReferrerStr, "安装来源")
                // Cached only when a response arrived, so a null response leaves the cache empty
                // and the next call queries again.
                installReferrer = installReferrerStr
            }
        }
        return result
    }
}
