/*
 * Shows one EQ preset tile. Its isSelected flag sets both the background's selected state and
 * which icon is shown, and the label comes from a string resource id.
 */
package com.dormerio.edifierconnect.h180plus

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder

class EqItemHolder(view:View):BaseRecyclerViewHolder<H180PlusSettingActivity.Bean>(view) {
    val rlBg: View =itemView.findViewById(R.id.rlBg)
    val ivIcon: ImageView =itemView.findViewById(R.id.ivIcon)
    val tvTitle: TextView =itemView.findViewById(R.id.tvTitle)

    override fun bindData(entity: H180PlusSettingActivity.Bean) {
        rlBg.isSelected=entity.isSelected
        // If the flag changes, the tile updates only after the adapter is notified and the tile is
        // bound again.
        ivIcon.setImageResource(if (entity.isSelected) entity.selectedIcon else entity.icon)
        tvTitle.setText(entity.txt)

    }

}
