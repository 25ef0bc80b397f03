/*
 * Presents the device's LDAC settings as a selectable list and keeps it in step with the connected
 * device over the service channel. Setup builds the list from string arrays, gets the device MAC
 * either from the launching intent or by querying the device, and asks for the current LDAC state.
 * Replies arrive in receiveDataFromService, keyed by command type, and move the adapter's checked
 * row. Choosing a new row asks for confirmation, sends the new state, records the MAC in
 * MemoryCacheManager and shows a blocking wait dialog that the set reply or a disconnect
 * dismisses.
 */
package com.dormerio.edifierconnect.common

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.LdacItemAdapter
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.mode.LdacBean
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.library.net.ProgressGifDialog

class CommonLDACActivity : NewBaseActivity() {
    private val TAG = "ComLDACActivity"
    private lateinit var progressGifDialog: ProgressGifDialog
    private lateinit var adapter: LdacItemAdapter
    /**
     * Last LDAC state reported by the device, masked to 0..255; the checked row is 2 minus this
     * value.
     */
    private var ldacState = 0
    /**
     * Either a BLE or an A2DP disconnect ends the screen; the wait dialog is dismissed first so it
     * does not outlive the activity, and the stored rebond MAC is only read for logging.
     */
    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            disMissWaitingPOP()
            val bondMac = MemoryCacheManager.getInstance().getmLHDCReBondMac()
            Log.e(TAG, "send_repair_LDAC_brocast status:" + status + ",bondMac:" + bondMac)
            finish()
        }
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            // 设备 MAC 地址
            200 -> {
                // Joins each byte as hex separated by colons, so bytes 0x12 and 0xAB give "12:AB";
                // an empty array leaves deviceMac unchanged.
                for (i in data.indices) {
                    deviceMac = if (i == 0) {
                        MyUtils.Byte2HexString(data[i])
                    } else {
                        "$deviceMac:" + MyUtils.Byte2HexString(data[i])
                    }
                }
                Log.d(TAG, "当前MAC:$deviceMac")
            }
            73 -> Log.d(TAG, "设置LDAC开关状态 deviceMac:$deviceMac")
            72 -> {
                // The row index is the inverse of the state: state 0 checks row 2, and state 2
                // checks row 0.
                ldacState = data[0].toInt() and 0xFF
                Log.d(TAG, "查询LDAC开关状态 ldacState:$ldacState")
                adapter.setCurPosition(2 - ldacState)
            }
            // 1 表示成功，4 表示开启失败
            22 -> if ((data[0].toInt() and 0xFF) == 1) {
                disMissWaitingPOP()
                sendData2Serivce(commandData.queryLDACState())
            } else if ((data[0].toInt() and 0xFF) == 4) {
                // On failure the rebond MAC saved when the change was requested is cleared, and
                // the prompt's callback queries the state again so the list reverts to the
                // device's real setting.
                MemoryCacheManager.getInstance().setmLHDCReBondMac("")
                val productBean =
                    DormerioApplication.getProductBean()
                val isSprk: Boolean =
                    if (productBean != null && productBean.getHeadsetType() == 4)  //4 表示为音箱
                        true else false
                disMissWaitingPOP()
                showSinglePromptDialog(
                    resources.getString(R.string.title_tip),
                    resources.getString(if (isSprk) R.string.ldac_open_error_speaker else R.string.ldac_open_error)
                ) { dialog -> sendData2Serivce(commandData.queryLDACState()) }
            }
        }
    }

    override fun getContentViewResId(): Int = R.layout.activity_ldac_common

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        progressGifDialog = ProgressGifDialog(this)
        progressGifDialog.setCanceledOnTouchOutside(false)
        progressGifDialog.setCancelable(false)
        // deviceMac is an inherited field; when the launching intent carries no MAC, the device is
        // asked for it and the reply arrives as command type 200.
        deviceMac = intent.getStringExtra(ConstantUtil.KEY_EXTRA_MAC)
        if (TextUtils.isEmpty(deviceMac)) {
            sendData2Serivce(commandData.queryBleAddress())
        }
        titleBar.setTitleText(R.string.ldac_setting)
        // Only these two skins recolor the tip; any other skin keeps the layout's color.
        if (skinValue == SkinType.NEW_X) {
            findViewById<TextView>(R.id.ldac_tip_tv).setTextColor(Color.WHITE)
        } else if (skinValue == SkinType.NEOBUDS_PRO2) {
            findViewById<TextView>(R.id.ldac_tip_tv).setTextColor(Color.GRAY)
        }
        val productBean =
            DormerioApplication.getProductBean()
        if (productBean != null && productBean.getHeadsetType() == 4) //4 表示为音箱
            findViewById<TextView>(R.id.ldac_tip_tv).text = getString(R.string.ldac_set_speaker_tip)

        val ldacSettingArray = resources.getStringArray(R.array.ldac_setting)
        val ldacTipArray = resources.getStringArray(R.array.ldac_setting_tip)
        // Descriptions are the tip array followed by the last setting title, so with one tip fewer
        // than settings, the last row shows its own title as its description; rows past the end of
        // this list get an empty string.
        val tips = mutableListOf(*ldacTipArray)
        tips.add(ldacSettingArray[ldacSettingArray.size - 1])
        val data = mutableListOf<LdacBean>()
        for ((index, item) in ldacSettingArray.withIndex()) {
            // Every row starts unchecked; a row is checked only once the state query reply comes
            // back.
            data.add(LdacBean(item, tips.getOrElse(index) { "" }, false, index))
        }
        findViewById<RecyclerView>(R.id.rcView).layoutManager = LinearLayoutManager(this)
        adapter = LdacItemAdapter(this, data)
        findViewById<RecyclerView>(R.id.rcView).adapter = adapter
        adapter.setOnItemClickListener { entity, position ->
            if (entity.isChecked)
                return@setOnItemClickListener
            // The row index maps back to a device state with the same 2-minus rule: row 0 sends 2,
            // and row 2 sends 0.
            val bs = commandData.setLDACState(2 - entity.index)
            var msg = resources.getString(R.string.lhdc_operate_tip)
            val productBean =
                DormerioApplication.getProductBean()
            if (productBean != null) {
                if (productBean.getHeadsetType() == 4) //4 表示为音箱
                    msg = resources.getString(R.string.lhdc_operate_tip_sprk)
            }
            // Nothing is sent unless the user confirms. On confirm the row is checked before the
            // device replies, and the wait dialog stays up until command type 22 or a disconnect
            // arrives.
            showPromptDialog(entity.title, msg) {
                adapter.setCurPosition(position)
                sendData2Serivce(bs)
                MemoryCacheManager.getInstance().setmLHDCReBondMac(deviceMac)
                showWaitingPOP()
            }
        }
        // Initial state query; its reply, command type 72, sets the checked row.
        sendData2Serivce(commandData.queryLDACState())
    }

}
