package com.telnolin.myutils.base

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

/**
 * @Description  自定义ViewHolder
 */

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val context: Context by lazy { itemView.context }
    /**
     * Keyed by view id. Weak references let views be collected; a cleared entry just falls back to
     * findViewById.
     */
    private val childView = SparseArray<WeakReference<View>>()

    /**
     * 通过 viewId 获取控件， 同时也进行一级的缓存
     * @param viewId viewId
     * @return view
     */
    fun <V : View> getView(viewId: Int): V {
        // If the cached view is gone or not a V, the lookup is redone and the cache entry
        // replaced.
        return childView.get(viewId)?.get() as? V
            ?: itemView.findViewById<V>(viewId).apply {
                childView.put(viewId, WeakReference(this))
            }
    }

    /**
     * 为 TextView 设置字符串
     * @param viewId viewId
     * @param text 设置的字符串
     */
    fun setText(viewId: Int, text: Int) {
        // text is a string resource id, not a number to display.
        getView<TextView>(viewId).setText(text)
    }

    /**
     * 为 TextView 设置字符串
     * @param viewId viewId
     * @param text 设置的字符串
     */
    fun setText(viewId: Int, text: String) {
        getView<TextView>(viewId).setText(text)
    }
}
