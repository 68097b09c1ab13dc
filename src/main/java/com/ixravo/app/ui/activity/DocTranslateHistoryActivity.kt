/*
 * Lists stored document translations and lets the user open or delete them. The observed history
 * refills DocHistoryAdapter and flips the view switcher between the list and the empty view. The
 * edit button's selected state drives edit mode, which is mirrored into the adapter's isEditModel
 * and the delete bar's visibility. Check-box taps in the adapter arrive through onSelectorAction
 * and collect in selectorList, which deleteSelector passes to DocTranslateHistory.removeAllItem
 * before clearing it and leaving edit mode.
 */
package com.ixravo.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dylanc.longan.startActivity
import com.dylanc.longan.topActivity
import com.norritra.ad.AdShowManager
import com.norritra.bdfanyi.bean.DocTranslateResultBean
import com.norritra.bdfanyi.history.DocTranslateHistory
import com.norritra.bdfanyi.res.GTLanguage
import com.ixravo.app.bean.format
import com.ixravo.app.databinding.ActivityDocTranslateHistoryBinding
import com.ixravo.app.databinding.ItemDocTranslateHistoryBinding
import com.telnolin.myutils.show.toast
import com.telnolin.myutils.ui.BindActivity

/**
 * Document history: open a record's result, or in edit mode delete the selected records or all of
 * them (DocTranslateHistory also deletes their stored originals).
 */
class DocTranslateHistoryActivity : BindActivity<ActivityDocTranslateHistoryBinding>() {
    companion object {
        /**
         * topActivity is used as the context, so callers need none of their own.
         */
        fun start() = topActivity.startActivity<DocTranslateHistoryActivity>()
    }

    private val historyAdapter by lazy { DocHistoryAdapter() }

    /**
     * A set, so repeated select events for one item keep a single entry.
     */
    private val selectorList = hashSetOf<DocTranslateResultBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.docTranslateRecyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.docTranslateRecyclerView.adapter = historyAdapter

        DocTranslateHistory.getData().observe(this) {
            // A null value is treated as an empty list, which brings up the empty view.
            val data = it ?: listOf()
            historyAdapter.setData(data)
            // Flip only when the emptiness of the data disagrees with the shown child.
            if (data.isEmpty() xor (viewBinding.docContentViewSwitcher.currentView == viewBinding.emptyContent.root)) {
                // Empty data with the list showing gives true xor false, so showNext moves off the
                // list; empty data with the empty view showing gives true xor true, and nothing
                // changes.
                viewBinding.docContentViewSwitcher.showNext()
            }
        }

        initListener()

        // The banner goes into the bannerAdView container and is tied to this activity's
        // lifecycle.
        AdShowManager.showBannerAd(lifecycle, findViewById<ViewGroup>(com.ixravo.app.R.id.bannerAdView))
    }

    private fun initListener() {
        viewBinding.editDocHistory.setOnClickListener {
            // The button's selected state is the edit-mode flag itself; later checks, such as the
            // one in deleteSelector, read it back.
            it.isSelected = !it.isSelected
            historyAdapter.isEditModel = it.isSelected
            viewBinding.enabledDelete.isVisible = it.isSelected
        }
        historyAdapter.onSelectorAction = { item, isSelector ->
            if (isSelector) {
                selectorList.add(item)
            } else {
                selectorList.remove(item)
            }
        }
        // The delete bar stays hidden until edit mode is turned on.
        viewBinding.enabledDelete.isVisible = false
        viewBinding.deleteAll.setOnClickListener {
            // selectorList is cleared along with the history so no deleted record stays in it;
            // unlike deleteSelector, this leaves edit mode on.
            DocTranslateHistory.cleanAll()
            selectorList.clear()
        }
        viewBinding.deleteSelector.setOnClickListener {
            if (!viewBinding.editDocHistory.isSelected) {
                toast(com.telnolin.myutils.R.string.commonly_history_not_del)
                return@setOnClickListener
            }
            // toList hands over a copy, so clearing selectorList on the next line does not empty
            // what removeAllItem received.
            DocTranslateHistory.removeAllItem(selectorList.toList())
            selectorList.clear()
            // Leaves edit mode, which hides the delete bar.
            viewBinding.editDocHistory.performClick()
        }
    }

    /**
     * Binds each record with an optional day title, its language names and a check box that shows
     * only in edit mode; the check state lives on the record itself in isSelector.
     */
    class DocHistoryAdapter : RecyclerView.Adapter<DocHistoryAdapter.Holder>() {
        private val listData = mutableListOf<DocTranslateResultBean>()

        var isEditModel = false
            set(value) {
                // Only a real change rebinds every row, which shows or hides all the check boxes
                // at once.
                if (field != value) {
                    field = value
                    notifyDataSetChanged()
                }
            }

        var onSelectorAction: ((DocTranslateResultBean, Boolean) -> Unit)? = null

        fun setData(list: List<DocTranslateResultBean>) {
            listData.clear()
            listData.addAll(list)
            notifyDataSetChanged()
        }

        class Holder(val binding: ItemDocTranslateHistoryBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            ItemDocTranslateHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val data = listData[position]
            with(holder.binding) {
                // The day title shows only above the first record of a day.
                val timeText = data.getDocHistoryShowTimeText(listData.getOrNull(position - 1)?.fanyiTime)
                // For the first row the previous time is null.
                docHistoryDateView.isVisible = timeText != null
                docHistoryTime.text = timeText
                data.format?.let { docHistoryIcon.setImageResource(it.icon) }
                docHistoryName.text = data.data?.name
                // The size field shows charCount, or nothing when data or charCount is null.
                docHistoryFileSize.text = data.data?.charCount?.toString().orEmpty()
                // Stored language codes are matched against each GTLanguage's languageCode to show
                // a localized name.
                GTLanguage.values().firstOrNull { it.languageCode == data.data?.from }
                    ?.let { docHistoryFrom.setText(it.countryNameRes) }
                GTLanguage.values().firstOrNull { it.languageCode == data.data?.to }
                    ?.let { docHistoryTo.setText(it.countryNameRes) }

                docHistoryChoice.isVisible = isEditModel
                // Reading isSelector from the record restores the check after a holder is
                // recycled.
                docHistoryChoice.isSelected = data.isSelector
                docHistoryChoice.setOnClickListener {
                    it.isSelected = !it.isSelected
                    data.isSelector = it.isSelected
                    onSelectorAction?.invoke(data, data.isSelector)
                }
                docHistoryBtn.setOnClickListener { DocTranslateResultActivity.start(data) }
                root.setOnClickListener {
                    // In edit mode a row tap toggles the check box through the same listener;
                    // docHistoryBtn opens the result in either mode.
                    if (isEditModel) docHistoryChoice.performClick()
                    else DocTranslateResultActivity.start(data)
                }
            }
        }

        override fun getItemCount() = listData.size
    }
}
