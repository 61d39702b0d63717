/*
 * Wraps the act_share_friends layout so callers get typed references to its views. Both inflate
 * methods build the view tree and pass its root to bind. bind resolves seven required children by
 * id, hands the top include to IncludeTopBinding, and stores the results in final fields. A
 * binding exists only after every lookup has succeeded; a missing view stops construction with an
 * exception naming its id.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;
import com.app.meal.view.ContactListView;

public final class ActShareFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListView contactListview;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Holds the binding for the included top layout rather than the raw view, so that layout's views
   * are reached through top.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvPhoneSure;

  @NonNull
  public final TextView tvSure;

  private ActShareFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListView contactListview, @NonNull EditText editPhone,
      @NonNull LinearLayout linTop, @NonNull RecyclerView recyclerview,
      @NonNull IncludeTopBinding top, @NonNull TextView tvPhoneSure, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.contactListview = contactListview;
    this.editPhone = editPhone;
    this.linTop = linTop;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvPhoneSure = tvPhoneSure;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActShareFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActShareFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false, so the returned view is the layout root itself;
    // attaching is done by hand below. Passing parent still lets the root take layout params from
    // it.
    View root = inflater.inflate(R.layout.act_share_friends, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShareFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so on the first null the break leaves id on that
    // view. Only the first missing view is reported, and later ones are never looked up.
    missingId: {
      id = R.id.contact_listview;
      ContactListView contactListview = ViewBindings.findChildViewById(rootView, id);
      if (contactListview == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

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
      // top is found as a plain View and then wrapped by IncludeTopBinding.bind, so the include's
      // own contents are resolved only after its root is found.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_phone_sure;
      TextView tvPhoneSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSure == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActShareFriendsBinding((LinearLayout) rootView, contactListview, editPhone,
          linTop, recyclerview, binding_top, tvPhoneSure, tvSure);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its name, so a
    // missing tv_sure gives a message ending in id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
