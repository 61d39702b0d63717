/*
 * Gives typed access to the act_meal_sure_success layout: a frame, the included top bar and three
 * text views. This is the same set as the act_meal_sure binding without its edit view. Both
 * inflate overloads pass the inflated root to bind, which returns a binding only when every view
 * is found and otherwise throws a NullPointerException naming the missing one.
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

public final class ActMealSureSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareFriends;

  /**
   * Only bind calls this, so no field is ever null.
   */
  private ActMealSureSuccessBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull IncludeTopBinding top, @NonNull TextView tvContent, @NonNull TextView tvShare,
      @NonNull TextView tvShareFriends) {
    this.rootView = rootView;
    this.frame = frame;
    this.top = top;
    this.tvContent = tvContent;
    this.tvShare = tvShare;
    this.tvShareFriends = tvShareFriends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMealSureSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMealSureSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's root. parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.act_meal_sure_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMealSureSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Five lookups run in alphabetical order by id name. The first null breaks out with id still
    // set to that view; for example, a missing tv_share is reported after frame, top and
    // tv_content were found.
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
      // The included view is wrapped right away, so its binding exists before the text views are
      // checked.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActMealSureSuccessBinding((LinearLayout) rootView, frame, binding_top, tvContent,
          tvShare, tvShareFriends);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
