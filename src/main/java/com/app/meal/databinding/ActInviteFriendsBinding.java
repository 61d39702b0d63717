/*
 * Maps the act_invite_friends layout onto fields under a LinearLayout root. The fields are a
 * ContactListView from this app's view package, an included top section bound through
 * IncludeTopBinding, and a TextView. Every instance is made by bind, either directly on an
 * inflated root or through one of the inflate overloads. bind returns only after contact_listview,
 * top and tv_sure are all found; otherwise it throws a NullPointerException naming the first one
 * missing.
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

public final class ActInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListView contactListview;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvSure;

  private ActInviteFriendsBinding(@NonNull LinearLayout rootView,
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
  public static ActInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.act_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInviteFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.contact_listview;
      // The lookup result is assigned to the concrete ContactListView type, so a view of another
      // type under this id fails with ClassCastException rather than returning null.
      ContactListView contactListview = ViewBindings.findChildViewById(rootView, id);
      if (contactListview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, before tv_sure is checked.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ActInviteFriendsBinding((LinearLayout) rootView, contactListview, binding_top,
          tvSure);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
