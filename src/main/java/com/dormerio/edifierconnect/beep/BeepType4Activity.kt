/*
 * Shows a click-beep switch and a 0–15 prompt level for the device. On create it wires both
 * controls to send setBeepNew commands, then sends queryBeepNew. A reply with command type 134
 * sets both controls without firing their listeners. Either a BLE or an A2DP disconnect closes the
 * screen.
 */
package com.dormerio.edifierconnect.beep

import android.os.Bundle
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.kyleduo.switchbutton.SwitchButton
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

class BeepType4Activity : NewBaseActivity() {
    override fun getContentViewResId(): Int {
        return R.layout.activity_beep_type4
    }

    override fun bleStatus(status: BleConnectStatus?) {
        if (status === BleConnectStatus.BLE_DISCONNECT || status === BleConnectStatus.A2DP_DISCONNECT) {
            finish()
        }
    }

    /**
     * Byte 1 carries the on flag, where 1 means on, and byte 2 carries the level, which also fills
     * the label text.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        data.let { payload ->
            when (commandType) {
                134 -> {
                    // Setting the switch without events keeps its listener from sending the
                    // received state straight back to the device.
                    findViewById<SwitchButton>(R.id.click_beep_sb).setCheckedImmediatelyNoEvent(payload[1].toInt() == 1)
                    findViewById<TextView>(R.id.tv_prompt_level).text =
                        getString(R.string.click_prompt_level, payload[2].toInt())
                    findViewById<IndicatorSeekBar>(R.id.prompt_level_seekBar).setProgress(payload[2].toFloat())
                }
            }
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.menu_sound)
        findViewById<SwitchButton>(R.id.click_beep_sb).setOnCheckedChangeListener { compoundButton, isChecked ->
            sendData2Serivce(commandData.setBeepNew(4, 1, if (isChecked) 1 else 0))
        }
        // Bounds the level to 0–15, which are the values sent with field 2 of setBeepNew.
        findViewById<IndicatorSeekBar>(R.id.prompt_level_seekBar).max = 15f
        findViewById<IndicatorSeekBar>(R.id.prompt_level_seekBar).setOnSeekChangeListener(object : OnSeekChangeListener {

            override fun onSeeking(seekParams: SeekParams?) {
                findViewById<TextView>(R.id.tv_prompt_level).text =
                    getString(R.string.click_prompt_level, seekParams?.progress)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                // Only releasing the bar sends a command; while dragging, onSeeking just updates
                // the label.
                sendData2Serivce(commandData.setBeepNew(4, 2, seekBar.progress))
            }
        })
        // The query is sent after the listeners are attached, and its reply fills in the controls.
        sendData2Serivce(commandData.queryBeepNew())

    }
}
