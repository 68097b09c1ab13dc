/*
 * Binds the take-picture screen's layout to typed references, with one public final field per
 * required view, so callers reach those views without looking them up. Either inflate overload
 * inflates the layout and hands its root to bind, and bind can also be called directly on a root
 * that is already inflated. bind looks up each required id in a fixed order and builds the object
 * only when all of them are found. The first absent id ends the lookup and is named in a
 * NullPointerException. Every field is final, so one binding holds one fixed set of views.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityTakePicBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object that was passed to bind, cast
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat centerView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final ImageView closeTake;

  @NonNull
  public final View endView;

  @NonNull
  public final ImageView flashSwitch;

  @NonNull
  public final LinearLayoutCompat fromLanguage;

  @NonNull
  public final TextView fromLanguageText;

  @NonNull
  public final LinearLayoutCompat funBtn;

  @NonNull
  public final ImageView historyRecord;

  @NonNull
  public final HorizontalScrollView hs;

  @NonNull
  public final View lupaiBackground;

  @NonNull
  public final ConstraintLayout lupaiDialogView;

  @NonNull
  public final ShapeableImageView lupaiPic;

  @NonNull
  public final TextView multiImageCount;

  @NonNull
  public final ImageView multiImageViewPre;

  @NonNull
  public final FrameLayout multiModel;

  @NonNull
  public final TextView multiple;

  @NonNull
  public final ViewSwitcher preViewSwitcher;

  @NonNull
  public final ImageView selectorPic;

  @NonNull
  public final TextView singTake;

  @NonNull
  public final View startView;

  @NonNull
  public final ImageView swapLanguage;

  @NonNull
  public final ImageView takeImage;

  @NonNull
  public final ImageView takeQuestion;

  @NonNull
  public final LinearLayoutCompat toLanguage;

  @NonNull
  public final TextView toLanguageText;

  /**
   * The only field typed as the CameraX PreviewView. A view under this id of another class fails
   * bind with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final PreviewView viewFinder;

  /**
   * Private, so instances come only from bind, which has already null-checked every view. The
   * constructor itself checks nothing and only stores.
   */
  private ActivityTakePicBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat centerView, @NonNull ImageView closeDialog,
      @NonNull ImageView closeTake, @NonNull View endView, @NonNull ImageView flashSwitch,
      @NonNull LinearLayoutCompat fromLanguage, @NonNull TextView fromLanguageText,
      @NonNull LinearLayoutCompat funBtn, @NonNull ImageView historyRecord,
      @NonNull HorizontalScrollView hs, @NonNull View lupaiBackground,
      @NonNull ConstraintLayout lupaiDialogView, @NonNull ShapeableImageView lupaiPic,
      @NonNull TextView multiImageCount, @NonNull ImageView multiImageViewPre,
      @NonNull FrameLayout multiModel, @NonNull TextView multiple,
      @NonNull ViewSwitcher preViewSwitcher, @NonNull ImageView selectorPic,
      @NonNull TextView singTake, @NonNull View startView, @NonNull ImageView swapLanguage,
      @NonNull ImageView takeImage, @NonNull ImageView takeQuestion,
      @NonNull LinearLayoutCompat toLanguage, @NonNull TextView toLanguageText,
      @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.closeDialog = closeDialog;
    this.closeTake = closeTake;
    this.endView = endView;
    this.flashSwitch = flashSwitch;
    this.fromLanguage = fromLanguage;
    this.fromLanguageText = fromLanguageText;
    this.funBtn = funBtn;
    this.historyRecord = historyRecord;
    this.hs = hs;
    this.lupaiBackground = lupaiBackground;
    this.lupaiDialogView = lupaiDialogView;
    this.lupaiPic = lupaiPic;
    this.multiImageCount = multiImageCount;
    this.multiImageViewPre = multiImageViewPre;
    this.multiModel = multiModel;
    this.multiple = multiple;
    this.preViewSwitcher = preViewSwitcher;
    this.selectorPic = selectorPic;
    this.singTake = singTake;
    this.startView = startView;
    this.swapLanguage = swapLanguage;
    this.takeImage = takeImage;
    this.takeQuestion = takeQuestion;
    this.toLanguage = toLanguage;
    this.toLanguageText = toLanguageText;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of the
    // parent, which is what bind expects. A non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.activity_take_pic, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout that lacks a required id fails with the same
    // message as a direct bind call.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in field order. Each result goes into a variable of
   * the field's type, so a view with the right id but the wrong class fails with
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static ActivityTakePicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block sends every failed lookup to one shared error path. The success path
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.centerView;
      // ViewBindings.findChildViewById returns null rather than throwing when the id is absent. It
      // searches the children of rootView, so the root's own id is never matched here.
      LinearLayoutCompat centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.closeDialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.closeTake;
      ImageView closeTake = ViewBindings.findChildViewById(rootView, id);
      if (closeTake == null) {
        break missingId;
      }

      id = R.id.endView;
      View endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      // Resource ids keep their layout spelling, so flash_switch and view_finder use underscores
      // while their fields are camel case. Renaming an id in the layout means changing the
      // reference here.
      id = R.id.flash_switch;
      ImageView flashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flashSwitch == null) {
        break missingId;
      }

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

      id = R.id.funBtn;
      LinearLayoutCompat funBtn = ViewBindings.findChildViewById(rootView, id);
      if (funBtn == null) {
        break missingId;
      }

      id = R.id.historyRecord;
      ImageView historyRecord = ViewBindings.findChildViewById(rootView, id);
      if (historyRecord == null) {
        break missingId;
      }

      id = R.id.hs;
      HorizontalScrollView hs = ViewBindings.findChildViewById(rootView, id);
      if (hs == null) {
        break missingId;
      }

      id = R.id.lupaiBackground;
      View lupaiBackground = ViewBindings.findChildViewById(rootView, id);
      if (lupaiBackground == null) {
        break missingId;
      }

      id = R.id.lupaiDialogView;
      ConstraintLayout lupaiDialogView = ViewBindings.findChildViewById(rootView, id);
      if (lupaiDialogView == null) {
        break missingId;
      }

      // If both hs and this view were absent, the exception would name only hs, because hs is
      // checked first and the block is left at the first null.
      id = R.id.lupaiPic;
      ShapeableImageView lupaiPic = ViewBindings.findChildViewById(rootView, id);
      if (lupaiPic == null) {
        break missingId;
      }

      id = R.id.multiImageCount;
      TextView multiImageCount = ViewBindings.findChildViewById(rootView, id);
      if (multiImageCount == null) {
        break missingId;
      }

      id = R.id.multiImageViewPre;
      ImageView multiImageViewPre = ViewBindings.findChildViewById(rootView, id);
      if (multiImageViewPre == null) {
        break missingId;
      }

      id = R.id.multiModel;
      FrameLayout multiModel = ViewBindings.findChildViewById(rootView, id);
      if (multiModel == null) {
        break missingId;
      }

      id = R.id.multiple;
      TextView multiple = ViewBindings.findChildViewById(rootView, id);
      if (multiple == null) {
        break missingId;
      }

      id = R.id.preViewSwitcher;
      ViewSwitcher preViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (preViewSwitcher == null) {
        break missingId;
      }

      id = R.id.selectorPic;
      ImageView selectorPic = ViewBindings.findChildViewById(rootView, id);
      if (selectorPic == null) {
        break missingId;
      }

      id = R.id.singTake;
      TextView singTake = ViewBindings.findChildViewById(rootView, id);
      if (singTake == null) {
        break missingId;
      }

      id = R.id.startView;
      View startView = ViewBindings.findChildViewById(rootView, id);
      if (startView == null) {
        break missingId;
      }

      id = R.id.swapLanguage;
      ImageView swapLanguage = ViewBindings.findChildViewById(rootView, id);
      if (swapLanguage == null) {
        break missingId;
      }

      id = R.id.takeImage;
      ImageView takeImage = ViewBindings.findChildViewById(rootView, id);
      if (takeImage == null) {
        break missingId;
      }

      id = R.id.takeQuestion;
      ImageView takeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (takeQuestion == null) {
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

      // This is the last lookup. Reaching the return below means all 27 child views were found.
      id = R.id.view_finder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's outermost element is not a FrameLayout.
      // It runs only after every child lookup has succeeded.
      return new ActivityTakePicBinding((FrameLayout) rootView, centerView, closeDialog, closeTake,
          endView, flashSwitch, fromLanguage, fromLanguageText, funBtn, historyRecord, hs,
          lupaiBackground, lupaiDialogView, lupaiPic, multiImageCount, multiImageViewPre,
          multiModel, multiple, preViewSwitcher, selectorPic, singTake, startView, swapLanguage,
          takeImage, takeQuestion, toLanguage, toLanguageText, viewFinder);
    }
    // Reached only through a break. getResourceName returns the full "package:type/entry" form,
    // for example "com.ixravo.app:id/hs", which makes the missing view identifiable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no field of a returned instance is ever
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
