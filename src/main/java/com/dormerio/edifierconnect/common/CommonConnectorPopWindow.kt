/*
 * Shows a full-screen XPopup dialog with one product's name, description, cover, shop links and
 * manual, and a button whose text, colour and action follow the Bluetooth connection state. The
 * host calls setProduct and setSeriesName, then display(). onCreate then binds the views, fills in
 * the product fields once and picks the starting state. Later, bleStatus routes each status change
 * to one state method. Each state method swaps the visible indicator, texts, button enabled flag,
 * colour and click action. The manual button resolves a URL from the product note through
 * getNoteVersion and parseProductDesc.
 */
package com.dormerio.edifierconnect.common

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.util.Xml
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.CommonUserManualActivity
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.ShopPathBean
import com.dormerio.edifierconnect.login.BaseAc
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.neobuds_s.compat.buy
import com.dormerio.edifierconnect.neobuds_s.compat.xmlString2LocalString
import com.dormerio.edifierconnect.neobuds_s.widget.LinearShadowCornerView
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.library.AndroidBottomSoftBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupStatus
import com.lxj.xpopup.impl.FullScreenPopupView

import java.io.ByteArrayInputStream

import org.greenrobot.eventbus.EventBus
import org.xmlpull.v1.XmlPullParser

/**
 * Needs an AppCompatActivity because it is used to build the XPopup, to start the Bluetooth
 * settings screen and to check for CommonProductActivity when logging analytics.
 */
class CommonConnectorPopWindow(private val activity: AppCompatActivity): FullScreenPopupView(activity) {
    private val TAG = "CommonConnectorPopWindo"
    private lateinit var ivBack: View
    private lateinit var tvName: TextView
    private lateinit var tvDescription: TextView
    private lateinit var ivJd: View
    private lateinit var ivTmail: View
    private lateinit var ivManual: View
    private lateinit var ivProductCover: ImageView
    /**
     * Looked up only when the skin is NEW_X, so for every other layout it stays null and each use
     * goes through a safe call.
     */
    private var connectingIv: ImageView? = null
    private lateinit var ivNativeShop: ImageView
    private lateinit var ivDisconnected: View
    private lateinit var tvDisconnected: TextView
    private lateinit var tvDisconnectedDescription: TextView
    private lateinit var ivConnecting: View
    private lateinit var ivConnected: View
    private lateinit var ivConnectState: LinearShadowCornerView
    private lateinit var tvConnectState: TextView

    /**
     * Read only inside click handlers and analytics labels at click time, so it can be set after
     * display(); if it is never set, the template renders null as the text "null".
     */
    private var series: String? = null

    /**
     * Read once when the popup is constructed; it picks both the layout and the button colours, so
     * a later skin change does not affect an instance that already exists.
     */
    private val skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

    /**
     * onCreate reads this once, so setProduct must run before display(). If it is null, the name,
     * description, cover and shop icons keep their layout defaults and tapping the manual does
     * nothing.
     */
    private var product: ProductBean? = null

    /**
     * Status changes are dropped unless the popup is in Show status; any status not listed leaves
     * the current state as it is. For example, both A2DP_DISCONNECT and BLE_DISCONNECT lead to the
     * same "go to connect" state.
     */
    fun bleStatus(status: BleConnectStatus) {
        if (popupStatus != PopupStatus.Show) return
        when (status) {
            // An A2DP link without a BLE link yet is shown as connecting, not as connected.
            BleConnectStatus.A2DP_CONNECTED -> {
                stateBleConnecting()
            }
            BleConnectStatus.A2DP_DISCONNECT -> {
                stateBleNoA2dp()
            }
            BleConnectStatus.A2DP_SEARCHING -> {
                stateNotFind()
            }
            BleConnectStatus.BLE_CONNECTED -> {
                stateBleConnected()
            }
            BleConnectStatus.BLE_DISCONNECT -> {
                stateBleNoA2dp()
            }
            BleConnectStatus.BLE_SCANTIMEOUT -> {
                stateBleTimeout()
            }
            else -> {}
        }
    }

