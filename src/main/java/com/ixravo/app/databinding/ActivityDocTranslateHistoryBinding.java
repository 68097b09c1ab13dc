/*
 * Binds the document translation history layout, whose root is a LinearLayoutCompat, to typed
 * fields. inflate creates the tree from R.layout.activity_doc_translate_history and passes it to
 * bind, which checks each required id in field order and throws with the name of the first one
 * missing. The emptyContent entry is wrapped in its own ItemEmptyContentBinding instead of being
 * stored as a raw view, so callers reach its children through that nested binding.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class ActivityDocTranslateHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final TextView deleteAll;

  @NonNull
  public final TextView deleteSelector;

  @NonNull
  public final ViewSwitcher docContentViewSwitcher;

  @NonNull
  public final RecyclerView docTranslateRecyclerView;

  @NonNull
  public final TextView editDocHistory;

  /**
   * Nested binding over the view with id emptyContent; it is created inside bind by
   * ItemEmptyContentBinding.bind, not by a direct lookup.
   */
  @NonNull
  public final ItemEmptyContentBinding emptyContent;

  @NonNull
  public final LinearLayoutCompat enabledDelete;

  private ActivityDocTranslateHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout bannerAdView, @NonNull TextView deleteAll,
      @NonNull TextView deleteSelector, @NonNull ViewSwitcher docContentViewSwitcher,
      @NonNull RecyclerView docTranslateRecyclerView, @NonNull TextView editDocHistory,
      @NonNull ItemEmptyContentBinding emptyContent,
      @NonNull LinearLayoutCompat enabledDelete) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.deleteAll = deleteAll;
    this.deleteSelector = deleteSelector;
    this.docContentViewSwitcher = docContentViewSwitcher;
    this.docTranslateRecyclerView = docTranslateRecyclerView;
    this.editDocHistory = editDocHistory;
    this.emptyContent = emptyContent;
    this.enabledDelete = enabledDelete;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the parent to the inflater only for layout params, with attaching left to the addView
    // call below.
    View root = inflater.inflate(R.layout.activity_doc_translate_history, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocTranslateHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If a layout lacks both deleteAll and enabledDelete, deleteAll is checked earlier and becomes
    // the reported id.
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

      id = R.id.docContentViewSwitcher;
      ViewSwitcher docContentViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (docContentViewSwitcher == null) {
        break missingId;
      }

      id = R.id.docTranslateRecyclerView;
      RecyclerView docTranslateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (docTranslateRecyclerView == null) {
        break missingId;
      }

      id = R.id.editDocHistory;
      TextView editDocHistory = ViewBindings.findChildViewById(rootView, id);
      if (editDocHistory == null) {
        break missingId;
      }

      id = R.id.emptyContent;
      // Fetched as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind on the next line.
      View emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }
      // Runs before enabledDelete is checked, so any failure inside the nested bind surfaces ahead
      // of a missing enabledDelete.
      ItemEmptyContentBinding binding_emptyContent = ItemEmptyContentBinding.bind(emptyContent);

      id = R.id.enabledDelete;
      LinearLayoutCompat enabledDelete = ViewBindings.findChildViewById(rootView, id);
      if (enabledDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityDocTranslateHistoryBinding((LinearLayoutCompat) rootView, bannerAdView,
          deleteAll, deleteSelector, docContentViewSwitcher, docTranslateRecyclerView,
          editDocHistory, binding_emptyContent, enabledDelete);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
