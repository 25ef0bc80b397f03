/*
 * Shows the published products of one series in a themed list and, once a headset links over BLE,
 * scrolls to that product's row, animates it and opens the main page. onCreate reads the title,
 * color, cover and series ID from the launching intent. It then filters and sorts every product
 * bean off the main thread and binds the result to the adapter. Tapping a row opens a
 * CommonConnectorPopWindow, and status from LiveDataManager and from a Bluetooth broadcast
 * receiver is passed on to that popup. After BLE_CONNECTED, touches are blocked and the device is
 * polled with deviceFunction; a 0xD8 reply starts the timed auto-open steps, which run on the same
 * main-thread handler.
 */
package com.dormerio.edifierconnect.common

import android.Manifest
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NoBledataBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.neobuds_s.adapter.DormerioProductAdapter
import com.dormerio.edifierconnect.neobuds_s.adapter.DormerioProductViewHolder
import com.dormerio.edifierconnect.neobuds_s.compat.colorIsWhite
import com.dormerio.edifierconnect.neobuds_s.compat.isAppRunInBackground
import com.dormerio.edifierconnect.neobuds_s.compat.original
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.service.OTAHelper
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.RegisterListenerUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.autosize.internal.CancelAdapt

class CommonProductActivity : NoBledataBaseActivity(), CancelAdapt {
    private val TAG = "CommonProductActivity"
    private lateinit var rcView: RecyclerView
    private lateinit var ivCover: ImageView
    internal lateinit var ivBack: ImageView
    internal lateinit var tvTitle: TextView

