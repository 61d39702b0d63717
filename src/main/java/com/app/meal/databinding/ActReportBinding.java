/*
 * Binds the report layout to typed fields: a LinearLayout root, an EditText, a RecyclerView, a
 * TextView and the nested binding of an included header. The inflate overloads build the tree from
 * R.layout.act_report and pass it to bind. bind finds each child by ID in turn and returns an
 * instance only when all four were found; otherwise it throws at the first missing one.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActReportBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edComplianContent;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Binding of the included header, built from the view with ID top, not the view itself.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActReportBinding(@NonNull LinearLayout rootView, @NonNull EditText edComplianContent,
      @NonNull RecyclerView recyclerview, @NonNull IncludeTopBinding top,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edComplianContent = edComplianContent;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches through addView instead, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a binding failure leaves the root already attached.
    return bind(root);
  }

  @NonNull
  public static ActReportBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.ed_complianContent;
      EditText edComplianContent = ViewBindings.findChildViewById(rootView, id);
      if (edComplianContent == null) {
        break missingId;
      }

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
      // Runs only once the top view exists. The header binding then does its own lookups.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view.
      return new ActReportBinding((LinearLayout) rootView, edComplianContent, recyclerview,
          binding_top, tvSure);
    }
    // id holds the failing ID. If the layout lacks recyclerview, for example, this yields its
    // package:id/recyclerview name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
