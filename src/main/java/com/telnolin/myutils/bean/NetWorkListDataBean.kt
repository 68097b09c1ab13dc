/*
 * A response envelope whose data is a list of objects, filled by parsing a JSON string element by
 * element or created as a local error with code -1.
 */
package com.telnolin.myutils.bean

import com.telnolin.myutils.moshi.fromJsonWithGson
import org.json.JSONObject

/**
 * 赋予泛型类型，但是需要用Gosn手动解析
 */
class NetWorkListDataBean<T> : NetWorkBean<T>() {
    var code: Int = 0
    var msg: String? = null
    var data: List<T?>? = null

    override fun isSuccess(): Boolean = code == 200

    companion object {
        /**
         * 将jsonString转为NetWorkListDataBean<T>这样的bean
         * @param clz 反序列化时的具体类型，仅具体类型的
         */
        inline fun <T> toNetWorkBean(string: String, clz: Class<T>): NetWorkListDataBean<T> {
            // code and msg must be present or the JSONException escapes; any trouble in the data
            // array instead ends with data set to null.
            val json = JSONObject(string)
            val bean = NetWorkListDataBean<T>()
            // 赋值code、msg字段
            bean.code = json.getInt("code")
            bean.msg = json.getString("msg")
            try {
                // 赋值data字段
                val jsonArray = json.getJSONArray("data")
                val list = mutableListOf<T?>()
                for (i in 0 until jsonArray.length()) {
                    val jsonElement = jsonArray.getJSONObject(i)
                    // Items that convert to null are dropped, so the list can be shorter than the
                    // array; a non-object element throws and discards the whole list.
                    val item = fromJsonWithGson(jsonElement.toString(), clz)
                    if (item != null) {
                        list.add(item)
                    }
                }
                bean.data = list
            } catch (e: Exception) {
                // 到这里为止已经取得msg和code
                bean.data = null
            }
            return bean
        }

        fun <T> error(msg: String): NetWorkListDataBean<T> {
            val netWorkBean = NetWorkListDataBean<T>()
            netWorkBean.code = -1
            netWorkBean.msg = msg
            return netWorkBean
        }
    }

}
