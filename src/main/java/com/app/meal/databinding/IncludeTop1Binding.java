/*
 * Binds the include_top1 layout: a ConstraintLayout root holding a left ConstraintLayout and a
 * title TextView. inflate creates the tree and calls bind. bind checks lin_left first and then
 * title, and either builds the binding or throws a NullPointerException naming the id that was
 * missing.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class IncludeTop1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout linLeft;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, with both children already checked for null.
   */
  private IncludeTop1Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout linLeft,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.linLeft = linLeft;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTop1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTop1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. The addView below does it, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.include_top1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTop1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If both children are missing, lin_left is reported because it is checked first.
    missingId: {
      id = R.id.lin_left;
      ConstraintLayout linLeft = ViewBindings.findChildViewById(rootView, id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new IncludeTop1Binding((ConstraintLayout) rootView, linLeft, title);
    }
    // Uses the id of the failed lookup for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
