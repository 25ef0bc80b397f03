/*
 * Shows battery levels for the left earbud, right earbud and case on a product picture.
 * onActivityCreated widens the picture's margins on tablets, sends the twsState query and loads
 * the product image. receiveDataFromService handles type-242 replies: it caches the levels and the
 * noise-cancel flag in MemoryCacheManager, refreshes the notification and draws two icons for each
 * level. setBatStatus picks a ten-step level icon and setBatImage a green or red status icon.
 */
package com.dormerio.edifierconnect.minions

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.neobuds.NeoBatAdapter
import com.dormerio.edifierconnect.notification.NotificationOptManager
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.utile.BatType
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceInfoUtils
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils

class MinTwsV2Fragment : NewBaseFragment() {
    private var leftBatAdapter: NeoBatAdapter? = null
    private var boxBatAdapter: NeoBatAdapter? = null
    private var rightBatAdapter: NeoBatAdapter? = null

    private val TAG = "MinTwsV2Fragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_tws_min_v2, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // On tablets the product image gets new params: full width, wrap height, weight 1 and a
        // 100 dp margin on every side, converted to pixels by MyUtils.dp2px.
        if (DeviceInfoUtils.isPad(activity)) {
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.weight = 1f
            // 获取 LayoutParams 对象，并设置外边距
            val marginParams = params as ViewGroup.MarginLayoutParams
            val marginInDp = 100
            val marginInPixels = MyUtils.dp2px(activity, marginInDp.toFloat())
            marginParams.setMargins(
                marginInPixels,
                marginInPixels,
                marginInPixels,
                marginInPixels
            ) // 四个方向设置相同的外边距
            requireView().findViewById<ImageView>(R.id.product_image_iv).setLayoutParams(params)
        }

