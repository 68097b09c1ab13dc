/*
 * Moshi adapter that reads a JSON object with five screen keys into an AdsConfig.TypeBean and
 * writes one back. fromJson matches each name against the options table and hands every matched
 * value to one shared StatusBean adapter. It also records which keys appeared, and only those
 * fields are assigned on a freshly built TypeBean, so absent keys keep the bean's defaults. toJson
 * writes the five names in a fixed order and passes each value, null or not, to the same adapter.
 */
package com.norritra.ad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdsConfig_TypeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<AdsConfig.TypeBean>() {
    /**
     * selectName returns the position of a matched name in this list, so the when branches below
     * depend on this exact order; for example "insert_screen" yields 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("banner_screen", "incentive_video_screen",
            "insert_screen", "native_screen", "spread_screen")

    /**
     * One adapter serves all five fields because they share the StatusBean type.
     */
    private val nullableStatusBeanAdapter: JsonAdapter<AdsConfig.StatusBean?> =
            moshi.adapter(AdsConfig.StatusBean::class.java, emptySet(), "banner_screen")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AdsConfig.TypeBean").append(')')
    }

    override fun fromJson(reader: JsonReader): AdsConfig.TypeBean {
        var banner_screen: AdsConfig.StatusBean? = null
        var incentive_video_screen: AdsConfig.StatusBean? = null
        var insert_screen: AdsConfig.StatusBean? = null
        var native_screen: AdsConfig.StatusBean? = null
        var spread_screen: AdsConfig.StatusBean? = null
        // These flags separate a key that was absent from one sent as an explicit null: null with
        // the flag set clears the field, while a missing key leaves the default.
        var banner_screenSet = false
        var incentive_video_screenSet = false
        var insert_screenSet = false
        var native_screenSet = false
        var spread_screenSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name moves the reader past the whole
                    // unknown entry, nested objects included, so the loop stays aligned on the
                    // next name.
                    reader.skipValue()
                }
                0 -> {
                    banner_screen = this.nullableStatusBeanAdapter.fromJson(reader)
                    banner_screenSet = true
                }
                1 -> {
                    incentive_video_screen = this.nullableStatusBeanAdapter.fromJson(reader)
                    incentive_video_screenSet = true
                }
                2 -> {
                    insert_screen = this.nullableStatusBeanAdapter.fromJson(reader)
                    insert_screenSet = true
                }
                3 -> {
                    native_screen = this.nullableStatusBeanAdapter.fromJson(reader)
                    native_screenSet = true
                }
                4 -> {
                    spread_screen = this.nullableStatusBeanAdapter.fromJson(reader)
                    spread_screenSet = true
                }
            }
        }
        reader.endObject()
        // Requires TypeBean to have a no-argument constructor and settable properties.
        return AdsConfig.TypeBean().apply { 
            if (banner_screenSet) {
                this.banner_screen = banner_screen
            }
            if (incentive_video_screenSet) {
                this.incentive_video_screen = incentive_video_screen
            }
            if (insert_screenSet) {
                this.insert_screen = insert_screen
            }
            if (native_screenSet) {
                this.native_screen = native_screen
            }
            if (spread_screenSet) {
                this.spread_screen = spread_screen
            }
         }
    }

    override fun toJson(writer: JsonWriter, value_: AdsConfig.TypeBean?) {
        if (value_ == null) {
            // Null beans are rejected here; callers that must write null need the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner_screen")
        this.nullableStatusBeanAdapter.toJson(writer, value_.banner_screen)
        writer.name("incentive_video_screen")
        this.nullableStatusBeanAdapter.toJson(writer, value_.incentive_video_screen)
        writer.name("insert_screen")
        this.nullableStatusBeanAdapter.toJson(writer, value_.insert_screen)
        writer.name("native_screen")
        this.nullableStatusBeanAdapter.toJson(writer, value_.native_screen)
        writer.name("spread_screen")
        this.nullableStatusBeanAdapter.toJson(writer, value_.spread_screen)
        writer.endObject()
    }
}
