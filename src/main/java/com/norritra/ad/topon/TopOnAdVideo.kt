/*
 * Wraps one TopOn rewarded-video ad for the process. loadAd starts a load, and showAd shows the ad
 * when the SDK reports it ready; otherwise showAd reports runLoading and starts a load. The SDK
 * listener updates currentState and forwards results to two kinds of callback. The first kind is
 * the callbacks stored by the latest ready showAd call. The second is a one-shot
 * adLoadStateListener. Closing an ad starts the next load.
 */
package com.norritra.ad.topon

import android.app.Activity
import android.content.Context
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoAd
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.ixravo.analytics.AnalyticsSdkHelper
import com.norritra.ad.AdKey
import com.telnolin.myutils.MyPage
import com.telnolin.myutils.R
import com.telnolin.myutils.show.eLog
import com.telnolin.myutils.show.iLog

/**
 * Singleton per process: the ad is built with the application context of the first Activity
 * passed to getInstance, and later calls reuse it; each show gets its own Activity.
 */
class TopOnAdVideo private constructor(context: Context) {
    /**
     * Built on first use, so the SDK object and its listener exist only once loadAd or showAd
     * touches it. The listener reads the callback fields below, so it always calls whatever the
     * latest ready showAd stored.
     */
    private val atRewardVideoAd: ATRewardVideoAd by lazy {
        val ad = ATRewardVideoAd(context, AdKey.kTopOnJiLiKey.value)
        ad.setAdListener(object : ATRewardVideoListener {
            override fun onRewardedVideoAdLoaded() {
                iLog("onRewardedVideoAdLoaded", "TopOn激励视频")
                currentState = VideoState.ready
                adLoadStateListener?.invoke(VideoState.ready)
                // Cleared after one load result, so a listener set once hears only the next ready
                // or loadingFail event.
                adLoadStateListener = null
            }

            override fun onRewardedVideoAdFailed(p0: AdError?) {
                eLog(
                    "topOn激励视频，onRewardedVideoAdFailed,错误码：${p0?.code},错误描述：${p0?.desc}", "TopOn激励视频"
                )
                currentState = VideoState.loadingFail
                // A load failure goes to both the stored show callback and the load listener.
                // failCall may still be the one from an earlier showAd.
                failCall?.invoke(VideoState.loadingFail)
                adLoadStateListener?.invoke(VideoState.loadingFail)
                adLoadStateListener = null
            }

            override fun onRewardedVideoAdPlayStart(p0: ATAdInfo?) {
                iLog("onRewardedVideoAdPlayStart", "TopOn激励视频")
            }

            override fun onRewardedVideoAdPlayEnd(p0: ATAdInfo?) {
                iLog("onRewardedVideoAdPlayEnd", "TopOn激励视频")
            }

            override fun onRewardedVideoAdPlayFailed(p0: AdError?, p1: ATAdInfo?) {
                eLog("topOn激励视频，播放失败,错误码：${p0?.code},错误描述：${p0?.desc}", "TopOn激励视频")
                currentState = VideoState.playFail
                failCall?.invoke(VideoState.playFail)

            }

            override fun onRewardedVideoAdClosed(p0: ATAdInfo?) {
                // Starts the next load as soon as the ad closes, before closeCall runs, so a later
                // showAd can find an ad ready.
                ad.load()
                iLog("onRewardedVideoAdClosed", "TopOn激励视频")
                closeCall?.invoke()
            }

            override fun onRewardedVideoAdPlayClicked(p0: ATAdInfo?) {
                iLog("onRewardedVideoAdPlayClicked", "TopOn激励视频")
            }

            override fun onReward(p0: ATAdInfo?) {
                iLog("on Reward，发放激励", "TopOn激励视频")
                // The reward grant is reported only here, not on play end.
                successCall?.invoke()
            }

        })
        return@lazy ad
    }

    private var successCall: (() -> Unit)? = null
    private var failCall: ((VideoState) -> Unit)? = null
    private var closeCall: (() -> Unit)? = null

    private var currentState: VideoState? = null
    var adLoadStateListener: ((VideoState) -> Unit)? = null

    fun loadAd() {
        // Skips a load while one is running or an ad is waiting. After loadingFail or playFail, or
        // when no load has ever run (null), a new load starts.
        if (currentState == VideoState.ready || currentState == VideoState.runLoading) return
        currentState = VideoState.runLoading
        atRewardVideoAd.load()
    }

    /**
     * @return true 广告可用
     */
    fun showAd(
        activity: Activity,
        successCall: (() -> Unit)? = null, failCall: ((VideoState) -> Unit)? = null,
        onCloseCall: (() -> Unit)? = null,
    ): Boolean {
        // Readiness comes from the SDK, not from currentState. Callbacks are stored only when
        // showing, and they replace the previous ones.
        var isAdReady = atRewardVideoAd.isAdReady()
        if (isAdReady) {
            this.failCall = failCall
            this.successCall = successCall
            this.closeCall = onCloseCall

            atRewardVideoAd.show(activity)
        } else {
            // When no ad is ready, the caller gets runLoading through failCall at once. A load
            // then starts unless one is already running.
            failCall?.invoke(VideoState.runLoading)
            loadAd()
        }
        return isAdReady
    }

    /**
     * @return true 广告可用
     */
    fun showAd(
        page: MyPage,
        activity: Activity, successCall: (() -> Unit)? = null, failCall: ((VideoState) -> Unit)? = null,
        onCloseCall: (() -> Unit)? = null,
    ): Boolean {
        var isAdReady = atRewardVideoAd.isAdReady()
        if (isAdReady) {
            this.failCall = failCall
            this.successCall = successCall
            this.closeCall = onCloseCall
            // Logs a separate success event for the home and voice pages before showing. Other
            // pages log nothing.
            when (page) {
                MyPage.home -> {
                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30013_loading_incentive_video_success)
                }

                MyPage.voice -> {
                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40014_loading_incentive_video_success)
                }

                else -> {}
            }
            atRewardVideoAd.show(activity)
        } else {
            failCall?.invoke(VideoState.runLoading)
            loadAd()
        }
        return isAdReady
    }


    /**
     * msg is a string resource id for the text shown for that state.
     */
    enum class VideoState(val msg: Int) {
        ready(R.string.ad_loading_success),
        runLoading(R.string.ad_loading_wait),
        loadingFail(R.string.ad_loading_fail),
        playFail(R.string.ad_play_fail)
    }


    companion object {

        private var instance: TopOnAdVideo? = null

        /**
         * Only the first call's activity supplies the context, and the application context is kept
         * rather than the Activity. Later calls return the stored instance and ignore their
         * argument.
         */
        fun getInstance(activity: Activity): TopOnAdVideo = instance ?: TopOnAdVideo(activity.applicationContext).apply {
            instance = this
        }
    }
}
