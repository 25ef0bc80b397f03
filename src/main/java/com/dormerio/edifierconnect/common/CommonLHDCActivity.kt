/*
 * Shows the LHDC setting choices as a list and keeps the selected row in step with the device
 * through the service channel. Setup fills LHDCItemAdapter from two string arrays and immediately
 * queries the device state; the reply, command type 55, sets the adapter's current row. Tapping a
 * row selects it at once and sends the matching state without asking for confirmation, and the
 * reply to that set command stores the device MAC in MemoryCacheManager. A BLE or A2DP disconnect
 * closes the screen.
 */
package com.dormerio.edifierconnect.common

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.neobuds.LHDCItemAdapter
import com.dormerio.edifierconnect.neobuds_s.adapter.CommonAdapter
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.Z

class CommonLHDCActivity : NewBaseActivity() {

    private val TAG = "CommonLHDCActivity"
    /**
     * Holds the checked row; both device replies and user taps write its currentPosition.
     */
    lateinit var lhdcSettingAdapter: LHDCItemAdapter


    class LHDC(val title: String, val description: String, val isChecked: Boolean)

    private val adapter = CommonAdapter<LHDC>(createViewHolder = { parentView, viewType ->
        val itemView = View.inflate(parentView.context, R.layout.item_lhdc_common, null)
        object : BaseRecyclerViewHolder<LHDC>(itemView) {
            private val ivChecked = itemView.findViewById<ImageView>(R.id.ivChecked)
            private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            private val tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)

            /**
             * 装载数据
             */
            override fun bindData(entity: LHDC) {
                ivChecked.isSelected = entity.isChecked
                tvTitle.text = entity.title
                tvDescription.text = entity.description
            }

            /**
             * 点击回调
             */
            override fun selectCallback(e: LHDC): Int {
                return if (e.isChecked) {
                    position
                } else super.selectCallback(e)

            }
        }
    })


    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            // Only a BLE disconnect broadcasts the A2DP_SEARCHING status, and setPackage limits
            // delivery to receivers in this app's package; an A2DP disconnect just closes the
            // screen.
            if (status == BleConnectStatus.BLE_DISCONNECT) {
                val intent = Intent("com.dormerio.bleStatus")
                intent.putExtra(ConstantUtil.DEVICE_STATUS, BleConnectStatus.A2DP_SEARCHING)
                intent.setPackage("com.dormerio.edifierconnect")
                sendBroadcast(intent)
            }
            finish()
        }
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        // The command type is logged in hex to match the protocol's usual notation.
        Log.w(TAG, "receiveDataFromService: commandType:" + MyUtils.DecToHex(commandType))
        when (commandType) {
            // 查询到的 LHDC 状态
            55 -> {
                val value: Int = data[0].toInt() and 0xFF
                Z.Log(TAG, "状态value:$value")
                // The row is 3 minus the state, so state 3 checks row 0 and state 0 checks row 3.
                lhdcSettingAdapter.currentPosition = 3 - value
            }
            // 设置 LHDC 状态的回复
            56 -> {
                // The reply value is only logged; the MAC is stored whatever the value is.
                var value: Int = data[0].toInt() and 0xFF
                Log.i(TAG, "receiveDataFromService: 开关状态value=$value")
                MemoryCacheManager.getInstance().setmLHDCReBondMac(deviceMac)
            }
        }
    }

    override fun getContentViewResId(): Int = R.layout.activity_lhdc_common

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.lhdc_setting)

        //绑定数据
        val lhdcSettingArray = resources.getStringArray(R.array.hldc_setting_new)
        val lhdcTipArray = resources.getStringArray(R.array.hldc_tip_setting)
        // The arrays are copied into mutable lists and handed to the adapter as separate title and
        // tip lists.
        val lhdcSetting = mutableListOf(*lhdcSettingArray)
        val lhdcTip = mutableListOf(*lhdcTipArray)
        lhdcSettingAdapter = LHDCItemAdapter(this, lhdcSetting, lhdcTip)
        findViewById<RecyclerView>(R.id.rcView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcView).adapter = lhdcSettingAdapter
        lhdcSettingAdapter.setOnItemClickListener { position ->
            lhdcSettingAdapter.currentPosition = position!!
            // The row is converted back to a device state with the same 3-minus rule: row 1 sends
            // state 2.
            val newPosition = 3 - lhdcSettingAdapter.currentPosition

            sendData2Serivce(commandData.setLHDCState(newPosition))
        }
        // Initial query; until its reply arrives, no device state has been applied to the list.
        sendData2Serivce(commandData.queryLHDCState())
    }


}
