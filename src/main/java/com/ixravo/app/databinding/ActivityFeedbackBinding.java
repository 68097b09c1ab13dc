/*
 * Binds the feedback screen layout, rooted at a LinearLayoutCompat, to typed fields for its two
 * EditText inputs, three TextViews and one FrameLayout. inflate builds the tree from
 * R.layout.activity_feedback and passes its root to bind. bind checks six ids in order and throws
 * with the first missing id's resource name, so a returned binding always has all of its fields
 * set.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as EditText, so bind throws ClassCastException if the view carrying this id is some
   * other class.
   */
  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final TextView feedbackContentTip;

  @NonNull
  public final TextView feedbackLink;

  @NonNull
  public final EditText feedbackPhone;

  @NonNull
  public final FrameLayout frameAd;

  @NonNull
  public final TextView submitFeedback;

  /**
   * Private; bind is the only caller, and it passes views that have already been checked.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText feedbackContent, @NonNull TextView feedbackContentTip,
      @NonNull TextView feedbackLink, @NonNull EditText feedbackPhone,
      @NonNull FrameLayout frameAd, @NonNull TextView submitFeedback) {
    this.rootView = rootView;
    this.feedbackContent = feedbackContent;
    this.feedbackContentTip = feedbackContentTip;
    this.feedbackLink = feedbackLink;
    this.feedbackPhone = feedbackPhone;
    this.frameAd = frameAd;
    this.submitFeedback = submitFeedback;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, which may be null, only shapes the root's layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Calls addView on parent directly, so a true flag with a null parent fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null in field order ends the search; with feedbackLink and frameAd both absent,
    // feedbackLink is reported.
    missingId: {
      id = R.id.feedbackContent;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedbackContentTip;
      TextView feedbackContentTip = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentTip == null) {
        break missingId;
      }

      id = R.id.feedbackLink;
      TextView feedbackLink = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLink == null) {
        break missingId;
      }

      id = R.id.feedbackPhone;
      EditText feedbackPhone = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhone == null) {
        break missingId;
      }

      id = R.id.frameAd;
      FrameLayout frameAd = ViewBindings.findChildViewById(rootView, id);
      if (frameAd == null) {
        break missingId;
      }

      id = R.id.submitFeedback;
      TextView submitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (submitFeedback == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root must be a LinearLayoutCompat for the cast
      // to succeed.
      return new ActivityFeedbackBinding((LinearLayoutCompat) rootView, feedbackContent,
          feedbackContentTip, feedbackLink, feedbackPhone, frameAd, submitFeedback);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
