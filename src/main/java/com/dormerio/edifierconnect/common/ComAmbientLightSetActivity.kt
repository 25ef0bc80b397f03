/*
 * Toggles an ambient light. On create it sends commandData.led to read the current state, and the
 * switch sends setLed with its new value. Replies with command type 247 or 248 set the switch from
 * byte 0, where 1 means on, without firing the listener. Only a BLE disconnect closes the screen.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.util.Log
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.Z
import com.kyleduo.switchbutton.SwitchButton

class ComAmbientLightSetActivity : NewBaseActivity() {
    override fun bleStatus(status: BleConnectStatus?) {
        if(status == BleConnectStatus.BLE_DISCONNECT)
            finish()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_ambient_light_set_com
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.ambient_light)

        // The reply arrives later through receiveDataFromService, so the switch shows its layout
        // default until then.
        sendData2Serivce(commandData.led)

        findViewById<SwitchButton>(R.id.light_Swbtn).setOnCheckedChangeListener { compoundButton, b ->
            Log.v(
                TAG,
                "setOnCheckedChangeListener isChecked:$b"
            )

            sendData2Serivce(commandData.setLed(b))
        }

    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        data.let { mapRet ->
            when {
                commandType == 247 || commandType == 248 -> {
                    Z.Log(
                        TAG,
                        "提示灯光开关:" + (Integer.valueOf(mapRet[0].toInt() and 0xff) == 1)
                    )
                    findViewById<SwitchButton>(R.id.light_Swbtn).setCheckedImmediatelyNoEvent(mapRet[0].toInt() == 1)
                }
            }
        }

    }

    /**
     * Property initializers run at construction, before initViewOnCreate, so TAG is already set
     * even though it is declared after the methods that log with it.
     */
    private val TAG = "ComAmbientLightSetActiv"

}
