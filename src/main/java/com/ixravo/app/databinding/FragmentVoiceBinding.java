/*
 * Holds typed references to the views of the fragment_voice layout, so callers reach them through
 * fields instead of repeated id lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind can also wrap a view tree that already exists. bind looks up each of the 27
 * child views by id in a fixed order and builds the object only once all of them are found, so
 * every public field is non-null after construction. The root must be a RelativeLayout, because
 * getRoot returns it with that type.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;
import com.ixravo.app.view.VoiceWaveView;

public final class FragmentVoiceBinding implements ViewBinding {
  /**
   * Root of the wrapped tree. It is kept private and exposed only through getRoot, which narrows
   * the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerAdView;

  @NonNull
  public final ImageView choiceLanguage;

  @NonNull
  public final ImageView choiceLanguage2;

  @NonNull
  public final ImageView cleanAll;

  @NonNull
  public final ConstraintLayout firstGuideContent;

  @NonNull
  public final TextView firstGuideStep1;

  @NonNull
  public final TextView firstGuideStep2;

  @NonNull
  public final View firstGuideView;

  @NonNull
  public final TextView fromLanguageText;

  @NonNull
  public final ViewSwitcher fromSpeakViewSwitcher;

  @NonNull
  public final TextView reckonTime;

  @NonNull
  public final ConstraintLayout spaceAnim;

  @NonNull
  public final LinearLayoutCompat spaceOther;

  @NonNull
  public final LinearLayoutCompat spaceZh;

  @NonNull
  public final LinearLayoutCompat speakVoice;

  @NonNull
  public final TextView stopFrom;

  @NonNull
  public final TextView stopTo;

  @NonNull
  public final TextView toLanguageText;

  @NonNull
  public final ViewSwitcher toSpeakViewSwitcher;

  @NonNull
  public final Guideline transitionLoadingLine;

  @NonNull
  public final TextView transitionTip;

  @NonNull
  public final ConstraintLayout transitionVoiceLoading;

  @NonNull
  public final VoiceWaveView voiceAnim2;

  @NonNull
  public final LinearLayoutCompat voiceBar;

  @NonNull
  public final ImageView voiceLoadingIcon;

  @NonNull
  public final RecyclerView voiceRecyclerView;

  @NonNull
  public final TextView voiceTitle;

  private FragmentVoiceBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout bannerAdView,
      @NonNull ImageView choiceLanguage, @NonNull ImageView choiceLanguage2,
      @NonNull ImageView cleanAll, @NonNull ConstraintLayout firstGuideContent,
      @NonNull TextView firstGuideStep1, @NonNull TextView firstGuideStep2,
      @NonNull View firstGuideView, @NonNull TextView fromLanguageText,
      @NonNull ViewSwitcher fromSpeakViewSwitcher, @NonNull TextView reckonTime,
      @NonNull ConstraintLayout spaceAnim, @NonNull LinearLayoutCompat spaceOther,
      @NonNull LinearLayoutCompat spaceZh, @NonNull LinearLayoutCompat speakVoice,
      @NonNull TextView stopFrom, @NonNull TextView stopTo, @NonNull TextView toLanguageText,
      @NonNull ViewSwitcher toSpeakViewSwitcher, @NonNull Guideline transitionLoadingLine,
      @NonNull TextView transitionTip, @NonNull ConstraintLayout transitionVoiceLoading,
      @NonNull VoiceWaveView voiceAnim2, @NonNull LinearLayoutCompat voiceBar,
      @NonNull ImageView voiceLoadingIcon, @NonNull RecyclerView voiceRecyclerView,
      @NonNull TextView voiceTitle) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.choiceLanguage = choiceLanguage;
    this.choiceLanguage2 = choiceLanguage2;
    this.cleanAll = cleanAll;
    this.firstGuideContent = firstGuideContent;
    this.firstGuideStep1 = firstGuideStep1;
    this.firstGuideStep2 = firstGuideStep2;
    this.firstGuideView = firstGuideView;
    this.fromLanguageText = fromLanguageText;
    this.fromSpeakViewSwitcher = fromSpeakViewSwitcher;
    this.reckonTime = reckonTime;
    this.spaceAnim = spaceAnim;
    this.spaceOther = spaceOther;
    this.spaceZh = spaceZh;
    this.speakVoice = speakVoice;
    this.stopFrom = stopFrom;
    this.stopTo = stopTo;
    this.toLanguageText = toLanguageText;
    this.toSpeakViewSwitcher = toSpeakViewSwitcher;
    this.transitionLoadingLine = transitionLoadingLine;
    this.transitionTip = transitionTip;
    this.transitionVoiceLoading = transitionVoiceLoading;
    this.voiceAnim2 = voiceAnim2;
    this.voiceBar = voiceBar;
    this.voiceLoadingIcon = voiceLoadingIcon;
    this.voiceRecyclerView = voiceRecyclerView;
    this.voiceTitle = voiceTitle;
  }

  /**
   * Returns the view that was handed to bind, so after inflate it is the layout's top-level view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root have no container to produce
   * LayoutParams from. Use the three-argument form when the view will live inside a known
   * ViewGroup.
   */
  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams suited to that container. Because
    // attachToRoot is false, the view stays detached, and attaching happens only in the explicit
    // step below.
    View root = inflater.inflate(R.layout.fragment_voice, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. When it is false, a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if the layout lacks an expected id, the exception is thrown
    // while the new view is already inside parent.
    return bind(root);
  }

  /**
   * Wraps an existing tree whose root is this layout's RelativeLayout. Throws NullPointerException
   * naming the first absent id, and ClassCastException if a view or the root has an unexpected
   * class.
   */
  @NonNull
  public static FragmentVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so when a lookup returns null and break
    // leaves this block, id still holds the id that failed. The block exits normally only through
    // its return, so the code after it runs only for a missing view. Lookups stop at the first
    // failure, so when several views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.bannerAdView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic result is cast to the declared type, so a view with this id but a
      // different class fails here with ClassCastException.
      FrameLayout bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.choiceLanguage;
      ImageView choiceLanguage = ViewBindings.findChildViewById(rootView, id);
      if (choiceLanguage == null) {
        break missingId;
      }

      id = R.id.choiceLanguage2;
      ImageView choiceLanguage2 = ViewBindings.findChildViewById(rootView, id);
      if (choiceLanguage2 == null) {
        break missingId;
      }

      id = R.id.cleanAll;
      ImageView cleanAll = ViewBindings.findChildViewById(rootView, id);
      if (cleanAll == null) {
        break missingId;
      }

      id = R.id.firstGuideContent;
      ConstraintLayout firstGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideContent == null) {
        break missingId;
      }

      id = R.id.firstGuideStep1;
      TextView firstGuideStep1 = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideStep1 == null) {
        break missingId;
      }

      id = R.id.firstGuideStep2;
      TextView firstGuideStep2 = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideStep2 == null) {
        break missingId;
      }

      // Typed as plain View, so a widget of any class with this id passes the lookup.
      id = R.id.firstGuideView;
      View firstGuideView = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideView == null) {
        break missingId;
      }

      id = R.id.fromLanguageText;
      TextView fromLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (fromLanguageText == null) {
        break missingId;
      }

      id = R.id.fromSpeakViewSwitcher;
      ViewSwitcher fromSpeakViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (fromSpeakViewSwitcher == null) {
        break missingId;
      }

      id = R.id.reckonTime;
      TextView reckonTime = ViewBindings.findChildViewById(rootView, id);
      if (reckonTime == null) {
        break missingId;
      }

      id = R.id.spaceAnim;
      ConstraintLayout spaceAnim = ViewBindings.findChildViewById(rootView, id);
      if (spaceAnim == null) {
        break missingId;
      }

      id = R.id.spaceOther;
      LinearLayoutCompat spaceOther = ViewBindings.findChildViewById(rootView, id);
      if (spaceOther == null) {
        break missingId;
      }

      id = R.id.spaceZh;
      LinearLayoutCompat spaceZh = ViewBindings.findChildViewById(rootView, id);
      if (spaceZh == null) {
        break missingId;
      }

      id = R.id.speakVoice;
      LinearLayoutCompat speakVoice = ViewBindings.findChildViewById(rootView, id);
      if (speakVoice == null) {
        break missingId;
      }

      id = R.id.stopFrom;
      TextView stopFrom = ViewBindings.findChildViewById(rootView, id);
      if (stopFrom == null) {
        break missingId;
      }

      id = R.id.stopTo;
      TextView stopTo = ViewBindings.findChildViewById(rootView, id);
      if (stopTo == null) {
        break missingId;
      }

      id = R.id.toLanguageText;
      TextView toLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (toLanguageText == null) {
        break missingId;
      }

      id = R.id.toSpeakViewSwitcher;
      ViewSwitcher toSpeakViewSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (toSpeakViewSwitcher == null) {
        break missingId;
      }

      id = R.id.transitionLoadingLine;
      Guideline transitionLoadingLine = ViewBindings.findChildViewById(rootView, id);
      if (transitionLoadingLine == null) {
        break missingId;
      }

      id = R.id.transitionTip;
      TextView transitionTip = ViewBindings.findChildViewById(rootView, id);
      if (transitionTip == null) {
        break missingId;
      }

      id = R.id.transitionVoiceLoading;
      ConstraintLayout transitionVoiceLoading = ViewBindings.findChildViewById(rootView, id);
      if (transitionVoiceLoading == null) {
        break missingId;
      }

      id = R.id.voiceAnim2;
      VoiceWaveView voiceAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnim2 == null) {
        break missingId;
      }

      id = R.id.voiceBar;
      LinearLayoutCompat voiceBar = ViewBindings.findChildViewById(rootView, id);
      if (voiceBar == null) {
        break missingId;
      }

      id = R.id.voiceLoadingIcon;
      ImageView voiceLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceLoadingIcon == null) {
        break missingId;
      }

      id = R.id.voiceRecyclerView;
      RecyclerView voiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecyclerView == null) {
        break missingId;
      }

      id = R.id.voiceTitle;
      TextView voiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceTitle == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed. The cast assumes the layout's top-level element
      // is a RelativeLayout.
      return new FragmentVoiceBinding((RelativeLayout) rootView, bannerAdView, choiceLanguage,
          choiceLanguage2, cleanAll, firstGuideContent, firstGuideStep1, firstGuideStep2,
          firstGuideView, fromLanguageText, fromSpeakViewSwitcher, reckonTime, spaceAnim,
          spaceOther, spaceZh, speakVoice, stopFrom, stopTo, toLanguageText, toSpeakViewSwitcher,
          transitionLoadingLine, transitionTip, transitionVoiceLoading, voiceAnim2, voiceBar,
          voiceLoadingIcon, voiceRecyclerView, voiceTitle);
    }
    // Turns the numeric id into its package:type/name form so the message identifies the view. For
    // example: "Missing required view with ID: com.ixravo.app:id/voiceTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if both stopFrom and stopTo are absent, the break at stopFrom leaves id equal to
    // R.id.stopFrom, and the stopTo lookup never runs. The message therefore names only stopFrom,
    // and the exception surfaces as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
