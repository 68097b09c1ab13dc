package com.norritra.bdfanyi.bean

import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.utils.base64ToFile
import java.io.File

data class PhotoTranslationBean(
  /**
   * Error code, "0" on success
   */
  var error_code: String? = null,

  /**
   * Error message
   */
  var error_msg: String? = null,
  var data: Data? = null
) {
  /**
   * A code of "-1" makes isOk false.
   */
  constructor(errorMsg: String) : this("-1", errorMsg, null) {

  }

  var fileSrcPath: String? = null;

  var fileDstPath: String? = null;

  /**
   * True when error_code is "0"
   */
  fun isOk(): Boolean {
    // A null error_code also counts as a failure.
    return error_code == "0"
  }


  companion object {
    val dstDir: File
      get() {
        // Checked on every access, so the directory is recreated if it was deleted.
        val dir = File(BaseConstant.context.filesDir, "图片翻译结果目录")
        if (!dir.exists()) dir.mkdirs()
        return dir
      }
  }

  /**
   * Writes the base64 result image to a new file in dstDir and drops it from data
   */
  fun initDstPath() {
    // The name is the current time in milliseconds, so two calls within the same millisecond get
    // the same path.
    val dst = File(
      dstDir.absolutePath, System.currentTimeMillis().toString()
    )
    if (data?.pasteImg != null) {
      val base64 = data!!.pasteImg!!
      base64ToFile(base64, dst.absolutePath)
    }

    // Set even when there was no image, in which case no file was written.
    fileDstPath = dst.absolutePath
    // Drops the base64 text after writing, so a later call will not write it again.
    data?.pasteImg = null
  }

  val errorMsg: String?
    get() = error_msg

  data class Data(
    /**
     * Source language
     */
    var from: String? = null,

    /**
     * Target language
     */
    var to: String? = null,

    /**
     * Image content array
     */
    var content: List<Content?>? = null,

    /**
     * Source text
     */
    var sumSrc: String? = null,

    /**
     * Result text
     */
    var sumDst: String? = null,

    /**
     * Base64 encoded picture with translation results
     */
    var pasteImg: String? = null
  ) {
    data class Content(
      /**
       * Source text
       */
      var src: String? = null,

      /**
       * Result text
       */
      var dst: String? = null,

      /**
       * Rectangle of the image area
       */
      var rect: String? = null,

      var lineCount: Int? = null,

      /**
       * Base64 encoded image of this area
       */
      var pasteImg: String? = null,

      var points: List<Point?>? = null
    ) {
      data class Point(
        var x: Int? = null,
        var y: Int? = null
      )
    }
  }
}
