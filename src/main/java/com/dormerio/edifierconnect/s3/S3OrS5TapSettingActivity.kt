/*
 * Lets the user pick which action each of two tap gestures on a connected earbud triggers, with
 * one list per gesture. initViewOnCreate chooses the tip image and labels, fills both lists from
 * string arrays, and wires item clicks to send setDblclick commands. It then queries the current
 * setting of the first gesture at once and of the second after a 500 ms timer. Replies come back
 * through either receiveDataFromService overload, which marks the reported option in the matching
 * adapter. A disconnect closes the screen, and onDestroy disposes the pending timer.
 */
package com.dormerio.edifierconnect.s3

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.DefaultBaseActivity
import com.dormerio.edifierconnect.neobuds.TapItemAdapter
import com.dormerio.edifierconnect.neobuds_s.compat.localeLanguage
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import me.jessyan.autosize.internal.CancelAdapt

class S3OrS5TapSettingActivity : DefaultBaseActivity(), CancelAdapt {
    private val TAG = "S3TapSettingActivity"
    /**
     * Set in onSubscribe of the timer so that onDestroy can cancel a query that has not fired yet.
     */
    private var mTimerDisposable: Disposable? = null

    override fun getContentViewResId(): Int {
        return R.layout.activity_s3_tap_setting
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        if (titleBar != null) {
            titleBar.setTitleText(R.string.control_settings)
        }
        // DEVICE_TYPE is compared as a string, ignoring case, against one fixed UUID; a null
        // DEVICE_TYPE gives a null string and never matches.
        if (DormerioApplication.DEVICE_TYPE?.toString().equals("00006E00-0000-1000-8000-00805f9b34fb", true)) {
            findViewById<ImageView>(R.id.tap_tip_iv).setImageResource(R.mipmap.tap_setting_s3_abr)
        }

        // The alternate tip image is used for the STAX_S3 skin, or for the S5 device, unless the
        // locale is zh-CN; otherwise the layout's own image stays.
        if (skinValue == SkinType.STAX_S3 && localeLanguage() != "zh-CN"){
            findViewById<ImageView>(R.id.tap_tip_iv).setImageResource(R.mipmap.tap_setting_s3_abr)
        }else{
            if (isS5() && localeLanguage() != "zh-CN") {
                findViewById<ImageView>(R.id.tap_tip_iv).setImageResource(R.mipmap.tap_setting_s3_abr)
            }
        }


        //S5单击双击
        if (isS5()) {
            findViewById<TextView>(R.id.dbclick_tip_tv).text = resources.getString(R.string.once_click_setting)
            findViewById<TextView>(R.id.trclick_tip_tv).text = resources.getString(R.string.dbclick_setting)
        }


        // Both lists get the same options; only the function code sent and expected differs
        // between them.
        val dataDblclick: MutableList<String>
        val dataTrclick: MutableList<String>
        if (isS5()) {
            dataDblclick = resources.getStringArray(R.array.dblclick_s5_left).toMutableList()
            dataTrclick = resources.getStringArray(R.array.dblclick_s5_left).toMutableList()
        } else {
            dataDblclick = resources.getStringArray(R.array.tap_s3).toMutableList()
            dataTrclick = resources.getStringArray(R.array.tap_s3).toMutableList()
        }

        //双击
        dbTapAdapter =
            if (isS5()) TapItemAdapter(this, dataDblclick, 10) else TapItemAdapter(
                this,
                dataDblclick,
                0
            )
        findViewById<RecyclerView>(R.id.dbclick_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.dbclick_rv).adapter = dbTapAdapter
        // The adapter reports a 0-based index while the device expects 1-based options: clicking
        // the third row (index 2) sends setDblclick(code, 3), with code 10 on S5 and 5 otherwise.
        dbTapAdapter.setOnItemClickListener { index ->
            sendData2Serivce(
                commandData.setDblclick(
                    if (isS5()) 10 else 5,
                    index + 1
                )
            )
            Log.d(TAG, "setDblclick_db index:" + index)
        }


        //三击
        findViewById<RecyclerView>(R.id.trclick_rv).layoutManager = LinearLayoutManager(this)
        // On S5 this list uses function code 5 and the first list uses 10; on other devices the
        // codes are 5 for the first list and 6 for this one. The reply handlers rely on the same
        // pairing.
        trTapAdapter =
            if (isS5()) TapItemAdapter(this, dataTrclick, 5) else TapItemAdapter(
                this,
                dataTrclick,
                0
            )
        findViewById<RecyclerView>(R.id.trclick_rv).adapter = trTapAdapter
        trTapAdapter.setOnItemClickListener { index ->
            sendData2Serivce(
                commandData.setDblclick(
                    if (isS5()) 5 else 6,
                    index + 1
                )
            )
            Log.d(TAG, "setDblclick_tr index:" + index)
        }
        // Only the first query is sent here; the second is sent from the timer's onComplete.
        if (isS5()) {
            sendData2Serivce(commandData.getDblclick(10))
            excuCountDownTimer(5)
        } else {
            sendData2Serivce(commandData.getDblclick(5))
            excuCountDownTimer(6)
        }
    }

