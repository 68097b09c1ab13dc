/*
 * Converts an AdsConfig to and from a JSON object whose only recognised key is "data", handing
 * that key's value to the AdPage adapter obtained from Moshi. Reading holds the value in a local
 * and copies it into a freshly built AdsConfig only after the object closes; writing emits that
 * same single key.
 */
package com.norritra.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdsConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdsConfig>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val nullableAdPageAdapter: JsonAdapter<AdsConfig.AdPage> =
      moshi.adapter(AdsConfig.AdPage::class.java, emptySet(), "data")

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("AdsConfig").append(')')
  }

  override fun fromJson(reader: JsonReader): AdsConfig {
    // data_isSet tells an absent key apart from an explicit JSON null: an absent key leaves the
    // new object's own data untouched, while a null overwrites it with null.
    var data: AdsConfig.AdPage? = null
    var data_isSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableAdPageAdapter.fromJson(reader)
          data_isSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = AdsConfig()
    if (data_isSet) {
      result.data = data
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AdsConfig?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableAdPageAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
