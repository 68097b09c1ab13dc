/*
 * Records speech for a two-sided voice translator, sends each recording for translation, keeps
 * results in a shared history list and speaks the translated text aloud. Tapping either side's
 * speak area asks for microphone permission, then either opens the membership screen or spends a
 * trial use and starts recording through startSpeak. The recording listener appends raw audio to a
 * cache file, and when recording stops it sends that file with the language pair chosen by
 * isFromLanguage and adds the result to VoiceHistory, whose LiveData refreshes the list.
 * startSpeak locks the opposite side's controls, stopSpeak shows a loading state, and
 * completionTranslate undoes both, so these calls must come in that order.
 */
package com.ixravo.app.ui.fragment

import android.Manifest
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.norritra.ad.AdShowManager
import com.norritra.base.MyAlertDialog2
import com.norritra.base.OpeningMemberActivity
import com.norritra.base.getDefDialogRequestPermission
import com.norritra.bdfanyi.BDSpeakText
import com.norritra.bdfanyi.baidufanyi2.BaiduFanyiApi2
import com.norritra.bdfanyi.res.VoiceLanguage
import com.norritra.sign.AccountManager
import com.ixravo.analytics.AnalyticsSdkHelper
import com.ixravo.app.adapter.VoiceTranslationAdapter
import com.ixravo.app.bean.VoiceTranslationBean
import com.ixravo.app.databinding.FragmentVoiceBinding
import com.ixravo.app.dialog.ChoiceLanguageDialog2
import com.ixravo.app.history.VoiceHistory
import com.ixravo.app.ui.FunKindVipAuthority
import com.ixravo.app.utils.AudioRecordUtil
import com.ixravo.app.utils.useTryTrialCount
import com.telnolin.myutils.MyPage
import com.telnolin.myutils.R
import com.telnolin.myutils.loadingdialog.LoadingDialogManager
import com.telnolin.myutils.show.iLog
import com.telnolin.myutils.show.toast
import com.telnolin.myutils.ui.BindFragment
import com.telnolin.myutils.utils.SPUtil
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 语音
 */
