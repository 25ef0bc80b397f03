/*
 * Lists denoise options as text with an icon above it, marks the row at curPosition as selected,
 * and reports the tapped row's RR value to a callback. A tap does not change the selection; the
 * caller must move it with setCurPosition, which rebinds every row. The skin setting is read once,
 * at construction.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.DenoiseBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

/**
 * denoiseBeanList can be replaced through refreshData, which rebinds every row.
 */
class DenoiseControlAdapter(var context: Context, var denoiseBeanList: List<DenoiseBean>) : RecyclerView.Adapter<DenoiseControlAdapter.ControlHolder>() {

    private var onItemClickListener: ((Int) -> Unit)? = null
    private val inflater = LayoutInflater.from(context)
    /**
     * Starts at 0, so the first row shows as selected until setCurPosition is called.
     */
    private var curPosition = 0
 /**
  * Read only once, so a skin change after the adapter is created has no effect on it.
  */
 private var skinValue: Int = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    fun refreshData(beanList: List<DenoiseBean>) {
        denoiseBeanList = beanList
        notifyDataSetChanged()
    }
    /**
     * Despite the parameter's name, the value is a row index. The full refresh redraws both the
     * old and the new selected rows.
     */
    fun setCurPosition(curColor:Int) {
        curPosition = curColor
        notifyDataSetChanged()
    }
    fun getCurPosition(): Int {
        return curPosition
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlHolder {
        val view = inflater.inflate(R.layout.item_denoise_control, parent, false)
        return ControlHolder(view)
    }

    override fun getItemCount(): Int {
        return denoiseBeanList.size
    }

    override fun onBindViewHolder(holder: ControlHolder, position: Int) {
        holder.contentTv.text = denoiseBeanList[position].text
        // The selected state drives the selector colour list applied below for the NEOBUDS_S skin.
        holder.contentTv.isSelected = curPosition == position
        // Only this skin sets the text colours and padding; other skins keep the layout's
        // defaults. All rows share one skinValue, so recycled holders stay consistent.
        if (skinValue == SkinType.NEOBUDS_S){
            val colorStateList: ColorStateList = context.getResources().getColorStateList(R.color.selector_denoise_item_text_nbs)
            holder.contentTv.setTextColor(colorStateList)
            holder.contentTv.compoundDrawablePadding = 8
        }
        val drawable = context.getResources().getDrawable(denoiseBeanList[position].resId)
        // The drawable goes in the top slot, which places the icon above the text.
        holder.contentTv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
        holder.itemView.setOnClickListener {
            // Reports the bean's RR value rather than the position, and leaves curPosition
            // unchanged.
            onItemClickListener?.invoke(denoiseBeanList[position].RR)
        }
    }
    

    fun setOnItemClickListener(onItemClickListener: (rr:Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ControlHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentTv: TextView = itemView.findViewById<TextView>(R.id.content_tv)
        var rightArrowIv: ImageView = itemView.findViewById<ImageView>(R.id.right_arrow_iv)
    }
}
