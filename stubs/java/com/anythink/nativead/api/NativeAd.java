// Stand-in for the TopOn ad SDK (com.anythink): a loaded native ad (only with ATStandIn.fill).
package com.anythink.nativead.api;

import android.view.View;

/**
 * In this stub, rendering, prepare and destory do nothing, unlike the SDK.
 */
public class NativeAd {
    private final String placementId;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return new ATNativeMaterial(placementId);
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    }

    public void prepare(ATNativeAdView view, ATNativePrepareExInfo extraInfo) {
    }

    public void destory() {
    }
}
