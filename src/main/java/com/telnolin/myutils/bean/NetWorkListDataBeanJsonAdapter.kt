/*
 * A Moshi adapter for the list response envelope that maps the code, data and msg keys to and from
 * a NetWorkListDataBean. Its data adapter is built once for a List of the supplied element type,
 * so each array element is read with whatever adapter Moshi resolves for that type.
 */
package com.telnolin.myutils.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class NetWorkListDataBeanJsonAdapter<T>(moshi: Moshi, types: Array<out
            Type>) :
        JsonAdapter<NetWorkListDataBean<T>>() {
init {
  // One type argument is required because types[0] becomes the list element type.
  require(types.size == 1) {
    "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
  }
}
public override fun toString(): String = buildString(41) {
append("GeneratedJsonAdapter(").append("NetWorkListDataBean").append(')') }
public override fun fromJson(reader: JsonReader): NetWorkListDataBean<T> {
  var code: Int? = null
  var data: List<T?>? = null
  var msg: String? = null
  var dataSet = false
  var msgSet = false
  reader.beginObject()
  while (reader.hasNext()) {
    when (reader.selectName(options)) {
      0 -> {
          // A JSON null code fails here; a missing code key instead leaves the default of 0.
          code = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("code", "code", reader)
      }
      1 -> {
          data = nullableListOfTNullableAnyAdapter.fromJson(reader)
          dataSet = true
      }
      2 -> {
          msg = nullableStringAdapter.fromJson(reader)
          msgSet = true
      }
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and the value of an unknown key are skipped, so the reader stays aligned
          // on the next key.
          reader.skipValue()
      }
    }
  }
  reader.endObject()
  // Only keys seen in the input overwrite the defaults, so an absent data or msg stays null.
  return NetWorkListDataBean<T>().apply {
      this.code = code ?: this.code
      if (dataSet) {
        this.data = data
      }
      if (msgSet) {
        this.msg = msg
      }
    }
}
public override fun toJson(writer: JsonWriter, value_: NetWorkListDataBean<T>?) {
  if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  // Writing always emits all three keys, even when data or msg is null.
  writer.beginObject()
  writer.name("code")
  intAdapter.toJson(writer, value_.code)
  writer.name("data")
  nullableListOfTNullableAnyAdapter.toJson(writer, value_.data)
  writer.name("msg")
  nullableStringAdapter.toJson(writer, value_.msg)
  writer.endObject()
}
private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "msg")
private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
  private val nullableListOfTNullableAnyAdapter: JsonAdapter<List<T?>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data")
  private val nullableStringAdapter: JsonAdapter<String?> =
          moshi.adapter(String::class.java, emptySet(), "msg")
}
