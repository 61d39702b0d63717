/*
 * Wraps the undo_meal_dialog layout, a FrameLayout root with eight required children: a container
 * FrameLayout, four ImageViews, a RoundImageView and two TextViews. Both inflate overloads end in
 * bind, which checks each child id in a fixed order. bind stops at the first one that is absent
 * and throws with that id's resource name, so a built instance never holds a null field. imageDel
 * and imgDel come from different ids and are separate views, and both must be present.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.app.meal.R;

public final class UndoMealDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imageChat;

  @NonNull
  public final ImageView imageDel;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final RoundImageView imgHead;

  @NonNull
  public final ImageView imgSj;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private UndoMealDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView imageChat, @NonNull ImageView imageDel, @NonNull ImageView imgDel,
      @NonNull RoundImageView imgHead, @NonNull ImageView imgSj, @NonNull TextView tvCollect,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imageChat = imageChat;
    this.imageDel = imageDel;
    this.imgDel = imgDel;
    this.imgHead = imgHead;
    this.imgSj = imgSj;
    this.tvCollect = tvCollect;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UndoMealDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UndoMealDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params suited to that container without
    // attaching it; attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.undo_meal_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UndoMealDialogBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order, and id is updated before each one; if only img_head
    // were missing, the first three lookups pass and the exception names img_head.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.image_chat;
      ImageView imageChat = ViewBindings.findChildViewById(rootView, id);
      if (imageChat == null) {
        break missingId;
      }

      id = R.id.image_del;
      ImageView imageDel = ViewBindings.findChildViewById(rootView, id);
      if (imageDel == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_head;
      RoundImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_sj;
      ImageView imgSj = ViewBindings.findChildViewById(rootView, id);
      if (imgSj == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      // The resource name keeps its camel-case spelling, tv_userName, and must match the layout
      // exactly or this lookup returns null.
      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Succeeds only if the layout root is a FrameLayout, otherwise the cast throws
      // ClassCastException.
      return new UndoMealDialogBinding((FrameLayout) rootView, flContainer, imageChat, imageDel,
          imgDel, imgHead, imgSj, tvCollect, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
