/*
 * Shows a device's input sources and switches between them over the service link. initViewOnCreate
 * builds the list and sends a query. The 97 reply sets the device index, which chooses the label
 * array and how list rows map to the device's 1-based source values, then marks the current row. A
 * row click sends a value back through the reverse of that mapping, and the 98 reply reports
 * success or failure. Both replies update the shared DormerioApplication source flags, and the
 * screen closes on BLE or A2DP disconnect.
 */
package com.dormerio.edifierconnect.s3000

import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.InputSourceAdapter
import com.dormerio.edifierconnect.base.NewProxyBaseActivity
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z

import me.jessyan.autosize.internal.CancelAdapt

import kotlin.math.abs

class InputSourceSettingsActivity : NewProxyBaseActivity(), CancelAdapt {
    private val TAG="InputSourceSettingsActi"
    private lateinit var inputSourceAdapter: InputSourceAdapter
    /**
     * Dispatches replies by command type; other types are ignored.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            97 -> {
                // data[0] is the device index and data[1] the current source value.
                index = data[0].toInt()
                inputSourceAdapter.setSourceArray(getSourceData(index))
                DormerioApplication.inputSourceValue = data[1].toInt()
                DormerioApplication.isBTInputSource = data[1].toInt() == 1
                // Row mapping, the inverse of the click handler: by default value v shows as row
                // v-1. For index 4 the first two rows swap, so value 2 gives abs(1-1)=0 and value
                // 1 gives row 1. For index 2, value 1 gives row 0, value 2 gives row 2, and
                // anything else gives row 1.
                var row = data[1] - 1
                if (index == 4) {
                    row -= 1
                    row = abs(row)
                } else if (index == 2) {
                    row = when (data[1].toInt()) {
                        1 -> 0
                        2 -> 2
                        else -> 1
                    }
                }
                inputSourceAdapter.setCurPosition(row)
                // Any source other than value 1, the one flagged as Bluetooth above, pauses local
                // playback.
                if (DormerioApplication.inputSourceValue != 0x01) {
                    MusicPlayer.M.player.pauseMusic()
                }
            }
            98 -> {
                // Row 0 is taken as the Bluetooth source, except for index 4 where row 1 is.
                DormerioApplication.isBTInputSource = inputSourceAdapter.getCurPosition() == if (index == 4) 1 else 0
                // A zero status byte means failure; any other value is shown as success.
                Z.showShortToast(this@InputSourceSettingsActivity, if (data[0] == 0x00.toByte()) getString(R.string.set_failure) else getString(R.string.set_success))
            }
            22 -> {
                // The byte is masked to unsigned; status 3 raises the AUX hint with a no-op
                // callback.
                if ((data[0].toInt() and 0xff) == 0x03) {
                    showSinglePromptDialog(getString(R.string.aux_tip_title), getString(R.string.aux_tip_content)) {

                    }
                }
            }
        }
    }

    override fun bleStatus(status: BleConnectStatus) {
        // Either kind of disconnect closes the screen.
        if(status==BleConnectStatus.BLE_DISCONNECT||status==BleConnectStatus.A2DP_DISCONNECT) {
            Log.w(TAG,"bleStatus:${status} ---finish ")
            finish()
        }
    }

    /**
     * Stays 0 until the first 97 reply, so a click before it uses the default row+1 mapping with
     * index 0.
     */
    private var index = 0
    override fun getContentViewResId(): Int {
        return R.layout.activity_input_source_settings
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.input_source_settings)
        findViewById<RecyclerView>(R.id.input_rv).layoutManager = LinearLayoutManager(this)
        inputSourceAdapter = InputSourceAdapter(this)
        findViewById<RecyclerView>(R.id.input_rv).adapter = inputSourceAdapter
        // Converts the clicked row back to the device's 1-based source value; by default that is
        // row+1.
        inputSourceAdapter.setOnItemClickListener {
            Log.w(TAG,"setOnItemClickListener it:${it},index:${index}")
            when (index) { // 设置输入源
                4 -> {
                    // Row 0 sends 2 and row 1 sends 1, matching the swapped display order.
                    sendData2Serivce(commandData.setInputSource(index, abs(it - 1) + 1))
                }
                2 -> {
                    // Row 1 sends 3, row 2 sends 2 and other rows send 1, the inverse of the 97
                    // mapping.
                    when (it) {
                        1 -> sendData2Serivce(commandData.setInputSource(index, 3))
                        2 -> sendData2Serivce(commandData.setInputSource(index, 2))
                        else -> sendData2Serivce(commandData.setInputSource(index, 1))
                    }
                }
                else -> sendData2Serivce(commandData.setInputSource(index, it + 1))
            }

        }
        // The query goes out after the adapter is assigned, since handling its 97 reply touches
        // the lateinit adapter.
        sendData2Serivce(commandData.queryInputSource())
        if (skinValue != SkinType.S3000) {
            // MATCH_PARENT for both sides. Skins other than 7 add a 7dp top margin.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
            params.setMargins(0, MyUtils.dp2px(this, 7f), 0, 0)
            findViewById<RecyclerView>(R.id.input_rv).layoutParams = params
        }
    }

    private var fun_13 = DeviceFunction.sharedInstance().isHaveFunction(13)

    /**
     * Yields 2 when the function-19 lookup is not -1 and bit 7 of its low byte reads as 1,
     * otherwise 1.
     */
    private fun getPayloadIndex() = DeviceFunction.sharedInstance().isHaveFunction(19).let { haveFunction ->
        when {
            haveFunction == -1 -> 1
            MyUtils.getBit(haveFunction.toByte(), 7) == 1 -> 2
            else -> 1
        }
    }

    /**
     * The S3000 skin gets its own list whatever the index. Otherwise the index picks the array: 6
     * and 8 share one, and unknown indexes, 0 included, fall back to the index-2 list.
     */
    private fun getSourceData(index: Int = 0): Array<String> {
        if (skinValue == SkinType.S3000) return context.resources.getStringArray(R.array.inputSource_s3000)
        return when (index) {
            2 -> resources.getStringArray(R.array.inputSource_new_x)
            4 -> resources.getStringArray(R.array.inputSource_m25)
            5 -> resources.getStringArray(R.array.inputSource_m330)
            6, 8 -> resources.getStringArray(R.array.inputSource_r1200bt)
            7 -> resources.getStringArray(R.array.inputSource_7)
            9 -> resources.getStringArray(R.array.inputSource_halo)
            10 -> resources.getStringArray(R.array.inputSource_0x0a)
            11 -> resources.getStringArray(R.array.inputSource_B)
            13 -> resources.getStringArray(R.array.inputSource_0x0D)
            14 -> resources.getStringArray(R.array.inputSource_0x0E)
            16 -> resources.getStringArray(R.array.inputSource_10)
            else -> context.resources.getStringArray(R.array.inputSource_new_x)
        }
    }
}
