/*
 * Binds the popup_str_recyclerview layout, whose root is the RecyclerView itself, so getRoot and
 * recyclerview return the same object. inflate builds the view and bind only checks it for null
 * and casts it.
 */
package cn.pk.mylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.pk.mylibrary.R;

public final class PopupStrRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private PopupStrRecyclerviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStrRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStrRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_str_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupStrRecyclerviewBinding bind(@NonNull View rootView) {
    // bind does no child lookup that would fail on a null root, so it rejects null here
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a RecyclerView; the same view becomes
    // both the root and recyclerview.
    RecyclerView recyclerview = (RecyclerView) rootView;

    return new PopupStrRecyclerviewBinding((RecyclerView) rootView, recyclerview);
  }
}
