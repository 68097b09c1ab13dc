/*
 * Sends named analytics events to both Facebook App Events and Firebase Analytics, and controls
 * Facebook SDK start-up and automatic event logging. Each event is a Pair whose first element is
 * the event name and whose second element is a Chinese label. Both loggers are created lazily from
 * BaseConstant.context on the first logged event. That context must therefore be set before any
 * event fires. setAutoInitEnabled also uses that context, so it must be set before that call too.
 */
package com.ixravo.analytics

import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.show.iLog

object AnalyticsSdkHelper {
    /**
     * Built on first use, so this Firebase instance first exists at the first logEvent call, not
     * when the object loads.
     */
    private val firebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(BaseConstant.context)
    }
    /**
     * The Facebook logger is created lazily in the same way and shares the same precondition on
     * BaseConstant.context.
     */
    private val facebookEvent: AppEventsLogger by lazy {
        AppEventsLogger.newLogger(BaseConstant.context)
    }

    fun setAutoInitEnabled(flag: Boolean) {
        // No init provider runs here (a merged manifest would start it), so the SDK starts now.
        @Suppress("DEPRECATION")
        if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(BaseConstant.context)
        // The SDK ends up initialized whatever flag is passed; only automatic initialization is
        // switched on or off here.
        FacebookSdk.setAutoInitEnabled(flag)
        // fullyInitialize runs only when flag is true, so passing false never completes full
        // initialization through this method.
        if (flag) {
            FacebookSdk.fullyInitialize()
            this.iLog("FacebookSdk初始化")
        }
        this.iLog("FacebookSdk自动事件记录")
        // Automatic app-event logging follows the same flag, so false turns off both auto-init and
        // auto-logging.
        FacebookSdk.setAutoLogAppEventsEnabled(flag)
    }

    /**
     * A member extension declared inside the object, so Kotlin callers need AnalyticsSdkHelper in
     * scope (for example inside with(AnalyticsSdkHelper)); the logEvent wrapper below avoids that.
     */
    fun Pair<String, String>.logEvent(parameters: Bundle? = null) {
        // Writes the Pair's toString form, e.g. "(10000_guide, <label>)", to the local log before
        // the events are sent.
        this.iLog("$this", "事件-埋点")
        // A fresh Bundle is made on each call, so the caller's parameters bundle is read but never
        // modified.
        val param = Bundle()
        param.putString("custom_event_name", second)
        // putAll runs after the label is stored, so a caller key named custom_event_name replaces
        // the label.
        if (parameters != null) {
            param.putAll(parameters)
        }
        // Both SDKs get the same bundle. For s10000_guide with no parameters, Facebook receives
        // "10000_guide" and Firebase receives "a10000_guide", both carrying custom_event_name set
        // to the label.
        facebookEvent.logEvent(first, param)
        // Prefixed with "a" so the Firebase event name does not start with a digit
        firebaseAnalytics.logEvent("a" + first, param)
    }

    /**
     * Logs one of the event pairs below from anywhere: AnalyticsSdkHelper.logEvent(s10000_guide).
     */
    @JvmName("logPairEvent")
    fun logEvent(event: Pair<String, String>, parameters: Bundle? = null) = event.logEvent(parameters)


    /**
     * Each constant is a name-to-label Pair made with the infix to. The numeric prefix groups
     * related events, and within a group the number counts up from the group's base, as 10000 to
     * 10002 here.
     */
    val s10000_privacy_policy_alert =
        "10000_privacy_policy_alert" to "弹出隐私政策弹框"
    val s10001_privacy_policy_alert_agree =
        "10001_privacy_policy_alert_agree" to "隐私政策弹框点击同意"
    val s10002_privacy_policy_alert_not_agree =
        "10002_privacy_policy_alert_not_agree" to "隐私政策弹框点击不同意"

    /**
     * Events in this group share the 1 prefix with the privacy-policy events above. Their
     * numbering restarts at 10000, so it is the full name, not the number alone, that tells them
     * apart.
     */
    val s10000_guide = "10000_guide" to "进入引导页"
    val s10001_guide1 = "10001_guide1" to "引导页1点击下一步"
    val s10002_guide2 = "10002_guide2" to "引导页2点击下一步"
    val s10003_guide3 = "10003_guide3" to "引导页3点击下一步"
    val s10004_guide4 = "10004_guide4" to "引导页4点击下一步"
    val s10005_guide_gotopay = "10005_guide_gotopay" to "引导页进入支付页面"

    /**
     * The 2xxxx events cover the three home-page buttons.
     */
    val s20000_translate = "20000_translate" to "首页点击翻译按钮"
    val s20001_translate_voice = "20001_translate_voice" to "首页点击语音按钮"
    val s20002_translate_my = "20002_translate_my" to "首页点击我的按钮"

    /**
     * The 3xxxx events follow home-page taps through to the paid and rewarded-video popup flow.
     */
    val s30000_home_input_word = "30000_home_input_word" to "首页顶部点击输入单词"
    val s30001_photo_translation = "30001_photo_translation" to "点击拍照翻译"
    val s30002_image_translation = "30002_image_translation" to "点击图片翻译"
    val s30003_document_translation = "30003_document_translation" to "点击文档翻译"
    val s30004_simultaneous_interpretation = "30004_simultaneous_interpretation" to "点击同声传译"
    val s30005_road_sign_translation = "30005_road_sign_translation" to "点击路牌翻译"
    val s30006_menu_translation = "30006_menu_translation" to "点击菜单翻译"
    val s30007_more = "30007_more" to "点击最近翻译更多"
    val s30008_first_click_payment = "30008_first_click_payment" to "首次点击跳转到付费页面"
    val s30009_payment_advertisement_alert = "30009_payment_advertisement_alert" to "弹出付费加广告页面"
    val s30010_alert_click_advertisement_sure = "30010_alert_click_advertisement_sure" to "弹出付费加广告页面点击广告"
    val s30011_alert_click_payment = "30011_alert_click_payment" to "弹出付费加广告页面点击付费"
    val s30012_payment_advertisement_alert_close = "30012_payment_advertisement_alert_close" to "弹出付费加广告页面点击关闭"
    val s30013_loading_incentive_video_success = "30013_loading_incentive_video_success" to "加载激励视频成功展示激励视频"
    val s30014_show_incentive_video_success = "30014_show_incentive_video_success" to "激励视频展示成功获得奖励"

    /**
     * The 4xxxx events repeat the 3xxxx payment and rewarded-video steps for the voice screen
     * under their own names. Each step is therefore counted separately per screen.
     */
    val s40000_voice = "40000_voice" to "进入语音翻译页面"
    val s40001_voice_left = "40001_voice_left" to "点击左边按钮"
    val s40002_voice_right = "40002_voice_right" to "点击右边按钮"
    val s40003_voice_recording_permission = "40003_voice_recording_permission" to "首次点击弹出录音权限弹框"
    val s40004_voice_recording_permission_refuse =
        "40004_voice_recording_permission_refuse" to "录音权限弹框点击不允许"
    val s40005_voice_recording_permission_allow =
        "40005_voice_recording_permission_allow" to "录音权限弹框点击允许"
    val s40006_sound_recording_alert = "40006_sound_recording_alert" to "弹出系统录音弹框"
    val s40007_sound_recording_alert_agree = "40007_sound_recording_alert_agree" to "系统录音弹框权限点击同意"
    val s40008_sound_recording_alert_not_allow = "40008_sound_recording_alert_not_allow" to "系统录音弹框权限点击不允许"
    val s40009_first_click_payment = "40009_first_click_payment" to "首次点击跳转到付费页面"
    val s40010_payment_advertisement_alert = "40010_payment_advertisement_alert" to "弹出付费加广告页面"
    val s40011_alert_click_advertisement_sure = "40011_alert_click_advertisement_sure" to "弹出付费加广告页面点击广告"
    val s40012_alert_click_payment = "40012_alert_click_payment" to "弹出付费加广告页面点击付费"
    val s40013_payment_advertisement_alert_close = "40013_payment_advertisement_alert_close" to "弹出付费加广告页面点击关闭"
    val s40014_loading_incentive_video_success = "40014_loading_incentive_video_success" to "加载激励视频成功展示激励视频"
    val s40015_show_incentive_video_success = "40015_show_incentive_video_success" to "激励视频展示成功获得奖励"

    /**
     * The 5xxxx events cover the profile, feedback and account-cancellation screens.
     */
    val s50000_my = "50000_my" to "进入我的页面"
    val s50001_userid = "50001_userid" to "点击用户ID"
    val s50002_login = "50002_login" to "弹出退出登录按钮"
    val s50003_logout_yes = "50003_logout_yes" to "退出登录按钮点击是"
    val s50004_logout_deny = "50004_logout_deny" to "退出登录按钮点击否"
    val s50005_member = "50005_member" to "点击会员中心"
    val s50006_logout_deny = "50006_logout_deny" to "点击用户反馈"
    val s50007_feedback = "50007_feedback" to "进入用户反馈页面"
    val s50008_Input_content = "50008_Input_content" to "输入反馈内容和联系方式"
    val s50009_submit_feedback = "50009_submit_feedback" to "点击提交反馈"
    val s50010_about_us = "50010_about_us" to "点击关于我们"
    val s50011_evaluate_us = "50011_evaluate_us" to "点击评价我们"
    val s50012_cancel_account = "50012_cancel_account" to "点击注销账号"
    val s50013_cancel_account_really = "50013_cancel_account_really" to "弹出注销二次确认"
    val s50014_cancel_account_cancel = "50014_cancel_account_cancel" to "二次确认点击取消"
    val s50015_cancel_account_sure = "50015_cancel_account_sure" to "二次确认点击注销账号"

    /**
     * The 6xxxx events record the star-rating popup and which star count was chosen.
     */
    val s60000_star_alert = "60000_star_alert" to "弹出星星弹框"
    val s60001_stat1 = "60001_stat1" to "选择一星"
    val s60002_star2 = "60002_star2" to "选择二星"
    val s60003_star3 = "60003_star3" to "选择三星"
    val s60004_star4 = "60004_star4" to "选择四星"
    val s60005_star5 = "60005_star5" to "选择五星"
    val s60006_star_sel_1_4 = "60006_star_sel_1_4" to "选择一到四星提交到反馈页面"
    val s60007_star_sel_5 = "60007_star_sel_5" to "选择五星提交到GooglePlay页面"

    /**
     * The 7xxxx events trace the purchase flow, from choosing a plan through its result and the
     * retention dialog.
     */
    val s70000_pay_select_monthly = "70000_pay_select_monthly" to "支付页面选择月VIP"
    val s70001_pay_select_year = "70001_pay_select_year" to "支付页面选择年VIP"
    val s70002_pay_select_lifetime = "70002_pay_select_lifetime" to "支付页面选择终身VIP"
    val s70003_pay_click = "70003_pay_click" to "点击立即开通"
    val s70004_pay_click_display_success = "70004_pay_click_display_success" to "点击付费按钮成功拉起支付"
    val s70015_pay_click_display_fail = "70015_pay_click_display_fail" to "点击付费按钮拉起支付失败"
    val s70006_pay_click2 = "70006_pay_click2" to "拉起支付后继续点击按钮支付"
    val s70007_pay_success = "70007_pay_success" to "支付成功"
    val s70008_pay_fail = "70008_pay_fail" to "支付失败"
    val s70009_pay_cancel = "70009_pay_cancel" to "取消支付"
    val s70010_pay_retrieve = "70010_pay_retrieve" to "支付页面弹出挽留弹框"
    val s70011_pay_retrieve_close = "70011_pay_retrieve_close" to "挽留弹框点击关闭"
    val s70012_pay_retrieve_goon = "70012_pay_retrieve_goon" to "挽留弹框点击继续"
    val s70013_pay_retrieve_display_success = "70013_pay_retrieve_display_success" to "挽留弹框成功拉起支付"
    val s70014_pay_retrieve_display_fail = "70014_pay_retrieve_display_fail" to "挽留弹框拉起支付失败"
    val s70015_pay_retrieve_click2 = "70015_pay_retrieve_click2" to "拉起支付后继续点击按钮支付"
}
