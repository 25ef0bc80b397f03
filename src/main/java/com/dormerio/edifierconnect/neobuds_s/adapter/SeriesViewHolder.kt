/*
 * Holds the title, cover and selection views of one series row and fills them from a
 * ProductSeries. Every layout that SeriesAdapter inflates must contain these ids, because bindData
 * uses the title and cover views without checks.
 */
package com.dormerio.edifierconnect.neobuds_s.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.neobuds_s.model.ProductSeries

class SeriesViewHolder(itemView: View) :
    BaseRecyclerViewHolder<ProductSeries>(itemView) {

    private val textView = itemView.findViewById<TextView>(R.id.transitionNb3SeriesTitle)
    private val transitionNb3Series =
        itemView.findViewById<ImageView>(R.id.transitionNb3SeriesCover)
    val selected = itemView.findViewById<View>(R.id.selected)

    override fun bindData(entity: ProductSeries) {
        textView.text = entity.name()
        // A colour string that cannot be parsed is logged and skipped, so the view keeps whatever
        // colour it already had, which for a reused row may be another item's.
        try {
            textView.setTextColor(Color.parseColor(entity.textColor()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Glide.with(transitionNb3Series).load(entity.img).into(transitionNb3Series)


    }

}
