/*
 * Runs an action only for users with access: if the account is VIP or the given authority is
 * granted, the success callback runs. Otherwise the optional fail callback runs, an analytics
 * event is logged for the home and voice pages only, and the authority's video dialog is shown.
 * The Fragment variant hands everything to its host activity.
 */
package com.ixravo.app.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.norritra.sign.AccountManager
import com.ixravo.analytics.AnalyticsSdkHelper
import com.ixravo.app.ui.FunKindVipAuthority
import com.telnolin.myutils.MyPage

fun FragmentActivity.useTryTrialCount(
    myPage: MyPage,
    funKindVipAuthority: FunKindVipAuthority,
    successAction: () -> Unit,
    failAction: (() -> Unit)? = null
) {
    if (AccountManager.isVip || funKindVipAuthority.isGranted()) {
        successAction.invoke()
    } else {
        failAction?.invoke()
        when (myPage) {
            MyPage.home -> {
                AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30009_payment_advertisement_alert)
            }
            MyPage.voice -> {
                AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s40010_payment_advertisement_alert)
            }
            else -> {}
        }

        FunKindVipAuthority.showVideoDialog(myPage,this,funKindVipAuthority)
    }
}



fun Fragment.useTryTrialCount(
    myPage: MyPage,
    funKindVipAuthority: FunKindVipAuthority,
    successAction: () -> Unit,
    failAction: (() -> Unit)? = null
) {
    // requireActivity() throws when the fragment is not attached, so call this only while it is.
    requireActivity().useTryTrialCount(myPage,funKindVipAuthority,successAction,failAction)
}
