/*
 * Lays out a two-sided voice conversation. setData replaces listData with the entries in ascending
 * fanyiTime, getItemViewType sends isFromLanguage entries to the left layout and the rest to the
 * right, and both layouts are wrapped in the same ViewHolder, so binding fills either side the
 * same way. A time header appears above an entry only when getShowTimeText, given the previous
 * entry's time, returns text.
 */
package com.ixravo.app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norritra.bdfanyi.BDSpeakText
import com.ixravo.app.bean.VoiceTranslationBean
import com.ixravo.app.databinding.ItemVoiceTalkLeftBinding
import com.ixravo.app.databinding.ItemVoiceTalkRightBinding

/**
 * 语音对话列表：左边一方说的话在左侧，右边一方在右侧，按翻译时间排列
 */
class VoiceTranslationAdapter : RecyclerView.Adapter<VoiceTranslationAdapter.ViewHolder>() {
    companion object {
        private const val LEFT = 1
        private const val RIGHT = 2
    }

    /**
     * Holding the four views rather than a binding lets the left and right bindings, whose views
     * share names, use one holder type.
     */
    class ViewHolder(
        root: View,
        val fanyiTime: TextView,
        val originalText: TextView,
        val translationText: TextView,
        val voiceTranslation: ImageView
    ) : RecyclerView.ViewHolder(root)

    private val listData = mutableListOf<VoiceTranslationBean>()

    /**
     * The history is read from one file per entry in no fixed order, so it is sorted here.
     */
    fun setData(list: List<VoiceTranslationBean>) {
        listData.clear()
        listData.addAll(list.sortedBy { it.fanyiTime })
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = if (listData[position].isFromLanguage) LEFT else RIGHT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == LEFT) {
            ItemVoiceTalkLeftBinding.inflate(inflater, parent, false).run {
                ViewHolder(root, fanyiTime, originalText, translationText, voiceTranslation)
            }
        } else {
            ItemVoiceTalkRightBinding.inflate(inflater, parent, false).run {
                ViewHolder(root, fanyiTime, originalText, translationText, voiceTranslation)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listData[position]
        // For the first entry getOrNull(-1) is null, so getShowTimeText gets no previous time.
        val showTimeText = data.getShowTimeText(listData.getOrNull(position - 1)?.fanyiTime)
        holder.fanyiTime.isVisible = showTimeText != null
        holder.fanyiTime.text = showTimeText
        holder.originalText.text = data.fromText
        holder.translationText.text = data.toText
        holder.voiceTranslation.setOnClickListener {
            // A true result from oriData's playTarget ends here; otherwise toText goes to the
            // speech SDK.
            if (data.oriData?.playTarget({}, {}, {}) != true) {
                BDSpeakText.speakText(data.toText, {}, {})
            }
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
