/*
 * Shows translation history records, one row per TranslationBean, with the language labels, source
 * and translated text, and an optional time header. The adapter keeps its own copy of the records:
 * setData replaces them, and addAllItem and addItem append to the end. When edit mode is on, each
 * row shows a selector that toggles the bean's isSelector flag and reports the change through
 * onSelectorAction.
 */
package com.ixravo.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norritra.bdfanyi.bean.TranslationBean
import com.norritra.bdfanyi.res.GTLanguage
import com.ixravo.app.R
import com.telnolin.myutils.base.BaseViewHolder

class CommonlyHistoryAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    private val listData = mutableListOf<TranslationBean>()

    var isEditModel = false
        set(value) {
            // Rows are redrawn only when the mode really changes, which shows or hides every
            // selector.
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    var onSelectorAction: ((TranslationBean, Boolean) -> Unit)? = null

    fun setData(list: List<TranslationBean>) {
        listData.clear()
        listData.addAll(list)
        notifyDataSetChanged()
    }

    fun addAllItem(list: List<TranslationBean>) {
        listData.addAll(list)
        // The first new row sits at the old size. For example, 5 records plus 3 new ones notify
        // positions 5 to 7.
        notifyItemRangeInserted(listData.size - list.size, list.size)
    }

    fun addItem(item: TranslationBean) {
        listData.add(item)
        notifyItemInserted(listData.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_history_record, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = listData[position]
        val fromTv = holder.getView<TextView>(R.id.fromLanguage)
        GTLanguage.values().firstOrNull { data.fromLanguage == it.languageCode }?.let {
            fromTv.setText(it.countryNameRes)
        }

        val toTv = holder.getView<TextView>(R.id.toLanguage)
        // Like the from label, this one keeps its text with no matching code; the rest of the row
        // always binds.
        GTLanguage.values().firstOrNull { data.toLanguage == it.languageCode }?.let {
            toTv.setText(it.countryNameRes)
        }
        holder.getView<TextView>(R.id.originalText).text = data.fromText
        holder.getView<TextView>(R.id.translationText).text = data.toText

        val timeText = holder.getView<TextView>(R.id.showTime)
        // The first row has no previous record, so null is passed. A row whose text comes back
        // null hides its time label.
        val showTimeText = data.getShowTimeText(listData.getOrNull(position - 1)?.fanyiTime)
        timeText.isVisible = showTimeText != null
        timeText.text = showTimeText

        val selector = holder.getView<ImageView>(R.id.commonlySelector)
        selector.isVisible = isEditModel
        selector.isSelected = data.isSelector
        selector.setOnClickListener {
            // The toggle is read from the view and then stored in the bean, so the choice survives
            // when the row is bound again.
            it.isSelected = !it.isSelected
            data.isSelector = it.isSelected
            onSelectorAction?.invoke(data, data.isSelector)
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
