/*
 * Lets the user pick a document, choose source and target languages, upload the document for
 * translation and poll the job until it ends, then opens the result screen. The picker result goes
 * through onActivityResult, which checks the file suffix against DocSupportFormat, copies the
 * content into a temp directory and posts it to docFile, whose observer switches the view from the
 * upload prompt to the picked document. The start button uploads the document, polls the request
 * id every two seconds and shows a simulated progress bar alongside. The format and docFile fields
 * are set together, and the upload reads format with a non-null assertion. onDestroy calls end on
 * the authority and clears the temp files.
 */
package com.ixravo.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dylanc.longan.topActivity
import com.norritra.ad.AdShowManager
import com.norritra.base.MyConfirmDialog
import com.norritra.bdfanyi.BaiduApi
import com.norritra.bdfanyi.bean.DocTranslateRequestBean
import com.norritra.bdfanyi.bean.DocTranslateResultBean
import com.norritra.bdfanyi.res.GTLanguage
import com.norritra.common.BDOS
import com.ixravo.app.bean.DocSupportFormat
import com.ixravo.app.databinding.ActivityDocTranslateBinding
import com.ixravo.app.dialog.DocTranslateChoiceLanguageDialog
import com.ixravo.app.ui.FunKindVipAuthority
import com.ixravo.app.utils.useTryTrialCount
import com.telnolin.myutils.MyPage
import com.telnolin.myutils.R
import com.telnolin.myutils.loadingdialog.LoadingDialogManager
import com.telnolin.myutils.show.eLog
import com.telnolin.myutils.show.toast
import com.telnolin.myutils.ui.BindActivity
import com.telnolin.myutils.ui.WebViewActivity
import com.telnolin.myutils.utils.getFileName
import com.telnolin.myutils.utils.getNotExistFile
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocTranslateActivity : BindActivity<ActivityDocTranslateBinding>() {
    /**
     * Set only in onActivityResult, just before docFile is posted, so it is non-null whenever a
     * picked file is present.
     */
    private var format: DocSupportFormat? = null
    /**
     * Falls back to docTranslate when the extra is missing or is not a FunKindVipAuthority.
     */
    private val funKindVipAuthority by lazy { intent.getSerializableExtra(FUN_KIND_KEY) as? FunKindVipAuthority ?: FunKindVipAuthority.docTranslate }

    /**
     * Null means no document is picked; the observer in onCreate chooses the switcher page from
     * this.
     */
    private val docFile = MutableLiveData<File?>(null)

    /**
     * Holds the copies of picked documents; onDestroy deletes the files in it.
     */
    private val tempDir by lazy {
        File(externalCacheDir, "doc_translate")
    }

    /**
     * Defaults to English to Chinese; these same LiveData objects are handed to the language
     * dialog, and the observers in onCreate show whatever they hold.
     */
    private val fromLanguageValue = MutableLiveData(GTLanguage.en)
    private val toLanguageValue = MutableLiveData(GTLanguage.zh)

    private val docTranslateChoiceLanguageDialog by lazy {
        DocTranslateChoiceLanguageDialog(
            this, fromLanguageValue, toLanguageValue
        )
    }

    private val loadingDialog by lazy {
        LoadingDialogManager.createLoadingDialog().create(this)
    }

    companion object {
        private const val FUN_KIND_KEY = "fun_kind"
        /**
         * Request code for the file picker; onCreate also passes an incoming intent under this
         * code, so both go through the same path.
         */
        private const val PICK_FILE = 23

        /**
         * Starts from topActivity rather than a caller's context; the authority travels as a
         * Serializable extra and is read back by funKindVipAuthority.
         */
        fun start(funKindVipAuthority: FunKindVipAuthority) {
            val context = topActivity
            val bundle = bundleOf(FUN_KIND_KEY to funKindVipAuthority)
            val intent = Intent(context, DocTranslateActivity::class.java).putExtras(bundle)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()

        docFile.observe(this) {
            // Shows the next page only when "upload page is shown" and "no file" disagree: a file
            // arriving while the upload page is shown gives true xor false, so it flips; no file
            // on the upload page gives true xor true and stays.
            if ((viewBinding.uploadStateViewSwitcher.currentView == viewBinding.uploadDoc).xor(it == null)) {
                viewBinding.uploadStateViewSwitcher.showNext()
            }
            viewBinding.docName.text = it?.name ?: getString(R.string.doc_translate_super)
            // The icon changes only when a format is set, so clearing the file leaves the last
            // icon in place.
            format?.also { format ->
                viewBinding.docIcon.setImageResource(format.icon)
            }
        }
        fromLanguageValue.observe(this) {
            viewBinding.currentFromText.setText(it.countryNameRes)
        }
        toLanguageValue.observe(this) {
            viewBinding.currentToText.setText(it.countryNameRes)
        }

        // 外部传入的文件按选择文件的结果处理
        if (intent?.data != null) onActivityResult(PICK_FILE, 200, intent)

        // The banner is bound to this activity's lifecycle.
        AdShowManager.showBannerAd(lifecycle, findViewById(com.ixravo.app.R.id.bannerAdView))
    }

    private fun initListener() {
        // Only the listed language codes have a tutorial page; for any other language, both
        // tutorial views are hidden and supportUrl stays null. The language is "zh" for both
        // Chinese scripts, so traditional Chinese is told apart by its script or region.
        val supportUrl = when (Locale.getDefault().run { if (language == "zh" && (script == "Hant" || country in listOf("TW", "HK", "MO"))) "zh-rTW" else language }) {
            "zh-rCN", "zh" -> "https://help.example/doc-translate/zh"
            "zh-rTW" -> "https://help.example/doc-translate/zh-tw"
            "en" -> "https://help.example/doc-translate/en"
            else -> {
                viewBinding.wechatJiaochengTitle.visibility = View.GONE
                viewBinding.wechatJiaocheng.visibility = View.GONE
                null
            }
        }

        // Swaps the two languages, so en to zh becomes zh to en; if the source is null, only the
        // source takes the old target and the target is left as it was.
        viewBinding.swapLanguage.setOnClickListener {
            val fromValue = fromLanguageValue.value
            fromLanguageValue.value = toLanguageValue.value
            toLanguageValue.value = fromValue ?: return@setOnClickListener
        }

        viewBinding.wechatJiaocheng.setOnClickListener {
            // A null url means the tutorial views were hidden above, so the click does nothing.
            supportUrl ?: return@setOnClickListener
            WebViewActivity.gotoWebView(this, supportUrl)
        }

        // Tapping the icon acts like re-upload: clears the status text and opens the picker.
        viewBinding.docIcon.setOnClickListener { viewBinding.reUploadDoc.performClick() }

        viewBinding.docTranslateHistory.setOnClickListener {
            DocTranslateHistoryActivity.start()
        }
        viewBinding.startDocTranslate.setOnClickListener {
            // The upload only starts inside this block, which runs through useTryTrialCount with
            // this page and the authority.
            useTryTrialCount(MyPage.docTranslate, funKindVipAuthority, {
                // This local shadows the field, which is why the IO block below reaches the field
                // through this@DocTranslateActivity.
                val docFile = docFile.value
                if (docFile == null) {
                    toast(this, R.string.doc_translate_choice_file)
                    return@useTryTrialCount
                }
                // Runs in lifecycleScope, so the upload and polling are cancelled when the
                // activity is destroyed.
                lifecycleScope.launch {
                    viewBinding.uploadState.text =
                        getString(R.string.doc_translate_up_loading)
                    viewBinding.translateProgress.visibility = View.VISIBLE
                    viewBinding.uploadStateViewSwitcher.visibility = View.GONE

                    // Simulated progress: 91 steps of 20 ms, about 1.8 s, moving from 0 to 90 on
                    // the main thread regardless of real progress.
                    val progressAsync = async(Dispatchers.Main) {
                        for (i in 0..90) {
                            viewBinding.translateProgress.progress = i
                            delay(20)
                        }
                    }

                    // 上传文件
                    val result: Result<DocTranslateRequestBean?> = BaiduApi.docTranslate(
                        fromLanguageValue.value!!.languageCode,
                        toLanguageValue.value!!.languageCode,
                        docFile,
                        format!!.name,
                        docFile.name.substringBeforeLast(".")
                    )


                    // On failure the status and switcher are restored and the coroutine returns
                    // without awaiting progressAsync, which keeps stepping until it reaches 90.
                    val exception = result.exceptionOrNull()
                    if (exception != null) {
                        eLog(exception.stackTraceToString())
                        viewBinding.uploadState.text = getString(R.string.doc_translate_up_fail)
                        toast(this@DocTranslateActivity, exception.message)
                        viewBinding.translateProgress.visibility = View.GONE
                        viewBinding.uploadStateViewSwitcher.visibility = View.VISIBLE
                        return@launch
                    } else {
                        viewBinding.uploadState.text =
                            getString(R.string.doc_translate_up_success)
                    }

                    // 轮训查询结果
                    val requestId = result.getOrNull()?.requestId
                    // A successful upload with no bean or no request id cannot be polled, so it
                    // ends here.
                    if (requestId == null) {
                        toast(this@DocTranslateActivity, R.string.doc_translate_to_fail)
                        viewBinding.translateProgress.visibility = View.GONE
                        viewBinding.uploadStateViewSwitcher.visibility = View.VISIBLE
                        return@launch
                    }

                    // Each round sends one query and then waits 2 s. The loop ends on a query
                    // error, a null bean, a non-success bean, a finished or failed translation; a
                    // loading state, or a success bean matching none of the three states, keeps it
                    // going with no round limit.
                    var isFinished = false
                    var queryResult: Result<DocTranslateResultBean?>
                    while (!isFinished) {
                        queryResult = BaiduApi.queryDocTranslate(requestId)

                        val queryException = queryResult.exceptionOrNull()
                        // A Result is either failure or success, so only one of this block and the
                        // next runs in a round.
                        if (queryException != null) {
                            toast(this@DocTranslateActivity, queryException.message)

                            viewBinding.uploadState.text = queryException.message
                            isFinished = true
                        }

                        if (queryResult.isSuccess) {

                            val resultBean = queryResult.getOrNull()
                            if (resultBean == null) {
                                toast(
                                    this@DocTranslateActivity,
                                    R.string.doc_translate_to_fail
                                )
                                isFinished = true
                            } else if (resultBean.isSuccess()) {
                                if (resultBean.isTranslateSuccess()) {
                                    // The loading dialog covers the upload of the original file on
                                    // the IO dispatcher; its return value is stored as oriFilePath
                                    // before the result screen opens, and it is null if the picked
                                    // file was cleared.
                                    loadingDialog.show()
                                    val oriFilePath = withContext(Dispatchers.IO) {
                                        val pickedFile =
                                            this@DocTranslateActivity.docFile.value ?: return@withContext null
                                        return@withContext BDOS.uploadFile(
                                            pickedFile,
                                            "doc-history-file",
                                            pickedFile.name
                                        )
                                    }
                                    loadingDialog.dismiss()
                                    resultBean.oriFilePath = oriFilePath

                                    DocTranslateResultActivity.start(resultBean)
                                    isFinished = true
                                } else if (resultBean.isTranslateLoading()) {
                                    viewBinding.uploadState.text =
                                        getString(R.string.doc_translate_fanyi_loading)
                                } else if (resultBean.isTranslateFail()) {
                                    MyConfirmDialog(this@DocTranslateActivity).setResTitle(R.string.sys_dialog_tip)
                                        .setMessage(resultBean.translateFailMsg).setPositiveButton(
                                            getString(R.string.sys_sure), {}).show()

                                    viewBinding.uploadState.text =
                                        getString(R.string.take_translate_fail)
                                    isFinished = true
                                }
                            } else {
                                toast(this@DocTranslateActivity, resultBean.errorMsg)
                                isFinished = true
                            }
                        }
                        // Runs after the final round as well, so the loop exits 2 s after the job
                        // ends.
                        delay(2000)
                    }

                    // Waits for the simulated bar to reach 90 before hiding it and restoring the
                    // switcher.
                    progressAsync.await()
                    viewBinding.translateProgress.visibility = View.GONE
                    viewBinding.uploadStateViewSwitcher.visibility = View.VISIBLE
                }
            })
        }

        // Clears the previous status before reopening the picker.
        viewBinding.reUploadDoc.setOnClickListener {
            viewBinding.uploadState.text = ""
            viewBinding.uploadDoc.performClick()
        }
        viewBinding.uploadDoc.setOnClickListener {
            // Any MIME type is allowed, so supported types are filtered later by file suffix.
            Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
            }.also {
                startActivityForResult(it, PICK_FILE)
            }
        }

        viewBinding.fromLanguage.setOnClickListener {
            docTranslateChoiceLanguageDialog.showFromLanguage()
        }
        viewBinding.toLanguage.setOnClickListener {
            docTranslateChoiceLanguageDialog.showToLanguage()
        }
    }

    /**
     * Handles both picker results and the intent passed in from onCreate; the result code is not
     * checked, and missing data does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (PICK_FILE == requestCode) {
            lifecycleScope.launch {
                val uri = data?.data ?: return@launch
                val fileName = getFileName(uri)
                // The first enum entry whose suffix ends the file name wins. A null file name
                // matches nothing, so the format is null and the unsupported dialog is shown; the
                // file picked before, if any, stays with its own format.
                val format = DocSupportFormat.values()
                    .firstOrNull { fileName?.endsWith(it.formatSuffix) ?: false }
                // Builds the supported list from enum names, such as "A/B/C" after the trailing
                // slash is removed; the positive button reopens the picker.
                if (format == null) {
                    val builder = StringBuilder()
                    DocSupportFormat.values().forEach {
                        builder.append("${it.name}/")
                    }
                    MyConfirmDialog(this@DocTranslateActivity).setTitle(
                        getString(R.string.doc_translate_not_supper)
                    ).setMessage(
                        getString(
                            R.string.doc_translate_super_format, builder.removeSuffix("/")
                        )
                    ).setPositiveButton(
                        getString(
                            R.string.doc_translate_re_up
                        )
                    ) {
                        viewBinding.uploadDoc.performClick()
                    }.show()
                    return@launch
                }
                // The picked content is copied into the temp directory on the IO dispatcher,
                // because the upload API takes a File. readBytes holds the whole document in
                // memory at once. A uri that cannot be read is reported in a toast.
                withContext(Dispatchers.IO) {
                    // The Result from runCatching is what onFailure receives; if openInputStream
                    // returns null, nothing is set and no toast is shown.
                    runCatching {
                        contentResolver.openInputStream(uri)?.use { inputStream ->
                            val docFile = generateTempFile(fileName)
                            FileOutputStream(docFile).use { outputStream ->
                                outputStream.write(inputStream.readBytes())
                            }
                            // Assigned before postValue, so by the time the observer runs on the
                            // main thread the matching format is already in place.
                            this@DocTranslateActivity.format = format
                            this@DocTranslateActivity.docFile.postValue(docFile)
                        }
                    }
                }.onFailure { toast(this@DocTranslateActivity, it.message) }
            }
        }
    }

    /**
     * Keeps only the last path segment, so "../x.docx" becomes "x.docx"; an empty name, ".", ".."
     * or null uses the current time in milliseconds, and the candidate is passed to
     * getNotExistFile, whose result is the file written.
     */
    private fun generateTempFile(fileName: String? = null): File {
        if (!tempDir.exists()) tempDir.mkdirs()
        val name = fileName?.let { File(it).name }
            ?.takeUnless { it.isEmpty() || it == "." || it == ".." }
        return getNotExistFile(
            File(
                tempDir,
                name ?: System.currentTimeMillis().toString()
            )
        )
    }

    /**
     * Deletes the files directly inside the temp directory; only such direct children are written
     * by generateTempFile.
     */
    override fun onDestroy() {
        super.onDestroy()
        funKindVipAuthority.end()
        if (tempDir.exists()) {
            tempDir.listFiles()?.forEach {
                it.delete()
            }
        }
    }
}
