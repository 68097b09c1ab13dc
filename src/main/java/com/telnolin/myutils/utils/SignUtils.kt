/*
 * Produces lowercase hex MD5 digests of strings, files, byte arrays and the app's first signing
 * certificate, and Base64 HMAC signatures of strings under a string key. The String and File MD5
 * forms both hand their bytes to the ByteArray version.
 */
package com.telnolin.myutils.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private const val HMAC_SHA1_ALGORITHM = "HmacSHA1"

fun String.toMd5() = toByteArray().toMd5()

/**
 * Returns null unless the path is a regular file, and reads the whole file into memory before
 * hashing.
 */
fun File.toMd5() =
    if (this.isFile) FileInputStream(this).use { it.readBytes() }.toMd5()
    else null

/**
 * Empty input gives "" rather than the digest of empty data.
 */
fun ByteArray.toMd5() = if (this.isEmpty()) {
    ""
} else {
    MessageDigest.getInstance("MD5").digest(this)
        .run {
            try {
                val hex = StringBuilder()
                for (b in this) {
                    // Masking with 0xff maps signed bytes to 0..255, so byte -1 becomes "ff".
                    // Single digits such as "a" are padded to "0a", giving 32 characters for 16
                    // digest bytes.
                    var tmp = Integer.toHexString(0xff and b.toInt())
                    if (tmp.length == 1) {
                        tmp = "0$tmp"
                    }
                    hex.append(tmp)
                }
                hex.toString()
            } catch (e: Exception) {
                ""
            }
        }
}

fun Context.getSign(): String? {
    val signs = packageManager.getPackageInfo(
        packageName,
        PackageManager.GET_SIGNATURES
    ).signatures
    // Skips null entries; the result is null when no signature exists.
    val sign = signs?.firstOrNull { it != null }
    return sign?.let {
        val signBytes = sign.toByteArray()
        var signResult: String? = null
        signBytes?.let {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(signBytes)
            signResult = messageDigest.digest().map {
                Integer.toHexString(0xff and it.toInt())
            }.map {
                if (it.length < 2) "0$it" else it
            }.joinToString("") { it }
        }
        signResult
    }
}

fun String.hmacSHA256Sign(key: String): String {
    val secretKey = SecretKeySpec(key.toByteArray(), "HmacSHA256")
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(secretKey)
    val digest = mac.doFinal(toByteArray())
    // Base64.DEFAULT ends the output with a newline, which trim removes.
    val encode = Base64.encodeToString(digest, Base64.DEFAULT)
    return encode.trim()
}

fun hmacSHA1Sign(data: String, key: String): String {
    val secretKey = SecretKeySpec(key.toByteArray(), HMAC_SHA1_ALGORITHM)
    return Mac.getInstance(HMAC_SHA1_ALGORITHM).run {
        init(secretKey)
        val digest = doFinal(data.toByteArray())
        Base64.encodeToString(digest, Base64.DEFAULT).trim()
    }
}
