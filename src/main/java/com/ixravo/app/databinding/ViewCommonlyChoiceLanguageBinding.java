/*
 * Gives typed access to the views of the view_commonly_choice_language layout, whose root must be
 * a LinearLayoutCompat. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up six child views by id, then either builds the binding or throws naming the first
 * missing view. Callers reach the children through the public final fields and the root through
 * getRoot.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;
import com.ixravo.app.dialog.SideIndexBar;

public final class ViewCommonlyChoiceLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView commonlyLanguage;

  @NonNull
  public final SideIndexBar cpSideIndexBar;

  @NonNull
  public final TextView fromLanguageText;

  @NonNull
  public final EditText inputKeyword;

  @NonNull
  public final ImageView swapLanguage;

  @NonNull
  public final TextView toLanguageText;

  private ViewCommonlyChoiceLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView commonlyLanguage, @NonNull SideIndexBar cpSideIndexBar,
      @NonNull TextView fromLanguageText, @NonNull EditText inputKeyword,
      @NonNull ImageView swapLanguage, @NonNull TextView toLanguageText) {
    this.rootView = rootView;
    this.commonlyLanguage = commonlyLanguage;
    this.cpSideIndexBar = cpSideIndexBar;
    this.fromLanguageText = fromLanguageText;
    this.inputKeyword = inputKeyword;
    this.swapLanguage = swapLanguage;
    this.toLanguageText = toLanguageText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonlyChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the layout root's own layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonlyChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the returned view is the layout root
    // itself, not the parent. The parent still supplies layout parameters. When attachToParent is
    // true the root is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_commonly_choice_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonlyChoiceLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, leaving id set to
    // that view's id. Lookups run in the order listed, so the error names the first absent view.
    // For example, if commonlyLanguage is found but cp_side_index_bar is not, the message names
    // cp_side_index_bar.
    missingId: {
      id = R.id.commonlyLanguage;
      RecyclerView commonlyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (commonlyLanguage == null) {
        break missingId;
      }

      id = R.id.cp_side_index_bar;
      SideIndexBar cpSideIndexBar = ViewBindings.findChildViewById(rootView, id);
      if (cpSideIndexBar == null) {
        break missingId;
      }

      id = R.id.fromLanguageText;
      TextView fromLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageText == null) {
        break missingId;
      }

      id = R.id.inputKeyword;
      EditText inputKeyword = ViewBindings.findChildViewById(rootView, id);
      if (inputKeyword == null) {
        break missingId;
      }

      id = R.id.swapLanguage;
      ImageView swapLanguage = ViewBindings.findChildViewById(rootView, id);
      if (swapLanguage == null) {
        break missingId;
      }

      id = R.id.toLanguageText;
      TextView toLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat. Any other root type fails
      // here with ClassCastException.
      return new ViewCommonlyChoiceLanguageBinding((LinearLayoutCompat) rootView, commonlyLanguage,
          cpSideIndexBar, fromLanguageText, inputKeyword, swapLanguage, toLanguageText);
    }
    // Converts the numeric id into its readable resource name, so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
