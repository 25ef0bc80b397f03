/*
 * Shows each string of a list as one text row. The list is given at construction, and this class
 * offers no way to replace it.
 */
package com.dormerio.edifierconnect.neobuds_s.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R

class NeobudsSProductInfoAdapter(var context: Context, private var infoList: List<String>) : RecyclerView.Adapter<NeobudsSProductInfoAdapter.ViewHolder>() {
    private val TAG = "QValueAdapter"
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var infoTv: TextView = itemView.findViewById(R.id.info_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = inflater.inflate(R.layout.item_product_info_neobuds_s, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return infoList.size
    }

    /**
     * Each position shows the string at that index as it is, with no formatting.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.infoTv.text = infoList[position]
    }

}
