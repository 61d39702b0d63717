/*
 * Holds the views of a row from R.layout.item_pay, with a LinearLayout root, two images and a
 * title. The inflate methods build the tree and hand it to bind. bind searches for each child by
 * id in a fixed order, builds the holder once all three are found, and otherwise throws with the
 * name of the first id that is absent.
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

public final class ItemPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id img; it and imgLogo must both be ImageView instances, or their assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvTitle;

  private ItemPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgLogo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.imgLogo = imgLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a free-standing row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while declining to attach still applies the parent's layout params;
    // attaching with a null parent is not supported.
    View root = inflater.inflate(R.layout.item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Searched in the order img, img_logo, tv_title; with img present and both others absent,
      // the error names img_logo.
      ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, R.id.img_logo);
      if (imgLogo == null) {
        id = R.id.img_logo;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      // The root is cast to LinearLayout only here, after every child lookup has succeeded.
      return new ItemPayBinding((LinearLayout) rootView, img, imgLogo, tvTitle);
    }
    // The resource name, such as com.app.meal:id/img_logo, is attached to the error so the absent
    // view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
