/*
 * Starts a run or walk: it checks location services, asks TimekeepingViewModel to start the sport,
 * runs a three-second countdown, and then slides a TimekeepingBsdFragment up in a bottom sheet.
 * Sheet states come back through SportsActivityViewModel.liveBootSheetSate, and listenBsd turns
 * each state into icon and visibility changes. isBootSheetShow tells the back button and the slide
 * callback whether the sheet is up. ensureContainerAndBehavior must run before listenBsd, because
 * listenBsd reads the lateinit behavior. Sounds are loaded in onCreate and released in onDestroy.
 */
package com.dormerio.edifierconnect.sports.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.databinding.ActivitySportsNewBinding
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.sports.view.sport_mein.SportMeinActivity
import com.dormerio.edifierconnect.sports.view.timekeeping.TimekeepingBsdFragment
import com.dormerio.edifierconnect.sports.view.timekeeping.TimekeepingViewModel
import com.dormerio.edifierconnect.sports.viewmodel.SportsActivityViewModel
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SportUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.impl.LoadingPopupView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SportsActivity : BaseAc<ActivitySportsNewBinding>() {




    private lateinit var vm: SportsActivityViewModel
    private lateinit var vmBsd: TimekeepingViewModel

    /**
     * Set by startSport before the start request and dismissed in its callback; a repeated start
     * overwrites the reference.
     */
    var loading: LoadingPopupView? = null

    private var container: FrameLayout? = null
    private var coordinator: CoordinatorLayout? = null
    private var bottomSheet: FrameLayout? = null
    /**
     * Assigned only in ensureContainerAndBehavior; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var behavior: BottomSheetBehavior<FrameLayout>


    override fun getContentViewResId(): Int {
        return R.layout.activity_sports_new
    }

    companion object {
        /**
         * These values share the Int state stream with BottomSheetBehavior's own states (1 to 6),
         * so 0 and 7 cannot be mistaken for a sheet state in listenBsd's when.
         */
        const val STATE_PRE: Int = 0 // 初始化
        const val STATE_DESTROY: Int = 7
    }

    /**
     * Created in countBackwards, attached in showBottomFrag, then removed and nulled in the hide
     * branch of listenBsd; null means no sheet content exists.
     */
    var bsdFragment: TimekeepingBsdFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated; reStartApp is called, yet
        // onCreate still goes on to build the screen below.
        if (savedInstanceState != null) {
            Log.d("bugly-SportsAc", "onCreate: reStartApp")
            reStartApp()
        }

        binding = ActivitySportsNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fixStatusBarMargin(binding.ivGPS)
        fixStatusBarMargin(binding.ivBack)
        fixStatusBarMargin(binding.tvTitle)
        fixStatusBarMargin(binding.ivRecord)
        vm = ViewModelProvider(this).get(SportsActivityViewModel::class.java)
        vmBsd = ViewModelProvider(this).get(TimekeepingViewModel::class.java)
        Log.d("bugly-SportsAc", "onCreate: vmBsd:${vmBsd}")
        // Must come before listenBsd, which sets behavior.isDraggable.
        ensureContainerAndBehavior()

        listenBsd()


        binding.ivBack.setOnClickListener {

            // While the sheet is up, back runs vm.startPopBlock instead of leaving; if that block
            // is null, the press does nothing.
            if (vm.isBootSheetShow.value == true) {
                vm.startPopBlock?.invoke()
            } else {
                finish()
            }
        }
        binding.btnStartRun.setOnClickListener {

            // The run button passes 1 and the walk button 2; the type reaches vm.sportType only
            // once the start succeeds.
            startSport(1)

        }


        binding.btnStartWalk.setOnClickListener {
            startSport(2)
        }


        binding.ivRecord.setOnClickListener {
            startActivity(Intent(this, SportMeinActivity::class.java))
        }

        // Paired with playSounds in showBottomFrag and soundRelease in onDestroy.
        SportUtil.loadSounds()

    }


    override fun onResume() {
        super.onResume()
        Log.w("bugly-SportsActivity", "onResume:initAMap ")
        initAMap()
        // The Boolean result is dropped here; the call is made only for its dialog, so returning
        // with location off prompts again.
        checkIsLocationEnableAndShowDlg()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }


    override fun onPause() {

        super.onPause()


    }


    fun initAMap() {


    }


    fun startSport(sportType: Int) {

        // If location is off, the launch returns before any loading popup appears.
        lifecycleScope.launch(Dispatchers.Main) {

            if (!checkIsLocationEnableAndShowDlg())
                return@launch

            loading = UiUtils.loadingShow(this@SportsActivity)
            // The callback relaunches on Main so the popup and views are touched on the UI thread
            // whichever thread reports the result. On failure, the confirm button calls startSport
            // again with the same type, which re-checks location first.
            vmBsd.startSport(lifecycleScope) { success, errInfo ->
                lifecycleScope.launch(Dispatchers.Main) {

                    loading?.dismiss()
                    if (success) {
                        vm.sportType = sportType
                        countBackwards()
                        initAMap()

                    } else
                        XPopup.Builder(this@SportsActivity)
                            .asConfirm(null, getString(R.string.sport_error_start_sport_fail)) {
                                startSport(sportType)
                            }.show()


                }
            }

        }


    }


    fun showBottomFrag() {

        // Without a fragment from countBackwards, nothing is shown and no sound plays.
        bsdFragment?.let { fragment ->

            SportUtil.playSounds(R.raw.sport_start)
            // postValue applies the change later on the main thread, so a read made at once can
            // still see the old value.
            vm.isBootSheetShow.postValue(true)

            behavior.apply {
                // dp2px converts 160 dp to pixels for the current screen density, so the collapsed
                // sheet has the same physical height on each device.
                peekHeight = UiUtils.dp2px(160f).toInt()

                isDraggable = true
            }
            supportFragmentManager.beginTransaction().replace(R.id.bottom_container, fragment).commit()

        }

    }


    override fun bleStatus(status: BleConnectStatus?) {


        when (status) {
            BleConnectStatus.A2DP_CONNECTED -> {

            }

            else -> {
                // do nothing

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        SportUtil.soundRelease()
    }


    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        super.receiveDataFromService(data, commandType)

        // The command type is logged in hex, so 26 appears as "1a".
        Log.d("bugly-SportsAc", "receiveData:${commandType.toString(16)} ${MyUtils.Bytes2HexString(data)}")


    }


    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // 0f 全隐藏  1全显示

            if (vm.isBootSheetShow.value == true) {

                binding.viewBg.visibility = View.VISIBLE
                binding.viewBg.alpha = slideOffset
            }
        }
    }


    /**
     * Shows 3, 2, 1 for about one second each, then opens the sheet.
     */
    fun countBackwards() {


        lifecycleScope.launch {

            withContext(Dispatchers.Main) {
                // STATE_PRE hides the dialog group and the record icon while the countdown runs.
                vm.liveBootSheetSate.value = STATE_PRE
                binding.groupCountBackwards.visibility = View.VISIBLE
                window.statusBarColor = resources.getColor(R.color.count_color)

                // The fragment receives behavior before the countdown, so it exists by the time
                // showBottomFrag runs.
                bsdFragment = TimekeepingBsdFragment.newInstance(behavior)

                for (clock in 3 downTo 1) {
                    binding.tvCount.text = clock.toString()
                    // The sleep runs on IO so the main thread keeps drawing the numbers.
                    // Thread.sleep ignores cancellation, so on destroy the loop stops only when
                    // withContext returns.
                    withContext(Dispatchers.IO) {
                        Thread.sleep(1000)
                    }
                }
                binding.groupCountBackwards.visibility = View.GONE
                window.statusBarColor = Color.TRANSPARENT

                showBottomFrag()

            }
        }

    }
    private fun listenBsd() {
        // The sheet cannot be dragged until showBottomFrag enables it.
        behavior.isDraggable = false

        // The sheet's own states arrive from TimekeepingBsdFragment; STATE_HIDDEN and STATE_DESTROY
        // share the reset branch.
        vm.liveBootSheetSate.observe(this) { state ->

            when (state) {
                SportsActivity.STATE_PRE -> {
                    binding.groupDlgShow.visibility = View.GONE
                    findViewById<AppCompatImageView>(R.id.iv_record).visibility = View.GONE

                }

                BottomSheetBehavior.STATE_DRAGGING -> {
                    binding.ivBack.setImageResource(R.mipmap.ic_back_top)
                    binding.ivBack.setColorFilter(Color.BLACK)
                    binding.ivGPS.visibility = View.VISIBLE


                }


                BottomSheetBehavior.STATE_SETTLING -> {


                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding.ivGPS.visibility = View.VISIBLE


                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    binding.groupDlgShow.visibility = View.GONE
                    binding.ivGPS.visibility = View.VISIBLE
                    binding.ivRecord.visibility = View.GONE

                }


                // Resets the screen to its pre-sport look. Removing and nulling the fragment makes
                // the next countBackwards build a new one.
                SportsActivity.STATE_DESTROY, BottomSheetBehavior.STATE_HIDDEN -> {

                    vm.isBootSheetShow.postValue(false)
                    binding.ivBack.setImageResource(R.mipmap.ic_back_black)
                    binding.ivBack.setColorFilter(Color.WHITE)
                    binding.ivRecord.visibility = View.VISIBLE
                    binding.ivGPS.visibility = View.GONE
                    binding.groupDlgShow.visibility = View.VISIBLE


                    this.binding.viewBg.visibility = View.GONE

                    behavior.apply {

                        isDraggable = false
                    }

                    bsdFragment?.let { supportFragmentManager.beginTransaction().remove(it).commit() }
                    bsdFragment = null
                }
                else -> {

                }


            }


        }
    }


    private fun ensureContainerAndBehavior(): FrameLayout? {
        // Only the first call binds the views and registers bottomSheetCallback, so repeated calls
        // do not add the callback twice.
        if (container == null) {
            container = binding.container
            coordinator = binding.coordinator
            bottomSheet = binding.bottomContainer
            // The !! requires the layout to contain bottom_container; without it this throws
            // NullPointerException.
            behavior = BottomSheetBehavior.from(bottomSheet!!)

            behavior.addBottomSheetCallback(bottomSheetCallback)

        }

        return container
    }


    /**
     * 检查是否开启定位服务
     */
    private fun checkIsLocationEnableAndShowDlg(): Boolean {
        var ret = true
        if (!SportUtil.isLocationEnabled(this)) {
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(object : CenterPopupView(this) {
                    override fun getImplLayoutId() = R.layout.dialog_sport_stop
                    override fun onCreate() {
                        super.onCreate()
                        findViewById<TextView>(R.id.content_tv).text = getString(R.string.sport_location_enable)
                        val confirm = findViewById<TextView>(R.id.tv_confirm)
                        confirm.text = getString(R.string.sport_go_setting)
                        confirm.setOnClickListener {
                            // Opens the system location settings. onResume checks again on return,
                            // so the dialog reappears while location is still off.
                            SportUtil.openLocationSettings(this@SportsActivity)
                            dismiss()
                        }

                        val cancel = findViewById<TextView>(R.id.tv_cancel)
                        cancel.text = getString(R.string.cancel_pop)
                        cancel.setOnClickListener {
                            dismiss()
                        }
                    }
                })
                .show()
            ret = false
        }
        return ret
    }

}
