/*
 * Builds a popup's content in code: a white rounded panel holding a percentage label above a
 * horizontal progress bar, centred by BasePopupWindow. setData moves the bar and rewrites the
 * label together. The constructor ends with setData(0), so the popup opens at 0%.
 */
package cn.pk.mylibrary.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.pk.mylibrary.util.Utils;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centred upload progress: a bar and the percentage, set through setData. Touches outside do not
 * close it.
 */
public class UploadProgressDialog extends BasePopupWindow {
    private final ProgressBar progressBar;
    private final TextView tvProgress;

    public UploadProgressDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // dpToPx uses the system density; at density 3 the 20dp padding is 60 pixels.
        int padding = Utils.dpToPx(20);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(Utils.dpToPx(10));
        root.setBackground(background);
        tvProgress = new TextView(context);
        tvProgress.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        root.addView(tvProgress);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // With a maximum of 100 the percent is the progress value directly, so setData(45) fills
        // 45 of 100 parts.
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(Utils.dpToPx(220), LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setData(0);
    }

    public void setData(int percent) {
        progressBar.setProgress(percent);
        tvProgress.setText("上传中 " + percent + "%");
    }
}
