/*
 * Generic RecyclerView adapter that leaves item storage and binding to BaseRecyclerViewAdapter. It
 * builds each view holder by calling the factory lambda passed to its constructor with the parent
 * and view type, so one class serves any bean type and layout.
 */
package com.dormerio.edifierconnect.neobuds_s.adapter

import android.view.ViewGroup
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder

class CommonAdapter<BEAN>(private val createViewHolder: (ViewGroup, Int) -> BaseRecyclerViewHolder<BEAN>) :
    BaseRecyclerViewAdapter<BEAN, BaseRecyclerViewHolder<BEAN>>() {
    var onSetState: (() -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder<BEAN> {
        return createViewHolder.invoke(parent, viewType)
    }
}
