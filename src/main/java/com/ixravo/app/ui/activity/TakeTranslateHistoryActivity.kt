/*
 * Shows the photo translation history as a three-column grid and switches between an empty view
 * and the list as the observed history data changes. Tapping an item opens the result screen with
 * that entry's from, to and list values. The delete button asks for confirmation before clearing
 * all history. A banner ad is tied to the activity lifecycle.
 */
package com.ixravo.app.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.dylanc.longan.startActivity
import com.dylanc.longan.topActivity
import com.norritra.ad.AdShowManager
import com.norritra.base.getDefAlertDialog
import com.norritra.bdfanyi.history.PhotoTranslateHistory
import com.ixravo.app.R
import com.ixravo.app.adapter.TakeTranslateHistoryAdapter
import com.ixravo.app.databinding.ActivityTakeTranslateHistoryBinding
import com.telnolin.myutils.loadingdialog.ILoadingDialog
import com.telnolin.myutils.loadingdialog.LoadingDialogManager
import com.telnolin.myutils.ui.BindActivity

class TakeTranslateHistoryActivity : BindActivity<ActivityTakeTranslateHistoryBinding>() {

    private val loadingDialog: ILoadingDialog by lazy {
        LoadingDialogManager.createLoadingDialog().create(this)
    }

    private val takeTranslateHistoryAdapter by lazy {
        TakeTranslateHistoryAdapter()
    }

    companion object {
        fun start() = topActivity.startActivity<TakeTranslateHistoryActivity>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.takeTranslateHistory.layoutManager = GridLayoutManager(this, 3)
        viewBinding.takeTranslateHistory.adapter = takeTranslateHistoryAdapter

        // showNext is called only when the shown view disagrees with the data. For example, with
        // the empty view showing and a non-empty list, the test is true xor false, so it flips to
        // the list. With the empty view showing and null data, the test is true xor true, so there
        // is no flip.
        PhotoTranslateHistory.getData().observe(this) {
            if (
                (viewBinding.contentViewSwitcher.currentView == viewBinding.emptyContent.root) xor (it.isNullOrEmpty())
            ) {
                viewBinding.contentViewSwitcher.showNext()
            }
            // Null data is passed on as an empty list, so the adapter always receives a list.
            takeTranslateHistoryAdapter.setData(it.orEmpty())
        }

        initListener()

        AdShowManager.showBannerAd(
            lifecycle,
            findViewById(R.id.bannerAdView)
        )
    }

    private fun initListener() {

        takeTranslateHistoryAdapter.setItemOnClickListener {
            // A missing list is sent as empty, so the result screen always gets a non-null value.
            TakeTranslateResultActivity.start(it.from, it.to, it.list.orEmpty())
        }

        viewBinding.deleteTakeTranslateHistory.setOnClickListener {
            getDefAlertDialog(this)
                .setResTitle(com.telnolin.myutils.R.string.sys_dialog_tip)
                .setMessage(com.telnolin.myutils.R.string.sys_dialog_clean_pic)
                .setPositiveButton(com.telnolin.myutils.R.string.sys_sure) {
                    // Runs only when the user confirms; the cancel handler does nothing.
                    PhotoTranslateHistory.cleanAll()
                }
                .setNegativeButton(com.telnolin.myutils.R.string.sys_cancel) {

                }
                .show()
        }

    }
}
