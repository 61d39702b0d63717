/*
 * Shows rows of several layouts in a RecyclerView. Each position's layout resource becomes its
 * view type and is inflated into a BaseViewHolder, and the row is made clickable or not before
 * onBindView fills it.
 */
package cn.pk.mylibrary.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Multi-layout list adapter: getLayoutID picks each row's layout (it also serves as the view
 * type), onBindView fills the row, clickable sets whether rows take clicks.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public abstract int getLayoutID(int position);

    public abstract void onBindView(BaseViewHolder holder, int position);

    public abstract boolean clickable();

    @Override
    public int getItemViewType(int position) {
        return getLayoutID(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getLayoutID, so rows with the same layout share
        // recycled holders.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.itemView.setClickable(clickable());
        onBindView(holder, position);
    }
}
