/*
 * Binds a fixed list of SportTimeBean months to a RecyclerView strip and tracks one selected row.
 * A click does not move the highlight by itself: it only passes the row's position and bean to the
 * callback set through setOnItemClick. The caller then calls setItemSelected, which redraws just
 * the old and the new row.
 */
package com.dormerio.edifierconnect.sports.view.sport_records

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.databinding.ItemRvSportRecordMonthBinding
import com.dormerio.edifierconnect.sports.bean.SportTimeBean

/**
 * The month strip of the sports records: one entry a month (month 0 stands for the whole year);
 * the chosen entry is drawn selected, the last (current) month at the start.
 */
class SportRecordMonthAdapter(
    private val context: Context,
    private val data: List<SportTimeBean>
) : RecyclerView.Adapter<SportRecordMonthAdapter.Holder>() {

    /**
     * Starts at the last index, so an empty list gives -1 and no row matches it.
     */
    var selectPosition = data.size - 1
        private set

    private var itemClick: ((position: Int, data: SportTimeBean) -> Unit)? = null

    fun setOnItemClick(block: (position: Int, data: SportTimeBean) -> Unit) {
        itemClick = block
    }

    /**
     * Both notifications are needed: the old row must lose its selected state and full alpha, and
     * the new row must gain them. When position equals the old one, the same row is rebound twice.
     */
    fun setItemSelected(position: Int) {
        val old = selectPosition
        selectPosition = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    class Holder(val binding: ItemRvSportRecordMonthBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemRvSportRecordMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = data[position]
        holder.binding.tvMonth.text = if (bean.month == 0) bean.getYear(context) else bean.getMonth(context)
        // Selection shows in two ways, the view's selected state and full opacity; every other row
        // fades to half alpha.
        holder.binding.tvMonth.isSelected = position == selectPosition
        holder.binding.tvMonth.alpha = if (position == selectPosition) 1f else 0.5f
        // The listener captures the position bound here, so it reports the row as it was when last
        // bound.
        holder.binding.root.setOnClickListener { itemClick?.invoke(position, bean) }
    }
}
