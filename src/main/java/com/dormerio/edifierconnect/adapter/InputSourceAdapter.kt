/*
 * Shows a selectable list of input source names, one row per string given to setSourceArray, with
 * a check mark on the row at curPosition. Tapping a row first reports its index to the click
 * listener, then moves curPosition there and redraws all rows. setCurPosition lets the owner set
 * the mark from outside. The row layout and the way the check is drawn depend on the skin saved in
 * preferences.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

class InputSourceAdapter(var context: Context) :
    RecyclerView.Adapter<InputSourceAdapter.ControlHolder>() {
    /**
     * Assigned in the init block from the constructor's context before any view holder is created.
     */
    private val inflater: LayoutInflater?
    private var onItemClickListener: ((Int) -> Unit)? = null
    private var sourceArray = arrayOf<String>()
    private val sourceArray_abr = arrayOf("Bluetooth", "LINE IN", "XLR", "USB", "OPT", "COAX")
    private var skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    private var curPosition = 0
    fun setSourceArray(soures: Array<String>) {
        sourceArray = soures
        notifyDataSetChanged()
    }

    /**
     * Any int is stored; a value outside the array just leaves no row checked.
     */
    fun setCurPosition(curColor: Int) {
        curPosition = curColor
        notifyDataSetChanged()
    }

    fun getCurPosition(): Int {
        return curPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlHolder {
        // S3000 and NEW_X have their own row layouts; every other case uses item_input_source.
        if (skinValue == SkinType.S3000) {
            return ControlHolder(
                inflater!!.inflate(
                    R.layout.item_input_source_s3000,
                    parent,
                    false
                )
            )
        } else if (skinValue == SkinType.NEW_X) {
            return ControlHolder(inflater!!.inflate(R.layout.item_list_nx, parent, false))
        } else if (DeviceFunction.sharedInstance()
                .isHaveFunction(19) != -1 && MyUtils.getBit(
                DeviceFunction.sharedInstance().getByte(19), 7
            ) == 1
        ) {
            return ControlHolder(inflater!!.inflate(R.layout.item_input_source, parent, false))
        }
        return ControlHolder(inflater!!.inflate(R.layout.item_input_source, parent, false))
    }

    override fun getItemCount(): Int {
        return sourceArray.size
    }

    override fun onBindViewHolder(holder: ControlHolder, position: Int) {
        // Line breaks in source names are removed so each title fits one line.
        holder.contentTv.text = sourceArray[position].replace("\n", "")

        // S3000 swaps between two check images; other skins toggle the selected state of the same
        // image view.
        if (skinValue == SkinType.S3000) {
            holder.checkedIv.setImageResource(if (curPosition == position) R.mipmap.checked_s3000 else R.mipmap.unchecked_s3000)
        } else {
            holder.checkedIv.isSelected = curPosition == position
        }
        holder.itemView.setOnClickListener {
            // The listener runs before curPosition changes, so getCurPosition still returns the
            // previous row inside it.
            onItemClickListener?.invoke(position)
            curPosition = position
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    init {
        inflater = LayoutInflater.from(context)
    }

    inner class ControlHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentTv: TextView = itemView.findViewById(R.id.tvTitle)
        var checkedIv: ImageView = itemView.findViewById(R.id.ivChecked)

    }
}
