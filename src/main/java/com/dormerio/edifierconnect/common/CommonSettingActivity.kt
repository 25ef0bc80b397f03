/*
 * Runs the device settings screen: it builds a list of SettingBean rows from the bytes held by
 * DeviceFunction and fills a header with name, version and MAC. Taps on rows and views open other
 * screens or show confirm dialogs whose confirm action sends a command. Queries go out through
 * sendData2Serivce during setup, and several add* row builders send their own query as they add a
 * row. Replies arrive later in receiveDataFromService, which updates header views or finds a row
 * with getSetting and sets its on flag. curVersion and isSupportOta are set by the version reply
 * and read by the version label's click handler.
 */
package com.dormerio.edifierconnect.common

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.AuthenticityQueryActivity
import com.dormerio.edifierconnect.CommonCompactnessCheckActivity
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.TWS1TapSettingActivity
import com.dormerio.edifierconnect.adapter.NewSettingAdapter
import com.dormerio.edifierconnect.base.ProductBaseActivity
import com.dormerio.edifierconnect.beep.BeepType4Activity
import com.dormerio.edifierconnect.findHeadphones.FindHeadphonesActivity
import com.dormerio.edifierconnect.mode.FirmwareVersionBeanNew
import com.dormerio.edifierconnect.mode.SettingBean
import com.dormerio.edifierconnect.new_x.TimeCalibrationActivity
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy
import com.dormerio.edifierconnect.s3.S3OrS5TapSettingActivity
import com.dormerio.edifierconnect.s3000.InputSourceSettingsActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.service.OTAHelper
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.CmdTypeHelper
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.utile.isHaloSpace
import com.dormerio.edifierconnect.utile.getControlImageRes
import com.dormerio.edifierconnect.utile.getTapSensitiveImageRes
import com.dormerio.edifierconnect.utile.getEarDetectionImageRes
import com.dormerio.edifierconnect.utile.getDoubleImageRes
import com.dormerio.edifierconnect.utile.getBeepLevelImageRes
import com.dormerio.edifierconnect.utile.getLdacLhdcImageRes
import com.dormerio.edifierconnect.utile.getLdacImageRes
import com.dormerio.edifierconnect.utile.getUserManualImageRes
import com.dormerio.edifierconnect.utile.getAntiCounterfeitingImageRes
import com.dormerio.edifierconnect.utile.getInputSourceImageRes
import com.dormerio.edifierconnect.utile.getSpeakerOffImageRes
import com.dormerio.edifierconnect.utile.getDownImageRes
import com.dormerio.edifierconnect.utile.getTimeDownImageRes
import com.dormerio.edifierconnect.utile.getSpeakerDisConnectImageRes
import com.dormerio.edifierconnect.utile.getBtSettingImageRes
import com.dormerio.edifierconnect.utile.getRestoreFactoryImageRes
import com.dormerio.edifierconnect.utile.getTimeCalibrationImageRes
import com.dormerio.edifierconnect.view.dialog.LoadDia
import com.dormerio.library.SystemUtil
import com.lxj.xpopup.XPopup

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Random

/**
 * Serves as its own click listener; initViewOnCreate registers it on the editName icon, and
 * onClick also lists several other view ids with their own prompts.
 */
class CommonSettingActivity : ProductBaseActivity(), View.OnClickListener {
    private val TAG: String = "CommonSettingActivity"
    private var newName: String = ""
    /**
     * Holds the last name decoded from a 201 reply, kept apart from the label text, which the name
     * editor result can also change.
     */
    private var preName: String = ""
    private var dev_version: String = ""
    /**
     * Built from the 198 reply as major.minor or major.minor.patch, and passed to
     * OTAHelper.getOTALink when the version label is tapped; it stays empty until that reply
     * arrives.
     */
    var curVersion: String = ""
    /**
     * The adapter is given this same list instance, so the add* builders, the clear in
     * initFunction and the on flags set by replies all act on the rows the adapter holds;
     * getSetting searches it to match replies to rows.
     */
    private val functions: MutableList<SettingBean> = ArrayList()
    private lateinit var settingAdapter: NewSettingAdapter
    /**
     * Shared DeviceFunction instance whose bytes decide which rows exist and which query each row
     * builder sends.
     */
    private var deviceFunction = DeviceFunction.sharedInstance()
    private var smartLightIndex = 0x02
    /**
     * Set to true when the first byte of a 124 reply, masked to 0..255, equals 0x02, and to false
     * for any other value.
     */
    private var oneToTwoStatus: Boolean = false
    /**
     * Becomes true only after a 198 reply whose version passes both DeviceType.checkUpdate and
     * isSupportOtaUpdataOfDevice. Nothing here sets it back to false. Until it is true, tapping
     * the version label does nothing.
     */
    private var isSupportOta = false
    /**
     * Assigned in initViewOnCreate; showOrHideLoad reads it, so calling that method before
     * initViewOnCreate would throw the lateinit access error.
     */
    private lateinit var loadDia: LoadDia
    private var currentLevel: Int = 0

    /**
     * Picks the layout from skinValue: 9, 10 and 11 each have their own layout, and every other
     * value falls back to activity_setting_ns. Every one of these layouts must provide btName,
     * btVersion, btAdd, editName, deviceImg and setting_rv, because this class looks them up with
     * findViewById and mostly uses them without null checks.
     */
    override fun getContentViewResId(): Int {
        return when (skinValue) {
            9 -> {
                R.layout.activity_setting_minions_v2
            }
            10 -> {
                R.layout.activity_setting_nx
            }
            11 -> {
                R.layout.activity_setting_nbp2
            }
            else -> {
                R.layout.activity_setting_ns
            }
        }
    }

