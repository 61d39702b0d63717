/*
 * Binds the recommend-code layout to typed fields: a LinearLayout root, a FrameLayout, four
 * ImageViews, two TextViews and the nested binding of an included header. The inflate overloads
 * create the view tree from R.layout.act_recommend_code and delegate to bind. bind does all the
 * lookups, and it also works on a tree inflated elsewhere, as long as its root is a LinearLayout
 * that holds every required ID. An instance exists only when all eight children were found.
 */
package com.app.meal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.meal.R;

public final class ActRecommendCodeBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one, or bind fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameCode;

  @NonNull
  public final ImageView imageVip;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgLogo;

  /**
   * The header is exposed as its own binding, so its widgets are reached as top's fields rather
   * than directly on this class.
   */
  @NonNull
  public final IncludeTopBinding top;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvShare;

  /**
   * Private. Instances come only from bind, after every lookup has returned a view.
   */
  private ActRecommendCodeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameCode, @NonNull ImageView imageVip, @NonNull ImageView imgCode,
      @NonNull ImageView imgHead, @NonNull ImageView imgLogo, @NonNull IncludeTopBinding top,
      @NonNull TextView tvNickname, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.frameCode = frameCode;
    this.imageVip = imageVip;
    this.imgCode = imgCode;
    this.imgHead = imgHead;
    this.imgLogo = imgLogo;
    this.top = top;
    this.tvNickname = tvNickname;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRecommendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no container layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRecommendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent only shapes its layout parameters,
    // and addView attaches it below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.act_recommend_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActRecommendCodeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.frame_code;
      // Lookups follow the field order, so if several IDs are missing, the exception names the
      // first of them, starting with frame_code.
      FrameLayout frameCode = ViewBindings.findChildViewById(rootView, id);
      if (frameCode == null) {
        break missingId;
      }

      id = R.id.image_vip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs only once the top view exists, and the header's own lookups complete its binding.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so the new instance never holds a null
      // field.
      return new ActRecommendCodeBinding((LinearLayout) rootView, frameCode, imageVip, imgCode,
          imgHead, imgLogo, binding_top, tvNickname, tvShare);
    }
    // id holds the ID of the view that was not found. A layout without tv_share, for example,
    // leaves R.id.tv_share here, and the message shows its package:id/tv_share name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
