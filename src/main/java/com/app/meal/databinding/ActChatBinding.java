/*
 * Binds the act_chat layout to a holder with a RelativeLayout empty view and the lin_top include,
 * which is wrapped by IncludeChatTopBinding rather than kept as a plain view. inflate builds the
 * tree, and bind resolves both ids, throwing NullPointerException with the resource name of the
 * first one it cannot find.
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

public final class ActChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final IncludeChatTopBinding linTop;

  private ActChatBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout emptyView,
      @NonNull IncludeChatTopBinding linTop) {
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
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; addView below does that when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.act_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChatBinding bind(@NonNull View rootView) {
    int id;
    // empty_view is checked first, so when both children are absent the message names empty_view.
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
      // Wrapped only after its null check, so IncludeChatTopBinding.bind never gets null.
      IncludeChatTopBinding binding_linTop = IncludeChatTopBinding.bind(linTop);

      return new ActChatBinding((LinearLayout) rootView, emptyView, binding_linTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
