/*
 * Produces unused file names, copies a file into a subfolder of the public Downloads collection
 * through MediaStore, and works out the MIME type recorded for that copy. The copy inserts a row
 * carrying the name, type and relative path, then streams the file into the returned content Uri.
 * Any exception is printed and the method yields null.
 */
package com.telnolin.myutils.utils

import android.content.ContentValues
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream

fun File.getNotExistFile(): File {
    var result = this
    var index = 0
    val type = this.name.substringAfterLast(".", "")
    val name = this.name.substringBeforeLast(".")
    // Inserts "(n)" before the extension until a name is free, e.g. a.txt → a(1).txt → a(2).txt; a
    // name with no dot gets no extension, and a file that does not exist is returned unchanged.
    while (result.exists()) {
        index++
        result = File(this.parent, if (type.isEmpty()) "$name($index)" else "$name($index).${type}")
    }
    return result
}

@JvmName("getNotExistFileOf")
fun getNotExistFile(file: File) = file.getNotExistFile()

/**
 * 复制一个文件到下载目录
 *
 *     * @param context 上下文对象
 *     * @param targetDirName 保存到下载文件夹文件夹
 *     * @return 返回生成的uri对象
 *
 *
 */
fun File.copyFileToDownloadDir(context: Context, targetDirName: String): Uri? {
    try {
        with(ContentValues()) {
            put(MediaStore.Images.ImageColumns.DESCRIPTION, "This is a file.")
            put(MediaStore.MediaColumns.DISPLAY_NAME, this@copyFileToDownloadDir.name)
            put(MediaStore.MediaColumns.TITLE, this@copyFileToDownloadDir.name)
            put(MediaStore.MediaColumns.MIME_TYPE, this@copyFileToDownloadDir.absolutePath.getMimeType())
            put(
                MediaStore.MediaColumns.RELATIVE_PATH,
                Environment.DIRECTORY_DOWNLOADS + File.separator + targetDirName
            )


            val downloadUri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            // insert returns null when the provider rejects the row; in that case nothing is
            // written and the method falls through to return null.
            val url = context.contentResolver.insert(downloadUri, this@with)
            url?.let {
                // 获取输出流
                val outputStream = context.contentResolver.openOutputStream(url)
                outputStream?.let {
                    // 写入文件
                    val inputStream: FileInputStream = this@copyFileToDownloadDir.inputStream()
                    inputStream.use { outputStream.use { inputStream.copyTo(outputStream) } }
                    return url
                }
            }
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

private fun String?.getMimeType(): String = this?.let {
    //      1.创建MediaMetadataRetriever对象
    val mmr = MediaMetadataRetriever()
    try {
        //      2.初始化数据源
        mmr.setDataSource(this)
        //      3.获取METADATA_KEY_MIMETYPE的值
        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)?.let { return it }

    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        mmr.release()
    }
    // Not a media file (an image, text or document): its type follows its extension, as
    // MediaStore refuses */*.
    MimeTypeMap.getSingleton().getMimeTypeFromExtension(File(this).extension) ?: "*/*"
} ?: "*/*"
