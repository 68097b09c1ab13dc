/*
 * Shows a popup list of languages and publishes the tapped GTLanguage through liveData. Setup in
 * init inflates item_to_language_take and turns on outside-touch dismissal and focus. It then
 * binds each TextView: the text comes from the language's countryNameRes, and a click stores that
 * language and dismisses the popup. The list starts at GTLanguage.en and has no GTLanguage.auto
 * entry, unlike TakeSelectLanguageFromWindow, so this window never emits auto.
 */
package com.ixravo.app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.norritra.bdfanyi.res.GTLanguage
import com.ixravo.app.R

class TakeSelectLanguageToWindow(context: Context) : PopupWindow(context) {
    /**
     * Only the click handlers write here. Because dismiss does not clear it, one instance keeps
     * the last pick across repeated showings.
     */
    private val language = MutableLiveData<GTLanguage>()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_to_language_take, null)
        this.contentView = view
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isTouchable = true
        // Being focusable, the popup takes the back key; closing it that way sets no language.
        isFocusable = true

        // The label and the emitted value come from the same GTLanguage entry; when changing a
        // block, keep the view id, the label source and the emitted value on one language.
        view.findViewById<TextView>(R.id.english).apply {
            GTLanguage.en.countryNameRes.let { setText(it) }
            setOnClickListener {
                // Observers are notified at once on the main thread, before the dismiss call
                // below; picking the same language again notifies them again.
                language.value = GTLanguage.en
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.chinese).apply {
            GTLanguage.zh.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.zh
                dismiss()
            }
        }

        view.findViewById<TextView>(R.id.japanese).apply {
            GTLanguage.jp.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.jp
                dismiss()
            }
        }

        view.findViewById<TextView>(R.id.korean).apply {
            GTLanguage.kor.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.kor
                dismiss()
            }
        }

        view.findViewById<TextView>(R.id.fra).apply {
            GTLanguage.fra.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.fra
                dismiss()
            }
        }

        view.findViewById<TextView>(R.id.spa).apply {
            GTLanguage.spa.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.spa
                dismiss()
            }
        }

        view.findViewById<TextView>(R.id.ru).apply {
            GTLanguage.ru.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.ru
                dismiss()
            }
        }

        view.findViewById<TextView>(R.id.pt).apply {
            GTLanguage.pt.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.pt
                dismiss()
            }
        }
        // A missing id in item_to_language_take makes findViewById return null, and the setText
        // call inside apply then throws.
        view.findViewById<TextView>(R.id.de).apply {
            GTLanguage.de.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.de
                dismiss()
            }
        }
//        意大利语	丹麦语	荷兰语	马来语

        view.findViewById<TextView>(R.id.it).apply {
            // Inside let, it is the countryNameRes value, unrelated to the R.id.it and
            // GTLanguage.it names around it.
            GTLanguage.it.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.it
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.dan).apply {
            GTLanguage.dan.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.dan
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.nl).apply {
            GTLanguage.nl.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.nl
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.may).apply {
            GTLanguage.may.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.may
                dismiss()
            }
        }
//        瑞典语	印尼语	波兰语	罗马尼亚语	土耳其语	希腊语	匈牙利语
        view.findViewById<TextView>(R.id.swe).apply {
            GTLanguage.swe.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.swe
                dismiss()
            }
        }

        view.findViewById<TextView>(R.id.id).apply {
            GTLanguage.id.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.id
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.pl).apply {
            GTLanguage.pl.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.pl
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.rom).apply {
            GTLanguage.rom.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.rom
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.tr).apply {
            GTLanguage.tr.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.tr
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.el).apply {
            GTLanguage.el.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.el
                dismiss()
            }
        }
        // This is the final option. A new language needs a matching view id in
        // item_to_language_take and another block here.
        view.findViewById<TextView>(R.id.hu).apply {
            GTLanguage.hu.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.hu
                dismiss()
            }
        }


    }

    /**
     * This is a read-only view of language; a new observer at once receives the latest pick, if
     * one has been made.
     */
    val liveData: LiveData<GTLanguage>
        get() = language
}
