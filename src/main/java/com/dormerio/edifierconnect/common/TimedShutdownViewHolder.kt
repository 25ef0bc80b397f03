/*
 * Binds one timer option row, showing its selected flag on both the check icon and the title, and
 * reports its own position when selected.
 */
package com.dormerio.edifierconnect.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.nb3.model.TimedShutdown

class TimedShutdownViewHolder constructor(view: View) :
    BaseRecyclerViewHolder<TimedShutdown>(view) {

    private val ivChecked = itemView.findViewById<ImageView>(R.id.ivChecked)
    private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)

    override fun bindData(entity: TimedShutdown) {
        ivChecked.isSelected = entity.selected
        tvTitle.setText(entity.string)
        tvTitle.isSelected = entity.selected
    }

    /**
     * A selected entry yields this holder's position; otherwise the base class decides.
     */
    override fun selectCallback(e: TimedShutdown): Int {
        return if (e.selected) position else super.selectCallback(e)
    }
}