class VoiceFragment2 : BindFragment<FragmentVoiceBinding>() {
    /**
     * Set on the first tap by a non-member, so the membership screen opens only once per fragment
     * instance; later taps by a non-member fall through to useTryTrialCount.
     */
    private var isGotoVip = false
    private val voiceAdapter by lazy { VoiceTranslationAdapter() }
    /**
     * The same LiveData objects are handed to ChoiceLanguageDialog2, so a pick in the dialog
     * reaches the observers in initLanguage; the pair starts as zh to en.
     */
    val fromLanguage = MutableLiveData(VoiceLanguage.zh)
    val toLanguage = MutableLiveData(VoiceLanguage.en)
    /**
     * True when the from side is recording. onStop reads it to pick the translation direction, and
     * completionTranslate reads it to unlock the right controls; a single field covers both sides.
     */
    var isFromLanguage = true
    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    private val choiceLanguageDialog: ChoiceLanguageDialog2 by lazy {
        ChoiceLanguageDialog2(
            requireContext(), fromLanguage, toLanguage
        )
    }
    /**
     * Shown only while history loads in onViewCreated.
     */
    private val loadingDialog by lazy {
        LoadingDialogManager.createLoadingDialog().create(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化列表
        viewBinding.voiceRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        viewBinding.voiceRecyclerView.adapter = voiceAdapter

        initListener()

        // 初始化数据
        lifecycleScope.launch {
            loadingDialog.show(getString(R.string.please_wait))
            loadingDialog.setCancelable(false)
            withContext(Dispatchers.IO) {
                VoiceHistory.init()
            }
            loadingDialog.dismiss()
            VoiceHistory.getData().observe(viewLifecycleOwner) {
                voiceAdapter.setData(it)
                viewBinding.voiceRecyclerView.scrollToPosition(voiceAdapter.itemCount - 1)
            }
        }

        // 首次启动
        if (isFirst) {
            // The first-run guide has two steps: the first tap swaps step 1 for step 2, and the
            // second tap hides everything and calls useFirst so the guide is not shown again.
            viewBinding.firstGuideView.visibility = View.VISIBLE
            viewBinding.firstGuideContent.visibility = View.VISIBLE
            viewBinding.firstGuideStep1.visibility = View.VISIBLE
            viewBinding.firstGuideStep2.visibility = View.GONE
            viewBinding.firstGuideView.setOnClickListener {
                if (viewBinding.firstGuideStep2.visibility == View.VISIBLE) {
                    viewBinding.firstGuideStep1.visibility = View.GONE
                    viewBinding.firstGuideStep2.visibility = View.GONE
                    viewBinding.firstGuideView.visibility = View.GONE
                    viewBinding.firstGuideContent.visibility = View.GONE
                    useFirst()
                } else {
                    viewBinding.firstGuideStep1.visibility = View.GONE
                    viewBinding.firstGuideStep2.visibility = View.VISIBLE
                }
            }
        } else {
            viewBinding.firstGuideView.visibility = View.GONE
            viewBinding.firstGuideContent.visibility = View.GONE
        }

        // 录音主队activity\fragment的生命周期
        var audioFile = File(requireContext().externalCacheDir, "test.pcm")
        // Starts from an empty file because readByte only appends.
        audioFile.delete()
        // The listener is tied to the fragment's lifecycle, and the same cache file is reused for
        // every recording.
        AudioRecordUtil.addOnRecordListener(
            lifecycle,
            object :
                AudioRecordUtil.OnRecordListener {
                override fun onStart() {
                    // Deletes the previous recording and points at the same path again, so each
                    // recording begins with an empty file.
                    audioFile.delete()
                    audioFile = File(requireContext().externalCacheDir, "test.pcm")
                }

                override fun readByte(audioData: ByteArray?, size: Int) {
                    // Opens the file in append mode for every chunk and writes only the first size
                    // bytes; a null chunk adds nothing.
                    FileOutputStream(audioFile, true).use { stream ->
                        audioData?.let {
                            stream.write(it, 0, size)
                        }
                    }
                }

                override fun onStop() {
                    iLog(audioFile.absolutePath)
                    lifecycleScope.launch {
                        val fromLanguage: String
                        val toLanguage: String
                        // A recording from the from side translates fromLanguage into toLanguage,
                        // and one from the other side swaps the pair. The !! throws if either
                        // LiveData holds null; startSpeak checks only toLanguage.
                        if (isFromLanguage) {
                            fromLanguage = this@VoiceFragment2.fromLanguage.value?.code!!
                            toLanguage = this@VoiceFragment2.toLanguage.value?.code!!
                        } else {
                            fromLanguage = this@VoiceFragment2.toLanguage.value?.code!!
                            toLanguage = this@VoiceFragment2.fromLanguage.value?.code!!
                        }

                        // The call returns a Result. A success with a null result shows the
                        // empty-result toast, and a success with a result becomes a history entry
                        // keyed by logId that keeps the full response in oriData.
                        BaiduFanyiApi2.voiceTranslate(audioFile, toLanguage, fromLanguage).run {
                            if (isSuccess) {
                                val ret = getOrNull()
                                if (ret?.result == null) {
                                    if (isAdded) {
                                        toast(
                                            this@VoiceFragment2,
                                            R.string.sys_result_null
                                        )
                                    }
                                } else {
                                    ret.run {
                                        val bean = VoiceTranslationBean(
                                            isFromLanguage,
                                            logId.toString()
                                        )
                                        bean.fromText = result?.source ?: ""
                                        bean.toText = result?.target ?: ""
                                        bean.fanyiTime = System.currentTimeMillis()
                                        bean.oriData = this
                                        // Adding the item fires the VoiceHistory observer, which
                                        // refreshes and scrolls the list.
                                        VoiceHistory.addItem(bean)

                                        // 这个callback回来的事后，可能fragment已经不存在
                                        if (isAdded) {
                                            // If playTarget returns false, the target text is
                                            // spoken with BDSpeakText instead; nothing is spoken
                                            // once the fragment is detached.
                                            if (!playTarget({}, {}, {})) {
                                                BDSpeakText.speakText(result?.target ?: "", {}, {})
                                            }
                                        }
                                    }
                                }
                            }
                            // A failure shows the exception message, but only while the fragment
                            // is attached.
                            exceptionOrNull()?.also {
                                if (isAdded) {
                                    toast(this@VoiceFragment2, it.message)
                                }
                            }
                        }


                        // completionTranslate touches viewBinding, so it is skipped once the
                        // fragment is detached, and the controls stay locked.
                        if (!isAdded) return@launch

                        completionTranslate()
                    }
                }
            })

        initLanguage()

        // banner
        AdShowManager.showBannerAd(lifecycle, view.findViewById(com.ixravo.app.R.id.bannerAdView))

        // setDuration(150) and the header, body and footer values set up voiceAnim2, which
        // startSpeak starts and stopSpeak stops.
        viewBinding.voiceAnim2.run {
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
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not only the first.
        AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40000_voice)
    }

    private fun initListener() {
        viewBinding.choiceLanguage.setOnClickListener {
            choiceLanguageDialog.show()
        }
        // The second language label forwards its click, so both open the same dialog.
        viewBinding.choiceLanguage2.setOnClickListener {
            viewBinding.choiceLanguage.performClick()
        }
        viewBinding.spaceZh.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40001_voice_left)
            // Returns whether the permission dialog was shown. The first callback runs after the
            // user agrees: a non-member who has not yet been sent to the membership screen goes
            // there, and anyone else spends a trial use that starts recording from the from side.
            // The second callback only logs the refusal.
            val isDialogShown = getDefDialogRequestPermission(
                this,
                listOf(Manifest.permission.RECORD_AUDIO), R.string.permission_luyin_msg, {
                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40007_sound_recording_alert_agree)
                    if (AccountManager.isVip.not() && isGotoVip.not()) {
                        isGotoVip = true
                        OpeningMemberActivity.start()
                    } else {
                        useTryTrialCount(
                            MyPage.voice,
                            FunKindVipAuthority.voiceTranslate,
                            {
                                startSpeak(true)
                            }
                        )
                    }
                }, {

                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40008_sound_recording_alert_not_allow)
                })
            if (isDialogShown) {
                AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40003_voice_recording_permission)
            }
        }
        // Same flow as spaceZh for the other side, recording with startSpeak(false); it also logs
        // the first-payment-click event before opening the membership screen.
        viewBinding.spaceOther.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40002_voice_right)
            val isDialogShown = getDefDialogRequestPermission(
                this,
                listOf(Manifest.permission.RECORD_AUDIO), R.string.permission_luyin_msg, {
                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40007_sound_recording_alert_agree)
                    if (AccountManager.isVip.not() && isGotoVip.not()) {
                        isGotoVip = true
                        AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40009_first_click_payment)
                        OpeningMemberActivity.start()
                    } else {
                        useTryTrialCount(
                            MyPage.voice,
                            FunKindVipAuthority.voiceTranslate,
                            {
                                startSpeak(false)
                            }
                        )
                    }
                }, {
                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40008_sound_recording_alert_not_allow)
                })
            if (isDialogShown) {
                AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40003_voice_recording_permission)
            }
        }
        // Either stop button ends the current recording; only the recording side's stop button
        // stays enabled.
        viewBinding.stopFrom.setOnClickListener {
            stopSpeak()
        }
        viewBinding.stopTo.setOnClickListener {
            stopSpeak()
        }
        viewBinding.cleanAll.setOnClickListener {
            // Asks for confirmation before VoiceHistory.cleanAll empties the list.
            MyAlertDialog2(requireContext()).setTitle(getString(R.string.sys_dialog_tip))
                .setMessage(getString(R.string.ask_clean_fanyi_his)).setPositiveButton(getString(R.string.sys_sure)) {
                    VoiceHistory.cleanAll()
                }.setNegativeButton(getString(R.string.sys_cancel)) {}
                .show()
        }
    }

    /**
     * Stops the recorder and swaps the wave animation for the loading animation. This state stays
     * until the coroutine in onStop calls completionTranslate.
     */
    private fun stopSpeak() {
        AudioRecordUtil.stopRecord()
        viewBinding.voiceAnim2.stop()
        viewBinding.spaceAnim.visibility = View.GONE
        viewBinding.transitionVoiceLoading.visibility = View.VISIBLE
        (viewBinding.voiceLoadingIcon.drawable as? AnimationDrawable)?.start()
    }

    /**
     * isMy is true for the from side. The controls of the other side are disabled so that only one
     * recording runs at a time.
     */
    private fun startSpeak(isMy: Boolean) {
        isFromLanguage = isMy
        viewBinding.spaceAnim.visibility = View.VISIBLE
        viewBinding.transitionTip.setText(R.string.voice_listener)
        if (toLanguage.value == null) {
            toast(this, R.string.sys_tag_language_null)
            return
        }
        if (isFromLanguage) {
            // The switcher is flipped to the stop button only if it is not already showing it;
            // completionTranslate flips it back the same way.
            if (viewBinding.fromSpeakViewSwitcher.currentView != viewBinding.stopFrom) {
                viewBinding.fromSpeakViewSwitcher.showNext()
            }
            viewBinding.toSpeakViewSwitcher.isEnabled = false
            viewBinding.spaceOther.isEnabled = false
            viewBinding.stopTo.isEnabled = false
        } else {
            if (viewBinding.toSpeakViewSwitcher.currentView != viewBinding.stopTo) {
                viewBinding.toSpeakViewSwitcher.showNext()
            }
            viewBinding.fromSpeakViewSwitcher.isEnabled = false
            viewBinding.spaceZh.isEnabled = false
            viewBinding.stopFrom.isEnabled = false
        }
        // While recording runs, the label shows the speaking side's language name and the seconds
        // elapsed, ticking 0S, 1S, 2S and so on once a second. The loop ends on the first check
        // after isRun turns false.
        lifecycleScope.launch {
            var time = 0
            AudioRecordUtil.startRecord()
            while (AudioRecordUtil.isRun()) {
                if (isMy)
                    viewBinding.reckonTime.text =
                        getString(R.string.voice_say_please, fromLanguage.value?.languageName, "${time}S")
                else
                    viewBinding.reckonTime.text =
                        getString(R.string.voice_say_please, toLanguage.value?.languageName, "${time}S")
                delay(1000)
                time++
            }
        }

        viewBinding.voiceAnim2.start()
    }

    /**
     * Reverses startSpeak for the side stored in isFromLanguage: it stops the loading animation,
     * returns the switcher to the speak button and re-enables the other side.
     */
    private fun completionTranslate() {
        (viewBinding.voiceLoadingIcon.drawable as? AnimationDrawable)?.stop()
        viewBinding.transitionVoiceLoading.visibility = View.GONE
        if (isFromLanguage) {
            if (viewBinding.fromSpeakViewSwitcher.currentView == viewBinding.stopFrom) {
                viewBinding.fromSpeakViewSwitcher.showNext()
            }
            viewBinding.toSpeakViewSwitcher.isEnabled = true
            viewBinding.spaceOther.isEnabled = true
            viewBinding.stopTo.isEnabled = true
        } else {
            if (viewBinding.toSpeakViewSwitcher.currentView == viewBinding.stopTo) {
                viewBinding.toSpeakViewSwitcher.showNext()
            }
            viewBinding.fromSpeakViewSwitcher.isEnabled = true
            viewBinding.spaceZh.isEnabled = true
            viewBinding.stopFrom.isEnabled = true
        }
    }

    /**
     * Each observer updates its label and pushes the value into the dialog so it shows the current
     * choice. The first emission creates the lazy dialog.
     */
    private fun initLanguage() {
        fromLanguage.observe(viewLifecycleOwner) {
            viewBinding.fromLanguageText.setText(it.languageName)
            choiceLanguageDialog.setFromLanguage(it)
        }
        toLanguage.observe(viewLifecycleOwner) {
            viewBinding.toLanguageText.setText(it.languageName)
            choiceLanguageDialog.setToLanguage(it)
        }
    }

    /**
     * Called with the fragment that is now current; when it is another fragment,
     * FunKindVipAuthority.voiceTranslate.end() is called.
     */
    fun fromHomeCurrentFragment(fragment: Fragment) {
        if (fragment != this) {
            FunKindVipAuthority.voiceTranslate.end()
        }
    }

    /**
     * Returns true when it consumed the back press by stopping a running recording, which then
     * goes on to translation; otherwise it returns false so the caller handles back.
     */
    fun onBackPressed(): Boolean {
        if (AudioRecordUtil.isRun()) {
            stopSpeak()
            return true
        }
        return false
    }

    companion object {
        /**
         * SPUtil key for whether the first-run guide has been dismissed.
         */
        private const val FIRST_GUIDE = "first_guide_fragment_voice"

        /**
         * Counts as a first run while the stored boolean is false; useFirst writes true.
         */
        val isFirst: Boolean
            get() = SPUtil.getInstance().getBoolean(FIRST_GUIDE) == false

        fun useFirst() {
            SPUtil.getInstance().putBoolean(FIRST_GUIDE, true)
        }
    }
}
