/*
 * Shows a popup with four options and reports the chosen FlashModel through liveData. Each option
 * view is paired with its FlashModel in a SelectorGroup. A click stores that mode in flashModel
 * and dismisses the popup. An observer registered in init passes every stored mode to the group's
 * selector call, so the group follows the last click.
 */
package com.ixravo.app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixravo.app.R
import com.ixravo.app.view.SelectorGroup
import com.telnolin.myutils.BaseConstant

class FlashWindow(context: Context) : PopupWindow(context) {
    val liveData: LiveData<FlashModel>
        get() = flashModel
    /**
     * It is set up before init runs, because initialisers and init blocks execute in declaration
     * order; it holds no value until the first click.
     */
    private val flashModel = MutableLiveData<FlashModel>()
    /**
     * Each of these is found on first access from contentView and then cached, so none may be read
     * before setContentView runs in init.
     */
    val zidong by lazy { contentView.findViewById<View>(R.id.zidong) }
    val dakai by lazy { contentView.findViewById<View>(R.id.dakai) }
    val guanbi by lazy { contentView.findViewById<View>(R.id.guanbi) }
    val shoudiantong by lazy { contentView.findViewById<View>(R.id.shoudiantong) }
    private val flashSelectorGroup by lazy { SelectorGroup<FlashModel>() }

    enum class FlashModel(@StringRes val labelRes: Int) {
        zidong(com.telnolin.myutils.R.string.take_light_auto),
        dakai(com.telnolin.myutils.R.string.take_light_open),
        guanbi(com.telnolin.myutils.R.string.take_light_off),
        shoudiantong(com.telnolin.myutils.R.string.take_light_all);

        /**
         * The string is looked up on every access through BaseConstant.context rather than the
         * window's own context.
         */
        val label: String get() = BaseConstant.context.getString(labelRes)

    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.item_flash_take, null)
        setContentView(view)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        // bind each option view to its flash mode
        flashSelectorGroup.initSelector(
            zidong to FlashModel.zidong,
            dakai to FlashModel.dakai,
            guanbi to FlashModel.guanbi,
            shoudiantong to FlashModel.shoudiantong,
        )

        zidong.setOnClickListener {
            flashModel.value = FlashModel.zidong
            dismiss()
        }
        dakai.setOnClickListener {
            flashModel.value = FlashModel.dakai
            dismiss()
        }
        guanbi.setOnClickListener {
            flashModel.value = FlashModel.guanbi
            dismiss()
        }
        shoudiantong.setOnClickListener {
            flashModel.value = FlashModel.shoudiantong
            dismiss()
        }
        // This observer receives every value the click handlers set, including a repeat of the
        // same mode; a null value is skipped.
        flashModel.observeForever {
            flashSelectorGroup.selector(it ?: return@observeForever)
        }
    }
}
