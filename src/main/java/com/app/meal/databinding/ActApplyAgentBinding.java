/*
 * Gives typed access to the act_apply_agent form: five EditText inputs, a LinearLayout row, two
 * TextViews and a top include bound through IncludeTop1Binding rather than IncludeTopBinding.
 * inflate produces the view tree and hands its root to bind. bind resolves each of the nine ids in
 * order and builds the holder only when all are present. A missing id stops the lookup at once and
 * throws NullPointerException carrying that id's resource name.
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

public final class ActApplyAgentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edAddressInfo;

  @NonNull
  public final EditText edIdCardNumber;

  @NonNull
  public final EditText edRealName;

  @NonNull
  public final EditText edRemarks;

  @NonNull
  public final EditText edUserMobile;

  @NonNull
  public final LinearLayout linArea;

  /**
   * Typed as IncludeTop1Binding, so the header here is bound with a different binding class than
   * the top fields of the other screens in this package.
   */
  @NonNull
  public final IncludeTop1Binding top;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvSure;

  /**
   * Private: the only caller is bind, after every view argument has passed its null check.
   */
  private ActApplyAgentBinding(@NonNull LinearLayout rootView, @NonNull EditText edAddressInfo,
      @NonNull EditText edIdCardNumber, @NonNull EditText edRealName, @NonNull EditText edRemarks,
      @NonNull EditText edUserMobile, @NonNull LinearLayout linArea,
      @NonNull IncludeTop1Binding top, @NonNull TextView tvArea, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edAddressInfo = edAddressInfo;
    this.edIdCardNumber = edIdCardNumber;
    this.edRealName = edRealName;
    this.edRemarks = edRemarks;
    this.edUserMobile = edUserMobile;
    this.linArea = linArea;
    this.top = top;
    this.tvArea = tvArea;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActApplyAgentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActApplyAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets layout parameters come from the parent;
    // when attachToParent is true the root is then added with addView, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.act_apply_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActApplyAgentBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup. If ed_address_info through ed_remarks are
    // found but ed_userMobile is missing, the checks break there and the message names
    // ed_userMobile, leaving the remaining ids unchecked.
    int id;
    missingId: {
      id = R.id.ed_address_info;
      EditText edAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (edAddressInfo == null) {
        break missingId;
      }

      id = R.id.ed_idCardNumber;
      EditText edIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edIdCardNumber == null) {
        break missingId;
      }

      id = R.id.ed_realName;
      EditText edRealName = ViewBindings.findChildViewById(rootView, id);
      if (edRealName == null) {
        break missingId;
      }

      id = R.id.ed_remarks;
      EditText edRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edRemarks == null) {
        break missingId;
      }

      id = R.id.ed_userMobile;
      EditText edUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (edUserMobile == null) {
        break missingId;
      }

      id = R.id.lin_area;
      LinearLayout linArea = ViewBindings.findChildViewById(rootView, id);
      if (linArea == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The top view is wrapped only after its null check, so IncludeTop1Binding.bind is never
      // given null.
      IncludeTop1Binding binding_top = IncludeTop1Binding.bind(top);

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      return new ActApplyAgentBinding((LinearLayout) rootView, edAddressInfo, edIdCardNumber,
          edRealName, edRemarks, edUserMobile, linArea, binding_top, tvArea, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
