/*
 * Binds the item_take_translate_history layout, whose root must be a ConstraintLayout, to an
 * object that exposes its page-number TextView and preview ImageView as final fields. Both inflate
 * overloads end in bind, which looks up each child by id. It either returns a binding with every
 * field filled or throws, so no instance ever holds a null view.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class ItemTakeTranslateHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView takeTranslatePageNumber;

  @NonNull
  public final ImageView takeTranslatePreview;

  private ItemTakeTranslateHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView takeTranslatePageNumber, @NonNull ImageView takeTranslatePreview) {
    this.rootView = rootView;
    this.takeTranslatePageNumber = takeTranslatePageNumber;
    this.takeTranslatePreview = takeTranslatePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies the root's layout parameters. If
    // attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_take_translate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeTranslateHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.takeTranslatePageNumber;
      TextView takeTranslatePageNumber = ViewBindings.findChildViewById(rootView, id);
      if (takeTranslatePageNumber == null) {
        break missingId;
      }

      id = R.id.takeTranslatePreview;
      ImageView takeTranslatePreview = ViewBindings.findChildViewById(rootView, id);
      if (takeTranslatePreview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTakeTranslateHistoryBinding((ConstraintLayout) rootView,
          takeTranslatePageNumber, takeTranslatePreview);
    }
    // id still holds the id that failed. If only the preview is absent, the message ends with
    // com.ixravo.app:id/takeTranslatePreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
