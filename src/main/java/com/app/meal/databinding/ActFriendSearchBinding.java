/*
 * Binds the act_friend_search layout, a RecyclerView plus a header included through
 * IncludeTopSearchBinding, to typed final fields. inflate builds the tree and passes its root to
 * bind. bind either returns a complete instance or throws, naming the first missing child.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActFriendSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Typed as IncludeTopSearchBinding, so this screen's header views are reached through that
   * binding's fields.
   */
  @NonNull
  public final IncludeTopSearchBinding top;

  private ActFriendSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull IncludeTopSearchBinding top) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is bound from the inflated root itself. With attachToParent true the root is
    // added to parent afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.act_friend_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFriendSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTopSearchBinding binding_top = IncludeTopSearchBinding.bind(top);

      // rootView must be a LinearLayout for this cast to succeed, otherwise ClassCastException is
      // thrown.
      return new ActFriendSearchBinding((LinearLayout) rootView, recyclerview, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
