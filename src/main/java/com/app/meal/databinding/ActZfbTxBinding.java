/*
 * Maps the act_zfb_tx layout to a typed holder with two EditText fields, the included top bar and
 * a submit TextView. inflate produces the view tree, and bind searches it in declaration order,
 * wrapping top through IncludeTopBinding. If any lookup returns null, bind throws
 * NullPointerException with that id's resource name instead of returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActZfbTxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edUserMobile;

  @NonNull
  public final EditText edUserName;

  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvSubmit;

  private ActZfbTxBinding(@NonNull LinearLayout rootView, @NonNull EditText edUserMobile,
      @NonNull EditText edUserName, @NonNull IncludeTopBinding top, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.edUserMobile = edUserMobile;
    this.edUserName = edUserName;
    this.top = top;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActZfbTxBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized from a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActZfbTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_zfb_tx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActZfbTxBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Ids here mix underscore and camel case, as in ed_userMobile, and the lookup must use the
      // exact generated R.id name.
      id = R.id.ed_userMobile;
      EditText edUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (edUserMobile == null) {
        break missingId;
      }

      id = R.id.ed_userName;
      EditText edUserName = ViewBindings.findChildViewById(rootView, id);
      if (edUserName == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The included view's children are reached through this nested binding, not through fields
      // of this class.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the root cast requires the layout root to be
      // a LinearLayout.
      return new ActZfbTxBinding((LinearLayout) rootView, edUserMobile, edUserName, binding_top,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
