/*
 * Shows a three-option list for in-ear detection, sends the chosen option to the earbuds and
 * mirrors the state the device reports back. On creation it binds three entries from a string
 * array, sets the new-protocol flag when the device type matches a fixed value, and queues a
 * request for the current state. Taps pass through the click listener, which needs twsOnline to
 * equal 3 and, for option 0, a confirmation dialog unless funType is 4. Replies reach
 * receiveDataFromService, where 0xf2 updates the noise-cancellation flag and notification, and
 * 0xfb or 0xfc update the selection, funType and protocol flag. Commands sent after a reply use
 * those updated values.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.BaseTitleBar
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.mode.inearCheckBean
import com.dormerio.edifierconnect.neobuds_s.adapter.CommonAdapter
import com.dormerio.edifierconnect.notification.NotificationOptManager
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z

class CommonInearCheckActivity : NewBaseActivity() {


    /**
     * Holds the last noise-cancellation flag read from an 0xf2 reply. It is only written here and
     * copied into the notification state, never used by the list.
     */
    private var denoiseEnable = true
    private val TAG = CommonInearCheckActivity::class.java.simpleName

    /**
     * Chooses between setInearStateNew(funType, index) and setInearState(index). It is first set
     * from the device type, then overwritten by each 0xfb or 0xfc reply: two-byte replies set it
     * true, any other length sets it false.
     */
    private var isNewProtocol = false

    override fun getContentViewResId()= R.layout.activity_timed_shutdown

    /**
     * Closes the screen on BLE disconnect so no further command is queued for a device that is
     * gone.
     */
    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT){
            finish()
        }
    }

    /**
     * Only the NEOBUDS_PRO2 skin gets its own row layout. Each row shows its selection through
     * ivChecked.isSelected.
     */
    private val adapter = CommonAdapter<inearCheckBean> { parent, t ->
        View.inflate(parent.context,if (skinValue ==SkinType.NEOBUDS_PRO2)R.layout.item_timed_shutdown_nbp2 else R.layout.item_timed_shutdown,null)
            .run {
                object : BaseRecyclerViewHolder<inearCheckBean>(this) {
                    private val ivChecked: ImageView = findViewById(R.id.ivChecked)
                    private val tvTitle: TextView = findViewById(R.id.tvTitle)
                    override fun bindData(entity: inearCheckBean) {
                        ivChecked.isSelected = entity.selected
                        tvTitle.setText(entity.string)
                    }

                    /**
                     * Returns this row's position for a selected entity and otherwise falls back
                     * to the base result.
                     */
                    override fun selectCallback(e: inearCheckBean): Int = if (e.selected) this.position else super.selectCallback(e)
                }
            }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.menu_inear_)
        findViewById<RecyclerView>(R.id.rcView).layoutManager = LinearLayoutManager(this,RecyclerView.VERTICAL,false)
        findViewById<RecyclerView>(R.id.rcView).adapter = adapter

        // This flag is only an initial value; the first in-ear reply can change it.
        if(DormerioApplication.DEVICE_TYPE != null){
            if("00009700-0000-1000-8000-00805f9b34fb" == DormerioApplication.DEVICE_TYPE.toString()){
                isNewProtocol = true
            }
        }

        // The array must hold at least three strings because indexes 0 to 2 are read directly. All
        // rows start unselected until the device reports its state.
        resources.getStringArray(R.array.inear_check).toList()
            .run {
                adapter.bindData(listOf(
                    inearCheckBean(this[0],false),
                    inearCheckBean(this[1],false),
                    inearCheckBean(this[2],false)
                ))
            }
        adapter.setOnRecyclerViewListener(object :OnItemClickListener2<inearCheckBean>{
            override fun onItemClick(entity: inearCheckBean, last: Int, current: Int, view: View?): Boolean {

                // Tapping the row that is already selected returns true without sending anything.
                if (last == current) {
                    return true
                }
                // A change is sent only when twsOnline equals 3; otherwise a toast is shown and
                // false is returned.
                if (DormerioApplication.twsOnline != 3) {
                    Z.showLongtimeToast(this@CommonInearCheckActivity,resources.getString(R.string.tws_tips))
                    return false
                }


                // Option 0 returns false on every path. When funType is 4 the command is sent at
                // once with no local selection change. Otherwise the selection changes and the
                // command is sent only inside the dialog's confirm callback.
                if (current == 0) {
                    if (funType == 4){
                        if (isNewProtocol) {
                            SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().setInearStateNew(funType, current))
                        }else{
                            SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().setInearState(current))
                        }
                    }else {
                        // Turning detection off needs the user's confirmation first
                        showSelectablePromptDialog(adapter.data().getOrNull(0)?.string ?: "",getString(R.string.tip_of_close_inear),
                                getString(R.string.cancel_),getString(R.string.sure),false, {
                                // Clears the old selection before marking row 0, so only one row
                                // stays selected.
                                adapter.data().forEach { if (it.selected) it.selected = false }
                                adapter.data()[current].selected = true
                                adapter.notifyDataSetChanged()

                                if (isNewProtocol) {
                                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().setInearStateNew(funType, current))
                                }else{
                                    SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().setInearState(current))
                                }
                            },{
                        })
                    }
                    return false
                } else {
                    // Other options update the list at once, before any reply arrives. A current
                    // of -1 only clears the selection and sends nothing.
                    adapter.data().forEach { if (it.selected) it.selected = false }
                    if (current != -1) {
                        adapter.data()[current].selected = true
                        if (isNewProtocol) {
                            SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().setInearStateNew(funType, current))
                        }else {
                            SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().setInearState(current))
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
                return true
            }
        })
        (titleBarView as BaseTitleBar).titleText.setText(R.string.ear_detection_title)
        // Asks the device for its in-ear state; the answer arrives as cmd 0xfb or 0xfc in
        // receiveDataFromService.
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().inearState)
    }



    /**
     * Taken from byte 0 of a two-byte in-ear reply and passed to setInearStateNew. It defaults to
     * 1, so option 0 asks for confirmation until a reply reports 4.
     */
    private var funType = 1
    override fun receiveDataFromService(data: ByteArray, cmd:Int) {
        // Logs each byte as two hex digits, so bytes 1 and -1 print as "01,ff".
        Log.v("dev","data:${data.joinToString(separator = ",") { String.format("%02x", it) }}")
        when (cmd) {
            // Noise cancellation state
            0xf2 -> {
                if (data.size > 3) {
                    if (data.size == 6) {
                        // Six-byte replies carry the flag in the high nibble of byte 5; other
                        // replies longer than three bytes carry it in byte 3. For example 0x1A
                        // gives (0x1A and 0xF0) shr 4 = 1, which means enabled, while 0x2A gives
                        // 2, which means disabled.
                        denoiseEnable = ((data[5].toInt() and 0xf0) shr 4) == 1
                    }else{
                        denoiseEnable = ((data[3].toInt() and 0xf0) shr 4) == 1
                    }
                    DormerioApplication.notifyOperateBean.isNoiseCancelEnable = denoiseEnable
                    MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_ISNOISECANCELENABLE,denoiseEnable)
                    NotificationOptManager.getInstance(applicationContext).showNotification()
                }
            }

            else ->{
                // In-ear detection state
                if (cmd == 0xfb || cmd == 0xfc) {
                    if (cmd == 0xfc) {
                        // An 0xfc reply also triggers a twsState request, sent directly rather
                        // than through the queue.
                        sendData2Serivce(commandData.twsState())
                    }

                    // In a two-byte reply, byte 0 is funType and byte 1 is the row index. For
                    // example [0x04, 0x02] sets funType 4 and selects row 2. An index above 2
                    // matches no row, so the selection and adapter.current stay unchanged.
                    if (data.size == 2) {
                        val index = data[1].toInt() and 0xFF
                        funType = data[0].toInt() and 0xFF
                        adapter.data().forEachIndexed { i, commonCellEntity ->
                            if (index == i) {
                                if (adapter.current != -1) {
                                    adapter.data()[adapter.current].selected = false
                                }
                                adapter.current = i
                                adapter.data()[i].selected = true
                                adapter.notifyDataSetChanged()
                            }
                        }
                        isNewProtocol = true
                    } else {
                        // A reply of any other length resets the selection to row 0 and switches
                        // to the old protocol.
                        if (adapter.current != -1) {
                            adapter.data()[adapter.current].selected = false
                        }
                        adapter.current = 0
                        adapter.data()[0].selected = true
                        adapter.notifyDataSetChanged()
                        isNewProtocol = false
                    }
                }
            }
        }



    }
}
