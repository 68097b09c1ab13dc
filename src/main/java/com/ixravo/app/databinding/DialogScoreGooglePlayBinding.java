/*
 * Turns the dialog_score_google_play layout into typed references under a LinearLayoutCompat root.
 * The layout holds three text views, five numbered star ImageViews, a title, a top image and a
 * second description text. inflate creates the tree from that layout and passes its root to bind.
 * bind looks up all eleven children in turn and builds the binding only if none is missing. The
 * views are exposed as public final fields, and the root through getRoot.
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

import com.ixravo.app.R;

public final class DialogScoreGooglePlayBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it typed as
   * LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView gotoScore;

  @NonNull
  public final TextView scoreDes;

  @NonNull
  public final TextView scoreFillTip;

  /**
   * The five stars are separate fields numbered 1 to 5 rather than an array, so code that walks
   * them must name each one.
   */
  @NonNull
  public final ImageView scoreStar1;

  @NonNull
  public final ImageView scoreStar2;

  @NonNull
  public final ImageView scoreStar3;

  @NonNull
  public final ImageView scoreStar4;

  @NonNull
  public final ImageView scoreStar5;

  @NonNull
  public final TextView scoreTitle;

  @NonNull
  public final ImageView scoreTopBg;

  @NonNull
  public final TextView startScoreDes;

  private DialogScoreGooglePlayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView gotoScore, @NonNull TextView scoreDes, @NonNull TextView scoreFillTip,
      @NonNull ImageView scoreStar1, @NonNull ImageView scoreStar2, @NonNull ImageView scoreStar3,
      @NonNull ImageView scoreStar4, @NonNull ImageView scoreStar5, @NonNull TextView scoreTitle,
      @NonNull ImageView scoreTopBg, @NonNull TextView startScoreDes) {
    this.rootView = rootView;
    this.gotoScore = gotoScore;
    this.scoreDes = scoreDes;
    this.scoreFillTip = scoreFillTip;
    this.scoreStar1 = scoreStar1;
    this.scoreStar2 = scoreStar2;
    this.scoreStar3 = scoreStar3;
    this.scoreStar4 = scoreStar4;
    this.scoreStar5 = scoreStar5;
    this.scoreTitle = scoreTitle;
    this.scoreTopBg = scoreTopBg;
    this.startScoreDes = startScoreDes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreGooglePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreGooglePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, since attach is false. Attaching is left to
    // the next line.
    View root = inflater.inflate(R.layout.dialog_score_google_play, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreGooglePlayBinding bind(@NonNull View rootView) {
    // On the first missing child, break out so its id can be reported.
    int id;
    // The checks run in the order gotoScore, scoreDes, scoreFillTip, stars 1 to 5, scoreTitle,
    // scoreTopBg, startScoreDes. For example, if scoreStar3 and scoreTitle are both missing, the
    // block exits at scoreStar3, so only that id is reported.
    missingId: {
      id = R.id.gotoScore;
      TextView gotoScore = ViewBindings.findChildViewById(rootView, id);
      if (gotoScore == null) {
        break missingId;
      }

      id = R.id.scoreDes;
      TextView scoreDes = ViewBindings.findChildViewById(rootView, id);
      if (scoreDes == null) {
        break missingId;
      }

      id = R.id.scoreFillTip;
      TextView scoreFillTip = ViewBindings.findChildViewById(rootView, id);
      if (scoreFillTip == null) {
        break missingId;
      }

      id = R.id.scoreStar1;
      ImageView scoreStar1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreStar1 == null) {
        break missingId;
      }

      id = R.id.scoreStar2;
      ImageView scoreStar2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreStar2 == null) {
        break missingId;
      }

      id = R.id.scoreStar3;
      ImageView scoreStar3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreStar3 == null) {
        break missingId;
      }

      id = R.id.scoreStar4;
      ImageView scoreStar4 = ViewBindings.findChildViewById(rootView, id);
      if (scoreStar4 == null) {
        break missingId;
      }

      id = R.id.scoreStar5;
      ImageView scoreStar5 = ViewBindings.findChildViewById(rootView, id);
      if (scoreStar5 == null) {
        break missingId;
      }

      id = R.id.scoreTitle;
      TextView scoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitle == null) {
        break missingId;
      }

      id = R.id.scoreTopBg;
      ImageView scoreTopBg = ViewBindings.findChildViewById(rootView, id);
      if (scoreTopBg == null) {
        break missingId;
      }

      id = R.id.startScoreDes;
      TextView startScoreDes = ViewBindings.findChildViewById(rootView, id);
      if (startScoreDes == null) {
        break missingId;
      }

      // This cast needs the layout root to be a LinearLayoutCompat; otherwise it throws
      // ClassCastException.
      return new DialogScoreGooglePlayBinding((LinearLayoutCompat) rootView, gotoScore, scoreDes,
          scoreFillTip, scoreStar1, scoreStar2, scoreStar3, scoreStar4, scoreStar5, scoreTitle,
          scoreTopBg, startScoreDes);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
