/*
 * Binds the item_flash_take layout, whose root and its four children dakai, guanbi, shoudiantong
 * and zidong are all LinearLayoutCompat. The inflate overloads create the tree and hand its root
 * to bind. bind resolves the children in a fixed order and returns a binding only when every one
 * is present; otherwise it throws with the first absent ID.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class ItemFlashTakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat dakai;

  @NonNull
  public final LinearLayoutCompat guanbi;

  @NonNull
  public final LinearLayoutCompat shoudiantong;

  @NonNull
  public final LinearLayoutCompat zidong;

  private ItemFlashTakeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat dakai, @NonNull LinearLayoutCompat guanbi,
      @NonNull LinearLayoutCompat shoudiantong, @NonNull LinearLayoutCompat zidong) {
    this.rootView = rootView;
    this.dakai = dakai;
    this.guanbi = guanbi;
    this.shoudiantong = shoudiantong;
    this.zidong = zidong;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes have no container to resolve against
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout root itself; parent only supplies
    // layout parameters here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_flash_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashTakeBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order, so when guanbi and zidong are both absent, id stops at
    // R.id.guanbi and only guanbi is reported.
    missingId: {
      id = R.id.dakai;
      LinearLayoutCompat dakai = ViewBindings.findChildViewById(rootView, id);
      if (dakai == null) {
        break missingId;
      }

      id = R.id.guanbi;
      LinearLayoutCompat guanbi = ViewBindings.findChildViewById(rootView, id);
      if (guanbi == null) {
        break missingId;
      }

      id = R.id.shoudiantong;
      LinearLayoutCompat shoudiantong = ViewBindings.findChildViewById(rootView, id);
      if (shoudiantong == null) {
        break missingId;
      }

      id = R.id.zidong;
      LinearLayoutCompat zidong = ViewBindings.findChildViewById(rootView, id);
      if (zidong == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a LinearLayoutCompat; a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new ItemFlashTakeBinding((LinearLayoutCompat) rootView, dakai, guanbi, shoudiantong,
          zidong);
    }
    // getResourceName gives the full "package:id/name" form, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
