package com.telnolin.myutils.utils

import android.net.Uri
import android.provider.OpenableColumns

/**
 * Null when the query returns no cursor or no rows.
 */
fun Uri.getFileName() = MyUtils
    .application
    .contentResolver
    .query(this, null, null, null, null)
    ?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(
            cursor.getColumnIndex(
                OpenableColumns.DISPLAY_NAME
            )
        )
        else null
    }

@JvmName("getFileNameOf")
fun getFileName(uri: Uri) = uri.getFileName()
