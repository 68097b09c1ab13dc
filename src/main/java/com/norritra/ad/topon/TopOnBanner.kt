/*
 * Creates TopOn banner views on demand and ties their lifetime to a Lifecycle. The constructor
 * registers the object as an observer. Each showBannerAd call adds a new banner to the given
 * container and starts its load. onDestroy destroys and forgets every banner created so far.
 */
package com.norritra.ad.topon

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import android.view.ViewGroup
import com.anythink.banner.api.ATBannerListener
import com.anythink.banner.api.ATBannerView
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.telnolin.myutils.show.iLog

class TopOnBanner(lifecycle: Lifecycle, val unitKey: String) : DefaultLifecycleObserver {

    /**
     * Holds every banner made by showBannerAd so onDestroy can release them. Repeated calls keep
     * adding views, and none are removed before destroy.
     */
    private val bannerList: ArrayList<ATBannerView> by lazy { ArrayList() }

    init {
        lifecycle.addObserver(this)
    }

    fun showBannerAd(viewGroup: ViewGroup) {
        bannerList.add(ATBannerView(viewGroup.context).apply {
            setPlacementId(unitKey)
            // Full width, with height taken from the banner's content.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            viewGroup.addView(this)
            setBannerAdListener(object : ATBannerListener {
                override fun onBannerLoaded() {}
                override fun onBannerFailed(p0: AdError?) {
                    // Load failures are logged with the placement key. The other callbacks do
                    // nothing.
                    iLog(p0?.printStackTrace() ?: "失败", "banner广告 $unitKey")
                    p0?.printStackTrace()
                }

                override fun onBannerClicked(p0: ATAdInfo?) {

                }

                override fun onBannerShow(p0: ATAdInfo?) {

                }

                override fun onBannerClose(p0: ATAdInfo?) {}
                override fun onBannerAutoRefreshed(p0: ATAdInfo?) {

                }

                override fun onBannerAutoRefreshFail(p0: AdError?) {}
            })
        })
        // The banner just added is the last element, so this loads that one.
        bannerList.last().loadAd()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        bannerList.forEach { it.destroy() }
        // Clearing drops the references, so a later showBannerAd starts from an empty list.
        bannerList.clear()
    }
}
