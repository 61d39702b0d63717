/*
 * Holds typed references to the views of the include_top_search layout, so callers reach them
 * without looking each one up. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which finds each of
 * the five required children by ID and only then builds the instance. If any child is absent, bind
 * throws instead of returning a partial object, so every public field is non-null on any binding
 * it returns.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class IncludeTopSearchBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts whatever view it receives to ConstraintLayout, so binding
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ConstraintLayout linLeft;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final TextView tvSearch;

  private IncludeTopSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editSearch,
      @NonNull ImageView leftImg, @NonNull ConstraintLayout linLeft,
      @NonNull LinearLayout linSearch, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.leftImg = leftImg;
    this.linLeft = linLeft;
    this.linSearch = linSearch;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root is inflated without a container to resolve its layout
    // parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTopSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root to the parent by hand, so bind gets the layout's
    // own root rather than the parent. Passing attachToParent as true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_top_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTopSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and the first null breaks out of this block.
    // As a result id names the first missing view in declaration order; if both left_img and
    // tv_search are absent, the message reports left_img.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = ViewBindings.findChildViewById(rootView, id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.lin_left;
      ConstraintLayout linLeft = ViewBindings.findChildViewById(rootView, id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.lin_search;
      LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new IncludeTopSearchBinding((ConstraintLayout) rootView, editSearch, leftImg, linLeft,
          linSearch, tvSearch);
    }
    // Turns the numeric ID into its resource name so the exception message shows a readable
    // identifier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
