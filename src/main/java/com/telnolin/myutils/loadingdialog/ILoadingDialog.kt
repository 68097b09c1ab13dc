/*
 * Contract for a loading dialog that is built with create, configured through chainable setters,
 * then shown and dismissed.
 */
package com.telnolin.myutils.loadingdialog

import android.content.Context

interface ILoadingDialog {
    fun create(context: Context): ILoadingDialog
    fun setMessage(text: String): ILoadingDialog
    fun setMessage(text: Int): ILoadingDialog
    fun setCancelable(cancelable: Boolean): ILoadingDialog
    fun show(msg: String)
    fun show()
    fun dismiss()
}