    /**
     * Observable.timer emits a single 0 after 500 ms and then completes, so onComplete sends
     * getDblclick(send) exactly once unless the subscription is disposed first. By default RxJava
     * runs the timer on its computation scheduler, so that send does not happen on the main
     * thread.
     */
    private fun excuCountDownTimer(send:Int){
        Log.d(TAG, "excuCountDownTimer excu")
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .doOnDispose { }
            .subscribe(object : Observer<Long> {
                override fun onNext(aLong: Long) {
                    Log.i(TAG, "excuCountDownTimer_onNext aLong:" + aLong)
                }

                override fun onSubscribe(d: Disposable) {
                    Log.i(TAG, "excuonSubscribe aLong")
                    mTimerDisposable = d
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "excuCountDownTimer_onError:" + e.localizedMessage)
                }

                override fun onComplete() {
                    Log.d(TAG, "excuCountDownTimer_onComplete")
                    sendData2Serivce(
                        commandData.getDblclick(send)
                    )
                }
            })
    }


    override fun onDestroy() {
        // Disposing here keeps onComplete from sending a query after the activity is gone.
        mTimerDisposable?.apply {
            dispose()
        }

        super.onDestroy()
    }


    /**
     * True only when the skin is NEOBUDS_PRO2 and DEVICE_TYPE matches a second fixed UUID; a null
     * DEVICE_TYPE gives false.
     */
    private fun isS5(): Boolean {
        if (skinValue == SkinType.NEOBUDS_PRO2 && DormerioApplication.DEVICE_TYPE != null
            && DormerioApplication.DEVICE_TYPE?.toString().equals("0000c600-0000-1000-8000-00805f9b34fb", true)
        ) {
            return true
        }
        return false
    }

    override fun receiveDataFromService(any: Any?) {
        // Frames not starting with 0xBB or 0xCC are ignored. In the rest, byte 2 is the status,
        // byte 5 the function code and byte 6 the 1-based option.
        val data = any as ByteArray
        Log.d(TAG, "receiveDataFromService data:${MyUtils.Bytes2HexString(data)}")
        if ((data[0].toInt() and 0xff) != 0xBB && (data[0].toInt() and 0xff) != 0xCC) {
            return
        }
        // For example, a frame BB ?? F0 ?? ?? 05 03 with productGroup 10 selects position 2 in the
        // first list.
        val status = data[2].toInt() and 0xff
        if (status == 0xF0 || status == 0xF1) {
            // bytes 5 and 6 are read below
            if (data.size < 7) {
                return
            }
            val tapFunction = data[5].toInt() and 0xff
            val currentFun = data[6].toInt() and 0xff
            val productGroup = DeviceFunction.sharedInstance()
                .isHaveFunction(16)

            Log.d(
                TAG,
                "1  获取敲击功能 currentFun:${currentFun},funGroup:${tapFunction},productGroup:${productGroup}"
            )

            // productGroup is the value returned by isHaveFunction(16). Only 10 and 28 are
            // handled, and any other value leaves both lists unchanged.
            when (productGroup) {
                10 -> when (tapFunction) {
                    6 -> {
                        // An option of 0 or 1 maps to position 0, and n maps to n - 1, so the
                        // value 3 marks the third row.
                        trTapAdapter.setCurrentPosition(if (currentFun == 0) currentFun else currentFun - 1)
                    }

                    5 -> {
                        dbTapAdapter.setCurrentPosition(if (currentFun == 0) currentFun else currentFun - 1)
                    }
                }

                28 -> {
                    // With group 28, code 10 updates the first list only on S5, and code 5 always
                    // updates the second list.
                    if (tapFunction == 10 && isS5()) {
                        dbTapAdapter.setCurrentPosition(if (currentFun == 0) currentFun else currentFun - 1)
                    } else if (tapFunction == 5) {
                        trTapAdapter.setCurrentPosition(if (currentFun == 0) currentFun else currentFun - 1)
                    }
                }
            }
        }

    }

    /**
     * Same meaning as the raw-frame overload, but the service has already stripped the header: cmd
     * is the status, data[0] the function code and data[1] the option.
     */
    override fun receiveDataFromService(data: ByteArray, cmd: Int) {
        if (cmd == 0xF0 || cmd == 0xF1) {
            if (data.size < 2) {
                return
            }
            val tapFunction = data[0].toInt() and 0xff
            val currentFun = data[1].toInt() and 0xff
            val productGroup = DeviceFunction.sharedInstance()
                .isHaveFunction(16)

            Log.d(
                TAG,
                "2  获取敲击功能 currentFun:${currentFun},funGroup:${tapFunction},productGroup:${productGroup}"
            )

            // Stays 0 when no third byte is present, so a two-byte payload such as 05 03 passes
            // color 0.
            var selectColor:Byte = 0

            // Group 10 takes no color; only group 28 passes one to the adapters.
            when (productGroup) {
                10 -> when (tapFunction) {
                    6 -> {
                        trTapAdapter.setCurrentPosition(if (currentFun == 0) currentFun else currentFun - 1)
                    }

                    5 -> {
                        dbTapAdapter.setCurrentPosition(if (currentFun == 0) currentFun else currentFun - 1)
                    }
                }

                28 -> {
                    if (data.size == 3){
                        // the third byte carries the selected color
                        val currentFunArr = data.copyOfRange(1,3)
                        Log.d(TAG, "currentFunArr:${MyUtils.Bytes2HexString(currentFunArr)}")
                        selectColor = currentFunArr[1]
                    }

                    if (tapFunction == 10 && isS5()) {
                        dbTapAdapter.setCurrentPosition(if (currentFun == 0) currentFun else currentFun - 1, selectColor.toInt())
                    } else if (tapFunction == 5) {
                        trTapAdapter.setCurrentPosition(if (currentFun == 0) currentFun else currentFun - 1, selectColor.toInt())
                    }
                }
            }
        }
    }

    override fun bleStatus(bleConnectStatus: BleConnectStatus?) {
        // Either disconnect type closes the screen; null and every other status leave it open.
        if (bleConnectStatus == BleConnectStatus.BLE_DISCONNECT || bleConnectStatus == BleConnectStatus.A2DP_DISCONNECT) {
            finish()
        }
    }

    /**
     * Assigned in initViewOnCreate. It must be set before any reply reaches the handlers above,
     * which read it without checks.
     */
    private lateinit var dbTapAdapter: TapItemAdapter

    private lateinit var trTapAdapter: TapItemAdapter

}
