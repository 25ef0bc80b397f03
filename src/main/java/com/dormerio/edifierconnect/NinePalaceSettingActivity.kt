/*
 * Runs the settings screen for a connected earphone. It reads the device's capability bytes to
 * build a three-column grid of function tiles, sends the matching query commands, and parses the
 * replies to fill in the name, version, MAC address, levels and switch states. Replies arrive
 * through one of two receiveDataFromService overloads: a raw framed one used when isNewBleProxy is
 * false, and one taking an already split payload and command. Fields such as currentLevel,
 * currentKnock and the tiles' on/off state are written by those replies and later seed the dialogs
 * that send new values back. Tile clicks either open another activity or show a confirm or
 * bottom-sheet dialog before a command is sent.
 */
package com.dormerio.edifierconnect

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.base.DefaultBaseActivity
import com.dormerio.edifierconnect.common.CommonEditNameActivity
import com.dormerio.edifierconnect.common.CommonProductDetailActivity
import com.dormerio.edifierconnect.common.CommonTimedShutdownActivity
import com.dormerio.edifierconnect.adapter.DblclickAdapter
import com.dormerio.edifierconnect.dpp.DppSettingAdapter
import com.dormerio.edifierconnect.findHeadphones.FindHeadphonesActivity
import com.dormerio.edifierconnect.mode.DeviceFunBean
import com.dormerio.edifierconnect.neobuds.TapSettingActivity
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.view.dialog.LoadDia
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView
import com.dormerio.library.SystemUtil
import com.dormerio.library.net.ProgressGifDialog
import com.lxj.xpopup.XPopup
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.SeekParams

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Random

import me.jessyan.autosize.internal.CancelAdapt

/**
 * Implements CancelAdapt so the AutoSize library leaves this screen's density unadapted; sizes in
 * its layouts are used as declared.
 */
class NinePalaceSettingActivity : DefaultBaseActivity(), CancelAdapt {

    /**
     * Log tag for every entry from this class; the string differs from the class name, so filter
     * logs by this value.
     */
    val TAG = "MinionsSettingActivity"
    /**
     * Last level reported by commands 5 or 6. It seeds the volume slider, whose range is 0..15.
     */
    var currentLevel = 0
    /**
     * Last tap sensitivity reported by commands 253 or 254. It seeds the tap slider, whose range
     * is 0..31.
     */
    var currentKnock = 0
    /**
     * Timer value from command 211, built from two big-endian bytes, or 0 when the reply is too
     * short to hold them.
     */
    var turnOffTime = 0
    /**
     * Byte limit for a new name, set in intitItem from function 3; modifyName compares the command
     * size against it. It stays 0 when function 3 is 0 or is not one of the listed values, and
     * then every rename is rejected.
     */
    private var maxModifyNameSize = 0
    /**
     * Name last read from or accepted by the device; the name field is reset to it after a rename
     * reply.
     */
    private var name: String = ""
    /**
     * Name waiting for the device's answer: modifyName sets it, and it becomes name only when
     * command 202 reports success.
     */
    private var newName: String = ""
    /**
     * Copy of the name as first read by command 201.
     */
    private var preName: String = ""
    /**
     * Created in initViewOnCreate; showOrHideLoad must not run before that.
     */
    private lateinit var loadDia: LoadDia
    /**
     * Assigned in initViewOnCreate right after intitItem. The 249/250 reply branches update the
     * tws_prompt tile through it.
     */
    lateinit var settingAdapter: DppSettingAdapter
    /**
     * Tiles shown in the grid. intitItem clears and refills it, and the order of the adds is the
     * order on screen.
     */
    private val funs = mutableListOf<DeviceFunBean>()
    private var progressGifDialog: ProgressGifDialog? = null
    /**
     * Layout inflated for this activity.
     */
    override fun getContentViewResId(): Int {
        return R.layout.activity_setting_dp
    }

