/*
 * Gives typed access to the dialog_doc_choice_language layout: two TextViews named for the from
 * and to language and nineteen LinearLayoutCompat children, all under a LinearLayoutCompat root.
 * inflate inflates the layout and passes the root to bind, which looks up all twenty-one children
 * in a fixed order and builds an instance only if every one is found. Callers therefore hold
 * either a fully bound object with no null fields, or an exception naming the first missing ID.
 * The fields are final and set once by the private constructor.
 */
package com.ixravo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class DialogDocChoiceLanguageBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it typed as LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * First of the nineteen LinearLayoutCompat rows; the fields are ordered alphabetically by name,
   * and bind and the constructor follow that same order.
   */
  @NonNull
  public final LinearLayoutCompat danLanguageDialog;

  @NonNull
  public final LinearLayoutCompat deLanguageDialog;

  /**
   * Unlike the language rows, this field and dialogToLanguage are typed as TextView, so a view of
   * another type at either ID fails the cast in bind.
   */
  @NonNull
  public final TextView dialogFromLanguage;

  @NonNull
  public final TextView dialogToLanguage;

  @NonNull
  public final LinearLayoutCompat elLanguageDialog;

  @NonNull
  public final LinearLayoutCompat enLanguageDialog;

  @NonNull
  public final LinearLayoutCompat fraLanguageDialog;

  @NonNull
  public final LinearLayoutCompat idLanguageDialog;

  @NonNull
  public final LinearLayoutCompat itLanguageDialog;

  @NonNull
  public final LinearLayoutCompat jpLanguageDialog;

  @NonNull
  public final LinearLayoutCompat korLanguageDialog;

  @NonNull
  public final LinearLayoutCompat mayLanguageDialog;

  @NonNull
  public final LinearLayoutCompat nlLanguageDialog;

  @NonNull
  public final LinearLayoutCompat plLanguageDialog;

  @NonNull
  public final LinearLayoutCompat ptLanguageDialog;

  @NonNull
  public final LinearLayoutCompat romLanguageDialog;

  @NonNull
  public final LinearLayoutCompat ruLanguageDialog;

  @NonNull
  public final LinearLayoutCompat spaLanguageDialog;

  @NonNull
  public final LinearLayoutCompat sweLanguageDialog;

  @NonNull
  public final LinearLayoutCompat trLanguageDialog;

  @NonNull
  public final LinearLayoutCompat zhLanguageDialog;

  /**
   * Private, so bind is the only caller; the twenty-two arguments, root first, must keep the order
   * used in bind's return statement, because most share the type LinearLayoutCompat and a swap
   * would still compile but bind the wrong view.
   */
  private DialogDocChoiceLanguageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat danLanguageDialog, @NonNull LinearLayoutCompat deLanguageDialog,
      @NonNull TextView dialogFromLanguage, @NonNull TextView dialogToLanguage,
      @NonNull LinearLayoutCompat elLanguageDialog, @NonNull LinearLayoutCompat enLanguageDialog,
      @NonNull LinearLayoutCompat fraLanguageDialog, @NonNull LinearLayoutCompat idLanguageDialog,
      @NonNull LinearLayoutCompat itLanguageDialog, @NonNull LinearLayoutCompat jpLanguageDialog,
      @NonNull LinearLayoutCompat korLanguageDialog, @NonNull LinearLayoutCompat mayLanguageDialog,
      @NonNull LinearLayoutCompat nlLanguageDialog, @NonNull LinearLayoutCompat plLanguageDialog,
      @NonNull LinearLayoutCompat ptLanguageDialog, @NonNull LinearLayoutCompat romLanguageDialog,
      @NonNull LinearLayoutCompat ruLanguageDialog, @NonNull LinearLayoutCompat spaLanguageDialog,
      @NonNull LinearLayoutCompat sweLanguageDialog, @NonNull LinearLayoutCompat trLanguageDialog,
      @NonNull LinearLayoutCompat zhLanguageDialog) {
    this.rootView = rootView;
    this.danLanguageDialog = danLanguageDialog;
    this.deLanguageDialog = deLanguageDialog;
    this.dialogFromLanguage = dialogFromLanguage;
    this.dialogToLanguage = dialogToLanguage;
    this.elLanguageDialog = elLanguageDialog;
    this.enLanguageDialog = enLanguageDialog;
    this.fraLanguageDialog = fraLanguageDialog;
    this.idLanguageDialog = idLanguageDialog;
    this.itLanguageDialog = itLanguageDialog;
    this.jpLanguageDialog = jpLanguageDialog;
    this.korLanguageDialog = korLanguageDialog;
    this.mayLanguageDialog = mayLanguageDialog;
    this.nlLanguageDialog = nlLanguageDialog;
    this.plLanguageDialog = plLanguageDialog;
    this.ptLanguageDialog = ptLanguageDialog;
    this.romLanguageDialog = romLanguageDialog;
    this.ruLanguageDialog = ruLanguageDialog;
    this.spaLanguageDialog = spaLanguageDialog;
    this.sweLanguageDialog = sweLanguageDialog;
    this.trLanguageDialog = trLanguageDialog;
    this.zhLanguageDialog = zhLanguageDialog;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller adds getRoot
    // to a window or hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocChoiceLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout attributes be read against it, while false here
    // keeps attachment to the single addView below; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_doc_choice_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required ID absent from the inflated tree makes bind throw before anything is returned.
    return bind(root);
  }

  @NonNull
  public static DialogDocChoiceLanguageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported after the block.
    int id;
    // Each step writes its ID to id before the search, so a null result leaves id naming the view
    // that was not found; for example, if only zhLanguageDialog is missing, twenty lookups succeed
    // and the twenty-first breaks out with id equal to R.id.zhLanguageDialog.
    missingId: {
      id = R.id.danLanguageDialog;
      LinearLayoutCompat danLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (danLanguageDialog == null) {
        break missingId;
      }

      id = R.id.deLanguageDialog;
      LinearLayoutCompat deLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (deLanguageDialog == null) {
        break missingId;
      }

      // When several IDs are missing, only the first in this sequence is reported; if
      // dialogFromLanguage and zhLanguageDialog are both absent, the message names
      // dialogFromLanguage, and the other shows up only once that one is present.
      id = R.id.dialogFromLanguage;
      TextView dialogFromLanguage = ViewBindings.findChildViewById(rootView, id);
      if (dialogFromLanguage == null) {
        break missingId;
      }

      id = R.id.dialogToLanguage;
      TextView dialogToLanguage = ViewBindings.findChildViewById(rootView, id);
      if (dialogToLanguage == null) {
        break missingId;
      }

      id = R.id.elLanguageDialog;
      LinearLayoutCompat elLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (elLanguageDialog == null) {
        break missingId;
      }

      id = R.id.enLanguageDialog;
      LinearLayoutCompat enLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (enLanguageDialog == null) {
        break missingId;
      }

      id = R.id.fraLanguageDialog;
      LinearLayoutCompat fraLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (fraLanguageDialog == null) {
        break missingId;
      }

      // The local idLanguageDialog is separate from the int id that tracks the current lookup;
      // only id reaches the exception message.
      id = R.id.idLanguageDialog;
      LinearLayoutCompat idLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (idLanguageDialog == null) {
        break missingId;
      }

      id = R.id.itLanguageDialog;
      LinearLayoutCompat itLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (itLanguageDialog == null) {
        break missingId;
      }

      id = R.id.jpLanguageDialog;
      LinearLayoutCompat jpLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (jpLanguageDialog == null) {
        break missingId;
      }

      id = R.id.korLanguageDialog;
      LinearLayoutCompat korLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (korLanguageDialog == null) {
        break missingId;
      }

      id = R.id.mayLanguageDialog;
      LinearLayoutCompat mayLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (mayLanguageDialog == null) {
        break missingId;
      }

      id = R.id.nlLanguageDialog;
      LinearLayoutCompat nlLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (nlLanguageDialog == null) {
        break missingId;
      }

      id = R.id.plLanguageDialog;
      LinearLayoutCompat plLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (plLanguageDialog == null) {
        break missingId;
      }

      id = R.id.ptLanguageDialog;
      LinearLayoutCompat ptLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (ptLanguageDialog == null) {
        break missingId;
      }

      id = R.id.romLanguageDialog;
      LinearLayoutCompat romLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (romLanguageDialog == null) {
        break missingId;
      }

      id = R.id.ruLanguageDialog;
      LinearLayoutCompat ruLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (ruLanguageDialog == null) {
        break missingId;
      }

      id = R.id.spaLanguageDialog;
      LinearLayoutCompat spaLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (spaLanguageDialog == null) {
        break missingId;
      }

      id = R.id.sweLanguageDialog;
      LinearLayoutCompat sweLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (sweLanguageDialog == null) {
        break missingId;
      }

      id = R.id.trLanguageDialog;
      LinearLayoutCompat trLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (trLanguageDialog == null) {
        break missingId;
      }

      // Last of the twenty-one checks; passing it means every field of the new binding will be
      // non-null.
      id = R.id.zhLanguageDialog;
      LinearLayoutCompat zhLanguageDialog = ViewBindings.findChildViewById(rootView, id);
      if (zhLanguageDialog == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat and throws ClassCastException
      // otherwise; the argument list follows the constructor's parameter order exactly.
      return new DialogDocChoiceLanguageBinding((LinearLayoutCompat) rootView, danLanguageDialog,
          deLanguageDialog, dialogFromLanguage, dialogToLanguage, elLanguageDialog,
          enLanguageDialog, fraLanguageDialog, idLanguageDialog, itLanguageDialog,
          jpLanguageDialog, korLanguageDialog, mayLanguageDialog, nlLanguageDialog,
          plLanguageDialog, ptLanguageDialog, romLanguageDialog, ruLanguageDialog,
          spaLanguageDialog, sweLanguageDialog, trLanguageDialog, zhLanguageDialog);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; because
    // the block either returns or falls through to this throw, bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
