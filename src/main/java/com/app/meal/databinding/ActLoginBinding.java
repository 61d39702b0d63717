/*
 * Binds the act_login layout, a FrameLayout root with an included login section and an ImageView.
 * bind finds include_info, wraps it in an IncludeLoginBinding, then finds left_img. It constructs
 * the binding only when both exist. A missing view ends the labeled block with its id kept for the
 * error message.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the included view with id include_info, built from that view by
   * IncludeLoginBinding.bind.
   */
  @NonNull
  public final IncludeLoginBinding includeInfo;

  @NonNull
  public final ImageView leftImg;

  private ActLoginBinding(@NonNull FrameLayout rootView, @NonNull IncludeLoginBinding includeInfo,
      @NonNull ImageView leftImg) {
    this.rootView = rootView;
    this.includeInfo = includeInfo;
    this.leftImg = leftImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root; parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_info;
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      IncludeLoginBinding binding_includeInfo = IncludeLoginBinding.bind(includeInfo);

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a FrameLayout.
      return new ActLoginBinding((FrameLayout) rootView, binding_includeInfo, leftImg);
    }
    // Turns the failing id into its full resource name, so the message names the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
