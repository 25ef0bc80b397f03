/*
 * Fragment screen for choosing the charging-box light colour from a grid, and for showing an
 * audio-codec logo, driven by replies from a service. When the activity is created, it sends a
 * colour query. The reply (command 95) builds the grid once and marks the device's current colour.
 * Tapping a grid item sends a set-colour command; its reply (96) shows a toast and queries again,
 * so the screen follows the device's actual state. Command 104 swaps the logo image, and
 * changeLayoutConfig adjusts the grid's bottom margin on specific devices, both at start-up and on
 * configuration changes.
 */
package com.dormerio.edifierconnect.neobuds_s

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.LightSetAdapter
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.neobuds_s.model.LightSwitchBean
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.library.SystemUtil

class LightSwitchFragment : NewBaseFragment() {

    private val TAG = "LightSwitchFragment"

    private lateinit var lightSetAdapter: LightSetAdapter
    /**
     * Stays true until the first colour reply has built the adapter, so the grid's item list is
     * created only once.
     */
    private var isFirst: Boolean = true

    private var curPosition = -1

    /**
     * First byte of the last colour reply; the value 3 selects the eight solo entries and any
     * other value selects the eight fixed colours.
     */
    private var colorIndex = 0
    /**
     * Third byte of the colour reply, sent back unchanged in every set-colour command; it stays 1
     * until a reply arrives.
     */
    private var typeValue = 1
    /**
     * Second byte of the colour reply, 1-based: value v selects adapter item v-1, and 0 leaves the
     * selection untouched.
     */
    private var colorValue = 0

