/*
 * Runs the settings screen for a connected Bluetooth audio device. When the view is built it sends
 * queries for the name, firmware version, address, voice level and timer state, and it fills the
 * screen from the replies. Replies arrive through two receiveDataFromService overloads. One takes
 * a whole frame and reads fields at fixed offsets from byte 5; the other takes a split body plus
 * command type and reads the same fields from byte 0. Fields such as currentLevel and turnOffTime
 * keep the last reported device state so the bottom-sheet dialogs can preselect it, and confirming
 * a dialog sends the matching set command back.
 */
package com.dormerio.edifierconnect.s3

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.DefaultBaseActivity
import com.dormerio.edifierconnect.common.CommonEditNameActivity
import com.dormerio.edifierconnect.common.CommonProductDetailActivity
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.aigestudio.wheelpicker.WheelPicker
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView
import com.dormerio.library.net.ProgressGifDialog
import com.lxj.xpopup.XPopup
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams

import java.io.Serializable
import java.nio.charset.Charset

import me.jessyan.autosize.internal.CancelAdapt

/**
 * The activity is itself the click listener for every settings row registered in initViewOnCreate,
 * so all row handling goes through onClick.
 */
class StaxS3SettingActivity : DefaultBaseActivity(), CancelAdapt, View.OnClickListener {
    val TAG = "StaxS3SettingActivity"
    /**
     * Set in initViewOnCreate from function flag 3: 1 gives 24, 2 gives 30 and 3 gives 29. Any
     * other flag leaves 0, and modifyName then rejects every command longer than 5 bytes.
     */
    private var maxModifyNameSize = 0
    private var name = ""
    /**
     * Set only by modifyName just before a rename is sent. While it is empty, both handlers ignore
     * command 202 replies.
     */
    private var newName = ""
    /**
     * Holds the last name reported by a command 201 reply.
     */
    private var preName = ""
    /**
     * lateinit and created in initViewOnCreate. A 202 reply handled with a pending newName touches
     * it, so creation has to happen first.
     */
    private lateinit var progressGifDialog: ProgressGifDialog
    /**
     * Seeds the seek bar when showVoiceLevelOrTapSensitiveDialog is opened with isTap false.
     */
    var currentKnock = 0
    /**
     * Updated from command 5 and 6 replies; seeds the seek bar of the voice level dialog.
     */
    var currentLevel = 0
    /**
     * Updated from command 211 replies and mapped to a picker position in showTimerOffDialog.
     */
    var turnOffTime = 0

