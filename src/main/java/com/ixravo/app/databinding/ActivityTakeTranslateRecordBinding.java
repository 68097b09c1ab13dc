/*
 * Wraps a layout that has no required child views, so the binding holds only its
 * LinearLayoutCompat root.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixravo.app.R;

public final class ActivityTakeTranslateRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ActivityTakeTranslateRecordBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeTranslateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeTranslateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then attaches by hand, like the other bindings. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_take_translate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeTranslateRecordBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation before the
    // cast. A non-null root of another type fails with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTakeTranslateRecordBinding((LinearLayoutCompat) rootView);
  }
}
