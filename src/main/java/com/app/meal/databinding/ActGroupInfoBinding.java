/*
 * Binds the act_group_info layout to typed final fields: an ImageView, four LinearLayouts, a
 * MaxRecyclerView, three TextViews and a header include. inflate creates the tree and delegates to
 * bind. bind looks up ten children in a fixed order, wraps the include with IncludeTopBinding and
 * passes everything to the private constructor. The fields are final and set only there, so a
 * binding holds every view or is never created.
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

import cn.pk.mylibrary.widget.MaxRecyclerView;

import com.app.meal.R;

public final class ActGroupInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final LinearLayout linHead;

  @NonNull
  public final LinearLayout linMore;

  @NonNull
  public final LinearLayout linName;

  @NonNull
  public final LinearLayout linNickname;

  /**
   * Wraps the include found under lin_top; its inner views are reached through this binding.
   */
  @NonNull
  public final IncludeTopBinding linTop;

  /**
   * Typed as MaxRecyclerView, so the view under the recyclerview id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaxRecyclerView recyclerview;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUserName;

  private ActGroupInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead,
      @NonNull LinearLayout linHead, @NonNull LinearLayout linMore, @NonNull LinearLayout linName,
      @NonNull LinearLayout linNickname, @NonNull IncludeTopBinding linTop,
      @NonNull MaxRecyclerView recyclerview, @NonNull TextView tvGroupTitle,
      @NonNull TextView tvSure, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.linHead = linHead;
    this.linMore = linMore;
    this.linName = linName;
    this.linNickname = linNickname;
    this.linTop = linTop;
    this.recyclerview = recyclerview;
    this.tvGroupTitle = tvGroupTitle;
    this.tvSure = tvSure;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from a container, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the inflated root itself, never parent, whatever the value of attachToParent.
    return bind(root);
  }

  @NonNull
  public static ActGroupInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Ten lookups run in field order, and when several views are absent only the first one met is
    // reported. For example, a layout lacking both lin_more and tv_sure reports lin_more.
    missingId: {
      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.lin_head;
      LinearLayout linHead = ViewBindings.findChildViewById(rootView, id);
      if (linHead == null) {
        break missingId;
      }

      id = R.id.lin_more;
      LinearLayout linMore = ViewBindings.findChildViewById(rootView, id);
      if (linMore == null) {
        break missingId;
      }

      id = R.id.lin_name;
      LinearLayout linName = ViewBindings.findChildViewById(rootView, id);
      if (linName == null) {
        break missingId;
      }

      id = R.id.lin_nickname;
      LinearLayout linNickname = ViewBindings.findChildViewById(rootView, id);
      if (linNickname == null) {
        break missingId;
      }

      id = R.id.lin_top;
      View linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }
      IncludeTopBinding binding_linTop = IncludeTopBinding.bind(linTop);

      id = R.id.recyclerview;
      MaxRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_groupTitle;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two same-typed views such as linHead and linMore would still compile but bind the
      // wrong views.
      return new ActGroupInfoBinding((LinearLayout) rootView, imgHead, linHead, linMore, linName,
          linNickname, binding_linTop, recyclerview, tvGroupTitle, tvSure, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
