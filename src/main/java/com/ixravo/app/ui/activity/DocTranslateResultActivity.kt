/*
 * Shows one document translation passed in as Gson JSON under DATA_KEY. A single WebView, added to
 * originalView in onCreate and destroyed in onDestroy, is reloaded by showTab for whichever tab is
 * picked, starting on the translation. Saving skips a bean already in DocTranslateHistory and
 * stamps fanyiTime if it is unset. Downloading runs in lifecycleScope behind a loading dialog,
 * fetching the file and then copying it on the IO dispatcher.
 */
package com.ixravo.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.dylanc.longan.topActivity
import com.norritra.ad.AdShowManager
import com.norritra.bdfanyi.bean.DocTranslateResultBean
import com.norritra.bdfanyi.history.DocTranslateHistory
import com.ixravo.app.databinding.ActivityDocTranslateResultBinding
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.R
import com.telnolin.myutils.loadingdialog.ILoadingDialog
import com.telnolin.myutils.loadingdialog.LoadingDialogManager
import com.telnolin.myutils.moshi.fromJsonWithGson
import com.telnolin.myutils.moshi.toJsonWithGson
import com.telnolin.myutils.show.toast
import com.telnolin.myutils.ui.BindActivity
import com.telnolin.myutils.utils.NetworkUtil
import com.telnolin.myutils.utils.copyFileToDownloadDir
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Result of a document translation: the original (stored through BDOS) and the translation
 * (data.fileSrcUrl) in two tabs, downloading the translation into Downloads/<app name>, and
 * saving the record into the document history.
 */
class DocTranslateResultActivity : BindActivity<ActivityDocTranslateResultBinding>() {
    companion object {
        private const val DATA_KEY = "data_k"

        fun start(bean: DocTranslateResultBean) {
            // Gson keeps the body fields too (fanyiTime, oriFilePath).
            val bundle = bundleOf(DATA_KEY to bean.toJsonWithGson())
            topActivity.startActivity(
                Intent(topActivity, DocTranslateResultActivity::class.java).apply { putExtras(bundle) })
        }
    }

    private val bean by lazy {
        // Without the extra, a default-constructed bean is used rather than ending the activity.
        intent.getStringExtra(DATA_KEY)?.fromJsonWithGson<DocTranslateResultBean>()
            ?: DocTranslateResultBean()
    }

    private val loadingDialog: ILoadingDialog by lazy {
        // Created only on the first download tap.
        LoadingDialogManager.createLoadingDialog().create(this)
    }

    private val webView by lazy {
        WebView(this).apply {
            // With a WebViewClient set, links tapped inside the page load in this WebView instead
            // of being handed to another app.
            webViewClient = WebViewClient()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.originalView.addView(
            webView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        initListener()
        showTab(false)
        AdShowManager.showBannerAd(lifecycle, findViewById(com.ixravo.app.R.id.bannerAdView))
    }

    private fun initListener() {
        viewBinding.originalItem.setOnClickListener { showTab(true) }
        viewBinding.translateItem.setOnClickListener { showTab(false) }
        viewBinding.docTranslateHistory.setOnClickListener {
            DocTranslateHistoryActivity.start()
        }
        viewBinding.saveDocRecord.setOnClickListener {
            // Records equal to this one (same request data) are already in the history.
            if (DocTranslateHistory.getData().value?.contains(bean) == true) {
                toast(R.string.take_result_have_save)
                return@setOnClickListener
            }
            // A zero fanyiTime counts as unset; stamping it before addItem gives the record the
            // time its history row's day title is computed from.
            if (bean.fanyiTime == 0L) bean.fanyiTime = System.currentTimeMillis()
            DocTranslateHistory.addItem(bean)
            toast(R.string.take_result_save_success)
        }
        viewBinding.downloadFile.setOnClickListener {
            val url = bean.data?.fileSrcUrl
            if (url.isNullOrEmpty()) {
                toast(R.string.file_null_data)
                return@setOnClickListener
            }
            lifecycleScope.launch {
                loadingDialog.show(getString(R.string.down_doc))
                val name = bean.data?.name ?: System.currentTimeMillis().toString()
                val type = bean.data?.outPutDocType?.lowercase()
                val result = NetworkUtil.downFile(
                    url, if (type == null || name.endsWith(".$type", true)) name else "$name.$type"
                )
                val file = result.data
                // saved is false when nothing was downloaded; otherwise it is true only if the
                // copy into the downloads folder returns a non-null result.
                val saved = file != null && withContext(Dispatchers.IO) {
                    file.copyFileToDownloadDir(this@DocTranslateResultActivity, BaseConstant.appName) != null
                }
                // The dialog is dismissed on both outcomes, before the toast.
                loadingDialog.dismiss()
                if (saved) {
                    toast(R.string.file_down_success)
                } else {
                    // The download's own message is preferred, and sys_result_null is the
                    // fallback.
                    toast(result.msg ?: getString(R.string.sys_result_null))
                }
            }
        }
    }

    /**
     * @param isOriginal true shows the uploaded original, false the translation
     */
    private fun showTab(isOriginal: Boolean) {
        viewBinding.originalItem.isSelected = isOriginal
        viewBinding.translateItem.isSelected = !isOriginal
        val url = if (isOriginal) bean.oriFilePath else bean.data?.fileSrcUrl
        // A null URL loads about:blank, so the other tab's page does not stay visible.
        webView.loadUrl(url ?: "about:blank")
    }

    override fun onDestroy() {
        // Detaching the WebView before destroy() and before super.onDestroy() leaves no destroyed
        // view in the layout.
        viewBinding.originalView.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }
}
