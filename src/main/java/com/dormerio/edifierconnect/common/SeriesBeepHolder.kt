/*
 * Binds one beep series row: the check mark follows the entity's selected flag and the title comes
 * from its string resource. A selected entity reports this holder's position as the selection.
 */
package com.dormerio.edifierconnect.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.nb3.model.TimedShutdown

class SeriesBeepHolder(viewInit: View) : BaseRecyclerViewHolder<TimedShutdown>(viewInit) {
    private val ivChecked = itemView.findViewById<ImageView>(R.id.ivChecked)
    private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)

    /**
     * A selected entity answers with this row's position; otherwise the base class decides.
     */
    override fun selectCallback(e: TimedShutdown): Int {
        if (e.selected) return this.position
        return super.selectCallback(e)
    }

    override fun bindData(entity: TimedShutdown) {
        ivChecked.isSelected = entity.selected
        // entity.string holds a string resource id, such as those set in getBeepData, so the Int
        // overload of setText resolves it.
        tvTitle.setText(entity.string)
    }

}
