/*
 * Gives typed access to the views of the document translation result layout, rooted at a
 * LinearLayoutCompat. inflate creates the tree from R.layout.activity_doc_translate_result and
 * hands the root to bind. bind resolves seven required ids in field order and builds the instance
 * only when all are present; otherwise it throws, naming the first missing id. The fields are
 * final and are set once in the private constructor.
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

import com.ixravo.app.R;

public final class ActivityDocTranslateResultBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final ImageView docTranslateHistory;

  @NonNull
  public final LinearLayoutCompat downloadFile;

  @NonNull
  public final TextView originalItem;

  @NonNull
  public final FrameLayout originalView;

  @NonNull
  public final TextView saveDocRecord;

  @NonNull
  public final TextView translateItem;

  /**
   * Private, so only bind, after its null checks, can create an instance.
   */
  private ActivityDocTranslateResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout bannerAdView, @NonNull ImageView docTranslateHistory,
      @NonNull LinearLayoutCompat downloadFile, @NonNull TextView originalItem,
      @NonNull FrameLayout originalView, @NonNull TextView saveDocRecord,
      @NonNull TextView translateItem) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.docTranslateHistory = docTranslateHistory;
    this.downloadFile = downloadFile;
    this.originalItem = originalItem;
    this.originalView = originalView;
    this.saveDocRecord = saveDocRecord;
    this.translateItem = translateItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching, when asked for, happens next through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_doc_translate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocTranslateResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If originalView and translateItem are both missing, originalView is reported, because it is
    // looked up first.
    missingId: {
      id = R.id.bannerAdView;
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.docTranslateHistory;
      ImageView docTranslateHistory = ViewBindings.findChildViewById(rootView, id);
      if (docTranslateHistory == null) {
        break missingId;
      }

      id = R.id.downloadFile;
      LinearLayoutCompat downloadFile = ViewBindings.findChildViewById(rootView, id);
      if (downloadFile == null) {
        break missingId;
      }

      id = R.id.originalItem;
      TextView originalItem = ViewBindings.findChildViewById(rootView, id);
      if (originalItem == null) {
        break missingId;
      }

      id = R.id.originalView;
      FrameLayout originalView = ViewBindings.findChildViewById(rootView, id);
      if (originalView == null) {
        break missingId;
      }

      id = R.id.saveDocRecord;
      TextView saveDocRecord = ViewBindings.findChildViewById(rootView, id);
      if (saveDocRecord == null) {
        break missingId;
      }

      id = R.id.translateItem;
      TextView translateItem = ViewBindings.findChildViewById(rootView, id);
      if (translateItem == null) {
        break missingId;
      }

      // Runs only when all seven lookups found a view; a root of another class fails this cast.
      return new ActivityDocTranslateResultBinding((LinearLayoutCompat) rootView, bannerAdView,
          docTranslateHistory, downloadFile, originalItem, originalView, saveDocRecord,
          translateItem);
    }
    // The resource name makes the exception message identify the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
