/*
 * Turns photo translation records into one mixed list of day titles and records for a grid.
 * setData sorts newest first and puts a title string from getHistoryShowTime before the first
 * record, and before any record for which isHistoryCutTime, given that record and the one just
 * before it, returns true. getItemViewType tells the two kinds apart by their class, and the span
 * lookup set on attach makes a title fill a whole grid row. Tapping a record hands it to the
 * listener from setItemOnClickListener.
 */
package com.ixravo.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.norritra.bdfanyi.getHistoryShowTime
import com.norritra.bdfanyi.history.PhotoTranslationDocBean
import com.norritra.bdfanyi.isHistoryCutTime
import com.ixravo.app.databinding.ItemTakeTranslateHistoryBinding
import com.ixravo.app.databinding.ItemTakeTranslateHistoryTitleBinding

/**
 * Photo history grid, newest first. A day title spanning the whole row goes before the first
 * record of each day.
 */
class TakeTranslateHistoryAdapter : RecyclerView.Adapter<TakeTranslateHistoryAdapter.BindHolder>() {
    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_RECORD = 1
    }

    /**
     * Either a day title (String) or a record.
     */
    private val items = mutableListOf<Any>()

    private var itemOnClickListener: ((PhotoTranslationDocBean) -> Unit)? = null

    fun setItemOnClickListener(listener: (PhotoTranslationDocBean) -> Unit) {
        itemOnClickListener = listener
    }

    fun setData(list: List<PhotoTranslationDocBean>) {
        items.clear()
        // A null preTime marks the first record, which always gets a title; times 300, 100, 200
        // are visited as 300, 200, 100, and 200 and 100 get a title only where isHistoryCutTime
        // returns true.
        var preTime: Long? = null
        list.sortedByDescending { it.time }.forEach {
            if (preTime == null || isHistoryCutTime(it.time, preTime!!)) {
                items.add(getHistoryShowTime(it.time))
            }
            items.add(it)
            preTime = it.time
        }
        // The whole list is rebuilt, so every row is rebound.
        notifyDataSetChanged()
    }

    class BindHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        /**
         * With any other layout manager no span lookup is set.
         */
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) =
                if (getItemViewType(position) == TYPE_TITLE) layoutManager.spanCount else 1
        }
    }

    /**
     * Anything that is not a record counts as a title, and onBindViewHolder then casts it to
     * String.
     */
    override fun getItemViewType(position: Int) =
        if (items[position] is PhotoTranslationDocBean) TYPE_RECORD else TYPE_TITLE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BindHolder(
            if (viewType == TYPE_TITLE) ItemTakeTranslateHistoryTitleBinding.inflate(inflater, parent, false)
            else ItemTakeTranslateHistoryBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BindHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        if (item is PhotoTranslationDocBean && binding is ItemTakeTranslateHistoryBinding) {
            // The preview is the first page's translated image, or its source image when
            // fileDstPath is null; the number shown is the page count, 0 when list is null.
            val first = item.list?.firstOrNull()
            Glide.with(binding.takeTranslatePreview)
                .load(first?.fileDstPath ?: first?.fileSrcPath)
                .into(binding.takeTranslatePreview)
            binding.takeTranslatePageNumber.text = (item.list?.size ?: 0).toString()
            binding.root.setOnClickListener { itemOnClickListener?.invoke(item) }
        } else if (binding is ItemTakeTranslateHistoryTitleBinding) {
            binding.takeTranslateDate.text = item as String
        }
    }

    override fun getItemCount() = items.size
}
