/*
 * Exposes the include_login layout through typed fields: a LinearLayout root holding a CheckBox,
 * two EditTexts, three LinearLayouts and five TextViews. The two inflate overloads inflate the
 * layout and always finish in bind. bind looks up the eleven children one by one in a fixed order,
 * and only then calls the private constructor. If any lookup returns null, bind stops there and
 * throws a NullPointerException carrying that view's resource name. Screens read the EditTexts and
 * CheckBox and wire listeners onto the other fields directly.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class IncludeLoginBinding implements ViewBinding {
  /**
   * Kept private, so code outside reaches the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once, in the constructor, from a view that bind
   * found.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final LinearLayout linQq;

  @NonNull
  public final LinearLayout linTiktok;

  @NonNull
  public final LinearLayout linWx;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvIntoPhone;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvYs;

  /**
   * Private, so instances come only from bind, and the eleven arguments are all non-null.
   */
  private IncludeLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText edName, @NonNull EditText edPassword, @NonNull LinearLayout linQq,
      @NonNull LinearLayout linTiktok, @NonNull LinearLayout linWx,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvIntoPhone, @NonNull TextView tvLogin,
      @NonNull TextView tvRegister, @NonNull TextView tvYs) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.edName = edName;
    this.edPassword = edPassword;
    this.linQq = linQq;
    this.linTiktok = linTiktok;
    this.linWx = linWx;
    this.tvForgetPassword = tvForgetPassword;
    this.tvIntoPhone = tvIntoPhone;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent, and the caller must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the new root. Attaching is done by
    // the next lines instead, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The eleven lookups run in declaration order. With tv_login and tv_ys both missing, the loop
    // never reaches tv_ys, and the exception names tv_login.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.lin_qq;
      LinearLayout linQq = ViewBindings.findChildViewById(rootView, id);
      if (linQq == null) {
        break missingId;
      }

      // R.id.lin_Tiktok keeps the capital T of the layout id, while the field drops it to
      // linTiktok.
      id = R.id.lin_Tiktok;
      LinearLayout linTiktok = ViewBindings.findChildViewById(rootView, id);
      if (linTiktok == null) {
        break missingId;
      }

      id = R.id.lin_wx;
      LinearLayout linWx = ViewBindings.findChildViewById(rootView, id);
      if (linWx == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_into_phone;
      TextView tvIntoPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvIntoPhone == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new IncludeLoginBinding((LinearLayout) rootView, checkbox, edName, edPassword, linQq,
          linTiktok, linWx, tvForgetPassword, tvIntoPhone, tvLogin, tvRegister, tvYs);
    }
    // The resource name shows the layout id itself, such as the one ending in id/ed_password,
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
