/*
 * Gives typed access to the act_mode layout: a check box, a RoundImageView, the included top bar
 * and two text views. Both inflate overloads pass the inflated root to bind. bind finds each view
 * by id and creates the binding through the private constructor only when all five are present;
 * otherwise it throws a NullPointerException carrying the missing view's resource name.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.app.meal.R;

public final class ActModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundImageView imagePhoto;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvYs;

  /**
   * Private, so a binding exists only after bind has found every view.
   */
  private ActModeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull RoundImageView imagePhoto, @NonNull IncludeTopBinding top, @NonNull TextView tvPay,
      @NonNull TextView tvYs) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imagePhoto = imagePhoto;
    this.top = top;
    this.tvPay = tvPay;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the layout's root rather than parent. parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.act_mode, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActModeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups go in alphabetical id order. If image_photo is missing, checkbox is found first and
    // the break leaves id at R.id.image_photo. The message then names image_photo even if later
    // views are missing too.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image_photo;
      RoundImageView imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActModeBinding((LinearLayout) rootView, checkbox, imagePhoto, binding_top, tvPay,
          tvYs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
