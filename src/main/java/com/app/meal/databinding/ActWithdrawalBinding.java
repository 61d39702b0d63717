/*
 * Collects the ten required children of the act_withdrawal layout under a LinearLayout root.
 * inflate creates the tree and passes it to bind, which looks each id up in a fixed order and
 * wraps the included top bar through IncludeTopBinding. bind then hands all of them to the private
 * constructor. The first id that yields null stops the chain and becomes the NullPointerException
 * message, so no binding is ever built with only some of its views.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.pk.mylibrary.widget.MaxRecyclerView;

import com.app.meal.R;

public final class ActWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPrice;

  @NonNull
  public final ImageView imageType;

  /**
   * A LinearLayout child, distinct from the root LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout linSel;

  /**
   * Declared as MaxRecyclerView from cn.pk.mylibrary, so a plain RecyclerView under the
   * recyclerview id would not satisfy the assignment in bind.
   */
  @NonNull
  public final MaxRecyclerView recyclerview;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvType;

  /**
   * Private so instances come only from bind, which checks each argument was found before calling
   * it.
   */
  private ActWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull EditText edPrice,
      @NonNull ImageView imageType, @NonNull LinearLayout linSel,
      @NonNull MaxRecyclerView recyclerview, @NonNull IncludeTopBinding top,
      @NonNull TextView tvAll, @NonNull TextView tvGz, @NonNull TextView tvPrice,
      @NonNull TextView tvSure, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edPrice = edPrice;
    this.imageType = imageType;
    this.linSel = linSel;
    this.recyclerview = recyclerview;
    this.top = top;
    this.tvAll = tvAll;
    this.tvGz = tvGz;
    this.tvPrice = tvPrice;
    this.tvSure = tvSure;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // act_withdrawal is inflated without attaching; the manual addView afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWithdrawalBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ed_price;
      EditText edPrice = ViewBindings.findChildViewById(rootView, id);
      if (edPrice == null) {
        break missingId;
      }

      id = R.id.image_type;
      ImageView imageType = ViewBindings.findChildViewById(rootView, id);
      if (imageType == null) {
        break missingId;
      }

      id = R.id.lin_sel;
      LinearLayout linSel = ViewBindings.findChildViewById(rootView, id);
      if (linSel == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // Same recyclerview id as in the user query layout but a different view class here; each
      // binding casts to its own declared type.
      MaxRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The top container is rebound through IncludeTopBinding before the five TextView lookups
      // that follow.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_gz;
      TextView tvGz = ViewBindings.findChildViewById(rootView, id);
      if (tvGz == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ActWithdrawalBinding((LinearLayout) rootView, edPrice, imageType, linSel,
          recyclerview, binding_top, tvAll, tvGz, tvPrice, tvSure, tvType);
    }
    // Example: if every view up to tv_sure is found but tv_type is absent, id still holds tv_type
    // and that name ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
