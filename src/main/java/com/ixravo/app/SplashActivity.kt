/*
 * Shows a privacy agreement dialog at launch and, once it is accepted, runs ad, install-referrer
 * and device-signing setup in a coroutine tied to the activity's lifecycle. A progress bar
 * animates while this runs. VIP accounts go straight to the home screen, and other users see a
 * splash ad whose callback opens the guide screen. Both routes cancel the progress animation,
 * which hides the bar, and then finish this activity.
 */
package com.ixravo.app

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norritra.ad.AdInit
import com.norritra.ad.AdShowManager
import com.norritra.ad.PageConfig
import com.norritra.ad.topon.TopOnAdVideo
import com.norritra.sign.AccountManager
import com.ixravo.analytics.AnalyticsSdkHelper
import com.ixravo.analytics.InstallReferrerHelper
import com.ixravo.app.databinding.ActivitySplashBinding
import com.ixravo.app.ui.activity.GuideActivity
import com.ixravo.app.ui.activity.HomeActivity
import com.telnolin.myutils.ui.BindActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BindActivity<ActivitySplashBinding>() {

    /**
     * Lazy, so the manager is built with the start-page config only when a non-VIP user reaches
     * the splash ad.
     */
    private val adShowManager: AdShowManager by lazy {
        AdShowManager(PageConfig.start_page, lifecycle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //隐私协议弹窗
        AgreementDialog.showDialog(this) {
            //初始化广告
            SplashAdActivity.initFrontBackstageAd()

            //其他初始化
            lifecycleScope.launch {
                //安装来源
                InstallReferrerHelper.startConnection(this@SplashActivity)
                //设备签名
                AccountManager.deviceSign(this@SplashActivity)

                AdInit.init(application)
                TopOnAdVideo.getInstance(this@SplashActivity).loadAd()
                //初始化进度条
                val job = launch {
                    viewBinding.progressBar.visibility = View.VISIBLE
                    viewBinding.progressBar.max = 310
                    for (i in 0..300) {
                        viewBinding.progressBar.progress = i
                        delay(10)
                    }
                }
                //进度条结束后隐藏
                job.invokeOnCompletion {
                    viewBinding.progressBar.visibility = View.GONE
                }

                // Reached right after the animation starts, without waiting for it to end.
                if (AccountManager.isVip()){
                    job.cancel()
                    HomeActivity.start()
                    finish()
                }else{
                    adShowManager.showSplash(this@SplashActivity, viewBinding.fragmentLayout) {
                        job.cancel()
                        //进入引导页
                        AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s10000_guide)
                        startActivity(Intent(this@SplashActivity, GuideActivity::class.java))
                        finish()
                    }
                }
            }
        }
    }

}