        sendData2Serivce(commandData.twsState())
        GlideUtil.loadBoxImageOfEarphone(
            activity,
            DeviceType.getProductImg(),
            requireView().findViewById(R.id.product_image_iv)
        )
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            // Bytes 0–2 are peer, left level and right level, read unsigned; whether a case level
            // is read depends on the reply length.
            242 -> {
                val peer = data[0].toInt() and 0xff
                var leftBattery = data[1].toInt() and 0xff
                var rightBattery = data[2].toInt() and 0xff
                //耳机盒电量
                if (data.size > 3) {
                    // Only a six-byte reply carries the case level in byte 3 and a charge state in
                    // byte 4, and a charge state of 3 forces the level to 0. Lengths 4, 5 or above
                    // 6 draw and cache the case as 0. A three-byte reply leaves the case views
                    // untouched.
                    if (data.size === 6) {
                        var boxBattery = data[3].toInt() and 0xff
                        val soc = data[4].toInt() and 0xff
                        Log.i(TAG, "耳机盒 充电状态 soc:" + soc + ",boxBat:" + boxBattery)
                        if (soc === 0x03) {
                            boxBattery = 0
                        }

                        MemoryCacheManager.getInstance()
                            .setDataToNotificationMap(ConstantUtil.KEY_BOX_BATTERY, boxBattery)
                        setBatStatus(
                            requireView().findViewById<ImageView>(R.id.box_bat_iv),
                            boxBattery
                        )
                        setBatImage(boxBattery, 1)
                    } else {
                        setBatStatus(requireView().findViewById<ImageView>(R.id.box_bat_iv), 0)
                        setBatImage(0, 1)
                        MemoryCacheManager.getInstance()
                            .setDataToNotificationMap(ConstantUtil.KEY_BOX_BATTERY, 0)
                    }
                }
                DormerioApplication.twsOnline = peer
                // Here the noise-cancel flag depends on peer alone and is true only for peer 3.
                val isEnable = peer == 3
                DormerioApplication.notifyOperateBean.isNoiseCancelEnable = isEnable
                MemoryCacheManager.getInstance()
                    .setDataToNotificationMap(ConstantUtil.KEY_ISNOISECANCELENABLE, isEnable)


                // Peer 2 zeroes the left level and peer 1 the right, so that side gets the 0 icon
                // and a red status icon.
                if (peer == 2) {
                    leftBattery = 0
                }
                if (peer === 1) {
                    rightBattery = 0
                }
                //保存通知需要的数据
                MemoryCacheManager.getInstance()
                    .setDataToNotificationMap(ConstantUtil.KEY_LEFT_BATTERY, leftBattery)
                MemoryCacheManager.getInstance()
                    .setDataToNotificationMap(ConstantUtil.KEY_RIGHT_BATTERY, rightBattery)

                // Refreshed only after all three levels are cached, so the notification reads this
                // reply's values.
                val notificationOptManager = NotificationOptManager.getInstance(
                    requireActivity().getApplicationContext()
                )
                notificationOptManager.showNotification()

                Log.d(TAG, "leftBattery:$leftBattery,rightBattery:$rightBattery")

                setBatStatus(requireView().findViewById<ImageView>(R.id.left_bat_iv), leftBattery)
                setBatStatus(requireView().findViewById<ImageView>(R.id.right_bat_iv), rightBattery)
                setBatImage(leftBattery, 2)
                setBatImage(rightBattery, 3)
            }
        }
    }

    /**
     * Ten-point bands: 91–100 gives the 100 icon and 81–90 the 90 icon, down to 1–10; for example,
     * 55 gives the 60 icon. At 0 the icon depends on MyUtils.isZh. Values above 100 keep the
     * current image.
     */
    private fun setBatStatus(view: ImageView, bat: Int) {
        if (91 <= bat && bat < 101) {
            view.setImageResource(R.mipmap.bat_level_100_min_v2)
        } else if (81 <= bat && bat < 91) {
            view.setImageResource(R.mipmap.bat_level_90_min_v2)
        } else if (71 <= bat && bat < 81) {
            view.setImageResource(R.mipmap.bat_level_80_min_v2)
        } else if (61 <= bat && bat < 71) {
            view.setImageResource(R.mipmap.bat_level_70_min_v2)
        } else if (51 <= bat && bat < 61) {
            view.setImageResource(R.mipmap.bat_level_60_min_v2)
        } else if (41 <= bat && bat < 51) {
            view.setImageResource(R.mipmap.bat_level_50_min_v2)
        } else if (31 <= bat && bat < 41) {
            view.setImageResource(R.mipmap.bat_level_40_min_v2)
        } else if (21 <= bat && bat < 31) {
            view.setImageResource(R.mipmap.bat_level_30_min_v2)
        } else if (11 <= bat && bat < 21) {
            view.setImageResource(R.mipmap.bat_level_20_min_v2)
        } else if (1 <= bat && bat < 11) {
            view.setImageResource(R.mipmap.bat_level_10_min_v2)
        } else if (bat == 0) {
            if (MyUtils.isZh()) {
                view.setImageResource(R.mipmap.bat_level_0_zh_min_v2)
            } else {
                view.setImageResource(R.mipmap.bat_level_0_en_min_v2)
            }
        }
    }

    // type: 1 box, 2 left, 3 right
    private fun setBatImage(bat: Int, @BatType type: Int) {
        // The status icon is red at 20 or below, including 0, and green from 21 up. Types other
        // than 1, 2 and 3 change nothing.
        Log.v(TAG, "setBatImage bat:" + bat + ",type:" + type)
        when (type) {
            2 -> {
                requireView().findViewById<ImageView>(R.id.left_status_iv)
                    .setImageResource(if (bat > 20) R.mipmap.left_bat_green_min_v2 else R.mipmap.left_bat_red_min_v2)
            }

            3 -> {
                requireView().findViewById<ImageView>(R.id.right_status_iv)
                    .setImageResource(if (bat > 20) R.mipmap.right_bat_green_min_v2 else R.mipmap.right_bat_red_min_v2)
            }

            1 -> {
                requireView().findViewById<ImageView>(R.id.box_status_iv)
                    .setImageResource(if (bat > 20) R.mipmap.box_bat_green_min_v2 else R.mipmap.box_bat_red_min_v2)
            }
        }
    }
}
