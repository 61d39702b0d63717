/*
 * Binds the act_undo_meal layout to thirteen required children. These include an EditText, a
 * FrameLayout, four ImageViews, a RoundImageView, a LinearLayout, the top include, three text
 * views and a plain View. Both inflate methods pass the new root to bind, which looks up each id
 * in order and wraps the top include in IncludeTopBinding. All references are stored in final
 * fields only if every view is found. Otherwise bind throws NullPointerException naming the first
 * missing id.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.app.meal.R;

public final class ActUndoMealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edittext;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imageChat;

  /**
   * Bound to image_del, a separate id from the img_del view held in imgDel.
   */
  @NonNull
  public final ImageView imageDel;

  @NonNull
  public final ImageView imgDel;

  /**
   * Typed as RoundImageView, so the layout must use that class for img_head or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView imgHead;

  @NonNull
  public final ImageView imgSj;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUserName;

  /**
   * Held as a plain View, since the layout element with id view is not narrowed to any subclass.
   */
  @NonNull
  public final View view;

  private ActUndoMealBinding(@NonNull LinearLayout rootView, @NonNull EditText edittext,
      @NonNull FrameLayout flContainer, @NonNull ImageView imageChat, @NonNull ImageView imageDel,
      @NonNull ImageView imgDel, @NonNull RoundImageView imgHead, @NonNull ImageView imgSj,
      @NonNull LinearLayout layoutData, @NonNull IncludeTopBinding top, @NonNull TextView tvCollect,
      @NonNull TextView tvSure, @NonNull TextView tvUserName, @NonNull View view) {
    this.rootView = rootView;
    this.edittext = edittext;
    this.flContainer = flContainer;
    this.imageChat = imageChat;
    this.imageDel = imageDel;
    this.imgDel = imgDel;
    this.imgHead = imgHead;
    this.imgSj = imgSj;
    this.layoutData = layoutData;
    this.top = top;
    this.tvCollect = tvCollect;
    this.tvSure = tvSure;
    this.tvUserName = tvUserName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUndoMealBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUndoMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so root is the layout root itself, even
    // when parent is given.
    View root = inflater.inflate(R.layout.act_undo_meal, parent, false);
    // When true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUndoMealBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its search, so the break leaves id on the first missing view. For
    // example, if img_sj is absent, the seven earlier lookups pass, the break fires with id set to
    // img_sj, and layout_data through view are skipped.
    missingId: {
      id = R.id.edittext;
      EditText edittext = ViewBindings.findChildViewById(rootView, id);
      if (edittext == null) {
        break missingId;
      }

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

      id = R.id.layout_data;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The include root is found as a View, then wrapped by IncludeTopBinding.bind.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view;
      // The last lookup; once it succeeds, all thirteen references are known to be non-null.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActUndoMealBinding((LinearLayout) rootView, edittext, flContainer, imageChat,
          imageDel, imgDel, imgHead, imgSj, layoutData, binding_top, tvCollect, tvSure, tvUserName,
          view);
    }
    // Only reached after a break; getResourceName turns the failing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
