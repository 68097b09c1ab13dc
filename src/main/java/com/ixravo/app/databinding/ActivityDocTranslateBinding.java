/*
 * Holds typed references to the views of the document translation screen, so callers reach them
 * without repeated lookups. inflate builds the view tree from R.layout.activity_doc_translate and
 * hands its root to bind. bind resolves every required child id in a fixed order and either
 * returns a fully populated instance or throws, naming the first id it could not find. The
 * constructor is private, so instances come only from bind, and every public field is non-null
 * once one exists.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class ActivityDocTranslateBinding implements ViewBinding {
  /**
   * The layout's outer view, kept private and exposed through getRoot, which narrows ViewBinding's
   * View return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final TextView currentFromText;

  @NonNull
  public final TextView currentToText;

  @NonNull
  public final ImageView docIcon;

  @NonNull
  public final TextView docName;

  @NonNull
  public final ImageView docTranslateHistory;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView endIcon2;

  @NonNull
  public final ConstraintLayout fromLanguage;

  @NonNull
  public final TextView reUploadDoc;

  @NonNull
  public final TextView startDocTranslate;

  @NonNull
  public final ImageView swapLanguage;

  @NonNull
  public final ConstraintLayout toLanguage;

  @NonNull
  public final ProgressBar translateProgress;

  @NonNull
  public final TextView uploadDoc;

  @NonNull
  public final TextView uploadState;

  @NonNull
  public final ViewSwitcher uploadStateViewSwitcher;

  @NonNull
  public final FrameLayout wechatJiaocheng;

  @NonNull
  public final FrameLayout wechatJiaochengTitle;

  /**
   * Private, so bind is the only way to get an instance and each argument has already been checked
   * for null; the parameter order must match the call at the end of bind.
   */
  private ActivityDocTranslateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerAdView, @NonNull TextView currentFromText,
      @NonNull TextView currentToText, @NonNull ImageView docIcon, @NonNull TextView docName,
      @NonNull ImageView docTranslateHistory, @NonNull ImageView endIcon,
      @NonNull ImageView endIcon2, @NonNull ConstraintLayout fromLanguage,
      @NonNull TextView reUploadDoc, @NonNull TextView startDocTranslate,
      @NonNull ImageView swapLanguage, @NonNull ConstraintLayout toLanguage,
      @NonNull ProgressBar translateProgress, @NonNull TextView uploadDoc,
      @NonNull TextView uploadState, @NonNull ViewSwitcher uploadStateViewSwitcher,
      @NonNull FrameLayout wechatJiaocheng, @NonNull FrameLayout wechatJiaochengTitle) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.currentFromText = currentFromText;
    this.currentToText = currentToText;
    this.docIcon = docIcon;
    this.docName = docName;
    this.docTranslateHistory = docTranslateHistory;
    this.endIcon = endIcon;
    this.endIcon2 = endIcon2;
    this.fromLanguage = fromLanguage;
    this.reUploadDoc = reUploadDoc;
    this.startDocTranslate = startDocTranslate;
    this.swapLanguage = swapLanguage;
    this.toLanguage = toLanguage;
    this.translateProgress = translateProgress;
    this.uploadDoc = uploadDoc;
    this.uploadState = uploadState;
    this.uploadStateViewSwitcher = uploadStateViewSwitcher;
    this.wechatJiaocheng = wechatJiaocheng;
    this.wechatJiaochengTitle = wechatJiaochengTitle;
  }

  /**
   * Returns the same view that bind was given, already cast to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and the tree stays
   * detached.
   */
  @NonNull
  public static ActivityDocTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params for the root; attaching
    // is always false here and is done by addView below instead.
    View root = inflater.inflate(R.layout.activity_doc_translate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDocTranslateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so after a break the id still names the view
    // that failed; if docIcon and uploadState are both absent, docIcon is checked first and is the
    // one reported.
    missingId: {
      id = R.id.bannerAdView;
      // findChildViewById searches below rootView and returns null when no view has the id; the
      // assignment casts through its generic return type, so a view of the wrong class with this
      // id throws ClassCastException rather than a missing-view error.
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.currentFromText;
      TextView currentFromText = ViewBindings.findChildViewById(rootView, id);
      if (currentFromText == null) {
        break missingId;
      }

      id = R.id.currentToText;
      TextView currentToText = ViewBindings.findChildViewById(rootView, id);
      if (currentToText == null) {
        break missingId;
      }

      id = R.id.docIcon;
      ImageView docIcon = ViewBindings.findChildViewById(rootView, id);
      if (docIcon == null) {
        break missingId;
      }

      id = R.id.docName;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.docTranslateHistory;
      ImageView docTranslateHistory = ViewBindings.findChildViewById(rootView, id);
      if (docTranslateHistory == null) {
        break missingId;
      }

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.endIcon2;
      ImageView endIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (endIcon2 == null) {
        break missingId;
      }

      id = R.id.fromLanguage;
      ConstraintLayout fromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguage == null) {
        break missingId;
      }

      id = R.id.reUploadDoc;
      TextView reUploadDoc = ViewBindings.findChildViewById(rootView, id);
      if (reUploadDoc == null) {
        break missingId;
      }

      id = R.id.startDocTranslate;
      TextView startDocTranslate = ViewBindings.findChildViewById(rootView, id);
      if (startDocTranslate == null) {
        break missingId;
      }

      id = R.id.swapLanguage;
      ImageView swapLanguage = ViewBindings.findChildViewById(rootView, id);
      if (swapLanguage == null) {
        break missingId;
      }

      id = R.id.toLanguage;
      ConstraintLayout toLanguage = ViewBindings.findChildViewById(rootView, id);
      if (toLanguage == null) {
        break missingId;
      }

      id = R.id.translateProgress;
      ProgressBar translateProgress = ViewBindings.findChildViewById(rootView, id);
      if (translateProgress == null) {
        break missingId;
      }

      id = R.id.uploadDoc;
      TextView uploadDoc = ViewBindings.findChildViewById(rootView, id);
      if (uploadDoc == null) {
        break missingId;
      }

      id = R.id.uploadState;
      TextView uploadState = ViewBindings.findChildViewById(rootView, id);
      if (uploadState == null) {
        break missingId;
      }

      id = R.id.uploadStateViewSwitcher;
      ViewSwitcher uploadStateViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (uploadStateViewSwitcher == null) {
        break missingId;
      }

      id = R.id.wechatJiaocheng;
      FrameLayout wechatJiaocheng = ViewBindings.findChildViewById(rootView, id);
      if (wechatJiaocheng == null) {
        break missingId;
      }

      id = R.id.wechatJiaochengTitle;
      FrameLayout wechatJiaochengTitle = ViewBindings.findChildViewById(rootView, id);
      if (wechatJiaochengTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups succeeded; a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new ActivityDocTranslateBinding((FrameLayout) rootView, bannerAdView, currentFromText,
          currentToText, docIcon, docName, docTranslateHistory, endIcon, endIcon2, fromLanguage,
          reUploadDoc, startDocTranslate, swapLanguage, toLanguage, translateProgress, uploadDoc,
          uploadState, uploadStateViewSwitcher, wechatJiaocheng, wechatJiaochengTitle);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