    /**
     * Handles a whole frame. Byte 0 must be 0xbb or 0xcc, byte 2 is the command type, and the
     * fields sit at fixed positions. The cast throws ClassCastException if data is not a
     * ByteArray.
     */
    override fun receiveDataFromService(data: Any?) {
        val byteBEValue = data as ByteArray
        Log.d(TAG, "receiveDataFromService: " + MyUtils.Bytes2HexString(byteBEValue))
        // Masking with 0xff turns the signed byte into 0..255, so a byte of -69 becomes 187, which
        // equals 0xbb and passes the check.
        if (((byteBEValue[0].toInt() and 0xff) != 0xbb) && ((byteBEValue[0].toInt() and 0xff) != 0xcc)) {
            return
        }
        val commandType = byteBEValue[2].toInt() and 0xff
        when (commandType) {
            200 -> {
                // On the new proxy path every byte from index 0 becomes part of the MAC, each
                // converted by Byte2HexString and joined with colons.
                if (DormerioApplication.isNewBleProxy) {
                    for (i in byteBEValue.indices) {
                        if (i == 0) {
                            deviceMac = MyUtils.Byte2HexString(byteBEValue[i])
                        } else deviceMac += ":" + MyUtils.Byte2HexString(byteBEValue[i])
                    }
                } else {
                    // The body length is byte 1 minus one, copied from offset 3; for example, byte
                    // 1 equal to 7 copies 6 bytes.
                    val commandBody = ByteArray((byteBEValue[1].toInt() and 0xff) - 1)
                    System.arraycopy(byteBEValue, 3, commandBody, 0, commandBody.size)
                    // The MAC is built from the frame itself, starting at index 3 and running to
                    // the end, so a 9-byte frame yields six colon-joined parts from bytes 3 to 8.
                    for (i in byteBEValue.indices) {
                        if (i == 3) {
                            deviceMac = MyUtils.Byte2HexString(byteBEValue[3])
                        } else if (i > 3) {
                            deviceMac += ":" + MyUtils.Byte2HexString(byteBEValue[i])
                        }
                    }
                }
                // The MAC is shown in btAdd behind the localized label and a colon.
                val macPre = getString(R.string.device_mac) + ":"
                (findViewById<View>(R.id.btAdd) as TextView).text = macPre + deviceMac
                Log.d(TAG, "当前MAC:$deviceMac")
            }
            201 -> {
                // nameLength is only logged. The name is decoded from every byte between index 5
                // and the end of the frame, whatever the length field says.
                val nameLength = MyUtils.byteBE2Int(byteBEValue.copyOfRange(3, 5))
                val nameBytes = byteBEValue.copyOfRange(5, byteBEValue.size)
                val deviceName = String(nameBytes, Charset.forName("UTF-8"))
                Log.d(
                    TAG,
                    "name_get:" + deviceName + " ,namebytes_str:" + MyUtils.Bytes2HexString(nameBytes) + ",nameLength:" + nameLength
                )
                preName = deviceName
                (findViewById<View>(R.id.btName) as EditText).setText(deviceName)
            }
            202 -> {
                // A rename sent from CommonEditNameActivity is answered there; its result comes
                // back through onActivityResult.
                if (newName.isEmpty()) return
                // Success means byte 5 equals 1; any other value is reported as a failure.
                var isModifySuccess = false
                if (byteBEValue[5].toInt() == 1) {
                    isModifySuccess = true
                }
                Z.showShorttimeToast(
                    this, resources.getString(
                        if (isModifySuccess) R.string.device_modify_success else R.string.device_modify_failure
                    )
                )
                // The progress dialog and the waiting popup are closed on both success and
                // failure, so the screen never stays blocked after a reply.
                if (progressGifDialog.isShowing) {
                    progressGifDialog.dismiss()
                }
                disMissWaitingPOP()
                // On success the new name becomes name, goes back to the caller as the device_name
                // result extra, and is cached under KEY_DEVICENAME. On failure the field is reset
                // to the previously accepted name.
                if (isModifySuccess) {
                    name = newName
                    val intent = Intent()
                    intent.putExtra("device_name", name)
                    setResult(Activity.RESULT_OK, intent)
                    MemoryCacheManager.getInstance()
                        .setDataToNotificationMap(ConstantUtil.KEY_DEVICENAME, name)
                }
                (findViewById<View>(R.id.btName) as EditText).setText(name)
            }
            198 -> {
                // Bytes 5 and 6, plus byte 7 when present, form the version. For example, 1, 2, 3
                // gives "1.2.3", and a 7-byte frame with 1, 2 gives "1.2".
                val bigVersion = byteBEValue[5].toInt() and 0xff
                val smallVersion = byteBEValue[6].toInt() and 0xff
                var sub = 0
                if (byteBEValue.size > 7) {
                    sub = byteBEValue[7].toInt() and 0xff
                }
                val versionPre = getString(R.string.device_version)
                val version = bigVersion.toString() + "." + smallVersion + if (byteBEValue.size > 7) "." + sub else ""
                Log.d(TAG, "版本号：$version")
                (findViewById<View>(R.id.btVersion) as TextView).text = "$versionPre:$version"

                // The version is stored under the string form of DEVICE_TYPE; nothing is stored
                // when DEVICE_TYPE is null.
                DormerioApplication.DEVICE_TYPE?.let { SharedPreferencesManager.putString(it.toString(), version) }
            }
            5, 6 -> {
                // Both command 5 and command 6 update currentLevel from byte 5, kept in 0..255 by
                // the mask, but only command 6 shows the success toast.
                currentLevel = byteBEValue[5].toInt() and 0xff
                if (commandType == 6) {
                    Z.showShorttimeToast(this, resources.getString(R.string.set_success))
                }
            }
            211 -> {
                try {
                    // Only frames longer than 4 bytes are read, and those reads use indexes 5 and
                    // 6. A 5- or 6-byte frame throws here, and the empty catch leaves turnOffTime
                    // unchanged.
                    if (byteBEValue.size > 4) {
                        Log.d(
                            TAG,
                            "receiveDataFromService: 定时关机" + (((byteBEValue[5].toInt() and 0xff) shl 8) + (byteBEValue[6].toInt() and 0xff))
                        )
                        // Big-endian value from bytes 5 and 6: 0x00 and 0x5a give 90, which
                        // showTimerOffDialog maps to picker position 5.
                        turnOffTime = ((byteBEValue[5].toInt() and 0xff) shl 8) + (byteBEValue[6].toInt() and 0xff)
                    } else {
                        // A frame of 4 bytes or fewer clears the timer, so the picker opens at
                        // position 0.
                        turnOffTime = 0
                    }
                } catch (e: Exception) {

                }
            }
            209 -> {
                // After a successful set, the timer is queried again, so the 211 reply refreshes
                // turnOffTime with the value the device actually holds.
                if (byteBEValue[5].toInt() and 0xff == 1) {
                    Z.showShorttimeToast(this, resources.getString(R.string.set_success))
                    sendData2Serivce(commandData.queryTimerClose())
                }
            }
            210 -> {
                if (byteBEValue[5].toInt() and 0xff == 1) {
                    Z.showShorttimeToast(this, resources.getString(R.string.set_success))
                }
            }
        }
    }

