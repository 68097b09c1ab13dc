/*
 * Shows live translation cards in a pager and scales and fades each card by its distance from the
 * scroll position. onPageScrolled stores position plus offset and restyles every holder in
 * attachedHolders. Holders enter that set when attached to the window, where they are styled at
 * once, and leave it on detach, so scrolling only touches cards on screen.
 */
package com.ixravo.app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norritra.bdfanyi.bean.TranslationBean
import com.ixravo.app.databinding.ItemInstantTranslationBinding
import kotlin.math.abs
import kotlin.math.min

/**
 * 同声传译卡片，当前卡片完整显示，两侧卡片随滑动距离缩小变淡
 */
class InstantTranslationAdapter : RecyclerView.Adapter<InstantTranslationAdapter.ViewHolder>() {
    class ViewHolder(val viewBinding: ItemInstantTranslationBinding) : RecyclerView.ViewHolder(viewBinding.root)

    private val listData = mutableListOf<TranslationBean>()
    private val attachedHolders = mutableSetOf<ViewHolder>()

    /**
     * Current scroll position in pages, e.g. 2.5 while halfway from page 2 to page 3.
     */
    private var currentPosition = 0f

    fun addItem(item: TranslationBean) {
        listData.add(item)
        notifyItemInserted(listData.size - 1)
    }

    fun onPageScrolled(position: Int, offset: Float) {
        currentPosition = position + offset
        attachedHolders.forEach { updateCard(it) }
    }

    private fun updateCard(holder: ViewHolder) {
        // The distance is capped at 1, so any card a page or more away gets scale 0.85 and alpha
        // 0.5; at currentPosition 2.5 the card at 2 has distance 0.5, scale 0.925 and alpha 0.75.
        val distance = min(abs(holder.bindingAdapterPosition - currentPosition), 1f)
        holder.itemView.scaleX = 1 - 0.15f * distance
        holder.itemView.scaleY = 1 - 0.15f * distance
        holder.itemView.alpha = 1 - 0.5f * distance
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemInstantTranslationBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listData[position]
        holder.viewBinding.instantTranslateFrom.text = data.fromText
        holder.viewBinding.instantTranslateTo.text = data.toText
    }

    /**
     * Styling here rather than in onBindViewHolder fits a card to the current scroll position as
     * soon as it is attached.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        attachedHolders.add(holder)
        updateCard(holder)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        attachedHolders.remove(holder)
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