    /**
     * Dispatches each service reply by commandType; unknown types are ignored after the base class
     * has handled them.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        super.receiveDataFromService(data, commandType)
        when (commandType) {
            22 -> {
                // Only a first byte of 0x02 produces a toast; any other value is silently dropped.
                if (data[0].toInt() == 0x02) {
                    Toast.makeText(activity, getString(R.string.box_tips), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            96 -> {//设置颜色的结果
                //data[0]为0x00 设置失败 否则设置成功
                val msg: String = if (data[0] == 0x00.toByte()) {
                    getString(R.string.set_failure)
                } else {
                    getString(R.string.set_success)
                }
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                // Re-querying after every set result makes the reply come back as command 95,
                // which redraws the selection from the device's real value.
                sendData2Serivce(commandData.queryProductLightTurnOffColor())
            }
            95 -> { //响应查询盒子灯闪闪的颜色
                // Replies shorter than one full three-byte record are ignored, leaving every field
                // and the grid as they were.
                if (data.size < 3) {
                    return
                }
                colorIndex = data[0].toInt()
                Log.i(TAG, "5f: $colorIndex")
                // Must run before the selection below, because it creates lightSetAdapter on the
                // first reply; on later replies it does nothing.
                getColorItemData()
                // Only the first three-byte record is read; extra bytes are ignored.
                val arraySize = data.size / 3
                val res = arrayOfNulls<String>(arraySize)
                if (arraySize > 0) {
                    val pos = data[0]
                    val channel = data[1]
                    typeValue = data[2].toInt()
                    colorValue = channel.toInt()
                    Log.w(TAG, "typeValue:$typeValue,colorValue:$colorValue")
                    if (colorValue != 0) {
                        // For example, data [3, 2, 1] sets colorIndex 3 (solo list), colorValue 2
                        // and typeValue 1, so adapter item 1 (the second solo entry) is selected
                        // and its box image and label are shown.
                        lightSetAdapter.setCurPosition(colorValue - 1)
                        val selectedColor = lightSetAdapter.getCurPosition(colorValue - 1)
                        // Requires the fragment's view to exist when the reply arrives.
                        view!!.findViewById<ImageView>(R.id.box_iv)
                            .setImageResource(selectedColor.boxId)
                        view!!.findViewById<TextView>(R.id.color_tv).text = selectedColor.text
                    }
                }
            }
            104 -> {
                if (data.isNotEmpty()) {
                    // Codec byte 1 shows qcm_logo, 4 shows hi_res_logo and 6 shows lhdc_logo; any
                    // other value falls back to the grey logo chosen by getAudioType, as at
                    // start-up. An empty reply changes nothing.
                    when {
                        data[0].toInt() == 1 -> view!!.findViewById<ImageView>(R.id.qcm_logo_iv)
                            .setImageResource(R.mipmap.qcm_logo)
                        data[0].toInt() == 4 -> view!!.findViewById<ImageView>(R.id.qcm_logo_iv)
                            .setImageResource(R.mipmap.hi_res_logo)
                        data[0].toInt() == 6 -> view!!.findViewById<ImageView>(R.id.qcm_logo_iv)
                            .setImageResource(R.mipmap.lhdc_logo)
                        else -> view!!.findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(
                            if (getAudioType() == 1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey
                        )
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_light_switch, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bytes = DeviceFunction.sharedInstance().deviceFunction
        // Logs each device-function byte as two hex digits separated by spaces, for example "01
        // 0a".
        Log.v("dbg", "func " + bytes.joinToString(" ") { "%02x".format(it) })
        // The logo is hidden when getAudioType returns 0; otherwise it starts grey until a 104
        // reply gives it colour.
        view!!.findViewById<ImageView>(R.id.qcm_logo_iv).visibility =
            if (getAudioType() == 0) View.GONE else View.VISIBLE
        val res =
            if (getAudioType() == 1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey
        view!!.findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(res)
        view!!.findViewById<ImageView>(R.id.qcm_logo_iv).setOnClickListener {
            // Tapping the logo only navigates when the audio type is 1.
            if (getAudioType() == 1) {
                showQcmSkipFfagment()
            }
        }
        // The grid stays empty until the reply to this query arrives and getColorItemData builds
        // the adapter.
        sendData2Serivce(commandData.queryProductLightTurnOffColor())

        // Applies the device-specific margin for the starting configuration, because
        // onConfigurationChanged only runs on later changes.
        changeLayoutConfig(resources.configuration)
    }

    /**
     * Builds the eight colour entries and wires the grid on the first call only; which set is used
     * depends on colorIndex at that moment. Entry order is the order of adapter positions, which
     * the colour reply's value v indexes as v-1. On Chinese locales, most solo entries take their
     * solo_color labels; otherwise they take the generic colour names.
     */
    private fun getColorItemData() {
        if (isFirst) {
            val bean: MutableList<LightSwitchBean> = ArrayList()
            when (colorIndex) {
                3 -> {
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_solo1,
                            if (MyUtils.isZh()) getString(R.string.solo_color_1) else getString(R.string.light_sw_white),
                            R.mipmap.box_solo_1
                        )
                    )
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_solo2,
                            if (MyUtils.isZh()) getString(R.string.solo_color_2) else getString(R.string.light_sw_cyan_blue),//青蓝
                            R.mipmap.box_solo_2
                        )
                    )
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_solo3,
                            getString(R.string.solo_color_3),
                            R.mipmap.box_solo_3
                        )
                    )
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_solo4,
                            if (MyUtils.isZh()) getString(R.string.solo_color_4) else getString(R.string.light_sw_green),
                            R.mipmap.box_solo_4
                        )
                    )
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_solo5,
                            if (MyUtils.isZh()) getString(R.string.solo_color_5) else getString(R.string.light_sw_red),
                            R.mipmap.box_solo_5
                        )
                    )
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_solo6,
                            if (MyUtils.isZh()) getString(R.string.solo_color_6) else getString(R.string.light_sw_orange),
                            R.mipmap.box_solo_6
                        )
                    )
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_solo7,
                            if (MyUtils.isZh()) getString(R.string.solo_color_7) else getString(R.string.light_sw_blue),
                            R.mipmap.box_solo_7
                        )
                    )
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_solo8,
                            if (MyUtils.isZh()) getString(R.string.solo_color_8) else getString(R.string.light_sw_yellow),
                            R.mipmap.box_solo_8
                        )
                    )
                }
                else -> {
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_white,
                            getString(R.string.light_sw_white),
                            R.mipmap.box_white_nbs
                        )
                    )
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_yellow,
                            getString(R.string.light_sw_yellow),
                            R.mipmap.box_yellow_nbs
                        )
                    )
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_orange,
                            getString(R.string.light_sw_orange),
                            R.mipmap.box_orange_nbs
                        )
                    )
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_red,
                            getString(R.string.light_sw_red),
                            R.mipmap.box_red_nbs
                        )
                    )
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_green,
                            getString(R.string.light_sw_green),
                            R.mipmap.box_green_nbs
                        )
                    )
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_cyan_blue,
                            getString(R.string.light_sw_cyan_blue),
                            R.mipmap.box_cyan_blue_nbs
                        )
                    )
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_blue,
                            getString(R.string.light_sw_blue),
                            R.mipmap.box_blue_nbs
                        )
                    )
                    bean.add(
                        LightSwitchBean(
                            R.drawable.selector_color_set_fuchsia,
                            getString(R.string.light_sw_fuchsia),
                            R.mipmap.box_fuchsia_nbs
                        )
                    )
                }
            }
            activity?.let {
                // The adapter uses the hosting activity as its context.
                lightSetAdapter = LightSetAdapter(it, bean)
            }
            // With four columns, the eight entries fill two rows.
            view!!.findViewById<RecyclerView>(R.id.color_rv).layoutManager =
                GridLayoutManager(activity, 4)
            view!!.findViewById<RecyclerView>(R.id.color_rv).adapter = lightSetAdapter
            // A tap sends the tapped position along with the last typeValue received; the result
            // comes back as command 96.
            lightSetAdapter.setOnItemClickListener { position, _ ->
                sendData2Serivce(commandData.setProductLightTurnOffColor(typeValue, position))
                curPosition = position - 1

            }
            // Later colour replies only move the selection; the list keeps the set chosen by the
            // first reply's colorIndex.
            isFirst = false
        }
    }

    /**
     * Changes layout only on the OPPO model PEUM00 or on any device whose brand is "meizu"
     * (case-insensitive); on all other devices the layout from XML is left as it is.
     */
    private fun changeLayoutConfig(newConfig: Configuration) {
        var isSupportMeizu = false
        val deviceBrand: String? = SystemUtil.getDeviceBrand()
        if (deviceBrand?.lowercase() == "meizu") {
            isSupportMeizu = true
        }

        Log.e(
            TAG, "newConfig.screenHeightDp:" + newConfig.screenHeightDp + ","
                    + "screenWidthDp:" + newConfig.screenWidthDp + ","
                    + "densityDpi:" + newConfig.densityDpi + ","
                    + "isSupportMeizu:" + isSupportMeizu
        )
        // Unlike the meizu check, the OPPO brand and model are compared with exact case.
        if ((SystemUtil.getDeviceBrand() == "OPPO" && SystemUtil.getSystemModel() == "PEUM00") || isSupportMeizu) {
            // True unless the screen measures exactly 681 by 359 dp, and always true on meizu
            // devices outside a Chinese locale. For example, a PEUM00 at 681x359 dp gets a 10 dp
            // bottom margin, while any other size gets -10 dp, which pushes the grid slightly past
            // the bottom edge.
            val notifyLayout =
                newConfig.screenHeightDp != 681 || newConfig.screenWidthDp != 359 || (isSupportMeizu && !MyUtils.isZh())
            if (notifyLayout) {
                Log.e(TAG, "----onConfigurationChanged_notify----")
                // The new parameters replace the grid's existing ones entirely, so the grid's
                // parent is expected to be a RelativeLayout; both branches pin the grid to the
                // parent's bottom.
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.bottomMargin = MyUtils.dp2px(activity, -10f)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                requireView().findViewById<RecyclerView>(R.id.color_rv)
                    .layoutParams = params
            } else {
                Log.e(TAG, "----onConfigurationChanged_notify----")
                val params = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.bottomMargin = MyUtils.dp2px(activity, 10f)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                requireView().findViewById<RecyclerView>(R.id.color_rv)
                    .layoutParams = params
            }
        }
    }

    /**
     * Reapplies the device-specific margin whenever a configuration change is delivered to this
     * fragment, using the new screen size.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e(
            TAG,
            "newConfig.screenHeightDp:" + newConfig.screenHeightDp + "," + "screenWidthDp:" + newConfig.screenWidthDp
        )
        changeLayoutConfig(newConfig)
    }

}
