/*
 * Lists named light-color entries, each with an icon and a label, and marks the entry at
 * curPosition as selected. When arrows are enabled, the selected row also shows a right arrow that
 * slides in beside it. The list and selection are replaced together through setColorBeanList,
 * moved by setCurPosition, or changed by a tap, and each path redraws all rows. setNewAnim drives
 * the arrow's slide by animating its left margin.
 */
package com.dormerio.edifierconnect.evoSoul

import android.animation.ValueAnimator
import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.speaker.LightColorBean

class LightColorEvoAdapter (val context: Context) :
    RecyclerView.Adapter<LightColorEvoAdapter.LightHolder>() {
    val TAG = "LightColorEvoAdapter"
    private var colorBeanList:List<LightColorBean> = mutableListOf()
    private var curPosition = 0
    private var enableRightArrow=true //是否显示右边 箭头标志
    fun setCurPosition(curColor:Int){
        curPosition = curColor
        notifyDataSetChanged()
    }
    private var onItemClickListener: ((position: Int) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (position: Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    fun getCurPosition():Int{
        return curPosition
    }
    /**
     * This setter does not notify the adapter, so the new value only takes effect the next time
     * rows are bound.
     */
    fun setEnableRightArrow(enable: Boolean){
        enableRightArrow = enable
    }
    /**
     * Setting the data and the selection in one call gives a single full redraw. curPosition is
     * not checked against the new size, so an out-of-range value selects no row.
     */
    fun setColorBeanList(colorBeanList: List<LightColorBean>,curPosition: Int){
        this.colorBeanList = colorBeanList
        this.curPosition = curPosition
        Log.i(TAG, "setColorBeanList: "+colorBeanList.size+" ")
        notifyDataSetChanged()
    }
    /**
     * Returns the whole list, not only the selected bean.
     */
    fun getCurColorBean():List<LightColorBean>{
        return colorBeanList
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LightHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_light_color_new_x, parent, false)
        return LightHolder(view)
    }

    override fun getItemCount() = colorBeanList.size
    override fun onBindViewHolder(holder: LightHolder, position: Int) {
        holder.colorTv.text = colorBeanList[position].name
        holder.colorIv.setImageResource(colorBeanList[position].img)
        holder.colorIv.setSelected(curPosition == position)
        holder.colorTv.setSelected(curPosition == position)
        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =32 //左边间距
        (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).rightMargin =32//右边间距
        // Only the selected row shows the arrow, and only when arrows are enabled; every other row
        // hides it with GONE.
        if(enableRightArrow) {
            if (curPosition == position) {
                // The visibility check starts the slide only when the arrow first appears, so
                // rebinding a row that stays selected does not restart it.
                if(holder.rightArrowIv.visibility!=View.VISIBLE) {
                    holder.rightArrowIv.visibility = View.VISIBLE
                    setNewAnim(holder.rightArrowIv,true)
                }
            } else {
                holder.rightArrowIv.visibility = View.GONE
            }
        }else{
            holder.rightArrowIv.visibility = View.GONE
        }
        holder.root.setOnClickListener {
            // The listener runs before curPosition is updated, so getCurPosition inside it still
            // returns the previous selection.
            onItemClickListener?.invoke(holder.adapterPosition)
            curPosition = holder.adapterPosition
            notifyDataSetChanged()
        }
    }

    inner class LightHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var colorTv: TextView = itemView.findViewById(R.id.color_tv)
        var colorIv: ImageView = itemView.findViewById(R.id.color_iv)
        var root: ConstraintLayout = itemView.findViewById(R.id.root)
        var rightArrowIv: ImageView = itemView.findViewById(R.id.right_arrow_iv)
    }
    /**
     * Animates the view's left margin from 0 to 4 dp over 1000 ms. It reassigns layoutParams on
     * each frame so that a new layout pass picks up the changed margin.
     */
    fun setNewAnim(eqAnimView: ImageView,isSelect:Boolean) {
        val params = eqAnimView.layoutParams as ConstraintLayout.LayoutParams
        // Converts 4 dp to whole pixels and truncates the result; at a display density of 2.0 this
        // gives 8, and at 1.5 it gives 6.
        val defaultPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics).toInt()
        if (isSelect){
            val va = ValueAnimator.ofInt(0, defaultPx)
            va.duration = 1000
            va.addUpdateListener {
                val value = it.animatedValue
                params.setMargins((value as Int), 0, 0, 0)
                eqAnimView.layoutParams = params
            }
            va.start()
        }else{
            val va = ValueAnimator.ofInt(0, defaultPx)
            va.duration = 1000
            va.addUpdateListener {
                val value = it.animatedValue
                params.setMargins((value as Int), 0, 0, 0)
                eqAnimView.layoutParams = params
            }
            va.start()
        }

    }
}
