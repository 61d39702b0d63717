/*
 * Wraps a CBLoopViewPager and feeds it through an inner adapter that maps pager positions to data
 * indexes by the remainder over the item count. For looping, the adapter reports 2 * LOOP_ROUNDS
 * copies of the data and the view starts in the middle, so a swipe in either direction finds more
 * pages; without looping, positions equal indexes. Scroll events are passed on to the page-change
 * listener, and onPageSelected fires once the pager settles on a page whose index differs from the
 * last one reported.
 */
package com.app.meal.view.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.meal.databinding.IncludeViewpagerBinding;
import com.app.meal.view.convenientbanner.holder.CBViewHolderCreator;
import com.app.meal.view.convenientbanner.holder.Holder;
import com.app.meal.view.convenientbanner.listener.OnItemClickListener;
import com.app.meal.view.convenientbanner.listener.OnPageChangeListener;
import com.app.meal.view.convenientbanner.view.CBLoopViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipeable row of pages, one per data item. With looping on (the default, for more than one
 * item) the pages wrap around in both directions. Pages never turn by themselves.
 */
public class ConvenientBanner extends RelativeLayout {
    /** How many rounds of the data the looping pager holds on each side of the start. */
    private static final int LOOP_ROUNDS = 500;

    private final CBLoopViewPager viewPager;
    /**
     * Holds the caller's items in its own list, so later changes to the caller's list don't reach
     * the pages.
     */
    private final List<Object> datas = new ArrayList<>();
    private CBViewHolderCreator creator;
    private OnItemClickListener onItemClickListener;
    private OnPageChangeListener onPageChangeListener;
    /**
     * Looping also needs more than one item; see looping().
     */
    private boolean canLoop = true;
    /**
     * The last index reported to onPageSelected, so settling again on the same page isn't reported
     * twice.
     */
    private int lastPage = -1;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = IncludeViewpagerBinding.inflate(LayoutInflater.from(context), this).cbLoopViewPager;
        viewPager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrollStateChanged(recyclerView, newState);
                }
                // Selection is reported only once the scroll has stopped, not in the middle of a
                // swipe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pageShown();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<?> datas) {
        // The creator is stored before the adapter is made, since onCreateViewHolder reads it.
        this.creator = holderCreator;
        this.datas.clear();
        this.datas.addAll(datas);
        viewPager.setAdapter(new PageAdapter());
        setCurrentItem(0, false);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        // Read before canLoop changes, so the index is taken under the old position mapping and
        // restored under the new one.
        int index = getCurrentItem();
        this.canLoop = canLoop;
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
            // A -1 from a pager that isn't laid out yet becomes index 0.
            setCurrentItem(Math.max(index, 0), false);
        }
        return this;
    }

    /** Automatic page turning is never started in this banner, so there is nothing to stop. */
    public void stopTurning() {
    }

    /** Shows the page of the data item at index; every caller passes smoothScroll false, so it jumps there. */
    public void setCurrentItem(int index, boolean smoothScroll) {
        // Looping starts at LOOP_ROUNDS * size, a multiple of the size, so the remainder stays the
        // index: with 3 items, index 1 goes to position 1501 of 3000.
        viewPager.scrollToPosition(looping() ? LOOP_ROUNDS * datas.size() + index : index);
    }

    /** The index in the data of the page in view, or -1 before the pages are laid out. */
    public int getCurrentItem() {
        int position = viewPager.getCurrentItem();
        // Empty data gives -1 before any division by the size.
        return position < 0 || datas.isEmpty() ? -1 : position % datas.size();
    }

    private boolean looping() {
        return canLoop && datas.size() > 1;
    }

    private void pageShown() {
        int index = getCurrentItem();
        if (index >= 0 && index != lastPage) {
            lastPage = index;
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageSelected(index);
            }
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder<Object>> {
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Holder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            return (Holder<Object>) creator.createHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<Object> holder, int position) {
            // No division by zero here: with empty data getItemCount is 0, so no row is bound.
            int index = position % datas.size();
            holder.updateUI(datas.get(index));
            // The listener is set again on every bind with that bind's index, so a recycled page
            // reports the item it shows now.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One item, or looping off, gives the plain count; e.g. 3 items with looping give 3000
            // positions.
            return looping() ? datas.size() * LOOP_ROUNDS * 2 : datas.size();
        }
    }
}
