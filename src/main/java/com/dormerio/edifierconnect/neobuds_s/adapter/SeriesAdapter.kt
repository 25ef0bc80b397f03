/*
 * Supplies RecyclerView rows for product series, inflating one of several item layouts chosen by
 * the stored "skin" preference and binding each row through SeriesViewHolder. The skin is read
 * once, when the adapter is created, so every row from one adapter uses the same layout.
 */
package com.dormerio.edifierconnect.neobuds_s.adapter

import android.view.View
import android.view.ViewGroup
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.edifierconnect.neobuds_s.model.ProductSeries
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo

class SeriesAdapter : BaseRecyclerViewAdapter<ProductSeries, SeriesViewHolder>() {

    /**
     * Read only at construction, so a later skin change takes effect only in a new adapter.
     */
    private val skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

    /**
     * 返回指定系列 id 所在的位置，找不到时返回 -1
     */
    fun getCurrentItemByType(seriesIndex: Int): Int {
        // The scan is linear and returns the first match, so duplicate ids resolve to the lowest
        // position.
        for ((index, item) in data.withIndex()) {
            if (seriesIndex == item.id) {
                return index
            }

        }
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        // Skins 4 and 11 share one layout, and any unlisted value, such as 2, falls back to the
        // same layout as 1.
        val id: Int = when (this@SeriesAdapter.skinValue) {
            1 -> R.layout.item_series_nb3
            4 -> R.layout.item_series_neobuds_pro
            5 -> R.layout.item_series_dpp
            6 -> R.layout.item_series_spirit_s3
            7 -> R.layout.item_series_s3000
            8 -> R.layout.item_series_neobuds_s
            11 -> R.layout.item_series_neobuds_pro
            111 -> R.layout.item_series_minions
            else -> R.layout.item_series_nb3
        }

        val itemView = View.inflate(
            parent.context, id,
            null
        )
        return SeriesViewHolder(itemView)
    }
}
