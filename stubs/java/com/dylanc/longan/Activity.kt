// Stand-in for the Longan utility library (com.dylanc.longan): the app and top activity, tracked with Android's own callbacks.
package com.dylanc.longan

import android.app.Activity
import android.app.Application
import android.os.Bundle

private var app: Application? = null
private val activities = ArrayList<Activity>()

private val tracker = object : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        // The resumed activity is the one on top.
        if (activities.remove(activity)) activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/**
 * Starts tracking on first use. Activities already running are taken from the process's
 * ActivityThread, the resumed one on top.
 */
private fun attach(): Application {
    val thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null)
    val application = thread.javaClass.getMethod("getApplication").invoke(thread) as Application
    // A test environment gives each test a new Application: start over with it.
    if (application === app) return application
    activities.clear()
    val records = thread.javaClass.getDeclaredField("mActivities").apply { isAccessible = true }.get(thread) as Map<*, *>
    records.values.filterNotNull().sortedBy { it.field("paused") as Boolean }.forEach { record ->
        (record.field("activity") as? Activity)?.takeUnless { it.isFinishing }?.let { activities.add(0, it) }
    }
    application.registerActivityLifecycleCallbacks(tracker)
    app = application
    return application
}

private fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/**
 * The running Application.
 */
val application: Application
    get() = attach()

/**
 * The activity on top of the app's stack.
 */
val topActivity: Activity
    get() {
        application
        return activities.lastOrNull() ?: throw IllegalStateException("No activity is running")
    }
