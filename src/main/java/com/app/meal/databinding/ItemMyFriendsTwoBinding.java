/*
 * Holds the views of a list row whose root is a SwipeMenuLayout: an image, a container, two action
 * texts, a title and a plain view. The inflate methods build R.layout.item_my_friends_two and
 * defer to bind. bind searches for each required child in a fixed order and either builds the
 * holder or throws with the first absent id. The root is exposed twice, through getRoot and the
 * swipe field, and both refer to the same object.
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
import com.app.meal.view.SwipeMenuLayout;

public final class ItemMyFriendsTwoBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout lin;

  /**
   * Not found by id: bind fills it with the root view itself, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final SwipeMenuLayout swipe;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private ItemMyFriendsTwoBinding(@NonNull SwipeMenuLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout lin, @NonNull SwipeMenuLayout swipe, @NonNull TextView tvDel,
      @NonNull TextView tvSend, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.img = img;
    this.lin = lin;
    this.swipe = swipe;
    this.tvDel = tvDel;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFriendsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is built without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFriendsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the view returned is always the row's
    // root; when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_my_friends_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFriendsTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run img, lin, tv_del, tv_send, tv_title, view, so with tv_del and view both absent
      // the exception names tv_del.
      ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }
      LinearLayout lin = ViewBindings.findChildViewById(rootView, R.id.lin);
      if (lin == null) {
        id = R.id.lin;
        break missingId;
      }
      // The root cannot be missing, so no null check follows; if it is not a SwipeMenuLayout, a
      // ClassCastException is thrown here, before tv_del and the later children are searched.
      SwipeMenuLayout swipe = (SwipeMenuLayout) rootView;
      TextView tvDel = ViewBindings.findChildViewById(rootView, R.id.tv_del);
      if (tvDel == null) {
        id = R.id.tv_del;
        break missingId;
      }
      TextView tvSend = ViewBindings.findChildViewById(rootView, R.id.tv_send);
      if (tvSend == null) {
        id = R.id.tv_send;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // A View result accepts any widget type, so this lookup can fail only through absence, never
      // through a type mismatch.
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        id = R.id.view;
        break missingId;
      }
      return new ItemMyFriendsTwoBinding((SwipeMenuLayout) rootView, img, lin, swipe, tvDel,
          tvSend, tvTitle, view);
    }
    // Reached only by a break, so id always holds the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
