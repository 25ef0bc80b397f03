/*
 * Shows the ambient-light effects of the connected device as a list of effect items and a
 * hexagonal colour picker, and turns taps on either into light commands. Device replies arrive in
 * receiveDataFromService: a full status reply rebuilds colorBeanList from fixed six-byte records,
 * a single-effect reply moves the selection, and a third reply type toggles whether one item can
 * be clicked. For effect set 4, the list is first reordered by a sort order fetched from the
 * server, with a built-in order used when the request fails; other sets go straight to
 * colorAdapter. After the list is set, setCurColorBean refreshes the speed row, preview and
 * picker, and on the first pass it loads the picker palette from the server, falling back to the
 * local database. lightArrayIndex, lightIndex and colorAdapter are shared by every path, and
 * colorAdapter exists only after onActivityCreated has run.
 */
package com.dormerio.edifierconnect.new_x

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.mode.ColorBlockDBBean
import com.dormerio.edifierconnect.mode.HoneyColorBean
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.service.file.ExternalFileManager
import com.dormerio.edifierconnect.speaker.LightColorAdapter
import com.dormerio.edifierconnect.speaker.LightColorBean
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DigitalTrans
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.isHaloSpace
import com.dormerio.edifierconnect.utile.LocationDataToServerData
import com.dormerio.edifierconnect.utile.uploadBuryPointOfFunc
import com.dormerio.edifierconnect.utils.SignTool
import com.dormerio.edifierconnect.view.GridSpaceDecoration
import com.dormerio.edifierconnect.view.HiveDrawable
import com.dormerio.library.DensityUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.warkiz.widget.IndicatorSeekBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_amb_color_block_nx.*
import kotlinx.android.synthetic.main.fragment_amb_color_block_nx.view.*
import java.util.concurrent.TimeUnit

/**
 * Holds the current effect set and effect index as the device last reported them. The popups built
 * here get this fragment and call back into sendColorDataToDeviceOfNew_x.
 */
@SuppressLint("SetTextI18n")
class AmbientLightNxFragment : NewBaseFragment() {

    val TAG = "AmbientLightNxFragment"
    var curSpeed: Float = 0F


    /**
     * Kept so that bleStatus can close the speed popup when the link drops.
     */
    private var speedPopView: BasePopupView? = null
    /**
     * Kept so that 107 replies can sync the popup's brightness controls while it is showing, and
     * so that bleStatus can close it on disconnect.
     */
    private var colorPopView: BasePopupView? = null
    /**
     * Owns the palette and sort-order subscriptions. onDestroyView clears it, so their main-thread
     * callbacks stop touching views once the view is gone.
     */
    private val disposable = CompositeDisposable()
    /**
     * The effect set the device reports in byte 0 of its replies. It selects the name and image
     * arrays, the record count and the command variant. Only 1, 4 and 7 get special handling; any
     * other value uses the new_x arrays.
     */
    var lightArrayIndex = 1
    /**
     * Stride of one effect record in a 106/114 reply: index, red, green, blue, brightness, speed.
     */
    private var count = 6
    /**
     * Last effect index for which a 107 reply repainted the picker. setColorBlockView uses it to
     * skip repeat repaints.
     */
    private var lastLightIndex = 0

    /**
     * Current effect index from byte 1 of a reply. It is masked to 0..255, so a 0xFF byte reads as
     * 255, matching the extended-mode key used by set 4.
     */
    private var lightIndex: Int = 0
    /**
     * Fallback colour when the current bean has an empty colorHex. Its digits are also compared
     * against incoming colours to set the adapter's custom-colour flag to false.
     */
    private var rgbDefaultStr = "#B5DAC4"

    /**
     * Only read here, when a 107 reply arrives while the colour popup is showing; progress is
     * brightness divided by ten.
     */
    var volumn_seekBar: IndicatorSeekBar? = null
    /**
     * Only read here, to show the brightness percentage from a 107 reply while the colour popup is
     * showing.
     */
    var lightAjustTv: TextView? = null

    /**
     * Stays true until a picker palette has been applied. While it is true, setCurColorBean
     * fetches the palette instead of repainting the picker.
     */
    private var isFirtGetColorData = true
    private var isColorViewSelectEnable = true

    /**
     * Order must match the device index order and imgArray_halo_space; lightCount is 6 for array 7.
     */
    private val nameArray_halo_space =
        arrayOf(
            R.string.magic_Tides,
            R.string.pure_color_breathing,
            R.string.flowing_light_chase_shadow,
            R.string.monochrome_running_water,
            R.string.abyssal_rhythm,
            R.string.monochrome_static
        )


    /**
     * Parallel to nameArray_halo_space; both are indexed by a record's position i in the reply.
     */
    private val imgArray_halo_space =
        arrayOf(
            R.drawable.selector_amb_magic_tides_nx,
            R.drawable.selector_amb_breathing_rhythm_nx,
            R.drawable.selector_amb_light_chase_shadow,
            R.drawable.selector_amb_light_running_water,
            R.drawable.selector_amb_halo_8,
            R.drawable.selector_amb_pure_static_light_nx
        )


    /**
     * Seven entries, used for every effect set other than 4 and 7, where lightCount stays 7.
     */
    private val nameArray_newx =
        arrayOf(
            R.string.ambilight,
            R.string.magic_Tides,
            R.string.dynamic_meteor,
            R.string.breathing_rhythm,
            R.string.emotional_rhythm,
            R.string.pure_color_static_light,
            R.string.extended_mode,
        )

    /**
     * Twelve entries, matching lightCount for array 4 and imgArrayHalo; the fallback order in
     * getLightEffect numbers them 1..11 and maps the 12th to 255.
     */
    private val nameArray_halo2 =
        arrayOf(
            R.string.magic_Tides,
            R.string.abyssal_rhythm,
            R.string.energy_rhythm,
            R.string.levitation_rhythm,
            R.string.double_star_convergence,
            R.string.ambilight,
            R.string.monochrome_static,
            R.string.fan_blade_gyration,
            R.string.flowing_light_chase_shadow,
            R.string.energy_stacking,
            R.string.pure_color_breathing,
            R.string.extended_mode
        )

