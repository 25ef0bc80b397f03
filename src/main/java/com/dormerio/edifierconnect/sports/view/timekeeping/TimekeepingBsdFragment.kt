/*
 * Runs a timed workout inside a bottom sheet, turning the elapsed time, step counts and distance
 * into live steps, distance, pace and calories on the shared TimekeepingViewModel. countTime
 * starts a one-second scheduler whose tick polls the device, updates the time text and calls
 * showSportInfo. Steps come from two counters, the phone step-counter sensor and device packets in
 * receiveDataFromService, and the larger one is shown. Distance likewise takes the larger of the
 * map distance and a step-based estimate. Pausing stops the scheduler and starts an auto-finish
 * coroutine, and exit either saves a record and opens the share screen or stops without one. The
 * lock state in vm.liveLock decides sheet dragging and which control buttons show.
 */
package com.dormerio.edifierconnect.sports.view.timekeeping

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.databinding.FragmentSportTimekeepingBsdBinding
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.sports.bean.SportTraceRecordBean
import com.dormerio.edifierconnect.sports.dialog.SportTipsPop
import com.dormerio.edifierconnect.sports.view.UiUtils
import com.dormerio.edifierconnect.sports.view.sport_share.SportShareActivity
import com.dormerio.edifierconnect.sports.viewmodel.SportsActivityViewModel
import com.dormerio.edifierconnect.utile.BaseData
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.SportUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.impl.LoadingPopupView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * behavior is optional; when it is null every behavior?. call is skipped, so the sheet's state,
 * dragging and callbacks are left alone.
 */
class TimekeepingBsdFragment(var behavior: BottomSheetBehavior<FrameLayout>?=null) : NewBaseFragment() {
    lateinit var binding: FragmentSportTimekeepingBsdBinding
    lateinit var vm: TimekeepingViewModel
    lateinit var vmAc: SportsActivityViewModel


    /**
     * True from countTime until sportPause or resetSport; it gates the scheduler tick, phone-step
     * accumulation and whether a pause starts the auto-finish job.
     */
    private var isRunning = false
    /**
     * Result of sportStaticDetection; once false, showStepView stops publishing steps and
     * advancing realTimeSecond until the step count changes again.
     */
    private var isRealRunning = true
    /**
     * Incremented on each sportExDetection call and zeroed whenever the step count changes, so it
     * counts ticks without new steps.
     */
    private var exSportCount = 0
    /**
     * Consecutive sportStaticDetection calls with an unchanged step count, used to decide when
     * movement has stopped.
     */
    private var sportStateCount = 0
    /**
     * Active seconds, advanced only on ticks where steps are still changing; it drives pace,
     * calories and active_duration, unlike timeSecond, which counts every running second.
     */
    private var realTimeSecond = 0
    internal var timeSecond = 0
    /**
     * Seconds counted by the auto-finish loop since the last pause.
     */
    private var finishTimeSecond = 0
    var scheduler: ScheduledExecutorService? = null
    private var stepSensor: Sensor? = null
    private var sensorListener: SensorEventListener? = null
    /**
     * Step count at the last observed change, compared on every tick to detect standing still.
     */
    private var lastStepCount = 0
    /**
     * Last raw cumulative value from the step-counter sensor, used as the baseline for the next
     * event's delta.
     */
    private var initStepCount = 0
    private var currentPhoneStepCount = 0
    private var currentDeviceStepCount = 0
    private var deviceLastStepCount = 0
    private var validStepCountOffset = 0//手机记的有效传感器步数偏移量差值
    /**
     * Metres returned by vm.queryCurrentIdDistance, refreshed every fifth tick of countTime.
     */
    internal var currentMapDistance = 0.0

    //用步频计算的距离
    private var currentCustomDistance = 0.0
    /**
     * Distance when the step count last changed; sportExDetection measures travel since then.
     */
    private var lastDistance = 0.0
    /**
     * Limits the abnormal-movement dialog to one showing; resetSport leaves it set.
     */
    private var isDisplayedExPop = false
    /**
     * False until the first sensor event after start or reset, which only records a baseline and
     * adds no steps.
     */
    private var isSyncPhone = false
    /**
     * Recorded as step_source and distance_source in the saved record; getCurStepCount and
     * getCurDistance keep them current.
     */
    private var isUserDeviceSteps = true
    private var isUserMapDistance = false
    /**
     * Captured in onClick before locking clears the drawables, so unlocking can restore the first
     * (left) drawable.
     */
    var lockCompoundDrawables: Array<Drawable>? = null

