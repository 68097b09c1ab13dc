/*
 * Shows a full-width rating dialog anchored to the bottom of the screen. It first animates its
 * five stars by itself, then lets the user tap a star to rate. One LiveData star count drives it:
 * a coroutine started in onCreate steps the count from 0 to 5, each star tap overwrites it, and a
 * single observer redraws the stars, the header image and, after a tap, the texts. The first tap
 * sets isStop, which ends the animation and switches the observer into its text-changing mode. The
 * action button reads the same count: 5 opens the store listing, and any other value opens the
 * feedback screen.
 */
package com.ixravo.app.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.dylanc.longan.application
import com.norritra.base.FeedbackActivity
import com.ixravo.analytics.AnalyticsSdkHelper
import com.ixravo.app.R
import com.ixravo.app.databinding.DialogScoreGooglePlayBinding
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.MyPage
import com.telnolin.myutils.R as UtilsR
import com.telnolin.myutils.show.toast
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity supplies the dialog context, the coroutine scope, the observer's lifecycle owner
 * and the package manager used for store lookups; page is only passed on to
 * FeedbackActivity.start.
 */
class ScoreGooglePlayDialog(val page: MyPage, val activity: FragmentActivity) :
    Dialog(activity) {
    private lateinit var viewBinding: DialogScoreGooglePlayBinding
    /**
     * Holds the number of stars shown, from 0 to 5. The animation and the star taps write it; the
     * observer and the action button read it.
     */
    private val starNum: MutableLiveData<Int> = MutableLiveData()
    /**
     * Becomes true on the first star tap and is never reset, so the animation cannot resume and
     * every later observer call uses the tapped-star texts.
     */
    private var isStop = false

    /**
     * The window is set to a transparent, unpadded decor view with MATCH_PARENT width and bottom
     * gravity, so the content spans the bottom edge of the screen.
     */
    init {
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        viewBinding = DialogScoreGooglePlayBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // The title is formatted with the app name. These are the texts shown before any tap; the
        // observer replaces them once isStop is true.
        viewBinding.scoreTitle.text = activity.getString(UtilsR.string.thanks_use_title,BaseConstant.appName)
        viewBinding.startScoreDes.setText(UtilsR.string.would_rate_us)
        viewBinding.gotoScore.setText(UtilsR.string.score_rate)
        viewBinding.scoreTopBg.setImageResource(R.mipmap.pic_rate_top)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Animate the stars one per second until the user picks a rating
        activity.lifecycleScope.launch {
            // The range 0..5 is inclusive, so there are six steps: 0 clears all stars, then each
            // second lights one more. isStop is checked before each write, so a tap during a delay
            // is kept. For example, a tap at 2.5 s that sets 4 makes the loop return when it wakes
            // at 3 s.
            for (i in 0..5) {
                if (isStop)return@launch
                starNum.value = i
                delay(1000)
            }
            // Once the loop finishes, one more second passes. Then, unless a star was tapped
            // meanwhile, only star 5 stays selected and the tip points at it.
            delay(1000)
            if (isStop)return@launch
            // Only the views change here. starNum keeps the 5 from the last loop step, so
            // gotoScore still takes the store branch even if the user never tapped a star.
            listOf(
                viewBinding.scoreStar1,
                viewBinding.scoreStar2,
                viewBinding.scoreStar3,
                viewBinding.scoreStar4,
                viewBinding.scoreStar5
            ).forEach {
                it.isSelected =false
            }
            viewBinding.scoreStar5.isSelected = true
            viewBinding.scoreFillTip.visibility = View.VISIBLE
        }
        // The tip starts hidden. Only the animation's last step shows it, and the observer hides
        // it again after any tap.
        viewBinding.scoreFillTip.visibility = View.INVISIBLE
        // post defers the offset until star 5 has been laid out, because its left and right are 0
        // before layout.
        viewBinding.scoreStar5.post {
            val scoreStar5X = (viewBinding.scoreStar5.left + viewBinding.scoreStar5.right) / 2
            // Example: star 5 spanning 400–480 has a centre of 440. With a 128-pixel tip, 128 ×
            // 0.8671875 = 111, so translationX is 329.
            viewBinding.scoreFillTip.translationX = (scoreStar5X - viewBinding.scoreFillTip.width * 0.8671875).toFloat()
        }
        initListener()
    }

    private fun initListener() {
        // The observer is bound to the activity's lifecycle. Taps set isStop before writing the
        // value, so a tapped value is always handled in text-changing mode, which also swaps the
        // prompt for the description.
        starNum.observe(activity) {
            if (isStop) {
                viewBinding.scoreFillTip.visibility = View.INVISIBLE
                viewBinding.startScoreDes.visibility = View.GONE
                viewBinding.scoreDes.visibility = View.VISIBLE
            }
            // Each branch sets all five stars explicitly, so a lower count also clears the higher
            // stars. 0 changes neither image nor text. 3, 4 and 5 share a title, 3 and 4 share a
            // description, and only 5 switches the button to the Google Play text.
            when (it) {
                0 -> {
                    viewBinding.scoreStar1.isSelected = false
                    viewBinding.scoreStar2.isSelected = false
                    viewBinding.scoreStar3.isSelected = false
                    viewBinding.scoreStar4.isSelected = false
                    viewBinding.scoreStar5.isSelected = false
                }
                1 -> {
                    viewBinding.scoreStar1.isSelected = true
                    viewBinding.scoreStar2.isSelected = false
                    viewBinding.scoreStar3.isSelected = false
                    viewBinding.scoreStar4.isSelected = false
                    viewBinding.scoreStar5.isSelected = false
                    viewBinding.scoreTopBg.setImageResource(R.mipmap.pic_rate_one)
                    if (isStop) {
                        viewBinding.scoreTitle.setText(UtilsR.string.score_star_title1)
                        viewBinding.scoreDes.setText(UtilsR.string.score_star_des1)
                        viewBinding.gotoScore.setText(UtilsR.string.score_rate)
                    }
                }
                2 -> {
                    viewBinding.scoreStar1.isSelected = true
                    viewBinding.scoreStar2.isSelected = true
                    viewBinding.scoreStar3.isSelected = false
                    viewBinding.scoreStar4.isSelected = false
                    viewBinding.scoreStar5.isSelected = false
                    viewBinding.scoreTopBg.setImageResource(R.mipmap.pic_rate_two)
                    if (isStop) {
                        viewBinding.scoreTitle.setText(UtilsR.string.score_star_title2)
                        viewBinding.scoreDes.setText(UtilsR.string.score_star_des2)
                        viewBinding.gotoScore.setText(UtilsR.string.score_rate)
                    }
                }
                3 -> {
                    viewBinding.scoreStar1.isSelected = true
                    viewBinding.scoreStar2.isSelected = true
                    viewBinding.scoreStar3.isSelected = true
                    viewBinding.scoreStar4.isSelected = false
                    viewBinding.scoreStar5.isSelected = false
                    viewBinding.scoreTopBg.setImageResource(R.mipmap.pic_rate_three)
                    if (isStop) {
                        viewBinding.scoreTitle.setText(UtilsR.string.score_star_title345)
                        viewBinding.scoreDes.setText(UtilsR.string.score_star_des34)
                        viewBinding.gotoScore.setText(UtilsR.string.score_rate)
                    }
                }
                4 -> {
                    viewBinding.scoreStar1.isSelected = true
                    viewBinding.scoreStar2.isSelected = true
                    viewBinding.scoreStar3.isSelected = true
                    viewBinding.scoreStar4.isSelected = true
                    viewBinding.scoreStar5.isSelected = false
                    viewBinding.scoreTopBg.setImageResource(R.mipmap.pic_rate_four)
                    if (isStop) {
                        viewBinding.scoreTitle.setText(UtilsR.string.score_star_title345)
                        viewBinding.scoreDes.setText(UtilsR.string.score_star_des34)
                        viewBinding.gotoScore.setText(UtilsR.string.score_rate)
                    }
                }
                5 -> {
                    viewBinding.scoreStar1.isSelected = true
                    viewBinding.scoreStar2.isSelected = true
                    viewBinding.scoreStar3.isSelected = true
                    viewBinding.scoreStar4.isSelected = true
                    viewBinding.scoreStar5.isSelected = true
                    viewBinding.scoreTopBg.setImageResource(R.mipmap.pic_rate_five)
                    if (isStop) {
                        viewBinding.scoreTitle.setText(UtilsR.string.score_star_title345)
                        viewBinding.scoreDes.setText(UtilsR.string.score_star_des5)
                        viewBinding.gotoScore.setText(UtilsR.string.score_rate_google)
                    }
                }

            }
        }
        // Each star tap logs its own event, then sets isStop before the value, so the observer
        // switches texts and the animation stops at its next check.
        viewBinding.scoreStar1.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s60001_stat1)
            isStop = true
            starNum.value=1
        }
        viewBinding.scoreStar2.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s60002_star2)
            isStop = true
            starNum.value=2
        }
        viewBinding.scoreStar3.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s60003_star3)
            isStop = true
            starNum.value=3
        }
        viewBinding.scoreStar4.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s60004_star4)
            isStop = true
            starNum.value=4
        }
        viewBinding.scoreStar5.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s60005_star5)
            isStop = true
            starNum.value=5
        }
        viewBinding.gotoScore.setOnClickListener {

            // Any value other than 5, including 1–4 or an unset null, opens the feedback screen
            // instead of the store.
            if(starNum.value != 5){
                AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s60006_star_sel_1_4)
                FeedbackActivity.start(page)
                return@setOnClickListener
            }
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s60007_star_sel_5)

            // The market: scheme is tried first. If no app resolves it, the same intent is retried
            // with the web listing URL, and a toast appears only when neither resolves.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=" + application.packageName)
            // 判断是否有 Google Play
            if(intent.resolveActivity(activity.packageManager) != null){
                activity.startActivity(intent)
            }else{
                // 官方地址
                intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + application.packageName)
                if(intent.resolveActivity(activity.packageManager) != null){
                    activity.startActivity(intent)
                }else{
                    toast(activity, UtilsR.string.goto_fail)
                }
            }
        }
    }
}
