/*
 * Gives typed access to the views of the take-translate result layout. The one-argument inflate
 * delegates to the full form. That form inflates the layout without attaching it, adds the root to
 * the parent only when attachToParent is true, and then calls bind. bind can also wrap a tree that
 * was inflated elsewhere. It checks the ids in field order and throws a NullPointerException
 * naming the first missing one. Only a complete set reaches the private constructor, so each field
 * of a returned instance refers to a view that was found.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;
import com.telnolin.myutils.photoview.PhotoView;

/**
 * Typed handles to the ten required views of fragment_take_translate_result, under a FrameLayout
 * root. The PhotoView fields are com.telnolin.myutils.photoview.PhotoView, so the layout must use that
 * class for those ids.
 */
public final class FragmentTakeTranslateResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three PhotoView fields are dstImage, originalImageView and srcImage, and each must be
   * present for bind to succeed.
   */
  @NonNull
  public final PhotoView dstImage;

  /**
   * A ViewSwitcher shows one of its two children at a time. Both switchers here are bound only as
   * containers, and their children are not given fields.
   */
  @NonNull
  public final ViewSwitcher imageSwitcher;

  @NonNull
  public final PhotoView originalImageView;

  @NonNull
  public final TextView showModel;

  @NonNull
  public final LinearLayoutCompat showTranslateImage;

  @NonNull
  public final LinearLayoutCompat singPicResult;

  @NonNull
  public final PhotoView srcImage;

  @NonNull
  public final NestedScrollView textDst;

  @NonNull
  public final ViewSwitcher textViewSwitcher;

  @NonNull
  public final TextView transitionTextResult;

  /**
   * The constructor only stores references; all null checks are done in bind before it is called.
   */
  private FragmentTakeTranslateResultBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView dstImage, @NonNull ViewSwitcher imageSwitcher,
      @NonNull PhotoView originalImageView, @NonNull TextView showModel,
      @NonNull LinearLayoutCompat showTranslateImage, @NonNull LinearLayoutCompat singPicResult,
      @NonNull PhotoView srcImage, @NonNull NestedScrollView textDst,
      @NonNull ViewSwitcher textViewSwitcher, @NonNull TextView transitionTextResult) {
    this.rootView = rootView;
    this.dstImage = dstImage;
    this.imageSwitcher = imageSwitcher;
    this.originalImageView = originalImageView;
    this.showModel = showModel;
    this.showTranslateImage = showTranslateImage;
    this.singPicResult = singPicResult;
    this.srcImage = srcImage;
    this.textDst = textDst;
    this.textViewSwitcher = textViewSwitcher;
    this.transitionTextResult = transitionTextResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTakeTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTakeTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because the parent only provides
    // layout params and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_take_translate_result, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTakeTranslateResultBinding bind(@NonNull View rootView) {
    // id is held outside the labeled block so its last value names the failed lookup after a
    // break.
    int id;
    // A null result breaks out of this block, skipping the constructor so the throw runs. The
    // order decides which id is reported: if dstImage and textDst are both missing, the error
    // names dstImage and the nine later lookups are skipped.
    missingId: {
      id = R.id.dstImage;
      PhotoView dstImage = ViewBindings.findChildViewById(rootView, id);
      if (dstImage == null) {
        break missingId;
      }

      id = R.id.imageSwitcher;
      ViewSwitcher imageSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitcher == null) {
        break missingId;
      }

      id = R.id.originalImageView;
      PhotoView originalImageView = ViewBindings.findChildViewById(rootView, id);
      if (originalImageView == null) {
        break missingId;
      }

      id = R.id.showModel;
      TextView showModel = ViewBindings.findChildViewById(rootView, id);
      if (showModel == null) {
        break missingId;
      }

      id = R.id.showTranslateImage;
      LinearLayoutCompat showTranslateImage = ViewBindings.findChildViewById(rootView, id);
      if (showTranslateImage == null) {
        break missingId;
      }

      id = R.id.singPicResult;
      LinearLayoutCompat singPicResult = ViewBindings.findChildViewById(rootView, id);
      if (singPicResult == null) {
        break missingId;
      }

      id = R.id.srcImage;
      PhotoView srcImage = ViewBindings.findChildViewById(rootView, id);
      if (srcImage == null) {
        break missingId;
      }

      id = R.id.textDst;
      NestedScrollView textDst = ViewBindings.findChildViewById(rootView, id);
      if (textDst == null) {
        break missingId;
      }

      id = R.id.textViewSwitcher;
      ViewSwitcher textViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textViewSwitcher == null) {
        break missingId;
      }

      id = R.id.transitionTextResult;
      TextView transitionTextResult = ViewBindings.findChildViewById(rootView, id);
      if (transitionTextResult == null) {
        break missingId;
      }

      // The return is reached only when all ten views were found. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new FragmentTakeTranslateResultBinding((FrameLayout) rootView, dstImage, imageSwitcher,
          originalImageView, showModel, showTranslateImage, singPicResult, srcImage, textDst,
          textViewSwitcher, transitionTextResult);
    }
    // getResourceName turns the id into a readable name, e.g. "com.ixravo.app:id/textDst".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops binding at the first gap, so no caller receives an instance with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
