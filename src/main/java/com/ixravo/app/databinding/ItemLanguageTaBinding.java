/*
 * Binds the item_language_ta layout: a FrameLayout root with three TextViews, english, japanese
 * and korean. inflate creates the tree unattached and defers to bind. bind finds each child in
 * that order and builds the binding only when all three exist; otherwise it throws
 * NullPointerException with the first missing ID's name.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class ItemLanguageTaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView english;

  @NonNull
  public final TextView japanese;

  @NonNull
  public final TextView korean;

  private ItemLanguageTaBinding(@NonNull FrameLayout rootView, @NonNull TextView english,
      @NonNull TextView japanese, @NonNull TextView korean) {
    this.rootView = rootView;
    this.english = english;
    this.japanese = japanese;
    this.korean = korean;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageTaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout_* attributes have no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageTaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the FrameLayout root itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_language_ta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageTaBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out with id still on that lookup: if english exists but japanese does
    // not, japanese is reported and korean is not checked.
    missingId: {
      id = R.id.english;
      TextView english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.japanese;
      TextView japanese = ViewBindings.findChildViewById(rootView, id);
      if (japanese == null) {
        break missingId;
      }

      id = R.id.korean;
      TextView korean = ViewBindings.findChildViewById(rootView, id);
      if (korean == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException rather than
      // the missing-view error.
      return new ItemLanguageTaBinding((FrameLayout) rootView, english, japanese, korean);
    }
    // The message is the prefix plus the resource's "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
