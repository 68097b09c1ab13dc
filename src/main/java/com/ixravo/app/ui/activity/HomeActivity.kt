/*
 * Hosts the three main pages in a ViewPager driven by a bottom TabLayout, and gives each tab a
 * custom view with an icon and a title. The fragments list, itemTabIcon and itemTabTitle are
 * parallel by index, so tab i shows fragments[i] with itemTabIcon[i] and itemTabTitle[i].
 * Selecting a tab logs an analytics event chosen by the tab's tag. Each page change is passed to
 * the VoiceFragment2 instance. Back is offered to VoiceFragment2 first when it is the current
 * page, before an exit dialog is shown.
 */
package com.ixravo.app.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.dylanc.longan.startActivity
import com.dylanc.longan.topActivity
import com.norritra.ad.dialog.ExitDialog
import com.ixravo.analytics.AnalyticsSdkHelper
import com.ixravo.app.R
import com.ixravo.app.databinding.ActivityHomeBinding
import com.ixravo.app.ui.fragment.HomeFragment
import com.ixravo.app.ui.fragment.VoiceFragment2
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.telnolin.myutils.ui.BindActivity
import com.telnolin.myutils.ui.BindFragment

class HomeActivity : BindActivity<ActivityHomeBinding>() {

    /**
     * Created once and then reused by the adapter, so getItem returns the same instances for the
     * activity's whole life. The list order sets the tab order and must match the two arrays
     * below.
     */
    private val fragments: List<BindFragment<out ViewBinding>> by lazy {
        listOf(
            HomeFragment(),
            VoiceFragment2(),
            MyFragment()
        )
    }

    /**
     * Read as itemTabIcon[i] in the onCreate loop, so it needs at least as many entries as
     * fragments has.
     */
    private val itemTabIcon = arrayOf(
        R.drawable.selector_tab_fanyi,
        R.drawable.selector_tab_voice,
        R.drawable.selector_tab_my
    )

    private val itemTabTitle = arrayOf(
        com.telnolin.myutils.R.string.home_tab_fanyi,
        com.telnolin.myutils.R.string.home_tab_yuyin,
        com.telnolin.myutils.R.string.home_tab_my
    )

    private val exitDialog: ExitDialog by lazy {
        ExitDialog(this)
    }


    companion object {
        /**
         * Starts from the activity that longan reports as topmost, so callers need no Context.
         */
        fun start() = topActivity.startActivity<HomeActivity>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this)
                .statusBarColor(android.R.color.transparent)
                .statusBarDarkFont(true)
                .init()

        /** 底部导航 */
        viewBinding.homeViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return fragments.size
            }

            // Returns the shared instance rather than a new one. This keeps the
            // position-to-fragment mapping that onPageSelected and onBackPressed rely on
            // consistent.
            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            // Pages are kept alive instead of being destroyed
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            }
        }
        // Creates one tab per adapter page, so tabCount in the loop below equals fragments.size.
        // It must run before that loop replaces the tab views.
        viewBinding.homeTabLayout.setupWithViewPager(viewBinding.homeViewPager)

        /** 自定义底部 tab 的view */
        for (i in 0 until viewBinding.homeTabLayout.tabCount) {
            val tab = viewBinding.homeTabLayout.getTabAt(i)
            // The index stored as the tag is what onTabSelected switches on to choose an event;
            // for example, tag 1 logs the voice event.
            tab?.tag = i
            val tabView = LayoutInflater.from(this).inflate(R.layout.item_tab_view, viewBinding.homeTabLayout, false)
            tabView.findViewById<ImageView>(R.id.tabItemIcon).setImageResource(itemTabIcon[i])
            tabView.findViewById<TextView>(R.id.tabItemText).setText(itemTabTitle[i])
            tab?.customView = tabView
        }

        initListener()

        // Logs one event per newly selected tab; reselecting or leaving a tab logs nothing.
        viewBinding.homeTabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.tag) {
                    0 -> AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s20000_translate)
                    1 -> AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s20001_translate_voice)
                    2 -> AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s20002_translate_my)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        })

    }

    private fun initListener() {
        viewBinding.homeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                // Finds the VoiceFragment2 by type on each change and tells it which page became
                // current, including when it is itself the selected page. If the list held none,
                // the safe cast gives null and nothing is called.
                val voiceFragment2 = fragments.find { it is VoiceFragment2 } as VoiceFragment2?
                voiceFragment2?.fromHomeCurrentFragment(fragments[position])
            }
        })
    }

    override fun onBackPressed() {
        // currentItem indexes fragments directly, which relies on adapter positions matching the
        // list order.
        val currentFragment = fragments[viewBinding.homeViewPager.currentItem]
        if (currentFragment is VoiceFragment2) {
            // A true result means VoiceFragment2 handled Back itself, so no dialog is shown.
            // super.onBackPressed is not called on any path here.
            if (currentFragment.onBackPressed()) {

            } else {
                ExitDialog(this).show()
            }
        } else {
            ExitDialog(this).show()
        }
    }

}
