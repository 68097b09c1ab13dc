/*
 * In-app browser whose onCreate reads a URL from the launching intent, shows a loading dialog and
 * loads the page into a lazily created WebView. It then configures the settings and a client whose
 * onPageFinished dismisses the dialog. Links are filtered in shouldOverrideUrlLoading, while
 * downloads and the custom scheme are handed to outside apps through ACTION_VIEW. Back presses
 * walk the page history first, and the companion functions put the URL under the shared extra key.
 */
package com.telnolin.myutils.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.telnolin.myutils.BaseConstant
import com.telnolin.myutils.loadingdialog.ILoadingDialog
import com.telnolin.myutils.loadingdialog.LoadingDialogManager
import com.telnolin.myutils.show.iLog

/**
 * 浏览网页
 */
class WebViewActivity : AppCompatActivity() {

    private val webView by lazy{
        WebView(this)
    }

    /**
     * Created on first use, which is the show call in onCreate when a URL is present.
     */
    private val loadingDialog: ILoadingDialog by lazy {
        LoadingDialogManager.createLoadingDialog().create(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(webView)
        val url = intent?.getStringExtra(URL_KEY)
        iLog(url)
        // Without a URL the WebView stays blank and no dialog is shown.
        if (url != null) {
            loadingDialog.show()
            webView.loadUrl(url)
        }
        // Settings and the client are applied after loadUrl has been called, so the
        // dialog-dismissing client is installed only at this point.
        initSettings(webView)
    }

    /**
     *## 给WebView配置参数
     */

    private fun initSettings(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true

            useWideViewPort = true
            /**
             * 设置这个属性是让 html 网页适应手机的屏幕
             */
            loadWithOverviewMode = true

            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW // 安全页面不加载 http 的子资源

            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false

            domStorageEnabled = true // 开启 DOM storage API 功能

            cacheMode = WebSettings.LOAD_DEFAULT // 使用默认缓存策略
            allowFileAccess = true // 设置可以访问文件
            javaScriptCanOpenWindowsAutomatically = true // 支持通过JS打开新窗口

            loadsImagesAutomatically = true // 支持自动加载图片

            defaultTextEncodingName = "utf-8" // 设置编码格式
            setGeolocationEnabled(true) // 启用地理定位
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                // dismiss is called for each finished page, though show is called only once, in
                // onCreate.
                loadingDialog.dismiss()

            }

            // Returning true stops the WebView from loading the link. Custom-scheme links go to an
            // outside app, other non-web schemes such as tel: are ignored, and http or https links
            // load here.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                /***  需求
                 1.处理intent
                 2.防止响应http和https之外的链接***/

                // 处理以dyhelper://开头的链接
                return if (url.startsWith("dyhelper://")) {
                    try {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        // If startActivity throws, for example because no app handles the link,
                        // the error is only printed and the link still counts as handled.
                        e.printStackTrace()
                    }
                    true
                } else if (!url.startsWith("http") && !url.startsWith("https")) {
                    true
                } else false

            }
        }
        webView.setDownloadListener { url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long ->
            if (isFinishing) {
                return@setDownloadListener // 销毁当前的Activity,不处理
            }
            val uri =
                Uri.parse(url)
            val intent =
                Intent(Intent.ACTION_VIEW, uri) // 直接跳转外部浏览器打开，也可以选择跳转系统下载管理器
            // The file URL is handed to whatever app handles ACTION_VIEW instead of being
            // downloaded here.
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // Back first steps through the WebView history and closes the activity only at its first
        // page.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object{
        /**
         * Extra key shared by the launch functions and onCreate.
         */
        private const val URL_KEY = "url_key"

        /**
         * 跳转到WebView页面，支持http和https协议
         */
        fun gotoWebView(context: Context, url: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(URL_KEY, url)
            context.startActivity(intent)
        }

        /**
         * 跳转到隐私政策
         */
        fun gotoPrivacyPolicy(context: Context) {
          Intent(context, WebViewActivity::class.java).run {
              // Language codes containing "zh", such as "zh-CN", get the Chinese document, and all
              // others get the English one.
              putExtra(URL_KEY, if (BaseConstant.languageCode.contains("zh")) "https://docs.example/docx/privacy-policy-zh?from=from_copylink" else  "https://docs.example/docx/privacy-policy-en?from=from_copylink")
              // Starting an activity from an application context needs FLAG_ACTIVITY_NEW_TASK,
              // while activity contexts launch into their own task.
              if (context is Application) {
                  addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
              }
              context.startActivity(this)
          }
        }

        /**
         * 跳转到用户协议
         */
        fun gotoUserAgreement(context: Context) {
            Intent(context, WebViewActivity::class.java).run {
                // Same language and flag handling as the privacy policy launcher.
                putExtra(URL_KEY, if (BaseConstant.languageCode.contains("zh")) "https://docs.example/docx/user-agreement-zh?from=from_copylink" else  "https://docs.example/docx/user-agreement-en?from=from_copylink")
                if (context is Application) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(this)
            }
        }
    }
}
