/*
 * Supplies banner pages: getLayoutId names the layout to inflate for a page, and createHolder
 * wraps that inflated view in a Holder.
 */
package com.app.meal.view.convenientbanner.holder;

import android.view.View;

/**
 * Makes the page holders of a ConvenientBanner from the page layout it names.
 */
public interface CBViewHolderCreator {
    Holder<?> createHolder(View itemView);

    int getLayoutId();
}
