/*
 * Binds the act_start_page layout. No child views are exposed, so the binding carries only its
 * ConstraintLayout root.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.app.meal.R;

import java.util.Objects;

public final class ActStartPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActStartPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActStartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_start_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStartPageBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only check is that rootView is non-null. A null
    // throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActStartPageBinding((ConstraintLayout) rootView);
  }
}
