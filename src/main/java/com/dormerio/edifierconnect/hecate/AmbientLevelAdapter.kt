/*
 * Draws seven level indicators in a row. Every item whose position is at or below the stored level
 * index gets the red image, and the rest stay gray; setCurLevel stores the index and rebinds all
 * items, while getCurLevel reports it on a scale shifted up by three.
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

class AmbientLevelAdapter(context: Context) : RecyclerView.Adapter<AmbientLevelAdapter.LevelViewHolder>() {
    private var inflater = LayoutInflater.from(context)

    private val TAG = "AmbientLevelAdapter"

    private var curLevel = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LevelViewHolder {
        val view = inflater.inflate(R.layout.item_ambient_level, parent, false)
        return LevelViewHolder(view)
    }

    fun setCurLevel(level: Int) {
        Log.d(TAG, "setCurLevel- curLevel:$level")
        curLevel = level
        notifyDataSetChanged()
    }

    fun getCurLevel(): Int {
        // Reports the stored index plus three, so index 0 reads as 3 and the last index, 6, reads
        // as 9.
        return curLevel + 3
    }

    override fun onBindViewHolder(holder: LevelViewHolder, position: Int) {
        if (position <= curLevel) {
            holder.electricityIv.setImageResource(R.mipmap.red_pair)
        } else {
            holder.electricityIv.setImageResource(R.mipmap.electricity_gray)
        }
    }


    override fun getItemCount(): Int {
        return 7
    }

    inner class LevelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var electricityIv: ImageView = itemView.findViewById(R.id.electricity_iv)
    }
}
