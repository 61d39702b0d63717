/*
 * Connects the act_pay layout to typed fields for a RecyclerView, the top include and the tvPay
 * TextView. inflate produces the tree and calls bind, which resolves the three children by id in
 * order. Once every lookup succeeds it builds the immutable binding; otherwise it throws with the
 * name of the first id not found.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvPay;

  /**
   * Private so that bind is the only way in, ensuring none of the fields is ever null.
   */
  private ActPayBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerview,
      @NonNull IncludeTopBinding top, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the act_pay root itself, which is
    // what bind needs to find its children.
    View root = inflater.inflate(R.layout.act_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The top binding is built before tv_pay is checked, so it is created and then dropped
      // whenever tv_pay turns out to be missing.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      return new ActPayBinding((LinearLayout) rootView, recyclerview, binding_top, tvPay);
    }
    // Reached only via break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
