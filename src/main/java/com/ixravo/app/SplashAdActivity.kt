/*
 * Shows a splash ad when the app comes back to the foreground, and runs that ad screen. A one-time
 * registration in the companion object adds a global foreground listener. The listener checks the
 * start page's spread-screen config and the time spent in the background, then starts this
 * activity. On create, a coroutine runs a progress bar while AdShowManager shows the ad; its
 * nextAction callback stops the bar and closes the screen.
 */
package com.ixravo.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.norritra.ad.AdShowManager
import com.norritra.ad.PageConfig
import com.ixravo.app.databinding.ActivitySplashBinding
import com.telnolin.myutils.MyLifecycleCallbacks
import com.telnolin.myutils.show.iLog
import com.telnolin.myutils.ui.BindActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashAdActivity : BindActivity<ActivitySplashBinding>() {

    /**
     * Built on first use inside onCreate, with this activity's lifecycle passed in.
     */
    private val adShowManager by lazy {
        AdShowManager(PageConfig.start_page,lifecycle)
    }

    companion object {
        private val isAddListener = AtomicBoolean(false)
        /** 如果为false,代表之前没注册过全局的广告监听，执行后设置为true
         * 如果为true,说明不是第一次执行此方法，之前已经注册过前后台广告监听了
         */
        fun initFrontBackstageAd(){
            // getAndSet reads the old value and sets true in one step, so every call after the
            // first returns here and the listener is added only once.
            if(isAddListener.getAndSet(true)){
                return
            }
            MyLifecycleCallbacks.getInstance()
                .addFrontBackstageListener(object : MyLifecycleCallbacks.AppFrontBackstage {
                    override fun enterBackstage(activity: Activity) {
                    }

                    override fun appEnterForeground(activity: Activity) {
                        // Coming back to SplashActivity or to this ad screen itself skips this ad,
                        // so two splash screens are never stacked.
                        if(activity is SplashActivity || activity is SplashAdActivity){
                            return
                        }
                        val spreadScreenBean = PageConfig.start_page.typeBean?.spread_screen
                        if(spreadScreenBean == null || !spreadScreenBean.status){
                            //不显示开屏广告
                            return
                        }
                        // For example, an interval of 5000 with times 3 gives 5 - 3 = 2 >= 0, so
                        // the ad is shown; with times 6 it is skipped.
                        val intervalTime = MyLifecycleCallbacks.appBackgroundIntervalTime / 1000
                        val times = spreadScreenBean.times
                        iLog("前后台间隔时间:$intervalTime,后台配置间隔:${times}")
                        if(intervalTime - times >= 0){
                            iLog("展示前后台广告")
                            // Started from whichever activity came to the foreground, so the ad
                            // opens on top of it.
                            activity.startActivity(Intent(activity,SplashAdActivity::class.java))
                        }else{
                            iLog("时间未到，不展示")
                        }
                    }

                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            //显示一个最多五秒的进度条
            val progressJob = launch {
                viewBinding.progressBar.visibility = View.VISIBLE
                viewBinding.progressBar.max = 310
                // 301 steps with a 10 ms delay each take at least about 3 seconds and end at
                // progress 300 of max 310.
                repeat(301){ progress ->
                    viewBinding.progressBar.progress = progress
                    delay(10)
                }
            }
            // Also runs when nextAction cancels the job, so the bar is hidden either way.
            progressJob.invokeOnCompletion {
                viewBinding.progressBar.visibility = View.GONE
            }
            // Runs alongside progressJob; the callback stops the bar early and closes this screen.
            adShowManager.showSplash(this@SplashAdActivity,viewBinding.fragmentLayout, nextAction = {
                progressJob.cancel()
                finish()
            })
        }
    }
}
