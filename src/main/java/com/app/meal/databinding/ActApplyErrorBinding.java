/*
 * Binds the act_apply_error layout: a status image, the top include and six TextViews, all held in
 * final fields beside the LinearLayout root. inflate creates the tree and passes it to bind. bind
 * looks the views up by id in a fixed order and throws NullPointerException for the first one that
 * is absent, so a returned holder always has every view found.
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

public final class ActApplyErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvBut;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvIdCardNumber;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; instances are built only by bind, once all eight children are found.
   */
  private ActApplyErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageStatus,
      @NonNull IncludeTopBinding top, @NonNull TextView tvBut, @NonNull TextView tvDes,
      @NonNull TextView tvIdCardNumber, @NonNull TextView tvPhone, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imageStatus = imageStatus;
    this.top = top;
    this.tvBut = tvBut;
    this.tvDes = tvDes;
    this.tvIdCardNumber = tvIdCardNumber;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the result is detached and gets no layout
   * parameters from a parent.
   */
  @NonNull
  public static ActApplyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActApplyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater never attaches; attaching, if asked, is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_apply_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActApplyErrorBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup; for instance, if image_status and top are found but
    // tv_but is not, control jumps past the return and the message names tv_but.
    int id;
    missingId: {
      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_but;
      TextView tvBut = ViewBindings.findChildViewById(rootView, id);
      if (tvBut == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_idCardNumber;
      TextView tvIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown instead of a binding being returned.
      return new ActApplyErrorBinding((LinearLayout) rootView, imageStatus, binding_top, tvBut,
          tvDes, tvIdCardNumber, tvPhone, tvTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example the prefix plus
    // the full name of tv_but in the case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
