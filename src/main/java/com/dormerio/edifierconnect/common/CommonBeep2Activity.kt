/*
 * Shows two beep switches. It queries their state on create and on every resume. Replies with code
 * 134 are applied to the switches only when the first byte is 3. Toggling a switch sends
 * setBeepNew with the current beepIndex, the switch number 1 or 2, and 1 or 0 for on or off.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.kyleduo.switchbutton.SwitchButton

class CommonBeep2Activity : NewBaseActivity(){
    private val TAG = "CommonBeep2ServerActivity"
    /**
     * Defaults to 3 and is replaced by the first byte of each 134 reply. It is then reused as the
     * first argument of every set command.
     */
    private var beepIndex = 3
    private var canUserByTwsState: Boolean = true

    override fun getContentViewResId() = R.layout.activity_beep3_common
    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            finish()
        }
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        if (commandType == 134) {
            beepIndex = data[0].toInt()
            if (beepIndex == 3) {
                // Bytes 1 and 2 give the two switch states. The no-event setter keeps these
                // updates from firing the listeners and sending the values back.
                findViewById<SwitchButton>(R.id.beep2_bt_beep_sb).setCheckedImmediatelyNoEvent(data[1].toInt() == 1)
                findViewById<SwitchButton>(R.id.beep2_sound_beep_max_sb).setCheckedImmediatelyNoEvent(data[2].toInt() == 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        sendData2Serivce(commandData.queryBeepNew())
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.menu_sound)
        sendData2Serivce(commandData.queryBeepNew())
        findViewById<SwitchButton>(R.id.beep2_bt_beep_sb).setOnCheckedChangeListener { view, isChecked ->
            sendData2Serivce(commandData.setBeepNew(beepIndex, 1.toByte(), if (isChecked) 1 else 0))
        }
        findViewById<SwitchButton>(R.id.beep2_sound_beep_max_sb).setOnCheckedChangeListener { view, isChecked ->
            sendData2Serivce(commandData.setBeepNew(beepIndex, 2.toByte(), if (isChecked) 1 else 0))
        }
    }

}