    /**
     * Handles a reply whose body is already split from its header, with the command type given
     * separately. Each offset is the whole-frame offset minus 5, so byte 5 of a frame becomes
     * data[0] here.
     */
    override fun receiveDataFromService(
        data: ByteArray,
        commandType: Int
    ) {
        when (commandType) {
            200 -> {
                // Every body byte is a MAC part, so a 6-byte body gives six colon-joined parts.
                for (i in data.indices) {
                    if (i == 0) {
                        deviceMac = MyUtils.Byte2HexString(data[i])
                    } else deviceMac += ":" + MyUtils.Byte2HexString(data[i])
                }
                val macPre = getString(R.string.device_mac)
                // A MAC already held by DormerioApplication takes precedence over the one just
                // parsed. The parsed value is still kept in deviceMac.
                if (!TextUtils.isEmpty(DormerioApplication.deviceMac)) {
                    (findViewById<View>(R.id.btAdd) as TextView).text = macPre + ": " + DormerioApplication.deviceMac
                } else {
                    (findViewById<View>(R.id.btAdd) as TextView).text = macPre + ": " + deviceMac
                }

                Log.d(
                    TAG,
                    "当前MAC:$deviceMac"
                )
            }
            201 -> {
                // The whole body is decoded as UTF-8, since no length prefix precedes it in this
                // form.
                val deviceName = String(data, Charset.forName("UTF-8"))
                Log.d(
                    TAG, "name_get:" + deviceName + " ,namebytes_str:" + MyUtils.Bytes2HexString(
                        data
                    )
                )
                preName = deviceName
                (findViewById<View>(R.id.btName) as EditText).setText(deviceName)
            }
            202 -> {
                if (newName.isEmpty()) return
                var isModifySuccess = false
                // Success means the first body byte equals 1; the result handling matches the
                // whole-frame handler.
                if (data[0].toInt() == 1) {
                    isModifySuccess = true
                }

                Z.showShorttimeToast(
                    this, resources.getString(
                        if (isModifySuccess) R.string.device_modify_success else R.string.device_modify_failure
                    )
                )
                if (progressGifDialog.isShowing) {
                    progressGifDialog.dismiss()
                }
                disMissWaitingPOP()
                if (isModifySuccess) {
                    name = newName
                    val intent = Intent()
                    intent.putExtra("device_name", name)
                    setResult(Activity.RESULT_OK, intent)
                    MemoryCacheManager.getInstance()
                        .setDataToNotificationMap(ConstantUtil.KEY_DEVICENAME, name)
                }
                (findViewById<View>(R.id.btName) as EditText).setText(name)
            }
            198 -> {
                // For example, a body of 2, 0 gives "2.0", and 1, 4, 7 gives "1.4.7".
                val bigVersion = data[0].toInt() and 0xff
                val smallVersion = data[1].toInt() and 0xff
                var sub = 0
                if (data.size > 2) {
                    sub = data[2].toInt() and 0xff
                }
                val versionPre = getString(R.string.device_version)
                val version = bigVersion.toString() + "." + smallVersion + if (data.size > 2) "." + sub else ""
                Log.d(TAG, "版本号：$version")
                (findViewById<View>(R.id.btVersion) as TextView).text = "$versionPre:$version"

                DormerioApplication.DEVICE_TYPE?.let { SharedPreferencesManager.putString(it.toString(), version) }
            }
            5, 6 -> {
                // Both command types store the first body byte as currentLevel; only type 6
                // confirms with a toast.
                currentLevel = data[0].toInt() and 0xff
                if (commandType == 6) {
                    Z.showShorttimeToast(this, resources.getString(R.string.set_success))
                }
            }
            211 -> {
                try {
                    // Two or more bytes are read big-endian: 0x00 and 0x3c give 60, which maps to
                    // picker position 4. A shorter body resets the timer to 0.
                    if (data.size > 1) {
                        Log.d(
                            TAG,
                            "receiveDataFromService: 定时关机" + (((data[0].toInt() and 0xff) shl 8) + (data[1].toInt() and 0xff))
                        )
                        turnOffTime =
                            ((data[0].toInt() and 0xff) shl 8) + (data[1].toInt() and 0xff)
                    } else {
                        turnOffTime = 0
                    }
                } catch (e: Exception) {

                }
            }
            209 -> {
                // A successful set triggers a fresh timer query so turnOffTime follows the device.
                if (data[0].toInt() and 0xff == 1) {
                    Z.showShorttimeToast(this, resources.getString(R.string.set_success))
                    sendData2Serivce(commandData.queryTimerClose())
                }
            }
            210 -> {
                // Success here also triggers a timer query, which updates turnOffTime through the
                // 211 branch.
                if (data[0].toInt() and 0xff == 1) {
                    Z.showShorttimeToast(this, resources.getString(R.string.set_success))
                    sendData2Serivce(commandData.queryTimerClose())
                }
            }
        }
    }

