/*
 * Shows a device's even noise mode and lets the user toggle it, with the switch reflecting only
 * what the device reports. On open it sends a query, and replies of command type 127 set the flag
 * and the switch. A tap is undone at once, the opposite of the last reported state is sent, and a
 * new query follows. The screen closes on a BLE or A2DP disconnect.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.MyUtils
import com.kyleduo.switchbutton.SwitchButton

class CommonEvenNoiseMode : NewBaseActivity() {

    private var evenNoiseMode = false
    override fun getContentViewResId(): Int {
        return R.layout.activity_even_noise_mode
    }

    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            Log.w(TAG, "bleStatus:${status} ---finish ")
            finish()
        }
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        if (commandType == 127) {
            // Only a first byte equal to 1 means on; 0, 2 or any other value means off.
            evenNoiseMode = data[0].toUInt() == 0x01U
            // The no-event setter keeps this update from calling the listener and sending commands
            // again.
            findViewById<SwitchButton>(R.id.even_noise_mode_Swbtn).setCheckedImmediatelyNoEvent(evenNoiseMode)
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.noise_cancellation_mode)

        // For non-Chinese locales, this replaces the title set just above and relabels the switch
        // text.
        if(!MyUtils.isZh()) {
            titleBar.setTitleText(R.string.even_noise_mode)
            findViewById<TextView>(R.id.even_noise_mode_sw_text).setText(R.string.on_off)
        }
        sendData2Serivce(commandData.queryEvenDenoiseMode())
        findViewById<SwitchButton>(R.id.even_noise_mode_Swbtn).setOnCheckedChangeListener { button, isChecked ->
            // Undo the local toggle; the switch is updated from the device's reply
            findViewById<SwitchButton>(R.id.even_noise_mode_Swbtn).setCheckedImmediatelyNoEvent(!isChecked)
            // The value comes from the stored flag, not isChecked, so it is always the opposite of
            // the last reported state.
            sendData2Serivce(commandData.setEvenDenoiseMode(if (evenNoiseMode) 0 else 1))
            sendData2Serivce(commandData.queryEvenDenoiseMode())
        }
    }

    private val TAG: String = "CommonEvenNoiseMode"
}
