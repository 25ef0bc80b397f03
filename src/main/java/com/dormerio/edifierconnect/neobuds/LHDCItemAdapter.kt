/*
 * Shows a single-choice list in a RecyclerView. Each row has a title from stringList, an optional
 * tip from contentList at the same index, and a check image that marks currentPosition. A click
 * only passes the row position to the listener; the adapter never moves the selection itself, so
 * the caller must set currentPosition, and its setter redraws every row.
 */
package com.dormerio.edifierconnect.neobuds

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.R

/**
 * stringList and contentList are read side by side by position, so contentList must hold at least
 * as many entries as stringList, or binding throws IndexOutOfBoundsException.
 */
class LHDCItemAdapter(var context: Context, var stringList: MutableList<String>,var contentList:MutableList<String>) : RecyclerView.Adapter<LHDCItemAdapter.ItemHolder>() {
    private val TAG = "ElectricityAdapter"
    private var onItemClickListener: ((position: Int) -> Unit)? = null
    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    var currentPosition: Int = 0
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = inflater.inflate(R.layout.item_lhdc_layout_neo, parent, false)
        return ItemHolder(view)
    }

    override fun getItemCount(): Int {
        return stringList.size
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.contentTv.text = stringList[position]
        holder.checkImg.setImageResource(if (currentPosition == position) R.mipmap.checked_neo else R.mipmap.unchecked_w)
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
        // An empty tip hides the tip view and gives the title wrap-content params centred
        // vertically. A non-empty tip restores the params saved when the holder was created,
        // because a recycled row may still carry the centred ones.
        if(TextUtils.isEmpty(contentList.get(position))){
            holder.tipTv.visibility=View.GONE
            val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            holder.contentTv.layoutParams=layoutParams
        } else {
            holder.tipTv.visibility=View.VISIBLE
            holder.contentTv.layoutParams=holder.contentParams
        }
        holder.tipTv.text=contentList.get(position)
    }

    /**
     * Throws if currentPosition is outside stringList, for example on an empty list with the
     * default 0.
     */
    fun getCurrentText(): String {
        return stringList[currentPosition]
    }

    fun setOnItemClickListener(onItemClickListener: (position: Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkImg: ImageView
        var contentTv: TextView

        var tipTv: TextView

        var contentParams: ViewGroup.LayoutParams

        init {
            checkImg = itemView.findViewById(R.id.checkImg)
            contentTv = itemView.findViewById(R.id.contentTv)
            tipTv = itemView.findViewById(R.id.tip_tv)
            contentParams = contentTv.layoutParams
        }
    }
}
