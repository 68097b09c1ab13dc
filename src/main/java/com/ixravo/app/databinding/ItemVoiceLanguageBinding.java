/*
 * Connects the item_voice_language layout, a LinearLayoutCompat root holding an icon ImageView and
 * a name TextView, to an object with those views as final fields. bind checks both ids before
 * construction, so inflate and bind either return a complete binding or throw.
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

public final class ItemVoiceLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView itemLanguageIcon;

  @NonNull
  public final TextView itemLanguageName;

  private ItemVoiceLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView itemLanguageIcon, @NonNull TextView itemLanguageName) {
    this.rootView = rootView;
    this.itemLanguageIcon = itemLanguageIcon;
    this.itemLanguageName = itemLanguageName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent serves only for layout parameters. The root is attached
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_voice_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // The icon is looked up first, so when both children are missing the exception names
    // itemLanguageIcon.
    missingId: {
      id = R.id.itemLanguageIcon;
      ImageView itemLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageIcon == null) {
        break missingId;
      }

      id = R.id.itemLanguageName;
      TextView itemLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageName == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any root other than a LinearLayoutCompat.
      return new ItemVoiceLanguageBinding((LinearLayoutCompat) rootView, itemLanguageIcon,
          itemLanguageName);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.ixravo.app:id/itemLanguageName when only the name view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
