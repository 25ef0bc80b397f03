/*
 * Mirrors an on/off device setting in two selectable rows and shares it with the rest of the app.
 * On creation it sends the fwindDryness query. Replies to command 92 (query) or 93 (set), through
 * either receiveDataFromService overload, update the rows and store result == 1 in
 * DormerioApplication.notifyOperateBean.fwindDry. They then pass that flag to updateWidgetList
 * with 15 and refresh the notification through NotificationOptManager. Taps send setFwindDryness,
 * and the reply drives the views.
 */
package com.dormerio.edifierconnect.fragment.viewpager

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.notification.NotificationOptManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

class FwindDrynessFragment : BaseFragment(), View.OnClickListener {

    private val TAG = "FwindDrynessFragment"

    /**
     * Raw frame: the command is at index 2 and the value at index 3, so at least four bytes are
     * needed. The leading byte is compared after masking with 0xff, e.g. 0xCC reads as 204.
     */
    override fun receiveDataFromService(obj: Any?) {
        val data = obj as ByteArray
        // 仅处理首字节为0xBB或0xCC的数据，92为查询，93为设置
        if ((data[0].toInt() and 0xff) == 187 || (data[0].toInt() and 0xff) == 204) {
            when (data[2].toInt() and 0xff) {
                92 -> {
                    val result = data[3].toInt() and 0xff
                    Log.d(TAG, "查询 防风燥状态------>result:$result")
                    setSelectState(result)
                    // Only a value of 1 counts as on; 0 and any other value store false.
                    DormerioApplication.notifyOperateBean.fwindDry = result == 1

                    updateWidgetList(15, DormerioApplication.notifyOperateBean.fwindDry)
                    // The application context passed here is null when the fragment has no
                    // activity.
                    NotificationOptManager.getInstance(activity?.applicationContext).showNotification()
                }
                93 -> {
                    val result = data[3].toInt() and 0xff
                    Log.d(TAG, "设置 防风燥状态------>result:$result")
                    setSelectState(result)
                    DormerioApplication.notifyOperateBean.fwindDry = result == 1

                    updateWidgetList(15, DormerioApplication.notifyOperateBean.fwindDry)
                    NotificationOptManager.getInstance(activity?.applicationContext).showNotification()
                }
            }
        }
    }

    /**
     * Payload variant: the command is passed in and the value is the first byte, so an empty array
     * throws.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            92 -> {
                val result = data[0].toInt() and 0xff
                Log.d(TAG, "查询 防风燥状态------>result:$result")
                setSelectState(result)
                DormerioApplication.notifyOperateBean.fwindDry = result == 1

                updateWidgetList(15, DormerioApplication.notifyOperateBean.fwindDry)
                NotificationOptManager.getInstance(activity?.applicationContext).showNotification()
            }
            93 -> {
                val result = data[0].toInt() and 0xff
                Log.d(TAG, "设置 防风燥状态------>result:$result")
                setSelectState(result)
                DormerioApplication.notifyOperateBean.fwindDry = result == 1

                updateWidgetList(15, DormerioApplication.notifyOperateBean.fwindDry)
                NotificationOptManager.getInstance(activity?.applicationContext).showNotification()
            }
        }
    }

    /**
     * There is no DREAMPODS_PRO variant here; that skin falls through to fragment_game_mode.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") == SkinType.NEOBUDS_PRO) {
            return inflater.inflate(R.layout.fragment_game_mode_neo, container, false)
        } else if (SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") == SkinType.MINIONS) {
            return inflater.inflate(R.layout.fragment_game_mode_min, container, false)
        } else  {
            return inflater.inflate(R.layout.fragment_game_mode, container, false)
        }
    }

    /**
     * 1 selects the on icon, label and background, 0 the off icon and label; other values clear
     * all five.
     */
    private fun setSelectState(result: Int) {
        requireView().findViewById<ImageView>(R.id.game_mode_on_iv)?.isSelected = result == 1
        requireView().findViewById<ImageView>(R.id.game_mode_off_iv)?.isSelected = result == 0
        requireView().findViewById<TextView>(R.id.game_mode_on_tv)?.isSelected = result == 1
        requireView().findViewById<TextView>(R.id.game_mode_off_tv)?.isSelected = result == 0
        requireView().findViewById<ImageView>(R.id.game_mode_bg_iv)?.isSelected = result == 1

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.d(TAG, "onActivityCreated")
        forbidReceiveData = false

        SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

        // The query is sent before the listeners are attached; both rows stay unselected until a
        // reply arrives.
        sendData2Serivce(commandData.fwindDryness)

        requireView().findViewById<LinearLayout>(R.id.game_mode_on_llyt).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.game_mode_off_llyt).setOnClickListener(this)

    }


    /**
     * While exactly one icon is selected, both rows pass the same value: true when the off icon is
     * selected, false when the on icon is. Before any reply neither is selected, so the on row
     * passes true and the off row false.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.game_mode_off_llyt -> {
                sendData2Serivce(commandData.setFwindDryness(requireView().findViewById<ImageView>(R.id.game_mode_off_iv).isSelected))
            }
            R.id.game_mode_on_llyt -> {
                sendData2Serivce(commandData.setFwindDryness(!requireView().findViewById<ImageView>(R.id.game_mode_on_iv).isSelected))
            }

            R.id.game_mode_off_tv -> {
                if (skinValue == SkinType.DREAMPODS_PRO) {
                    jumpToSettingActivity("")
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "onHiddenChanged hidden:$hidden")
    }


    override fun bleStatus(status: BleConnectStatus?) {

    }
}