    /**
     * The screen closes on either a BLE or an A2DP disconnect. Every other status, including null,
     * is ignored.
     */
    override fun bleStatus(status: BleConnectStatus?) {
        Log.d(TAG, "BleConnectStatus: $status")
        when (status) {
            BleConnectStatus.BLE_DISCONNECT, BleConnectStatus.A2DP_DISCONNECT -> finish()
            else -> {}
        }
    }

    override fun getContentViewResId() = R.layout.activity_stax_s3_setting

    /**
     * The base class runs first. The rest wires the views, then sends the queries whose replies
     * arrive asynchronously in receiveDataFromService and fill the screen and the state fields.
     */
    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        // Maps function flag 3 to the name byte limit that modifyName checks. If none of the three
        // values match, the limit stays at 0.
        if (DeviceFunction.sharedInstance().isHaveFunction(3) == 1) {
            maxModifyNameSize = 24
        } else if (DeviceFunction.sharedInstance().isHaveFunction(3) == 2) {
            maxModifyNameSize = 30
        } else if (DeviceFunction.sharedInstance().isHaveFunction(3) == 3) {
            maxModifyNameSize = 29
        }
        val productImg = DeviceType.getProductImg()
        // The product image is loaded only when DeviceType supplies a non-empty path; otherwise
        // the layout's own image remains.
        if (productImg != null && productImg != "") {
            GlideUtil.loadBoxImageOfEarphone(
                this,
                productImg,
                (findViewById<View>(R.id.deviceImg) as ImageView)
            )
        }
        // The dialog cannot be dismissed by back or by an outside touch, so it stays until a 202
        // reply closes it.
        progressGifDialog = ProgressGifDialog(this)
        progressGifDialog.setCanceledOnTouchOutside(false)
        progressGifDialog.setCancelable(false)
        if (null != titleBar) {
            this.titleBar.setTitleText(R.string.setting)
        }
        // This local value shadows the field name. When the caller passes a name it is shown
        // directly and the device is not asked; only an empty or missing extra triggers a name
        // query.
        val name = intent.getStringExtra("device_name")
        if (TextUtils.isEmpty(name)) {
            sendData2Serivce(commandData.queryBleName())
        } else {
            (findViewById<View>(R.id.btName) as EditText).setText(name)
        }
        // The version and address queries are always sent; their replies fill btVersion and btAdd.
        sendData2Serivce(commandData.queryVersion())

