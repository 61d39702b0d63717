/*
 * Gives typed access to the act_main layout under a FrameLayout root. The fields are a FrameLayout
 * container, three ImageViews and three ConstraintLayouts, whose names pair them as main, message
 * and mine tabs. bind resolves the seven required ids in a fixed order. Each id is assigned before
 * its lookup, so the path after the labeled block knows which one failed. Both inflate overloads
 * end in bind, and the private constructor makes bind the only way to get an instance.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id fl_container under the root. The field type is FrameLayout, so a different view
   * type under that id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgMine;

  @NonNull
  public final ConstraintLayout linTabMain;

  @NonNull
  public final ConstraintLayout linTabMessage;

  @NonNull
  public final ConstraintLayout linTabMine;

  /**
   * Only called from bind after all seven lookups succeed, so no field is ever null.
   */
  private ActMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView imgMain, @NonNull ImageView imgMessage, @NonNull ImageView imgMine,
      @NonNull ConstraintLayout linTabMain, @NonNull ConstraintLayout linTabMessage,
      @NonNull ConstraintLayout linTabMine) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgMain = imgMain;
    this.imgMessage = imgMessage;
    this.imgMine = imgMine;
    this.linTabMain = linTabMain;
    this.linTabMessage = linTabMessage;
    this.linTabMine = linTabMine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; parent is used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: with fl_container, img_main and img_message present but img_mine absent, the fourth
    // lookup returns null. Control then leaves the block with id equal to R.id.img_mine, and the
    // error names that resource.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.img_mine;
      ImageView imgMine = ViewBindings.findChildViewById(rootView, id);
      if (imgMine == null) {
        break missingId;
      }

      id = R.id.lin_tab_main;
      ConstraintLayout linTabMain = ViewBindings.findChildViewById(rootView, id);
      if (linTabMain == null) {
        break missingId;
      }

      id = R.id.lin_tab_message;
      ConstraintLayout linTabMessage = ViewBindings.findChildViewById(rootView, id);
      if (linTabMessage == null) {
        break missingId;
      }

      id = R.id.lin_tab_mine;
      ConstraintLayout linTabMine = ViewBindings.findChildViewById(rootView, id);
      if (linTabMine == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new ActMainBinding((FrameLayout) rootView, flContainer, imgMain, imgMessage, imgMine,
          linTabMain, linTabMessage, linTabMine);
    }
    // getResourceName gives the package, type and entry of the id for the message; this runs only
    // after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
