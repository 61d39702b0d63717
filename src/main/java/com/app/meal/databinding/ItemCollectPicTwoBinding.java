/*
 * Binds the item_collect_pic_two layout, a FrameLayout root holding one RoundImageView. The
 * inflate methods build the tree and pass its root to bind. bind either returns a binding with a
 * non-null pic or throws naming the missing ID.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.app.meal.R;

public final class ItemCollectPicTwoBinding implements ViewBinding {
  /**
   * bind casts the incoming root to FrameLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundImageView pic;

  private ItemCollectPicTwoBinding(@NonNull FrameLayout rootView, @NonNull RoundImageView pic) {
    this.rootView = rootView;
    this.pic = pic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectPicTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectPicTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached manually afterwards, and only when attachToParent is true; otherwise
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_collect_pic_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectPicTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pic;
      // The view with this ID must be a RoundImageView; a plain image view would fail the
      // assignment with ClassCastException.
      RoundImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      return new ItemCollectPicTwoBinding((FrameLayout) rootView, pic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
