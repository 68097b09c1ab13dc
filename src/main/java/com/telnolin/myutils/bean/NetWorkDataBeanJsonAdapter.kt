/*
 * A Moshi adapter for the single-object response envelope that reads and writes the code, data and
 * msg keys. The data adapter is resolved once from the single supplied type argument, so the same
 * instance serves every call.
 */
package com.telnolin.myutils.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class NetWorkDataBeanJsonAdapter<T>(moshi: Moshi, types: Array<out Type>) : JsonAdapter<NetWorkDataBean<T>>()
        {
init {
  // Exactly one type argument is needed, since types[0] supplies the concrete T for data.
  require(types.size == 1) {
    "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
  }
}
public override fun toString(): String = buildString(37) {
append("GeneratedJsonAdapter(").append("NetWorkDataBean").append(')') }
public override fun fromJson(reader: JsonReader): NetWorkDataBean<T> {
  var code: Int? = null
  var data: T? = null
  var msg: String? = null
  var dataSet = false
  var msgSet = false
  reader.beginObject()
  while (reader.hasNext()) {
    // selectName returns the key's index in options, or -1 for any other key.
    when (reader.selectName(options)) {
      0 -> {
          // A JSON null for code is rejected, while an absent code key leaves the default of 0.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
      }
      1 -> {
          data = nullableTNullableAnyAdapter.fromJson(reader)
          dataSet = true
      }
      2 -> {
          msg = nullableStringAdapter.fromJson(reader)
          msgSet = true
      }
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
      }
    }
  }
  reader.endObject()
  // Fields are assigned only for keys that appeared, so an absent data or msg keeps the bean's
  // null default.
  return NetWorkDataBean<T>().apply {
      this.code = code ?: this.code
      if (dataSet) {
        this.data = data
      }
      if (msgSet) {
        this.msg = msg
      }
    }
}
public override fun toJson(writer: JsonWriter, value_: NetWorkDataBean<T>?) {
  if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  // All three keys are always written, with a null data or msg emitted as JSON null.
  writer.beginObject()
  writer.name("code")
  intAdapter.toJson(writer, value_.code)
  writer.name("data")
  nullableTNullableAnyAdapter.toJson(writer, value_.data)
  writer.name("msg")
  nullableStringAdapter.toJson(writer, value_.msg)
  writer.endObject()
}
private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "msg")
private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
  private val nullableTNullableAnyAdapter: JsonAdapter<T> =
          moshi.adapter(types[0], emptySet(), "data")
  private val nullableStringAdapter: JsonAdapter<String?> =
          moshi.adapter(String::class.java, emptySet(), "msg")
}
