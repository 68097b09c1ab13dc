/*
 * Feedback screen that collects message text and contact text, checks that both are non-empty, and
 * sends them through FeedbackViewModel inside lifecycleScope while a loading dialog shows. It
 * closes itself on success. It is opened through the companion start, which stores the source
 * MyPage in the extras so onCreate can log an analytics event for the my page. The two text
 * watchers share isInputLogged to log the input event once. They also clear the selected state
 * that the submit handler uses to mark an empty field. A native ad is loaded into frameAd when the
 * screen is created.
 */
package com.norritra.base

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dylanc.longan.safeIntentExtras
import com.dylanc.longan.topActivity
import com.norritra.ad.AdShowManager
import com.norritra.ad.PageConfig
import com.norritra.sign.AccountManager
import com.ixravo.analytics.AnalyticsSdkHelper
import com.ixravo.app.databinding.ActivityFeedbackBinding
import com.telnolin.myutils.MyPage
import com.telnolin.myutils.R
import com.telnolin.myutils.loadingdialog.ILoadingDialog
import com.telnolin.myutils.loadingdialog.LoadingDialogManager
import com.telnolin.myutils.show.toast
import com.telnolin.myutils.ui.BindActivity
import kotlinx.coroutines.launch

class FeedbackActivity : BindActivity<ActivityFeedbackBinding>() {

    /**
     * Read from the extras under PAGE_K, the key that start writes.
     */
    private val page: MyPage by safeIntentExtras(PAGE_K)



    /**
     * ViewModelProvider(this) scopes the model to this activity, so it survives configuration
     * changes.
     */
    private val feedbackViewModel: FeedbackViewModel by lazy {
        ViewModelProvider(this).get(FeedbackViewModel::class.java)
    }

    private val loadingDialog: ILoadingDialog by lazy { LoadingDialogManager.createLoadingDialog().create(this) }

    /**
     * Bound to this activity's lifecycle and first built inside the coroutine in onCreate.
     */
    private val adShowManager: AdShowManager by lazy { AdShowManager(PageConfig.feedback_page, lifecycle) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the my page logs the feedback entry event; other sources log nothing.
        when (page) {
            MyPage.my -> {
                AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50007_feedback)
            }
            else -> {
            }
        }

        initListener()

        viewBinding.feedbackContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Returning on empty text means that deleting all the text neither logs an event
                // nor changes the error state.
                if (s.isNullOrEmpty()) {
                    return
                }
                // isInputLogged is shared with the phone watcher, so only the first non-empty edit
                // in either field logs the event for this activity instance.
                if (!isInputLogged) {
                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50008_Input_content)
                    isInputLogged = true
                }
                // isSelected serves as the error marker set by the submit handler; typing clears
                // it and hides the content tip.
                if (viewBinding.feedbackContent.isSelected) {
                    viewBinding.feedbackContent.isSelected = false
                    viewBinding.feedbackContentTip.visibility = View.GONE
                }
            }
        })
        viewBinding.feedbackPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    return
                }
                if (!isInputLogged) {
                    AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50008_Input_content)
                    isInputLogged = true
                }
                // The phone field has no tip view, so only the marker is cleared.
                if (viewBinding.feedbackPhone.isSelected) {
                    viewBinding.feedbackPhone.isSelected = false
                }
            }
        })

        viewBinding.feedbackLink.text =
            getString(R.string.feedback_contact_us, "support@feedback.example")



        // The ad runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            adShowManager.showNativeAd(viewBinding.frameAd)
        }
    }

    /**
     * Although declared after onCreate, it is set when the object is built, so the watchers can
     * read it.
     */
    private var isInputLogged = false

    private fun initListener() {
        val activity = this

        viewBinding.submitFeedback.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s50009_submit_feedback)
            val content = viewBinding.feedbackContent.text.toString()
            val phone = viewBinding.feedbackPhone.text.toString()
            // A missing user id is sent as 0.
            val id = AccountManager.userId ?: 0
            // Both fields must be non-empty; text made only of spaces still passes.
            if (content.isNotEmpty() && phone.isNotEmpty()) {
                lifecycleScope.launch {
                    loadingDialog.show()
                    // Suspends until the request finishes; isSuccess picks between the success
                    // toast and the server message in msg.
                    val result = feedbackViewModel.sendFeedback(id, phone, content)
                    if (result.isSuccess) {
                        toast(R.string.feedback_success)
                        activity.finish()
                    } else {
                        toast(result.msg)
                    }
                    // Runs on both branches, including after finish has been requested on success.
                    loadingDialog.dismiss()
                }
            } else {
                // Content is checked first, so when both fields are empty only the content field
                // is marked and the phone field stays unmarked.
                if (content.isEmpty()) {
                    viewBinding.feedbackContent.isSelected = true
                    viewBinding.feedbackContentTip.visibility = View.VISIBLE
                    toast(R.string.feedback_content)
                    return@setOnClickListener
                }
                viewBinding.feedbackPhone.isSelected = true
                toast(R.string.feedback_contact)
            }

        }
    }

    companion object {
        private const val PAGE_K = "page_k"

        /**
         * [page] 跳转类型
         */
        fun start(page: MyPage) {
            // bundleOf accepts page only if MyPage is a type a Bundle can hold, such as
            // Serializable or Parcelable; otherwise it throws IllegalArgumentException.
            val bundle = bundleOf(
                PAGE_K to page,
            )

            // topActivity serves as the context, so callers can start this screen without passing
            // a Context.
            val intent = Intent(topActivity, FeedbackActivity::class.java).putExtras(bundle)
            topActivity.startActivity(intent)
        }
    }

}
