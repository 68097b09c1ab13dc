/*
 * Drives a photo translation from the taken pictures to the result screen. Each path becomes a
 * CroppingPhotoFragment held in a ViewPager2. The bottom area shows one of three panels (controls,
 * progress, VIP prompt) through showBottomView, and updateVipState picks the controls or the VIP
 * prompt from isGranted and passes the opposite flag to every page's changeVipState.
 * startTranslate walks the fragments in order, crops each one and uploads it to
 * BaiduApi.photoTranslate, keeps the successful results, saves them to PhotoTranslateHistory and
 * opens TakeTranslateResultActivity; meanwhile isTranslating stops updateVipState from replacing
 * the progress panel.
 */
package com.ixravo.app.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.norritra.bdfanyi.BaiduApi
import com.norritra.bdfanyi.bean.PhotoTranslationBean
import com.norritra.bdfanyi.history.PhotoTranslateHistory
import com.norritra.bdfanyi.history.PhotoTranslationDocBean
import com.norritra.bdfanyi.res.GTLanguage
import com.norritra.sign.AccountManager
import com.ixravo.app.databinding.ActivityTakeTranslateBinding
import com.ixravo.app.dialog.TakeSelectLanguageFromWindow
import com.ixravo.app.dialog.TakeSelectLanguageToWindow
import com.ixravo.app.ui.FunKindVipAuthority
import com.ixravo.app.ui.fragment.CroppingPhotoFragment
import com.ixravo.app.ui.showVideoGrantRightDialog
import com.telnolin.myutils.MyPage
import com.telnolin.myutils.R
import com.telnolin.myutils.show.eLog
import com.telnolin.myutils.show.toast
import com.telnolin.myutils.ui.BindActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Crops and rotates the taken pictures, one page each, then translates them page by page. The
 * first use of a feature is free; after that the pages are blurred and the VIP view is shown until
 * the user is VIP or has watched a rewarded video.
 */
class TakeTranslateActivity : BindActivity<ActivityTakeTranslateBinding>() {
    companion object {
        private const val FROM_KEY = "from_k"
        private const val TO_KEY = "to_k"
        private const val PATHS_KEY = "paths_k"
        private const val FUN_KIND_KEY = "fun_kind"

        fun start(
            from: GTLanguage,
            to: GTLanguage,
            paths: List<String>,
            funKindVipAuthority: FunKindVipAuthority
        ) {
            // paths is wrapped in an ArrayList so the bundle holds a Serializable list, which
            // safeIntentExtras reads back as ArrayList<String>.
            val bundle = bundleOf(
                FROM_KEY to from,
                TO_KEY to to,
                PATHS_KEY to ArrayList(paths),
                FUN_KIND_KEY to funKindVipAuthority
            )
            topActivity.startActivity(
                Intent(topActivity, TakeTranslateActivity::class.java).apply { putExtras(bundle) })
        }
    }

    private val funKindVipAuthority by safeIntentExtras<FunKindVipAuthority>(FUN_KIND_KEY)
    private val paths by safeIntentExtras<ArrayList<String>>(PATHS_KEY)
    private val fromLanguage by safeIntentExtras<GTLanguage>(FROM_KEY)
    private val toLanguage by safeIntentExtras<GTLanguage>(TO_KEY)

    /**
     * These start as defaults and take the extras' values in onCreate; the dialogs and the swap
     * button change only these, never the extras.
     */
    private var currentFromLanguage = GTLanguage.auto
    private var currentToLanguage = GTLanguage.en

    /**
     * One page per picture. All pages stay alive (see offscreenPageLimit), so each keeps its crop.
     */
    private val fragments by lazy {
        paths.map { CroppingPhotoFragment().apply { setImagePath(it) } }
    }

    /**
     * Cropping starts switched on for every page.
     */
    private var isCrop = true
    private var isTranslating = false

    private val fromLanguageDialog by lazy {
        TakeSelectLanguageFromWindow(this).apply {
            // The dialogs are built on the first tap, so their LiveData is observed from then on,
            // with this activity as the owner.
            liveData.observe(this@TakeTranslateActivity) {
                currentFromLanguage = it
                updateLanguage()
            }
        }
    }
    private val toLanguageDialog by lazy {
        TakeSelectLanguageToWindow(this).apply {
            liveData.observe(this@TakeTranslateActivity) {
                currentToLanguage = it
                updateLanguage()
            }
        }
    }

