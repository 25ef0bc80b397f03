/*
 * Settings screen for a connected earphone that first queries the device, then turns replies and
 * taps into label updates and set commands. initViewOnCreate sends queries for the name, shutdown
 * timer, version, address, voice level and knock value. Replies reach one of two
 * receiveDataFromService overloads, framed bytes on the older proxy path or a bare payload with
 * its command number, and both dispatch on the same numbers to fill the labels and the fields
 * currentLevel, turnOffTime and currentKnock. onClick opens confirmation dialogs or bottom popups
 * that take their starting values from those fields and send set commands. Renaming spans onClick,
 * modifyName and the 202 reply, which share name, preName and newName.
 */
package com.dormerio.edifierconnect.minions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.aigestudio.wheelpicker.WheelPicker
import com.dormerio.edifierconnect.AuthenticityQueryActivity
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.DefaultBaseActivity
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
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.view.dialog.LoadDia
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView
import com.dormerio.library.net.ProgressGifDialog
import com.lxj.xpopup.XPopup
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import kotlinx.android.synthetic.main.activity_minions_setting.*
import me.jessyan.autosize.internal.CancelAdapt
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.Random

/**
 * Implements View.OnClickListener itself, so one onClick serves every row registered in
 * initViewOnCreate, and CancelAdapt so the auto-size library leaves this screen's layout unscaled.
 */
class MinionsSettingActivity : DefaultBaseActivity(), CancelAdapt, View.OnClickListener {

    val TAG = "MinionsSettingActivity"
    /**
     * Last name confirmed by the device, set from a 201 reply or from newName when a 202 reply
     * reports success; the 202 branch writes it back into btName, so a failed rename shows this
     * value again.
     */
    private var name = ""
    /**
     * Name shown before the current edit began; the second tap on editName compares the edited
     * text against it to decide whether a rename command is needed at all.
     */
    private var preName = ""
    /**
     * Name being requested; it only becomes name once a 202 reply with a success byte arrives.
     */
    private var newName = ""
    /**
     * Voice level from the 5/6 replies, used as the starting progress of the voice-level seek bar
     * (range 0 to 15).
     */
    var currentLevel = 0
    /**
     * Timer value read as a 16-bit big-endian number from 211 replies and reset to 0 by a
     * successful 210 reply; showTimerOffDialog maps it to a wheel position.
     */
    var turnOffTime = 0
    var inEarCheckValue = 0
    /**
     * Knock value from the 253/254 replies, used as the starting progress of the knock seek bar
     * (range 0 to 31).
     */
    var currentKnock = 0
    /**
     * Upper bound for the name part of a rename command, set in initViewOnCreate; if
     * isHaveFunction(3) returns anything other than 1, 2 or 3 it stays 0 and modifyName refuses
     * every name.
     */
    private var maxModifyNameSize = 0