    /**
     * Parallel to nameArray_newx, indexed by record position.
     */
    private val imgArray_newx =
        arrayOf(
            R.drawable.selector_amb_ambilight_nx,
            R.drawable.selector_amb_magic_tides_nx,
            R.drawable.selector_amb_dynamic_meteor_nx,
            R.drawable.selector_amb_breathing_rhythm_nx,
            R.drawable.selector_amb_emotional_rhythm_nx,
            R.drawable.selector_amb_pure_static_light_nx,
            R.drawable.selector_amb_diy_nx
        )

    /**
     * Parallel to nameArray_halo2, twelve entries, indexed by record position for set 4.
     */
    private val imgArrayHalo =
        arrayOf(
            R.drawable.selector_amb_magic_tides_nx,
            R.drawable.selector_amb_halo_8,
            R.drawable.selector_amb_sound_light_rhythme,
            R.drawable.selector_amb_levitation_rhythm,
            R.drawable.selector_amb_halo_7,
            R.drawable.selector_amb_ambilight_nx,
            R.drawable.selector_amb_pure_static_light_nx,
            R.drawable.selector_amb_halo_5,
            R.drawable.selector_amb_light_chase_shadow,
            R.drawable.selector_amb_halo_6,
            R.drawable.selector_amb_breathing_rhythm_nx,
            R.drawable.selector_amb_diy_nx,

            )


    /**
     * Initial picker palette when isHaloSpace() is true; it is replaced once a server or local
     * palette loads.
     */
    private val defRgbListHs = mutableListOf(
        Triple(224, 255, 36),
        Triple(254, 99, 217),
        Triple(253, 160, 204),
        Triple(207, 172, 253),
        Triple(196, 185, 255),
        Triple(255, 205, 70),
        Triple(253, 229, 254),
        Triple(255, 64, 219),
        Triple(253, 128, 215),
        Triple(200, 133, 254),
        Triple(255, 64, 219),
        Triple(138, 148, 254)
    )
    /**
     * Thirty-colour initial picker palette for every other device; it too is replaced once a
     * palette loads.
     */
    private val defRgbList = mutableListOf(
        Triple(255, 255, 255),
        Triple(192, 255, 242),
        Triple(126, 255, 244),
        Triple(67, 255, 240),
        Triple(28, 255, 248),
        Triple(255, 230, 254),
        Triple(195, 185, 255),
        Triple(138, 149, 255),
        Triple(110, 127, 255),
        Triple(63, 81, 255),
        Triple(207, 172, 255),
        Triple(201, 133, 255),
        Triple(189, 95, 255),
        Triple(177, 57, 255),
        Triple(137, 6, 255),
        Triple(255, 160, 204),
        Triple(255, 129, 215),
        Triple(255, 100, 219),
        Triple(255, 64, 219),
        Triple(255, 14, 220),
        Triple(255, 148, 85),
        Triple(255, 115, 63),
        Triple(255, 76, 52),
        Triple(255, 47, 21),
        Triple(255, 206, 72),
        Triple(255, 191, 32),
        Triple(160, 255, 108),
        Triple(113, 255, 86),
        Triple(50, 255, 130),
        Triple(0, 255, 116)
    )

    /**
     * Created in onActivityCreated. Any reply or call that reaches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var colorAdapter: LightColorAdapter
    /**
     * Rebuilt from scratch on each 106/114 reply. For set 4, getLightEffect takes a copy of it to
     * merge with the server order.
     */
    var colorBeanList = mutableListOf<LightColorBean>()
    /**
     * Only inflates the layout; listeners and the adapter are attached in onActivityCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_amb_color_block_nx, container, false
        )

        return view
    }

    /**
     * Closes both popups when either the A2DP or the BLE link reports a disconnect.
     */
    override fun bleStatus(status: BleConnectStatus) {
        super.bleStatus(status)
        if (status == BleConnectStatus.A2DP_DISCONNECT || status == BleConnectStatus.BLE_DISCONNECT) {
            speedPopView?.dismiss()
            colorPopView?.dismiss()
        }
    }

    /**
     * Clearing lightColorChangeCheck makes the picker listener ignore touches until the next
     * 106/114 reply sets it again. The two queries then ask the device for its light status and
     * TWS state.
     */
    override fun onResume() {
        super.onResume()
        view?.honeyColorView?.lightColorChangeCheck = false
        sendData2Serivce(commandData.queryAmbientLight())
        sendData2Serivce(commandData.twsState())
    }

