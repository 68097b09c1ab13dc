/*
 * Exposes the five TextViews of the item_to_language_commonly layout, under a LinearLayoutCompat
 * root, as final fields named after their ids. inflate builds the view tree and bind resolves the
 * five children by id in a fixed order. It fails on the first one absent, so callers get either
 * every view or an exception.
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

public final class ItemToLanguageCommonlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView chinese;

  @NonNull
  public final TextView english;

  @NonNull
  public final TextView japanese;

  @NonNull
  public final TextView korean;

  @NonNull
  public final TextView portuguese;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ItemToLanguageCommonlyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView chinese, @NonNull TextView english, @NonNull TextView japanese,
      @NonNull TextView korean, @NonNull TextView portuguese) {
    this.rootView = rootView;
    this.chinese = chinese;
    this.english = english;
    this.japanese = japanese;
    this.korean = korean;
    this.portuguese = portuguese;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToLanguageCommonlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToLanguageCommonlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can size the root without receiving it.
    // The explicit addView then attaches the root only when asked.
    View root = inflater.inflate(R.layout.item_to_language_commonly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToLanguageCommonlyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Lookups run chinese, english, japanese, korean, portuguese. If both japanese and korean are
    // missing, only japanese is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.chinese;
      TextView chinese = ViewBindings.findChildViewById(rootView, id);
      if (chinese == null) {
        break missingId;
      }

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

      id = R.id.portuguese;
      TextView portuguese = ViewBindings.findChildViewById(rootView, id);
      if (portuguese == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayoutCompat; another root type makes this cast throw
      // ClassCastException.
      return new ItemToLanguageCommonlyBinding((LinearLayoutCompat) rootView, chinese, english,
          japanese, korean, portuguese);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
