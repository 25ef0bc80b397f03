/*
 * Builds the grid rows for a list of MusicInfoBean: getItemViewType maps each position to L or S,
 * and onCreateViewHolder inflates the large layout for L and the small one for any other type,
 * each wrapped in an H180plusGridViewHolder.
 */
package com.dormerio.edifierconnect.h180plus

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.edifierconnect.music.bean.MusicInfoBean

class H180plusGridAdapter : BaseRecyclerViewAdapter<MusicInfoBean, H180plusGridViewHolder>() {

    companion object {
        /**
         * View-type codes returned by getItemViewType; onCreateViewHolder checks only for L.
         */
        const val L = 4
        const val S = 5
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = H180plusGridViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(if (viewType == L) R.layout.item_grid_l_h180plus else R.layout.item_grid_s_h180plus, parent, false)
    )

    // Items repeat in groups of four: large, small, small, large
    override fun getItemViewType(position: Int): Int {
        // For example, position 6 gives 6 % 4 = 2 (small) and position 7 gives 3 (large); Kotlin's
        // % keeps the sign, so only a negative position reaches else.
        return when (position % 4) {
            0 -> L
            1 -> S
            2 -> S
            3 -> L
            else -> L
        }
    }
}
