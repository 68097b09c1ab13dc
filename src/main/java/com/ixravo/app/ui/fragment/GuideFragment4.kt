/*
 * Sets up the fourth guide page in the same way as the third, with a different drawable, the
 * fourth tab indicator selected and its own analytics event on the next button. Once measured, the
 * lower content block grows to fill the rest of the screen height. A native ad is then requested
 * into frameLayout, and its callback scrolls the page down.
 */
package com.ixravo.app.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.norritra.ad.AdShowManager
import com.norritra.ad.PageConfig
import com.ixravo.analytics.AnalyticsSdkHelper
import com.ixravo.app.R
import com.ixravo.app.databinding.FragmentGuide4Binding
import com.ixravo.app.ui.activity.GuideActivity
import com.telnolin.myutils.ui.BindFragment
import kotlinx.coroutines.launch

/**
 * 引导页4
 */
class GuideFragment4 : BindFragment<FragmentGuide4Binding>() {

    /**
     * Lazy, so the ad manager is only created once the coroutine in onViewCreated first reads it.
     */
    private val adShowManager: AdShowManager by lazy {
        AdShowManager(PageConfig.exit_page, lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).load(R.drawable.ic_guide_conten_tongsheng).into(view.findViewById<ImageView>(R.id.guideAnim))

        viewBinding.guideTab1.isSelected = false
        viewBinding.guideTab2.isSelected = false
        viewBinding.guideTab3.isSelected = false
        viewBinding.guideTab4.isSelected = true
        // Logs the event before advancing; the cast throws if the host activity is not
        // GuideActivity.
        viewBinding.nextPage.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s10004_guide4)
            (requireActivity() as GuideActivity).next()
        }
        viewBinding.contentView2.post {
            val padding = resources.displayMetrics.heightPixels - viewBinding.contentView1.height
            // Small gaps are ignored: e.g. a 1600 px screen minus a 1300 px upper block gives 300,
            // so contentView2 keeps its layout height.
            if (padding > 500) {
                viewBinding.contentView2.updateLayoutParams { height = padding }
            }
        }
        lifecycleScope.launch {
            adShowManager.showNativeAd(viewBinding.frameLayout) {
                // The y offset passed is the scroll view's bottom edge, so the distance scrolled
                // depends on its position in the parent.
                viewBinding.frameLayout.post { viewBinding.nestedScrollView.scrollTo(0, viewBinding.nestedScrollView.bottom) }
            }
        }
    }
}
