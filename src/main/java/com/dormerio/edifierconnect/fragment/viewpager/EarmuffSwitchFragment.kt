/*
 * Shows two selectable rows, labelled with the genuine_leather and ice_feeling strings, and keeps
 * them in step with a device setting. On creation it sends the earmuffSwitch query. Replies to
 * command 90 (query) or 91 (set) come through either receiveDataFromService overload and are
 * turned into selection state by setSelectState. Tapping a row sends setEarmuffSwitch with 1 for
 * the off row or 2 for the on row; the device's reply, not the tap, updates the views.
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
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

/**
 * 耳罩材质切换
 */
class EarmuffSwitchFragment : BaseFragment(), View.OnClickListener {

    private val TAG = "EarmuffSwitchFragment"


    /**
     * Raw frame: the leading byte is masked with 0xff so it compares as 0 to 255, e.g. byte 0xBB
     * reads as 187 instead of -69. The command is at index 2 and the value at index 4, so a frame
     * needs at least five bytes or indexing throws. Other commands are ignored.
     */
    override fun receiveDataFromService(obj: Any?) {
        val data = obj as ByteArray
        // 仅处理首字节为0xBB或0xCC的数据，90为查询，91为设置
        if ((data[0].toInt() and 0xff) == 187 || (data[0].toInt() and 0xff) == 204) {
            when (data[2].toInt() and 0xff) {
                90 -> {
                    val result = data[4].toInt() and 0xff
                    Log.d(TAG, "查询 防风燥状态------>result:$result")
                    setSelectState(result)
                }
                91 -> {
                    val result = data[4].toInt() and 0xff
                    Log.d(TAG, "设置 防风燥状态------>result:$result")
                    setSelectState(result)
                }
            }
        }
    }

    /**
     * Here the command arrives separately and the value is read from index 1 of the payload.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            90 -> {
                val result = data[1].toInt() and 0xff
                Log.d(TAG, "查询 防风燥状态------>result:$result")
                setSelectState(result)
            }
            91 -> {
                val result = data[1].toInt() and 0xff
                Log.d(TAG, "设置 防风燥状态------>result:$result")
                setSelectState(result)
            }
        }
    }

    /**
     * The stored skin picks one of four layout variants, and any other skin gets
     * fragment_game_mode.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") == SkinType.NEOBUDS_PRO) {
            return inflater.inflate(R.layout.fragment_game_mode_neo, container, false)
        } else if (SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") == SkinType.MINIONS) {
            return inflater.inflate(R.layout.fragment_game_mode_min, container, false)
        }else if (SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") == SkinType.DREAMPODS_PRO) {
            return inflater.inflate(R.layout.fragment_game_mode_dpp, container, false)
        } else  {
            return inflater.inflate(R.layout.fragment_game_mode, container, false)
        }
    }

    /**
     * Value 2 selects the on icon, label and background; 1 selects the off icon and label; any
     * other value leaves all five unselected. requireView throws if this runs after the view is
     * destroyed.
     */
    private fun setSelectState(result: Int) {
        requireView().findViewById<ImageView>(R.id.game_mode_on_iv)?.isSelected = result == 2
        requireView().findViewById<ImageView>(R.id.game_mode_off_iv)?.isSelected = result == 1
        requireView().findViewById<TextView>(R.id.game_mode_on_tv)?.isSelected = result == 2
        requireView().findViewById<TextView>(R.id.game_mode_off_tv)?.isSelected = result == 1
        requireView().findViewById<ImageView>(R.id.game_mode_bg_iv)?.isSelected = result == 2

    }

    /**
     * Runs after onCreateView, so requireView has a view; the query goes out before the click
     * listeners are attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.d(TAG, "onActivityCreated")
        forbidReceiveData = false

        SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

        sendData2Serivce(commandData.earmuffSwitch)

        requireView().findViewById<LinearLayout>(R.id.game_mode_on_llyt).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.game_mode_off_llyt).setOnClickListener(this)

        // The game-mode layouts are also used by FwindDrynessFragment, so the row labels are set
        // here.
        requireView().findViewById<TextView>(R.id.game_mode_off_tv).text = getString(R.string.genuine_leather)
        requireView().findViewById<TextView>(R.id.game_mode_on_tv).text = getString(R.string.ice_feeling)
    }


    /**
     * Selection is not changed locally; the views change only when the set reply (command 91)
     * arrives.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.game_mode_off_llyt -> {
                sendData2Serivce(commandData.setEarmuffSwitch(1))
            }
            R.id.game_mode_on_llyt -> {
                sendData2Serivce(commandData.setEarmuffSwitch(2))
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
