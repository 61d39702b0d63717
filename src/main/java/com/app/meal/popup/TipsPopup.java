/*
 * Binds the question layout when the popup's content view is created and wires its two buttons:
 * the left one dismisses the popup, while the right one calls the Sel given to setSel and leaves
 * the popup open. getTitle and the text setters go through the binding set in onViewCreated, so
 * they need it to have run first.
 */
package com.app.meal.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.app.meal.R;
import com.app.meal.databinding.PopupTipsBinding;

import razerdp.basepopup.BasePopupWindow;

/**
 * A question with a cancel (left) and a confirm (right) button; cancel closes it, confirm calls Sel.sure().
 */
public class TipsPopup extends BasePopupWindow {
    private PopupTipsBinding binding;
    private Sel sel;

    public TipsPopup(Context context) {
        super(context);
        setContentView(R.layout.popup_tips);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        binding = PopupTipsBinding.bind(contentView);
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvSure.setOnClickListener(v -> {
            // With no Sel set, a confirm tap does nothing at all.
            if (sel != null) {
                sel.sure();
            }
        });
    }

    public String getTitle() {
        return binding.tvTopTitle.getText().toString();
    }

    public void setTitle(String title) {
        binding.tvTopTitle.setText(title);
    }

    public void setLeftTitle(String title) {
        binding.tvCancel.setText(title);
    }

    public void setRightTitle(String title) {
        binding.tvSure.setText(title);
    }

    public void setSel(Sel sel) {
        this.sel = sel;
    }

    public interface Sel {
        void sure();
    }
}
