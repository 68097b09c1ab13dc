/*
 * Gives typed access to the child views of the fragment_home layout, whose root is a FrameLayout.
 * The inflate overloads inflate that layout and pass the root to bind. bind resolves sixteen
 * required children by ID, one at a time and in a fixed order, and builds the instance through the
 * private constructor. All fields are final and set once, so a binding stays tied to one view
 * tree. A missing child makes bind throw before any binding is created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixravo.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adGame;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final TextView commonlyHistoryDst1;

  @NonNull
  public final TextView commonlyHistoryDst2;

  @NonNull
  public final TextView commonlyHistorySrc1;

  @NonNull
  public final TextView commonlyHistorySrc2;

  @NonNull
  public final LinearLayoutCompat commonlyTranslate;

  @NonNull
  public final LinearLayoutCompat docTranslate;

  @NonNull
  public final TextView historyCommonly;

  @NonNull
  public final LinearLayoutCompat instantTranslate;

  /**
   * A Lottie animation view; bind finds it under the ID iv_robot_icon, which is spelled
   * differently from this field.
   */
  @NonNull
  public final LottieAnimationView ivRobotIcon;

  @NonNull
  public final LinearLayoutCompat menuTranslate;

  @NonNull
  public final ImageView openVip;

  @NonNull
  public final LinearLayoutCompat picTranslate;

  @NonNull
  public final LinearLayoutCompat roadTranslate;

  @NonNull
  public final LinearLayoutCompat takeTranslate;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView adGame,
      @NonNull FrameLayout bannerAdView, @NonNull TextView commonlyHistoryDst1,
      @NonNull TextView commonlyHistoryDst2, @NonNull TextView commonlyHistorySrc1,
      @NonNull TextView commonlyHistorySrc2, @NonNull LinearLayoutCompat commonlyTranslate,
      @NonNull LinearLayoutCompat docTranslate, @NonNull TextView historyCommonly,
      @NonNull LinearLayoutCompat instantTranslate, @NonNull LottieAnimationView ivRobotIcon,
      @NonNull LinearLayoutCompat menuTranslate, @NonNull ImageView openVip,
      @NonNull LinearLayoutCompat picTranslate, @NonNull LinearLayoutCompat roadTranslate,
      @NonNull LinearLayoutCompat takeTranslate) {
    this.rootView = rootView;
    this.adGame = adGame;
    this.bannerAdView = bannerAdView;
    this.commonlyHistoryDst1 = commonlyHistoryDst1;
    this.commonlyHistoryDst2 = commonlyHistoryDst2;
    this.commonlyHistorySrc1 = commonlyHistorySrc1;
    this.commonlyHistorySrc2 = commonlyHistorySrc2;
    this.commonlyTranslate = commonlyTranslate;
    this.docTranslate = docTranslate;
    this.historyCommonly = historyCommonly;
    this.instantTranslate = instantTranslate;
    this.ivRobotIcon = ivRobotIcon;
    this.menuTranslate = menuTranslate;
    this.openVip = openVip;
    this.picTranslate = picTranslate;
    this.roadTranslate = roadTranslate;
    this.takeTranslate = takeTranslate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent; when attachToParent is set, the root is added on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.adGame;
      // Each lookup searches below rootView; the first null result leaves the labeled block and
      // skips all later lookups.
      ImageView adGame = ViewBindings.findChildViewById(rootView, id);
      if (adGame == null) {
        break missingId;
      }

      id = R.id.bannerAdView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.commonlyHistoryDst1;
      TextView commonlyHistoryDst1 = ViewBindings.findChildViewById(rootView, id);
      if (commonlyHistoryDst1 == null) {
        break missingId;
      }

      id = R.id.commonlyHistoryDst2;
      TextView commonlyHistoryDst2 = ViewBindings.findChildViewById(rootView, id);
      if (commonlyHistoryDst2 == null) {
        break missingId;
      }

      id = R.id.commonlyHistorySrc1;
      TextView commonlyHistorySrc1 = ViewBindings.findChildViewById(rootView, id);
      if (commonlyHistorySrc1 == null) {
        break missingId;
      }

      id = R.id.commonlyHistorySrc2;
      TextView commonlyHistorySrc2 = ViewBindings.findChildViewById(rootView, id);
      if (commonlyHistorySrc2 == null) {
        break missingId;
      }

      id = R.id.commonlyTranslate;
      LinearLayoutCompat commonlyTranslate = ViewBindings.findChildViewById(rootView, id);
      if (commonlyTranslate == null) {
        break missingId;
      }

      id = R.id.docTranslate;
      LinearLayoutCompat docTranslate = ViewBindings.findChildViewById(rootView, id);
      if (docTranslate == null) {
        break missingId;
      }

      id = R.id.historyCommonly;
      TextView historyCommonly = ViewBindings.findChildViewById(rootView, id);
      if (historyCommonly == null) {
        break missingId;
      }

      id = R.id.instantTranslate;
      LinearLayoutCompat instantTranslate = ViewBindings.findChildViewById(rootView, id);
      if (instantTranslate == null) {
        break missingId;
      }

      // The resource ID is iv_robot_icon while the field is ivRobotIcon, so renaming either side
      // means changing this line and the layout together.
      id = R.id.iv_robot_icon;
      LottieAnimationView ivRobotIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRobotIcon == null) {
        break missingId;
      }

      id = R.id.menuTranslate;
      LinearLayoutCompat menuTranslate = ViewBindings.findChildViewById(rootView, id);
      if (menuTranslate == null) {
        break missingId;
      }

      id = R.id.openVip;
      ImageView openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.picTranslate;
      LinearLayoutCompat picTranslate = ViewBindings.findChildViewById(rootView, id);
      if (picTranslate == null) {
        break missingId;
      }

      id = R.id.roadTranslate;
      LinearLayoutCompat roadTranslate = ViewBindings.findChildViewById(rootView, id);
      if (roadTranslate == null) {
        break missingId;
      }

      id = R.id.takeTranslate;
      LinearLayoutCompat takeTranslate = ViewBindings.findChildViewById(rootView, id);
      if (takeTranslate == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, adGame, bannerAdView, commonlyHistoryDst1,
          commonlyHistoryDst2, commonlyHistorySrc1, commonlyHistorySrc2, commonlyTranslate,
          docTranslate, historyCommonly, instantTranslate, ivRobotIcon, menuTranslate, openVip,
          picTranslate, roadTranslate, takeTranslate);
    }
    // Converts the failed ID to its full resource name for the message, for example
    // "com.ixravo.app:id/openVip" when openVip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate are not forced to catch it, and a layout that
    // lacks a required view fails at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
