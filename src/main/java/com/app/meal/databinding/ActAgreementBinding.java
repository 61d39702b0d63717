/*
 * Binds the act_agreement layout, whose only required child is the top include; inflate builds the
 * tree, and bind wraps that child and the LinearLayout root in a holder.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTopBinding top;

  private ActAgreementBinding(@NonNull LinearLayout rootView, @NonNull IncludeTopBinding top) {
    this.rootView = rootView;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAgreementBinding bind(@NonNull View rootView) {
    // id is assigned only inside the failure branch; with a single lookup that branch is the only
    // way to reach the exception, so id is always set when it is read.
    int id;
    missingId: {
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        id = R.id.top;
        break missingId;
      }
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);
      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown.
      return new ActAgreementBinding((LinearLayout) rootView, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
