/*
 * Binds the item_voice_talk_right layout, a ConstraintLayout root, to an object with five final
 * view fields whose names and types match the left-hand binding, including leftContent. The two
 * classes share no type beyond ViewBinding, so code handling both must still treat them
 * separately. inflate hands the new tree to bind, which returns a complete binding or throws
 * naming the first missing child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class ItemVoiceTalkRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fanyiTime;

  @NonNull
  public final LinearLayoutCompat leftContent;

  @NonNull
  public final TextView originalText;

  @NonNull
  public final TextView translationText;

  @NonNull
  public final ImageView voiceTranslation;

  /**
   * Private, so every instance comes from bind after its five null checks.
   */
  private ItemVoiceTalkRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fanyiTime, @NonNull LinearLayoutCompat leftContent,
      @NonNull TextView originalText, @NonNull TextView translationText,
      @NonNull ImageView voiceTranslation) {
    this.rootView = rootView;
    this.fanyiTime = fanyiTime;
    this.leftContent = leftContent;
    this.originalText = originalText;
    this.translationText = translationText;
    this.voiceTranslation = voiceTranslation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceTalkRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, so the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceTalkRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at inflation. If attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_voice_talk_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceTalkRightBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Order is fanyiTime, leftContent, originalText, translationText, voiceTranslation. If
    // leftContent and voiceTranslation are both absent, only leftContent is reported.
    missingId: {
      id = R.id.fanyiTime;
      TextView fanyiTime = ViewBindings.findChildViewById(rootView, id);
      if (fanyiTime == null) {
        break missingId;
      }

      id = R.id.leftContent;
      LinearLayoutCompat leftContent = ViewBindings.findChildViewById(rootView, id);
      if (leftContent == null) {
        break missingId;
      }

      id = R.id.originalText;
      TextView originalText = ViewBindings.findChildViewById(rootView, id);
      if (originalText == null) {
        break missingId;
      }

      id = R.id.translationText;
      TextView translationText = ViewBindings.findChildViewById(rootView, id);
      if (translationText == null) {
        break missingId;
      }

      id = R.id.voiceTranslation;
      ImageView voiceTranslation = ViewBindings.findChildViewById(rootView, id);
      if (voiceTranslation == null) {
        break missingId;
      }

      return new ItemVoiceTalkRightBinding((ConstraintLayout) rootView, fanyiTime, leftContent,
          originalText, translationText, voiceTranslation);
    }
    // A lookup that returns a view of the wrong type fails earlier with ClassCastException at
    // assignment, so this message only covers views that are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
