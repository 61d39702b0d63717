/*
 * Collects the views of the profile layout and exposes them as final fields under a LinearLayout
 * root. Callers either inflate the layout or pass an existing root to bind, and bind runs sixteen
 * lookups in a fixed order, returning a binding only when every one succeeds. The included top bar
 * is kept not as a bare view but as its own binding, so its children are reached through the top
 * field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

/**
 * Binds fragment_mine: the profile header, the member box, the entry rows and the log in/out button.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iamgeVip;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout linDly;

  @NonNull
  public final LinearLayout linInfo;

  @NonNull
  public final LinearLayout linMessage;

  @NonNull
  public final LinearLayout linSignIn;

  @NonNull
  public final LinearLayout linUserInfo;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Holds a binding rather than a view, because bind finds the view with id top and passes it to
   * IncludeTopBinding.bind, so the include's own views are reached as fields of top.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLogin1;

  @NonNull
  public final TextView tvLookMember;

  @NonNull
  public final TextView tvMemberInfo;

  @NonNull
  public final TextView tvName;

  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView iamgeVip, @NonNull ImageView imageSex, @NonNull ImageView imgHead, @NonNull LinearLayout linDly, @NonNull LinearLayout linInfo, @NonNull LinearLayout linMessage, @NonNull LinearLayout linSignIn, @NonNull LinearLayout linUserInfo, @NonNull RecyclerView recyclerview, @NonNull IncludeTopBinding top, @NonNull TextView tvAge, @NonNull TextView tvLogin, @NonNull TextView tvLogin1, @NonNull TextView tvLookMember, @NonNull TextView tvMemberInfo, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iamgeVip = iamgeVip;
    this.imageSex = imageSex;
    this.imgHead = imgHead;
    this.linDly = linDly;
    this.linInfo = linInfo;
    this.linMessage = linMessage;
    this.linSignIn = linSignIn;
    this.linUserInfo = linUserInfo;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvAge = tvAge;
    this.tvLogin = tvLogin;
    this.tvLogin1 = tvLogin1;
    this.tvLookMember = tvLookMember;
    this.tvMemberInfo = tvMemberInfo;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but never attaches, and with attachToParent true the addView below
    // does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first missing view, because break skips every later search and the
    // return and lands on the exception code with that view's id still set.
    missingId: {
      id = R.id.iamge_vip;
      ImageView iamgeVip = ViewBindings.findChildViewById(rootView, id);
      if (iamgeVip == null) {
        break missingId;
      }

      id = R.id.image_sex;
      ImageView imageSex = ViewBindings.findChildViewById(rootView, id);
      if (imageSex == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.lin_dly;
      LinearLayout linDly = ViewBindings.findChildViewById(rootView, id);
      if (linDly == null) {
        break missingId;
      }

      id = R.id.lin_info;
      LinearLayout linInfo = ViewBindings.findChildViewById(rootView, id);
      if (linInfo == null) {
        break missingId;
      }

      id = R.id.lin_message;
      LinearLayout linMessage = ViewBindings.findChildViewById(rootView, id);
      if (linMessage == null) {
        break missingId;
      }

      id = R.id.lin_sign_in;
      LinearLayout linSignIn = ViewBindings.findChildViewById(rootView, id);
      if (linSignIn == null) {
        break missingId;
      }

      id = R.id.lin_user_info;
      LinearLayout linUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (linUserInfo == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The include is found as a plain View and then wrapped by IncludeTopBinding.bind. This runs
      // before the tv_age lookup, so the top binding is built even when a label further down turns
      // out to be missing.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login1;
      TextView tvLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin1 == null) {
        break missingId;
      }

      id = R.id.tv_look_member;
      TextView tvLookMember = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMember == null) {
        break missingId;
      }

      id = R.id.tv_member_info;
      TextView tvMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast requires fragment_mine's top element to be a LinearLayout, and another root
      // type throws ClassCastException rather than the missing-view exception.
      return new FragmentMineBinding((LinearLayout) rootView, iamgeVip, imageSex, imgHead, linDly, linInfo, linMessage, linSignIn, linUserInfo, recyclerview, binding_top, tvAge, tvLogin, tvLogin1, tvLookMember, tvMemberInfo, tvName);
    }
    // getResourceName returns the name in package:type/entry form, so a missing tv_name is
    // reported with a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
