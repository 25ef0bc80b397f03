/*
 * Shows four knob rows for editing Q values, each stored as an integer ten times the shown Q. The
 * skin read from preferences sets both the row layout and the offset between knob progress and
 * stored value: 7 with a 13-step range for NB3, otherwise 5 with 15 steps, so stored values reach
 * 20 either way. setQValues supplies the values that onBindViewHolder turns into knob positions.
 * While a knob turns, getDescription labels it; when it stops, the stored value and the row index
 * go to the listener from setOnConfirmListener.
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
import com.dormerio.edifierconnect.nb3.widget.KnobView
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.orhanobut.logger.Logger

class NewQValueAdapter(var context: Context) :
    RecyclerView.Adapter<NewQValueAdapter.GainViewHolder>() {
    private val TAG = "QValueAdapter"
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Empty until setQValues is called; while it is empty, rows show a default position and
     * getQValueByIndex returns 0.
     */
    private var curQValueList: List<Int> = arrayListOf()

    private var confirmListener: ((Int, Int) -> Unit)? = null
    /**
     * Read once when the adapter is built, so a skin change only takes effect in a newly built
     * adapter.
     */
    private var skinValue =
        SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")


    inner class GainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var knobView: KnobView =
            itemView.findViewById(R.id.knob_view)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GainViewHolder {
        var view =
            inflater.inflate(
                if (skinValue == SkinType.NEOBUDS_PRO2) R.layout.item_qvalue_nbp2 else R.layout.item_qvalue_nb,
                parent,
                false
            )
        return GainViewHolder(view)
    }

    fun getQListSize(): Int {
        return curQValueList.size
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row. A non-empty list needs at
     * least four entries, because each of the four rows indexes it by position.
     */
    fun setQValues(values: MutableList<Int>) {
        curQValueList = values
        notifyDataSetChanged()
    }

    fun getQValueByIndex(index: Int): Int {
        return if (curQValueList.size > 0) curQValueList[index] else 0
    }

    override fun onBindViewHolder(holder: GainViewHolder, position: Int) {

        holder.knobView.setProgressChanging {
            holder.knobView.setDescription(getDescription(it))
        }
        // Enabled only while twsOnline is exactly 3.
        holder.knobView.setEnabled(DormerioApplication.twsOnline == 3)
        holder.knobView.setProgressChangeEnd {
            // Knob progress is offset from the stored Q value
            var curValue = if (skinValue == SkinType.NB3) {
                // Adds the offset back and drops the fraction. For example, NB3 progress 6.0 gives
                // 13, which is sent with this row's position.
                7 + it.toInt()
            } else {
                5 + it.toInt()
            }
            confirmListener?.invoke(curValue, position)
            Logger.t("dzq").v("curValue:$curValue")
        }

        if (curQValueList.size > 0) {
            if (skinValue == SkinType.NB3) {
                holder.knobView.setProgressMax(13f)
                holder.knobView.setProgress(curQValueList[position] - 7f)
            } else {
                holder.knobView.setProgressMax(15f)
                holder.knobView.setProgress(curQValueList[position] - 5f)
            }
        } else {
            // With no values yet, both branches put the knob at stored value 7, shown as 0.7.
            if (skinValue == SkinType.NB3) {
                holder.knobView.setProgressMax(13f)
                holder.knobView.setProgress(0f)
            } else {
                holder.knobView.setProgressMax(15f)
                holder.knobView.setProgress(2f)
            }

        }

    }

    /**
     * Rounds progress up, adds the offset, then divides by ten. For example, non-NB3 progress 4.3
     * rounds to 5, and 5 + 5 = 10 is shown as "1.0".
     */
    fun getDescription(result: Float): String {
        var result =
            if (skinValue == SkinType.NB3) Math.ceil(result.toDouble()).toFloat().toInt() + 7 else Math.ceil(
                result.toDouble()
            ).toFloat().toInt() + 5
        val description = result / 10.00F
        Log.i(TAG, "getDescription_result:$result,description:$description")
        return description.toString()
    }

    private fun getWheelBeans(): List<Float> {
        val gainArray: MutableList<Float> = arrayListOf()
        for (i in 7 until 21) {
            gainArray?.add(i.div(10f))
        }
        return gainArray
    }

    fun setOnConfirmListener(confirmListener: (Int, Int) -> (Unit)) {
        this.confirmListener = confirmListener
    }

    /**
     * Always four rows, however many values were set.
     */
    override fun getItemCount(): Int {
        return 4
    }

}