    /**
     * Created in initViewOnCreate before any query is sent, so it already exists when a 202 reply
     * tries to dismiss it.
     */
    private lateinit var progressGifDialog: ProgressGifDialog
    override fun receiveDataFromService(obj: Any?) {
        // the link's frames (two length bytes) are read by the payload overload below
        if (DormerioApplication.isNewBleProxy) return
        // Frame layout read here: byte 0 is a marker, byte 1 a length, byte 2 the command number
        // and the payload starts at byte 3. Frames whose marker is neither 0xBB nor 0xCC are
        // dropped.
        val datas = obj as ByteArray
        Log.d(TAG, "receiveDataFromService: ${MyUtils.Bytes2HexString(datas)}")
        if ((datas[0].toInt() and 0xFF) != 0xBB && (datas[0].toInt() and 0xFF) != 0xCC) {
            return
        }
        val commandType: Int = datas[2].toInt() and 0xFF
        val length: Int = datas[1].toInt() and 0xFF

        when (commandType) {
            198 -> {

                // Payload bytes 0x01, 0x02, 0x03 give "1.2.3". When the frame has no byte at index
                // 5 the result is "1.2".
                val major = datas[3].toInt() and 0xFF
                val minor = datas[4].toInt() and 0xFF
                var versionstr = "$major.$minor"
                if (datas.size >= 6) {
                    versionstr += ("." + (datas[5].toInt() and 0xFF))
                }
                Log.d(TAG, "版本号：$versionstr")
                btVersion.text = getString(R.string.device_version) + ":$versionstr"
                 //缓存版本号和设备type的键值
                val deviceType = DormerioApplication.DEVICE_TYPE
                if (deviceType != null) {
                    SharedPreferencesManager.putString(deviceType.toString(), versionstr)
                }


            }
            200 -> {

                //按指令长度拷贝MAC字节，结果未使用
                val maclength = length - 1
                System.arraycopy(datas, 3, ByteArray(maclength), 0, maclength)
                // Every byte from index 3 to the end of the frame is turned into hex text and
                // joined with ":", so the address is whatever trails the command byte, regardless
                // of the length byte.
                for (i in 3..datas.size - 1) {
                    if (i == 3) {
                        deviceMac = MyUtils.Byte2HexString(datas[i])
                    } else {
                        deviceMac += ":" + MyUtils.Byte2HexString(datas[i])
                    }
                }
                val string = getString(R.string.device_mac)
                btAdd.text = "$string: $deviceMac"
                Log.d(TAG, "当前MAC:$deviceMac")


            }
            201 -> {
                // The name spans length - 1 bytes starting at index 3; a length byte of 6 yields a
                // 5-byte name. A length that runs past the frame makes arraycopy throw.
                val namelength = length - 1
                val namebytes = ByteArray(namelength)
                System.arraycopy(datas, 3, namebytes, 0, namebytes.size)
                try {
                    val charset = Charset.forName("UTF-8")
                    name = String(namebytes, charset)
                    Log.d(
                        TAG,
                        "name_get:$name ,namebytes_str:${MyUtils.Bytes2HexString(namebytes)}"
                    )
                    preName = name
                    btName.setText(name)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            202 -> {
                var isSuccess = false
                // The device answers a rename with a single status byte; only the value 1 counts
                // as success, and any other value keeps the old name.
                if (datas[3].toInt() == 1) {
                    isSuccess = true
                }
                val str: Int = if (isSuccess) {
                    R.string.device_modify_success
                } else {
                    R.string.device_modify_failure
                }

                Z.showShorttimeToast(
                    this@MinionsSettingActivity,
                    resources.getString(str)
                )
                // Both the progress dialog and the waiting popup opened by modifyName are closed
                // on every 202 reply, success or failure, so the screen is never left blocked.
                if (progressGifDialog.isShowing) {
                    progressGifDialog.dismiss()
                }
                disMissWaitingPOP()
                // On success the activity result carries the new name back to the caller, and the
                // shared cache entry is updated so other screens can read it.
                if (isSuccess) {
                    name = newName
                    setResult(Activity.RESULT_OK, Intent().putExtra("device_name", name))

                    MemoryCacheManager.getInstance()
                        .setDataToNotificationMap(ConstantUtil.KEY_DEVICENAME, name)

                }
                // Runs in both cases: after a failure btName reverts from the text already written
                // by onClick to the last confirmed name.
                btName.setText(name)
            }
            211 -> {
                if (datas.size > 4) {
                    Log.d(TAG, "receiveDataFromService: 定时关机${((datas[3].toInt() and 0xFF) shl 8) + (datas[4].toInt() and 0xFF)}")
                    // Two bytes form a big-endian number, e.g. 0x00 0x5A gives (0 shl 8) + 90 =
                    // 90. A frame with no byte at index 4 counts as no timer.
                    turnOffTime = ((datas[3].toInt() and 0xFF) shl 8) + (datas[4].toInt() and 0xFF)
                } else {
                    turnOffTime = 0
                }
            }
            209 -> {
                if ((datas[3].toInt() and 0xFF) == 1) {
                    Z.showShorttimeToast(
                        this@MinionsSettingActivity,
                        resources.getString(R.string.set_success)
                    )
                    // A successful set is followed by a fresh query, so turnOffTime is only
                    // updated once the 211 reply comes back.
                    sendData2Serivce(commandData.queryTimerClose())
                }
            }
            210 -> {

                if ((datas[3].toInt() and 0xFF) == 1) {
                    // A successful cancel clears the timer locally, without another query.
                    turnOffTime = 0
                    Z.showShorttimeToast(
                        this@MinionsSettingActivity,
                        resources.getString(R.string.set_success)
                    )
                }
            }
            253, 254 -> {
                val value = datas[3].toInt() and 0xFF
                Log.d(TAG, "receiveDataFromService: 查询敲击灵敏度: $currentKnock")
                // 253 is the query reply and 254 the set reply; both store the value, and only the
                // set reply shows a toast.
                currentKnock = value
                if (commandType == 254) {
                    Z.showShorttimeToast(
                        this@MinionsSettingActivity,
                        resources.getString(R.string.set_success)
                    )
                }
            }
            5, 6 -> {
                // Same pattern as the knock branch: 5 only stores the level, while 6 also confirms
                // the change with a toast.
                currentLevel = datas[3].toInt() and 0xFF
                if (commandType == 6) {
                    Z.showShorttimeToast(
                        this@MinionsSettingActivity,
                        resources.getString(R.string.set_success)
                    )

                }
            }

        }

    }


    /**
     * Newer path: the caller has already removed the framing, so data holds only the payload and
     * every offset is three lower than in the frame overload. Apart from the address display and
     * the rename reply, each branch mirrors the frame overload.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            198 -> {

                val major = data[0].toInt() and 0xFF
                val minor = data[1].toInt() and 0xFF
                var versionstr = "$major.$minor"
                // Here data.size >= 3 plays the role of datas.size >= 6 above: bytes 2, 7 give
                // "2.7", and 2, 7, 1 give "2.7.1".
                if (data.size >= 3) {
                    versionstr += ("." + (data[2].toInt() and 0xFF))
                }
                Log.d(TAG, "版本号：$versionstr")
                val string = getString(R.string.device_version)
                btVersion.text = "$string:$versionstr"

                //缓存版本号和设备type的键值
                val deviceType = DormerioApplication.DEVICE_TYPE
                if (deviceType != null) {
                    SharedPreferencesManager.putString(deviceType.toString(), versionstr)
                }


            }
            200 -> {

                for (i in 0..data.size - 1) {
                    if (i == 0) {
                        deviceMac = MyUtils.Byte2HexString(data[i])
                    } else {
                        deviceMac += ":" + MyUtils.Byte2HexString(data[i])
                    }
                }

                val mac = getString(R.string.device_mac)
                // The address kept by DormerioApplication wins over the one just built from the
                // payload; deviceMac is still rebuilt and logged either way.
                if (!TextUtils.isEmpty(DormerioApplication.deviceMac)) {
                    btAdd.text = mac + ": " + DormerioApplication.deviceMac
                } else {
                    btAdd.text = "$mac: $deviceMac"
                }
                Log.d(TAG, "当前MAC:$deviceMac")


            }
            201 -> {

                try {
                    val charset = Charset.forName("UTF-8")
                    // The whole payload is decoded as UTF-8, with no length byte to trim by.
                    name = String(data, charset)
                    Log.d(
                        TAG,
                        "name_get:$name ,namebytes_str:${MyUtils.Bytes2HexString(data)}"
                    )
                    preName = name
                    btName.setText(name)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            202 -> {
                var isSuccess = false
                if (data[0].toInt() == 1) {
                    isSuccess = true
                }
                val str: Int = if (isSuccess) {
                    R.string.device_modify_success
                } else {
                    R.string.device_modify_failure
                }

                Z.showShorttimeToast(
                    this@MinionsSettingActivity,
                    resources.getString(str)
                )
                if (progressGifDialog.isShowing) {
                    progressGifDialog.dismiss()
                }
                disMissWaitingPOP()
                if (isSuccess) {
                    name = newName
                    MemoryCacheManager.getInstance()
                        .setDataToNotificationMap(ConstantUtil.KEY_DEVICENAME, name)

                    // Unlike the frame overload, the activity result is set inside the callback
                    // passed to showSelectablePromptDialog rather than straight away; the cache
                    // entry is written both here and inside that callback.
                    showSelectablePromptDialog(
                        getString(R.string.warm_tips),
                        getString(R.string.edit_name_tip)
                    ) { _: View? ->
                        setResult(Activity.RESULT_OK, Intent().putExtra("device_name", name))
                        MemoryCacheManager.getInstance()
                            .setDataToNotificationMap(ConstantUtil.KEY_DEVICENAME, name)
                    }
                }
                btName.setText(name)
            }
            211 -> {
                // Needs two payload bytes for the big-endian timer value; a shorter payload counts
                // as no timer.
                if (data.size>1) {
                    Log.d(TAG, "receiveDataFromService: 定时关机${((data[0].toInt() and 0xFF) shl 8) + (data[1].toInt() and 0xFF)}")
                    turnOffTime = ((data[0].toInt() and 0xFF) shl 8) + (data[1].toInt() and 0xFF)
                } else {
                    turnOffTime = 0
                }

            }
            209 -> {
                if ((data[0].toInt() and 0xFF) == 1) {
                    Z.showShorttimeToast(
                        this@MinionsSettingActivity,
                        resources.getString(R.string.set_success)
                    )
                    // Re-queries the timer so that showTimerOffDialog later preselects the newly
                    // set value.
                    sendData2Serivce(commandData.queryTimerClose())
                }
            }
            210 -> {

                if ((data[0].toInt() and 0xFF) == 1) {
                    turnOffTime = 0
                    Z.showShorttimeToast(
                        this@MinionsSettingActivity,
                        resources.getString(R.string.set_success)
                    )
                }
            }
            253, 254 -> {
                val value = data[0].toInt() and 0xFF
                Log.d(TAG, "receiveDataFromService: 查询敲击灵敏度: $currentKnock")
                currentKnock = value
                if (commandType == 254) {
                    Z.showShorttimeToast(
                        this@MinionsSettingActivity,
                        resources.getString(R.string.set_success)
                    )
                }
            }
            5, 6 -> {
                currentLevel = data[0].toInt() and 0xFF
                if (commandType == 6) {
                    Z.showShorttimeToast(
                        this@MinionsSettingActivity,
                        resources.getString(R.string.set_success)
                    )

                }
            }

        }

    }


    /**
     * Either an A2DP or a BLE disconnect closes the screen, since every control here needs a live
     * link.
     */
    override fun bleStatus(bleConnectStatus: BleConnectStatus?) {
        Log.d(TAG, "BleConnectStatus: $bleConnectStatus")
        if (bleConnectStatus == BleConnectStatus.A2DP_DISCONNECT || bleConnectStatus == BleConnectStatus.BLE_DISCONNECT) {
            finish()
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_minions_setting
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)

        // The returned value selects the name byte limit: 1 gives 24, 2 gives 30 and 3 gives 29.
        val daveid = DeviceFunction.sharedInstance().isHaveFunction(3)
        if (daveid == 1) {
            maxModifyNameSize = 24
        } else if (daveid == 2) {
            maxModifyNameSize = 30
        } else if (daveid == 3) {
            maxModifyNameSize = 29
        }
        // loadDia must exist before chech_true_rlyt can be tapped, because showOrHideLoad reads it
        // without a check.
        loadDia = LoadDia(this@MinionsSettingActivity, skinValue)
        addAntiCounterfeiting()

        val productImg = DeviceType.getProductImg()
        if (null != productImg && "" != productImg) {
            GlideUtil.loadBoxImageOfEarphone(
                this,
                productImg,
                deviceImg
            )
        }

        // The dialog cannot be dismissed by the user; only the 202 reply closes it.
        progressGifDialog = ProgressGifDialog(this@MinionsSettingActivity)
        progressGifDialog.setCanceledOnTouchOutside(false)
        progressGifDialog.setCancelable(false)
        if (titleBar!=null){
            titleBar.setTitleText(R.string.setting)
        }
        titleBar.setRightText(R.string.star_score)
        // The name is queried from the device only when the caller passed none; otherwise the
        // passed name is shown and no 201 reply is awaited.
        val deviceName = intent.getStringExtra("device_name")
        if (TextUtils.isEmpty(deviceName)) {
            sendData2Serivce(commandData.queryBleName())

        } else {
            btName.setText(deviceName)
        }
        // These queries fill the fields and labels that the popups and rows rely on; until their
        // replies arrive the fields keep their initial 0.
        sendData2Serivce(commandData.queryTimerClose())
        sendData2Serivce(commandData.queryVersion())
        sendData2Serivce(commandData.queryBleAddress())
        sendData2Serivce(commandData.getVoiceLevel())
        sendData2Serivce(commandData.getKnock())


        user_manual_rlyt.setOnClickListener(this@MinionsSettingActivity)
        turn_off_rlyt.setOnClickListener(this)
        timer_off_rlyt.setOnClickListener(this)
        disconnect_bt_rlyt.setOnClickListener(this)
        restore_factory_rlyt.setOnClickListener(this)
        repair_bt_rlyt.setOnClickListener(this)
        tip_volume_rlyt.setOnClickListener(this)
        tap_sensitivity_rlyt.setOnClickListener(this)
        editName.setOnClickListener(this)
        chech_true_rlyt.setOnClickListener(this)
    }


    /**
     * Each settings row first logs a click event, then either asks for confirmation or opens a
     * popup. The command is sent only from the confirm callback.
     */
    override fun onClick(v: View?) {

        when (v) {
            //关机
            turn_off_rlyt -> {
                //点击事件打点
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.dig_off_title
                )
                showPromptDialog(
                    getString(R.string.frame_headphone_off),
                    resources.getString(R.string.dig_off_content)
                ) {
                    sendData2Serivce(commandData.closeDevice())

                }
            }
            //定时关机
            timer_off_rlyt -> {
                //点击事件打点
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.frame_timer_off
                )
                hideInput()
                showTimerOffDialog()

            }
            // 断开蓝牙
            disconnect_bt_rlyt -> {
                //点击事件打点
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.dig_dis_a2dp_title
                )
                showPromptDialog(
                    getString(R.string.menu_dis_ble),
                    resources.getString(R.string.dig_dis_a2dp_content)
                ) {
                    sendData2Serivce(commandData.disconnectA2DP())
                }

            }
            //恢复出厂设置
            restore_factory_rlyt -> {
                //点击事件打点
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.restore_factory
                )
                showPromptDialog(
                    resources.getString(R.string.restore_factory),
                    getString(R.string.restore_factory_content_on)
                ) {
                    sendData2Serivce(commandData.recoverDevice())
                }
            }
            //修复蓝牙
            repair_bt_rlyt -> {
                //点击事件打点
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.dig_repair_title
                )
                showPromptDialog(
                    getString(R.string.menu_repair),
                    resources.getString(R.string.dig_repair_content)
                ) {
                    sendData2Serivce(commandData.repair2())
                }
            }
            //提示音大小
            tip_volume_rlyt -> {
                //点击事件打点
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.voice_level_setting
                )
                // The voice-level, knock and rename rows all refuse to act unless twsOnline equals
                // 3, showing a tip instead.
                if (DormerioApplication.twsOnline != 3) {
                    Toast.makeText(
                        context, resources.getString(R.string.tws_tips), Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                showVoiceLevelOrTapSensitiveDialog(true)
            }
            //敲击灵敏度
            tap_sensitivity_rlyt -> {
                //点击事件打点
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.tap_sensitivity
                )
                if (DormerioApplication.twsOnline != 3) {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.tws_tips),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                showVoiceLevelOrTapSensitiveDialog(false)
            }
            //修改名字
            editName -> {
                if (DormerioApplication.twsOnline != 3) {
                    Toast.makeText(
                        context, resources.getString(R.string.tws_tips), Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // A single button toggles edit mode: the first tap enables btName and records
                // preName, and the second tap disables it and sends a rename only if the trimmed
                // text changed.
                newName = btName.text.toString().trim().replace("\n", "")
                if (btName.isEnabled) {
                    btName.clearFocus()
                    hideSoftKeyboard()
                    btName.isEnabled = false
                    newName = btName.text.toString().trim().replace("\n", "")
                    // preName is advanced as soon as the command is sent. The visible name is
                    // corrected only later, by the 202 reply, which writes name back into btName.
                    if (preName != newName) {
                        val sent = modifyName()
                        if (sent) {
                            preName = newName
                            btName.setText(preName)
                            hideInput()
                        } else {
                            btName.setText(preName)
                        }
                    } else {
                        btName.setText(preName)
                    }

                } else {
                    // Newlines are stripped here and before sending, so a pasted multi-line name
                    // becomes one line.
                    preName = btName.text.toString().trim().replace("\n", "")
                    btName.isEnabled = true
                    btName.requestFocus()
                    btName.setSelection(btName.text.length)
                    showSoftKeyboard(btName)
                }
            }
            //防伪查询
            chech_true_rlyt -> {
                // Shows the loading dialog, then after a random delay of 0 to 3999 ms hides it
                // again and opens the authenticity query screen; showOrHideLoad toggles, so the
                // two calls must stay paired.
                showOrHideLoad()
                Handler().postDelayed({
                    showOrHideLoad()
                    startActivity(
                        Intent(
                            this@MinionsSettingActivity,
                            AuthenticityQueryActivity::class.java
                        )
                    )
                }, Random().nextInt(4000).toLong())
            }
            //使用说明
            user_manual_rlyt -> {
                uploadBuryPointOfPage(
                    R.string.setting,
                    getActiveDiffTime(),
                    "产品详情"
                )
                // The click is logged even when there is no product bean; in that case nothing
                // opens.
                val product = DormerioApplication.getProductBean() ?: return
                val turnIntent = Intent(this, CommonProductDetailActivity::class.java)
                turnIntent.putExtra("product", product)
                hideSoftKeyboard()
                startActivity(turnIntent)
            }
        }
    }
    /**
     * 发送修改名字指令
     */
    private fun modifyName(): Boolean {
        // Returns true only after the command is sent, so onClick can decide whether to keep the
        // edit. Empty names and names that are too long are refused with a toast, and nothing is
        // sent.
        val trim = btName.text.toString().trim().replace("\n", "")
        Log.d(TAG, "will modify name:$trim")
        if (TextUtils.isEmpty(trim)) {
            Z.showShorttimeToast(this, R.string.device_name_empty)
            return false
        }
        val modifyBleName = commandData.modifyA2DPName(trim)
        Log.d(
            TAG,
            "发送蓝牙名的16进制-->" + MyUtils.Bytes2HexString(modifyBleName) + ",指令长度:" + modifyBleName.size
        )
        // The command size less 5 is compared with maxModifyNameSize, and the log below labels
        // that value as the name's byte length. A 30-byte command gives 25, which is refused when
        // the limit is 24.
        if (modifyBleName.size - 5 > maxModifyNameSize) {
            Z.showShorttimeToast(
                this@MinionsSettingActivity, resources.getString(
                    R.string.name_error
                )
            )
            return false
        }

        // The waiting popup stays up until a 202 reply calls disMissWaitingPOP.
        showWaitingPOP()
        Log.d(TAG, "名字字节长度: " + (modifyBleName.size - 5))
        sendData2Serivce(modifyBleName)
        return true
    }



    /**
     * Bottom wheel picker for the shutdown timer: it preselects the wheel from turnOffTime, tracks
     * the chosen position, and on confirm sends either a cancel or an open command.
     */
    private fun showTimerOffDialog() {
        XPopup.Builder(this@MinionsSettingActivity)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(object : CustomBottomPopupView(this@MinionsSettingActivity) {
                // Holds the wheel position; it starts at 3 and keeps that value when turnOffTime
                // matches none of the listed values.
                private var index = 3
                private lateinit var ok: TextView
                @SuppressLint("StringFormatInvalid")
                private fun initView() {


                    // Timer values 0, 10, 20, 30, 60 and 90 map to wheel positions 0 through 5, so
                    // the entries of R.array.times are read in that order.
                    when (turnOffTime) {
                        0 -> index = 0
                        10 -> index = 1
                        20 -> index = 2
                        30 -> index = 3
                        60 -> index = 4
                        90 -> index = 5
                    }

                    val timerPicker = findViewById<WheelPicker>(R.id.timerPicker)
                    val list = resources.getTextArray(R.array.times).toList()
                    timerPicker.data = list
                    timerPicker.setSelectedItemPosition(index, false)

                    ok = findViewById(R.id.confirm_tv)
                    ok.setOnClickListener {
                        // Position 0 cancels the timer. Positions 1 to 3 send index*10, so
                        // position 2 sends 20, while 4 and 5 send 60 and 90. The popup closes
                        // after any choice.
                        when (index) {
                            0 -> sendData2Serivce(commandData.cancelTimerClose())
                            1,2,3 -> {
                                sendData2Serivce(commandData.openTimerClose(index*10))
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
                    // Only the last selected position is kept; nothing is sent until confirm is
                    // tapped.
                    timerPicker.setOnItemSelectedListener { _, _, position ->
                        index = position
                    }

                }

                override fun onCreate() {
                    initView()
                }

                override fun getImplLayoutId(): Int {
                    return R.layout.popwindow_timer_off_min
                }
            }).show()
    }


    /**
     * @param flag true 提示音音量  false 敲击灵敏度
     */
    @SuppressLint("SetTextI18n")
    private fun showVoiceLevelOrTapSensitiveDialog(flag: Boolean) {
        // One bottom popup serves two settings. flag picks the voice level (range 0 to 15) or the
        // knock value (range 0 to 31), along with the matching title, starting value and set
        // command.
        hideInput()
        val commentPopup = XPopup.Builder(this@MinionsSettingActivity)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(object : CustomBottomPopupView(this@MinionsSettingActivity) {
                private lateinit var ok: TextView
                lateinit var titleTv: TextView
                private fun initView() {
                    val seekBar = findViewById<IndicatorSeekBar>(R.id.seekBar)
                    // The starting value is whichever field the last query or set reply filled; it
                    // stays 0 if no reply has arrived yet.
                    val progress = if (!flag) currentKnock else currentLevel
                    val title = if (!flag) {
                        R.string.menu_knock
                    } else {
                        R.string.voice_level_setting
                    }
                    val titlePrefix = getString(title) + ":"
                    seekBar.setProgress(progress)
                    seekBar.setMax(if (!flag) 31f else 15f)
                    ok = findViewById(R.id.ok)
                    titleTv = findViewById(R.id.titTv)
                    titleTv.text = "$titlePrefix $progress"
                    // The seek bar's progress at the moment of confirming is sent. The field
                    // itself changes only when the device's set reply (6 or 254) comes back.
                    ok.setOnClickListener {
                        sendData2Serivce(if (!flag) commandData.setKnock(seekBar.progress) else commandData.setVoiceLevel(seekBar.progress))
                        dismiss()
                    }
                    seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
                        override fun onSeeking(seekParams: SeekParams) {
                        }

                        override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                        }

                        // The title shows the new value only once the finger lifts, not while
                        // dragging.
                        override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                            Log.d(
                                "MinionsSettingActivity",
                                "onStopTrackingTouch_progress:${seekBar.progress}"
                            )
                            titleTv.text = "$titlePrefix ${seekBar.progress}"
                        }

                    })


                }

                override fun onCreate() {
                    initView()
                }

                override fun getImplLayoutId(): Int {
                    return R.layout.knock_bottom_layout_min
                }
            })
        commentPopup.show()
    }


    /**
     * If the device type was cleared while this screen was in the background, the app is restarted
     * instead of showing stale settings.
     */
    override fun onResume() {
        super.onResume()
        if (DormerioApplication.DEVICE_TYPE == null) {
            Log.d(TAG, "onResume Ble 已断开,重启app")
            reStartApp()
        }
    }


    /**
     * show antiCounterfeiting entry by product show area
     */
    private fun addAntiCounterfeiting() {
        // The authenticity row is shown only when a product bean exists and its showArea is 1.
        // INVISIBLE keeps the row's space in the layout.
        val productBean = DormerioApplication.getProductBean()
        val isArea = productBean != null && productBean.showArea == 1
        if (isArea) {
            chech_true_rlyt.visibility = View.VISIBLE
        } else {
            chech_true_rlyt.visibility = View.INVISIBLE
        }
    }

    /**
     * Initialised in initViewOnCreate; used only by showOrHideLoad.
     */
    private lateinit var loadDia: LoadDia

    /**
     * 显示或隐藏进度条
     */
    private fun showOrHideLoad() {
        // Each call flips the dialog between shown and hidden, so callers must pair every show
        // with a later call that hides it.
        if (!loadDia.isShowing) {
            loadDia.show()
        } else {
            loadDia.dismiss()
        }
    }

}
