/*
 * Shows up to four beep switches. The layout depends on the skin. It queries the device on create
 * and resume. A reply with code 134 fills the switches, and its first byte decides how many fields
 * follow. Each switch sends setBeepNew with beepIndex, its switch number and 1 or 0. loadBeepData
 * reads the stored beep list off the main thread and then queries again.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.mode.BeepBean
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.SkinType
import com.kyleduo.switchbutton.SwitchButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommonBeep2ServerActivity : NewBaseActivity(){
    private val TAG = "CommonBeep2Server"
    /**
     * Defaults to 1. It is overwritten by byte 0 of each 134 reply and passed back as the first
     * argument of every set command.
     */
    private var beepIndex = 1
    private var canUserByTwsState: Boolean = true

    private var startUpBeepList: MutableList<BeepBean>? = null

    /**
     * The NEW_X skin gets its own layout, and every other skin uses the common one.
     */
    override fun getContentViewResId() = if(skinValue == SkinType.NEW_X) R.layout.activity_beep2_nx else R.layout.activity_beep2_common
    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            finish()
        }
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        if (commandType == 134) {
            // The Bluetooth beep switch is revealed only once a 134 reply has arrived.
            if (findViewById<SwitchButton>(R.id.beep2_bt_beep_sb).visibility == View.INVISIBLE) {
                findViewById<SwitchButton>(R.id.beep2_bt_beep_sb).visibility = View.VISIBLE
            }
            beepIndex = data[0].toInt()
            // With index 2 the reply carries one state, byte 1 for the Bluetooth switch. With
            // index 1 it carries four: bytes 1 to 4 for start-up, Bluetooth, sound and light, and
            // the start-up row is shown.
            if (beepIndex == 2) {
                findViewById<SwitchButton>(R.id.beep2_bt_beep_sb).setCheckedImmediatelyNoEvent(data[1].toInt() == 1)
            } else if (beepIndex == 1) {
                findViewById<RelativeLayout>(R.id.layout_start_up_beep2).visibility = View.VISIBLE
                findViewById<SwitchButton>(R.id.beep2_start_up_beep_sb).setCheckedImmediatelyNoEvent(data[1].toInt() == 1)
                findViewById<SwitchButton>(R.id.beep2_bt_beep_sb).setCheckedImmediatelyNoEvent(data[2].toInt() == 1)
                findViewById<SwitchButton>(R.id.beep2_sound_beep_sb).setCheckedImmediatelyNoEvent(data[3].toInt() == 1)
                findViewById<SwitchButton>(R.id.beep2_light_beep_sb).setCheckedImmediatelyNoEvent(data[4].toInt() == 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        sendData2Serivce(commandData.queryBeepNew())
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.menu_sound)
        sendData2Serivce(commandData.queryBeepNew())
        // The Bluetooth switch's number follows the reply layout. With beepIndex 2 it is 1,
        // otherwise 2, which matches where its state sits in each reply.
        findViewById<SwitchButton>(R.id.beep2_bt_beep_sb).setOnCheckedChangeListener { view, isChecked ->
            sendData2Serivce(commandData.setBeepNew(beepIndex, if (beepIndex == 2) 1.toByte() else 2.toByte(), if (isChecked) 1 else 0))
        }
        findViewById<SwitchButton>(R.id.beep2_sound_beep_sb).setOnCheckedChangeListener { view, isChecked ->
            sendData2Serivce(commandData.setBeepNew(beepIndex, 3.toByte(), if (isChecked) 1 else 0))
        }
        findViewById<SwitchButton>(R.id.beep2_light_beep_sb).setOnCheckedChangeListener { view, isChecked ->
            sendData2Serivce(commandData.setBeepNew(beepIndex, 4.toByte(), if (isChecked) 1 else 0))
        }
        findViewById<SwitchButton>(R.id.beep2_start_up_beep_sb).setOnCheckedChangeListener { view, isChecked ->
            sendData2Serivce(commandData.setBeepNew(beepIndex, 1.toByte(), if (isChecked) 1 else 0))
        }
    }

    private fun loadBeepData() {
        // The database query runs on a new thread, and the result is delivered on the main thread
        // through the shared disposable.
        Observable.just(AppDatabase.getInstance(this)).map { database ->
                database.beepDao.getAllBeepBean()
            }.doOnNext {
                if (it.isEmpty()) {
                    Log.e(TAG, "本地列表数据为空!")
                } else {
                    Log.d(TAG, "本地列表数据 size :${it.size}")
                }
            }.doOnNext {
                if (it.isEmpty()) {
                    Log.e(TAG, "本地列表数据为空!")
                } else {
                    Log.d(TAG, "本地列表数据:$it")
                }
            }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWithDisposable(disposable) {
                    Log.w(TAG, "获取本地数据成功 it_size:${it?.size}")
                    // The loaded list is kept, and a fresh query follows so the switches refresh
                    // after loading.
                    startUpBeepList = it
                    sendData2Serivce(commandData.queryBeepNew())
                }
    }

    private fun showTip() {
        // This is a tip dialog with a title and a message, with null passed for both button labels
        // and an empty callback.
        showPromptDialog(getString(R.string.title_tip), getString(R.string.light_tip_on_tws), null, null, true) {}
    }
}
