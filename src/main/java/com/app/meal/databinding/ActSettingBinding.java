/*
 * Binds the settings layout to twenty-one typed fields under a LinearLayout root: one ImageView,
 * ten nested LinearLayouts, one SwitchButton, eight TextViews and the binding of an included
 * header. inflate builds the tree from R.layout.act_setting and hands it to bind. bind resolves
 * each field by ID in declaration order and returns a populated instance only if every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first missing ID. Callers use
 * getRoot for the screen and the fields to read or update its widgets.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.SwitchButton;

import com.app.meal.R;

public final class ActSettingBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one. The ten lin
   * fields are separate LinearLayouts found by ID beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  /**
   * The ten lin fields share the root's type, but each is a distinct child reached by its own ID,
   * never the root itself.
   */
  @NonNull
  public final LinearLayout linAbout;

  @NonNull
  public final LinearLayout linAge;

  @NonNull
  public final LinearLayout linClear;

  @NonNull
  public final LinearLayout linHead;

  @NonNull
  public final LinearLayout linMode;

  @NonNull
  public final LinearLayout linNickname;

  @NonNull
  public final LinearLayout linSex;

  @NonNull
  public final LinearLayout linUpdatePassword;

  @NonNull
  public final LinearLayout linUpdatePhone;

  @NonNull
  public final LinearLayout linYs;

  /**
   * Its type comes from an external widget library. The view declared with ID switch_button must
   * be that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SwitchButton switchButton;

  /**
   * Holds the binding of the included header, built from the view with ID top, not that view.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVerison;

  /**
   * Private, so instances come only from bind, and only after all twenty-one children have been
   * found.
   */
  private ActSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead,
      @NonNull LinearLayout linAbout, @NonNull LinearLayout linAge, @NonNull LinearLayout linClear,
      @NonNull LinearLayout linHead, @NonNull LinearLayout linMode, @NonNull LinearLayout linNickname,
      @NonNull LinearLayout linSex, @NonNull LinearLayout linUpdatePassword,
      @NonNull LinearLayout linUpdatePhone, @NonNull LinearLayout linYs,
      @NonNull SwitchButton switchButton, @NonNull IncludeTopBinding top, @NonNull TextView tvAge,
      @NonNull TextView tvExit, @NonNull TextView tvMode, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvSex, @NonNull TextView tvTotal,
      @NonNull TextView tvVerison) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.linAbout = linAbout;
    this.linAge = linAge;
    this.linClear = linClear;
    this.linHead = linHead;
    this.linMode = linMode;
    this.linNickname = linNickname;
    this.linSex = linSex;
    this.linUpdatePassword = linUpdatePassword;
    this.linUpdatePhone = linUpdatePhone;
    this.linYs = linYs;
    this.switchButton = switchButton;
    this.top = top;
    this.tvAge = tvAge;
    this.tvExit = tvExit;
    this.tvMode = tvMode;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvTotal = tvTotal;
    this.tvVerison = tvVerison;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The parent only shapes its layout parameters, and
    // addView below attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Lookups follow field order, so if several IDs are missing, the exception names the first
      // one in this sequence, starting with img_head.
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.lin_about;
      LinearLayout linAbout = ViewBindings.findChildViewById(rootView, id);
      if (linAbout == null) {
        break missingId;
      }

      id = R.id.lin_age;
      LinearLayout linAge = ViewBindings.findChildViewById(rootView, id);
      if (linAge == null) {
        break missingId;
      }

      id = R.id.lin_clear;
      LinearLayout linClear = ViewBindings.findChildViewById(rootView, id);
      if (linClear == null) {
        break missingId;
      }

      id = R.id.lin_head;
      LinearLayout linHead = ViewBindings.findChildViewById(rootView, id);
      if (linHead == null) {
        break missingId;
      }

      id = R.id.lin_mode;
      LinearLayout linMode = ViewBindings.findChildViewById(rootView, id);
      if (linMode == null) {
        break missingId;
      }

      id = R.id.lin_nickname;
      LinearLayout linNickname = ViewBindings.findChildViewById(rootView, id);
      if (linNickname == null) {
        break missingId;
      }

      id = R.id.lin_sex;
      LinearLayout linSex = ViewBindings.findChildViewById(rootView, id);
      if (linSex == null) {
        break missingId;
      }

      id = R.id.lin_update_password;
      LinearLayout linUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (linUpdatePassword == null) {
        break missingId;
      }

      id = R.id.lin_update_phone;
      LinearLayout linUpdatePhone = ViewBindings.findChildViewById(rootView, id);
      if (linUpdatePhone == null) {
        break missingId;
      }

      id = R.id.lin_ys;
      LinearLayout linYs = ViewBindings.findChildViewById(rootView, id);
      if (linYs == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // findChildViewById returns a generic View type, so the cast to SwitchButton happens at this
      // assignment. A different view class under this ID fails here, not at the null check.
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs only after the top view was found. The header binding then resolves its own children.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_verison;
      TextView tvVerison = ViewBindings.findChildViewById(rootView, id);
      if (tvVerison == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order. With ten LinearLayouts and eight
      // TextViews of the same type, a swap would compile but attach fields to the wrong views.
      return new ActSettingBinding((LinearLayout) rootView, imgHead, linAbout, linAge, linClear,
          linHead, linMode, linNickname, linSex, linUpdatePassword, linUpdatePhone, linYs,
          switchButton, binding_top, tvAge, tvExit, tvMode, tvName, tvPhone, tvSex, tvTotal,
          tvVerison);
    }
    // id still holds the failing ID. A layout without switch_button, for example, leaves
    // R.id.switch_button here, which getResourceName turns into package:id/switch_button for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
