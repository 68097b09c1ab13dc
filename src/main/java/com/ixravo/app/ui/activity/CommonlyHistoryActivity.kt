/*
 * Lists the commonly translated history from a LiveData source and switches between the list and
 * an empty layout as the data changes. An edit toggle turns on selection mode in the adapter and
 * shows the delete bar. The adapter reports each tick or untick back into a set, which feeds the
 * delete-selected action. After deleting, the toggle is clicked again to leave edit mode.
 */
package com.ixravo.app.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.norritra.ad.AdShowManager
import com.norritra.bdfanyi.bean.TranslationBean
import com.norritra.bdfanyi.history.CommonlyTranslateHistory
import com.ixravo.app.adapter.CommonlyHistoryAdapter
import com.ixravo.app.databinding.ActivityCommonlyHistoryBinding
import com.telnolin.myutils.show.toast
import com.telnolin.myutils.ui.BindActivity

class CommonlyHistoryActivity : BindActivity<ActivityCommonlyHistoryBinding>() {

    private val historyAdapter by lazy { CommonlyHistoryAdapter() }
    /**
     * Holds the currently ticked items; as a hash set, ticking the same item twice keeps one
     * entry.
     */
    private val selectorList = hashSetOf<TranslationBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.historyRecord.layoutManager = LinearLayoutManager(this)
        viewBinding.historyRecord.adapter = historyAdapter

        CommonlyTranslateHistory.getData().observe(this) {
            // A null value is treated as an empty history.
            val data = it ?: listOf()
            historyAdapter.setData(data)
            // Switches only when the shown view disagrees with the data: empty data while the list
            // shows flips to the empty layout, and non-empty data while the empty layout shows
            // flips back; otherwise nothing changes.
            if (data.isEmpty() xor (viewBinding.historyViewSwitcher.currentView == viewBinding.emptyLayout.root)) {
                viewBinding.historyViewSwitcher.showNext()
            }
        }

        initListener()

        AdShowManager.showBannerAd(lifecycle, findViewById<ViewGroup>(com.ixravo.app.R.id.bannerAdView))
    }

    private fun initListener() {
        viewBinding.editCommonlyHistory.setOnClickListener {
            // The toggle's selected state doubles as the edit-mode flag that the adapter and the
            // delete bar follow.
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
        // The delete bar starts hidden until edit mode is turned on.
        viewBinding.enabledDelete.isVisible = false
        viewBinding.deleteAll.setOnClickListener {
            CommonlyTranslateHistory.cleanAll()
            // Drops the stale selection, since the items it referred to are gone.
            selectorList.clear()
        }
        viewBinding.deleteSelector.setOnClickListener {
            // Deleting selected items is allowed only in edit mode; otherwise a toast is shown and
            // nothing is removed.
            if (!viewBinding.editCommonlyHistory.isSelected) {
                toast(com.telnolin.myutils.R.string.commonly_history_not_del)
                return@setOnClickListener
            }
            CommonlyTranslateHistory.removeAllItem(selectorList.toList())
            selectorList.clear()
            // The toggle is still selected here, so this click turns edit mode off and hides the
            // delete bar.
            viewBinding.editCommonlyHistory.performClick()
        }
    }
}
