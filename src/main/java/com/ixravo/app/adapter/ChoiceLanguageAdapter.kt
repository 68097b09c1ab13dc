/*
 * Shows every CommonLanguage as a flat list in which each group's initial appears as a title row,
 * followed by that group's language rows, and lets one language be marked as chosen. The flat list
 * is built once in oriData, and groupData points at the list currently on screen, which is either
 * oriData itself or a filtered list of the same items. Every LanguageItem keeps its own isSelector
 * flag, and choiceLanguage holds the one that is marked. A tap and selectorLanguage both clear the
 * old item before marking the new one.
 */
package com.ixravo.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norritra.bdfanyi.res.CommonLanguage
import com.ixravo.app.R
import com.telnolin.myutils.base.BaseViewHolder

/**
 * View types are decided by the row object's class: String rows are titles and every other row is
 * content.
 */
class ChoiceLanguageAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    companion object {
        private const val TITLE = 1
        private const val CONTENT = 2
    }

    /**
     * isSelector is stored on the item rather than the view, so a recycled view can be given the
     * right state again in onBindViewHolder.
     */
    class LanguageItem(val language: CommonLanguage, var isSelector: Boolean)

    private var layoutManager: RecyclerView.LayoutManager? = null

    // Languages grouped by initial, each group preceded by its initial as a title row
    private val oriData by lazy {
        // groupBy keeps the order in which keys first appear, so groups follow the enum order, not
        // alphabetical order.
        CommonLanguage.values().map {
            LanguageItem(it, false)
        }.groupBy {
            it.language.initial
        }.run {
            mutableListOf<Any>().apply {
                for (entry in this@run) {
                    add(entry.key)
                    addAll(entry.value)
                }
            }
        }
    }

    /**
     * Starts out as the same list object as oriData, which also triggers its lazy build.
     */
    private var groupData: MutableList<Any> = oriData

    var onClickAction: ((LanguageItem) -> Unit)? = null
    var choiceLanguage: LanguageItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val v = when (viewType) {
            TITLE -> {
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_commonly_choice_language_title,
                    parent,
                    false
                )
            }

            CONTENT -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_commonly_choice_language, parent, false)
            }

            else -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_commonly_choice_language, parent, false)
            }
        }
        return BaseViewHolder(v)
    }

    override fun getItemViewType(position: Int): Int {
        // Title rows hold group keys, so this check relies on initial being a String.
        return if (groupData[position] is String) {
            TITLE
        } else {
            CONTENT
        }
    }

    override fun getItemCount(): Int {
        return groupData.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = groupData[position]
        if (data is String) {
            holder.setText(R.id.choiceLanguageTitle, data)
        } else if (data is LanguageItem) {
            holder.setText(R.id.commonlyLanguageName, data.language.languageName)
            // Views are recycled, so the selected state is set again on every bind.
            holder.itemView.isSelected = data.isSelector
            // The listener is set again on each bind so that it captures this row's item.
            holder.itemView.setOnClickListener {
                choiceLanguage?.let {
                    it.isSelector = false
                    // The old item's row is redrawn through its index in the list shown now.
                    notifyItemChanged(groupData.indexOf(it))
                }
                holder.itemView.isSelected = true
                data.isSelector = true
                choiceLanguage = data
                onClickAction?.invoke(data)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        layoutManager = recyclerView.layoutManager
    }

    fun toIndex(initial: String) {
        // Nothing happens until the adapter is attached, or with any manager that is not a
        // LinearLayoutManager.
        layoutManager.let {
            if (it is LinearLayoutManager) {
                val index = groupData.indexOf(initial)
                if (index >= 0) {
                    // Offset 0 puts the title row at the top of the list.
                    it.scrollToPositionWithOffset(index, 0)
                }
            }
        }
    }

    fun filter(keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            groupData = oriData
        } else {
            // Reuses the original items, so a selection made here still shows, and is still found,
            // once the filter is cleared.
            groupData = CommonLanguage.values()
                .filter {
                    // The match is a case-sensitive substring test on the display name.
                    it.languageName.contains(keyword)
                }
                .map { language ->
                    oriData.first { it is LanguageItem && it.language == language } as LanguageItem
                }
                .groupBy {
                    it.language.initial
                }
                .run {
                    mutableListOf<Any>().apply {
                        for (entry in this@run) {
                            add(entry.key)
                            addAll(entry.value)
                        }
                    }
                }
        }
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged()
    }

    fun selectorLanguage(language: CommonLanguage) {
        // Only the list shown now is searched, so a language hidden by the filter is not selected.
        val existData = groupData.firstOrNull {
            it is LanguageItem && it.language == language
        }
        if (existData is LanguageItem) {
            choiceLanguage?.let {
                it.isSelector = false
                notifyItemChanged(groupData.indexOf(it))
            }
            existData.isSelector = true
            choiceLanguage = existData
            notifyItemChanged(groupData.indexOf(existData))
        }
    }

}
