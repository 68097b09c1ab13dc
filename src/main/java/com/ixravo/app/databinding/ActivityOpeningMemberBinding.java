/*
 * Gives typed, non-null references to twenty-five views of the activity_opening_member layout,
 * which has a FrameLayout root. The inflate overloads build the tree and pass its root to bind.
 * bind resolves the child ids one by one in field-name order and throws, naming the first id it
 * cannot find; only then does it call the private constructor with every view. Many fields come in
 * numbered sets: guideTab1 to guideTab4, and vip, vipTitle, nowPrice, priceDes and newUserLabel
 * each 1 to 3. Each one is exposed as its own field rather than gathered into an array.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixravo.app.R;
import com.telnolin.myutils.action.ActionBar;

public final class ActivityOpeningMemberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView guideTab1;

  @NonNull
  public final ImageView guideTab2;

  @NonNull
  public final ImageView guideTab3;

  @NonNull
  public final ImageView guideTab4;

  /**
   * The field type is the ActionBar class from com.telnolin.myutils.action, not the platform class of
   * the same name. The view with id myActionBar must be that type or a subclass.
   */
  @NonNull
  public final ActionBar myActionBar;

  @NonNull
  public final TextView newUserLabel1;

  @NonNull
  public final TextView newUserLabel2;

  @NonNull
  public final TextView newUserLabel3;

  @NonNull
  public final TextView nowPrice1;

  @NonNull
  public final TextView nowPrice2;

  @NonNull
  public final TextView nowPrice3;

  @NonNull
  public final ViewPager2 openVipBannerViewPager;

  @NonNull
  public final TextView priceDes1;

  @NonNull
  public final TextView priceDes2;

  @NonNull
  public final TextView priceDes3;

  @NonNull
  public final TextView productDes;

  @NonNull
  public final TextView startPay;

  @NonNull
  public final LinearLayoutCompat vip1;

  @NonNull
  public final LinearLayoutCompat vip2;

  @NonNull
  public final LinearLayoutCompat vip3;

  @NonNull
  public final LinearLayoutCompat vipListView;

  @NonNull
  public final TextView vipTitle1;

  @NonNull
  public final TextView vipTitle2;

  @NonNull
  public final TextView vipTitle3;

  /**
   * Takes twenty-six views, root first, in the exact order bind passes them. Many neighbouring
   * parameters share a type, such as nowPrice1 to nowPrice3 or vip1 to vip3, so a swap in bind's
   * argument list would still compile and leave fields pointing at the wrong views.
   */
  private ActivityOpeningMemberBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView guideTab1, @NonNull ImageView guideTab2,
      @NonNull ImageView guideTab3, @NonNull ImageView guideTab4, @NonNull ActionBar myActionBar,
      @NonNull TextView newUserLabel1, @NonNull TextView newUserLabel2,
      @NonNull TextView newUserLabel3, @NonNull TextView nowPrice1, @NonNull TextView nowPrice2,
      @NonNull TextView nowPrice3, @NonNull ViewPager2 openVipBannerViewPager,
      @NonNull TextView priceDes1, @NonNull TextView priceDes2, @NonNull TextView priceDes3,
      @NonNull TextView productDes, @NonNull TextView startPay, @NonNull LinearLayoutCompat vip1,
      @NonNull LinearLayoutCompat vip2, @NonNull LinearLayoutCompat vip3,
      @NonNull LinearLayoutCompat vipListView, @NonNull TextView vipTitle1,
      @NonNull TextView vipTitle2, @NonNull TextView vipTitle3) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.guideTab1 = guideTab1;
    this.guideTab2 = guideTab2;
    this.guideTab3 = guideTab3;
    this.guideTab4 = guideTab4;
    this.myActionBar = myActionBar;
    this.newUserLabel1 = newUserLabel1;
    this.newUserLabel2 = newUserLabel2;
    this.newUserLabel3 = newUserLabel3;
    this.nowPrice1 = nowPrice1;
    this.nowPrice2 = nowPrice2;
    this.nowPrice3 = nowPrice3;
    this.openVipBannerViewPager = openVipBannerViewPager;
    this.priceDes1 = priceDes1;
    this.priceDes2 = priceDes2;
    this.priceDes3 = priceDes3;
    this.productDes = productDes;
    this.startPay = startPay;
    this.vip1 = vip1;
    this.vip2 = vip2;
    this.vip3 = vip3;
    this.vipListView = vipListView;
    this.vipTitle1 = vipTitle1;
    this.vipTitle2 = vipTitle2;
    this.vipTitle3 = vipTitle3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpeningMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing supplies LayoutParams for the root during inflation, and there
    // is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpeningMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's FrameLayout root rather than
    // parent. Adding the root to parent, when asked, happens next and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_opening_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpeningMemberBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideTab1;
      ImageView guideTab1 = ViewBindings.findChildViewById(rootView, id);
      if (guideTab1 == null) {
        break missingId;
      }

      id = R.id.guideTab2;
      ImageView guideTab2 = ViewBindings.findChildViewById(rootView, id);
      if (guideTab2 == null) {
        break missingId;
      }

      id = R.id.guideTab3;
      ImageView guideTab3 = ViewBindings.findChildViewById(rootView, id);
      if (guideTab3 == null) {
        break missingId;
      }

      id = R.id.guideTab4;
      ImageView guideTab4 = ViewBindings.findChildViewById(rootView, id);
      if (guideTab4 == null) {
        break missingId;
      }

      id = R.id.myActionBar;
      // If the view under myActionBar is not of the imported ActionBar type, the generic cast
      // fails here with ClassCastException, not with the missing-view exception below.
      ActionBar myActionBar = ViewBindings.findChildViewById(rootView, id);
      if (myActionBar == null) {
        break missingId;
      }

      id = R.id.newUserLabel1;
      TextView newUserLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (newUserLabel1 == null) {
        break missingId;
      }

      id = R.id.newUserLabel2;
      TextView newUserLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (newUserLabel2 == null) {
        break missingId;
      }

      id = R.id.newUserLabel3;
      TextView newUserLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (newUserLabel3 == null) {
        break missingId;
      }

      id = R.id.nowPrice1;
      TextView nowPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice1 == null) {
        break missingId;
      }

      id = R.id.nowPrice2;
      TextView nowPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice2 == null) {
        break missingId;
      }

      id = R.id.nowPrice3;
      TextView nowPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice3 == null) {
        break missingId;
      }

      id = R.id.openVipBannerViewPager;
      ViewPager2 openVipBannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (openVipBannerViewPager == null) {
        break missingId;
      }

      id = R.id.priceDes1;
      TextView priceDes1 = ViewBindings.findChildViewById(rootView, id);
      if (priceDes1 == null) {
        break missingId;
      }

      id = R.id.priceDes2;
      TextView priceDes2 = ViewBindings.findChildViewById(rootView, id);
      if (priceDes2 == null) {
        break missingId;
      }

      id = R.id.priceDes3;
      TextView priceDes3 = ViewBindings.findChildViewById(rootView, id);
      if (priceDes3 == null) {
        break missingId;
      }

      id = R.id.productDes;
      TextView productDes = ViewBindings.findChildViewById(rootView, id);
      if (productDes == null) {
        break missingId;
      }

      id = R.id.startPay;
      TextView startPay = ViewBindings.findChildViewById(rootView, id);
      if (startPay == null) {
        break missingId;
      }

      id = R.id.vip1;
      LinearLayoutCompat vip1 = ViewBindings.findChildViewById(rootView, id);
      if (vip1 == null) {
        break missingId;
      }

      id = R.id.vip2;
      LinearLayoutCompat vip2 = ViewBindings.findChildViewById(rootView, id);
      if (vip2 == null) {
        break missingId;
      }

      id = R.id.vip3;
      LinearLayoutCompat vip3 = ViewBindings.findChildViewById(rootView, id);
      if (vip3 == null) {
        break missingId;
      }

      id = R.id.vipListView;
      LinearLayoutCompat vipListView = ViewBindings.findChildViewById(rootView, id);
      if (vipListView == null) {
        break missingId;
      }

      id = R.id.vipTitle1;
      TextView vipTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle1 == null) {
        break missingId;
      }

      id = R.id.vipTitle2;
      TextView vipTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle2 == null) {
        break missingId;
      }

      id = R.id.vipTitle3;
      TextView vipTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle3 == null) {
        break missingId;
      }

      // Each argument lands in the constructor parameter at the same position, so this list and
      // the constructor must change together whenever a view is added or removed.
      return new ActivityOpeningMemberBinding((FrameLayout) rootView, frameLayout, guideTab1,
          guideTab2, guideTab3, guideTab4, myActionBar, newUserLabel1, newUserLabel2, newUserLabel3,
          nowPrice1, nowPrice2, nowPrice3, openVipBannerViewPager, priceDes1, priceDes2, priceDes3,
          productDes, startPay, vip1, vip2, vip3, vipListView, vipTitle1, vipTitle2, vipTitle3);
    }
    // id keeps the id of the lookup that broke out. Because checks run in field-name order, a
    // layout missing both priceDes2 and vipTitle1 reports priceDes2, in the resource's
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
