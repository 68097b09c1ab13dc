/*
 * Reads and writes single booleans and longs in the "my_utils_sp" preferences file through one
 * shared instance.
 */
package com.telnolin.myutils.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Values kept in the app's shared preferences.
 */
class SPUtil private constructor() {

    /**
     * Looked up again on each access from MyUtils.application, so every call needs MyUtils.init to
     * have run.
     */
    private val sp: SharedPreferences
        get() = MyUtils.application.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, def: Boolean = false) = sp.getBoolean(key, def)

    /**
     * apply writes to disk in the background, but the new value is readable at once.
     */
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getLong(key: String, def: Long) = sp.getLong(key, def)

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    companion object {
        private const val NAME = "my_utils_sp"
        private val single by lazy { SPUtil() }

        fun getInstance() = single
    }
}
