/*
 * One switch for the smart light. It queries the device on create and again on every resume. A 132
 * reply updates lightOpen and the switch without firing its listener, so syncing never sends a set
 * command back. User toggles send setSmartLight with 2 and then 1 or 0. A BLE or A2DP disconnect
 * closes the screen, and the NEW_X skin shows the tip text in white.
 */
package com.dormerio.edifierconnect.common

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.SkinType
import com.kyleduo.switchbutton.SwitchButton

class CommonSmartLight : NewBaseActivity() {

    override fun getContentViewResId(): Int {
        return R.layout.activity_smart_light
    }

    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            finish();
        }
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            132 -> {
                // The second reply byte decides the state: 1 means on, and any other value means
                // off.
                lightOpen = data[1].toInt() == 1
                // The no-event setter keeps this update from reaching the change listener below.
                findViewById<SwitchButton>(R.id.smart_light_sw_btn).setCheckedImmediatelyNoEvent(lightOpen)
            }
        }
    }

    private var lightOpen = false

    override fun onResume() {
        super.onResume()
        sendData2Serivce(commandData.querySmartLight())
    }

    private val TAG = "CommonSmartLight"
    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.smart_light)
        sendData2Serivce(commandData.querySmartLight())
        findViewById<SwitchButton>(R.id.smart_light_sw_btn).setOnCheckedChangeListener { _, isChecked ->
            sendData2Serivce(commandData.setSmartLight(2, if (isChecked) 1 else 0))
        }
        if (skinValue == SkinType.NEW_X) {
            findViewById<TextView>(R.id.smart_light_tip_tv).setTextColor(Color.WHITE)
        }
    }
}
