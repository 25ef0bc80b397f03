/*
 * Shows a selectable list of names with one highlighted row and reports taps to a listener as
 * 1-based numbers. curPosition holds the highlighted 0-based row, with -1 for none. It changes
 * through setCurPosition or a tap, and both rebind every row. Taps are ignored without a listener
 * and are refused with a toast unless twsOnline equals 3.
 */
package com.dormerio.edifierconnect.minions

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R

class MinBeepSettingAdapter(var context: Context, var dataList:Array<String>): RecyclerView.Adapter<MinBeepSettingAdapter.MusicViewHolder>() {

    /**
     * Receives the 1-based number of the tapped row; while it is null, taps do nothing.
     */
    private var onItemClickListener :((Int)->Unit)? = null
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private val TAG = "MinBeepSettingAdapter"
    private var curPosition = -1



    inner class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTv: TextView = itemView.findViewById(R.id.name_tv)
        var statusIv: ImageView = itemView.findViewById(R.id.status_iv)
        var updownline: View = itemView.findViewById(R.id.line_view)
    }
    /**
     * Any value is accepted; one outside 0 to size minus 1 simply highlights no row.
     */
    fun setCurPosition(curPosition: Int) {
        this.curPosition = curPosition
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MusicViewHolder {
        Log.v(TAG,"onCreateViewHolder ViewType:$viewType")
        val view = inflater.inflate(R.layout.item_beep_setting_min_v2, viewGroup, false)
        return MusicViewHolder(view)

    }

    override fun getItemCount(): Int=dataList.size
    override fun onBindViewHolder(holder: MusicViewHolder, position: Int) {
        holder.nameTv.text = dataList[position]
        holder.statusIv.isSelected = curPosition==position
        // The divider is hidden only under the last row; the else branch restores it on views
        // recycled from that row.
        if (position==dataList.size-1){
            holder.updownline.visibility = View.GONE
        }else holder.updownline.visibility = View.VISIBLE
        holder.itemView.setOnClickListener {
            onItemClickListener?.let {
                if (DormerioApplication.twsOnline != 3){
                    Toast.makeText(context,context.resources .getString(R.string.tws_tips), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The highlight moves at once, without waiting for the device's reply; a later
                // setCurPosition call can override it.
                it.invoke(position+1)
                curPosition = position
                notifyDataSetChanged()
            }
        }

    }

    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }


}
