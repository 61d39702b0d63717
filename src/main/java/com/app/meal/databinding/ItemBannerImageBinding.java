/*
 * Binds the item_banner_image layout, a ConstraintLayout root holding one image view. Both inflate
 * methods and direct calls to bind end in bind. bind either returns a binding whose image field is
 * non-null or throws an exception naming the missing ID.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ItemBannerImageBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a root of another type fails with
   * ClassCastException before the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView previewBannerImage;

  private ItemBannerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView previewBannerImage) {
    this.rootView = rootView;
    this.previewBannerImage = previewBannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. The root is attached afterwards, and only
    // when attachToParent is true, so that bind receives the item root itself.
    View root = inflater.inflate(R.layout.item_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single required child. If it is absent, control skips the constructor and
      // reaches the exception below.
      id = R.id.preview_banner_image;
      ImageView previewBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (previewBannerImage == null) {
        break missingId;
      }

      return new ItemBannerImageBinding((ConstraintLayout) rootView, previewBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
