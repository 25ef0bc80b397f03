/*
 * Shows the product series list for the current skin, and once a Bluetooth device connects it
 * queries the device and opens its series automatically. onCreateView inflates a layout per
 * skinValue, and onReady wires the list, the two type tabs and the click transition. initType and
 * refreshRecyclerView filter cached series against published products and bind them to one shared
 * adapter. A BLE-connected status leads through connectDevices and queryDeviceFunction to a D8
 * query that is resent until receiveDataFromService gets 216. headSetConnected then retries on the
 * main handler until it can select, scroll, animate and call startJump. The handler, disposable,
 * timer and flags are shared across these steps, and onDestroy cancels them.
 */
package com.dormerio.edifierconnect.common

import android.app.ActivityManager
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.nb3.widget.InterceptLinearLayout
import com.dormerio.edifierconnect.neobuds_s.adapter.SeriesAdapter
import com.dormerio.edifierconnect.neobuds_s.adapter.SeriesViewHolder
import com.dormerio.edifierconnect.neobuds_s.compat.isAppRunInBackground
import com.dormerio.edifierconnect.neobuds_s.compat.changeToHttpSkin
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.neobuds_s.model.ProductSeries
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.AppWidgetService
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.service.OTAHelper
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.FileUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.whiteList.CheckWhiteListHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class CommonSeriesFragment : NewBaseFragment() {

    private val TAG = "SeriesFragment"
    internal val TAG1 = "SeriesFragment1"

    /**
     * Bound in onCreateView just before onReady runs; every later method assumes that binding
     * succeeded.
     */
    private lateinit var contentView: InterceptLinearLayout
    private lateinit var rcView: RecyclerView
    private lateinit var tvHeadset: TextView
    private lateinit var tvSpeaker: TextView
    private lateinit var tvTitle: TextView
    private lateinit var ivTitle: ImageView
    private lateinit var llType: View
    /**
     * Type of the list currently bound: HEADSET, AUDIO, or -1 when nothing is loaded, a load is
     * running or the last load came back empty, so the next request for any type loads again.
     */
    private var currentSeriesType = -1
    /**
     * Bumped on each real reload; a result binds only if its captured token still matches.
     * Example: tapping headset gives token 1 and then speaker gives token 2, so a late headset
     * result sees 1 != 2 and is dropped instead of overwriting the speaker list.
     */
    private var refreshToken = 0

    /**
     * Holds the subscriptions from refreshRecyclerView, initType, loadSeries and startJump, so
     * onDestroy can dispose them all with one clear().
     */
    private val disposable = CompositeDisposable()
    /**
     * Cleared when a list load starts and set when it binds, even if empty; headSetConnected waits
     * for it before selecting a series.
     */
    private var initialSeries: Boolean = false
    /**
     * One adapter serves both tabs; switching tabs only rebinds its data.
     */
    private val seriesAdapter = SeriesAdapter()
    /**
     * Main-looper handler for every delayed step (first D8 query, headSetConnected retries,
     * skin-finish notice). removeCallbacksAndMessages(null) drops all of them at once, which the
     * D8 reply, item clicks and onDestroy rely on.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Returned by the root layout's intercept listener. connectDevices sets it, and A2DP connect
     * or any disconnect clears it. It also gates queryDeviceFunction and the auto-click, and is
     * passed to the product screen as IsBleConnect.
     */
    var interceptTouch = false//不能触摸

    /**
     * Reset right before each first D8 query and set when 216 arrives; while false, the timer
     * keeps resending.
     */
    var isD8Resp = false;
    /**
     * Created on first use. Over a 5 s window with 1 s ticks, it resends the query while no reply
     * has arrived.
     */
    val countDownTimer : CountDownTimer by lazy {
        object : CountDownTimer(5000,1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.i(TAG1, "取余 millisUntilFinished=$millisUntilFinished ${millisUntilFinished % 1000}")
                // start() fires a tick at once with about 5000 ms left, right after
                // queryDeviceFunction's own send, so the below-4001 check skips that tick. Resends
                // come near 4000, 3000, 2000 and 1000 ms left, with a margin for tick jitter.
                if(!isD8Resp && millisUntilFinished < 4001) {
                    // 需要每隔1秒要做的事
                    val deviceFunction = commandData.deviceFunction
                    sendData2Serivce(deviceFunction)
                    Log.w(TAG1, "每隔一秒查询一下D8")
                }
            }

            /**
             * One last send if the window ends without a reply; nothing here restarts the timer,
             * so retries stop after this.
             */
            override fun onFinish() {
                //时间结束调用
                if(!isD8Resp) {
                    val deviceFunction = commandData.deviceFunction
                    sendData2Serivce(deviceFunction)
                    Log.w(TAG1, "超过5秒还没响应后  再次查询D8")
                }
            }
        }
    }

    /**
     * Compared against ProductSeries.clazz and ProductBean.headsetType to split series between the
     * headset and speaker tabs.
     */
    companion object {
        const val HEADSET = 1
        const val AUDIO = 4
    }

    /**
     * The layout follows skinValue, and 2 and any unknown value fall back to the nb3 layout. Every
     * listed layout needs an InterceptLinearLayout root, because the cast below sits outside the
     * try.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Z.Log(TAG, "onCreateView skinValue:$skinValue")
        val view = when (skinValue) {
            1 -> inflater.inflate(R.layout.fragemnt_series_nb3, null)
            3 -> inflater.inflate(R.layout.fragemnt_series_gx07, null)
            4 -> inflater.inflate(R.layout.fragemnt_series_neobuds_pro, null)
            5 -> inflater.inflate(R.layout.fragemnt_series_dpp, null)
            6 -> inflater.inflate(R.layout.fragemnt_series_spirit_s3, null)
            7 -> inflater.inflate(R.layout.fragemnt_series_s3000, null)
            8 -> inflater.inflate(R.layout.fragemnt_series_neobuds_s, null)
            9 -> inflater.inflate(R.layout.fragemnt_series_minions_v2, null)
            10 -> inflater.inflate(R.layout.fragemnt_series_nx, null)
            11 -> inflater.inflate(R.layout.fragemnt_series_neobuds_pro2, null)
            111 -> inflater.inflate(R.layout.fragemnt_series_minions, null)
            2 -> inflater.inflate(R.layout.fragemnt_series_nb3, null)
            else -> inflater.inflate(R.layout.fragemnt_series_nb3, null)
        }
        (view as InterceptLinearLayout).setOnInterceptListener {
            interceptTouch
        }

        // If any lookup throws, the error is logged and onReady is skipped, so the view is
        // returned without list, tabs or services set up.
        try {
            contentView = view.findViewById(R.id.contentView)
            rcView = view.findViewById(R.id.rcView)
            tvHeadset = view.findViewById(R.id.tvHeadset)
            tvSpeaker = view.findViewById(R.id.tvSpeaker)
            tvTitle = view.findViewById(R.id.title_tv)
            ivTitle = view.findViewById(R.id.title_iv)
            llType = view.findViewById(R.id.llType)
            onReady()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "onCreateView_Exception:" + e + ",skinValue:" + skinValue)
            Log.e("dzq", "onCreateView_Exception:" + e + ",skinValue:" + skinValue)

        }
        return view
    }

    /**
     * Replies arrive keyed by command byte: 216 is the D8 device-function reply and 204 the CC
     * noise-control reply; others are ignored.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            // 接收到了D8数据
            216 -> {
                Z.Log(TAG, "SeriesFragment 接收到 D8")
                // Dropping all pending handler work stops any running headSetConnected retry chain
                // or first-query post, so each reply starts a single fresh chain.
                this.handler.removeCallbacksAndMessages(null)
                isD8Resp = true
                countDownTimer.cancel()
                // The reply is stored in the shared DeviceFunction before headSetConnected starts.
                DeviceFunction.sharedInstance().setDeviceFunction(data)
                headSetConnected()

            }
            204 -> {
                Z.Log(TAG, "SeriesFragment 接收到 CC")
                // The first byte is read as unsigned 0–255, for example byte -1 gives 255, so data
                // must hold at least one byte.
                val ncMode = data[0].toInt() and 0xFF
                MemoryCacheManager.getInstance()
                    .setDataToNotificationMap(ConstantUtil.KEY_DENOISE_FUN_INDEX, ncMode)
            }
            else -> {}
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if ("release" == "test") {
            CheckWhiteListHelper.checkWhiteList(this.lifecycleScope) {
                if (DormerioApplication.whiteListCheckCode == 0) {
                    rcView.visibility = View.VISIBLE
                }
                val msg = when (it) {
                    -1 -> {
                        if (DormerioApplication.isLogin) {
                            getString(R.string.whitelist_error_token)
                        } else {
                            getString(R.string.not_login)
                        }
                    }
                    -2 -> getString(R.string.whitelist_out_list)
                    -3 -> getString(R.string.whitelist_not_time)
                    1 -> getString(R.string.whitelist_tip)
                    else -> ""
                }
                view!!.findViewById<TextView>(R.id.white_list_tip).text = msg
            }
        }
        // Tied to viewLifecycleOwner, so it stops with the view. A2DP connect shows the spinner,
        // hides the check mark and clears the touch flag. BLE connect starts the D8 query, either
        // disconnect hides both indicators, and other statuses change nothing.
        LiveDataManager.data().observe(viewLifecycleOwner) { data ->
            Z.Log(TAG, "BleStatusLiveData_BleConnectStatus:$data")
            Log.v("dzq", "series#BleConnectStatus:$data")
            when (data) {
                BleConnectStatus.A2DP_CONNECTED -> {
                    view!!.findViewById<ProgressBar>(R.id.connecting_pbr).visibility =
                        View.VISIBLE
                    view!!.findViewById<ImageView>(R.id.connected_iv).visibility = View.GONE
                    interceptTouch = false
                }
                BleConnectStatus.BLE_CONNECTED -> {
                    connectDevices()
                }
                BleConnectStatus.BLE_DISCONNECT,
                BleConnectStatus.A2DP_DISCONNECT -> {
                    view!!.findViewById<ImageView>(R.id.connected_iv).visibility = View.GONE
                    view!!.findViewById<ProgressBar>(
                        R.id.connecting_pbr
                    ).visibility = View.GONE
                    interceptTouch = false
                }
                else -> {}
            }
        }

        // Only true shows the spinner; false leaves its visibility as it is.
        LiveDataManager.sendConnectAnimationOpen().observe(viewLifecycleOwner, {
            if (it) {
                view!!.findViewById<ProgressBar>(R.id.connecting_pbr).visibility =
                    View.VISIBLE
            }
        })

    }

    /**
     * The touch flag must be set before queryDeviceFunction, which returns early when it is false;
     * swapping the two lines would skip the query.
     */
    private fun connectDevices() {
        Z.Log(TAG, "ble已连接，开始查询D8")
        view!!.findViewById<ProgressBar>(R.id.connecting_pbr).visibility = View.GONE
        view!!.findViewById<ImageView>(R.id.connected_iv).visibility = View.VISIBLE
        interceptTouch = true
        queryDeviceFunction()
    }

    override fun onResume() {
        super.onResume()
        Z.Log(TAG, "-------onResume-----")
    }

    override fun onStop() {
        super.onStop()
        Z.Log(TAG, "-------onStop-----")
    }

    /**
     * Sets up the title image, the background service, the list, tab and item clicks, and the load
     * trigger, then fills the tabs from cached data.
     */
    private fun onReady() {
        Z.Log(TAG, "onReady skinValue:$skinValue")
        tvTitle.visibility = View.GONE
        val resId = when (skinValue) {
            1 -> R.mipmap.dormerio_title_black
            3 -> R.mipmap.hecate_title_white
            4 -> R.mipmap.dormerio_title
            6 -> R.mipmap.dormerio_title
            7 -> R.mipmap.dormerio_title
            9 -> R.mipmap.dormerio_title
            10 -> R.mipmap.dormerio_title
            11 -> R.mipmap.dormerio_title
            111 -> R.mipmap.dormerio_title
            2 -> R.mipmap.dormerio_title_black
            else -> R.mipmap.dormerio_title_black
        }

        // Under the NEW_X skin with a non-Chinese locale, the headset tab text shrinks to 12sp.
        if (skinValue == SkinType.NEW_X && !MyUtils.isZh()) {
            tvHeadset.setTextSize(TypedValue.COMPLEX_UNIT_SP,12F)
        }

        // 18 dp converted to pixels; at density 3.0 that is 54 px of padding on each side.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            18f,
            resources.displayMetrics
        ).toInt()
        ivTitle.setPadding(padding, padding, padding, padding)
        ivTitle.setImageResource(resId)

        // Uses the foreground-service start on API 26 and above; any exception is swallowed so
        // setup continues.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context?.startForegroundService(Intent(context, AppWidgetService::class.java))
            } else {
                context?.startService(Intent(context, AppWidgetService::class.java))
            }
        } catch (e: Exception) {
        }

        BaseFragment.addTransParentStatusView(activity, contentView)

        // Must run before loadSeries builds its Api instance through HttpClient.create.
        HttpClient.init(requireActivity().applicationContext)

        rcView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rcView.adapter = seriesAdapter
        tvHeadset.setOnClickListener { enableTab(tvHeadset) }
        tvSpeaker.setOnClickListener { enableTab(tvSpeaker) }
        // The cover image and title are paired with their transition names for the shared-element
        // animation. The extras carry the title, the id (-1 when null), the cover, the color and
        // the BLE flag.
        seriesAdapter.setOnRecyclerViewListener(object : OnItemClickListener2<ProductSeries> {
            override fun onItemClick(t: ProductSeries, last: Int, current: Int, v: View): Boolean {
                val transitionNb3SeriesCover = v.findViewById<ImageView>(
                    R.id.transitionNb3SeriesCover
                )
                val nb3SeriesCoverName = transitionNb3SeriesCover.transitionName
                val transitionNb3SeriesTitle = v.findViewById<TextView>(
                    R.id.transitionNb3SeriesTitle
                )
                val nb3SeriesTitleName = transitionNb3SeriesTitle.transitionName
                val options = ActivityOptions.makeSceneTransitionAnimation(
                    activity,
                    Pair(transitionNb3SeriesCover, nb3SeriesCoverName),
                    Pair(transitionNb3SeriesTitle, nb3SeriesTitleName)
                )
                uploadBuryPointOfPageFunc(
                    "主页_门廊",
                    "系列列表条目 点击事件",
                    t.seriesName.toString()
                )
                startActivity(
                    Intent(context, CommonProductActivity::class.java)
                        .putExtra("SERIES_TITLE", transitionNb3SeriesTitle.text)
                        .putExtra("SERIES_ID", t.id ?: -1)
                        .putExtra("SERIES_COVER", t.img)
                        .putExtra("SERIES_COLOR", t.textColor())
                        .putExtra("IsBleConnect", interceptTouch),
                    options.toBundle()
                )
                // Pending automatic steps are cancelled so they cannot fire while the product
                // screen opens. When BLE is connected, the skin-change-finished flag is raised 500
                // ms later.
                handler.removeCallbacksAndMessages(null)
                if (interceptTouch) {
                    handler.postDelayed({
                        Log.w(TAG, "activity_finish! ,interceptTouch:" + interceptTouch)
                        Z.Log(TAG, "activity_finish! ,interceptTouch:" + interceptTouch)
                        MemoryCacheManager.getInstance().setChangeSkinFinish(true)
                    }, 500)
                }
                return true
            }
        })
        // Each trigger fetches series from the network; loadSeries ends by running initType again.
        LiveDataManager.getLiveDataOfStartLoadSeries().observe(viewLifecycleOwner) {
            loadSeries()
        }
        // Fills the tabs right away from cached series, before any network load.
        initType()
    }




    /**
     * Does nothing unless the BLE flag is set. It shows the connected state, then after 500 ms
     * resets isD8Resp, sends the query once and starts the resend timer.
     */
    fun queryDeviceFunction(){
        Z.Log(TAG, "--准备-queryDeviceFunction---")
        Log.v("dzq", "--准备-queryDeviceFunction---")
        if(!interceptTouch) {
            return
        }

        Log.v("dzq", "--开始查询-queryDeviceFunction---")
        interceptTouch = true
        view!!.findViewById<ImageView>(R.id.connected_iv).visibility = View.VISIBLE
        view!!.findViewById<ProgressBar>(
            R.id.connecting_pbr
        ).visibility = View.GONE
        handler.postDelayed({
            isD8Resp = false
            val deviceFunction = commandData.deviceFunction
            sendData2Serivce(deviceFunction)
            countDownTimer.start()
            Log.i(TAG1, "queryDeviceFunction: 第一次查询" )
        }, 500)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Z.Log(TAG, "----onDestroyView---")
    }

    /**
     * Uses getRunningTasks(1) to read the top activity of the most recent task. It returns true
     * when that is the given class or OtaActivity, and false for a null context or class or an
     * empty task list.
     */
    private fun isActivityTop(activityClassName: String?, context: Context?): Boolean {
        if (context == null) return false
        if (activityClassName == null) return false

        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfo = am.getRunningTasks(1)

        val name = runningTaskInfo.getOrNull(0)?.topActivity?.className ?: ""
        Z.Log(TAG, "isActivityTop name:$name,cls:$activityClassName,otaClassName:${OtaActivity::class.java.name}")
        return name == activityClassName || name == OtaActivity::class.java.name
    }

    /**
     * Retry loop that drives auto-selection. While the host activity is not on top, or the list is
     * not ready, or the app is in the background, it posts itself again after 2 s. Once the
     * product's tab is selected, it scrolls to the product's series, animates the row and starts
     * the jump.
     */
    private fun headSetConnected() {
        Z.Log(TAG, "---headSetConnected---")
        val cls =activity?.componentName?.className ?: null
        val top = isActivityTop(cls, context)
        if (!top) {
            Log.v("dzq", "当前SeriesFragment 不在栈顶 finish当前activity")
            Z.Log(TAG, "当前SeriesFragment 不在栈顶 finish当前activity")

            // 只有设备连接时才通知结束换肤
            val bindService = DormerioApplication.bindService
            // While waiting off top, the skin-change-finished flag is raised, but only when the
            // bound service reports a connected device.
            if(null != bindService && bindService.isDeviceConnect) {
                MemoryCacheManager.getInstance().setChangeSkinFinish(true)
            }

            handler.postDelayed({
                headSetConnected()
            }, 2000)
            return
        }
        // initialSeries is false while a tab's list is still loading, so this waits for
        // refreshRecyclerView to bind.
        if (!initialSeries || context?.isAppRunInBackground() == true) {
            Z.Log(TAG, "系列未初始化:$initialSeries 或者App在后台运行:" + DormerioApplication.isAppOnBackGround)
            handler.postDelayed({
                headSetConnected()
            }, 2000)
            return
        }
        Z.Log(TAG, "准备点击....}")
        val productBean = DormerioApplication.getProductBean()

        if (productBean != null) {
            // enableTab disables the selected tab, so an enabled tab means the product's type is
            // not shown yet. Example: a speaker product while headsets are shown clicks tvSpeaker,
            // waits 2 s, and on the next pass finds it disabled and goes on.
            val tab = if (productBean.headsetType == AUDIO) tvSpeaker else tvHeadset

            if (tab.isEnabled) {
                tab.performClick()
                handler.postDelayed({ headSetConnected() }, 2000)
                Z.Log(TAG, "切换到${if (productBean.headsetType == AUDIO) "音响" else "耳机"}列表")
                return
            }
        }

        // The first 150 ms delay runs before the lookup and scroll. The inner 150 ms gives the
        // RecyclerView time to lay out the scrolled-to row, since findViewHolderForAdapterPosition
        // only returns rows that are laid out.
        handler.postDelayed({
            // If the product is gone by now, the chain ends with no retry.
            val productBean = DormerioApplication.getProductBean() ?: return@postDelayed
            if (context?.isAppRunInBackground() == true) {
                handler.postDelayed(
                    {
                        headSetConnected()
                    }, 1000)
                return@postDelayed
            }
            val series = productBean.series
            if (series.isNullOrEmpty()) {
                Z.Log(TAG, "产品没有系列号")
                launchToMain()
                return@postDelayed
            }
            // Only the product's first series id is matched; -1 means that series is not in the
            // bound list.
            val index = seriesAdapter.getCurrentItemByType(series[0])
            Z.Log(
                TAG,
                "find product:" + productBean.productName + ", series:" + productBean.series + ", index:" + index + "}"
            )
            if (index == -1) {
                Z.Log(TAG, "没有找到系列")
                launchToMain()
                return@postDelayed
            }
            val layoutManager = rcView.layoutManager
            layoutManager!!.scrollToPosition(index)
            Z.Log(
                TAG,
                "find product:" + productBean.productName + ", productSeries:" + productBean.series+", viewSeries:"+ seriesAdapter.data() +"}"
            )
            handler.postDelayed({
                if (context?.isAppRunInBackground() == true) {
                    handler.postDelayed(
                        {
                            headSetConnected()
                        }, 1000)
                    return@postDelayed
                }
                // A null holder only skips the animation below; the jump still happens.
                val holder = rcView.findViewHolderForAdapterPosition(index) as SeriesViewHolder?

                if (!interceptTouch) return@postDelayed

                holder?.itemView?.startAnimation(AnimationUtils.loadAnimation(context, R.anim.auto_click))
                Z.Log(TAG, "holder.selected:" + holder?.selected?.isSelected)
                startJump(productBean)
            }, 150)

        }, 150)
    }

    /**
     * Waits 700 ms on a new thread and delivers on the main thread; the subscription is added to
     * disposable, so onDestroy cancels a pending jump.
     */
    private fun startJump(productBean: ProductBean) {
        Observable.timer(700, TimeUnit.MILLISECONDS)
            .doOnDispose {
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                    Z.Log(TAG, "--startJump_onSubscribe--")
                }

                override fun onNext(t: Long) {
                    // If the app went to the background during the wait, the whole selection
                    // restarts 1 s later instead of jumping.
                    if (context?.isAppRunInBackground() == true) {
                        handler.postDelayed({
                            headSetConnected()
                        }, 1000)
                        return
                    }
                    // Both published and unpublished products lead to launchToMain; only the log
                    // differs.
                    if(productBean.isIsPublish) {
                        Z.Log(TAG, "------开始调转，切换页面------ ")
                        launchToMain()
                    } else {
                        Z.Log(TAG, "------开始调转，切换页面（未发布）------ ")
                        launchToMain()
                    }
                }

                override fun onError(e: Throwable) {
                    Z.Log(TAG, "startJump_onError:" + e.message)
                }

                override fun onComplete() {
                    Z.Log(TAG, "--startJump_onComplete--")
                }
            })
    }

    /**
     * The chosen tab is disabled and the other enabled, so isEnabled doubles as selection state
     * for initType and headSetConnected. Views other than the two tabs are ignored.
     */
    private fun enableTab(tab: View) {
        if (tab == tvHeadset) {
            uploadBuryPointOfPageFunc("主页_门廊", "底部音乐控制栏点击事件", "耳机")
            rcView.adapter = seriesAdapter
            tvHeadset.isEnabled = false
            tvSpeaker.isEnabled = true
            Log.v("dzq", "加载耳机列表")
            refreshRecyclerView(HEADSET)
        } else if (tab == tvSpeaker) {
            uploadBuryPointOfPageFunc("主页_门廊", "底部音乐控制栏点击事件", "音响")
            rcView.adapter = seriesAdapter
            tvHeadset.isEnabled = true
            tvSpeaker.isEnabled = false
            Log.v("dzq", "加载音响列表")
            refreshRecyclerView(AUDIO)
        }
    }

    /**
     * Returns after hiding the spinner when clazz is already bound. Otherwise it clears the load
     * state and filters cached series for this skin by clazz, keeping only series linked to a
     * qualifying product. Reading and filtering run on a new thread; binding runs on the main
     * thread.
     */
    private fun refreshRecyclerView(clazz: Int) {
        Z.Log(
            TAG,
            "----开始加载刷新数据--- refreshRecyclerView type:" + clazz + ",currentSeriesType:" + currentSeriesType
        )
        view!!.findViewById<ProgressBar?>(R.id.connecting_pbr)?.visibility = View.GONE
        if (clazz == currentSeriesType) {
            return
        }
        // Cleared before the async load so headSetConnected waits, and so an empty or failed load
        // leaves the type unset and the next call reloads.
        initialSeries = false
        currentSeriesType = -1
        val token = ++refreshToken
        Log.v("dzq", "开始加载")
        Log.v("dzq", "series key:" + seriesShareKey())
        AppDatabase.getInstance(requireContext().applicationContext)
        Observable.just(true)
            .map {
                return@map SharedPreferencesManager.getList<ProductSeries>(seriesShareKey())?: emptyList()
            }
            .doOnNext {
                Log.v("dzq", "get from sharedPre:$it")
            }
            .map {
                return@map it.filter { it.clazz == clazz }
            }
            .map {
                val products = OTAHelper.getAllProductBeans()
                Log.w(TAG, "refreshRecyclerView: 总数=${products.size}")
                Z.Log(
                    TAG,
                    "refreshRecyclerView_products2:${products.joinToString {  it.getName()+" -- "+it.productName+" -- "+it.isIsPublish }}"
                )
                products.forEach {
                    Log.w(TAG, "refreshRecyclerView: 总数= 遍历  ${it.getName()}-- ${it.productName}- ${it.isIsPublish}- ${it.series}")
                }
                // Only products that are published, shown (is_show == 1) and belong to the
                // "Dormerio Connect" app count.
                val rightProductList = products.filter {
                    it.productAppName.equals("Dormerio Connect")
                }.filter { it.isIsPublish }
                    .filter { it.is_show == 1 }//显示
                Log.w(TAG, "refreshRecyclerView: 总数=过滤后${products.size}")
                Z.Log(
                    TAG,
                    "refreshRecyclerView_products3:${rightProductList.joinToString {  it.getName()+" -- "+it.productName+" -- "+it.isIsPublish }}"
                )
                // A series stays when at least one qualifying product lists its id; products with
                // a null series never match. Example: cached ids 3 and 5 with one product listing
                // [3] keeps only series 3.
                it.filter { series -> rightProductList.any { it.series?.contains(series.id) == true } }
            }.doOnNext {
                Log.v("dzq", "load:$it")
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable) { list ->
                if (token != refreshToken) return@subscribeWithDisposable
                if (list.isEmpty()) {
                    currentSeriesType = -1
                    initialSeries = true
                    Log.v("dzq", "列表为空")
                } else {
                    currentSeriesType = clazz
                    initialSeries = true
                    Log.v("dzq", "加载条目:" + list.size)
                }
                seriesAdapter.bindData(list)
            }
    }

    /**
     * Decides which tabs to show from cached data. With no speaker series, it selects headsets and
     * hides the tab bar, and the chain stops there. With no headset series, it selects speakers
     * and hides the bar. With both, it shows the bar and reselects the tab already selected:
     * speaker if tvSpeaker is disabled, otherwise headset.
     */
    private fun initType() {
        if ("release" == "test" && DormerioApplication.whiteListCheckCode != 0) {
            rcView.visibility = View.GONE
        }
        val series = SharedPreferencesManager.getList<ProductSeries>(seriesShareKey())
        Observable.just(series ?: emptyList())
            .map {
                return@map it.filter { it.clazz == AUDIO }
            }
            //数据填充 是否发布
            .map {
                val products = OTAHelper.getAllProductBeans()
                val rightProductList = (products ?: emptyList()).filter {
                    it.productAppName.equals("Dormerio Connect")
                }.filter { it.isIsPublish }
                    .filter { it.is_show == 1 }//显示
                it.filter { series -> rightProductList.any { it.series?.contains(series.id) == true } }
            }
            .doOnNext {
                Log.v("dzq", "init audio type:" + it.joinToString { it.name() })
            }
            .filter {
                val hasSpeakerSeries = it.isNotEmpty()
                if (!hasSpeakerSeries) {
                    enableTab(tvHeadset)
                    hideType()
                } else {
                    showType()
                }
                hasSpeakerSeries
            }
            .map {
                return@map SharedPreferencesManager.getList<ProductSeries>(seriesShareKey()) ?: emptyList()
            }
            .map {
                return@map it.filter { it.clazz == HEADSET }
            }
            //数据填充 是否发布
            .map {
                val products = OTAHelper.getAllProductBeans()
                val rightProductList = (products ?: emptyList()).filter {
                    it.productAppName.equals("Dormerio Connect")
                }.filter { it.isIsPublish }
                    .filter { it.is_show == 1 }//显示
                it.filter { series -> rightProductList.any { it.series?.contains(series.id) == true } }
            }
            .doOnNext {
                Log.v(TAG, "init headset type:" + it.joinToString { it.name() })
            }
            .filter {
                val hasHeadsetSeries = it.isNotEmpty()
                if (!hasHeadsetSeries) {
                    enableTab(tvSpeaker)
                    hideType()
                } else {
                    showType()
                }
                hasHeadsetSeries
            }
            .subscribeWithDisposable(disposable) {
                // Reselection only reloads when currentSeriesType no longer matches, as after
                // loadSeries resets it to -1.
                val tab = if (!tvSpeaker.isEnabled) tvSpeaker else tvHeadset
                enableTab(tab)
            }
    }

    /**
     * The catch skips the margin change when the list's layout params are not LinearLayout params.
     */
    private fun hideType() {
        llType.visibility = View.GONE
        try {
            val layoutParams = rcView.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = 0
            rcView.layoutParams = layoutParams
        } catch (e: Exception) {
        }
    }

    /**
     * Restores an 18 dp top margin under the tab bar; the cast is guarded as in hideType.
     */
    private fun showType() {
        llType.visibility = View.VISIBLE
        try {
            val layoutParams = rcView.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18f,
                resources.displayMetrics
            ).toInt()
            rcView.layoutParams = layoutParams
        } catch (e: Exception) {
        }
    }

    /**
     * Fetches series for this skin with a 3 s timeout. On any error it falls back to the cached
     * list, or failing that the bundled series_list.json. The result, fallback included, is
     * written back to the cache key that initType and refreshRecyclerView read.
     */
    private fun loadSeries() {
        Log.w(TAG, "加载网络系列")
        AppDatabase.getInstance(requireContext().applicationContext)
        HttpClient.create(Api::class.java)
            .series(1, skinValue.changeToHttpSkin(), 2)
            .timeout(3, TimeUnit.SECONDS)
            .onErrorReturn {
                Log.e(TAG, "loadSeries onErrorReturn: " + it.message)
                SharedPreferencesManager.getList(seriesShareKey())
                    ?: Gson().fromJson<List<ProductSeries>>(
                        FileUtil.getJson("series_list.json", context),
                        object : TypeToken<List<ProductSeries>>() {}.type
                    )
            }
            .doOnNext {
                Log.v(TAG, "loadSeries doOnNext:" + it)
            }
            .doOnNext { SharedPreferencesManager.putList(seriesShareKey(), it) }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable) { it ->
                Log.v(
                    TAG,
                    "loadSeries finished:" + it.joinToString { it.name() + "_textColor:" + it.textColor() })
                view!!.findViewById<ProgressBar>(R.id.connecting_pbr).visibility = View.VISIBLE
                // Resetting the type forces enableTab inside initType to reload even the tab
                // already shown, so fresh data is bound.
                currentSeriesType = -1
                initType()
            }
    }

    /**
     * Stops pending handler work, the D8 resend timer and all Rx subscriptions, so none of them
     * touch this fragment after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        Z.Log(TAG, "------onDestroy----")
        handler.removeCallbacksAndMessages(null)
        countDownTimer.cancel()
        disposable.clear()
    }

    /**
     * Each skin caches its series under its own key, built from the same changeToHttpSkin value
     * loadSeries sends to the server.
     */
    private fun seriesShareKey(): String {
        return "PRODUCT_SERIES_" + (skinValue.changeToHttpSkin())
    }
}
