// Stand-in for the TopOn ad SDK (com.anythink): a splash ad that answers "no fill" unless ATStandIn.fill is set.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

/**
 * In this stub, loads fill only while ATStandIn.fill is set, and show puts nothing in the
 * container.
 */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    /**
     * The stub ignores fetchAdTimeout, so onAdLoadTimeout never fires.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        boolean fill = ATStandIn.fill;
        ATStandIn.post(() -> {
            if (fill) {
                ready = true;
                listener.onAdLoaded(false);
            } else {
                listener.onNoAdError(ATStandIn.noFill(placementId));
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        ATStandIn.post(() -> {
            listener.onAdShow(info);
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        });
    }
}
