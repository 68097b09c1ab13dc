/*
 * Binds the translation-history screen's layout, which has a LinearLayoutCompat root, to five
 * typed fields, one of them the binding object of an included empty-content layout. The inflate
 * overloads inflate the layout unattached and pass its root to bind. bind resolves each id in
 * declaration order and either returns a full binding or throws, naming the first id it did not
 * find.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class ActivityTakeTranslateHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final ViewSwitcher contentViewSwitcher;

  @NonNull
  public final ImageView deleteTakeTranslateHistory;

  /**
   * Holds the binding built from the included layout. The View found under emptyContent is
   * wrapped, not stored.
   */
  @NonNull
  public final ItemEmptyContentBinding emptyContent;

  @NonNull
  public final RecyclerView takeTranslateHistory;

  /**
   * Private. bind is the only caller, and it passes only views that have been checked.
   */
  private ActivityTakeTranslateHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout bannerAdView, @NonNull ViewSwitcher contentViewSwitcher,
      @NonNull ImageView deleteTakeTranslateHistory, @NonNull ItemEmptyContentBinding emptyContent,
      @NonNull RecyclerView takeTranslateHistory) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.contentViewSwitcher = contentViewSwitcher;
    this.deleteTakeTranslateHistory = deleteTakeTranslateHistory;
    this.emptyContent = emptyContent;
    this.takeTranslateHistory = takeTranslateHistory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayoutCompat root rather than parent. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_take_translate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeTranslateHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bannerAdView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.contentViewSwitcher;
      ViewSwitcher contentViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (contentViewSwitcher == null) {
        break missingId;
      }

      id = R.id.deleteTakeTranslateHistory;
      ImageView deleteTakeTranslateHistory = ViewBindings.findChildViewById(rootView, id);
      if (deleteTakeTranslateHistory == null) {
        break missingId;
      }

      id = R.id.emptyContent;
      // Fetched as a plain View because it is the root of an included layout. It is converted on
      // the next line.
      View emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }
      // Runs before the RecyclerView lookup. If it throws, takeTranslateHistory is never checked.
      ItemEmptyContentBinding binding_emptyContent = ItemEmptyContentBinding.bind(emptyContent);

      id = R.id.takeTranslateHistory;
      RecyclerView takeTranslateHistory = ViewBindings.findChildViewById(rootView, id);
      if (takeTranslateHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayoutCompat. It runs only
      // after all five lookups have succeeded.
      return new ActivityTakeTranslateHistoryBinding((LinearLayoutCompat) rootView, bannerAdView,
          contentViewSwitcher, deleteTakeTranslateHistory, binding_emptyContent,
          takeTranslateHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
