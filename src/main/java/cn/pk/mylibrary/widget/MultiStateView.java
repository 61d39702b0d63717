package cn.pk.mylibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.pk.mylibrary.databinding.EmptyViewBinding;

/**
 * Holds the content (its children from the layout) and an empty view (layout empty_view, added on
 * first use); only the one matching the view state is shown.
 */
public class MultiStateView extends FrameLayout {

    public enum ViewState {
        CONTENT, EMPTY
    }

    private ViewState viewState = ViewState.CONTENT;
    private View emptyView;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewState getViewState() {
        return viewState;
    }

    public void setViewState(ViewState viewState) {
        this.viewState = viewState;
        if (viewState == ViewState.EMPTY && emptyView == null) {
            emptyView = EmptyViewBinding.inflate(LayoutInflater.from(getContext()), this, true).getRoot();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean show = (child == emptyView) == (viewState == ViewState.EMPTY);
            child.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
