/*
 * Wraps the popup_type layout, whose ConstraintLayout root holds a RecyclerView. Only one child id
 * is looked up, so bind can fail solely on a missing recyclerview. The second ConstraintLayout
 * field is the root itself rather than a separate child.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class PopupTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ConstraintLayout viewConstraintLayout;

  private PopupTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull ConstraintLayout viewConstraintLayout) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.viewConstraintLayout = viewConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added afterwards only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerview is the only required child; if it is absent, id still holds its value when
      // the block is left, and the exception names it.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // No lookup is needed because this field reuses the root view, so viewConstraintLayout and
      // getRoot() return the same object.
      ConstraintLayout viewConstraintLayout = (ConstraintLayout) rootView;

      return new PopupTypeBinding((ConstraintLayout) rootView, recyclerview,
          viewConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
