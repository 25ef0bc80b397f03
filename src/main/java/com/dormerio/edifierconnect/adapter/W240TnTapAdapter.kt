/*
 * Shows a checklist of tap options and keeps the selection count between 2 and `maxValue` as rows
 * are toggled. Each row takes its label from `stringList` and its state from the `MutiTapBean` at
 * the same index, where a value of 1 means selected. On a tap, the bean is toggled in place and a
 * bitmask byte is rebuilt with bit i set for each selected row i. That byte goes to the click
 * listener, and all rows are redrawn. A tap that would break the count limits changes nothing;
 * when `fun_16` equals 39 it calls the out-of-range listener, otherwise it shows a toast.
 */
package com.dormerio.edifierconnect.adapter

import android.annotation.SuppressLint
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

/**
 * `stringList` supplies labels by index. The number of rows comes from the list given to
 * `setMutiSelectList`, not from `stringList`.
 */
class W240TnTapAdapter(
    var context: Context,
    var stringList: Array<String>,
    var maxValue: Int = 3,
) : RecyclerView.Adapter<W240TnTapAdapter.TapHolder>() {

    private val TAG = "TapMulSelectAdapter"
    private val inflater: LayoutInflater
    private var tapView: View? = null
    private var currentPosition = 0
    private var onItemClickListener: ((Byte) -> Unit)? = null
    private var onItemOutOfRangeListener: OnItemOutOfRangeListener? = null
    private var funValue: Int = 2
    /**
     * Rebuilt from zero on every accepted tap, so it only reflects the selection state after that
     * tap.
     */
    private var resultByte: Byte = 0x00
    /**
     * Read once at construction; only the comparison with 39 in the click handler uses it.
     */
    var fun_16 = DeviceFunction.sharedInstance().isHaveFunction(16)
    private var mutiSelectList: List<MutiTapBean> = mutableListOf()

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        return mutiSelectList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TapHolder {
        val view = inflater.inflate(
            R.layout.dblclick_item_layout_w820nb,
            parent,
            false
        )
        // 创建ViewHolder
        return TapHolder(view)
    }

    override fun onBindViewHolder(holder: TapHolder, position: Int) {
        // The labels and the selection list are set separately and may differ in length; a row
        // index missing from either is left unbound.
        if (position >= mutiSelectList.size || position >= stringList.size) {
            return
        }
        if (mutiSelectList[position].value == 1.toByte()) {
            holder.contentTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            holder.checkImg.setImageResource(R.mipmap.checked_s_nbs)
        } else {
            holder.contentTv.typeface = Typeface.DEFAULT
            holder.checkImg.setImageResource(R.mipmap.checked_n_nbs)
        }
        holder.contentTv.text = stringList[position]
        // The last row hides its divider line.
        if (position == mutiSelectList.size - 1) {
            holder.lineView.visibility = View.GONE
        } else {
            holder.lineView.visibility = View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            resultByte = 0x00
            val selectNum = getSelectedNum()
            val curValue = mutiSelectList[position].value
            // With no row selected, every tap is ignored, so the first selections must come from
            // `setMutiSelectList`.
            if (selectNum == 0) {
                return@setOnClickListener
            }
            // Example with `maxValue` 3: with two rows selected, deselecting is blocked (2 <= 2)
            // but selecting is allowed (2 < 3). With three selected, selecting is blocked (3 >= 3)
            // but deselecting is allowed.
            val isNotAllow = if (curValue == 1.toByte()) {
                selectNum <= 2
            } else {
                selectNum >= maxValue
            }
            Log.i(TAG, "selectNum:" + selectNum + " ,curValue:" + curValue.toInt() + ",isNotAllow:" + isNotAllow + " ,position:" + position)
            if (isNotAllow) {
                if (fun_16 == 39) {
                    onItemOutOfRangeListener?.onItemOutOfRange(position)
                    return@setOnClickListener
                } else {
                    Toast.makeText(
                        context, context.getString(
                            if (maxValue == 5) R.string.tap_multiselect_5_tip else R.string.tap_multiselect_tip
                        ), Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
            }
            // The bean is changed in place, so the list passed to `setMutiSelectList` sees the new
            // value too.
            mutiSelectList[position].value = if (curValue == 1.toByte()) 0 else 1
            //更新 Byte 值中指定位为 1  bit0位置 为stringList的第一个
            for (i in 0 until mutiSelectList.size) {
                if (mutiSelectList[i].value == 1.toByte()) {
                    resultByte = MyUtils.setSpecifiedBitTo1(resultByte, i)
                }
            }
            Log.d(TAG, "resultByte:" + resultByte.toInt() + " ,funValue:" + funValue)
            onItemClickListener?.let {
                it(resultByte)
            }
            // Redraws every row so that bold text and check icons match the new state.
            notifyDataSetChanged()
        }
    }

    /**
     * 已选中项的数量
     */
    private fun getSelectedNum(): Int {
        // Only a value of exactly 1 counts as selected; any other value counts as unselected.
        var count = 0
        for (bean in mutiSelectList) {
            if (bean.value == 1.toByte()) {
                count++
            }
        }
        return count
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMutiSelectList(mutiSelectList: List<MutiTapBean>) {
        Log.v(TAG, "setMutiSelectList mutiSelectList:" + mutiSelectList + ",stringList_size:" + stringList.size)
        // Keeps the caller's list itself, which the click handler later changes.
        this.mutiSelectList = mutiSelectList
        notifyDataSetChanged()
    }

    /**
     * 设置最多可选中的数量
     */
    fun setSelectableMaxValue(maxValue: Int) {
        // Checks nothing against the current selection; a count already above the new maximum
        // stays until rows are deselected.
        this.maxValue = maxValue
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: ((Byte) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemOutOfRangeListener(listener: OnItemOutOfRangeListener) {
        this.onItemOutOfRangeListener = listener
    }

    inner class TapHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var checkImg: ImageView = itemView.findViewById(R.id.checkImg)
        var contentTv: TextView = itemView.findViewById(R.id.contentTv)
        var lineView: View = itemView.findViewById(R.id.line_view)
    }

    /**
     * Called in place of the toast when `fun_16` equals 39, with the position of the tapped row
     * whose change was refused.
     */
    interface OnItemOutOfRangeListener {
        fun onItemOutOfRange(position: Int)
    }

}
