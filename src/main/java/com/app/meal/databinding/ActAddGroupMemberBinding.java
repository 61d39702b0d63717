/*
 * Binds the act_add_group_member layout: inflate creates the tree, and bind looks up the
 * ContactListView, the top include and the tv_sure TextView, storing each in a final field beside
 * the LinearLayout root. The one-argument inflate gives a detached tree with no parent.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;
import com.app.meal.view.ContactListView;

public final class ActAddGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListView contactListview;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvSure;

  private ActAddGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListView contactListview, @NonNull IncludeTopBinding top,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.contactListview = contactListview;
    this.top = top;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_add_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddGroupMemberBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so after a break it still holds the id that failed; for
    // example, with contact_listview and top found but tv_sure absent, the exception message ends
    // with the resource name of tv_sure.
    int id;
    missingId: {
      id = R.id.contact_listview;
      ContactListView contactListview = ViewBindings.findChildViewById(rootView, id);
      if (contactListview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The top view is wrapped only after its own null check, so IncludeTopBinding.bind never
      // receives null.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActAddGroupMemberBinding((LinearLayout) rootView, contactListview, binding_top,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
