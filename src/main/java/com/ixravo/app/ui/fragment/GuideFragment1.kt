/*
 * First guide page. It loads its animation with Glide and marks the first of four tab dots. After
 * layout it may stretch its second content block, and it shows a native ad, scrolling down once
 * the ad has appeared.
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
import com.ixravo.app.databinding.FragmentGuide1Binding
import com.ixravo.app.ui.activity.GuideActivity
import com.telnolin.myutils.ui.BindFragment
import kotlinx.coroutines.launch

/**
 * 引导页1
 */
class GuideFragment1 : BindFragment<FragmentGuide1Binding>() {

    private val adShowManager: AdShowManager by lazy {
        AdShowManager(PageConfig.exit_page, lifecycle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).load(R.drawable.ic_guide_conten_lupai).into(view.findViewById<ImageView>(R.id.guideAnim))

        viewBinding.guideTab1.isSelected = true
        viewBinding.guideTab2.isSelected = false
        viewBinding.guideTab3.isSelected = false
        viewBinding.guideTab4.isSelected = false
        // Assumes the host is GuideActivity, and any other host makes the cast throw.
        viewBinding.nextPage.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s10001_guide1)
            (requireActivity() as GuideActivity).next()
        }
        // post runs after layout, when contentView1 has its height. With a 2000 px screen and a
        // 1200 px block, contentView2 gets 800 px, while a gap of 500 px or less leaves it
        // unchanged.
        viewBinding.contentView2.post {
            val padding = resources.displayMetrics.heightPixels - viewBinding.contentView1.height
            if (padding > 500) {
                viewBinding.contentView2.updateLayoutParams { height = padding }
            }
        }
        lifecycleScope.launch {
            // After the ad is shown, this waits for the frame's layout and then scrolls.
            // NestedScrollView clamps the target to its scroll range, so the view ends at its
            // bottom.
            adShowManager.showNativeAd(viewBinding.frameLayout) {
                viewBinding.frameLayout.post { viewBinding.nestedScrollView.scrollTo(0, viewBinding.nestedScrollView.bottom) }
            }
        }
    }
}
