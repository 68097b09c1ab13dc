/*
 * Converts AdsConfig.StatusBean to and from a JSON object holding two strings, two integers and
 * one boolean, using a non-null adapter for each. Unlike the sibling adapters, a key that is
 * present with a null value is an error. A missing key leaves the property at whatever value the
 * new StatusBean already holds. Unknown keys are skipped, and writing emits all five keys.
 */
package com.norritra.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdsConfig_StatusBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdsConfig.StatusBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ad_origin", "ad_percent",
      "change_times", "status", "times")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ad_origin")

  /**
   * Looked up by the primitive int type and shared by change_times and times.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "change_times")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "status")

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("AdsConfig.StatusBean").append(')')
  }

  override fun fromJson(reader: JsonReader): AdsConfig.StatusBean {
    var ad_origin: String? = null
    var ad_percent: String? = null
    var change_times: Int? = null
    var status: Boolean? = null
    var times: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          ad_origin = stringAdapter.fromJson(reader)
          // Util.unexpectedNull builds a JsonDataException that names the field and the reader's
          // path, so {"ad_origin":null} fails the whole parse instead of being stored.
          if (ad_origin == null) {
            throw Util.unexpectedNull("ad_origin", "ad_origin", reader)
          }
        }
        1 -> {
          ad_percent = stringAdapter.fromJson(reader)
          if (ad_percent == null) {
            throw Util.unexpectedNull("ad_percent", "ad_percent", reader)
          }
        }
        2 -> {
          change_times = intAdapter.fromJson(reader)
          if (change_times == null) {
            throw Util.unexpectedNull("change_times", "change_times", reader)
          }
        }
        3 -> {
          status = booleanAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
        }
        4 -> {
          times = intAdapter.fromJson(reader)
          if (times == null) {
            throw Util.unexpectedNull("times", "times", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis fallback turns an absent key, whose local is still null, into keeping the default.
    // With input {"times":3}, only times becomes 3, and the other four fields keep what the
    // constructor set.
    val result = AdsConfig.StatusBean()
    result.ad_origin = ad_origin ?: result.ad_origin
    result.ad_percent = ad_percent ?: result.ad_percent
    result.change_times = change_times ?: result.change_times
    result.status = status ?: result.status
    result.times = times ?: result.times
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AdsConfig.StatusBean?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the options order, so output read back through fromJson hits every case
    // and sets all five fields.
    writer.beginObject()
    writer.name("ad_origin")
    stringAdapter.toJson(writer, value_.ad_origin)
    writer.name("ad_percent")
    stringAdapter.toJson(writer, value_.ad_percent)
    writer.name("change_times")
    intAdapter.toJson(writer, value_.change_times)
    writer.name("status")
    booleanAdapter.toJson(writer, value_.status)
    writer.name("times")
    intAdapter.toJson(writer, value_.times)
    writer.endObject()
  }
}
