/*
 * Holds the views of a picture tile from R.layout.item_pic: a delete image and a RoundImageView
 * inside a FrameLayout root. inflate builds the tile and calls bind. bind finds both children by
 * id, or throws naming the first one absent, so every holder has both fields set.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.app.meal.R;

public final class ItemPicBinding implements ViewBinding {
  /**
   * Typed FrameLayout through the cast in bind; a root of another type throws ClassCastException
   * after both children are found.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final RoundImageView pic;

  private ItemPicBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgDel,
      @NonNull RoundImageView pic) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.pic = pic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, giving a detached tile.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; attaching happens below on request, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Searched before pic, so when both are absent the exception reports img_del.
      ImageView imgDel = ViewBindings.findChildViewById(rootView, R.id.img_del);
      if (imgDel == null) {
        id = R.id.img_del;
        break missingId;
      }
      // The view under id pic must be a RoundImageView, or the assignment throws
      // ClassCastException.
      RoundImageView pic = ViewBindings.findChildViewById(rootView, R.id.pic);
      if (pic == null) {
        id = R.id.pic;
        break missingId;
      }
      return new ItemPicBinding((FrameLayout) rootView, imgDel, pic);
    }
    // The message carries the full resource name, e.g. com.app.meal:id/pic when only the picture
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
