/*
 * Converts PhotoTranslationBean.Data to and from a JSON object with the keys from, to, content,
 * sumSrc, sumDst and pasteImg. fromJson reads each known key into a local, skips unknown ones, and
 * clears one bit of mask0 for each key it sees. All six keys are constructor parameters. When
 * every key appeared, the constructor is called directly; otherwise the default-arguments
 * constructor is looked up once, kept in constructorRef and called with the mask. Elements of
 * content are read and written through the adapter moshi returns for Content, and toJson emits all
 * six keys in the same order.
 */
package com.norritra.bdfanyi.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PhotoTranslationBean_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<PhotoTranslationBean.Data>() {
  /**
   * The index order here is what selectName reports, and bit k of mask0 belongs to index k.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from",
      "to",
      "content",
      "sumSrc",
      "sumDst",
      "pasteImg")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "from")

  /**
   * The type is built with Types.newParameterizedType because List<Content> cannot be written as a
   * class literal.
   */
  private val nullableListOfNullableContentAdapter:
      JsonAdapter<List<PhotoTranslationBean.Data.Content?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          PhotoTranslationBean.Data.Content::class.java), emptySet(), "content")

  @Volatile
  private var constructorRef: Constructor<PhotoTranslationBean.Data>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PhotoTranslationBean.Data)"

  override fun fromJson(reader: JsonReader): PhotoTranslationBean.Data {
    reader.beginObject()
    // Six bits are in play: from is 0x1, to is 0x2, content is 0x4, sumSrc is 0x8, sumDst is 0x10
    // and pasteImg is 0x20.
    var mask0 = -1
    var localFrom: String? = null
    var localTo: String? = null
    var localContent: List<PhotoTranslationBean.Data.Content?>? = null
    var localSumSrc: String? = null
    var localSumDst: String? = null
    var localPasteImg: String? = null
    // A duplicate key overwrites the earlier local, and its bit simply stays cleared.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          localFrom = nullableStringAdapter.fromJson(reader)
          // A JSON null still clears the bit, so null is passed to the constructor instead of the
          // parameter's default.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          localTo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          localContent = nullableListOfNullableContentAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          localSumSrc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          localSumDst = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          localPasteImg = nullableStringAdapter.fromJson(reader)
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
    // 0xFFFFFFC0 has the low six bits cleared, so every key appeared. Example: a body with only
    // from and to leaves mask0 = 0xFFFFFFFC, so content, sumSrc, sumDst and pasteImg fall through
    // to the constructor below and take their defaults.
    if (mask0 == 0xFFFFFFC0.toInt()) {
      // All parameters of the primary constructor are non-optional
      return PhotoTranslationBean.Data(localFrom, localTo, localContent, localSumSrc, localSumDst, localPasteImg
      )
    }

    // List::class.java is the parameter's erased type. The lookup must list the parameters in
    // constructor order, followed by the mask int and the marker, or getDeclaredConstructor throws
    // NoSuchMethodException.
    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    val localConstructorRef = this.constructorRef ?:
        PhotoTranslationBean.Data::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,// don't omit this!
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).apply {
          this@PhotoTranslationBean_DataJsonAdapter.constructorRef = this
        }
    // mask0 is passed unchanged so that its set bits select the defaults, and the final null fills
    // the marker slot.
    return localConstructorRef.newInstance(localFrom,
        localTo,
        localContent,
        localSumSrc,
        localSumDst,
        localPasteImg,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: PhotoTranslationBean.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written every time, in the options order.
    writer.beginObject()
    writer.name("from")
    nullableStringAdapter.toJson(writer, value_.from)
    writer.name("to")
    nullableStringAdapter.toJson(writer, value_.to)
    writer.name("content")
    nullableListOfNullableContentAdapter.toJson(writer, value_.content)
    writer.name("sumSrc")
    nullableStringAdapter.toJson(writer, value_.sumSrc)
    writer.name("sumDst")
    nullableStringAdapter.toJson(writer, value_.sumDst)
    writer.name("pasteImg")
    nullableStringAdapter.toJson(writer, value_.pasteImg)
    writer.endObject()
  }
}
