/*
 * Lets the user choose which action a tap gesture on each earbud triggers, showing two option
 * lists and keeping them in sync with the connected device. At creation it picks the option arrays
 * and list codes from device function values, sends a read request for the first list and, after a
 * one-second timer, a read for the second list. Clicking a list item sends a set command with a
 * side code and the 1-based option number, and remembers which list and row were clicked in isdb
 * and pos_index. Replies of command type 240 or 241 arrive in receiveDataFromService, which uses
 * that remembered state to choose the adapter whose selection it updates. Switching the left/right
 * tab clears that state, reloads the earbud image and list data, and reads both lists again, the
 * second one 500 ms later.
 */
package com.dormerio.edifierconnect

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.neobuds.TWS1TapItemAdapter
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * tws设备双击设置
 * @Moudle: TWS1TapSettingActivity
 * @Statement: TWS1TapSettingActivity
 */
class TWS1TapSettingActivity : NewBaseActivity() {


    private val TAG = "TWS1TapSettingActivity"

    /**
     * True while the left tab is active. It picks the side codes sent on item clicks (1/3 for
     * left, 2/4 for right) and decides which group 1/2 replies are applied when no click is
     * pending.
     */
    private var isSelectLeft = true//判断左边双击右边双击
    /**
     * Stays -1 until a list item is clicked after the screen opens or after a tab switch. While it
     * is -1, replies are routed by their group value alone.
     */
    private var isdb = -1 //判断是哪个列表上点击执行的,0是dbclick列表，1是trclick列表
    /**
     * Holds the 0-based row last clicked, or -1 when none was. A 3-byte reply uses it to decide
     * whether the option number comes from the reply or from the clicked row.
     */
    private var pos_index = -1 //判断是哪个下标下点击执行的,

    /**
     * Assigned in initViewOnCreate before any listener can run. Product group 22 replaces both
     * arrays with its own.
     */
    private lateinit var dataLeftArray: List<String>
    private lateinit var dataRightArray: List<String>

    private lateinit var dbTapAdapter: TWS1TapItemAdapter
    private lateinit var trTapAdapter: TWS1TapItemAdapter
    private var productBean: ProductBean? = null
    /**
     * Kept so that onDestroy can cancel the delayed second read.
     */
    private var timerDisposable: Disposable? = null

