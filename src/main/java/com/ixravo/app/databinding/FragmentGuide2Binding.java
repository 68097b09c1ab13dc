/*
 * Gives typed access to the child views of the fragment_guide2 layout. Either inflate overload
 * inflates the layout and hands the root to bind. bind looks up each required child by ID in a
 * fixed order and builds the instance through the private constructor. Every field is final and
 * set once, so an instance always refers to the view tree it was bound to. If any child is
 * missing, bind throws rather than returning a partly filled binding.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixravo.app.R;

public final class FragmentGuide2Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat contentView1;

  @NonNull
  public final LinearLayoutCompat contentView2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView guideAnim;

  @NonNull
  public final ImageView guideTab1;

  @NonNull
  public final ImageView guideTab2;

  @NonNull
  public final ImageView guideTab3;

  @NonNull
  public final ImageView guideTab4;

  @NonNull
  public final ImageView guideText;

  /**
   * Holds the same object as rootView, obtained by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView nextPage;

  private FragmentGuide2Binding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat contentView1, @NonNull LinearLayoutCompat contentView2,
      @NonNull FrameLayout frameLayout, @NonNull ImageView guideAnim, @NonNull ImageView guideTab1,
      @NonNull ImageView guideTab2, @NonNull ImageView guideTab3, @NonNull ImageView guideTab4,
      @NonNull ImageView guideText, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView nextPage) {
    this.rootView = rootView;
    this.contentView1 = contentView1;
    this.contentView2 = contentView2;
    this.frameLayout = frameLayout;
    this.guideAnim = guideAnim;
    this.guideTab1 = guideTab1;
    this.guideTab2 = guideTab2;
    this.guideTab3 = guideTab3;
    this.guideTab4 = guideTab4;
    this.guideText = guideText;
    this.nestedScrollView = nestedScrollView;
    this.nextPage = nextPage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so bind receives the layout
    // root itself rather than the parent that the inflater returns when attaching.
    View root = inflater.inflate(R.layout.fragment_guide2, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuide2Binding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so that after a break the error names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.contentView1;
      // Each lookup searches below rootView; the first null result breaks out of the labeled block
      // and skips the remaining lookups.
      LinearLayoutCompat contentView1 = ViewBindings.findChildViewById(rootView, id);
      if (contentView1 == null) {
        break missingId;
      }

      id = R.id.contentView2;
      LinearLayoutCompat contentView2 = ViewBindings.findChildViewById(rootView, id);
      if (contentView2 == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideAnim;
      ImageView guideAnim = ViewBindings.findChildViewById(rootView, id);
      if (guideAnim == null) {
        break missingId;
      }

      id = R.id.guideTab1;
      ImageView guideTab1 = ViewBindings.findChildViewById(rootView, id);
      if (guideTab1 == null) {
        break missingId;
      }

      id = R.id.guideTab2;
      ImageView guideTab2 = ViewBindings.findChildViewById(rootView, id);
      if (guideTab2 == null) {
        break missingId;
      }

      id = R.id.guideTab3;
      ImageView guideTab3 = ViewBindings.findChildViewById(rootView, id);
      if (guideTab3 == null) {
        break missingId;
      }

      id = R.id.guideTab4;
      ImageView guideTab4 = ViewBindings.findChildViewById(rootView, id);
      if (guideTab4 == null) {
        break missingId;
      }

      id = R.id.guideText;
      ImageView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // This cast runs after the earlier lookups, so a missing child is reported before a wrong
      // root type would raise ClassCastException.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.nextPage;
      TextView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so every constructor argument is non-null.
      return new FragmentGuide2Binding((NestedScrollView) rootView, contentView1, contentView2,
          frameLayout, guideAnim, guideTab1, guideTab2, guideTab3, guideTab4, guideText,
          nestedScrollView, nextPage);
    }
    // Turns the numeric ID into its full resource name for the message, for example
    // "com.ixravo.app:id/nextPage" when nextPage is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
