/*
 * Gives typed, non-null references to the views of the activity_instant_translation layout, so
 * callers need no per-view lookups. Either inflate overload builds the view tree and passes its
 * root to bind. bind looks up nine child ids in a fixed order and throws on the first one it
 * cannot find. Only when all nine are found does it call the private constructor, and the public
 * fields and getRoot are then fixed for the life of the object.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixravo.app.R;
import com.ixravo.app.view.VoiceWaveView;

public final class ActivityInstantTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final TextView fromLanguageView;

  @NonNull
  public final VoiceWaveView runRecognize2;

  @NonNull
  public final ViewSwitcher speakViewSwitcher;

  @NonNull
  public final ImageView startRecognize;

  @NonNull
  public final ImageView swapLanguage;

  @NonNull
  public final TextView toLanguageView;

  @NonNull
  public final ViewPager2 translationContentViewPager2;

  @NonNull
  public final FrameLayout viewPagerParent;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private ActivityInstantTranslationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout bannerAdView, @NonNull TextView fromLanguageView,
      @NonNull VoiceWaveView runRecognize2, @NonNull ViewSwitcher speakViewSwitcher,
      @NonNull ImageView startRecognize, @NonNull ImageView swapLanguage,
      @NonNull TextView toLanguageView, @NonNull ViewPager2 translationContentViewPager2,
      @NonNull FrameLayout viewPagerParent) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.fromLanguageView = fromLanguageView;
    this.runRecognize2 = runRecognize2;
    this.speakViewSwitcher = speakViewSwitcher;
    this.startRecognize = startRecognize;
    this.swapLanguage = swapLanguage;
    this.toLanguageView = toLanguageView;
    this.translationContentViewPager2 = translationContentViewPager2;
    this.viewPagerParent = viewPagerParent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstantTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no parent supplies LayoutParams for the root during inflation and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstantTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true inflate would return parent
    // instead of the layout root, and bind would then cast and search the wrong view. Passing
    // parent still lets it build LayoutParams for the root from the layout's attributes.
    View root = inflater.inflate(R.layout.activity_instant_translation, parent, false);
    // A true attachToParent requires a non-null parent; the one-argument overload never takes this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: it is cast to LinearLayoutCompat at the end, so any other
   * root type throws ClassCastException even when all nine children are found.
   */
  @NonNull
  public static ActivityInstantTranslationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerAdView;
      // findChildViewById searches the descendants of rootView, not rootView itself, and its
      // generic result is cast to the variable's type, so a view under this id of an incompatible
      // class throws ClassCastException instead of counting as missing.
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.fromLanguageView;
      TextView fromLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageView == null) {
        break missingId;
      }

      id = R.id.runRecognize2;
      VoiceWaveView runRecognize2 = ViewBindings.findChildViewById(rootView, id);
      if (runRecognize2 == null) {
        break missingId;
      }

      id = R.id.speakViewSwitcher;
      ViewSwitcher speakViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (speakViewSwitcher == null) {
        break missingId;
      }

      id = R.id.startRecognize;
      ImageView startRecognize = ViewBindings.findChildViewById(rootView, id);
      if (startRecognize == null) {
        break missingId;
      }

      id = R.id.swapLanguage;
      ImageView swapLanguage = ViewBindings.findChildViewById(rootView, id);
      if (swapLanguage == null) {
        break missingId;
      }

      id = R.id.toLanguageView;
      TextView toLanguageView = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageView == null) {
        break missingId;
      }

      id = R.id.translationContentViewPager2;
      ViewPager2 translationContentViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (translationContentViewPager2 == null) {
        break missingId;
      }

      id = R.id.viewPagerParent;
      FrameLayout viewPagerParent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerParent == null) {
        break missingId;
      }

      return new ActivityInstantTranslationBinding((LinearLayoutCompat) rootView, bannerAdView,
          fromLanguageView, runRecognize2, speakViewSwitcher, startRecognize, swapLanguage,
          toLanguageView, translationContentViewPager2, viewPagerParent);
    }
    // Only the breaks above reach this line, with id still set to the lookup that failed. Lookups
    // run in field-name order, so if both swapLanguage and viewPagerParent are absent, the message
    // names swapLanguage, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
