/*
 * A response envelope with a numeric code, a message and one data object, built either by parsing
 * a JSON string or as a local error with code -1.
 */
package com.telnolin.myutils.bean

import com.google.gson.Gson
import com.telnolin.myutils.utils.MyUtils
import org.json.JSONObject

/**
 * 赋予泛型类型，但是需要用Gosn手动解析
 */
class NetWorkDataBean<T> : NetWorkBean<T>() {
    var code: Int = 0
    var msg: String? = null
    // 具体的数据
    var data: T? = null

    /**
     * Only code 200 counts as success, so error() results always report failure.
     */
    override fun isSuccess(): Boolean = code == 200

    companion object {
        private val gson: Gson = MyUtils.gson

        fun <T> toNetWorkBean(string: String, clz: Class<T>): NetWorkDataBean<T> {
            val json = JSONObject(string)
            val bean = NetWorkDataBean<T>()
            // 赋值code、msg字段
            bean.code = json.getInt("code")
            bean.msg = json.getString("msg")
            // A missing code or msg throws from JSONObject before this point, but any failure
            // reading or converting data is swallowed and leaves data null.
            try {
                // 赋值data字段
                val jsonElement = json.getJSONObject("data")
                bean.data = gson.fromJson<T>(jsonElement.toString(), clz)
            } catch (e: Exception) {
                // 到这里为止已经取得msg和code
            }
            return bean
        }

        fun <T> error(msg: String): NetWorkDataBean<T> {
            val netWorkBean = NetWorkDataBean<T>()
            netWorkBean.code = -1
            netWorkBean.msg = msg
            return netWorkBean
        }
    }

}
