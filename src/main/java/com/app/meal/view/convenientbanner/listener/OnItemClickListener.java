/*
 * Callback that the banner calls with the data index of the tapped page.
 */
package com.app.meal.view.convenientbanner.listener;

/**
 * A tap on a page; position is the index in the banner's data.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
