/*
 * Binds the item_black layout, whose root is a CardView holding an image and two text views. The
 * inflate methods create the view tree, and bind then finds each child by ID in a fixed order. Any
 * child that is absent stops binding with an exception naming it, so a returned binding always has
 * all three fields set.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ItemBlackBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as CardView. bind casts the incoming root to that type, so
   * the layout's top element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvHf;

  @NonNull
  public final TextView tvTitle;

  private ItemBlackBinding(@NonNull CardView rootView, @NonNull ImageView img,
      @NonNull TextView tvHf, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.tvHf = tvHf;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand afterwards; the value passed to bind is
    // therefore the card itself, never the parent.
    View root = inflater.inflate(R.layout.item_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackBinding bind(@NonNull View rootView) {
    int id;
    // The ID is recorded before each search. If img is present but tv_hf is missing, the block
    // exits with id set to R.id.tv_hf, and tv_title is never looked up.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_hf;
      TextView tvHf = ViewBindings.findChildViewById(rootView, id);
      if (tvHf == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBlackBinding((CardView) rootView, img, tvHf, tvTitle);
    }
    // Reports the first missing view by resource name, for example the tv_hf entry, rather than as
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
