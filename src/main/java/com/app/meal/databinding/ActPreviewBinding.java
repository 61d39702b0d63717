/*
 * Makes the act_preview views available as typed fields: a ConvenientBanner, a ConstraintLayout
 * and a LinearLayout container, and three TextViews. Unlike the other bindings here, it has no top
 * include, so all six fields are found directly. inflate creates the tree and calls bind, which
 * resolves the six ids in order and throws NullPointerException naming the first one not found.
 * The returned object is immutable and getRoot yields the LinearLayout root.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;
import com.app.meal.view.convenientbanner.ConvenientBanner;

public final class ActPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConvenientBanner banner;

  /**
   * Typed as ConstraintLayout despite its name, so the view with id lin_left in the layout must be
   * a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linLeft;

  @NonNull
  public final LinearLayout linRight;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNum;

  /**
   * Private; bind is the sole caller and passes only non-null views.
   */
  private ActPreviewBinding(@NonNull LinearLayout rootView, @NonNull ConvenientBanner banner,
      @NonNull ConstraintLayout linLeft, @NonNull LinearLayout linRight,
      @NonNull TextView rightTitle, @NonNull TextView title, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.banner = banner;
    this.linLeft = linLeft;
    this.linRight = linRight;
    this.rightTitle = rightTitle;
    this.title = title;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind requires; parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.act_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById returns a generic type inferred from the assignment, so a view of the
    // wrong type under one of these ids fails with ClassCastException rather than taking the
    // break.
    missingId: {
      id = R.id.banner;
      ConvenientBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.lin_left;
      ConstraintLayout linLeft = ViewBindings.findChildViewById(rootView, id);
      if (linLeft == null) {
        break missingId;
      }

      id = R.id.lin_right;
      LinearLayout linRight = ViewBindings.findChildViewById(rootView, id);
      if (linRight == null) {
        break missingId;
      }

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // tv_num is checked last, so it is reported only when all five earlier views are present.
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ActPreviewBinding((LinearLayout) rootView, banner, linLeft, linRight, rightTitle,
          title, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised instead of returning null, so callers can rely on every field being set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
