/*
 * Binds the sixteen required views of the fragment_my layout to typed public fields under a
 * NestedScrollView root. These are linear rows, two FrameLayouts, an ImageView, three Guidelines,
 * three TextViews and a ConstraintLayout. The one-argument inflate delegates to the full form.
 * That form inflates the layout, adds the root to the parent only when attachToParent is true, and
 * passes it to bind. bind looks up the ids in field order and throws a NullPointerException naming
 * the first that is missing. Only when all sixteen are found does it call the private constructor,
 * so each field of a returned instance refers to a found view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

/**
 * The constructor is private and bind is its only caller, so no instance exists with a field left
 * unset.
 */
public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat aboutUs;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final LinearLayoutCompat feedback;

  @NonNull
  public final FrameLayout frameAd;

  @NonNull
  public final LinearLayoutCompat linkCustomerService;

  @NonNull
  public final LinearLayoutCompat loginView;

  @NonNull
  public final ImageView myHead;

  @NonNull
  public final LinearLayoutCompat score;

  /**
   * The three Guidelines are ConstraintLayout helpers rather than visible content. They are still
   * required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline textEndLine;

  @NonNull
  public final Guideline titleLine;

  @NonNull
  public final Guideline titleLine2;

  @NonNull
  public final TextView userDes;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView vipCenter;

  @NonNull
  public final ConstraintLayout vipInfo;

  @NonNull
  public final LinearLayoutCompat writerUser;

  /**
   * The constructor only assigns fields; bind has already checked every argument for null.
   */
  private FragmentMyBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat aboutUs, @NonNull FrameLayout bannerAdView,
      @NonNull LinearLayoutCompat feedback, @NonNull FrameLayout frameAd,
      @NonNull LinearLayoutCompat linkCustomerService, @NonNull LinearLayoutCompat loginView,
      @NonNull ImageView myHead, @NonNull LinearLayoutCompat score, @NonNull Guideline textEndLine,
      @NonNull Guideline titleLine, @NonNull Guideline titleLine2, @NonNull TextView userDes,
      @NonNull TextView userName, @NonNull TextView vipCenter, @NonNull ConstraintLayout vipInfo,
      @NonNull LinearLayoutCompat writerUser) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.bannerAdView = bannerAdView;
    this.feedback = feedback;
    this.frameAd = frameAd;
    this.linkCustomerService = linkCustomerService;
    this.loginView = loginView;
    this.myHead = myHead;
    this.score = score;
    this.textEndLine = textEndLine;
    this.titleLine = titleLine;
    this.titleLine2 = titleLine2;
    this.userDes = userDes;
    this.userName = userName;
    this.vipCenter = vipCenter;
    this.vipInfo = vipInfo;
    this.writerUser = writerUser;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params, and the actual attaching happens
    // in the addView call below.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that, after a break, it identifies which lookup
    // failed.
    int id;
    // Each failed lookup breaks to the code after this block, so the return is skipped and the
    // throw runs instead. Lookups follow field order. If bannerAdView and vipInfo are both
    // missing, id stays R.id.bannerAdView, only that view is reported, and the fourteen lookups
    // after it never run.
    missingId: {
      id = R.id.aboutUs;
      LinearLayoutCompat aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.bannerAdView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayoutCompat feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.frameAd;
      FrameLayout frameAd = ViewBindings.findChildViewById(rootView, id);
      if (frameAd == null) {
        break missingId;
      }

      id = R.id.linkCustomerService;
      LinearLayoutCompat linkCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (linkCustomerService == null) {
        break missingId;
      }

      id = R.id.loginView;
      LinearLayoutCompat loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.myHead;
      ImageView myHead = ViewBindings.findChildViewById(rootView, id);
      if (myHead == null) {
        break missingId;
      }

      id = R.id.score;
      LinearLayoutCompat score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.textEndLine;
      Guideline textEndLine = ViewBindings.findChildViewById(rootView, id);
      if (textEndLine == null) {
        break missingId;
      }

      id = R.id.titleLine;
      Guideline titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.titleLine2;
      Guideline titleLine2 = ViewBindings.findChildViewById(rootView, id);
      if (titleLine2 == null) {
        break missingId;
      }

      id = R.id.userDes;
      TextView userDes = ViewBindings.findChildViewById(rootView, id);
      if (userDes == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vipCenter;
      TextView vipCenter = ViewBindings.findChildViewById(rootView, id);
      if (vipCenter == null) {
        break missingId;
      }

      id = R.id.vipInfo;
      ConstraintLayout vipInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipInfo == null) {
        break missingId;
      }

      id = R.id.writerUser;
      LinearLayoutCompat writerUser = ViewBindings.findChildViewById(rootView, id);
      if (writerUser == null) {
        break missingId;
      }

      // The return is reached only after all sixteen lookups succeed. The cast throws
      // ClassCastException if the root is not a NestedScrollView.
      return new FragmentMyBinding((NestedScrollView) rootView, aboutUs, bannerAdView, feedback,
          frameAd, linkCustomerService, loginView, myHead, score, textEndLine, titleLine,
          titleLine2, userDes, userName, vipCenter, vipInfo, writerUser);
    }
    // The message carries the full resource name such as "com.ixravo.app:id/vipInfo", not the
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never get a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
