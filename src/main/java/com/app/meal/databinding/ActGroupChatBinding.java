/*
 * Binds the act_group_chat layout to two typed final fields: a RelativeLayout with id empty_view
 * and a header included through IncludeGroupChatTopBinding. inflate creates the tree and passes it
 * to bind. bind locates both children, wraps the include and returns a new instance, or throws
 * with the name of the first id not found.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActGroupChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * Named after the include's id lin_top; its type is the header binding, not a layout view.
   */
  @NonNull
  public final IncludeGroupChatTopBinding linTop;

  private ActGroupChatBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout emptyView,
      @NonNull IncludeGroupChatTopBinding linTop) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.linTop = linTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGroupChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lin_top;
      View linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }
      // The include's root is found by lin_top and handed to IncludeGroupChatTopBinding.bind. Only
      // that wrapper, not the raw View, is stored in the binding.
      IncludeGroupChatTopBinding binding_linTop = IncludeGroupChatTopBinding.bind(linTop);

      return new ActGroupChatBinding((LinearLayout) rootView, emptyView, binding_linTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
