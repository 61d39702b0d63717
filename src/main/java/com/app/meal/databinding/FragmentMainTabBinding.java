/*
 * Gives the code that shows the home tab its two ImageViews, each found once by id under a
 * LinearLayout root. inflate turns the layout into views and hands them to bind, which either
 * returns a complete binding or throws, so callers never get a half-filled one.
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

import com.app.meal.R;

/**
 * Binds fragment_main_tab: the create and decode buttons of the home tab.
 */
public final class FragmentMainTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgZmy;

  @NonNull
  public final ImageView imgOpen;

  private FragmentMainTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgZmy, @NonNull ImageView imgOpen) {
    this.rootView = rootView;
    this.imgZmy = imgZmy;
    this.imgOpen = imgOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so parent only sizes the root through its
    // layout params, and the explicit addView does the attaching.
    View root = inflater.inflate(R.layout.fragment_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out of this block past the return. For
    // example, when img_zmy is found but img_open is not, the exception names img_open.
    missingId: {
      id = R.id.img_zmy;
      ImageView imgZmy = ViewBindings.findChildViewById(rootView, id);
      if (imgZmy == null) {
        break missingId;
      }

      id = R.id.img_open;
      ImageView imgOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgOpen == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the layout's root is not a LinearLayout.
      return new FragmentMainTabBinding((LinearLayout) rootView, imgZmy, imgOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
