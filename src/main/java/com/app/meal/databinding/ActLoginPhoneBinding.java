/*
 * Holds the views of the act_login_phone layout: a FrameLayout root, an included section under id
 * include_info bound through IncludeLoginPhoneBinding, and an ImageView under left_img. It uses
 * the same two ids as the act_login binding but wraps the include in a different binding type.
 * inflate produces the view tree and hands the root to bind, which checks both ids in order before
 * building the instance.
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

public final class ActLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wrapper for the include_info view, typed as IncludeLoginPhoneBinding rather than the plain
   * login include.
   */
  @NonNull
  public final IncludeLoginPhoneBinding includeInfo;

  @NonNull
  public final ImageView leftImg;

  private ActLoginPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeLoginPhoneBinding includeInfo, @NonNull ImageView leftImg) {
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
  public static ActLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters; attachToRoot false keeps the returned view
    // the layout root.
    View root = inflater.inflate(R.layout.act_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.include_info;
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      // Wrapping happens right after the include is found, before left_img is checked.
      IncludeLoginPhoneBinding binding_includeInfo = IncludeLoginPhoneBinding.bind(includeInfo);

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root or throws ClassCastException.
      return new ActLoginPhoneBinding((FrameLayout) rootView, binding_includeInfo, leftImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of whichever id was being looked up when the block was
    // left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
