/*
 * Loads and shows native ads for one unit key in a caller's container. showAdAndMake asks
 * makeAdRequest for an ad when isReady finds none, then showAd renders it into a fresh
 * ATNativeAdView and starts the next request at once, so a later call can show without waiting.
 * atNative holds the loader of the latest request. showingAdList keeps each rendered ad until its
 * close button or the lifecycle's onDestroy destroys it.
 */
package com.norritra.ad.topon

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.NativeAd
import com.norritra.ad.R
import com.telnolin.myutils.show.iLog
import kotlinx.coroutines.sync.Semaphore
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Instances are cached per unit key and padding while the lifecycle they were created with lasts.
 */
class TopOnNative private constructor(val unitKey: String) : DefaultLifecycleObserver {

    companion object {

        /**
         * An entry is removed when the lifecycle that created it is destroyed.
         */
        private val instanceMap = HashMap<String, TopOnNative>()

        fun getInstance(lifecycle: Lifecycle, unitKey: String, padding: Float = 0F): TopOnNative {
            // Joins the unit key and the padding's string form, e.g. "unit" and 8F give "unit8.0".
            val key = unitKey + padding
            instanceMap[key]?.let {
                return it
            }
            val nativeTopOn = TopOnNative(unitKey, padding)
            instanceMap[key] = nativeTopOn
            // Only a newly created instance is registered; a later screen gets a new one once this
            // lifecycle is destroyed.
            lifecycle.addObserver(nativeTopOn)
            return nativeTopOn
        }

    }

    /**
     * Runs after the property initializers, so this replaces the default 50. The dp value is
     * converted with the system metrics and truncated, e.g. 7dp at density 1.5 is 10.5, stored as
     * 10.
     */
    private constructor(unitKey: String, padding: Float) : this(unitKey) {
        this.padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            padding,
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    private var padding = 50

    private val showingAdList = ArrayList<NativeAd>()

    private val semaphore = Semaphore(1)

    private var atNative: ATNative? = null

    suspend fun showAdAndMake(container: ViewGroup,successCall: (() -> Unit)? = null) {
        if (!isReady()) {
            // onFailure is inline, so this return leaves showAdAndMake itself: nothing is shown
            // and successCall is skipped.
            makeAdRequest(container.context).onFailure {
                return
            }
        }
        showAd(container)
        // Reached only after showAd, including its follow-up request, has returned.
        successCall?.invoke()
    }

    // Loads one ad at a time; the semaphore serializes concurrent requests
    private suspend fun makeAdRequest(context: Context): Result<Unit> {
        // The permit is released in also only after a load callback resumes the coroutine, so a
        // second caller waits for the first load to end.
        semaphore.acquire()
        return suspendCoroutine<Result<Unit>> {
            val nativeAd = ATNative(context, unitKey, object : ATNativeNetworkListener {
                override fun onNativeAdLoaded() {
                    iLog(this, "原生广告加载成功")
                    loadedTotal++
                    it.resume(Result.success(Unit))
                }

                override fun onNativeAdLoadFail(adError: AdError) {
                    iLog(this, "原生广告加载失败:${adError.fullErrorInfo}")
                    it.resume(Result.failure(Exception(adError.fullErrorInfo)))
                }

            })
            // Every request replaces the loader, so isReady and showAd see only the latest one.
            this@TopOnNative.atNative = nativeAd
            nativeAd.makeAdRequest()
        }.also {
            semaphore.release()
        }
    }

    /**
     * False before any request, or when the loader returns no status.
     */
    fun isReady(): Boolean =
        this@TopOnNative.atNative?.run {
            checkAdStatus()?.isReady == true
        } ?: false

    internal var loadedTotal = 0

    suspend fun showAd(container: ViewGroup) {
        iLog(this, "显示原生广告")
        // run yields Unit whenever a loader exists, so the elvis return happens only before any
        // request. Otherwise the follow-up request below runs whether or not an ad was shown.
        atNative?.run {
            val atStatus = checkAdStatus()
            if (atStatus != null && atStatus.isReady) {
                val aTNativeAdView = ATNativeAdView(container.context)
                container.removeAllViews()
                container.addView(aTNativeAdView)
                aTNativeAdView.setPadding(padding, padding, padding, padding)
                nativeAd?.let { nativeAd ->
                    val extraInfo = ATNativePrepareExInfo()
                    // Tracked so onDestroy can destroy it; the close callback removes it first.
                    showingAdList.add(nativeAd)
                    nativeAd.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                        override fun onAdCloseButtonClick(view: ATNativeAdView?, atAdInfo: ATAdInfo?) {
                            view?.visibility = View.GONE
                            showingAdList.remove(nativeAd)
                            nativeAd.destory()
                        }
                    })
                    // Self-rendered ads get layout_native_self inflated into the ad view and bound
                    // from the ad material, then rendered with that view; express ads render with
                    // no custom layout.
                    if (!nativeAd.isNativeExpress) {
                        val renderSelfLayoutView = LayoutInflater.from(container.context).inflate(R.layout.layout_native_self,aTNativeAdView,false)
                        aTNativeAdView.addView(renderSelfLayoutView)
                        SelfRenderViewUtil.bindSelfRenderView(container.context, nativeAd.adMaterial, renderSelfLayoutView, extraInfo)
                        nativeAd.renderAdContainer(aTNativeAdView, renderSelfLayoutView)
                    } else {
                        nativeAd.renderAdContainer(aTNativeAdView, null)
                    }
                    nativeAd.prepare(aTNativeAdView, extraInfo)
                }
            }
        } ?: return
        // Preloads the next ad for a later showAdAndMake; a failure is only logged.
        makeAdRequest(container.context).onSuccess {
            iLog(this, "预加载成功")
        }.onFailure {
            iLog(this, "预加载失败")
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Destroys the shown ads and drops the instance, with its loader, from the map.
        showingAdList.forEach { native ->
            native.destory()
        }
        showingAdList.clear()
        instanceMap.values.remove(this)
    }
}
