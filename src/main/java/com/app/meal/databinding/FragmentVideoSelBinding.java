/*
 * Wraps the fragment_video_sel layout in an object that holds typed references to its root
 * LinearLayout and four child views. Both inflate overloads end in bind, which is the only place
 * an instance is built. A binding therefore holds every view, or it is not created at all. bind
 * throws a NullPointerException that names the first id it cannot find.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.RoundImageView;

import com.app.meal.R;

public final class FragmentVideoSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final RoundImageView pic;

  /**
   * Private, so each field is set once, from views that bind has already checked for null.
   */
  private FragmentVideoSelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAdd,
      @NonNull ImageView imgDel, @NonNull ImageView imgPlay, @NonNull RoundImageView pic) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
    this.imgDel = imgDel;
    this.imgPlay = imgPlay;
    this.pic = pic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor given layout params by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than the parent, while parent
    // still supplies the root's layout params. If attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_video_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.pic;
      RoundImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a LinearLayout, even after all four
      // children were found.
      return new FragmentVideoSelBinding((LinearLayout) rootView, imgAdd, imgDel, imgPlay, pic);
    }
    // id still holds the last id that was tried. If img_add is found but img_del is not, the
    // message carries the qualified package:id/img_del name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
