/*
 * Binds one native ad's material into an already inflated self-render view and registers that
 * view's clickable parts with the SDK's prepare info. The four child views are looked up by id, so
 * the passed view must contain all of them.
 */
package com.norritra.ad.topon

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.bumptech.glide.Glide
import com.norritra.ad.R

/**
 * Fills the app's own native ad layout (layout_native_self) from the ad's material and tells the
 * SDK which views take clicks.
 */
object SelfRenderViewUtil {
    fun bindSelfRenderView(context: Context, adMaterial: ATNativeMaterial, selfRenderView: View, nativePrepareInfo: ATNativePrepareExInfo) {
        val title = selfRenderView.findViewById<TextView>(R.id.native_ad_title)
        val desc = selfRenderView.findViewById<TextView>(R.id.native_ad_desc)
        val cta = selfRenderView.findViewById<TextView>(R.id.native_ad_install_btn)
        val icon = selfRenderView.findViewById<ImageView>(R.id.native_ad_image)
        title.text = adMaterial.title
        desc.text = adMaterial.descriptionText
        cta.text = adMaterial.callToActionText
        // The button is hidden when the ad has no call-to-action text, but it stays in the click
        // list below.
        cta.visibility = if (adMaterial.callToActionText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The main image is used only when iconImageUrl is null. An empty icon URL is not
        // replaced; it hides the image view instead.
        val imageUrl = adMaterial.iconImageUrl ?: adMaterial.mainImageUrl
        if (imageUrl.isNullOrEmpty()) {
            icon.visibility = View.GONE
        } else {
            Glide.with(context).load(imageUrl).into(icon)
        }
        // All four views are registered for clicks, whether shown or hidden. The button is also
        // marked as the CTA view.
        nativePrepareInfo.setClickViewList(listOf(title, desc, icon, cta))
        nativePrepareInfo.setCtaView(cta)
    }
}
