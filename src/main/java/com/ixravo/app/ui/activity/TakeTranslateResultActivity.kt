package com.ixravo.app.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.norritra.bdfanyi.bean.PhotoTranslationBean
import com.norritra.bdfanyi.res.GTLanguage
import com.norritra.common.BDOS
import com.norritra.doc.DocHelper
import com.ixravo.app.databinding.ActivityTakeTranslateResultBinding
import com.ixravo.app.model.PicToWordViewModel
import com.ixravo.app.ui.ShowOpenVip
import com.ixravo.app.ui.fragment.TakeTranslateResultFragment
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.R
import com.telnolin.myutils.bean.ResponseBean
import com.telnolin.myutils.loadingdialog.ILoadingDialog
import com.telnolin.myutils.loadingdialog.LoadingDialogManager
import com.telnolin.myutils.moshi.fromJsonWithGson
import com.telnolin.myutils.moshi.toJsonWithGson
import com.telnolin.myutils.show.eLog
import com.telnolin.myutils.show.toast
import com.telnolin.myutils.ui.BindActivity
import com.telnolin.myutils.utils.NetworkUtil
import com.telnolin.myutils.utils.copyFileToDownloadDir
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

/**
 * Shows the translated pictures, one page each, and exports them: copy, save the pictures,
 * TXT, Word and PDF. Exported files go to Downloads/<app name>.
 */
class TakeTranslateResultActivity : BindActivity<ActivityTakeTranslateResultBinding>() {
    companion object {
        private const val FROM_KEY = "from_k"
        private const val TO_KEY = "to_k"
        private const val LIST_KEY = "list_k"

        /**
         * Uses topActivity as both context and starter, so the caller needs no Context of its own.
         */
        fun start(from: GTLanguage, to: GTLanguage, list: List<PhotoTranslationBean>) {
            // The beans travel as Gson JSON, as TakeTranslateResultFragment keeps them.
            val bundle = bundleOf(FROM_KEY to from, TO_KEY to to, LIST_KEY to list.toJsonWithGson())
            topActivity.startActivity(
                Intent(topActivity, TakeTranslateResultActivity::class.java).apply { putExtras(bundle) })
        }
    }

    private val fromLanguage by safeIntentExtras<GTLanguage>(FROM_KEY)
    private val toLanguage by safeIntentExtras<GTLanguage>(TO_KEY)
    /**
     * A missing extra or JSON that parses to null gives an empty list, which onCreate answers with
     * a toast and finish().
     */
    private val list by lazy {
        intent.getStringExtra(LIST_KEY)?.fromJsonWithGson<List<PhotoTranslationBean>>().orEmpty()
    }
    /**
     * Built once, and the adapter hands out these same instances, so the show-way toggle reaches
     * every page through this list.
     */
    private val fragments by lazy { list.map { TakeTranslateResultFragment.getInstance(it) } }

    private var isShowText = false
    /**
     * Set only after a fully successful picture save, so a failed save can be retried while a
     * successful one is not repeated.
     */
    private var isSaved = false