    /**
     * clear() disposes the subscriptions but leaves the container usable, so a recreated view can
     * subscribe again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable.clear()
    }

    //获取数据, 或者发送数据.
    override fun receiveDataFromService(payload: ByteArray, commandType: Int) {
        // 106 and 114 carry the full effect list, 107 a single effect, and 242 the TWS state.
        when (commandType) {
            // Reply layout: [0] array index, [1] current light index, then lightCount records of 6
            // bytes each from offset 2.
            106, 114 -> {
                // A full reply re-arms the picker listener that onResume disarmed.
                this.view?.honeyColorView?.lightColorChangeCheck = true
                // Not masked, unlike lightIndex, so a byte above 0x7F would give a negative set
                // number.
                this.lightArrayIndex = payload[0].toInt()
                // For example, byte 0x0B gives 11 and byte 0xFF gives 255.
                this.lightIndex = payload[1].toInt().and(0xFF)
                view?.honeyColorView?.setLightArrayIndex(lightArrayIndex)
                Z.Log(
                    TAG, "query_color lightIndex:" + lightIndex +
                            ",lightArrayIndex:" + lightArrayIndex + ",payload_size:" + payload.size +
                            ",isFirtGetColorData:" + isFirtGetColorData
                )
                // Cleared before parsing. A reply of three bytes or fewer therefore leaves the
                // list empty while the adapter keeps its old items.
                colorBeanList.clear()


                // Default record count for the new_x arrays; set 4 has twelve records and set 7
                // has six.
                var lightCount = 7
                when (lightArrayIndex) {
                    4 -> {
                        lightCount = 12
                    }
                    7 -> {
                        lightCount = 6
                    }
                }

                // The payload has to hold all lightCount records: for array 4 that is 2 + 12 * 6 = 74
                // bytes.
                if (payload.size > 3) {
                    // Offsets below are relative to this copy. Record i starts at i * 6, so for
                    // set 4 the twelfth record's speed is byte 11 * 6 + 5 = 71.
                    val data = payload.copyOfRange(2, payload.size)
                    for (i in 0 until lightCount) {
                        val bean = LightColorBean()
                        bean.name = when (lightArrayIndex) {
                            4 -> getString(nameArray_halo2[i])

                            7 -> getString(nameArray_halo_space[i])

                            else -> getString(nameArray_newx[i])
                        }
                        // Signed conversion, so a 0xFF index byte becomes -1; getDeiceDataBean
                        // maps -1 back to the 255 key.
                        bean.index = data[i * count].toInt()
                        val red = data[i * count + 1]
                        val green = data[i * count + 2]
                        val blue = data[i * count + 3]
                        // Six hex digits with no leading '#', one pair per colour byte.
                        var colorHex = MyUtils.byteToHex(red) + MyUtils.byteToHex(green) + MyUtils.byteToHex(blue)

                        when (lightArrayIndex) {
                            4 -> {
                                bean.img = imgArrayHalo[i]
                            }
                            7 -> {
                                bean.img = imgArray_halo_space[i]
                            }
                            else -> {
                                bean.img = imgArray_newx[i]
                            }
                        }

                        bean.colorHex = colorHex
                        bean.brightness = data[i * count + 4].toInt()
                        // Speed is read only for sets 1 and 4; beans of other sets keep
                        // LightColorBean's default speed.
                        if(lightArrayIndex == 1 || lightArrayIndex == 4){
                            bean.speed = data[i * count + 5].toInt()
                        }
                        // The bean whose device index is 4 is also published to
                        // MemoryCacheManager; a later one overwrites an earlier one.
                        if (bean.index == 4){
                            MemoryCacheManager.getInstance().lightColorBean_hx = bean
                        }
                        colorBeanList.add(bean)
                    }
                    // Set 4 returns here without calling setCurColorBean. getLightEffect's
                    // subscriber calls it once the sorted list is in the adapter.
                    when(lightArrayIndex){
                        4 -> {
                            // The list getLightEffect gives the adapter is reversed before it is
                            // set; this rotation goes with that.
                            light_color_rv.rotation = 180f
                            getLightEffect()
                            return
                        }
                        else -> {
                            // Device indices start at 1, so the adapter position is lightIndex -
                            // 1; for example, effect 3 selects position 2.
                            light_color_rv.layoutManager = LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false)
                            colorAdapter.setColorBeanList(colorBeanList, lightIndex - 1, lightArrayIndex)
                            // 获取tws模式
                            sendData2Serivce(commandData.twsState())
                        }
                    }

                }
                Log.v(TAG,"getHoneyColorDatas lightArrayIndex:" + lightArrayIndex+",lightIndex:"+lightIndex+",isFirtGetColorData:"+isFirtGetColorData)
                // With the default size of -1; setSortRecyview ignores the size for every set
                // except 4.
                setCurColorBean()
            }

            // Only for one device type. Byte 0x04 makes adapter item 6 clickable and 0x05 makes it
            // not clickable; other values change nothing.
            242 -> {
                if (DormerioApplication.DEVICE_TYPE?.toString() == "0000ae00-0000-1000-8000-00805f9b34fb") {
                    when (payload[0]) {
                        0x04.toByte() -> {
                            colorAdapter.setItemCanClick(6,true)
                        }
                        0x05.toByte() -> {
                            colorAdapter.setItemCanClick(6,false)
                        }
                    }
                }
            }

            // Single-effect reply: [0] set, [1] effect index, [2..4] RGB, [5] brightness, [6]
            // speed.
            107 -> {
                this.lightArrayIndex = payload[0].toInt()
                this.lightIndex = (payload[1].toInt() and (0xFF))
                // The end of copyOfRange is exclusive, so this takes exactly the three colour
                // bytes.
                val colorHex = MyUtils.Bytes2HexString(payload.copyOfRange(2, 5))
                // The "#FF" prefix gives the preview an opaque ARGB colour string.
                val rgbStr = "#FF$colorHex"
                Log.v(TAG, "set_color:$rgbStr,payload:" + MyUtils.Bytes2HexString(payload))
                Log.i(TAG, "receiveDataFromService lightIndex: $lightIndex")
                val brightness = payload[5]
                // The fifth argument is false only when the incoming colour contains the default
                // B5DAC4 digits, compared without regard to case.
                colorAdapter.setCurPosition(
                    lightIndex,
                    colorHex,
                    brightness.toInt(),
                    payload[6].toInt(),
                    !colorHex.contains(rgbDefaultStr.removePrefix("#"), ignoreCase = true),
                    true
                )

                // Popup controls are synced only while the popup is on screen.
                if (null != colorPopView && colorPopView!!.isShow) {
                    lightAjustTv?.text = "${getString(R.string.brightness_ajust)}:${brightness}%"
                    // Byte divided by Int yields an Int; for example, brightness 75 gives progress
                    // 7.
                    val progressValue = (brightness / 10)
                    // Progress is written only when it differs from the current value.
                    if (volumn_seekBar?.progress != progressValue) volumn_seekBar?.progress =
                        (brightness / 10)
                }
                setSpeedViewVisible()
                // Must run before setPreView, because setPreView does nothing unless this call has
                // made the preview row visible.
                setColorBlockView(lightIndex, true)

                setPreView(rgbStr)
            }
        }
    }

    /**
     * Speed row for set 1: shown for effects 0, 1, 2 and 4. For set 4: shown for 1, 6 and 11. For
     * any other set the row keeps its current visibility.
     */
    private fun setSpeedViewVisible() {
        if (lightArrayIndex == 1) {
            amb_speed_llyt.visibility =
                if (lightIndex <= 4 && lightIndex != 3) View.VISIBLE else View.GONE
        }
        if (lightArrayIndex == 4) {
            amb_speed_llyt.visibility =
                if (lightIndex == 0x01 || lightIndex == 0x06 || lightIndex == 0x0B) View.VISIBLE else View.GONE
        }
    }

