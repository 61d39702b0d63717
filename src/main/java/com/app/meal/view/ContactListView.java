/*
 * Binds ContactItemBean rows to a RecyclerView, each row showing a name, a round avatar and a tick
 * taken from the bean's selected flag. The view keeps the very list it was given, so getData and
 * the caller share the same beans and flags. A tap flips the flag, redraws that row and then calls
 * each registered listener, and every listener sees the new state.
 */
package com.app.meal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.meal.R;
import com.app.meal.entity.ContactItemBean;
import com.app.meal.help.IndexBarDataHelperImpl;

import java.util.ArrayList;
import java.util.List;

import cn.pk.mylibrary.adapter.CommonAdapter;
import cn.pk.mylibrary.util.GlideUtils;

/**
 * A tickable contact list in index-letter order: a tap on a row ticks or unticks that contact and
 * tells the listeners.
 */
public class ContactListView extends RecyclerView {
    /**
     * The same list object last passed to onDataSourceChanged, not a copy.
     */
    private List<ContactItemBean> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Runnable onClick;
    private OnImgPosClick onImgPosClick;

    public ContactListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        // Starting with an empty list gives the view an adapter at once, which getAdapter's
        // non-null contract relies on.
        onDataSourceChanged(new ArrayList<>());
    }

    /** Shows these contacts (sorted in place by index letter); their isSelected marks the ticks. */
    public void onDataSourceChanged(ArrayList<ContactItemBean> list) {
        new IndexBarDataHelperImpl().sortSourceDatas(list);
        data = list;
        setAdapter(new CommonAdapter<ContactItemBean>(getContext(), R.layout.item_my_friends_two_select, data) {
            @Override
            public void convert(cn.pk.mylibrary.adapter.ViewHolder holder, ContactItemBean bean) {
                holder.setText(R.id.tv_title, bean.getNickName());
                GlideUtils.loadCircle(getContext(), bean.getAvatarUrl(), holder.getView(R.id.img));
                // The divider is hidden on the last row only; e.g. with 5 contacts it shows on
                // positions 0 to 3.
                holder.setVisible(R.id.view, holder.getAdapterPosition() != data.size() - 1);
                holder.setVisible(R.id.view_gx, bean.isSelected());
                holder.getView(R.id.lin).setOnClickListener(v -> {
                    // The position is read at tap time, not at bind time, since rows may have
                    // moved after they were bound.
                    int pos = holder.getAdapterPosition();
                    bean.setSelected(!bean.isSelected());
                    notifyItemChanged(pos);
                    // The three listeners are independent: any or all may be set, and each runs
                    // after the flag has flipped, so pos and isSelected describe the new state.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(bean, v);
                    }
                    if (onClick != null) {
                        onClick.run();
                    }
                    if (onImgPosClick != null) {
                        onImgPosClick.click(pos, bean.isSelected());
                    }
                });
            }
        });
    }

    /** Never null: the constructor sets an empty list's adapter. */
    @NonNull
    @Override
    public Adapter getAdapter() {
        return super.getAdapter();
    }

    public List<ContactItemBean> getData() {
        return data;
    }

    /** Unticks the contact with this id. */
    public void delDataSource(String id) {
        // Every bean with a matching id is unticked, and a null id matches none. Only the flag
        // changes, so a row shows it when it is next bound.
        for (ContactItemBean bean : data) {
            if (id != null && id.equals(bean.getId())) {
                bean.setSelected(false);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * This overload takes a Runnable that gets no details of the tap; it is stored apart from the
     * bean listener, and both fire.
     */
    public void setOnItemClickListener(Runnable listener) {
        onClick = listener;
    }

    public void setOnImgPosClick(OnImgPosClick listener) {
        onImgPosClick = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ContactItemBean bean, View view);
    }

    public interface OnImgPosClick {
        void click(int pos, boolean select);
    }
}
