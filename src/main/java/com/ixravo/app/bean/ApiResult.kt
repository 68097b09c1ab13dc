/*
 * Holds a server response envelope: a status code, a message and the raw JSON data. Parsing uses
 * one shared, lazily created Gson, and any parse failure is logged instead of thrown.
 */
package com.ixravo.app.bean

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.telnolin.myutils.show.eLog

open class ApiResult {

    @SerializedName("code")
    var code: Int = -1;

    @SerializedName("msg")
    var msg: String = "";

    @SerializedName("data")
    var data: JsonElement? = null;

    inline fun <reified T> fromJson(json: String): T? = Companion.fromJson<T>(json)

    /**
     * Only code 200 counts as success. The default of -1 makes a bare instance fail.
     */
    open fun isSuccess(): Boolean = code == 200

    fun error(msg: String) {
        this.msg = msg
        code = -1
    }

    companion object {

        val gson: Gson by lazy {
            createGson()
        }

        inline fun <reified T> fromJson(json: String): T? = try {
            gson.fromJson(json, T::class.java)
        } catch (e: Exception) {
            eLog(e.stackTraceToString())
            null
        }

        /**
         * When Gson throws or returns null, the raw json text becomes the msg of a code -1 result,
         * so callers always get an object.
         */
        fun fromJson(json: String): ApiResult = try {
            gson.fromJson(json, ApiResult::class.java)
        } catch (e: Exception) {
            eLog(e.stackTraceToString())
            null
        } ?: error(json)

        fun error(msg: String): ApiResult {
            val result = ApiResult()
            result.code = -1
            result.msg = msg
            return result
        }

    }
}
