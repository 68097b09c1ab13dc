/*
 * Home screen. It shows the two newest text translations from the shared history and opens each
 * translation feature. Most buttons log an analytics event first. Every feature except plain text
 * translation, history and the membership page runs through ShowOpenVip.exeVipFun, and four of
 * them open TakePicActivity, each with a different FunKindVipAuthority value.
 */
package com.ixravo.app.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.norritra.ad.AdShowManager
import com.norritra.base.OpeningMemberActivity
import com.norritra.bdfanyi.history.CommonlyTranslateHistory
import com.ixravo.analytics.AnalyticsSdkHelper
import com.ixravo.app.databinding.FragmentHomeBinding
import com.ixravo.app.ui.FunKindVipAuthority
import com.ixravo.app.ui.ShowOpenVip
import com.ixravo.app.ui.activity.CommonlyHistoryActivity
import com.ixravo.app.ui.activity.CommonlyTranslationActivity
import com.ixravo.app.ui.activity.DocTranslateActivity
import com.ixravo.app.ui.activity.InstantTranslationActivity
import com.ixravo.app.ui.activity.TakePicActivity
import com.telnolin.myutils.ui.BindFragment

/**
 * 首页：各翻译功能入口和最近两条文本翻译
 */
class HomeFragment : BindFragment<FragmentHomeBinding>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The history list grows at its end, so the newest entry is shown first.
        CommonlyTranslateHistory.getData().observe(viewLifecycleOwner) {
            // Observed with viewLifecycleOwner, so updates stop with the view. For example, [a, b,
            // c] becomes [b, c], then [c, b], so c fills slot one. A null or short list leaves the
            // missing slots empty.
            val recent = (it ?: emptyList()).takeLast(2).reversed()
            viewBinding.commonlyHistorySrc1.text = recent.getOrNull(0)?.fromText ?: ""
            viewBinding.commonlyHistoryDst1.text = recent.getOrNull(0)?.toText ?: ""
            viewBinding.commonlyHistorySrc2.text = recent.getOrNull(1)?.fromText ?: ""
            viewBinding.commonlyHistoryDst2.text = recent.getOrNull(1)?.toText ?: ""
        }
        initListener()
        // The banner is tied to the fragment lifecycle, not the view lifecycle.
        AdShowManager.showBannerAd(lifecycle, viewBinding.bannerAdView)
    }

    private fun initListener() {
        viewBinding.commonlyTranslate.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30000_home_input_word)
            startActivity(Intent(requireContext(), CommonlyTranslationActivity::class.java))
        }
        viewBinding.takeTranslate.setOnClickListener {
            // The event is logged before the gate, so it counts every tap, whether or not the
            // gated block runs.
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30001_photo_translation)
            ShowOpenVip.exeVipFun { TakePicActivity.start(FunKindVipAuthority.takePic) }
        }
        viewBinding.picTranslate.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30002_image_translation)
            ShowOpenVip.exeVipFun { TakePicActivity.start(FunKindVipAuthority.picTranslate) }
        }
        viewBinding.docTranslate.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30003_document_translation)
            // Document and instant translation open their own activities; the other photo-based
            // features share TakePicActivity.
            ShowOpenVip.exeVipFun { DocTranslateActivity.start(FunKindVipAuthority.docTranslate) }
        }
        viewBinding.instantTranslate.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30004_simultaneous_interpretation)
            ShowOpenVip.exeVipFun { InstantTranslationActivity.start(FunKindVipAuthority.tscy) }
        }
        viewBinding.roadTranslate.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30005_road_sign_translation)
            ShowOpenVip.exeVipFun { TakePicActivity.start(FunKindVipAuthority.lupaiTranslate) }
        }
        viewBinding.menuTranslate.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30006_menu_translation)
            ShowOpenVip.exeVipFun { TakePicActivity.start(FunKindVipAuthority.caidanTranslate) }
        }
        viewBinding.historyCommonly.setOnClickListener {
            AnalyticsSdkHelper.logEvent(AnalyticsSdkHelper.s30007_more)
            startActivity(Intent(requireContext(), CommonlyHistoryActivity::class.java))
        }
        viewBinding.openVip.setOnClickListener {
            // Opens membership directly, with no event and no gate.
            OpeningMemberActivity.start()
        }
    }
}
