/*
 * Turns a battery percentage into a grade from 1 to 8 and draws it as eight indicator items filled
 * from the end of the list. setCurGrade picks the grade and rebinds all items, then
 * onBindViewHolder colors each position from that grade: the last position red and the other
 * filled ones blue.
 */
package com.dormerio.edifierconnect.hecate

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R

class ElectricityAdapter(context: Context) : RecyclerView.Adapter<ElectricityAdapter.ElectricityHolder>() {
    private val TAG = "ElectricityAdapter"
    private var inflater = LayoutInflater.from(context)
    private var curGrade = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElectricityHolder {
        val view = inflater.inflate(R.layout.item_electricity_hecate, parent, false)
        return ElectricityHolder(view)
    }

    fun setCurGrade(battery: Float) {
        // Ranges are tried in order and neighbours share their endpoints, so a boundary value
        // takes the higher grade: 75.0 gives 7 and 12.5 gives 2. Anything below 12.5, above 100 or
        // NaN falls to grade 1, so this never yields 0.
        curGrade = when (battery) {
            in 87.5..100.0 -> {
                8
            }
            in 75.0..87.5 -> {
                7
            }
            in 62.5..75.0 -> {
                6
            }
            in 50.0..62.5 -> {
                5

            }
            in 37.5..50.0 -> {
                4

            }
            in 25.0..37.5 -> {
                3


            }
            in 12.5..25.0 -> {
                2
            }
            else -> {
                1
            }
        }
        Log.d(TAG, "setCurGrade-> battery:$battery ,curGrade:$curGrade")
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ElectricityHolder, position: Int) {
        Log.d(TAG, "position:$position ,curGrade:$curGrade")

        // pre counts from the far end: grade 3 fills pre 0..2, which are positions 5, 6 and 7.
        val pre = 7 - position
        if (pre <= curGrade - 1) {
            if (position == itemCount - 1) {
                holder.electricityIv.setImageResource(R.mipmap.red_pair)
            } else {
                holder.electricityIv.setImageResource(R.mipmap.blue_pair)
            }

        } else {
            Log.d(TAG, "pre:" + pre + ",cur:" + (curGrade - 1) + ",position:" + position)
            // curGrade is 0 only before the first setCurGrade call; then nothing is filled and
            // only the last position shows red.
            if (position == 7 && curGrade == 0) {
                holder.electricityIv.setImageResource(R.mipmap.red_pair)
            } else {
                holder.electricityIv.setImageResource(R.mipmap.electricity_gray)
            }
        }
    }

    override fun getItemCount(): Int {
        return 8
    }


    inner class ElectricityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var electricityIv: ImageView = itemView.findViewById(R.id.electricity_iv)

    }
}