        sendData2Serivce(commandData.queryBleAddress())
        findViewById<LinearLayout>(R.id.menu_manual_llyt).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.turn_off_llyt).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.timer_off_llyt).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.disconnect_bt_llyt).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.restore_llyt).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.repair_llyt).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.tap_volume_llyt).setOnClickListener(this)

        findViewById<ImageView>(R.id.editName).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.clean_record_llyt).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.dblclick_set_llyt).setOnClickListener(this)

        // These replies seed currentLevel and turnOffTime before the user opens either dialog.
        sendData2Serivce(commandData.getVoiceLevel())
        sendData2Serivce(commandData.queryTimerClose())

        titleBar.setRightText(R.string.star_score, true)
    }

    /**
     * Each row first logs a click event for the settings page with the row's label, then opens a
     * screen or dialog and hides the soft keyboard. The power-off, clear pairing, disconnect,
     * factory reset and re-pair rows go through showPromptDialog, and their command is sent only
     * from the confirm listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.menu_manual_llyt -> {
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.menu_manual
                )
                // Without a product bean the click does nothing beyond logging.
                val product = DormerioApplication.getProductBean()
                if (product != null) {
                    val intent = Intent(this, CommonProductDetailActivity::class.java)
                    intent.putExtra("product", product as Serializable)
                    hideSoftKeyboard()
                    startActivity(intent)
                }
            }
            R.id.turn_off_llyt -> {//关机
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.dig_off_title
                )
                showPromptDialog(
                    getString(R.string.frame_headphone_off),
                    resources.getString(R.string.dig_off_content),
                    View.OnClickListener {
                        // The power-off command is sent only when the prompt is confirmed;
                        // cancelling sends nothing.
                        sendData2Serivce(commandData.closeDevice())
                    })
                hideSoftKeyboard()
            }
            R.id.timer_off_llyt -> {//定时关机
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.menu_timer
                )
                showTimerOffDialog()
                hideSoftKeyboard()
            }
            R.id.clean_record_llyt -> {//清除配对记录
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.clear_pair_record
                )
                showPromptDialog(
                    resources.getString(R.string.clear_pair_record),
                    getString(R.string.clear_pair_record_on),
                    View.OnClickListener {
                        sendData2Serivce(commandData.clearPairRecord())
                    })
                hideSoftKeyboard()
            }
            R.id.disconnect_bt_llyt -> {//断开蓝牙连接
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.dig_dis_a2dp_title_n
                )
                showPromptDialog(
                    getString(R.string.menu_dis_ble),
                    resources.getString(R.string.dig_dis_a2dp_content),
                    View.OnClickListener {
                        sendData2Serivce(commandData.disconnectA2DP())
                    })
                hideSoftKeyboard()
            }
            R.id.restore_llyt ->{//恢复出厂
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.restore_factory
                )
                showPromptDialog(
                    resources.getString(R.string.restore_factory),
                    getString(R.string.restore_factory_content_on),
                    View.OnClickListener {
                        sendData2Serivce(commandData.recoverDevice())
                    })
                hideSoftKeyboard()
            }
            R.id.repair_llyt -> {//配对
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.menu_repair
                )
                showPromptDialog(
                    getString(R.string.menu_repair),
                    resources.getString(R.string.dig_repair_content),
                    View.OnClickListener {
                        sendData2Serivce(commandData.repair2())
                    })
                hideSoftKeyboard()
            }
            R.id.tap_volume_llyt->{//拍打音量
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.voice_level_setting
                )
                // Passing true opens the dialog on currentLevel with a maximum of 15.
                showVoiceLevelOrTapSensitiveDialog(true)
                hideSoftKeyboard()
            }
            R.id.dblclick_set_llyt->{//敲击操控
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.control_settings
                )
                // The tap settings screen starts without extras.
                val intent = Intent(this, S3OrS5TapSettingActivity::class.java)
                startActivity(intent)
                hideSoftKeyboard()
            }
            R.id.editName -> {
                // The current text of btName is passed as the device_name extra. Request code 22
                // is the one onActivityResult matches.
                val intent = Intent(this, CommonEditNameActivity::class.java)
                intent.putExtra(
                    "device_name",
                    (findViewById<View>(R.id.btName) as EditText).text
                )
                startActivityForResult(intent, 22)
            }
        }
    }

    /**
     * Trims the name from btName, strips inner newlines and rejects an empty result. It treats the
     * command length minus 5 as the name's byte count: with a limit of 24, a 30-byte command gives
     * 25 and is rejected with a toast. On acceptance it stores newName, so the 202 reply is
     * processed, and shows the waiting popup.
     */
    private fun modifyName() {
        var tempName = (findViewById<View>(R.id.btName) as EditText).text.toString().trim()
        // trim only removes the ends; this removes newlines anywhere in the name.
        tempName = Regex("\n").replace(tempName, "")
        if (TextUtils.isEmpty(tempName)) {
            Z.showShorttimeToast(this, R.string.device_name_empty)
            return
        }
        val command = commandData.modifyA2DPName(tempName)
        Log.d(
            TAG,
            "发送蓝牙名的16进制-->" + MyUtils.Bytes2HexString(command) + ",指令长度:" + command.size
        )
        if (command.size - 5 > maxModifyNameSize) {
            Z.showShorttimeToast(this, resources.getString(R.string.name_error))
        } else {
            newName = tempName
            showWaitingPOP()
            Log.d(TAG, "名字字节长度: " + (command.size - 5))
            sendData2Serivce(command)
        }
    }

    /**
     * Shows a bottom sheet with a wheel picker. It opens at the position matching turnOffTime, and
     * confirm sends a cancel or set timer command for the chosen position.
     */
    private fun showTimerOffDialog() {
        XPopup.Builder(this)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(object : CustomBottomPopupView(this) {
                lateinit var ok: TextView
                // Position 3 stays selected when turnOffTime is not one of the listed values, for
                // example 45.
                private var index = 3
                private fun initView() {

                    // Maps the reported value to a picker position: 0, 10, 20, 30, 60 and 90
                    // become positions 0 to 5.
                    when (turnOffTime) {
                        0 -> {
                            index = 0
                        }
                        10 -> {
                            index = 1
                        }
                        20 -> {
                            index = 2
                        }
                        30 -> {
                            index = 3
                        }
                        60 -> {
                            index = 4
                        }
                        90 -> {
                            index = 5
                        }
                    }

                    val timerPicker = findViewById<WheelPicker>(R.id.timerPicker)
                    val timeValue = resources.getTextArray(R.array.times)
                        .toList()
                    // The picker items come from R.array.times, and the position above must line
                    // up with those items.
                    timerPicker.data = timeValue
                    timerPicker.setSelectedItemPosition(index, false)

                    ok = findViewById(R.id.confirm_tv)
                    ok.setOnClickListener {
                        // Position 0 cancels the timer, and positions 1 to 5 set 10, 20, 30, 60 or
                        // 90. Any later position sends nothing, but the sheet still closes.
                        when (index) {
                            0 -> {
                                sendData2Serivce(commandData.cancelTimerClose())
                            }
                            1, 2, 3 -> {
                                // The value is position times ten, so position 2 sends 20.
                                sendData2Serivce(commandData.openTimerClose(index * 10))
                            }
                            4 -> {
                                sendData2Serivce(commandData.openTimerClose(60))
                            }
                            5 -> {
                                sendData2Serivce(commandData.openTimerClose(90))
                            }
                        }
                        dismiss()
                    }
                    findViewById<TextView>(R.id.cancel_tv).setOnClickListener { dismiss() }

                    // index follows every selection, so confirm always uses the wheel's latest
                    // position.
                    timerPicker.setOnItemSelectedListener { picker: WheelPicker?, data: Any?, position: Int ->
                        index = position
                    }
                }

                override fun onCreate() {
                    initView()
                }

                override fun getImplLayoutId(): Int {
                    return R.layout.popwindow_timer_off_s3
                }
            })
            .show()
    }

    /**
     * Shows a seek-bar sheet. isTap true edits currentLevel with a maximum of 15; false edits
     * currentKnock with a maximum of 31. Confirm sends setVoiceLevel or setKnock with the bar's
     * progress.
     */
    private fun showVoiceLevelOrTapSensitiveDialog(isTap: Boolean) {
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(object : CustomBottomPopupView(this@StaxS3SettingActivity) {
                lateinit var ok: TextView
                private lateinit var bar: IndicatorSeekBar
                lateinit var titleTv: TextView
                private fun initView() {
                    bar = findViewById(R.id.seekBar)
                    // The same isTap flag picks the starting value, the title and, below, the
                    // maximum, so all three stay in step.
                    val value = if (isTap) currentLevel else currentKnock
                    var title = if (isTap) getString(R.string.voice_level_setting) else getString(R.string.menu_knock)
                    title += ":"
                    bar.progress = value
                    if (isTap) {
                        bar.setMax(15f)
                    } else bar.setMax(31f)

                    ok = findViewById(R.id.confirm_tv)
                    titleTv = findViewById(R.id.titTv)
                    titleTv.text = "$title $value"
                    ok.setOnClickListener {
                        // The progress at the moment of confirming is sent; cancel closes the
                        // sheet without sending anything.
                        sendData2Serivce(if (isTap) commandData.setVoiceLevel(bar.progress) else commandData.setKnock(bar.progress))
                        dismiss()
                    }
                    bar.onSeekChangeListener = object : OnSeekChangeListener {
                        override fun onSeeking(seekParams: SeekParams) {
                        }

                        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                        }

                        // The title's number refreshes only when the finger lifts, because
                        // onSeeking does nothing.
                        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                            Log.d(
                                TAG,
                                "onStopTrackingTouch_progress:" + seekBar.progress
                            )
                            titleTv.text = "$title ${seekBar.progress}"
                        }
                    }
                    findViewById<TextView>(R.id.cancel_tv).setOnClickListener { dismiss() }
                }

                override fun onCreate() {
                    initView()
                }

                override fun getImplLayoutId(): Int {
                    return R.layout.knock_bottom_layout_s3
                }
            })
            .show()
    }



    /**
     * Only a request 22 result with RESULT_OK and non-null data updates btName, using the returned
     * device_name extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 22 && resultCode == Activity.RESULT_OK && data != null) {
            val ssid = data.getStringExtra("device_name")
            if (null != (findViewById<View>(R.id.btName) as EditText)) {
                (findViewById<View>(R.id.btName) as EditText).setText(ssid)
            }
        }
    }
}
