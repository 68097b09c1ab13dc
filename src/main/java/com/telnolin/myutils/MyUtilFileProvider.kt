/*
 * Supplies the authority and cache share directories that FileProvider URIs for shared files are
 * built from.
 */
package com.telnolin.myutils

import androidx.core.content.FileProvider
import com.telnolin.myutils.utils.MyUtils
import java.io.File

/**
 * Shares the files under cacheDir/share (see xml/my_utils_file_paths).
 */
class MyUtilFileProvider : FileProvider() {
    companion object {
        /**
         * Built from the package name, so it must match the authority the provider is declared
         * with.
         */
        val authorities: String get() = "${MyUtils.application.packageName}.myutils.fileprovider"

        /**
         * Creates the directory and its parents on first use; an existing one is returned as is.
         */
        fun createOrGetShareDir(name: String): File =
            File(File(MyUtils.application.cacheDir, "share"), name).apply { if (!exists()) mkdirs() }
    }
}
