/*
 * Shows the DIY light-effect files stored for the connected device version in a paged two-by-two
 * grid, and streams a chosen file to the device in numbered packets. Clicking an item reads the
 * file's bytes on a background coroutine and opens a dialog. When the device answers with command
 * 121 giving its packet and flash sizes, sendAmbDataToDevice sends one packet at a time. Each
 * packet starts a 500 ms timer: a 122 reply cancels it and, with flag 0, sends the next packet,
 * while a timeout rewinds and resends the previous packet. After the last packet a finish command
 * goes out, and the 123 reply reports success or failure.
 */
package com.dormerio.edifierconnect.new_x

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.AmbDIYAdapter
import com.dormerio.edifierconnect.base.DefaultBaseActivity
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.widget.SensitivityScaleView
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.service.file.ExternalFileManager
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SPPUtil
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.view.PagingScrollHelper
import com.dormerio.library.DensityUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 氛围灯DIY 设置界面
 */
class AmbDIYSettingActivity : DefaultBaseActivity(), PagingScrollHelper.onPageChangeListener {

    val TAG: String = "AmbtLightFileSettingAct"


    /**
     * Created in initViewOnCreate; the reply handlers use it to mark the active item and the
     * applying state.
     */
    lateinit var diyAdapter: AmbDIYAdapter

    /**
     * When set, shows the percentage carried by 122 replies.
     */
    var progressView: SensitivityScaleView? = null


    /**
     * -1 means no colour is chosen; it is set from 120 replies. Any other value, with a non-empty
     * colorValueList, turns on channel scaling in sendAmbDataToDevice.
     */
    var colorIndex: Int = -1


    private var isChecked = false
    private var dialog: BasePopupView? = null

    /**
     * Stop flag for the transfer: set after the finish command or when the user leaves, and
     * cleared when a 121 reply starts a transfer.
     */
    private var isFinish = false

    /**
     * Offset in fileDatas of the next byte to send; reset to 0 only by an item click.
     */
    private var currentIndex: Int = 0
    /**
     * Packet sequence number, starting at 1 and written as header byte 2.
     */
    private var dataIndex: Int = 1
    /**
     * Offset and sequence of the last packet sent, restored by the resend timer.
     */
    private var preFileIndex: Int = 0
    private var preDataIndex: Int = 0
    /**
     * File bytes per packet: the device's packet size minus the 5-byte header.
     */
    private var sendLengh = 0
    private var lightType = 1;
    /**
     * Written as header byte 1 of every packet and compared against 107 replies.
     */
    private var lightIndex = 0
    /**
     * Raw bytes of the clicked file, replaced on each click and never modified by scaling.
     */
    private var fileDatas: ByteArray = byteArrayOf()

    /**
     * Pending resend timer, replaced with each packet sent.
     */
    private var mTimerDisposable: Disposable? = null
    private var isResend = false


    /**
     * Channel multipliers read by index 0 to 3 when scaling; values up to 255 keep each scaled
     * result within a byte.
     */
    var colorValueList: MutableList<Int> = mutableListOf();


