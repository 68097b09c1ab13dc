/*
 * Wraps the item_commonly_choice_language_title layout, a FrameLayout root with one required
 * TextView, choiceLanguageTitle. Both inflate overloads end in bind. bind finds that TextView
 * below the root and throws rather than build an object with a null field.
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

public final class ItemCommonlyChoiceLanguageTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView choiceLanguageTitle;

  private ItemCommonlyChoiceLanguageTitleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView choiceLanguageTitle) {
    this.rootView = rootView;
    this.choiceLanguageTitle = choiceLanguageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonlyChoiceLanguageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonlyChoiceLanguageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here. The view is attached in the following step, and only
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_commonly_choice_language_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonlyChoiceLanguageTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.choiceLanguageTitle;
      // Searches below the root, so a root that itself carried this id would not count. A match of
      // another view class fails at this assignment with ClassCastException.
      TextView choiceLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (choiceLanguageTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new ItemCommonlyChoiceLanguageTitleBinding((FrameLayout) rootView,
          choiceLanguageTitle);
    }
    // Reached only by the break above. Turns the numeric id into a readable resource name for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
