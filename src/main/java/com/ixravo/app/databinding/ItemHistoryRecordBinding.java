/*
 * Binds the item_history_record layout: a LinearLayoutCompat root holding the ImageView
 * commonlySelector and five TextViews, fromLanguage, originalText, showTime, toLanguage and
 * translationText. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * up the six children in that order and builds the binding only when all are present; otherwise it
 * throws NullPointerException naming the first missing one. A returned binding therefore has six
 * non-null fields plus the root from getRoot.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class ItemHistoryRecordBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the passed view to LinearLayoutCompat, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView commonlySelector;

  @NonNull
  public final TextView fromLanguage;

  @NonNull
  public final TextView originalText;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final TextView toLanguage;

  @NonNull
  public final TextView translationText;

  private ItemHistoryRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView commonlySelector, @NonNull TextView fromLanguage,
      @NonNull TextView originalText, @NonNull TextView showTime, @NonNull TextView toLanguage,
      @NonNull TextView translationText) {
    this.rootView = rootView;
    this.commonlySelector = commonlySelector;
    this.fromLanguage = fromLanguage;
    this.originalText = originalText;
    this.showTime = showTime;
    this.toLanguage = toLanguage;
    this.translationText = translationText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_* attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent; attaching happens
    // afterwards, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id first, so any break leaves it on the failed lookup: with everything
    // present but showTime, the message names showTime, and later views are not checked.
    missingId: {
      id = R.id.commonlySelector;
      ImageView commonlySelector = ViewBindings.findChildViewById(rootView, id);
      if (commonlySelector == null) {
        break missingId;
      }

      id = R.id.fromLanguage;
      TextView fromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguage == null) {
        break missingId;
      }

      id = R.id.originalText;
      TextView originalText = ViewBindings.findChildViewById(rootView, id);
      if (originalText == null) {
        break missingId;
      }

      id = R.id.showTime;
      TextView showTime = ViewBindings.findChildViewById(rootView, id);
      if (showTime == null) {
        break missingId;
      }

      id = R.id.toLanguage;
      TextView toLanguage = ViewBindings.findChildViewById(rootView, id);
      if (toLanguage == null) {
        break missingId;
      }

      id = R.id.translationText;
      TextView translationText = ViewBindings.findChildViewById(rootView, id);
      if (translationText == null) {
        break missingId;
      }

      // commonlySelector is the only ImageView here; the five TextViews follow in constructor
      // order, and swapping any two of them would still compile but bind the wrong views.
      return new ItemHistoryRecordBinding((LinearLayoutCompat) rootView, commonlySelector,
          fromLanguage, originalText, showTime, toLanguage, translationText);
    }
    // The exception message is the fixed prefix plus the resource name in "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
