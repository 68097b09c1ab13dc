/*
 * Runs a translation screen that takes typed text or a held-button voice recording and turns each
 * result into TranslationBean rows. Each row is appended to the ContrastAdapter list and saved to
 * CommonlyTranslateHistory, and then an interstitial ad is shown through adShowManager. Voice
 * audio is appended chunk by chunk to a PCM file in the external cache, and that file is sent
 * through BaiduFanyiApi2.voiceTranslate in the recorder's onStop. The source and target languages
 * live in two fields whose setters push each new value into ChoiceLanguageDialog and refresh the
 * labels, so dialog picks, the dialog's swap action and the swap button all stay in step. A
 * BDVoiceFanyiSdk recognize listener feeds the same list with its final results.
 */
package com.ixravo.app.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dylanc.longan.hideKeyboard
import com.norritra.ad.AdShowManager
import com.norritra.ad.PageConfig
import com.norritra.base.getDefDialogRequestPermission
import com.norritra.bdfanyi.BDVoiceFanyiSdk
import com.norritra.bdfanyi.RecognizeListener
import com.norritra.bdfanyi.baidufanyi2.BaiduFanyiApi2
import com.norritra.bdfanyi.baidufanyi2.TextFanyiBean
import com.norritra.bdfanyi.baidufanyi2.VoiceFanyiBean
import com.norritra.bdfanyi.bean.TranslationBean
import com.norritra.bdfanyi.getErrorMessage
import com.norritra.bdfanyi.history.CommonlyTranslateHistory
import com.norritra.bdfanyi.isSuccess
import com.norritra.bdfanyi.res.CommonLanguage
import com.norritra.bdfanyi.res.VoiceLanguage
import com.norritra.sign.AccountManager
import com.ixravo.app.adapter.ContrastAdapter
import com.ixravo.app.databinding.ActivityCommonlyTranslateBinding
import com.ixravo.app.dialog.ChoiceLanguageDialog
import com.ixravo.app.utils.AudioRecordUtil
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.telnolin.myutils.R
import com.telnolin.myutils.loadingdialog.LoadingDialogManager
import com.telnolin.myutils.show.iLog
import com.telnolin.myutils.show.toast
import com.telnolin.myutils.ui.BindActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch

class CommonlyTranslationActivity : BindActivity<ActivityCommonlyTranslateBinding>() {
    /**
     * Assigning the field before calling the dialog matters: the first use of choiceLanguageDialog creates
     * it, and its init block reads currentFromLanguage, which must already hold the new value.
     */
    private var currentFromLanguage: CommonLanguage = CommonLanguage.zh
        set(value) {
            field = value
            choiceLanguageDialog.setFromLanguage(field)
            // This runs after the dialog update, so the labels and prompt always reflect the pair
            // as it stands once this assignment is done.
            updateLanguage()
        }

    /**
     * The target starts as CommonLanguage.en and the source as CommonLanguage.zh. The dialog
     * observer refuses auto before it reaches this setter.
     */
    private var currentToLanguage: CommonLanguage = CommonLanguage.en
        set(value) {
            field = value
            choiceLanguageDialog.setToLanguage(field)
            updateLanguage()
        }

    private val adapter: ContrastAdapter by lazy {
        ContrastAdapter()
    }

    /**
     * The dialog is seeded with both languages only when it is first created. After that, the two
     * setters keep it in sync.
     */
    private val choiceLanguageDialog: ChoiceLanguageDialog by lazy {
        ChoiceLanguageDialog(this).apply {
            setFromLanguage(currentFromLanguage)
            setToLanguage(currentToLanguage)
        }
    }

    /**
     * The loading dialog is shown only while a recorded file is being translated, not for typed
     * text.
     */
    private val loadingDialog by lazy { LoadingDialogManager.createLoadingDialog().create(this) }

    /**
     * This manager is bound to the activity lifecycle. loadInsertAd is called once at creation,
     * and showInsertAd is called after every successful text or voice translation.
     */
    private val adShowManager by lazy { AdShowManager(PageConfig.translation_page, lifecycle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
            .statusBarAlpha(0f) //状态栏透明度
            .statusBarDarkFont(true)
            .init()

        // The setters have not run for the default values, so the labels and prompt are filled by
        // hand here, before any listener can change them.
        updateLanguage()
        viewBinding.translateResult.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        viewBinding.translateResult.adapter = adapter

        initListener()

        // The IME search action clicks the translate button, so it goes through the same
        // empty-text check. Returning true consumes the action, and any other action is left to
        // the default handling.
        viewBinding.inputText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewBinding.initViewStartTranslation.performClick()
                viewBinding.inputText.hideKeyboard()
                return@setOnEditorActionListener true
            }
            false
        }

