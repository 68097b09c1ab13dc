/*
 * Shows a popup list of language options and publishes the tapped GTLanguage through liveData. The
 * init block inflates the layout and makes the popup dismiss on outside touches. It then wires
 * each TextView by id: the label comes from the matching GTLanguage's countryNameRes, and a click
 * stores that GTLanguage and dismisses the popup. Callers observe liveData, which stays empty
 * until the first click. This list opens with GTLanguage.auto, an entry TakeSelectLanguageToWindow
 * does not offer.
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

class TakeSelectLanguageFromWindow(context: Context) : PopupWindow(context) {
    /**
     * It is private and mutable so that only the click handlers below can set it; outside code
     * sees it through the read-only liveData.
     */
    private val language = MutableLiveData<GTLanguage>()

    init {
        // The layout is inflated with a null root, so layout parameters on its root element are
        // not resolved against any parent.
        val view = LayoutInflater.from(context).inflate(R.layout.item_from_language_take, null)
        this.contentView = view
        // A non-null background lets PopupWindow handle outside touches. With the two flags below,
        // a tap outside the popup or the back key dismisses it without setting a value.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        // Every block follows one pattern: find the TextView by id, label it from a GTLanguage
        // entry and publish that same entry on click, so the label and the emitted value share one
        // source.
        view.findViewById<TextView>(R.id.zidong).apply {
            GTLanguage.auto.countryNameRes.let { setText(it) }
            setOnClickListener {
                // setValue delivers at once on the main thread, where click listeners run, so
                // active observers see the language before dismiss is called; tapping the same
                // language twice emits it twice.
                language.value = GTLanguage.auto
                dismiss()
            }
        }
        view.findViewById<TextView>(R.id.english).apply {
            GTLanguage.en.countryNameRes.let { setText(it) }
            setOnClickListener {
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
        // Each id used here must exist in item_from_language_take. findViewById returns null for a
        // missing id, and the first call inside apply then throws.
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
            // GTLanguage.it names on the surrounding lines.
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
        // This is the last entry. Adding a language needs a view with a new id in
        // item_from_language_take and a block like this one.
        view.findViewById<TextView>(R.id.hu).apply {
            GTLanguage.hu.countryNameRes.let { setText(it) }
            setOnClickListener {
                language.value = GTLanguage.hu
                dismiss()
            }
        }
    }

    /**
     * The choice is exposed as LiveData so callers can observe it but not set it; an observer
     * added after a click is handed the last value straight away.
     */
    val liveData: LiveData<GTLanguage>
        get() = language
}
