/*
 * Converts PhotoTranslationBean.Data.Content to and from a JSON object with the keys src, dst,
 * rect, lineCount, pasteImg and points. fromJson reads strings through one shared string adapter,
 * lineCount through a boxed Int adapter, and points through a list adapter whose elements go to
 * whatever adapter moshi supplies for Point. Each key it sees clears a bit of mask0, and unknown
 * keys are skipped. When all six keys appeared, the primary constructor is called; otherwise the
 * default-arguments constructor is found by reflection once, cached in constructorRef and given
 * the mask. toJson writes all six keys back in the same order.
 */
package com.norritra.bdfanyi.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhotoTranslationBean_Data_ContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhotoTranslationBean.Data.Content>() {
  /**
   * selectName returns the index in this list, which the when branches and the mask bits both
   * follow.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("src",
      "dst",
      "rect",
      "lineCount",
      "pasteImg",
      "points")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "src")

  /**
   * Asks for the boxed Integer type because lineCount is nullable, and a primitive int has no null
   * to carry.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "lineCount")

  /**
   * The type is built with Types.newParameterizedType because List<Point> has no class literal.
   */
  private val nullableListOfNullablePointAdapter:
      JsonAdapter<List<PhotoTranslationBean.Data.Content.Point?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          PhotoTranslationBean.Data.Content.Point::class.java), emptySet(), "points")

  @Volatile
  private var constructorRef: Constructor<PhotoTranslationBean.Data.Content>? =
      null

  override fun toString(): String = "GeneratedJsonAdapter(PhotoTranslationBean.Data.Content)"

  override fun fromJson(reader: JsonReader): PhotoTranslationBean.Data.Content {
    reader.beginObject()
    // The bits are src 0x1, dst 0x2, rect 0x4, lineCount 0x8, pasteImg 0x10 and points 0x20, and
    // all start set.
    var mask0 = -1
    var localSrc: String? = null
    var localDst: String? = null
    var localRect: String? = null
    var localLineCount: Int? = null
    var localPasteImg: String? = null
    var localPoints: List<PhotoTranslationBean.Data.Content.Point?>? = null
    // A repeated key overwrites the earlier local, and its bit stays cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          localSrc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          localDst = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          localRect = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          // lineCount clears its bit like the others, so a JSON null here passes null, not the
          // default.
          localLineCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          localPasteImg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          localPoints = nullableListOfNullablePointAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFC0 means all six low bits were cleared. Example: only src and dst give mask0 =
    // 0xFFFFFFFC, leaving the bits for rect, lineCount, pasteImg and points set, so the
    // constructor below supplies their defaults.
    if (mask0 == 0xFFFFFFC0.toInt()) {
      // All parameters of the primary constructor are non-optional
      return PhotoTranslationBean.Data.Content(localSrc,
          localDst,
          localRect,
          localLineCount,
          localPasteImg,
          localPoints)
    }

    // Int::class.javaObjectType matches the boxed Integer parameter for lineCount. The primitive
    // int after List is the mask, and the parameter types must follow constructor order or the
    // lookup fails.
    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    val localConstructorRef = this.constructorRef ?:
        PhotoTranslationBean.Data.Content::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,// don't omit this!
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).apply {
          this@PhotoTranslationBean_Data_ContentJsonAdapter.constructorRef = this
        }
    // The final null fills the marker parameter, and mask0 tells the constructor which arguments
    // to replace with defaults.
    return localConstructorRef.newInstance(localSrc,
        localDst,
        localRect,
        localLineCount,
        localPasteImg,
        localPoints,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PhotoTranslationBean.Data.Content?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes every key on each call in the options order, including those whose value is null.
    writer.beginObject()
    writer.name("src")
    nullableStringAdapter.toJson(writer, value_.src)
    writer.name("dst")
    nullableStringAdapter.toJson(writer, value_.dst)
    writer.name("rect")
    nullableStringAdapter.toJson(writer, value_.rect)
    writer.name("lineCount")
    nullableIntAdapter.toJson(writer, value_.lineCount)
    writer.name("pasteImg")
    nullableStringAdapter.toJson(writer, value_.pasteImg)
    writer.name("points")
    nullableListOfNullablePointAdapter.toJson(writer, value_.points)
    writer.endObject()
  }
}
