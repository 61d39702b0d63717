/*
 * Gives typed access to the act_member layout: a check box, three progress bars, a RecyclerView,
 * the included top bar and seven text views. Either inflate overload inflates the layout and
 * passes its root to bind. bind checks thirteen ids in turn and builds the binding through the
 * private constructor only when all are found. A missing view makes bind throw a
 * NullPointerException carrying that view's resource name, so callers never get a binding with a
 * null field.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ProgressBar progressBarAudio;

  @NonNull
  public final ProgressBar progressBarPhoto;

  @NonNull
  public final ProgressBar progressBarVideo;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Binding of the included top bar. Its views are reached through this object, not looked up
   * again by id.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvAudioValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPicValue;

  @NonNull
  public final TextView tvUseDes;

  @NonNull
  public final TextView tvVideoValue;

  @NonNull
  public final TextView tvYs;

  /**
   * Private, so only bind can create an instance, and only once all thirteen views are in hand.
   */
  private ActMemberBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ProgressBar progressBarAudio, @NonNull ProgressBar progressBarPhoto,
      @NonNull ProgressBar progressBarVideo, @NonNull RecyclerView recyclerview,
      @NonNull IncludeTopBinding top, @NonNull TextView tvAudioValue, @NonNull TextView tvDate,
      @NonNull TextView tvPay, @NonNull TextView tvPicValue, @NonNull TextView tvUseDes,
      @NonNull TextView tvVideoValue, @NonNull TextView tvYs) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.progressBarAudio = progressBarAudio;
    this.progressBarPhoto = progressBarPhoto;
    this.progressBarVideo = progressBarVideo;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvAudioValue = tvAudioValue;
    this.tvDate = tvDate;
    this.tvPay = tvPay;
    this.tvPicValue = tvPicValue;
    this.tvUseDes = tvUseDes;
    this.tvVideoValue = tvVideoValue;
    this.tvYs = tvYs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout attributes are not applied. The view stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, which bind requires, and
    // not parent. parent only supplies layout params.
    View root = inflater.inflate(R.layout.act_member, parent, false);
    // Attaching is done by hand and needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMemberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Ids are checked in alphabetical order of their names. If tv_pay is missing, the first eight
    // lookups succeed, including top and its wrap. The ninth returns null, and the break leaves id
    // at R.id.tv_pay for the message below.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.progress_bar_audio;
      ProgressBar progressBarAudio = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAudio == null) {
        break missingId;
      }

      id = R.id.progress_bar_photo;
      ProgressBar progressBarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPhoto == null) {
        break missingId;
      }

      id = R.id.progress_bar_video;
      ProgressBar progressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideo == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // findChildViewById is generic, so if the view under this id is not a RecyclerView, the
      // assignment throws ClassCastException rather than yielding null.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_audio_value;
      TextView tvAudioValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pic_value;
      TextView tvPicValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPicValue == null) {
        break missingId;
      }

      id = R.id.tv_use_des;
      TextView tvUseDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDes == null) {
        break missingId;
      }

      id = R.id.tv_video_value;
      TextView tvVideoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoValue == null) {
        break missingId;
      }

      id = R.id.tv_ys;
      TextView tvYs = ViewBindings.findChildViewById(rootView, id);
      if (tvYs == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, so bind also needs a LinearLayout root. Any other root
      // throws ClassCastException after every lookup has passed.
      return new ActMemberBinding((LinearLayout) rootView, checkbox, progressBarAudio,
          progressBarPhoto, progressBarVideo, recyclerview, binding_top, tvAudioValue, tvDate,
          tvPay, tvPicValue, tvUseDes, tvVideoValue, tvYs);
    }
    // getResourceName turns the numeric id into a name such as package:id/tv_pay for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
