/*
 * Holds typed references to the act_agent layout's views: two image views, two LinearLayout rows,
 * the top include and five TextViews. inflate builds the tree and delegates to bind. bind checks
 * the ten ids one at a time in a fixed order. It either returns a populated holder or throws for
 * the first id it cannot find, so each view it stores has already passed a null check.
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

import com.app.meal.R;

public final class ActAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageSex;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout linCommission;

  @NonNull
  public final LinearLayout linUserQuery;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvAddrAddr;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so instances come only from bind, which has already confirmed each view argument is
   * non-null.
   */
  private ActAgentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageSex,
      @NonNull ImageView imgHead, @NonNull LinearLayout linCommission,
      @NonNull LinearLayout linUserQuery, @NonNull IncludeTopBinding top,
      @NonNull TextView tvAddrAddr, @NonNull TextView tvAge, @NonNull TextView tvArea,
      @NonNull TextView tvNickname, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imageSex = imageSex;
    this.imgHead = imgHead;
    this.linCommission = linCommission;
    this.linUserQuery = linUserQuery;
    this.top = top;
    this.tvAddrAddr = tvAddrAddr;
    this.tvAge = tvAge;
    this.tvArea = tvArea;
    this.tvNickname = tvNickname;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate with no parent and no attaching, so the returned root has no parent and
   * no layout parameters taken from one.
   */
  @NonNull
  public static ActAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so the tree comes back detached and any attaching
    // happens once, in the addView call.
    View root = inflater.inflate(R.layout.act_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAgentBinding bind(@NonNull View rootView) {
    // Checks run in field order from image_sex to tv_num; if both img_head and tv_num were absent,
    // only img_head would be reported, because the first break ends the block.
    int id;
    missingId: {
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

      id = R.id.lin_commission;
      LinearLayout linCommission = ViewBindings.findChildViewById(rootView, id);
      if (linCommission == null) {
        break missingId;
      }

      id = R.id.lin_user_query;
      LinearLayout linUserQuery = ViewBindings.findChildViewById(rootView, id);
      if (linUserQuery == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // top is the only child wrapped in its own binding instead of being stored as a plain view.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_addrAddr;
      TextView tvAddrAddr = ViewBindings.findChildViewById(rootView, id);
      if (tvAddrAddr == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ActAgentBinding((LinearLayout) rootView, imageSex, imgHead, linCommission,
          linUserQuery, binding_top, tvAddrAddr, tvAge, tvArea, tvNickname, tvNum);
    }
    // Reached only by a break: id then holds the failed lookup, and getResourceName turns it into
    // its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
