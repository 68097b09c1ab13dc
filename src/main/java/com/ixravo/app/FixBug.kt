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
    // Cuts at the first dot: "a.b.webp" becomes "a.jpg".
    val backupName = name.substringBefore(".") + ".jpg"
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