    /**
     * A scan line that moves over the pictures while they are translated.
     */
    private val scanAnimator by lazy {
        // Both ends are set in startScanAnim, once the pager and the line have been laid out.
        ObjectAnimator.ofFloat(viewBinding.transitionAnim, View.TRANSLATION_Y, 0f, 0f).apply {
            duration = 1500
            // With REVERSE and an endless repeat, the line sweeps down for 1500 ms, back up for
            // 1500 ms, and so on until it is cancelled.
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (paths.isEmpty()) {
            toast(R.string.take_translate_not_pic)
            finish()
            return
        }
        currentFromLanguage = fromLanguage
        currentToLanguage = toLanguage

        // With 4 pictures, up to 4 pages on each side of the current one are kept, so no page is
        // ever dropped and each can still be cropped when translation starts.
        viewBinding.imageViewPager.offscreenPageLimit = paths.size
        viewBinding.imageViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size

            // The pager gets the very instances in fragments, so the controls and startTranslate
            // act on the pages it shows.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        viewBinding.imageViewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateIndex()
            }
        })
        // Page controls and the multi-page tip show only for more than one picture.
        val isMultiple = paths.size > 1
        viewBinding.initView.pageControl.isVisible = isMultiple
        viewBinding.initView.initViewMultiPageTip.isVisible = isMultiple
        viewBinding.transitionAnim.isVisible = false
        // The bar only shows progress; it is not dragged.
        viewBinding.loadingView.loadingViewProgressBar.isEnabled = false

        updateIndex()
        updateLanguage()
        updateCropText()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Coming back from the membership page or the rewarded video may have changed the rights.
        updateVipState()
    }

    /**
     * Either a VIP account or a grant for this feature kind lets the translation start.
     */
    private fun isGranted() = AccountManager.isVip() || funKindVipAuthority.isGranted()

    private fun updateVipState() {
        // During a run the progress panel must stay, and with no pictures there are no pages to
        // update.
        if (isTranslating || paths.isEmpty()) return
        val granted = isGranted()
        showBottomView(if (granted) viewBinding.initView.root else viewBinding.vipView.root)
        fragments.forEach { it.changeVipState(!granted) }
    }

    private fun showBottomView(view: View) {
        // Exactly one of the three panels ends up visible; a view that is none of them hides all
        // three.
        listOf(
            viewBinding.initView.root,
            viewBinding.loadingView.root,
            viewBinding.vipView.root
        ).forEach { it.isVisible = it == view }
    }

    private fun initListener() {
        viewBinding.swapLanguage.setOnClickListener {
            // Swapping with auto would make auto the target language, so the swap is refused.
            if (currentFromLanguage == GTLanguage.auto) {
                toast(R.string.commonly_not_support)
                return@setOnClickListener
            }
            val temp = currentFromLanguage
            currentFromLanguage = currentToLanguage
            currentToLanguage = temp
            updateLanguage()
        }
        viewBinding.fromLanguage.setOnClickListener {
            // The isShowing check keeps a second tap from showing the popup again while it is
            // open.
            if (!fromLanguageDialog.isShowing) fromLanguageDialog.showAsDropDown(it)
        }
        viewBinding.toLanguage.setOnClickListener {
            if (!toLanguageDialog.isShowing) toLanguageDialog.showAsDropDown(it)
        }
        with(viewBinding.initView) {
            preImage.setOnClickListener {
                val current = viewBinding.imageViewPager.currentItem
                // Both buttons stop at the ends instead of wrapping around.
                if (current > 0) viewBinding.imageViewPager.currentItem = current - 1
            }
            nextImage.setOnClickListener {
                val current = viewBinding.imageViewPager.currentItem
                if (current < fragments.size - 1) viewBinding.imageViewPager.currentItem = current + 1
            }
            rotateLeft.setOnClickListener {
                // Only the page on screen is rotated.
                fragments[viewBinding.imageViewPager.currentItem].rotate(false)
            }
            initViewRotateRight.setOnClickListener {
                fragments[viewBinding.imageViewPager.currentItem].rotate(true)
            }
            initViewIsOpenCrop.setOnClickListener {
                isCrop = !isCrop
                // Cropping is switched for every page at once, not only the one on screen.
                fragments.forEach { it.changeCrop(isCrop) }
                updateCropText()
            }
            initViewStartTranslation.setOnClickListener {
                if (!isGranted()) {
                    // Without rights the tap brings up the VIP prompt instead of translating.
                    updateVipState()
                    return@setOnClickListener
                }
                startTranslate()
            }
        }
        viewBinding.vipView.openVipViewOpenVip.setOnClickListener {
            // The first callback grants this feature kind and refreshes the panels; the second
            // shows its argument as a toast.
            showVideoGrantRightDialog(MyPage.home, {
                funKindVipAuthority.grant()
                updateVipState()
            }, {
                toast(it)
            })
        }
    }

    private fun startTranslate() {
        // Set before anything else so an onResume during the run leaves the progress panel alone.
        isTranslating = true
        showBottomView(viewBinding.loadingView.root)
        setLoadingProgress(0)
        startScanAnim()
        lifecycleScope.launch {
            // The languages are copied at the start, so a language picked during the run changes
            // neither later pages nor the saved record.
            val from = currentFromLanguage
            val to = currentToLanguage
            val results = arrayListOf<PhotoTranslationBean>()
            var errorMsg: String? = null
            fragments.forEachIndexed { index, fragment ->
                // The crop is written over the picture's file, so the returned path holds it.
                val path = fragment.getCropImage()
                // A page whose crop gives no path is skipped without an error message, but it
                // still counts toward the progress.
                if (path != null) {
                    val result = BaiduApi.photoTranslate(from.languageCode, to.languageCode, File(path))
                    val bean = result.getOrNull()
                    if (bean != null && bean.isOk()) {
                        withContext(Dispatchers.IO) {
                            bean.fileSrcPath = path
                            bean.initDstPath()
                        }
                        results.add(bean)
                    } else {
                        // Only the last failure's message is kept, preferring the exception's
                        // message over the bean's errorMsg.
                        errorMsg = result.exceptionOrNull()?.message ?: bean?.errorMsg
                        eLog("photo translate fail:$errorMsg")
                    }
                }
                // Progress counts pages handled, not pages translated: with 3 pages the bar reads
                // 1/3, 2/3 and 3/3 whatever the outcomes.
                setLoadingProgress(index + 1)
            }
            stopScanAnim()
            isTranslating = false
            // With nothing translated, the activity stays open and updateVipState brings back the
            // controls or the VIP prompt.
            if (results.isEmpty()) {
                toast(getString(R.string.take_translate_fail) + (errorMsg?.let { ",$it" } ?: ""))
                updateVipState()
                return@launch
            }
            // With 3 pages and 2 results, the warning shows and the 2 results are still saved and
            // opened.
            if (results.size < fragments.size) {
                toast(R.string.take_translate_part_fail)
            }
            withContext(Dispatchers.IO) {
                PhotoTranslateHistory.addItem(PhotoTranslationDocBean(from, to, results))
            }
            TakeTranslateResultActivity.start(from, to, results)
            // Finishing takes this screen off the back stack, so going back from the result does
            // not return here.
            finish()
        }
    }

    private fun setLoadingProgress(done: Int) {
        // max is set on every call, so the bar matches the page count from the first update on.
        viewBinding.loadingView.loadingViewProgressBar.max = fragments.size
        viewBinding.loadingView.loadingViewProgressBar.progress = done
        viewBinding.loadingView.loadingViewProgressText.text =
            "${getString(R.string.take_translate_loading)} $done/${fragments.size}"
    }

    private fun startScanAnim() {
        viewBinding.transitionAnim.isVisible = true
        // From the top to the bottom of the pictures, wherever the line itself is laid out.
        val pager = viewBinding.imageViewPager
        // translationY is measured from the line's own layout position: with the pager's top at
        // 200 and the line at 150, the line moves from 50 to 50 plus the pager's height.
        val top = (pager.top - viewBinding.transitionAnim.top).toFloat()
        scanAnimator.setFloatValues(top, top + pager.height)
        scanAnimator.start()
    }

    private fun stopScanAnim() {
        scanAnimator.cancel()
        viewBinding.transitionAnim.translationY = 0f
        viewBinding.transitionAnim.isVisible = false
    }

    private fun updateIndex() {
        // currentItem is 0-based, so the first of 3 pictures reads 1/3.
        viewBinding.initView.initViewCurrentIndex.text =
            "${viewBinding.imageViewPager.currentItem + 1}/${fragments.size}"
    }

    private fun updateCropText() {
        // The label names the opposite action: take_translate_cancel_trimming while cropping is
        // on, and take_translate_trimming while it is off.
        viewBinding.initView.initViewIsCropText.setText(
            if (isCrop) R.string.take_translate_cancel_trimming else R.string.take_translate_trimming
        )
    }

    private fun updateLanguage() {
        viewBinding.fromLanguageText.setText(currentFromLanguage.countryNameRes)
        viewBinding.toLanguageText.setText(currentToLanguage.countryNameRes)
    }

    override fun onDestroy() {
        super.onDestroy()
        // With no pictures the scan animator was never needed, so it is not created here just to
        // be cancelled.
        if (paths.isNotEmpty()) scanAnimator.cancel()
    }
}
