/*
 * Holds translation pairs for a RecyclerView whose list only grows: addItem and addAllItem append
 * to listData and announce just the new positions, so rows already on screen are not rebound.
 * Binding fills in the source and result text and wires a copy button and a speak button to that
 * row's data.
 */
package com.ixravo.app.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norritra.bdfanyi.BDSpeakText
import com.norritra.bdfanyi.bean.TranslationBean
import com.ixravo.app.databinding.ItemCommonlyDayRecordBinding
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.R
import com.telnolin.myutils.show.toast

/**
 * 原文与译文对照列表，每条可复制译文和朗读译文
 */
class ContrastAdapter : RecyclerView.Adapter<ContrastAdapter.ViewHolder>() {
    class ViewHolder(val viewBinding: ItemCommonlyDayRecordBinding) : RecyclerView.ViewHolder(viewBinding.root)

    private val listData = mutableListOf<TranslationBean>()

    fun addItem(item: TranslationBean) {
        listData.add(item)
        notifyItemInserted(listData.size - 1)
    }

    fun addAllItem(list: List<TranslationBean>) {
        listData.addAll(list)
        // The range starts at the old size: appending 3 items to 5 makes 8, so positions 8 - 3 = 5
        // through 7 are announced.
        notifyItemRangeInserted(listData.size - list.size, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemCommonlyDayRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listData[position]
        val binding = holder.viewBinding
        binding.srcText.text = data.fromText
        binding.translationResult.text = data.toText
        // Listeners are set again on every bind, so a recycled holder always acts on the row it
        // now shows; the clip is labelled with the app name.
        binding.copyBtn.setOnClickListener {
            (it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(BaseConstant.appName, data.toText))
            it.toast(R.string.commonly_copy_success)
        }
        // Voice results carry their own audio; other text is read aloud only in the languages
        // the speech SDK supports.
        binding.translateVoice.isVisible = data.oriData != null || BDSpeakText.isSupportSpeak(data.toLanguage)
        binding.translateVoice.setOnClickListener {
            // Only a true result from playTarget skips the speech SDK; a null oriData or a false
            // result reads toText aloud instead, and all callbacks passed here are empty.
            if (data.oriData?.playTarget({}, {}, {}) != true) {
                BDSpeakText.speakText(data.toText, {}, {})
            }
        }
    }

    override fun getItemCount(): Int {
        return listData.size
    }
}
