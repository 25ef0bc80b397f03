/*
 * Shows a grid of eight case-light colours for the earbuds and keeps the choice in step with the
 * device through service messages. When the view is created, the fragment builds the adapter from
 * a fixed colour list, puts it in a four-column grid and sends a query for the current colour.
 * Tapping a colour sends a set command. The service's reply triggers a toast and a new query. The
 * reply to that query marks the selected colour and shows its preview image and name.
 */
package com.dormerio.edifierconnect.neobudspro2

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.LightSetAdapter
import com.dormerio.edifierconnect.adapter.SpaceItemDecoration
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.neobuds_s.model.LightSwitchBean
import com.dormerio.library.DensityUtil

class Nbp2LightSwitchFragment : NewBaseFragment() {
    val TAG = "Nbp2LightSwitchFragment"

    /**
     * Assigned in onViewCreated; receiveDataFromService reads it, so replies handled before the
     * view exists would hit an uninitialised property.
     */
    private lateinit var lightSetAdapter: LightSetAdapter

    private var curPosition: Int = -1
    /**
     * Sent as the first argument of every set command; starts at 1 and is replaced by byte 2 of
     * each type-95 reply.
     */
    private var typeValue: Int = 1
    /**
     * Last colour byte received in a type-95 reply; 0 means the selection and preview are left
     * unchanged.
     */
    private var colorValue: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_light_switch_nbp2, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lightSetAdapter = LightSetAdapter(requireContext(), getColorItemData())


        activity?.let {
            lightSetAdapter = LightSetAdapter(it, getColorItemData())

        }
        requireView().findViewById<RecyclerView>(R.id.color_rv).run {
            // Four columns give the eight colour entries two rows.
            layoutManager = GridLayoutManager(activity, 4)
        }
        requireView().findViewById<RecyclerView>(R.id.color_rv).run {
            adapter = lightSetAdapter.apply {
                // The tapped position is passed straight to the set command as the colour
                // argument, together with the current typeValue.
                setOnItemClickListener { position, _ ->
                    sendData2Serivce(
                        commandData.setProductLightTurnOffColor(
                            typeValue,
                            position
                        )
                    )
                    curPosition = position - 1
                }
            }
        }
        // The answer arrives later as command type 95 and selects the matching grid entry.
        sendData2Serivce(commandData.queryProductLightTurnOffColor())

