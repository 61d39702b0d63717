/*
 * Gives typed access to the five required children of the act_i_am_agent layout under a
 * LinearLayout root: an ImageView, two TextViews, an included top section and a third TextView.
 * bind checks img, t1, t2, top and tv_sure in that order. It stores each id before its lookup, so
 * the first absent view is the one named in the NullPointerException. The inflate overloads only
 * create the view tree and delegate to bind, so both paths apply the same checks.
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

public final class ActIAmAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  /**
   * Wraps the view with id top; that view's own children are resolved by IncludeTopBinding.bind,
   * not here.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvSure;

  private ActIAmAgentBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView t1, @NonNull TextView t2, @NonNull IncludeTopBinding top,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.img = img;
    this.t1 = t1;
    this.t2 = t2;
    this.top = top;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIAmAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIAmAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.act_i_am_agent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIAmAgentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if img, t1 and t2 are found but top is not, id still holds R.id.top when the block
    // is left, and the message names that resource.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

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

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ActIAmAgentBinding((LinearLayout) rootView, img, t1, t2, binding_top, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
