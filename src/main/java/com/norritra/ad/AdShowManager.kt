/*
 * Decides whether each ad format (splash, native, banner, interstitial, rewarded video) may run on
 * one page, using the switches in page.typeBean, and then hands the work to a TopOn wrapper. Each
 * wrapper is created on first use and kept in a field, so later calls on the same manager reuse
 * it. The interstitial methods share a last-shown time per page, stored in SPUtil. Both
 * loadInsertAd and showInsertAd compare the current time with that stored time plus the configured
 * interval, and only a successful show writes a new time. Most methods return this so calls can be
 * chained.
 */
package com.norritra.ad

import android.app.Activity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.norritra.ad.topon.TopOnAdVideo
import com.norritra.ad.topon.TopOnBanner
import com.norritra.ad.topon.TopOnInterstitial
import com.norritra.ad.topon.TopOnNative
import com.norritra.ad.topon.TopOnSplash
import com.telnolin.myutils.show.iLog
import com.telnolin.myutils.utils.SPUtil
import kotlinx.coroutines.delay

/**
 * 广告显示工具类
 */
class AdShowManager(val page: PageConfig, val lifecycle: Lifecycle) {

    /**
     * Each wrapper starts null and is created on the first call that passes its page switch, then
     * kept for the life of this manager.
     */
    private var topOnBanner: TopOnBanner? = null

    private var topOnNative: TopOnNative? = null
    private var topOnAdVideo: TopOnAdVideo? = null
    private var topOnInterstitial: TopOnInterstitial? = null

    //插屏广告上次显示的时间对应的key
    private val LAST_INSERT_SHOW_TIME = "last_insert_show_time_${page.name}"

    /**
     * 显示开屏页面
     */
    suspend fun showSplash(
        activity: AppCompatActivity,
        container: ViewGroup,
        nextAction: () -> Unit
    ) {
        // The check is status != true, so a missing typeBean or spread_screen counts as off. The
        // one-second delay before nextAction lets the caller move on roughly as it would after a
        // splash.
        if (page.typeBean?.spread_screen?.status != true) {
            delay(1000)
            nextAction()
            iLog("广告开关关闭")
            return
        }
        iLog("加载开屏广告")
        // showAd runs only inside loadSuccess, and nextAction is passed to loadAd, so the wrapper
        // decides when the caller continues.
        TopOnSplash.getInstance(activity, AdKey.kTopOnKaiPing.value).apply {
            this.loadAd(
                loadSuccess = {
                    showAd(container)
                },
                nextAction = nextAction
            )
        }
    }

    /**
     * 显示原生广告
     *
     * @param viewGroup 显示广告的容器
     * @param successCall 广告展示成功的回调
     */
    suspend fun showNativeAd(
        viewGroup: ViewGroup?,
        successCall: (() -> Unit)? = null
    ): AdShowManager {
        // With a null container the method returns before any wrapper is created.
        if (viewGroup == null) return this
        if (page.typeBean?.native_screen?.status != true) {
            iLog("原生广告未开启")
            return this
        }
        if (topOnNative == null) {
            topOnNative = TopOnNative.getInstance(lifecycle, AdKey.kTopOnSeniorKey.value)
        }
        topOnNative?.apply {
            showAdAndMake(viewGroup, successCall)
        }
        return this
    }

    /**
     * 显示Banner广告
     */
    fun showBannerAd(viewGroup: ViewGroup): AdShowManager {
        if ((page.typeBean?.banner_screen?.status != true)) {
            iLog("Banner广告未开启")
            return this
        }
        if (topOnBanner == null) {
            topOnBanner = TopOnBanner(lifecycle, AdKey.kTopOnBannerKey.value)
        }
        topOnBanner?.showBannerAd(viewGroup)
        return this
    }

    /**
     * 加载插屏广告
     */
    suspend fun loadInsertAd(activity: FragmentActivity): AdShowManager {
        // If typeBean or insert_screen is null, nothing is loaded. times is in seconds and becomes
        // milliseconds here.
        page.typeBean?.insert_screen?.apply {
            //展示间隔
            val times = this.times * 1000
            //上次展示插屏广告的时间
            val lastTime = SPUtil.getInstance().getLong(LAST_INSERT_SHOW_TIME, 0)
            // Example: times = 30 and a last show at T means loading happens only once now > T +
            // 30000. When nothing is stored, lastTime is 0, so the first call passes.
            if (System.currentTimeMillis() > lastTime + times) {
                if (topOnInterstitial == null) {
                    topOnInterstitial = TopOnInterstitial.getInstance(activity, AdKey.kTopOnChaPingKey.value)
                }
                topOnInterstitial?.loadAd()
            } else {
                iLog("未到时间，不预加载插屏广告")
            }
        }
        return this
    }

    /**
     * 显示插屏广告
     */
    suspend fun showInsertAd(activity: FragmentActivity): AdShowManager {
        page.typeBean?.insert_screen?.apply {
            //展示间隔
            val times = this.times * 1000
            //上次展示插屏广告的时间
            val lastTime = SPUtil.getInstance().getLong(LAST_INSERT_SHOW_TIME, 0)
            // The same interval check is repeated here, so no show is tried inside the waiting
            // window.
            if (System.currentTimeMillis() > lastTime + times) {
                if (topOnInterstitial == null) {
                    topOnInterstitial = TopOnInterstitial.getInstance(activity, AdKey.kTopOnChaPingKey.value)
                }
                topOnInterstitial?.apply {
                    val showAd = showAd(activity)
                    // The time is written only when the show succeeds, so a failed show does not
                    // start a new waiting interval.
                    if (showAd.isSuccess)
                        SPUtil.getInstance().putLong(LAST_INSERT_SHOW_TIME, System.currentTimeMillis())
                }
            } else {
                iLog("未到时间，不展示插屏广告")
            }
        }
        return this
    }

    /**
     * 加载激励广告
     */
    fun loadFullVideoAd(activity: Activity) {
        if (page.typeBean?.incentive_video_screen?.status != true) {
            iLog("视频广告开关未开启")
            return
        }
        if (topOnAdVideo == null) {
            topOnAdVideo = TopOnAdVideo.getInstance(activity)
        }
        topOnAdVideo?.loadAd()
    }

    /**
     * 展示激励广告
     *
     * @param awardCall 用户获得奖励的回调
     * @param failCall 广告展示失败的回调
     * @param onCloseCall 用户关闭广告的回调
     */
    fun showFullVideoAd(
        activity: Activity,
        awardCall: (() -> Unit)? = null,
        failCall: ((TopOnAdVideo.VideoState) -> Unit)? = null,
        onCloseCall: (() -> Unit)? = null
    ): Boolean {
        if (page.typeBean?.incentive_video_screen?.status != true) {
            iLog("视频广告开关未开启")
            return false
        }
        if (topOnAdVideo == null) {
            topOnAdVideo = TopOnAdVideo.getInstance(activity)
        }
        // The !! relies on the assignment just above. The returned Boolean is whatever showAd
        // reports, and it is false only from the switch check here.
        return topOnAdVideo!!.showAd(
            activity = activity, successCall = awardCall, failCall = failCall, onCloseCall = onCloseCall
        )
    }

    companion object {
        /**
         * Builds a new manager with the home_page config on every call, so the banner wrapper is
         * not reused between calls.
         */
        fun showBannerAd(lifecycle: Lifecycle, viewGroup: ViewGroup) {
            AdShowManager(PageConfig.home_page, lifecycle).showBannerAd(viewGroup)
        }
    }
}
