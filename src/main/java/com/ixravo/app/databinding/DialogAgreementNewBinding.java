/*
 * Gives typed access to the dialog_agreement_new layout: inflate inflates it and passes the root
 * to bind, which looks up four required TextViews and builds an instance only if all are present.
 * getRoot returns the FrameLayout root.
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

public final class DialogAgreementNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView agreementContent;

  @NonNull
  public final TextView agreementTitle;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  /**
   * Private, so instances come only from bind once agreementContent, agreementTitle, no and yes
   * have all been found.
   */
  private DialogAgreementNewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agreementContent, @NonNull TextView agreementTitle, @NonNull TextView no,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.agreementContent = agreementContent;
    this.agreementTitle = agreementTitle;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false here so the addView below is the only attach; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_agreement_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementNewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    // If, say, no is missing, the two lookups before it succeed and id holds R.id.no when the
    // block is left.
    missingId: {
      id = R.id.agreementContent;
      TextView agreementContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementContent == null) {
        break missingId;
      }

      id = R.id.agreementTitle;
      TextView agreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementTitle == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new DialogAgreementNewBinding((FrameLayout) rootView, agreementContent, agreementTitle,
          no, yes);
    }
    // The resource name, not the raw number, goes into the message; throwing here means bind never
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
