/*
 * Gives typed access to the view_voice_language layout: two WheelPicker widgets for the source and
 * target languages, a swap image, a close image and an OK text. Inflating goes through bind, which
 * resolves all five children by id before the private constructor stores them. If any child is
 * absent, bind throws instead of returning a partly filled binding.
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

import com.aigestudio.wheelpicker.WheelPicker;
import com.ixravo.app.R;

public final class ViewVoiceLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final WheelPicker fromLanguageView;

  @NonNull
  public final ImageView languageSwap;

  @NonNull
  public final WheelPicker toLanguageView;

  @NonNull
  public final TextView voiceOk;

  /**
   * Reached only from bind, once all five lookups have succeeded.
   */
  private ViewVoiceLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView closeDialog, @NonNull WheelPicker fromLanguageView,
      @NonNull ImageView languageSwap, @NonNull WheelPicker toLanguageView,
      @NonNull TextView voiceOk) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.fromLanguageView = fromLanguageView;
    this.languageSwap = languageSwap;
    this.toLanguageView = toLanguageView;
    this.voiceOk = voiceOk;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent. The caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here on purpose, so the returned view is the layout root itself. Attaching
    // happens explicitly on the next lines, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_voice_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: closeDialog, fromLanguageView, languageSwap, toLanguageView,
    // voiceOk. The first null one breaks out with id still holding its id. For example, a missing
    // voiceOk reaches the throw with id set to R.id.voiceOk.
    missingId: {
      id = R.id.closeDialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.fromLanguageView;
      WheelPicker fromLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageView == null) {
        break missingId;
      }

      id = R.id.languageSwap;
      ImageView languageSwap = ViewBindings.findChildViewById(rootView, id);
      if (languageSwap == null) {
        break missingId;
      }

      id = R.id.toLanguageView;
      WheelPicker toLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageView == null) {
        break missingId;
      }

      id = R.id.voiceOk;
      TextView voiceOk = ViewBindings.findChildViewById(rootView, id);
      if (voiceOk == null) {
        break missingId;
      }

      // The layout root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ViewVoiceLanguageBinding((LinearLayoutCompat) rootView, closeDialog,
          fromLanguageView, languageSwap, toLanguageView, voiceOk);
    }
    // Looks the failing id up in the root's resources to produce a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
