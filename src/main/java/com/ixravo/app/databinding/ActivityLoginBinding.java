/*
 * Gives typed, non-null references to eleven views of the activity_login layout, which has a
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind. bind resolves
 * each child id in turn and throws, naming the first id it cannot find; otherwise it builds the
 * binding through the private constructor. Several ids are snake_case in the layout while the
 * fields are camelCase, so for those views the resource id and the field name differ.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeLogin;

  @NonNull
  public final EditText codeEdit;

  /**
   * Guideline extends View, so bind finds it and null-checks it the same way as the visible
   * children.
   */
  @NonNull
  public final Guideline contentTopLine;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TextView goSign;

  @NonNull
  public final LinearLayoutCompat inputCode;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final LinearLayoutCompat privacyLink;

  @NonNull
  public final TextView signDes;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final TextView userXieyi;

  /**
   * Argument order in bind's call must match this parameter list; codeEdit and phoneEdit are both
   * EditText, so swapping them would still compile and bind each field to the other view.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeLogin,
      @NonNull EditText codeEdit, @NonNull Guideline contentTopLine, @NonNull TextView getCode,
      @NonNull TextView goSign, @NonNull LinearLayoutCompat inputCode,
      @NonNull EditText phoneEdit, @NonNull LinearLayoutCompat privacyLink,
      @NonNull TextView signDes, @NonNull TextView signTitle, @NonNull TextView userXieyi) {
    this.rootView = rootView;
    this.closeLogin = closeLogin;
    this.codeEdit = codeEdit;
    this.contentTopLine = contentTopLine;
    this.getCode = getCode;
    this.goSign = goSign;
    this.inputCode = inputCode;
    this.phoneEdit = phoneEdit;
    this.privacyLink = privacyLink;
    this.signDes = signDes;
    this.signTitle = signTitle;
    this.userXieyi = userXieyi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, this returns the layout root, not parent; any attaching
    // happens only afterwards, through addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.closeLogin;
      ImageView closeLogin = ViewBindings.findChildViewById(rootView, id);
      if (closeLogin == null) {
        break missingId;
      }

      // The id is code_edit while the field is codeEdit, so a missing view here is reported under
      // a resource name ending in id/code_edit.
      id = R.id.code_edit;
      EditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.contentTopLine;
      Guideline contentTopLine = ViewBindings.findChildViewById(rootView, id);
      if (contentTopLine == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.go_sign;
      TextView goSign = ViewBindings.findChildViewById(rootView, id);
      if (goSign == null) {
        break missingId;
      }

      id = R.id.input_code;
      LinearLayoutCompat inputCode = ViewBindings.findChildViewById(rootView, id);
      if (inputCode == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.privacy_link;
      LinearLayoutCompat privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.signDes;
      TextView signDes = ViewBindings.findChildViewById(rootView, id);
      if (signDes == null) {
        break missingId;
      }

      id = R.id.signTitle;
      TextView signTitle = ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.user_xieyi;
      TextView userXieyi = ViewBindings.findChildViewById(rootView, id);
      if (userXieyi == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, closeLogin, codeEdit,
          contentTopLine, getCode, goSign, inputCode, phoneEdit, privacyLink, signDes, signTitle,
          userXieyi);
    }
    // id holds the id of whichever lookup broke out. The checks run from closeLogin first to
    // user_xieyi last, so a layout lacking both phone_edit and signTitle reports only phone_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
