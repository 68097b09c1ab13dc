/*
 * A bottom-gravity, full-size dialog for choosing a language for either the source or the target
 * side. Typing in the search box filters the adapter's list, and the side index bar jumps through
 * it. The two header labels switch which side is being set, and their selected states are kept
 * opposite. Item clicks go to the callback given to observe, which decides whether the dialog
 * closes.
 */
package com.ixravo.app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.dylanc.longan.hideKeyboard
import com.norritra.bdfanyi.res.CommonLanguage
import com.ixravo.app.adapter.ChoiceLanguageAdapter
import com.ixravo.app.databinding.ViewCommonlyChoiceLanguageBinding

class ChoiceLanguageDialog(context: Context) : Dialog(context) {

    private val adapter by lazy {
        ChoiceLanguageAdapter()
    }
    /**
     * True means the source label is the active side. The initial value bypasses the setter, so
     * onCreate applies the label selection itself. The setter needs viewBinding, which exists once
     * construction ends.
     */
    var isSetFrom = true
        private set(value) {
            field = value
            viewBinding.fromLanguageText.isSelected = field
            viewBinding.toLanguageText.isSelected = !viewBinding.fromLanguageText.isSelected
        }

    init {
        // This block runs before the binding init below. It only styles the window.
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT);//背景透明
        window?.decorView?.setPadding(0, 0, 0, 0);
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.fromLanguageText.isSelected = isSetFrom
        viewBinding.toLanguageText.isSelected = !viewBinding.fromLanguageText.isSelected
    }

    var swapLanguageAction: (() -> Unit)? = null

    /**
     * Assigned in the second init block. Nothing in the first init block reads it.
     */
    private lateinit var viewBinding: ViewCommonlyChoiceLanguageBinding
    fun setFrom() {
        isSetFrom = true
    }

    fun setTo() {
        isSetFrom = false
    }

    init {
        viewBinding = ViewCommonlyChoiceLanguageBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The search key only hides the keyboard and consumes the event. Other editor actions are
        // passed on.
        viewBinding.inputKeyword.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewBinding.inputKeyword.hideKeyboard()
                true
            } else {
                false
            }
        }
        viewBinding.commonlyLanguage.layoutManager = LinearLayoutManager(context)
        viewBinding.commonlyLanguage.adapter = adapter
        viewBinding.swapLanguage.setOnClickListener {
            swapLanguageAction?.invoke()
        }
        // Each index change scrolls the list through adapter.toIndex. The position argument is not
        // used.
        viewBinding.cpSideIndexBar.setOnIndexChangedListener { index, position ->
            adapter.toIndex(index)
        }
        viewBinding.inputKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Because this is a plain let rather than ?.let, the adapter receives null when
                // the Editable is null. It is called after every edit.
                s?.toString().let {
                    adapter.filter(it)
                }
            }
        })
        viewBinding.fromLanguageText.setOnClickListener {
            setFrom()
        }
        viewBinding.toLanguageText.setOnClickListener {
            setTo()
        }
    }

    /**
     * Forwards the language to the adapter, which handles marking it.
     */
    fun selectorLanguage(language: CommonLanguage) {
        adapter.selectorLanguage(language)
    }

    /**
     * There is only one click callback, so each call replaces the previous one. A true return
     * dismisses the dialog, and false keeps it open.
     */
    fun observe(owner: LifecycleOwner, observer: (t: ChoiceLanguageAdapter.LanguageItem) -> Boolean) {
        adapter.onClickAction = {
            if (observer(it)) {
                dismiss()
            }
        }
    }

    /**
     * These setters change only the label text. Which side is active stays with isSetFrom.
     */
    fun setFromLanguage(language: CommonLanguage) {
        viewBinding.fromLanguageText.text = language.languageName
    }

    fun setToLanguage(language: CommonLanguage) {
        viewBinding.toLanguageText.text = language.languageName
    }
}
