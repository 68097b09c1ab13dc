/*
 * Maps the item_to_language_take layout, a FrameLayout root holding twenty TextViews, to an object
 * with one final field per view, each named after its id. The inflate overloads create the view
 * tree and hand it to bind. bind resolves all twenty children in alphabetical id order and stops
 * at the first missing one with a NullPointerException naming it. Callers therefore receive either
 * a binding whose fields are all set or no binding at all.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

/**
 * Holds references only: nothing here listens to or changes the views, so setting text and
 * handling clicks is left to the caller.
 */
public final class ItemToLanguageTakeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chinese;

  @NonNull
  public final TextView dan;

  @NonNull
  public final TextView de;

  @NonNull
  public final TextView el;

  @NonNull
  public final TextView english;

  @NonNull
  public final TextView fra;

  @NonNull
  public final TextView hu;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView it;

  @NonNull
  public final TextView japanese;

  @NonNull
  public final TextView korean;

  @NonNull
  public final TextView may;

  @NonNull
  public final TextView nl;

  @NonNull
  public final TextView pl;

  @NonNull
  public final TextView pt;

  @NonNull
  public final TextView rom;

  @NonNull
  public final TextView ru;

  @NonNull
  public final TextView spa;

  @NonNull
  public final TextView swe;

  @NonNull
  public final TextView tr;

  /**
   * Parameter order must match the argument order at the return in bind. Every parameter is a
   * TextView, so swapping two would still compile and silently put views in the wrong fields.
   */
  private ItemToLanguageTakeBinding(@NonNull FrameLayout rootView, @NonNull TextView chinese,
      @NonNull TextView dan, @NonNull TextView de, @NonNull TextView el, @NonNull TextView english,
      @NonNull TextView fra, @NonNull TextView hu, @NonNull TextView id, @NonNull TextView it,
      @NonNull TextView japanese, @NonNull TextView korean, @NonNull TextView may,
      @NonNull TextView nl, @NonNull TextView pl, @NonNull TextView pt, @NonNull TextView rom,
      @NonNull TextView ru, @NonNull TextView spa, @NonNull TextView swe, @NonNull TextView tr) {
    this.rootView = rootView;
    this.chinese = chinese;
    this.dan = dan;
    this.de = de;
    this.el = el;
    this.english = english;
    this.fra = fra;
    this.hu = hu;
    this.id = id;
    this.it = it;
    this.japanese = japanese;
    this.korean = korean;
    this.may = may;
    this.nl = nl;
    this.pl = pl;
    this.pt = pt;
    this.rom = rom;
    this.ru = ru;
    this.spa = spa;
    this.swe = swe;
    this.tr = tr;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToLanguageTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is returned detached and without
    // parent-generated layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToLanguageTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachToParent decides whether the root is added to
    // parent below. If it is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_to_language_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToLanguageTakeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported below.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id names the child
    // that failed and not the last one that succeeded.
    missingId: {
      id = R.id.chinese;
      TextView chinese = ViewBindings.findChildViewById(rootView, id);
      if (chinese == null) {
        break missingId;
      }

      id = R.id.dan;
      TextView dan = ViewBindings.findChildViewById(rootView, id);
      if (dan == null) {
        break missingId;
      }

      id = R.id.de;
      TextView de = ViewBindings.findChildViewById(rootView, id);
      if (de == null) {
        break missingId;
      }

      id = R.id.el;
      TextView el = ViewBindings.findChildViewById(rootView, id);
      if (el == null) {
        break missingId;
      }

      id = R.id.english;
      TextView english = ViewBindings.findChildViewById(rootView, id);
      if (english == null) {
        break missingId;
      }

      id = R.id.fra;
      TextView fra = ViewBindings.findChildViewById(rootView, id);
      if (fra == null) {
        break missingId;
      }

      id = R.id.hu;
      TextView hu = ViewBindings.findChildViewById(rootView, id);
      if (hu == null) {
        break missingId;
      }

      id = R.id.id;
      // The local is named id_ because the name id is taken by the int tracking the current
      // resource id. Its value ends up in the field id.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.it;
      TextView it = ViewBindings.findChildViewById(rootView, id);
      if (it == null) {
        break missingId;
      }

      id = R.id.japanese;
      TextView japanese = ViewBindings.findChildViewById(rootView, id);
      if (japanese == null) {
        break missingId;
      }

      id = R.id.korean;
      TextView korean = ViewBindings.findChildViewById(rootView, id);
      if (korean == null) {
        break missingId;
      }

      id = R.id.may;
      TextView may = ViewBindings.findChildViewById(rootView, id);
      if (may == null) {
        break missingId;
      }

      id = R.id.nl;
      TextView nl = ViewBindings.findChildViewById(rootView, id);
      if (nl == null) {
        break missingId;
      }

      id = R.id.pl;
      TextView pl = ViewBindings.findChildViewById(rootView, id);
      if (pl == null) {
        break missingId;
      }

      id = R.id.pt;
      TextView pt = ViewBindings.findChildViewById(rootView, id);
      if (pt == null) {
        break missingId;
      }

      id = R.id.rom;
      TextView rom = ViewBindings.findChildViewById(rootView, id);
      if (rom == null) {
        break missingId;
      }

      id = R.id.ru;
      TextView ru = ViewBindings.findChildViewById(rootView, id);
      if (ru == null) {
        break missingId;
      }

      id = R.id.spa;
      TextView spa = ViewBindings.findChildViewById(rootView, id);
      if (spa == null) {
        break missingId;
      }

      id = R.id.swe;
      TextView swe = ViewBindings.findChildViewById(rootView, id);
      if (swe == null) {
        break missingId;
      }

      id = R.id.tr;
      TextView tr = ViewBindings.findChildViewById(rootView, id);
      if (tr == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new ItemToLanguageTakeBinding((FrameLayout) rootView, chinese, dan, de, el, english,
          fra, hu, id_, it, japanese, korean, may, nl, pl, pt, rom, ru, spa, swe, tr);
    }
    // Example: with every child from chinese to tr present except swe, id equals R.id.swe here and
    // the message ends with com.ixravo.app:id/swe. getResourceName returns the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
