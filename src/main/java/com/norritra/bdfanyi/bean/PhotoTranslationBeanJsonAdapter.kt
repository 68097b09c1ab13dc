/*
 * Reads and writes a PhotoTranslationBean as a JSON object with the keys error_code, error_msg,
 * data, fileDstPath and fileSrcPath. fromJson walks the object once and keeps each known key in a
 * local. A bit mask records which of the three constructor fields appeared. The bean is then built
 * either through the plain constructor or, when any of those keys is absent, through Kotlin's
 * default-arguments constructor, which is found by reflection and cached in constructorRef. The
 * two path fields are assigned afterwards as properties. toJson writes all five keys in the same
 * order, and the nested data goes to whatever adapter moshi supplies for
 * PhotoTranslationBean.Data.
 */
package com.norritra.bdfanyi.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhotoTranslationBeanJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoTranslationBean>() {
  /**
   * The order of these names fixes the index that selectName returns, so the when branches in
   * fromJson must keep matching it, from 0 for error_code to 4 for fileSrcPath.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error_code",
      "error_msg",
      "data",
      "fileDstPath",
      "fileSrcPath")

  /**
   * One string adapter serves all four string keys, not just error_code.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "error_code")

  private val nullableDataAdapter: JsonAdapter<PhotoTranslationBean.Data?> =
      moshi.adapter(PhotoTranslationBean.Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<PhotoTranslationBean>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PhotoTranslationBean)"

  override fun fromJson(reader: JsonReader): PhotoTranslationBean {
    var localError_code: String? = null
    var localError_msg: String? = null
    var localData: PhotoTranslationBean.Data? = null
    var localFileDstPath: String? = null
    var localFileDstPathSet = false
    var localFileSrcPath: String? = null
    var localFileSrcPathSet = false
    // Starts with every bit set. Bits 0 to 2 are cleared when error_code, error_msg and data are
    // read, and any bit still set tells the default-arguments constructor to use that parameter's
    // default.
    var mask = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          localError_code = nullableStringAdapter.fromJson(reader)
          // A JSON null still clears the bit, so an explicit null passes null to the constructor,
          // while an absent key leaves the default in place.
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          localError_msg = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          localData = nullableDataAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          localFileDstPath = nullableStringAdapter.fromJson(reader)
          // The path keys are not constructor parameters, so their presence is tracked with a flag
          // instead of a mask bit.
          localFileDstPathSet = true
        }
        4 -> {
          localFileSrcPath = nullableStringAdapter.fromJson(reader)
          localFileSrcPathSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 has exactly the low three bits cleared, meaning all three constructor keys were
    // present. Example: if only data is present, the mask is -1 and ~4 = 0xFFFFFFFB, so bits 0 and
    // 1 are still set, the else branch runs, and error_code and error_msg get their defaults.
    val localResult = if (mask == 0xFFFFFFF8.toInt()) {
      // All parameters of the primary constructor are non-optional
      PhotoTranslationBean(localError_code, localError_msg, localData)

    } else {
      // There are non-synthetic optional parameters to the constructor
      @Suppress("UNCHECKED_CAST", "LocalVariableName")
      val localConstructorRef = this.constructorRef ?:
          PhotoTranslationBean::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              PhotoTranslationBean.Data::class.java,
              Int::class.javaPrimitiveType,// don't omit this!
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).apply {
            this@PhotoTranslationBeanJsonAdapter.constructorRef = this
          }
      // The trailing null fills the marker parameter, which only sets this constructor's signature
      // apart.
      localConstructorRef.newInstance(localError_code,
          localError_msg,
          localData,
          mask, null)
    }
    // These are assigned only when the key appeared, so an absent key keeps the value the
    // constructor gave, while an explicit null overwrites it with null.
    if (localFileDstPathSet) { localResult.fileDstPath = localFileDstPath }
    if (localFileSrcPathSet) { localResult.fileSrcPath = localFileSrcPath }

    return localResult
  }

  override fun toJson(writer: JsonWriter, value_: PhotoTranslationBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call, in the same order as options, whichever keys were present
    // when the bean was read.
    writer.beginObject()
    writer.name("error_code")
    nullableStringAdapter.toJson(writer, value_.error_code)
    writer.name("error_msg")
    nullableStringAdapter.toJson(writer, value_.error_msg)
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.name("fileDstPath")
    nullableStringAdapter.toJson(writer, value_.fileDstPath)
    writer.name("fileSrcPath")
    nullableStringAdapter.toJson(writer, value_.fileSrcPath)
    writer.endObject()
  }
}
