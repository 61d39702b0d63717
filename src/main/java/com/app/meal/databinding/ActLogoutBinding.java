/*
 * Binds the act_logout layout: a CheckBox, an included top section and a TextView under a
 * LinearLayout root. bind looks up checkbox, top and tv_sure in that order and wraps top in an
 * IncludeTopBinding. It returns an instance whose fields are all non-null. When a lookup returns
 * null, it throws a NullPointerException carrying that view's full resource name.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like every other field; a layout without a view with id checkbox makes bind throw
   * rather than leave this null.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvSure;

  private ActLogoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull IncludeTopBinding top, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.top = top;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout root, not parent.
    View root = inflater.inflate(R.layout.act_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The include is bound before tv_sure is looked up.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActLogoutBinding((LinearLayout) rootView, checkbox, binding_top, tvSure);
    }
    // Resolves the id left by the failed lookup into the name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
