/*
 * Binds fragment_custom_input, whose only required view is the ed_content text field under a
 * LinearLayout root. Both inflate overloads build the layout unattached and pass it to bind. bind
 * returns the binding, or throws a NullPointerException naming ed_content when that field is
 * absent.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

/**
 * Holds the views of fragment_custom_input: a phrase typed by the user.
 */
public final class FragmentCustomInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edContent;

  private FragmentCustomInputBinding(@NonNull LinearLayout rootView, @NonNull EditText edContent) {
    this.rootView = rootView;
    this.edContent = edContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind needs. Attaching is done on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_custom_input, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomInputBinding bind(@NonNull View rootView) {
    // There is only one lookup, so a thrown exception can only name ed_content.
    int id;
    missingId: {
      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      // Throws ClassCastException when the layout's root is not a LinearLayout.
      return new FragmentCustomInputBinding((LinearLayout) rootView, edContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
