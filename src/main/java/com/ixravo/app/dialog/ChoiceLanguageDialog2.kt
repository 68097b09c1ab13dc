/*
 * A dialog for choosing a source and a target voice language on two wheel pickers, which writes
 * each accepted choice into the two LiveData objects passed in. Both wheels list every
 * VoiceLanguage by languageName in enum order, so a wheel position maps directly to an enum index.
 * Each pick is checked against the other side's current value; a non-null error message rejects
 * it, rolls the wheel back and shows a toast. All setup runs in init, so the wheels show the
 * current LiveData values as soon as the dialog is built.
 */
package com.ixravo.app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.norritra.bdfanyi.res.VoiceLanguage
import com.ixravo.app.databinding.ViewVoiceLanguageBinding
import com.telnolin.myutils.show.toast

class ChoiceLanguageDialog2(
    context: Context,
    val fromLanguage: MutableLiveData<VoiceLanguage>,
    val toLanguage: MutableLiveData<VoiceLanguage>
) : Dialog(context) {
    /**
     * Assigned in init before any listener or setter can read it.
     */
    private lateinit var viewBinding: ViewVoiceLanguageBinding

    init {
        // Clears the window's default background and padding so the inflated layout alone sets the
        // dialog's look.
        window?.decorView?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setPadding(0, 0, 0, 0)
        }
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        viewBinding = ViewVoiceLanguageBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // The list is built in values() order, so the listener's position indexes the same array.
        viewBinding.fromLanguageView.data = VoiceLanguage.values().map { it.languageName }
        viewBinding.fromLanguageView.setOnItemSelectedListener { picker, item, position ->
            val fromLan = VoiceLanguage.values()[position]
            // toLanguage must already hold a value, or the !! throws when the user moves this
            // wheel.
            val errMsg = fromLan.checkFrom(toLanguage.value!!)
            if (errMsg == null) {
                fromLanguage.value = fromLan
            } else {
                // Roll the wheel back to the current source language
                val index = VoiceLanguage.values().indexOf(fromLanguage.value)
                viewBinding.fromLanguageView.selectedItemPosition = index
                toast(errMsg)
            }
        }
        viewBinding.toLanguageView.data = VoiceLanguage.values().map { it.languageName }
        viewBinding.toLanguageView.setOnItemSelectedListener { picker, item, position ->
            val toLan = VoiceLanguage.values()[position]
            val errMsg = toLan.checkTo(fromLanguage.value!!)
            if (errMsg == null) {
                toLanguage.value = toLan
            } else {
                // Roll the wheel back to the current target language
                val index = VoiceLanguage.values().indexOf(toLanguage.value)
                viewBinding.toLanguageView.selectedItemPosition = index
                toast(errMsg)
            }
        }

        viewBinding.languageSwap.setOnClickListener {
            val from = fromLanguage.value
            // If from is null, the safe call yields a null errMsg and the inner check skips the
            // exchange. Example: with from=A and to=B, checkTo asks whether A is valid as a target
            // with B as the source, which is the arrangement after the swap.
            val errMsg = from?.checkTo(toLanguage.value!!)
            if (errMsg == null) {
                if (from != null) {
                    // The old source is held in from first, because fromLanguage is overwritten
                    // before toLanguage receives it.
                    fromLanguage.value = toLanguage.value
                    toLanguage.value = from
                }
            }
        }

        viewBinding.voiceOk.setOnClickListener { dismiss() }
        viewBinding.closeDialog.setOnClickListener { dismiss() }

        // A null LiveData value leaves that wheel at its default position.
        fromLanguage.value?.let { setFromLanguage(it) }
        toLanguage.value?.let { setToLanguage(it) }
    }

    fun setFromLanguage(language: VoiceLanguage) {
        // For an enum constant, indexOf in values() returns its ordinal. This moves only the wheel
        // and does not write to the LiveData.
        val index = VoiceLanguage.values().indexOf(language)
        viewBinding.fromLanguageView.selectedItemPosition = index
    }

    fun setToLanguage(language: VoiceLanguage) {
        val index = VoiceLanguage.values().indexOf(language)
        viewBinding.toLanguageView.selectedItemPosition = index
    }
}
