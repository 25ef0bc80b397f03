/*
 * Binds one Tap row, showing its title and selected state, plus a nested, non-scrolling list of
 * its sub options that is visible only while the tap is selected. Clicking a sub option changes
 * the isSelected flags on the TapSub objects, either as a single choice or as a toggle bounded by
 * entity.min and entity.max, and then calls onClick(view). The activity's click handler later
 * reads these flags to build the value it sends to the device. Each sub click is refused with a
 * toast unless DormerioApplication.twsOnline equals 3.
 */
package com.dormerio.edifierconnect.common

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.neobuds_s.adapter.CommonAdapter
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Tap
import com.dormerio.edifierconnect.utile.TapSub
import com.dormerio.edifierconnect.utile.Z

class TapHolder(activity: CommonCallTapActivity, itemView: View) : BaseRecyclerViewHolder<Tap>(itemView) {

    private val tvTitleTap: TextView = itemView.findViewById(R.id.tvTitleTap)
    private val ivSelectedTap: ImageView = itemView.findViewById(R.id.ivSelectedTap)
    private val rcTapSub: RecyclerView = itemView.findViewById(R.id.rcTapSub)

    /**
     * The sub row layout follows the activity's skin, like the section and tap rows.
     */
    private val tapSubAdapter = CommonAdapter<TapSub> { parent, _ ->
        val itemView = LayoutInflater.from(parent.context).inflate(if (activity.currentSkinValue() == SkinType.MINIONS_V2) {
            R.layout.item_common_call_top_sub_minions_v2
        } else if (activity.currentSkinValue() == SkinType.NEOBUDS_PRO2) {
            R.layout.item_common_call_top_sub_nbp2
        } else {
            R.layout.item_common_call_top_sub
        }, parent, false)
        TapSubHolder(itemView)
    }

    init {
        val context = activity.context
        // Vertical scrolling is turned off, so the nested list lays out all its sub options inside
        // the outer list.
        rcTapSub.layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean =false
        }
        rcTapSub.adapter = tapSubAdapter
        tapSubAdapter.setOnRecyclerViewListener(object : OnItemClickListener2<TapSub> {
            override fun onItemClick(t: TapSub, last: Int, current: Int, view: View?): Boolean {
                // Returns false without changing any flag when twsOnline is not 3.
                if (DormerioApplication.twsOnline != 3) {
                    Z.showLongtimeToast(activity.context,activity.resources.getString(R.string.tws_tips))
                    return false
                }

                //多选逻辑中单机模式,再次恢复上一个值
                if (entity.min == entity.max&&entity.max==1){
                    // When min and max are both 1, the options act as radio buttons: each selected
                    // one is cleared and the clicked one is set, so clicking the current choice
                    // keeps it selected.
                    tapSubAdapter.data().forEach {
                        if (it.isSelected) {
                            it.isSelected = false
                            tapSubAdapter.notifyDataSetChanged()
                        }
                    }
                    tapSubAdapter.data()[current].isSelected = true
                    tapSubAdapter.notifyDataSetChanged()
                }else{
                    val tap = tapSubAdapter.data()[current]
                    val selectedTaps = tapSubAdapter.data().filter { it.isSelected }
                    Log.i(CommonCallTapActivity.TAG,"setOnRecyclerViewListener entity_min:"+entity.min+",entity_max:"+entity.max+",si_size:"+selectedTaps.size+",isSelected:"+tap.isSelected)

                    // Toggles within the bounds: deselecting is refused when fewer than min would
                    // remain, and selecting is refused when more than max would result. Example:
                    // with min 1, max 2 and two selected, tapping a third gives 3 > 2 and shows
                    // the tip, while tapping one of the two leaves 1, which is allowed.
                    if(tap.isSelected){
                        if ((selectedTaps.size - 1) < entity.min){
                            Toast.makeText(activity.context,activity.resources.getString(R.string.tap_multiselect_tip), Toast.LENGTH_SHORT).show()
                            return false
                        }
                        tap?.isSelected = false
                    }else{
                        if ((selectedTaps.size + 1) > entity.max){
                            Toast.makeText(activity.context,activity.resources.getString(R.string.tap_multiselect_tip), Toast.LENGTH_SHORT).show()
                            return false
                        }
                        tap?.isSelected = true
                    }
                }
                // Reached only for accepted clicks, because refused clicks return false earlier.
                onClick(view)
                return true
            }
        })
    }

    /**
     * The title, check mark and bold text all follow isSelected. The sub list is rebound every
     * time but shown only for a selected tap that has sub options.
     */
    override fun bindData(entity: Tap) {
        tvTitleTap.text = entity.title
        tvTitleTap.setSelected(entity.isSelected)
        ivSelectedTap.setSelected(entity.isSelected)
        tvTitleTap.paint.setFakeBoldText(entity.isSelected)

        rcTapSub.visibility = if (entity.isSelected && entity.sub.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tapSubAdapter.bindData(entity.sub)
    }
}
