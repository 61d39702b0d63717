/*
 * Shows an AlertDialog built from its fragment arguments. The constructor stores the title, the
 * message and showCancel there, and onCreateDialog reads them back, so they survive the dialog
 * being recreated. The confirm listener is a plain field set through setOnMessageClick.
 */
package cn.pk.mylibrary.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * A message dialog with a confirm button (it calls OnMessageClick.go) and, when showCancel is
 * true, a cancel button.
 */
public class MessageButDialog extends DialogFragment {

    public interface OnMessageClick {
        void go();
    }

    private OnMessageClick onMessageClick;

    /**
     * The fragment framework recreates dialogs through this constructor and restores the arguments
     * separately.
     */
    public MessageButDialog() {
    }

    public MessageButDialog(String title, String message, boolean showCancel) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("showCancel", showCancel);
        setArguments(args);
    }

    public void setOnMessageClick(OnMessageClick onMessageClick) {
        this.onMessageClick = onMessageClick;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no arguments were set, as with the
        // no-argument constructor alone.
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton("确定", (dialog, which) -> {
                    if (onMessageClick != null) {
                        onMessageClick.go();
                    }
                });
        if (args.getBoolean("showCancel")) {
            // A null listener still closes the dialog when the button is tapped.
            builder.setNegativeButton("取消", null);
        }
        return builder.create();
    }
}
