/*
 * Shows the main control screen for a connected true-wireless earphone. It picks a layout from the
 * skin and the device-function bytes, fills a grid of noise-control modes and an ambient-level
 * slider, and shows battery and codec indicators. It also opens a sports page behind login,
 * step-sensor and location checks. Device reports arrive through receiveDataFromService as a
 * command type plus payload; each type updates views, the MemoryCacheManager notification cache
 * and flags on DormerioApplication.notifyOperateBean. Queries go out through sendData2Serivce from
 * onActivityCreated and onResume, and mode or level changes go out from grid clicks and slider
 * releases. funIndex, noiseReduction, denoiseEnable, isStereo and sendProgress are written by
 * reports and read by those handlers, so what a click does depends on the last report.
 */
package com.dormerio.edifierconnect.common

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.MultiSkinMainActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.helpSleep.HelpSleepMusicActivity
import com.dormerio.edifierconnect.mode.DenoiseBean
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.neobuds_s.adapter.NBDenoiseAdapter
import com.dormerio.edifierconnect.notification.NotificationOptManager
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.sports.bean.PersonInfoBean
import com.dormerio.edifierconnect.sports.repository.SportRepository
import com.dormerio.edifierconnect.sports.view.SportsActivity
import com.dormerio.edifierconnect.sports.view.UiUtils
import com.dormerio.edifierconnect.sports.view.sport_person_info.SportPersonInfoActivity
import com.dormerio.edifierconnect.user_center.UserLoginActivity
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.BaseData
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.getDenoiseItem
import com.dormerio.edifierconnect.utile.isSupportDenoise
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.view.SoundBar
import com.lxj.xpopup.core.BasePopupView
import com.permissionx.guolindev.PermissionX

/**
 * Fragment for the earphone home page. Handlers look views up with requireView(), so they assume
 * the view exists when data or clicks arrive. skinValue, commandData, sendData2Serivce,
 * forbidReceiveData and getAudioType are used here but not declared in this class.
 */
class CommonTwsFragment : NewBaseFragment() {
    private val TAG = "CommonTwsFragment"
    private lateinit var twsView: ViewGroup
    /**
     * lateinit: assigned in onActivityCreated and again on every 0xCC report, so it must not be
     * read before onActivityCreated has run.
     */
    private lateinit var controlList: List<DenoiseBean>
    /**
     * Stays null if the fragment has no activity when onActivityCreated runs; every use goes
     * through ?. so a missing adapter skips list and position updates.
     */
    private var controlAdapter: NBDenoiseAdapter? = null
    /**
     * Taken from the high nibble of a flag byte in 0xF2 reports. While false, the grid click
     * handler rejects some levels with a toast instead of sending them.
     */
    private var denoiseEnable = true
    /**
     * Last noise level reported by 0xC1/0xCC. The click handler compares it with the tapped value
     * to tell a re-tap from a change.
     */
    private var noiseReduction = 0
    /**
     * Set to true by getControlItem when the function bits match the stereo pattern. No code in
     * this class sets it back to false. It makes level 1 mark noise cancel on, and it makes a
     * re-tap send nothing.
     */
    private var isStereo = false

    // current denoise function index
    private var funIndex = DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0xf
    /**
     * Slider position, which is the device value minus 3. A reported value of 9 gives position 6
     * and shown text 3. A 0x16 acknowledgement with first byte 1 puts the slider back to this
     * value.
     */
    var sendProgress = 3

    /**
     * Set when the user releases the slider. In the level 5 branch for function nibble 0x08, a
     * 0xCC echo is then ignored so the slider is not moved back. A grid click or a non-skipped
     * update clears it.
     */
    var isScrollSendAmb = false
    /**
     * Read only with safe calls, to write raw step data into its test text views; null means
     * nothing is shown.
     */
    private var sportsPopWindow: BasePopupView? = null

    /**
     * Request code passed to ActivityCompat.requestPermissions and matched in
     * onRequestPermissionsResult.
     */
    companion object {
        // 定义权限请求码
        private const val PERMISSION_REQUEST_CODE = 100
    }

    // 权限检查标志
    private var locationPermissionGranted = false

    /**
     * Must be true together with locationPermissionGranted before checkAndRequestPermissions
     * returns true or onRequestPermissionsResult starts the sports page.
     */
    private var activityRecognitionPermissionGranted = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment

