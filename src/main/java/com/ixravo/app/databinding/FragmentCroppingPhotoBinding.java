/*
 * Turns the fragment_cropping_photo layout into typed references under a FrameLayout root: a
 * MyCropImageView, an ImageView and a picState TextView. inflate builds the tree and passes its
 * root to bind. bind looks up the three children in order and builds the binding only when all are
 * present, throwing with the missing id's name otherwise.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;
import com.ixravo.app.view.MyCropImageView;

public final class FragmentCroppingPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * findChildViewById's generic result is inferred as this type. A view with this id of another
   * class therefore fails with ClassCastException when assigned in bind.
   */
  @NonNull
  public final MyCropImageView cropImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView picState;

  private FragmentCroppingPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull MyCropImageView cropImage, @NonNull ImageView imageView,
      @NonNull TextView picState) {
    this.rootView = rootView;
    this.cropImage = cropImage;
    this.imageView = imageView;
    this.picState = picState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCroppingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCroppingPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is done below, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_cropping_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCroppingPhotoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out so its id can be reported.
    int id;
    // The order is cropImage, imageView, picState. If cropImage and picState are both missing, the
    // message names cropImage.
    missingId: {
      id = R.id.cropImage;
      MyCropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.picState;
      TextView picState = ViewBindings.findChildViewById(rootView, id);
      if (picState == null) {
        break missingId;
      }

      // This cast needs a FrameLayout root; any other root type throws ClassCastException.
      return new FragmentCroppingPhotoBinding((FrameLayout) rootView, cropImage, imageView,
          picState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
