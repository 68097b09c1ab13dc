/*
 * Shows a consent dialog until the user agrees once. showDialog checks a stored flag and either
 * runs the action at once or builds a non-cancelable dialog. Its agree button logs, dismisses,
 * stores the flag and runs the action, and its decline button logs, dismisses and finishes the
 * activity. The binding is inflated in the constructor so button listeners can be attached before
 * show(). onCreate, run on show, builds the message text with two bracketed, colored, tappable
 * names that open the agreement pages.
 */
package com.ixravo.app

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.ixravo.analytics.AnalyticsSdkHelper
import com.ixravo.app.databinding.DialogAgreementNewBinding
import com.telnolin.myutils.R
import com.telnolin.myutils.ui.WebViewActivity
import com.telnolin.myutils.utils.SPUtil

/**
 * 协议弹窗
 */
class AgreementDialog(context: Context) : Dialog(context) {

    companion object {
        private const val AGREEMENT_KEY = "AGREEMENT_KEY"
        fun showDialog(activity: Activity, agreementAction: () -> Unit) {
            if (SPUtil.getInstance().getBoolean(AGREEMENT_KEY)) {
                agreementAction()
            } else {
                AgreementDialog(activity).apply {
                    // Back presses and outside taps can't close it, so the user must pick one of
                    // the two buttons.
                    setCancelable(false)
                    setOnPositiveClick {
                        AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s10001_privacy_policy_alert_agree)
                        it.dismiss()
                        // The flag is stored before the action runs, so any later call skips the
                        // dialog even if the action throws.
                        SPUtil.getInstance().putBoolean(AGREEMENT_KEY, true)
                        agreementAction()
                    }
                    setOnNegativeClick {
                        AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s10002_privacy_policy_alert_not_agree)
                        it.dismiss()
                        // Nothing is stored on decline, so the dialog shows again next time.
                        activity.finish()
                    }
                }.show()
            }
        }
    }

    /**
     * Set in init rather than onCreate so setOnPositiveClick and setOnNegativeClick work on a
     * dialog that hasn't been shown yet.
     */
    private lateinit var viewBinding: DialogAgreementNewBinding

    init {
        window?.apply {
            decorView.setBackgroundColor(Color.TRANSPARENT)
            decorView.setPadding(0, 0, 0, 0)
            setGravity(Gravity.CENTER)
            // Transparent, unpadded and full screen, so the inflated layout alone decides what is
            // drawn.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        viewBinding = DialogAgreementNewBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once per dialog, when it is first shown.
        AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s10000_privacy_policy_alert)
        context.applicationInfo.loadLabel(context.packageManager)
        val userName = "《" + context.getString(R.string.agreement_user) + "》"
        val policyName = "《" + context.getString(R.string.agreement_yinsi) + "》"
        val userToSpan = SpannableString(userName)
        val policyToSpan = SpannableString(policyName)

        val userClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.gotoUserAgreement(context)
            }
        }
        // The span covers the whole string, brackets included, so tapping a bracket also opens the
        // page.
        userToSpan.setSpan(userClickSpan, 0, userToSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val policyClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.gotoPrivacyPolicy(context)
            }
        }
        policyToSpan.setSpan(policyClickSpan, 0, policyToSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val builder = SpannableStringBuilder()

        builder.append(
            context.getString(
                R.string.agreement_content
            )
        )

        // 整串蓝色（含括号）
        var startSpanIndex = builder.length
        // Appending a Spanned copies its click span into the builder, and the color span then
        // covers the same range; a 10-char lead-in and a 6-char name give indices 10 to 16.
        builder.append(userToSpan)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF1BDAF7")),
            startSpanIndex,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        builder.append(context.getString(R.string.agreement_and))

        // 整串蓝色（含括号）
        startSpanIndex = builder.length
        builder.append(policyToSpan)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF1BDAF7")),
            startSpanIndex,
            builder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        builder.append(
            context.getString(
                R.string.agreement_more
            )
        )

        val content = SpannedString(builder)

        viewBinding.agreementContent.text = content
        // Without this movement method the text view ignores taps on ClickableSpan.
        viewBinding.agreementContent.movementMethod = LinkMovementMethod.getInstance()


    }


    fun setOnPositiveClick(action: (Dialog) -> Unit) {
        // The dialog itself is passed so the caller can dismiss it.
        viewBinding.yes.setOnClickListener { action(this) }
    }

    fun setOnNegativeClick(action: (Dialog) -> Unit) {
        viewBinding.no.setOnClickListener { action(this) }
    }
}
