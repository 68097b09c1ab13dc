/*
 * Converts DocTranslateResultBean.Data to and from a JSON object with ten named fields, using the
 * Moshi streaming reader and writer. fromJson matches each name against the options table and
 * decodes its value with one of two shared nullable adapters. It also clears one bit of a mask for
 * each field it sees. When every field was present it calls the constructor directly; otherwise it
 * looks up the defaults constructor once, caches it, and passes the mask so missing fields take
 * their default values. toJson writes all ten fields in a fixed order.
 */
package com.norritra.bdfanyi.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocTranslateResultBean_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocTranslateResultBean.Data>() {
  /**
   * The position of each name is the index selectName returns, and index i pairs with bit 1 shl i
   * in mask0, so reordering names means changing the bit constants too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requestId", "status", "reason",
      "fileSrcUrl", "outPutDocType", "from", "to", "charCount", "name", "amount")

  /**
   * Shared by the four Int fields: requestId, status, charCount and amount.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "requestId")

  /**
   * Shared by the six String fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  /**
   * Volatile so a constructor cached by one thread is seen by others; two threads racing only
   * repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DocTranslateResultBean.Data>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DocTranslateResultBean.Data").append(')') }

  override fun fromJson(reader: JsonReader): DocTranslateResultBean.Data {
    // All bits start set and each field read clears its own bit; if only requestId and status
    // arrive, mask0 becomes -1 and not 1 and not 2, which is -4.
    var mask0 = -1
    var requestId: Int? = null
    var status: Int? = null
    var reason: String? = null
    var fileSrcUrl: String? = null
    var outPutDocType: String? = null
    var from: String? = null
    var to: String? = null
    var charCount: Int? = null
    var name: String? = null
    var amount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the reader would treat that value as
          // the next name.
          reader.skipValue()
        }
        0 -> {
          requestId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          reason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          fileSrcUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          outPutDocType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          from = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          to = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          charCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          amount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
      }
    }
    reader.endObject()
    // -1024 has only the low ten bits clear, which means every name was seen, even with a null
    // value; a repeated name just overwrites the earlier value.
    if (mask0 == -1024) {
      return DocTranslateResultBean.Data(
          requestId,
          status,
          reason,
          fileSrcUrl,
          outPutDocType,
          from,
          to,
          charCount,
          name,
          amount
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // Besides the ten field values, this constructor takes a primitive int mask and a marker
        // argument; each set bit tells it to use the default for that parameter.
        localConstructor = DocTranslateResultBean.Data::class.java.getDeclaredConstructor(
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaObjectType,
            String::class.java,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // With the -4 example, bits 2 to 9 stay set, so those eight fields get defaults while
      // requestId and status keep the values read.
      return localConstructor.newInstance(
          requestId,
          status,
          reason,
          fileSrcUrl,
          outPutDocType,
          from,
          to,
          charCount,
          name,
          amount,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: DocTranslateResultBean.Data?) {
    // A null value is rejected here, so callers must wrap the adapter with nullSafe to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requestId")
    nullableIntAdapter.toJson(writer, value_.requestId)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("fileSrcUrl")
    nullableStringAdapter.toJson(writer, value_.fileSrcUrl)
    writer.name("outPutDocType")
    nullableStringAdapter.toJson(writer, value_.outPutDocType)
    writer.name("from")
    nullableStringAdapter.toJson(writer, value_.from)
    writer.name("to")
    nullableStringAdapter.toJson(writer, value_.to)
    writer.name("charCount")
    nullableIntAdapter.toJson(writer, value_.charCount)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("amount")
    nullableIntAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
