/*
 * Turns the dialog_see_video_use_vip layout into typed references under a ConstraintLayout root.
 * The references are two LinearLayoutCompat containers, the gotoVip and toSeeVideo text views, and
 * the root itself under a second name. inflate builds the tree and passes its root to bind. bind
 * looks up each child and builds the binding only when all are found; otherwise it throws with the
 * missing id's name.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class DialogSeeVideoUseVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentView;

  @NonNull
  public final LinearLayoutCompat contentView2;

  @NonNull
  public final TextView gotoVip;

  /**
   * This field holds the same object as rootView, so changes made through it also change the view
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout seeVideoUseVipDialog;

  @NonNull
  public final TextView toSeeVideo;

  private DialogSeeVideoUseVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat contentView, @NonNull LinearLayoutCompat contentView2,
      @NonNull TextView gotoVip, @NonNull ConstraintLayout seeVideoUseVipDialog,
      @NonNull TextView toSeeVideo) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.contentView2 = contentView2;
    this.gotoVip = gotoVip;
    this.seeVideoUseVipDialog = seeVideoUseVipDialog;
    this.toSeeVideo = toSeeVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeeVideoUseVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeeVideoUseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false. If attachToParent is true,
    // the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_see_video_use_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeeVideoUseVipBinding bind(@NonNull View rootView) {
    // On the first missing child, break out so its id can be reported.
    int id;
    // The order is contentView, contentView2, gotoVip, then toSeeVideo. The first one missing is
    // the only one reported.
    missingId: {
      id = R.id.contentView;
      LinearLayoutCompat contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.contentView2;
      LinearLayoutCompat contentView2 = ViewBindings.findChildViewById(rootView, id);
      if (contentView2 == null) {
        break missingId;
      }

      id = R.id.gotoVip;
      TextView gotoVip = ViewBindings.findChildViewById(rootView, id);
      if (gotoVip == null) {
        break missingId;
      }

      // This field is the root itself, cast rather than searched for, because findChildViewById
      // looks only below the root. This step has no null check and does not change id.
      ConstraintLayout seeVideoUseVipDialog = (ConstraintLayout) rootView;

      id = R.id.toSeeVideo;
      TextView toSeeVideo = ViewBindings.findChildViewById(rootView, id);
      if (toSeeVideo == null) {
        break missingId;
      }

      // The root is cast again for the private field. A root that is not a ConstraintLayout would
      // already have thrown at the previous cast.
      return new DialogSeeVideoUseVipBinding((ConstraintLayout) rootView, contentView,
          contentView2, gotoVip, seeVideoUseVipDialog, toSeeVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
