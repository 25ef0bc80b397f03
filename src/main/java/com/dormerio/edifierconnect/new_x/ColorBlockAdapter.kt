/*
 * Lists colour blocks in a RecyclerView and tracks one selected index, curPosition, which starts
 * at -1 for none. A tap sets the selection after first reporting the position and bean to the
 * listener. setCurPositionByRGB sets it by matching a hex colour string against each bean's RGB
 * values. isEnable picks each bean's normal or unResId image, blocks taps when false, and hides
 * the HiveDrawable highlight; each setter calls notifyDataSetChanged, so all rows rebind.
 */
package com.dormerio.edifierconnect.new_x

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.view.HiveDrawable
import com.dormerio.edifierconnect.view.MaskImageView

class ColorBlockAdapter(
    var context: Context,
    var colorBeanList: List<ColorBlockBean>
) : RecyclerView.Adapter<ColorBlockAdapter.ControlHolder>() {
    private val TAG = "ColorBlockAdapter"
    private var onItemClickListener: ((Int, ColorBlockBean) -> Unit)? = null
    fun setOnItemClickListener(onItemClickListener: (Int, ColorBlockBean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var curPosition = -1
    private var isEnable = true

    @Synchronized
    fun setCurPositionByRGB(rgbStr: String, isEnable: Boolean) {
        // Needs at least three bytes; R, G and B are only logged. Each bean becomes two-digit hex
        // per channel and is compared ignoring case. For example, R=255, G=8, B=0 gives "ff0800",
        // which matches "FF0800". The last match wins, and with no match curPosition keeps its
        // previous value.
        val data = MyUtils.HexStringToByteArray(rgbStr)

        for ((index, colorBlockDBBean) in colorBeanList.withIndex()) {
            val R: Int = data[0].toInt() and 0xFF
            val G: Int = data[1].toInt() and 0xFF
            val B: Int = data[2].toInt() and 0xFF

            //比較結果
            val colorHex = formatValue(colorBlockDBBean.RValue) +
                    formatValue(colorBlockDBBean.GValue) +
                    formatValue(colorBlockDBBean.BValue)


            //是否相等?
            Log.i(
                TAG,
                "setCurPositionByRGB R:${R},G:${G},B:${B},ColorBlockDBBean:${colorBlockDBBean},colorHex:${colorHex},rgbStr:${rgbStr},result:${colorHex == rgbStr}"
            )


            if (colorHex.equals(rgbStr, true)) {
                curPosition = index
            }
        }
        Log.v(
            TAG,
            "setCurPositionByRGB rgbStr:${rgbStr},isEnable:${isEnable},colorBeanList:${colorBeanList},curPosition:${curPosition}"
        )
        this.isEnable = isEnable
        notifyDataSetChanged()
    }

    fun getColorBlockResIdByPosition(): ColorBlockBean {
        // Needs curPosition to be a list index, set by a match or a tap. It starts at -1, and
        // resetCurPosition returns it there.
        return colorBeanList[curPosition]
    }

    private fun formatValue(value: Int): String {
        // Pads a single hex digit with a leading zero, so 8 becomes "08"; values above 255 give
        // three or more digits.
        var valueS: String = Integer.toHexString(value)
        if (valueS.length < 2) {
            valueS = 0.toString() + valueS
        }
        return valueS
    }

    fun resetCurPosition() {
        curPosition = -1
        notifyDataSetChanged()
    }

    fun setEnable(isEnable: Boolean) {
        this.isEnable = isEnable
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlHolder {
        val view = inflater.inflate(R.layout.item_amb_color_block, parent, false)
        return ControlHolder(view)
    }

    override fun onBindViewHolder(holder: ControlHolder, position: Int) {
        if (!isEnable) {
            holder.colorIv.setImageResource(
                colorBeanList[position].unResId
            )
        } else {
            holder.colorIv.setImageResource(
                colorBeanList[position].resId
            )
        }

        // Only the selected row gets the highlight, and only while enabled; every other row's
        // background is cleared.
        holder.colorBlockRlyt?.setBackgroundDrawable(
            if (curPosition == position && isEnable) HiveDrawable() else null
        )

        holder.itemView.setOnClickListener {
            if (!isEnable)
                return@setOnClickListener
            // The listener runs before curPosition changes, with the position this row was bound
            // at.
            onItemClickListener?.invoke(position, colorBeanList[position])
            curPosition = position
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = colorBeanList.size

    inner class ControlHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var colorIv: MaskImageView
        var colorBlockRlyt: RelativeLayout?

        init {
            colorIv = itemView.findViewById(R.id.color_block_iv)
            colorBlockRlyt = itemView.findViewById(R.id.color_block_rlyt)
        }
    }


}