    /**
     * Active light id from 120 replies, used as the adapter's current position.
     */
    private var lightId = 0;

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            121 -> {
                // Bytes 4 and 5 hold the device's packet size. With a zero high byte only the low
                // byte is used, unsigned, so 00 F4 gives 244; otherwise both bytes go through
                // MyUtils.byte2intBig.
                val dataSArray = data.copyOfRange(4, 6)
                sendLengh = if (dataSArray[0].toInt() == 0) dataSArray[1].toInt() and 0xFF
                else MyUtils.byte2intBig(dataSArray[0], dataSArray[1])
                // The remaining bytes give the flash capacity; a file longer than that is refused
                // before anything is sent.
                val flashLengh = MyUtils.byteArray2Int(data.copyOfRange(6, data.size))
                if (fileDatas.size > flashLengh) {
                    dialog?.dismiss()
                    Z.showShorttimeToast(this, "该文件数据量过大，不支持DIY 设置")
                    return
                }
                // Five bytes of each packet go to the header built in sendAmbDataToDevice, so a
                // packet size of 244 leaves 239 file bytes per packet. A reported size under 5
                // aborts the transfer.
                sendLengh -= 5
                if (sendLengh < 0) {
                    if (dialog?.isShow == true) {
                        dialog?.dismiss()
                    }
                    return
                }
                Log.v(TAG, "receiveDataFromService dataSArray:" + MyUtils.Bytes2HexString(dataSArray) + ",sendLengh:" + sendLengh
                        + ",flashLengh:" + flashLengh + ",fileDatas_size:" + fileDatas.size)
                // isFinish is cleared so a transfer that stopped earlier can run again;
                // currentIndex and dataIndex were already reset by the item click.
                isFinish = false
                diyAdapter.setIsApplying(true)
                sendAmbDataToDevice()

            }
            // Final result after finishAmbDataTransfer: flag 1 is success and anything else is
            // failure. Either way the dialog closes and the custom-lighting query is sent again.
            123 -> {
                val flag = data[0].toInt() and 0xff
                dialog?.dismiss()
                if (flag != 1) {
                    Toast.makeText(this, this.getString(R.string.set_failure), Toast.LENGTH_SHORT).show()
                } else {
                    Log.w(TAG, "setAmbLight_result finish")
                    Toast.makeText(this, this.getString(R.string.set_success), Toast.LENGTH_SHORT).show()
                }
                sendData2Serivce(commandData.queryCustomLightinge())

            }
            122 -> {
                if (data.isEmpty()) {
                    return
                }
                // Packet acknowledgement: byte 0 is a flag and byte 1 is the progress percent,
                // capped at 100 for the progress view.
                val flag = data[0].toInt() and 0xff
                var index = data[1].toInt() and 0xff
                if (index >= 100) {
                    index = 100
                }
                progressView?.setDescription("$index%")
                progressView?.setProgress(index.toFloat())
                Log.i(TAG, "setAmbLight_result flag:" + flag + ",index:" + index)
                // The reply cancels the pending resend timer. Only flag 0 sends the next packet;
                // any other flag sends nothing more.
                mTimerDisposable?.dispose()
                if (flag == 0) {
                    sendAmbDataToDevice()
                }

            }
            107 -> {
                // Byte 1 is a light index; if it differs from the one this screen was opened for,
                // the screen closes.
                val index = data[1].toInt() and 0xff
                Log.w(TAG, "receiveDataFromService_0x6B index:" + index + ",lightIndex:" + lightIndex)
                if (index != lightIndex) {
                    dialog?.dismiss()
                    finish()
                }

            }
            120 -> {
                // Byte 0 is the active light id, used as the highlighted adapter position; an
                // optional byte 1 sets colorIndex.
                lightId = data[0].toInt() and 0xff
                if (data.size > 1) {
                    colorIndex = data[1].toInt() and 0xff
                }
                diyAdapter.setCurPosition(lightId)


            }
            else -> {
            }
        }
    }


    /**
     * Sends the packet that starts at currentIndex, or the finish command once every byte has gone
     * out. It runs from the 121 and 122 replies and from the resend timer. After isFinish is set
     * or the activity is destroyed, it only cancels the timer.
     */
    private fun sendAmbDataToDevice() {
        Log.w(TAG, "sendAmbDataToDevice isFinish:$isFinish, isDestroyed:$isDestroyed")
        if (!isFinish && !isDestroyed) {
            val currentSize: Int = fileDatas.size - currentIndex
            // Nothing is left to send. isFinish is set first so that a later call cannot send the
            // finish command a second time.
            if (currentSize == 0) {
                isFinish = true
                sendData2Serivce(CommandData.getInstance().finishAmbDataTransfer(1))
                return
            }
            // The timer starts before the packet goes out; if no 122 reply cancels it within 500
            // ms, the same packet is sent again.
            excuSendDownTimer()
            // The buffer is always sendLengh long, so a short last packet is padded with zeros.
            // For example, 500 file bytes at 239 per packet go out as 239, 239, then 22 bytes plus
            // 217 zeros.
            val currentDatas = ByteArray(sendLengh)
            System.arraycopy(fileDatas, currentIndex, currentDatas, 0, Math.min(currentSize, sendLengh))
            Log.v(TAG, "sendAmbDataToDevice currentIndex:" + currentIndex + ",dataIndex:" + dataIndex
                    + ",sendLengh:" + sendLengh + ",fileDatas.size:" + fileDatas.size + ",currentSize:" + currentSize
                    + ",currentDatas:" + MyUtils.Bytes2HexString(currentDatas) + ",size:" + currentDatas.size + ",isFinish:" + isFinish)
            // Header of 5 bytes plus the payload, with two more trailing bytes that stay zero
            // after the copies below.
            val dataByte_pre = ByteArray(7 + currentDatas.size)
            // dataIndex keeps only its low 8 bits when written as a byte.
            val preArray = byteArrayOf(lightType.toByte(), lightIndex.toByte(), dataIndex.toByte(), 0, 0)
            // The two bytes from MyUtils.short2ByteArray fill header bytes 3 and 4.
            val numArray = MyUtils.short2ByteArray(37.toShort())
            Log.v(TAG, "sendAmbDataToDevice numArray:" + MyUtils.Bytes2HexString(numArray))
            System.arraycopy(numArray, 0, preArray, 3, numArray.size)
            Log.v(TAG, "sendAmbDataToDevice preArray:" + MyUtils.Bytes2HexString(preArray) + ",size:" + preArray.size + ",numArray:" + MyUtils.Bytes2HexString(numArray))
            System.arraycopy(preArray, 0, dataByte_pre, 0, preArray.size)
            Log.v(TAG, "sendAmbDataToDevice dataByte_pre:" + MyUtils.Bytes2HexString(dataByte_pre)
                    + ",size:" + dataByte_pre.size)
            // 按所选颜色缩放各通道的值
            if (colorIndex != -1 && colorValueList.size > 0) {
                // Channels are read in groups of four, starting at byte 2 of this packet's
                // payload, so offsets restart with each packet; 239 bytes give (239-2)/4 = 59
                // groups. colorValueList needs at least four entries.
                val count = (currentDatas.size - 2) / 4;
                for (index in 0..count - 1) {
                    // Each channel is scaled by its colour value over 255 in integer arithmetic: a
                    // file byte of 200 with a colour value of 128 becomes 128*200/255 = 100.
                    val selectR = colorValueList[0] * (currentDatas[index * 4 + 2].toInt() and 0xff) / 255
                    val selectB = colorValueList[1] * (currentDatas[index * 4 + 3].toInt() and 0xff) / 255
                    val selectG = colorValueList[2] * (currentDatas[index * 4 + 4].toInt() and 0xff) / 255
                    val selectO = colorValueList[3] * (currentDatas[index * 4 + 5].toInt() and 0xff) / 255

                    Log.v(TAG, "selectR:" + colorValueList[0] + "_curR:" + (currentDatas[index * 4 + 2].toInt() and 0xff)
                            + "_R:" + selectR + "," +
                            "selectB:" + colorValueList[1] + "_curB:" + (currentDatas[index * 4 + 3].toInt() and 0xff)
                            + "_B:" + selectG + "," +
                            "selectG:" + colorValueList[2] + "_curB:" + (currentDatas[index * 4 + 4].toInt() and 0xff)
                            + "_B:" + selectG + "," +
                            "selectO:" + colorValueList[3] + "_curO:" + (currentDatas[index * 4 + 5].toInt() and 0xff)
                            + "_O:" + selectO)

                    // Only the packet copy changes, so a resent packet is scaled once again from
                    // the same unscaled source bytes.
                    currentDatas[index * 4 + 2] = selectR.toByte()
                    currentDatas[index * 4 + 3] = selectB.toByte()
                    currentDatas[index * 4 + 4] = selectG.toByte()
                    currentDatas[index * 4 + 5] = selectO.toByte()

                }
            }

            // The payload is placed right after the 5-byte header.
            System.arraycopy(currentDatas, 0, dataByte_pre, 5, currentDatas.size)
            Log.v(TAG, "sendAmbDataToDevice dataByte_currentDatas:" + MyUtils.Bytes2HexString(dataByte_pre)
                    + ",size:" + dataByte_pre.size + ",colorValueList:" + colorValueList)
            DormerioApplication.bindService.ota2BLE(CommandData.getInstance().sendAmbDataToDevice(dataByte_pre))
            // The start offset and sequence of the packet just sent are saved so the timer can
            // rewind to them; then both advance past it.
            preFileIndex = currentIndex
            preDataIndex = dataIndex
            currentIndex += Math.min(currentSize, sendLengh)
            dataIndex++
        } else {
            if (mTimerDisposable != null) {
                mTimerDisposable!!.dispose()
            }
        }
    }


    /**
     * Either a BLE or an A2DP disconnect closes the screen; other states are ignored.
     */
    override fun bleStatus(bleConnectStatus: BleConnectStatus?) {
        when (bleConnectStatus) {
            BleConnectStatus.BLE_DISCONNECT, BleConnectStatus.A2DP_DISCONNECT -> {
                finish()
            }
            else -> {
            }
        }

    }

    /**
     * Setting isFinish stops any further packet from the timer or from a late 122 reply once the
     * user leaves.
     */
    override fun onTitleBarLeftClick() {
        isFinish = true
        super.onTitleBarLeftClick()
    }

    /**
     * Same stop flag for the system back key, set after the base handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        isFinish = true
    }


    private fun getFileDatas() {

        val diyFilePath= ExternalFileManager.get().getExternalDIYFilePathByUuid(DormerioApplication.DEVICE_TYPE.toString(),
            "light_color_RGB")
        val diyFile =File(diyFilePath)
        if (!diyFile.exists()) {
            this.showPromptDialog(this.getString(R.string.warm_tips), "文件不存在!", null, this.getString(R.string.confirm)) {
                finish()
            }

            return
        }
        GlobalScope.launch {
            Log.v(TAG, "getFileData start")
            val data = getFileData(diyFilePath)
            Log.v(TAG, "getFileData data_size:" + data.size)

        }
    }


    private suspend fun getFileData(diyPath: String): ByteArray {
        return SPPUtil.getInstance().getBytesByPath(diyPath)
    }


    /**
     * Cancels a pending resend so the timer cannot call sendAmbDataToDevice after destruction;
     * that method also checks isDestroyed.
     */
    override fun onDestroy() {
        Log.w(TAG, "--onDestroy---")
        mTimerDisposable?.dispose()
        super.onDestroy()
    }

    override fun getContentViewResId(): Int = R.layout.activity_amb_diy_setting


    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.light_warehouse)
        // Light index this screen edits, defaulting to 0.
        lightIndex = intent.getIntExtra(ConstantUtil.COLOR_LIGHT_INDEX, 0)

        // Two rows by two columns, paged horizontally, for four files per page; generateIndicator
        // assumes the same page size.
        val gridLayoutManager = PagerGridLayoutManager(2, 2, GridLayoutManager.HORIZONTAL)
        findViewById<RecyclerView>(R.id.diy_file_rv).layoutManager = gridLayoutManager
        gridLayoutManager.setPagerChangedListener(object : PagerGridLayoutManager.PagerChangedListener {
            override fun onPagerIndexSelected(prePagerIndex: Int, currentPagerIndex: Int) {
                updateIndicator(currentPagerIndex)
            }

            override fun onPagerCountChanged(pagerCount: Int) {
            }
        })


        diyAdapter = AmbDIYAdapter(this)
        findViewById<RecyclerView>(R.id.diy_file_rv).adapter = diyAdapter
        sendData2Serivce(commandData.queryCustomLightinge())

        // A click resets the transfer to the file start with sequence 1 and takes the item's type
        // for header byte 0. It then reads the chosen file on a background coroutine before
        // opening the dialog on the main thread. A missing file does nothing.
        diyAdapter.setOnItemClickListener { diyName, id, type, isApplying ->
            Log.w(TAG, "setOnItemClickListener diyName:" + diyName + ",id:" + id + ",type:" + type)
            currentIndex = 0
            dataIndex = 1
            lightType = type
            var diyFilePath = ExternalFileManager.get().getExternalDIYFilePathByUuid(DormerioApplication.DEVICE_TYPE?.toString(),
                diyName)
            val file = File(diyFilePath)

            if (file.exists()) {
                GlobalScope.launch {
                    fileDatas = SPPUtil.getInstance().getBytesByPath(file.absolutePath)
                    withContext(Dispatchers.Main) {
                        showPreDiyDialog(id, diyName, isApplying)
                    }
                }
            }

        }
        // Adds 8 dp of spacing on every side of each grid item.
        findViewById<RecyclerView>(R.id.diy_file_rv).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = DensityUtil.dpToPx(this@AmbDIYSettingActivity, 8)
                outRect.right = DensityUtil.dpToPx(this@AmbDIYSettingActivity, 8)
                outRect.top = DensityUtil.dpToPx(this@AmbDIYSettingActivity, 8)
                outRect.bottom = DensityUtil.dpToPx(this@AmbDIYSettingActivity, 8)
            }
        })
        loadDiyFileData()
    }


    override fun onPageChange(index: Int) {

    }

    override fun receiveDataFromService(obj: Any?) {

    }


    /**
     * 生成指示器
     */
    private fun generateIndicator() {
        val itemCount = diyAdapter.itemCount
        Log.i(TAG, "generateIndicator: $itemCount")
        if (itemCount == 0) return
        // One dot per page of four, rounded up: 9 items give 9/4+1 = 3 dots, 8 items give 2, and 1
        // to 3 items give 1. The first dot uses the drawable that updateIndicator gives the
        // current page.
        val size = if (itemCount < 4) 1 else if (itemCount % 4 != 0) itemCount / 4 + 1 else itemCount / 4
        if (size <= 0) return
        for (i in 0 until size) {
            val tv = TextView(this)
            val layoutParams = LinearLayout.LayoutParams(DensityUtil.dpToPx(this, 7), DensityUtil.dpToPx(this, 7))
            layoutParams.setMargins(DensityUtil.dpToPx(this, 8), DensityUtil.dpToPx(this, 2), DensityUtil.dpToPx(this, 8), DensityUtil.dpToPx(this, 2))
            tv.layoutParams = layoutParams
            if (i == 0) {
                tv.setBackgroundResource(R.drawable.pager_node_shape_nb)
            } else {
                tv.setBackgroundResource(R.drawable.pager_node_shape_focus_nb)
            }
            findViewById<LinearLayout>(R.id.ll_gift_indicator).addView(tv)
        }
    }

    //加载本地数据
    private fun loadDiyFileData() {
        // Reads the DIY file entries for the connected device version off the main thread. It then
        // fills the adapter and builds the page dots on the main thread, with the subscription
        // tied to the base class disposable.
        Observable.just(AppDatabase.getInstance(this))
            .map { db -> db.diyDao.getADiyFileBeanByVersion(DormerioApplication.deviceVersion) }

            .doOnNext {
                if (it.size == 0) Log.e(TAG, "本地音乐组列表数据为空!") else Log.d(TAG, "本地音乐组列表数据 size :" + it.size)
            }
            .doOnNext {
                if (it.size == 0) Log.e(TAG, "音乐列表数据为空!") else Log.d(TAG, "音乐列表数据:$it")
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable) {
                Log.w(TAG, "获取本地数据成功 it_size:" + it?.size)
                diyAdapter.setDiyFileBeans(it)
                generateIndicator()
            }
        // The custom-lighting query goes out right away, not after the list arrives, so its reply
        // can be handled before the adapter has items.
        sendData2Serivce(commandData.queryCustomLightinge())

    }

    //加载本地数据
    private fun loadLocalData() {
        Observable.just(AppDatabase.getInstance(this))
            .map { db -> db.diyDao.allDiyFileBean }
            .doOnNext {
                if (it.size == 0) Log.e(TAG, "本地音乐组列表数据为空!") else Log.d(TAG, "本地音乐组列表数据 size :" + it.size)
            }
            .doOnNext {
                if (it.size == 0) Log.e(TAG, "音乐列表数据为空!") else Log.d(TAG, "音乐列表数据:$it")
            }
            .doOnError { Log.d(TAG, "本地音乐组列表数据 doOnError :" + it.message) }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable) {
                Log.w(TAG, "获取本地数据成功 it_size:" + it?.size)
                diyAdapter.setDiyFileBeans(it)
            }
    }


    /**
     * The dialog cannot be closed by back or by an outside touch. It is kept in dialog so the 121,
     * 123 and 107 handlers can dismiss it.
     */
    internal fun showPreDiyDialog(chooseItem: Int, diyName: String, isApplying: Boolean) {

        dialog = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(PreDiyDialog(this, isApplying, chooseItem, diyName))
        dialog?.show()

    }


    /**
     * One-shot 500 ms timer delivered on the main thread. Its disposable is saved in onSubscribe
     * so a 122 reply or onDestroy can cancel it.
     */
    private fun excuSendDownTimer() {
        Log.d(TAG, "excuCountDownTimer excu")
        isResend = false;
        val downTis = 500;
        Observable.timer(downTis.toLong(), TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose {

            }
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                    Log.d(TAG, "excuCountDownTimer_onComplete currentIndex:" + currentIndex + " dataIndex:" + dataIndex)
                    // No acknowledgement came in time, so the code rewinds to the last packet's
                    // start offset and sequence and sends it again, which starts a new timer.
                    isResend = true
                    currentIndex = preFileIndex
                    dataIndex = preDataIndex
                    sendAmbDataToDevice();
                }

                override fun onSubscribe(d: Disposable) {
                    mTimerDisposable = d;
                }

                override fun onNext(aLong: Long) {
                    Log.i(TAG, "excuCountDownTimer_onNext aLong:" + aLong)
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "excuCountDownTimer_onError:" + e.localizedMessage)
                }
            })

    }

    /**
     * 更新指示器
     *
     * @param position 当前位置
     */
    private fun updateIndicator(position: Int) {
        // Marks the dot at position as current and all others as not current. It returns early
        // when there are no dots or position is out of range.
        Log.v(TAG, "updateIndicator position:$position,childCount:" + findViewById<LinearLayout>(R.id.ll_gift_indicator).childCount)
        if (position < 0 || position > findViewById<LinearLayout>(R.id.ll_gift_indicator).childCount || findViewById<LinearLayout>(R.id.ll_gift_indicator).childCount == 0) {
            return
        }
        val size = findViewById<LinearLayout>(R.id.ll_gift_indicator).childCount
        for (i in 0 until size) {
            if (position == i) {
                (findViewById<LinearLayout>(R.id.ll_gift_indicator).getChildAt(i) as TextView).setBackgroundResource(R.drawable.pager_node_shape_nb)
            } else {
                (findViewById<LinearLayout>(R.id.ll_gift_indicator).getChildAt(i) as TextView).setBackgroundResource(R.drawable.pager_node_shape_focus_nb)
            }
        }
    }

}
