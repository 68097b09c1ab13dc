/*
 * Reads and writes a Point as a JSON object with the integer keys x and y. fromJson clears bit 0
 * of mask0 for x and bit 1 for y. With both keys present it calls the two-argument constructor;
 * otherwise the default-arguments constructor, found by reflection on first need and cached in
 * constructorRef, fills in the missing coordinate. toJson always writes both keys through one
 * shared nullable Int adapter.
 */
package com.norritra.bdfanyi.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhotoTranslationBean_Data_Content_PointJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhotoTranslationBean.Data.Content.Point>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("x", "y")

  /**
   * One boxed Int adapter serves both x and y, so a JSON null can be carried as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "x")

  @Volatile
  private var constructorRef: Constructor<PhotoTranslationBean.Data.Content.Point>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PhotoTranslationBean.Data.Content.Point)"

  override fun fromJson(reader: JsonReader): PhotoTranslationBean.Data.Content.Point {
    reader.beginObject()
    var localX: Int? = null
    var localY: Int? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          localX = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          localY = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC means both bits were cleared. Example: {"x":5} leaves mask0 = 0xFFFFFFFE with bit
    // 1 still set, so y takes its default while x is 5.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      // All parameters of the primary constructor are non-optional
      return PhotoTranslationBean.Data.Content.Point(localX, localY)
    }

    // The two boxed Integer types match the nullable x and y parameters, and the int that follows
    // carries the mask.
    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    val localConstructorRef = this.constructorRef ?:
        PhotoTranslationBean.Data.Content.Point::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,// don't omit this!
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).apply {
          this@PhotoTranslationBean_Data_Content_PointJsonAdapter.constructorRef = this
        }
    // null fills the marker slot that only distinguishes the default-arguments constructor.
    return localConstructorRef.newInstance(localX,
        localY,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PhotoTranslationBean.Data.Content.Point?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    nullableIntAdapter.toJson(writer, value_.x)
    writer.name("y")
    nullableIntAdapter.toJson(writer, value_.y)
    writer.endObject()
  }
}
