/*
 * Binds the act_update_info layout to an EditText, the top include and two text views. The inflate
 * methods create the root and pass it to bind. bind finds each view in a fixed order and returns
 * an immutable binding only when all four are present; otherwise it throws with the first missing
 * id's name.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActUpdateInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSure;

  private ActUpdateInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull IncludeTopBinding top, @NonNull TextView tvDes, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edit = edit;
    this.top = top;
    this.tvDes = tvDes;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpdateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so root stays the layout's own root view.
    View root = inflater.inflate(R.layout.act_update_info, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpdateInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run edit, top, tv_des, tv_sure; the first one missing ends the block with id still
    // set to it.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The include's root view is wrapped in its own binding before the remaining lookups.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new ActUpdateInfoBinding((LinearLayout) rootView, edit, binding_top, tvDes, tvSure);
    }
    // getResourceName converts the failing id to its name, so a missing edit yields a message
    // ending in id/edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
