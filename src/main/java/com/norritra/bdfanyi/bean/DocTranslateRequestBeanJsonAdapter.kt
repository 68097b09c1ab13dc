/*
 * Reads and writes DocTranslateRequestBean as a JSON object with the keys code, msg and data,
 * passing each value to an adapter obtained from the given Moshi. fromJson records in a bit mask
 * which keys appeared. If every key appeared it calls the primary constructor; otherwise it calls
 * the synthetic defaults constructor so that Kotlin default values fill in the missing ones. That
 * constructor is looked up by reflection once and then kept in constructorRef for later calls.
 */
package com.norritra.bdfanyi.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocTranslateRequestBeanJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocTranslateRequestBean>() {

    /**
     * selectName returns an index into this list, so the order of the names must match the 0, 1
     * and 2 branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "code"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "msg"
    )

    private val nullableDataAdapter: JsonAdapter<DocTranslateRequestBean.Data?> = moshi.adapter(
        DocTranslateRequestBean.Data::class.java, emptySet(),
        "data")

    override fun toString(): String =
        buildString(45) {
            append("GeneratedJsonAdapter(").append("DocTranslateRequestBean").append(')')
        }

    override fun fromJson(reader: JsonReader): DocTranslateRequestBean {
        var code: Int? = null
        var msg: String? = null
        var data: DocTranslateRequestBean.Data? = null

        // All bits start set, and each key that is read clears its own bit, so any bit still set
        // marks a parameter that should take its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // 未知名称，跳过它。
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, when all three keys are present, bits 0 to 2 are cleared and the mask is
        // 0xfffffff8. A reply without data leaves bit 2 set and takes the else path.
        return if (mask0 == 0xfffffff8.toInt()) {
            // 所有参数都有，直接构建对象。 因为它们的位掩码是0xfffffff8.toInt()
            DocTranslateRequestBean(code, msg, data)
        } else {
            // 并非所有参数都有，用于默认初始化的Call构造函数，并为缺少的值使用默认构造函数标记。
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DocTranslateRequestBean> = this.constructorRef ?:
            DocTranslateRequestBean::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, DocTranslateRequestBean.Data::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
                this.constructorRef = it
            }
            // The mask tells the synthetic constructor which arguments to replace with defaults,
            // and the marker argument is passed as null.
            localConstructor.newInstance(code,msg,data,mask0,null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DocTranslateRequestBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)

        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)

        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * Volatile so that a constructor found on one thread is seen by the others; a race between
     * threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DocTranslateRequestBean>? = null

}
