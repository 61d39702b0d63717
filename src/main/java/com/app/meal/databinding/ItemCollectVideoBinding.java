/*
 * Binds the item_collect_video layout, a LinearLayout root whose children are two images, a
 * RoundImageView and three text views, with the root itself also exposed as lin. The inflate
 * methods build the tree and hand its root to bind. bind looks up the children by ID in
 * declaration order and takes lin directly from the root. It throws naming the first missing ID,
 * so any returned binding has every field non-null.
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

import cn.pk.mylibrary.widget.RoundImageView;

import com.app.meal.R;

public final class ItemCollectVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgPlay;

  /**
   * This is the same object as rootView: bind assigns the root here rather than looking up a
   * child.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final RoundImageView pic;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemCollectVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgPlay, @NonNull LinearLayout lin, @NonNull RoundImageView pic,
      @NonNull TextView tvCreateTime, @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.img = img;
    this.imgPlay = imgPlay;
    this.lin = lin;
    this.pic = pic;
    this.tvCreateTime = tvCreateTime;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the item root. The root is added to the parent
    // manually, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_collect_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search. If img and img_play exist but pic is missing, the block
    // exits with id set to R.id.pic.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      // lin has no ID lookup, so it never triggers the missing-view exception. The cast happens
      // only after img and img_play are found, so a root of the wrong type shows up as a
      // ClassCastException at this step.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.pic;
      // The view with this ID must be a RoundImageView; any other image type makes this assignment
      // throw ClassCastException.
      RoundImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tv_createTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemCollectVideoBinding((LinearLayout) rootView, img, imgPlay, lin, pic,
          tvCreateTime, tvTime, tvUserName);
    }
    // id holds the ID of the failed lookup, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
