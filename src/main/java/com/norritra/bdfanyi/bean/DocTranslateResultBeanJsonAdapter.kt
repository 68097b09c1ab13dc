/*
 * Turns DocTranslateResultBean to and from JSON field by field, using adapters for each value type
 * that are fetched from Moshi once, when the adapter is built. fromJson gathers each known key
 * into a local, builds the bean from code, msg and data, and then sets the three body properties
 * only when their keys were read. toJson always writes all six keys, so the client-only fields
 * survive a round trip.
 */
package com.norritra.bdfanyi.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocTranslateResultBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocTranslateResultBean>() {
  /**
   * selectName returns the index in this list, so the order must match the branches 0 to 5 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "msg", "data",
      "fanyiTime", "isSelector", "oriFilePath")

  /**
   * javaObjectType asks for the boxed Integer, so a JSON null reads as null and not as an error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  private val nullableDataAdapter: JsonAdapter<DocTranslateResultBean.Data?> =
      moshi.adapter(DocTranslateResultBean.Data::class.java, emptySet(), "data")

  /**
   * Long and Boolean are non-null here, so a JSON null for fanyiTime or isSelector makes fromJson
   * throw.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "fanyiTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSelector")

  override fun toString(): String = "GeneratedJsonAdapter(DocTranslateResultBean)"

  override fun fromJson(reader: JsonReader): DocTranslateResultBean {
    var code: Int? = null
    var msg: String? = null
    var data: DocTranslateResultBean.Data? = null
    var fanyiTime: Long? = null
    var isSelector: Boolean? = null
    var oriFilePath: String? = null
    // A separate flag marks whether the key was read, apart from the value it held.
    var isOriFilePathSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableIntAdapter.fromJson(reader)
        1 -> msg = nullableStringAdapter.fromJson(reader)
        2 -> data = nullableDataAdapter.fromJson(reader)
        // unexpectedNull builds an exception naming the field and the reader's path.
        3 -> fanyiTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fanyiTime",
            "fanyiTime", reader)
        4 -> isSelector = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelector",
            "isSelector", reader)
        5 -> {
          oriFilePath = nullableStringAdapter.fromJson(reader)
          isOriFilePathSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = DocTranslateResultBean(
        code = code,
        msg = msg,
        data = data
    )

    // An absent key leaves the local null, so the bean keeps its default, for example 0L for
    // fanyiTime and false for isSelector.
    result.fanyiTime = fanyiTime ?: result.fanyiTime
    result.isSelector = isSelector ?: result.isSelector

    if (isOriFilePathSet) {
      result.oriFilePath = oriFilePath
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: DocTranslateResultBean?) {
    if (value == null) {
      // Callers that may hold a null bean must wrap this adapter with nullSafe() first.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value.code)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value.msg)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value.data)
    writer.name("fanyiTime")
    longAdapter.toJson(writer, value.fanyiTime)
    writer.name("isSelector")
    booleanAdapter.toJson(writer, value.isSelector)
    writer.name("oriFilePath")
    nullableStringAdapter.toJson(writer, value.oriFilePath)
    writer.endObject()
  }
}
