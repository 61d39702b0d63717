/*
 * Binds the act_pay_record layout to typed fields: a MultiStateView, a RecyclerView, a
 * SmartRefreshLayout and the top include. Both inflate overloads end in bind, which searches the
 * root for each id in turn. It wraps the top view in IncludeTopBinding and throws
 * NullPointerException naming the first id it cannot resolve. The resulting object holds
 * references only and keeps no other state.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MultiStateView;

import com.app.meal.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActPayRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * A nested binding, so views of the included layout are reached through this object rather than
   * by further lookups.
   */
  @NonNull
  public final IncludeTopBinding top;

  /**
   * Private; bind supplies every argument only after all four lookups succeed.
   */
  private ActPayRecordBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull IncludeTopBinding top) {
    this.rootView = rootView;
    this.multiStateView = multiStateView;
    this.recyclerview = recyclerview;
    this.smartRefresh = smartRefresh;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the caller receives an unattached root and must add it to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root and not parent, keeping the cast
    // in bind valid.
    View root = inflater.inflate(R.layout.act_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPayRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each lookup keeps the last attempted id available after a break, which
    // is how the error message learns what was missing.
    missingId: {
      id = R.id.multiStateView;
      MultiStateView multiStateView = ViewBindings.findChildViewById(rootView, id);
      if (multiStateView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs only after top is confirmed non-null, so IncludeTopBinding.bind never receives null
      // from here.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      return new ActPayRecordBinding((LinearLayout) rootView, multiStateView, recyclerview,
          smartRefresh, binding_top);
    }
    // getResourceName resolves the id against rootView's resources to produce a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
