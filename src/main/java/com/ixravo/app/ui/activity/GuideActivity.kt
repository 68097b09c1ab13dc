/*
 * Hosts four guide pages in a ViewPager2, backed by a fixed list of fragments. Calling next()
 * moves to the following page. From the last page it instead logs an analytics event, opens the
 * member screen and closes this activity.
 */
package com.ixravo.app.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norritra.base.OpeningMemberActivity
import com.ixravo.analytics.AnalyticsSdkHelper
import com.ixravo.app.databinding.ActivityGuideBinding
import com.ixravo.app.ui.fragment.GuideFragment1
import com.ixravo.app.ui.fragment.GuideFragment2
import com.ixravo.app.ui.fragment.GuideFragment3
import com.ixravo.app.ui.fragment.GuideFragment4
import com.telnolin.myutils.ui.BindActivity
import com.telnolin.myutils.ui.BindFragment

class GuideActivity : BindActivity<ActivityGuideBinding>() {

    /**
     * Built once on first access, so the adapter and next() share the same fragment instances and
     * count.
     */
    internal val fragments by lazy {
        listOf<BindFragment<out ViewBinding>>(
            GuideFragment1(),
            GuideFragment2(),
            GuideFragment3(),
            GuideFragment4(),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        viewBinding.guideViewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            // Returns the prebuilt instance at that position rather than creating a new fragment.
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
    }

    fun next() {
        // For example, on page index 2 next is 3, which is below 4, so the pager moves on; on
        // index 3 next is 4, so the guide ends.
        val next = viewBinding.guideViewPager2.currentItem + 1
        if (next < fragments.size) {
            viewBinding.guideViewPager2.setCurrentItem(next)
        } else {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s10005_guide_gotopay)
            OpeningMemberActivity.start(true)
            // Finishing removes the guide from the back stack once the member screen is started.
            finish()
        }
    }

}
