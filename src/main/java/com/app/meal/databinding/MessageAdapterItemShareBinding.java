/*
 * Binds the share message layout, whose root is a LinearLayout holding two text views, msgDes and
 * msgTitle. inflate builds the tree from message_adapter_item_share and then calls bind. bind
 * resolves msg_des before msg_title and throws on the first id it cannot find, so a constructed
 * instance always has both views.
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

public final class MessageAdapterItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgDes;

  @NonNull
  public final TextView msgTitle;

  private MessageAdapterItemShareBinding(@NonNull LinearLayout rootView, @NonNull TextView msgDes,
      @NonNull TextView msgTitle) {
    this.rootView = rootView;
    this.msgDes = msgDes;
    this.msgTitle = msgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.message_adapter_item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterItemShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    // Lookup order decides what gets reported: if both views are missing, only msg_des is named,
    // because the break happens before msg_title is tried.
    missingId: {
      id = R.id.msg_des;
      TextView msgDes = ViewBindings.findChildViewById(rootView, id);
      if (msgDes == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, once both
      // children have been found.
      return new MessageAdapterItemShareBinding((LinearLayout) rootView, msgDes, msgTitle);
    }
    // Looks up the readable resource name for the failed id so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
