/*
 * Tracks, per translation feature, whether use is allowed now, and shows a dialog that unlocks a
 * feature through a rewarded video or sends the user to the membership screen. Each constant keeps
 * an in-memory grant flag, and a stored flag per feature records that its one-time free trial is
 * used. isGranted() reads both flags, a successful video calls grant(), and end() clears the grant
 * and marks the trial used.
 */
package com.ixravo.app.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dylanc.longan.toast
import com.norritra.ad.topon.TopOnAdVideo
import com.norritra.base.OpeningMemberActivity
import com.ixravo.analytics.AnalyticsSdkHelper
import com.ixravo.app.R
import com.telnolin.myutils.MyPage
import com.telnolin.myutils.createDialog
import com.telnolin.myutils.utils.SPUtil

/**
 * Enum constants are single instances, so this flag is shared across the app and held only in
 * memory; it starts false for every feature and resets when the process restarts.
 */
enum class FunKindVipAuthority(private var isGranted: Boolean, val funName: String) {
    takePic(false, "拍照翻译"),
    picTranslate(false, "图片翻译"),
    docTranslate(false, "文档翻译"),
    tscy(false, "同声传译"),
    lupaiTranslate(false, "路牌翻译"),
    caidanTranslate(false, "菜单翻译"),
    voiceTranslate(false, "语音翻译");

    /**
     * 首次权益尚未使用时可免费试用，这里返回 true；否则返回当前授权状态
     * （通过 [grant] 授权，[end] 结束授权并记录首次权益已使用）
     */
    fun isGranted(): Boolean {
        if (!isUseFirstRights(this)) {
            // Setting the field keeps the feature granted until end() clears it. Example: while
            // FIRST_RIGHTS_takePic reads false, takePic.isGranted() returns true; after
            // takePic.end() that key is stored true and the call returns false until grant().
            isGranted = true
        }
        return isGranted
    }

    fun grant() {
        isGranted = true
    }

    fun end() {
        // The grant is cleared and then the trial flag is stored, so the next isGranted() cannot
        // grant again through the trial path.
        isGranted = false
        useFirstRights(this)
    }

    companion object {
        /**
         * 首次会员权益
         */
        private const val FIRST_RIGHTS = "FIRST_RIGHTS_"

        /**
         * Each key is the prefix plus the constant name, so renaming a constant leaves its stored
         * trial flag under the old key.
         */
        fun isUseFirstRights(f: FunKindVipAuthority): Boolean = SPUtil.getInstance().getBoolean(FIRST_RIGHTS + f.name)
        fun useFirstRights(f: FunKindVipAuthority) {
            SPUtil.getInstance().putBoolean(FIRST_RIGHTS + f.name, true)
        }

        fun showVideoDialog(myPage: MyPage, activity: FragmentActivity, funVip: FunKindVipAuthority) {
            val dialog = activity.createDialog(R.layout.dialog_see_video_use_vip)
            dialog.window?.setLayout(-1, -1)
            dialog.findViewById<View>(R.id.see_video_use_vip_dialog)
                .setOnClickListener {
                    when (myPage) {
                        MyPage.home -> AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30012_payment_advertisement_alert_close)
                        MyPage.voice -> AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40013_payment_advertisement_alert_close)
                        else -> {}
                    }
                    dialog.dismiss()
                }
            // Empty listeners make these views clickable, so taps inside them are consumed here
            // and do not reach a listener on a parent view.
            dialog.findViewById<View>(R.id.contentView)
                .setOnClickListener { }
            dialog.findViewById<View>(R.id.contentView2)
                .setOnClickListener { }
            dialog.findViewById<View>(R.id.toSeeVideo)
                .setOnClickListener {
                    when (myPage) {
                        MyPage.home -> AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30010_alert_click_advertisement_sure)
                        MyPage.voice -> AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40011_alert_click_advertisement_sure)
                        else -> {}
                    }
                    // The dialog is dismissed before the ad is requested. Only the success
                    // callback calls grant(), so a failure leaves the feature's flag unchanged and
                    // only shows the error message as a toast.
                    dialog.dismiss()
                    TopOnAdVideo.getInstance(activity)
                        .showAd(myPage, activity, {
                            when (myPage) {
                                MyPage.home -> AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30014_show_incentive_video_success)
                                MyPage.voice -> AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40015_show_incentive_video_success)
                                else -> {}
                            }
                            funVip.grant()
                        }, {
                            activity.toast(it.msg)
                        })
                }
            val text = dialog.findViewById<TextView>(R.id.gotoVip)
            text.paint.flags = 8
            text.setOnClickListener {
                when (myPage) {
                    MyPage.home -> AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30011_alert_click_payment)
                    MyPage.voice -> AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40012_alert_click_payment)
                    else -> {}
                }
                dialog.dismiss()
                OpeningMemberActivity.start()
            }
            dialog.show()
        }
    }
}
