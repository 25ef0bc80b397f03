package com.dormerio.edifierconnect.bluetoothpair.adapter.base;

import android.view.View;

/**
 * Click callback that also gets the row position, list size and view.
 */
public interface OnItemClickListener2<E> extends OnRecyclerViewListener<E> {
    boolean onItemClick(E entity, int position, int size, View v);
}
