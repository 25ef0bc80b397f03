/*
 * Item callbacks used by BaseRecyclerViewHolder: click, long click with a consumed flag, and the
 * selected position, which is -1 when the item is not selected.
 */
package com.dormerio.edifierconnect.bluetoothpair.adapter.base;

import android.view.View;

/**
 * ClassName：OnRecyclerListener<p>
 * Description：adapter 内的每个view的回调<p>
 *
 */
@Deprecated
public interface OnRecyclerListener<E> {
    void onClick(E entity, int position, View view);

    boolean onLongClick(E entity, int position, View view);

    void selectCallback(int position);
}
