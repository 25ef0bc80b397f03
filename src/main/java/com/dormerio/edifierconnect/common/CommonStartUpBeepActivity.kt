/*
 * Lets the user pick the device's startup beep (off, default, or a stored beep file) and uploads a
 * chosen file to the device in chunks. Service replies arrive in receiveDataFromService by command
 * type: 134 updates the selection, 136 starts the upload, 137 acknowledges a chunk and 138 reports
 * the upload result. Clicking a list item loads the file into sendFileData and asks the device to
 * switch to it. readyUpdate then resets the offsets, and sendBeepDataToDevice sends one chunk at a
 * time, each guarded by a 500 ms timer that resends the same chunk unless a 137 acknowledgement
 * disposes it first.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.StartUpBeepAdapter
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.service.file.ExternalFileManager
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.FileUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.Z
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class CommonStartUpBeepActivity : NewBaseActivity() {

    private val TAG = "StartUpBeepActivity"
    private var beepAdapter: StartUpBeepAdapter? = null
    /**
     * Byte offset into sendFileData where the next chunk starts; readyUpdate resets it to 0, and a
     * timeout rewinds it to preFileIndex.
     */
    private var currentIndex = 0
    /**
     * Chunk counter starting at 1; it goes up with each chunk sent and is restored from
     * preDataIndex on a resend.
     */
    private var dataIndex = 1
    /**
     * Chunk size taken from the device's 136 reply; every packet is allocated at exactly this
     * length.
     */
    private var sendLength = 0
    private var isFinish = false
    private var isResend = false
    /**
     * Whole beep file being uploaded; while it is empty, sendBeepDataToDevice goes straight to the
     * finish command.
     */
    var sendFileData = byteArrayOf()
    /**
     * Adapter position of the file being uploaded, used to show and hide its progress bar; -1
     * until an item is clicked.
     */
    var sendBeepListIndex = -1

    /**
     * Offsets from before the most recent chunk, kept so a timeout can send that chunk again.
     */
    private var preFileIndex = 0
    private var preDataIndex = 0

    /**
     * Pending resend timer for the last chunk; a 137 acknowledgement with flag 0 disposes it.
     */
    private var mTimerDisposable: Disposable? = null

    val DEVICE_INDEX = 1

    override fun getContentViewResId(): Int {
        return R.layout.activity_start_up_beep_common
    }

    override fun bleStatus(status: BleConnectStatus?) {
        // Losing either the BLE or the A2DP link closes the screen.
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            finish()
        }
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            134 -> refreshList(data)
            136 -> readyUpdate(data)
            137 -> {
                if (data.isEmpty()) return
                // Kotlin bytes are signed, so negative values get 256 added to read them as
                // 0..255; for example, -1 becomes 255.
                val flag = data[0].toInt().let { if(it<0) it+256 else it }
                val index = data[1].toInt().let { if(it<0) it+256 else it }
                Log.i(TAG, "setBeep_result flag:$flag,index:$index")
                // Flag 0 acknowledges the chunk: disposing the timer stops the resend, and the
                // next chunk goes out right away.
                if (flag == 0) {
                    mTimerDisposable?.dispose()
                    sendBeepDataToDevice()
                }
            }
            138 -> {
                val data = data[0].toInt().let { if(it<0) it+256 else it }
                Log.i(TAG, "setBeep_result $data")
                // Result 1 means the upload succeeded: the state is queried again so the 134 reply
                // selects the new beep, and the item's progress bar is hidden.
                if (data == 1) {
                    sendData2Serivce(commandData.queryBeepNew())
                    beepAdapter?.run {
                        setProgressBar(false, sendBeepListIndex)
                        notifyDataSetChanged()
                    }

                } else {
                    Z.showLongtimeToast(this, "上传到设备失败")
                }
            }

            else -> {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Query again whenever the screen returns so the selection matches the device.
        sendData2Serivce(commandData.queryBeepNew())
    }

    /**
     * Starts a 500 ms timeout for the chunk just sent. If a 137 acknowledgement disposes it first,
     * nothing happens. Otherwise onComplete rewinds currentIndex and dataIndex to the values saved
     * before that chunk and sends the same chunk again, which starts a new timer.
     */
    private fun excuSendDownTimer() {
        Log.d(TAG, "excuCountDownTimer excu")
        isResend = false
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .doOnDispose {
            }
            .subscribe(object : Observer<Long> {
                override fun onNext(aLong: Long) {
                    Log.i(TAG, "excuCountDownTimer_onNext aLong:$aLong")
                }

                override fun onSubscribe(d: Disposable) {
                    mTimerDisposable = d
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "excuCountDownTimer_onError:${e.localizedMessage}")
                }

                override fun onComplete() {
                    Log.d(
                        TAG,
                        "excuCountDownTimer_onComplete currentIndex:$currentIndex dataIndex:$dataIndex"
                    )
                    isResend = true
                    currentIndex = preFileIndex
                    dataIndex = preDataIndex
                    sendBeepDataToDevice()
                }
            })
    }

    private fun readyUpdate(data: ByteArray) {
        Log.i(TAG, "readyUpdate data:${data.joinToString(",") {
            String.format(
                "%02x",
                it
            )
        }}")
        // The chunk size comes from bytes 3 and 4 of the reply, and the bytes from index 5 to the
        // end give the largest file size accepted.
        val length = MyUtils.byte2intBig(data.copyOfRange(3, 5)[0], data.copyOfRange(3, 5)[1])
        sendLength = length
        val limitLength = MyUtils.byteArray2Int(data.copyOfRange(5, data.size))
        Log.i(TAG, "readyUpdate: ${sendLength}")
        Log.i(TAG, "readyUpdate: $limitLength")

        // A file larger than that limit is refused with a toast, and nothing is sent.
        if (sendFileData.size > limitLength) {
            Z.showLongtimeToast(this, "该文件数据量过大")
            return  }
        beepAdapter?.setCurPosition(sendBeepListIndex)
        beepAdapter?.setProgressBar(true,sendBeepListIndex)
        // Reset the transfer state so every upload starts at offset 0 and chunk 1.
        isFinish = false
        currentIndex = 0
        dataIndex = 1
        sendBeepDataToDevice()
    }

    private fun refreshList(data: ByteArray) {
        // Only replies whose first byte is 0x01 are handled. The second byte is 0 for off, 1 for
        // default, and otherwise the list position plus 2, matching the position+2 sent on item
        // click; for example, 4 selects adapter position 2.
        if (data[0].toInt() != 0x01) return
        Log.i(TAG, "refreshList: ${data[1]}")
        when (data[1].toInt()) {
            0 -> {
                findViewById<ImageView>(R.id.start_up_close_iv).isSelected = true
                findViewById<ImageView>(R.id.start_up_def_iv).isSelected = false
                beepAdapter?.setCurPosition(-1)
            }
            1 -> {
                findViewById<ImageView>(R.id.start_up_close_iv).isSelected = false
                findViewById<ImageView>(R.id.start_up_def_iv).isSelected = true
                beepAdapter?.setCurPosition(-1)
            }
            else -> {
                findViewById<ImageView>(R.id.start_up_close_iv).isSelected = false
                findViewById<ImageView>(R.id.start_up_def_iv).isSelected = false
                beepAdapter?.setCurPosition((data[1] - 2))
            }
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.menu_sound)
        findViewById<RecyclerView>(R.id.start_up_beep_list).layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL,false)
        beepAdapter = StartUpBeepAdapter(this)
        findViewById<RecyclerView>(R.id.start_up_beep_list).adapter = beepAdapter
        // loadBeepData queries again once the list is set, so a reply also arrives after the items
        // exist.
        sendData2Serivce(commandData.queryBeepNew())
        loadBeepData()
        findViewById<ConstraintLayout>(R.id.start_up_close_layout).setOnClickListener {
            // Values 0 and 1 select off and default; each set is followed by a query so the icons
            // follow the device's reply.
            sendData2Serivce(commandData.setBeepNew(DEVICE_INDEX, 0x01, 0))
            sendData2Serivce(commandData.queryBeepNew())
        }
        findViewById<ConstraintLayout>(R.id.start_up_def_layout).setOnClickListener {
            sendData2Serivce(commandData.setBeepNew(DEVICE_INDEX, 0x01, 1))
            sendData2Serivce(commandData.queryBeepNew())
        }
        // The file is looked up by device type and file name; if it does not exist, the click does
        // nothing.
        beepAdapter?.setOnItemClickListener { fileName, position, adapter ->
            var externalBeepFilePathByUuid = ExternalFileManager.get()
                .getExternalBeepFilePathByUuid(DormerioApplication.DEVICE_TYPE?.toString(), fileName)
            val file = File(externalBeepFilePathByUuid)
            if (file.exists()) {
                lifecycleScope.launch {
                    val readFileToByteArray = FileUtil.readFileToByteArray(file)
                    sendFileData = readFileToByteArray
                    sendBeepListIndex = position
                    // Only the bytes and position are stored here; sending begins when a 136 reply
                    // reaches readyUpdate.
                    sendData2Serivce(commandData.setBeepNew(DEVICE_INDEX,0x01,position+2))
                }
            }
        }
    }

    private fun loadBeepData() {
        // The database is read on a new thread, and the list is delivered on the main thread,
        // where it fills the adapter and triggers another state query.
        Observable.just(AppDatabase.getInstance(this))
            .map { db -> return@map db.beepDao.allBeepBean }
            .doOnNext { list ->
                if (list.size == 0) {
                    Log.e(TAG, "本地列表数据为空!")
                } else {
                    Log.d(TAG, "本地列表数据 size :${list.size}")
                }
            }
            .doOnNext { list ->
                if (list.size == 0) {
                    Log.e(TAG, "本地列表数据为空!")
                } else {
                    Log.d(TAG, "本地列表数据:$list")
                }
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable) {
                Log.w(TAG, "获取本地数据成功 it_size:${it?.size}")
                beepAdapter?.setList(it)
                sendData2Serivce(commandData.queryBeepNew())
            }
    }

    private fun sendBeepDataToDevice() {
        // A pending timer can fire after the screen closes; this stops any further sending in that
        // case.
        if (isFinishing || isDestroyed) {
            return
        }
        //剩余没发送的字节数
        val currentSize =
        if (sendFileData.isNotEmpty()){
            (sendFileData.size) - (currentIndex)
        }else{
            0
        }
        // All bytes are sent: mark the transfer finished and send the finish command; the 138
        // reply then reports the result.
        if (currentSize == 0) {
            isFinish = true
            sendData2Serivce(commandData.finishBeepDataTransfer(0x01))
        } else {
            //存放当前数据
            val currentByteArray = ByteArray(sendLength)
            System.arraycopy(
                sendFileData, currentIndex,
                currentByteArray, 0, currentSize.coerceAtMost(sendLength)
            )
            Log.v(
                TAG, "sendBeepDataToDevice currentIndex:$currentIndex," +
                        "dataIndex:$dataIndex,sendLength:$sendLength," +
                        "sendFileData.size:${sendFileData.size},currentSize:$currentSize," +
                        "currentData:${MyUtils.Bytes2HexString(currentByteArray)}," +
                        "size:${currentByteArray.size},isFinish:$isFinish"
            )
            val sendBeepDataToDevice =
                CommandData.getInstance().sendBeepDataToDevice(currentByteArray)

            // Chunks go straight to the bound service's ota2BLE rather than through
            // sendData2Serivce.
            DormerioApplication.bindService.ota2BLE(sendBeepDataToDevice)
            // Save the offsets before advancing so a timeout can rewind to this chunk.
            preFileIndex = currentIndex
            preDataIndex = dataIndex
            currentIndex = preFileIndex + currentSize.coerceAtMost(sendLength)
            dataIndex++
            excuSendDownTimer()

        }
    }
}
