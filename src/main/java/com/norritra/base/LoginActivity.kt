/*
 * Phone-and-code sign-in screen. One button asks LoginViewModel to send a code, another signs in,
 * and two links open the user agreement and privacy pages. Each request runs in lifecycleScope and
 * shows the shared loading dialog until the view model returns.
 */
package com.norritra.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.norritra.sign.viewmodel.LoginViewModel
import com.ixravo.app.databinding.ActivityLoginBinding
import com.telnolin.myutils.loadingdialog.ILoadingDialog
import com.telnolin.myutils.loadingdialog.LoadingDialogManager
import com.telnolin.myutils.show.toast
import com.telnolin.myutils.ui.BindActivity
import com.telnolin.myutils.ui.WebViewActivity
import kotlinx.coroutines.launch

/**
 * 手机号验证码登录，登录成功的用户由 LoginViewModel 交给 AccountManager 保存
 */
class LoginActivity : BindActivity<ActivityLoginBinding>() {

    /**
     * Obtained through ViewModelProvider on first use, so the same instance is kept across
     * configuration changes of this activity.
     */
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    /**
     * Both requests share this one dialog. It is built only when first shown.
     */
    private val loadingDialog: ILoadingDialog by lazy { LoadingDialogManager.createLoadingDialog().create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListener()
    }

    private fun initListener() {
        viewBinding.closeLogin.setOnClickListener { finish() }
        viewBinding.getCode.setOnClickListener {
            val phone = viewBinding.phoneEdit.text.toString().trim()
            // Only an empty field is rejected here. Any other text is sent to the server as typed,
            // minus surrounding spaces.
            if (phone.isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            lifecycleScope.launch {
                loadingDialog.show()
                // Suspends until the code request returns. The dialog is dismissed before either
                // toast.
                val bean = loginViewModel.getCode(phone)
                loadingDialog.dismiss()
                if (bean.isSuccess()) {
                    toast("验证码已发送")
                } else {
                    toast("验证码发送失败," + bean.msg)
                }
            }
        }
        viewBinding.goSign.setOnClickListener {
            val phone = viewBinding.phoneEdit.text.toString().trim()
            val code = viewBinding.codeEdit.text.toString().trim()
            if (phone.isEmpty()) {
                toast("请输入手机号")
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                toast("请输入验证码")
                return@setOnClickListener
            }
            lifecycleScope.launch {
                loadingDialog.show("登录中...")
                val bean = loginViewModel.phoneSign(phone, code)
                loadingDialog.dismiss()
                // A success reply without user data still counts as a failure. The screen closes
                // only when both conditions hold.
                if (bean.isSuccess() && bean.data != null) {
                    toast("登录成功")
                    finish()
                } else {
                    toast("登录失败," + bean.msg)
                }
            }
        }
        viewBinding.userXieyi.setOnClickListener {
            WebViewActivity.gotoUserAgreement(this)
        }
        viewBinding.privacyLink.setOnClickListener {
            WebViewActivity.gotoPrivacyPolicy(this)
        }
    }
}
