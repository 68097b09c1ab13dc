/*
 * Toast helpers whose variants all end in Context.toast or Context.longToast. Those two share one
 * file-level toast reference, so each new toast cancels the one still showing instead of queueing
 * behind it. The Fragment, Dialog and View versions borrow their context, and the toastOf
 * functions expose the same calls to Java.
 */
package com.telnolin.myutils.show

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * 展示 toast
 */
private var toast: Toast? = null
fun Context.toast(text: String?) {
    // Null text shows nothing and only writes an info log in debug builds.
    if (text == null) {
        iLog("toast 为空")
        return
    }
    toast?.cancel()
    Toast.makeText(this, text, Toast.LENGTH_SHORT).also { toast = it }.show()
}

fun Context.toast(@StringRes id: Int?) {
    if (id == null) { iLog("toast 为空"); return }
    getString(id).also { this.toast(text = it) }
}

/**
 * requireContext throws IllegalStateException if the fragment is not attached.
 */
fun Fragment.toast(text: String?) = requireContext().toast(text)

fun Fragment.toast(@StringRes id: Int?) = requireContext().toast(id)

fun Dialog.toast(text: String?) = context.toast(text)

fun View.toast(text: String?) = context.toast(text)

fun View.toast(@StringRes id: Int?) = context.toast(id)

fun Context.longToast(text: String?) {
    toast?.cancel()
    Toast.makeText(this, text, Toast.LENGTH_LONG).also { toast = it }.show()
}

fun Fragment.longToast(text: String?) = requireContext().longToast(text)

fun Dialog.longToast(text: String?) = context.longToast(text)

fun View.longToast(text: String?) = context.longToast(text)

@JvmName("toastOf")
fun toast(context: Context, text: String?) = context.toast(text)

@JvmName("toastOf")
fun toast(context: Context, @StringRes id: Int) = context.toast(id)

@JvmName("toastOf")
fun toast(fragment: Fragment, text: String?) = fragment.toast(text)

@JvmName("toastOf")
fun toast(fragment: Fragment, @StringRes id: Int) = fragment.toast(id)
