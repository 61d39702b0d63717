/*
 * Gives typed access to the include_chat_top layout: a ConstraintLayout root with seven child
 * views, covering images, a left container, a right LinearLayout and three text views. inflate
 * only creates the view tree and hands it to bind. bind resolves each child by id, in a fixed
 * order, and either builds the binding or throws a NullPointerException for the first id that is
 * absent. Callers then read the public fields directly, and getRoot gives the view that a screen
 * places in its hierarchy.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class IncludeChatTopBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ConstraintLayout return type spares
   * callers a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ConstraintLayout linLeft;

  @NonNull
  public final LinearLayout linR;

  @NonNull
  public final ImageView linRight;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, so no field can ever hold null.
   */
  private IncludeChatTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ConstraintLayout linLeft, @NonNull LinearLayout linR, @NonNull ImageView linRight,
      @NonNull TextView rightTitle, @NonNull TextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.img = img;
    this.linLeft = linLeft;
    this.linR = linR;
    this.linRight = linRight;
    this.rightTitle = rightTitle;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatTopBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the view is detached, and the inflater applies no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the following
    // addView does so, and a null parent would then fail.
    View root = inflater.inflate(R.layout.include_chat_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run from img through tv_state. If both lin_r and tv_name are missing, only lin_r is
    // reported, because the block exits at the first failure.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lin_left;
      ConstraintLayout linLeft = ViewBindings.findChildViewById(rootView, id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.lin_r;
      LinearLayout linR = ViewBindings.findChildViewById(rootView, id);
      if (linR == null) {
        break missingId;
      }

      id = R.id.lin_right;
      // The assignment casts to ImageView. If the view with lin_right in this layout is of another
      // class, it throws ClassCastException. In IncludeTopBinding the same id is typed as a
      // LinearLayout.
      ImageView linRight = ViewBindings.findChildViewById(rootView, id);
      if (linRight == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws.
      return new IncludeChatTopBinding((ConstraintLayout) rootView, img, linLeft, linR, linRight,
          rightTitle, tvName, tvState);
    }
    // id holds whichever lookup failed, so the message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
