/*
 * Binds the act_apply_success layout to a holder with the top include and a tv_sure TextView.
 * inflate builds the tree, and bind resolves both ids, returning the holder or throwing
 * NullPointerException for the first missing one.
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

public final class ActApplySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvSure;

  private ActApplySuccessBinding(@NonNull LinearLayout rootView, @NonNull IncludeTopBinding top,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.top = top;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the addView call,
    // which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_apply_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActApplySuccessBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. If top is present but tv_sure is absent, the exception
    // names tv_sure; a missing top stops the checks before tv_sure is looked at.
    int id;
    missingId: {
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActApplySuccessBinding((LinearLayout) rootView, binding_top, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
