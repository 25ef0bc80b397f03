/*
 * Shows the current double-tap, triple-tap and, for some product groups, long-press functions of a
 * connected earbud pair, and lets the user change them for the left or right side chosen by two
 * tabs. initViewOnCreate reads the product group from DeviceFunction, picks the option lists and
 * visible rows, builds one TapItemAdapter per row and queries the device for each visible row.
 * Replies come back through receiveDataFromService, which maps the reply's group byte to a row and
 * marks the reported function. Tapping an item sends setDblclick with a group code taken from
 * isSelectLeft and a 1-based position. Pending timer queries are dropped in onDestroy, and the
 * page closes itself on disconnect.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.neobuds.TapItemAdapter
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * 双击 三击 功能 通用设置页面
 */
class CommonTapSettingActivity : NewBaseActivity() {
    private val TAG = "CommonTapSetting"
    private var productBean: ProductBean? = null
    /**
     * Active side tab; starts true to match tap_left_tv being selected at startup. Every item
     * click reads it to choose the group code: 1, 3 or 8 for the left tab and 2, 4 or 9 for the
     * right, except that product group 10 always uses 5 and 6.
     */
    private var isSelectLeft = true
    /**
     * Double-tap row; replies with group 1 or 2 go here, and so does group 5 in the fallback
     * branch of receiveDataFromService.
     */
    private lateinit var dbTapAdapter: TapItemAdapter
    /**
     * Triple-tap row; gets groups 3 and 4, plus any group that a branch without an explicit
     * mapping does not send to the double-tap row.
     */
    private lateinit var trTapAdapter: TapItemAdapter
    /**
     * Chosen per product group in initViewOnCreate. For product group 7 this list feeds the
     * double-tap row on both tabs, and dataRightArray feeds the triple-tap row. For other groups
     * the left list is used on the left tab and the right list on the right tab.
     */
    private lateinit var dataLeftArray: MutableList<String>
    private lateinit var dataRightArray: MutableList<String>
    /**
     * Assigned only when long_click_rv is visible, which initViewOnCreate does only for product
     * groups 30, 37 and 38. Every access is guarded by that visibility or by those groups.
     */
    private lateinit var longTapAdapter: TapItemAdapter
    /**
     * Collects each subscription made by excuCountDownTimer so that onDestroy can cancel queries
     * that are still waiting.
     */
    private val timerDisposables = CompositeDisposable()

