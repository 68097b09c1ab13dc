package com.ixravo.app

import com.telnolin.myutils.BaseConstant
import java.io.File

fun File.huaweiShareImageBug(): File {
    val fileName = name
    if (fileName.endsWith(".jpg") || fileName.endsWith(".png")) {
        return this
    }
    val backupFolder = File(BaseConstant.context.externalCacheDir, "backups")
    backupFolder.mkdirs()
    // Keeps the whole name, so images that differ only after a dot get separate copies:
    // "a.b.webp" becomes "a.b.webp.jpg".
    val backupName = "$name.jpg"
    val backupFile = File(backupFolder, backupName)
    if (backupFile.exists()) {
        // An existing copy is reused when its length matches. Otherwise it is replaced.
        if (backupFile.length() != length()) {
            backupFile.delete()
            copyTo(backupFile)
        }
    } else {
        copyTo(backupFile)
    }
    return backupFile
}
