/*
 * Binds the take-and-translate screen's layout, whose root is a RelativeLayout, to typed fields,
 * using the same inflate-then-bind path as the other bindings here. Three fields are nested
 * binding objects rather than views: bind finds the root of each included layout by id and wraps
 * it with that layout's own bind. takeTranslateRootView is taken from the root directly rather
 * than looked up, because findChildViewById searches only below the root. A missing required id
 * stops bind at the first gap and throws with that id's resource name.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixravo.app.R;
import com.telnolin.myutils.action.ActionBar;

public final class ActivityTakeTranslateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomView;

  @NonNull
  public final LinearLayoutCompat fromLanguage;

  @NonNull
  public final TextView fromLanguageText;

  @NonNull
  public final ViewPager2 imageViewPager;

  /**
   * Holds the binding object built from the included layout's root, not the View itself.
   */
  @NonNull
  public final FragmentItemTakeTranslateInitBinding initView;

  @NonNull
  public final FragmentItemTakeTranslateLoadingBinding loadingView;

  @NonNull
  public final ActionBar myActionBar;

  @NonNull
  public final ImageView swapLanguage;

  /**
   * The same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final RelativeLayout takeTranslateRootView;

  @NonNull
  public final LinearLayoutCompat toLanguage;

  @NonNull
  public final TextView toLanguageText;

  @NonNull
  public final View transitionAnim;

  @NonNull
  public final FragmentItemTakeTranslateOpenVipBinding vipView;

  /**
   * Private. Only bind creates instances, after each argument has passed its null check.
   */
  private ActivityTakeTranslateBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomView, @NonNull LinearLayoutCompat fromLanguage,
      @NonNull TextView fromLanguageText, @NonNull ViewPager2 imageViewPager,
      @NonNull FragmentItemTakeTranslateInitBinding initView,
      @NonNull FragmentItemTakeTranslateLoadingBinding loadingView, @NonNull ActionBar myActionBar,
      @NonNull ImageView swapLanguage, @NonNull RelativeLayout takeTranslateRootView,
      @NonNull LinearLayoutCompat toLanguage, @NonNull TextView toLanguageText,
      @NonNull View transitionAnim, @NonNull FragmentItemTakeTranslateOpenVipBinding vipView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.fromLanguage = fromLanguage;
    this.fromLanguageText = fromLanguageText;
    this.imageViewPager = imageViewPager;
    this.initView = initView;
    this.loadingView = loadingView;
    this.myActionBar = myActionBar;
    this.swapLanguage = swapLanguage;
    this.takeTranslateRootView = takeTranslateRootView;
    this.toLanguage = toLanguage;
    this.toLanguageText = toLanguageText;
    this.transitionAnim = transitionAnim;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that inflate returns the RelativeLayout root that bind
    // casts. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_take_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeTranslateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block sends every failed lookup to the shared throw after it. Only full success
    // returns from inside the block.
    missingId: {
      id = R.id.bottomView;
      FrameLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.fromLanguage;
      LinearLayoutCompat fromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguage == null) {
        break missingId;
      }

      id = R.id.fromLanguageText;
      TextView fromLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageText == null) {
        break missingId;
      }

      id = R.id.imageViewPager;
      ViewPager2 imageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.initView;
      // Looked up as a plain View because this id marks an included layout's root. The specific
      // type is left to FragmentItemTakeTranslateInitBinding.bind.
      View initView = ViewBindings.findChildViewById(rootView, id);
      if (initView == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. If it throws, that exception leaves
      // this method before later ids such as myActionBar are checked.
      FragmentItemTakeTranslateInitBinding binding_initView = FragmentItemTakeTranslateInitBinding.bind(initView);

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      FragmentItemTakeTranslateLoadingBinding binding_loadingView = FragmentItemTakeTranslateLoadingBinding.bind(loadingView);

      id = R.id.myActionBar;
      // ActionBar here is the class imported from com.telnolin.myutils.action, not the platform
      // action bar, so the view under this id must be of that class.
      ActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.swapLanguage;
      ImageView swapLanguage = ViewBindings.findChildViewById(rootView, id);
      if (swapLanguage == null) {
        break missingId;
      }

      // The root is not looked up. This cast runs partway through the checks, so a root that is
      // not a RelativeLayout fails with ClassCastException before toLanguage is looked up.
      RelativeLayout takeTranslateRootView = (RelativeLayout) rootView;

      id = R.id.toLanguage;
      LinearLayoutCompat toLanguage = ViewBindings.findChildViewById(rootView, id);
      if (toLanguage == null) {
        break missingId;
      }

      id = R.id.toLanguageText;
      TextView toLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageText == null) {
        break missingId;
      }

      id = R.id.transitionAnim;
      View transitionAnim = ViewBindings.findChildViewById(rootView, id);
      if (transitionAnim == null) {
        break missingId;
      }

      id = R.id.vipView;
      View vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }
      // The last of the three nested binds. The constructor receives these binding objects, not
      // the raw views found by id.
      FragmentItemTakeTranslateOpenVipBinding binding_vipView = FragmentItemTakeTranslateOpenVipBinding.bind(vipView);

      // rootView is cast again here, and the same object is passed both as the root and as
      // takeTranslateRootView.
      return new ActivityTakeTranslateBinding((RelativeLayout) rootView, bottomView, fromLanguage,
          fromLanguageText, imageViewPager, binding_initView, binding_loadingView, myActionBar,
          swapLanguage, takeTranslateRootView, toLanguage, toLanguageText, transitionAnim, binding_vipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a lookup breaks out of the block, and names the first missing id in check
    // order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
