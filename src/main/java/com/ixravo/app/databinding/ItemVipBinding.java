/*
 * Gives typed access to the item_vip layout, a LinearLayoutCompat root with four TextViews exposed
 * as final fields. inflate builds the tree and bind resolves newUserLabel, nowPrice, priceDes and
 * vipTitle in that order, throwing on the first absent one. Every returned binding therefore has
 * all four set.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView newUserLabel;

  @NonNull
  public final TextView nowPrice;

  @NonNull
  public final TextView priceDes;

  @NonNull
  public final TextView vipTitle;

  private ItemVipBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView newUserLabel,
      @NonNull TextView nowPrice, @NonNull TextView priceDes, @NonNull TextView vipTitle) {
    this.rootView = rootView;
    this.newUserLabel = newUserLabel;
    this.nowPrice = nowPrice;
    this.priceDes = priceDes;
    this.vipTitle = vipTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, the root is returned detached; adding it to a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here. If attachToParent is true while parent is null,
    // addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.newUserLabel;
      TextView newUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (newUserLabel == null) {
        break missingId;
      }

      id = R.id.nowPrice;
      TextView nowPrice = ViewBindings.findChildViewById(rootView, id);
      if (nowPrice == null) {
        break missingId;
      }

      id = R.id.priceDes;
      TextView priceDes = ViewBindings.findChildViewById(rootView, id);
      if (priceDes == null) {
        break missingId;
      }

      id = R.id.vipTitle;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. A root of any type other than
      // LinearLayoutCompat throws ClassCastException at the cast.
      return new ItemVipBinding((LinearLayoutCompat) rootView, newUserLabel, nowPrice, priceDes,
          vipTitle);
    }
    // If, say, priceDes and vipTitle are both missing, id still equals R.id.priceDes, so only that
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
