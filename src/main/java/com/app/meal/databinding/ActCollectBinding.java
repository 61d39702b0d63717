/*
 * Binds the act_collect layout to typed final fields: two RecyclerViews, a SmartRefreshLayout, a
 * MultiStateView, two TextViews and an included header. inflate creates the tree from
 * R.layout.act_collect and passes the root to bind. bind resolves the seven required children in a
 * fixed order and builds the instance through the private constructor. A caller gets either a
 * fully populated binding or an exception.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;

import com.app.meal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final RecyclerView toprecyclerview;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvUseDes;

  private ActCollectBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull IncludeTopBinding top,
      @NonNull RecyclerView toprecyclerview, @NonNull TextView tvLook, @NonNull TextView tvUseDes) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.top = top;
    this.toprecyclerview = toprecyclerview;
    this.tvLook = tvLook;
    this.tvUseDes = tvUseDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent while leaving the root detached. The addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.act_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCollectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block ends either by returning a complete binding or by a break, with no other
    // exit. Changing the lookup order changes which missing id is reported when several are
    // absent.
    missingId: {
      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Only the include's root is located here; its typed wrapper is obtained from
      // IncludeTopBinding.bind.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.toprecyclerview;
      RecyclerView toprecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (toprecyclerview == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_use_des;
      TextView tvUseDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDes == null) {
        break missingId;
      }

      return new ActCollectBinding((LinearLayout) rootView, multiStateView, recyclerview,
          smartRefresh, binding_top, toprecyclerview, tvLook, tvUseDes);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/tv_use_des when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
