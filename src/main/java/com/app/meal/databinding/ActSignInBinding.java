/*
 * Binds the act_sign_in layout to four typed references: a RecyclerView, the top include as an
 * IncludeTopBinding, and two text views. The inflate methods produce the root and delegate to
 * bind, which resolves each child in order. bind returns a binding only when all four are present,
 * and otherwise throws with the missing view's resource name.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSign;

  private ActSignInBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview,
      @NonNull IncludeTopBinding top, @NonNull TextView tvDate, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvDate = tvDate;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own root view even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.act_sign_in, parent, false);
    // Needs a non-null parent when true; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSignInBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so when a view is missing the break leaves id on it; for
    // example, a missing tv_date stops here before tv_sign is ever searched.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The top include is wrapped in its own binding once its root view is found.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActSignInBinding((LinearLayout) rootView, recyclerview, binding_top, tvDate,
          tvSign);
    }
    // getResourceName maps the failing numeric id to its name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