        viewBinding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // This watcher only enables or disables the button. A second watcher in
                // initListener sets isSelected on the same condition, so both states follow the
                // text together.
                viewBinding.initViewStartTranslation.isEnabled = !s.isNullOrEmpty()
            }

        })

        // The file reference is shared by the three callbacks below. onStart deletes the previous
        // file before pointing at test.pcm again, and because readByte opens in append mode, that
        // delete is what keeps a new recording from landing after the old one.
        var audioFile: File? = null
        AudioRecordUtil.addOnRecordListener(lifecycle, object : AudioRecordUtil.OnRecordListener {
            override fun onStart() {
                audioFile?.delete()
                audioFile = File(externalCacheDir, "test.pcm")
            }

            override fun readByte(audioData: ByteArray?, size: Int) {
                // A stream is opened and closed for each chunk. Only the first size bytes of the
                // chunk are written, and a null chunk writes nothing.
                FileOutputStream(audioFile, true).use {
                    if (audioData != null) it.write(audioData, 0, size)
                }
            }

            override fun onStop() {
                iLog(audioFile?.absolutePath)
                lifecycleScope.launch {
                    loadingDialog.show(getString(R.string.doc_translate_fanyi_loading))
                    // If no recording has started, there is no file to send, so the dialog is
                    // dismissed and nothing else happens.
                    if (audioFile == null) {
                        loadingDialog.dismiss()
                        return@launch
                    }
                    // The target language code is passed before the source code. Both codes are
                    // read when the upload starts, not when recording began.
                    val voiceTranslateResult = BaiduFanyiApi2.voiceTranslate(
                            audioFile!!,
                            currentToLanguage.code!!,
                            currentFromLanguage.code!!
                    )

                    // A success whose body or inner result is null shows sys_result_null instead
                    // of adding a row.
                    if (voiceTranslateResult.isSuccess) {
                        val result: VoiceFanyiBean? = voiceTranslateResult.getOrNull()
                        if (result != null && result.result != null) {
                            iLog(result.result?.source, "最终识别结果")
                            iLog(result.result?.target, "翻译结果")

                            // A missing source or target text becomes an empty string, so the bean
                            // always holds two non-null texts. oriData keeps the whole response
                            // alongside it.
                            val bean = TranslationBean(
                                    result.result?.source ?: "",
                                    result.result?.target ?: "",
                                    currentFromLanguage.code,
                                    currentToLanguage.code)
                            bean.oriData = result
                            bean.fanyiTime = System.currentTimeMillis()
                            adapter.addItem(bean)
                            CommonlyTranslateHistory.addItem(bean)
                            adShowManager.showInsertAd(this@CommonlyTranslationActivity)
                        } else {
                            toast(R.string.sys_result_null)
                        }
                    }

                    // onFailure only runs for a failed result, so exactly one of the success and
                    // failure branches acts. In both cases the dialog is dismissed below.
                    voiceTranslateResult.onFailure {
                        toast(it.message)
                    }
                    loadingDialog.dismiss()
                }
            }

        })

        // isSetFrom decides which field receives the pick; it is set by setFrom or setTo just
        // before the dialog is shown. For the target side, choosing auto resets the dialog's
        // selection to the current target, shows a toast and returns false. Every other path
        // returns true.
        choiceLanguageDialog.observe(this) {
            if (choiceLanguageDialog.isSetFrom) {
                currentFromLanguage = it.language
            } else {
                if (it.language == CommonLanguage.auto) {
                    choiceLanguageDialog.selectorLanguage(currentToLanguage)
                    toast(R.string.target_not_auto_select)
                    return@observe false
                } else {
                    currentToLanguage = it.language
                }
            }
            true
        }

        // Each assignment goes through its setter. Between the two assignments both fields hold
        // the same language, and updateLanguage runs for that middle state as well as the final
        // one.
        choiceLanguageDialog.swapLanguageAction = {
            val temp = currentFromLanguage
            currentFromLanguage = currentToLanguage
            currentToLanguage = temp
        }

        AdShowManager.showBannerAd(lifecycle, findViewById(com.ixravo.app.R.id.bannerAdView))

        lifecycleScope.launch {
            adShowManager.loadInsertAd(this@CommonlyTranslationActivity)
        }
    }

    private fun initListener() {
        viewBinding.initViewStartTranslation.setOnClickListener {
            val content = viewBinding.inputText.text.toString()
            // Only an empty string is rejected, so text made only of spaces is still sent.
            if (content.length > 0) {
                lifecycleScope.launch {
                    // As with voice, the target code comes before the source code.
                    val result = BaiduFanyiApi2.textTranslate(content, currentToLanguage.code, currentFromLanguage.code)
                    result.onFailure {
                        toast(it.message)
                    }

                    // Each transResult entry becomes one bean. Its language codes come from the
                    // response's from and to fields, not from the current fields, and a missing
                    // src or dst becomes an empty string. If the response has no entries, an empty
                    // list is still passed to the adapter and history, and the ad is still shown.
                    if (result.isSuccess) {
                        val resultData: TextFanyiBean? = result.getOrNull()
                        val translationBeans = ArrayList<TranslationBean>()
                        resultData?.let {
                            it.result?.transResult?.forEach { data ->
                                translationBeans.add(TranslationBean(data?.src ?: "", data?.dst ?: "", resultData.result?.from!!,
                                        resultData.result?.to!!).apply {
                                    fanyiTime = System.currentTimeMillis()
                                })
                            }
                        }

                        adapter.addAllItem(translationBeans)
                        CommonlyTranslateHistory.addAllItem(translationBeans)
                        adShowManager.showInsertAd(this@CommonlyTranslationActivity)
                    }
                }
            } else {
                toast(R.string.commonly_please_content)
            }
        }

        // Intermediate results are only logged. A final result is handled on the lifecycle scope:
        // success adds a row tagged with the current language fields, an error shows
        // getErrorMessage, and a null result shows sys_result_null. The lifecycle argument ties
        // this listener to the activity.
        BDVoiceFanyiSdk.addRecognizeListener(RecognizeListener { isLast, recognizeResult ->
            if (isLast) {
                lifecycleScope.launch {
                    if (recognizeResult != null) {
                        if (recognizeResult.isSuccess){
                            iLog(recognizeResult.asrResult, "最终识别结果")
                            iLog(recognizeResult.transResult, "翻译结果");
                            val bean = TranslationBean(recognizeResult.asrResult, recognizeResult.transResult, currentFromLanguage.code,
                                    currentToLanguage.code)
                            bean.fanyiTime = System.currentTimeMillis()
                            adapter.addItem(bean)
                            CommonlyTranslateHistory.addItem(bean)
                            adShowManager.showInsertAd(this@CommonlyTranslationActivity)
                        }else{
                            iLog(recognizeResult.errorMsg, "语音翻译出错")
                            toast(recognizeResult.getErrorMessage())
                        }
                    }else{
                        toast(R.string.sys_result_null)
                    }
                }
            } else {
                iLog(recognizeResult?.asrResult, "中间识别结果")
            }
        }, lifecycle)

        viewBinding.pressRecording
            .getPressedLiveData()
            .observe(this) {
                iLog("开始录音$it");
                // Pressing relabels the button and asks for the microphone permission. Recording
                // only starts if the permission is already granted when the press is handled; the
                // empty callback means granting it during this press starts nothing. Releasing
                // always calls stopRecognize.
                when (it) {
                    true -> {
                        viewBinding.pressRecording.text = getString(R.string.commonly_translate)
                        getDefDialogRequestPermission(listOf(Manifest.permission.RECORD_AUDIO), R.string.permission_luyin_msg, {})
                        if (XXPermissions.isGranted(this, Manifest.permission.RECORD_AUDIO)) {
                            if (AccountManager.isVip()) {
                                startRecognize()
                            } else {
                                startRecognize()
                            }
                        }
                    }
                    else -> {
                        viewBinding.pressRecording.setText(R.string.commonly_speak)
                        stopRecognize()
                    }
                }
            }

        viewBinding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewBinding.initViewStartTranslation.isSelected = !s.isNullOrEmpty()
            }

        })

        viewBinding.historyCommonly.setOnClickListener {
            startActivity(Intent(this@CommonlyTranslationActivity, CommonlyHistoryActivity::class.java))
        }
        viewBinding.goBack.setOnClickListener { finish() }

        // When the source is auto, the swap is refused, since auto would then become the target,
        // which the dialog also forbids.
        viewBinding.swopLanguage.setOnClickListener {
            if (currentFromLanguage == CommonLanguage.auto) {
                toast(R.string.commonly_not_support)
            } else {
                val temp = currentFromLanguage
                currentFromLanguage = currentToLanguage
                currentToLanguage = temp
            }
        }

        viewBinding.fromLanguage.setOnClickListener {
            // setFrom or setTo must run before show, so that the observer routes the pick to the
            // right field.
            choiceLanguageDialog.setFrom()
            choiceLanguageDialog.show()
        }

        viewBinding.toLanguage.setOnClickListener {
            choiceLanguageDialog.setTo()
            choiceLanguageDialog.show()
        }

        viewBinding.voiceInput.setOnClickListener {
            // Voice input needs a concrete source language. Both codes must also match a
            // VoiceLanguage entry, and checkFrom must return null for the pair; any other outcome
            // shows the same toast and leaves the panel hidden.
            if (currentFromLanguage == CommonLanguage.auto) {
                toast(R.string.not_sup_voice_tran)
                return@setOnClickListener
            }

            val fromVoiceLanguage = VoiceLanguage.values().firstOrNull { it.code == currentFromLanguage.code }
            val toVoiceLanguage = VoiceLanguage.values().firstOrNull { it.code == currentToLanguage.code }

            if (fromVoiceLanguage == null || toVoiceLanguage == null) {
                toast(R.string.not_sup_voice_tran)
                return@setOnClickListener
            }

            if (null != fromVoiceLanguage.checkFrom(toVoiceLanguage)) {
                toast(R.string.not_sup_voice_tran)
                return@setOnClickListener
            }

            viewBinding.inputText.hideKeyboard()

            viewBinding.voiceInputOk.isVisible = true
            viewBinding.voiceInputOkYinying.isVisible = true
        }

        // The voice panel and its shadow start hidden. closeVoice and sayComplete both click
        // toTextInput, so all three paths hide the panel the same way.
        viewBinding.voiceInputOk.isGone = true
        viewBinding.voiceInputOkYinying.isGone = true

        viewBinding.closeVoice.setOnClickListener {
            viewBinding.toTextInput.performClick()
        }

        viewBinding.toTextInput.setOnClickListener {
            viewBinding.voiceInputOk.isGone = true
            viewBinding.voiceInputOkYinying.isGone = true
        }

        viewBinding.sayComplete.setOnClickListener {
            viewBinding.closeVoice.performClick()
        }

        viewBinding.apply {
            // The duration and the header, body and footer values are applied in this order. The
            // animation is then started once, during setup.
            voiceAnim2.apply {
                setDuration(150)
                addHeader(2)
                addHeader(2)
                addHeader(2)
                addHeader(2)
                addHeader(4)
                addHeader(14)

                addBody(27)
                addBody(17)
                addBody(38)
                addBody(91)
                addBody(38)
                addBody(24)
                addBody(8)
                addBody(60)
                addBody(38)
                addBody(14)
                addBody(8)

                addFooter(4)
                addFooter(2)
                addFooter(2)
                addFooter(2)
                addFooter(2)
                start()
            }
        }
    }

    /**
     * The indicator is shown at once, while the recording itself starts inside a coroutine on the
     * lifecycle scope.
     */
    private fun startRecognize() {
        viewBinding.runVoice.visibility = View.VISIBLE
        lifecycleScope.launch {
            AudioRecordUtil.startRecord()
        }
    }

    /**
     * Recording is stopped directly, not in a coroutine. INVISIBLE hides the indicator but keeps
     * its layout space.
     */
    private fun stopRecognize() {
        AudioRecordUtil.stopRecord()
        viewBinding.runVoice.visibility = View.INVISIBLE
    }

    private fun updateLanguage() {
        viewBinding.currentFromCountryLabel.text = currentFromLanguage.languageName
        viewBinding.currentToCountryLabel.text = currentToLanguage.languageName

        // An auto source has no single language to name, so the prompt is cleared rather than
        // filled with the commonly_language format.
        if (currentFromLanguage == CommonLanguage.auto) {
            viewBinding.pleaseSay.text = ""
        } else {
            viewBinding.pleaseSay.text = getString(R.string.commonly_language, currentFromLanguage.languageName)
        }
    }
}
