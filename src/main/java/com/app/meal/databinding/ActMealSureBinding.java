/*
 * Gives typed access to the act_meal_sure layout's frame, its included top bar and four text
 * views. The inflate overloads build the view tree and hand its root to bind, which finds each
 * view by id and calls the private constructor only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing view. The fields refer to the live views, so
 * changes made through them show on screen.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActMealSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareFriends;

  /**
   * Reached only from bind, after all six lookups succeed.
   */
  private ActMealSureBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull IncludeTopBinding top, @NonNull TextView tvContent, @NonNull TextView tvEdit,
      @NonNull TextView tvShare, @NonNull TextView tvShareFriends) {
    this.rootView = rootView;
    this.frame = frame;
    this.top = top;
    this.tvContent = tvContent;
    this.tvEdit = tvEdit;
    this.tvShare = tvShare;
    this.tvShareFriends = tvShareFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMealSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMealSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot stays false so the returned view is
    // the layout's root, which bind needs, and not parent.
    View root = inflater.inflate(R.layout.act_meal_sure, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMealSureBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run alphabetically by id name. If both tv_edit and tv_share are missing, only
    // tv_edit is reported, because the break comes before tv_share is tried.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_friends;
      TextView tvShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriends == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new ActMealSureBinding((LinearLayout) rootView, frame, binding_top, tvContent, tvEdit,
          tvShare, tvShareFriends);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
