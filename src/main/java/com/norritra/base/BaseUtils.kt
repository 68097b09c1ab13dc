/*
 * Extension functions that build default alert and confirm dialogs from a Context or a Fragment,
 * plus a helper that explains a permission in an alert dialog before requesting it. The Fragment
 * overloads and the string-resource overloads all resolve the context or message and then call the
 * Context version that takes a String, which does the work. The two @JvmName functions are
 * top-level forms that take the context or fragment as a normal parameter.
 */
package com.norritra.base

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.ixravo.analytics.AnalyticsSdkHelper
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.telnolin.myutils.R

fun Fragment.getDefAlertDialog(): MyAlertDialog2 = requireContext().getDefAlertDialog()

fun Context.getDefAlertDialog(): MyAlertDialog2 {
    return MyAlertDialog2(this)
}

fun Fragment.getDefConfirmDialog(): MyConfirmDialog = requireContext().getDefConfirmDialog()

fun Context.getDefConfirmDialog(): MyConfirmDialog {
    return MyConfirmDialog(this)
}


/**
 * 申请权限的时候 选择是否允许
 */
fun Context.getDefDialogRequestPermission(permission: List<String>, msg: String, success: () -> Unit, error: (() -> Unit)? = null): Boolean {
    // If every permission is already granted, success runs at once and the result is false; true
    // means a dialog is showing and the outcome arrives later through the callbacks.
    return if (XXPermissions.isGranted(this, permission)) {
        success.invoke()
        false
    } else {
        getDefAlertDialog().setTitle(getString(R.string.sys_dialog_tip))
                .setMessage(msg)
                .setPositiveButton(getString(R.string.sys_allow)) {
                    // The recording analytics events are logged only when the list includes
                    // RECORD_AUDIO; other permissions log nothing.
                    if (permission.contains(Permission.RECORD_AUDIO)) {
                        AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40005_voice_recording_permission_allow)
                        AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40006_sound_recording_alert)
                    }

                    // Only a full grant counts as success, so a partial grant of a two-item list
                    // runs error, if it was given.
                    XXPermissions.with(this).permission(permission).request { _, all -> if (all) success.invoke() else error?.invoke() }
                }.setNegativeButton(getString(R.string.sys_not_allow)) {
                    if (permission.contains(Permission.RECORD_AUDIO)) {
                        AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40004_voice_recording_permission_refuse)
                    }
                    // Refusing in the dialog skips the system request entirely and reports failure
                    // straight away.
                    error?.invoke()
                }.show()
        true
    }

}

/**
 * 申请权限的时候 选择是否允许
 */
fun Context.getDefDialogRequestPermission(permission: List<String>, msg: Int, success: () -> Unit, error: (() -> Unit)? = null): Boolean = getDefDialogRequestPermission(permission, getString(msg), success, error)

fun Fragment.getDefDialogRequestPermission(permission: List<String>, msg: String, success: () -> Unit, error: (() -> Unit)? = null): Boolean = requireContext().getDefDialogRequestPermission(permission, msg, success, error)

/**
 * Resolves the resource through the Fragment and then goes to the Context version that takes a
 * String.
 */
fun Fragment.getDefDialogRequestPermission(permission: List<String>, msg: Int, success: () -> Unit, error: (() -> Unit)? = null): Boolean = requireContext().getDefDialogRequestPermission(permission, getString(msg), success, error)

@JvmName("getDefAlertDialogOf")
fun getDefAlertDialog(context: Context): MyAlertDialog2 = context.getDefAlertDialog()

@JvmName("getDefDialogRequestPermissionOf")
fun getDefDialogRequestPermission(fragment: Fragment, permission: List<String>, @StringRes msg: Int, success: () -> Unit, error: (() -> Unit)? = null): Boolean = fragment.getDefDialogRequestPermission(permission, msg, success, error)
