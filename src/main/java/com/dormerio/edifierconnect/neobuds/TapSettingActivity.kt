/*
 * Lets the user choose what a double or triple tap on each earbud does, and shows which choice is
 * active. initViewOnCreate reads a product group number from DeviceFunction feature 16. It uses
 * that number to pick row labels and images and to build two TapItemAdapter lists, one for double
 * taps and one for triple taps. Row clicks send setDblclick commands, side toggles send
 * getDblclick queries, and the first query is sent at the end of setup. Replies arrive through
 * either receiveDataFromService overload, which turns the reported function number into a
 * zero-based row on one of the adapters. The isSelectLeft flag is shared by the side toggles and
 * the row listeners, and initViewOnCreate must run before any reply is handled because both
 * adapters are lateinit.
 */
package com.dormerio.edifierconnect.neobuds

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.DefaultBaseActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import me.jessyan.autosize.internal.CancelAdapt

/**
 * Implements CancelAdapt, the AndroidAutoSize marker interface that excludes this activity from
 * automatic screen density adaptation.
 */
class TapSettingActivity : DefaultBaseActivity(), CancelAdapt {

    private val TAG = "TapSettingActivity"

    /**
     * Triple-tap rows; built with group 3 (6 for product group 10) and reloaded with group 3 or 4
     * when the side changes.
     */
    private lateinit var trTapAdapter: TapItemAdapter
    /**
     * Double-tap rows; built with group 1 (5 for product group 10) and reloaded with group 1 or 2
     * when the side changes.
     */
    private lateinit var dbTapAdapter: TapItemAdapter
    /**
     * Starts true because the first query sent in initViewOnCreate asks for the left side (code
     * 1), so the highlight, the lists and the side code sent on a row click start out agreeing.
     */
    private var isSelectLeft = true
    /**
     * Left and right row labels, replaced per product group in initViewOnCreate; the triple-tap
     * list reuses them unless the product group is 7.
     */
    private lateinit var dataLeftArray: List<String>
    private lateinit var dataRightArray: List<String>

    /**
     * The NEOBUDS_PRO skin gets the neo layout and any other stored value gets the default one;
     * initViewOnCreate looks up the same view ids either way, so both layouts must contain them.
     */
    override fun getContentViewResId(): Int {
        return if (SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin") == SkinType.NEOBUDS_PRO) {
            R.layout.activity_tap_setting_neo
        } else {
            R.layout.activity_tap_setting
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG,"onCreate isLanguageChange:"+ isLanguageChange)
    }

