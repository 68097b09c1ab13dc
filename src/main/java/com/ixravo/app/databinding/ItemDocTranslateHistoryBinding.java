/*
 * Wraps the item_doc_translate_history layout, rooted at a LinearLayoutCompat, with ten required
 * child views: six TextViews, two ImageViews, a FrameLayout and a LinearLayoutCompat. Either
 * inflate overload creates the tree and passes it to bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks the views up in field order, stops at the first absent one and throws. A
 * constructed instance therefore has all ten fields set.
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

public final class ItemDocTranslateHistoryBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView docHistoryBtn;

  @NonNull
  public final ImageView docHistoryChoice;

  @NonNull
  public final FrameLayout docHistoryDateView;

  @NonNull
  public final LinearLayoutCompat docHistoryDes;

  @NonNull
  public final TextView docHistoryFileSize;

  @NonNull
  public final TextView docHistoryFrom;

  @NonNull
  public final ImageView docHistoryIcon;

  @NonNull
  public final TextView docHistoryName;

  @NonNull
  public final TextView docHistoryTime;

  @NonNull
  public final TextView docHistoryTo;

  /**
   * Private; only bind calls it, after every argument has passed its null check.
   */
  private ItemDocTranslateHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView docHistoryBtn, @NonNull ImageView docHistoryChoice,
      @NonNull FrameLayout docHistoryDateView, @NonNull LinearLayoutCompat docHistoryDes,
      @NonNull TextView docHistoryFileSize, @NonNull TextView docHistoryFrom,
      @NonNull ImageView docHistoryIcon, @NonNull TextView docHistoryName,
      @NonNull TextView docHistoryTime, @NonNull TextView docHistoryTo) {
    this.rootView = rootView;
    this.docHistoryBtn = docHistoryBtn;
    this.docHistoryChoice = docHistoryChoice;
    this.docHistoryDateView = docHistoryDateView;
    this.docHistoryDes = docHistoryDes;
    this.docHistoryFileSize = docHistoryFileSize;
    this.docHistoryFrom = docHistoryFrom;
    this.docHistoryIcon = docHistoryIcon;
    this.docHistoryName = docHistoryName;
    this.docHistoryTime = docHistoryTime;
    this.docHistoryTo = docHistoryTo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root get no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater creates LayoutParams for that container. attachToRoot
    // stays false, so attaching happens in the next step and only on request.
    View root = inflater.inflate(R.layout.item_doc_translate_history, parent, false);
    // If attachToParent is true, parent must be non-null. Because bind runs after addView, a
    // missing id still leaves the new view inside parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocTranslateHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so on a break it names the view that was not found. Views
    // after that one are never looked up.
    missingId: {
      id = R.id.docHistoryBtn;
      TextView docHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (docHistoryBtn == null) {
        break missingId;
      }

      id = R.id.docHistoryChoice;
      ImageView docHistoryChoice = ViewBindings.findChildViewById(rootView, id);
      if (docHistoryChoice == null) {
        break missingId;
      }

      id = R.id.docHistoryDateView;
      // findChildViewById searches only below rootView. A view with this id whose class is not
      // FrameLayout fails here with ClassCastException.
      FrameLayout docHistoryDateView = ViewBindings.findChildViewById(rootView, id);
      if (docHistoryDateView == null) {
        break missingId;
      }

      id = R.id.docHistoryDes;
      LinearLayoutCompat docHistoryDes = ViewBindings.findChildViewById(rootView, id);
      if (docHistoryDes == null) {
        break missingId;
      }

      id = R.id.docHistoryFileSize;
      TextView docHistoryFileSize = ViewBindings.findChildViewById(rootView, id);
      if (docHistoryFileSize == null) {
        break missingId;
      }

      id = R.id.docHistoryFrom;
      TextView docHistoryFrom = ViewBindings.findChildViewById(rootView, id);
      if (docHistoryFrom == null) {
        break missingId;
      }

      id = R.id.docHistoryIcon;
      ImageView docHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (docHistoryIcon == null) {
        break missingId;
      }

      id = R.id.docHistoryName;
      TextView docHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (docHistoryName == null) {
        break missingId;
      }

      id = R.id.docHistoryTime;
      TextView docHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (docHistoryTime == null) {
        break missingId;
      }

      id = R.id.docHistoryTo;
      TextView docHistoryTo = ViewBindings.findChildViewById(rootView, id);
      if (docHistoryTo == null) {
        break missingId;
      }

      // Reached once all ten lookups succeed. The cast throws ClassCastException if the root is
      // not a LinearLayoutCompat.
      return new ItemDocTranslateHistoryBinding((LinearLayoutCompat) rootView, docHistoryBtn,
          docHistoryChoice, docHistoryDateView, docHistoryDes, docHistoryFileSize, docHistoryFrom,
          docHistoryIcon, docHistoryName, docHistoryTime, docHistoryTo);
    }
    // Converts the id to its package:type/name form, for example "com.ixravo.app:id/docHistoryTo",
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with docHistoryFrom absent, the five earlier lookups pass, id is
    // R.id.docHistoryFrom at the break, and the exception names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
