// Stand-in for XXPermissions (com.hjq.permissions): runtime permission checks and requests through the activity's result registry.
package com.hjq.permissions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Keeps each permission name once, finds the Activity behind the context, and hands the request to
 * the interceptor, or a default one. startRequest reports an all-granted list at once; otherwise a
 * one-shot launcher under a fresh key asks the system, then granted, denied and finish hooks run.
 */
class XXPermissions private constructor(private val context: Context) {

    private val permissions = ArrayList<String>()
    private var interceptor: OnPermissionInterceptor? = null

    fun permission(permission: String) = apply { if (permission !in permissions) permissions.add(permission) }

    fun permission(permissions: List<String>) = apply { permissions.forEach { permission(it) } }

    fun interceptor(interceptor: OnPermissionInterceptor?) = apply { this.interceptor = interceptor }

    fun request(callback: OnPermissionCallback?) {
        val activity = findActivity(context)
        (interceptor ?: object : OnPermissionInterceptor {}).launchPermissionRequest(activity, ArrayList(permissions), callback)
    }

    companion object {
        private var requestCount = 0

        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        @JvmStatic
        fun isGranted(context: Context, vararg permissions: String) = isGranted(context, permissions.toList())

        @JvmStatic
        fun isGranted(context: Context, permissions: List<String>) =
            permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

        private fun findActivity(context: Context): Activity {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            throw IllegalArgumentException("A permission request needs an Activity context")
        }

        /**
         * Asks the system for the permissions not yet granted and reports the outcome through the
         * interceptor: granted, denied, then finish.
         */
        @JvmStatic
        fun startRequest(activity: Activity, permissions: List<String>, interceptor: OnPermissionInterceptor, callback: OnPermissionCallback?) {
            if (isGranted(activity, permissions)) {
                interceptor.grantedPermissionRequest(activity, permissions, permissions, true, callback)
                interceptor.finishPermissionRequest(activity, permissions, true, callback)
                return
            }
            // Only a ComponentActivity can be asked here: any other activity fails this cast with
            // ClassCastException.
            val registry = (activity as ComponentActivity).activityResultRegistry
            var launcher: ActivityResultLauncher<Array<String>>? = null
            launcher = registry.register("XXPermissions#${requestCount++}", ActivityResultContracts.RequestMultiplePermissions()) { result ->
                launcher?.unregister()
                val granted = permissions.filter { p -> result[p] == true || isGranted(activity, p) }
                val denied = permissions - granted.toSet()
                if (granted.isNotEmpty()) {
                    interceptor.grantedPermissionRequest(activity, permissions, granted, denied.isEmpty(), callback)
                }
                if (denied.isNotEmpty()) {
                    val doNotAskAgain = denied.any { p -> !ActivityCompat.shouldShowRequestPermissionRationale(activity, p) }
                    interceptor.deniedPermissionRequest(activity, permissions, denied, doNotAskAgain, callback)
                }
                interceptor.finishPermissionRequest(activity, permissions, false, callback)
            }
            launcher.launch(permissions.toTypedArray())
        }
    }
}
