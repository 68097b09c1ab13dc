/*
 * Binds the views of the fragment_item_take_translate_init layout to typed public fields, so
 * callers reach them without their own lookups. The one-argument inflate delegates to the
 * three-argument form. That form builds the view tree from the layout, adds it to the parent only
 * when asked, and passes the root to bind. bind can also wrap a tree that was inflated elsewhere.
 * It looks up the ten required ids in a fixed order and stops at the first one that is missing,
 * throwing a NullPointerException that names it. Only a full match reaches the private
 * constructor, so every returned instance holds a found view in each field.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

/**
 * Instances come only from bind, because the constructor is private, so no other code can build
 * one with views left unset.
 */
public final class FragmentItemTakeTranslateInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView initViewCurrentIndex;

  @NonNull
  public final TextView initViewIsCropText;

  @NonNull
  public final LinearLayoutCompat initViewIsOpenCrop;

  @NonNull
  public final TextView initViewMultiPageTip;

  @NonNull
  public final LinearLayoutCompat initViewRotateRight;

  @NonNull
  public final TextView initViewStartTranslation;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final LinearLayoutCompat pageControl;

  @NonNull
  public final ImageView preImage;

  @NonNull
  public final LinearLayoutCompat rotateLeft;

  /**
   * The constructor only stores references; all finding and checking is done in bind before it
   * runs.
   */
  private FragmentItemTakeTranslateInitBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView initViewCurrentIndex, @NonNull TextView initViewIsCropText,
      @NonNull LinearLayoutCompat initViewIsOpenCrop, @NonNull TextView initViewMultiPageTip,
      @NonNull LinearLayoutCompat initViewRotateRight, @NonNull TextView initViewStartTranslation,
      @NonNull ImageView nextImage, @NonNull LinearLayoutCompat pageControl,
      @NonNull ImageView preImage, @NonNull LinearLayoutCompat rotateLeft) {
    this.rootView = rootView;
    this.initViewCurrentIndex = initViewCurrentIndex;
    this.initViewIsCropText = initViewIsCropText;
    this.initViewIsOpenCrop = initViewIsOpenCrop;
    this.initViewMultiPageTip = initViewMultiPageTip;
    this.initViewRotateRight = initViewRotateRight;
    this.initViewStartTranslation = initViewStartTranslation;
    this.nextImage = nextImage;
    this.pageControl = pageControl;
    this.preImage = preImage;
    this.rotateLeft = rotateLeft;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemTakeTranslateInitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent, and the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemTakeTranslateInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent only supplies
    // layout params for the root, and the attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_item_take_translate_init, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemTakeTranslateInitBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the view that was not found.
    int id;
    // A null lookup breaks out of this block, skipping the constructor and falling through to the
    // throw. Because lookups run in field order, only the first missing view is reported. For
    // example, if initViewIsCropText is absent, id stays R.id.initViewIsCropText and the eight
    // later lookups never run.
    missingId: {
      id = R.id.initViewCurrentIndex;
      TextView initViewCurrentIndex = ViewBindings.findChildViewById(rootView, id);
      if (initViewCurrentIndex == null) {
        break missingId;
      }

      id = R.id.initViewIsCropText;
      TextView initViewIsCropText = ViewBindings.findChildViewById(rootView, id);
      if (initViewIsCropText == null) {
        break missingId;
      }

      id = R.id.initViewIsOpenCrop;
      LinearLayoutCompat initViewIsOpenCrop = ViewBindings.findChildViewById(rootView, id);
      if (initViewIsOpenCrop == null) {
        break missingId;
      }

      id = R.id.initViewMultiPageTip;
      TextView initViewMultiPageTip = ViewBindings.findChildViewById(rootView, id);
      if (initViewMultiPageTip == null) {
        break missingId;
      }

      id = R.id.initViewRotateRight;
      LinearLayoutCompat initViewRotateRight = ViewBindings.findChildViewById(rootView, id);
      if (initViewRotateRight == null) {
        break missingId;
      }

      id = R.id.initViewStartTranslation;
      TextView initViewStartTranslation = ViewBindings.findChildViewById(rootView, id);
      if (initViewStartTranslation == null) {
        break missingId;
      }

      id = R.id.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.pageControl;
      LinearLayoutCompat pageControl = ViewBindings.findChildViewById(rootView, id);
      if (pageControl == null) {
        break missingId;
      }

      id = R.id.preImage;
      ImageView preImage = ViewBindings.findChildViewById(rootView, id);
      if (preImage == null) {
        break missingId;
      }

      id = R.id.rotateLeft;
      LinearLayoutCompat rotateLeft = ViewBindings.findChildViewById(rootView, id);
      if (rotateLeft == null) {
        break missingId;
      }

      // This point is reached only when all ten lookups succeeded. The cast throws
      // ClassCastException if the given root is not a LinearLayoutCompat.
      return new FragmentItemTakeTranslateInitBinding((LinearLayoutCompat) rootView,
          initViewCurrentIndex, initViewIsCropText, initViewIsOpenCrop, initViewMultiPageTip,
          initViewRotateRight, initViewStartTranslation, nextImage, pageControl, preImage,
          rotateLeft);
    }
    // getResourceName yields the full name, e.g. "com.ixravo.app:id/pageControl" when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
