/*
 * Holds typed references to the act_my_friends views: an EditText, the linSearch LinearLayout, a
 * MultiStateView, a RecyclerView, a SmartRefreshLayout and the top include. inflate creates the
 * tree from the layout and delegates to bind. bind resolves the six children in a fixed order and
 * wraps the top view in IncludeTopBinding. It throws NullPointerException naming the first id it
 * cannot find, so callers only ever see a fully populated binding.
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

public final class ActMyFriendsBinding implements ViewBinding {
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

  /**
   * Kept as a nested binding rather than a raw View, so views inside the included layout are
   * reached through top's own fields.
   */
  @NonNull
  public final IncludeTopBinding top;

  /**
   * Only bind calls this, and only after every lookup succeeded.
   */
  private ActMyFriendsBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent,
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
    return rootView;
  }

  @NonNull
  public static ActMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_my_friends, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly;
    // the one-argument inflate passes null and false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyFriendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out to the code after this block, and only the path where every
    // lookup succeeds reaches the return.
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.lin_search;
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
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // top is null-checked before its binding is built, so a missing include is reported under
      // R.id.top instead of surfacing from IncludeTopBinding.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      return new ActMyFriendsBinding((LinearLayout) rootView, edContent, linSearch, multiStateView,
          recyclerview, smartRefresh, binding_top);
    }
    // getResourceName turns the int id into its full resource name, so the message says which view
    // was absent rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
