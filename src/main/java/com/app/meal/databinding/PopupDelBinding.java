/*
 * Binds the popup_del layout, a LinearLayout root with two TextView children, imgDel and tvEdit.
 * inflate creates the tree and passes it to bind. bind resolves img_del before tv_edit and throws
 * NullPointerException naming the first id that is absent, so an instance only exists when both
 * views are present.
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

public final class PopupDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView imgDel;

  @NonNull
  public final TextView tvEdit;

  private PopupDelBinding(@NonNull LinearLayout rootView, @NonNull TextView imgDel,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point. Attaching happens below, and it requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; id holds the first one that is missing.
    int id;
    // When img_del is present but tv_edit is not, id is R.id.tv_edit at the break, and that is the
    // name reported.
    missingId: {
      id = R.id.img_del;
      TextView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Casting the root assumes a LinearLayout; any other root type throws ClassCastException
      // here.
      return new PopupDelBinding((LinearLayout) rootView, imgDel, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
