/*
 * Binds one TapSection row: its title and a nested, non-scrolling list of taps separated by the
 * activity's Divider. A tap click is accepted only while DormerioApplication.twsOnline equals 3;
 * it makes the clicked tap the only selected one in the section and then calls onClick(view).
 * Otherwise a toast is shown and false is returned. Each tap row is a TapHolder, which handles
 * that tap's sub options.
 */
package com.dormerio.edifierconnect.common

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.neobuds_s.adapter.CommonAdapter
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Tap
import com.dormerio.edifierconnect.utile.TapSection
import com.dormerio.edifierconnect.utile.Z

class TapSectionHolder(activity: CommonCallTapActivity, itemView: View) : BaseRecyclerViewHolder<TapSection>(itemView) {

    private val rcTap: RecyclerView = itemView.findViewById(R.id.rcTap)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)

    /**
     * The tap row layout follows the activity skin, and the activity is passed on so TapHolder can
     * pick its sub row layout the same way.
     */
    private val tapAdapter = CommonAdapter<Tap> { parent, _ ->
        val itemView = LayoutInflater.from(parent.context).inflate(if (activity.currentSkinValue() == SkinType.MINIONS_V2) {
            R.layout.item_common_call_top_minions_v2
        } else if (activity.currentSkinValue() == SkinType.NEOBUDS_PRO2) {
            R.layout.item_common_call_top_nbp2
        } else {
            R.layout.item_common_call_top
        }, parent, false)
        TapHolder(activity, itemView)
    }

    init {
        val context = activity.context
        rcTap.layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically(): Boolean =false
        }
        rcTap.adapter = tapAdapter
        rcTap.addItemDecoration(CommonCallTapActivity.Divider(context))

        tapAdapter.setOnRecyclerViewListener(object : OnItemClickListener2<Tap> {
            override fun onItemClick(t: Tap?, last: Int, current: Int, view: View?): Boolean {
                if (DormerioApplication.twsOnline == 3) {
                    // Clears every selected tap before setting the clicked one, so each section
                    // has at most one selected tap. This matches how receiveDataFromService
                    // selects taps from device replies.
                    tapAdapter.data().forEach {
                        if (it.isSelected) {
                            it.isSelected = false
                            tapAdapter.notifyDataSetChanged()
                        }
                    }
                    tapAdapter.data()[current].isSelected=true
                    tapAdapter.notifyDataSetChanged()
                    onClick(view)
                }else{
                    Z.showLongtimeToast(activity.context,activity.resources.getString(R.string.tws_tips))
                    return false
                }

                return true
            }
        })


    }

    /**
     * Rebinds the tap list on every bind, so the section shows the current isSelected flags of its
     * taps.
     */
    override fun bindData(entity: TapSection) {
        val titleStr = entity.title
        Log.v(CommonCallTapActivity.TAG,"bindData_titleStr:"+ titleStr)
        tvTitle.text = titleStr
        tapAdapter.bindData(entity.taps)
    }


}