    /**
     * Handles raw frames: byte 0 is 0xBB or 0xCC, byte 2 is the command, and for 0xF0 or 0xF1 byte
     * 3 is the tap slot and byte 4 the active function number.
     */
    override fun receiveDataFromService(data: Any?) {
        // the link's frames (two length bytes) are read by the payload overload below
        if (DormerioApplication.isNewBleProxy) return
        val receiveArray: ByteArray = data as ByteArray
        Log.d(TAG, "receiveDataFromService data:" + MyUtils.Bytes2HexString(receiveArray))
        if ((receiveArray[0].toInt() and 0xFF) == 0xBB || (receiveArray[0].toInt() and 0xFF) == 0xCC) {
            val commandType = receiveArray[2].toInt() and 0xFF
            when (commandType) {
                0xF0, 0xF1 -> {
                    // A frame shorter than five bytes has no function number and is dropped, which
                    // also keeps the reads of bytes 3 and 4 inside the array.
                    if (receiveArray.size < 5){
                        return
                    }
                    var funGroup = receiveArray[3].toInt() and 0xFF
                    var currentFun = receiveArray[4].toInt() and 0xFF
                    if (DormerioApplication.isNewBleProxy) {
                        funGroup = receiveArray[5].toInt() and 0xFF
                        currentFun = receiveArray[6].toInt() and 0xFF
                    }
                    // Feature 16 is the same product group initViewOnCreate used to build the
                    // rows, so each reply is decoded the same way its rows were laid out.
                    val productGroup = DeviceFunction.sharedInstance()
                        .isHaveFunction(16)

                    Log.d(TAG,"获取敲击功能 currentFun:"+currentFun+
                            ",funGroup:"+funGroup+",productGroup:"+productGroup
                            +",isNewBleProxy:"+DormerioApplication.isNewBleProxy)

                    when (productGroup) {
                        11 -> {
                            // For product group 11, bytes 4 and 5 carry a pair of values. The
                            // first picks the row and the second is passed to the adapter as its
                            // second argument. As in the payload overload, only a six-byte frame
                            // carries the second; otherwise it stays 0.
                            val array = if (receiveArray.size == 6) receiveArray.copyOfRange(4, 6) else byteArrayOf(receiveArray[4], 0)
                            Log.d(TAG, "currentFunArr:" + MyUtils.Bytes2HexString(array))
                            // Example: a six-byte frame ending 03 02 selects row 2 and passes 2; a
                            // five-byte frame ending 03 selects row 2 and passes 0.
                            val leftDbFun = array[0].toInt()
                            val rightDbFun = array[1]
                            // Slots 1 and 2 are the left and right double-tap codes, so they go to
                            // dbTapAdapter; every other slot goes to the triple-tap list.
                            when (funGroup) {
                                1, 2 -> {
                                    dbTapAdapter.setCurrentPosition(if (leftDbFun != 0) leftDbFun - 1 else leftDbFun, rightDbFun.toInt())
                                }
                                else -> {
                                    trTapAdapter.setCurrentPosition(if (leftDbFun != 0) leftDbFun - 1 else leftDbFun, rightDbFun.toInt())
                                }
                            }
                        }
                        // For product group 7, a sixth byte, when present, is a sub-choice under
                        // the current function; without it the sub-choice is 0.
                        7 -> {
                            var childFun = 0
                            if (receiveArray.size > 5) {
                                childFun = receiveArray[5].toInt() and 0xFF
                            }
                            Log.d(TAG, "取敲击功能 curChildFun:$childFun ,funGroup:$funGroup")
                            val mtapAdapter: TapItemAdapter =
                                if (funGroup == 1 || funGroup == 2) {
                                    dbTapAdapter
                                } else {
                                    trTapAdapter
                                }
                            // Only function 2 on a double-tap slot, or function 1 on a triple-tap
                            // slot, passes the sub-choice. For example, slot 3 with function 1 and
                            // child 4 selects row 0 with sub-choice 4, while slot 1 with function
                            // 3 selects row 2 alone.
                            if (((funGroup == 1 || funGroup == 2)
                                        && currentFun == 2)
                                || ((funGroup == 3 || funGroup == 4)
                                        && currentFun == 1)
                            ) {
                                mtapAdapter.setCurrentPosition(
                                    if (currentFun != 0) currentFun - 1 else currentFun, childFun
                                )
                            } else {
                                mtapAdapter.setCurrentPosition(
                                    if (currentFun != 0) currentFun - 1 else currentFun
                                )
                            }
                        } else -> {
                            // Slot 5 joins the double-tap slots here because product group 10 puts
                            // its single list in dbTapAdapter and queries it with code 5.
                            when (funGroup) {
                                1, 2, 5 ->{
                                    // Function numbers start at 1 and rows start at 0, so function
                                    // 3 selects row 2; a 0 stays row 0 instead of becoming -1.
                                    dbTapAdapter.setCurrentPosition(if (currentFun != 0) currentFun - 1 else currentFun)
                                }
                                else -> {
                                    trTapAdapter.setCurrentPosition(if (currentFun != 0) currentFun - 1 else currentFun)
                                }
                            }
                        }
                    }
                }
            }
        }
    }//end of fun:<receiveDataFromService>