    /**
     * Parses a raw frame: byte 0 is a marker, byte 1 a length, byte 2 the command, and the payload
     * starts at index 3. It returns at once when isNewBleProxy is set, so only one of the two
     * overloads handles a reply.
     */
    override fun receiveDataFromService(obj: Any?) {
        // the link's frames (two length bytes) are read by the payload overload below
        if (DormerioApplication.isNewBleProxy) return
        val frame = obj as ByteArray
        Log.d(
            TAG,
            "receiveDataFromService: " + MyUtils.Bytes2HexString(frame)
        )
        // Frames whose first byte, taken unsigned, is neither 187 nor 204 are ignored.
        if (0xff and frame[0].toInt() != 187 && 0xff and frame[0].toInt() != 204) {
            return
        }
        val cmd = frame[2]
        // Masking to 0..255 is needed because a signed byte such as 198 would otherwise read as
        // -58 and match no branch.
        val commandType = 0xff and cmd.toInt()
        when (commandType) {
            5, 6 -> {
                // Commands 5 and 6 both store the level; only 6 is followed by the set_success
                // message.
                currentLevel = 0xff and frame[3].toInt()
                if (commandType == 6) {
                    Z.showShorttimeToast(
                        this,
                        resources.getString(R.string.set_success)
                    )
                }
                return
            }
            // Version reply. Example: frame bytes after the command 1, 2, 3 with size 6 give
            // "1.2.3"; a 5-byte frame gives "1.2" and patch stays 0.
            198 -> {
                val major = 0xff and frame[3].toInt()
                val minor = 0xff and frame[4].toInt()
                var patch = 0
                if (frame.size >= 6)
                    patch = frame[5].toInt() and 0xff
                val appNameStr = getString(R.string.device_version)
                var versionStr =
                    if (frame.size >= 6) "$major.$minor.$patch" else "$major.$minor"
                Log.d(TAG, "版本号：$versionStr")
                findViewById<TextView>(R.id.btVersion).text = "$appNameStr:$versionStr"
                if (DormerioApplication.DEVICE_TYPE != null) {
                    // The version is also saved under the current device type's name as key, which
                    // is only possible when DEVICE_TYPE is not null.
                    SharedPreferencesManager.putString(
                        DormerioApplication.DEVICE_TYPE.toString(),
                        versionStr
                    )
                }
            }
            200 -> {
                var lengthByte = frame[1]
                val length = (0xff and lengthByte.toInt()) - 1
                var payload = ByteArray(length)
                System.arraycopy(frame, 3, payload, 0, length)
                val frameSize = frame.size
                // Every byte from index 3 to the end of the frame becomes part of deviceMac. The
                // first byte starts the string and each later byte is appended after a colon.
                for (i in 3 until frameSize) {
                    if (i == 3)
                        deviceMac = MyUtils.Byte2HexString(frame[i])
                    else
                        deviceMac += ":" + MyUtils.Byte2HexString(
                            frame[i]
                        )
                }
                var macLabel = getString(R.string.device_mac)
                findViewById<TextView>(R.id.btAdd).text = "$macLabel: $deviceMac"
                Log.d(TAG, "当前MAC:$deviceMac")
            }
            201 -> {
                var lengthByte = frame[1]
                // The length byte counts the command byte too, hence minus one. Example: frame[1]
                // = 5 gives 4 name bytes copied from indexes 3..6.
                val length = (0xff and lengthByte.toInt()) - 1
                val nameBytes = ByteArray(length)

                System.arraycopy(frame, 3, nameBytes, 0, length)
                try {
                    // The bytes are decoded as UTF-8 and shown in the name field; preName keeps
                    // the same value.
                    name = String(nameBytes, Charset.forName("UTF-8"))
                    Log.d(
                        TAG,
                        "name_get:$name ,namebytes_str:" + MyUtils.Bytes2HexString(nameBytes)
                    )
                    preName = name
                    findViewById<EditText>(R.id.btName).setText(name)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                return
            }
            202 -> {
                val status = frame[3]
                // Only a status byte equal to 1 counts as success. Either way the waiting popup
                // opened by modifyName is closed.
                val success = status.toInt() == 1
                Z.showShorttimeToast(
                    this,
                    resources.getString(if (success) R.string.device_modify_success else R.string.device_modify_failure)
                )
                disMissWaitingPOP()
                if (success) {
                    // On success the pending name is adopted, returned to the caller as the
                    // "device_name" result, and stored in MemoryCacheManager. On failure the field
                    // is simply reset to the old name.
                    name = newName
                    setResult(RESULT_OK, Intent().putExtra("device_name", name))
                    MemoryCacheManager.getInstance()
                        .setDataToNotificationMap(ConstantUtil.KEY_DEVICENAME, name)
                }
                findViewById<EditText>(R.id.btName).setText(name)
            }
            249, 250 -> {
                val status = frame[3]
                // Status 1 switches the tws_prompt tile on and anything else switches it off. The
                // tile's isOn later picks the dialog text and the value sent by setSound.
                if (status.toInt() == 1) {
                    settingAdapter.setFunState(R.string.tws_prompt, true)
                } else {
                    settingAdapter.setFunState(R.string.tws_prompt, false)
                }
            }
            251, 252 -> {
                // The in-ear value is taken from index 4 here, not index 3. It is kept in
                // DormerioApplication.inEarCheckValue, which showInEarCheckDialog reads to
                // preselect a row.
                DormerioApplication.inEarCheckValue = frame[4].toInt()
                if (commandType == 252)
                    Z.showShorttimeToast(
                        this,
                        resources.getString(R.string.set_success)
                    )
                Log.d(
                    TAG,
                    "curInEarState:" + DormerioApplication.inEarCheckValue
                )
            }
            211 -> {
                if (frame.size > 4) {
                    Log.d(
                        TAG,
                        "receiveDataFromService: 定时关机" + ((0xff and frame[3].toInt() shl 8) + (0xff and frame[4].toInt()))
                    )
                    // Big-endian 16-bit value. Example: bytes 0x01 and 0x2C give (1 shl 8) + 44 =
                    // 300. A frame of 4 bytes or fewer sets 0.
                    turnOffTime = (0xff and frame[3].toInt() shl 8) + (0xff and frame[4].toInt())
                } else {
                    turnOffTime = 0
                }
            }
            209 -> {
                val status = frame[3]
                if (255 and status.toInt() == 1) {
                    Z.showShorttimeToast(
                        this,
                        resources.getString(R.string.set_success)
                    )
                    // After the timer is set, it is queried again so that a 211 reply refreshes
                    // turnOffTime.
                    sendData2Serivce(commandData.queryTimerClose())
                }
            }
            210 -> {
                val status = frame[3]
                if (255 and status.toInt() == 1) {
                    Z.showShorttimeToast(
                        this,
                        resources.getString(R.string.set_success)
                    )
                }
            }

            253, 254 -> {
                // The sensitivity is read unsigned from index 3 and stored; only command 254 is
                // followed by the set_success message.
                val knock = 255 and frame[3].toInt()
                Log.d(
                    TAG,
                    "receiveDataFromService: 查询敲击灵敏度: $currentKnock"
                )
                currentKnock = knock
                if (commandType == 254) {
                    Z.showShorttimeToast(
                        this,
                        resources.getString(R.string.set_success)
                    )
                }
            }
        }

    }

    /**
     * Same commands as the framed overload, but data starts directly at the payload. Every index
     * is 3 lower, and size checks are 3 smaller. Example: version data [1, 2] gives "1.2", and [1,
     * 2, 3] gives "1.2.3".
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            5, 6 -> {
                currentLevel = 0xff and data[0].toInt()
                if (commandType == 6) {
                    Z.showShorttimeToast(
                        this,
                        resources.getString(R.string.set_success)
                    )
                }
                return
            }
            198 -> {
                val major = 0xff and data[0].toInt()
                val minor = 0xff and data[1].toInt()
                var patch = 0
                if (data.size >= 3)
                    patch = data[2].toInt() and 0xff
                val appNameStr = getString(R.string.device_version)
                var versionStr =
                    if (data.size >= 3) "$major.$minor.$patch" else "$major.$minor"
                Log.d(TAG, "版本号：$versionStr")
                findViewById<TextView>(R.id.btVersion).text = "$appNameStr:$versionStr"
                if (DormerioApplication.DEVICE_TYPE != null) {
                    SharedPreferencesManager.putString(
                        DormerioApplication.DEVICE_TYPE.toString(),
                        versionStr
                    )
                }
            }
            200 -> {
                val payloadSize = data.size
                // The whole payload forms the address: the first byte starts the string and later
                // bytes are appended after colons.
                for (i in 0 until payloadSize) {
                    if (i == 0)
                        deviceMac = MyUtils.Byte2HexString(data[i])
                    else
                        deviceMac += ":" + MyUtils.Byte2HexString(
                            data[i]
                        )
                }
                var macLabel = getString(R.string.device_mac)
                // For display, a non-empty DormerioApplication.deviceMac wins over the address
                // just built. The log line still prints the built one.
                if (!TextUtils.isEmpty(DormerioApplication.deviceMac))
                    findViewById<TextView>(R.id.btAdd).text =
                        "$macLabel: ${DormerioApplication.deviceMac}"
                else
                    findViewById<TextView>(R.id.btAdd).text = "$macLabel: ${deviceMac}"
                Log.d(TAG, "当前MAC:$deviceMac")
            }
            201 -> {
                try {
                    // The whole payload is the name, decoded as UTF-8; no length byte is involved
                    // in this overload.
                    name = String(data, Charset.forName("UTF-8"))
                    Log.d(
                        TAG,
                        "name_get:$name ,namebytes_str:" + MyUtils.Bytes2HexString(data)
                    )
                    preName = name
                    findViewById<EditText>(R.id.btName).setText(name)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                return
            }
            202 -> {
                // First payload byte equal to 1 means success; the success path matches the framed
                // overload.
                val success = data[0].toInt() == 1
                Z.showShorttimeToast(
                    this,
                    resources.getString(if (success) R.string.device_modify_success else R.string.device_modify_failure)
                )
                disMissWaitingPOP()
                if (success) {
                    name = newName
                    setResult(RESULT_OK, Intent().putExtra("device_name", name))
                    MemoryCacheManager.getInstance()
                        .setDataToNotificationMap(ConstantUtil.KEY_DEVICENAME, name)
                }
                Log.i(TAG, "receiveDataFromService:name:$name ")
                findViewById<EditText>(R.id.btName).setText(name)
            }
            249, 250 -> {
                if (data[0].toInt() == 1) {
                    settingAdapter.setFunState(R.string.tws_prompt, true)
                } else {
                    settingAdapter.setFunState(R.string.tws_prompt, false)
                }
            }
            251, 252 -> {
                // The in-ear value sits at payload index 1, the same position as frame index 4 in
                // the other overload.
                DormerioApplication.inEarCheckValue = data[1].toInt()
                if (commandType == 252)
                    Z.showShorttimeToast(
                        this,
                        resources.getString(R.string.set_success)
                    )
                Log.d(
                    TAG,
                    "curInEarState:" + DormerioApplication.inEarCheckValue
                )
            }
            211 -> {
                // Needs at least two payload bytes for the big-endian timer value; a shorter
                // payload sets 0.
                if (data.size > 1) {
                    Log.d(
                        TAG,
                        "receiveDataFromService: 定时关机" + ((0xff and data[0].toInt() shl 8) + (0xff and data[1].toInt()))
                    )
                    turnOffTime = (0xff and data[0].toInt() shl 8) + (0xff and data[1].toInt())
                } else {
                    turnOffTime = 0
                }
            }
            209 -> {
                // On success the timer is queried again, as in the framed overload.
                if (255 and data[0].toInt() == 1) {
                    Z.showShorttimeToast(
                        this,
                        resources.getString(R.string.set_success)
                    )
                    sendData2Serivce(commandData.queryTimerClose())
                }
            }
            210 -> {
                if (255 and data[0].toInt() == 1) {
                    Z.showShorttimeToast(
                        this,
                        resources.getString(R.string.set_success)
                    )
                }
            }
            253, 254 -> {
                // The sensitivity is read unsigned from the first payload byte.
                val knock = 255 and data[0].toInt()
                Log.d(
                    TAG,
                    "receiveDataFromService: 查询敲击灵敏度: $currentKnock"
                )
                currentKnock = knock
                if (commandType == 254) {
                    Z.showShorttimeToast(
                        this,
                        resources.getString(R.string.set_success)
                    )
                }
            }
        }
    }

    /**
     * 蓝牙连接状态返回监听
     *
     * @param status
     */
    override fun bleStatus(status: BleConnectStatus?) {
        Log.d(TAG, "BleConnectStatus: ${status}")
        // Losing either the BLE link or the A2DP link closes the screen; other statuses are only
        // logged.
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            finish()
        }
    }

