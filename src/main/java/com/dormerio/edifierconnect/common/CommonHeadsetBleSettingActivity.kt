/*
 * Headset Bluetooth settings screen that picks its layout by skin and offers Disconnect and
 * Re-pair rows. Each row opens a confirmation dialog that queues a CommandData command through
 * SendMessageManageProxy. The screen closes when BLE or A2DP disconnects. Whether the Re-pair row
 * shows depends on the device function table, and two device types matched by UUID string always
 * show it.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.view.View
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.Z

class CommonHeadsetBleSettingActivity : NewBaseActivity() {

    private lateinit var llDisconnect: View
    private lateinit var llRepair: View

    override fun getContentViewResId(): Int {
        // Skins 9 and 11 have their own layouts, and every other value uses the default.
        return when(skinValue) {
            9 -> R.layout.activity_headset_ble_setting_minions_v2
            11 -> R.layout.activity_headset_ble_setting_nbp2
            else -> R.layout.activity_headset_ble_setting
        }
    }

    override fun bleStatus(status: BleConnectStatus) {
        // Closes on either disconnect, since the commands here need a connected device.
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            finish()
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.bluetooth_settings)
        llDisconnect = findViewById(R.id.llDisconnect)
        llRepair = findViewById(R.id.llRepair)
        // Hides Re-pair unless the entry at index 7 of the function table equals 1.
        if (DeviceFunction.sharedInstance().deviceFunction.get(3+4).toInt() != 1) llRepair.visibility = View.GONE
        // Runs after the function-table check, so it overrides a hide for these two device types.
        if (isLolli3() || isW220t()) {
            llRepair.visibility = View.VISIBLE
        }
        llDisconnect.setOnClickListener {
            showPromptDialog(getString(R.string.menu_dis_ble),
                resources.getString(R.string.dig_dis_a2dp_content)
            ) { SendMessageManageProxy.getInstance()
                    .insertCommandIntoQueue(CommandData.getInstance().disconnectA2DP()) }
        }
        llRepair.setOnClickListener {
            val productBean = DormerioApplication.getProductBean()
            // A TWS product whose twsOnline is not 3 gets a toast instead of the re-pair dialog.
            if (null != productBean && productBean.isIsTWS && DormerioApplication.twsOnline != 3) Z.showLongtimeToast(this, resources.getString(R.string.tws_tips))
            else showWarringDialog()
        }
    }

    private fun showWarringDialog() {
        showPromptDialog(getString(R.string.menu_repair), resources.getString(R.string.dig_repair_content)) { SendMessageManageProxy.getInstance()
            .insertCommandIntoQueue(CommandData.getInstance().repair2()) }
    }

    /**
     * Compares DEVICE_TYPE as text, ignoring case, and returns false when it is null.
     */
    private fun isLolli3() = DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00007000-0000-1000-8000-00805f9b34fb",true)

    private fun isW220t() = DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("00005500-0000-1000-8000-00805f9b34fb",true)
}
