/*
 * Builds the "My" account screen: it shows login and VIP status from the account's live data,
 * hosts a banner ad and a native ad, and wires each menu row to an action. The user-info observer
 * set up in onViewCreated keeps the header in sync, so the login, logout and account-cancel
 * handlers only call AccountManager and never redraw the header themselves. Each click first logs
 * an analytics event, then opens a page, dialog or coroutine; network calls run in lifecycleScope
 * so they end with the fragment.
 */
package com.ixravo.app.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.norritra.ad.AdShowManager
import com.norritra.ad.PageConfig
import com.norritra.base.FeedbackActivity
import com.norritra.base.OpeningMemberActivity
import com.norritra.base.getDefAlertDialog
import com.norritra.sign.AccountManager
import com.ixravo.analytics.AnalyticsSdkHelper
import com.ixravo.app.R
import com.ixravo.app.databinding.FragmentMyBinding
import com.ixravo.app.dialog.ScoreGooglePlayDialog
import com.telnolin.myutils.MyPage
import com.telnolin.myutils.R as UtilsR
import com.telnolin.myutils.loadingdialog.ILoadingDialog
import com.telnolin.myutils.loadingdialog.LoadingDialogManager
import com.telnolin.myutils.show.toast
import com.telnolin.myutils.ui.BindFragment
import com.telnolin.myutils.ui.WebViewActivity
import kotlinx.coroutines.launch

class MyFragment : BindFragment<FragmentMyBinding>() {

    /**
     * Lazy, so requireContext() is only called on first use, which is a login click after the
     * fragment is attached.
     */
    private val loadingDialog: ILoadingDialog by lazy { LoadingDialogManager.createLoadingDialog().create(requireContext()) }
    /**
     * One instance per fragment, tied to this fragment's lifecycle and the mine_page placement
     * config; used below for the native ad.
     */
    private val adShowManager: AdShowManager by lazy { AdShowManager(PageConfig.mine_page, lifecycle) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // recreated view never gets stale bindings; a null value means logged out.
        AccountManager.userInfoData.observe(viewLifecycleOwner) { userUnion ->
            viewBinding.myHead.isSelected = userUnion != null
            if (userUnion == null) {
                viewBinding.userName.setText(UtilsR.string.my_login)
                viewBinding.userDes.setText(UtilsR.string.my_not_login)
            } else {
                viewBinding.userName.text = getString(UtilsR.string.my_use_id, userUnion.user_id.toString())
                if (userUnion.isVip()) {
                    if (userUnion.isPermanentVip()) {
                        viewBinding.userDes.setText(UtilsR.string.my_permanent_vip)
                    } else {
                        // Keeps only the first 10 characters of vip_close_time, so a longer
                        // timestamp shows just its leading part; a null time shows an empty
                        // string.
                        viewBinding.userDes.text = getString(UtilsR.string.my_vip_user, userUnion.vip_close_time?.take(10) ?: "")
                    }
                } else {
                    viewBinding.userDes.setText(UtilsR.string.my_user)
                }
            }
        }
        initListener()
        // The banner container is looked up by id rather than through viewBinding.
        AdShowManager.showBannerAd(lifecycle, view.findViewById<ViewGroup>(R.id.bannerAdView))
        // Runs in lifecycleScope, so loading the native ad into frameAd stops when the fragment's
        // lifecycle is destroyed.
        lifecycleScope.launch {
            adShowManager.showNativeAd(viewBinding.frameAd)
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so each return to this tab counts as a visit.
        AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50000_my)
    }

    private fun initListener() {
        viewBinding.loginView.setOnClickListener {
            // With no user, a click signs in with the device; with a user, it asks to log out.
            if (AccountManager.getUser() == null) {
                lifecycleScope.launch {
                    loadingDialog.show("登录中...")
                    val bean = AccountManager.deviceSign(requireActivity())
                    // Success needs both the success flag and non-null data; otherwise the toast
                    // adds the server's msg.
                    if (bean.isSuccess && bean.data != null) {
                        toast("登录成功")
                    } else {
                        toast("登录失败," + bean.msg)
                    }
                    // Reached on both branches, so the loading dialog closes whatever the sign-in
                    // result.
                    loadingDialog.dismiss()
                }
            } else {
                AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50001_userid)
                AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50002_login)
                getDefAlertDialog()
                    .setResTitle(UtilsR.string.sys_dialog_tip)
                    .setMessage(UtilsR.string.sys_logout_ask)
                    .setPositiveButton(UtilsR.string.sys_yes) {
                        // Runs only after the user confirms; the header update comes from the
                        // userInfoData observer.
                        AccountManager.logout()
                        AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50003_logout_yes)
                    }
                    .setNegativeButton(UtilsR.string.sys_no) {
                        AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50004_logout_deny)
                    }
                    .show()
            }
        }
        viewBinding.vipInfo.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50005_member)
            OpeningMemberActivity.start()
        }
        viewBinding.feedback.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50006_logout_deny)
            FeedbackActivity.start(MyPage.my)
        }
        viewBinding.linkCustomerService.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50004_logout_deny)
            // Open the support chat in an external browser, fall back to the in-app web view
            try {
                // If no app can handle the view intent, the catch opens the same address in
                // WebViewActivity instead.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://kefu.example/webim/im.html?configId=YOUR_SUPPORT_CONFIG_ID")
                    )
                )
            } catch (e: Exception) {
                WebViewActivity.gotoWebView(requireContext(),"https://kefu.example/webim/im.html?configId=YOUR_SUPPORT_CONFIG_ID")
            }
        }
        viewBinding.aboutUs.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50010_about_us)
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }
        viewBinding.score.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50011_evaluate_us)
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s60000_star_alert)
            // MyPage.my tells the rating dialog which page opened it.
            ScoreGooglePlayDialog(MyPage.my, requireActivity()).show()
        }
        viewBinding.writerUser.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50012_cancel_account)
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50013_cancel_account_really)
            getDefAlertDialog().setResTitle(UtilsR.string.sys_dialog_warn)
                .setMessage(UtilsR.string.sys_dialog_logout_msg)
                .setPositiveButton(UtilsR.string.sys_logout) {
                    // logOff runs in a coroutine after confirmation; on failure the server's msg
                    // is shown as the toast.
                    lifecycleScope.launch {
                        AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50015_cancel_account_sure)
                        val bean = AccountManager.logOff(requireActivity())
                        if (bean.isSuccess) {
                            toast(UtilsR.string.sys_logout_ok)
                        } else {
                            toast(bean.msg)
                        }
                    }
                }
                .setNegativeButton(UtilsR.string.sys_cancel) {
                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50014_cancel_account_cancel)
                }
                .show()
        }
    }

}