    /**
     * Called after each list change; size only matters for set 4's grid spacing.
     */
    private fun setCurColorBean(size: Int = -1) {
        setSortRecyview(size)
        setSpeedViewVisible()
        // Preview uses the adapter's current bean, with '#' added because colorHex is stored
        // without it.
        if (colorAdapter.getItemCount() > 0) setPreView("#" + colorAdapter.getCurColorBean().colorHex)
        // Sets other than 1, 4 and 7 get 9dp side margins. Since setRvItemDecoration adds its
        // decoration only once, the first value used stays for the life of the view.
        setRvItemDecoration(if (lightArrayIndex != 1 && lightArrayIndex != 4 && lightArrayIndex != 7) 9 else 0)
        // The first time, the palette fetch ends by calling setColorBlockView itself; later calls
        // repaint the picker directly.
        when {
            isFirtGetColorData -> {
                getHoneyColorDatas()
            }
            else -> {
                setColorBlockView(lightIndex)
            }
        }
    }


    /**
     * 设置颜色预览
     * @param color String
     */
    private fun setPreView(color: String) {
        // Returns early unless the preview row is VISIBLE, so effects that take no user colour
        // never update it.
        if(view?.color_pre_llyt?.visibility != View.VISIBLE)return
            Log.d(TAG, "setPreView color:$color")
            view?.color_pre_tv?.background = HiveDrawable(true, color)
            view?.color_pre_rlyt?.background = HiveDrawable(false, "#FFFFFF")

    }

