/*
 * Second guide page. It loads its own animation, marks the second tab dot and sends the next tap
 * on to GuideActivity. It sizes the lower content block from the screen height after layout and
 * scrolls down once the native ad is shown.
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
import com.ixravo.app.databinding.FragmentGuide2Binding
import com.ixravo.app.ui.activity.GuideActivity
import com.telnolin.myutils.ui.BindFragment
import kotlinx.coroutines.launch

/**
 * 引导页2
 */
class GuideFragment2 : BindFragment<FragmentGuide2Binding>() {

    /**
     * The manager is created lazily with the fragment lifecycle rather than the view lifecycle.
     */
    private val adShowManager: AdShowManager by lazy {
        AdShowManager(PageConfig.exit_page, lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).load(R.drawable.ic_guide_conten_menu).into(view.findViewById<ImageView>(R.id.guideAnim))

        viewBinding.guideTab1.isSelected = false
        viewBinding.guideTab2.isSelected = true
        viewBinding.guideTab3.isSelected = false
        viewBinding.guideTab4.isSelected = false
        // The cast makes GuideActivity a required host, and the event is logged before moving on.
        viewBinding.nextPage.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s10002_guide2)
            (requireActivity() as GuideActivity).next()
        }
        // Uses the full display height minus the measured upper block. With 1800 px and 1400 px
        // the gap is 400, so nothing changes; with 1800 px and 1000 px, contentView2 becomes 800
        // px.
        viewBinding.contentView2.post {
            val padding = resources.displayMetrics.heightPixels - viewBinding.contentView1.height
            if (padding > 500) {
                viewBinding.contentView2.updateLayoutParams { height = padding }
            }
        }
        lifecycleScope.launch {
            // The scroll is posted so it runs after the frame has laid out the ad, and
            // NestedScrollView clamps the target to its range.
            adShowManager.showNativeAd(viewBinding.frameLayout) {
                viewBinding.frameLayout.post { viewBinding.nestedScrollView.scrollTo(0, viewBinding.nestedScrollView.bottom) }
            }
        }
    }
}
