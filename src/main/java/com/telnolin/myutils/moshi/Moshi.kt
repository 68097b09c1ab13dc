/*
 * JSON helpers that all share one lazily created Gson instance.
 */
package com.telnolin.myutils.moshi

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

val gson: Gson by lazy { Gson() }

inline fun Any.toJsonWithGson(): String = gson.toJson(this)

@Deprecated("不够简洁")
fun <T> String.fromJsonWithGson(clz: Class<T>): T {
    return gson.fromJson(this, clz)
}

inline fun <reified T> String.fromJsonWithGson(): T {
    // The anonymous subclass captures the reified T, so generic targets such as List<Foo> keep
    // their element type instead of being erased.
    val typeToken = object : TypeToken<T>() {}
    return gson.fromJson(this, typeToken.type)
}

@JvmName("fromJsonWithGsonOf")
fun <T> fromJsonWithGson(json: String, clz: Class<T>): T = gson.fromJson(json, clz)
