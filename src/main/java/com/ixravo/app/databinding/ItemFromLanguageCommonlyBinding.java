/*
 * Binds the item_from_language_commonly layout: a LinearLayoutCompat root holding four TextViews
 * named chinese, english, japanese and korean. inflate builds the tree and defers to bind. bind
 * looks up the four views in that order and stops at the first one it cannot find, throwing
 * NullPointerException with that view's resource name. The binding is created only when all four
 * lookups succeed, so its fields are never null.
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

public final class ItemFromLanguageCommonlyBinding implements ViewBinding {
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

  private ItemFromLanguageCommonlyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView chinese, @NonNull TextView english, @NonNull TextView japanese,
      @NonNull TextView korean) {
    this.rootView = rootView;
    this.chinese = chinese;
    this.english = english;
    this.japanese = japanese;
    this.korean = korean;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFromLanguageCommonlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root's layout_* attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFromLanguageCommonlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the inflated root, not the parent; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_from_language_commonly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFromLanguageCommonlyBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the constructor and reaches the error path with id
    // still set to the lookup that failed; for example, a missing japanese is reported even if
    // korean is also absent.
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

      // Arguments follow the constructor's order; since all four are TextViews, swapping two would
      // still compile but would bind the wrong views.
      return new ItemFromLanguageCommonlyBinding((LinearLayoutCompat) rootView, chinese, english,
          japanese, korean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, such as one ending in
    // "id/korean".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
