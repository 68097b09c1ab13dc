package com.telnolin.myutils.utils

import android.net.Uri
import android.provider.OpenableColumns

/**
 * Null when the query returns no cursor, no rows or no display-name column.
 */
fun Uri.getFileName() = MyUtils
    .application
    .contentResolver
    .query(this, null, null, null, null)
    ?.use { cursor ->
        val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (index >= 0 && cursor.moveToFirst()) cursor.getString(
            index
        )
        else null
    }

@JvmName("getFileNameOf")
fun getFileName(uri: Uri) = uri.getFileName()