    /**
     * Picks the colour from isEnabled, so every caller sets isEnabled first and then calls this.
     * The MINIONS check runs before the skin switch, so that skin always gets its own pair of
     * colours whatever its numeric value.
     */
    private fun buttonBgColor() {
        if (skinValue != SkinType.MINIONS) {
            when (skinValue) {
                // This skin keeps whatever background its layout defines.
                3 -> {}
                4, 11 -> ivConnectState.setBackgroundRectColor(Color.parseColor(if (ivConnectState.isEnabled) "#FFE89F3E" else  "#FF85602F"))
                5 -> ivConnectState.setBackgroundRectColor(Color.parseColor(if (ivConnectState.isEnabled) "#FF7699AD" else  "#FFBCCCD8"))
                6 -> ivConnectState.setBackgroundRectColor(Color.parseColor(if (ivConnectState.isEnabled) "#FFE89F3E" else  "#FF846030"))
                7 -> ivConnectState.setBackgroundRectColor(Color.parseColor(if (ivConnectState.isEnabled) "#FF64BDF8" else  "#FF416E8C"))
                8 -> ivConnectState.setBackgroundRectColor(Color.parseColor(if (ivConnectState.isEnabled) "#FF545758" else  "#FFA9ABAC"))
                9 -> ivConnectState.setBackgroundRectColor(Color.parseColor(if (ivConnectState.isEnabled) "#FFFFE84D" else "#FF807427"))
                10 -> ivConnectState.setBackgroundRectColor(Color.parseColor(if (ivConnectState.isEnabled) "#FF505B70" else "#FF051533"))
                else -> ivConnectState.setBackgroundRectColor(Color.parseColor(if (ivConnectState.isEnabled) "#FF545758" else  "#FFA9ABAC"))
            }
        } else {
            ivConnectState.setBackgroundRectColor(Color.parseColor(if (ivConnectState.isEnabled) "#FFFFE84D" else "#FF807427"))
        }
    }

    /**
     * Public, and it reads lateinit views, so it must only run after onCreate has bound them. The
     * button becomes enabled and opens the system Bluetooth settings.
     */
    fun stateBleNoA2dp() {
        ivDisconnected.visibility = View.VISIBLE
        ivConnecting.visibility = View.GONE
        ivConnected.visibility = View.GONE
        connectingIv?.visibility = View.GONE
        tvDisconnected.setText(R.string.headphones_are_not_connected)
        tvDisconnectedDescription.setText(R.string.go_to_phone_bluetooth)
        ivConnectState.isEnabled = true
        buttonBgColor()
        tvConnectState.setText(R.string.btn_goto_connect)
        // Each state sets a new listener, which replaces the previous one, so the button always
        // does what the latest state says.
        ivConnectState.setOnClickListener {
            if (activity is CommonProductActivity) {
                // activeDiffTime exists only on CommonProductActivity, so the analytics call is
                // skipped for any other host.
                uploadBuryPointOfPage("门廊_${series}", activity.activeDiffTime, "蓝牙设置")
            }
            activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        }
    }

    /**
     * NEW_X layouts show the separate connectingIv and spin it; all other layouts show the static
     * ivConnecting view instead.
     */
    private fun stateBleConnecting() {
        ivDisconnected.visibility = View.GONE
        if (skinValue == SkinType.NEW_X) {
            connectingIv?.apply {
                visibility = View.VISIBLE
                startRotateAnimation(this)
            }
        } else {
            ivConnecting.visibility = View.VISIBLE
        }
        ivConnected.visibility = View.GONE
        tvDisconnected.setText(R.string.headphones_are_not_connected)
        tvDisconnectedDescription.setText(R.string.go_to_phone_bluetooth)
        // The button is disabled here, and the empty listener below replaces the earlier action,
        // so taps do nothing while connecting.
        ivConnectState.isEnabled = false
        buttonBgColor()
        tvConnectState.setText(R.string.current_is_connecting)
        ivConnectState.setOnClickListener {

        }
    }

