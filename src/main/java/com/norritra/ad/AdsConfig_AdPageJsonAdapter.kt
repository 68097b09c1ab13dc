/*
 * Maps the JSON object behind AdsConfig.AdPage: an "Advertisement" entry read by the
 * Advertisement_ adapter, plus seven page entries, about_page through translation_page, all read
 * by one shared TypeBean adapter. fromJson buffers each recognised value in a local with an isSet
 * flag and skips anything else. Only after endObject does it copy the flagged values into a new
 * AdPage. toJson writes the eight keys back in the order of the options list.
 */
package com.norritra.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdsConfig_AdPageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdsConfig.AdPage>() {
  /**
   * selectName returns the index of the matching name in this list, so this order must line up
   * with cases 0 to 7 in fromJson; reordering without updating the cases would send values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Advertisement", "about_page",
      "exit_page", "feedback_page", "home_page", "mine_page", "start_page", "translation_page")

  private val nullableAdvertisement_Adapter: JsonAdapter<AdsConfig.Advertisement_> =
      moshi.adapter(AdsConfig.Advertisement_::class.java, emptySet(), "Advertisement")

  /**
   * One instance is reused for all seven page keys, so "about_page" here only labels the lookup
   * and does not tie the adapter to that key.
   */
  private val nullableTypeBeanAdapter: JsonAdapter<AdsConfig.TypeBean> =
      moshi.adapter(AdsConfig.TypeBean::class.java, emptySet(), "about_page")

  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("AdsConfig.AdPage").append(')')
  }

  override fun fromJson(reader: JsonReader): AdsConfig.AdPage {
    var Advertisement: AdsConfig.Advertisement_? = null
    var Advertisement_isSet = false
    var about_page: AdsConfig.TypeBean? = null
    var about_page_isSet = false
    var exit_page: AdsConfig.TypeBean? = null
    var exit_page_isSet = false
    var feedback_page: AdsConfig.TypeBean? = null
    var feedback_page_isSet = false
    var home_page: AdsConfig.TypeBean? = null
    var home_page_isSet = false
    var mine_page: AdsConfig.TypeBean? = null
    var mine_page_isSet = false
    var start_page: AdsConfig.TypeBean? = null
    var start_page_isSet = false
    var translation_page: AdsConfig.TypeBean? = null
    var translation_page_isSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value wins because each case simply
      // reassigns its local.
      when (reader.selectName(options)) {
        0 -> {
          Advertisement = nullableAdvertisement_Adapter.fromJson(reader)
          Advertisement_isSet = true
        }
        1 -> {
          about_page = nullableTypeBeanAdapter.fromJson(reader)
          about_page_isSet = true
        }
        2 -> {
          exit_page = nullableTypeBeanAdapter.fromJson(reader)
          exit_page_isSet = true
        }
        3 -> {
          feedback_page = nullableTypeBeanAdapter.fromJson(reader)
          feedback_page_isSet = true
        }
        4 -> {
          home_page = nullableTypeBeanAdapter.fromJson(reader)
          home_page_isSet = true
        }
        5 -> {
          mine_page = nullableTypeBeanAdapter.fromJson(reader)
          mine_page_isSet = true
        }
        6 -> {
          start_page = nullableTypeBeanAdapter.fromJson(reader)
          start_page_isSet = true
        }
        7 -> {
          translation_page = nullableTypeBeanAdapter.fromJson(reader)
          translation_page_isSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects and arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are assigned only when their flag is set. A missing key keeps whatever the new AdPage
    // holds by default, while an explicit null still replaces it; for example, {"home_page":null}
    // sets home_page to null and leaves the other seven as constructed.
    val result = AdsConfig.AdPage()
    if (Advertisement_isSet) {
      result.Advertisement = Advertisement
    }
    if (about_page_isSet) {
      result.about_page = about_page
    }
    if (exit_page_isSet) {
      result.exit_page = exit_page
    }
    if (feedback_page_isSet) {
      result.feedback_page = feedback_page
    }
    if (home_page_isSet) {
      result.home_page = home_page
    }
    if (mine_page_isSet) {
      result.mine_page = mine_page
    }
    if (start_page_isSet) {
      result.start_page = start_page
    }
    if (translation_page_isSet) {
      result.translation_page = translation_page
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AdsConfig.AdPage?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the options order, and a null property is passed to its adapter as null
    // rather than skipped here.
    writer.beginObject()
    writer.name("Advertisement")
    nullableAdvertisement_Adapter.toJson(writer, value_.Advertisement)
    writer.name("about_page")
    nullableTypeBeanAdapter.toJson(writer, value_.about_page)
    writer.name("exit_page")
    nullableTypeBeanAdapter.toJson(writer, value_.exit_page)
    writer.name("feedback_page")
    nullableTypeBeanAdapter.toJson(writer, value_.feedback_page)
    writer.name("home_page")
    nullableTypeBeanAdapter.toJson(writer, value_.home_page)
    writer.name("mine_page")
    nullableTypeBeanAdapter.toJson(writer, value_.mine_page)
    writer.name("start_page")
    nullableTypeBeanAdapter.toJson(writer, value_.start_page)
    writer.name("translation_page")
    nullableTypeBeanAdapter.toJson(writer, value_.translation_page)
    writer.endObject()
  }
}
