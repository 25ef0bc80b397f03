/*
 * Holds the views of one product row and fills its title and cover image from a ProductBean.
 */
package com.dormerio.edifierconnect.neobuds_s.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.mode.ProductBean

class DormerioProductViewHolder(itemView: View) :
    BaseRecyclerViewHolder<ProductBean>(itemView) {
    private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
    private val ivCover = itemView.findViewById<ImageView>(R.id.ivCover)
    /**
     * Public and not touched by bindData, so showing a selected state is up to code outside this
     * holder.
     */
    val selected = itemView.findViewById<View>(R.id.selected)

    override fun bindData(entity: ProductBean) {
        tvTitle.setText(entity.productName)
        // Glide loads the link asynchronously, tied to the image view's lifecycle. A later bind
        // into the same view replaces the pending request.
        Glide.with(ivCover).load(entity.productImageLink).into(ivCover)
    }

}
