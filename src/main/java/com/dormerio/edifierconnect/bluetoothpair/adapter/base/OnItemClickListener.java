/*
 * Click callback that receives only the clicked item's entity.
 */
package com.dormerio.edifierconnect.bluetoothpair.adapter.base;

public interface OnItemClickListener<E> extends OnRecyclerViewListener<E> {
    void onItemClick(E entity);
}
