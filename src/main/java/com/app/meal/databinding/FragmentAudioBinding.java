/*
 * Binds the seven required views of fragment_audio into typed fields. Both inflate overloads build
 * the layout without attaching it and pass its root to bind. bind looks up each id in turn. It
 * returns the binding only when all seven exist; otherwise it throws, naming the first missing id.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

/**
 * Holds the views of fragment_audio: the hold-to-record button and the recorded clip.
 */
public final class FragmentAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioPlayIv;

  @NonNull
  public final TextView butRecordStart;

  @NonNull
  public final FrameLayout frameRecord;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final LinearLayout linPlay;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind after every view has been found, so each field is non-null.
   */
  private FragmentAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioPlayIv, @NonNull TextView butRecordStart, @NonNull FrameLayout frameRecord, @NonNull ImageView img1, @NonNull ImageView imgDel, @NonNull LinearLayout linPlay, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.audioPlayIv = audioPlayIv;
    this.butRecordStart = butRecordStart;
    this.frameRecord = frameRecord;
    this.img1 = img1;
    this.imgDel = imgDel;
    this.linPlay = linPlay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, which bind needs. Attaching is done
    // by hand just after.
    View root = inflater.inflate(R.layout.fragment_audio, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order. When several views are missing, the first in this order is
      // reported; for example, audio_play_iv is named before tv_time.
      id = R.id.audio_play_iv;
      ImageView audioPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayIv == null) {
        break missingId;
      }

      id = R.id.but_record_start;
      // The lookup returns whatever type is assigned. A view with this id but a different class
      // throws ClassCastException here.
      TextView butRecordStart = ViewBindings.findChildViewById(rootView, id);
      if (butRecordStart == null) {
        break missingId;
      }

      id = R.id.frame_record;
      FrameLayout frameRecord = ViewBindings.findChildViewById(rootView, id);
      if (frameRecord == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.lin_play;
      LinearLayout linPlay = ViewBindings.findChildViewById(rootView, id);
      if (linPlay == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a LinearLayout.
      return new FragmentAudioBinding((LinearLayout) rootView, audioPlayIv, butRecordStart, frameRecord, img1, imgDel, linPlay, tvTime);
    }
    // For example, com.app.meal:id/tv_time when only tv_time is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
