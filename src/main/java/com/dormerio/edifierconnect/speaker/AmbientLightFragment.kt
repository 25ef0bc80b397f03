/*
 * Drives the ambient-light screen of a connected speaker by keeping a horizontal list of light
 * effects, a color picker, a brightness slider and a speed popup in step with the device. On start
 * and on every resume it posts a query 200 ms later. Replies arrive in receiveDataFromService:
 * commands 106 and 114 rebuild the whole effect list from packed records, and 107 updates the
 * current selection. User actions on the list, picker, slider and mode buttons build commands
 * through commandData and send them with sendData2Serivce, and slider values are also cached in
 * MemoryCacheManager. The device group number in lightArrayIndex decides the effect names, icons,
 * record layout, enabled controls and command builder at almost every step.
 */
package com.dormerio.edifierconnect.speaker

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.MultiSkinMainActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.new_x.AmbDIYSettingActivity
import com.dormerio.edifierconnect.new_x.AmbientLightSettingActivity
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy
import com.dormerio.edifierconnect.service.file.ExternalFileManager
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.view.colorpicker.ActionMode
import com.dormerio.edifierconnect.view.colorpicker.PaletteBrightnessProgress
import com.dormerio.edifierconnect.view.colorpicker.listeners.ColorEnvelopeListener
import com.dormerio.library.DensityUtil
import com.lxj.xpopup.XPopup

import kotlinx.android.synthetic.main.fragment_ambient_light.*

class AmbientLightFragment : NewBaseFragment() {

    val TAG = "AmbientLightFragment"
    // Created in onActivityCreated, so any reply or listener that reaches it earlier throws. Its
    // current bean is the source of index, color, brightness, speed and mode for almost every
    // outgoing command.
    lateinit var colorAdapter: LightColorAdapter
    // Set to false on drag move and true on drag up; in the code shown it is read only in a log
    // line.
    private var isDragFinish = false
    // Device group number taken from data[0] of each reply. It starts at 1 and selects the branch
    // in receiveDataFromService, the name and icon arrays, which controls are enabled, and which
    // command builder each send uses.
    var lightArrayIndex = 1
    var curSpeed: Float = 0f        //全局变量速度

    // Compared with its '#' removed and ignoring case: a color that does not contain B5DAC4 counts
    // as changed, which sets the reset flag passed to the adapter.
    private var rgbDefaultStr = "#B5DAC4"

