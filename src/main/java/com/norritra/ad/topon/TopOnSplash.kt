/*
 * Shows a splash ad for one activity and unit key, then hands control to a nextAction supplied by
 * the caller. loadAd creates and starts an ATSplashAd whose listener calls loadSuccess when the ad
 * is ready. The timeout, no-ad and dismiss callbacks run nextAction instead, and so does showAd
 * when it finds nothing ready.
 */
package com.norritra.ad.topon

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.splashad.api.ATSplashAd
import com.anythink.splashad.api.ATSplashAdExtraInfo
import com.anythink.splashad.api.ATSplashAdListener
import com.telnolin.myutils.show.iLog

class TopOnSplash private constructor(private val activity: AppCompatActivity, val unitKey: String) {

    private var splashAd: ATSplashAd? = null

    private var nextAction: (()->Unit)? = null

    companion object {

        /**
         * The instance of the current activity and unit key; it is dropped when that activity is
         * destroyed.
         */
        private var topOnSplash: TopOnSplash? = null

        /**
         * Reuses the held instance only when both the activity (by identity) and the unit key
         * match; otherwise a new one replaces it.
         */
        fun getInstance(activity: AppCompatActivity, unitKey: String): TopOnSplash =
            (topOnSplash?.takeIf { it.activity === activity && it.unitKey == unitKey }
                ?: TopOnSplash(activity, unitKey)).also {
                topOnSplash = it
            }

    }

    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Only the currently held instance clears the field, so a replaced instance's
                // observer leaves a newer one in place.
                if (topOnSplash === this@TopOnSplash) topOnSplash = null
            }
        })
    }


    /**
     * Each call replaces nextAction for this instance, and splashAd below as well.
     */
    fun loadAd(loadSuccess: ()->Unit,nextAction: ()->Unit) {

        // Shared by the callbacks and showAd. Each clears it after running it, so it runs at most
        // once.
        this.nextAction = nextAction

        with(ATSplashAd(activity, unitKey, object : ATSplashAdListener {
            override fun onAdLoaded(isTimeout: Boolean) {
                // When isTimeout is true, loadSuccess is not called and nextAction runs instead.
                if (isTimeout) {
                    iLog(this, "加载超时")
                    this@TopOnSplash.nextAction?.invoke()
                    this@TopOnSplash.nextAction = null
                } else {
                    iLog(this, "广告已准备好")
                    loadSuccess()
                }
            }

            override fun onAdLoadTimeout() {
                iLog(this, "加载超时")
                this@TopOnSplash.nextAction?.invoke()
                this@TopOnSplash.nextAction = null
            }

            override fun onNoAdError(adError: AdError?) {
                iLog(this, "加载失败,code:${adError?.code},desc:${adError?.desc}")
                this@TopOnSplash.nextAction?.invoke()
                this@TopOnSplash.nextAction = null
            }

            // Show and click are only logged; nextAction waits for onAdDismiss.
            override fun onAdShow(adInfo: ATAdInfo?) {
                iLog(this, "广告展示")
            }

            override fun onAdClick(adInfo: ATAdInfo?) {
                iLog(this, "广告点击")
            }

            override fun onAdDismiss(adInfo: ATAdInfo?, extraInfo: ATSplashAdExtraInfo?) {
                iLog(this, "广告关闭")
                this@TopOnSplash.nextAction?.invoke()
                this@TopOnSplash.nextAction = null
            }

        }, 5000)) {
            splashAd = this
            // Inside with, this resolves to the ATSplashAd's own no-argument loadAd, not this
            // class's method.
            loadAd()
        }

    }

    /**
     * Returns false when nothing is ready. It then runs nextAction and clears it, so a later load
     * callback does not run it again.
     */
    fun showAd(container: ViewGroup): Boolean {
        splashAd?.run {
            if (isAdReady) {
                // After show, nextAction is left for onAdDismiss to run.
                show(activity, container)
            } else {
                nextAction?.invoke()
                nextAction = null
                return false
            }
            return true
        } ?: run {
            nextAction?.invoke()
            nextAction = null
            return false
        }
    }


}
