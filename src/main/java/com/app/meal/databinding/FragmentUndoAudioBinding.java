/*
 * Exposes an ImageView, the lin_play LinearLayout and the tv_time TextView as final fields under a
 * LinearLayout root. Both inflate overloads funnel into bind, which checks audio_play_iv, lin_play
 * and tv_time in that order and returns only when all three are present.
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

/**
 * Holds the views of fragment_undo_audio: the voice clip of a decoded meal.
 */
public final class FragmentUndoAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioPlayIv;

  @NonNull
  public final LinearLayout linPlay;

  @NonNull
  public final TextView tvTime;

  private FragmentUndoAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioPlayIv, @NonNull LinearLayout linPlay, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.audioPlayIv = audioPlayIv;
    this.linPlay = linPlay;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUndoAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUndoAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root rather than parent, so bind gets the
    // view it expects. addView then attaches it when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_undo_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUndoAudioBinding bind(@NonNull View rootView) {
    int id;
    // Any miss breaks out here with id naming the missing view. For example, a layout without
    // lin_play fails after audio_play_iv is found, and tv_time is never searched.
    missingId: {
      id = R.id.audio_play_iv;
      ImageView audioPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayIv == null) {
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

      // Throws ClassCastException instead if the layout's root is not a LinearLayout.
      return new FragmentUndoAudioBinding((LinearLayout) rootView, audioPlayIv, linPlay, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
