/*
 * Wraps the item_commonly_day_record layout: a LinearLayoutCompat root with four required child
 * views, two ImageViews and two TextViews. inflate builds the tree and passes it to bind. bind
 * checks copyBtn, srcText, translateVoice and translationResult in that order and constructs the
 * object only after all four are found.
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

public final class ItemCommonlyDayRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final TextView srcText;

  @NonNull
  public final ImageView translateVoice;

  @NonNull
  public final TextView translationResult;

  /**
   * Private, and bind is its only caller, so each field holds a view already checked for null.
   */
  private ItemCommonlyDayRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView copyBtn, @NonNull TextView srcText, @NonNull ImageView translateVoice,
      @NonNull TextView translationResult) {
    this.rootView = rootView;
    this.copyBtn = copyBtn;
    this.srcText = srcText;
    this.translateVoice = translateVoice;
    this.translationResult = translationResult;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonlyDayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonlyDayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commonly_day_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so a missing id throws after addView has
    // already put the view into parent.
    return bind(root);
  }

  @NonNull
  public static ItemCommonlyDayRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both srcText and translationResult were missing, the break at srcText leaves id equal to
    // R.id.srcText. Only srcText appears in the message, and the later lookups never run.
    missingId: {
      id = R.id.copyBtn;
      ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.srcText;
      TextView srcText = ViewBindings.findChildViewById(rootView, id);
      if (srcText == null) {
        break missingId;
      }

      id = R.id.translateVoice;
      ImageView translateVoice = ViewBindings.findChildViewById(rootView, id);
      if (translateVoice == null) {
        break missingId;
      }

      id = R.id.translationResult;
      TextView translationResult = ViewBindings.findChildViewById(rootView, id);
      if (translationResult == null) {
        break missingId;
      }

      return new ItemCommonlyDayRecordBinding((LinearLayoutCompat) rootView, copyBtn, srcText,
          translateVoice, translationResult);
    }
    // Reached only by a break. Turns the recorded id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
