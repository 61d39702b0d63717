/*
 * Shows one banner page: initView finds the page's ImageView in the inflated item, and updateUI
 * loads the page's string into it with GlideUtils.
 */
package com.app.meal.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.pk.mylibrary.util.GlideUtils;

import com.app.meal.R;
import com.app.meal.view.convenientbanner.holder.Holder;

/**
 * One picture page of PreViewAct's banner (layout item_banner_image).
 */
public class ImageBannerViewHolder extends Holder<String> {
    private final Context context;
    private ImageView imageView;

    public ImageBannerViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    @Override
    protected void initView(View itemView) {
        // updateUI depends on this lookup, and imageView stays null until initView has run.
        imageView = itemView.findViewById(R.id.preview_banner_image);
    }

    @Override
    public void updateUI(String data) {
        GlideUtils.load(context, data, imageView);
    }
}
