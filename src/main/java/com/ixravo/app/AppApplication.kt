/*
 * Runs once per process start, initializing the utility library, analytics auto-init and the
 * account manager in that order, then preloading photo translation history.
 */
package com.ixravo.app

import android.app.Application
import com.norritra.bdfanyi.history.PhotoTranslateHistory
import com.norritra.sign.AccountManager
import com.ixravo.analytics.AnalyticsSdkHelper
import com.telnolin.myutils.utils.MyUtils
import kotlin.concurrent.thread

class AppApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        MyUtils.init(this)
        AnalyticsSdkHelper.setAutoInitEnabled(true)
        AccountManager.init(this)
        // Runs off the main thread, and nothing waits for it.
        thread {
            PhotoTranslateHistory.getData() // 后台预先加载历史记录
        }
    }
}
