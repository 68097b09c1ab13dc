// Stand-in for the TopOn ad SDK (com.anythink): a banner that stays empty ("no fill") unless ATStandIn.fill is set.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStandIn;

/**
 * In this stub, loadAd contacts no ad network and fills only while ATStandIn.fill is set, and the
 * auto-refresh and click callbacks never fire.
 */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        boolean fill = ATStandIn.fill;
        ATStandIn.post(() -> {
            if (destroyed || listener == null) return;
            if (fill) {
                TextView label = new TextView(getContext());
                label.setText("AD");
                label.setTextColor(Color.WHITE);
                label.setBackgroundColor(Color.DKGRAY);
                label.setGravity(Gravity.CENTER);
                addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                listener.onBannerLoaded();
                listener.onBannerShow(new ATAdInfo(placementId));
            } else {
                listener.onBannerFailed(ATStandIn.noFill(placementId));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
