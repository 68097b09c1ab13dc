/*
 * Binds the single required TextView of the fragment_item_take_translate_open_vip layout under a
 * LinearLayoutCompat root. inflate builds the layout, adds it to the parent only when
 * attachToParent is true, and passes the root to bind. bind throws if the view is missing and
 * otherwise wraps it.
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

public final class FragmentItemTakeTranslateOpenVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView openVipViewOpenVip;

  private FragmentItemTakeTranslateOpenVipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView openVipViewOpenVip) {
    this.rootView = rootView;
    this.openVipViewOpenVip = openVipViewOpenVip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemTakeTranslateOpenVipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemTakeTranslateOpenVipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the explicit addView below does the attaching. A true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_item_take_translate_open_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemTakeTranslateOpenVipBinding bind(@NonNull View rootView) {
    // With only one view to check there is no labeled block, so the id constant is used directly
    // for both the lookup and the error message.
    TextView openVipViewOpenVip = ViewBindings.findChildViewById(rootView, R.id.openVipViewOpenVip);
    if (openVipViewOpenVip == null) {
      String missingId = rootView.getResources().getResourceName(R.id.openVipViewOpenVip);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException when the root is not a LinearLayoutCompat.
    return new FragmentItemTakeTranslateOpenVipBinding((LinearLayoutCompat) rootView,
        openVipViewOpenVip);
  }
}
