/*
 * Turns the dialog_stay_open_vip layout into typed references under a FrameLayout root: the
 * closeDialog ImageView and the stayNext TextView. inflate builds the tree from that layout and
 * passes its root to bind. bind returns a binding only when both views are found, and throws
 * otherwise.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class DialogStayOpenVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView stayNext;

  private DialogStayOpenVipBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeDialog,
      @NonNull TextView stayNext) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.stayNext = stayNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStayOpenVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStayOpenVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, with attach false. A true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_stay_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStayOpenVipBinding bind(@NonNull View rootView) {
    // On the first missing child, break out so its id can be reported.
    int id;
    // closeDialog is checked before stayNext, so if both are missing the message names
    // closeDialog.
    missingId: {
      id = R.id.closeDialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.stayNext;
      TextView stayNext = ViewBindings.findChildViewById(rootView, id);
      if (stayNext == null) {
        break missingId;
      }

      // This cast needs a FrameLayout root, or it throws ClassCastException.
      return new DialogStayOpenVipBinding((FrameLayout) rootView, closeDialog, stayNext);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
