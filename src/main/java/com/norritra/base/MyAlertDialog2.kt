/*
 * A centred, full-width alert whose title, message and button labels are set through chainable
 * setters before show. The layout is inflated in init, so the setters work right after
 * construction. The click listeners are attached only in onCreate, when the dialog is first shown.
 * They read okAction and cancelAction at click time, so the last setter call wins.
 */
package com.norritra.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.ixravo.app.databinding.DialogMyalert2Binding

/**
 * Two-button alert with MyConfirmDialog's builder shape. Each button runs its action, then
 * dismisses the dialog.
 */
class MyAlertDialog2(
    context: Context
) : Dialog(context) {
    private val viewBinding: DialogMyalert2Binding

    /**
     * Stored rather than bound at once, so the setters can run before onCreate wires the buttons.
     * A null action means the button only dismisses.
     */
    private var okAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    init {
        // A transparent, unpadded window lets the inflated layout supply its own background and
        // margins.
        window?.decorView?.setBackgroundColor(0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)

        viewBinding = DialogMyalert2Binding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.myAlertOk.setOnClickListener {
            okAction?.invoke()
            // The action runs before dismiss, so it still sees the dialog open.
            dismiss()
        }
        viewBinding.myAlertCancel.setOnClickListener {
            cancelAction?.invoke()
            dismiss()
        }
    }

    fun setTitle(title: String): MyAlertDialog2 {
        viewBinding.myAlertTitle.text = title
        return this
    }

    /**
     * Dialog already declares setTitle(Int), which returns nothing, so a chainable resource
     * version needs another name.
     */
    fun setResTitle(@StringRes title: Int): MyAlertDialog2 = setTitle(context.getString(title))

    fun setMessage(content: String): MyAlertDialog2 {
        viewBinding.myAlertContent.text = content
        return this
    }

    /**
     * The resource overloads resolve the text through the dialog's context and then use the String
     * setters.
     */
    fun setMessage(@StringRes content: Int): MyAlertDialog2 = setMessage(context.getString(content))

    fun setPositiveButton(text: String, action: () -> Unit): MyAlertDialog2 {
        viewBinding.myAlertOk.text = text
        okAction = action
        return this
    }

    fun setPositiveButton(@StringRes text: Int, action: () -> Unit): MyAlertDialog2 =
        setPositiveButton(context.getString(text), action)

    fun setNegativeButton(text: String, action: () -> Unit): MyAlertDialog2 {
        viewBinding.myAlertCancel.text = text
        cancelAction = action
        return this
    }

    fun setNegativeButton(@StringRes text: Int, action: () -> Unit): MyAlertDialog2 =
        setNegativeButton(context.getString(text), action)
}
