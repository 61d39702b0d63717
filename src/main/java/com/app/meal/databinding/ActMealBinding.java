/*
 * Binds the act_meal layout, a FrameLayout root with fifteen required children. These are a
 * content container, image and row views for audio, picture, text and video, a top row, a
 * recording icon and tips text, an included top section, a tv_sure TextView and a RelativeLayout
 * for voice recording. bind resolves them one by one in the order the constructor takes them. When
 * several are missing, only the first in that order is reported. The inflate overloads create the
 * view tree and delegate to bind.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActMealBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the same FrameLayout that bind
   * received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final ImageView imgText;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final LinearLayout linAudio;

  @NonNull
  public final LinearLayout linPic;

  @NonNull
  public final LinearLayout linText;

  @NonNull
  public final LinearLayout linTop;

  @NonNull
  public final LinearLayout linVideo;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  /**
   * Binding for the include with id top, built during bind by IncludeTopBinding.bind.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvSure;

  /**
   * Held as a RelativeLayout. bind assigns the looked-up view to this type, so a different view
   * type under voice_recording_view fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout voiceRecordingView;

  /**
   * Private and called only from bind after every lookup has succeeded, so no field is null. The
   * parameter order matches the lookup order in bind.
   */
  private ActMealBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView imgAudio, @NonNull ImageView imgPic, @NonNull ImageView imgText,
      @NonNull ImageView imgVideo, @NonNull LinearLayout linAudio, @NonNull LinearLayout linPic,
      @NonNull LinearLayout linText, @NonNull LinearLayout linTop, @NonNull LinearLayout linVideo,
      @NonNull ImageView recordingIcon, @NonNull TextView recordingTips,
      @NonNull IncludeTopBinding top, @NonNull TextView tvSure,
      @NonNull RelativeLayout voiceRecordingView) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgAudio = imgAudio;
    this.imgPic = imgPic;
    this.imgText = imgText;
    this.imgVideo = imgVideo;
    this.linAudio = linAudio;
    this.linPic = linPic;
    this.linText = linText;
    this.linTop = linTop;
    this.linVideo = linVideo;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.top = top;
    this.tvSure = tvSure;
    this.voiceRecordingView = voiceRecordingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMealBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind gets the layout root; attaching, if asked for, follows
    // by hand.
    View root = inflater.inflate(R.layout.act_meal, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMealBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step assigns id before its lookup, and a null result breaks out with id still naming
    // that view. Example: if every view up to recording_tips is found but top is absent, the break
    // happens at the thirteenth lookup with id equal to R.id.top.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img_audio;
      ImageView imgAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgAudio == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.img_text;
      ImageView imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.lin_audio;
      LinearLayout linAudio = ViewBindings.findChildViewById(rootView, id);
      if (linAudio == null) {
        break missingId;
      }

      id = R.id.lin_pic;
      LinearLayout linPic = ViewBindings.findChildViewById(rootView, id);
      if (linPic == null) {
        break missingId;
      }

      id = R.id.lin_text;
      LinearLayout linText = ViewBindings.findChildViewById(rootView, id);
      if (linText == null) {
        break missingId;
      }

      id = R.id.lin_top;
      LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
      if (linTop == null) {
        break missingId;
      }

      id = R.id.lin_video;
      LinearLayout linVideo = ViewBindings.findChildViewById(rootView, id);
      if (linVideo == null) {
        break missingId;
      }

      id = R.id.recording_icon;
      ImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordingIcon == null) {
        break missingId;
      }

      id = R.id.recording_tips;
      TextView recordingTips = ViewBindings.findChildViewById(rootView, id);
      if (recordingTips == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // IncludeTopBinding.bind runs on the found view before tv_sure and voice_recording_view are
      // checked.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.voice_recording_view;
      RelativeLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a FrameLayout or throws
      // ClassCastException.
      return new ActMealBinding((FrameLayout) rootView, flContainer, imgAudio, imgPic, imgText,
          imgVideo, linAudio, linPic, linText, linTop, linVideo, recordingIcon, recordingTips,
          binding_top, tvSure, voiceRecordingView);
    }
    // The exception message carries the full resource name of the first missing view, not its
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