    /**
     * Receives the payload without its header, so data[0] is the slot and data[1] the function
     * number; 240 and 241 are the same 0xF0 and 0xF1 commands the raw overload checks.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            240, 241 -> {
                val funType = data[0].toInt() and 0xFF
                val currentFun = data[1].toInt() and 0xFF
                val productGroup =
                    DeviceFunction.sharedInstance().isHaveFunction(16)
                Z.Log(
                    TAG, "获取敲击功能 currentFun:$currentFun,funGroup:$funType,productGroup:$productGroup"
                            + ",isNewBleProxy:" + DormerioApplication.isNewBleProxy
                )
                when (productGroup) {
                    11 -> {
                        var leftDbFun = 0
                        var rightDbFun: Byte = 0
                        // For product group 11, a three-byte payload carries the function and a
                        // second value; a shorter one gives only the function, and the second
                        // value stays 0.
                        if (data.size == 3) {
                            val array = data.copyOfRange(1, 3)
                            Log.d(TAG, "currentFunArr:" + MyUtils.Bytes2HexString(array))
                            leftDbFun = array[0].toInt()
                            rightDbFun = array[1]
                        } else {
                            leftDbFun = data[1].toInt()
                        }
                        when (funType) {
                            1, 2 -> {
                                dbTapAdapter.setCurrentPosition(if (leftDbFun != 0) leftDbFun - 1 else leftDbFun, rightDbFun.toInt())
                            }
                            else -> {
                                trTapAdapter.setCurrentPosition(if (leftDbFun != 0) leftDbFun - 1 else leftDbFun, rightDbFun.toInt())
                            }
                        }
                    }
                    7 -> {
                        var childFun = 0
                        // The sub-choice for product group 7 is the third payload byte, read only
                        // when it exists.
                        if (data.size > 2) {
                            childFun = data[2].toInt() and 0xFF
                        }
                        Log.d(TAG, "取敲击功能 curChildFun:$childFun ,funGroup:$funType")
                        // Slots 3 and 4 and any unknown slot all go to trTapAdapter, which matches
                        // the raw overload.
                        val mtapAdapter: TapItemAdapter = when (funType) {
                            1, 2 -> {
                                dbTapAdapter
                            }
                            3, 4 -> {
                                trTapAdapter
                            }
                            else -> {
                                trTapAdapter
                            }
                        }
                        if (((funType == 1 || funType == 2)
                                    && currentFun == 2) || (
                                    (funType == 3 || funType == 4)
                                            && currentFun == 1)
                        ) {
                            mtapAdapter.setCurrentPosition(
                                if (currentFun != 0) currentFun - 1 else currentFun,
                                childFun
                            )
                        } else {
                            mtapAdapter.setCurrentPosition(if (currentFun != 0) currentFun - 1 else currentFun)
                        }
                    }
                    else -> {
                        // Other product groups follow the same slot split as the raw overload: 1,
                        // 2 and 5 go to the double-tap list and everything else to the triple-tap
                        // list.
                        when (funType) {
                            1, 2, 5 -> {
                                dbTapAdapter.setCurrentPosition(if (currentFun != 0) currentFun - 1 else currentFun)
                            }
                            else -> {
                                trTapAdapter.setCurrentPosition(if (currentFun != 0) currentFun - 1 else currentFun)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A BLE or A2DP disconnect closes the screen; any other status leaves it open.
     */
    override fun bleStatus(status: BleConnectStatus) {
        when(status){
            BleConnectStatus.BLE_DISCONNECT,BleConnectStatus.A2DP_DISCONNECT->{
                Log.w(TAG,"bleStatus:"+status+" ---finish ")
                finish()
            }
            else->{

            }
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.control_settings)
        // Created on the UI thread, so the delayed queries posted from the side toggles also run
        // there.
        val mHandler = Handler()
        val context = DormerioApplication.context
        val skinValue = SharedPreferencesInfo(context).LoadInt("skin")
        // These generic double- and triple-tap lists are used only when the product group is 7.
        val dataOfDbTap = resources.getStringArray(R.array.dblclick_nb3).toList()
        val dataOfTrTap = resources.getStringArray(R.array.trclick_nb3).toList()
        val productGroup = DeviceFunction.sharedInstance().isHaveFunction(16)
        Log.d(TAG, "productGroup:$productGroup")

        var leftImgRes = R.mipmap.placeholder_left
        var rightImgRes = R.mipmap.placeholder_right
        // Defaults kept by product groups not listed below; group 10 replaces only the left list,
        // so dataRightArray keeps this value.
        dataLeftArray = resources.getStringArray(R.array.dblclick_l).toList()
        dataRightArray = resources.getStringArray(R.array.dblclick_r).toList()

        when (productGroup) {
            1 -> {
                dataLeftArray = resources.getStringArray(R.array.dblclick_l).toList()
                dataRightArray = resources.getStringArray(R.array.dblclick_r).toList()
            }
            2 -> {
                dataLeftArray = resources.getStringArray(R.array.dblclick_l2).toList()
                dataRightArray = resources.getStringArray(R.array.dblclick_r2).toList()
            }
            3 -> {
                dataLeftArray = resources.getStringArray(R.array.dblclick_l3).toList()
                dataRightArray = resources.getStringArray(R.array.dblclick_r3).toList()
            }
            4 -> {
                dataLeftArray = resources.getStringArray(R.array.dblclick_fb_left).toList()
                dataRightArray = resources.getStringArray(R.array.dblclick_fb_right).toList()
            }
            5 -> {
                dataLeftArray = resources.getStringArray(R.array.dblclick_ep_left).toList()
                dataRightArray = resources.getStringArray(R.array.dblclick_ep_right).toList()
            }
            6 -> {
                // Compares the string form of the device type with a fixed UUID string to choose
                // between two list pairs for product group 6.
                if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString() == "00005800-0000-1000-8000-00805f9b34fb"){
                    dataLeftArray = resources.getStringArray(R.array.dblclick_retro_pro_left).toList()
                    dataRightArray = resources.getStringArray(R.array.dblclick_retro_pro_right).toList()
                }else{
                    dataLeftArray = resources.getStringArray(R.array.dblclick_fb_doraemon_left).toList()
                    dataRightArray = resources.getStringArray(R.array.dblclick_fb_doraemon_right).toList()
                }

            }
            8 -> {
                dataLeftArray = resources.getStringArray(R.array.dblclick_neobuds_left).toList()
                dataRightArray = resources.getStringArray(R.array.dblclick_neobuds_right).toList()
                // Product groups 8, 9 and 11 replace the two section captions with double- and
                // triple-tap setting texts.
                findViewById<TextView>(R.id.dbclick_tip_tv).text = getString(R.string.dbclick_setting)
                findViewById<TextView>(R.id.trclick_tip_tv).text = getString(R.string.tripleclick_setting)
            }
            9 -> {
                dataLeftArray = resources.getStringArray(R.array.dblclick_dpp_left).toList()
                dataRightArray = resources.getStringArray(R.array.dblclick_dpp_right).toList()

                findViewById<TextView>(R.id.dbclick_tip_tv).text = getString(R.string.dbclick_setting)
                findViewById<TextView>(R.id.trclick_tip_tv).text = getString(R.string.tripleclick_setting)
                leftImgRes = R.mipmap.dreampods_pro_left
                rightImgRes = R.mipmap.dreampods_pro_right
            }
            10 ->{
                // Product group 10 hides the earbud selector, so its lists are never reloaded per
                // side and it uses codes 5 and 6.
                findViewById<LinearLayout>(R.id.earphone_llyt).setVisibility(View.GONE)
                findViewById<TextView>(R.id.earphone_tv).setVisibility(View.GONE)
                dataLeftArray = resources.getStringArray(R.array.tap_s3).toList()
            }
            11 ->{
                dataLeftArray = resources.getStringArray(R.array.dblclick_neobuds_s_left).toList()
                dataRightArray = resources.getStringArray(R.array.dblclick_neobuds_s_right).toList()
                findViewById<TextView>(R.id.dbclick_tip_tv).text = getString(R.string.dbclick_setting)
                findViewById<TextView>(R.id.trclick_tip_tv).text = getString(R.string.tripleclick_setting)
            }else -> {

            }
        }

