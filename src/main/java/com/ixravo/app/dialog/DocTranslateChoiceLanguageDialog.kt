/*
 * Bottom-anchored, full-width dialog that writes the picked language into one of two LiveData
 * objects the caller owns. isSetFrom, changed only by update, decides which one a row tap writes;
 * update also marks the matching tab and selects the row equal to that LiveData's current value.
 * showFromLanguage and showToLanguage run update before show, so the dialog opens on the requested
 * side.
 */
package com.ixravo.app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.norritra.bdfanyi.res.GTLanguage
import com.ixravo.app.databinding.DialogDocChoiceLanguageBinding

/**
 * Language picker of the document translation. The two tabs at the top switch which language a
 * tapped row sets; the row of the language being set is selected.
 */
class DocTranslateChoiceLanguageDialog(
    context: Context,
    private val fromLanguage: MutableLiveData<GTLanguage>,
    private val toLanguage: MutableLiveData<GTLanguage>
) : Dialog(context) {

    /**
     * Declared before rows and init, which both read it, since Kotlin runs property initializers
     * and init blocks in declaration order.
     */
    private val viewBinding = DialogDocChoiceLanguageBinding.inflate(layoutInflater)

    private var isSetFrom = true

    /**
     * Each row and the language it stands for.
     */
    private val rows: Map<View, GTLanguage> = with(viewBinding) {
        // Adding a language takes a row view in the layout and an entry here; click handling and
        // selection both follow from this map.
        mapOf(
            zhLanguageDialog to GTLanguage.zh,
            enLanguageDialog to GTLanguage.en,
            jpLanguageDialog to GTLanguage.jp,
            korLanguageDialog to GTLanguage.kor,
            fraLanguageDialog to GTLanguage.fra,
            spaLanguageDialog to GTLanguage.spa,
            ruLanguageDialog to GTLanguage.ru,
            ptLanguageDialog to GTLanguage.pt,
            deLanguageDialog to GTLanguage.de,
            itLanguageDialog to GTLanguage.it,
            danLanguageDialog to GTLanguage.dan,
            nlLanguageDialog to GTLanguage.nl,
            mayLanguageDialog to GTLanguage.may,
            sweLanguageDialog to GTLanguage.swe,
            idLanguageDialog to GTLanguage.id,
            plLanguageDialog to GTLanguage.pl,
            romLanguageDialog to GTLanguage.rom,
            trLanguageDialog to GTLanguage.tr,
            elLanguageDialog to GTLanguage.el
        )
    }

    init {
        // Clearing the decor view's background and padding leaves only the layout's own background
        // and lets it reach the screen edges.
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.decorView?.setPadding(0, 0, 0, 0)
        setContentView(viewBinding.root)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        rows.forEach { (view, language) ->
            view.setOnClickListener {
                (if (isSetFrom) fromLanguage else toLanguage).value = language
                dismiss()
            }
        }
        // Tab taps only re-mark the dialog; no value is written until a row is tapped.
        viewBinding.dialogFromLanguage.setOnClickListener { update(true) }
        viewBinding.dialogToLanguage.setOnClickListener { update(false) }
    }

    fun showFromLanguage() {
        update(true)
        show()
    }

    fun showToLanguage() {
        update(false)
        show()
    }

    private fun update(isSetFrom: Boolean) {
        this.isSetFrom = isSetFrom
        viewBinding.dialogFromLanguage.isSelected = isSetFrom
        viewBinding.dialogToLanguage.isSelected = !isSetFrom
        val current = if (isSetFrom) fromLanguage.value else toLanguage.value
        // If that LiveData holds null, no row is selected.
        rows.forEach { (view, language) -> view.isSelected = language == current }
    }
}
