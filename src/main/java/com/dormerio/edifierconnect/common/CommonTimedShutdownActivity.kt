/*
 * Shows a list of timer-off choices for a connected audio device, sends the chosen one as a
 * command and marks the option the device reports as active. On create it binds the option list,
 * hooks up the item-click listener and queues a query. The device's reply arrives in
 * receiveDataFromService under command 0xd3 and moves the selection there. A click updates the
 * selection and queues either a cancel or an open-timer command, but only when twsOnline equals 3.
 * A BLE disconnect closes the screen.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.BaseTitleBar
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.nb3.model.TimedShutdown
import com.dormerio.edifierconnect.neobuds_s.adapter.CommonAdapter
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.Z

class CommonTimedShutdownActivity : NewBaseActivity() {

    /**
     * Each row's layout is picked from skinValue when the holder is created: skins 9 and 11 get
     * their own row layouts, and any other value gets the default one.
     */
    private val adapter = CommonAdapter (
        {
            parent, _ ->
            val view = View.inflate(parent.context, when(skinValue) {
                9 -> R.layout.item_timed_shutdown_minions_v2
                11 -> R.layout.item_timed_shutdown_nbp2
                else -> R.layout.item_timed_shutdown
            }, null)
            TimedShutdownViewHolder(view)
        }
    )

    override fun getContentViewResId(): Int {
        // Only skin 9 has its own screen layout; skin 11 changes just the rows.
        return when(skinValue) {
            9 -> R.layout.activity_timed_shutdown_minions_v2
            else -> R.layout.activity_timed_shutdown
        }
    }


    override fun bleStatus(status: BleConnectStatus) {
        when (status) {
            BleConnectStatus.BLE_DISCONNECT -> {
                finish()
            }
            else -> {}
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.frame_timer_off)
        findViewById<RecyclerView>(R.id.rcView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcView).adapter = adapter
        adapter.bindData(getTimeData())
        adapter.setOnRecyclerViewListener(
            object : OnItemClickListener2<TimedShutdown> {
                override fun onItemClick(
                    entity: TimedShutdown,
                    last: Int,
                    current: Int,
                    view: View?
                ): Boolean {

                    // Returning false leaves both the selection and the device untouched when
                    // twsOnline is anything but 3, so only a toast is shown.
                    if (DormerioApplication.twsOnline != 3) {
                        Z.showLongtimeToast(
                            getContext(),
                            resources.getString(R.string.tws_tips)
                        )
                        return false
                    }

                    // A value of -1 means there is no previous or no current row, so each index is
                    // checked before the list is touched.
                    if (last != -1) {
                        adapter.data()[last].selected = false;
                        adapter.notifyDataSetChanged();
                    }

                    if (current != -1) {
                        adapter.data()[current].selected = true;
                        adapter.notifyDataSetChanged();
                        val value = entity.value
                        // Value 0 is the off entry at the top of both option lists, so it cancels
                        // the timer instead of opening one with zero.
                        if(value == 0) {
                            // 关闭计时
                            SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().cancelTimerClose());
                        }else {
                            // 打开计时关机
                            SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().openTimerClose(value));
                        }
                    }

                    return true
                }
            }
        )

        (titleBarView as BaseTitleBar).titleText.setText(R.string.frame_timer_off);
        // Queued last, after the rows are bound, so the reply handled in receiveDataFromService
        // finds a list to mark.
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(CommandData.getInstance().queryTimerClose());
    }


    private fun getTimeData(): List<TimedShutdown> {
        // When entry 9 of the device function table is 2, the first option set is used; any other
        // value selects the second. The value of the tapped entry is passed unchanged to
        // openTimerClose.
        if (DeviceFunction.sharedInstance().deviceFunction[9].toInt() == 2) {
            return listOf(
                TimedShutdown(selected = false, value = 0, string = R.string.timer_off),
                TimedShutdown(selected = false, value = 5, string = R.string.timer_5),
                TimedShutdown(selected = false, value = 15, string = R.string.timer_15),
                TimedShutdown(selected = false, value = 30, string = R.string.timer_30),
                TimedShutdown(selected = false, value = 60, string = R.string.timer_1h),
                TimedShutdown(selected = false, value = 180, string = R.string.timer_3h)
            )
        } else {
            return listOf(
                TimedShutdown(selected = false, value = 0, string = R.string.timer_off),
                TimedShutdown(selected = false, value = 10, string = R.string.timer_10),
                TimedShutdown(selected = false, value = 20, string = R.string.timer_20),
                TimedShutdown(selected = false, value = 30, string = R.string.timer_30),
                TimedShutdown(selected = false, value = 60, string = R.string.timer_60),
                TimedShutdown(selected = false, value = 90, string = R.string.timer_90),
            )
        }
    }


    override fun receiveDataFromService(data: ByteArray, cmd: Int) {
        // These hex strings are built only for the verbose log below.
        var cmdHex = String.format("%02x", cmd)
        var dataHex = data.joinToString(separator = ",") {
            String.format("%02x", it)
        }

        Log.v("dzq", "cmd:" + cmdHex + " data:" + dataHex)


        if (cmd == 0xd3) {
            // A two-byte payload carries the active timer; any other length is taken as no timer
            // and selects the off row at index 0.
            if(data.size == 2) {
                // The two bytes are read as a big-endian unsigned number: bytes 0x07 and 0x08 give
                // 0x0708 = 1800.
                val times = ((data[0].toInt() and 0xff) shl 8) + (data[1].toInt() and 0xff)
                Log.v("dzq", "origin times:" + times)
                // Readings of 600 or more are divided by 60 to match the option values, so 1800
                // becomes 30, while 60 stays 60.
                val value = if(times >= 600) times / 60 else times
                Log.v("dzq", "cal times:" + value)
                // Only a matching entry moves the selection; if none matches, the previous
                // selection stays as it is.
                for ((index, entity) in  adapter.data().withIndex()) {
                    if (value == entity.value) {
                        // The old current row is cleared first so that at most one row stays
                        // selected.
                        if (adapter.current != -1) {
                            adapter.data()[adapter.current].selected = false;
                            adapter.notifyDataSetChanged();
                        }

                        adapter.current = index;
                        adapter.data()[index].selected = true;
                        adapter.notifyDataSetChanged();
                    }
                }
            }else {
                if (adapter.current != -1) {
                    adapter.data()[adapter.current].selected = false;
                    adapter.notifyDataSetChanged();
                }

                adapter.current = 0;
                adapter.data()[0].selected = true;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
