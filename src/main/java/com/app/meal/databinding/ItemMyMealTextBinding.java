/*
 * Holds the views of a swipe-menu row from R.layout.item_my_meal_text: a FrameLayout named del and
 * two text views under a SwipeMenuLayout root. inflate builds the tree and passes it to bind. bind
 * resolves the three children in order, so a holder always has every field set. An absent child
 * ends in an exception that names its id.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;
import com.app.meal.view.SwipeMenuLayout;

public final class ItemMyMealTextBinding implements ViewBinding {
  /**
   * Set from the cast in bind; getRoot returns it with its SwipeMenuLayout type, so callers need
   * no cast of their own.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout del;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvMealSign;

  private ItemMyMealTextBinding(@NonNull SwipeMenuLayout rootView, @NonNull FrameLayout del,
      @NonNull TextView tvLook, @NonNull TextView tvMealSign) {
    this.rootView = rootView;
    this.del = del;
    this.tvLook = tvLook;
    this.tvMealSign = tvMealSign;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMealTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so container layout params are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMealTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_my_meal_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMealTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If the view under id del exists but is not a FrameLayout, the assignment throws
      // ClassCastException instead of the missing-view error.
      FrameLayout del = ViewBindings.findChildViewById(rootView, R.id.del);
      if (del == null) {
        id = R.id.del;
        break missingId;
      }
      TextView tvLook = ViewBindings.findChildViewById(rootView, R.id.tv_look);
      if (tvLook == null) {
        id = R.id.tv_look;
        break missingId;
      }
      TextView tvMealSign = ViewBindings.findChildViewById(rootView, R.id.tv_mealSign);
      if (tvMealSign == null) {
        id = R.id.tv_mealSign;
        break missingId;
      }
      // The root cast comes only after all three children are found, so a missing child is
      // reported before a wrong root type would be.
      return new ItemMyMealTextBinding((SwipeMenuLayout) rootView, del, tvLook, tvMealSign);
    }
    // For a missing tv_mealSign the message ends in com.app.meal:id/tv_mealSign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
