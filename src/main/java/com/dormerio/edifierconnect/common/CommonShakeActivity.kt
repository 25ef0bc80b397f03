/*
 * Shows three shake switches backed by bits of stored device byte 15 and sends changes to the
 * device. On create each switch is set from its bit. Each tap flips the switch and its bit, then
 * sends the whole bit string as one byte through setShake. A 217 reply decides whether that string
 * is written back to byte 15 or thrown away. A BLE or A2DP disconnect closes the screen.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.widget.ImageView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.Z

class CommonShakeActivity : NewBaseActivity() {
    // Bit string of the stored shake byte; indices 7, 6 and 5 hold the on, off and call switches
    private val shakes by lazy {
        // Filled once, on first use in initViewOnCreate. After that it is edited in place, so
        // sendShake and the 217 handler both see the latest taps.
        MyUtils.getBits(DeviceFunction.sharedInstance().getByte(15).toInt()).toCharArray()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_shake_common
    }

    override fun bleStatus(status: BleConnectStatus?) {
        if (status == BleConnectStatus.BLE_DISCONNECT
            || status == BleConnectStatus.A2DP_DISCONNECT
        ) {
            finish()
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.menu_shake)
        findViewById<ImageView>(R.id.switchOnShake).isSelected = shakes[7] == '1'
        findViewById<ImageView>(R.id.switchOffShake).isSelected = shakes[6] == '1'
        findViewById<ImageView>(R.id.switchCallShake).isSelected = shakes[5] == '1'
        // The switch and the array flip at once, but stored byte 15 changes only after a success
        // reply to 217. On failure the array and switches are reset from stored byte 15.
        findViewById<ImageView>(R.id.switchOnShake).setOnClickListener {
            it.isSelected = !it.isSelected
            shakes[7] = if (it.isSelected) '1' else '0'
            sendShake()
        }
        findViewById<ImageView>(R.id.switchOffShake).setOnClickListener {
            it.isSelected = !it.isSelected
            shakes[6] = if (it.isSelected) '1' else '0'
            sendShake()
        }
        findViewById<ImageView>(R.id.switchCallShake).setOnClickListener {
            it.isSelected = !it.isSelected
            shakes[5] = if (it.isSelected) '1' else '0'
            sendShake()
        }
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            217 -> {
                // A first reply byte of 1 means success; any other value is handled as a failure.
                if (data[0].toInt() == 1) {
                    Z.showShorttimeToast(this, resources.getString(R.string.set_success))
                    val bits = String(shakes)
                    Z.Log("shake", "shake:$bits")
                    DeviceFunction.sharedInstance()
                        .setByte(15, bits.toInt(2).toByte())
                } else {
                    Z.showShorttimeToast(this, resources.getString(R.string.set_failure))
                    // Copies into the existing array instead of replacing it, because shakes is a
                    // read-only lazy value.
                    MyUtils.getBits(DeviceFunction.sharedInstance().getByte(15).toInt()).toCharArray()
                        .copyInto(shakes)
                    findViewById<ImageView>(R.id.switchOnShake).isSelected = shakes[7] == '1'
                    findViewById<ImageView>(R.id.switchOffShake).isSelected = shakes[6] == '1'
                    findViewById<ImageView>(R.id.switchCallShake).isSelected = shakes[5] == '1'
                }
            }
        }
    }

    private fun sendShake() {
        // Sends the full array, so one tap transmits the state of all three switches.
        sendData2Serivce(CommandData.getInstance().setShake(MyUtils.bitToByte(String(shakes))))
    }

}
