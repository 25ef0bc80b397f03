/*
 * Long-click callback that receives only the long-clicked item's entity.
 */
package com.dormerio.edifierconnect.bluetoothpair.adapter.base;

public interface OnItemLongClickListener<E> extends OnRecyclerViewListener<E> {
    void onItemLongClick(E entity);
}
