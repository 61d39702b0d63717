/*
 * Binds the item_collect_audio layout, a LinearLayout root with six required children: two images,
 * a play container and three text views. inflate builds the tree, and bind looks up the children
 * one by one, storing each ID before its search. The first child not found ends binding with an
 * exception naming that ID. Otherwise the constructor receives every reference, so all public
 * fields are non-null on any returned binding.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ItemCollectAudioBinding implements ViewBinding {
  /**
   * The layout's top element must be a LinearLayout, because bind casts the root to that type when
   * constructing the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioPlayIv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout linPlay;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemCollectAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioPlayIv,
      @NonNull ImageView img, @NonNull LinearLayout linPlay, @NonNull TextView tvCreateTime,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.audioPlayIv = audioPlayIv;
    this.img = img;
    this.linPlay = linPlay;
    this.tvCreateTime = tvCreateTime;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is attached manually when requested, so
    // the root passed to bind is the item, not the parent.
    View root = inflater.inflate(R.layout.item_collect_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. With audio_play_iv, img and lin_play present but tv_createTime
    // missing, the block exits on the fourth check, and tv_time and tv_userName are not searched.
    missingId: {
      id = R.id.audio_play_iv;
      ImageView audioPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayIv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lin_play;
      LinearLayout linPlay = ViewBindings.findChildViewById(rootView, id);
      if (linPlay == null) {
        break missingId;
      }

      id = R.id.tv_createTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last required child. Passing this check means all six references exist and the
      // binding can be built.
      id = R.id.tv_userName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ItemCollectAudioBinding((LinearLayout) rootView, audioPlayIv, img, linPlay,
          tvCreateTime, tvTime, tvUserName);
    }
    // id still holds the ID of the failed lookup. Its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
