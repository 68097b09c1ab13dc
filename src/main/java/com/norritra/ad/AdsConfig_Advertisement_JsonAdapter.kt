/*
 * Reads and writes AdsConfig.Advertisement_, a flat JSON object of eight optional string entries
 * that all share one nullable String adapter. fromJson records each recognised key's value
 * together with an isSet flag, discards unknown keys along with their values, and copies only the
 * flagged values onto a newly constructed Advertisement_ once the object ends. toJson emits all
 * eight keys in the options order.
 */
package com.norritra.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdsConfig_Advertisement_JsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdsConfig.Advertisement_>() {
  /**
   * Positions in this list are the numbers matched in fromJson, from 0 for kTopOnAppKey up to 7
   * for kTopOnSeniorSmallSizeKey. Adding a key means appending it here and adding its case, its
   * local and its flag.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kTopOnAppKey", "kTopOnBannerKey",
      "kTopOnChaPingKey", "kTopOnJiLiKey", "kTopOnKaiPing", "kTopOnOutOfAppKaiPing",
      "kTopOnSeniorKey", "kTopOnSeniorSmallSizeKey")

  /**
   * Shared by all eight keys; a JSON null comes back as null instead of failing, which is why
   * every local below is typed String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "kTopOnAppKey")

  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("AdsConfig.Advertisement_").append(')')
  }

  override fun fromJson(reader: JsonReader): AdsConfig.Advertisement_ {
    // Each key gets a value and flag pair so that an absent key can be told apart from one that is
    // given as null.
    var kTopOnAppKey: String? = null
    var kTopOnAppKey_isSet = false
    var kTopOnBannerKey: String? = null
    var kTopOnBannerKey_isSet = false
    var kTopOnChaPingKey: String? = null
    var kTopOnChaPingKey_isSet = false
    var kTopOnJiLiKey: String? = null
    var kTopOnJiLiKey_isSet = false
    var kTopOnKaiPing: String? = null
    var kTopOnKaiPing_isSet = false
    var kTopOnOutOfAppKaiPing: String? = null
    var kTopOnOutOfAppKaiPing_isSet = false
    var kTopOnSeniorKey: String? = null
    var kTopOnSeniorKey_isSet = false
    var kTopOnSeniorSmallSizeKey: String? = null
    var kTopOnSeniorSmallSizeKey_isSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // Names are matched against the prepared options. Any name outside the list returns -1 and
      // falls to the skip branch, so extra keys never fail the parse.
      when (reader.selectName(options)) {
        0 -> {
          kTopOnAppKey = nullableStringAdapter.fromJson(reader)
          kTopOnAppKey_isSet = true
        }
        1 -> {
          kTopOnBannerKey = nullableStringAdapter.fromJson(reader)
          kTopOnBannerKey_isSet = true
        }
        2 -> {
          kTopOnChaPingKey = nullableStringAdapter.fromJson(reader)
          kTopOnChaPingKey_isSet = true
        }
        3 -> {
          kTopOnJiLiKey = nullableStringAdapter.fromJson(reader)
          kTopOnJiLiKey_isSet = true
        }
        4 -> {
          kTopOnKaiPing = nullableStringAdapter.fromJson(reader)
          kTopOnKaiPing_isSet = true
        }
        5 -> {
          kTopOnOutOfAppKaiPing = nullableStringAdapter.fromJson(reader)
          kTopOnOutOfAppKaiPing_isSet = true
        }
        6 -> {
          kTopOnSeniorKey = nullableStringAdapter.fromJson(reader)
          kTopOnSeniorKey_isSet = true
        }
        7 -> {
          kTopOnSeniorSmallSizeKey = nullableStringAdapter.fromJson(reader)
          kTopOnSeniorSmallSizeKey_isSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = AdsConfig.Advertisement_()
    // Only keys that were seen in the input touch the result. For example, input
    // {"kTopOnAppKey":"x"} sets kTopOnAppKey to "x" and leaves the other seven properties at their
    // constructed values.
    if (kTopOnAppKey_isSet) {
      result.kTopOnAppKey = kTopOnAppKey
    }
    if (kTopOnBannerKey_isSet) {
      result.kTopOnBannerKey = kTopOnBannerKey
    }
    if (kTopOnChaPingKey_isSet) {
      result.kTopOnChaPingKey = kTopOnChaPingKey
    }
    if (kTopOnJiLiKey_isSet) {
      result.kTopOnJiLiKey = kTopOnJiLiKey
    }
    if (kTopOnKaiPing_isSet) {
      result.kTopOnKaiPing = kTopOnKaiPing
    }
    if (kTopOnOutOfAppKaiPing_isSet) {
      result.kTopOnOutOfAppKaiPing = kTopOnOutOfAppKaiPing
    }
    if (kTopOnSeniorKey_isSet) {
      result.kTopOnSeniorKey = kTopOnSeniorKey
    }
    if (kTopOnSeniorSmallSizeKey_isSet) {
      result.kTopOnSeniorSmallSizeKey = kTopOnSeniorSmallSizeKey
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AdsConfig.Advertisement_?) {
    // Writing a null Advertisement_ directly is rejected; only a nullSafe() wrapper can emit a
    // JSON null for it.
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kTopOnAppKey")
    nullableStringAdapter.toJson(writer, value_.kTopOnAppKey)
    writer.name("kTopOnBannerKey")
    nullableStringAdapter.toJson(writer, value_.kTopOnBannerKey)
    writer.name("kTopOnChaPingKey")
    nullableStringAdapter.toJson(writer, value_.kTopOnChaPingKey)
    writer.name("kTopOnJiLiKey")
    nullableStringAdapter.toJson(writer, value_.kTopOnJiLiKey)
    writer.name("kTopOnKaiPing")
    nullableStringAdapter.toJson(writer, value_.kTopOnKaiPing)
    writer.name("kTopOnOutOfAppKaiPing")
    nullableStringAdapter.toJson(writer, value_.kTopOnOutOfAppKaiPing)
    writer.name("kTopOnSeniorKey")
    nullableStringAdapter.toJson(writer, value_.kTopOnSeniorKey)
    writer.name("kTopOnSeniorSmallSizeKey")
    nullableStringAdapter.toJson(writer, value_.kTopOnSeniorSmallSizeKey)
    writer.endObject()
  }
}
