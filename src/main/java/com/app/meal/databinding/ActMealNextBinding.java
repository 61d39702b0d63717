/*
 * Gives typed access to the views of the act_meal_next layout. Both inflate overloads inflate the
 * layout and pass its root to bind. bind finds each required child by id, wraps the included top
 * bar in IncludeTopBinding, and only then calls the private constructor. A missing view makes bind
 * throw a NullPointerException instead of returning a half-filled object, so every public field of
 * a returned binding is non-null.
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

public final class ActMealNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView imgM;

  @NonNull
  public final ImageView imgMNo;

  @NonNull
  public final LinearLayout linM;

  @NonNull
  public final LinearLayout linMNo;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  /**
   * Holds the included top bar as its own binding, so its children are reached through this field
   * rather than through a plain View.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActMealNextBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView imgM, @NonNull ImageView imgMNo, @NonNull LinearLayout linM,
      @NonNull LinearLayout linMNo, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull TextView t3, @NonNull IncludeTopBinding top, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.imgM = imgM;
    this.imgMNo = imgMNo;
    this.linM = linM;
    this.linMNo = linMNo;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.top = top;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMealNextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element have nothing to resolve against,
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMealNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.act_meal_next, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMealNextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in alphabetical order of id name and stop at the first miss. If lin_m is absent,
    // the three views before it are found, the break leaves id at R.id.lin_m, and the message ends
    // with a name of the form package:id/lin_m.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.img_m;
      ImageView imgM = ViewBindings.findChildViewById(rootView, id);
      if (imgM == null) {
        break missingId;
      }

      id = R.id.img_m_no;
      ImageView imgMNo = ViewBindings.findChildViewById(rootView, id);
      if (imgMNo == null) {
        break missingId;
      }

      id = R.id.lin_m;
      LinearLayout linM = ViewBindings.findChildViewById(rootView, id);
      if (linM == null) {
        break missingId;
      }

      id = R.id.lin_m_no;
      LinearLayout linMNo = ViewBindings.findChildViewById(rootView, id);
      if (linMNo == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The wrap happens before tv_sure is checked, so IncludeTopBinding.bind runs even if that
      // later lookup fails.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout. Any other root throws
      // ClassCastException here, after all lookups have passed.
      return new ActMealNextBinding((LinearLayout) rootView, flContainer, imgM, imgMNo, linM,
          linMNo, t1, t2, t3, binding_top, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
