/*
 * Wraps one inflated row layout with a LinearLayout root and gives direct access to its two
 * required child views. The two inflate methods build the view tree from R.layout.item_my_friends
 * and then hand it to bind. bind resolves every child before the holder is built, so a holder
 * never carries a null child. A layout that lacks either id fails at once with an exception that
 * names the missing one.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MaxRecyclerView;

import com.app.meal.R;

public final class ItemMyFriendsBinding implements ViewBinding {
  /**
   * Kept private behind getRoot, while the children are public final fields; its type comes from
   * the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxRecyclerView maxrecyclerview;

  @NonNull
  public final TextView tvTitle;

  private ItemMyFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull MaxRecyclerView maxrecyclerview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.maxrecyclerview = maxrecyclerview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, with the inflater's own attaching
    // turned off; attaching happens by hand below, so the returned view is always the layout's
    // root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Looked up before tv_title, so when both are absent the exception reports maxrecyclerview.
      MaxRecyclerView maxrecyclerview = ViewBindings.findChildViewById(rootView, R.id.maxrecyclerview);
      if (maxrecyclerview == null) {
        id = R.id.maxrecyclerview;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      return new ItemMyFriendsBinding((LinearLayout) rootView, maxrecyclerview, tvTitle);
    }
    // getResourceName gives the full name, so a missing tv_title yields a message ending in
    // com.app.meal:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