        findViewById<ImageView>(R.id.left_image_iv).setImageResource(leftImgRes)
        findViewById<ImageView>(R.id.right_image_iv).setImageResource(rightImgRes)

        // When the current product is TWS and has at least one image entry, Glide loads that first
        // entry's left and right images over the placeholder or product-group images set above.
        val mProduct = DeviceType.getCurrentProduct()
        if (mProduct != null && mProduct.isIsTWS && mProduct.twsImages != null
            && mProduct.twsImages.size > 0
        ) {
            Z.Log(TAG, mProduct.toString())
            GlideUtil.loadImageOfEarphone(
                this,
                mProduct.twsImages[0].leftHeadPhoneImageLink, findViewById<ImageView>(R.id.left_image_iv), true
            )
            GlideUtil.loadImageOfEarphone(
                this,
                mProduct.twsImages[0].rightHeadPhoneImageLink, findViewById<ImageView>(R.id.right_image_iv), false
            )
        }


        // Product group 7 uses the generic double-tap list; every other group starts with the left
        // list.
        val elementData = if (productGroup == 7) dataOfDbTap else dataLeftArray
        // Matches the code queried at the end of this method: 5 for product group 10, otherwise 1.
        val tapAdapterGroup = if (productGroup == 10) 5 else 1
        dbTapAdapter = TapItemAdapter(this, elementData,tapAdapterGroup)
        findViewById<RecyclerView>(R.id.dbclick_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.dbclick_rv).adapter = dbTapAdapter
        // Rows are zero-based but the device counts from 1, so row 0 is sent as 1. The side code
        // is 1 or 2, or 5 for product group 10; for example, tapping row 2 with the right earbud
        // selected sends setDblclick(2, 3).
        dbTapAdapter.setOnItemClickListener { position ->
            var lrVal: Int = if (isSelectLeft) {
                1 //0x01
            } else {
                2 //0x02
            }
            if (productGroup == 10) {
                lrVal = 5
            }
            val sendValue = position + 1
            sendData2Serivce(commandData.setDblclick(lrVal, sendValue))
            Log.d(TAG, "setDblclick_db index:$sendValue,lr:$lrVal")
        }