    /**
     * Dispatches each reply by commandType, and types with no branch are ignored. The branches
     * expect data to hold at least one byte; 198 and 97 also read a second byte. Rows are found
     * with getSetting, so a reply for a row the current skin did not add changes nothing.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            // The prompt-sound row added by addBeep is on only when the first byte equals 1; any
            // other value turns it off.
            249, 250 -> { //提示音
                Z.Log(TAG, "提示音开关:" + (data[0].toInt() and 255 == 1))
                getSetting(R.string.tws_prompt)?.on = data[0].toInt() == 1
            }
            // Same rule for the LED row added by addAmbientLight. That row does not exist for
            // speakers, and then the reply changes nothing.
            247, 248 -> { //提示灯
                Z.Log(TAG, "提示灯光开关:" + (data[0].toInt() and 255 == 1))
                getSetting(R.string.tws_light)?.on = data[0].toInt() == 1
            }
            // Decodes the whole payload as UTF-8 into the device name, keeps it in preName and
            // shows it in btName, replacing the name DormerioApplication.deviceName put there
            // during setup. The hex dump is logged alongside.
            201 -> { //蓝牙名称
                try {
                    val utf8 = Charset.forName("UTF-8")
                    val name = String(data, utf8)
                    Log.d(TAG, "name_get:" + name + " ,namebytes_str:" + MyUtils.Bytes2HexString(data))
                    preName = name
                    findViewById<TextView>(R.id.btName).text = name
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            // Each byte is masked to 0..255 so values above 127 stay positive. For example, bytes
            // 0x01 0x02 0x83 give "1.2.131", and a two-byte reply 0x02 0x05 gives "2.5". The
            // result is stored under the device type key and under KEY_DEVICEVERSION, and
            // initViewOnCreate reads the latter to show a version before this reply comes in.
            198 -> { //固件版本
                val major = data[0].toInt() and 0xff
                val minor = data[1].toInt() and 0xff
                var patch = 0
                if (data.size >= 3) {
                    patch = data[2].toInt() and 0xff
                }
                val lableText = getString(R.string.device_version)
                curVersion = if (data.size >= 3) {
                    "$major.$minor.$patch"
                } else {
                    "$major.$minor"
                }

                Log.d(TAG, "版本号：$curVersion,data_size:${data.size}")
                findViewById<TextView>(R.id.btVersion).text = "$lableText:$curVersion"
                DormerioApplication.DEVICE_TYPE?.let {
                    SharedPreferencesManager.putString(it.toString(), curVersion)
                }
                SharedPreferencesManager.putString(ConstantUtil.KEY_DEVICEVERSION, curVersion)
                // Only when both checks pass is the update icon drawn at the right of the version
                // label and isSupportOta set, which turns on the label's click handler. If either
                // check fails, the label keeps no icon.
                if (DeviceType.checkUpdate(curVersion) && isSupportOtaUpdataOfDevice()) {
                    isSupportOta = true
                    // The NEW_X skin gets its own update icon, and every other skin uses
                    // setting_update.
                    val right = context.resources.getDrawable(if (skinValue == SkinType.NEW_X) R.mipmap.setting_update_nx else R.mipmap.setting_update)
                    findViewById<TextView>(R.id.btVersion).setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        right,
                        null
                    )
                }
            }
            // Formats every byte with MyUtils.Byte2HexString and joins the parts with colons, so
            // six bytes give six hex parts with five colons. The first byte restarts deviceMac, so
            // an earlier value is replaced. An empty payload skips the loop and leaves deviceMac
            // as it was.
            200 -> {
                //蓝牙地址
                val macLen = data.size
                for (i in 0 until macLen) {
                    if (i == 0) {
                        deviceMac = MyUtils.Byte2HexString(data[i])
                    } else {
                        deviceMac = "$deviceMac:" + MyUtils.Byte2HexString(data[i])
                    }
                }
                val lableText = getString(R.string.device_mac)
                // The label prefers DormerioApplication.deviceMac when it is non-empty, and the
                // value built here is shown only otherwise. Either way, deviceMac keeps the built
                // value, and the LDAC screens receive it as an extra.
                if (!TextUtils.isEmpty(DormerioApplication.deviceMac))
                    findViewById<TextView>(R.id.btAdd).text = "$lableText: ${DormerioApplication.deviceMac}"
                else
                    findViewById<TextView>(R.id.btAdd).text = "$lableText: $deviceMac"
                Log.d(TAG, "当前MAC:$deviceMac")
            }
            // Wind-noise row: on only when the first byte equals 1. This reply is also what
            // updates the row after the wind-noise prompt is confirmed.
            92, 93 -> { //防风噪
                Z.Log(TAG, "防风燥开关:" + (data[0].toInt() and 255 == 1))
                getSetting(R.string.wind_noise_cancel)?.on =
                    data[0].toInt() == 1
            }
            // Reply to the auto-off state query; it sets the no-audio auto-off row's flag from the
            // first byte.
            215 -> { //无音源自动关机状态
                Z.Log(TAG, "查询无音源自动关机:" + (data[0].toInt() and 255 == 1))
                getSetting(R.string.frame_no_audio_off)?.on =
                    data[0].toInt() and 255 == 1
            }
            // A set reply is not applied to the row directly. Instead the state is queried again,
            // and the 215 reply to that query updates the row.
            214 -> {
                Z.Log(TAG, "设置无音源自动关机:" + (data[0].toInt() and 255 == 1))
                sendData2Serivce(commandData.getNoAudioAutoOffState()) //重新查询
            }
            // Voice control row added by addVoiceControl: on only when the first byte equals 1.
            3, 4 -> { //语音控制
                Z.Log(TAG, "语音控制开关:" + (data[0].toInt() and 255 == 1))
                getSetting(R.string.voice_control)?.on =
                    data[0].toInt() == 1
            }
            // Hearing protection row: the flag follows this reply, because the click branch sends
            // the command without touching the row.
            115, 116 -> { //听力保护
                getSetting(R.string.hearing_protection)?.on =
                    data[0].toInt() == 1
            }
            // OTA progress is handled only while the OTA dialog is showing, and is dropped
            // otherwise. DormerioApplication.isNewBleProxy picks between the two handlers.
            17 -> { //OTA
                if (isShowingOfOTADialog()) {
                    if (DormerioApplication.isNewBleProxy) {
                        handleNewOTA5_0(data)
                    } else {
                        handleOTA5_0(data)
                    }
                }
            }
            // Both battery-check replies go to CmdTypeHelper with their type, so it can tell the
            // two apart.
            208, 242 -> { //OTA电量检测
                CmdTypeHelper.otaBatteryCheck(data, commandType)
            }
            // Stores the index and value in DormerioApplication, where checkIsBTInput later reads
            // them; the bytes are not masked, so a byte of 0x80 or above is stored as a negative
            // Int. The edit-name icon's visibility follows DormerioApplication.isBTInputSource, as
            // it does during setup.
            97 -> { //输入源
                DormerioApplication.inputSourceIndex = data[0].toInt()
                DormerioApplication.inputSourceValue = data[1].toInt()
                if (DormerioApplication.isBTInputSource) {
                    findViewById<ImageView>(R.id.editName).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.editName).visibility = View.GONE
                }
            }
            124 -> { //一拖二状态
                oneToTwoStatus = data[0].toInt() and 0xFF == 0x02
            }
            // Closes the OTA popup if one exists, sets DormerioApplication.refuseUpdate, and shows
            // a notice whose confirm action does nothing.
            238 -> { //电量不足，不能升级
                otaPop?.dismiss()
                DormerioApplication.refuseUpdate = true
                XPopup.Builder(this).asConfirm(
                    resources.getString(R.string.title_tip),
                    resources.getString(R.string.ensure_product_is_fully_charged),
                ) {}.show()
            }
        }
    }

    /**
     * Closes the screen on either a BLE or an A2DP disconnect; any other status, including null,
     * leaves it open.
     */
    override fun bleStatus(status: BleConnectStatus?) {
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            Log.w(TAG, "bleStatus:$status ---finish ")
            finish()
        }
    }

    /**
     * Order matters here. loadDia and the header views are set up first, then the name, MAC and
     * version queries go out. Next, initSettingItem fills functions, and its add* calls send the
     * row queries. Only then is the adapter created over that list. The item listener and the
     * version label listener are attached last.
     */
    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        // Reads character 0 of what MyUtils.getBits returns for function byte 0: '1' sends the TWS
        // state query, '2' sends the electricity query, and any other character sends neither.
        if (MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0])[0] == '1') {
            sendData2Serivce(commandData.twsState())
        } else if (MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0])[0] == '2') {
            sendData2Serivce(commandData.queryElectricity())
        }
        loadDia = LoadDia(this, skinValue)

        // Shows the version saved by an earlier 198 reply so the label has a value at once; the
        // reply to queryVersion below overwrites it.
        val storedVersion = SharedPreferencesManager.getString(ConstantUtil.KEY_DEVICEVERSION)

        val lableText = getString(R.string.device_version)
        val version = "$lableText:$storedVersion"
        findViewById<TextView>(R.id.btVersion).text = version

        if (DormerioApplication.isBTInputSource) {
            findViewById<ImageView>(R.id.editName).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.editName).visibility = View.GONE
        }
        // Layout change for one phone brand and model pair only: smaller name text, a capped name
        // width, and a 20dp edit icon with a 3dp left margin, all sizes converted with dp2px.
        if (SystemUtil.getDeviceBrand() == "samsung" && "SM-F9160" == SystemUtil.getSystemModel()) {
            findViewById<TextView>(R.id.btName).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            findViewById<TextView>(R.id.btName).maxWidth = MyUtils.dp2px(this, 130.0f)
            var layoutParams =
                LinearLayout.LayoutParams(MyUtils.dp2px(this, 20.0f), MyUtils.dp2px(this, 20.0f))
            layoutParams.leftMargin = MyUtils.dp2px(this, 3.0f)
            findViewById<ImageView>(R.id.editName).layoutParams = layoutParams
        }

        titleBar?.setTitleText(R.string.setting)
        val productImg = DeviceType.getProductImg()
        // The product image is loaded only when DeviceType.getProductImg returns a non-null value
        // that is not equal to "".
        if (productImg != null && !productImg.equals("")) {
            GlideUtil.loadBoxImageOfEarphone(
                this,
                productImg,
                findViewById<ImageView>(R.id.deviceImg)
            )
        }
        // The header is first filled from values cached in DormerioApplication; the 201 and 200
        // replies to these queries replace the name and may replace the MAC text.
        sendData2Serivce(commandData.queryBleName())
        val macLabel = getString(R.string.device_mac)
        if (!TextUtils.isEmpty(DormerioApplication.deviceMac))
            findViewById<TextView>(R.id.btAdd).text = "$macLabel: ${DormerioApplication.deviceMac}"
        if (!TextUtils.isEmpty(DormerioApplication.deviceName)) {
            findViewById<TextView>(R.id.btName).text = DormerioApplication.deviceName
        }

        queryMac()
        queryVersion()

        initSettingItem()

        findViewById<RecyclerView>(R.id.setting_rv).layoutManager =
            LinearLayoutManager(this)
        settingAdapter = NewSettingAdapter(this, functions)
        findViewById<RecyclerView>(R.id.setting_rv).adapter = settingAdapter
        findViewById<ImageView>(R.id.editName).setOnClickListener(this)
        // Each tap is first reported through uploadBuryPointOfPageFunc, then routed by the row's
        // text resource id. An id with no branch does nothing, so a row label must match one of
        // these ids exactly. Many branches also report getActiveDiffTime after opening a screen.
        settingAdapter.setOnItemClickListener {
            uploadBuryPointOfPageFunc(
                R.string.setting,
                "设置列表点击事件",
                it.text
            )
            when (it.text) {
                // The dual-connection screen opens only when checkIsBTInput passes. Otherwise the
                // not-in-BT dialog is shown and the listener returns before opening anything or
                // sending the page report.
                R.string.double_device_connect -> { //一拖二连接
                    if (!checkIsBTInput()) {
                        showNotInBtTip()
                        return@setOnItemClickListener
                    }
                    startActivity(Intent(this, ComOneToTwoActivity::class.java))
                    uploadBuryPointOfPage(
                        R.string.setting,
                        getActiveDiffTime(),
                        it.text
                    )
                }
                R.string.control_settings -> { //控制设置
                    // A gate used by many branches: the screen opens only when
                    // DormerioApplication.twsOnline equals 3, and any other value shows the
                    // tws_tips toast.
                    if (DormerioApplication.twsOnline == 3) {
                        // Screen choice: CommonCallTapActivity when it reports support. Otherwise,
                        // for a device without ANC whose function 16 value is not 0x27, one of
                        // three tap screens is picked by comparing DEVICE_TYPE's string with two
                        // fixed UUID texts. In all other cases W820nBTapSettingActivity opens.
                        if (CommonCallTapActivity.isSupport()) {
                            startActivity(Intent(this, CommonCallTapActivity::class.java))
                        } else {
                            if (!DeviceType.hasANC() && DeviceFunction.sharedInstance().isHaveFunction(16) != 0x27) {
                                if (DormerioApplication.DEVICE_TYPE.toString() == "0000c100-0000-1000-8000-00805f9b34fb") {
                                    startActivity(Intent(this, TWS1TapSettingActivity::class.java))
                                } else if (DormerioApplication.DEVICE_TYPE.toString() == "0000c600-0000-1000-8000-00805f9b34fb") {
                                    startActivity(Intent(this, S3OrS5TapSettingActivity::class.java))
                                } else {
                                    startActivity(Intent(this, CommonTapSettingActivity::class.java))
                                }
                            } else {
                                startActivity(Intent(this, W820nBTapSettingActivity::class.java))
                            }
                        }

                        uploadBuryPointOfPage(
                            R.string.setting,
                            getActiveDiffTime(),
                            it.text
                        )
                    } else {
                        Z.showLongtimeToast(this, resources.getString(R.string.tws_tips))
                    }
                }
                R.string.dig_dis_a2dp_title, R.string.blue_setting -> { //蓝牙设置，断开
                    // Devices matching isLolli3 or isW220t, skins 8 and 9, and those with function
                    // byte 7 equal to 0x01, get the settings page. Others get a disconnect prompt,
                    // which is queued through SendMessageManageProxy. This matches how addBtSetting
                    // chose the row label.
                    if (isLolli3() || isW220t() || skinValue == SkinType.NEOBUDS_S || skinValue == SkinType.MINIONS_V2) {
                        startActivity(Intent(this, CommonHeadsetBleSettingActivity::class.java))
                    } else {
                        if (deviceFunction.deviceFunction[7].toInt() == 0x01) {
                            startActivity(Intent(this, CommonHeadsetBleSettingActivity::class.java))
                        } else {
                            showPromptDialog(
                                getString(R.string.menu_dis_ble),
                                resources.getString(R.string.dig_dis_a2dp_content)
                            ) {
                                SendMessageManageProxy.getInstance().insertCommandIntoQueue(
                                    CommandData.getInstance().disconnectA2DP()
                                )
                            }
                        }
                    }


                }
                // Title and body depend on the current flag: the disable texts when on, the enable
                // texts when off. On confirm, the command carries the inverted flag and the row is
                // flipped locally at once. If a 214 reply follows, it triggers a fresh query whose
                // 215 reply sets the flag again.
                R.string.frame_no_audio_off -> { //无音源自动关机
                    val disTitle = resources.getString(
                        if (it.on) R.string.disable_auto_off_with_no_audio
                        else R.string.enable_auto_off_with_no_audio
                    )
                    val disContent = resources.getString(if (it.on) R.string.frame_no_audio_off_content_off else R.string.frame_no_audio_off_content_on)
                    // The lambda names its own parameter _, so it still means the tapped
                    // SettingBean; dropping "_ ->" would make it refer to the dialog's argument
                    // instead.
                    showPromptDialog(disTitle, disContent) { _ ->
                        sendData2Serivce(commandData.controllNoAudioOff(!it.on))
                        it.on = !it.on
                    }
                }
                // Both power-off labels share one prompt; the speaker label gets
                // speaker_off_content, and confirm sends closeDevice.
                R.string.frame_headphone_off, R.string.frame_speaker_off -> { //立即关机
                    showPromptDialog(
                        getString(
                            it.text
                        ),
                        if (it.text == R.string.frame_speaker_off) {
                            resources.getString(R.string.speaker_off_content)
                        } else {
                            resources.getString(R.string.dig_off_content)
                        }
                    ) {
                        sendData2Serivce(commandData.closeDevice())

                    }
                }
                // Clearing pairing needs twsOnline equal to 3 before the prompt appears; the
                // command is sent only on confirm.
                R.string.clear_pair_record -> { //清除配对
                    if (DormerioApplication.twsOnline == 3) {
                        val disTitle = resources.getString(R.string.clear_pair_record)
                        val disContent = getString(R.string.clear_pair_record_on)
                        showPromptDialog(disTitle, disContent) {
                            sendData2Serivce(commandData.clearPairRecord())
                        }
                    } else {
                        Z.showLongtimeToast(this, resources.getString(R.string.tws_tips))
                    }
                }
                // A TWS product needs twsOnline equal to 3 before the reset prompt. A non-TWS
                // product, or no product bean at all, goes straight to resetDevice.
                R.string.restore_factory -> { //恢复出厂设置
                    if (DormerioApplication.getProductBean() != null
                        && DormerioApplication.getProductBean().isIsTWS
                    ) {
                        if (DormerioApplication.twsOnline == 3) {
                            resetDevice()
                        } else {
                            Z.showLongtimeToast(
                                this,
                                resources.getString(R.string.tws_tips)
                            )
                        }
                    } else {
                        resetDevice()
                    }
                }
                // Confirm sends the inverted flag but does not change the row here; the row
                // follows the 92 or 93 reply instead.
                R.string.wind_noise_cancel -> { //防风噪
                    var disTitle: String
                    var disContent: String
                    disTitle = resources.getString(if (it.on) R.string.fwind_dryness_close else R.string.fwind_dryness_open)
                    disContent =
                        resources.getString(if (it.on) R.string.fwind_dryness_content_off else R.string.fwind_dryness_content_on)
                    showPromptDialog(disTitle, disContent) { _ ->
                        sendData2Serivce(
                            commandData.setFwindDryness(
                                !it.on
                            )
                        )
                    }
                }

                // Both labels open CommonBeepActivity. Only a TWS product is gated on twsOnline
                // equal to 3; without a product bean the screen opens directly.
                R.string.headphone_tone, R.string.voice_level_setting -> { //提示音量
                    Log.i(TAG, "initViewOnCreate: DormerioApplication.twsOnline=" + DormerioApplication.twsOnline)
                    if (DormerioApplication.getProductBean() != null
                        && DormerioApplication.getProductBean().isIsTWS
                    ) {
                        if (DormerioApplication.twsOnline == 3) {
                            startActivity(Intent(this, CommonBeepActivity::class.java))
                            uploadBuryPointOfPage(
                                R.string.setting,
                                getActiveDiffTime(),
                                it.text
                            )
                        } else {
                            Z.showLongtimeToast(
                                context,
                                resources.getString(R.string.tws_tips)
                            )
                        }
                    } else {
                        startActivity(Intent(this, CommonBeepActivity::class.java))
                        uploadBuryPointOfPage(
                            R.string.setting,
                            getActiveDiffTime(),
                            it.text
                        )
                    }
                }
                R.string.compactness -> {
                    startActivity(Intent(this, CommonCompactnessCheckActivity::class.java))
                    uploadBuryPointOfPage(
                        R.string.setting,
                        getActiveDiffTime(),
                        it.text
                    )

                }
                // In-ear detection opens only when twsOnline equals 3; the page report is sent
                // only then.
                R.string.ear_detection_title -> { //入耳检测
                    if (DormerioApplication.twsOnline == 3) {
                        startActivity(Intent(this, CommonInearCheckActivity::class.java))
                        uploadBuryPointOfPage(
                            R.string.setting,
                            getActiveDiffTime(),
                            it.text
                        )
                    } else {
                        Z.showLongtimeToast(this, resources.getString(R.string.tws_tips))
                    }
                }
                // Three label ids lead to the same sensitivity screen, because addTapSetting takes
                // its label from CommonCallTapActivity.tapSensitivity. The screen is gated on
                // twsOnline equal to 3.
                R.string.press_sensitivity, R.string.touch_sensitivity, R.string.tap_sensitivity -> { //触摸灵敏度
                    if (DormerioApplication.twsOnline == 3) {
                        startActivity(Intent(this, CommonSensitivityActivity::class.java))
                        uploadBuryPointOfPage(
                            R.string.setting,
                            getActiveDiffTime(),
                            it.text
                        )
                    } else {
                        Z.showLongtimeToast(this, resources.getString(R.string.tws_tips))
                    }
                }
                // Like wind noise, confirm sends the inverted flag, and the row waits for the 115
                // or 116 reply.
                R.string.hearing_protection -> { //听力保护
                    val disTitle =
                        getString(if (it.on) R.string.hearing_protection_close_title else R.string.hearing_protection_open_title)
                    val disContent =
                        resources.getString(if (it.on) R.string.hearing_protection_close_content else R.string.hearing_protection_open_content)
                    showPromptDialog(disTitle, disContent) { _ ->
                        sendData2Serivce(commandData.openHearingProtection(!it.on))
                    }
                }
                R.string.find_headphones -> { //查找耳机
                    startActivity(Intent(this, FindHeadphonesActivity::class.java))
                    uploadBuryPointOfPage(
                        R.string.setting,
                        getActiveDiffTime(),
                        it.text
                    )
                }
                // With no product bean, or with a non-TWS product, the timer screen opens
                // directly; a TWS product needs twsOnline equal to 3 first.
                R.string.frame_timer_off -> { //定时关机
                    DormerioApplication.getProductBean()?.let { product ->
                        if (product.isIsTWS) { //判断一下TWS
                            if (DormerioApplication.twsOnline == 3) {
                                startActivity(Intent(this, CommonTimedShutdownActivity::class.java))
                                uploadBuryPointOfPage(
                                    R.string.setting,
                                    getActiveDiffTime(),
                                    it.text
                                )
                            } else {
                                Z.showLongtimeToast(
                                    context,
                                    resources.getString(R.string.tws_tips)
                                )
                            }
                        } else {
                            startActivity(Intent(this, CommonTimedShutdownActivity::class.java))
                            uploadBuryPointOfPage(
                                R.string.setting,
                                getActiveDiffTime(),
                                it.text
                            )
                        }
                    } ?: run {
                        startActivity(Intent(this, CommonTimedShutdownActivity::class.java))
                        uploadBuryPointOfPage(
                            R.string.setting,
                            getActiveDiffTime(),
                            it.text
                        )
                    }
                }
                // Gated on twsOnline equal to 3. hideInput runs before the prompt, and confirm
                // sends setSound with the inverted flag; the row follows the 249 or 250 reply.
                R.string.tws_prompt -> { //提示音
                    if (DormerioApplication.twsOnline == 3) {
                        hideInput()
                        val disTitle =
                            resources.getString(if (it.on) R.string.tws_prompt_off else R.string.tws_prompt_on)
                        val disContent =
                            resources.getString(if (it.on) R.string.menu_sound_set_connect_off else R.string.menu_sound_set_connect_on)
                        showPromptDialog(disTitle, disContent) { _ ->
                            sendData2Serivce(commandData.setSound(!it.on))
                        }
                    } else {
                        Z.showLongtimeToast(context, resources.getString(R.string.tws_tips))
                    }
                }
                R.string.tws_light -> { //提示灯
                    if (DormerioApplication.twsOnline == 3) {
                        // Two device types, matched by their UUID text, get the
                        // menu_led_set_connect_* bodies, and every other type gets the *2 bodies.
                        // Both paths send setLed with the inverted flag.
                        if (DormerioApplication.DEVICE_TYPE != null && (DormerioApplication.DEVICE_TYPE.toString() == "00000900-0000-1000-8000-00805f9b34fb" || DormerioApplication.DEVICE_TYPE.toString() == "00002200-0000-1000-8000-00805f9b34fb")) {
                            val disTitle = resources.getString(R.string.tws_light)
                            val disContent =
                                resources.getString(if (it.on) R.string.menu_led_set_connect_off else R.string.menu_led_set_connect_on)
                            showPromptDialog(disTitle, disContent) { _ ->
                                sendData2Serivce(commandData.setLed(!it.on))
                            }
                        } else {
                            val disTitle = resources.getString(R.string.tws_light)
                            val disContent =
                                resources.getString(if (it.on) R.string.menu_led_set_connect_off2 else R.string.menu_led_set_connect_on2)
                            showPromptDialog(disTitle, disContent) { _ ->
                                sendData2Serivce(commandData.setLed(!it.on))
                            }
                        }
                    } else {
                        Z.showLongtimeToast(context, resources.getString(R.string.tws_tips))
                    }
                }
                R.string.sound_pickup_title -> {  //唤醒灯效
                    uploadBuryPointOfPage(
                        R.string.setting,
                        getActiveDiffTime(),
                        it.text
                    )
                    startActivity(Intent(this, CommonSoundsPickUpActivity::class.java))
                }
                R.string.noise_cancellation_mode -> {
                    startActivity(Intent(this, CommonEvenNoiseMode::class.java))
                    uploadBuryPointOfPage(
                        R.string.setting,
                        getActiveDiffTime(),
                        it.text
                    )
                }
                // Both addBeep2 and addBeep3 add a menu_sound row, and this branch re-tests their
                // bits. Bit 5 of function 21 picks a screen by DormerioApplication.beepType: up to
                // 2, exactly 4, or any other value such as 3. Failing that, bit 1 of function 20
                // opens the series screen. When neither bit holds, nothing opens.
                R.string.menu_sound -> {
                    if (deviceFunction.isHaveFunction(21) != -1 && MyUtils.getBit(
                            deviceFunction.getByte(
                                21
                            ), 5
                        ) == 1
                    ) {
                        if (DormerioApplication.beepType <= 2) {
                            startActivity(Intent(this, CommonBeep2ServerActivity::class.java))
                        } else if (DormerioApplication.beepType == 4) {
                            startActivity(Intent(this, BeepType4Activity::class.java))
                        } else {
                            startActivity(Intent(this, CommonBeep2Activity::class.java))
                        }
                    } else if (deviceFunction.isHaveFunction(20) != -1 && MyUtils.getBit(
                            deviceFunction.getByte(
                                20
                            ), 1
                        ) == 1
                    ) {
                        startActivity(Intent(this, CommonSeriesBeepActivity::class.java))
                    }
                }

                R.string.ambient_light -> { //氛围灯
                    startActivity(Intent(this, ComAmbientLightSetActivity::class.java))
                }
                // A smartLightType of 1 opens the second smart-light screen, and every other value
                // opens the first.
                R.string.smart_light -> {
                    if (DormerioApplication.smartLightType == 1) {
                        startActivity(Intent(this, CommonSmartLight2Activity::class.java))
                    } else {
                        startActivity(Intent(this, CommonSmartLight::class.java))
                    }
                }
                R.string.ambient_lighting_settings -> { // 灯效设置
                    startActivity(Intent(this, CommonAmbientLightActivity::class.java))
                    uploadBuryPointOfPage(
                        R.string.setting,
                        getActiveDiffTime(),
                        it.text
                    )
                }
                R.string.time_calibration -> { //时间校准

                    startActivity(Intent(this, TimeCalibrationActivity::class.java))
                    uploadBuryPointOfPage(
                        R.string.setting,
                        getActiveDiffTime(),
                        it.text
                    )

                }
                // Inside let, it is the product bean, passed as the "product" extra; the report
                // call below is outside let, so its it is the tapped row again. Without a bean,
                // only the report is sent.
                R.string.menu_manual -> { //使用说明书
                    DormerioApplication.getProductBean()?.let {
                        startActivity(Intent(this, CommonProductDetailActivity::class.java).apply {
                            putExtra(
                                "product",
                                it
                            )
                        })
                    }
                    uploadBuryPointOfPage(
                        R.string.setting,
                        getActiveDiffTime(),
                        it.text
                    )

                }
                // Shows the loading dialog, then after a random delay of 0 to 3999 ms calls
                // showOrHideLoad again and opens the query screen. The second call toggles, so it
                // hides the dialog only if the dialog is still showing, and neither call acts once
                // the activity is finishing or destroyed.
                R.string.check_the_authenticity -> { //防伪查询
                    showOrHideLoad()
                    Handler().postDelayed({
                        showOrHideLoad()
                        startActivity(Intent(this, AuthenticityQueryActivity::class.java))
                    }, Random().nextInt(4000).toLong())
                }
                // The LDAC screen needs BT input, and receives deviceMac under KEY_EXTRA_MAC; that
                // value comes from the latest 200 reply.
                R.string.ldac -> { //LDAC
                    if (!checkIsBTInput()) {
                        showNotInBtTip()
                        return@setOnItemClickListener
                    }
                    uploadBuryPointOfPage(
                        R.string.setting,
                        getActiveDiffTime(),
                        it.text
                    )
                    val intent = Intent(this, CommonLDACActivity::class.java)
                    intent.putExtra(ConstantUtil.KEY_EXTRA_MAC, deviceMac)
                    startActivity(intent)
                }
                // The LHDC screen opens without the BT input check that the LDAC rows apply.
                R.string.lhdc -> { //LHDC
                    startActivity(Intent(this, CommonLHDCActivity::class.java))
                    uploadBuryPointOfPage(
                        R.string.setting,
                        getActiveDiffTime(),
                        it.text
                    )

                }
                // Same BT check and MAC extra as the LDAC row, but opens the combined screen.
                R.string.ldac_lhdc -> { //LDAC,LHDC
                    if (!checkIsBTInput()) {
                        showNotInBtTip()
                        return@setOnItemClickListener
                    }
                    uploadBuryPointOfPage(
                        R.string.setting,
                        getActiveDiffTime(),
                        it.text
                    )
                    val intent = Intent(this, CommonLDACAndLHDCActivity::class.java)
                    intent.putExtra(ConstantUtil.KEY_EXTRA_MAC, deviceMac)
                    startActivity(intent)
                }
                // The body text follows the current flag, and confirm sends setVoiceState with the
                // inverted flag; the row follows the 3 or 4 reply.
                R.string.voice_control -> { //语音控制
                    val disTitle = resources.getString(R.string.voice_control)
                    val disContent =
                        resources.getString(if (it.on) R.string.voice_control_content_off else R.string.voice_control_content_on)
                    showPromptDialog(disTitle, disContent) { _ ->
                        sendData2Serivce(
                            commandData.setVoiceState(
                                !it.on
                            )
                        )
                    }
                }
                R.string.input_source_settings -> { //输入源设置
                    startActivity(Intent(this, InputSourceSettingsActivity::class.java))
                    uploadBuryPointOfPage(
                        R.string.setting,
                        getActiveDiffTime(),
                        it.text
                    )
                }
                R.string.menu_shake -> {
                    startActivity(Intent(this, CommonShakeActivity::class.java))
                    uploadBuryPointOfPage(
                        R.string.setting,
                        getActiveDiffTime(),
                        it.text
                    )
                }
            }
        }
        // Does nothing until isSupportOta is set by a 198 reply. After that, a tap asks OTAHelper
        // for the link for curVersion and passes the result to checkShowNBUpdatePop.
        findViewById<TextView>(R.id.btVersion).setOnClickListener {
            if (isSupportOta)
                OTAHelper.getOTALink(curVersion) { productBean ->
                    checkShowNBUpdatePop(productBean, curVersion)
                }
        }
    }

    /**
     * A null map means no popup; any non-null map, even an empty one, goes to showNBUpdatePop
     * together with the version.
     */
    fun checkShowNBUpdatePop(
        productBean: ArrayMap<String, FirmwareVersionBeanNew>?,
        version: String
    ) {
        if (productBean != null) {
            showNBUpdatePop(productBean, version)
        }
    }

    /**
     * Used by the restore_factory row; recoverDevice is sent only after the user confirms.
     */
    private fun resetDevice() {
        showPromptDialog(resources.getString(R.string.restore_factory), getString(R.string.restore_factory_content_on)) {
            sendData2Serivce(commandData.recoverDevice())
        }
    }

    /**
     * A case-insensitive comparison of DEVICE_TYPE's string with one fixed UUID text, returning
     * false when DEVICE_TYPE is null. isSupportM330, isLolli3 and isW220t follow the same pattern
     * with other texts.
     */
    private fun isSupportWh500(): Boolean{
        DormerioApplication.DEVICE_TYPE?.let {
            val curMac = it.toString()
            return curMac.equals("00004200-0000-1000-8000-00805f9b34fb", true)
        }
        return  false
    }

    private fun isSupportM330(): Boolean{
        DormerioApplication.DEVICE_TYPE?.let {
            val curMac = it.toString()
            return curMac.equals("00009c00-0000-1000-8000-00805f9b34fb", true)
        }
        return  false
    }

    /**
     * Skin 10 uses the full initFunction only when isHaloSpace holds, and the NewX set otherwise;
     * skin 9 uses the MinionsV2 set, and every other skin the full set. Any exception is caught
     * and logged. Rows added before the failure stay in the list, so the screen can open with a
     * partial list.
     */
    fun initSettingItem() {
        try {
            when (skinValue) {
                10 -> {
                    if (isHaloSpace()) initFunction() else initFunctionNewX()
                }
                9 -> {
                    initFunctionMinionsV2()
                }
                else -> {
                    initFunction()
                }
            }
        } catch (e: Exception) {
            Z.Log(TAG, "initSettingItem_Exception:" + e.message)
        }
    }


    /**
     * The call order is the order rows appear. Only this variant clears functions first; the other
     * two append to whatever the list already holds.
     */
    private fun initFunction() {
        functions.clear()
        addMenuManual()
        addWindNoise()
        addEvenDenoiseMode()
        addInputSource()
        addControlSetting()
        addLDACAndLHDCSetting()
        addLDACSetting()
        addSmartLight()
        addSoundPickUpLight()
        addTapSetting()
        addEarDetectionSetting()
        addCompactness()
        addDoubleSetting()
        addFindSetting()
        addBeep()
        addBeepLevelSetting()
        addBeep2()
        addAmbientLight()
        addAmbientLighting()
        addHearingProtection()
        addDownSetting()
        addTimeDownSetting()
        addNoAudioAutoDown()
        addBtSetting()
        addCleanSetting()
        addTimeCalibration()
        addBeep3()
        addResetSetting()
        addVoiceControl()
        addMenuShake()
        addLHDCSetting()
        addAntiCounterfeiting()
    }

    /**
     * Skin 9 row set: a subset of the full set, in its own order, without the wind-noise, LED or
     * voice rows and their queries.
     */
    private fun initFunctionMinionsV2() {
        addMenuManual()
        addControlSetting()
        addFindSetting()
        addBeepLevelSetting()
        addDownSetting()
        addTimeDownSetting()
        addBtSetting()
        addResetSetting()
        addAntiCounterfeiting()
    }

    /**
     * Skin 10 set when isHaloSpace is false; it has input source, codec and light rows but no TWS
     * rows such as ear detection or sensitivity.
     */
    private fun initFunctionNewX() {
        addMenuManual()
        addInputSource()
        addLDACAndLHDCSetting()
        addLDACSetting()
        addSmartLight()
        addSoundPickUpLight()
        addTimeCalibration()
        addDownSetting()
        addBtSetting()
        addBeep()
        addBeep2()
        addResetSetting()
        addAntiCounterfeiting()
    }

    /**
     * A product counts as a speaker when its headsetType is 4; with no product bean the result is
     * false. addAmbientLight uses this to leave out the LED row.
     */
    private fun isSpeaker(): Boolean {
        return DormerioApplication.getProductBean() != null
                && DormerioApplication.getProductBean().headsetType == 4
    }

    /**
     * Reads the "support_find_product" string and checks whether it contains the product's
     * productModel. A missing or empty string, or no product bean, gives false. Because contains
     * is a substring test, a model whose name sits inside a longer listed name also matches.
     */
    private fun isSupportFindDevice(): Boolean {
        val support_list = SharedPreferencesManager.getString("support_find_product")
        if (support_list.isNullOrEmpty()) {
            return false
        }
        DormerioApplication.getProductBean()?.let {
            return support_list.contains(it.productModel)
        }
        return false
    }

    private fun isLolli3(): Boolean {
        DormerioApplication.DEVICE_TYPE?.let {
            val curMac = it.toString()
            return curMac.equals("00007000-0000-1000-8000-00805f9b34fb", true)
        }
        return false
    }

    private fun isW220t(): Boolean {
        DormerioApplication.DEVICE_TYPE?.let {
            val curMac = it.toString()
            return curMac.equals("00005500-0000-1000-8000-00805f9b34fb", true)
        }
        return false
    }

    /**
     * desc :是否支持控制设置(功能16，或功能20的bit3)
     */
    private fun isSupportControSetting(): Boolean {
        // The result is true when function 16 is neither -1 nor 0, or when function 20 exists with
        // bit 3 set. For example, a function 16 value of 0x27 qualifies, and the control-settings
        // branch then treats that value specially.
        val fun16: Int = deviceFunction.isHaveFunction(16)
        val fun20: Int = deviceFunction.isHaveFunction(20)
        Log.v(TAG, "isSupportControSetting fun_16:$fun16 ,fun_20:$fun20")
        return if ((fun16 != -1 && fun16 != 0x0) || (fun20 != -1 && MyUtils.getBit(
                deviceFunction.getByte(
                    20
                ), 3
            ) == 1)
        ) {
            true
        } else {
            false
        }
    }

    private fun queryVersion() {
        sendData2Serivce(commandData.queryVersion())
    }

    private fun queryMac() {
        sendData2Serivce(commandData.queryBleAddress())
    }

    /**
     * Handles clicks by view id. A null v matches no branch. editName opens the name editor only
     * for BT input, and uses request code 22, which onActivityResult checks.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.user_manual_rlyt -> { //使用说明书
                uploadBuryPointOfPageFunc(
                    R.string.setting,
                    "设置列表点击事件",
                    R.string.menu_manual
                )
                showManual(DeviceType.getCurrentProduct())
            }
            R.id.btn_disconnect -> showPromptDialog(
                getString(R.string.menu_dis_ble), resources.getString(
                    R.string.dig_dis_a2dp_content
                )
            ) { sendData2Serivce(commandData.disconnectA2DP()) }
            R.id.logo -> hideInput()
            R.id.editName -> {
                if (!checkIsBTInput()) {
                    return
                }
                val intent = Intent(this, CommonEditNameActivity::class.java)
                intent.putExtra("device_name", findViewById<TextView>(R.id.btName).text)
                startActivityForResult(intent, 22)
            }
            R.id.btn_off -> { //立即关机
                showPromptDialog(
                    getString(R.string.frame_headphone_off),
                    resources.getString(R.string.dig_off_content)
                ) { sendData2Serivce(commandData.closeDevice()) }
            }
            R.id.restore_factory_rlyt -> { //恢复出厂设置
                showPromptDialog(
                    resources.getString(R.string.restore_factory),
                    getString(R.string.restore_factory_content_on)
                ) { sendData2Serivce(commandData.recoverDevice()) }
            }
            // The TWS gate is tested only after the user confirms, so a confirm can still end in
            // the tws_tips toast instead of sending repair2.
            R.id.btn_repair -> { //修复出厂设置
                showPromptDialog(
                    getString(R.string.menu_repair),
                    resources.getString(R.string.dig_repair_content)
                ) {
                    val repair2Bytes: ByteArray = commandData.repair2()
                    if (DormerioApplication.getProductBean() != null
                        && DormerioApplication.getProductBean().isIsTWS
                    ) {
                        if (DormerioApplication.twsOnline == 3) {
                            sendData2Serivce(repair2Bytes) //修复出厂
                        } else {
                            Z.showLongtimeToast(
                                this,
                                resources.getString(R.string.tws_tips)
                            )
                        }
                    } else {
                        sendData2Serivce(repair2Bytes) //修复出厂
                    }
                }
            }
        }
    }

    /**
     * If DEVICE_TYPE has been cleared by the time the screen resumes, the app is restarted rather
     * than showing settings for a device that is no longer set.
     */
    override fun onResume() {
        super.onResume()
        if (DormerioApplication.DEVICE_TYPE == null) {
            Log.d(TAG, "onResume Ble 已断开,重启app")
            reStartApp()
        }
    }

    //控制设置
    private fun addControlSetting() {
        // NEOBUDS_S and MINIONS_V2 skins get their own icons. Among other skins, ANC devices get
        // the fixed control_settings label, while the rest take the label from
        // CommonCallTapActivity.tapNameSetting. The click handler routes by whatever id that
        // returns.
        if (isSupportControSetting()) {
            if (skinValue == SkinType.NEOBUDS_S) {
                functions.add(SettingBean(R.string.control_settings, R.mipmap.double_tap_nbs))
            } else if (skinValue == SkinType.MINIONS_V2) {
                functions.add(SettingBean(CommonCallTapActivity.tapNameSetting(), R.drawable.double_tap_minions_v2))
            } else {
                if (DeviceType.hasANC()) {
                    functions.add(SettingBean(R.string.control_settings, R.mipmap.multi_tap_common))
                } else {
                    functions.add(
                        SettingBean(
                            CommonCallTapActivity.tapNameSetting(),
                            getControlImageRes()
                        )
                    )
                }
            }

        }
    }

    //触摸灵敏度
    private fun addTapSetting() {
        // Needs bit 3 of function 17. The label comes from CommonCallTapActivity.tapSensitivity,
        // and adding the row also sends the knock query.
        if (deviceFunction.isHaveFunction(17) != -1 && MyUtils.getBit(deviceFunction.getByte(17), 3) == 1) {
            if (skinValue == SkinType.NEOBUDS_S) {
                functions.add(SettingBean(CommonCallTapActivity.tapSensitivity(), R.mipmap.tap_sensitivity_nbs))
            } else {
                functions.add(SettingBean(CommonCallTapActivity.tapSensitivity(), getTapSensitiveImageRes()))
            }
            sendData2Serivce(commandData.knock) //敲击
        }
    }

    //入耳检测
    private fun addEarDetectionSetting() {
        // Needs bit 2 of function 17. Adding the row also sends the in-ear state query; the icon
        // depends on the skin.
        if (deviceFunction.isHaveFunction(17) != -1 && MyUtils.getBit(deviceFunction.getByte(17), 2) == 1) {
            functions.add(SettingBean(R.string.ear_detection_title, getEarDetectionImageRes(skinValue)))
            sendData2Serivce(commandData.inearState) //入耳检测
        }
    }

    //连多台设备
    private fun addDoubleSetting() {
        // Needs bit 7 of function 20. No query is sent here; the click branch checks BT input
        // before opening the screen.
        if (deviceFunction.isHaveFunction(20) != -1 && MyUtils.getBit(deviceFunction.getByte(20), 7) == 1) {
            functions.add(SettingBean(R.string.double_device_connect, getDoubleImageRes(skinValue)))
        }
    }

    //查找耳机
    private fun addFindSetting() {
        // Needs a current product and a match in the stored find-support list; MINIONS_V2 and
        // NEOBUDS_PRO2 skins use find_erji, and all other skins use the black icon.
        if (DeviceType.getCurrentProduct() != null && isSupportFindDevice()) {
            functions.add(SettingBean(R.string.find_headphones, if (skinValue == SkinType.MINIONS_V2 || skinValue == SkinType.NEOBUDS_PRO2) R.mipmap.find_erji else R.mipmap.find_erji_black))
        }
    }

    /**
     * 提示音量
     */
    private fun addBeepLevelSetting() {
        // Both checks use bit 4 of byte 17 and compare the raw byte with -1 instead of calling
        // isHaveFunction. When isSupportWh500 holds, the row uses the common icon. Otherwise the
        // icon depends on the skin. The two conditions exclude each other, so at most one row is
        // added.
        val byteFunc17 = deviceFunction.getByte(17)
        val byte17_b4 = MyUtils.getBit(deviceFunction.getByte(17), 4)
        Log.d(TAG, "byte17:" + byteFunc17 + ",byte17_b4:" + byte17_b4)
        if (byteFunc17.toInt() != -1 && byte17_b4 == 1 && isSupportWh500()) {
            functions.add(SettingBean(R.string.voice_level_setting, R.mipmap.prompt_vol_common))
        }
        if (byteFunc17.toInt() != -1 && byte17_b4 == 1 && !isSupportWh500()) {
            if (skinValue == SkinType.NEOBUDS_S) {
                functions.add(SettingBean(R.string.voice_level_setting, R.mipmap.prompt_vol_nbs))
            } else if (skinValue == SkinType.MINIONS_V2) {
                functions.add(SettingBean(R.string.voice_level_setting, R.drawable.prompt_vol_minions_v2))
            } else {
                functions.add(SettingBean(R.string.voice_level_setting, getBeepLevelImageRes(skinValue)))
            }
        }
    }

    //LDAC&LHDC设置
    private fun addLDACAndLHDCSetting() {
        // Needs bit 0 of function 22; the click branch checks BT input and passes the MAC.
        if (deviceFunction.isHaveFunction(22) != -1 && MyUtils.getBit(deviceFunction.getByte(22), 0) == 1) {
            functions.add(SettingBean(R.string.ldac_lhdc, getLdacLhdcImageRes()))
        }
    }

    //唤醒灯效
    private fun addSoundPickUpLight() {
        // Needs bit 1 of function 22; this row always uses the same icon, whatever the skin.
        if (deviceFunction.isHaveFunction(22) != -1 && MyUtils.getBit(deviceFunction.getByte(22), 1) == 1) {
            functions.add(SettingBean(R.string.sound_pickup_title, R.mipmap.settings_icon_sound_pickup))
        }
    }

    //LDAC设置
    private fun addLDACSetting() {
        // Needs bit 2 of function 18.
        if (deviceFunction.isHaveFunction(18) != -1 && MyUtils.getBit(deviceFunction.getByte(18), 2) == 1) {
            functions.add(SettingBean(R.string.ldac, getLdacImageRes()))
        }
    }

    //使用说明书
    private fun addMenuManual() {
        // Added unconditionally, so every row set starts with the manual row.
        functions.add(SettingBean(R.string.menu_manual, getUserManualImageRes()))
    }
    //防伪查询
    private fun addAntiCounterfeiting() {
        // Shown only when a product bean exists and its showArea equals 1.
        if (DormerioApplication.getProductBean() != null && DormerioApplication.getProductBean().showArea == 1) functions.add(
            SettingBean(
                R.string.check_the_authenticity,
                getAntiCounterfeitingImageRes()
            )
        )
    }

    //降噪模式
    private fun addEvenDenoiseMode() {
        // Needs bit 2 of function 21.
        if (deviceFunction.isHaveFunction(21) != -1 && MyUtils.getBit(deviceFunction.getByte(21), 2) == 1) {
            functions.add(SettingBean(R.string.noise_cancellation_mode, R.mipmap.noise_cance_setting_icon))
        }
    }

    //智能灯设置
    private fun addSmartLight() {
        // Needs bit 4 of function 21; the NEW_X skin uses its own icon.
        if (deviceFunction.isHaveFunction(21) != -1 && MyUtils.getBit(deviceFunction.getByte(21), 4) == 1) {
            functions.add(SettingBean(R.string.smart_light, if (skinValue == SkinType.NEW_X) R.mipmap.setting_comom_icop_smart_light else R.mipmap.setting_comom_icop_smart_light_g))
        }
    }

    //提示音设置
    private fun addBeep2() {
        // Needs bit 5 of function 21. Together with addBeep3, this can add two menu_sound rows,
        // and getSetting would then find only the first.
        if (deviceFunction.isHaveFunction(21) != -1 && MyUtils.getBit(deviceFunction.getByte(21), 5) == 1) {
            functions.add(SettingBean(R.string.menu_sound, if (skinValue == SkinType.NEW_X) R.mipmap.meum_beep_dark else R.mipmap.meum_beep))
        }
    }

    /**
     * Needs bit 1 of function 20; the click branch tests bit 5 of function 21 first, so with both
     * bits set this row also opens the function 21 screens.
     */
    private fun addBeep3() {
        if (deviceFunction.isHaveFunction(20) != -1 && MyUtils.getBit(deviceFunction.getByte(20), 1) == 1) {
            functions.add(SettingBean(R.string.menu_sound, R.mipmap.tws_prompt_common))
        }
    }

    //输入源设置
    private fun addInputSource() {
        // Needs bit 0 of function 19. The input source query is sent here, and its 97 reply sets
        // the values that checkIsBTInput reads.
        val byteFunc19 = deviceFunction.getByte(19)
        val byte19_b0 = MyUtils.getBit(byteFunc19, 0)
        if (byteFunc19.toInt() != -1 && byte19_b0 == 1) {
            sendData2Serivce(commandData.queryInputSource())
            functions.add(SettingBean(R.string.input_source_settings, getInputSourceImageRes()))
        }
    }

    //立即关机
    private fun addDownSetting() {
        deviceFunction.isHaveFunction(13)
        // Only a byte 10 equal to 0x01 adds a power-off row. A product with headsetType 4 gets the
        // speaker label and icon, and any other case, including no bean, gets the headphone label.
        val byte10 = deviceFunction.deviceFunction[10]
        if (byte10.toInt() == 0x01) {
            if (DormerioApplication.getProductBean() != null && DormerioApplication.getProductBean().headsetType == 4) {
                functions.add(
                    SettingBean(
                        R.string.frame_speaker_off,
                        getSpeakerOffImageRes()
                    )
                )
            } else {
                functions.add(
                    SettingBean(
                        R.string.frame_headphone_off,
                        getDownImageRes(skinValue)
                    )
                )
            }
        }
    }

    //防风噪
    private fun addWindNoise() {
        // Needs bit 4 of function 18, and sends the wind-noise query so the 92 or 93 reply can set
        // the row.
        if (deviceFunction.isHaveFunction(18) != -1 && MyUtils.getBit(deviceFunction.getByte(18), 4) == 1) {
            functions.add(SettingBean(R.string.wind_noise_cancel, R.mipmap.wind_noise_cancel_common))
            sendData2Serivce(commandData.fwindDryness)
        }
    }

    //定时关机
    private fun addTimeDownSetting() {
        // Any nonzero value in byte 9 adds the timer row; the byte's value has no other effect
        // here.
        val byte9 = deviceFunction.deviceFunction[9]
        if (byte9.toInt() != 0x00) {
            functions.add(SettingBean(R.string.frame_timer_off, getTimeDownImageRes(skinValue)))
        }
    }

    //蓝牙设置
    private fun addBtSetting() {
        // This check compares functions 6 and 7 with 1, not with -1. Label choice: NEOBUDS_S and
        // MINIONS_V2 skins, byte 7 equal to 0x01, or isLolli3/isW220t give blue_setting. Every
        // other case gets the disconnect label. Both ids share one click branch, which repeats
        // these tests.
        if (deviceFunction.isHaveFunction(6) == 1 || deviceFunction.isHaveFunction(7) == 1
            || isLolli3() || isW220t()
        ) {
            if (skinValue == SkinType.NEOBUDS_S) {
                functions.add(SettingBean(R.string.blue_setting, R.mipmap.bluetooth_setting_nbs))
            } else if (skinValue == SkinType.MINIONS_V2) {
                functions.add(SettingBean(R.string.blue_setting, R.drawable.bluetooth_setting_minions_v2))
            } else {
                if (deviceFunction.deviceFunction[7].toInt() != 0x01) {
                    if (!isLolli3() && !isW220t()) {
                        functions.add(
                            SettingBean(
                                R.string.dig_dis_a2dp_title,
                                getSpeakerDisConnectImageRes()
                            )
                        )
                    } else {
                        functions.add(SettingBean(R.string.blue_setting, R.mipmap.bluetooth_common))
                    }
                } else {
                    functions.add(
                        SettingBean(
                            R.string.blue_setting,
                            getBtSettingImageRes(skinValue)
                        )
                    )
                }
            }
        }
    }

    //重置恢复
    private fun addResetSetting() {
        // Needs bit 5 of function 17; the click branch then applies the TWS gate before
        // resetDevice.
        if (deviceFunction.isHaveFunction(17) != -1 && MyUtils.getBit(deviceFunction.getByte(17), 5) == 1) {
            functions.add(SettingBean(R.string.restore_factory, getRestoreFactoryImageRes()))
        }
    }

    //清除配对
    private fun addCleanSetting() {
        // One device type, matched by its UUID text, never gets this row. For others, character 1
        // of MyUtils.getBits for function 18 must be '1'.
        if (DormerioApplication.DEVICE_TYPE?.toString() == "00009b00-0000-1000-8000-00805f9b34fb") {
            return
        }
        if (deviceFunction.isHaveFunction(18) != -1 && MyUtils.getBits(deviceFunction.getByte(18))[1] == '1') {
            functions.add(SettingBean(R.string.clear_pair_record, R.mipmap.clear_paired_recorder))
        }
    }

    //听力保护
    private fun addHearingProtection() {
        // Needs bit 4 of function 20, and sends the state query so the 115 or 116 reply can set
        // the row.
        if (deviceFunction.isHaveFunction(20) != -1 && MyUtils.getBit(deviceFunction.getByte(20), 4) == 1) {
            functions.add(SettingBean(R.string.hearing_protection, R.mipmap.hearing_protection))
            sendData2Serivce(commandData.queryHearingProtection()) //听力保护状态查询
        }
    }

    //时间校准
    private fun addTimeCalibration() {
        Log.v("dzq", "function20:" + MyUtils.getBits(DeviceFunction.sharedInstance().getByte(20)))
        Log.v("dzq", "function21:" + MyUtils.getBits(DeviceFunction.sharedInstance().getByte(21)))
        // Either bit 5 of function 20 or bit 0 of function 21 adds the row. && binds tighter than
        // ||, so each presence check pairs with its own bit test.
        if (deviceFunction.isHaveFunction(20) != -1 && MyUtils.getBit(deviceFunction.getByte(20), 5) == 1 || deviceFunction.isHaveFunction(21) != -1 && MyUtils.getBit(deviceFunction.getByte(21), 0) == 1) {
            functions.add(SettingBean(R.string.time_calibration, getTimeCalibrationImageRes()))
        }
    }

    //LHDC设置
    private fun addLHDCSetting() {
        // Needs bit 1 of function 18.
        if (deviceFunction.isHaveFunction(18) != -1 && MyUtils.getBit(deviceFunction.getByte(18), 1) == 1) {
            functions.add(SettingBean(R.string.lhdc, R.mipmap.lhdc_common))
        }
    }

    private fun addCompactness() {
        // Needs bit 0 of function 18.
        if (deviceFunction.isHaveFunction(18) != -1 && MyUtils.getBit(deviceFunction.getByte(18), 0) == 1) {
            functions.add(SettingBean(R.string.compactness, R.mipmap.compactness_common))
        }
    }

    //灯效设置
    private fun addAmbientLighting() {
        // Needs character 4 of MyUtils.getBits for function 19 to be '1'.
        if (deviceFunction.isHaveFunction(19) != -1 && MyUtils.getBits(deviceFunction.getByte(19))[4] == '1') {
            functions.add(SettingBean(R.string.ambient_lighting_settings, R.mipmap.ambient_lighting_settings))
        }
    }

    //无音源自动关机
    private fun addNoAudioAutoDown() {
        // Only a byte 8 equal to 0x01 adds the row, and the state query is sent at once so the 215
        // reply can set its flag.
        val byte8 = deviceFunction.deviceFunction[8]
        if (byte8.toInt() == 0x01) {
            functions.add(SettingBean(R.string.frame_no_audio_off, R.mipmap.no_audio_off_open_common))
            sendData2Serivce(commandData.getNoAudioAutoOffState()) //无音源自动关机状态查询
        }
    }

    //提示音
    private fun addBeep() {
        val byte17_b1 = MyUtils.getBit(deviceFunction.getByte(17), 1)
        Log.d(TAG, "byte17:" + deviceFunction.getByte(17) + ",byte17_b1:" + byte17_b1)
        // Needs bit 1 of function 17, and sends the sound query that the 249 or 250 reply answers.
        if (deviceFunction.isHaveFunction(17) != -1 && MyUtils.getBit(deviceFunction.getByte(17), 1) == 1) {
            functions.add(SettingBean(R.string.tws_prompt, R.mipmap.tws_prompt_common))
            sendData2Serivce(commandData.sound)
        }
    }

    //提示灯
    private fun addAmbientLight() {
        if (deviceFunction.isHaveFunction(17) != -1 && MyUtils.getBit(deviceFunction.getByte(17), 0) == 1) {
            // A speaker returns before adding the row, so it also skips the LED query.
            if (isSpeaker()) {
                return
            }
            functions.add(SettingBean(R.string.tws_light, R.mipmap.tws_light_common))
            sendData2Serivce(commandData.led)
        }
    }


    //一键语音
    private fun addVoiceControl() {
        // The size check guards index 12, so a function array of 12 or fewer bytes simply leaves
        // out the row.
        if (deviceFunction.deviceFunction.size > 12 && MyUtils.getBits(deviceFunction.deviceFunction[12])[0] == '1') {
            functions.add(SettingBean(R.string.voice_control, R.mipmap.voice_control_common))
            sendData2Serivce(commandData.voiceState)
        }
    }

    /**
     * 摇一摇
     */
    private fun addMenuShake() {
        if (deviceFunction.isHaveFunction(15) != -1 && MyUtils.getBits(
                deviceFunction.getByte(
                    15
                )
            )[0] == '1'
        ) {
            // The third SettingBean argument is true when any of characters 4, 5 or 6 of the
            // function 15 bits is '1', and false otherwise.
            if (MyUtils.getBits(deviceFunction.getByte(15))[6] == '1'
                || MyUtils.getBits(deviceFunction.getByte(15))[5] == '1'
                || MyUtils.getBits(deviceFunction.getByte(15))[4] == '1'
            ) {
                functions.add(SettingBean(R.string.menu_shake, R.mipmap.setting_shake_open_common, true))
            } else {
                functions.add(SettingBean(R.string.menu_shake, R.mipmap.setting_shake_open_common, false))
            }
        }
    }

    /**
     * A linear search that returns the first row whose text id matches, or null. With duplicate
     * labels, later rows are never returned.
     */
    fun getSetting(nameRes: Int): SettingBean? {
        for (i in functions) {
            if (i.text == nameRes) {
                return i
            }
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Applies the name returned by CommonEditNameActivity only for request code 22 with
        // RESULT_OK and a non-null intent. Cancel results and other codes leave the label
        // unchanged.
        if (requestCode == 22 && resultCode == RESULT_OK && data != null) {
            val device_name = data.getStringExtra("device_name")
            if (findViewById<TextView>(R.id.btName) != null) {
                findViewById<TextView>(R.id.btName).text = device_name
            }
        }
    }

    /**
     * Toggles the dialog: it shows the dialog if hidden and dismisses it if showing. Once the
     * activity is finishing or destroyed it does nothing.
     */
    private fun showOrHideLoad() {
        if (!isFinishing && !isDestroyed) {
            if (!loadDia.isShowing)
                loadDia.show()
            else loadDia.dismiss()
        }
    }

    private fun checkIsBTInput(): Boolean {
        var isBTInput = false
        val inputSourceIndex = DormerioApplication.inputSourceIndex
        val inputSourceValue = DormerioApplication.inputSourceValue
        // Which value means Bluetooth depends on the index: index 0x10 needs value 0x04, index
        // 0x0b needs 0x03, and any other index needs 0x01. For example, index 0x0b with value 0x01
        // gives false. Both values come from the 97 reply.
        isBTInput = if (DormerioApplication.inputSourceIndex == 0x10) {
            inputSourceValue == 0x04
        } else if (inputSourceIndex == 0x0b) {
            inputSourceValue == 0x03
        } else {
            inputSourceValue == 0x01
        }
        return isBTInput
    }

    private fun showNotInBtTip() {
        // Notice-only prompt: the second button text is empty and the confirm action does nothing.
        showPromptDialog(resources.getString(R.string.warm_tips_), resources.getString(R.string.warm_tips_not_bt), resources.getString(R.string.sure), "",
            true, true) {}
    }

}
