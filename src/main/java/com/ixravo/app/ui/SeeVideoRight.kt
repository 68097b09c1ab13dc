/*
 * Shows the same rewarded-video dialog as an extension on FragmentActivity. Here a successful
 * video grants an account-level right, not a per-feature flag, and reports the result through the
 * two callbacks. The close view logs an event for the home or voice page and dismisses. The video
 * button dismisses and plays the ad, and the link opens the membership screen. Other pages log
 * nothing.
 */
package com.ixravo.app.ui

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.norritra.ad.topon.TopOnAdVideo
import com.norritra.base.OpeningMemberActivity
import com.norritra.sign.AccountManager
import com.ixravo.analytics.AnalyticsSdkHelper
import com.ixravo.app.R
import com.telnolin.myutils.MyPage
import com.telnolin.myutils.createDialog
import com.telnolin.myutils.show.iLog

fun FragmentActivity.showVideoGrantRightDialog(
    myPage: MyPage, grantSuccessAction: () -> Unit, grantFailAction: (String) -> Unit
) {
    val dialog = this.createDialog(R.layout.dialog_see_video_use_vip)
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
    // The empty listeners consume taps on the content area so they do not fall through to a parent
    // view.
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
            dialog.dismiss()
            TopOnAdVideo.getInstance(this)
                .showAd(myPage, this, {
                    when (myPage) {
                        MyPage.home -> AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30014_show_incentive_video_success)
                        MyPage.voice -> AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40015_show_incentive_video_success)
                        else -> {}
                    }
                    // The right is recorded first, so grantSuccessAction runs only after
                    // grantRight() has returned.
                    AccountManager.grantRight()
                    grantSuccessAction()
                }, {
                    // it.msg is treated as a string resource ID. It is logged raw and then turned
                    // into text before grantFailAction receives it. By this point the dialog is
                    // already dismissed.
                    iLog(it.msg)
                    grantFailAction(getString(it.msg))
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
