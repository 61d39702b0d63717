/*
 * Binds the item_collect_pic layout, a LinearLayout root holding an image, a MaxRecyclerView and
 * two text views. The inflate methods create the tree, and bind finds each child by ID in the
 * order the fields are declared. A missing child stops binding with an exception naming its ID, so
 * a returned binding has every field set.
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

import cn.pk.mylibrary.widget.MaxRecyclerView;

import com.app.meal.R;

public final class ItemCollectPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  /**
   * The view with ID maxrecyclerview in the layout must be a MaxRecyclerView or a subclass. Any
   * other type makes the assignment from findChildViewById in bind fail with ClassCastException.
   */
  @NonNull
  public final MaxRecyclerView maxrecyclerview;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvUserName;

  private ItemCollectPicBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull MaxRecyclerView maxrecyclerview, @NonNull TextView tvCreateTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.img = img;
    this.maxrecyclerview = maxrecyclerview;
    this.tvCreateTime = tvCreateTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added to the parent only when asked, so bind
    // always receives the item's own LinearLayout.
    View root = inflater.inflate(R.layout.item_collect_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectPicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. If img and maxrecyclerview are found but
    // tv_createTime is not, the block exits with id pointing at tv_createTime.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.maxrecyclerview;
      MaxRecyclerView maxrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (maxrecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_createTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemCollectPicBinding((LinearLayout) rootView, img, maxrecyclerview, tvCreateTime,
          tvUserName);
    }
    // The numeric ID is turned into its resource name for the message. A NullPointerException
    // signals the missing view to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
