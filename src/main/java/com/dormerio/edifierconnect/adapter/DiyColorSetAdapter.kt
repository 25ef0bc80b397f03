/*
 * Shows the color slots from colorBeanList and always pads the list to at least six slots. It
 * keeps one selected slot in curPosition. A slot is selected either by a key match in
 * setColorBeanList or by a tap, and both paths redraw every row. curColorBean then returns the
 * selected bean. Each bound row paints its circle from the first three value_arr entries, and taps
 * on padding slots are ignored.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.database.LightEffectColor.ColorValueBean
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.view.CircleTextView

class DiyColorSetAdapter(
    var context: Context,
    var colorBeanList: MutableList<ColorValueBean>

) :
    RecyclerView.Adapter<DiyColorSetAdapter.ViewHolder>() {
    private val TAG = "QValueAdapter"
    val listSize: Int
        get() = colorBeanList.size

    /**
     * While curPosition is -1 this returns a new empty ColorValueBean, so callers always get a
     * bean even when nothing is selected.
     */
    val curColorBean: ColorValueBean
        get() = if (curPosition == -1) ColorValueBean() else colorBeanList[curPosition]

    /**
     * The key match ignores case. If several beans share the key, the last one wins. If none
     * match, curPosition keeps its previous value rather than going back to -1.
     */
    fun setColorBeanList(curKey: String) {
        colorBeanList.forEachIndexed { index, colorValueBean ->
            if (curKey.equals(colorValueBean.key, true)) {
                curPosition = index
            }
        }

        notifyDataSetChanged()
    }

    private val inflater: LayoutInflater
    /**
     * -1 means no slot is selected. Only this class can change it, either through setColorBeanList
     * or a tap.
     */
    var curPosition = -1
        private set

    var isAllowSelect = true
        private set

    private var onItemClickListener: ((ColorValueBean) -> Unit)? = null
    private var skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

    init {
        inflater = LayoutInflater.from(context)

    }

    override fun onCreateViewHolder(parent:ViewGroup, viewType: Int): ViewHolder {
        var curView :View= inflater.inflate(R.layout.item_light_color_set_newx, parent, false)

        return ViewHolder(curView)
    }

    // Always shows at least six slots, empty ones included
    override fun getItemCount(): Int {
        return if (colorBeanList.size >= 6) colorBeanList.size else 6
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var colorRlyt: RelativeLayout = itemView.findViewById(R.id.color_rlyt)
        var colorView: CircleTextView = itemView.findViewById(R.id.color_view)
        var colorTv: TextView = itemView.findViewById(R.id.color_tv)
        var resetIv: ImageView = itemView.findViewById(R.id.reset_iv)


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        holder.colorTv.visibility = View.GONE
        holder.colorTv.isSelected = true
            // Both branches assign the background, because a recycled view may still carry the
            // highlight from another position.
            holder.colorRlyt.background =if(curPosition == position) context.resources.getDrawable(R.drawable.shape_light_color_s_nx) else null

        // getOrNull gives null for padding slots past the end of the list, so those slots fall
        // through to the transparent branch.
        val value_arr =colorBeanList.getOrNull(position)?.value_arr
        if (!value_arr.isNullOrEmpty()) {
            // The three values become bytes, are turned to hex and get an FF alpha prefix. For
            // example, [255, 128, 0] yields #FFFF8000, which is fully opaque orange.
            val bs = byteArrayOf(value_arr[0].toByte(), value_arr[1].toByte(), value_arr[2].toByte())
            holder.colorView.setColor(Color.parseColor("#FF" + MyUtils.Bytes2HexString(bs)), curPosition == position)
        } else {
            holder.colorView.setColor(Color.TRANSPARENT, false)
        }


        holder.colorRlyt.visibility = View.VISIBLE

        // position is captured when the row is bound. A tap updates the selection, passes the bean
        // to the listener and then redraws all rows so the old highlight clears.
        holder.itemView.setOnClickListener {
            if (position > colorBeanList.size - 1) return@setOnClickListener
            // isAllowSelect is only ever set to true, and only here.
            isAllowSelect = true
            curPosition = position
            onItemClickListener?.invoke(colorBeanList[position])
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(onItemClickListener: (ColorValueBean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
