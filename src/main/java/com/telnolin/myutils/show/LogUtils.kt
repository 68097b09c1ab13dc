/*
 * Logging extensions that prefix every tag with "myLog-" and default it to the caller's simple
 * class name, so dLog("x") inside MainActivity writes under "myLog-MainActivity".
 */
package com.telnolin.myutils.show

import android.util.Log
import com.telnolin.myutils.BuildConfig

/**
 * Debug and info logs are written only when BuildConfig.DEBUG is true; wLog and eLog log in every
 * build.
 */
fun Any.dLog(text: String, tag: String = javaClass.simpleName) {
    if (BuildConfig.DEBUG) Log.d("myLog-$tag", text)
}

fun Any.iLog(text: Int, tag: String = javaClass.simpleName) {
    if (BuildConfig.DEBUG) Log.i("myLog-$tag", text.toString())
}

fun Any.iLog(text: String?, tag: String = javaClass.simpleName) {
    if (BuildConfig.DEBUG) Log.i("myLog-$tag", text ?: "null")
}

fun Any.wLog(text: String, tag: String = javaClass.simpleName) {
    Log.w("myLog-$tag", text)
}

fun Any.eLog(text: String, tag: String = javaClass.simpleName) {
    Log.e("myLog-$tag", text)
}

@JvmName("iLogOf")
fun iLog(obj: Any?, text: String?, tag: String = obj?.javaClass?.simpleName ?: "null") = (obj ?: tag).iLog(text, tag)

@JvmName("eLogOf")
fun eLog(obj: Any?, text: String?, tag: String = obj?.javaClass?.simpleName ?: "null") = (obj ?: tag).eLog(text ?: "null", tag)
