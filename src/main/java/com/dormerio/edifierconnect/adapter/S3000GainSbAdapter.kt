/*
 * Shows one vertical seek bar per gain band, labelled with its frequency and its gain in dB, and
 * passes the new progress to the confirm listener when the user lifts a finger. The row layout is
 * chosen once from the stored skin when the adapter is built. setProgressValues supplies the
 * progress list, the frequency list and the kHz flag, and then triggers a rebind. Dragging writes
 * the new progress back into the stored list, so getGainValueByIndex returns the user's latest
 * value. The listener takes its arguments as (position, value).
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.jaygoo.widget.VerticalRangeSeekBar
import java.text.DecimalFormat

/**
 * S3000分段增益适配器
 */
class S3000GainSbAdapter(context: Context) :
    RecyclerView.Adapter<S3000GainSbAdapter.GainViewHolder>() {
    var decimalFormat: DecimalFormat
    private val TAG = "AmbientLevelAdapter"
    private var inflater: LayoutInflater
    private var confirmListener: ((position: Int, value: Int) -> Unit)? = null
    private var curProgressList: MutableList<Int> = mutableListOf()
    private var freqList: MutableList<Int> = mutableListOf()
    private var skinValue = 0
    /**
     * Stored by setProgressValues but not read when binding; the kHz label depends only on the
     * frequency digits.
     */
    private var isKhz = false

    init {
        decimalFormat = DecimalFormat("0.0")
        inflater = LayoutInflater.from(context)
        skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GainViewHolder {
        return if (skinValue== SkinType.S3000) {
            val itemView = inflater.inflate(R.layout.item_gain_sb_s3000, parent, false)
            GainViewHolder(itemView)
        } else if (skinValue== SkinType.NEW_X) {
            val itemView = inflater.inflate(R.layout.item_gain_sb_nx, parent, false)
            GainViewHolder(itemView)
        } else {
            val itemView = inflater.inflate(R.layout.item_gain_sb_m25, parent, false)
            GainViewHolder(itemView)
        }
    }

    /**
     * freqList must be at least as long as values, because the row count comes from values and
     * each row reads freqList at its position.
     */
    fun setProgressValues(values: MutableList<Int>, freqList: MutableList<Int>, isKhz: Boolean) {
        this.curProgressList = values
        this.freqList = freqList
        this.isKhz = isKhz
        notifyDataSetChanged()
    }

    /**
     * Returns 0 before any values are set.
     */
    fun getGainValueByIndex(index: Int): Int {
        return if (curProgressList.size > 0) {
            curProgressList.get(index)
        } else {
            0
        }
    }

    override fun getItemCount(): Int {
        return curProgressList.size
    }

    override fun onBindViewHolder(holder: GainViewHolder, position: Int) {
        // If no service is bound, the seek bar keeps whatever enabled state it already had.
        DormerioApplication.bindService?.let {
            holder.rangeSb.setEnabled(it.isDeviceConnect()) //是否允许拖动
        }
        // Frequencies ending in "000" lose that suffix and get "KHz": 2000 becomes "2KHz" and
        // 10000 becomes "10KHz". 500 stays "500Hz".
        if (freqList.get(position).toString().endsWith("000")) {
            val endIn = freqList.get(position).toString().lastIndexOf("000")
            val kText = freqList.get(position).toString().substring(0, endIn)
            Log.i(TAG, "freqValue:" + freqList.get(position)+",kText:"+kText+",endIn:"+endIn)
            holder.freqTv.setText(kText+"KHz")
        } else {
            holder.freqTv.setText(freqList.get(position).toString()+"Hz")
        }

        if (curProgressList.size > 0 && position < curProgressList.size) {
            holder.rangeSb.setProgress(curProgressList.get(position).toFloat())
            val curGain = curProgressList.get(position).toFloat()
            // 进度值换算为dB：每步0.5dB，进度6对应0dB
            val value = (curGain-6)/2
            Log.d(TAG, "curGain_onBindViewHolder:" + curGain+",value:"+value+",position:"+position)
            if (skinValue == SkinType.NEW_X) {
                holder.gainTv.setText(MyUtils.subZeroAndDot(decimalFormat.format(value)) + "dB")
            } else {
                // The "#.#" pattern drops a trailing zero, so progress 10 shows "2dB".
                var gainDBText =
                    DecimalFormat("#.#").format(value) + "dB"
                // Any text containing "0.0" is shown as "0dB".
                gainDBText = if (gainDBText.contains("0.0")) "0dB" else gainDBText
                holder.gainTv.setText(gainDBText)
            }
        }

        holder.rangeSb.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                Log.d(TAG, "onRangeChanged -- leftValue:" + leftValue + " ,rightValue:" + rightValue)
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
            }

            // Reads the final progress only on release, so the list and listener are not updated
            // during the drag. The label uses the "0.0" pattern, so progress 10 shows "2.0dB"
            // here.
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                val curValue = view.leftSeekBar.progress
                if (curProgressList.size > 0) {
                    curProgressList.set(position, curValue.toInt())
                }
                val value = (curValue-6)/2
                var gainDBText = decimalFormat.format(value.toFloat()) + "dB"
                Log.d(TAG, "onStopTrackingTouch -- curValue:" + curValue+",value:"+decimalFormat.format(value))
                holder.gainTv.setText(gainDBText)
                confirmListener?.invoke(position, curValue.toInt())
            }
        })
    }

    inner class GainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rangeSb: VerticalRangeSeekBar
        var freqTv: TextView
        var gainTv: TextView

        init {
            rangeSb = itemView.findViewById<VerticalRangeSeekBar>(R.id.range_sb)
            freqTv = itemView.findViewById<TextView>(R.id.freq_tv)
            gainTv = itemView.findViewById<TextView>(R.id.gain_tv)
        }
    }

    fun setOnConfirmListener(confirmListener: (position: Int, value: Int) -> Unit) {
        this.confirmListener = confirmListener
    }
}
