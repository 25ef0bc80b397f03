/*
 * Shows four rows of WheelView pickers that let the user pick a Q value for each row, and reports
 * each settled pick to the listener given to setOnConfirmListener. setQValues stores the caller's
 * list and rebinds, and binding maps each stored integer to a wheel index. The wheel's
 * scroll-state callback writes the adapter-wide scrollState field, and onWheelSelected reads it to
 * tell whether a scroll has ended. Only then does it update the list and call the listener.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.zyyoona7.wheel.WheelView

/**
 * Q值增益适配器
 */
class QValueAdapter(context: Context) :
    RecyclerView.Adapter<QValueAdapter.GainViewHolder>() {
    var context: Context
    private val TAG = "QValueAdapter"
    private var inflater: LayoutInflater
    /**
     * Holds integer Q values from 5 to 20, one per row, matching wheel labels 0.5 to 2.0. The
     * wheel writes back into this same list object, so the caller's list sees the changes.
     */
    private var curQValueList: MutableList<Int> = mutableListOf()
    private var skinValue = 0
    private var confirmListener: ((value: Int, position: Int) -> Unit)? = null

    var scrollState: Int = -1 //0-表示滑动结束

    init {
        inflater = LayoutInflater.from(context)
        this.context = context
        skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GainViewHolder {
        val itemView = inflater.inflate(R.layout.item_gain, parent, false)
        return GainViewHolder(itemView)
    }

    fun setQValues(values: MutableList<Int>) {
        Log.v(TAG, "setQValues values:" + values)
        this.curQValueList = values
        notifyDataSetChanged()
    }

    /**
     * Returns 0 while no values have been set, so callers can read before setQValues.
     */
    fun getQValueByIndex(index: Int): Int {
        return if (curQValueList.size > 0) {
            curQValueList.get(index)
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: GainViewHolder, position: Int) {
        // The skin is read from preferences on every bind, so a skin change shows on the next
        // rebind.
        if (SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") != SkinType.NEOBUDS_PRO) {
            holder.gainWheel.setBackgroundResource(R.mipmap.gain_select_bg)
            holder.gainWheel.setSelectedItemTextColor(
                context.getResources().getColor(R.color.gray_2525)
            )
        }
        holder.gainWheel.setData(getWheelBeans())
        if (curQValueList.size > 0) {
            // 滚轮第0项对应Q值5
            holder.gainWheel.setSelectedItemPosition(curQValueList.get(position) - 5)
            // For example, a stored value of 12 selects index 7, which shows 1.2.
            Log.i(TAG, "onBindViewHolder--qvalue:" + curQValueList.get(position) + " ,position:" + position)
        } else {
            // With no values, index 2 is picked, which shows 0.7.
            holder.gainWheel.setSelectedItemPosition(2)
        }
        // The wheel can be turned only when DormerioApplication.twsOnline equals 3.
        holder.gainWheel.setEnabled(DormerioApplication.twsOnline == 3)
        // Each bind replaces the listener, so the callbacks capture this row's current position.
        holder.gainWheel.setOnWheelChangedListener(object : WheelView.OnWheelChangedListener {
            override fun onWheelScroll(scrollOffsetY: Int) {
            }

            override fun onWheelItemChanged(oldPosition: Int, newPosition: Int) {
                Log.d(TAG, "onWheelItemChanged oldPosition:$oldPosition ,finalData:$newPosition")
            }

            override fun onWheelSelected(index: Int) {
                Log.d(
                    TAG,
                    "onWheelSelected index:$index ,scrollState:$scrollState ,position:$position"
                )
                // Picks made by code, such as setSelectedItemPosition during bind, are ignored
                // unless a scroll has just settled to state 0. Resetting to -1 stops a second
                // commit until the next scroll ends.
                if (scrollState == 0 && curQValueList.size > 0) {
                    curQValueList.set(position, index + 5)
                    confirmListener?.invoke(index + 5, position)
                    scrollState = -1
                }
            }

            override fun onWheelScrollStateChanged(scrollState: Int) {
                this@QValueAdapter.scrollState = scrollState
            }
        })
    }

    /**
     * The row count is fixed at 4 whatever the list holds.
     */
    override fun getItemCount(): Int {
        return 4
    }

    inner class GainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var gainWheel: WheelView<Float>

        init {
            gainWheel = itemView.findViewById<WheelView<Float>>(R.id.qvalue_wv)
        }
    }

    fun setOnConfirmListener(confirmListener: (value: Int, position: Int) -> Unit) {
        this.confirmListener = confirmListener
    }

    /**
     * Builds 16 labels, 0.5 to 2.0 in 0.1 steps, so label index = Q value - 5.
     */
    private fun getWheelBeans(): MutableList<Float> {
        var beanList = mutableListOf<Float>()
        for (a in 5..20) {
            beanList.add(a / 10f)
        }
        return beanList
    }
}
