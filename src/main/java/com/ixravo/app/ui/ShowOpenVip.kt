/*
 * Runs a member-only action when the account is VIP or isShow is set. Otherwise it logs a payment
 * event and opens the membership screen, and the action does not run.
 */
package com.ixravo.app.ui

import com.norritra.base.OpeningMemberActivity
import com.norritra.sign.AccountManager
import com.ixravo.analytics.AnalyticsSdkHelper

object ShowOpenVip {

    private var isShow = true

    fun exeVipFun(action: () -> Unit) {
        when {
            AccountManager.isVip() || isShow -> action()
            else -> {
                AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30008_first_click_payment)
                isShow = true
                OpeningMemberActivity.start()
            }
        }
    }
}
