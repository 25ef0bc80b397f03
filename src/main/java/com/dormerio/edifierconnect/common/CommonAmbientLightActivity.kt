/*
 * Shows five ambient light options in a list and keeps the checked row in step with the headset.
 * On create it fills the adapter and queries the current setting. A reply with code 0x69 or 0x70
 * marks the reported row in receiveDataFromService. A tap sends the chosen position at once,
 * except the last row, which waits for a dialog. Both paths share adapter.current as the selected
 * position, where -1 means none is selected.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.nb3.model.AmbientLight
import com.dormerio.edifierconnect.neobuds_s.adapter.CommonAdapter
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.CommandData

class CommonAmbientLightActivity : NewBaseActivity(){

    /**
     * Only a BLE disconnect closes this screen, not an A2DP disconnect.
     */
    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT){
            finish()
        }
    }

    private val adapter = CommonAdapter<AmbientLight> ({ parent, viewType ->
        val view = View.inflate(parent.context, R.layout.item_timed_shutdown, null)
        object : BaseRecyclerViewHolder<AmbientLight>(view) {
            private val ivChecked: ImageView = itemView.findViewById(R.id.ivChecked)
            private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)

            // The row's check icon follows entity.selected, which the click listener and the reply
            // handler keep to at most one row.
            override fun bindData(entity: AmbientLight) {
                ivChecked.isSelected = entity.selected
                tvTitle.setText(entity.string)
            }

            // A selected entity reports its own adapter position; the base holder decides for all
            // others.
            override fun selectCallback(e: AmbientLight): Int {
                return if (e.selected) position else super.selectCallback(e)
            }
        }
    })


    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.ambient_lighting_settings)
        findViewById<RecyclerView>(R.id.rcView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcView).adapter = adapter
        // Each item's first argument equals its list position, and the position is what
        // setAmbientLight sends and what data[1] indexes.
        val lights = listOf<AmbientLight>(
            AmbientLight(0, R.string.ambient_lighting_close, false),
            AmbientLight(1, R.string.ambient_lighting_30, false),
            AmbientLight(2, R.string.ambient_lighting_60, false),
            AmbientLight(3, R.string.ambient_lighting_90, false),
            AmbientLight(4, R.string.ambient_lighting_open, false)
        )
        adapter.bindData(lights)
        adapter.setOnRecyclerViewListener(object : OnItemClickListener2<AmbientLight> {

            override fun onItemClick(
                entity: AmbientLight,
                last: Int,
                current: Int,
                view: View?
            ): Boolean {
                // Tapping the row that is already selected sends nothing.
                if(last==current) return true
                if (last != -1)
                    adapter.data()[last].selected =false
                // The last option (always on) is only sent after the user confirms; the previous selection is kept meanwhile
                if (adapter.data().size == current+1){
                    // For example, with last=1 and current=4 the size is 5, which equals 4+1, so
                    // this dialog opens. Only the confirm lambda sends setAmbientLight(1,4), and
                    // the cancel lambda does nothing.
                    showSelectablePromptDialog(
                        getString(R.string.ambient_light_reminder),
                        getString(R.string.current_option_will_cause_low_power),
                        getString(R.string.cancel_),
                        getString(R.string.still_open),false,{
                            if (current!=-1)
                                SendMessageManageProxy.getInstance().insertCommandIntoQueue(
                                    CommandData.getInstance()
                                        .setAmbientLight(1,current)
                                )
                        },{

                        }
                    )
                    // The tapped last row is unchecked and the previous one restored at once,
                    // before the user answers, so the list shows the confirmed state only.
                    adapter.data()[current].selected =false
                    if (last != -1)
                        adapter.data()[last].selected =true
                    // This can set -1 when nothing was selected before the tap.
                    adapter.current = last
                    adapter.notifyDataSetChanged()
                    Log.v("dzq","current:"+current+" , last:"+last)
                    return false
                }else{
                    // For other rows the new selection is marked and sent right away.
                    if (current!=-1){
                        adapter.data()[current].selected =true
                        SendMessageManageProxy.getInstance().insertCommandIntoQueue(
                            CommandData.getInstance()
                                .setAmbientLight(1,current)
                        )
                    }
                    adapter.notifyDataSetChanged()
                }

                return true
            }

        })
        // The reply to this query arrives in receiveDataFromService, which sets the initial check
        // mark.
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(
            CommandData.getInstance()
                .queryAmbientLightTime()
        )
    }

    override fun receiveDataFromService(data: ByteArray,cmd:Int) {
        // The codes are logged as two hex digits each, so cmd 105 prints as "69".
        val cmdHex = String.format("%02x",cmd)
        val result = data.joinToString(",") { String.format("%02x",it) }
        Log.v("dzq","cmd:$cmdHex data:$result")
        if (cmd==0x69 || cmd==0x70){
            // data[1] is used directly as a list position, so data needs at least two bytes and
            // that byte must lie in 0..4. A value of 2, for example, checks the third row.
            val ind = data[1].toInt()
            // The old selection is cleared first so that only one row stays checked.
            if (adapter.current!=-1)
                adapter.data()[adapter.current].selected =false
            adapter.current = ind
            adapter.data()[ind].selected =true
            adapter.notifyDataSetChanged()
        }
    }

    override fun getContentViewResId() = R.layout.activity_timed_shutdown
}
