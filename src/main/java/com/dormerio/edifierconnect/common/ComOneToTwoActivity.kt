/*
 * Shows and changes the dual-device connection state. A switch change is reverted at once and
 * turned into a command, and the switch only moves when the device answers with command type 124
 * or 125. Those replies set isNewProtocol, statusValue and oneToTwoStatus, which the switch
 * listener reads; before the first reply the listener acts on the defaults of old protocol, status
 * 1 and off. Each command waits for twsDeviceUseCheck and records deviceMac in MemoryCacheManager
 * first. A type 97 reply closes the screen unless checkIsBTInput holds, and so does a BLE or A2DP
 * disconnect.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.util.Log
import android.widget.TextView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.kyleduo.switchbutton.SwitchButton

class ComOneToTwoActivity : NewBaseActivity() {
    private val TAG = "ComOneToTwoActivity"
    //判断是否是新的协议
    private var isNewProtocol = false
    //双设备连接是否开启
    internal var oneToTwoStatus = false
    //状态值
    internal var statusValue = 1

    /**
     * The NEOBUDS_PRO2 skin gets its own layout, and the rest of the screen looks up views by the
     * same ids in either layout.
     */
    override fun getContentViewResId(): Int {
        return   if (skinValue == SkinType.NEOBUDS_PRO2) R.layout.activity_one_to_two_nbp2 else R.layout.activity_one_to_two
    }
    override fun bleStatus(status: BleConnectStatus) {
        if (status === BleConnectStatus.BLE_DISCONNECT || status === BleConnectStatus.A2DP_DISCONNECT) {
            Log.w(TAG, "bleStatus:$status ---finish ")
            finish()
        }
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        data.let { mapRet ->
            Log.w(TAG, "commandType:" + MyUtils.DecToHex(commandType) + "   data.size=" + mapRet.size)
            when (commandType) {
                //返回当前音源
                97 -> if (checkIsBTInput()) {
                }else{
                   finish()
                }
                //双设备模式
                124, 125 -> if (mapRet.size == 1) {
                    isNewProtocol = false
                    // Masking with 0xff reads the byte as a value from 0 to 255 instead of a
                    // signed value.
                    statusValue = mapRet[0].toInt() and 0xff
                    Log.w(TAG, "statusValue:$statusValue")
                    // In the one-byte format, status 2 or 4 means enabled, so a status of 4 shows
                    // on and a status of 3 shows off.
                    oneToTwoStatus = ((mapRet[0].toInt() and 0xff) == 2 || (mapRet[0].toInt() and 0xff) == 4)
                    findViewById<SwitchButton>(R.id.oneToTwo_Swbtn).setCheckedImmediatelyNoEvent(oneToTwoStatus)
                } else if (data.size == 2) {
                    isNewProtocol = true
                    statusValue = mapRet[0].toInt() and 0xff
                    oneToTwoStatus = (mapRet[1].toInt() and 0xff) == 1
                    findViewById<SwitchButton>(R.id.oneToTwo_Swbtn).setCheckedImmediatelyNoEvent(oneToTwoStatus)
                    // In the two-byte format, any nonzero status replaces the tip text.
                    if (statusValue != 0) {
                        findViewById<TextView>(R.id.tvTips).setText(getString(R.string.double_device_connect_tip_without_no3))
                    }
                }

            }
        }

    }

    private fun checkIsBTInput(): Boolean {
        // Returns whether inputSourceValue is 3 when inputSourceIndex is 11, and whether it is 1
        // for any other index.
        var isBt = DormerioApplication.inputSourceIndex == 11
        if (isBt) {
            return DormerioApplication.inputSourceValue == 3
        } else {
            return DormerioApplication.inputSourceValue == 1
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.double_device_connect)
        // getStringExtra gives null if the extra is missing, and deviceMac is the value stored
        // before each command.
        deviceMac = intent.getStringExtra(ConstantUtil.KEY_EXTRA_MAC)
        sendData2Serivce(commandData.queryOneToTwo())
        findViewById<SwitchButton>(R.id.oneToTwo_Swbtn).setOnCheckedChangeListener({ view, isChecked ->
            //显示状态为上一次，需等待工作返回，再设置
            findViewById<SwitchButton>(R.id.oneToTwo_Swbtn).setCheckedImmediatelyNoEvent(!isChecked)
            //使用的是旧协议
            if (!isNewProtocol) {
                // In the one-byte format, status 3 or 4 sends without a prompt: status 4 (on)
                // sends 3 and status 3 (off) sends 4. Any other status prompts first; then status
                // 2 (on) sends 1 and any other status sends 2.
                if (statusValue == 3 || statusValue == 4) {
                    MemoryCacheManager.getInstance().setmLHDCReBondMac(deviceMac)
                    sendData2Serivce(commandData.setOneToTwoStatus(if (oneToTwoStatus) 3 else 4))
                } else {
                    showPromptDialog(getString(R.string.title_tip), getString(R.string.double_device_coonect_operate_tip), {
                        twsDeviceUseCheck {
                            MemoryCacheManager.getInstance().setmLHDCReBondMac(deviceMac)
                            sendData2Serivce(commandData.setOneToTwoStatus(if (oneToTwoStatus) 1 else 2))
                        }
                    })

                }
            } else {
                // The two-byte format always prompts, with a different tip when the status is 1.
                // It sends the current status with the enabled flag inverted, so on sends 0 and
                // off sends 1.
                showPromptDialog(getString(R.string.title_tip), getString(if (statusValue == 1) R.string.hd_operate_tip else R.string.double_device_coonect_operate_tip), {
                    twsDeviceUseCheck {
                        MemoryCacheManager.getInstance().setmLHDCReBondMac(deviceMac)
                        sendData2Serivce(commandData.setOneToTwoStatusNew(statusValue, if (!oneToTwoStatus) 1 else 0))
                    }
                })

            }
        })
        var tipsText = getString(R.string.double_device_connect_tip)
        DormerioApplication.getProductBean()?.let {
            // For headsetType 0 or 1, the word headphones in the tip is replaced with earbuds,
            // ignoring case; strings without that word stay unchanged.
            tipsText = if ((it.headsetType == 1||it.headsetType == 0)) {
                getString(R.string.double_device_connect_tip).replace("headphones", "earbuds", true)
            }  else {
                getString(R.string.double_device_connect_tip)
            }
        }
        findViewById<TextView>(R.id.tvTips)?.setText(tipsText)

    }

    private fun twsDeviceUseCheck(nextAction: (() -> Unit)?) {
        // For TWS products the action runs only when twsOnline is 3, and a toast is shown
        // otherwise. Non-TWS products, or a missing product bean, run the action at once.
        if (DormerioApplication.getProductBean()?.isIsTWS == true) {
            if (DormerioApplication.twsOnline == 3) {
                nextAction?.invoke()
            } else {
                Z.showLongtimeToast(this, resources.getString(R.string.tws_tips))
            }
        } else {
            nextAction?.invoke()
        }
    }
}
