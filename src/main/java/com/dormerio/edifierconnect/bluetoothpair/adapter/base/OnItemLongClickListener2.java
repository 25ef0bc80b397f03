package com.dormerio.edifierconnect.bluetoothpair.adapter.base;

import android.view.View;

/**
 * Long-click callback that also gets the position, list size and view.
 */
public interface OnItemLongClickListener2<E> extends OnRecyclerViewListener<E> {
    boolean onItemLongClick(E entity, int position, int size, View v);
}