    /**
     * The connected state disables the button the same way as the connecting state, and only the
     * ivConnected indicator is visible.
     */
    private fun stateBleConnected() {
        ivDisconnected.visibility = View.GONE
        ivConnecting.visibility = View.GONE
        ivConnected.visibility = View.VISIBLE
        connectingIv?.visibility = View.GONE
        tvDisconnected.setText(R.string.headphones_are_not_connected)
        tvDisconnectedDescription.setText(R.string.go_to_phone_bluetooth)
        ivConnectState.isEnabled = false
        buttonBgColor()
        tvConnectState.setText(R.string.current_is_connected)
        ivConnectState.setOnClickListener {

        }
    }

    /**
     * The timeout state enables the button, and a tap asks the application's bound service to
     * connect again.
     */
    private fun stateBleTimeout() {
        ivDisconnected.visibility = View.VISIBLE
        ivConnecting.visibility = View.GONE
        ivConnected.visibility = View.GONE
        connectingIv?.visibility = View.GONE
        tvDisconnected.setText(R.string.connect_time_out)
        tvDisconnectedDescription.setText(R.string.connect_time_out_retry)
        ivConnectState.isEnabled = true
        buttonBgColor()
        tvConnectState.setText(R.string.current_is_retry)
        ivConnectState.setOnClickListener {
            uploadBuryPointOfPageFunc("门廊_${series}", "底部 重新连接按钮 点击事件", "重新连接")
            DormerioApplication.bindService.connect()
        }
    }

