/*
 * Holds the six text views of a record row from R.layout.item_pay_record under a LinearLayout
 * root. inflate builds the row and passes it to bind. bind resolves tv_cardMoneyShifu,
 * tv_cardName, tv_payDate, tv_pay_type, tv_serviceDate and tv_state in that order and constructs
 * the holder only when every one is found. The first absent id stops the search and is named in a
 * NullPointerException. A view whose id matches but that is not a TextView fails with a
 * ClassCastException instead.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ItemPayRecordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; set from the cast in bind, which runs after the six lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the six public fields is assigned once in the constructor and is never null once bind
   * returns.
   */
  @NonNull
  public final TextView tvCardMoneyShifu;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvPayDate;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvServiceDate;

  @NonNull
  public final TextView tvState;

  private ItemPayRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCardMoneyShifu, @NonNull TextView tvCardName,
      @NonNull TextView tvPayDate, @NonNull TextView tvPayType,
      @NonNull TextView tvServiceDate, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvCardMoneyShifu = tvCardMoneyShifu;
    this.tvCardName = tvCardName;
    this.tvPayDate = tvPayDate;
    this.tvPayType = tvPayType;
    this.tvServiceDate = tvServiceDate;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the record row gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout's root; the optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The first of six lookups; because the search order decides the reported id, a row missing
      // both tv_cardName and tv_state reports tv_cardName.
      TextView tvCardMoneyShifu = ViewBindings.findChildViewById(rootView, R.id.tv_cardMoneyShifu);
      if (tvCardMoneyShifu == null) {
        id = R.id.tv_cardMoneyShifu;
        break missingId;
      }
      TextView tvCardName = ViewBindings.findChildViewById(rootView, R.id.tv_cardName);
      if (tvCardName == null) {
        id = R.id.tv_cardName;
        break missingId;
      }
      TextView tvPayDate = ViewBindings.findChildViewById(rootView, R.id.tv_payDate);
      if (tvPayDate == null) {
        id = R.id.tv_payDate;
        break missingId;
      }
      // Note the underscore spelling of this id, tv_pay_type, unlike the camel-case ids around it;
      // the lookup must use the layout's exact id.
      TextView tvPayType = ViewBindings.findChildViewById(rootView, R.id.tv_pay_type);
      if (tvPayType == null) {
        id = R.id.tv_pay_type;
        break missingId;
      }
      TextView tvServiceDate = ViewBindings.findChildViewById(rootView, R.id.tv_serviceDate);
      if (tvServiceDate == null) {
        id = R.id.tv_serviceDate;
        break missingId;
      }
      TextView tvState = ViewBindings.findChildViewById(rootView, R.id.tv_state);
      if (tvState == null) {
        id = R.id.tv_state;
        break missingId;
      }
      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // even if the root type is also wrong.
      return new ItemPayRecordBinding((LinearLayout) rootView, tvCardMoneyShifu, tvCardName,
          tvPayDate, tvPayType, tvServiceDate, tvState);
    }
    // id names exactly one absent view, for example com.app.meal:id/tv_state when only the last
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
