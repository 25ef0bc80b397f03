package com.dormerio.edifierconnect.view.recyclerview_helper.listener;

import com.dormerio.edifierconnect.view.recyclerview_helper.holder.RViewHolder;

/**
 * One row style of an RViewAdapter: its layout, which entries it shows, and how it fills a row.
 */
public interface RViewItem<T> {
    int getItemLayout();

    boolean isItemView(T entity, int position);

    void convert(RViewHolder holder, T entity, int position);

    /**
     * Whether rows of this style take clicks.
     */
    boolean openClick();
}
