/*
 * Builds untitled dialogs around a layout; the Context extension delegates to the plain function.
 */
package com.telnolin.myutils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.annotation.LayoutRes

/**
 * A dialog showing the layout on a transparent window, without a title.
 */
@JvmName("createDialogOf")
fun createDialog(context: Context, @LayoutRes layoutId: Int): Dialog = Dialog(context).apply {
    // The title feature must be requested before setContentView, or Dialog throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setContentView(layoutId)
    // The window draws no background of its own, only the layout's.
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

fun Context.createDialog(@LayoutRes layoutId: Int): Dialog = createDialog(this, layoutId)
