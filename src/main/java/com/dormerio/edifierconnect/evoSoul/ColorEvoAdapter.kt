/*
 * Shows a fixed two-entry color choice, yellow at index 0 and white at index 1, as circles. Only
 * the row matching curPosition uses the selected drawable. The selection is either set from
 * outside with setCurPosition or changed by a tap on a row. Both paths redraw every row, so the
 * previously chosen circle loses its selected look.
 */
package com.dormerio.edifierconnect.evoSoul

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R

class ColorEvoAdapter(val context: Context) :
    RecyclerView.Adapter<ColorEvoAdapter.ColorHolder>() {
    private var colorList = mutableListOf(AmbientLightEvoFragment.COLOR_YELLOW, AmbientLightEvoFragment.COLOR_WHITE)
    private var curPosition = 0
    /**
     * There is no range check, so a value other than 0 or 1 leaves both circles drawn unselected.
     */
    fun setCurPosition(curColor:Int){
        curPosition = curColor
        notifyDataSetChanged()
    }
    fun getCurPosition():Int{
        return curPosition
    }
    private var onItemClickListener: ((position: Int) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (position: Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_color, parent, false)
        return ColorHolder(view)
    }

    override fun getItemCount() = colorList.size
    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        // The margins below are raw pixel values, not dp, and are written again on every bind so
        // recycled views get them too.
        val isSelect = curPosition == position;
        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            32//左边间距
        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin =
            32//右边间距
        // Any entry that is not white falls back to the yellow drawables.
        if (colorList[position] == AmbientLightEvoFragment.COLOR_WHITE){
            holder.colorIv.setImageResource(if (isSelect) R.drawable.circle_white_shape else R.drawable.circle_white_n_shape)
        }else{
            holder.colorIv.setImageResource(if (isSelect) R.drawable.circle_yellow_shape else R.drawable.circle_yellow_n_shape)
        }
        holder.root.setOnClickListener {
            // The listener runs before curPosition is updated, so calling getCurPosition inside it
            // still returns the previous selection.
            onItemClickListener?.invoke(holder.adapterPosition)
            curPosition = holder.adapterPosition
            notifyDataSetChanged()
        }
    }

    inner class ColorHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var colorIv: ImageView = itemView.findViewById(R.id.color_iv)
        var root: ConstraintLayout = itemView.findViewById(R.id.root)
    }

}
