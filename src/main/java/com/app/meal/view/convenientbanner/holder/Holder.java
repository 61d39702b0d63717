/*
 * Base for banner page holders: the constructor calls initView once per inflated page, and
 * updateUI then binds whichever item the reused page shows.
 */
package com.app.meal.view.convenientbanner.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One page of a ConvenientBanner: finds its views once, then shows one item at a time.
 */
public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(@NonNull View itemView) {
        super(itemView);
        // initView runs inside the superclass constructor, before a subclass's own field
        // initializers, so fields a subclass assigns at declaration are not yet set while initView
        // runs.
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
