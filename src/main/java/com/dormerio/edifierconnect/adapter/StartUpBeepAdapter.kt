/*
 * Shows a list of start-up beep names and marks one row, `applyingPosition`, as the selected beep.
 * While `isUpgradeInProgress` is true, that row shows a progress bar in place of its check icon.
 * `setCurPosition` sets both the selected row and the remembered position. `setIsApplying` copies
 * the remembered position back into the selected row. A row tap sends the beep's name and position
 * to the listener, then redraws every row.
 */
package com.dormerio.edifierconnect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.BeepBean

class StartUpBeepAdapter(var context: Context) : RecyclerView.Adapter<StartUpBeepAdapter.Holder>() {

    /**
     * Gets the tapped beep's name, its adapter position, and whether that row is the one currently
     * marked as applied.
     */
    private var onItemClickListener: ((String?, Int, Boolean) -> Unit)? = null
    private var beepList: MutableList<BeepBean> = mutableListOf()
    private var isApplying: Boolean = false
    /**
     * Row positions start at 0, so the starting value of -1 matches no row and every check icon
     * shows unselected.
     */
    private var applyingPosition: Int = -1
    private var curPosition: Int = -1
    val TAG = "StartUpBeepAdapter"

    fun setCurPosition(id: Int) {
        applyingPosition = id
        curPosition = id
        notifyDataSetChanged()
    }

    /**
     * Resets `applyingPosition` to the last value given to `setCurPosition`, so any other value it
     * held is replaced before the redraw.
     */
    fun setIsApplying(isApplying: Boolean) {
        //记录当前正在应用开机提示音的ID，初始值为-1。
        applyingPosition = curPosition
        this.isApplying = isApplying
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(mutableList: MutableList<BeepBean>) {
        beepList = mutableList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return beepList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        var view = LayoutInflater.from(context).inflate(R.layout.item_start_beep, parent, false)
        return Holder(view)
    }


    /**
     * Example: with `applyingPosition` 2 and `isUpgradeInProgress` true, row 2 hides its check and
     * shows the progress bar. Every other row shows an unselected check and no progress bar.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        Log.i("TAG", "onBindViewHolder: applyingPosition:$applyingPosition}")
        val name = beepList[position].name

        holder.itemName?.text = name
        holder.itemCheck?.isSelected = position == applyingPosition
        if (position == applyingPosition) {
            // 传输中显示进度条并隐藏选中图标
            holder.itemPbr?.visibility =
                if (isUpgradeInProgress) View.VISIBLE else View.GONE
            holder.itemCheck?.visibility =
                if (isUpgradeInProgress) View.GONE else View.VISIBLE
        } else {
            holder.itemPbr?.visibility = View.GONE
            holder.itemCheck?.visibility = View.VISIBLE
        }
        // The position is captured when the row is bound. The listener is skipped for a null or
        // empty name, but the full redraw below still runs.
        holder.itemLayout?.setOnClickListener {
            onItemClickListener?.let {
                if (!name.isNullOrEmpty()) {
                    it(name, position, position == applyingPosition)
                }
            }
            // 更新选中的选择框
            notifyDataSetChanged()
        }
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var itemName: TextView? = itemView.findViewById(R.id.start_up_list_tv)
        var itemCheck: ImageView? = itemView.findViewById(R.id.start_up_list_iv)
        var itemLayout: ConstraintLayout? = itemView.findViewById(R.id.start_up_list_layout)
        var itemPbr: ProgressBar? = itemView.findViewById(R.id.beep_file_send_pbr)
    }

    fun setOnItemClickListener(onItemClickListener: (String?, Int, Boolean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    private var isUpgradeInProgress: Boolean = false
    /**
     * Nothing is redrawn here, so the new flag shows only after the next rebind, for example after
     * `setCurPosition` or `setIsApplying`.
     */
    fun setProgressBar(isUpdate: Boolean, id: Int) {
        isUpgradeInProgress = isUpdate
    }
}
