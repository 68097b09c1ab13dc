/*
 * Gives typed access to the views of the activity_take_translate_result layout, so screen code can
 * use them without its own lookups. A caller either calls inflate, which inflates the layout and
 * passes the new root to bind, or calls bind on a tree already inflated from that layout. bind
 * looks up each required child by ID in a fixed order and builds an instance only after all
 * fifteen are found, so every public field is non-null on any object that exists. The fields are
 * final and set once by the private constructor, and getRoot returns the root handed to bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixravo.app.R;

public final class ActivityTakeTranslateResultBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type spares callers a cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat fromLanguage;

  @NonNull
  public final TextView fromLanguageText;

  @NonNull
  public final ViewPager2 multiplePicResult;

  @NonNull
  public final FrameLayout multipleTip;

  @NonNull
  public final TextView resultPosition;

  @NonNull
  public final LinearLayoutCompat resultViewTakeM4TakeCopy;

  @NonNull
  public final LinearLayoutCompat resultViewTakeM4TakePdf;

  @NonNull
  public final TextView resultViewTakeM4TakeSave;

  @NonNull
  public final LinearLayoutCompat resultViewTakeM4TakeTxt;

  @NonNull
  public final LinearLayoutCompat resultViewTakeM4TakeWord;

  @NonNull
  public final TextView showWay;

  @NonNull
  public final ImageView swapLanguage;

  @NonNull
  public final LinearLayoutCompat toLanguage;

  @NonNull
  public final TextView toLanguageText;

  @NonNull
  public final ImageView translateResultHistory;

  /**
   * Private, so bind is the only way to build an instance, and only after every lookup has
   * succeeded; it stores the arguments as given and checks nothing itself.
   */
  private ActivityTakeTranslateResultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat fromLanguage, @NonNull TextView fromLanguageText,
      @NonNull ViewPager2 multiplePicResult, @NonNull FrameLayout multipleTip,
      @NonNull TextView resultPosition, @NonNull LinearLayoutCompat resultViewTakeM4TakeCopy,
      @NonNull LinearLayoutCompat resultViewTakeM4TakePdf, @NonNull TextView resultViewTakeM4TakeSave,
      @NonNull LinearLayoutCompat resultViewTakeM4TakeTxt,
      @NonNull LinearLayoutCompat resultViewTakeM4TakeWord, @NonNull TextView showWay,
      @NonNull ImageView swapLanguage, @NonNull LinearLayoutCompat toLanguage,
      @NonNull TextView toLanguageText, @NonNull ImageView translateResultHistory) {
    this.rootView = rootView;
    this.fromLanguage = fromLanguage;
    this.fromLanguageText = fromLanguageText;
    this.multiplePicResult = multiplePicResult;
    this.multipleTip = multipleTip;
    this.resultPosition = resultPosition;
    this.resultViewTakeM4TakeCopy = resultViewTakeM4TakeCopy;
    this.resultViewTakeM4TakePdf = resultViewTakeM4TakePdf;
    this.resultViewTakeM4TakeSave = resultViewTakeM4TakeSave;
    this.resultViewTakeM4TakeTxt = resultViewTakeM4TakeTxt;
    this.resultViewTakeM4TakeWord = resultViewTakeM4TakeWord;
    this.showWay = showWay;
    this.swapLanguage = swapLanguage;
    this.toLanguage = toLanguage;
    this.toLanguageText = toLanguageText;
    this.translateResultHistory = translateResultHistory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params from a
   * parent, and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityTakeTranslateResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeTranslateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but attachment
    // is always false here so the root is added at most once, by the addView below; with
    // attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_take_translate_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout that lacks any required ID makes bind throw, so the mismatch shows up at inflation
    // rather than later at a field access.
    return bind(root);
  }

  @NonNull
  public static ActivityTakeTranslateResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    // Each step stores its ID in id before the search, so a null result leaves id naming the view
    // that was not found; for example, if swapLanguage is absent, the first eleven lookups have
    // succeeded and id equals R.id.swapLanguage when control leaves the block.
    missingId: {
      id = R.id.fromLanguage;
      LinearLayoutCompat fromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguage == null) {
        break missingId;
      }

      id = R.id.fromLanguageText;
      TextView fromLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageText == null) {
        break missingId;
      }

      id = R.id.multiplePicResult;
      ViewPager2 multiplePicResult = ViewBindings.findChildViewById(rootView, id);
      if (multiplePicResult == null) {
        break missingId;
      }

      id = R.id.multipleTip;
      FrameLayout multipleTip = ViewBindings.findChildViewById(rootView, id);
      if (multipleTip == null) {
        break missingId;
      }

      id = R.id.resultPosition;
      TextView resultPosition = ViewBindings.findChildViewById(rootView, id);
      if (resultPosition == null) {
        break missingId;
      }

      id = R.id.resultViewTake_m4_takeCopy;
      LinearLayoutCompat resultViewTakeM4TakeCopy = ViewBindings.findChildViewById(rootView, id);
      if (resultViewTakeM4TakeCopy == null) {
        break missingId;
      }

      id = R.id.resultViewTake_m4_takePdf;
      LinearLayoutCompat resultViewTakeM4TakePdf = ViewBindings.findChildViewById(rootView, id);
      if (resultViewTakeM4TakePdf == null) {
        break missingId;
      }

      id = R.id.resultViewTake_m4_takeSave;
      TextView resultViewTakeM4TakeSave = ViewBindings.findChildViewById(rootView, id);
      if (resultViewTakeM4TakeSave == null) {
        break missingId;
      }

      id = R.id.resultViewTake_m4_takeTxt;
      LinearLayoutCompat resultViewTakeM4TakeTxt = ViewBindings.findChildViewById(rootView, id);
      if (resultViewTakeM4TakeTxt == null) {
        break missingId;
      }

      id = R.id.resultViewTake_m4_takeWord;
      LinearLayoutCompat resultViewTakeM4TakeWord = ViewBindings.findChildViewById(rootView, id);
      if (resultViewTakeM4TakeWord == null) {
        break missingId;
      }

      id = R.id.showWay;
      TextView showWay = ViewBindings.findChildViewById(rootView, id);
      if (showWay == null) {
        break missingId;
      }

      id = R.id.swapLanguage;
      ImageView swapLanguage = ViewBindings.findChildViewById(rootView, id);
      if (swapLanguage == null) {
        break missingId;
      }

      id = R.id.toLanguage;
      LinearLayoutCompat toLanguage = ViewBindings.findChildViewById(rootView, id);
      if (toLanguage == null) {
        break missingId;
      }

      id = R.id.toLanguageText;
      TextView toLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageText == null) {
        break missingId;
      }

      id = R.id.translateResultHistory;
      ImageView translateResultHistory = ViewBindings.findChildViewById(rootView, id);
      if (translateResultHistory == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the cast assumes the root itself is
      // a LinearLayoutCompat and throws ClassCastException if the layout's root is another type.
      return new ActivityTakeTranslateResultBinding((LinearLayoutCompat) rootView, fromLanguage,
          fromLanguageText, multiplePicResult, multipleTip, resultPosition, resultViewTakeM4TakeCopy,
          resultViewTakeM4TakePdf, resultViewTakeM4TakeSave, resultViewTakeM4TakeTxt,
          resultViewTakeM4TakeWord, showWay, swapLanguage, toLanguage, toLanguageText,
          translateResultHistory);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and the
    // throw that follows means bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
