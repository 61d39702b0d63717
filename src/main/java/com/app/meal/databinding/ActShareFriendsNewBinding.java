/*
 * Binds the act_share_friends_new layout. It keeps the same lookups as the share-friends screen
 * and adds a left selection layout plus three more text views, eleven required children in all.
 * Inflation always goes through bind, which finds each view in a fixed order, wraps the top
 * include in IncludeTopBinding, and builds the immutable binding only when nothing is missing. The
 * first absent id ends the process with a NullPointerException carrying that id's resource name.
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

public final class ActShareFriendsNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContactListView contactListview;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout layoutLeftSelect;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Stored as an IncludeTopBinding, not a View, so the include's inner views are reached as top's
   * fields.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvPhoneSure;

  @NonNull
  public final TextView tvSelectName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTypeLeft;

  @NonNull
  public final TextView tvTypeRight;

  private ActShareFriendsNewBinding(@NonNull LinearLayout rootView,
      @NonNull ContactListView contactListview, @NonNull EditText editPhone,
      @NonNull LinearLayout layoutLeftSelect, @NonNull LinearLayout linTop,
      @NonNull RecyclerView recyclerview, @NonNull IncludeTopBinding top,
      @NonNull TextView tvPhoneSure, @NonNull TextView tvSelectName, @NonNull TextView tvSure,
      @NonNull TextView tvTypeLeft, @NonNull TextView tvTypeRight) {
    this.rootView = rootView;
    this.contactListview = contactListview;
    this.editPhone = editPhone;
    this.layoutLeftSelect = layoutLeftSelect;
    this.linTop = linTop;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvPhoneSure = tvPhoneSure;
    this.tvSelectName = tvSelectName;
    this.tvSure = tvSure;
    this.tvTypeLeft = tvTypeLeft;
    this.tvTypeRight = tvTypeRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActShareFriendsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActShareFriendsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so root is the layout's own top view;
    // attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.act_share_friends_new, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActShareFriendsNewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order. For example, if tv_select_name is absent, the checks from
    // contact_listview through tv_phone_sure pass, the break fires with id set to tv_select_name,
    // and tv_sure, tv_type_left and tv_type_right are never looked up.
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

      id = R.id.layout_left_select;
      LinearLayout layoutLeftSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeftSelect == null) {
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
      // The include's root is located first, then IncludeTopBinding.bind wraps it.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_phone_sure;
      TextView tvPhoneSure = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSure == null) {
        break missingId;
      }

      id = R.id.tv_select_name;
      TextView tvSelectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectName == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_type_left;
      TextView tvTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLeft == null) {
        break missingId;
      }

      id = R.id.tv_type_right;
      TextView tvTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeRight == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a LinearLayout.
      return new ActShareFriendsNewBinding((LinearLayout) rootView, contactListview, editPhone,
          layoutLeftSelect, linTop, recyclerview, binding_top, tvPhoneSure, tvSelectName, tvSure,
          tvTypeLeft, tvTypeRight);
    }
    // Only reached by a break, when id still holds the view that was not found; getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
