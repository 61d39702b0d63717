/*
 * Wraps the def_webview layout in typed view fields. Both inflate overloads build the layout and
 * hand its root to bind. bind looks up each required child by id inside a labelled block, and the
 * first one missing breaks out and is named in a NullPointerException. The top child is itself
 * wrapped in an IncludeTopBinding.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

/**
 * Holds the views of def_webview: the top include and a WebView, both required.
 */
public final class DefWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final WebView x5webview;

  private DefWebviewBinding(@NonNull LinearLayout rootView, @NonNull IncludeTopBinding top,
      @NonNull WebView x5webview) {
    this.rootView = rootView;
    this.top = top;
    this.x5webview = x5webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no layout params from a container, and the caller must
    // add it to the view tree.
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The inflater is given false so that it
   * returns the root itself, which bind requires.
   */
  @NonNull
  public static DefWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.def_webview, parent, false);
    if (attachToParent) {
      // Added by hand after inflation, so the same root flows into bind either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefWebviewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // top is looked up before x5webview. When both are absent, the exception names top.
    missingId: {
      id = R.id.top;
      // Returns null when no child has this id, which sends control to the exception below.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The included top view becomes the root of its own binding.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.x5webview;
      WebView x5webview = ViewBindings.findChildViewById(rootView, id);
      if (x5webview == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DefWebviewBinding((LinearLayout) rootView, binding_top, x5webview);
    }
    // getResourceName turns the id into its package:type/name form, for example
    // com.app.meal:id/top, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout without a required view fails at once rather than at first
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
