/*
 * Bottom-aligned, full-width exit dialog: "no" just dismisses, "yes" sends the user to the home
 * screen and dismisses, and on creation it loads a native ad for the exit page into the dialog.
 */
package com.norritra.ad.dialog

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norritra.ad.AdShowManager
import com.norritra.ad.PageConfig
import com.norritra.ad.R
import kotlinx.coroutines.launch

class ExitDialog(val context: AppCompatActivity) : Dialog(context) {
    /**
     * Bound to the activity's lifecycle, not the dialog's.
     */
    private val adShowManager: AdShowManager = AdShowManager(PageConfig.exit_page, context.lifecycle)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_back)
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes?.gravity = Gravity.BOTTOM
        initView()
        // Runs in the activity's scope, so the request is cancelled only when the activity is
        // destroyed, not when the dialog closes.
        context.lifecycleScope.launch {
            requestAd()
        }

    }

    private fun initView() {
        findViewById<View>(R.id.no).setOnClickListener {
            dismiss()
        }
        findViewById<View>(R.id.yes).setOnClickListener {
            val home = Intent("android.intent.action.MAIN")
            // The activity itself is not finished here.
            home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            home.addCategory("android.intent.category.HOME")
            context.startActivity(home)
            dismiss()
        }
    }

    private suspend fun requestAd() {
        // Needs setContentView to have run first, since frameAd is looked up in the dialog's
        // layout.
        adShowManager.showNativeAd(findViewById(R.id.frameAd))
    }

}