    override fun getContentViewResId(): Int {
        return R.layout.activity_tap_setting_nbs
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        Z.Log(TAG, "----> 收到指令消息 commandType=$commandType")
        when (commandType) {
            240, 241 -> {
                // For a 2-byte reply [g, f], type is byte 0 and the outer currentFun is byte 1.
                // For longer replies they are the third-to-last and second-to-last bytes, so the
                // reply [a, g, n, f] gives type g and currentFun n.
                val type = 0xFF.and(data[if (data.size == 2) 0 else data.size - 3].toInt())
                // This outer value is used only in the log line. The block below derives its own
                // currentFun, and type serves only as the starting funGroup.
                val currentFun = 0xFF.and(data[if (data.size == 2) 1 else data.size - 2].toInt())
                val productGroup = DeviceFunction.sharedInstance().isHaveFunction(16)
                Z.Log(
                    TAG,
                    "获取敲击功能 currentFun:${currentFun},funGroup:${type},productGroup:${productGroup},isNewBleProxy:${DormerioApplication.isNewBleProxy}"
                )
                // Only product group 22 with a type below 5 updates the lists. Every other reply
                // is only logged.
                if (productGroup == 22 && type < 5) {
                    // tempData is a 1-based option number. It is turned into a 0-based row further
                    // down.
                    var tempData = 0//左右双击序号
                    var funGroup = type
                    var currentFun = 0
                    // For a 3-byte reply, bytes 1 and 2 give the option number and function when
                    // no row was clicked (pos_index -1) or row 5 was clicked. Otherwise the option
                    // number is the clicked row + 1 and currentFun stays 0. For example, a click
                    // on row 2 gives tempData 3, which selects row 2 again.
                    if (data.size == 3) {
                        val value = data.copyOfRange(1, 3)
                        Log.d(TAG, "currentFunArr:${MyUtils.Bytes2HexString(value)}")
                        if (pos_index == -1) {
                            tempData = value[0].toInt()
                            currentFun = value[1].toInt()
                        } else if (pos_index == 5) {
                            tempData = value[0].toInt()
                            currentFun = value[1].toInt()
                        } else {
                            tempData = pos_index + 1
                        }
                    } else if (data.size > 3) {
                        // Replies longer than 3 bytes carry group, option number and function in
                        // their last three bytes, each masked to 0..255.
                        funGroup = data[data.size - 3].toInt() and 0xff
                        tempData = data[data.size - 2].toInt() and 0xff
                        currentFun = data[data.size - 1].toInt() and 0xff
                    } else {
                        // A 2-byte reply yields only the option number from byte 1, and currentFun
                        // stays 0.
                        tempData = data[1].toInt()
                    }

                    // Group values other than 1 or 2 go to the list that was last clicked. When no
                    // click is pending they go to the second list.
                    when (funGroup) {
                        !in 0x01..0x02 -> {
                            when (isdb) {
                                0 -> {
                                    // Option n maps to row n-1, and 0 also maps to row 0, so
                                    // options 0 and 1 both select the first row.
                                    dbTapAdapter.setCurrentPosition(
                                        if (tempData != 0) tempData - 1 else tempData,
                                        currentFun
                                    )
                                }
                                1 -> {
                                    trTapAdapter.setCurrentPosition(
                                        if (tempData != 0) tempData - 1 else tempData,
                                        currentFun
                                    )
                                }
                                else -> {
                                    trTapAdapter.setCurrentPosition(
                                        if (tempData != 0) tempData - 1 else tempData,
                                        currentFun
                                    )
                                }
                            }
                        }
                        else -> {
                            // A group 1 or 2 reply with no pending click is applied only when it
                            // matches the active tab (1 for left, 2 for right). It always goes to
                            // the first list, and any mismatch is dropped.
                            when (isdb) {
                                0 -> {
                                    dbTapAdapter.setCurrentPosition(
                                        if (tempData != 0) tempData - 1 else tempData,
                                        currentFun
                                    )
                                }
                                1 -> {
                                    trTapAdapter.setCurrentPosition(
                                        if (tempData != 0) tempData - 1 else tempData,
                                        currentFun
                                    )
                                }
                                else -> {
                                    // 没有发送过双击 指令回来的东西不用管
                                    if (isSelectLeft && funGroup == 0x01)
                                        dbTapAdapter.setCurrentPosition(
                                            if (tempData != 0) tempData - 1 else tempData,
                                            currentFun
                                        )
                                    else if (!isSelectLeft && funGroup == 0x02) {
                                        dbTapAdapter.setCurrentPosition(
                                            if (tempData != 0) tempData - 1 else tempData,
                                            currentFun
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun bleStatus(status: BleConnectStatus?) {
        // The screen closes when either the Bluetooth link or the audio link disconnects.
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            Log.w(TAG, "bleStatus:$status ---finish ")
            finish()
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        // A no-argument Handler is bound to the looper of the thread running this method. Here it
        // is used only to delay the second-list read on tab switches.
        val handler = Handler()

        titleBar.setTitleText(R.string.control_settings)

        // Function values are read by number. 16 gives the product group that drives every branch
        // below, while 19 and 20 are only logged.
        val productGroup = DeviceFunction.sharedInstance().isHaveFunction(16)
        val pressure = DeviceFunction.sharedInstance().isHaveFunction(19)//压感
        val keyFunCode = DeviceFunction.sharedInstance().isHaveFunction(20)//按键功能

        Log.d(
            TAG,
            "productGroup:${productGroup}" +
                    "===========pressure_or_touch:${pressure}" +
                    "===========key_functions:${keyFunCode}"
        )
        Log.d(
            TAG, "pressure_or_touch.toByte()===================" +
                    "${MyUtils.byteToBit(pressure.toByte())}"
        )

        productBean = DeviceType.getCurrentProduct()

        loadTapImage(true)

        // These are the default option arrays. Product group 22 swaps in its own arrays and tip
        // texts.
        dataLeftArray = resources.getStringArray(R.array.dblclick_l).asList()
        dataRightArray = resources.getStringArray(R.array.dblclick_r).asList()

        if (productGroup == 22) {
            dataLeftArray = resources.getStringArray(R.array.dblclick_tws1_anc_left).asList()
            dataRightArray = resources.getStringArray(R.array.dblclick_tws1_anc_right).asList()

            findViewById<TextView>(R.id.dbclick_tip_tv).text = getString(R.string.light_tap_2)
            findViewById<TextView>(R.id.trclick_tip_tv).text = getString(R.string.light_tap_3)
        }


        // The last argument is the list code, matching the getDblclick code used to read that
        // list: 1 or 2 for the first list, 3 or 4 for the second.
        dbTapAdapter = TWS1TapItemAdapter(this, dataLeftArray, 1)

        findViewById<RecyclerView>(R.id.dbclick_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.dbclick_rv).adapter = dbTapAdapter
        // pos_index and isdb are set before sending so that the reply is parsed against this
        // click. The side code is 1 (left) or 2 (right), or always 5 for product group 10. For
        // example, a click on row 0 with the right tab active sends setDblclick(2, 1).
        dbTapAdapter.setOnItemClickListener { position ->
            var lr = if (isSelectLeft) 1 else 2//左右
            if (productGroup == 10) {
                lr = 5
            }

            pos_index = position
            isdb = 0//设置为dbclick列表点击
            sendData2Serivce(commandData.setDblclick(lr, position + 1))
            Log.d(TAG, "setDblclick_db index:" + (position + 1) + ",lr:" + lr)
        }

        // Product group 7 starts the second list with the right-side array. All other groups start
        // it with the left-side array.
        val trData = if (productGroup == 7) {
            dataRightArray
        } else {
            dataLeftArray
        }
        trTapAdapter = TWS1TapItemAdapter(this, trData, 3)

        // Vertical scrolling is disabled here, and nested scrolling is also turned off below, so
        // this list never scrolls by itself.
        val linearLayoutManagerTr = object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        // The second list's visibility is later checked to decide whether to read that list at
        // startup and on tab switches, so it must be set before those checks.
        if (productGroup == 1) {
            findViewById<RecyclerView>(R.id.trclick_rv).visibility = View.GONE
            findViewById<TextView>(R.id.trclick_tip_tv).visibility = View.GONE
        }

        findViewById<TextView>(R.id.tap_left_tv).isSelected = true
        findViewById<TextView>(R.id.tap_right_tv).isSelected = false

        findViewById<RecyclerView>(R.id.trclick_rv).layoutManager = linearLayoutManagerTr
        findViewById<RecyclerView>(R.id.trclick_rv).adapter = trTapAdapter
        // The second list uses side codes 3 (left) or 4 (right), or always 6 for product group 10.
        trTapAdapter.setOnItemClickListener { position ->
            var lr = if (isSelectLeft) 3 else 4//左右
            if (productGroup == 10) {
                lr = 6
            }

            pos_index = position
            isdb = 1//设置为trclick列表点击
            sendData2Serivce(commandData.setDblclick(lr, position + 1))
            Log.d(TAG, "setDblclick_tr index:" + (position + 1) + ",lr:" + lr)
        }

        findViewById<RecyclerView>(R.id.trclick_rv).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.trclick_rv).isNestedScrollingEnabled = false

        // Clicking the tab that is already active does nothing. Resetting pos_index and isdb makes
        // the replies that follow be handled as plain reads.
        findViewById<TextView>(R.id.tap_left_tv).setOnClickListener {
            if (isSelectLeft) {
                return@setOnClickListener
            }
            pos_index = -1
            isdb = -1
            uploadBuryPointOfPageFunc(
                R.string.control_settings,
                "顶部标签点击事件",
                findViewById<TextView>(R.id.tap_left_tv).text.toString()
            )
            isSelectLeft = true
            loadTapImage(true)
            dbTapAdapter.setDataList(dataLeftArray, 1)
            findViewById<TextView>(R.id.tap_left_tv).isSelected = true
            findViewById<TextView>(R.id.tap_right_tv).isSelected = false
            // The first list is read immediately. When the second list is visible, its data is
            // reset and its read (code 3) is sent 500 ms later.
            sendData2Serivce(commandData.getDblclick(1))

            if (findViewById<RecyclerView>(R.id.trclick_rv).visibility == View.GONE) {
                return@setOnClickListener
            }
            val data = if (productGroup == 7) {
                dataRightArray
            } else {
                dataLeftArray
            }
            trTapAdapter.setDataList(data, 3)

            handler.postDelayed({
                sendData2Serivce(commandData.getDblclick(3))
            }, 500)
        }
        findViewById<TextView>(R.id.tap_right_tv).setOnClickListener {
            if (!isSelectLeft) {
                return@setOnClickListener
            }
            pos_index = -1
            isdb = -1
            uploadBuryPointOfPageFunc(
                R.string.control_settings,
                "顶部标签点击事件",
                findViewById<TextView>(R.id.tap_right_tv).text.toString()
            )
            isSelectLeft = false
            loadTapImage(false)
            // Product group 7 swaps sides on the right tab, so the first list shows the left-side
            // array. The second list always gets the right-side array with code 4.
            val data = if (productGroup == 7) dataLeftArray else dataRightArray
            dbTapAdapter.setDataList(data, 2)
            findViewById<TextView>(R.id.tap_left_tv).isSelected = false
            findViewById<TextView>(R.id.tap_right_tv).isSelected = true
            sendData2Serivce(commandData.getDblclick(2))

            if (findViewById<RecyclerView>(R.id.trclick_rv).visibility == View.GONE) {
                return@setOnClickListener
            }
            trTapAdapter.setDataList(dataRightArray, 4)
            handler.postDelayed({
                sendData2Serivce(commandData.getDblclick(4))
            }, 500)
        }

        // The initial read uses code 1, or 5 for product group 10. The second list is read by the
        // timer only when that list is visible.
        sendData2Serivce(commandData.getDblclick(if (productGroup == 10) 5 else 1))

        if (findViewById<RecyclerView>(R.id.trclick_rv).visibility == View.VISIBLE) {
            excuCountDownTimer(productGroup)
        }
    }

    /**
     * Observable.timer emits once after one second and then completes, and onComplete sends the
     * second-list read (code 3, or 6 for product group 10). With no observeOn, that send runs on
     * RxJava's computation scheduler thread.
     */
    private fun excuCountDownTimer(productGroup: Int) {
        Log.d(TAG, "excuCountDownTimer excu")
        Observable.timer(1, TimeUnit.SECONDS)
            .doOnDispose { }
            .subscribe(object : Observer<Long> {
                override fun onNext(aLong: Long) {
                    Log.i(TAG, "excuCountDownTimer_onNext aLong:$aLong")
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "excuCountDownTimer_onError:" + e.localizedMessage)
                }

                override fun onComplete() {
                    Log.d(TAG, "excuCountDownTimer_onComplete")
                    sendData2Serivce(commandData.getDblclick(if (productGroup == 10) 6 else 3))

                }

                override fun onSubscribe(d: Disposable) {
                    // The disposable is stored here so that a timer still pending at destruction
                    // is cancelled.
                    timerDisposable = d
                }
            })
    }

    override fun onDestroy() {
        // The timer is disposed before super.onDestroy, so no read is sent once the screen is
        // gone.
        timerDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * 加载耳机图片
     * @param isLeft Boolean
     */
    private fun loadTapImage(isLeft: Boolean) {
        // Entry 0's link for the chosen side is used, unless the list has exactly three entries
        // and entry 2's link for that side is non-empty. For example, three entries with an empty
        // right link in entry 2 load entry 0's right link. With no product or an empty list, the
        // image is left unchanged.
        productBean?.getTWSImages()?.let { list ->
            if (list.isNotEmpty()) {
                if (isLeft) {
                    val leftPath = list[0].leftHeadPhoneImageLink
                    val images = if (list.size == 3 && !TextUtils.isEmpty(list[2].leftHeadPhoneImageLink)) {
                        list[2].leftHeadPhoneImageLink
                    } else {
                        leftPath
                    }
                    GlideUtil.loadImageOfEarphone(this, images, findViewById(R.id.tap_tip_iv), true)
                } else {
                    val rightPath = list[0].rightHeadPhoneImageLink
                    val images = if (list.size == 3 && !TextUtils.isEmpty(list[2].rightHeadPhoneImageLink)) {
                        list[2].rightHeadPhoneImageLink
                    } else {
                        rightPath
                    }
                    GlideUtil.loadImageOfEarphone(this, images, findViewById(R.id.tap_tip_iv), false)
                }
            }
        }
    }
}
