/*
 * Shows a list of beep sound series and sends the user's choice to the device. On create it
 * queries the current beep setting. A reply with command 110 or 111 carrying exactly three bytes
 * does two things: it stores the middle byte in funValue, and it rebuilds the list from the first
 * and last bytes. Tapping a row sends setBeep with the stored funValue and that row's value. Until
 * a reply arrives, funValue keeps its default of 1. A BLE disconnect closes the screen.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.nb3.model.TimedShutdown
import com.dormerio.edifierconnect.neobuds_s.adapter.CommonAdapter
import com.dormerio.edifierconnect.service.BleConnectStatus

class CommonSeriesBeepActivity : NewBaseActivity() {
    override fun getContentViewResId(): Int = R.layout.activity_common_series_beep

    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT) {
            finish()
        }
    }

    /**
     * Holds the middle byte of the latest 110/111 reply and is sent back unchanged with every
     * setBeep; it stays 1 until a reply arrives.
     */
    var funValue = 1
    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.menu_sound)
        sendData2Serivce(commandData.queryBeep())
        findViewById<RecyclerView>(R.id.rcView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rcView).adapter = adapter
        adapter.onRecyclerViewListener = object : OnItemClickListener2<TimedShutdown> {
            override fun onItemClick(
                entity: TimedShutdown,
                last: Int,
                current: Int,
                view: View?
            ): Boolean {
                // Only a click that reports a current index other than -1 sends a command.
                if (current != -1) {
                    sendData2Serivce(
                        commandData.setBeep(
                            resources.getString(R.string.menu_sound),
                            funValue,
                            entity.value
                        )
                    )
                }


                return true
            }

        }
    }

    /**
     * Only a first byte of 2 yields rows: value 2 uses the common-series title and value 1 the
     * miao-series title, and the row whose value equals data2 is marked selected. For example,
     * data0=2 and data2=1 selects the miao row. Any other data0 returns an empty list.
     */
    private fun getBeepData(data0: Int, data2: Int): List<TimedShutdown> {
        val commonString = R.string.beep_common_series
        val miaoString = R.string.beep_miao_series
        when (data0) {
            2 -> return listOf(
                TimedShutdown(
                    2,
                    commonString,
                    data2 == 2
                ),
                TimedShutdown(1, miaoString, data2 == 1)
            )
        }
        return emptyList()
    }

    /**
     * Each row uses SeriesBeepHolder, and the item layout is picked by skinValue: 11 and 9 each
     * have their own layout, and every other value uses the default layout.
     */
    private val adapter = CommonAdapter<TimedShutdown>(
        { parent, viewType ->
            val layoutId = when (skinValue) {
                11 -> R.layout.item_timed_shutdown_nbp2
                9 -> R.layout.item_timed_shutdown_minions_v2
                else -> R.layout.item_timed_shutdown
            }
            // Inflated with a null root, so no parent layout params are applied at inflation.
            val itemView = View.inflate(parent.context, layoutId, null)
            SeriesBeepHolder(itemView)
        })

    override fun receiveDataFromService(data: ByteArray, cmd: Int) {
        Log.v("dzq", "cmd:${String.format("%02x", cmd)}" +
                " data:${data.joinToString(",") { String.format("%02x", it) }}")
        when (cmd) {
            110, 111 -> {
                // Replies whose length is not exactly three bytes are ignored, which also keeps
                // the indices below in range.
                if (data.size != 3) return
                // Masking with 0xFF reads the signed byte as 0..255, so a byte of -1 becomes 255.
                val data0 = data[0].toInt().and(0xFF)
                val data2 = data[2].toInt().and(0xFF)
                funValue = data[1].toInt().and(0xFF)
                adapter.bindData(getBeepData(data0, data2))
            }
        }
    }
}
