/*
 * Horizontal pager built on RecyclerView: the constructor installs a non-reversed horizontal
 * LinearLayoutManager and attaches a PagerSnapHelper, so each fling settles on a single page, and
 * getCurrentItem asks that same helper which child is snapped.
 */
package com.app.meal.view.convenientbanner.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The pager of a ConvenientBanner: a horizontal RecyclerView that snaps to one page at a time.
 */
public class CBLoopViewPager extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public CBLoopViewPager(@NonNull Context context) {
        this(context, null);
    }

    public CBLoopViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The layout manager is set on the line before, so the snap helper has it to measure from
        // as soon as it is attached.
        snapHelper.attachToRecyclerView(this);
    }

    /** The adapter position of the page in view, or -1 while nothing is laid out. */
    public int getCurrentItem() {
        android.view.View snap = snapHelper.findSnapView(getLayoutManager());
        // The result is an adapter position, not a data index. With an empty adapter no child
        // exists, so the answer is -1.
        return snap == null ? -1 : getLayoutManager().getPosition(snap);
    }
}
