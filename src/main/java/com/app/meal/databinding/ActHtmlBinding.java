/*
 * Binds the act_html layout, a LinearLayout root holding an included top section and a TextView,
 * to typed fields. inflate builds the view tree and passes its root to bind. bind resolves each
 * child by id and wraps the included section in an IncludeTopBinding. It builds the object only
 * when every lookup succeeds; otherwise it throws with the missing view's resource name.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included view with id top, built from that view by IncludeTopBinding.bind.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvDes;

  private ActHtmlBinding(@NonNull LinearLayout rootView, @NonNull IncludeTopBinding top,
      @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.top = top;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; attaching is
    // handled just below.
    View root = inflater.inflate(R.layout.act_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHtmlBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The included view is wrapped before tv_des is looked up. If IncludeTopBinding.bind throws,
      // that exception escapes here before a missing tv_des could be reported.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new ActHtmlBinding((LinearLayout) rootView, binding_top, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