    private val adapter = DormerioProductAdapter()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Popup for the last tapped product. It stays null until a row is tapped, so every use goes
     * through ?. and any status or Bluetooth change before a tap is dropped.
     */
    private var dialog: CommonConnectorPopWindow? = null
    /**
     * True from BLE_CONNECTED until an A2DP_CONNECTED or disconnect status arrives. While true,
     * dispatchTouchEvent swallows all input and the delayed steps of headSetConnected proceed;
     * once false, those steps return early.
     */
    private var interceptTouch = false
    /**
     * Registered at the end of onCreate for adapter state and A2DP connection-state broadcasts,
     * and unregistered in onDestroy.
     */
    private val bleOpenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            Log.e(TAG, "bleOpenReceiver action:" + intent.action)
            val action = intent.action
            if (BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED == action) {
                val state: Int =
                    intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)
                Log.e(
                    TAG,
                    "BT STATE_CONNECTED state:" + state + ",isDialogShowing:" + dialog?.isDialogShowing() + ",isPermissmissionEnable:" + isLocationPermissmissionEnable()
                )
                // Below Android 12, a connected A2DP link without fine-location permission closes
                // the popup and the activity. From Android 12 on, the matching check uses
                // BLUETOOTH_CONNECT in onWindowFocusChanged.
                if (state == BluetoothProfile.STATE_CONNECTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !isLocationPermissmissionEnable()) {
                    dialog?.dismiss()
                    finish()
                }
            } else {
                // Any other action is treated as an adapter state change. A missing extra defaults
                // to STATE_OFF, so it shows the not-open state.
                val state: Int = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.STATE_OFF
                )
                Log.e(TAG, "BT EXTRA_STATE state:" + state)
                // OFF and TURNING_OFF map to stateBleNoOpen; TURNING_ON and ON both map to
                // stateBleNoA2dp.
                if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
                    dialog?.stateBleNoOpen()
                } else {
                    dialog?.stateBleNoA2dp()
                }
            }
        }
    }
    /**
     * Passed to launchToMain; it stays empty until onCreate builds it from the title.
     */
    var pageTag: String = ""

    /**
     * Chooses the layout from skinValue. For example, 11 shares the layout of 4, and any unlisted
     * value such as 0 falls back to activity_series_nb3. Every layout must contain rcView,
     * ivCover, ivBack, tvTitle, connecting_pbr and connected_iv, because these are looked up by ID
     * below.
     */
    override fun getContentViewResId(): Int {
        return when (skinValue) {
            111 -> R.layout.activity_series_minions
            9 -> R.layout.activity_series_minions_v2
            3 -> R.layout.activity_series_gx07
            4, 11 -> R.layout.activity_series_neobuds_pro
            8 -> R.layout.activity_series_neobuds_s
            6 -> R.layout.activity_series_spirit_s3
            5 -> R.layout.activity_series_dpp
            7 -> R.layout.activity_series_s3000
            10 -> R.layout.activity_series_nx
            else -> R.layout.activity_series_nb3
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        rcView = findViewById<RecyclerView>(R.id.rcView)
        ivCover = findViewById<ImageView>(R.id.ivCover)
        ivBack = findViewById<ImageView>(R.id.ivBack)
        tvTitle = findViewById<TextView>(R.id.tvTitle)

        tvTitle.setText(intent.getStringExtra("SERIES_TITLE"))

        // A missing or empty color becomes black. A non-empty string that Color.parseColor cannot
        // read makes parseColor throw at the next line.
        var themeColor = intent.getStringExtra("SERIES_COLOR")
        if (themeColor.isNullOrEmpty()) {
            themeColor = "#000000"
        }
        tvTitle.setTextColor(Color.parseColor(themeColor))
        val requestBuilder = Glide.with(ivCover).asBitmap()
            .load(intent.getStringExtra("SERIES_COVER"))

        requestBuilder.original(ivCover)

        ivBack.setOnClickListener {
            onBackPressed()
            uploadBuryPointOfPageFunc("门廊_${tvTitle.text}", "顶部返回键点击事件", "退出当前界面")
        }

        // Page tag used when launching to the main page, set once the title is known
        pageTag = "门廊_${tvTitle.text}"
        // The back arrow is tinted with the same theme color as the title.
        var drawable = getDrawable(R.mipmap.arrow_black_render)
        drawable = DrawableCompat.wrap(drawable!!)
        DrawableCompat.setTint(drawable, Color.parseColor(themeColor))
        ivBack.setImageDrawable(drawable)
        // The flag is the inverse of colorIsWhite for the theme color, so the default black passes
        // true.
        changStatusIconCollor(this, !Color.parseColor(themeColor).colorIsWhite())
        // With no SERIES_ID the value is -1, and the list keeps only beans whose series contains
        // -1.
        val seriesId = intent.getIntExtra("SERIES_ID", -1)
        Log.v("dzq", "SERIES_ID:${seriesId}")
        // When true, both A2DP_CONNECTED and a disconnect status send the user straight to the
        // main page.
        val isBleConnect = intent.getBooleanExtra("IsBleConnect", false);
        rcView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rcView.adapter = adapter

        AppDatabase.getInstance(applicationContext)
        // The SharedPreferencesInfo seed is discarded by the first map. The chain works on
        // OTAHelper.getAllProductBeans on a new thread, and only the final list reaches the
        // adapter on the main thread.
        Observable.just(SharedPreferencesInfo(this)).map {
            return@map OTAHelper.getAllProductBeans()
        }.map {
            return@map it.filter { bean ->
                bean.isIsPublish
            }
        }.map {
            return@map it.filter { bean ->
                bean.productAppName == "Dormerio Connect"
            }
        }.map {
            return@map it.filter { bean ->
                bean.series?.contains(seriesId) == true
            }
        }.map {
            // Sorts by weight, highest first, so weights 3, 10, 5 become 10, 5, 3. sortedWith is
            // stable, so equal weights keep their earlier order. Rows with is_show other than 1
            // are removed after sorting.
            return@map it.sortedWith { o1, o2 ->
                return@sortedWith o2.weight.compareTo(o1.weight)
            }
        }.map {
            return@map it.filter { bean ->
                bean.is_show == 1
            }
        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable) { list ->
                adapter.bindData(list.toMutableList())
            }

        adapter.setOnRecyclerViewListener(object : OnItemClickListener<ProductBean> {
            override fun onItemClick(bean: ProductBean) {
                uploadBuryPointOfPageFunc(
                    "门廊_${tvTitle.text}",
                    "产品列表 条目点击事件",
                    bean.name
                )
                // Back button and title stay hidden while the popup is up; the dismiss listener
                // below shows them again.
                ivBack.visibility = View.INVISIBLE
                tvTitle.visibility = View.INVISIBLE
                dialog =
                    CommonConnectorPopWindow(this@CommonProductActivity).setProduct(bean).setSeriesName(tvTitle.text.toString())
                        .setOnDismissListener2 {
                            ivBack.visibility = View.VISIBLE
                            tvTitle.visibility = View.VISIBLE
                        }.display()
            }

        })
        // Bound to this activity's lifecycle, so statuses are only delivered while it is started.
        LiveDataManager.data().observe(this) { status ->
            Z.Log("dzq", "series activity:$status isBleConnect:$isBleConnect")
            when (status) {
                // Shows the progress bar and releases touch input, which also stops any pending
                // headSetConnected step at its next check.
                BleConnectStatus.A2DP_CONNECTED -> {
                    findViewById<ProgressBar>(R.id.connecting_pbr).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.connected_iv).visibility = View.GONE
                    this.interceptTouch = false
                    if (isBleConnect) {
                        launchToMain(pageTag, this@CommonProductActivity)
                    }
                }

                // Shows the connected icon, locks touch input and starts the repeating
                // deviceFunction query. The auto-open sequence then waits for its 0xD8 reply.
                BleConnectStatus.BLE_CONNECTED -> {
                    findViewById<ProgressBar>(R.id.connecting_pbr).visibility = View.GONE
                    findViewById<ImageView>(R.id.connected_iv).visibility = View.VISIBLE
                    this.interceptTouch = true
                    MemoryCacheManager.getInstance().setChangeSkinFinish(true);
                    queryDeviceFunction()
                }

                // Both disconnect kinds hide the status views and release touches, which cancels
                // the auto-open steps at their next check.
                BleConnectStatus.BLE_DISCONNECT, BleConnectStatus.A2DP_DISCONNECT -> {
                    findViewById<ImageView>(R.id.connected_iv).visibility = View.GONE
                    findViewById<ProgressBar>(R.id.connecting_pbr).visibility = View.GONE
                    this.interceptTouch = false
                    if (isBleConnect) {
                        launchToMain(pageTag, this@CommonProductActivity)
                    }
                }
                else -> {

                }
            }
            // Every non-null status is also forwarded to the popup, after the activity's own views
            // are updated.
            status?.let {
                dialog?.bleStatus(it)
            }
        }

        val filter: IntentFilter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
        RegisterListenerUtils.registerReceiverEc(this, this.bleOpenReceiver, filter, true)
    }

    /**
     * Runs only when the window gains focus on Android 12 or later. From Android 14, a missing
     * BLUETOOTH_CONNECT grant closes the screen whatever the link state. On 12 and 13, it closes
     * only when A2DP reports a connected link and the grant is missing.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                if (!isBtConnectPermissmissionEnable()) {
                    dialog?.dismiss()
                    finish()
                    return
                }
            }
            val a2dp = BluetoothAdapter.getDefaultAdapter()
                .getProfileConnectionState(BluetoothProfile.A2DP)
            Z.Log(
                TAG, "-----onWindowFocusChanged >=s--- >> a2dp:" + a2dp + ",isDialogShowing:" + dialog?.isDialogShowing() + "}"
            )
            if (a2dp == BluetoothProfile.STATE_CONNECTED && !isBtConnectPermissmissionEnable()) {
                dialog?.dismiss()
                finish()
            }
        }
    }

    private fun isBtConnectPermissmissionEnable(): Boolean {
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    }

    private fun isLocationPermissmissionEnable(): Boolean {
        return PackageManager.PERMISSION_GRANTED == ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Returning true marks the event as consumed, so while interceptTouch is set no view,
     * including the list and back button, receives touches.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (interceptTouch) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun showTitleBarView(): Boolean {
        return false
    }

    /**
     * Only command type 0xD8 is handled: its payload is stored in DeviceFunction and the auto-open
     * sequence starts. Every other type is ignored.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        if (commandType == 0xD8) {
            Z.Log(TAG, "SeriesActivity 接收到 D8")
            DeviceFunction.sharedInstance().setDeviceFunction(data);
            headSetConnected()
        }
    }

    /**
     * Marks the UI as connected, then sends commandData.deviceFunction after 500 ms and schedules
     * itself again 2000 ms later, so a request goes out about every 2.5 s. The loop ends only when
     * the handler's callbacks are cleared, at the end of headSetConnected or in onDestroy.
     */
    private fun queryDeviceFunction() {
        findViewById<ImageView>(R.id.connected_iv).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.connecting_pbr).visibility = View.GONE

        handler.postDelayed({
            Z.Log(TAG, "---queryDeviceFunction---")
            sendData2Serivce(commandData.deviceFunction)
            this.handler.postDelayed({ this.queryDeviceFunction() }, 2000)
        }, 500)
    }

    /**
     * Runs three chained delays: after 150 ms it scrolls to the product's row, after another 150
     * ms it animates that row, and after 700 ms more it launches the main page. Each step returns
     * if interceptTouch has gone false. If the app is in the background, the step reschedules the
     * whole sequence after 1000 ms.
     */
    private fun headSetConnected() {
        handler.postDelayed({
            if (!this.interceptTouch) {
                return@postDelayed
            }
            if (context?.isAppRunInBackground() == true) {
                handler.postDelayed({ this.headSetConnected() }, 1000)
                return@postDelayed
            }
            val productBean = DormerioApplication.getProductBean()
            // With no stored product nothing happens here. Polling keeps running, so a later 0xD8
            // reply tries again.
            if (productBean != null) {
                Log.v("dzq","find product:"+productBean.series)
                val currentItemByType = adapter.getCurrentItemByType(productBean)
                Log.v("dzq","find item:"+currentItemByType)
                // A product not found in the list gives -1, so no scroll happens. Later no view
                // holder matches, so the animation is skipped but the launch still runs.
                if (currentItemByType != -1) {
                    rcView.layoutManager!!.scrollToPosition(currentItemByType)
                }

                handler.postDelayed({
                    if (!this.interceptTouch) {
                        return@postDelayed
                    }
                    if (context?.isAppRunInBackground() == true) {
                        handler.postDelayed({ this.headSetConnected() }, 1000)
                        return@postDelayed
                    }
                    // Only rows already laid out return a holder; the 150 ms wait after
                    // scrollToPosition gives the list time to lay the row out.
                    val viewHolder =
                        rcView.findViewHolderForAdapterPosition(currentItemByType) as DormerioProductViewHolder?

                    viewHolder?.itemView?.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            R.anim.auto_click
                        )
                    )

                    handler.postDelayed({
                        if (!this.interceptTouch) {
                            return@postDelayed
                        }
                        if (context?.isAppRunInBackground() == true) {
                            handler.postDelayed({ this.headSetConnected() }, 1000)
                            return@postDelayed
                        }
                        Log.v("dzq","跳转:${currentItemByType}，skinValue：${skinValue}")
                        launchToMain(pageTag, this@CommonProductActivity)
                        // Clearing every pending callback also stops the deviceFunction polling
                        // loop and any queued retry.
                        this.handler.removeCallbacksAndMessages(null)
                    }, 700)

                }, 150)
            }
        }, 150)
    }

    /**
     * Pending handler work is cancelled first, so no delayed step or poll runs after the activity
     * is gone.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        unregisterReceiver(bleOpenReceiver)
        super.onDestroy()
    }

    /**
     * On return to the screen, the back button stays hidden if the popup is still showing,
     * matching its state when the popup was opened.
     */
    override fun onResume() {
        super.onResume()
        if (dialog?.isDialogShowing()==true) {
            ivBack.visibility = View.INVISIBLE
        }
        dialog?.refreshWindow()
    }
}
