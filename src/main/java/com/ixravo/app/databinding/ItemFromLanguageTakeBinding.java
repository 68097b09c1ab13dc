/*
 * Binds the item_from_language_take layout: a FrameLayout root with twenty-one TextView children
 * exposed as public fields. Both inflate overloads inflate the layout unattached and pass the root
 * to bind. bind checks every child in a fixed sequence, from chinese through zidong, and builds
 * the binding only when all are found. On the first miss it throws NullPointerException naming
 * that child's resource, so the fields of a returned binding are never null.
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

public final class ItemFromLanguageTakeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to FrameLayout, so a different root type throws
   * ClassCastException.
   */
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

  /**
   * Field id is the TextView found under R.id.id; it is unrelated to the int id used inside bind.
   */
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

  @NonNull
  public final TextView zidong;

  /**
   * Every view parameter has the same type, so nothing but argument order ties each view to its
   * field; any change here must be mirrored in the call at the end of bind.
   */
  private ItemFromLanguageTakeBinding(@NonNull FrameLayout rootView, @NonNull TextView chinese,
      @NonNull TextView dan, @NonNull TextView de, @NonNull TextView el, @NonNull TextView english,
      @NonNull TextView fra, @NonNull TextView hu, @NonNull TextView id, @NonNull TextView it,
      @NonNull TextView japanese, @NonNull TextView korean, @NonNull TextView may,
      @NonNull TextView nl, @NonNull TextView pl, @NonNull TextView pt, @NonNull TextView rom,
      @NonNull TextView ru, @NonNull TextView spa, @NonNull TextView swe, @NonNull TextView tr,
      @NonNull TextView zidong) {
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
    this.zidong = zidong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFromLanguageTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, which means nothing is attached and the root's layout_*
    // attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFromLanguageTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the FrameLayout root rather than parent; parent still
    // shapes the layout parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_from_language_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFromLanguageTakeBinding bind(@NonNull View rootView) {
    // id tracks the ID of the current lookup; when a check fails, the break leaves it on that ID,
    // which the error path turns into a resource name.
    int id;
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

      // The int id already occupies that name in this method, so the view found here is held in
      // idView and passed to the field id through the constructor.
      id = R.id.id;
      TextView idView = ViewBindings.findChildViewById(rootView, id);
      if (idView == null) {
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

      // Last of twenty-one checks; reaching the return below means every child was found. If, for
      // instance, hu and zidong were both missing, only hu would be reported, since the search
      // stops at the first gap.
      id = R.id.zidong;
      TextView zidong = ViewBindings.findChildViewById(rootView, id);
      if (zidong == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root that is not a FrameLayout yields
      // ClassCastException rather than the missing-view message.
      return new ItemFromLanguageTakeBinding((FrameLayout) rootView, chinese, dan, de, el, english,
          fra, hu, idView, it, japanese, korean, may, nl, pl, pt, rom, ru, spa, swe, tr, zidong);
    }
    // getResourceName turns the tracked int into its "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
