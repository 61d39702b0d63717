/*
 * Binds the act_forget_password layout to typed final fields: four EditTexts, two TextViews and
 * the included header. inflate produces the view tree and delegates to bind, which resolves the
 * children one by one. bind tracks the current id so the labeled block can exit to a single error
 * path that names the first missing view.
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

public final class ActForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPassword;

  /**
   * A second, separate password input; ed_password1 is looked up independently of ed_password, so
   * both must exist.
   */
  @NonNull
  public final EditText edPassword1;

  @NonNull
  public final EditText edPhoneNumber;

  @NonNull
  public final EditText edYzm;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvYzm;

  private ActForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText edPassword,
      @NonNull EditText edPassword1, @NonNull EditText edPhoneNumber, @NonNull EditText edYzm,
      @NonNull IncludeTopBinding top, @NonNull TextView tvSure, @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.edPassword = edPassword;
    this.edPassword1 = edPassword1;
    this.edPhoneNumber = edPhoneNumber;
    this.edYzm = edYzm;
    this.top = top;
    this.tvSure = tvSure;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and calling addView afterward means bind always receives the
    // layout's own root, not parent, even when attachToParent is true.
    View root = inflater.inflate(R.layout.act_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in the order of the fields. For example, with ed_password present but
    // ed_password1 absent, the block breaks after the second lookup and no later view is searched.
    missingId: {
      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_password1;
      EditText edPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (edPassword1 == null) {
        break missingId;
      }

      id = R.id.ed_phoneNumber;
      EditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ed_yzm;
      EditText edYzm = ViewBindings.findChildViewById(rootView, id);
      if (edYzm == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_yzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which holds only if the layout's outermost element is a
      // LinearLayout; otherwise this throws ClassCastException.
      return new ActForgetPasswordBinding((LinearLayout) rootView, edPassword, edPassword1,
          edPhoneNumber, edYzm, binding_top, tvSure, tvYzm);
    }
    // id still holds the value from the lookup that broke out, since each step assigns id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
