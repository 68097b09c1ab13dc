/*
 * Holds the views of the activity_commonly_history layout. inflate creates the tree, and bind
 * collects eight required views, one of them an included layout wrapped in its own
 * ItemEmptyContentBinding. Lookups run in a fixed order, and the first absent id ends binding with
 * a NullPointerException that names that id. Callers therefore get every field filled or no object
 * at all, and use the fields and getRoot in place of findViewById.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class ActivityCommonlyHistoryBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final FrameLayout bannerAdView;

    public final TextView deleteAll;

    public final TextView deleteSelector;

    public final TextView editCommonlyHistory;

    /**
     * Unlike the other fields, this holds a nested binding for the included empty-content layout
     * rather than a raw view. Its children are reached through emptyLayout's own fields.
     */
    public final ItemEmptyContentBinding emptyLayout;

    public final LinearLayoutCompat enabledDelete;

    public final RecyclerView historyRecord;

    public final ViewSwitcher historyViewSwitcher;

    private ActivityCommonlyHistoryBinding(LinearLayoutCompat rootView, FrameLayout bannerAdView,
            TextView deleteAll, TextView deleteSelector, TextView editCommonlyHistory,
            ItemEmptyContentBinding emptyLayout, LinearLayoutCompat enabledDelete,
            RecyclerView historyRecord, ViewSwitcher historyViewSwitcher) {
        this.rootView = rootView;
        this.bannerAdView = bannerAdView;
        this.deleteAll = deleteAll;
        this.deleteSelector = deleteSelector;
        this.editCommonlyHistory = editCommonlyHistory;
        this.emptyLayout = emptyLayout;
        this.enabledDelete = enabledDelete;
        this.historyRecord = historyRecord;
        this.historyViewSwitcher = historyViewSwitcher;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ActivityCommonlyHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommonlyHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent here only informs layout params, and attaching is done separately below. This
        // way bind always receives the inflated root and never the parent. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_commonly_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommonlyHistoryBinding bind(View rootView) {
        // id holds the last looked-up view id so a missing view can be reported.
        int id;
        // Each lookup sets id before searching. When a check fails and breaks out, id names the
        // missing view and every later lookup is skipped.
        missingId: {
            id = R.id.bannerAdView;
            FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdView == null) {
                break missingId;
            }

            id = R.id.deleteAll;
            TextView deleteAll = ViewBindings.findChildViewById(rootView, id);
            if (deleteAll == null) {
                break missingId;
            }

            id = R.id.deleteSelector;
            TextView deleteSelector = ViewBindings.findChildViewById(rootView, id);
            if (deleteSelector == null) {
                break missingId;
            }

            id = R.id.editCommonlyHistory;
            TextView editCommonlyHistory = ViewBindings.findChildViewById(rootView, id);
            if (editCommonlyHistory == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            // The include's root is looked up as a plain View because only the nested bind call
            // below needs its concrete type.
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            // Runs only after emptyLayout is found non-null. Any exception thrown inside this call
            // passes straight out of bind rather than through the missingId exit and its message.
            ItemEmptyContentBinding binding_emptyLayout = ItemEmptyContentBinding.bind(emptyLayout);

            id = R.id.enabledDelete;
            LinearLayoutCompat enabledDelete = ViewBindings.findChildViewById(rootView, id);
            if (enabledDelete == null) {
                break missingId;
            }

            id = R.id.historyRecord;
            RecyclerView historyRecord = ViewBindings.findChildViewById(rootView, id);
            if (historyRecord == null) {
                break missingId;
            }

            id = R.id.historyViewSwitcher;
            ViewSwitcher historyViewSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (historyViewSwitcher == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat to match getRoot; a layout with a different
            // root class throws ClassCastException here.
            return new ActivityCommonlyHistoryBinding((LinearLayoutCompat) rootView, bannerAdView,
                    deleteAll, deleteSelector, editCommonlyHistory, binding_emptyLayout,
                    enabledDelete, historyRecord, historyViewSwitcher);
        }
        // Reached only by a break, so id still holds the failed lookup's id. The message names the
        // first missing view only, even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