    /**
     * Public, so it also needs onCreate to have run. The button turns Bluetooth on by one of three
     * routes, depending on the Android version and the permission.
     */
    fun stateBleNoOpen() {
        ivDisconnected.visibility = View.VISIBLE
        ivConnecting.visibility = View.GONE
        ivConnected.visibility = View.GONE
        connectingIv?.visibility = View.GONE
        tvDisconnected.setText(R.string.ble_no_open)
        tvDisconnectedDescription.setText(R.string.please_go_to_the_phone_settings_interface_and_turn_on_bluetooth)
        ivConnectState.isEnabled = true
        buttonBgColor()
        tvConnectState.setText(R.string.goto_open)
        ivConnectState.setOnClickListener {
            uploadBuryPointOfPageFunc("门廊_${series}", "底部 前往打开按钮 点击事件", "打开蓝牙")
            // On Android 12 and later, turning the adapter on needs BLUETOOTH_CONNECT, so without
            // it the tap only asks for the permission and returns; the grant callback then
            // finishes the job.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT ) != PackageManager.PERMISSION_GRANTED ) {
                requestPeimission()
                return@setOnClickListener
            }

            // On Android 13 and later, the app opens the system dialog that asks the user to
            // enable Bluetooth; on older versions it calls enable() on the adapter directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                ContextCompat.startActivity(context, intent, null)
            } else {
                BluetoothAdapter.getDefaultAdapter().enable()
            }
            ivConnectState.postDelayed({

            }, 5000)
        }
    }

    /**
     * The host activity asks for the permission; a host that is not a BaseAc does nothing here.
     */
    private fun requestPeimission() {
        (context as? BaseAc)?.requestPermission(
            arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT
            ), context.getString(R.string.ask_permission), object : BaseAc.GrantedResult() {
                // Repeats the same version split as the click handler once the permission has been
                // granted; a denial only shows a toast pointing to the settings.
                override fun onResult(granted: Boolean) {
                    Log.e(TAG, "requestPermission BLUETOOTH_CONNECT granted:$granted")
                    if (granted) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                            ContextCompat.startActivity(context, intent, null)
                        } else {
                            BluetoothAdapter.getDefaultAdapter().enable()
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.please_go_to_the_phone_settings_interface_and_turn_on_bluetooth), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        )

    }

    /**
     * A search timeout is shown as "product not found", and a tap starts a new connection attempt
     * through the bound service.
     */
    private fun stateNotFind() {
        ivDisconnected.visibility = View.VISIBLE
        ivConnecting.visibility = View.GONE
        connectingIv?.visibility = View.GONE
        ivConnected.visibility = View.GONE
        connectingIv?.visibility = View.GONE
        tvDisconnected.setText(R.string.not_find_your_product)
        tvDisconnectedDescription.setText(R.string.check_if_your_product_supports_this_app)
        ivConnectState.isEnabled = true
        buttonBgColor()
        tvConnectState.setText(R.string.search_again)
        ivConnectState.setOnClickListener {
            DormerioApplication.bindService.connect()
            uploadBuryPointOfPageFunc("门廊_${series}", "底部 重新搜索按钮 点击事件", "重新搜索")
        }
    }

    /**
     * Any skin value not listed falls back to the last layout. Every listed layout must contain
     * all the ids that onCreate assigns to non-null lateinit fields, or that assignment fails.
     */
    override fun getImplLayoutId(): Int {
        return when (skinValue) {
            111 -> R.layout.dialog_connector_minions
            3 -> R.layout.dialog_connector_gx07
            4, 11 -> R.layout.dialog_connector_neobuds_pro
            5 -> R.layout.dialog_connector_dpp
            6 -> R.layout.dialog_connector_spirit_s3
            8 -> R.layout.dialog_connector_neobuds_s
            7 -> R.layout.dialog_connector_s3000
            9 -> R.layout.dialog_connector_minions_v2
            10 -> R.layout.dialog_connector_nx
            else -> R.layout.dialog_connector_nb3
        }
    }

    /**
     * Holds one listener only; a second call to setOnDismissListener2 replaces the first.
     */
    private var dismissListener: (() -> Unit)? = null

    /**
     * Returns this so that it can be chained with setProduct, setSeriesName and display.
     */
    fun setOnDismissListener2(listener: () -> Unit): CommonConnectorPopWindow {
        dismissListener = listener
        return this
    }

    /**
     * Binds all views first, because the product fill-in and the state methods below write to
     * them.
     */
    override fun onCreate() {
        super.onCreate()
        ivBack = findViewById(R.id.ivBack)
        ivBack.setOnClickListener {
            dismiss()
        }
        tvName = findViewById(R.id.tvName)
        tvDescription = findViewById(R.id.tvDescription)
        ivJd = findViewById(R.id.ivJd)
        ivTmail = findViewById(R.id.ivTmail)
        ivManual = findViewById(R.id.ivManual)
        ivProductCover = findViewById(R.id.ivProductCover)
        if (skinValue == SkinType.NEW_X) {
            connectingIv = findViewById(R.id.connecting_iv)
        }
        ivNativeShop = findViewById(R.id.native_shop_iv)
        ivDisconnected = findViewById(R.id.ivDisconnected)
        tvDisconnected = findViewById(R.id.tvDisconnected)
        tvDisconnectedDescription = findViewById(R.id.tvDisconnectedDescription)
        ivConnecting = findViewById(R.id.ivConnecting)
        ivConnected = findViewById(R.id.ivConnected)
        ivConnectState = findViewById(R.id.ivConnectState)
        tvConnectState = findViewById(R.id.tvConnectState)
        // Chinese locales get the regular typeface on the state button; all other locales get
        // bold.
        tvConnectState.typeface = if (MyUtils.isZh()) {
            Typeface.DEFAULT
        } else {
            Typeface.DEFAULT_BOLD
        }
        // The native shop click handler captures this value; it stays empty when no product is
        // set.
        var shopUrl = ""
        product?.let { bean ->
            tvName.text = bean.productName
            tvDescription.text = (bean.description ?: "").xmlString2LocalString()
            tvDescription.visibility =
                if (tvDescription.text.toString().trim().isNotEmpty()) View.VISIBLE else View.GONE
            Glide.with(ivProductCover).load(bean.productImageLink).into(ivProductCover)
            // When the zh-CN buy link contains the goods-detail path, only the native shop icon is
            // shown. Otherwise, the JD and Tmall icons each appear only if their own buy link is
            // non-empty.
            shopUrl = bean.buy("Dormerio-zh-CN")
            ivTmail.visibility = if (shopUrl.isNotEmpty() && shopUrl.contains("/pages_category_page1/goodsModule/goodsDetailsWeb?")) View.VISIBLE else View.GONE
            if (shopUrl.isNotEmpty() && shopUrl.contains("/pages_category_page1/goodsModule/goodsDetailsWeb?")) {
                ivTmail.visibility = View.GONE
                ivJd.visibility = View.GONE
                ivNativeShop.visibility = View.VISIBLE
            } else {
                ivJd.visibility = if (bean.buy("JD").isNotEmpty()) View.VISIBLE else View.GONE
                ivTmail.visibility = if (bean.buy("Tmall").isNotEmpty()) View.VISIBLE else View.GONE

            }
        }
        // Reads product at tap time and passes it to showManual, which dismisses the popup after
        // starting the manual screen.
        ivManual.setOnClickListener {
            product?.let { bean ->
                uploadBuryPointOfPageFunc("门廊_${series}", "${bean.name} 说明书 点击事件", "打开说明书")
                showManual(bean)
            }
        }
        // Dismisses first, then posts the captured URL on the default EventBus for whatever
        // subscriber opens the shop.
        ivNativeShop.setOnClickListener {
            dismiss()
            EventBus.getDefault().post(ShopPathBean(shopUrl))
        }
        // Starts in the not-connected state, then overrides it when the adapter is off; the later
        // call wins, so this order must be kept.
        tvConnectState.setText(R.string.btn_goto_connect)
        stateBleNoA2dp()
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
            stateBleNoOpen()
        }
    }

    /**
     * The chained dismiss listener runs only after the library's own dismiss handling has
     * finished.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissListener?.invoke()
    }

    /**
     * Pivots at the centre of the view (0.5 of its own width and height) with a linear, endlessly
     * repeating turn.
     */
    private fun startRotateAnimation(imageView: View) {
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.fillAfter = true
        rotateAnimation.duration = 1500  // 一圈360°的时间/毫秒

        imageView.startAnimation(rotateAnimation)
    }


    /**
     * The back key closes the popup but a touch outside it does not; returns this so that callers
     * can keep a reference for bleStatus.
     */
    fun display(): CommonConnectorPopWindow {
        XPopup.Builder(activity)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
        return this
    }

    fun setProduct(bean: ProductBean): CommonConnectorPopWindow {
        product = bean
        return this
    }

    fun setSeriesName(seriesName: String): CommonConnectorPopWindow {
        this.series = seriesName
        return this
    }

    /**
     * True only while XPopup reports the Show status, the same condition that bleStatus checks.
     */
    fun isDialogShowing() = popupStatus == PopupStatus.Show

    /**
     * The reverse portrait rotation (ROTATION_180) matches no case below, so the bottom padding
     * stays as it was.
     */
    override fun applySize(isShowNavBar: Boolean) {
        val windowManager: WindowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val rotation =
            windowManager.defaultDisplay.rotation
        // The cast assumes the content view sits in a FrameLayout; refreshWindow catches the
        // exception if it does not.
        val layoutParams =
            getPopupContentView().layoutParams as FrameLayout.LayoutParams
        // The content is pinned to the top.
        layoutParams.gravity = Gravity.TOP
        getPopupContentView().layoutParams = layoutParams
        val hasVirtualKey = AndroidBottomSoftBar.getHasVirtualKey(activity)
        // 竖屏时底部留出虚拟按键的高度，横屏时不留
        when (rotation) {
            Surface.ROTATION_0 -> {
                getPopupContentView().setPadding(
                    getPopupContentView().paddingLeft,
                    getPopupContentView().paddingTop,
                    getPopupContentView().paddingRight,
                    hasVirtualKey
                )
            }
            Surface.ROTATION_90, Surface.ROTATION_270 -> {
                getPopupContentView().setPadding(
                    getPopupContentView().paddingLeft,
                    getPopupContentView().paddingTop,
                    getPopupContentView().paddingRight,
                    0
                )
            }
        }
    }

    /**
     * Applies the size again, for example after a rotation; any exception is printed and then
     * ignored, so the popup keeps its old padding.
     */
    fun refreshWindow() {
        try {
            applySize(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the manual screen with a URL, choosing between two lookups depending on whether the
     * connected device is this product.
     */
    private fun showManual(productBean: ProductBean) {
        val intent = Intent(activity, CommonUserManualActivity::class.java)
        val bindService = DormerioApplication.bindService
        // Only when a device is connected and its type string equals this product's search UUID is
        // the version stored under that device type used. The screen is then started from
        // bindService with FLAG_ACTIVITY_NEW_TASK.
        if (bindService != null && bindService.isDeviceConnect()) {
            val deviceType = DormerioApplication.DEVICE_TYPE
            if (deviceType != null && deviceType.toString() == productBean.productSearchUuid) {
                val version = SharedPreferencesManager.getString(deviceType.toString())
                val noteVersion = getNoteVersion(version, productBean)
                intent.putExtra("URL", noteVersion)
                Log.w(TAG, "showManual_version:$version,url:$noteVersion")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                bindService.startActivity(intent)
                dismiss()
                return
            }
        }
        // Otherwise, the version is read from the preferences key equal to the product's search
        // UUID, and the screen is started from the popup's context.
        val version = SharedPreferencesManager.getString(productBean.productSearchUuid)
        val noteVersion = getNoteVersion(version, productBean)
        Log.w(TAG, "showManual_NOT_CONNECT version:$version,url:$noteVersion")
        intent.putExtra("URL", noteVersion)
        context.startActivity(intent)
        dismiss()
    }

    /**
     * Chooses the manual URL in priority order: the text of a tag named after the stored version,
     * then the text of the version_default tag, then productManualLink. For example, version 2
     * with a note containing <version_2>u</version_2> returns u.
     */
    private fun getNoteVersion(
        version: String,
        productBean: ProductBean
    ): String {
        Log.v(TAG, "showManual getNoteVersion_note:" + productBean.note)
        return if (productBean.note.contains("<version_$version>") &&
            productBean.note.contains("</version_$version>")
        ) {
            parseProductDesc(productBean.note, "version_$version")
        } else if (productBean.note.contains("<version_default>") && productBean.note.contains("</version_default>")) {
            parseProductDesc(productBean.note, "version_default")
        } else {
            productBean.productManualLink
        }
    }

    /**
     * 返回指定元素的文本。
     */
    private fun parseProductDesc(
        desc: String,
        filterStr: String
    ): String {
        // A bare & is not valid XML, so links with query strings are escaped first. Example:
        // "a=1&b=2" becomes "a=1&amp;b=2", and the parser returns "a=1&b=2".
        val escapedDesc =
            if (desc?.contains("&") == true) desc?.replace("&", "&amp;") else desc
        // Wraps the note in one root element, so several version tags side by side still form a
        // single well-formed document for the parser.
        var str = "<VCOM version='1.1'>" + escapedDesc + "</VCOM>"
        val inputStream = ByteArrayInputStream(str.toByteArray())
        val parser = Xml.newPullParser()
        parser.setInput(inputStream, "UTF-8")
        var eventType = parser.eventType
        // Walks the events until the first start tag whose name equals filterStr; nextText then
        // returns its text, and it throws if that element has child tags.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_DOCUMENT -> {
                }
                XmlPullParser.START_TAG -> {
                    if (parser.name == filterStr) {
                        str = parser.nextText()
                        inputStream.close()
                        return str
                    }
                }
                XmlPullParser.END_TAG -> {
                }
            }
            eventType = parser.next()
        }
        inputStream.close()
        // Empty when no tag matches; getNoteVersion normally avoids this case by checking for the
        // opening and closing tags first.
        return ""
    }

}
