/*
 * Holds the Application that the utils package takes its context from. init must run before
 * application, myContext or anything built on them is read, or lateinit throws.
 */
package com.telnolin.myutils.utils

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.telnolin.myutils.MyLifecycleCallbacks

object MyUtils {
    lateinit var application: Application
        private set

    val gson: Gson get() = com.telnolin.myutils.moshi.gson

    /**
     * Keeps the application and starts tracking foreground and background.
     */
    fun init(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(MyLifecycleCallbacks.getInstance())
    }
}

val myContext: Context get() = MyUtils.application
