/*
 * BaseAdapter's row type; it only passes the row view to ViewHolder, so the cached lookups and
 * setters apply.
 */
package cn.pk.mylibrary.adapter;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Row holder of BaseAdapter: ViewHolder's cached view lookup by id.
 */
public class BaseViewHolder extends ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
