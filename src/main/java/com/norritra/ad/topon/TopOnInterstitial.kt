/*
 * Wraps one TopOn interstitial ad unit so that a coroutine can await the load and show can fall
 * back to loading first. The companion object caches one instance per key. Each instance holds a
 * lazily built ATInterstitial and a one-permit semaphore. loadAd sets a listener, starts the load
 * and suspends until the loaded or failed callback arrives.
 */
package com.norritra.ad.topon

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.interstitial.api.ATInterstitial
import com.anythink.interstitial.api.ATInterstitialListener
import com.telnolin.myutils.show.iLog
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

//Top On 插屏广告
class TopOnInterstitial private constructor(context: Context,unitKey:String){
    /**
     * Created on first use by loadAd or showAd, with an empty local extras map.
     */
    private val interstitial:ATInterstitial by lazy {
        val localMap: HashMap<String, Any> = HashMap()
        ATInterstitial(context, unitKey).apply {
            setLocalExtra(localMap)
        }
    }
    /**
     * With one permit, a second loadAd call waits at acquire until the first call's loaded or
     * failed callback releases the permit.
     */
    private val semaphore: Semaphore = Semaphore(1)
    suspend fun loadAd():Result<Unit> {
        semaphore.acquire()
        return suspendCoroutine {
            interstitial.setAdListener(object : ATInterstitialListener {
                override fun onInterstitialAdLoaded() {
                    // Both result callbacks release the permit before resuming. The video error
                    // callback does neither.
                    semaphore.release()
                    it.resume(Result.success(Unit))
                }
                override fun onInterstitialAdLoadFail(adError: AdError?) {
                    adError?.printStackTrace()
                    iLog(this ,"失败：des:${adError?.desc }" ,"插屏广告")
                    semaphore.release()
                    it.resume(Result.failure(Exception(adError?.desc )))
                }
                override fun onInterstitialAdVideoError(adError: AdError?) {
                    iLog(this ,"失败：des:${adError?.desc }" ,"插屏广告，视频")
                }
                override fun onInterstitialAdClicked(adInfo: ATAdInfo?) {
                }
                override fun onInterstitialAdClose(adInfo: ATAdInfo?) {
                }
                override fun onInterstitialAdShow(adInfo: ATAdInfo?) {
                }
                override fun onInterstitialAdVideoEnd(adInfo: ATAdInfo?) {
                }
                override fun onInterstitialAdVideoStart(adInfo: ATAdInfo?) {
                }
            })
            // The listener is set before load so that the result callbacks reach this
            // continuation. Each call replaces the previous listener.
            interstitial.load()
        }
    }


     suspend fun showAd(activity: Activity):Result<Unit>{
        if (interstitial.isAdReady){
            interstitial.show(activity)
            return Result.success(Unit)
        }else{
            // When no ad is ready, this awaits a full load and shows the ad only if the load
            // succeeds. A failed load's Result is returned unchanged.
            val msg = loadAd()
            if (msg.isSuccess){
                interstitial.show(activity)
            }
            return msg
        }
    }


    companion object{
        private val instanceMap: HashMap<String, TopOnInterstitial> = HashMap()
        /**
         * Instances are cached per unitKey and built with the application context, so for an
         * existing key the activity argument is ignored.
         */
        fun getInstance(activity: FragmentActivity,unitKey:String = ""): TopOnInterstitial {
            // When the key is missing, this builds and stores a new instance, so later calls with
            // the same key reuse it.
            return instanceMap[unitKey]?:let{
                val instance = TopOnInterstitial(activity.applicationContext, unitKey)
                instanceMap[unitKey] = instance
                instance
            }
        }
    }
}
