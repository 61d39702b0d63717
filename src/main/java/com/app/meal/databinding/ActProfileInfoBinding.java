/*
 * Wraps the profile-info layout in one typed object that holds its LinearLayout root and seven
 * child references, one of which is the binding of an included header. The inflate overloads build
 * the view tree from R.layout.act_profile_info and pass it to bind. bind looks up each child by ID
 * in a fixed order. It either returns an instance with every field filled or throws at the first
 * view it cannot find. Callers use getRoot as the screen content and the public fields to reach
 * its widgets.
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

public final class ActProfileInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top element must be
   * one, or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final ImageView imgHead;

  /**
   * Holds the binding of the included header, built from the view whose ID is top, not that view
   * itself.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private ActProfileInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageSex,
      @NonNull ImageView imageVip, @NonNull ImageView imgHead, @NonNull IncludeTopBinding top,
      @NonNull TextView tvAge, @NonNull TextView tvSure, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageSex = imageSex;
    this.imageVip = imageVip;
    this.imgHead = imgHead;
    this.top = top;
    this.tvAge = tvAge;
    this.tvSure = tvSure;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // parameters here. addView attaches the root below, which means parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProfileInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.image_sex;
      ImageView imageSex = ViewBindings.findChildViewById(rootView, id);
      if (imageSex == null) {
        break missingId;
      }

      id = R.id.image_vip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs only after the top view has been found, and the header's own lookups fill its fields.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field of the new instance is
      // non-null.
      return new ActProfileInfoBinding((LinearLayout) rootView, imageSex, imageVip, imgHead,
          binding_top, tvAge, tvSure, tvUserName);
    }
    // id still holds the failing ID. If the layout lacks tv_age, for example, id is R.id.tv_age
    // here, and getResourceName turns it into the package:id/tv_age form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
