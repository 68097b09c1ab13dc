/*
 * A reusable confirmation dialog with a title, a message, a close control and one positive button,
 * configured through chainable setters. The window and view binding are set up in init, so setters
 * can be called before show and write both the stored field and the view at once. When the dialog
 * is first created, onCreate copies the stored texts into the views again and wires the two click
 * handlers.
 */
package com.norritra.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.ixravo.app.databinding.DialogConfirmBinding

class MyConfirmDialog(
    context: Context
) : Dialog(context) {
    private lateinit var viewBinding: DialogConfirmBinding

    private var okAction: (() -> Unit)? = null
    private lateinit var title: String
    private lateinit var content: String
    private var contentChar: CharSequence? = null
    private lateinit var positiveText: String

    init {
        // Transparent, padding-free window, full width and centered
        window?.decorView?.setBackgroundColor(0)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)

        viewBinding = DialogConfirmBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Default texts shown until setTitle, setMessage or setPositiveButton replace them; the
        // lateinit fields are therefore always set before onCreate reads them.
        title = "标题"
        content = "内容"
        positiveText = "确定"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.myAlertTitle.text = title
        viewBinding.myAlertContent.text = content
        // A message given as a CharSequence wins over the String one and gets LinkMovementMethod,
        // so clickable spans in it respond to taps.
        contentChar?.apply {
            viewBinding.myAlertContent.text = this
            viewBinding.myAlertContent.movementMethod = LinkMovementMethod.getInstance();
        }

        viewBinding.myConfirmOk.text = positiveText
        // The action runs before dismiss; with no action set, the button only closes the dialog.
        viewBinding.myConfirmOk.setOnClickListener {
            okAction?.invoke()
            dismiss()
        }
        viewBinding.closeDialog.setOnClickListener {
            dismiss()
        }
    }

    fun setTitle(title: String): MyConfirmDialog {
        this.title = title
        viewBinding.myAlertTitle.text = this.title
        return this
    }

    fun setResTitle(@StringRes title: Int): MyConfirmDialog {
        return setTitle(context.getString(title))
    }

    fun setMessage(content: String): MyConfirmDialog {
        this.content = content
        viewBinding.myAlertContent.text = this.content
        return this
    }

    fun setMessage(content: CharSequence): MyConfirmDialog {
        this.contentChar = content
        viewBinding.myAlertContent.text = contentChar
        viewBinding.myAlertContent.movementMethod = LinkMovementMethod.getInstance()
        return this
    }

    fun setPositiveButton(text: String, action: () -> Unit): MyConfirmDialog {
        this.positiveText = text
        viewBinding.myConfirmOk.text = positiveText
        this.okAction = action
        return this
    }
}
