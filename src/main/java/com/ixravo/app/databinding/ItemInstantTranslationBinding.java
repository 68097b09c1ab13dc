/*
 * Binds the item_instant_translation layout: a LinearLayoutCompat root with two TextViews,
 * instantTranslateFrom and instantTranslateTo. The inflate overloads create the tree unattached
 * and hand the root to bind. bind requires both children, in that order, and throws
 * NullPointerException naming the first one it cannot find.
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

public final class ItemInstantTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView instantTranslateFrom;

  @NonNull
  public final TextView instantTranslateTo;

  private ItemInstantTranslationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView instantTranslateFrom, @NonNull TextView instantTranslateTo) {
    this.rootView = rootView;
    this.instantTranslateFrom = instantTranslateFrom;
    this.instantTranslateTo = instantTranslateTo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstantTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_* attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstantTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the manual attach below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_instant_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstantTranslationBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup is running; if instantTranslateFrom is absent, the break leaves id
    // on it and instantTranslateTo is never checked.
    missingId: {
      id = R.id.instantTranslateFrom;
      TextView instantTranslateFrom = ViewBindings.findChildViewById(rootView, id);
      if (instantTranslateFrom == null) {
        break missingId;
      }

      id = R.id.instantTranslateTo;
      TextView instantTranslateTo = ViewBindings.findChildViewById(rootView, id);
      if (instantTranslateTo == null) {
        break missingId;
      }

      // Both children share one type, so only argument order keeps the two fields from being
      // swapped; a non-LinearLayoutCompat root throws ClassCastException here.
      return new ItemInstantTranslationBinding((LinearLayoutCompat) rootView, instantTranslateFrom,
          instantTranslateTo);
    }
    // getResourceName expands the tracked ID into "package:id/name" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
