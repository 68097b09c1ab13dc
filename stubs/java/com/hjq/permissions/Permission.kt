// Stand-in for XXPermissions (com.hjq.permissions): permission names.
package com.hjq.permissions

import android.Manifest

object Permission {
    const val RECORD_AUDIO = Manifest.permission.RECORD_AUDIO
}
