/*
 * Reads and writes DocTranslateRequestBean.Data as a JSON object whose only key is requestId,
 * using the same bit-mask scheme as the outer adapter. Unknown keys are skipped. If requestId is
 * absent, the cached synthetic constructor is called with its bit still set, so the Kotlin default
 * of null applies.
 */
package com.norritra.bdfanyi.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocTranslateRequestBean_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<DocTranslateRequestBean.Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requestId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "requestId"
    )

    override fun toString(): String =
        buildString(50) {
            append("GeneratedJsonAdapter(").append("DocTranslateRequestBean.Data").append(')')
        }

    override fun fromJson(reader: JsonReader): DocTranslateRequestBean.Data {
        var requestId: String? = null

        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    requestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // 未知名称，跳过它。
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With one parameter only bit 0 matters: reading requestId, even as JSON null, turns -1
        // into 0xfffffffe.
        return if (mask0 == 0xfffffffe.toInt()) {
            // 所有参数都有，直接构建对象。 因为它们的位掩码是0xfffffffe.toInt().
            DocTranslateRequestBean.Data(requestId)
        } else {
            // 并非所有参数都有，用于默认初始化的Call构造函数，并为缺少的值使用默认构造函数标记。
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<DocTranslateRequestBean.Data> = this.constructorRef ?:
            DocTranslateRequestBean.Data::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
                    this.constructorRef = it
                }
            // Here mask0 is still -1, which means requestId was missing, as with an empty object
            // {}.
            localConstructor.newInstance(
                requestId,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DocTranslateRequestBean.Data?) {
        // A null value is rejected rather than written as JSON null; callers that need null output
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("requestId")
        nullableStringAdapter.toJson(writer, value.requestId)
        writer.endObject()
    }

    /**
     * Filled on the first fromJson call that lacks requestId, and reused after that.
     */
    @Volatile
    private var constructorRef: Constructor<DocTranslateRequestBean.Data>? = null
}