    /**
     * Adds equal left and right margins of value dp to every item, converted with the activity's
     * density.
     */
    private fun setRvItemDecoration(value: Int) {
        Log.v(TAG,"setRvItemDecoration itemDecorationCount:"+light_color_rv.itemDecorationCount+",value:"+value)
        // Any existing decoration blocks this one, including a GridSpaceDecoration added by
        // setSortRecyview.
        if(light_color_rv.itemDecorationCount != 0)return
        light_color_rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = DensityUtil.dpToPx(activity, value)
                outRect.right = DensityUtil.dpToPx(activity, value)
            }
        })
    }

    /**
     * Decides whether effect i accepts a user colour. Set 4 accepts 2–4, 7–8 and 10–11; set 7
     * accepts everything except 1 and 3; other sets accept 3–6. The result drives preview
     * visibility and whether the picker is enabled; the picker is then painted with the current
     * bean's colour.
     */
    private fun setColorBlockView(i: Int, is6BReturn: Boolean = false) {
        val isEnable = when (lightArrayIndex) {
            4 -> {
                i in 2..4 || i in 7..8 || i in 10..11
            }
            7 -> {
                i != 1 && i != 3
            }
            else -> {
                i in 3..6
            }
        }
        // INVISIBLE rather than GONE, so the layout keeps the row's space when it hides.
        view?.color_pre_llyt?.visibility = if(isEnable)View.VISIBLE else View.INVISIBLE
        view?.honeyColorView?.isEnabled = isEnable
        // With no items there is no current bean, so visibility is updated but the picker colour
        // is left as it is.
        if (colorAdapter.getItemCount() == 0) return
        val curColorBeanStr = colorAdapter.getCurColorBean().colorHex
        val colorHex = if (TextUtils.isEmpty(curColorBeanStr)) rgbDefaultStr else curColorBeanStr
        val rgbData = MyUtils.HexStringToByteArray(colorHex)
        Z.Log(
            TAG,
            "setColorBlockView CurColorBean:" + colorAdapter.getCurColorBean() + ",isEnable:" + isEnable
                    + ",int:" + i + ",is6BReturn:" + is6BReturn + ",lastLightIndex:" + lastLightIndex
        )
        view?.honeyColorView?.setStrokeColor(Color.WHITE, 3f)
        // Only 107 replies pass true. A repeat of the same effect skips the repaint, and other
        // callers never update lastLightIndex.
        if (is6BReturn) {
            if (lastLightIndex == i) return
            lastLightIndex = lightIndex
        }
        // Masking keeps bytes above 0x7F in 128..255; for example, 0xC8 gives 200 instead of -56.
        view?.honeyColorView?.setCurrentColor(
            Triple(
                rgbData[0].toInt().and(0xFF),
                rgbData[1].toInt().and(0xFF),
                rgbData[2].toInt().and(0xFF)
            )
        )
    }

    /**
     * Wires the view: the per-device DIY folder, a grid layout for one device type, the adapter
     * with its item, reset and speed listeners, and the initial picker palette.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        DormerioApplication.DEVICE_TYPE?.let {
            ExternalFileManager.get().createExternalDIYFilesPathByUuid(
                it.toString()
            )
        }
        if (DormerioApplication.DEVICE_TYPE
                ?.toString() == "0000c300-0000-1000-8000-00805f9b34fb"
        ) {
            view?.setBackgroundResource(R.mipmap.bg_light_halo2)
            // Later replies replace this layout manager: set 4 switches to a six-column grid, and
            // other sets to a horizontal list.
            val layoutManager = GridLayoutManager(requireContext(), 30)
            light_color_rv.layoutManager = layoutManager
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // 30 spans, six items per row
                override fun getSpanSize(position: Int): Int = 5
            }
        }
        colorAdapter = LightColorAdapter(requireContext())
        this.view?.light_color_rv?.adapter = colorAdapter
        // index is the device effect index. For sets 1 and 4, the extended entry (7 in set 1, 255
        // in set 4) only sends a fixed 01 00 00 payload. For sets other than 1, 4 and 7, effects 1
        // and 4 just hide the reset button. Everything else sends a full colour command.
        colorAdapter.setOnItemClickListener { index, isForce ->
            val brightness = colorAdapter.getCurColorBean().brightness
            when {
                lightArrayIndex == 1 || lightArrayIndex == 4 -> {
                    if (index == (if (lightArrayIndex == 4) 255 else 7)) {
                        val dataBytes = byteArrayOf(0x01, 0x00, 0x00)
                        sendData2Serivce(
                            commandData.setAmbientLightOfNew_x(
                                lightArrayIndex,
                                index,
                                dataBytes,
                                brightness,
                                colorAdapter.getCurColorBean().speed
                            )
                        )
                        // Skips the colour-block update and the reset button for the extended
                        // entry.
                        return@setOnItemClickListener
                    }
                }
                // Reached only for sets other than 1 and 4, because the first matching branch
                // wins.
                lightArrayIndex != 7 -> {
                    if (index == 1 || index == 4) {
                        colorAdapter.setIsShowRest(false)
                        return@setOnItemClickListener
                    }
                }
            }
            if (colorAdapter.getItemCount() == 0) return@setOnItemClickListener
            Log.v(
                TAG,
                "setOnItemClickListener index:$index,brightness:$brightness,curPosition:${colorAdapter.curPosition},CurColorBean:${colorAdapter.getCurColorBean()}"
            )
            setColorBlockView(index)
            colorAdapter.setIsShowRest(true)
            // A pending delayed command in SendMessageManageProxy is cancelled before the new one
            // is sent.
            SendMessageManageProxy.getInstance().cancelDelayCountDownTimer()
            // Effects that take a colour. In set 4 these are 2, 4, 5, 6 and 9; in other sets, 3 to
            // 6.
            val isFixColor = when (lightArrayIndex) {
                4 -> {
                    index == 2 || index == 4 ||
                            index == 5 || index == 6 ||
                            index == 9
                }
                else -> {
                    index in 3..6
                }
            }
            if (isFixColor) {
                var rgbStr = colorAdapter.getCurColorBean().colorHex
                rgbStr = if (TextUtils.isEmpty(rgbStr)) rgbDefaultStr else rgbStr
                // Built for every set, but replaced for sets 1 and 4, so only other sets send this
                // form.
                var bytesOfQeurySend = commandData.setAmbientLight(
                    lightArrayIndex,
                    index, MyUtils.HexStringToByteArray(rgbStr),
                    brightness
                )
                if (lightArrayIndex == 4 || lightArrayIndex == 1) {
                    val colorData = MyUtils.HexStringToByteArray(rgbStr)
                    bytesOfQeurySend = commandData.setAmbientLightOfNew_x(
                        lightArrayIndex,
                        index,
                        colorData,
                        brightness,
                        colorAdapter.getCurColorBean().speed
                    )
                }
                Log.w(
                    TAG,
                    "setOnItemClickListener data:${MyUtils.Bytes2HexString(bytesOfQeurySend)},rgb:$rgbStr,it:$index"
                )
                sendData2Serivce(bytesOfQeurySend)
            } else {
                // Effects that take no colour still send the bean's stored colour, brightness and
                // speed through the fixed-colour command.
                val rgbStr = colorAdapter.getCurColorBean().colorHex
                val colorData = MyUtils.HexStringToByteArray(rgbStr)
                sendData2Serivce(
                    commandData.setFixedAmbientLightColorOfNew_x(
                        lightArrayIndex,
                        index,
                        brightness,
                        colorData,
                        colorAdapter.getCurColorBean().speed
                    )
                )
            }
        }
        // Routes the reset button per set and effect. Some effects open the colour and brightness
        // dialog with different control sets, some open the DIY screen, and some only hide the
        // button. Anything not caught opens the full setting screen with the serialized bean, the
        // set number and request code 5.
        colorAdapter.setOnItemResetClickListener { index, colorBean ->
            when {
                lightArrayIndex == 1 -> {
                    if(index <= 2){
                        showColorSelectDialog(index, haveColor = true, haveBrightness = true)
                        return@setOnItemResetClickListener
                    }
                    // Effect 7 in set 1 is the DIY entry and opens AmbDIYSettingActivity with its
                    // index.
                    if(index == 7) {
                        val intent = Intent(activity, AmbDIYSettingActivity::class.java)
                        intent.putExtra(ConstantUtil.COLOR_LIGHT_INDEX, index  )
                        startActivity(intent)
                        return@setOnItemResetClickListener
                    }
                }
                lightArrayIndex == 4 -> {
                    if (index == 1 || index == 9
                    ) {
                        showColorSelectDialog(index, haveColor = true, haveBrightness = true)
                        return@setOnItemResetClickListener
                    } else if (index == 255) {
                        val intent = Intent(activity, AmbDIYSettingActivity::class.java)
                        intent.putExtra(ConstantUtil.COLOR_LIGHT_INDEX, index  )
                        startActivity(intent)
                        return@setOnItemResetClickListener
                    } else if (index == 5) {
                        // Effect 5 in set 4 gets brightness only, with no colour picker.
                        showColorSelectDialog(index, haveColor = false, haveBrightness = true)
                        return@setOnItemResetClickListener
                    } else if (index == 6) {
                        showColorSelectDialog(index, haveColor = true, haveBrightness = true)
                        return@setOnItemResetClickListener
                    }
                }
                // Effects 1 and 3 of set 7 get a colour-only dialog, and the reset button is
                // hidden at the same time.
                lightArrayIndex == 7 -> {
                    if (index == 1 || index == 3
                    ) {
                        showColorSelectDialog(index, haveColor = true, haveBrightness = false)
                        colorAdapter.setIsShowRest(false)
                        return@setOnItemResetClickListener
                    }
                }
                else -> {
                    if (index == 1 || index == 4) {
                        colorAdapter.setIsShowRest(false)
                        return@setOnItemResetClickListener
                    }
                }
            }
            val intent = Intent(activity, AmbientLightSettingActivity::class.java)
            val bundle = Bundle()
            Log.v(TAG,"setOnItemResetClickListener colorBean:$colorBean")
            bundle.putSerializable(ConstantUtil.COLOR_SET_BEAN, colorBean)
            intent.putExtras(bundle)
            intent.putExtra(ConstantUtil.COLOR_ARRAY_INDEX, lightArrayIndex)
            // Request code 5 identifies the result of the setting screen.
            startActivityForResult(intent, 5)
        }

        // Any exception while building the speed popup is logged instead of propagating out of the
        // click.
        this.view?.amb_speed_llyt?.setOnClickListener {
            try {
                showAmbSpeedView()
            } catch (e: Exception) {
                Log.e(TAG, "onActivityCreated: ", e)
            }
        }
        // Picks are ignored unless lightColorChangeCheck is set, which only a 106/114 reply does.
        // Each accepted pick records an analytics point with the cell position before any null
        // check on the colour.
        honeyColorView.setOnColorChooseListener { it, position ->
            if(view?.honeyColorView?.lightColorChangeCheck!!){
                uploadBuryPointOfFunc("蜂窝", position.toString());
                if (it != null) {
                    Log.v(TAG, "setOnColorChooseListener it:$it")
                    setItemClickListenerOfAdpater(it.first, it.second, it.third)
                }
            }
        }
        // Default palette until getHoneyColorDatas or loadLocalData supplies one.
        this.view?.honeyColorView?.setColorList(if (isHaloSpace()) defRgbListHs else defRgbList)
    }

    /**
     * 适配器单项点击监听
     * @param first Int
     * @param second Int
     * @param third Int
     */
    private fun setItemClickListenerOfAdpater(first: Int, second: Int, third: Int) {
        // Applies a colour from the picker to the current effect. It updates the adapter bean with
        // the new colour, keeping its brightness and speed, then sends the command form that takes
        // the three colour components as integers.
        if (colorAdapter.getItemCount() == 0) return
        val curColorBean = colorAdapter.getCurColorBean()
        // Lower-case hex with no '#'; for example, (255, 8, 0) gives "ff0800".
        val colorHex = (formatValue(first)) + formatValue(second) + formatValue(third)
        colorAdapter.setCurPosition(
            curColorBean.index, colorHex,
            curColorBean.brightness, curColorBean.speed, true
        )
        sendData2Serivce(
            commandData.setAmbientLightOfNew_x(
                lightArrayIndex,
                curColorBean.index,
                curColorBean.brightness,
                curColorBean.speed,
                first,
                second,
                third
            )
        )
    }


    /**
     * 格式化
     * @param value Int
     * @return String
     */
    private fun formatValue(value: Int): String {
        // Integer.toHexString emits lower-case digits with no sign handling. Values are not
        // clamped, so 256 gives "100" and a negative value gives eight digits.
        var colorHex = Integer.toHexString(value)
        if (colorHex.length < 2) {
            // Pads single digits; for example, 8 gives "08" and 255 stays "ff".
            colorHex = "0$colorHex"
        }
        return colorHex
    }

    private fun setRvItemDecorationOfColorBlock(recyclerView: RecyclerView) {
        if (recyclerView.itemDecorationCount != 0) return
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = DensityUtil.dpToPx(activity, 2)
                outRect.bottom = DensityUtil.dpToPx(activity, 2)
            }
        })
    }

    /**
     * Opens the speed popup for the current effect. The popup works on an inverted scale, and
     * sendColorDataToDeviceOfNew_x inverts it back.
     */
    private fun showAmbSpeedView() {
        val colorHex = colorAdapter.getCurColorBean().colorHex
        // For example, a stored speed of 3 is shown as 8, and 8 returned from the popup becomes 11
        // - 8 = 3 again.
        val speed = 11 - colorAdapter.getCurColorBean().speed
        val rgbStr = colorAdapter.getCurColorBean().colorHex
        Log.i(TAG,"showAmbSpeedView colorHex:$colorHex,speed:$speed，rgbStr：$rgbStr,CurColorBean:${colorAdapter.getCurColorBean()}")
        MyUtils.HexStringToByteArray(colorHex)
        // Stored so that bleStatus can dismiss it.
        speedPopView = XPopup.Builder(activity)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                AmbientLightNxSpeedPopup(
                    this,
                    speed,
                    rgbStr,
                    requireContext()
                )
            ).show()

    }


    private fun isAdjustLayout(): Boolean {
        return resources.configuration.densityDpi <= 320
    }

    /**
     * Loads the picker palette once per view. Without a product bean it returns, and
     * isFirtGetColorData stays true, so the next setCurColorBean tries again.
     */
    private fun getHoneyColorDatas() {
        val productBean: ProductBean = DormerioApplication.getProductBean() ?: return
        val productId = productBean.id
        Log.e(TAG, "getHoneyColorDatas productId:$productId")
        HttpClient.create(Api::class.java).getHoneyColorData(productId)
                .map {
                    @Suppress("UNCHECKED_CAST")
                    val data = it.data as List<HoneyColorBean>
                    data
                }
                .onErrorReturn {
                    Z.Log(TAG, "getHoneyColorDatas error:" + it.message)
                    val localData = AppDatabase.get().colorBlockDao.queryProductBeanByUuid(productId)
                    Z.Log(TAG, "getHoneyColorDatas error -> localData_size:${localData.size}")
                    return@onErrorReturn LocationDataToServerData(localData)
                }
                .doOnNext {
                    if (it == null) {
                        Z.Log(TAG, "getHoneyColorDatas data is null !")
                    } else {
                        Z.Log(TAG, "getHoneyColorDatas colorList_size:" + it.size)
                        for (item in it) {
                            val colorBlockDBBean = ColorBlockDBBean()
                            colorBlockDBBean.name = item.name
                            colorBlockDBBean.id = id
                            colorBlockDBBean.color_value_list = item.color_value_list
                            colorBlockDBBean.product_id = productId.toString()
                            AppDatabase.get().colorBlockDao.insert(colorBlockDBBean)
                        }
                    }
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWithDisposable(disposable) {
            Z.Log(TAG, "getHoneyColorDatas color_value_list_size:" + (it?.firstOrNull()?.color_value_list?.size) + ",color_value_list:" + it?.firstOrNull()?.color_value_list)
            val dataList: MutableList<Triple<Int, Int, Int>> = mutableListOf()
            // If there is no first entry or it has no colour list, the palette comes from the
            // database instead.
            if (it?.firstOrNull()?.color_value_list == null) {
                loadLocalData(productId)
                return@subscribeWithDisposable
            }
            it.firstOrNull()?.color_value_list?.forEach { color ->
                dataList.add(Triple(color.value_arr[0], color.value_arr[1], color.value_arr[2]))
            }
            // Clearing the flag here stops later list updates from fetching again; they call
            // setColorBlockView instead.
            isFirtGetColorData = false
            view?.honeyColorView?.setColorList(dataList)
            setColorBlockView(lightIndex)
        }
    }

    /**
     * 加载本地数据
     * @param productId Int
     */
    private fun loadLocalData(productId: Int) {
        // Reads the stored palette for productId. The database instance is obtained on the calling
        // thread, and the query runs on a new thread.
        Observable.just(AppDatabase.getInstance(activity))
                .map {
                    it.colorBlockDao.queryProductBeanByUuid(productId)
                }
                .doOnNext {
                    if (it.size == 0) {
                        Z.Log(TAG, "本地蜂窝列表数据为空!")
                    } else {
                        Z.Log(TAG, "本地蜂窝列表数据 size :" + it.size)
                    }
                }
                .doOnNext {
                    if (it.isEmpty()) {
                        Log.e(TAG, "蜂窝列表数据为空!")
                    } else {
                        Log.d(TAG, "蜂窝列表数据:$it")
                    }
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWithDisposable(disposable) {
            // Even an empty result clears isFirtGetColorData and gives the picker an empty list,
            // so no further fetch is attempted for this view.
            Z.Log(TAG, "获取本地数据成功 it_size:" + it?.size)
            val dataList: MutableList<Triple<Int, Int, Int>> = mutableListOf()
            Log.v(TAG, "loadLocalData color_value_list_size:" + (it?.firstOrNull()?.color_value_list?.size) + ",color_value_list:" + it?.firstOrNull()?.color_value_list)
            it?.firstOrNull()?.color_value_list?.forEach { color ->
                dataList.add(Triple(color.value_arr[0], color.value_arr[1], color.value_arr[2]))
            }
            isFirtGetColorData = false
            view?.honeyColorView?.setColorList(dataList)
            setColorBlockView(lightIndex)
        }
    }

    /**
     * 向设备发送数据
     */
    fun sendColorDataToDeviceOfNew_x(
        speed: Int = -1,
        rgbStr: String = ""
    ) {
        // Applies a colour and speed chosen in a popup to the current effect and sends it. speed
        // -1 keeps the bean's speed; any other value is the popup's inverted scale and becomes 11
        // - speed. The change is also recorded in MemoryCacheManager before sending.
        val brightness = colorAdapter.getCurColorBean().brightness
        if (colorAdapter.getItemCount() != 0) {
            val index = colorAdapter.getCurColorBean().index
            val colorHex: String = rgbStr
            // For example, speed 8 from the popup is stored as 3.
            val speedInner = if (speed == -1) colorAdapter.getCurColorBean().speed else 11 - speed
            colorAdapter.setCurPosition(
                index, colorHex, brightness,
                speedInner,
                !colorHex.contains(rgbDefaultStr.removePrefix("#"), ignoreCase = true)
            )
        }
        val bytes = MyUtils.HexStringToByteArray(rgbStr)
        // The generic form uses adapter position + 1 as the effect index, so position 2 sends
        // effect 3.
        var bytesOfQeurySend = commandData.setAmbientLight(lightArrayIndex, colorAdapter.curPosition + 1, bytes, brightness)

        // Sets 1 and 4 use the bean's own device index instead, because set 4's list is reordered
        // and reversed.
        if (lightArrayIndex == 1 || lightArrayIndex == 4) {
            val index = colorAdapter.getCurColorBean().index
            val speedInner = if (speed == -1) colorAdapter.getCurColorBean().speed else 11 - speed
            bytesOfQeurySend = commandData.setAmbientLightOfNew_x(lightArrayIndex, index, bytes, brightness, speedInner)
        }

        // The speed is computed the same way as above, so the cached entry matches the command
        // being sent.
        MemoryCacheManager.getInstance().addDataToSendCommandListOfAmbProgress(lightArrayIndex, colorAdapter.getCurColorBean().index, bytes, brightness, if (speed == -1) colorAdapter.getCurColorBean().speed else 11 - speed, true)
        sendData2Serivce(bytesOfQeurySend)
    }

    /**
     * 设置氛围灯可用的颜色
     * @param index Int
     * @param haveColor Boolean
     * @param haveBrightness Boolean
     */
    private fun showColorSelectDialog(
        index: Int,
        haveColor: Boolean = true,
        haveBrightness: Boolean = true
    ) {
        // Opens the colour/brightness popup for effect index, seeded with the current bean's
        // colour bytes and speed. The popup is stored in colorPopView.
        var colorHex = colorAdapter.getCurColorBean().colorHex
        val speed = colorAdapter.getCurColorBean().speed
        val rgbData: ByteArray = MyUtils.HexStringToByteArray(colorHex)
        // The flag passed to the popup is true when the first colour byte equals 0x02.
        val isDeepColor = rgbData[0] == 0x02.toByte()
        Log.i(
            TAG,
            "showColorSelectDialog index:" + index + ",colorHex:" + colorHex + ",colorName:" + colorAdapter.getCurColorBean().name + ",data:" + colorHex + ",isDeepColor:" + isDeepColor
        )

        XPopup.Builder(activity)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                ColorSelectPopupView(
                    haveColor,
                    haveBrightness,
                    this,
                    rgbData,
                    isDeepColor,
                    index, speed,
                    requireContext()
                )
            ).show()?.let {
                colorPopView = it
            }
    }
    /**
     * Used only for set 4. It switches to a six-column grid, fetches the signed effect order for
     * the product, and merges each sorted entry with the values the device reported. The merged
     * list is then reversed into the adapter.
     */
    private fun getLightEffect() {
        val productBean: ProductBean? = DormerioApplication.getProductBean()
        if (productBean != null) {
            val productId = productBean.id
            val layoutManager = GridLayoutManager(activity,6)
            light_color_rv.layoutManager = layoutManager
            Z.Log(TAG, "getLightEffect productId:$productId")
            val map = HashMap<String, String>()
            // The request is signed by SignTool over the timestamp and product_id pair, and the
            // same timestamp is sent with it.
            val timeStmp = MyUtils.generateTimestamp()
            map["timestamp"] = timeStmp
            map["product_id"] = productId.toString()
            val signStr = SignTool.sign(map)
            // A snapshot, so that a later reply clearing colorBeanList does not change the beans
            // this request merges against.
            val deviceBeans = colorBeanList.toList()
            val observable = HttpClient.create(Api::class.java).getLightEffectSort(timeStmp, signStr, productId.toString())
                    .timeout(6, TimeUnit.SECONDS)
                    .map {
                        it!!.data as LightEffectBean
                    }
                    .onErrorReturn {
                        Log.e(TAG, "getLightEffect_onErrorReturn :" + it.message)
                        // The fallback order follows nameArray_halo2. Keys run "1" to "11" and the
                        // twelfth becomes "255", with empty image URLs.
                        val sortValues = mutableListOf<SortValue>()
                        var index = 0
                        nameArray_halo2.forEach { strId ->
                            val key = (++index).let {
                                if(it == 12)255 else it
                            }.toString()
                            val name = getString(strId)
                            val sortValue = SortValue("", "", key, name)
                            sortValues.add(sortValue)
                        }
                        return@onErrorReturn LightEffectBean(1, "顺序1", sortValues)
                    }
                    .map {
                        val sortValues = it.sort_value_list
                        val colorBeans = mutableListOf<LightColorBean>()
                        if (sortValues != null) {
                            sortValues.forEach { it ->
                                if (!it.key.isNullOrEmpty()) {
                                    val lightColorBean = LightColorBean()
                                    // Decimal keys are parsed directly; others are parsed as hex
                                    // after "0x" is removed, so "0x0B" gives 11.
                                    if (DigitalTrans.isNumberDigit(it.key)) lightColorBean.index =
                                        it.key.toInt() else lightColorBean.index =
                                        it.key.replace("0x", "").toInt(16)
                                    lightColorBean.imageUrl = it.image_url
                                    Log.i(
                                        TAG,
                                        "getLightEffect_map_sort_value_list_item name:" + it.name + ",key:" + it.key + ",index:" + lightColorBean.index
                                    )
                                    val deiceDataBean =
                                        getDeiceDataBean(lightColorBean.index, deviceBeans)
                                    // Entries the device did not report keep only their index and
                                    // image URL.
                                    if (deiceDataBean != null) {
                                        lightColorBean.name = deiceDataBean.name
                                        lightColorBean.colorHex = deiceDataBean.colorHex
                                        lightColorBean.img = deiceDataBean.img
                                        lightColorBean.brightness = deiceDataBean.brightness
                                        lightColorBean.speed = deiceDataBean.speed
                                    }
                                    colorBeans.add(lightColorBean)
                                }
                            }
                            Log.d(TAG, "getLightEffect_map name:" + it.name)
                        }
                        colorBeans
                    }
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
            observable.subscribeWithDisposable(disposable) {
                Log.w(TAG, "getLightEffect lightEffects_size:${it.size}")
                // Reversed before it reaches the adapter; here lightIndex is passed as is, not as
                // lightIndex - 1.
                it.reverse()
                colorAdapter.setColorBeanList(it, lightIndex, lightArrayIndex)
                Log.w(
                    TAG,
                    "setAdapter时Rv："+light_color_rv.hashCode()
                )
                // Passes the list size on so that setSortRecyview can lay out the grid for that
                // many items.
                setCurColorBean(it.size)
            }
        }

        // Runs right away, before the asynchronous result arrives.
        colorAdapter.notifyDataSetChanged()
    }
    /**
     * Linear search for the device bean with a given effect index; the first match wins and null
     * means no match. Key 255 also matches index -1, which is how a 0xFF index byte reads after
     * signed conversion.
     */
    fun getDeiceDataBean(index: Int, beans: List<LightColorBean> = colorBeanList): LightColorBean? {
        for (it in beans) {
            Log.v(TAG,"getDeiceDataBean index:$index,it_index:${it.index},it_name:${it.name}")
            if(index == 0xFF && it.index == -1)return it
            if (index == it.index) {
                return it
            }
        }
        return null
    }

        /**
         * Array 4 only; posted so the RecyclerView has its measured width, each cell being one
         * sixth of it; each call replaces any earlier grid decoration.
         */
        private fun setSortRecyview(size:Int){
        // Every other set keeps whatever decorations it already has.
        if(lightArrayIndex != 4) return
            light_color_rv?.post {
                Log.v(TAG,"setSortRecyview width:${light_color_rv.width},size:$size,mearsureWidth:${light_color_rv.measuredWidth}")
                // Walks downward so that removing one decoration does not shift the indices of
                // those still to be checked.
                for (i in light_color_rv.itemDecorationCount - 1 downTo 0) {
                    if (light_color_rv.getItemDecorationAt(i) is GridSpaceDecoration) light_color_rv.removeItemDecorationAt(i)
                }
                // For example, a 1080-pixel-wide list gives 180-pixel cells.
                light_color_rv.addItemDecoration(GridSpaceDecoration(size,light_color_rv.width,light_color_rv.width / 6,0))
            }
    }

}