        changeLayoutConfig(resources.configuration)
        // Spacing is given in dp and converted to pixels; it is added once per view creation.
        requireView().findViewById<RecyclerView>(R.id.color_rv).addItemDecoration(
            SpaceItemDecoration(
                DensityUtil.dip2px(activity, 8f),
                DensityUtil.dip2px(activity, 2f),
                DensityUtil.dip2px(activity, 8f),
                DensityUtil.dip2px(activity, 2f)
            )
        )
    }


    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        super.receiveDataFromService(data, commandType)
        when (commandType) {
            95 -> {//用来接收盒子灯色设置信息

                // Needs at least three bytes, because bytes 1 and 2 are read below.
                if (data.size < 3) {
                    return
                }
                val group = data.size / 3
                if (group > 0) {
                    var typeD = data[2]
                    typeValue = typeD.toInt()

                    var colorD = data[1]
                    colorValue = colorD.toInt()
                    // The colour byte is treated as one-based, so the adapter position is the
                    // value minus one. For example, colour 3 gives position 2, which is orange in
                    // getColorItemData's order.
                    if (colorD != 0.toByte()) {
                        lightSetAdapter.setCurPosition(colorValue - 1)
                        lightSetAdapter.getCurPosition(colorValue - 1).let {
                            // Loads the selected entry's preview image and shows its label next to
                            // it.
                            Glide.with(this).load(it.boxId)
                                .into(requireView().findViewById<ImageView>(R.id.box_iv))
                            requireView().findViewById<TextView>(R.id.color_tv).text =
                                it.text
                        }
                    }
                }
            }
            96 -> {//用来接收盒子灯色设置返回信息

                // A first byte of 0x00 means failure and any other value means success. The colour
                // is queried again either way, so the grid shows what the device reports.
                val tips = if (data[0] == 0x00.toByte())
                    getString(R.string.set_failure)
                else
                    getString(R.string.set_success)
                Toast.makeText(activity, tips, Toast.LENGTH_SHORT).show()
                sendData2Serivce(commandData.queryProductLightTurnOffColor())
            }

            22 -> {
                // Shows the box_tips message only when the first byte is 0x02.
                if (data[0] == 0x02.toByte()) {
                    Toast.makeText(activity, getString(R.string.box_tips), Toast.LENGTH_SHORT).show()
                }
            }

            104 -> {
                if (data.isNotEmpty()) {
                    // The HiRes icon is selected only for 0x04; for 0x06 its image is also
                    // replaced with lhdc_logo.
                    val isLHDC = data[0] == 0x04.toByte()
                    requireView().findViewById<ImageView>(R.id.imgHiRes).isSelected = isLHDC
                    if (data[0] == 0x06.toByte()){
                        requireView().findViewById<ImageView>(R.id.imgHiRes).setImageResource(R.mipmap.lhdc_logo)
                    }
                }
            }
        }
    }

    /**
     * The order of entries fixes the position each colour has in the grid, and so the value sent
     * and matched against device replies. Each entry holds a selector drawable, a label and a
     * preview image.
     */
    private fun getColorItemData(): MutableList<LightSwitchBean> {
        val colorList = mutableListOf<LightSwitchBean>()
        // When showArea is 2 the _abroad preview images are used; a null product bean counts as
        // not abroad.
        val isAbroad = (DormerioApplication.getProductBean()?.showArea == 2)
        colorList.add(
            LightSwitchBean(
                R.drawable.selector_color_set_white_nbsp2,
                getString(R.string.light_sw_white),
                if (!isAbroad) R.mipmap.nbp2_light_white else R.mipmap.nbp2_light_white_abroad
            )
        )
        colorList.add(
            LightSwitchBean(
                R.drawable.selector_color_set_yellow,
                getString(R.string.light_sw_yellow),
                if (!isAbroad) R.mipmap.nbp2_light_yellow else R.mipmap.nbp2_light_yellow_abroad
            )
        )
        colorList.add(
            LightSwitchBean(
                R.drawable.selector_color_set_orange,
                getString(R.string.light_sw_orange),
                if (!isAbroad) R.mipmap.nbp2_light_orange else R.mipmap.nbp2_light_orange_abroad
            )
        )
        colorList.add(
            LightSwitchBean(
                R.drawable.selector_color_set_red,
                getString(R.string.light_sw_red),
                if (!isAbroad) R.mipmap.nbp2_light_red else R.mipmap.nbp2_light_red_abroad
            )
        )
        colorList.add(
            LightSwitchBean(
                R.drawable.selector_color_set_green,
                getString(R.string.light_sw_green),
                if (!isAbroad) R.mipmap.nbp2_light_flowgreen else R.mipmap.nbp2_light_flowgreen_abroad
            )
        )
        colorList.add(
            LightSwitchBean(
                R.drawable.selector_color_set_cyan_blue,
                getString(R.string.light_sw_cyan_blue),
                if (!isAbroad) R.mipmap.nbp2_light_green else R.mipmap.nbp2_light_green_abroad
            )
        )
        colorList.add(
            LightSwitchBean(
                R.drawable.selector_color_set_blue,
                getString(R.string.light_sw_blue),
                if (!isAbroad) R.mipmap.nbp2_light_blue else R.mipmap.nbp2_light_blue_abroad
            )
        )
        colorList.add(
            LightSwitchBean(
                R.drawable.selector_color_set_fuchsia,
                getString(R.string.light_sw_fuchsia),
                if (!isAbroad) R.mipmap.nbp2_light_purple else R.mipmap.nbp2_light_purple_abroad
            )
        )
        return colorList
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e(TAG,"newConfig.screenHeightDp:${newConfig.screenHeightDp},screenWidthDp:${newConfig.screenWidthDp}")

        changeLayoutConfig(newConfig)
    }

    private fun changeLayoutConfig(newConfig: Configuration) {
    }


}
