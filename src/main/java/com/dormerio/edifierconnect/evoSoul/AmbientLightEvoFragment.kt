/*
 * Drives an ambient-light settings screen with two horizontal lists, one for the light mode and
 * one for its color, plus a brightness seek bar. Each user change sends a set command built by
 * commandData through sendData2Serivce, and mode and brightness changes also send a query
 * afterwards. Replies arrive in receiveDataFromService: types 106 and 114 carry all three modes,
 * and type 107 carries the active mode and its brightness. Both kinds refresh the adapters, the
 * seek bar and the percentage label. Seek bar progress is a position in brightnessArray, not a
 * percentage, so onViewCreated switches the array and the bar's max together for the device type.
 */
package com.dormerio.edifierconnect.evoSoul

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.speaker.LightColorBean
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

/**
 * Mode numbers on the wire are 1-based, while adapter positions are 0-based, which is why +1 and
 * -1 appear throughout.
 */
class AmbientLightEvoFragment : NewBaseFragment() {

    companion object {
        const val TAG = "AmbientLightEvoFragment"
        /**
         * Indexed by entry position in changeLightData, so its order must match imgArraySoul and
         * the entry order in the reply.
         */
        private var nameArraySoul = arrayOf(
            R.string.monochrome_static,
            R.string.single_color_breathing,
            R.string.single_color_rhythm
        )
        private var imgArraySoul = arrayOf(
            R.drawable.selector_amb_pure_static_light_m25,
            R.drawable.selector_amb_single_color_rhythm_light,
            R.drawable.selector_amb_emotional_rhythm_m25
        )
        const val COUNT = 6
        /**
         * Hex string compared against parsed colorHex values in changeLightData, so it must be
         * built with the same byteToHex formatting.
         */
        val COLOR_YELLOW =
            MyUtils.byteToHex((0xFF).toByte()) + MyUtils.byteToHex(0xAA.toByte()) + MyUtils.byteToHex(
                0x3c.toByte()
            )
        val COLOR_WHITE =
            MyUtils.byteToHex((0xFF).toByte()) + MyUtils.byteToHex((0xFF).toByte()) + MyUtils.byteToHex(
                (0xFF).toByte()
            )
        /**
         * Sent as the first argument of every set command; the mode-list click passes the same
         * value as a literal 0x05.
         */
        const val LIGHT_ARRAY_INDEX = 5
        /**
         * Number of 6-byte mode entries read from a 106 or 114 reply.
         */
        const val LIGHT_ARRAY_SIZE = 3
    }

