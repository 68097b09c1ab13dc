/*
 * Shows the app name and version, opens the user agreement or privacy policy page when the
 * matching view is tapped, and loads a banner ad and a native ad into their containers.
 */
package com.ixravo.app.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.norritra.ad.AdShowManager
import com.norritra.ad.PageConfig
import com.ixravo.app.databinding.ActivityAboutBinding
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.ui.BindActivity
import com.telnolin.myutils.ui.WebViewActivity
import kotlinx.coroutines.launch

class AboutActivity : BindActivity<ActivityAboutBinding>() {

    /**
     * Created on first use with this activity's lifecycle and the about-page config, then reused
     * for the native ad.
     */
    private val adShowManager by lazy { AdShowManager(PageConfig.about_page, lifecycle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.yonghu.setOnClickListener {
            WebViewActivity.gotoUserAgreement(this)
        }
        viewBinding.yinsi.setOnClickListener {
            WebViewActivity.gotoPrivacyPolicy(this)
        }

        viewBinding.appName.text = BaseConstant.appName
        // Prefixes the version with a "v", so a version name of 1.2 shows as "v1.2".
        viewBinding.version.text = "v${BaseConstant.versionName}"

        AdShowManager.showBannerAd(lifecycle, findViewById<ViewGroup>(com.ixravo.app.R.id.bannerAdView))

        // Runs in lifecycleScope, so the native ad work is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            adShowManager.showNativeAd(viewBinding.frameAd)
        }
    }

}
