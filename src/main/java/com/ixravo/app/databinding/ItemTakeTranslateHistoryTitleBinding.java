/*
 * Wraps the item_take_translate_history_title layout, a LinearLayoutCompat root with one date
 * TextView, in an object holding both references. inflate creates the views and bind checks that
 * the date view exists, so a returned binding always has takeTranslateDate set.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class ItemTakeTranslateHistoryTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView takeTranslateDate;

  private ItemTakeTranslateHistoryTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView takeTranslateDate) {
    this.rootView = rootView;
    this.takeTranslateDate = takeTranslateDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeTranslateHistoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout parameters from a
    // container. The caller must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeTranslateHistoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_take_translate_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeTranslateHistoryTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.takeTranslateDate;
      TextView takeTranslateDate = ViewBindings.findChildViewById(rootView, id);
      if (takeTranslateDate == null) {
        break missingId;
      }

      // Only one child is checked, so reaching the throw below always means takeTranslateDate was
      // not found. A root of another type throws ClassCastException at this cast instead.
      return new ItemTakeTranslateHistoryTitleBinding((LinearLayoutCompat) rootView,
          takeTranslateDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
