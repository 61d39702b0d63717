/*
 * A vertical RecyclerView for chat messages that reports two events to the screen: taps that land
 * between rows, and a scroll that settles at the top of a list too long to fit. The scroll check
 * asks OnLoadMoreHandler for older messages with GET_MESSAGE_FORWARD. isLastItemVisibleCompleted
 * and scrollToEnd let callers keep the newest message in view.
 */
package com.app.meal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.meal.utils.ChatConstants;

/**
 * The message list of a chat. Stopping a scroll with the first message fully shown (and the list
 * longer than the screen) asks its handler for older messages; a tap on empty space is reported.
 */
public class MessageRecyclerView extends RecyclerView {
    private OnEmptySpaceClickListener mEmptySpaceClickListener;
    private OnLoadMoreHandler mHandler;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With a fixed size, item changes don't re-measure the list itself.
        setHasFixedSize(true);
        // Keeps a touch on the list from giving the list focus.
        setFocusableInTouchMode(false);
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            View child = findChildViewUnder(e.getX(), e.getY());
            // Checked on the lift, so a tap or drag that ends over blank space counts; the event
            // still goes on to normal scrolling.
            if (child == null && mEmptySpaceClickListener != null) {
                mEmptySpaceClickListener.onClick();
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && mHandler != null && getAdapter() != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
            int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // The first fully visible row being 0 means the top is reached, and the count test
            // skips lists that fit: e.g. rows 0 to 7 shown of 20 loads more, while rows 0 to 7 of
            // 8 do not.
            if (firstPosition == 0 && (lastPosition - firstPosition + 1) < getAdapter().getItemCount()) {
                mHandler.loadMore(ChatConstants.GET_MESSAGE_FORWARD);
            }
        }
    }

    public boolean isLastItemVisibleCompleted() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        // With no row fully visible the position is -1, so an empty list counts as being at the
        // end.
        return getAdapter() == null || lastPosition >= getAdapter().getItemCount() - 1;
    }

    public void scrollToEnd() {
        if (getAdapter() != null && getAdapter().getItemCount() > 0) {
            // Jumps without animation, and an empty list is left alone.
            scrollToPosition(getAdapter().getItemCount() - 1);
        }
    }

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        mEmptySpaceClickListener = listener;
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        mHandler = handler;
    }

    public interface OnEmptySpaceClickListener {
        void onClick();
    }

    public interface OnLoadMoreHandler {
        void loadMore(int type);

        boolean isListEnd(int position);

        void displayBackToNewMessage(boolean display, String messageId, int count);

        void displayBackToLastMessage(boolean display);

        void loadMessageFinish();

        void scrollMessageFinish();

        void hideBackToAtMessage();
    }
}
