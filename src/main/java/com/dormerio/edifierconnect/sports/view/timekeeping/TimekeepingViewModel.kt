/*
 * Holds one workout's state: the start time, the track-service terminal and track IDs, the started
 * and paused flags, and LiveData for lock, distance, average speed, steps and calorie that the
 * screen observes. startSport must succeed before queryCurrentIdDistance does anything, because it
 * needs a nonzero curTrackId. Pause, resume and both stops update the flags and queue a status
 * command for the device through sendData2Service. Pause, resume and stopSport also forward to
 * AMapManager. clear puts every field and LiveData back to its starting value for a new run.
 */
package com.dormerio.edifierconnect.sports.view.timekeeping

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.proxy.SendMessageManageProxy
import com.dormerio.edifierconnect.utile.AMapManager
import com.dormerio.edifierconnect.utile.BaseData
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.SportUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Timekeeping : TimekeepingViewModel
 * desc   : 计时器业务类
 */
class TimekeepingViewModel : ViewModel(), LifecycleObserver {

    private val TAG = "bugly-TimekeepingViewModel"

    //记录开始时间
    var startTime = 0L
    var endTime = 0L

    //记录当前运动的设备ID
    var curTerminalId: Long = 0

    //当前运动轨迹ID
    var curTrackId: Long = 0

    //是否已经开始
    var isStarted: Boolean = false

    //是否已经暂停
    var isPause: Boolean = false

    //存放实时的数据
    var liveLock = MutableLiveData<Boolean>(false)
    var liveDistance = MutableLiveData<Pair<Double, Double>>()

    var liveAverageSpeed = MutableLiveData<String>("00'00\"")
    var liveSteps = MutableLiveData<Int>(0)
    var liveCalorie = MutableLiveData<Long>(0)


    /**
     * These setters switch to Dispatchers.Main so they can assign value directly, which LiveData
     * allows only on the main thread; callers may invoke them from any thread.
     */
    fun setLiveDistanceInMain(lifecycleScope: CoroutineScope, pair: Pair<Double, Double>) {
        lifecycleScope.launch(Dispatchers.Main) {
            liveDistance.value = pair
        }
    }

    fun setLiveAverageSpeedInMain(lifecycleScope: CoroutineScope, value: String) {
        lifecycleScope.launch(Dispatchers.Main) {
            liveAverageSpeed.value = value
        }
    }

    fun setLiveStepsInMain(lifecycleScope: CoroutineScope, value: Int) {
        lifecycleScope.launch(Dispatchers.Main) {
            liveSteps.value = value
        }
    }


    fun clear() {
        startTime = 0L
        endTime = 0L
        curTerminalId = 0L
        curTrackId = 0L
        isStarted = false
        isPause = false
        // clear uses postValue instead, so it can run off the main thread, and observers receive
        // the reset values asynchronously.
        liveLock.postValue(false)
        liveDistance.postValue(Pair(0.0, 0.0))
        liveAverageSpeed.postValue("00'00\"")
        liveSteps.postValue(0)
        liveCalorie.postValue(0)
    }


    /**
     * 开始运动
     * 在IO线程记录开始时间
     */
    fun startSport(lifecycleScope: CoroutineScope, resultBlock: (Boolean, String) -> Unit) {
        // startTime later becomes the start of the time window in queryCurrentIdDistance.
        lifecycleScope.launch(Dispatchers.IO) {
            startTime = System.currentTimeMillis()
        }
        // The track service gathers the run's positions; the sport counts as started once it runs.
        // Gathering restarts on resume too and reports to this listener again: the run goes on.
        AMapManager.startSport { success, msg ->
            if (isStarted) return@startSport
            // On failure the flags and IDs stay as they were, but resultBlock still receives the
            // message.
            if (success) {
                isStarted = true
                isPause = false
                curTerminalId = AMapManager.curTerminalId
                // A null track ID falls back to 0, which keeps queryCurrentIdDistance from
                // querying.
                curTrackId = AMapManager.curTrackId ?: 0L
            }
            resultBlock(success, msg)
        }
    }

    /**
     * 恢复运动
     * 更新暂停状态并通知设备
     */
    fun resumeSport() {
        isPause = false
        AMapManager.continueSport()

        // Resume sends status 3, pause sends 2, and both stops send 0.
        sendData2Service(CommandData.getInstance().sportsStatusChange(3))
    }

    /**
     * 暂停运动
     * 更新暂停状态并通知设备
     */
    fun pauseSport() {
        isPause = true
        AMapManager.pauseSport()

        sendData2Service(CommandData.getInstance().sportsStatusChange(2))

    }

    /**
     * 异常结束运动
     * 播放结束提示音并通知设备
     */
    fun stopSportAbnormal() {
        // Unlike stopSport, this leaves isStarted and isPause unchanged and does not call
        // AMapManager.
        SportUtil.playSounds(R.raw.sport_stop)

        sendData2Service(CommandData.getInstance().sportsStatusChange(0))

    }

    /**
     * 结束运动
     * 重置状态并通知设备
     */
    fun stopSport(endBlock: (Boolean, String) -> Unit) {
        // The IDs and startTime are kept until clear; endBlock receives the result of
        // AMapManager.stopSport.
        isStarted = false
        isPause = false
        sendData2Service(CommandData.getInstance().sportsStatusChange(0))
        AMapManager.stopSport(endBlock)
    }


    /**
     * 发送数据
     */
    fun sendData2Service(data: ByteArray) {
        SendMessageManageProxy.getInstance().insertCommandIntoQueue(data)
    }

    /** The distance the track service measured for this run so far (metres). */
    fun queryCurrentIdDistance(function: (distance: Double) -> Unit) {
        // With no track yet, the callback is never invoked.
        if (curTrackId == 0L) return
        AMapManager.querySportDistance(
            BaseData.terminalSID, curTerminalId, curTrackId, startTime, System.currentTimeMillis(), function
        )
    }
}