        // Triple-tap rows start from the left double-tap labels unless the product group is 7.
        val elementTrData = if (productGroup == 7) dataOfTrTap else dataLeftArray
        val tapAdapterGroupTr = if (productGroup == 10) 6 else 3
        trTapAdapter = TapItemAdapter(this, elementTrData,tapAdapterGroupTr)
        // Vertical scrolling is turned off, so the list never scrolls by itself and its height
        // comes from the surrounding layout.
        val layoutManagerTR = object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // The triple-tap section appears only for product group 5 and above. Its visibility is
        // later checked by both side toggles and by the final query step, so hiding it also stops
        // the triple-tap queries.
        findViewById<RecyclerView>(R.id.trclick_rv).setVisibility(if (productGroup >= 5) View.VISIBLE else View.GONE)
        findViewById<TextView>(R.id.trclick_tip_tv).setVisibility(if (productGroup >= 5) View.VISIBLE else View.GONE)
        findViewById<RecyclerView>(R.id.trclick_rv).layoutManager = layoutManagerTR
        findViewById<RecyclerView>(R.id.trclick_rv).adapter = trTapAdapter
        // Uses triple-tap side codes 3 or 4, or 6 for product group 10, with the same one-based
        // row number as the double-tap listener.
        trTapAdapter.setOnItemClickListener { position ->
            var lrVal: Int = if (isSelectLeft) {
                3
            } else {
                4
            }
            if (productGroup == 10) {
                lrVal = 6
            }
            val sendValue = position + 1
            sendData2Serivce(commandData.setDblclick(lrVal, sendValue))
            Log.d(TAG, "setDblclick_tr index:$sendValue,lr:$lrVal")
        }
        findViewById<RecyclerView>(R.id.trclick_rv).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.trclick_rv).setNestedScrollingEnabled(false)

        // Returns at once if the left side is already selected, so repeated taps send no extra
        // queries. Otherwise it reloads the lists with side codes 1 and 3, moves the highlight and
        // queries the double-tap slot right away. The triple-tap query follows 500 ms later, so
        // the two requests are spaced apart.
        findViewById<RelativeLayout>(R.id.left_tap_setting_rlyt).setOnClickListener {
            if (isSelectLeft) {
                return@setOnClickListener
            }
            isSelectLeft = true
            val lrDBData = if (productGroup == 7) dataOfDbTap else dataLeftArray
            dbTapAdapter.setDataList(lrDBData, 1)
            // The highlight drawable depends on the skin read at setup, so both toggles must use
            // the same expression to stay consistent.
            findViewById<RelativeLayout>(R.id.left_tap_setting_rlyt).setBackgroundResource(if (skinValue == SkinType.NEOBUDS_PRO) R.drawable.shape_tap_setting_item else R.mipmap.tap_setting_item_s)
            findViewById<RelativeLayout>(R.id.right_tap_setting_rlyt).setBackgroundResource(0)
            sendData2Serivce(commandData.getDblclick(1))
            // Without a visible triple-tap section there is nothing to reload or query for triple
            // taps.
            if (findViewById<RecyclerView>(R.id.trclick_rv).getVisibility() == View.GONE) {
                return@setOnClickListener
            }
            val lrTrData = if (productGroup == 7) dataOfTrTap else dataLeftArray
            trTapAdapter.setDataList(lrTrData, 3)
            mHandler.postDelayed({
                sendData2Serivce(commandData.getDblclick(3))
                                 },500)
        }
        // Mirror of the left toggle, with side codes 2 and 4.
        findViewById<RelativeLayout>(R.id.right_tap_setting_rlyt).setOnClickListener {
            if (!isSelectLeft) {
                return@setOnClickListener
            }
            isSelectLeft = false
            val rDBData = if (productGroup == 7) dataOfDbTap else dataRightArray
            dbTapAdapter.setDataList(rDBData, 2)
            findViewById<RelativeLayout>(R.id.left_tap_setting_rlyt).setBackgroundResource(0)
            findViewById<RelativeLayout>(R.id.right_tap_setting_rlyt).setBackgroundResource(if (skinValue == SkinType.NEOBUDS_PRO) R.drawable.shape_tap_setting_item else R.mipmap.tap_setting_item_s)
            sendData2Serivce(commandData.getDblclick(2))
            if (findViewById<RecyclerView>(R.id.trclick_rv).getVisibility() == View.GONE) {
                return@setOnClickListener
            }
            val rTRData = if (productGroup == 7) dataOfTrTap else dataRightArray
            trTapAdapter.setDataList(rTRData, 4)
            mHandler.postDelayed({
                sendData2Serivce(commandData.getDblclick(4))
                                 },500)
        }
        // The first query asks for the left double-tap slot, or slot 5 for product group 10, in
        // line with isSelectLeft starting true.
        var lrArr: Int = if (productGroup == 10){
            5
        }else{
            1
        }
        sendData2Serivce(commandData.getDblclick(lrArr))
        // The triple-tap query goes through a one-second timer so that it does not follow the
        // first query immediately.
        if (findViewById<RecyclerView>(R.id.trclick_rv).visibility == View.VISIBLE) {
            excuCountDownTimer(productGroup)
        }
    }

    /**
     * Observable.timer emits a single 0 after one second and then completes, by default on
     * RxJava's computation scheduler, so this query is sent from a background thread. onComplete
     * sends code 6 for product group 10 and 3 otherwise.
     */
    private fun excuCountDownTimer(productGroup: Int) {
        Log.d(TAG,"excuCountDownTimer excu")
        Observable
            .timer(1, TimeUnit.SECONDS)
            .doOnDispose {
            }
            .subscribe(object : Observer<Long> {
                override fun onError(e: Throwable) {
                    Log.e(TAG, "excuCountDownTimer_onError:" + e.localizedMessage)
                }

                override fun onComplete() {
                    Log.d(TAG, "excuCountDownTimer_onComplete")
                    var lrArr: Int = if (productGroup == 10){
                        6
                    }else{
                        3
                    }
                    sendData2Serivce(commandData.getDblclick(lrArr))
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(aLong: Long) {
                    Log.i(TAG, "excuCountDownTimer_onNext aLong:" + aLong)
                }
            })
    }

    /**
     * 处理多个
     */
    private fun dealMutiData(valueList: MutableList<Int>, lrvalue: Int) {
        // Packs the list into one byte, starting from zero. Each nonzero entry passes its index to
        // MyUtils.setSpecifiedBitTo1 on the running byte, and zero entries leave it untouched; for
        // example, [1, 0, 3] passes indexes 0 and 2. sIndex only counts those entries for the log.
        Log.d(TAG, "valueList:$valueList")
        var resultByte: Byte = 0x00
        var sIndex = 0
        valueList.forEachIndexed { index, i ->
            if (i != 0) {
                resultByte = MyUtils.setSpecifiedBitTo1(resultByte, index)
                sIndex += 1
                Log.i(TAG, "resultByte:$resultByte,I:$index ,value:$i ,sIndex:$sIndex")
            }
        }
        Log.d(TAG, "resultByte:${MyUtils.byteToBit(resultByte)},lrvalue:$lrvalue")
        // Sent through the CommandData singleton rather than the inherited commandData, together
        // with the side value given by the caller.
        sendData2Serivce(CommandData.getInstance().setDblclickForByte(lrvalue, resultByte))

    }
}
