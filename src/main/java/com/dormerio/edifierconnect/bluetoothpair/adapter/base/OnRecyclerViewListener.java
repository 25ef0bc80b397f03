/*
 * Empty marker type; the item click and long-click listener interfaces extend it.
 */
package com.dormerio.edifierconnect.bluetoothpair.adapter.base;

public interface OnRecyclerViewListener<E> {
}
