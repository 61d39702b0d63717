/*
 * Shows a bottom sheet popup that lets the user pick one string from a WheelView and confirm it.
 * The constructor stores the items and sets the dialog layout. onViewCreated finds the views and
 * wires the two buttons. setData then fills the wheel and records each selection in data. The
 * confirm button passes data to the registered WheelViewClick. Show and dismiss animations slide
 * from and to the bottom edge.
 */
package cn.pk.mylibrary.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import cn.pk.mylibrary.R;
import cn.pk.mylibrary.widget.WheelView;

import java.util.Arrays;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class WheelViewPopup extends BasePopupWindow {
    private String[] items;
    private TextView tv_cancel;
    private TextView tv_go;
    private WheelView wheelview;
    /**
     * Last item reported by the wheel listener; it stays null until onSelected fires, so confirm
     * can pass null.
     */
    private String data;
    private Context context;
    public WheelViewClick wheelViewClick;


    public WheelViewPopup(Context context,String[] items) {
        super(context);
        this.items = items;
        this.context = context;
        // The layout is the one MessageWheelviewDialogBinding describes; its tv_cancel, tv_go and
        // wheelview IDs are looked up in onViewCreated.
        setContentView(R.layout.message_wheelview_dialog);
    }

    @Override
    public void onViewCreated(View contentView) {
        tv_cancel = contentView.findViewById(R.id.tv_cancel);
        tv_go = contentView.findViewById(R.id.tv_go);
        wheelview = contentView.findViewById(R.id.wheelview);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm does not dismiss the popup; it only forwards the current selection, and with no
        // callback set the tap does nothing.
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getWheelViewClick() != null) {
                    getWheelViewClick().click(data);
                }
            }
        });

    }

    /**
     * Must run after onViewCreated, because wheelview is assigned there and would still be null. A
     * null items makes Arrays.asList throw.
     */
    public void setData() {
        //滚轮区域设置
        wheelview.setOffset(1);
        // Arrays.asList wraps the array without copying, so element changes made to items later
        // are visible through the list.
        wheelview.setItems(Arrays.asList(items));
        wheelview.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Each selection overwrites data, so confirm sends the item most recently
                // reported.
                data = item;
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Show slides the content in from the bottom; the dismiss animation below reverses it.
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    /**
     * Callback for the confirm button; it receives the selected item, or null if none was reported
     * yet.
     */
    public interface WheelViewClick {
        void click(String data);
    }

    public WheelViewClick getWheelViewClick() {
        return wheelViewClick;
    }

    public void setWheelViewClick(WheelViewClick wheelViewClick) {
        this.wheelViewClick = wheelViewClick;
    }
}
