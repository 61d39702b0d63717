/*
 * Binds a layout with a RoundImageView named pic and a tv_time TextView, both under a LinearLayout
 * root. bind checks pic and then tv_time and returns only when both exist, while inflate builds
 * the tree first and then calls bind.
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

import cn.pk.mylibrary.widget.RoundImageView;

import com.app.meal.R;

/**
 * Holds the views of fragment_undo_video: the cover and length of a decoded video meal.
 */
public final class FragmentUndoVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView pic;

  @NonNull
  public final TextView tvTime;

  private FragmentUndoVideoBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView pic, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.pic = pic;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUndoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUndoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so bind gets the layout's root rather than parent. With
    // attachToParent true, addView attaches it and parent must not be null.
    View root = inflater.inflate(R.layout.fragment_undo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUndoVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pic;
      // The assignment casts the found view to RoundImageView, so a pic element of another class
      // throws ClassCastException here.
      RoundImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentUndoVideoBinding((LinearLayout) rootView, pic, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
