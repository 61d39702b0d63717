/*
 * Maps the register layout onto typed fields: a LinearLayout root, one CheckBox, four EditTexts,
 * four TextViews and the nested binding of an included header. inflate creates the tree from
 * R.layout.act_register and calls bind. bind looks up the ten children by ID one after another and
 * builds the instance only if every one is present. Otherwise it throws a NullPointerException
 * naming the first missing ID. After that, callers reach the form's inputs and labels through the
 * public final fields and the screen itself through getRoot.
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

public final class ActRegisterBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the inflated root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edPhoneNumber;

  @NonNull
  public final EditText edUserName;

  @NonNull
  public final EditText edVerifyCode;

  /**
   * Holds the binding of the included header rather than the header view. It is built by
   * IncludeTopBinding.bind from the view with ID top.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvIntoLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvYs;

  @NonNull
  public final TextView tvYzm;

  /**
   * Private, so bind is the only caller, and it passes views it has already checked for null.
   */
  private ActRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText edPassword, @NonNull EditText edPhoneNumber, @NonNull EditText edUserName,
      @NonNull EditText edVerifyCode, @NonNull IncludeTopBinding top,
      @NonNull TextView tvIntoLogin, @NonNull TextView tvRegister, @NonNull TextView tvYs,
      @NonNull TextView tvYzm) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.edPassword = edPassword;
    this.edPhoneNumber = edPhoneNumber;
    this.edUserName = edUserName;
    this.edVerifyCode = edVerifyCode;
    this.top = top;
    this.tvIntoLogin = tvIntoLogin;
    this.tvRegister = tvRegister;
    this.tvYs = tvYs;
    this.tvYzm = tvYzm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false in every case. The parent only supplies
    // layout parameters, and the addView below attaches the root, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // The ten lookups run in field order, so when several IDs are absent, the first in this
      // sequence is the one reported.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_phoneNumber;
      EditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ed_userName;
      EditText edUserName = ViewBindings.findChildViewById(rootView, id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.ed_verifyCode;
      EditText edVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edVerifyCode == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Reached only when the top view was found, and it hands that view to the header binding's
      // own lookups.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_into_login;
      TextView tvIntoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvIntoLogin == null) {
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

      id = R.id.tv_yzm;
      TextView tvYzm = ViewBindings.findChildViewById(rootView, id);
      if (tvYzm == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The four EditTexts share a type,
      // so swapping any of them would still compile but wire each field to the wrong input.
      return new ActRegisterBinding((LinearLayout) rootView, checkbox, edPassword, edPhoneNumber,
          edUserName, edVerifyCode, binding_top, tvIntoLogin, tvRegister, tvYs, tvYzm);
    }
    // id keeps the ID that failed. A layout without ed_verifyCode, for example, leaves
    // R.id.ed_verifyCode here, shown as package:id/ed_verifyCode in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