    // Number of effect records read from a 106/114 reply: 4 for group 2, 6 for group 6 and 3 for
    // any other group.
    private var number = 7          //默认
    // Bytes per effect record in the same reply: 7 for group 6, which adds a mode byte, and 6
    // otherwise.
    private var count = 6           //默认
    // Kept 1-based. The adapter is addressed with lightIndex - 1, except when group 6 passes it
    // unchanged to setColorBeanList.
    private var lightIndex = 0      //灯光索引
    // Bound to the main looper so the delayed queries and drag sends posted here run on the UI
    // thread and can touch views.
    private val mHandler = Handler(Looper.getMainLooper())
    private var isDragingProgress = false
    private var preProgress: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ambient_light, container, false)
    }

    // Cleared and refilled on every 106/114 reply that carries records. The 107 path reads
    // colorHex from it by lightIndex - 1 when the picker is disabled.
    var colorBeanList: MutableList<LightColorBean> = mutableListOf()

    // Handles two kinds of device replies. With Kotlin precedence, the first test is true for cmd
    // 107 in any group, or for cmd 114 while the group is 2. The second test is true for cmd 106,
    // or for cmd 114 while the group is 1. Any other command is ignored.
    override fun receiveDataFromService(data: ByteArray, cmd: Int) {
        // Status update: data[0] is the group, data[1] the 1-based effect, data[2..4] RGB, data[5]
        // brightness and data[6] the value group 1 passes in the speed slot. For group 6, data[7]
        // is the mode.
        if (lightArrayIndex == 2 && cmd == 114 || cmd == 107) {
            // A one-byte payload falls to the else branch and returns without changing anything.
            if (data.size != 1) {
                // Views are only updated while the fragment is resumed. A reply that arrives in
                // the background is dropped, and the next onResume query fetches the state again.
                if (isResumed) {
                    lightArrayIndex = data[0].toInt()
                    lightIndex = data[1].toInt()
                    // Kept as a signed Byte, so a device value of 0xFF becomes -1 after toInt().
                    // setLightProgress then shows the disabled brightness text.
                    val brightness = data[5]
                    val containAmbientSetCommand =
                        SendMessageManageProxy.getInstance().isContainAmbientSetCommand()
                    Log.d(
                        TAG,
                        "receiveDataFromService lightArrayIndex:$lightArrayIndex,lightIndex:$lightIndex,brightness:$brightness" +
                                " ,isContainAmbientSetCommand:$containAmbientSetCommand,isResumed:${isResumed},position:${colorAdapter.curPosition}"
                    )
                    // When the proxy still holds an ambient set command, the device brightness is
                    // not written into the slider. This keeps a pending local value from being
                    // replaced by an older echo.
                    if (!containAmbientSetCommand) {
                        this.setLightProgress(brightness.toInt(), lightIndex)
                    }
                    // Picker enable table: group 1 effects 3 to 6, group 2 effects 2 and 3, and
                    // group 5 effect 1. Any other group, including 6, gets false here. Group 6 is
                    // then decided by its mode byte below.
                    colorPickerView.isEnabled = (lightArrayIndex == 1 && lightIndex in 3..6)
                            || (lightArrayIndex == 2 && (lightIndex == 2 || lightIndex == 3))
                            || (lightArrayIndex == 5 && lightIndex == 1)
                    if (lightArrayIndex == 6) {
                        val mode = data[7]
                        mode_change_rg.check(if (mode == 1.toByte()) R.id.single_mode else R.id.colorful_mode)
                        colorAdapter.setMode(lightIndex, mode.toInt())
                        // Must run after check() above. A changed check fires the group's
                        // listener, which sets isEnabled to whether single_mode is checked. This
                        // line then overrides that with the mode the device reported.
                        colorPickerView.isEnabled =
                            lightArrayIndex == 6 && lightIndex != 6 && mode == 1.toByte()
                    }
                    // Brightness for group 2 can only be dragged on effects 1 and 3. For example,
                    // effect 2 disables the slider.
                    if (lightArrayIndex == 2) {
                        brightness_progress.setEnable(
                            lightIndex == 1 || lightIndex == 3
                        )
                    }
                    if (lightArrayIndex == 1 || lightArrayIndex == 5) {
                        brightness_progress.setEnable(true)
                    }
                    // In group 6, effect 6 sits at list position 5, whose name is
                    // ambientlight_off. That effect hides the mode buttons, paints both color
                    // views white and dims the palette to half alpha. Effect 4 also disables
                    // brightness.
                    if (lightArrayIndex == 6) {
                        brightness_progress.setEnable(lightIndex != 6 && lightIndex != 4)
                        val isSet = lightIndex == 6
                        mode_change_rg?.visibility = if (isSet) View.INVISIBLE else View.VISIBLE
                        if (isSet) {
                            color_hv.setColor(Color.parseColor("#FFFFFF"))
                            brightness_ctv.setColor(Color.parseColor("#FFFFFF"))
                            palette_rlyt.alpha = 0.5f
                        } else {
                            palette_rlyt.alpha = 1f
                        }
                    }
                    // The list and colors are refreshed only when the device effect differs from
                    // the adapter selection. For example, device effect 3 with curPosition 2
                    // matches, so this block is skipped.
                    if (lightIndex - 1 != colorAdapter.curPosition) {    //设备返回的index与当前index不一致
                        // The speed row rules repeat those in the item-click handler. Group 1
                        // shows it for effects 1, 2 and 4, group 5 for effects above 1, and group
                        // 6 for effects 1 to 3.
                        if (lightArrayIndex == 1) {
                            amb_speed_llyt.visibility =
                                if (lightIndex <= 4 && lightIndex != 3) View.VISIBLE else View.GONE
                        }
                        if (lightArrayIndex == 5) {
                            amb_speed_llyt.visibility =
                                if (lightIndex > 1) View.VISIBLE else View.GONE
                        }
                        if (lightArrayIndex == 6) {
                            amb_speed_llyt.visibility =
                                if (lightIndex < 4) View.VISIBLE else View.GONE
                        }
                        // With the picker enabled, the device RGB bytes become an opaque color
                        // string. For example, bytes B5 DA C4 give "#FFB5DAC4".
                        if (colorPickerView.isEnabled) {
                            val colorArray = data.copyOfRange(2, 5)
                            val colorHex = MyUtils.Bytes2HexString(colorArray)
                            val rgbStr = "#FF$colorHex"
                            colorPickerView.setInitialColor(Color.parseColor("$rgbStr"))

                            Log.v(
                                TAG,
                                "colorPickerView_Enabled rgbStr:$rgbStr"
                            )
                            // Group 1 passes lightIndex without the -1 and adds data[6]. Other
                            // groups pass lightIndex - 1. The boolean is true only for cmd 107
                            // when the color does not contain the default B5DAC4.
                            if (lightArrayIndex == 1) {
                                colorAdapter.setCurPosition(
                                    lightIndex,
                                    colorHex,
                                    brightness.toInt(),
                                    data[6].toInt(),
                                    cmd == 107 && rgbStr.contains(rgbDefaultStr.removePrefix("#"), ignoreCase = true)
                                            .not(),
                                    true
                                )
                            } else {
                                colorAdapter.setCurPosition(
                                    lightIndex - 1,
                                    colorHex,
                                    brightness.toInt(),
                                    cmd == 107 && rgbStr.contains(rgbDefaultStr.removePrefix("#"), ignoreCase = true)
                                            .not(),
                                )
                            }
                            brightness_ctv.setColor(Color.parseColor("$rgbStr"))
                            color_hv.setColor(Color.parseColor("$rgbStr"))
                        } else {
                            // With the picker disabled, the device RGB is ignored and the color
                            // stored in colorBeanList for that effect is painted instead. This
                            // assumes the list was filled by an earlier 106/114 reply.
                            colorAdapter.setCurPosition(lightIndex - 1, brightness.toInt())
                            val rgbStr = "#FF${colorBeanList[lightIndex - 1].colorHex}"
                            Log.v(TAG, "colorPickerView_disEnabled rgbStr:$rgbStr")
                            brightness_ctv.setColor(Color.parseColor("$rgbStr"))
                            color_hv.setColor(Color.parseColor("$rgbStr"))
                        }
                    }
                }


            } else {
                return
            }
        } else if (lightArrayIndex == 1 && cmd == 114 || cmd == 106) {
            // Full list reply. data[0] is the group and data[1] the selected effect. From data[2]
            // on come number records of count bytes each.
            lightArrayIndex = data[0].toInt()
            changeAmbMode(lightArrayIndex)
            number = when (lightArrayIndex) {
                2 -> 4
                6 -> 6
                else -> 3
            }
            // count is 7 for group 6 and 6 for every other group.
            count = if (lightArrayIndex == 6) 7 else 6
            lightIndex = data[1].toInt()

            Log.v(
                TAG,
                "query_color lightIndex:$lightIndex,lightArrayIndex:$lightArrayIndex,payload_size:${data.size}"
            )
            colorBeanList.clear()
            // A payload of three bytes or fewer leaves colorBeanList empty and the adapter
            // untouched, while the code below still reads the adapter's current bean.
            if (data.size > 3) {
                val allColorArray = data.copyOfRange(2, data.size)
                for (i in 0 until number) {
                    val rgbBean = LightColorBean()
                    // Names and icons are picked by record position i, so number must not exceed
                    // the chosen array. Group 1 reads 3 of 7 names, group 6 all 6, and the other
                    // groups 3 of 4.
                    val name = when (lightArrayIndex) {
                        1 -> getString(nameArray_newx[i])
                        6 -> getString(nameArrayS30SW[i])
                        else -> getString(nameArray_m25[i])
                    }
                    rgbBean.name = name
                    rgbBean.index = allColorArray[i * count + 0].toInt()
                    val r = allColorArray[i * count + 1]
                    val g = allColorArray[i * count + 2]
                    val b = allColorArray[i * count + 3]
                    rgbBean.colorHex = MyUtils.byteToHex(r) + MyUtils.byteToHex(g) + MyUtils.byteToHex(b)
                    rgbBean.img = if (lightArrayIndex == 6) imgArrayM30SW[i] else imgArray_m25[i]
                    rgbBean.brightness = allColorArray[i * count + 4].toInt()
                    Log.i(TAG, "receiveDataFromService rgbBean.speed = : "+allColorArray[i * count + 5].toInt()+" ");
                    // Speed is stored only for groups 1, 5 and 6, and mode only for group 6. For
                    // other groups those bean fields keep their defaults, although the speed byte
                    // is still logged.
                    if (lightArrayIndex == 1 || lightArrayIndex == 5 || lightArrayIndex == 6) {
                        rgbBean.speed = allColorArray[i * count + 5].toInt()
                    }
                    if (lightArrayIndex == 6)
                        rgbBean.mode = allColorArray[i * count + 6].toInt()
                    colorBeanList.add(rgbBean)
                }
                // The selection handed to the adapter is lightIndex for group 6 and lightIndex - 1
                // for the other groups.
                colorAdapter.setColorBeanList(
                    colorBeanList,
                    if (lightArrayIndex == 6) lightIndex else lightIndex - 1,
                    lightArrayIndex
                )
            }
            if (lightArrayIndex == 2)
                brightness_progress.setEnable(
                    lightIndex == 1 || lightIndex == 3
                )
            if (lightArrayIndex == 1) {
                amb_speed_llyt.visibility = if (lightIndex <= 4 && lightIndex != 3) View.VISIBLE else View.GONE
                brightness_progress.setEnable(true)
            }
            if (lightArrayIndex == 5)
                amb_speed_llyt.visibility = if (lightIndex > 1) View.VISIBLE else View.GONE
            // Same enable table as the 107 path. Group 6 overrides it just below using the mode
            // stored in its bean.
            colorPickerView.isEnabled =
                (lightArrayIndex == 1 && lightIndex in 3..6)
                        || (lightArrayIndex == 2 && (lightIndex == 2 || lightIndex == 3))
                        || (lightArrayIndex == 5 && lightIndex == 1)
            if (lightArrayIndex == 6) {
                amb_speed_llyt.visibility = if (lightIndex < 4) View.VISIBLE else View.GONE
                // The group 6 mode comes from the freshly parsed bean at lightIndex - 1, unlike
                // the 107 path, which reads it from data[7].
                val mode = colorBeanList[lightIndex - 1].mode
                mode_change_rg.check(if (mode == 1) R.id.single_mode else R.id.colorful_mode)
                brightness_progress.setEnable(lightIndex != 6 && lightIndex != 4)
                colorPickerView.isEnabled = lightIndex != 6 && mode == 1
                val isSet = lightIndex == 6
                mode_change_rg?.visibility = if (isSet) View.INVISIBLE else View.VISIBLE
                if (isSet) {
                    color_hv.setColor(Color.parseColor("#FFFFFF"))
                    brightness_ctv.setColor(Color.parseColor("#FFFFFF"))
                    palette_rlyt.alpha = 0.5f
                } else {
                    palette_rlyt.alpha = 1f
                }
            }
            // Brightness and color for the views come from the adapter's current bean after
            // setColorBeanList, not straight from the payload.
            val colorHex = colorAdapter.getCurColorBean().colorHex
            val mBrightness = colorAdapter.getCurColorBean().brightness

            brightness_tv.text =
                if (brightness_progress.getEnable()) "${resources.getString(R.string.brightness)}${mBrightness}%"
                else getString(R.string.brightness_disable)
            // Group 2 overrides the text: effect 2 shows the disabled string and effect 4 the off
            // string. Any other effect shows the percentage even when the slider is disabled.
            if (lightArrayIndex == 2)
                brightness_tv.text = when (lightIndex) {
                    2 -> getString(R.string.brightness_disable)
                    4 -> getString(R.string.ambientlight_off)
                    else -> "${resources.getString(R.string.brightness)}${mBrightness}%"
                }
            // Group 1 gets ActionMode.LAST and every other group ActionMode.ALWAYS. This changes
            // when the picker reports colors to the listener set in onActivityCreated.
            colorPickerView.actionMode =
                if (lightArrayIndex == 1) ActionMode.LAST else ActionMode.ALWAYS
            brightness_progress.setmCurrentProgress(mBrightness)
            val colorString = "#FF$colorHex"
            colorPickerView.setInitialColor(Color.parseColor(colorString))
            brightness_ctv.setColor(Color.parseColor(colorString))
            color_hv.setColor(Color.parseColor(colorString))
            // In group 2, effect 1 gets a fully transparent brightness color and effect 4 a grey
            // one, replacing the bean color set just above.
            if (lightArrayIndex == 2) {
                if (lightIndex == 1) {
                    brightness_ctv.setColor(Color.parseColor("#00000000"))
                } else if (lightIndex == 4) {
                    brightness_ctv.setColor(Color.parseColor("#808383"))
                }
            }
            // Because setRvItemDecoration adds spacing only once, the first list reply fixes it: 0
            // dp for group 1 and 9 dp for others. A later group change keeps the first value.
            setRvItemDecoration(if (lightArrayIndex == 1) 0 else 9)
        } else {
            return
        }

    }

    //列表项左右间距，只在尚未添加时设置
    private fun setRvItemDecoration(value: Int) {
        Log.v(
            TAG,
            "setRvItemDecoration itemDecorationCount:${light_color_rv.itemDecorationCount},value:$value"
        )
        if (light_color_rv.itemDecorationCount != 0)
            return
        light_color_rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Converted on each layout pass with the current activity, so the dp value applies
                // on both sides of every item.
                outRect.left = DensityUtil.dpToPx(activity, value)
                outRect.right = DensityUtil.dpToPx(activity, value)
            }
        })
    }

    //氛围灯名称列表 新版本
    private val nameArray_newx = arrayOf(
        R.string.ambilight,
        R.string.magic_Tides,                               //变幻潮汐
        R.string.dynamic_meteor,                            //动态流星
        R.string.breathing_rhythm,                          //呼吸律动
        R.string.emotional_rhythm,                          //情绪律动
        R.string.pure_color_static_light,
        R.string.diy
    )
    // Icons for every group except 6, indexed by record position. Only its first 3 entries are
    // read, since number is 3 for every group except 2 and 6.
    private val imgArray_m25 = arrayOf(
        R.drawable.selector_amb_ambilight_m25,
        R.drawable.selector_amb_emotional_rhythm_m25,
        R.drawable.selector_amb_pure_static_light_m25,
        R.drawable.selector_amb_light_close
    )

    //S30SW氛围灯名称
    private val nameArrayS30SW = arrayOf(
        R.string.ambilight,
        R.string.double_star_convergence,                    //双星汇聚
        R.string.magic_Tides,                               //变幻潮汐
        R.string.single_color_fixed,                          //  单色固定
        R.string.electrostatic_energy,                          //静电能量
        R.string.ambientlight_off
    )
    // Group 6 icons, six entries, matching number = 6 for that group.
    private val imgArrayM30SW = arrayOf(
        R.drawable.selector_amb_ambilight_m25,
        R.drawable.selector_amb_light2_m30sw,
        R.drawable.selector_amb_light3_m30sw,
        R.drawable.selector_amb_light4_m30sw,
        R.drawable.selector_amb_pure_static_light_m25,
        R.drawable.selector_amb_light_close
    )
    //氛围灯的M25名称列表
    private val nameArray_m25 = arrayOf(
        R.string.ambilight,
        R.string.single_color_fixed,
        R.string.monochrome_static,
        R.string.ambientlight_off
    )

    var rgbStr = ""
    // Order matters. The adapter must be attached before the listeners that read it, and the first
    // query is posted 200 ms later. onResume posts its own query too, so two queries go out when
    // the screen first appears.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //预先创键好所有DIY的所有目录
        DormerioApplication.DEVICE_TYPE?.toString()
            ?.let { ExternalFileManager.get().createExternalDIYFilesPathByUuid(it) }

        light_color_rv.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        colorAdapter = LightColorAdapter(requireContext())
        light_color_rv.adapter = colorAdapter
        // Placeholder color and 50% brightness shown until the first device reply replaces them.
        colorPickerView.setInitialColor(Color.parseColor("#FFD5D5"))
        brightness_progress.setmCurrentProgress(50)
        colorPickerView.setColorListener(ColorEnvelopeListener { envelope, fromUser ->
            Log.i(TAG, "ColorEnvelopeListener fromUser:$fromUser,rgbStr:$rgbDefaultStr")
            // Only changes made by the user are sent. Colors set by the code through
            // setInitialColor are not echoed back to the device.
            if (fromUser) {
                if (colorAdapter.itemCount != 0) {
                    isDragingProgress = false
                    val colorHex = envelope.hexCode
                    val colorArray = MyUtils.HexStringToByteArray(colorHex)
                    // When four or more bytes are decoded, the first is dropped and the last three
                    // are kept as RGB. A shorter result is sent as decoded.
                    val colortemp =
                        if (colorArray.size >= 4) colorArray.copyOfRange(1, colorArray.size) else colorArray
                    Log.d(
                        TAG,
                        "ColorEnvelopeListener colorHex:${colorHex}" +
                                ",colorArray_size:${colortemp.size},fromUser:$fromUser,rgbStr:$rgbDefaultStr,isDragFinish:$isDragFinish"
                    )
                    val hex = MyUtils.Bytes2HexString(colortemp!!)
                    // isEnd = false marks the cached entry as mid-drag. brightnessBeanBr stays -1,
                    // so speed is taken from the current bean.
                    sendColorDataToDeviceOfNew_x(colorHex = hex, isEnd = false)

                }
            }
        })

        colorPickerView.setOnDragListener {
            when (it) {
                // Touching the picker cancels the proxy's delay timer before any new color is
                // sent.
                MotionEvent.ACTION_DOWN -> {
                    SendMessageManageProxy.getInstance().cancelDelayCountDownTimer()
                }
                MotionEvent.ACTION_MOVE -> {
                    Log.w(TAG, "setOnDragListener ACTION_MOVE")
                    isDragFinish = false
                    // The slider value is read when the move happens. The send itself runs 100 ms
                    // later and only for group 2, with clearSendCommandQueue called first. Every
                    // move event posts its own delayed send.
                    val lastProgress =
                        if (brightness_progress != null) brightness_progress.getmCurrentProgress() else 0
                    mHandler.postDelayed({
                        if (lightArrayIndex == 2) {
                            SendMessageManageProxy.getInstance().clearSendCommandQueue()
                            sendColorDataToDeviceOfNew_x(lastProgress, colorAdapter.getCurColorBean().colorHex, false)
                        }
                    }, 100)
                }
                MotionEvent.ACTION_UP -> {
                    Log.w(TAG, "setOnDragListener ACTION_UP")
                    // The final send on finger up also waits 100 ms and uses
                    // sendColorDataToDeviceOfNew_x's default isEnd = true, so the cache records
                    // the drag as finished.
                    isDragFinish = true
                    mHandler.postDelayed({
                        if (lightArrayIndex == 2) {
                            SendMessageManageProxy.getInstance().clearSendCommandQueue()
                            sendColorDataToDeviceOfNew_x(
                                brightness_progress.getmCurrentProgress(), colorAdapter.getCurColorBean().colorHex
                            )
                        }
                    }, 100)
                }
            }
        }
        brightness_progress.setOnProgressChangeListener(object :
            PaletteBrightnessProgress.OnProgressChangeListener {
            override fun onProgressChange(progress: Int) {
                isDragingProgress = true
                // The label updates on every step, even when the list is empty and nothing is
                // sent.
                brightness_tv.text =
                    "${resources.getString(R.string.brightness)}${progress}%"
                val curIndex = colorAdapter.getCurColorBean().index
                if (colorAdapter.itemCount == 0)
                    return
                Log.d(
                    TAG,
                    "brightness_progress_onProgressChange progress:$progress,result:$progress,curIndex:$curIndex,colorValue:${colorAdapter.getCurColorBean().colorHex}"
                )
                // While dragging in group 1, only values whose decimal text contains a 0 are sent.
                // For example, 37 is skipped, and 40 and 100 are sent. onProgressFinish sends the
                // final value whatever it is.
                if (lightArrayIndex == 1) {//拖动中只发送包含0的进度值
                    if (!progress.toString().contains("0"))
                        return
                }
                if (lightArrayIndex == 6) {
                    m30swBrightnessChange(progress, curIndex, false)
                } else if (curIndex >= 3) {
                    val sendData = commandData.setAmbientLight(
                        lightArrayIndex, curIndex,
                        MyUtils.HexStringToByteArray(colorAdapter.getCurColorBean().colorHex), progress
                    )
                    MemoryCacheManager.getInstance().addDataToSendCommandListOfAmbProgress(
                        lightArrayIndex, curIndex,
                        MyUtils.HexStringToByteArray(colorAdapter.getCurColorBean().colorHex), progress,
                        colorAdapter.getCurColorBean().speed, false
                    )
                    sendData2Serivce(sendData)
                } else {
                    val sendData = commandData.setFixedAmbientLightColor(lightArrayIndex, curIndex, progress)
                    MemoryCacheManager.getInstance().addDataToSendCommandListOfAmbProgress(
                        lightArrayIndex, curIndex, byteArrayOf(0, 0, 0), progress,
                        colorAdapter.getCurColorBean().speed, false
                    )
                    sendData2Serivce(sendData)
                }
            }

            override fun onProgressFinish(progress: Int) {
                Log.w(TAG, "onProgressFinish_progress:$progress")
                val curIndex = colorAdapter.getCurColorBean().index
                if (colorAdapter.itemCount == 0)
                    return
                // Stores the final brightness in the adapter at lightIndex - 1, which is the
                // effect last reported by the device, not necessarily the clicked one.
                colorAdapter.setCurPositionWithProgress(lightIndex - 1,progress)

                if (lightArrayIndex == 6) {
                    m30swBrightnessChange(progress, curIndex, true)
                } else if (curIndex >= 3) {
                    val sendData = commandData.setAmbientLight(
                        lightArrayIndex, curIndex,
                        MyUtils.HexStringToByteArray(colorAdapter.getCurColorBean().colorHex), progress
                    )
                    MemoryCacheManager.getInstance().addDataToSendCommandListOfAmbProgress(
                        lightArrayIndex, curIndex,
                        MyUtils.HexStringToByteArray(colorAdapter.getCurColorBean().colorHex), progress,
                        colorAdapter.getCurColorBean().speed, true
                    )
                    // The final value skips sendData2Serivce: the delay timer is cancelled and the
                    // command goes straight to DormerioApplication.bindService. The cache entry is
                    // marked isEnd = true.
                    SendMessageManageProxy.getInstance().cancelDelayCountDownTimer()
                    DormerioApplication.bindService.sendData(sendData)
                } else {
                    val sendData = commandData.setFixedAmbientLightColor(lightArrayIndex, curIndex, progress)
                    MemoryCacheManager.getInstance().addDataToSendCommandListOfAmbProgress(
                        lightArrayIndex, curIndex, byteArrayOf(0, 0, 0), progress,
                        colorAdapter.getCurColorBean().speed, true
                    )
                    SendMessageManageProxy.getInstance().cancelDelayCountDownTimer()
                    DormerioApplication.bindService.sendData(sendData)
                }
            }
        })
        mode_change_rg?.setOnCheckedChangeListener { group, checkedId ->
            colorPickerView?.isEnabled = checkedId == R.id.single_mode
        }
        // Sends the current bean with mode 1. The picker enabling comes from the radio group
        // listener above. The label is skipped when the last reported effect is 4.
        single_mode.setOnClickListener {
            sendData2Serivce(
                commandData.setFixedAmbientLightColorOfM30SW(
                    lightArrayIndex, colorAdapter.getCurColorBean().index, colorAdapter.getCurColorBean().brightness,
                    MyUtils.HexStringToByteArray(colorAdapter.getCurColorBean().colorHex), colorAdapter.getCurColorBean().speed,
                    1
                )
            )
            if (lightIndex != 4)
                brightness_tv.text = "${resources.getString(R.string.brightness)}${
                    colorAdapter.getCurColorBean().brightness.toString()
                }%"
        }
        // Same command with mode 2. The label is left as it is.
        colorful_mode.setOnClickListener {
            sendData2Serivce(
                commandData.setFixedAmbientLightColorOfM30SW(
                    lightArrayIndex, colorAdapter.getCurColorBean().index, colorAdapter.getCurColorBean().brightness,
                    MyUtils.HexStringToByteArray(colorAdapter.getCurColorBean().colorHex), colorAdapter.getCurColorBean().speed,
                    2
                )
            )
        }
        // index uses the same 1-based effect numbers as lightIndex. For group 6, the brightness
        // sent is the bean's stored value rather than the slider's.
        colorAdapter.setOnItemClickListener { index, isShowDiy ->                            //点击具体的灯光效果
            var progress = brightness_progress.getmCurrentProgress()
            if (lightArrayIndex == 1) {
                amb_speed_llyt.visibility = if (index <= 4 && index != 3) View.VISIBLE else View.GONE
            }
            if (lightArrayIndex == 5) {
                amb_speed_llyt.visibility = if(index > 1) View.VISIBLE else View.GONE
            }
            if (lightArrayIndex == 6) {
                amb_speed_llyt.visibility = if (index < 4) View.VISIBLE else View.GONE
                progress = colorAdapter.getCurColorBean().brightness
            }
            // Except in group 5, effects 1 and 4 hide the reset control. If isShowDiy is true, the
            // click then stops here and nothing is sent.
            if (lightArrayIndex != 5) {
                if ((index == 1 || index == 4)) {
                    colorAdapter.setIsShowRest(false)
                    if (isShowDiy) return@setOnItemClickListener
                }
            }
            isDragingProgress = false
            // Same enable table as the reply handler. Group 6 always gets false here, so it is
            // sent through the first branch with its bean mode.
            colorPickerView.isEnabled =
                (lightArrayIndex == 1 && index in 3..6) || (lightArrayIndex == 2 && (index == 2 || index == 3)) || (lightArrayIndex == 5 && index == 1)
            if (colorAdapter.itemCount == 0)
                return@setOnItemClickListener
            SendMessageManageProxy.getInstance().cancelDelayCountDownTimer()
            setLightProgress(progress, index)
            setColorView(index)

            Log.i(TAG, "onActivityCreated: it : " + index)
            // Without the picker, group 1 sends the bean color and speed, group 6 adds its mode,
            // and other groups send index and brightness only.
            if (colorPickerView.isEnabled.not()) { //色彩选择器不可用
                if (lightArrayIndex == 1) {
                    sendData2Serivce(
                        commandData.setFixedAmbientLightColorOfNew_x(
                            lightArrayIndex,
                            index,
                            progress,
                            MyUtils.HexStringToByteArray(colorAdapter.getCurColorBean().colorHex),
                            colorAdapter.getCurColorBean().speed
                        )
                    )
                } else if (lightArrayIndex == 6) {
                    sendData2Serivce(
                        commandData.setFixedAmbientLightColorOfM30SW(
                            lightArrayIndex,
                            index,
                            progress,
                            MyUtils.HexStringToByteArray(colorAdapter.getCurColorBean().colorHex),
                            colorAdapter.getCurColorBean().speed,
                            colorAdapter.getCurColorBean().mode
                        )
                    )
                } else {
                    sendData2Serivce(commandData.setFixedAmbientLightColor(lightArrayIndex, index, progress))
                }
            } else {
                colorPickerView.isEnabled = true
                var rgb = colorAdapter.getCurColorBean().colorHex
                // An empty bean color falls back to rgbDefaultStr before it is decoded for the
                // command.
                if (TextUtils.isEmpty(rgb)) rgb = rgbDefaultStr
                Log.v(
                    TAG,
                    "setOnItemClickListener rgb:$rgb ,index:$index,brightness:$progress,curPosition:" +
                            "${colorAdapter.curPosition},CurColorBean:${colorAdapter.getCurColorBean()}"
                )
                var sendData = commandData.setAmbientLight(
                    lightArrayIndex,
                    index,
                    MyUtils.HexStringToByteArray(rgb),
                    progress
                )
                if (lightArrayIndex == 1) {
                    sendData = commandData.setAmbientLightOfNew_x(
                        lightArrayIndex,
                        index,
                        MyUtils.HexStringToByteArray(rgb),
                        progress,
                        colorAdapter.getCurColorBean().speed
                    )
                } else if (lightArrayIndex == 6) {
                    sendData = commandData.setFixedAmbientLightColorOfM30SW(
                        lightArrayIndex,
                        index,
                        progress,
                        MyUtils.HexStringToByteArray(rgb),
                        colorAdapter.getCurColorBean().speed,
                        colorAdapter.getCurColorBean().mode
                    )
                }
                sendData2Serivce(sendData)
            }

        }
        // The reset control differs by group. In group 1, effects up to 2 open the color popup, 7
        // opens the DIY screen and the rest open settings. Group 5 reacts only to effect 1. For
        // group 6, indexes 1 to 3 reach startDiyActivity, which returns at once for that group.
        colorAdapter.setOnItemResetClickListener { index, colorBean ->
            if (lightArrayIndex == 1) {
                when {
                    index <= 2 -> {
                        showColorSelectDialog(index)
                    }
                    index == 7 -> { //跳转到新增DIY界面
                        val intent = Intent(activity, AmbDIYSettingActivity::class.java)
                        intent.putExtra(ConstantUtil.COLOR_LIGHT_INDEX, index)
                        startActivity(intent)
                    }
                    else -> {
                        startDiyActivity(colorBean)
                    }
                }
            } else if (lightArrayIndex == 5) {
                if (index == 1) {
                    startDiyActivity(colorBean)
                }
            } else if (lightArrayIndex == 6) {
                if (index > 3) {
                    colorAdapter.setIsShowRest(false)
                } else startDiyActivity(colorBean)
            } else {
                if (index == 1 || index == 4) {
                    colorAdapter.setIsShowRest(false)
                } else startDiyActivity(colorBean)
            }

        }
        // Delayed so the first query goes out after the views and listeners above are set up.
        mHandler.postDelayed({
            sendData2Serivce(commandData.queryAmbientLight())
        }, 200)


        // These three device types lower the slider's minimum to 5. Other types keep the slider's
        // own minimum.
        if (DormerioApplication.DEVICE_TYPE?.toString() == "00008e00-0000-1000-8000-00805f9b34fb" ||
            DormerioApplication.DEVICE_TYPE?.toString() == "0000bf00-0000-1000-8000-00805f9b34fb" ||
            DormerioApplication.DEVICE_TYPE?.toString() == "00002a00-0000-1000-8000-00805f9b34fb") {
            brightness_progress.setmMinProgress(5)
        }


        amb_speed_llyt.setOnClickListener {     //氛围灯速度控制
            showAmbSpeedView()
        }

        // Applies the height-based layout once at start. onConfigurationChanged repeats it later.
        changeLayoutConfig(resources.configuration)
    }

    // Opens the settings screen with request code 5, which onActivityResult handles. It does
    // nothing for group 6. The host must be a MultiSkinMainActivity or the cast throws. The bean's
    // brightness is overwritten with the slider value before it is serialized.
    private fun startDiyActivity(colorBean: LightColorBean) {
        if (lightArrayIndex == 6) {
            return
        }

        activity?.let { hostActivity ->
            uploadBuryPointOfPage(
                "主页_氛围灯",
                (hostActivity as MultiSkinMainActivity).activeDiffTime,
                "氛围灯设置"
            )
        }
        val intent = Intent(activity, AmbientLightSettingActivity::class.java)
        val bundle = Bundle()
        colorBean.brightness = brightness_progress.getmCurrentProgress()
        bundle.putSerializable(ConstantUtil.COLOR_SET_BEAN, colorBean)
        intent.putExtras(bundle)
        intent.putExtra(ConstantUtil.COLOR_ARRAY_INDEX, lightArrayIndex)
        startActivityForResult(intent, 5)
    }

    /**
     * S30SW 亮度设置
     *@param progress 进度条进度
     * @param curIndex 灯效索引
     * @param isEnd 是否拖动结束
     */
    private fun m30swBrightnessChange(progress: Int, curIndex: Int, isEnd: Boolean) {
        // The command uses the bean's index while the cache entry uses curIndex with zero RGB.
        // Both carry the bean's speed and mode.
        val sendData = commandData.setFixedAmbientLightColorOfM30SW(
            lightArrayIndex, colorAdapter.getCurColorBean().index,
            progress, MyUtils.HexStringToByteArray(colorAdapter.getCurColorBean().colorHex),
            colorAdapter.getCurColorBean().speed, colorAdapter.getCurColorBean().mode
        )
        MemoryCacheManager.getInstance().addDataToSendCommandListOfAmbProgress(
            lightArrayIndex, curIndex,
            byteArrayOf(0, 0, 0), progress,
            colorAdapter.getCurColorBean().speed, isEnd
        )
        // Only the final value cancels the proxy delay timer. Values sent mid-drag go out with the
        // timer left running.
        if (isEnd) {
            SendMessageManageProxy.getInstance().cancelDelayCountDownTimer()
        }
        Log.i(TAG, "m30swBrightnessChange: " + sendData);
        sendData2Serivce(sendData)
    }

    // Screens of 705 dp height and above keep the layout file's constraints, and nothing is
    // restored if the height grows again. Below 705 dp the list is pinned 2 dp above the parent
    // bottom. The palette gets params with only a zero top margin and no constraints. Below 600 dp
    // the brightness row is also moved directly under the palette.
    private fun changeLayoutConfig(newConfig: Configuration) {
        Log.e(
            TAG,
            "newConfig.screenHeightDp:${newConfig.screenHeightDp},screenWidthDp:${newConfig.screenWidthDp},densityDpi:${newConfig.densityDpi}"
        )
        if (newConfig.screenHeightDp < 705) {
            if (newConfig.screenHeightDp < 600) {
                val paletteParam = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                paletteParam.topToBottom = palette_rlyt.id
                paletteParam.startToStart = parent_clyt.id
                paletteParam.endToEnd = palette_rlyt.id
                paletteParam.topMargin = MyUtils.dp2px(activity, 0f)
                brightness_llyt.layoutParams = paletteParam
            }
            val flyParam = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            flyParam.bottomToBottom = parent_clyt.id
            flyParam.startToStart = parent_clyt.id
            flyParam.endToEnd = parent_clyt.id
            flyParam.bottomMargin = MyUtils.dp2px(activity, 2f)
            light_color_rv.layoutParams = flyParam

            val rgbBgParam = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            rgbBgParam.topMargin = MyUtils.dp2px(activity, 0f)
            palette_rlyt.layoutParams = rgbBgParam
        }
    }

    private fun showAmbSpeedView() {
        //弹出速度弹窗
        val colorHex = colorAdapter.getCurColorBean().colorHex
        var speed = colorAdapter.getCurColorBean().speed
        // Group 6 stores speed inverted on an 11-step scale. For example, a stored 3 is shown as
        // 8. sendColorDataToDeviceOfNew_x applies 11 - v again on the way back.
        if(lightArrayIndex == 6) speed = 11 - colorAdapter.getCurColorBean().speed
        val rgbStr = colorAdapter.getCurColorBean().colorHex
        Log.i(
            TAG,
            "showAmbSpeedView colorHex:$colorHex,speed:$speed，rgbStr：$rgbStr" +
                    ",curName:${colorAdapter.getCurColorBean().name}"
        )

        val colorArray = MyUtils.HexStringToByteArray(colorHex)
        XPopup.Builder(activity)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(AmbSpeedPopupView(this, speed, rgbStr, context = requireContext()))
            .show()
    }

    // Public entry for sending a color and speed. brightnessBeanBr = -1 means take the bean's
    // speed, and any other value is treated as the new speed, inverted as 11 - v for group 6.
    // Brightness always comes from the slider. The adapter is updated first, so getCurColorBean()
    // below already holds the new values.
    fun sendColorDataToDeviceOfNew_x(
        brightnessBeanBr: Int = -1,
        colorHex: String = "",
        isEnd: Boolean = true
    ) {
        val brightnessBean = brightness_progress.getmCurrentProgress()
        if (colorAdapter.itemCount != 0) {
            when (lightArrayIndex) {
                1, 5 -> {
                    // Despite its name, this holds the speed: the argument, or the bean's speed
                    // when it is -1.
                    val brightValue = if (brightnessBeanBr == -1) colorAdapter.getCurColorBean().speed else brightnessBeanBr
                    colorAdapter.setCurPosition(
                        colorAdapter.getCurColorBean().index, colorHex, brightnessBean, brightValue,
                        colorHex.contains(rgbDefaultStr.removePrefix("#"), ignoreCase = true).not()
                    )
                }
                6 -> {
                    // For group 6 this holds the bean's index, passed in the adapter's index slot,
                    // and speedValue holds the inverted speed. For example, an argument of 8
                    // stores 3.
                    val brightValue = colorAdapter.getCurColorBean().index
                    val speedValue = if (brightnessBeanBr == -1) colorAdapter.getCurColorBean().speed else 11 - brightnessBeanBr
                    colorAdapter.setCurPosition(
                        brightValue, colorHex, brightnessBean, speedValue,
                        colorHex.contains(rgbDefaultStr.removePrefix("#"), ignoreCase = true).not()
                    )
                }
                else -> colorAdapter.setCurPosition(
                    colorAdapter.curPosition, colorHex, brightnessBean,
                    colorHex.contains(rgbDefaultStr.removePrefix("#"), ignoreCase = true).not()
                )
            }
        }
        val rgbByteArray = MyUtils.HexStringToByteArray(colorHex)
        brightness_ctv.setColor(Color.parseColor("#FF${colorHex}"))
        color_hv.setColor(Color.parseColor("#FF${colorHex}"))
        // Default command with curPosition + 1 as the effect number. Groups 1, 5 and 6 replace it
        // below. Group 2 and any other group send it as built.
        var sendData =
            commandData.setAmbientLight(lightArrayIndex, colorAdapter.curPosition + 1, rgbByteArray, brightnessBean)
        when (lightArrayIndex) {
            1, 5 -> {
                sendData = commandData.setAmbientLightOfNew_x(
                    lightArrayIndex, colorAdapter.getCurColorBean().index,
                    rgbByteArray, brightnessBean,
                    if (brightnessBeanBr == -1) colorAdapter.getCurColorBean().speed else brightnessBeanBr
                )
            }
            6 -> {
                val brightValue = colorAdapter.getCurColorBean().index
                val speedValue = if (brightnessBeanBr == -1) colorAdapter.getCurColorBean().speed else 11 - brightnessBeanBr
                sendData = commandData.setFixedAmbientLightColorOfM30SW(
                    lightArrayIndex,
                    brightValue,
                    brightnessBean,
                    rgbByteArray,
                    speedValue,
                    colorAdapter.getCurColorBean().mode
                )
            }
        }
        // The cache always records the argument as speed, or the bean's speed for -1, together
        // with isEnd, whichever group is active.
        MemoryCacheManager.getInstance().addDataToSendCommandListOfAmbProgress(
            lightArrayIndex, colorAdapter.getCurColorBean().index,
            rgbByteArray, brightnessBean,
            if (brightnessBeanBr == -1) colorAdapter.getCurColorBean().speed else brightnessBeanBr, isEnd
        )
        sendData2Serivce(sendData)
    }

    // Writes a brightness to the label and slider. The slider is set even when the label says
    // disabled. For example, a device byte 0xFF arrives as -1, which shows the disabled text and
    // passes -1 to the slider.
    private fun setLightProgress(brightness: Int, lightIndex: Int) {
        Log.v(
            TAG,
            "setLightProgress brightness:$brightness,lightIndex:$lightIndex"
        )
        var br = brightness
        when (lightArrayIndex) {
            2 -> {
                // Group 2 never shows less than 5. For example, 2 becomes 5 on both the label and
                // the slider.
                if (br < 5) br = 5
                brightness_tv.text = when (lightIndex) {
                    2 -> getString(R.string.brightness_disable)
                    4 -> getString(R.string.ambientlight_off)
                    else -> "${resources.getString(R.string.brightness)}${br}%"
                }
            }
            6 -> {
                // In group 6, effects 4 and 6 always show the disabled text, whatever the value.
                brightness_tv.text = if (lightIndex == 4 || lightIndex == 6) {
                    resources.getString(R.string.brightness_disable)
                } else if (br < 0 || br == 255) {
                    getString(R.string.brightness_disable)
                } else {
                    "${resources.getString(R.string.brightness)}${br}%"
                }
            }
            else -> {
                brightness_tv.text = if (br < 0 || br == 255) {
                    getString(R.string.brightness_disable)
                } else "${resources.getString(R.string.brightness)}${br}%"
            }
        }
        brightness_progress.setmCurrentProgress(br)

    }

    // Both branches paint the bean color on the two color views. Only the enabled branch also
    // moves the picker, except for group 6, which moves it below either way.
    private fun setColorView(index: Int) {
        Log.v(TAG, "setColorView CurColorBean:${colorAdapter.getCurColorBean()}")
        val colorHex = colorAdapter.getCurColorBean().colorHex
        if (colorPickerView.isEnabled) {
            val rgbStr = "#FF$colorHex"
            colorPickerView.setInitialColor(Color.parseColor(rgbStr))
            Log.v(
                TAG,
                "colorPickerView_Enabled rgbStr:$rgbStr"
            )
            brightness_ctv.setColor(Color.parseColor(rgbStr))
            color_hv.setColor(Color.parseColor(rgbStr))
        } else {
            val rgbStr = "#FF$colorHex"
            Log.v(TAG, "colorPickerView_disEnabled rgbStr:$rgbStr")
            brightness_ctv.setColor(Color.parseColor(rgbStr))
            color_hv.setColor(Color.parseColor(rgbStr))
        }
        if (lightArrayIndex == 6) {
            colorPickerView.setInitialColor(Color.parseColor("#FF$colorHex"))
        }
        if (lightArrayIndex == 2) {
            when (index) {
                1 -> brightness_ctv.setColor(Color.parseColor("#00000000"))
                4 -> brightness_ctv.setColor(Color.parseColor("#808383"))
            }
        }
        // Effects 1, 4 and 5 leave the reset flag alone. Others show it when the color does not
        // contain the default B5DAC4.
        if (index != 1 && index != 4 && index != 5)
            colorAdapter.setIsShowRest(colorHex.contains(rgbDefaultStr.removePrefix("#"), ignoreCase = true).not())
    }


    private fun showColorSelectDialog(index: Int) {
        //弹出颜色弹窗
        val colorHex = colorAdapter.getCurColorBean().colorHex
        val speed = colorAdapter.getCurColorBean().speed
        val data = MyUtils.HexStringToByteArray(colorHex)
        // True when the first decoded byte of the bean color equals 2. The popup receives this
        // flag together with the raw bytes.
        val isDeepColor = data[0] == 2.toByte()

        Log.i(
            TAG,
            "showColorSelectDialog index:$index,colorHex:$colorHex,colorName:${colorAdapter.getCurColorBean().name},data:$colorHex,isDeepColor:$isDeepColor"
        )
        XPopup.Builder(activity)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(ColorSelectPopupView(data, isDeepColor, this, index, speed, context = requireContext()))
            .show()
    }


    override fun onResume() {
        super.onResume()
        // Every return to the screen re-queries the device 200 ms later. This covers replies
        // dropped while the fragment was not resumed.
        mHandler.postDelayed({
            sendData2Serivce(commandData.queryAmbientLight())
        }, 200)
    }

    override fun onStop() {
        super.onStop()
        // Clears the drag flag so a drag cut off by leaving the screen does not stay marked
        // active.
        isDragingProgress = false
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeLayoutConfig(newConfig)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For group 2, the device is queried at once whatever the result. Other groups re-query
        // 200 ms later, and only on RESULT_OK.
        if (requestCode == 5) {
            if (lightArrayIndex == 2) {
                sendData2Serivce(commandData.queryAmbientLight())
                return
            }
            if (resultCode == Activity.RESULT_OK) {
                mHandler.postDelayed({

                    sendData2Serivce(commandData.queryAmbientLight())
                }, 200)
            }
        }
    }

    // Only group 6 makes the color preview and mode buttons visible. No other group hides them
    // again here.
    private fun changeAmbMode(mode: Int) {
        if (mode == 6) {
            color_pre_llyt?.visibility = View.VISIBLE
            mode_change_rg?.visibility = View.VISIBLE
        }
    }
}
