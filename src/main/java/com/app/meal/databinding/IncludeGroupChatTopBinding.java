/*
 * Binds the include_group_chat_top layout: a ConstraintLayout root with five children, a
 * LinearLayout head, a left ConstraintLayout, an ImageView and two TextViews. Both inflate paths
 * create the tree and pass it to bind. bind checks each child in declaration order and builds the
 * object only when all five are present. Otherwise it throws a NullPointerException naming the
 * first absent id. Several ids here, such as lin_left, right_title and tv_name, are the same R.id
 * values used by the other top-bar bindings.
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

public final class IncludeGroupChatTopBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view to add to a hierarchy when inflate was called without
   * attaching.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linHead;

  @NonNull
  public final ConstraintLayout linLeft;

  @NonNull
  public final ImageView linRight;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to get an instance, and each field is already checked for
   * null.
   */
  private IncludeGroupChatTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linHead, @NonNull ConstraintLayout linLeft,
      @NonNull ImageView linRight, @NonNull TextView rightTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.linHead = linHead;
    this.linLeft = linLeft;
    this.linRight = linRight;
    this.rightTitle = rightTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeGroupChatTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeGroupChatTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the return value is the inflated root itself. parent only contributes
    // layout params here, and the manual addView requires it to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_group_chat_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeGroupChatTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order matters only for the error: if both lin_head and tv_name are missing, the message
    // names lin_head.
    missingId: {
      id = R.id.lin_head;
      LinearLayout linHead = ViewBindings.findChildViewById(rootView, id);
      if (linHead == null) {
        break missingId;
      }

      id = R.id.lin_left;
      ConstraintLayout linLeft = ViewBindings.findChildViewById(rootView, id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.lin_right;
      // Typed as ImageView, so a lin_right view of another class in this layout raises
      // ClassCastException at this assignment.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new IncludeGroupChatTopBinding((ConstraintLayout) rootView, linHead, linLeft,
          linRight, rightTitle, tvName);
    }
    // Builds the message from the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