    private lateinit var lightColorEvoAdapter: LightColorEvoAdapter
    /**
     * 1-based active mode taken from the last full reply.
     */
    private var lightIndex = 0
    private val colorBeanList = mutableListOf<LightColorBean>()
    private val mHandler = Handler(Looper.getMainLooper())
    private lateinit var runnable: Runnable
    /**
     * True only when DEVICE_TYPE's string form equals the fixed string checked in onViewCreated.
     */
    private var isNewEvoSoul = false
    /**
     * Brightness percentages per seek bar step; nine entries match a max of 8.
     */
    private var brightnessArray = mutableListOf(
        0, 10, 20, 35, 50, 65, 80, 90, 100
    )
    /**
     * Seventeen entries, matching the bar max of 16 used for the newer device.
     */
    private val brightnessArrayNew = mutableListOf(
        0, 5, 10, 15, 20, 25, 35, 45, 50, 55, 65, 75, 80, 85, 90, 95, 100
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_amb_color_block_evo,
            container, false
        )
    }

    private lateinit var colorEvoAdapter: ColorEvoAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imgProduct: String? = DeviceType.getProductImg()
        if (imgProduct != null && imgProduct != "") {
            GlideUtil.loadBoxImageOfEarphone(
                activity,
                imgProduct,
                requireView().findViewById<ImageView>(R.id.product_iv)
            )
        }

        DormerioApplication.DEVICE_TYPE?.let {
            isNewEvoSoul = (it.toString() == "00008400-0000-1000-8000-00805f9b34fb")
        }
        Log.i(TAG, "onViewCreated isNewEvoSoul: " + isNewEvoSoul)

        // The max must equal the last index of the chosen brightness array, because progress
        // indexes straight into it.
        requireView().findViewById<IndicatorSeekBar>(R.id.brightness_seekBar).max =
            if (isNewEvoSoul) 16f else 8f

        if (isNewEvoSoul) {
            brightnessArray.clear()
            // From here on brightnessArray refers to the new list, so lookups and the seek handler
            // use 17 steps.
            brightnessArray = brightnessArrayNew
        }
        runnable = Runnable { sendData2Serivce(commandData.queryAmbientLight()) }
        requireView().findViewById<RecyclerView>(R.id.light_rv).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        lightColorEvoAdapter = LightColorEvoAdapter(requireContext())
        lightColorEvoAdapter.setEnableRightArrow(false)
        requireView().findViewById<RecyclerView>(R.id.light_rv).adapter = lightColorEvoAdapter

        requireView().findViewById<RecyclerView>(R.id.color_rv).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        colorEvoAdapter = ColorEvoAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.color_rv).adapter = colorEvoAdapter

        // it is the tapped 0-based position, sent as it + 1 along with that mode's stored
        // brightness and color, then the state is queried again.
        lightColorEvoAdapter.setOnItemClickListener {
            try {
                sendData2Serivce(
                    commandData.setFixedAmbientLightColorOfNew_x(
                        0x05,
                        it + 1,
                        lightColorEvoAdapter.getCurColorBean().get(it).brightness,
                        MyUtils.HexStringToByteArray(lightColorEvoAdapter.getCurColorBean().get(it).colorHex),
                        0xFF
                    )
                )
            } catch (e: Exception) {
                Log.e(TAG, "lightColorEvoAdapter: ", e)
            }
            sendData2Serivce(commandData.queryAmbientLight())
        }

        // Position 0 sends COLOR_YELLOW and any other position sends COLOR_WHITE, applied to the
        // current mode at its current brightness.
        colorEvoAdapter.setOnItemClickListener {
            try {
                sendData2Serivce(
                    commandData.setFixedAmbientLightColorOfNew_x(
                        LIGHT_ARRAY_INDEX,
                        lightColorEvoAdapter.getCurPosition() + 1,
                        lightColorEvoAdapter.getCurColorBean()[lightColorEvoAdapter.getCurPosition()].brightness,
                        MyUtils.HexStringToByteArray(if (it == 0) COLOR_YELLOW else COLOR_WHITE),
                        0xFF
                    )
                )
            } catch (e: Exception) {
                Log.e(TAG, "colorEvoAdapter: ", e)
            }
        }

        requireView().findViewById<IndicatorSeekBar>(R.id.brightness_seekBar)
            .setOnSeekChangeListener(object : OnSeekChangeListener {
                override fun onSeeking(seekParams: SeekParams?) {
                }

                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {
                }

                // Acts only when the drag ends, mapping progress to a percentage; for example,
                // progress 4 on the new array sends 20. Unlike the list click, the mode number
                // comes from the bean's parsed index rather than position + 1.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {
                    if (seekBar == null) return
                    try {
                        val index = lightColorEvoAdapter.getCurPosition()
                        sendData2Serivce(
                            commandData.setFixedAmbientLightColorOfNew_x(
                                LIGHT_ARRAY_INDEX,
                                lightColorEvoAdapter.getCurColorBean()[index].index,
                                brightnessArray[seekBar.progress],
                                MyUtils.HexStringToByteArray(lightColorEvoAdapter.getCurColorBean()[index].colorHex),
                                0xFF
                            )
                        )
                    } catch (e: Exception) {
                        Log.e(TAG, "onStopTrackingTouch: 亮度调节错误", e)
                    }
                    // The query runs even if building the set command threw, so the UI resyncs
                    // with the device.
                    sendData2Serivce(commandData.queryAmbientLight())
                }
            })
    }

    override fun onResume() {
        super.onResume()
        sendData2Serivce(commandData.queryAmbientLight())
    }

    override fun onDestroy() {
        super.onDestroy()
        // The runnable is created in onViewCreated, so it must exist before this runs.
        mHandler.removeCallbacks(runnable)
    }

    /**
     * A 107 reply only updates the active mode, so a full query follows to refresh the colors as
     * well.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        super.receiveDataFromService(data, commandType)
        when (commandType) {
            106, 114 -> changeLightData(data)
            107 -> {
                setListData(data)
                sendData2Serivce(commandData.queryAmbientLight())
            }

            else -> {}
        }
    }

    /**
     * Layout after byte 0 is [1] active mode, then from byte 2 three 6-byte entries: index, three
     * color bytes, brightness, and one byte not read. Entry 2 reads offset 16 of the slice, so the
     * reply needs at least 19 bytes; a shorter one throws.
     */
    private fun changeLightData(cmdData: ByteArray) {
        lightIndex = cmdData[1].toInt()
        colorBeanList.clear()
        val colorByte = cmdData.copyOfRange(
            2,
            cmdData.size
        )
        for (i in 0 until LIGHT_ARRAY_SIZE) {
            val lightColorBean =
                LightColorBean()
            lightColorBean.index = colorByte[6 * i].toInt()
            lightColorBean.name = getString(nameArraySoul[i])

            lightColorBean.colorHex =
                MyUtils.byteToHex(colorByte[1 + 6 * i]) +
                        MyUtils.byteToHex(colorByte[2 + 6 * i]) + MyUtils.byteToHex(colorByte[3 + 6 * i])
            lightColorBean.img = imgArraySoul[i]
            lightColorBean.brightness = colorByte[4 + 6 * i].toInt()
            colorBeanList.add(lightColorBean)
        }
        // lightIndex must be 1 to 3, otherwise the lookup below and the colorBeanList check go out
        // of range.
        lightColorEvoAdapter.setColorBeanList(colorBeanList, lightIndex - 1)
        val brightness = lightColorEvoAdapter.getCurColorBean()[lightIndex - 1].brightness
        Log.i(TAG, "changeLightData:brightness $brightness")

        // An unlisted brightness such as 30 maps to position 0, leaving the bar at its first step
        // while the label still shows 30%.
        requireView().findViewById<IndicatorSeekBar>(R.id.brightness_seekBar).setProgress(
            findPositionInList(
                brightnessArray, brightness
            ).toFloat()
        )
        // Any color other than the exact yellow string selects the second color item.
        if (colorBeanList[lightIndex - 1].colorHex == COLOR_YELLOW) {
            colorEvoAdapter.setCurPosition(0)
        } else {
            colorEvoAdapter.setCurPosition(1)
        }
        requireView().findViewById<TextView>(R.id.brightness_values).text =
            brightness.toString() + "%"
    }

    /**
     * Byte 1 is the 1-based mode and byte 5 its brightness, read as a signed byte.
     */
    private fun setListData(cmdData: ByteArray) {
        val index = cmdData[1].toInt()
        val brightness = cmdData[5].toInt()           //亮度值
        lightColorEvoAdapter.setCurPosition(index - 1)

        requireView().findViewById<IndicatorSeekBar>(R.id.brightness_seekBar)
            .setProgress(findPositionInList(brightnessArray, brightness).toFloat())
        Log.i(
            TAG,
            "setListData: " + brightness + " index:" + findPositionInList(
                brightnessArray,
                brightness
            ).toFloat()
        )
        requireView().findViewById<TextView>(R.id.brightness_values).text =
            "$brightness%"
        // Copies the brightness to all three beans, so later mode taps resend this value.
        lightColorEvoAdapter.getCurColorBean()[0].brightness = brightness
        lightColorEvoAdapter.getCurColorBean()[1].brightness = brightness
        lightColorEvoAdapter.getCurColorBean()[2].brightness = brightness
    }

    /**
     * Returns the index of element, or 0 when it is absent; for example, 35 in the nine-step array
     * gives 3.
     */
    private fun findPositionInList(list: List<Int>, element: Int): Int {
        val index = list.indexOf(element)
        return if (index != -1) {
            // 元素存在于列表中
            index
        } else {
            // 元素不存在于列表中
            0
        }
    }

}
