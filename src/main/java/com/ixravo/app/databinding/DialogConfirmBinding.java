/*
 * Gives typed access to the dialog_confirm layout, whose root is a ConstraintLayout. inflate
 * inflates the layout and passes its root to bind; bind looks up five required children in turn
 * and builds an instance only when every one is found, so no public field is ever null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final LinearLayoutCompat contentView;

  @NonNull
  public final TextView myAlertContent;

  @NonNull
  public final TextView myAlertTitle;

  @NonNull
  public final TextView myConfirmOk;

  /**
   * Private, so bind is the only source of instances; the arguments are stored unchecked, in the
   * order bind passes them.
   */
  private DialogConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeDialog,
      @NonNull LinearLayoutCompat contentView, @NonNull TextView myAlertContent,
      @NonNull TextView myAlertTitle, @NonNull TextView myConfirmOk) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.contentView = contentView;
    this.myAlertContent = myAlertContent;
    this.myAlertTitle = myAlertTitle;
    this.myConfirmOk = myConfirmOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout attributes here; the root is attached afterwards, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    // id is reassigned before each search, so after a break it names the failed lookup; if
    // myAlertTitle is absent, closeDialog, contentView and myAlertContent were found and id equals
    // R.id.myAlertTitle.
    missingId: {
      id = R.id.closeDialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.contentView;
      LinearLayoutCompat contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.myAlertContent;
      TextView myAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (myAlertContent == null) {
        break missingId;
      }

      id = R.id.myAlertTitle;
      TextView myAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (myAlertTitle == null) {
        break missingId;
      }

      id = R.id.myConfirmOk;
      TextView myConfirmOk = ViewBindings.findChildViewById(rootView, id);
      if (myConfirmOk == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogConfirmBinding((ConstraintLayout) rootView, closeDialog, contentView,
          myAlertContent, myAlertTitle, myConfirmOk);
    }
    // The ID is turned into its resource name so the exception message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
