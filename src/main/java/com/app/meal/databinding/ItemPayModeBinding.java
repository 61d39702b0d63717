/*
 * Holds the views of a row from R.layout.item_pay_mode: an image, a second image named imgSelState
 * and a title under a LinearLayout root. Callers get an instance either from inflate, which builds
 * the layout and then calls bind, or from bind with an existing view. bind looks up each child in
 * turn and returns a holder only when all are present. Otherwise it throws naming the first
 * missing id.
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

public final class ItemPayModeBinding implements ViewBinding {
  /**
   * Returned by getRoot; if the bound view is not a LinearLayout, the cast in bind throws before
   * this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgSelState;

  @NonNull
  public final TextView tvTitle;

  private ItemPayModeBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgSelState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.imgSelState = imgSelState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither sized by a container nor attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; if attachToParent is true it must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.item_pay_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }
      // Checked after img and before tv_title, so when only this id and tv_title are absent,
      // img_sel_state is the one reported.
      ImageView imgSelState = ViewBindings.findChildViewById(rootView, R.id.img_sel_state);
      if (imgSelState == null) {
        id = R.id.img_sel_state;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // All three children are non-null at this point, which keeps the @NonNull fields truthful.
      return new ItemPayModeBinding((LinearLayout) rootView, img, imgSelState, tvTitle);
    }
    // For example, a missing tv_title produces a message ending in com.app.meal:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
