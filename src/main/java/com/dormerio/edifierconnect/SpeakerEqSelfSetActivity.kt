/*
 * Shows the connected speaker's custom EQ presets, lets the user edit per-band gain, and syncs the
 * presets with a local database and the device. On create it loads stored presets for the current
 * product model, then after 300 ms asks the device for its custom EQ. Replies arrive through
 * either receiveDataFromService overload and are parsed by execDealReceiveNewData, which matches
 * them to stored presets by timestamp hex and device type and then updates or adds one. changeEq
 * encodes the selected preset and sends it back. content_length and count fix the band layout,
 * freqs holds the parsed frequencies, and isAdd, isResetNew and isSetQuery chain the follow-up
 * commands.
 */
package com.dormerio.edifierconnect

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.adapter.CustomEqTtitleAdapter
import com.dormerio.edifierconnect.adapter.OnCustomEqItemClickListener
import com.dormerio.edifierconnect.adapter.S3000GainSbAdapter
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.common.CommonRenameCustomizedActivity
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.database.CustomEqBean
import com.dormerio.edifierconnect.login.BaseAc
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.getDecryptData
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.view.zxing.android.CaptureActivity
import com.lxj.xpopup.XPopup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class SpeakerEqSelfSetActivity : NewBaseActivity() {

    val TAG = "SpeakerEqSelfSetActivit"

    /**
     * Picks the layout by skin; both layouts must provide eq_title_rv and gain_sb_rv, which are
     * looked up by id without a null check, while add_customized_iv is reached through a safe call
     * and may be absent.
     */
    override fun getContentViewResId(): Int {
        return if (skinValue == SkinType.NEW_X) R.layout.activity_eq_self_setting_nx else R.layout.activity_eq_self_setting_m25
    }

    /**
     * Starts from the "customized_type" extra, defaulting to -1, and is forced to -1 once a query
     * reply (0x43, 0x45 or 0x46) arrives; bleStatus closes the screen on disconnect only while it
     * is -1.
     */
    private var jumpType = 0
    lateinit var titleAdapter: CustomEqTtitleAdapter
    private lateinit var gainSbAdapter: S3000GainSbAdapter

    /**
     * Set after the add flow sends resetCustomGroup; on a later reply whose command is neither
     * 0x43 nor 0x46, execDealReceiveNewData then calls changeEq to push the selected preset
     * instead of asking for the EQ again.
     */
    var isResetNew = false
    /**
     * Remembers whether the last name save was for a new preset; the 0x47 reply reads it to choose
     * between resetCustomGroup and a plain re-query, then clears it.
     */
    private var isAdd = false
    /**
     * Last name parsed from the device or accepted in the rename flow; within this class it is
     * only written and logged.
     */
    private var curName = ""

    /**
     * While true, execDealReceiveNewData does not push parsed gains into the sliders. It is set
     * after a successful 0x44 set; the raw-frame path clears it for every command except 0x43, and
     * the split-payload path clears it on 0x47 and 0xF2.
     */
    var isSetQuery = false

    /**
     * Number of bands; every band loop runs this many times, so freqs, the gain and Q lists and a
     * bean's singleEqBeans must each hold at least six entries or those loops throw.
     */
    private val freqNum = 6
    private var devType = ""
    /**
     * Limit on the name's UTF-8 byte length, not its character count: Kotlin's toByteArray()
     * defaults to UTF-8, so a 10-character name made of 3-byte characters (30 bytes) is rejected,
     * while 28 ASCII letters pass.
     */
    private val maxModifyNameSize = 28

    /**
     * Size in bytes of the band block: 36 is 6 bands of 6 bytes (count = 6). A 0x43 frame with
     * 0x02 at byte 5 switches it to 24, which is 6 bands of 4 bytes (count = 4). Once switched, it
     * stays 24 for this activity instance, and changeEq and the slider listener follow it.
     */
    private var content_length = 36
    /**
     * Handler() binds to the looper of the thread that first reads this lazy value; that happens
     * in initViewOnCreate on the main thread, so the delayed query and the delayed toast run
     * there.
     */
    private val mHandler: Handler by lazy {
        Handler()
    }

    /**
     * Disconnects are ignored while jumpType is not -1, so in that case the screen stays open
     * after the link drops.
     */
    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            if (jumpType == -1) {
                finish()
            }
        }
    }

    /**
     * Split-payload variant: data starts at the reply's first payload byte, so statuses are read
     * from index 0, whereas the raw-frame overload below reads them at fixed offsets in the full
     * frame.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            //应答设置自定义属性
            0x44 -> {
                // 0x01 means the set was accepted, and the current EQ is requested again; 0x02
                // shows the failure toast through runOnUiThread; any other value does nothing.
                val status = data[0].toInt() and 0xff
                if (status == 0x01) {
                    isSetQuery = true
                    Log.w(TAG, "set_eq_result isSuccess")
                    DormerioApplication.bindService.ota2BLE(commandData.customEq)
                } else if (status == 0x02) {
                    isSetQuery = false
                    runOnUiThread {
                        Z.showShorttimeToast(
                            this,
                            resources.getString(R.string.eq_custom_set_failure_nomusic)
                        )
                    }
                }
            }
            //设置自定义属性名称
            0x47 -> {
                // 0x47 answers the saveEqName command sent by execuEditNameOrNewCustomized; a
                // status of 0x00 ends the chain here, otherwise isAdd picks the next command.
                isSetQuery = false
                Log.w(TAG, "设置 EQ 名称 isAdd:$isAdd,curName:$curName")
                val nameStatus = data[0].toInt() and 0xff
                if (nameStatus == 0x00) {
                    return
                }
                // A new preset resets the custom group on the device and sets isResetNew, so the
                // next band-data reply sends the selected preset through changeEq; a rename just
                // queries the EQ again.
                if (isAdd) {
                    sendData2Serivce(commandData.resetCustomGroup())
                    isResetNew = true
                    isAdd = false
                } else {
                    sendData2Serivce(CommandData.getInstance().customEq)
                }
            }

            0xF2 -> {

                isSetQuery = false

                // Only 0x03 is accepted; any other value on a TWS product shows a prompt that
                // finishes the activity when confirmed. The raw value is kept in twsOnline, which
                // showEditNameDialog compares to 3.
                val lrOnline = data[0].toInt() and 0xff

                if (lrOnline != 0x03) {
                    val mBean = DormerioApplication.getProductBean()
                    if (mBean != null && mBean.isIsTWS()) {
                        showSinglePromptDialog(getString(R.string.title_tip), getString(R.string.tws_tips)) {
                            finish()
                        }
                    }
                }
                DormerioApplication.twsOnline = lrOnline
            }
        }
    }

    /**
     * Full-frame variant: byte 0 must be 0xBB or 0xCC and byte 2 holds the command; frames with
     * other headers are ignored. The cast throws if data is not a ByteArray.
     */
    override fun receiveDataFromService(data: Any) {
        val rArray = data as ByteArray

        when (rArray[0].toInt() and 0xff) {
            0xBB, 0xCC -> {

                val commandType = rArray[2].toInt() and 0xff
                Log.d(TAG, "commandType:$commandType")

                // Excluding 0x43 lets a set-then-query sequence reach execDealReceiveNewData with
                // isSetQuery still true, where it keeps the sliders from being reset.
                if(commandType != 0x43){
                    isSetQuery = false
                }
                when (commandType) {
                    //查询设置自定义属性指令
                    0x45, 0x43, 0x46 -> {
                        // These three commands carry band data; marking jumpType -1 makes a later
                        // disconnect close the screen.
                        jumpType = -1
                        execDealReceiveNewData(rArray, false)
                    }
                    //应答设置自定义属性
                    0x44 -> {
                        val status = rArray[4].toInt() and 0xff
                        if (status == 0x01) {
                            Log.w(TAG, "set_eq_result isSuccess")
                            isSetQuery = true
                            DormerioApplication.bindService.ota2BLE(commandData.customEq)
                        } else if (status == 0x02) {
                            runOnUiThread {
                                Z.showShorttimeToast(
                                    this,
                                    resources.getString(R.string.eq_custom_set_failure_nomusic)
                                )
                            }
                        }
                    }
                    //设置自定义属性名称
                    0x47 -> {
                        Log.w(TAG, "设置 EQ 名称 isAdd:$isAdd,curName:$curName")
                        // The size check guards index 5; a frame of five bytes or fewer is handled
                        // like a successful save.
                        if (rArray.size > 5 && (rArray[5].toInt() and 0xff) == 0x00) {
                            return
                        }

                        if (isAdd) {
                            sendData2Serivce(commandData.resetCustomGroup())
                            isResetNew = true
                            isAdd = false
                        } else {
                            sendData2Serivce(CommandData.getInstance().customEq)
                        }
                    }

                    0xF2 -> {

                        // Same check as the split-payload branch, with the value read from index 3
                        // of the full frame.
                        val lrOnline = rArray[3].toInt() and 0xff

                        if (lrOnline != 0x03) {

                            val mBean = DormerioApplication.getProductBean()
                            if (mBean != null && mBean.isIsTWS()) {
                                showSinglePromptDialog(getString(R.string.title_tip), getString(R.string.tws_tips)) {
                                    finish()
                                }
                            }
                        }
                        DormerioApplication.twsOnline = lrOnline
                    }
                }
            }
        }
    }

    /**
     * Parses a band-data frame (0x43, 0x45, 0x46 or a QR import) after getDecryptData. The band
     * block starts at offset 7 for 0x43 and at 5 otherwise. In the 6-byte layout, band i occupies
     * block bytes i*6 to i*6+5, with the frequency big-endian at +2/+3, gain at +4 and Q at +5. In
     * the 4-byte layout, the frequency is at +1/+2, gain at +3, and Q is recorded as 0. For
     * example, bytes 14 and 15 reading 0x03 0xE8 give band 2 a frequency of 1000. A short frame
     * throws inside the try and is only logged.
     */
    private fun execDealReceiveNewData(rArray: ByteArray, isFromQrcode: Boolean, scanDeviceType: String? = null) {
        // Hex of the frame as passed in, before getDecryptData; this string is what gets stored as
        // the bean's raw frame.
        val metaDataStr = MyUtils.Bytes2HexString(rArray)
        val data = getDecryptData(rArray)

        try {

            val control_cmd = data[2].toInt() and 0xff
            // Length read with byte2intBig from bytes 3 and 4; below it only decides whether a
            // timestamp and name follow the band block.
            val payload_lengh = MyUtils.byte2intBig(data.copyOfRange(3, 5))

            // This switch changes shared fields, so one such frame changes how changeEq and the
            // slider listener encode every later command.
            if(control_cmd == 0x43 && data[5].toInt() == 0x02){
                content_length = 24
                count = 4
            }

            Log.d(
                TAG,
                "data.length:${data.size},payload_lengh:$payload_lengh,metaData:${MyUtils.Bytes2HexString(
                    data
                )},isResetNew:$isResetNew," + "metaDataStr:${metaDataStr}"
            )

            val gainList = ArrayList<Int>()////自定义组中的增益值
            val qList = ArrayList<Int>()////自定义组中的Q值

            val contentData = ByteArray(content_length)
            contentData.forEachIndexed { index, _ ->
                contentData[index] = if(control_cmd == 0x43)  data[index + 7] else data[index + 5]
            }
            Log.d(
                TAG,
                "content_length:$content_length,contentHex:${MyUtils.Bytes2HexString(contentData)}"
            )
            // freqs is a field shared with the slider listener, addNewEqBeans and the add flow;
            // every parsed frame clears and refills it.
            freqs.clear();
            repeat(freqNum) {

                if(content_length == 24){
                    var freqP = ((contentData.get(it * count + 1).toInt() and 0xff) shl 8) or (contentData.get(it * count + 2).toInt() and 0xff)
                    freqs.add(freqP);
                    var gainP = contentData.get(it * count + 3).toInt() and 0xff;
                    gainList.add(gainP);
                    qList.add(0)
                }else {

                    var freqP = ((contentData.get(it * count + 2).toInt() and 0xff) shl 8) or (contentData.get(it * count + 3).toInt() and 0xff)
                    freqs.add(freqP);
                    var gainP = contentData.get(it * count + 4).toInt() and 0xff;
                    gainList.add(gainP);
                    var qP = contentData.get(it * count + 5).toInt() and 0xff;
                    qList.add(qP);
                }
            }

            // The slider update is posted to the main thread and skipped while isSetQuery is true;
            // the gains are still logged.
            runOnUiThread {

                if (!isSetQuery) {
                    gainSbAdapter.setProgressValues(gainList, freqs, false)
                }
                Log.d(TAG, "gainList:$gainList,freqList:$freqs,qList:$qList,isSetQuery:$isSetQuery")
            }

            // Frames of other commands carry no name: normally the EQ is queried again, but right
            // after the add flow, isResetNew sends the selected preset instead.
            if (control_cmd != 0x46 && control_cmd != 0x43) {
                if (!isResetNew) {
                    DormerioApplication.bindService.ota2BLE(commandData.customEq)
                    isResetNew = false
                } else {
                    changeEq()
                }
            } else {
                data[0] = 0xAA.toByte()

                var nameStr: String
                var dateStr: String
                var nameSourceData: ByteArray? = null

                // 频率点数据之后为 4 字节时间戳加名称
                if (payload_lengh > content_length + 4) {

                    nameSourceData = data.copyOfRange(toIndex = data.size - 1, fromIndex = (content_length + if(control_cmd == 0x46) 5 else 7))
                    if (nameSourceData.isEmpty()) {
                        nameStr = resources.getString(R.string.sound_effect)
                        // "00000000" marks a missing timestamp: getIndexOfExitEq never matches it,
                        // and addNewEqBeans replaces it with the current time.
                        dateStr = "00000000"
                    } else {
                        // A slice of 1 to 3 bytes makes copyOfRange(4, size) throw, which ends
                        // parsing in the outer catch.
                        val nameDataHex = nameSourceData.copyOfRange(4, nameSourceData.size)
                        val timeStampHex = nameSourceData.copyOfRange(0, 4)
                        dateStr = MyUtils.Bytes2HexString(timeStampHex)

                        Log.d(
                            TAG,
                            "selectP:${titleAdapter.getSelectP()},dateStr:$dateStr,nameDataHex:${MyUtils.Bytes2HexString(
                                nameSourceData
                            )}," +
                                    "nameSourceData_size:${nameSourceData.size}"
                        )
                        nameStr = try {
                            String(nameDataHex, Charset.forName("UTF-8"))
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                            ""
                        }

                        Log.d(
                            TAG,
                            "data:$metaDataStr,nameSourceData:${MyUtils.Bytes2HexString(
                                nameSourceData
                            )},nameDataHex:${MyUtils.Bytes2HexString(nameDataHex)}," +
                                    "nameStr:$nameStr,dateHex:${MyUtils.byteToLong(timeStampHex)}"
                        )
                    }
                } else {
                    nameStr = resources.getString(R.string.sound_effect)
                    dateStr = "00000000"
                }

                curName = nameStr
                // Looks for a stored preset with the same timestamp hex and the current product
                // model; a hit updates that preset, a miss adds a new one.
                val eqIndex = getIndexOfExitEq(dateStr)
                Log.i(TAG, "nameSourceData:$nameSourceData,nameStr:$nameStr,dateHexStr:$dateStr,eqIndex:$eqIndex")

                if (eqIndex != -1) {
                    // Appends "(1)" if another preset of this model already uses the name under a
                    // different timestamp.
                    nameStr = getSameName(nameStr, dateStr)
                    // The stored device type is kept; an empty one falls back to the current
                    // product model.
                    var updateDeviceType = titleAdapter.getSelectEqBean(eqIndex).deviceType
                    if (TextUtils.isEmpty(updateDeviceType)) {
                        DormerioApplication.getProductBean()?.let {
                            updateDeviceType = it.productModel
                        }
                    }
                    Log.d(
                        TAG,
                        "getIndexOfExitEq_Exit deviceType:$scanDeviceType,devType:$updateDeviceType,nameStr:$nameStr" + ",isFromQrcode:$isFromQrcode"
                    )

                    //自定义组中包含的频率点，增益值，Q值
                    val singleEqBeans: MutableList<CustomEqBean.SingleEqBean> =
                        ArrayList()
                    repeat(freqNum) {
                        singleEqBeans.add(CustomEqBean.SingleEqBean(it, freqs[it], gainList[it], qList[it]))
                    }
                    val updateCustomEqBean =
                        CustomEqBean(nameStr, dateStr, updateDeviceType, metaDataStr, singleEqBeans)
                    // Replaces the adapter entry and updates the database row with the new bands
                    // and raw frame hex.
                    titleAdapter.setSelectedData(eqIndex, updateCustomEqBean)
                    insertOrUpdateData(updateCustomEqBean, true)

                    findViewById<RecyclerView>(R.id.eq_title_rv).smoothScrollToPosition(titleAdapter.getSelectP())

                    Log.w(
                        TAG,
                        "setExitMetadata_reset_eq--metaDataStr:$metaDataStr,selectIndex:${titleAdapter.getSelectP()},isResetNew:$isResetNew"
                    )
                    // After a 0x46 reply, the EQ is queried again and isResetNew is cleared.
                    if (control_cmd == 0x46) {
                        DormerioApplication.bindService.ota2BLE(commandData.customEq)
                        isResetNew = false
                    }

                    // A QR import that matched an existing preset is sent to the device at once; a
                    // new one is sent by addNewEqBeans.
                    if (isFromQrcode) {
                        changeEq()
                    }
                } else {
                    Log.d(TAG, "getIndexOfExitEq_isNotExit")

                    // This also covers a name slice whose timestamp bytes are all zero: the
                    // decoded name is replaced by the default label, and addNewEqBeans later gives
                    // the preset a fresh timestamp.
                    if (dateStr == "00000000") {
                        nameStr = resources.getString(R.string.sound_effect)
                    }
                    addNewEqBeans(nameStr, gainList, qList, metaDataStr, dateStr, scanDeviceType)
                }
            }

        } catch (e: Exception) {
            Log.e(TAG, "execDealReceiveData_Exception:${e.message}")
        }
    }

    /**
     * Returns an index into titleAdapter.getListData(), or -1 when the timestamp is the "00000000"
     * marker, no product is set, or nothing matches.
     */
    private fun getIndexOfExitEq(dateStr: String?): Int { //判断是否存在此EQ
        if (dateStr == "00000000") {
            return -1
        }
        if (DormerioApplication.getProductBean() == null) {
            return -1
        }
        val myEqBeans: List<CustomEqBean>? = titleAdapter.getListData()
        if (myEqBeans != null) {
            for (i in myEqBeans.indices) {
                val bean = myEqBeans[i]
                // devType is the product model captured in initViewOnCreate; the earlier return
                // already covers the case where no product bean exists.
                if (dateStr == bean.dateHex && devType == bean.deviceType) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * isUpdate picks update or insert; both go straight to the DAO with no scheduler, unlike the
     * Rx load in loadCustomEqDataFromDB.
     */
    private fun insertOrUpdateData(itemBean: CustomEqBean, isUpdate: Boolean = false) {
        if (isUpdate) {
            AppDatabase.getInstance(this).customEqDao.update(itemBean)
        } else {
            AppDatabase.getInstance(this)
                .customEqDao
                .insert(itemBean)
        }
        Log.e(TAG, "insertOrUpdateData eqBean_name:${itemBean.name},isUpdate:$isUpdate")
    }

    /**
     * Recursively appends "(1)" while a preset of the same model has the name under a different
     * timestamp. For example, "Bass" held by another preset becomes "Bass(1)", and if that is
     * taken too, "Bass(1)(1)". A preset with the same timestamp, the one being updated, does not
     * count.
     */
    fun getSameName(resultName: String, curDataHex: String): String {
        var resultName = resultName
        val myEqBeans: List<CustomEqBean>? = titleAdapter.getListData()
        if (myEqBeans != null) {
            for (i in myEqBeans.indices) {
                val bean = myEqBeans[i]
                if (TextUtils.equals(resultName, bean.name)) {
                    if (TextUtils.equals(devType, bean.deviceType)) {
                        if (curDataHex != bean.dateHex) {
                            resultName += "(1)"
                            resultName = getSameName(resultName, curDataHex)
                        }
                    }
                }
            }
        }
        return resultName
    }


    /**
     * Builds a CustomEqBean from the shared freqs and the parsed gains and Qs, gives it a unique
     * name and fallback type and timestamp, and appends it to the adapter. It then inserts the
     * bean into the database and sends the adapter's selected preset with changeEq.
     */
    private fun addNewEqBeans(
        nameStr: String?,
        gainList: List<Int>,
        qList: List<Int>,
        metaDataStr: String,
        dateHexStr1: String?,
        deviceType1: String?
    ) {
        var deviceType1 = deviceType1
        var dateHexStr1 = dateHexStr1
        Log.d(
            TAG,
            "addNewEqBeans_smoothScrollToPosition--EqSize:${titleAdapter.getListData().size},type:$deviceType1"
        )

        val singleEqBeans: MutableList<CustomEqBean.SingleEqBean> =
            ArrayList()

        repeat(freqNum) {
            singleEqBeans.add(CustomEqBean.SingleEqBean(it, freqs[it], gainList[it], qList[it]))
        }

        // Unlike getSameName, any existing preset of this model with the same name forces a
        // suffix, whatever its timestamp.
        val newName = getSourceDataNum(nameStr!!)
        if (TextUtils.isEmpty(deviceType1)) {
            DormerioApplication.getProductBean()?.let {
                deviceType1 = it.productModel
            }
        }

        // A preset that arrived without a timestamp gets the current time hex from
        // MyUtils.getCurTimeHex.
        if (dateHexStr1 == "00000000") {
            dateHexStr1 = MyUtils.getCurTimeHex()
        }
        val myEqBean: CustomEqBean = CustomEqBean(
            newName, dateHexStr1, deviceType1, metaDataStr, singleEqBeans
        )
        titleAdapter.addData(myEqBean)

        Log.w(
            TAG,
            "addNewMetadata_reset_eq--metaDataStr:$metaDataStr,selectIndex:${titleAdapter.getSelectP()},dateHex:$dateHexStr1," + "nameStr:$nameStr,deviceType:$deviceType1"
        )
        findViewById<RecyclerView>(R.id.eq_title_rv).smoothScrollToPosition(titleAdapter.getSelectP())
        insertOrUpdateData(myEqBean, false)
        changeEq()
    }

    /**
     * Appends "(1)" recursively until no preset of the current model has the name; for example,
     * "Rock" becomes "Rock(1)" when "Rock" already exists.
     */
    fun getSourceDataNum(resultName: String): String {
        var resultName = resultName
        val myEqBeans: List<CustomEqBean>? = titleAdapter.getListData()
        if (myEqBeans != null) {
            for (i in myEqBeans.indices) {
                val bean = myEqBeans[i]
                if (TextUtils.equals(resultName, bean.name)) {
                    if (TextUtils.equals(devType, bean.deviceType)) {
                        resultName = getSourceDataNum(resultName + "(1)")
                    }
                }
            }
        }
        return resultName
    }

    /**
     * Order matters here: devType must be set before any frame is parsed, and both adapters must
     * exist before the database load or the delayed query delivers data; the query is posted last.
     */
    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)

        val title = intent.getStringExtra(ConstantUtil.KEY_TITLE)
        val mBean = DormerioApplication.getProductBean()
        devType = mBean?.productModel ?: ""
        jumpType = intent.getIntExtra("customized_type", -1)
        // The title comes from the KEY_TITLE extra, with a default string when it is missing or
        // empty.
        if (title.isNullOrEmpty()) {

            titleBar.setTitleText(R.string.sound_effect_self_setting)
        } else {

            titleBar.setTitleText(title)
        }

        titleBar.setRightImage(if (skinValue == SkinType.NEW_X) R.mipmap.menu_more_nx else R.mipmap.menu_more_m25)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        findViewById<RecyclerView>(R.id.eq_title_rv).layoutManager = linearLayoutManager

        titleAdapter = CustomEqTtitleAdapter(this)
        findViewById<RecyclerView>(R.id.eq_title_rv).adapter = titleAdapter
        titleAdapter.setOnItemClickListener(object : OnCustomEqItemClickListener {
            // Without a connected device, a tap opens the share dialog for that preset instead of
            // selecting it; with one, the preset is selected and sent to the device.
            override fun onSelected(position: Int, eqBean: CustomEqBean) {

                if (DormerioApplication.bindService == null || !DormerioApplication.bindService.isDeviceConnect()) {
                    showShareDialog(eqBean)
                    return
                }
                titleAdapter.setSelectedP(position)
                changeEq()
            }

            override fun onAdd() {
                Log.d(TAG, "onAdd_smoothScrollToPosition")
                showAddWayDialog()
            }
        })

        // The more-settings menu opens only when a device is connected.
        titleBar.rightImage.setOnClickListener {
            if (DormerioApplication.bindService == null || !DormerioApplication.bindService.isDeviceConnect()) {
                return@setOnClickListener
            }
            showMoreSettingDialog()
        }

        // Six columns, one gain slider per band, matching freqNum.
        findViewById<RecyclerView>(R.id.gain_sb_rv).layoutManager = GridLayoutManager(this, 6)
        gainSbAdapter = S3000GainSbAdapter(this)
        findViewById<RecyclerView>(R.id.gain_sb_rv).adapter = gainSbAdapter
        // tag is the band index and curProgress the new gain. The 4-byte layout uses
        // setSingalEqOf2, which takes no Q; the 6-byte layout uses setSingalEq with a Q of 0.
        // Nothing is sent until a parsed frame has filled freqs.
        gainSbAdapter.setOnConfirmListener { tag, curProgress ->
            Log.w(
                TAG,
                "gain_curProgress:$curProgress,freqList_size:${freqs.size},position:$tag"
            )

            if (freqs.size > 0) {
                if(content_length == 24){
                    sendData2Serivce(commandData.setSingalEqOf2(tag, freqs[tag], curProgress))
                }else {
                    sendData2Serivce(commandData.setSingalEq(tag, freqs[tag], curProgress, 0))
                }
            }
        }
        findViewById<ImageView>(R.id.add_customized_iv)?.setOnClickListener {

            showAddWayDialog()
        }

        // Without a product bean, no presets are loaded and the list stays empty until a parsed
        // frame adds one.
        val mBean2 = DormerioApplication.getProductBean()
        if (mBean2 != null) {
            var deviceType = mBean2.productModel
            loadCustomEqDataFromDB(deviceType)
        }
        // Queries the device's current custom EQ 300 ms after setup; the reply comes back through
        // receiveDataFromService.
        mHandler.postDelayed({
            sendData2Serivce(CommandData.getInstance().customEq)
        }, 300)
    }

    /**
     * Reads the presets for the given model on a new thread and delivers them on the main thread.
     * There they replace the adapter's list, and the first preset's gains and frequencies are
     * shown; an empty result gives the sliders empty lists.
     */
    private fun loadCustomEqDataFromDB(deviceType: String) {

        var bind = Observable.just(AppDatabase.getInstance(this))
            .map { t: AppDatabase ->
                t.customEqDao.getAllCustomEqBeanByDeviceType(
                    deviceType
                )
            }
            .doOnNext { t ->
                if (t.size == 0) {
                    Log.e(TAG, "本地自定义Eq列表数据为空! deviceType:$deviceType")
                } else {
                    Log.d(TAG, "本地自定义Eq列表数据 size :${t.size} , deviceType:$deviceType")
                }
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

        bind.subscribeWithDisposable(disposable) { data ->
            titleAdapter.setListData(data)
            val defautBean = data.firstOrNull()
            gainSbAdapter.setProgressValues(
                getDefaultGainList(defautBean?.singleEqBeans),
                getDefaultFreqList(defautBean?.singleEqBeans),
                false
            )
        }
    }

    /**
     * Gains of the given bands in order; a null list gives an empty result.
     */
    private fun getDefaultGainList(list: List<CustomEqBean.SingleEqBean>?): MutableList<Int> {

        val defaultList = ArrayList<Int>()

        list?.forEach {
            defaultList.add(it.gain)
        }

        return defaultList
    }

    /**
     * Frequencies of the given bands in order; a null list gives an empty result.
     */
    private fun getDefaultFreqList(list: List<CustomEqBean.SingleEqBean>?): MutableList<Int> {
        val defaultList = ArrayList<Int>()

        list?.forEach {
            defaultList.add(it.freq)
        }

        return defaultList
    }

    /**
     * Band frequencies from the last parsed frame; only execDealReceiveNewData writes them, and
     * the slider listener, addNewEqBeans and the add flow read them.
     */
    private val freqs = mutableListOf<Int>();
    /**
     * Bytes per band, kept paired with content_length: 6 for the 36-byte block, 4 for the 24-byte
     * block.
     */
    private var count = 6
    /**
     * Encodes the adapter's selected preset as band block + timestamp bytes + UTF-8 name and sends
     * it with changeCustomEq. The block mirrors the parser: band index at +0, then either 0x00,
     * frequency high, frequency low, gain and Q (6-byte layout), or frequency high, frequency low
     * and gain (4-byte layout). A 6-byte-layout preset named "Rock" with a 4-byte timestamp gives
     * 36 + 4 + 4 = 44 bytes. Any exception, such as a bean with fewer than six bands, is logged
     * and nothing is sent.
     */
    private fun changeEq() {
        try {
            val eqBean = titleAdapter.getSelectEqBean()
            val eqList = eqBean.singleEqBeans

            Log.e(TAG, "changeCustomEq -- eqList_size:${eqList.size},selectName:${eqBean.name}")

            val gValueList = ArrayList<Int>() //自定义组中的增益值
            val freqValueList = ArrayList<Int>() //自定义组中的频率
            val qValueList = ArrayList<Int>() //自定义组中的Q值
            eqList.indices.forEach { i ->
                gValueList.add(eqList[i].gain)
                freqValueList.add(eqList[i].freq)
                qValueList.add(eqList[i].q)
            }

            val freq_pointHex = ByteArray(content_length)
            Log.d(
                TAG,
                "changeCustomEq -- gValueList_size${gValueList.size},freqValueList_size:${freqValueList.size},gValueList:$gValueList"
            )
            repeat(freqNum) {


                freq_pointHex[it * count] = it.toByte()
                if(content_length == 24){

                    // Only the low 16 bits of a frequency and the low byte of a gain or Q survive
                    // the encoding.
                    freq_pointHex[it * count + 1] = ((freqValueList[it] shr 8) and 0xff).toByte() //freq
                    freq_pointHex[it * count + 2] = (freqValueList[it] and 0xff).toByte() //freq
                    freq_pointHex[it * count + 3] = (gValueList[it] and 0xff).toByte()
                }else {

                    freq_pointHex[it * count + 1] = 0x00.toByte()
                    freq_pointHex[it * count + 2] = ((freqValueList[it] shr 8) and 0xff).toByte() //freq
                    freq_pointHex[it * count + 3] = (freqValueList[it] and 0xff).toByte() //freq
                    freq_pointHex[it * count + 4] = (gValueList[it] and 0xff).toByte()
                    freq_pointHex[it * count + 5] = (qValueList[it] and 0xff).toByte()
                }
            }
            Log.d(
                TAG,
                "changeCustomEq -- freq_pointHex${MyUtils.Bytes2HexString(freq_pointHex)},freq_pointHex_size:${freq_pointHex.size}"
            )

            // nameDataStr is used only in the log below.
            val nameStr = eqBean.name
            val dateStr = eqBean.dateHex
            val nameData = nameStr.toByteArray()
            var nameDataStr: String? = ""
            try {
                nameDataStr = String(nameData, Charset.forName("UTF-8"))
            } catch (ex: UnsupportedEncodingException) {
                ex.printStackTrace()
            }
            // dateHex is decoded back to bytes as stored, so the device receives the same
            // timestamp the preset was parsed or created with.
            val timeStampArray = MyUtils.hex2byte(dateStr)
            val final_nameDataHex = ByteArray(timeStampArray.size + nameData.size)
            System.arraycopy(timeStampArray, 0, final_nameDataHex, 0, timeStampArray.size)
            System.arraycopy(nameData, 0, final_nameDataHex, timeStampArray.size, nameData.size)
            Log.d(
                TAG,
                "changeCustomEq -- final_nameDataHex:${MyUtils.Bytes2HexString(final_nameDataHex)},final_nameDataHex_size:${final_nameDataHex.size}," + "nameData_lenght:${nameData.size},nameStr:$nameDataStr,dateStr:$dateStr,nameData:${MyUtils.Bytes2HexString(
                    nameData
                )}"
            )

            val payLoadData = ByteArray(content_length + final_nameDataHex.size)
            System.arraycopy(freq_pointHex, 0, payLoadData, 0, freq_pointHex.size)
            System.arraycopy(final_nameDataHex, 0, payLoadData, freq_pointHex.size, final_nameDataHex.size)
            Log.d(
                TAG,
                "changeCustomEq -- payloadDataHex:${MyUtils.Bytes2HexString(payLoadData)},payloadDataHex_size:${payLoadData.size}"
            )

            DormerioApplication.bindService.ota2BLE(commandData.changeCustomEq(payLoadData))
        } catch (e: Exception) {
            Log.e(TAG, "changeCustomEq_Exception:${e.localizedMessage}")
            e.printStackTrace()
        }
    }

    fun showShareDialog(eqBean: CustomEqBean) {
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(ShareDialog(this, eqBean))
            .show()
    }

    fun sharePic(context: Context, picFilePath: String) {
        Log.w(TAG, "sharePic_picFilePath:$picFilePath")
        val file = File(picFilePath) //picPath为本地图片路径
        val share = Intent(Intent.ACTION_SEND)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val contentUri = FileProvider.getUriForFile(context, context.packageName, file)
            share.putExtra(Intent.EXTRA_STREAM, contentUri)
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
        }
        share.type = "image/jpeg"
        val intent = Intent.createChooser(share, context.getString(R.string.share_qcode))
        if (share.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    /**
     * True only when DEVICE_TYPE's string form equals the fixed UUID string, ignoring case; a null
     * DEVICE_TYPE gives false.
     */
    val isQD35: Boolean
        get()  {
            return DormerioApplication.DEVICE_TYPE?.toString()?.equals("0000a400-0000-1000-8000-00805f9b34fb", ignoreCase = true) == true
        }

    private fun showAddWayDialog() {
        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                AddWayDialog(
                    activity = this
                )
            )
            .show()
    }

    private fun showMoreSettingDialog() {

        XPopup.Builder(this)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(
                MoreSettingDialog(
                    activity = this
                )
            )
            .show()
    }

    /**
     * Keeps at least one preset: with only one left, it shows a toast and stops. Otherwise it
     * deletes the selected bean from the database, removes it from the adapter, and sends whatever
     * the adapter then reports as selected.
     */
    fun deleteEq() {
        if (DormerioApplication.bindService == null || DormerioApplication.bindService.isDeviceConnect) {
            if (titleAdapter.itemCount == 1) {
                Toast.makeText(this, getString(R.string.delete_result_tip), Toast.LENGTH_SHORT)
                    .show()
                return
            }
            AppDatabase.getInstance(this).customEqDao.deleteData(titleAdapter.getSelectEqBean())
            val selectP = titleAdapter.getSelectP()
            Log.i(TAG, "deleteEq selectP:$selectP")
            titleAdapter.removeData(selectP)
            changeEq()
        }
    }

    /**
     * A null context throws because of the !! operator.
     */
    fun checkCameraPermissions(context: Context?): Boolean {
        return ContextCompat.checkSelfPermission(
            context!!,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * On grant, opens CaptureActivity with request code 3; onActivityResult passes its
     * "codedContent" extra to pareseQr.
     */
    fun requestCameraPermissions() {
        Log.i(TAG, "requestBackgroundLocationPermission")
        requestPermission(
            arrayOf(Manifest.permission.CAMERA),
            getString(R.string.ask_permission),
            object : BaseAc.GrantedResult() {
                override fun onResult(granted: Boolean) {
                    if (granted) {
                        startActivityForResult(
                            Intent(
                                this@SpeakerEqSelfSetActivity,
                                CaptureActivity::class.java
                            ), 3
                        )
                    }
                }
            })
    }

    /**
     * On a TWS product, the rename screen is blocked unless twsOnline is 3, the value stored from
     * the last 0xF2 reply. Otherwise the method records a page event and opens
     * CommonRenameCustomizedActivity with request code 444; the name and add flag come back as
     * extras.
     */
    fun showEditNameDialog(nameStr: String, isAddEq: Boolean) {
        if (DormerioApplication.twsOnline != 3) {
            val mBean = DormerioApplication.getProductBean()
            if (mBean != null && mBean.isIsTWS()) {
                Toast.makeText(this, getString(R.string.tws_tips), Toast.LENGTH_SHORT).show()
                return
            }
        }
        uploadBuryPointOfPage(R.string.menu_about, getActiveDiffTime(), R.string.new_eq_file)
        val intent = Intent(this, CommonRenameCustomizedActivity::class.java)
        intent.putExtra("is_customized", isAddEq)
        intent.putExtra("customized_name", nameStr)
        intent.putExtra("is_speaker_add", true)

        startActivityForResult(intent, 444)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Log.w(TAG, "onActivityResult requestCode:$requestCode,resultCode:$resultCode")

        // Request code 3 is the QR scanner and 444 the rename screen; both act only on RESULT_OK
        // with a non-null result.
        when (requestCode) {
            3 -> {
                if (resultCode == Activity.RESULT_OK) { //RESULT_OK = -1
                    val qrcodeResult = data?.getStringExtra("codedContent")
                    Log.w(TAG, "onActivityResult_QR:$qrcodeResult")
                    if (qrcodeResult != null) {
                        pareseQr(qrcodeResult)
                    }
                }
            }
            444 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        val name = data.getStringExtra("customized_name")
                        val isAdd = data.getBooleanExtra("is_customized", false)
                        Log.w(TAG, "onActivityResult name:$name,isAdd:$isAdd")
                        if (name != null) {
                            execuEditNameOrNewCustomized(name, isAdd)
                        }
                    }
                }
            }
        }
    }

    /**
     * The decoded text must be "<frame hex>&<hex of UTF-8 model name>", split at the first "&".
     * The model must equal the current product model, and the frame must pass CRCNewCheck. Byte 0
     * is then set to 0xBB, and the frame goes through the same parser as device replies, with
     * isFromQrcode true. Each rejection shows a failure dialog and stops.
     */
    private fun pareseQr(qr: String) {

        val data_decrypt: String = MyUtils.decryptBase64(qr)
        Log.i(TAG, "data_decrypt:$data_decrypt")

        if (!data_decrypt.contains("&")) {
            showSinglePromptDialog(
                resources.getString(R.string.scan_fail_title_),
                resources.getString(R.string.scan_fail_product_msg)
            ) { }
            return
        }
        val andIndex = data_decrypt.indexOf("&")
        // Everything after the first "&" is treated as the model, so any later "&" becomes part of
        // it.
        val deviceTypeStr = data_decrypt.substring(andIndex + 1)

        val deviceTypeb = MyUtils.HexStringToByteArray(deviceTypeStr)
        val deviceType = String(deviceTypeb, Charset.forName("UTF-8"))

        val rArray = data_decrypt.substring(0, andIndex)

        val curDeviceType = DormerioApplication.getProductBean()?.productModel
        Log.w(
            TAG,
            "curDeviceType:$curDeviceType，deviceType:$deviceType,andIndex:$andIndex,deviceTypeStr:$deviceTypeStr"
        )
        if (deviceType != curDeviceType) {
            showSinglePromptDialog(
                resources.getString(R.string.scan_fail_title_),
                resources.getString(R.string.scan_fail_product_msg)
            ) { }
            return
        }

        // Exceptions from hex decoding or the CRC check show the failure dialog; exceptions inside
        // execDealReceiveNewData are caught and logged there instead.
        try {
            val eqMetaData = MyUtils.hex2byte(rArray)
            if (eqMetaData != null) {
                if (!CommandData.CRCNewCheck(eqMetaData)) {
                    Z.Log(TAG, "CRC验证失败")
                    showSinglePromptDialog(
                        resources.getString(R.string.scan_fail_title),
                        resources.getString(R.string.scan_fail_msg_s3000)
                    ) { }
                    return
                }
                // Set before parsing, so the raw frame hex stored for an imported preset starts
                // with 0xBB.
                eqMetaData[0] = 0xBB.toByte()

                Log.w(TAG, "pareseQr_metaData:${MyUtils.Bytes2HexString(eqMetaData)}")
                execDealReceiveNewData(eqMetaData, true, deviceType)
            }
        } catch (e: java.lang.Exception) {
            showSinglePromptDialog(
                resources.getString(R.string.scan_fail_title),
                resources.getString(R.string.scan_fail_msg_s3000)
            ) { }
        }
    }

    //编辑名称;或者新建
    private fun execuEditNameOrNewCustomized(nameStr: String, isAddEq: Boolean) {

        if (TextUtils.isEmpty(nameStr)) {
            Toast.makeText(this, resources.getString(R.string.device_name_empty), Toast.LENGTH_SHORT)
                .show()
            return
        }

        if (isExitSameNameEq(nameStr)) {
            hideSoftKeyboard()
            Toast.makeText(this, resources.getString(R.string.same_name_tip), Toast.LENGTH_SHORT)
                .show()
            return
        }
        var nameData = nameStr.toByteArray()
        if (nameData.size > maxModifyNameSize) {
            hideSoftKeyboard()
            // After the keyboard is hidden, the toast is posted 300 ms later through mHandler.
            mHandler.postDelayed({
                Toast.makeText(this, resources.getString(R.string.name_error), Toast.LENGTH_SHORT)
                    .show()
            }, 300)
            return
        }

        curName = nameStr
        Log.d(
            TAG,
            "saveEqName -- nameDataHex:${MyUtils.Bytes2HexString(nameData)},nameDataHex_size:${nameData.size},nameStr:$nameStr"
        )

        if (DormerioApplication.bindService == null) {
            return
        }

        if (isAddEq) {
            if (freqs.size < freqNum) {
                return
            }

            // The stored dateHex is the hex of the reversed timestamp bytes, the same 4 bytes that
            // lead the name payload sent to the device.
            val timeStampArray = getCurTimeStamp()
            val reverseTimesTamp = MyUtils.reverseByteArray(timeStampArray)
            var timeStampHex = MyUtils.Bytes2HexString(reverseTimesTamp)
            Log.d(
                TAG,
                "saveEqName_isAddEq -- timeStampHex:$timeStampHex,timeStampHex_size:${reverseTimesTamp.size},timeStamp_:${MyUtils.byteToLong(
                    reverseTimesTamp
                )}"
            )

            val final_nameDataHex = ByteArray(reverseTimesTamp.size + nameData.size)
            System.arraycopy(reverseTimesTamp, 0, final_nameDataHex, 0, reverseTimesTamp.size)
            System.arraycopy(
                nameData,
                0,
                final_nameDataHex,
                reverseTimesTamp.size,
                nameData.size
            )
            Log.d(
                TAG,
                "saveEqName_isAddEq -- final_nameDataHex: ${MyUtils.Bytes2HexString(final_nameDataHex)},freqNum:$freqNum,freqs_size:${freqs.size}"
            )
            DormerioApplication.bindService.ota2BLE(commandData.saveEqName(final_nameDataHex))

            val itemBean = CustomEqBean(nameStr, timeStampHex, devType)
            val singleEqBeans: MutableList<CustomEqBean.SingleEqBean> =
                ArrayList()
            repeat(freqNum) {

                singleEqBeans.add(
                    CustomEqBean.SingleEqBean(
                        it,
                        freqs[it],
                        6,
                        7
                    )
                ) //将频率点Freq赋值给后台数据
            }

            itemBean.singleEqBeans = singleEqBeans

            titleAdapter.addData(itemBean)
            findViewById<RecyclerView>(R.id.eq_title_rv).smoothScrollToPosition(titleAdapter.getSelectP())
            insertOrUpdateData(itemBean, false)
        } else { //rename
            // This branch does not change the adapter or the database.
            val updateBean = titleAdapter.getSelectEqBean()

            val dateStr = updateBean.dateHex
            val timeStampArray = MyUtils.hex2byte(dateStr)
            Log.w(
                TAG,
                "editName_timeStampArray:${MyUtils.Bytes2HexString(timeStampArray)},dateStr:$dateStr,nameStr:$nameStr"
            )

            val final_nameDataHex = ByteArray(timeStampArray.size + nameData.size)
            System.arraycopy(timeStampArray, 0, final_nameDataHex, 0, timeStampArray.size)
            System.arraycopy(nameData, 0, final_nameDataHex, timeStampArray.size, nameData.size)

            DormerioApplication.bindService.ota2BLE(commandData.saveEqName(final_nameDataHex))
        }
        isAdd = isAddEq
    }

    /**
     * Compares against the product model read fresh from the product bean, not the devType field;
     * with no product bean, only presets whose device type is null count as a match.
     */
    private fun isExitSameNameEq(nameStr: String): Boolean {
        val devType = DormerioApplication.getProductBean()?.productModel
        val myEqBeans: List<CustomEqBean>? = titleAdapter.getListData()
        if (myEqBeans != null) {
            for (i in myEqBeans.indices) {
                val bean = myEqBeans[i]
                if (TextUtils.equals(nameStr, bean.name)) {
                    if (TextUtils.equals(devType, bean.deviceType)) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
