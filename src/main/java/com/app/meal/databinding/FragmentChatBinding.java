/*
 * Binds the five required views of fragment_chat, under a FrameLayout root, into typed fields.
 * Both inflate overloads build the layout unattached and pass its root to bind. bind finds each
 * view by id inside a labelled block. The first missing id breaks out and becomes the message of a
 * NullPointerException; otherwise the constructor receives all five views.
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
import com.app.meal.view.InputView;
import com.app.meal.view.MessageRecyclerView;

/**
 * Binds fragment_chat: the message list, the input bar and the voice recording overlay.
 */
public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InputView chatInputLayout;

  @NonNull
  public final MessageRecyclerView messageRecyclerview;

  @NonNull
  public final ImageView recordingIcon;

  @NonNull
  public final TextView recordingTips;

  @NonNull
  public final LinearLayout voiceRecordingView;

  /**
   * Reached only from bind once every lookup succeeded, so no field is null.
   */
  private FragmentChatBinding(@NonNull FrameLayout rootView, @NonNull InputView chatInputLayout, @NonNull MessageRecyclerView messageRecyclerview, @NonNull ImageView recordingIcon, @NonNull TextView recordingTips, @NonNull LinearLayout voiceRecordingView) {
    this.rootView = rootView;
    this.chatInputLayout = chatInputLayout;
    this.messageRecyclerview = messageRecyclerview;
    this.recordingIcon = recordingIcon;
    this.recordingTips = recordingTips;
    this.voiceRecordingView = voiceRecordingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind requires. Attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing.
      // chat_input_layout is checked first.
      id = R.id.chat_input_layout;
      InputView chatInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatInputLayout == null) {
        break missingId;
      }

      id = R.id.message_recyclerview;
      // The lookup is generic, so a view with this id that is not a MessageRecyclerView throws
      // ClassCastException at this assignment.
      MessageRecyclerView messageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerview == null) {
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

      id = R.id.voice_recording_view;
      LinearLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordingView == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a FrameLayout.
      return new FragmentChatBinding((FrameLayout) rootView, chatInputLayout, messageRecyclerview, recordingIcon, recordingTips, voiceRecordingView);
    }
    // Gives a readable name such as com.app.meal:id/voice_recording_view instead of a bare integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
