package com.dormerio.edifierconnect.bluetoothpair.adapter.base;

import android.view.View;

/**
 * Click callback that also gets the previously current position, the clicked position and the view.
 */
public interface OnItemClickListener2<E> extends OnRecyclerViewListener<E> {
    boolean onItemClick(E entity, int previousPosition, int position, View v);
}
