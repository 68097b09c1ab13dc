/*
 * Runs a live voice translation screen. Tapping start asks for microphone permission, spends a
 * trial use through useTryTrialCount, and then starts BDVoiceFanyiSdk recognition with the current
 * language pair. Each final recognition result becomes a new page in a ViewPager2, and the pager
 * jumps to that page. The fromLanguage, toLanguage and isSpeak LiveData fields are the state the
 * callbacks share: the language pair feeds both the labels and each request, and isSpeak drives
 * the speak/stop view switcher and its animation.
 */
package com.ixravo.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.baidu.translate.asr.data.Language
import com.baidu.translate.asr.data.RecognitionResult
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.norritra.ad.AdShowManager
import com.norritra.base.getDefAlertDialog
import com.norritra.bdfanyi.BDVoiceFanyiSdk
import com.norritra.bdfanyi.RecognizeListener
import com.norritra.bdfanyi.bean.TranslationBean
import com.norritra.bdfanyi.getErrorMessage
import com.norritra.bdfanyi.isSuccess
import com.ixravo.app.R
import com.ixravo.app.adapter.InstantTranslationAdapter
import com.ixravo.app.databinding.ActivityInstantTranslationBinding
import com.ixravo.app.ui.FunKindVipAuthority
import com.ixravo.app.utils.useTryTrialCount
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionInterceptor
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.telnolin.myutils.MyPage
import com.telnolin.myutils.show.toast
import com.telnolin.myutils.ui.BindActivity
import kotlin.math.abs

class InstantTranslationActivity : BindActivity<ActivityInstantTranslationBinding>() {

    /**
     * Filled from the intent extras under FUN_KIND_KEY, which start() puts there, so the activity
     * should be opened through start(). The same object is passed to useTryTrialCount and has
     * end() called on it in onDestroy.
     */
    private val funKindVipAuthority: FunKindVipAuthority by safeIntentExtras(FUN_KIND_KEY)

