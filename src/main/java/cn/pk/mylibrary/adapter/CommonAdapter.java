/*
 * Binds a list of items to rows of one layout. Every holder inflates mLayoutId with the
 * constructor's context, and each bind passes the item at that position to convert. The setters
 * and removers change the shared list and then notify RecyclerView so the rows redraw.
 */
package cn.pk.mylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One-layout list adapter: every row inflates layoutId and is filled by convert. The list given
 * to the constructor or setDatas is used as is, not copied.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected int mLayoutId;
    protected List<T> datas;

    public CommonAdapter(Context context, @LayoutRes int layoutId, List<T> datas) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.datas = datas;
    }

    public abstract void convert(ViewHolder holder, T t);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        convert(holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public List<T> getDatas() {
        return datas;
    }

    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<T> list) {
        if (list != null) {
            // A null list adds nothing, yet the whole list is still redrawn.
            datas.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearDatas() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        datas.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one have moved up by one, so they are rebound; with 5 items,
        // remove(1) leaves 4 and rebinds positions 1 to 3.
        notifyItemRangeChanged(position, datas.size() - position);
    }

    /** Removes the item wherever it is now; an item already gone is left alone. */
    public void remove(T item) {
        // indexOf matches by equals, so the first equal item is the one removed.
        int position = datas.indexOf(item);
        if (position >= 0) {
            remove(position);
        }
    }
}
