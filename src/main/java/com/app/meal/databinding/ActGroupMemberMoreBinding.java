/*
 * Binds the act_group_member_more layout, a LinearLayout, a MaxRecyclerView and a header include,
 * to typed final fields. inflate builds the tree from that layout and hands the root to bind. bind
 * resolves the three children, wraps the include in IncludeTopBinding and returns a new instance,
 * or throws naming the first id it could not find.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MaxRecyclerView;

import com.app.meal.R;

public final class ActGroupMemberMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final MaxRecyclerView recyclerview;

  @NonNull
  public final IncludeTopBinding top;

  private ActGroupMemberMoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linSearch, @NonNull MaxRecyclerView recyclerview,
      @NonNull IncludeTopBinding top) {
    this.rootView = rootView;
    this.linSearch = linSearch;
    this.recyclerview = recyclerview;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGroupMemberMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGroupMemberMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind receives the layout root. When attachToParent is true
    // the root is added to parent next, so parent must then be non-null.
    View root = inflater.inflate(R.layout.act_group_member_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGroupMemberMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lin_search;
      LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      MaxRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      return new ActGroupMemberMoreBinding((LinearLayout) rootView, linSearch, recyclerview,
          binding_top);
    }
    // Reached only by a break, so id is the value set by the failing lookup. For example, it is
    // R.id.recyclerview if lin_search is found but the recycler is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