    /**
     * Only command types 240 and 241 are handled. In the payload, byte 0 is the group, byte 1 is
     * the 1-based function and an optional byte 2 is a child function. Each branch turns the
     * function into a list position by subtracting one, but keeps 0 as 0, so 0 and 1 both select
     * position 0.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        Z.Log(TAG, "----> 收到指令消息 commandType=$commandType")
        when (commandType) {
            240, 241 -> {
                // The and 0xFF mask reads the byte as unsigned, 0 to 255, so a byte 0xF0 gives 240
                // rather than -16.
                val funGroup = data[0].toInt() and 0xFF
                var currentFun = data[1].toInt() and 0xFF
                // This is the same feature-16 value that initViewOnCreate used to pick the lists,
                // so parsing follows the lists that are on screen.
                val productGroup = DeviceFunction.sharedInstance().isHaveFunction(16)
                Z.Log(TAG,"获取敲击功能 currentFun:" + currentFun + ",funGroup:" + funGroup + ",productGroup:" + productGroup +",isNewBleProxy:"+DormerioApplication.isNewBleProxy)
                if (productGroup == 7) {
                    //获取敲击功能 adapter
                    val tempAdapter: TapItemAdapter
                    var curChildFun = 0
                    // The child function is optional here; a two-byte payload leaves it at 0.
                    if (data.size > 2) {
                        curChildFun = data[2].toInt() and 0xFF
                    }
                    Log.d(TAG, "取敲击功能 curChildFun:$curChildFun ,funGroup:$funGroup")
                        tempAdapter = if (funGroup == 1 || funGroup == 2) {
                            dbTapAdapter
                        } else {
                            trTapAdapter
                        }
                        // Because && binds tighter than ||, a child function is passed only for a
                        // double-tap group with function 2 or a triple-tap group with function 1.
                        // Example: [1, 2, 3] gives dbTapAdapter.setCurrentPosition(1, 3), while
                        // [3, 2, 5] gives trTapAdapter.setCurrentPosition(1) and drops the 5.
                        if ((funGroup == 1 || funGroup == 2) && currentFun == 2 || ((funGroup == 3 || funGroup == 4) && currentFun == 1)) {
                            tempAdapter.setCurrentPosition(
                                if (currentFun == 0) currentFun else currentFun - 1, curChildFun)
                        } else {
                            tempAdapter.setCurrentPosition(if (currentFun == 0) currentFun else currentFun - 1)
                        }
                } else if (productGroup == 11 || skinValue == SkinType.NEOBUDS_S || productGroup == 18 || productGroup == 22) {
                    // function and child function arrive as two signed bytes after the group byte
                    var curChildFun: Int
                    var tempCurrendFun: Int = 0
                    // The child function is read only when the payload is exactly three bytes.
                    // These bytes are taken signed, without the 0xFF mask, so a value of 0x80 or
                    // more becomes negative. Example: [2, 4, 1] puts position 3 with child 1 on
                    // dbTapAdapter.
                    if (data.size == 3) {
                        var currentFunArr: ByteArray = data.copyOfRange(1, 3)
                        Log.d(TAG, "currentFunArr:${MyUtils.Bytes2HexString(currentFunArr)}")
                        tempCurrendFun = currentFunArr[0].toInt()
                        curChildFun = currentFunArr[1].toInt()
                    } else {
                        // For any other length, only byte 1 is used and the child function is 0.
                        curChildFun = 0
                        tempCurrendFun = data[1].toInt()

                    }
                    val tempAdapter: TapItemAdapter
                    tempAdapter = if (funGroup == 1 || funGroup == 2) {
                        dbTapAdapter
                    } else {
                        trTapAdapter
                    }
                    tempAdapter.setCurrentPosition(if (tempCurrendFun == 0) tempCurrendFun else tempCurrendFun-1,curChildFun)

                } else if (productGroup == 30 || productGroup == 37 || productGroup == 38) {
                    var curChildFun: Int
                    var tempCurrendFun: Int
                    if (data.size == 3) {
                        var tempData = data.copyOfRange(1, 3)
                        Log.d(TAG, "currentFunArr:${MyUtils.Bytes2HexString(tempData)}")
                        tempCurrendFun = tempData[0].toInt()
                        curChildFun = tempData[1].toInt()
                    } else {
                        tempCurrendFun = data[1].toInt()
                        curChildFun = 0
                    }

                    // groups 8 and 9 belong to the long press list, other groups are ignored
                    val tempAdapter: TapItemAdapter? = when (funGroup) {
                        1, 2 -> dbTapAdapter
                        3, 4 -> trTapAdapter
                        8, 9 -> longTapAdapter
                        else -> null
                    }
                    tempAdapter?.setCurrentPosition(if (tempCurrendFun == 0) tempCurrendFun else tempCurrendFun-1,curChildFun)
                } else {
                    //获取敲击功能 adapter
                    var tempAdapter: TapItemAdapter
                    // Group 5, which product group 10 queries and sets, lands on the double-tap
                    // row, and its group 6 falls through to the triple-tap row. Any child byte is
                    // ignored here.
                    tempAdapter = if (funGroup == 1 || funGroup == 2 || funGroup == 5) {
                        dbTapAdapter
                    } else {
                        trTapAdapter
                    }
                    tempAdapter.setCurrentPosition(if (currentFun == 0) currentFun else currentFun - 1)
                }
            }
        }
    }

    /**
     * Only BLE and A2DP disconnects close the page; null and other statuses are ignored.
     */
    override fun bleStatus(status: BleConnectStatus?) {
        //监听BLE连接状态，断开时 关闭页面
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            Log.w(TAG, "bleStatus:$status ---finish ")
            finish()
        }
    }

    /**
     * Order matters: lists and row visibility are settled first, because adapter creation, the
     * long-press setup and the startup queries all test the visibility set here.
     */
    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        // Created on the thread running this method and used for the 500 ms delayed triple-tap
        // queries on tab switches. Unlike the timers, these posts are not tracked in
        // timerDisposables.
        val handler = Handler()
        titleBar.setTitleText(R.string.control_settings)

        val productGroup = DeviceFunction.sharedInstance().isHaveFunction(16)
        // pressure_or_touch and key_functions are only logged.
        var pressure_or_touch = DeviceFunction.sharedInstance().isHaveFunction(19)
        var key_functions = DeviceFunction.sharedInstance().isHaveFunction(20)

        Log.d(TAG, "productGroup:$productGroup" +
                "===========pressure_or_touch:" + pressure_or_touch +
                "===========key_functions:" + key_functions)

        Log.d(TAG,"pressure_or_touch.toByte()===================${MyUtils.byteToBit(pressure_or_touch.toByte())}")
        // The product must be loaded before loadTapImage, which does nothing while productBean is
        // null.
        productBean = DeviceType.getCurrentProduct()
        loadTapImage(true)

        // These defaults stay in place for product groups without a case below, product group 10
        // among them.
        dataLeftArray = resources.getStringArray(R.array.dblclick_l).toMutableList()
        dataRightArray = resources.getStringArray(R.array.dblclick_r).toMutableList()
        // Some cases also retitle the row headers. Product group 2 hides the triple-tap row, and
        // groups 30, 37 and 38 reveal the long-press row.
        when (productGroup) {
            5 -> {
                dataLeftArray = resources.getStringArray(R.array.dblclick_ep_left).toMutableList()
                dataRightArray = resources.getStringArray(R.array.dblclick_ep_right).toMutableList()
            }
            18 -> {
                dataLeftArray = resources.getStringArray(R.array.dblclick_lolli_pro2_left).toMutableList()
                dataRightArray = resources.getStringArray(R.array.dblclick_lolli_pro2_right).toMutableList()
                findViewById<TextView>(R.id.dbclick_tip_tv).text = getString(R.string.dbclick_setting)
                findViewById<TextView>(R.id.trclick_tip_tv).text = getString(R.string.tripleclick_setting)
            }
            1 -> {
                dataLeftArray = resources.getStringArray(R.array.dblclick_l).toMutableList()
                dataRightArray = resources.getStringArray(R.array.dblclick_r).toMutableList()
            }
            2 -> {
                dataLeftArray = resources.getStringArray(R.array.dblclick_l2).toMutableList()
                dataRightArray = resources.getStringArray(R.array.dblclick_r2).toMutableList()
                findViewById<RecyclerView>(R.id.trclick_rv).visibility = View.GONE
                findViewById<TextView>(R.id.trclick_tip_tv).visibility = View.GONE
            }
            3 -> {
                dataLeftArray = resources.getStringArray(R.array.dblclick_l3).toMutableList()
                dataRightArray = resources.getStringArray(R.array.dblclick_r3).toMutableList()
            }
            4 -> {
                dataLeftArray = resources.getStringArray(R.array.dblclick_fb_left).toMutableList()
                dataRightArray = resources.getStringArray(R.array.dblclick_fb_right).toMutableList()
            }
            6 -> {
                // Product group 6 chooses between list sets by comparing the device type string
                // with fixed UUID strings.
                if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString() == "00005800-0000-1000-8000-00805f9b34fb") {
                    dataLeftArray = resources.getStringArray(R.array.dblclick_retro_pro_left).toMutableList()
                    dataRightArray = resources.getStringArray(R.array.dblclick_retro_pro_right).toMutableList()
                } else {
                    dataLeftArray = resources.getStringArray(R.array.dblclick_fb_doraemon_left).toMutableList()
                    dataRightArray = resources.getStringArray(R.array.dblclick_fb_doraemon_right).toMutableList()
                    if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString() == "00008c00-0000-1000-8000-00805f9b34fb") {
                        // toMutableList gives a copy, so overwriting the last entry of each list
                        // changes only this page's lists, not the string resources.
                        dataRightArray[dataRightArray.size - 1] = getString(R.string.sound_control)
                        dataLeftArray[dataLeftArray.size - 1] = getString(R.string.sound_control)
                    }
                }
            }
            7->{
                dataLeftArray = resources.getStringArray(R.array.dblclick_nb3).toMutableList()
                dataRightArray = resources.getStringArray(R.array.trclick_nb3).toMutableList()
            }
            11->{
                dataLeftArray = resources.getStringArray(R.array.dblclick_neobuds_s_left).toMutableList()
                dataRightArray = resources.getStringArray(R.array.dblclick_neobuds_s_right).toMutableList()
                findViewById<TextView>(R.id.dbclick_tip_tv).text = getString(R.string.dbclick_setting)
                findViewById<TextView>(R.id.trclick_tip_tv).text = getString(R.string.tripleclick_setting)
            }
            38->{
                dataLeftArray = resources.getStringArray(R.array.dblclick_left_0x26).toMutableList()
                dataRightArray = resources.getStringArray(R.array.dblclick_right_0x26).toMutableList()
                findViewById<TextView>(R.id.dbclick_tip_tv).text = getString(R.string.light_tap_2)
                findViewById<TextView>(R.id.trclick_tip_tv).text = getString(R.string.light_tap_3)
                findViewById<TextView>(R.id.long_click_tip_tv).text = getString(R.string.pinch_hold)
                findViewById<TextView>(R.id.long_click_tip_tv).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.long_click_rv).visibility = View.VISIBLE
            }
            36->{
                dataLeftArray = resources.getStringArray(R.array.dblclick_left_0x24).toMutableList()
                dataRightArray = resources.getStringArray(R.array.dblclick_right_0x24).toMutableList()
                findViewById<TextView>(R.id.dbclick_tip_tv).text = getString(R.string.light_tap_2)
                findViewById<TextView>(R.id.trclick_tip_tv).text = getString(R.string.light_tap_3)
            }
            22->{
                //左耳
                dataLeftArray = resources.getStringArray(R.array.dblclick_tws1_anc_left).toMutableList()
                dataRightArray = resources.getStringArray(R.array.dblclick_tws1_anc_right).toMutableList()
                findViewById<TextView>(R.id.dbclick_tip_tv).text = getString(R.string.light_tap_2)
                findViewById<TextView>(R.id.trclick_tip_tv).text = getString(R.string.light_tap_3)
            }
            37->{
                //左耳
                dataLeftArray = resources.getStringArray(R.array.dblclick_magic_anc_left).toMutableList()
                dataRightArray = resources.getStringArray(R.array.dblclick_magic_anc_right).toMutableList()
                findViewById<TextView>(R.id.dbclick_tip_tv).text = getString(R.string.light_tap_2)
                findViewById<TextView>(R.id.trclick_tip_tv).text = getString(R.string.light_tap_3)
                findViewById<TextView>(R.id.long_click_tip_tv).text = getString(R.string.pinch_hold)
                findViewById<TextView>(R.id.long_click_tip_tv).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.long_click_rv).visibility = View.VISIBLE
            }
            30->{
                //左耳
                dataLeftArray = resources.getStringArray(R.array.dblclick_x5_pro_left).toMutableList()
                dataRightArray = resources.getStringArray(R.array.dblclick_x5_pro_right).toMutableList()
                findViewById<TextView>(R.id.dbclick_tip_tv).text = getString(R.string.light_tap_2)
                findViewById<TextView>(R.id.trclick_tip_tv).text = getString(R.string.light_tap_3)
                findViewById<TextView>(R.id.long_click_tip_tv).text = getString(R.string.pinch_hold)
                findViewById<TextView>(R.id.long_click_tip_tv).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.long_click_rv).visibility = View.VISIBLE
            }
        }
        // The double-tap row starts on the left list, and its last argument 1 matches the value
        // passed by the left tab's setDataList. The right tab passes 2.
        dbTapAdapter = TapItemAdapter(this, dataLeftArray, 1)
        findViewById<RecyclerView>(R.id.dbclick_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.dbclick_rv).adapter = dbTapAdapter
        // Positions are 0-based and the device functions are 1-based, the reverse of the
        // conversion in receiveDataFromService. Example: on the left tab, tapping the third item
        // sends setDblclick(1, 3); for product group 10 the group is 5 on either tab.
        dbTapAdapter.setOnItemClickListener({ position ->
            var lr: Int = if (isSelectLeft) 1 else 2
            if (productGroup == 10) {
                lr = 5
            }
            sendData2Serivce(commandData.setDblclick(lr, position + 1))
            Log.d(TAG, "setDblclick_db index:${position + 1},lr:$lr")
        })

        // Only product group 7 starts the triple-tap row on the right list, which for that group
        // holds the triple-tap options.
        var trclick_dataArr = dataRightArray
        if (productGroup == 7) {
            trclick_dataArr = dataRightArray
        } else {
            trclick_dataArr = dataLeftArray
        }
        trTapAdapter = TapItemAdapter(this, trclick_dataArr, 3)
        // Vertical scrolling is turned off for the triple-tap list; together with the fixed size
        // and disabled nested scrolling set below, the list scrolls with the page rather than
        // inside it.
        val myLinearLayoutManager = object : LinearLayoutManager(this@CommonTapSettingActivity, RecyclerView.VERTICAL, false) {
            override fun canScrollVertically() = false
        }

        // Product group 1 also hides the triple-tap row. Since the startup query and both tab
        // handlers test this visibility, no triple-tap queries are sent for it.
        if (productGroup == 1) {
            findViewById<RecyclerView>(R.id.trclick_rv).visibility = View.GONE
            findViewById<TextView>(R.id.trclick_tip_tv).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tap_left_tv).isSelected = true
        findViewById<TextView>(R.id.tap_right_tv).isSelected = false
        findViewById<RecyclerView>(R.id.trclick_rv).layoutManager = myLinearLayoutManager
        findViewById<RecyclerView>(R.id.trclick_rv).adapter = trTapAdapter
        // The triple-tap click uses group 3 or 4, or 6 for product group 10, again with a 1-based
        // position.
        trTapAdapter.setOnItemClickListener({ position ->
            var lr: Int = if (isSelectLeft) 3 else 4
            if (productGroup == 10) {
                lr = 6
            }
            sendData2Serivce(commandData.setDblclick(lr, position + 1))
            Log.d(TAG, "setDblclick_tr index:${position + 1},lr:$lr")
        })

        if (findViewById<RecyclerView>(R.id.long_click_rv).visibility == View.VISIBLE) {
            // The long-press row always shows the left list; switching tabs changes only its group
            // code, 8 or 9.
            val longClickDataLeftArray = dataLeftArray
            findViewById<RecyclerView>(R.id.long_click_rv).layoutManager = LinearLayoutManager(this)
            longTapAdapter = TapItemAdapter(this, longClickDataLeftArray,1)
            findViewById<RecyclerView>(R.id.long_click_rv).adapter = longTapAdapter
            longTapAdapter.setOnItemClickListener({ position ->
                val lr: Int = if (isSelectLeft) 8 else 9
                sendData2Serivce(commandData.setDblclick(lr, position + 1))
                Log.d(TAG, "long_click_rv index:${position + 1},lr:$lr")
            })
        }

        findViewById<RecyclerView>(R.id.trclick_rv).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.trclick_rv).isNestedScrollingEnabled = false
        // A tap on the tab that is already active returns at once, so it sends no repeated
        // queries. On a switch, the double-tap query goes out at once, the triple-tap query after
        // 500 ms and the long-press query after 1 s.
        findViewById<TextView>(R.id.tap_left_tv).setOnClickListener {
            if (isSelectLeft) {
                return@setOnClickListener
            }
            uploadBuryPointOfPageFunc(R.string.control_settings, "顶部标签点击事件", findViewById<TextView>(R.id.tap_left_tv).text.toString())
            isSelectLeft = true
            loadTapImage(true)

            // The list reload comes before the query, so the reply marks a position in the new
            // side's list.
            dbTapAdapter.setDataList(dataLeftArray, 1)
            findViewById<TextView>(R.id.tap_left_tv).isSelected = true
            findViewById<TextView>(R.id.tap_right_tv).isSelected = false
            sendData2Serivce(commandData.getDblclick(1))
            // A hidden triple-tap row also skips the long-press query, which is never shown
            // together with a hidden triple-tap row.
            if (findViewById<RecyclerView>(R.id.trclick_rv).visibility == View.GONE) {//屏蔽三击功能
                return@setOnClickListener
            }

            // Product group 7 keeps its triple-tap list on the triple-tap row; other groups show
            // the left list.
            val dataArr = if (productGroup == 7) {
                dataRightArray
            } else {
                dataLeftArray
            }
            trTapAdapter.setDataList(dataArr, 3)
            handler.postDelayed({
                sendData2Serivce(commandData.getDblclick(3))
            }, 500)

            if (findViewById<RecyclerView>(R.id.long_click_rv).visibility == View.VISIBLE) {
                excuCountDownTimer(8)
            }
        }

        findViewById<TextView>(R.id.tap_right_tv).setOnClickListener {
            if (!isSelectLeft) {
                return@setOnClickListener
            }
            uploadBuryPointOfPageFunc(R.string.control_settings, "顶部标签点击事件", findViewById<TextView>(R.id.tap_right_tv).text.toString())
            isSelectLeft = false
            loadTapImage(false)
            // Product group 7 keeps the double-tap list on the double-tap row for both sides;
            // other groups switch to the right list.
            var rightArr = dataLeftArray
            if (productGroup == 7) {
                rightArr = dataLeftArray
            }else {
                rightArr = dataRightArray
            }
            dbTapAdapter.setDataList(rightArr, 2)
            findViewById<TextView>(R.id.tap_left_tv).isSelected = false
            findViewById<TextView>(R.id.tap_right_tv).isSelected = true
            sendData2Serivce(commandData.getDblclick(2))
            if (findViewById<RecyclerView>(R.id.trclick_rv).visibility == View.GONE) {//屏蔽三击功能
                return@setOnClickListener
            }
            // dataRightArray is the right-side list for most groups and the triple-tap list for
            // group 7, so it fits on both.
            trTapAdapter.setDataList(dataRightArray, 4)
            handler.postDelayed({
                sendData2Serivce(commandData.getDblclick(4))
            }, 500)

            if (findViewById<RecyclerView>(R.id.long_click_rv).visibility == View.VISIBLE) {
                excuCountDownTimer(9)
            }
        }


        //note:获取 双击功能
        sendData2Serivce(commandData.getDblclick(if (productGroup == 10) 5 else 1))

        if (findViewById<RecyclerView>(R.id.trclick_rv).visibility == View.VISIBLE) {
            // The triple-tap query goes through the one-second timer, and so does the long-press
            // query below, so both reach the device about a second after the double-tap query.
            excuCountDownTimer(if (productGroup == 10) 6 else 3)
        }

        if (findViewById<RecyclerView>(R.id.long_click_rv).visibility == View.VISIBLE) {
            excuCountDownTimer(8)
        }
    }

    /**
     * Sends one query for the given group, one second after the call. onNext only logs. The
     * subscription is kept and disposed in onDestroy. Observable.timer runs on RxJava's
     * computation scheduler, so onComplete posts the query to the main thread.
     */
    private fun excuCountDownTimer(dblclickValue:Int){
        Log.d(TAG,"excuCountDownTimer excu")
        Observable.timer(1, TimeUnit.SECONDS).doOnDispose {
        }.subscribe(object : Observer<Long> {
            override fun onNext(aLong: Long) {
                Log.i(TAG, "excuCountDownTimer_onNext aLong:" + aLong)
            }

            override fun onError(e: Throwable) {
                Log.e(TAG, "excuCountDownTimer_onError:" + e.localizedMessage)
            }

            override fun onComplete() {
                Log.d(TAG, "excuCountDownTimer_onComplete")
                runOnUiThread {
                    // This check skips the query when the page is already closing, for example
                    // when bleStatus called finish during the one-second wait.
                    if (!isFinishing) {
                        sendData2Serivce(commandData.getDblclick(dblclickValue))
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
                // After onDestroy has disposed the container, CompositeDisposable disposes any
                // newly added subscription at once.
                timerDisposables.add(d)
            }
        })
    }

    /**
     * Shows the left or right earbud image of the current product. Entry 0 of twsImages is the
     * default, and entry 2 replaces it only when the list has exactly three entries and that
     * entry's link for the side is not empty. Entry 1 is never read.
     */
    private fun loadTapImage(isLeft: Boolean) {
        if (productBean != null) {
            // The property is a var, so it is copied into a local to allow the smart cast to
            // non-null.
            val productBean = productBean
            if (productBean != null) {
                if (productBean.twsImages != null && productBean.twsImages.size > 0) {
                    // a third image entry, when it has a link, replaces the first one
                    if (isLeft) {
                        var leftHeadPhoneImageLink = productBean.twsImages[0].leftHeadPhoneImageLink
                        if (productBean.twsImages.size == 3 && !TextUtils.isEmpty(productBean.twsImages[2].leftHeadPhoneImageLink)) {
                            leftHeadPhoneImageLink = productBean.twsImages[2].leftHeadPhoneImageLink
                        }
                        // The trailing boolean passes the side to GlideUtil: true here for the
                        // left image, false below for the right.
                        GlideUtil.loadImageOfEarphone(this, leftHeadPhoneImageLink, findViewById<ImageView>(R.id.tap_tip_iv), true)
                    } else {
                        var rightHeadPhoneImageLink = productBean.twsImages[0].rightHeadPhoneImageLink
                        if (productBean.twsImages.size == 3 && !TextUtils.isEmpty(productBean.twsImages[2].rightHeadPhoneImageLink)) {
                            rightHeadPhoneImageLink = productBean.twsImages[2].rightHeadPhoneImageLink
                        }
                        GlideUtil.loadImageOfEarphone(this, rightHeadPhoneImageLink, findViewById<ImageView>(R.id.tap_tip_iv), false)
                    }
                }
            }
        }
    }

    override fun getContentViewResId(): Int {
        // This layout provides all the view ids that initViewOnCreate looks up, including the
        // optional long-press row.
        return R.layout.activity_tap_setting_nbs
    }

    override fun onDestroy() {
        // Disposal runs before super.onDestroy, so no timer can call onComplete and send a query
        // once teardown has started.
        timerDisposables.dispose()
        super.onDestroy()
    }


}
