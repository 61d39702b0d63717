package com.app.meal.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.meal.R;
import com.app.meal.databinding.PopupSignoffBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * 注销验证: phone and SMS code; tv_yzm is the send-code button whose countdown the screen runs.
 */
public class SignOffPopup extends BasePopupWindow {
    public TextView tv_yzm;

    public SignOffPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_signoff);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        PopupSignoffBinding binding = PopupSignoffBinding.bind(contentView);
        tv_yzm = binding.tvYzm;
        binding.tvCancel.setOnClickListener(v -> dismiss());
    }
}
