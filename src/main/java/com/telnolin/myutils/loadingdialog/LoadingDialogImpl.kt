/*
 * Implements the loading dialog by inflating a layout through createDialog and writing the message
 * into its dialogMsg text view. The setters do nothing before create, but both show overloads
 * throw IllegalStateException, so create(Context) must be called first.
 */
package com.telnolin.myutils.loadingdialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.telnolin.myutils.R
import com.telnolin.myutils.createDialog

class LoadingDialogImpl : ILoadingDialog {

    /**
     * Null until create; each later create call replaces the previous dialog without dismissing
     * it.
     */
    private var mProgressDialog: Dialog? = null

    override fun create(context: Context): ILoadingDialog {
        mProgressDialog = createDialog(context = context, layoutId = R.layout.dialog_loading_myutils)
        return this
    }

    override fun setMessage(text: String): ILoadingDialog {
        mProgressDialog?.findViewById<TextView>(R.id.dialogMsg)?.text = text
        return this
    }

    override fun setMessage(text: Int): ILoadingDialog {
        mProgressDialog?.findViewById<TextView>(R.id.dialogMsg)?.setText(text)
        return this
    }

    override fun setCancelable(cancelable: Boolean): ILoadingDialog {
        mProgressDialog?.setCancelable(cancelable)
        return this
    }

    override fun show(msg: String) {
        // Runs before the null check, so with no dialog it does nothing and the exception below is
        // thrown.
        setMessage(msg)

        if (mProgressDialog == null)
            throw IllegalStateException("请先调用 create(Context) 方法创建对话框")
        else {
            mProgressDialog?.show()
        }
    }

    override fun show() {
        // With no message given, the please_wait string resource is shown, overwriting any text
        // set earlier.
        setMessage(R.string.please_wait)

        if (mProgressDialog == null)
            throw IllegalStateException("请先调用 create(Context) 方法创建对话框")
        else {
            mProgressDialog?.show()
        }
    }

    override fun dismiss() {
        mProgressDialog?.dismiss()
    }
}
