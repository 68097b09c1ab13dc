/*
 * Binds the three required views of the fragment_item_take_translate_loading layout, which are a
 * SeekBar, a TextView and a LinearLayoutCompat, to typed fields under a LinearLayoutCompat root.
 * inflate builds the layout, attaches it to the parent only on request and calls bind. bind checks
 * each id in turn, throws a NullPointerException naming the first one that is missing, and
 * otherwise constructs the binding.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class FragmentItemTakeTranslateLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SeekBar loadingViewProgressBar;

  @NonNull
  public final TextView loadingViewProgressText;

  @NonNull
  public final LinearLayoutCompat loadingViewProgressView;

  private FragmentItemTakeTranslateLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SeekBar loadingViewProgressBar, @NonNull TextView loadingViewProgressText,
      @NonNull LinearLayoutCompat loadingViewProgressView) {
    this.rootView = rootView;
    this.loadingViewProgressBar = loadingViewProgressBar;
    this.loadingViewProgressText = loadingViewProgressText;
    this.loadingViewProgressView = loadingViewProgressView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemTakeTranslateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemTakeTranslateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes the root's layout params. Attaching is left to addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_item_take_translate_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemTakeTranslateLoadingBinding bind(@NonNull View rootView) {
    // id is kept outside the block so it still names the failed lookup after a break.
    int id;
    // The checks run in the order bar, text, view. If both the text and the view are missing, only
    // loadingViewProgressText is reported.
    missingId: {
      id = R.id.loadingViewProgressBar;
      SeekBar loadingViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewProgressBar == null) {
        break missingId;
      }

      id = R.id.loadingViewProgressText;
      TextView loadingViewProgressText = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewProgressText == null) {
        break missingId;
      }

      id = R.id.loadingViewProgressView;
      LinearLayoutCompat loadingViewProgressView = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewProgressView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a
      // LinearLayoutCompat.
      return new FragmentItemTakeTranslateLoadingBinding((LinearLayoutCompat) rootView,
          loadingViewProgressBar, loadingViewProgressText, loadingViewProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
