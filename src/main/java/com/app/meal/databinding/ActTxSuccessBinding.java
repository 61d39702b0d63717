/*
 * Binds the act_tx_success layout to the top include and five text views. Inflation delegates to
 * bind, which looks up each view in a fixed order starting with top. If every view is found, the
 * references go into final fields. Otherwise the first missing id is reported through an exception
 * naming it.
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

import com.app.meal.R;

public final class ActTxSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as an IncludeTopBinding, so the include's views are accessed through it rather than by
   * id.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  private ActTxSuccessBinding(@NonNull LinearLayout rootView, @NonNull IncludeTopBinding top,
      @NonNull TextView tvDes, @NonNull TextView tvState, @NonNull TextView tvSure,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.top = top;
    this.tvDes = tvDes;
    this.tvState = tvState;
    this.tvSure = tvSure;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTxSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTxSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so root is always the layout's top view; attachment
    // happens only through the next step.
    View root = inflater.inflate(R.layout.act_tx_success, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTxSuccessBinding bind(@NonNull View rootView) {
    int id;
    // top is checked first here. A layout without the include therefore fails with top's name
    // before any of the five text views is searched.
    missingId: {
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Wraps the found include root in its own binding before the text-view lookups continue.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActTxSuccessBinding((LinearLayout) rootView, binding_top, tvDes, tvState, tvSure,
          tvTime, tvType);
    }
    // Reached only by a break, with id holding the first view not found; for example, a missing
    // tv_time reports id/tv_time while tv_type is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