    /**
     * Sets up the screen in a fixed order: title, loading dialog, device image, name query, then
     * intitItem, then the grid adapter and click routing. The tiles must be in funs before the
     * adapter is created, so the adapter starts with the full list.
     */
    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        val context = this
        titleBar?.setTitleText(R.string.setting)
        // The star_score right-hand text is shown only for the NEOBUDS_PRO and NEOBUDS_PRO2 skins.
        titleBar.setRightText(
            R.string.star_score, skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2
        )
        loadDia = LoadDia(context, skinValue)
        // On this one phone brand and model, the name field gets a smaller text size and maximum
        // width, and the edit icon is shrunk to 20dp with a 3dp left margin.
        if (SystemUtil.getDeviceBrand() == "samsung" &&
            SystemUtil.getSystemModel() == "SM-F9160"
        ) {
            findViewById<EditText>(R.id.btName).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
            findViewById<EditText>(R.id.btName).setMaxWidth(MyUtils.dp2px(context, 130F))
            var params = LinearLayout.LayoutParams(
                MyUtils.dp2px(context, 20F),
                MyUtils.dp2px(context, 20F)
            )
            params.leftMargin = MyUtils.dp2px(context, 3F)
            findViewById<ImageView>(R.id.editName).layoutParams = params
        }
        var productImg = DeviceType.getProductImg()
        // The product image is loaded only when DeviceType returns a non-empty path; otherwise the
        // layout's default is kept.
        if (!productImg.isNullOrEmpty()) {
            GlideUtil.loadBoxImageOfEarphone(
                context,
                productImg,
                findViewById<ImageView>(R.id.deviceImg)
            )
        }
        // The name query is sent before intitItem sends its version, address and feature queries.
        sendData2Serivce(commandData.queryBleName())
        intitItem()
        findViewById<RecyclerView>(R.id.funRecyclerView).layoutManager =
            GridLayoutManager(context, 3)
        settingAdapter = DppSettingAdapter(context, funs)
        findViewById<RecyclerView>(R.id.funRecyclerView).adapter = settingAdapter
        settingAdapter.setOnItemClickListener {
            // Every tile click is first reported with the tile's label id, before any action runs.
            uploadBuryPointOfPageFunc(
                R.string.setting, "设置列表点击事件", it.funName
            )
            when (it.funName) {
                R.string.check_the_authenticity -> {
                    // Shows the loading dialog, then after a random 0..3999 ms hides it and opens
                    // AuthenticityQueryActivity. It relies on showOrHideLoad toggling the dialog
                    // each time it is called.
                    showOrHideLoad()
                    Handler().let {
                        it.postDelayed({
                            showOrHideLoad()
                            startActivity(
                                Intent(
                                    context,
                                    AuthenticityQueryActivity::class.java
                                )
                            )
                        }, Random().nextInt(4000).toLong())
                    }
                }
                R.string.control_settings -> {
                    // Tap settings, the prompt tone, tap sensitivity and in-ear detection open
                    // only when twsOnline equals 3; otherwise the tws_tips text is shown.
                    if (DormerioApplication.twsOnline == 3) {
                        uploadBuryPointOfPage(
                            R.string.setting, getActiveDiffTime(), it.funName
                        )
                        hideSoftKeyboard()
                        startActivity(Intent(context, TapSettingActivity::class.java))
                    } else {
                        Z.showLongtimeToast(
                            context,
                            resources.getString(R.string.tws_tips)
                        )
                    }
                }
                R.string.find_headphones -> {
                    startActivity(Intent(context, FindHeadphonesActivity::class.java))
                }
                R.string.frame_timer_off -> {
                    startActivity(Intent(context, CommonTimedShutdownActivity::class.java))
                }
                R.string.tws_prompt -> {
                    if (DormerioApplication.twsOnline == 3) {
                        // The dialog text depends on the tile's current state, and confirming
                        // sends the opposite state. The device's 249/250 reply then updates the
                        // tile.
                        showPromptDialog(
                            resources.getString(if (it.isOn) R.string.tws_prompt_off else R.string.tws_prompt_on),
                            resources.getString(if (it.isOn) R.string.menu_sound_set_connect_off else R.string.menu_sound_set_connect_on),
                        ) { _ ->
                            sendData2Serivce(commandData.setSound(!it.isOn))
                        }
                    } else {
                        Z.showLongtimeToast(
                            this@NinePalaceSettingActivity.context,
                            resources.getString(R.string.tws_tips)
                        )
                    }
                }
                R.string.menu_knock -> {
                    if (DormerioApplication.twsOnline == 3) {
                        hideInput()
                        // true selects the tap sensitivity slider; the voice level tile passes
                        // false and has no twsOnline check.
                        showVoiceLevelOrTapSensitiveDialog(true)
                    } else {
                        Z.showLongtimeToast(
                            context,
                            resources.getString(R.string.tws_tips)
                        )
                    }
                }
                R.string.voice_level_setting -> {
                    hideInput()
                    showVoiceLevelOrTapSensitiveDialog(false)
                }
                R.string.frame_headphone_off -> {
                    // Power off, re-pair, A2DP disconnect and factory reset each send their
                    // command only after the prompt dialog is confirmed.
                    showPromptDialog(
                        getString(R.string.frame_headphone_off),
                        resources.getString(R.string.dig_off_content)
                    ) {
                        sendData2Serivce(commandData!!.closeDevice())
                    }
                }
                R.string.menu_repair -> {
                    showPromptDialog(
                        getString(R.string.menu_repair),
                        resources.getString(R.string.dig_repair_content)
                    ) {
                        sendData2Serivce(commandData!!.repair2())
                    }
                }
                R.string.menu_dis_ble -> {
                    showPromptDialog(
                        getString(R.string.menu_dis_ble),
                        resources.getString(R.string.dig_dis_a2dp_content)
                    ) {
                        sendData2Serivce(commandData!!.disconnectA2DP())
                    }
                }
                R.string.restore_factory -> {
                    showPromptDialog(
                        resources.getString(R.string.restore_factory),
                        getString(R.string.restore_factory_content_on)
                    ) {
                        sendData2Serivce(commandData!!.recoverDevice())
                    }
                }
                R.string.menu_inear -> {
                    if (DormerioApplication.twsOnline == 3) {
                        hideInput()
                        showInEarCheckDialog()
                    } else {
                        Z.showLongtimeToast(
                            context,
                            resources.getString(R.string.tws_tips)
                        )
                    }
                }
                R.string.menu_manual -> {
                    var product = DormerioApplication.getProductBean()
                    // Without a product bean the manual tile does nothing.
                    if (product != null) {
                        uploadBuryPointOfPage(R.string.setting, getActiveDiffTime(), it.funName)
                        var intent = Intent(context, CommonProductDetailActivity::class.java)
                        intent.putExtra("product", product)
                        hideSoftKeyboard()
                        startActivity(intent)
                    }
                }
            }
        }
        findViewById<ImageView>(R.id.editName).setOnClickListener {
            // Opens the name editor with the current field text. Request code 22 must match the
            // check in onActivityResult.
            val intent = Intent(this, CommonEditNameActivity::class.java)
            intent.putExtra("device_name", findViewById<EditText>(R.id.btName).text)
            startActivityForResult(
                intent,
                22
            )
        }
    }

    /**
     * 修改名字
     */
    fun modifyName() {
        // Trims the field and removes all line breaks. Example: " ab\ncd " becomes "abcd". An
        // empty result is rejected before any command is built.
        var trim = findViewById<EditText>(R.id.btName).text.toString().trim()
        val resultStr = trim.replace("\n".toRegex(), "")
        if (TextUtils.isEmpty(resultStr)) {
            Z.showShorttimeToast(this, R.string.device_name_empty)

            return;
        }
        var nameCommand = commandData!!.modifyA2DPName(resultStr)
        Z.Log(
            TAG,
            "发送蓝牙名的16进制-->" + MyUtils.Bytes2HexString(nameCommand) + ",指令长度:" + nameCommand.size
        )
        // The command is assumed to carry 5 bytes besides the name, so nameCommand.size - 5 is
        // checked against the limit. With a limit of 24, a 29-byte command passes and a 30-byte
        // one is rejected. With a limit of 0, every name is rejected.
        if (nameCommand.size - 5 > maxModifyNameSize) {
            Z.showShorttimeToast(
                this,
                resources.getString(R.string.name_error)
            )

            return
        }

        // newName is stored before sending, so the 202 reply can adopt it. The waiting popup stays
        // open until that reply arrives.
        newName = resultStr
        showWaitingPOP()
        Z.Log(TAG, "名字字节长度: " + (nameCommand.size - 5))
        sendData2Serivce(nameCommand);
    }

    override fun onResume() {
        super.onResume()
        // A null DEVICE_TYPE on resume is treated as a lost device, and the app is restarted
        // instead of showing this screen.
        if (DormerioApplication.DEVICE_TYPE == null) {
            Log.d(TAG, "onResume Ble 已断开,重启app")
            reStartApp()
        }
    }

    @SuppressLint("InflateParams")
    private fun showInEarCheckDialog() {
        // Bottom sheet with three in-ear detection options. It can be closed with back or by
        // touching outside, and then nothing is sent.
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(object : CustomBottomPopupView(this) {
                override fun onCreate() {
                    initView()
                }

                override fun getImplLayoutId(): Int {
                    return R.layout.dailog_inear_check_dpp
                }

                private fun initView() {
                    var listView = findViewById<ListView>(R.id.listView)
                    var arrays = resources.getStringArray(R.array.inear_check).toList()
                    var inEarCheckAdapter = DblclickAdapter(arrays, this@NinePalaceSettingActivity)
                    listView.adapter = inEarCheckAdapter
                    // Stored value 0 selects row 0 and 1 selects row 1; any other value selects
                    // row 2.
                    if (DormerioApplication.inEarCheckValue == 0) {
                        inEarCheckAdapter.setCurrentPosition(0)
                    } else if (DormerioApplication.inEarCheckValue == 1) {
                        inEarCheckAdapter.setCurrentPosition(1)
                    } else {
                        inEarCheckAdapter.setCurrentPosition(2)
                    }
                    // Tapping a row only moves the highlight; nothing is sent until confirm_tv is
                    // clicked.
                    listView.setOnItemClickListener { _, _, position, _ ->
                        inEarCheckAdapter.setCurrentPosition(position)
                    }
                    inEarCheckAdapter.setSkinType(5)
                    var viewById = findViewById<TextView>(R.id.confirm_tv)
                    viewById.setOnClickListener {
                        when (inEarCheckAdapter.currentPosition) {
                            0 -> {
                                // Row 0 asks for a second confirmation. The sheet is dismissed at
                                // once, and setInearState(0) is sent only if that prompt is
                                // confirmed.
                                showPromptDialog(
                                    getString(R.string.ear_detection_close),
                                    getString(R.string.tip_of_close_inear),
                                    getString(R.string.cancel_),
                                    getString(R.string.sure)
                                ) {
                                    sendData2Serivce(commandData!!.setInearState(0))
                                }
                                dismiss()
                            }
                            1 -> {
                                // Rows 1 and 2 send their value immediately and close the sheet.
                                sendData2Serivce(commandData!!.setInearState(1))
                                dismiss()
                            }
                            else -> {
                                sendData2Serivce(commandData!!.setInearState(2))
                                dismiss()
                            }
                        }
                    }
                }
            })
            .show();

    }

    /**
     * Sends the version and address queries, then rebuilds funs from DeviceFunction's capability
     * values. Features with live state also send their query, so the replies fill that state in.
     * If a step throws, tiles added before it are kept and the rest of the list is not built.
     */
    private fun intitItem() {
        sendData2Serivce(commandData!!.queryVersion())
        sendData2Serivce(commandData!!.queryBleAddress())
        funs.clear()
        try {
            // Function 3 sets the name byte limit: 0 locks the name field and hides the edit icon,
            // 1 gives 24, 2 gives 30 and 3 gives 29. Example: with value 2, a name command of 35
            // bytes passes, because 35 - 5 = 30.
            if (DeviceFunction.sharedInstance()
                    .isHaveFunction(3) == 0
            ) {
                maxModifyNameSize = 0
                findViewById<EditText>(R.id.btName).clearFocus()
                findViewById<EditText>(R.id.btName).isEnabled = false
                findViewById<ImageView>(R.id.editName).visibility = View.GONE
            } else if (DeviceFunction.sharedInstance()
                    .isHaveFunction(3) == 1
            ) {
                maxModifyNameSize = 12 * 2;
            } else if (DeviceFunction.sharedInstance()
                    .isHaveFunction(3) == 2
            ) {
                maxModifyNameSize = 15 * 2;
            } else if (DeviceFunction.sharedInstance()
                    .isHaveFunction(3) == 3
            ) {
                maxModifyNameSize = 29;
            }
            // The user manual tile is always first.
            funs.add(
                DeviceFunBean(
                    R.string.menu_manual,
                    getItemResId(R.string.menu_manual),
                    false
                )
            )
            //关闭耳机功能
            if (DeviceFunction.sharedInstance()
                    .isHaveFunction(10) != -1 &&
                MyUtils.getBit(
                    (DeviceFunction.sharedInstance()
                        .isHaveFunction(10)).toByte(), 0
                ) == 1
            ) {
                // Added when function 10 is present (not -1) and bit 0 of its value is 1.
                funs.add(
                    DeviceFunBean(
                        R.string.frame_headphone_off,
                        getItemResId(R.string.frame_headphone_off),
                        false
                    )
                )
            }
            // Read straight from deviceFunction index 12. When it equals 1, the tile is added and
            // the timer is queried.
            if (DeviceFunction.sharedInstance().deviceFunction[12].toInt() == 1) {
                funs.add(
                    DeviceFunBean(
                        R.string.frame_timer_off,
                        getItemResId(R.string.frame_headphone_off),
                        false
                    )
                )
                sendData2Serivce(commandData.queryTimerClose())
            }
            // Byte 17 holds several feature bits: bit 1 is the prompt tone, bit 2 in-ear
            // detection, bit 3 tap sensitivity, bit 4 voice level and bit 5 factory reset.
            var byte17_b1 = MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 1)
            Log.d(
                TAG,
                "byte17:" + DeviceFunction.sharedInstance().getByte(17) + ",byte17_b1:" + byte17_b1
            )
            if (DeviceFunction.sharedInstance().isHaveFunction(17) != -1 &&
                MyUtils.getBit(
                    DeviceFunction.sharedInstance().getByte(17),
                    1
                ) == 1
            ) {
                funs.add(
                    DeviceFunBean(
                        R.string.tws_prompt,
                        getItemResId(R.string.tws_prompt),
                        false
                    )
                )
                // The current prompt-tone state is queried so that the 249/250 reply sets the
                // tile.
                sendData2Serivce(commandData!!.sound)
            }
            val byte17 = DeviceFunction.sharedInstance().getByte(17)
            var byte17_b4 = MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 4)
            Log.d(
                TAG,
                "byte17:" + byte17 + ",byte17_b4:" + byte17_b4
            )
            // Here absence is tested by comparing byte 17 itself with -1 (0xFF), not by calling
            // isHaveFunction.
            if (byte17 != (-1).toByte() &&
                byte17_b4 == 1
            ) {
                funs.add(
                    DeviceFunBean(
                        R.string.voice_level_setting,
                        getItemResId(R.string.voice_level_setting),
                        false
                    )
                )
                // The level is queried so that currentLevel holds the device value before the
                // slider opens.
                sendData2Serivce(commandData.getVoiceLevel())
            }
            // Decided by the stored product list and the product model, not by a capability bit.
            if (isSupportFindDevice()) {
                funs.add(
                    DeviceFunBean(
                        R.string.find_headphones,
                        getItemResId(R.string.find_headphones),
                        false
                    )
                )
            }
            if (DeviceFunction.sharedInstance().isHaveFunction(17
                ) != -1
                && MyUtils.getBit(
                    DeviceFunction.sharedInstance().getByte(17),
                    2
                ) == 1
            ) {
                funs.add(
                    DeviceFunBean(
                        R.string.menu_inear,
                        getItemResId(R.string.menu_inear),
                        false
                    )
                )
                // The in-ear state is queried so the dialog can preselect the current row.
                sendData2Serivce(commandData.inearState)
            }
            if (DeviceFunction.sharedInstance().isHaveFunction(16
                ) != -1 && DeviceFunction.sharedInstance().isHaveFunction(16
                ) != 0
            ) {
                // Function 16 must be neither -1 nor 0. The tile is labeled control_settings, but
                // its icon is looked up with dblclick_set.
                funs.add(
                    DeviceFunBean(
                        R.string.control_settings,
                        getItemResId(R.string.dblclick_set),
                        false
                    )
                )
            }

            if (DeviceFunction.sharedInstance().isHaveFunction(17
                ) != -1
                && MyUtils.getBit(
                    DeviceFunction.sharedInstance().getByte(17),
                    3
                ) == 1
            ) {
                funs.add(
                    DeviceFunBean(
                        R.string.menu_knock,
                        getItemResId(R.string.menu_knock),
                        false
                    )
                )
                // The current sensitivity is queried so that currentKnock is filled.
                sendData2Serivce(commandData.knock)
            }
            //断开手机蓝牙连接功能
            if (DeviceFunction.sharedInstance().isHaveFunction(6) == 1) {
                // Added only when function 6 equals exactly 1.
                funs.add(
                    DeviceFunBean(
                        R.string.menu_dis_ble,
                        getItemResId(R.string.menu_dis_ble),
                        false
                    )
                )
            }
            if (DeviceFunction.sharedInstance()
                    .isHaveFunction(7) == 1
            ) {
                // Added only when function 7 equals exactly 1.
                funs.add(
                    DeviceFunBean(
                        R.string.menu_repair,
                        getItemResId(R.string.menu_repair),
                        false
                    )
                )
            }
            if (DeviceFunction.sharedInstance().isHaveFunction(17
                ) != -1
                && MyUtils.getBit(
                    DeviceFunction.sharedInstance().getByte(17),
                    5
                ) == 1
            ) {
                funs.add(
                    DeviceFunBean(
                        R.string.restore_factory,
                        getItemResId(R.string.restore_factory),
                        false
                    )
                )

            }
            // The authenticity tile, when added, is always last.
            addAntiCounterfeiting()
        } catch (e: Exception) {
        }

    }

    private fun addAntiCounterfeiting() {
        // A missing product bean gives null, which is not equal to 1, so no tile is added.
        var add = DormerioApplication.getProductBean()?.showArea == 1
        if (add) {
            funs.add(
                DeviceFunBean(
                    R.string.check_the_authenticity,
                    getItemResId(R.string.check_the_authenticity),
                    false
                )
            )
        }
    }

    /**
     * Each call flips the loading dialog between shown and dismissed, so callers must pair their
     * calls.
     */
    fun showOrHideLoad() {
        if (!loadDia.isShowing) {
            loadDia.show()
        } else {
            loadDia.dismiss()
        }
    }

    private fun isSupportFindDevice(): Boolean {
        // A missing or empty stored list means no support. Otherwise the answer is a plain
        // substring test of the product model against the stored string.
        var supportedProducts = SharedPreferencesManager.getString("support_find_product")
        if (supportedProducts.isNullOrEmpty()) {
            return false
        }
        val productBean = DormerioApplication.getProductBean() ?: return false
        var productModel = productBean.productModel
        return supportedProducts.contains(productModel)
    }

    /**
     * true: 敲击灵敏度 false：音量
     */
    private fun showVoiceLevelOrTapSensitiveDialog(isTap: Boolean) {
        // Bottom sheet with one slider, shared by tap sensitivity and voice level. The isTap flag
        // picks the seed value, label, range and command.
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(object : CustomBottomPopupView(this) {
                private lateinit var ok: TextView
                override fun onCreate() {
                    initView()
                }

                override fun getImplLayoutId(): Int {
                    return R.layout.knock_bottom_layout_dpp
                }

                @SuppressLint("SetTextI18n")
                private fun initView() {
                    var seekBar = findViewById<IndicatorSeekBar>(R.id.seekBar)
                    // Seeded from the last value a device reply stored, or 0 if no reply has come
                    // yet.
                    var progressValue = if (isTap) currentKnock else currentLevel
                    var titStr =
                        "${getString(if (isTap) R.string.menu_knock else R.string.voice_level_setting)}:"
                    seekBar.setProgress(progressValue.toFloat())
                    // Tap sensitivity runs 0..31 and voice level 0..15.
                    seekBar.max = if (isTap) 31 * 1f else 15 * 1f
                    ok = findViewById<TextView>(R.id.confirm_tv)
                    var titleTv = findViewById<TextView>(R.id.titTv)
                    titleTv.text = "$titStr $progressValue"


                    ok.setOnClickListener {
                        // Sends the slider's progress at the moment of the click through setKnock
                        // or setVoiceLevel, then closes the sheet. The device's 254 or 6 reply
                        // then updates the stored value.
                        var commandData1 =
                            if (isTap) commandData.setKnock(seekBar.progress) else commandData.setVoiceLevel(
                                seekBar.progress
                            )
                        sendData2Serivce(commandData1)
                        dismiss()
                    }
                    seekBar.setOnSeekChangeListener(object : com.warkiz.widget.OnSeekChangeListener {
                        override fun onSeeking(seekParams: SeekParams) {
                        }

                        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                        }

                        // The title shows the new number only after dragging stops, not while
                        // seeking.
                        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                            Log.d(TAG, "onStopTrackingTouch_progress:${seekBar.progress}")
                            titleTv.text = "$titStr ${seekBar.progress}"
                        }

                    })

                }
            })
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the request code 22 started by the edit icon, and only a RESULT_OK result.
        // The returned "device_name" replaces the field text.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            if (data != null) {
                var stringExtra = data.getStringExtra("device_name")
                if (findViewById<EditText>(R.id.btName) != null)
                    findViewById<EditText>(R.id.btName).setText(stringExtra)
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun getItemResId(text: Int): Int {
        return when (text) {
            R.string.check_the_authenticity -> R.mipmap.icon_check_dpp_setting
            R.string.dblclick_set -> R.mipmap.tap_setting_ppd
            R.string.tws_prompt -> R.drawable.selector_tip_volunmn_set_dp
            R.string.frame_headphone_off -> R.mipmap.turn_off_ppd
            R.string.menu_repair -> R.mipmap.repair_ppd
            R.string.find_headphones -> R.mipmap.find_headphones_dpp
            R.string.menu_dis_ble -> R.mipmap.disconnect_bt_ppd
            R.string.restore_factory -> R.mipmap.restore_factory_ppd
            R.string.menu_inear -> R.mipmap.inear_check_ppd
            R.string.menu_knock -> R.mipmap.tap_sensitivity_ppd
            else -> R.mipmap.user_manual_ppd
        }
    }

}
