/*
 * Callback for the banner's pager: raw RecyclerView scroll state and offsets pass straight
 * through, while onPageSelected reports a data index.
 */
package com.app.meal.view.convenientbanner.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolling of the banner's pager, and the page (index in the banner's data) it settles on.
 */
public interface OnPageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int index);
}
