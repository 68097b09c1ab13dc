package com.telnolin.myutils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Counts started activities: the app is in the background once none is started, and comes back
 * to the foreground when one starts again. A configuration change does not count as leaving.
 */
class MyLifecycleCallbacks private constructor() : Application.ActivityLifecycleCallbacks {

    interface AppFrontBackstage {
        fun enterBackstage(activity: Activity)
        fun appEnterForeground(activity: Activity)
    }

    private val listeners = CopyOnWriteArrayList<AppFrontBackstage>()
    private var startedCount = 0
    private var isBackground = false
    private var backgroundAt = 0L

    fun addFrontBackstageListener(listener: AppFrontBackstage) {
        listeners.add(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (isBackground) {
            isBackground = false
            appBackgroundIntervalTime = SystemClock.elapsedRealtime() - backgroundAt
            listeners.forEach { it.appEnterForeground(activity) }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
        if (startedCount == 0 && !activity.isChangingConfigurations) {
            isBackground = true
            backgroundAt = SystemClock.elapsedRealtime()
            listeners.forEach { it.enterBackstage(activity) }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val single by lazy { MyLifecycleCallbacks() }

        fun getInstance() = single

        /**
         * Milliseconds the app last spent in the background before it came back.
         */
        var appBackgroundIntervalTime: Long = 0
            private set
    }
}
