/*
 * Binds one sub-option row, marking both the title and the check image as selected when the TapSub
 * is selected.
 */
package com.dormerio.edifierconnect.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.utile.TapSub

class TapSubHolder(itemView: View) : BaseRecyclerViewHolder<TapSub>(itemView) {

    private val tvTitleTapSub: TextView = itemView.findViewById(R.id.tvTitleTapSub)
    private val ivSelectedTapSub: ImageView = itemView.findViewById(R.id.ivSelectedTapSub)

    /**
     * Shows only the selected state; clicks are handled by the listener in TapHolder.
     */
    override fun bindData(entity: TapSub) {
        tvTitleTapSub.text = entity.title
        ivSelectedTapSub.setSelected(entity.isSelected)
        tvTitleTapSub.setSelected(entity.isSelected)
    }
}
