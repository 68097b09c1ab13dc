/*
 * Wraps the views of the activity_about layout in one object. inflate builds the view tree and
 * hands its root to bind, which finds six required child views by id and stores them in final
 * fields. Callers then use those fields and getRoot instead of repeated lookups. The first missing
 * id makes bind throw, so a partly filled object is never returned.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class ActivityAboutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it as a LinearLayoutCompat
     * rather than a plain View.
     */
    private final LinearLayoutCompat rootView;

    public final TextView appName;

    public final FrameLayout bannerAdView;

    public final FrameLayout frameAd;

    public final TextView version;

    public final LinearLayoutCompat yinsi;

    public final LinearLayoutCompat yonghu;

    private ActivityAboutBinding(LinearLayoutCompat rootView, TextView appName,
            FrameLayout bannerAdView, FrameLayout frameAd, TextView version,
            LinearLayoutCompat yinsi, LinearLayoutCompat yonghu) {
        this.rootView = rootView;
        this.appName = appName;
        this.bannerAdView = bannerAdView;
        this.frameAd = frameAd;
        this.version = version;
        this.yinsi = yinsi;
        this.yonghu = yonghu;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false still lets the parent supply layout params, while inflate returns the
        // layout's own root for bind to search. The root is added by hand afterwards, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported.
        int id;
        // The labeled block is the single exit for missing views: each failed lookup breaks out
        // with id still set to the view that failed, and only a complete set reaches the return.
        missingId: {
            id = R.id.appName;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.bannerAdView;
            FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdView == null) {
                break missingId;
            }

            id = R.id.frameAd;
            FrameLayout frameAd = ViewBindings.findChildViewById(rootView, id);
            if (frameAd == null) {
                break missingId;
            }

            id = R.id.version;
            TextView version = ViewBindings.findChildViewById(rootView, id);
            if (version == null) {
                break missingId;
            }

            id = R.id.yinsi;
            LinearLayoutCompat yinsi = ViewBindings.findChildViewById(rootView, id);
            if (yinsi == null) {
                break missingId;
            }

            id = R.id.yonghu;
            LinearLayoutCompat yonghu = ViewBindings.findChildViewById(rootView, id);
            if (yonghu == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayoutCompat; any other root class
            // throws ClassCastException here instead of the missing-view error.
            return new ActivityAboutBinding((LinearLayoutCompat) rootView, appName, bannerAdView,
                    frameAd, version, yinsi, yonghu);
        }
        // Reached only by a break. getResourceName turns the numeric id into a readable name, so a
        // missing yinsi view gives a message ending in "id/yinsi".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
