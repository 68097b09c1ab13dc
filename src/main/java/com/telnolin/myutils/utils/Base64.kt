/*
 * Converts streams and files to single-line Base64 text, and writes decoded Base64 text back to a
 * file path; the file-based variants delegate to the stream and string extensions.
 */
package com.telnolin.myutils.utils

import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream


fun InputStream.toBase64(): String {
    val base64 = use { Base64.encodeToString(it.readBytes(), Base64.DEFAULT) }
    // Base64.DEFAULT wraps its output into lines, so the newlines are removed to give one
    // continuous string.
    return base64.replace("\n", "")
}

fun File.toBase64(): String {
    return inputStream().toBase64()
}


fun String.base64ToFile(file: String) {
    val bytes = Base64.decode(this, Base64.DEFAULT)
    for (i in bytes.indices) {
        if (bytes[i] < 0) {
            bytes[i] = (bytes[i] + 256).toByte()
        }
    }

    File(file).outputStream().use {
        it.write(bytes)
    }
}

@JvmName("base64ToFileOf")
fun base64ToFile(base64: String, filePath: String) = base64.base64ToFile(filePath)