    var autoFinishJob: Job? = null

    /**
     * Lazy because requireActivity is only usable once the fragment is attached.
     */
    private val sensorManager by lazy {
        requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
    private val mSportTipsPop: SportTipsPop by lazy {
        SportTipsPop((context as AppCompatActivity))
    }


    /**
     * Both view models are scoped to the activity, so other screens see the same instances; the
     * back-press callback is empty, which swallows the back key while this fragment lives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm = ViewModelProvider(requireActivity()).get(TimekeepingViewModel::class.java)
        vmAc = ViewModelProvider(requireActivity()).get(SportsActivityViewModel::class.java)
        Log.d("bugly-$TAG", "onCreate: vmBsd:$vm")
        lifecycle.addObserver(vm)
        // 拦截返回键，不做处理
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
        // Removed again in dismiss, so the sheet stops calling into this fragment after it is
        // removed.
        this.behavior?.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_sport_timekeeping_bsd, container, false)
        binding = FragmentSportTimekeepingBsdBinding.bind(root)
        // The listener is only created here; onResume registers it, and endSensorListening in
        // onDestroy is the only place it is unregistered.
        registerSensorListener()
        // Runs before initData so the lock-button drawables are saved before the liveLock observer
        // can clear them.
        onClick()
        initData()

        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Pushes the sheet down by the status bar height; the safe cast skips this when the
            // inflated root has no margin parameters.
            it.topMargin += UiUtils.getStateBarHeight(root.context)
            binding.root.layoutParams = it
        }

        return root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        startSensorListening()

    }

    fun startSensorListening() {
        sensorListener?.let {
            sensorManager.registerListener(it, stepSensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    override fun bleStatus(status: BleConnectStatus) {
        super.bleStatus(status)
        // On reconnect during an unpaused sport, the baseline becomes zero, so the next 0xf4
        // packet's full count is added; for example a report of 30 adds 30 steps.
        if (status == BleConnectStatus.BLE_CONNECTED && vm.isStarted && !vm.isPause) {
            deviceLastStepCount = 0
            vm.sendData2Service(CommandData.getInstance().sportsStatusChange(1))
        }
    }

    fun endSensorListening() {
        sensorListener?.also {
            sensorManager.unregisterListener(it)
        }
    }


    private fun registerSensorListener() {
        stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        sensorListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // TYPE_STEP_COUNTER reports a cumulative count since boot, so only differences
                // between events matter here.
                if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
                    val stepCount = event.values[0].toInt()
                    if (!isSyncPhone) {
                        validStepCountOffset = 0
                        initStepCount = stepCount
                        isSyncPhone = true
                        return
                    }
                    // Only running time adds steps: with baseline 1000, an event of 1012 while
                    // running adds 12; a later 1020 while paused just moves the baseline to 1020,
                    // dropping those 8 steps.
                    if (isRunning) {
                        validStepCountOffset = stepCount - initStepCount
                        currentPhoneStepCount += validStepCountOffset
                        Log.d(
                            "bugly-SportUtil",
                            "SensorListener onSensorChanged: " +
                                "stepCount:$stepCount," +
                                "initStepCount:$initStepCount," +
                                "validStepCountOffset:$validStepCountOffset," +
                                "currentPhoneStepCount:$currentPhoneStepCount"
                        )
                    }
                    validStepCountOffset = 0
                    initStepCount = stepCount
                }
            }

            override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
        }
    }

    /**
     * Publishes the pair (kilometres, metres) only after at least one step has been shown, so map
     * drift before walking starts shows no distance.
     */
    private fun showDistanceView() {
        val distance = getCurDistance()
        if (vm.liveSteps.value != 0) {
            vm.setLiveDistanceInMain(lifecycleScope, Pair(distance / 1000, distance))
        }
    }

    /**
     * Publishes steps only while sportStaticDetection reports movement; if nothing has been
     * counted after more than 2 seconds, 1 is shown as a placeholder, which isValidSteps accepts.
     */
    private fun showStepView() {
        var stepCount = getCurStepCount()
        if (sportStaticDetection(stepCount)) {
            if (stepCount == 0 && timeSecond > 2) {
                stepCount = 1
            }
            vm.setLiveStepsInMain(lifecycleScope, stepCount)
            realTimeSecond++
        }
    }


    /**
     * The larger source wins and ties go to the map: map 320.0 and custom 300.5 give 320.0 with
     * isUserMapDistance true.
     */
    private fun getCurDistance(): Double {
        if (currentMapDistance >= currentCustomDistance) {
            isUserMapDistance = true
            return currentMapDistance
        }
        isUserMapDistance = false
        return currentCustomDistance
    }

    /**
     * The larger counter wins and ties go to the device, which also sets the step_source saved by
     * exit.
     */
    private fun getCurStepCount(): Int {
        if (currentDeviceStepCount >= currentPhoneStepCount) {
            isUserDeviceSteps = true
            return currentDeviceStepCount
        }
        isUserDeviceSteps = false
        return currentPhoneStepCount
    }

    /**
     * Runs after showStepView on each tick, so lastStepCount is current. If steps stay at 800 for
     * 15 or more further ticks while distance grows from 1200 to 1310 metres, the dialog appears;
     * choosing cancel calls exit(true).
     */
    private fun sportExDetection() {
        if (isDisplayedExPop || getCurStepCount() == 0) return
        val distanceDiff = getCurDistance() - lastDistance
        if (exSportCount > 14 && lastStepCount == getCurStepCount() && distanceDiff > 100) {
            val title = getString(R.string.sport_dlg_ex_title)
            val content = getString(R.string.sport_dlg_ex_content)
            showSportPop(title, content) { isContinue: Boolean ->
                if (!isContinue) {
                    exit(true)
                }
            }
            isDisplayedExPop = true
            exSportCount = 0
        }
        exSportCount++
    }

    /**
     * On a change, the step-based distance is recomputed from sport type, height (0 when unknown)
     * and steps, and all stall counters restart. Otherwise the fourth consecutive unchanged call
     * finds sportStateCount at 3, returns false, and keeps returning false until steps change.
     */
    private fun sportStaticDetection(stepCount: Int): Boolean {
        if (lastStepCount != stepCount) {
            isRealRunning = true
            sportStateCount = 0
            currentCustomDistance = SportUtil.getSportDistanceFromCustom(
                vmAc.sportType,
                BaseData.defaultPersonInfo?.height?.toLong() ?: 0L,
                stepCount
            )
            lastStepCount = stepCount
            lastDistance = getCurDistance()
            Log.i(TAG, "sportStaticDetection: ")
            exSportCount = 0
        } else {
            if (sportStateCount > 2) {
                isRealRunning = false
                sportStateCount = 0
            }
            sportStateCount++
        }
        return isRealRunning
    }

    /**
     * @return false 当前显示步数同时大于设备步数和手机传感器步数（占位显示的 1 步除外）
     */
    private fun isValidSteps(): Boolean {
        // Example: showing 50 steps while the device counted 40 and the phone 45 returns false,
        // and showSportInfo then skips the whole refresh.
        return (vm.liveSteps.value ?: 0) <= currentDeviceStepCount
                || (vm.liveSteps.value ?: 0) <= currentPhoneStepCount
                || (vm.liveSteps.value ?: 0) == 1
    }

    /**
     * Pause and lock act on a tap; stop and unlock need a long press that completes the hold
     * animation, while a short tap only shows a tip.
     */
    private fun onClick() {
        binding.tvLockScreen.compoundDrawables.let {
            lockCompoundDrawables = it
        }
        binding.apply {
            ivPause.setOnClickListener {
                mSportTipsPop.showPop(it, getString(R.string.sport_tips_auto_finish))
                sportPause()
            }
            ivStart.setOnClickListener {
                sportResume()
            }
            ivStop.setOnClickListener {
                mSportTipsPop.showPop(it, getString(R.string.sport_tips_stop))
            }
            ivStop.setOnLongClickListener {
                setCircleProgress(ivStop, ccpStop, {
                    mSportTipsPop.showPop(ivStop, getString(R.string.sport_tips_stop))
                }) {
                    exit()
                }
                true
            }
            ivUnlock.setOnClickListener {
                mSportTipsPop.showPop(it, getString(R.string.sport_tips_lock))
            }
            ivUnlock.setOnLongClickListener {
                setCircleProgress(ivUnlock, ccpUnlock, {
                    mSportTipsPop.showPop(it, getString(R.string.sport_tips_lock))
                }) {
                    vm.liveLock.value = false
                }
                true
            }
            tvLockScreen.setOnClickListener {
                vm.liveLock.value = true
            }

            // Hook stored on the activity view model so other code can reveal the distance views
            // and expand the sheet.
            vmAc.startPopBlock = {
                tvKmValue.visibility = View.VISIBLE
                tvDisKm.visibility = View.VISIBLE
                vDis.visibility = View.INVISIBLE
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Keeps the visible views matching the sheet state and mirrors the state into
     * vmAc.liveBootSheetSate on the main thread.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, @BottomSheetBehavior.State newState: Int) {
            Log.d("bugly-$TAG", "onStateChanged:newState: $newState ")
            updateUiVisibility(newState)
            lifecycleScope.launch(Dispatchers.Main) {
                vmAc.liveBootSheetSate.value = newState
            }
        }
    }


    /**
     * vm.endTime is set only here, so the end_time saved by exit is the last pause time.
     */
    private fun sportPause() {
        vm.pauseSport()
        scheduler?.shutdown() //暂停计时
        vm.endTime = System.currentTimeMillis()
        // The check keeps a second pause from starting another auto-finish job; the loop calls
        // exit() at every multiple of 5400 seconds until countTime or dismiss cancels it.
        if (isRunning) {
            isRunning = false
            // 暂停后每 5400 秒自动结束运动
            autoFinishJob = lifecycleScope.launch(Dispatchers.Main) {
                finishTimeSecond = 0
                while (true) {
                    finishTimeSecond++
                    if (finishTimeSecond%(30*60*3)==0) {
                        exit()
                    }
                    delay(1000L)
                }
            }
        }
        showSportInfo()
        // With isRunning now false, this shows the start and stop buttons.
        setBottomViewVisibility(false)
    }


    private fun sportResume() {
        vm.resumeSport()
        // countTime cancels the auto-finish job and builds a new scheduler, so timeSecond
        // continues from where the pause left it.
        countTime()
    }



    private fun initData() {
        behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
        }

        // The sheet becoming shown starts the sport: a status change is sent to the device and the
        // one-second timer begins.
        vmAc.isBootSheetShow.observe(viewLifecycleOwner, {
            if (it) {
                vm.sendData2Service(CommandData.getInstance().sportsStatusChange(1))
                countTime()
            }
        })

        vm.run {
            // Locked disables dragging, swaps the lock text, clears its drawable and leaves a
            // single pause or unlock button; the empty root click listener consumes taps on the
            // sheet body.
            liveLock.observe(viewLifecycleOwner, { isLocked ->
                binding.root.setOnClickListener{}
                behavior?.isDraggable = !isLocked
                binding.tvLockScreen.apply {
                    if (isLocked) {
                        setText(R.string.sport_timekeeping_locked_screen)
                        setCompoundDrawables(null, null, null, null)
                        setBottomViewVisibility(true)
                    } else {
                        setText(R.string.sport_timekeeping_lock_screen)
                        setCompoundDrawables(lockCompoundDrawables?.get(0), null, null, null)
                        setBottomViewVisibility(false)
                    }
                }
            })
            liveDistance.observe(viewLifecycleOwner, {
                val df = DecimalFormat("0.00")
                // Truncates instead of rounding, so 1.239 km shows as 1.23.
                df.roundingMode = RoundingMode.DOWN
                val str = df.format(it.first)
                binding.tvKmValue.text = str
            })
            liveAverageSpeed.observe(viewLifecycleOwner, {
                binding.tvMidSpeed.text = it
            })
            liveSteps.observe(viewLifecycleOwner, {
                binding.tvMidSteps.text = "$it${getString(R.string.sport_timekeeping_steps)}"
            })
            liveCalorie.observe(viewLifecycleOwner, {
                binding.tvMidCalorie.text = "$it"
            })
        }
    }

    /**
     * 根据 BottomSheet 的状态更新UI的可见性。
     */
    private fun updateUiVisibility(@BottomSheetBehavior.State state: Int) {
        // 创建一个辅助函数来减少重复代码
        fun setVisibility(tvLockScreen: Int, other: Int) {
            binding.apply {
                this.tvLockScreen.visibility = tvLockScreen
                tvKmValue.visibility = other
                tvDisKm.visibility = other
                tvMidSteps.visibility = other
                vDis.visibility = other
            }
        }

        // Expanded shows everything and collapsed hides everything; any other state, such as
        // dragging or settling, hides only the lock button.
        when (state) {
            BottomSheetBehavior.STATE_EXPANDED -> setVisibility(
                View.VISIBLE,
                View.VISIBLE
            )
            BottomSheetBehavior.STATE_COLLAPSED -> setVisibility(
                View.GONE,
                View.GONE
            )
            else -> setVisibility(
                View.GONE,
                View.VISIBLE
            )
        }
    }

    /**
     * True shows one button, unlock when locked and pause otherwise; false falls back to that when
     * running, else shows start and stop together.
     */
    private fun setBottomViewVisibility(isOneVisible: Boolean) {
        binding.apply {
            if (isOneVisible) {
                ivStart.visibility = View.GONE
                ivStop.visibility = View.GONE
                if (vm.liveLock.value == true) {
                    ivPause.visibility = View.GONE
                    ivUnlock.visibility = View.VISIBLE
                } else {
                    ivPause.visibility = View.VISIBLE
                    ivUnlock.visibility = View.GONE
                }
            } else {
                if (isRunning) {
                    setBottomViewVisibility(true)
                } else {
                    ivStart.visibility = View.VISIBLE
                    ivStop.visibility = View.VISIBLE
                    ivPause.visibility = View.GONE
                    ivUnlock.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Hold-to-confirm: a 400 ms scale pulse, then the progress ring fills from 10 to 100 over 400
     * ms, and endBlock runs only when 100 is reached. Dragging is disabled for the whole hold.
     */
    private fun setCircleProgress(
        vScale: View,
        ccp: CircularProgressIndicator,
        cancelBlock: () -> Unit,
        endBlock: () -> Unit
    ) {
        behavior?.isDraggable = false
        var isCancel = false
        // Returning false leaves the event unconsumed, so the view's normal click handling keeps
        // running. Releasing at progress 60 shows the tip; any release sets isCancel, which stops
        // the ring at the next update.
        vScale.setOnTouchListener { _, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                if (ccp.progress <= 80) {
                    cancelBlock()
                }
                isCancel = true
            }
            false
        }
        val animatorX = ObjectAnimator.ofFloat(vScale, "ScaleX", 1.0f, 1.3f, 1.0f)
            .setDuration(400)
        val animatorY = ObjectAnimator.ofFloat(vScale, "ScaleY", 1.0f, 1.3f, 1.0f)
            .setDuration(400)
        val animatorProgress = ValueAnimator.ofInt(10, 100).setDuration(400)
        animatorX.start()
        animatorY.start()
        animatorX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                ccp.visibility = View.VISIBLE
                animatorProgress.start()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorProgress.addUpdateListener {
            // Reaching 100 re-enables dragging; a cancelled hold restores dragging only when the
            // screen is not locked.
            if (it.animatedValue == 100) {
                behavior?.isDraggable = true
                ccp.visibility = View.GONE
                endBlock()
            } else {
                ccp.progress = (it.animatedValue as Int)
                if (isCancel) {
                    it.cancel()
                    behavior?.isDraggable = vm.liveLock.value != true
                    ccp.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Shutting down the previous executor stops its periodic task, so only one ticker runs; the
     * first tick comes after one second.
     */
    private fun countTime() {
        cancelAutoFinishJob() //取消自动退出计时
        isRunning = true
        lifecycleScope.launch(Dispatchers.Main) {
            binding.apply { setBottomViewVisibility(true) }
        }
        scheduler?.shutdown()
        scheduler = Executors.newScheduledThreadPool(1)
        // Runs on the executor thread: it counts time and queries the device there, then switches
        // to the main thread for view and LiveData work.
        val countTime = Runnable {
            if (isRunning) {
                timeSecond++
                val timeStr = SportUtil.secondFormat(timeSecond)
                vm.sendData2Service(CommandData.getInstance().sportsStatusQuery())
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.tvMidTime.text = timeStr
                    // Map distance is fetched every fifth second, e.g. at 5, 10 and 15 s.
                    if (timeSecond % 5 == 0)
                        vm.queryCurrentIdDistance {
                            currentMapDistance = it
                        }
                    showSportInfo()
                }
            }
        }
        scheduler?.scheduleAtFixedRate(countTime, 1, 1, TimeUnit.SECONDS)
    }

    /**
     * Order matters: showStepView updates steps, the step-based distance and realTimeSecond before
     * distance and the anomaly check read them; pace and calories wait until steps are nonzero.
     */
    internal fun showSportInfo() {
        if (!isValidSteps()) return
        showStepView()
        showDistanceView()
        sportExDetection() //运动异常检测
        if (vm.liveSteps.value == 0) return
        vm.setLiveAverageSpeedInMain(
            lifecycleScope,
            SportUtil.getSportPace(realTimeSecond.toLong(), vm.liveDistance.value?.second ?: 0.0).second
        )
        val weight = BaseData.defaultPersonInfo?.weight?.toLong() ?: 0L
        // The stored weight is divided by 1000 before being passed with the active seconds.
        vm.liveCalorie.value = SportUtil.getCalorieNum(vmAc.sportType, weight/1000, realTimeSecond)

        Log.d(
            "bugly-SportUtil",
            ("showSportInfo\n            " +
                "|isRealRunning:$isRealRunning,\n            " +
                "|sportStateCount:$sportStateCount," +
                "\n            |realTimeSecond:$realTimeSecond" +
                ",\n            |timeSecond:$timeSecond" +
                ",\n            |currentDeviceStepCount:$currentDeviceStepCount" +
                ",\n            |currentPhoneStepCount:$currentPhoneStepCount" +
                ",\n            |liveDistance:${vm.liveDistance.value}" +
                ",\n            |liveAverageSpeed:${vm.liveAverageSpeed.value}" +
                ",\n            |liveCalorie:${vm.liveCalorie.value}" +
                ",").trimMargin()
        )
    }


    /**
     * 取消自动退出
     */
    private fun cancelAutoFinishJob() {
        finishTimeSecond = 0
        autoFinishJob?.cancel()
    }


    /**
     * 关闭运动
     */
    fun exit(isExSport: Boolean = false) {
        cancelAutoFinishJob() //取消自动退出计时
        // With at least 500 metres and some elapsed time, a record is saved and the share screen
        // follows, whatever isExSport says. Below that, e.g. 420 m, an abnormal exit stops at once
        // and a normal one asks whether to resume.
        if ((vm.liveDistance.value?.second ?: 0.0) >= 500 && timeSecond != 0) {

            val calorie = vm.liveCalorie.value ?: 0L
            val bean = SportTraceRecordBean().apply {
                sid = BaseData.terminalSID
                tid = vm.curTerminalId
                trid = vm.curTrackId
                type = vmAc.sportType
                // vm times are milliseconds and the record wants seconds, so 1,700,000,000,500 ms
                // becomes 1,700,000,000.
                start_time = vm.startTime / 1000 //运动开始时间(秒)
                end_time = vm.endTime / 1000 //运动结束时间(秒)
                duration = timeSecond.toLong() //运动持续总时间
                step_count = vm.liveSteps.value ?: 0 //运动总步数
                distance = vm.liveDistance.value?.second?.toLong() ?: 0L //运动总距离
                calorie_count = calorie //总卡路里
                step_source = if (isUserDeviceSteps) 1 else 2 // 1设备传回 2手机传感器
                distance_source = if (isUserMapDistance) 2 else 1 //2地图
                average_pace = SportUtil.getSportPace(
                    realTimeSecond.toLong(),
                    vm.liveDistance.value?.second ?: 0.0
                ).first.toInt()
                active_duration = realTimeSecond.toLong() //活跃时长
            }
            stopSport(bean)
            return
        }

        if (isExSport) {
            vm.stopSportAbnormal()
            dismiss()
        } else {
            val content = getString(R.string.sport_dlg_stop_content)
            showSportPop(content = content) { isContinue: Boolean ->
                if (isContinue) {
                    sportResume()
                } else {
                    vm.stopSportAbnormal()
                    dismiss()
                }
            }

        }
    }

    /**
     * Disposing the interval ends stopSport's polling, so whichever path gets here first decides;
     * dismiss runs last because removing the fragment ends this lifecycleScope.
     */
    internal fun jumpSportShare(
        queryAddSportBean: SportTraceRecordBean,
        loading: LoadingPopupView?,
        disposable: Disposable?
    ) {
        lifecycleScope.launch(Dispatchers.Main) {
            loading?.dismiss()
            disposable?.dispose()
            activity?.let {
                SportShareActivity.start(it, queryAddSportBean, true)
            }
            dismiss()
        }
    }

    /**
     * 结束运动并跳转分享页
     */
    private fun stopSport(queryAddSportBean: SportTraceRecordBean) {
        // Plays the stop sound and saves the record, then polls once a second behind a loading
        // dialog.
        Log.d("bugly-$TAG", "stopSport: ")
        SportUtil.playSounds(R.raw.sport_stop)
        SportUtil.editSportRecord(queryAddSportBean, true)
        val loading = UiUtils.loadingShow(activity)
        var disposable: Disposable? = null
        // The disposable is first read inside the callbacks at the first emission, one second
        // later, after subscribe has assigned it.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                Log.d("bugly-$TAG", "exit: $it")
                // Emission 1 (about two seconds in) asks the view model to stop and jumps on
                // success; emission 4 (about five seconds in) jumps anyway, and an error jumps at
                // once.
                when (it) {
                    4L -> jumpSportShare(queryAddSportBean, loading, disposable)
                    1L -> {
                        vm.stopSport { isSuccess, _ ->
                            if (isSuccess) {

                                jumpSportShare(queryAddSportBean, loading, disposable)
                            }

                        }

                    }
                }
            }
            .doOnError {
                Log.e("bugly-$TAG", "exit: $it")
                jumpSportShare(queryAddSportBean, loading, disposable)
            }
            .subscribe()
    }

    /**
     * Counters are reset first; the state changes and the fragment removal run on the UI thread,
     * since dismiss can be reached from background callbacks.
     */
    fun dismiss() {
        resetSport()
        activity?.apply {
            runOnUiThread {
                vmAc.isBootSheetShow.value = false
                vmAc.liveBootSheetSate.value = BottomSheetBehavior.STATE_HIDDEN
                supportFragmentManager.beginTransaction()
                    .remove(this@TimekeepingBsdFragment).commit()
                behavior?.removeBottomSheetCallback(bottomSheetCallback)
            }
        }

    }

    /**
     * Clearing isSyncPhone makes the next sensor event a new baseline instead of a huge delta.
     */
    private fun resetSport() {
        cancelAutoFinishJob()
        vm.clear()
        scheduler?.shutdown()
        timeSecond = 0
        realTimeSecond = 0
        sportStateCount = 0
        lastStepCount = 0
        currentPhoneStepCount = 0
        currentDeviceStepCount = 0
        currentMapDistance = 0.0
        currentCustomDistance = 0.0
        validStepCountOffset = 0
        initStepCount = 0
        isSyncPhone = false
        isRunning = false
        isRealRunning = false
    }

    /**
     * 弹窗 hasCancel 是点击确认按钮返回 true
     */
    fun showSportPop(
        title: String = getString(R.string.warm_tips),
        content: String,
        clickBlock: (hasCancel: Boolean) -> Unit
    ) {
        // The popup ignores back presses and outside touches, so only its two buttons close it,
        // each calling clickBlock once before dismissing.
        XPopup.Builder(activity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(object : CenterPopupView(requireActivity()) {
                override fun onCreate() {
                    super.onCreate()
                    findViewById<TextView>(R.id.title_tv).text = title
                    findViewById<TextView>(R.id.content_tv).text = content
                    findViewById<View>(R.id.tv_confirm).setOnClickListener {
                        clickBlock(true)
                        dismiss()
                    }
                    findViewById<View>(R.id.tv_cancel).setOnClickListener {
                        clickBlock(false)
                        dismiss()
                    }
                }

                override fun getImplLayoutId(): Int {
                    return R.layout.dialog_sport_stop
                }
            })
            .show()
    }


    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        super.receiveDataFromService(data, commandType)
        when (commandType) {
            //运动数据
            0xf4 -> {
                // The device reports a cumulative count, so only the increase is added. With last
                // 120, a packet of 135 adds 15; a drop to 10 resets the baseline and adds 0; a
                // following 14 adds 4.
                val curStepCount = SportUtil.getSportStepCountFromDevice(data)
                if (curStepCount < deviceLastStepCount)
                    deviceLastStepCount = curStepCount
                val curCalorieCount = curStepCount - deviceLastStepCount
                currentDeviceStepCount += curCalorieCount
                deviceLastStepCount = curStepCount
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the step sensor and clears all counters and timers, even when dismiss has
        // already reset them.
        endSensorListening()
        resetSport()
    }

    companion object {
        const val TAG = "TimekeepingBsdFragment"

        /**
         * Factory that passes the sheet behavior to the constructor; the no-argument constructor
         * leaves it null.
         */
        @JvmStatic
        fun newInstance(behavior: BottomSheetBehavior<FrameLayout>) =
            TimekeepingBsdFragment(behavior)
    }
}
