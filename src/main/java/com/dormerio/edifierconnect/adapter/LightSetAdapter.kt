/*
 * Shows LightSwitchBean entries as image rows, and draws one of them as selected according to a
 * remembered position. setCurPosition changes that position and rebinds every row. A tap gives the
 * registered listener a 1-based number together with the tapped bean. The row layout depends only
 * on whether the stored "skin" integer equals SkinType.NEOBUDS_PRO2.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.neobuds_s.model.LightSwitchBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z

class LightSetAdapter(context: Context, infoList: List<LightSwitchBean>) :
    RecyclerView.Adapter<LightSetAdapter.ViewHolder>() {

    var context: Context = context
    private val TAG = "QValueAdapter"

    private val inflater: LayoutInflater
    /**
     * Kept by reference, and no shown method modifies or replaces it.
     */
    private var infoList: List<LightSwitchBean> = infoList
    private var onItemClickListener: ((position: Int, entity: LightSwitchBean) -> Unit)? = null
    private var skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * Compared against 0-based adapter positions, so -1 leaves every row unselected.
     */
    private var curPosition = -1

    /**
     * The argument is stored as given and compared to 0-based positions, so a value of 2
     * highlights the third row.
     */
    fun setCurPosition(curColor: Int) {
        Z.Log(TAG, "setCurPosition curColor:$curColor")
        curPosition = curColor
        notifyDataSetChanged()
    }

    /**
     * Returns the bean at the given 0-based index, not the marked one. An index outside the list
     * throws from List.get.
     */
    fun getCurPosition(index: Int): LightSwitchBean {
        return infoList.get(index)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View
        val holder: ViewHolder
        // Any other skin value uses item_color_set.
        if (skinValue == SkinType.NEOBUDS_PRO2) {
            view = inflater.inflate(R.layout.item_color_set_nbp2, parent, false)
            holder = ViewHolder(view)
        } else {
            view = inflater.inflate(R.layout.item_color_set, parent, false)
            holder = ViewHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return infoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.colorSetIv.setSelected(curPosition == position)
        // bgId is passed to setImageResource, so it must be a drawable resource id.
        holder.colorSetIv.setImageResource(infoList[position].bgId)
        holder.itemView.setOnClickListener {
            // The listener receives a 1-based index
            onItemClickListener?.run {
                // Runs only when a listener is set. Tapping the first row passes 1 and
                // infoList[0].
                this.invoke(position + 1, infoList[position])
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: (position: Int, entity: LightSwitchBean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The cast throws if color_set_tv is missing from the inflated layout or is not an
         * ImageView.
         */
        var colorSetIv: ImageView = itemView.findViewById<View>(R.id.color_set_tv) as ImageView
    }

}