    val fromLanguage = MutableLiveData(Language.Chinese)
    val toLanguage = MutableLiveData(Language.English)
    val isSpeak = MutableLiveData(false)
    private val instantTranslationAdapter by lazy { InstantTranslationAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is registered together with this activity's lifecycle. Only final results
        // are handled, and non-final ones are ignored, but a null result shows a toast whether or
        // not it is final.
        BDVoiceFanyiSdk.addRecognizeListener(object : RecognizeListener {
            override fun call(isFinalResult: Boolean, result: RecognitionResult?) {
                result?.let { recognitionResult ->
                    if (isFinalResult) {
                        if (recognitionResult.isSuccess()) {
                            instantTranslationAdapter.addItem(
                                TranslationBean(
                                    recognitionResult.asrResult,
                                    recognitionResult.transResult,
                                    fromLanguage.value?.abbreviation!!,
                                    toLanguage.value?.abbreviation!!
                                ).apply {
                                    this.fanyiTime = System.currentTimeMillis()
                                }
                            )
                            if (instantTranslationAdapter.itemCount > 0) {
                                // Moves to the last index so the newest entry is shown; with 3
                                // items it selects page 2.
                                viewBinding.translationContentViewPager2.currentItem =
                                    instantTranslationAdapter.itemCount - 1
                            }
                        } else {
                            toast(recognitionResult.getErrorMessage())
                        }
                        // Resets the speaking state after every final result, success or error,
                        // which swaps the switcher back and stops the animation.
                        isSpeak.value = false
                    }
                } ?: let {
                    toast(com.telnolin.myutils.R.string.sys_result_null)
                }
            }
        }, lifecycle)

        initListener()

        isSpeak.observe(this) {
            // Flips the switcher only when the visible view disagrees with the wanted state. For
            // example, if isSpeak is true and runRecognize2 is not showing, false xor true is true
            // and showNext runs; if it is already showing, true xor true is false and nothing
            // changes.
            if ((viewBinding.speakViewSwitcher.currentView == viewBinding.runRecognize2).xor(it)) {
                viewBinding.speakViewSwitcher.showNext()
            }
            if (it) {
                viewBinding.runRecognize2?.start()
            } else {
                viewBinding.runRecognize2?.stop()
            }
        }

        viewPager2Init()

        fromLanguage.observe(this) {
            // Both labels are chosen from fromLanguage alone: Chinese gives a zh_hans/en pair, and
            // any other value gives en/zh_hans. toLanguage is not observed.
            if (it == Language.Chinese) {
                viewBinding.fromLanguageView.setText(R.string.zh_hans)
                viewBinding.toLanguageView.setText(R.string.en)
            } else {
                viewBinding.fromLanguageView.setText(R.string.en)
                viewBinding.toLanguageView.setText(R.string.zh_hans)
            }
        }

        viewBinding.swapLanguage.setOnClickListener {
            // Returns without changing anything when fromLanguage is null, so the two values are
            // never both overwritten with null.
            val value = fromLanguage.value ?: return@setOnClickListener
            fromLanguage.value = toLanguage.value
            toLanguage.value = value
        }

        AdShowManager.showBannerAd(lifecycle, findViewById(R.id.bannerAdView))

        // Sets up the recording animation's timing and bar data. The header, body and footer
        // values are added in the order listed here.
        viewBinding.runRecognize2.apply {
            duration = 150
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

    /**
     * Wires the pager to the adapter. Scroll progress is forwarded so the adapter can react to the
     * partial offset between pages.
     */
    private fun viewPager2Init() {
        viewBinding.translationContentViewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                instantTranslationAdapter.onPageScrolled(position, positionOffset)
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
        viewBinding.translationContentViewPager2.adapter = instantTranslationAdapter
        // Keeps up to 20 pages on each side of the current one laid out. Together with
        // clipChildren = false below, this lets neighbouring pages stay drawn outside the pager's
        // own bounds.
        viewBinding.translationContentViewPager2.offscreenPageLimit = 20
        // ViewPager2's first child is its internal RecyclerView. This reference is needed both for
        // the animator tweak and for forwarding touches.
        val recyclerView = viewBinding.translationContentViewPager2.getChildAt(0) as RecyclerView
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.apply {
            // With change animations turned off, updating an item does not run a cross-fade on its
            // page.
            supportsChangeAnimations = false
        }
        // 取消裁剪
        recyclerView.clipChildren = false

        //最后由于viewpager2中的RecyclerView默认是ACTION_SETTLING后页面不会响应触摸事件，
        // 这时还需要手动将ACTION_DOWN事件传给RecyclerView，让页面可以再度响应触摸事件。
        var totalMove = 0F
        // These values are captured by the touch lambda and live across events, so one gesture's
        // movement is measured from its ACTION_DOWN.
        var preX = 0F
        var preY = 0F
        viewBinding.viewPagerParent.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    totalMove = 0F
                    preX = event.x
                    preY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // Adds up the x and y distance travelled. For example, moving from (0,0) to
                    // (3,4) adds 7.
                    totalMove += abs(event.x - preX)
                    totalMove += abs(event.y - preY)
                    preX = event.x
                    preY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    // A gesture that moved less than 10 pixels in total counts as a tap. Moves of
                    // 3 and 4 give 7, which is under 10, so performClick runs.
                    if (totalMove < 10f) {
                        v.performClick()
                    }
                }
            }
            // Every event, including a tap, is also passed to the RecyclerView, and its return
            // value becomes the listener's result.
            recyclerView.onTouchEvent(event)
        }
    }


    private fun initListener() {
        viewBinding.startRecognize.setOnClickListener {
            XXPermissions.with(this)
                .permission(Permission.RECORD_AUDIO)
                .interceptor(object : OnPermissionInterceptor {
                    override fun launchPermissionRequest(
                        activity: Activity,
                        allPermissions: MutableList<String>,
                        callback: OnPermissionCallback?
                    ) {
                        // The explanation dialog appears only when the permission is not yet
                        // granted. If the user picks the negative button, the request is never
                        // launched and the request callback does not run.
                        if (XXPermissions.isGranted(activity, allPermissions)) {
                            super.launchPermissionRequest(activity, allPermissions, callback)
                        } else {
                            this@InstantTranslationActivity.getDefAlertDialog()
                                .setResTitle(com.telnolin.myutils.R.string.sys_dialog_tip)
                                .setMessage(getString(com.telnolin.myutils.R.string.instant_speak_permission))
                                .setPositiveButton(getString(com.telnolin.myutils.R.string.sys_allow)) {
                                    super.launchPermissionRequest(
                                        activity,
                                        allPermissions,
                                        callback
                                    )
                                }
                                .setNegativeButton(getString(com.telnolin.myutils.R.string.sys_not_allow)) {
                                }.show()
                        }
                    }

                    // This override and the two after it only delegate to the default behaviour.
                    override fun deniedPermissionRequest(
                        activity: Activity?,
                        allPermissions: MutableList<String>?,
                        deniedPermissions: MutableList<String>?,
                        doNotAskAgain: Boolean,
                        callback: OnPermissionCallback?
                    ) {
                        super.deniedPermissionRequest(
                            activity,
                            allPermissions,
                            deniedPermissions,
                            doNotAskAgain,
                            callback
                        )
                    }

                    override fun finishPermissionRequest(
                        activity: Activity?,
                        allPermissions: MutableList<String>?,
                        skipRequest: Boolean,
                        callback: OnPermissionCallback?
                    ) {
                        super.finishPermissionRequest(
                            activity,
                            allPermissions,
                            skipRequest,
                            callback
                        )
                    }

                    override fun grantedPermissionRequest(
                        activity: Activity?,
                        allPermissions: MutableList<String>?,
                        grantedPermissions: MutableList<String>?,
                        allGranted: Boolean,
                        callback: OnPermissionCallback?
                    ) {
                        super.grantedPermissionRequest(
                            activity,
                            allPermissions,
                            grantedPermissions,
                            allGranted,
                            callback
                        )
                    }
                })
                .request { permissions, isAll ->
                    if (isAll) {
                        // Runs only when every requested permission was granted. The lambda starts
                        // recognition and turns on the speaking state, but only when
                        // useTryTrialCount calls it.
                        useTryTrialCount(
                            MyPage.instanTranslation,
                            funKindVipAuthority,
                            {
                                BDVoiceFanyiSdk.startRecognize(
                                    fromLanguage.value!!,
                                    toLanguage.value!!
                                )
                                isSpeak.value = true
                            })
                    }
                }
        }
        // Stops recognition at once. A final result arriving later still sets isSpeak to false
        // again, which leaves the state unchanged.
        viewBinding.runRecognize2.setOnClickListener {
            BDVoiceFanyiSdk.stopRecognize()
            isSpeak.value = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        funKindVipAuthority.end()
    }

    companion object {
        private const val FUN_KIND_KEY = "fun_kind"

        /**
         * Opens the screen from whichever activity is on top, so no context has to be passed in.
         * bundleOf throws an IllegalArgumentException if the value's type cannot be stored in a
         * Bundle.
         */
        fun start(funKindVipAuthority: FunKindVipAuthority) {
            val bundle = bundleOf(FUN_KIND_KEY to funKindVipAuthority)
            val activity = topActivity
            activity.startActivity(Intent(activity, InstantTranslationActivity::class.java).putExtras(bundle))
        }
    }
}
