/*
 * Holds the views of a selectable list row from R.layout.item_my_friends_two_select, with a
 * LinearLayout root, an image, a title and two plain views. inflate builds the layout and passes
 * it to bind. bind resolves the children in order and either constructs the holder or throws
 * naming the first missing id. The lin field is the root itself rather than a searched child, so
 * lin and getRoot() always return the same object.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ItemMyFriendsTwoSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * Filled in bind from the root view, not by an id lookup, so it cannot be missing.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View viewGx;

  private ItemMyFriendsTwoSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout lin, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull View viewGx) {
    this.rootView = rootView;
    this.img = img;
    this.lin = lin;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewGx = viewGx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFriendsTwoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row; without a parent, any layout params a container would supply are left
    // unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFriendsTwoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after a non-attaching inflate keeps the returned view the row's root; a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_friends_two_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFriendsTwoSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The order is img, tv_title, view, view_gx; the first null result decides which id the
      // exception reports.
      ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }
      // The root is cast here, early, so a non-LinearLayout root throws ClassCastException before
      // tv_title is looked up.
      LinearLayout lin = (LinearLayout) rootView;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        id = R.id.view;
        break missingId;
      }
      // Typed as View, so any widget with id view_gx satisfies the lookup.
      View viewGx = ViewBindings.findChildViewById(rootView, R.id.view_gx);
      if (viewGx == null) {
        id = R.id.view_gx;
        break missingId;
      }
      return new ItemMyFriendsTwoSelectBinding((LinearLayout) rootView, img, lin, tvTitle, view,
          viewGx);
    }
    // Turns the numeric id into its readable resource name, e.g. com.app.meal:id/view_gx when that
    // view is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
