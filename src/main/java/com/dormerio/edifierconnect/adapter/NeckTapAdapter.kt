/*
 * Shows a checklist of tap options in which a row is checked when its MutiTapBean value is 1. A
 * click toggles that row within limits, then packs the indexes of all checked rows into one byte
 * and passes it to the click listener. mutiSelectList sets the row count and the checked state,
 * and clicks change its beans in place. stringList gives the row labels and maxValue caps how many
 * rows can be checked, so setMutiSelectList must be called before any rows appear.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.MutiTapBean
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils

class NeckTapAdapter(
    var context: Context,
    var stringList: Array<String>,
    var maxValue: Int = 3
) : RecyclerView.Adapter<NeckTapAdapter.TapHolder>() {
    private val TAG = "NeckTapAdapter"
    private val inflater: LayoutInflater
    private var tapView: View? = null
    private var onItemClickListener: ((Byte) -> Unit)? = null
    private var resultByte: Byte = 0
    private var funValue = 2
    var fun_16 = DeviceFunction.sharedInstance().isHaveFunction(16)

    /**
     * Holds the same bean objects the caller passed in, so a toggle made here changes the caller's
     * beans too; it starts empty, which gives zero rows.
     */
    private var mutiSelectList: List<MutiTapBean> = mutableListOf()
    private var currentPosition = 0


    init {
        inflater = LayoutInflater.from(context)
    }

    //多select
    fun setMutiSelectList(mutiSelectList: List<MutiTapBean>) {
        Log.v(TAG, "setMutiSelectList mutiSelectList:" + mutiSelectList)
        this.mutiSelectList = mutiSelectList
        notifyDataSetChanged()
    }

    /**
     * Takes effect on the next click, because the limit is checked only inside the click handler.
     */
    fun setSelectableMaxValue(maxValue: Int) {
        this.maxValue = maxValue
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: (Byte) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TapHolder {
        val view = inflater.inflate(R.layout.dblclick_item_layout_w820nb, parent, false)
        return TapHolder(view)
    }

    override fun getItemCount(): Int {
        return mutiSelectList.size
    }


    /**
     * Counts only beans whose value is exactly 1; any other value counts as unchecked.
     */
    private fun getSelectedNum(): Int {
        var selectCnt = 0
        for (t in mutiSelectList) {
            if (t.value.toInt() == 1) {
                selectCnt += 1
            }
        }
        return selectCnt
    }


    override fun onBindViewHolder(holder: TapHolder, position: Int) {
        // Rows past the end of either the bean list or the label array are left as inflated and
        // get no click handler.
        if (position >= mutiSelectList.size || position >= stringList.size) {
            return
        }
        holder.checkImg.setImageResource(if (mutiSelectList[position].value.toInt() == 1) R.mipmap.checked_s_nbs else R.mipmap.checked_n_nbs)
        holder.contentTv.typeface = if (mutiSelectList[position].value.toInt() == 1) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.DEFAULT
        holder.contentTv.text = stringList[position]
        // Hides the divider under the last row only.
        if (position == mutiSelectList.size - 1) {
            holder.lineView.visibility = View.GONE
        } else {
            holder.lineView.visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            // Starts from zero on every click, so the byte holds only the rows checked now and no
            // bits from an earlier click.
            resultByte = 0
            val curValue: Int = mutiSelectList[position].value.toInt()
            val selectNum: Int = getSelectedNum()
            // When nothing is checked, every click is ignored, so a selection cannot be built up
            // from empty.
            if (selectNum == 0) {
                return@setOnClickListener
            }
            /*  * 1.未选项在已选满maxValue个时不可以再选
            2.取消选择时，最低得保留2个*/
            val isNotAllow: Boolean = if (curValue == 1) {
                selectNum <= 2
            } else {
                //max value
                selectNum >= maxValue
            }
            Log.i(TAG, "selectNum:$selectNum ,curValue:${curValue},isNotAllow:$isNotAllow ,position:$position")
            if (isNotAllow) {
                Toast.makeText(
                    context,
                    context.getString(if (maxValue == 5) R.string.tap_multiselect_5_tip else R.string.tap_multiselect_tip),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            //更新点位
            val tapBean: MutiTapBean = mutiSelectList[position]
            // Flips the bean in place, before the byte is rebuilt, so the new state is counted.
            tapBean.value = (if (curValue == 1) 0 else 1).toByte()
            //查看哪些设置点亮的。先清0，再置1，循环查看
            val itemLen: Int = mutiSelectList.size
            // Passes the index of each checked row to MyUtils.setSpecifiedBitTo1 on the running
            // byte. For example, with rows 0 and 2 checked it is called with 0 and then 2.
            for (i in 0 until itemLen) {
                val value: Int = mutiSelectList[i].value.toInt()
                if (value == 1) {
                    resultByte = MyUtils.setSpecifiedBitTo1(resultByte, i)
                }
            }
            Log.d(TAG, "resultByte:" + resultByte + " ,funValue:" + funValue)
            // The listener gets the byte after the beans are updated, and the redraw that follows
            // refreshes the check icons and bold labels.
            onItemClickListener?.invoke(resultByte)
            notifyDataSetChanged()
        }
    }

    inner class TapHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkImg: ImageView = itemView.findViewById(R.id.checkImg)
        var contentTv: TextView = itemView.findViewById(R.id.contentTv)
        var lineView: View = itemView.findViewById(R.id.line_view)

    }
}
