/*
 * Wraps the item_commonly_choice_language layout, whose root is a LinearLayoutCompat holding one
 * required TextView, commonlyLanguageName. inflate creates the view and passes it to bind. bind
 * looks the TextView up and builds the object only when it exists, so the field is never null.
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

public final class ItemCommonlyChoiceLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView commonlyLanguageName;

  private ItemCommonlyChoiceLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView commonlyLanguageName) {
    this.rootView = rootView;
    this.commonlyLanguageName = commonlyLanguageName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonlyChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonlyChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commonly_choice_language, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonlyChoiceLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is recorded before the lookup so the error path below can name it.
      id = R.id.commonlyLanguageName;
      TextView commonlyLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (commonlyLanguageName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemCommonlyChoiceLanguageBinding((LinearLayoutCompat) rootView,
          commonlyLanguageName);
    }
    // Reached only if the lookup returned null. getResourceName yields a form such as
    // com.ixravo.app:id/commonlyLanguageName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