    private val loadingDialog: ILoadingDialog by lazy {
        LoadingDialogManager.createLoadingDialog().create(this)
    }
    private val picToWordViewModel by lazy {
        ViewModelProvider(this).get(PicToWordViewModel::class.java)
    }
    /**
     * Scratch folder in the app cache for the .jpg copies and the TXT file, where files of the
     * same name are overwritten.
     */
    private val exportDir by lazy {
        File(cacheDir, "take_translate_export").apply { if (!exists()) mkdirs() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.fromLanguageText.setText(fromLanguage.countryNameRes)
        viewBinding.toLanguageText.setText(toLanguage.countryNameRes)
        // Checked before the pager is set up, because ViewPager2 rejects an offscreen limit below
        // 1, which list.size would be here.
        if (list.isEmpty()) {
            toast(R.string.sys_result_null)
            finish()
            return
        }
        // Every page stays within the offscreen range, so all fragments are created and kept
        // instead of being rebuilt on swipe.
        viewBinding.multiplePicResult.offscreenPageLimit = list.size
        viewBinding.multiplePicResult.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size

            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        viewBinding.multiplePicResult.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updatePosition()
            }
        })
        viewBinding.multipleTip.isVisible = list.size > 1
        updatePosition()
        updateShowWay()
        initListener()
    }

    private fun initListener() {
        viewBinding.translateResultHistory.setOnClickListener {
            TakeTranslateHistoryActivity.start()
        }
        // Flips the mode on every fragment, not only the visible one, then relabels the button.
        viewBinding.showWay.setOnClickListener {
            isShowText = !isShowText
            fragments.forEach { if (isShowText) it.showText() else it.showImage() }
            updateShowWay()
        }
        viewBinding.resultViewTakeM4TakeCopy.setOnClickListener {
            // Copies only the current page's translation, and a missing bean, null data or empty
            // text gives the failure toast.
            val text = list.getOrNull(viewBinding.multiplePicResult.currentItem)?.data?.sumDst
            if (text.isNullOrEmpty()) {
                toast(R.string.take_result_copy_fail)
                return@setOnClickListener
            }
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(BaseConstant.appName, text))
            toast(R.string.commonly_copy_success)
        }
        viewBinding.resultViewTakeM4TakeSave.setOnClickListener {
            if (isSaved) {
                toast(R.string.take_result_have_save)
                return@setOnClickListener
            }
            lifecycleScope.launch {
                loadingDialog.show(getString(R.string.take_result_save_loading))
                val saved = withContext(Dispatchers.IO) {
                    val images = imageCopies()
                    // all{} stops at the first failed copy. With three images and the second
                    // failing, the first is already in Downloads while saved is false, and an
                    // empty image list also counts as failure.
                    images.isNotEmpty() && images.all { toDownload(it) }
                }
                loadingDialog.dismiss()
                if (saved) {
                    isSaved = true
                    toast(R.string.take_result_save_success)
                } else {
                    toast(R.string.sys_result_null)
                }
            }
        }
        viewBinding.resultViewTakeM4TakeTxt.setOnClickListener {
            lifecycleScope.launch {
                val saved = withContext(Dispatchers.IO) {
                    // Named by date and app name; the pages are joined with a blank line, beans
                    // with null data are left out, and no loading dialog is shown.
                    val file = File(exportDir, "${getDateText()}_${BaseConstant.appName}.txt")
                    file.writeText(list.mapNotNull { it.data?.sumDst }.joinToString("\n\n"))
                    toDownload(file)
                }
                toast(if (saved) R.string.file_down_success else R.string.sys_result_null)
            }
        }
        viewBinding.resultViewTakeM4TakeWord.setOnClickListener {
            ShowOpenVip.exeVipFun { toWord() }
        }
        viewBinding.resultViewTakeM4TakePdf.setOnClickListener {
            ShowOpenVip.exeVipFun { toPdf() }
        }
    }

    private fun toWord() {
        lifecycleScope.launch {
            loadingDialog.show(getString(R.string.take_result_loading_to))
            val paths = withContext(Dispatchers.IO) { imageCopies().map { it.absolutePath } }
            // An exception from the conversion is logged and becomes null, which leads to the
            // generic Word failure toast.
            val results = runCatching { picToWordViewModel.picToWord(paths) }
                .onFailure { eLog(it.stackTraceToString()) }.getOrNull()
            // Only results whose data is a File are kept, and one failed copy to Downloads makes
            // saved false.
            val files = results?.mapNotNull { it.data as? File }.orEmpty()
            val saved = withContext(Dispatchers.IO) { files.isNotEmpty() && files.all { toDownload(it) } }
            loadingDialog.dismiss()
            if (saved) {
                toast(R.string.file_down_success)
            } else {
                // Shows the message of the first unsuccessful result, falling back to the fixed
                // text when there is none or the call threw.
                toast(results?.firstOrNull { !it.isSuccess() }?.msg
                    ?: getString(R.string.take_result_to_word_fail))
            }
        }
    }

    private fun toPdf() {
        lifecycleScope.launch {
            loadingDialog.show(getString(R.string.take_result_loading_to))
            val paths = withContext(Dispatchers.IO) { imageCopies().map { it.absolutePath } }
            val result = runCatching { picToPdf(paths) }
                .onFailure { eLog(it.stackTraceToString()) }.getOrNull()
            val file = result?.data
            val saved = file != null && withContext(Dispatchers.IO) { toDownload(file) }
            loadingDialog.dismiss()
            if (saved) {
                toast(R.string.file_down_success)
            } else {
                toast(result?.msg ?: getString(R.string.take_result_pdf_fail))
            }
        }
    }

    /**
     * Same steps as [PicToWordViewModel.picToWord]: upload the pictures, convert them into one
     * PDF, download it.
     */
    private suspend fun picToPdf(fileList: List<String>): ResponseBean<File?> = supervisorScope {
        // Uploads run in parallel on IO but are awaited in list order, so urls keep the page
        // order. A failed upload rethrows at await, leaves this function and is caught by
        // runCatching in toPdf.
        val urls = fileList.map {
            async(Dispatchers.IO) { BDOS.uploadFile(File(it), "pic-source") }
        }.map { it.await() }
        val result = withContext(Dispatchers.IO) { DocHelper.picToPdf(urls) }
        if (!result.isSuccess) {
            return@supervisorScope ResponseBean.error(result.failMsg)
        }
        // Only the first converted entry is downloaded, and a null or empty list gives the PDF
        // error text.
        val bean = result.data?.firstOrNull()
            ?: return@supervisorScope ResponseBean.error(getString(R.string.take_result_pdf_fail))
        NetworkUtil.downFile(bean.url, "${getDateText()}_图片转PDF.${bean.type}")
    }

    /**
     * The translated pictures are stored without a suffix; copies with ".jpg" are what gets
     * saved and converted.
     */
    private fun imageCopies(): List<File> = list.mapNotNull { bean ->
        val dst = bean.fileDstPath?.let { File(it) }?.takeIf { it.exists() } ?: return@mapNotNull null
        // Copies with overwrite, so a repeated export replaces earlier copies. Beans with no path
        // or a missing file were skipped above, and every caller runs this inside
        // withContext(Dispatchers.IO).
        File(exportDir, dst.nameWithoutExtension + ".jpg").also { dst.copyTo(it, true) }
    }

    /**
     * copyFileToDownloadDir gives null on failure, which becomes false here.
     */
    private fun toDownload(file: File) = file.copyFileToDownloadDir(this, BaseConstant.appName) != null

    /**
     * Locale.US keeps ASCII digits on any device locale, and the pattern has no colons, so the
     * text fits into file names.
     */
    private fun getDateText(): String =
        SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.US).format(System.currentTimeMillis())

    /**
     * currentItem is zero-based, so the first of three pages shows 1/3.
     */
    private fun updatePosition() {
        viewBinding.resultPosition.text =
            "${viewBinding.multiplePicResult.currentItem + 1}/${list.size}"
    }

    /**
     * The label names the mode a tap switches to, so while text is shown it offers the picture.
     */
    private fun updateShowWay() {
        viewBinding.showWay.setText(
            if (isShowText) R.string.take_result_show_pic else R.string.take_result_show_text
        )
    }
}
