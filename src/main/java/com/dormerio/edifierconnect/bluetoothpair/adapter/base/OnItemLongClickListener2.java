package com.dormerio.edifierconnect.bluetoothpair.adapter.base;

import android.view.View;

/**
 * Long-click callback that also gets the previously current position, the long-clicked position and the view.
 */
public interface OnItemLongClickListener2<E> extends OnRecyclerViewListener<E> {
    boolean onItemLongClick(E entity, int previousPosition, int position, View v);
}
