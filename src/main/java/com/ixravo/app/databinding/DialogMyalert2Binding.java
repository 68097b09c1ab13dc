/*
 * Turns the dialog_myalert2 layout into a set of typed view references. inflate builds the view
 * tree from that layout and passes its root to bind. bind finds the cancel, content, ok and title
 * TextViews under a ConstraintLayout root and stores them in final fields. A binding is only built
 * when all four views are found; otherwise bind throws an exception naming the id it could not
 * find.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class DialogMyalert2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView myAlertCancel;

  @NonNull
  public final TextView myAlertContent;

  @NonNull
  public final TextView myAlertOk;

  @NonNull
  public final TextView myAlertTitle;

  private DialogMyalert2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView myAlertCancel, @NonNull TextView myAlertContent,
      @NonNull TextView myAlertOk, @NonNull TextView myAlertTitle) {
    this.rootView = rootView;
    this.myAlertCancel = myAlertCancel;
    this.myAlertContent = myAlertContent;
    this.myAlertOk = myAlertOk;
    this.myAlertTitle = myAlertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyalert2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyalert2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params, while the next line decides whether to attach it. If attachToParent is true and
    // parent is null, addView throws.
    View root = inflater.inflate(R.layout.dialog_myalert2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyalert2Binding bind(@NonNull View rootView) {
    // On the first missing child, break out so its id can be reported.
    int id;
    // The checks run in a fixed order: cancel, content, ok, title. If both content and title are
    // absent, the message names content.
    missingId: {
      id = R.id.myAlertCancel;
      TextView myAlertCancel = ViewBindings.findChildViewById(rootView, id);
      if (myAlertCancel == null) {
        break missingId;
      }

      id = R.id.myAlertContent;
      TextView myAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (myAlertContent == null) {
        break missingId;
      }

      id = R.id.myAlertOk;
      TextView myAlertOk = ViewBindings.findChildViewById(rootView, id);
      if (myAlertOk == null) {
        break missingId;
      }

      id = R.id.myAlertTitle;
      TextView myAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (myAlertTitle == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogMyalert2Binding((ConstraintLayout) rootView, myAlertCancel, myAlertContent,
          myAlertOk, myAlertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