        var id: Int
        // The NEOBUDS_S skin is checked first, so it keeps its own layout even when the device
        // would qualify for the battery-figure layout.
        if (skinValue == SkinType.NEOBUDS_S) {
            id = R.layout.fragment_tws_nbs
        } else if (isLoli2022() || isMagicAir() || isSupportFigureBatShow()) {
            // The battery-figure layout goes with setBatStatus drawing level icons, and both use
            // the same three checks.
            id = R.layout.fragment_tws_nb3_battery
        } else {
            id = R.layout.fragment_tws_nb3
        }

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val root = inflater.inflate(id, container, false)
        twsView = root.findViewById(R.id.tws_view)
        return root
    }

    /**
     * Dispatches one device report by command type. Payload bytes are mostly read unsigned with
     * and 0xff, so 0xFF becomes 255 rather than -1. Unknown types are ignored.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        Log.e(TAG, "commandType==========================${MyUtils.DecToHex(commandType)}")
        when (commandType) {

            // Restores the slider to sendProgress only when the first byte is 1, the slider row is
            // visible and the function nibble is 0x0f.
            0x16 -> {
                if ((data[0].toInt() and 0xff) == 1) {
                    val fun0 = DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0xf
                    if (requireView().findViewById<LinearLayout>(R.id.soundBarLayout).visibility == View.VISIBLE && fun0 == 0x0f) {
                        requireView().findViewById<SoundBar>(R.id.soundBar).setProgress(sendProgress)
                    }
                }
            }

            // Noise-mode report. Old protocol: byte 0 is the level. New proxy with two or more
            // bytes: byte 0 is funIndex and byte 1 is the level, so [0x10, 0x02] gives funIndex
            // 0x10 and level 2. The cached function index is stored as 0 under the old protocol.
            0xC1, 0xCC -> {
                //降噪状态
                noiseReduction = data[0].toInt() and 0xff
                if (DormerioApplication.isNewBleProxy && data.size > 1) {
                    noiseReduction = data[1].toInt() and 0xff
                    // 新协议 降噪功能下标
                    funIndex = data[0].toInt() and 0xff
                    MemoryCacheManager.getInstance().setDataToNotificationMap(
                        ConstantUtil.KEY_DENOISE_FUN_INDEX,
                        funIndex
                    )
                } else {
                    funIndex =
                        DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0xf
                    MemoryCacheManager.getInstance().setDataToNotificationMap(
                        ConstantUtil.KEY_DENOISE_FUN_INDEX,
                        0
                    )
                }
                // Only 0xCC rebuilds the mode list. The span count equals the item count so all
                // items sit in one row, and maxOf keeps it at least 1 because GridLayoutManager
                // rejects 0. An empty list hides the grid.
                if (commandType == 0xCC) {
                    controlList = getControlItem(funIndex)
                    val vis = if (controlList.size > 0) View.VISIBLE else View.GONE
                    requireView().findViewById<RecyclerView>(R.id.denoise_rv).visibility = vis
                    controlAdapter?.refreshData(controlList)
                    requireView().findViewById<RecyclerView>(R.id.denoise_rv).layoutManager =
                        GridLayoutManager(activity, maxOf(1, controlList.size))
                }

                Z.Log(TAG, "降噪状态:$noiseReduction,funIndex:$funIndex")
                MemoryCacheManager.getInstance().setDataToNotificationMap(
                    ConstantUtil.KEY_DENOISE_INDEX,
                    noiseReduction
                )
                // Clears every mode flag first, so the level branch below leaves only the flags of
                // the new state set and no earlier mode stays marked.
                DormerioApplication.notifyOperateBean.nosiseCancel = false
                DormerioApplication.notifyOperateBean.ambientSound = false
                DormerioApplication.notifyOperateBean.mildNosiseCancel = false
                DormerioApplication.notifyOperateBean.standardNc = false
                DormerioApplication.notifyOperateBean.fwindDry = false
                // Hides the slider row on every mode report; a branch below shows it again only
                // when the payload carries a level value for a mode that uses it.
                requireView().findViewById<LinearLayout>(R.id.soundBarLayout).visibility =
                    View.GONE


                // If character 0 of the bit string for function byte 0 is not '1', or funIndex is
                // 0x0d, noise cancel is marked enabled. Otherwise the flag keeps the value from
                // the last 0xF2 report.
                if (MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0])[0] != '1') {
                    DormerioApplication.notifyOperateBean.isNoiseCancelEnable = true
                } else if (funIndex == 0x0d) {
                    DormerioApplication.notifyOperateBean.isNoiseCancelEnable = true
                }
                // The adapter position is derived from the reported level because the item lists
                // start at different levels. For 0x05, 0x08 and 0x03 the list begins at level 2,
                // so level 2 maps to position 0. For 0x0e the order is reversed, so level 5 maps to 0
                // and level 1 to 4. Everything else maps level 1 to 0.
                controlAdapter?.let { adapter ->
                    adapter.curPosition = when (funIndex) {
                        0x05, 0x08, 0x03 -> {
                            noiseReduction - 2
                        }

                        0x0e -> {
                            5 - noiseReduction
                        }

                        else -> {
                            noiseReduction - 1
                        }
                    }
                    // Picks widget entries and notification flags from the level, and for some
                    // modes reads the ambient value. updateWidgetList is given either a boolean or
                    // the raw level, depending on funIndex.
                    when (noiseReduction) {
                        1 -> {
                            // For funIndex 0x07 or stereo devices, level 1 is the noise-cancel
                            // item.
                            if (funIndex == 0x07 || isStereo) {
                                updateWidgetList(0, true)
                                DormerioApplication.notifyOperateBean.nosiseCancel =
                                    true
                            } else {
                                when (funIndex) {
                                    0x0c, 0x0d -> {
                                        DormerioApplication.notifyOperateBean.standardNc =
                                            true
                                        updateWidgetList(14, true)
                                    }

                                    0x0f -> {
                                        // no widget update for this index
                                    }

                                    // These modes pass the raw level to widget entry 19 and set no
                                    // notification flag.
                                    0x15, 0x18, 0x1c -> {
                                        updateWidgetList(19, noiseReduction)
                                    }

                                    0x10 -> {//开放式耳机的主动降噪
                                        updateWidgetList(19, noiseReduction)
                                        DormerioApplication.notifyOperateBean.nosiseCancel =
                                            true
                                    }

                                    0x11 -> {
                                        Log.i(
                                            TAG,
                                            "receiveDataFromService: funIndex 0x011 "
                                        )
                                        DormerioApplication.notifyOperateBean.standardNc =
                                            true
                                        updateWidgetList(14, true)
                                    }

                                    0x16 -> {
                                        Log.i(
                                            TAG,
                                            "receiveDataFromService: funIndex 0x016 "
                                        )
                                        DormerioApplication.notifyOperateBean.nosiseCancel =
                                            true
                                        updateWidgetList(0, true)
                                    }

                                    else -> {
                                        updateWidgetList(0, false)
                                        updateWidgetList(2, false)
                                        updateWidgetList(1, false)
                                        updateWidgetList(14, false)
                                        updateWidgetList(15, false)
                                    }
                                }
                            }
                        }

                        // Level 2 first marks noise cancel on. The 0x10 branch below replaces that
                        // with the mild flag.
                        2 -> {
                            updateWidgetList(0, true)
                            DormerioApplication.notifyOperateBean.nosiseCancel =
                                true
                            when (funIndex) {
                                // These modes carry an ambient value at level 2. It is byte 1, or
                                // byte 2 when the payload has exactly 3 bytes (new proxy). For
                                // [0x11, 2, 9] the value is 9, the slider goes to 6 and the text
                                // shows 3.
                                0x11, 0x15, 0x18, 0x1c, 0x17 -> {
                                    requireView().findViewById<LinearLayout>(R.id.soundBarLayout).visibility = View.VISIBLE
                                    var progress = data[1].toInt() and 0xff
                                    if (data.size == 3) {
                                        progress = data[2].toInt() and 0xff
                                    }
                                    Log.d(TAG, "getProgress_sound_3:$progress")
                                    sendProgress = progress - 3
                                    requireView().findViewById<SoundBar>(R.id.soundBar)
                                        .setProgress(sendProgress)
                                    // The shown text is value minus 6, which equals slider
                                    // position minus 3, the same text the slide listener writes.
                                    requireView().findViewById<TextView>(R.id.soundText).text = (progress-6).toString()
                                }
                                0x10 -> {//开放式耳机的主动降噪
                                    updateWidgetList(19, noiseReduction)
                                    DormerioApplication.notifyOperateBean.nosiseCancel = false
                                    DormerioApplication.notifyOperateBean.mildNosiseCancel = true
                                }
                                else -> {

                                }
                            }
                        }

                        // Level 3 sets flags per mode, then may show the ambient slider.
                        3 -> {
                            when (funIndex) {
                                0x05, 0x06, 0x08 -> {
                                    updateWidgetList(1, true)
                                    DormerioApplication.notifyOperateBean.mildNosiseCancel =
                                        true
                                }

                                // For these open-ear modes, level 3 means the wind-dry flag, and
                                // ambient sound is kept off.
                                0x10, 0x16 -> {
                                    updateWidgetList(19, noiseReduction)
                                    DormerioApplication.notifyOperateBean.fwindDry =
                                        true
                                    DormerioApplication.notifyOperateBean.ambientSound =
                                        false
                                }

                                else -> {
                                    updateWidgetList(2, true)
                                    DormerioApplication.notifyOperateBean.ambientSound =
                                        true
                                }
                            }
                            // Slider handling needs a value byte and a visible mode grid;
                            // otherwise the slider stays hidden from the reset above.
                            if (data.size >= 2 && requireView().findViewById<RecyclerView>(
                                    R.id.denoise_rv
                                ).visibility == View.VISIBLE
                            ) {
                                // return leaves receiveDataFromService entirely, so these modes
                                // never show the slider at level 3.
                                if ((funIndex == 0x10) || (funIndex == 0x16) || (funIndex == 0x19) || (funIndex == 0x1B) || (funIndex == 0x17)
                                ) {
                                    return
                                }

                                // These fixed device UUIDs, and the listed modes, keep the slider
                                // hidden at level 3. The UUID test is skipped when DEVICE_TYPE is
                                // null.
                                if (DormerioApplication.DEVICE_TYPE != null) {
                                    val str_uuid = DormerioApplication.DEVICE_TYPE.toString()
                                    if ((funIndex == 0x11) || (funIndex == 0x15) || (funIndex == 0x18) || (funIndex == 0x1c) ||
                                        (str_uuid == "00002500-0000-1000-8000-00805f9b34fb") || (str_uuid == "00003100-0000-1000-8000-00805f9b34fb") ||
                                        (str_uuid == "00003400-0000-1000-8000-00805f9b34fb") || (str_uuid == "00003300-0000-1000-8000-00805f9b34fb") ||
                                        (funIndex == 0x0E)
                                    ) {
                                        requireView().findViewById<LinearLayout>(R.id.soundBarLayout).visibility = View.GONE
                                        return
                                    }
                                }
                                if (funIndex != 0x10) {//开放式耳机的主动降噪
                                    requireView().findViewById<LinearLayout>(R.id.soundBarLayout).visibility = View.VISIBLE
                                }
                                // Same value rule as level 2: byte 1, or byte 2 for a 3-byte
                                // payload. sendProgress is also updated for the 0x16 restore.
                                var progress = data[1].toInt() and 0xff
                                if (data.size == 3) {
                                    progress = data[2].toInt() and 0xff
                                }
                                Log.d(TAG, "getProgress_sound_3:$progress")
                                sendProgress = progress - 3
                                requireView().findViewById<SoundBar>(R.id.soundBar)
                                    .setProgress(sendProgress)
                                requireView().findViewById<TextView>(R.id.soundText).text = (progress-6).toString()
                            }
                        }

                        // Level 4 marks ambient sound for every mode, with widget entry 19 for the
                        // open-ear modes.
                        4 -> {
                            when (funIndex) {
                                0x10, 0x16 -> {
                                    updateWidgetList(19, noiseReduction)
                                    DormerioApplication.notifyOperateBean.ambientSound =
                                        true
                                }

                                else -> {
                                    updateWidgetList(2, true)
                                    DormerioApplication.notifyOperateBean.ambientSound =
                                        true
                                }
                            }
                            if (data.size >= 2 && requireView().findViewById<RecyclerView>(
                                    R.id.denoise_rv
                                ).visibility == View.VISIBLE
                            ) {
                                // Function nibble 0x08 and the modes listed next never show the
                                // slider at level 4.
                                if (DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0xf == 0x08) {
                                    return
                                }
                                if ((funIndex == 0x0e) || (funIndex == 0x0f) || (funIndex == 0x12) || (funIndex == 0x14) || (funIndex == 0x19) || (funIndex == 0x1b)
                                ) {
                                    return
                                }
                                requireView().findViewById<LinearLayout>(R.id.soundBarLayout).visibility = View.VISIBLE
                                // Takes byte 1 for a 2-byte payload and byte 2 otherwise. This
                                // branch does not update sendProgress.
                                val progress = if (data.size == 2) data[1] else data[2]
                                Log.d(TAG, "getProgress_sound_4:${progress.toInt() and 0xff}")
                                requireView().findViewById<SoundBar>(R.id.soundBar)
                                    .setProgress((progress.toInt() and 0xff) - 3)
                                requireView().findViewById<TextView>(R.id.soundText).text =
                                    ((progress.toInt() and 0xff)-6).toString()

                            }
                        }

                        // Level 5 marks standard noise cancel. Mode 0x10 reports it through widget
                        // entry 19 instead of 14.
                        5 -> {
                            if (funIndex == 0x10) {
                                updateWidgetList(19, noiseReduction)
                                DormerioApplication.notifyOperateBean.standardNc =
                                    true
                            } else {
                                updateWidgetList(14, true)
                                DormerioApplication.notifyOperateBean.standardNc =
                                    true
                            }
                            if (data.size >= 2 && requireView().findViewById<RecyclerView>(
                                    R.id.denoise_rv
                                ).visibility == View.VISIBLE
                            ) {
                                // Among grid-visible cases at level 5, only modes 0x19 and 0x1B
                                // show the slider, using the same byte rule as level 3.
                                if ((funIndex == 0x19) || (funIndex == 0x1B)
                                ) {
                                    requireView().findViewById<LinearLayout>(R.id.soundBarLayout).visibility =
                                        View.VISIBLE
                                    var progress = data[1].toInt() and 0xff
                                    if (data.size == 3) {
                                        progress = data[2].toInt() and 0xff
                                    }
                                    Log.d(TAG, "pos5 getProgress_sound_3:$progress")
                                    sendProgress = progress - 3
                                    requireView().findViewById<SoundBar>(R.id.soundBar)
                                        .setProgress(sendProgress)
                                    requireView().findViewById<TextView>(R.id.soundText).text = (progress-6).toString()
                                }
                            }
                            // Old-protocol 2-byte payload on a device whose function nibble is
                            // 0x08: level 5 shows the slider with byte 1 as its value.
                            if ((data.size == 2) && (DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0xf == 0x08)) {
                                val progress = data[1].toInt() and 0xff
                                Log.d(
                                    TAG,
                                    "getProgress_sound_5:"
                                            + progress + ",commandType:" + commandType
                                            + ",soundBar_progress:" + requireView()
                                        .findViewById<SoundBar>(R.id.soundBar).progress + ",isScrollSendAmb:" + isScrollSendAmb
                                )
                                requireView().findViewById<LinearLayout>(R.id.soundBarLayout).visibility =
                                    View.VISIBLE
                                // After a user drag, the 0xCC echo is skipped so the slider keeps
                                // the dragged position. isScrollSendAmb stays true until a 0xC1
                                // report or a grid click clears it.
                                if (isScrollSendAmb && (commandType == 0xCC)) {
                                    return
                                }
                                requireView().findViewById<SoundBar>(R.id.soundBar)
                                    .setProgress(progress - 3)
                                requireView().findViewById<TextView>(R.id.soundText).text = (progress-6).toString()
                                isScrollSendAmb = false

                            }
                        }

                        // Level 6 marks the wind-dry flag and widget entry 15 for every mode.
                        6 -> {
                            updateWidgetList(15, true)
                            DormerioApplication.notifyOperateBean.fwindDry =
                                true
                        }
                    }
                }
            }

            // Hearing-protection state: byte 0 equal to 1 shows the green ball, and any other
            // value shows the gray one.
            0x73 -> {
                requireView().findViewById<ImageView>(R.id.other_status_iv)
                    .setImageResource(
                        if (data[0].toInt() == 1)
                            R.mipmap.green_ball else R.mipmap.gray_ball
                    )
                requireView().findViewById<TextView>(R.id.other_status_tv).text =
                    getString(R.string.hearing_protection)
            }

            // Wind-noise and air-leak values: reads two 2-byte values from bytes 0..1 and 2..3.
            // copyOfRange throws if the payload is shorter than 4 bytes.
            0x5E -> {
                //风噪值
                val windNoiseBytes = data.copyOfRange(0, 2)
                val windNoise = "风噪值:" + MyUtils.byteArray2Int(windNoiseBytes)
                val airLeakBytes = data.copyOfRange(2, 4)
                val airLeak = "漏气值:" + MyUtils.byteArray2Int(airLeakBytes)
            }

            // Codec report: byte 0 of 1, 4 or 6 selects a colored logo. Any other value falls back
            // to the gray logo chosen by getAudioType, as set up in onActivityCreated.
            0x68 -> {
                Log.v("devtag", "骁龙声：" + data.joinToString(" ") { "%02x".format(it) })

                if (data.isNotEmpty()) {
                    when (data[0].toInt()) {
                        1 -> {
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
                                .setImageResource(
                                    R.mipmap.qcm_logo
                                )
                        }

                        4 -> {
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
                                .setImageResource(
                                    R.mipmap.hi_res_logo
                                )
                        }

                        6 -> {
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
                                .setImageResource(
                                    R.mipmap.lhdc_logo
                                )
                        }

                        else -> {
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
                                .setImageResource(
                                    if (getAudioType() == 1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey
                                )
                        }
                    }
                }

            }

            // In-ear state comes from byte 1, not byte 0, and is kept globally. The 0xF2 handler
            // only logs it.
            0xFB -> {
                DormerioApplication.inEarCheckValue = data[1].toInt()
                Log.d(TAG, "curInEarState:${DormerioApplication.inEarCheckValue}")
            }

            0x86 -> {
                DormerioApplication.beepType = data[0].toInt() and 0xff
            }

            // Payload length decides the rest: 3 bytes carry only the earbuds; 6 bytes add box
            // battery (3), box charge state (4) and a flag byte (5); any other length above 3 has
            // the flag byte at index 3.
            0xF2 -> {
                // byte 0 : peer   byte 1: 左耳电量   byte 2: 右耳电量
                val peer = data[0].toInt() and 0xff
                val ll = data[1].toInt() and 0xff
                val rr = data[2].toInt() and 0xff
                if (data.size > 3) {
                    if (data.size == 6) {
                        // The flag is true only when the high nibble is exactly 1: 0x1A gives
                        // true, 0x2A and 0x0A give false.
                        denoiseEnable = (data[5].toInt() and 0xf0) shr 4 == 1
                        var boxBattery = data[3].toInt() and 0xff
                        val soc = data[4].toInt() and 0xff
                        Log.i(TAG, "耳机盒 充电状态 soc:$soc,boxBat:$boxBattery")
                        // Charge state 3 or a box battery of 0 shows the box as offline and stores
                        // 0. Higher values are capped, so 120 is shown as 100%.
                        if (soc != 3 && boxBattery != 0) {
                            if (boxBattery > 100) {
                                boxBattery = 100
                            }
                            requireView().findViewById<TextView>(R.id.box_bat_tv).text = "：$boxBattery%"
                        } else {
                            requireView().findViewById<TextView>(R.id.box_bat_tv).text =
                                "：" + getString(R.string.off_line)
                            boxBattery = 0
                        }
                        Log.d(TAG, "耳机盒 电量值 $boxBattery")
                        val boxImageView = requireView().findViewById<ImageView>(R.id.box_status_iv)
                        // Passing soc lets setBatStatus draw the charging icon on the box when soc
                        // is 1.
                        setBatStatus(boxImageView, boxBattery, soc)
                        MemoryCacheManager.getInstance().setDataToNotificationMap(
                            ConstantUtil.KEY_BOX_BATTERY,
                            boxBattery
                        )
                    } else {
                        denoiseEnable = (data[3].toInt() and 0xf0) shr 4 == 1
                        MemoryCacheManager.getInstance().setDataToNotificationMap(
                            ConstantUtil.KEY_BOX_BATTERY,
                            0
                        )
                    }
                    DormerioApplication.notifyOperateBean.isNoiseCancelEnable = denoiseEnable
                    MemoryCacheManager.getInstance().setDataToNotificationMap(
                        ConstantUtil.KEY_ISNOISECANCELENABLE,
                        denoiseEnable
                    )
                    Z.Log(
                        TAG,
                        "TWS耳机降噪状态  denoiseEnable:$denoiseEnable,inEarCheckValue:${DormerioApplication.inEarCheckValue}"
                    )
                    NotificationOptManager.getInstance(
                        requireActivity().applicationContext
                    ).showNotification()
                }
                // Peer value 3 is the only one that enables dragging the slider. Peer 2 forces the
                // left battery to 0 and peer 1 forces the right to 0: peer 1 with ll 80 and rr 70
                // shows left 80% and right offline.
                DormerioApplication.twsOnline = peer
                if (peer != 3) {
                    // findViewById can return null when the inflated layout has no soundBar, so
                    // the call is guarded.
                    if (requireView().findViewById<SoundBar>(R.id.soundBar) != null) {
                        requireView().findViewById<SoundBar>(R.id.soundBar).setSlidEnable(false)
                    }
                } else {
                    if (requireView().findViewById<SoundBar>(R.id.soundBar) != null) {
                        requireView().findViewById<SoundBar>(R.id.soundBar).setSlidEnable(true)
                    }
                }
                val leftBattery = if (peer == 2) 0 else ll
                val rightBattery = if (peer == 1) 0 else rr
                Z.Log(
                    TAG,
                    "TWS耳机状态 peer:$peer ,ll:$ll ,rr:$rr,leftBattery:$leftBattery,rightBattery:$rightBattery"
                )
                MemoryCacheManager.getInstance().setDataToNotificationMap(
                    ConstantUtil.KEY_LEFT_BATTERY,
                    leftBattery
                )
                MemoryCacheManager.getInstance().setDataToNotificationMap(
                    ConstantUtil.KEY_RIGHT_BATTERY,
                    rightBattery
                )
                NotificationOptManager.getInstance(
                    requireActivity().applicationContext
                ).showNotification()

                // A battery of 0 is shown as offline text, so a reported 0% and an absent bud look
                // the same.
                requireView().findViewById<TextView>(R.id.left_bat_tv).text =
                    if (leftBattery == 0) getString(R.string.off_line) else "$leftBattery%"
                requireView().findViewById<TextView>(R.id.right_bat_tv).text =
                    if (rightBattery == 0) getString(R.string.off_line) else "$rightBattery%"
                var imageView = requireView().findViewById<ImageView>(R.id.left_status_iv)
                setBatStatus(imageView, leftBattery)
                imageView = requireView().findViewById<ImageView>(R.id.right_status_iv)
                setBatStatus(imageView, rightBattery)
            }

            // Neck-band battery: the row is hidden until the first report and is made visible
            // then. The text view is looked up as nullable because not every layout has it.
            0xD0 -> {
                val neckBat = data[0].toInt() and 0xff//颈环电量
                Z.Log(
                    TAG,
                    "neck_bat:${neckBat}"
                )
                val tv: TextView? = requireView().findViewById(R.id.neck_bat_tv)
                tv?.let {
                    tv.text = if (neckBat == 0) getString(R.string.off_line) else ":${neckBat}%"
                }
                if (requireView().findViewById<LinearLayout>(
                        R.id.neck_bat_llyt
                    ).visibility == View.GONE
                ) {
                    requireView().findViewById<LinearLayout>(R.id.neck_bat_llyt).visibility =
                        View.VISIBLE
                }
                val imageView = requireView().findViewById<ImageView>(R.id.neck_bat_status_iv)
                setBatStatus(imageView, neckBat)
            }

            // Sports step data is only written to the sports popup's test views; see
            // sportsDataChange.
            0xF3 -> {
                sportsDataChange(data)
            }

            0xF4 -> {
                sportsDataQuery(data)
            }
        }
    }

    /**
     * 当前设备为2022款罗丽时，电量图标样式不用经过低电量来区别
     */
    fun isLoli2022(): Boolean {
        // Compares the device UUID string with one fixed value. A null DEVICE_TYPE gives null,
        // which never equals the string, so the result is false.
        return DormerioApplication.DEVICE_TYPE?.toString() == "00007600-0000-1000-8000-00805f9b34fb"
    }

    /**
     * 当前设备为Magic Air时，电量图标样式不用经过低电量来区别
     */
    fun isMagicAir(): Boolean {
        // Same check as isLoli2022 against a different fixed UUID. Together with
        // isSupportFigureBatShow it decides the layout and the battery icon style.
        return DormerioApplication.DEVICE_TYPE?.toString() == "00007400-0000-1000-8000-00805f9b34fb"
    }

    /**
     * Byte 0 is a status. MyUtils.bytesToInt2 reads the current step count from offset 1 and the
     * total from offset 5. Exceptions from those reads are logged rather than thrown.
     */
    private fun sportsDataChange(data: ByteArray) {
        val immediate = data[0]
        try {
            val step = MyUtils.bytesToInt2(data, 1)
            val sum = MyUtils.bytesToInt2(data, 5) //统计步数
            Log.i(TAG, "sportsDataQuery:  这是F3的数据 状态:" + immediate.toInt() + " 当前步数:" + step + ",总步数:" + sum + " ")
            sportsPopWindow?.rootView?.findViewById<TextView>(R.id.test_f3_data)?.text =
                "这是F3的数据 状态:" + immediate.toInt() + " 当前步数:" + step + ",总步数:" + sum
        } catch (e: Exception) {
            Log.e(TAG, "sportsDataChange data error: ", e)
        }

    }

    /**
     * Same decoding as sportsDataChange for 0xF4, written to the F4 test view.
     */
    private fun sportsDataQuery(data: ByteArray) {
        val immediate = data[0]
        try {
            val step = MyUtils.bytesToInt2(data, 1)
            val sum = MyUtils.bytesToInt2(data, 5) //统计步数
            Log.i(TAG, "sportsDataQuery:  这是F4的数据 状态:" + immediate.toInt() + " 当前步数:" + step + ",总步数:" + sum + " ")
            sportsPopWindow?.rootView?.findViewById<TextView>(R.id.test_f4_data)?.text =
                "这是F4的数据 状态:" + immediate.toInt() + " 当前步数:" + step + ",总步数:" + sum
        } catch (e: Exception) {
            Log.e(TAG, "sportsDataChange data error: ", e)
        }

    }


    /**
     * Draws a battery icon. In figure style, each 10% band has its own image (55 gives the 60
     * image, 20 gives the 20 image), 0 picks a language variant, and values outside 0..100 leave
     * the image unchanged. Otherwise above 20 is green, 0 is gray and 1..20 is red, so 21 is green
     * and 20 is red.
     */
    private fun setBatStatus(imageView: ImageView, battery: Int, dcStatus: Int = 0) {
        if (isMagicAir() || isLoli2022() || isSupportFigureBatShow()) {

            /**
             * 部分需要显示界面的机型指示灯需根据电量分离
             */
            Log.w(TAG, "setBatStatus: bat=$battery")

            when {
                battery in 91..100 -> {
                    imageView.setImageResource(R.mipmap.battery_level_magic_100)
                }
                battery in 81..90 -> {
                    imageView.setImageResource(R.mipmap.battery_level_magic_90)
                }
                battery in 71..80 -> {
                    imageView.setImageResource(R.mipmap.battery_level_magic_80)
                }
                battery in 61..70 -> {
                    imageView.setImageResource(R.mipmap.battery_level_magic_70)
                }
                battery in 51..60 -> {
                    imageView.setImageResource(R.mipmap.battery_level_magic_60)
                }
                battery in 41..50 -> {
                    imageView.setImageResource(R.mipmap.battery_level_magic_50)
                }
                battery in 31..40 -> {
                    imageView.setImageResource(R.mipmap.battery_level_magic_40)
                }
                battery in 21..30 -> {
                    imageView.setImageResource(R.mipmap.battery_level_magic_30)
                }
                battery in 11..20 -> {
                    imageView.setImageResource(R.mipmap.battery_level_magic_20)
                }
                battery in 1..10 -> {
                    imageView.setImageResource(R.mipmap.battery_level_magic_10)
                }
                battery == 0 -> {
                    if (MyUtils.isZh()) {
                        imageView.setImageResource(R.mipmap.battery_level_magic_0_zh)
                    } else {
                        imageView.setImageResource(R.mipmap.battery_level_magic_0_en)
                    }
                }
                else -> {
                }
            }
        } else {
            if (battery > 20) {
                imageView.setImageResource(R.mipmap.green_ball)
            } else if (battery == 0) {
                imageView.setImageResource(R.drawable.shape_bat_status_gray)
            } else {
                imageView.setImageResource(R.drawable.shape_bat_status_red)
            }
        }

        // Charge state 1 always redraws box_status_iv, whichever view was passed. Only the box
        // call passes a non-zero state.
        if (dcStatus == 1) {
            requireView().findViewById<ImageView>(R.id.box_status_iv).setImageResource(
                R.mipmap.main_charging_icon_com
            )
        }
    }

    /**
     * Clearing forbidReceiveData lets device reports reach receiveDataFromService.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        forbidReceiveData = false
        getSleepMusic()
        if (DormerioApplication.DEVICE_TYPE != null) {
            Log.i(
                TAG,
                "onCreate: uuid : " + DormerioApplication.DEVICE_TYPE.toString()
            )
        }
    }

    /**
     * 是否支持电量以图形式展现，
     * fun_byte_1 == 0x02
     */
    fun isSupportFigureBatShow(): Boolean {
        // True only when function byte 1 equals 2. It is re-read on every call, including each
        // battery redraw.
        val byte_1 = DeviceFunction.sharedInstance().getByte(1)
        Log.i(TAG, "isSupportFigureBatShow_byte_1:" + byte_1)
        return byte_1.toInt() == 2
    }

    /**
     * One-time setup after the view exists: codec logo, sports entry, box views, mode grid and
     * slider listeners, then the initial queries.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val functionBytes = DeviceFunction.sharedInstance().deviceFunction
        Log.v("devtag", "func " + functionBytes.joinToString(" ") { "%02x".format(it) })
        // The logo is hidden when getAudioType returns 0. Type 1 starts with the gray codec logo
        // and any other type with the gray hi-res logo, until a 0x68 report replaces it.
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).visibility =
            if (getAudioType() != 0) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(
            if (getAudioType() == 1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey
        )

        if (DormerioApplication.DEVICE_TYPE != null && !TextUtils.isEmpty(DormerioApplication.DEVICE_TYPE.toString())) {
            // For this fixed device UUID with audio type 2, the colored hi-res logo is shown at
            // once.
            if (DormerioApplication.DEVICE_TYPE.toString() == "00007800-0000-1000-8000-00805f9b34fb" && getAudioType() == 2) {
                requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(
                    R.mipmap.hi_res_logo
                )
            }
        }
        productBean = DormerioApplication.getProductBean()
        Log.w(TAG, "---onActivityCreated---- isSupportSport:${productBean?.isSupportSport}")
        // The sports entry appears only when the product supports sport and the abroad-network
        // flag is off.
        if (productBean?.isSupportSport == 1 && !MemoryCacheManager.getInstance().isAbroadNet) {
            requireView().findViewById<ImageView>(R.id.sports_iv)?.visibility = View.VISIBLE

            requireView().findViewById<ImageView>(R.id.sports_iv)?.setOnClickListener {
                // The abroad flag is checked again at click time because it may have changed since
                // setup.
                if (MemoryCacheManager.getInstance().isAbroadNet) {
                    return@setOnClickListener
                }
                // A missing stored user counts as id 0. Not logged in, or id 0, opens the login
                // screen with request code 24, which onActivityResult picks up.
                val userId = if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null) {
                    0
                } else {
                    val userBean =
                        SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?
                    userBean!!.id
                }
                if (!DormerioApplication.isLogin || userId == 0) {
                    startActivityForResult(
                        Intent(requireContext(), UserLoginActivity::class.java),
                        24
                    )
                } else {
                    // Without a step-counter sensor, the permission request is not started.
                    if (!checkSportSensor()) {
                        Toast.makeText(
                            activity,
                            resources.getString(R.string.sport_un_support_sensor_tip),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }

                    checkSportPermissions()

                }
            }
        }



        // Built from the function nibble. Calling getControlItem also sets isStereo, which the
        // click handler and the level-1 branch read.
        controlList = getControlItem(DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0xf)
        Log.w(
            TAG,
            "---onActivityCreated---- controlList_size:${controlList.size}"
        )

        val byte_17 = DeviceFunction.sharedInstance().getByte(17)
        Log.v(TAG, "onActivityCreated fun_17:${byte_17},fun_17_7:${MyUtils.getBit(byte_17, 7)}")
        // Bit 7 of function byte 17 reveals the charging-box battery views, which 0xF2 6-byte
        // reports then fill.
        if (MyUtils.getBit(byte_17, 7) == 1) {
            requireView().findViewById<ImageView>(R.id.box_status_iv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.box_tip_tv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.box_bat_tv).visibility = View.VISIBLE
        }

        GlideUtil.loadBoxImageOfEarphone(
            activity,
            DeviceType.getProductImg(),
            requireView().findViewById(R.id.product_image_iv)
        )
        activity?.let {
            controlAdapter = NBDenoiseAdapter(it)
        }
        requireView().findViewById<RecyclerView>(R.id.denoise_rv).adapter = controlAdapter
        // The adapter passes a value that is compared with noiseReduction and sent as the new
        // level. While denoiseEnable is false, mode 0x10 rejects values up to 3, mode 0x11 rejects
        // 1, function nibbles 5, 6 and 8 reject 2 and 3, and any other mode rejects 2.
        controlAdapter?.setOnItemClickListener { it ->
            val fun_0 = DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0xf
            if (!denoiseEnable) {
                if (funIndex == 0x11) {
                    if (it == 1) {
                        Toast.makeText(
                            activity,
                            resources.getString(R.string.jz_ql_disable_tip),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnItemClickListener
                    }
                } else if (funIndex == 0x10) {
                    if (it <= 3) {
                        Toast.makeText(
                            activity,
                            resources.getString(R.string.jz_ql_disable_tip),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnItemClickListener
                    }
                } else {
                    if (fun_0 == 0x5 || fun_0 == 0x6 || fun_0 == 0x08) {
                        if (it == 2 || it == 3) {
                            Toast.makeText(
                                activity,
                                resources.getString(R.string.jz_ql_disable_tip),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnItemClickListener
                        }
                    } else if (it == 2 && funIndex != 0x10) {
                        Toast.makeText(
                            activity,
                            resources.getString(R.string.jz_ql_disable_tip),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnItemClickListener
                    }
                }
            }
            Log.d(
                TAG,
                "setOnItemClickListener it:" + it + ",noiseReduction:" + noiseReduction + ",fun_0:" + fun_0
                        + ",funIndex:" + funIndex + ",isStereo:" + isStereo
            )
            // A grid click clears isScrollSendAmb, so the next 0xCC is not mistaken for the echo
            // of a slider drag.
            isScrollSendAmb = false
            // Re-tapping the current level sends level 1 (for example, nibble 0x05 at level 3,
            // tapping 3 sends 1). Stereo devices, nibbles 6, 7 and 0x0c or above, and modes 0x10
            // or above send nothing. A different level is sent as tapped.
            if (noiseReduction == it) {
                if ((fun_0 == 0x6) || (fun_0 == 0x7) || (isStereo) || (fun_0 >= 0x0c) || (funIndex >= 0x10)) {
                } else {
                    sendData2Serivce(commandData.jiangzaoControl(1))
                }
            } else {
                sendData2Serivce(commandData.jiangzaoControl(it))
            }
        }
        requireView().findViewById<SoundBar>(R.id.soundBar)
            .setUnSelectColor(resources.getColor(R.color.gray_eeee))
        requireView().findViewById<SoundBar>(R.id.soundBar)
            .setSelectColor(resources.getColor(R.color.gray_5357))
        requireView().findViewById<SoundBar>(R.id.soundBar).setThumb(R.mipmap.soundbar_thumb_nb3)
        if (skinValue == SkinType.NB3) {
            requireView().findViewById<ImageView>(R.id.soundBar_logo_iv)
                .setImageResource(R.mipmap.jz_jt_selected_nb3)
        }
        // The slider shows position minus 3. The start callback changes nothing unless both buds
        // are connected (twsOnline 3). Release marks the drag and sends the level through
        // setAmbience.
        requireView().findViewById<SoundBar>(R.id.soundBar)
            .setOnSlideChangeListener(object : SoundBar.SlideChangeListener {
                override fun onStart(slideView: SoundBar, progress: Int) {

                    if (DormerioApplication.twsOnline != 3) {
                        return
                    }
                    requireView().findViewById<TextView>(R.id.soundText).text = (progress-3).toString()
                }

                override fun onProgress(slideView: SoundBar, progress: Int) {
                    requireView().findViewById<TextView>(R.id.soundText).text = (progress-3).toString()
                }

                override fun onStop(slideView: SoundBar, progress: Int) {
                    requireView().findViewById<TextView>(R.id.soundText).text = (progress-3).toString()
                    isScrollSendAmb = true
                    setAmbience(progress)
                }
            })
        // If function 17 exists and its bit 2 is set, the in-ear state is queried, and the answer
        // comes back as 0xFB.
        if (DeviceFunction.sharedInstance()
                .isHaveFunction(17) != -1
        ) {
            val status_17 =
                MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 2)

            if (status_17 == 1) {
                sendData2Serivce(commandData.getInearState())
            }
        }

        // Only audio type 1 reacts to a logo tap.
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setOnClickListener {
            if (getAudioType() != 1) {
                return@setOnClickListener
            }
            showQcmSkipFfagment()
        }
        // The version query is always sent. A beep query follows when bit 5 of function byte 21 is
        // set, and a decoding query when the audio type is 2; its reply arrives as 0x68.
        sendData2Serivce(CommandData.getInstance().queryVersion())
        if (DeviceFunction.sharedInstance()
                .isHaveFunction(21) != -1
        ) {
            val curFunction = DeviceFunction.sharedInstance().getByte(21)
            val func_21_5 = MyUtils.getBit(curFunction, 5)//检测提示音版本
            if (func_21_5 == 1) {
                sendData2Serivce(commandData.queryBeepNew())
            }
        }

        if (getAudioType() == 2) {
            sendData2Serivce(commandData.queryAudioDecoding())
        }

        // changeLayoutConfig only logs the configuration; it is also called on every configuration
        // change.
        val rConfig = resources.configuration
        changeLayoutConfig(rConfig)
    }

    /*========================================运动======================================*/
    private var productBean: ProductBean? = null

    /**
     * Sports need a step-counter sensor; a null default sensor means it is unsupported.
     */
    private fun checkSportSensor(): Boolean {
        val sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        return sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null
    }

    /**
     * Asks for fine location through PermissionX, with an explanation dialog for denials and a
     * settings dialog for permanent denials. locationPermissionGranted follows the result. The
     * sports page opens only when everything requested is granted.
     */
    private fun checkSportPermissions() {
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        PermissionX.init(this)
            .permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                val message = getString(R.string.sport_permission_explain)
                val positiveText = getString(R.string.agree)
                val negativeText = getString(R.string.disagree)
                scope.showRequestReasonDialog(
                    deniedList, message,
                    positiveText, negativeText
                )
            }
            .onForwardToSettings { scope, deniedList ->
                val message = getString(R.string.sport_permission_forward)
                val positiveText = getString(R.string.agree)
                val negativeText = getString(R.string.disagree)
                scope.showForwardToSettingsDialog(
                    deniedList,
                    message,
                    positiveText,
                    negativeText
                )
            }
            .request { allGranted, grantedList, deniedList ->
                Log.w(
                    "bugly-CommonTwsFragment",
                    "checkSportPermissions: allGranted:${allGranted}, grantedList:${grantedList.size}, deniedList:${deniedList.size}"
                )
                grantedList.forEach {
                    when (it) {
                        Manifest.permission.ACCESS_FINE_LOCATION -> {
                            locationPermissionGranted = true
                        }
                    }
                }
                deniedList.forEach {
                    when (it) {
                        Manifest.permission.ACCESS_FINE_LOCATION -> {
                            locationPermissionGranted = false
                        }
                    }
                }
                if (allGranted) {
                    goSportPage()

                }
            }
    }


    /**
     * Shows a loading dialog, checks the sport terminal, then loads the person profile. A profile
     * with a height above 0 is stored as the default and opens SportsActivity; otherwise the
     * profile form opens. The dialog is dismissed on every path.
     */
    private fun goSportPage() {
        val loadingDialog = UiUtils.loadingShow(activity)
        SportRepository.querySportUserTerminal(lifecycleScope) { code, message ->
            if (code) {
                SportRepository.getPersonInfo(lifecycleScope) { code, response, msg ->
                    UiUtils.loadingDismiss(activity, loadingDialog)
                    if (code && response != null && response.height > 0) {
                        BaseData.isUploadSport = true
                        BaseData.defaultPersonInfo = (
                            PersonInfoBean(
                                0,
                                response.age,
                                response.height,
                                response.sex,
                                response.weight,
                            )
                        )
                        startActivity(Intent(context, SportsActivity::class.java))
                    } else {
                        SportPersonInfoActivity.start(requireContext())
                    }

                }
            } else {
                UiUtils.loadingDismiss(activity, loadingDialog)
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns true only when nothing needs requesting and both permission flags are set. A missing
     * location grant starts an ActivityCompat request with PERMISSION_REQUEST_CODE and returns
     * false.
     */
    private fun checkAndRequestPermissions(): Boolean {

        val permissionsToRequest = mutableListOf<String>()
        // 检查定位权限
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            locationPermissionGranted = true
        }

        Log.w(
            TAG,
            "---onActivityCreated---- checkSportPermissions ${permissionsToRequest.size} locationPermissionGranted:$locationPermissionGranted,activityRecognitionPermissionGranted:$activityRecognitionPermissionGranted"
        )
        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                permissionsToRequest.toTypedArray(),
                PERMISSION_REQUEST_CODE
            )
        } else if (locationPermissionGranted && activityRecognitionPermissionGranted) {
            return true
        }
        return false
    }


    /**
     * For this fragment's request code, a granted fine location sets the flag. The sports page
     * then opens only if both flags are true.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.w("bugly-CommonTwsFragment", "onRequestPermissionsResult: permissions: ${permissions.contentToString()}")
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                for (i in permissions.indices) {
                    if (permissions[i] == Manifest.permission.ACCESS_FINE_LOCATION && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        locationPermissionGranted = true
                    }
                }
                if (locationPermissionGranted && activityRecognitionPermissionGranted) {
                    // 所有权限已授予，执行您的逻辑
                    goSportPage()
                }
            }
        }
    }


    /*========================================================================*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning from the login screen (request 24) while logged in continues straight to the
        // permission step.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 24 && DormerioApplication.isLogin) {
            checkSportPermissions()
        }
    }


    /**
     * Reverses the display offset: slider position p is sent as p + 3, so position 6 sends 9. The
     * local sendProgress hides the field, so the field keeps the last reported value.
     */
    private fun setAmbience(progress: Int) {
        val sendProgress = progress + 3
        val deviceFunction0 = DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0xf
        // The new proxy sends funIndex, a mode-specific level byte and the value. For example,
        // funIndex 0x10 at position 6 sends level 0x04 with value 9.
        if (DormerioApplication.isNewBleProxy) {
            val level = when (funIndex) {
                0x10, 0x16 -> 0x04
                0x0e -> 0x02
                0x11, 0x15, 0x17, 0x18, 0x1c -> 0x02
                0x14 -> 0x03
                0x19, 0x1b -> 0x05
                else -> 0x03
            }
            sendData2Serivce(commandData.ambienceLevelControlWithDB(funIndex, level, sendProgress))
            return
        }
        Log.d(TAG, "sendProgress_sound:${sendProgress},showProgress:${progress - 3},fun_0:${deviceFunction0}")
        // The old protocol chooses the level byte from the function nibble: 5 and 6 give 0x04, 8
        // gives 0x05, 0x0E gives 0x02, and anything else gives 0x03.
        var level = 0x04
        when (deviceFunction0) {
            0x05, 0x06 -> {
                level = 0x04
            }
            0x08 -> {
                level = 0x05
            }
            0x0E -> {
                level = 0x02
            }
            else -> {
                level = 0x03
            }
        }
        sendData2Serivce(commandData.ambienceLevelControl(sendProgress, level))
    }

    /**
     * Builds the mode items from characters 4 to 7 of the bit string of function byte 0. The
     * stereo pattern gives two monitor items with values 1 and 2. All four '0' gives an empty
     * list, which hides the grid on 0xCC. Any other pattern defers to getDenoiseItem with the
     * given function index.
     */
    private fun getControlItem(function: Int): List<DenoiseBean> {
        val list = ArrayList<DenoiseBean>()
        val noiseStr: String = MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0])
        Z.Log(
            TAG,
            "=======================getControlItem_noiseStr:" + noiseStr + ",fun_01:" + DeviceFunction.sharedInstance().deviceFunction[0].toInt()
        )
        if (noiseStr[7] == '0' && noiseStr[6] == '1' && noiseStr[5] == '0' &&
            noiseStr[4] == '0'
        ) {//立体声
            isStereo = true
            val monitorOff = getString(R.string.monitor_off)
            list.add(DenoiseBean(monitorOff, R.drawable.selector_high_denoise_nb3, 1))
            val monitorOn = getString(R.string.monitor_on)
            list.add(DenoiseBean(monitorOn, R.drawable.selector_voice_enhancement_nb3, 2))

        } else if (noiseStr[7] == '0' && noiseStr[6] == '0' && noiseStr[5] == '0' &&
            noiseStr[4] == '0'
        ) {

        } else {
            return getDenoiseItem(requireContext(), function)
        }
        return list
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.v(TAG, "----onConfigurationChanged----")
        changeLayoutConfig(newConfig)
    }

    private fun changeLayoutConfig(newConfig: Configuration) {
        Log.e(TAG, "newConfig.screenHeightDp:${newConfig.screenHeightDp},screenWidthDp:${newConfig.screenWidthDp},densityDpi:${newConfig.densityDpi}")
    }

    /**
     * Queries state each time the page returns. For one fixed UUID, the noise-status query is
     * delayed 600 ms, while other devices send it at once.
     */
    override fun onResume() {
        super.onResume()
        Log.w(TAG, "---onResume----")
        if (isSupportDenoise()) {
            if (DormerioApplication.DEVICE_TYPE != null &&
                DormerioApplication.DEVICE_TYPE.toString() == "00007900-0000-1000-8000-00805f9b34fb"
            ) {
                Handler().postDelayed({
                    sendData2Serivce(commandData.queryQiangzaoStatus())
                }, 600)
            } else {
                sendData2Serivce(commandData.queryQiangzaoStatus())
            }
        }

        val fun_0 = DeviceFunction.sharedInstance().deviceFunction[0]
        // The same bit test as in the 0xC1 handler. '1' queries the TWS state, which replies as
        // 0xF2. Otherwise the earbud battery row is hidden and a plain battery query is sent.
        if (MyUtils.getBits(fun_0)[0] == '1') {
            sendData2Serivce(commandData.twsState())
            Log.w(TAG, "onResume: 发送   sendData2Serivce(commandData.twsState())")
        } else {
            requireView().findViewById<LinearLayout>(R.id.tws_bat_llyt).visibility = View.GONE
            sendData2Serivce(commandData.queryElectricity())
        }


        val status =
            DeviceFunction.sharedInstance().isHaveFunction(20)
        // When function 20 exists and its bit 4 is set, hearing protection is queried, and its
        // views are shown for the 0x73 reply.
        if (status != -1) {
            val curFunction = DeviceFunction.sharedInstance().getByte(20)
            val func_20_4 = MyUtils.getBit(curFunction, 4)
            if (func_20_4 == 1) {
                sendData2Serivce(commandData.queryHearingProtection())
                requireView().findViewById<ImageView>(R.id.other_status_iv).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.other_status_tv).visibility = View.VISIBLE
            }
        }

    }

    /**
     * Shows or hides the sleep-music row and opens HelpSleepMusicActivity on tap. The song and
     * singer extras are added only when isNewMusic is false.
     */
    override fun setSleepMusicVisible(visible: Int) {
        super.setSleepMusicVisible(visible)
        Log.e("test", "setSleepMusicVisible==========${visible}")
        requireView().findViewById<LinearLayout>(R.id.linear_sleep_music)?.visibility = visible
        requireView().findViewById<LinearLayout>(R.id.linear_sleep_music)?.setOnClickListener {
            if (null != activity) {
                // The host is cast to MultiSkinMainActivity to read the time used in the page
                // event, so the tap expects that activity as host.
                val activeDiffTime = (activity as MultiSkinMainActivity?)!!.activeDiffTime
                uploadBuryPointOfPage("主页_降噪", activeDiffTime, R.string.help_sleep)
            }
            val intent = Intent(context, HelpSleepMusicActivity::class.java)
            if (!DormerioApplication.isNewMusic) {
                intent.putExtra("songName", BaseFragment.otherSongName)
                intent.putExtra("singerName", BaseFragment.otherSingerName)
            }
            intent.putExtra("isSleep", DormerioApplication.isNewMusic)
            startActivity(intent)
        }
    }

    private fun getDenoiseStatus() {
    }

}
