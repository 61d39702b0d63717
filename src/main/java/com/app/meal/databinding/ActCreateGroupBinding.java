/*
 * Maps the act_create_group layout onto typed final fields: an EditText, a LinearLayout, a
 * MultiStateView, a RecyclerView, a SmartRefreshLayout and the included header. Construction runs
 * from inflate to bind to the private constructor. bind checks the six children in declaration
 * order and stops at the first absent one, so no partly filled instance can exist.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;

import com.app.meal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final IncludeTopBinding top;

  private ActCreateGroupBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
      @NonNull LinearLayout linSearch, @NonNull MultiStateView multiStateView,
      @NonNull RecyclerView recyclerview, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull IncludeTopBinding top) {
    this.rootView = rootView;
    this.edContent = edContent;
    this.linSearch = linSearch;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to the constructor, which is the view the inflater produced
    // or the caller passed to bind.
    return rootView;
  }

  @NonNull
  public static ActCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_create_group, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCreateGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.lin_search;
      // lin_search is bound as a LinearLayout. If the layout gives that id a different view type,
      // the generic lookup's result fails with ClassCastException at this assignment.
      LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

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
      // The include is fetched as a plain View because only its root id is known here; its typed
      // wrapper comes from IncludeTopBinding.bind on the next line.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      return new ActCreateGroupBinding((LinearLayout) rootView, edContent, linSearch,
          multiStateView, recyclerview, smartRefresh, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view is reported as a NullPointerException with the resource name
    // appended. For example, a layout lacking ed_content fails on the first lookup and reports
    // that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
