/*
 * Runs the main tabbed screen: a ViewPager of fragments paired with a TabLayout whose icons, text
 * colour and background come from the current skin value. The shop tab opens a separate activity
 * instead of showing a page. Creation builds the fragments, tab labels and icons in the same index
 * order, restores the last saved tab, and only then attaches the selection listener. The activity
 * also binds a media session service to track sleep-music playback, asks a server for the user's
 * country to set the region flag, and handles data and connection status pushed from the Bluetooth
 * service, including firmware-version checks and OTA popups. Several permission prompts store
 * their dialog in one alertDialog field, and the Bluetooth and location prompts refuse to open
 * while it is showing.
 */
package com.dormerio.edifierconnect

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothProfile
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.provider.Settings
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.ArrayMap
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.dormerio.edifierconnect.base.ShopPathBean
import com.dormerio.edifierconnect.base.TapFragmentPagerAdapter
import com.dormerio.edifierconnect.common.CommonMeinNewFragment
import com.dormerio.edifierconnect.fragment.FindFragment
import com.dormerio.edifierconnect.fragment.MultiEarPhoneFragment
import com.dormerio.edifierconnect.fragment.PlaceHolderFragment
import com.dormerio.edifierconnect.hecate.LHDcSettingActivity
import com.dormerio.edifierconnect.helpSleep.SleepMusicPlayStatusBean
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.login.BaseAc
import com.dormerio.edifierconnect.mode.FirmwareVersionBeanNew
import com.dormerio.edifierconnect.mode.LocationInfoBean
import com.dormerio.edifierconnect.music.MusicFragment
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.notification.NotificationOptManager
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.service.OTAHelper
import com.dormerio.edifierconnect.service.mediasession.MediaService
import com.dormerio.edifierconnect.user_center.UserLoginActivity
import com.dormerio.edifierconnect.utile.CmdTypeHelper
import com.dormerio.edifierconnect.utile.CodeUtil
import com.dormerio.edifierconnect.utile.CommonUtil
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceInfoUtils
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.PermissionPageManagement
import com.dormerio.edifierconnect.utile.SPPUtil
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.isNeoBudsPro2
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.utile.showToast
import com.dormerio.edifierconnect.utile.checkGPSIsOpen
import com.dormerio.library.PermissionUtil
import com.dormerio.library.RunnableThreadPollManager
import com.dormerio.library.Z
import com.dormerio.library.net.NetworkHelper
import com.google.android.material.tabs.TabLayout
import com.dorriza.pushdemo.model.NotifyData
import com.lxj.xpopup.XPopup

import io.github.ziginsider.mediasessiontest.BluetoothIntentListener
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_main_neo.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MultiSkinMainActivity : LHDcSettingActivity() {
    val TAG = "MultiSkinMainActivity"
    /**
     * Pages in tab order. Index 0 is always the earphone page and the last entry is the Mein page.
     * changeToHomeFragment overwrites slots 1 and 3 (and 4 when music is supported), so the list
     * must already hold at least four entries when that method runs; initFragment guarantees this.
     */
    private var mFragments: MutableList<Fragment> = mutableListOf()
    private lateinit var mFragmentAdapter: TapFragmentPagerAdapter
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the activity. bleStatus uses it for a 500 ms delay and execuLDACReset for a 4000 ms
     * delay.
     */
    private val handler = Handler()
    private var isResume: Boolean = false
    private var bluetoothIntentListener: BluetoothIntentListener? = null
    /**
     * Icon resource ids indexed like mTabList. setTabData replaces the whole list, and the refresh
     * loops walk its indices to read mTabList too, so both lists must have the same length.
     */
    private var mTabImgList: List<Int> = ArrayList()
    private var mTabList: MutableList<String> = ArrayList()
    private var isFinding = false
    protected var a2dp: BluetoothA2dp? = null
    /**
     * Set in startUniLoadTimer's onSubscribe to the subscription of the current community-load
     * timeout.
     */
    var uniLoadDisposable: Disposable? = null
    /**
     * Shared by the Bluetooth, location and GPS dialogs. The Bluetooth and location prompts return
     * early while it is showing, and onResume closes it once scan permission is granted.
     */
    var alertDialog: AlertDialog? = null
    private var isRequestOpenLocationFun = false
    /**
     * Kept in a field as well as in mFragments so it can be called directly. changeToHomeFragment
     * replaces meinFragment with a new instance but never replaces the earphone fragment.
     */
    private var earPhoneFragment: MultiEarPhoneFragment? = null
    private var meinFragment: CommonMeinNewFragment? = null
    /**
     * Cleared after the first region lookup that returns a country. Until then every lookup fires
     * the load-series LiveData and skips refreshTabView.
     */
    private var isFirstLoadSeries = true

    private var mediaServiceBinder: MediaService.MediaServiceBinder? = null
    private var mediaController: MediaControllerCompat? = null
    /**
     * The page the pager is showing. Tabs that lead to another screen (shop, community, or music
     * without login) reselect this index, so the bar never stays on them.
     */
    private var preTabPosition = 0 //记录上一个TAB
    /**
     * Set when the user accepts the login prompt. A later region lookup that resolves to the home
     * country then calls execCheckTokenIsValid.
     */
    private var isRequestLogin = false
    /**
     * Checked on the community tab: while it is true, selecting that tab just returns to the
     * previous tab. onStop resets it to false.
     */
    private var isOpenUni = false
    private var isOpenShop = false // 是否是打开商城

    /**
     * Reads the NotifyData parcelable stored under the "notification" extra and only logs its
     * target path. A null intent, or an intent without that extra, does nothing.
     */
    fun fromNotification(intent: Intent?) {
        val notifyData: NotifyData? = intent?.getParcelableExtra("notification")
        if (notifyData != null) {
            Log.i(TAG, "fromNotification: targetPath=${notifyData.targetPath}")
        }
    }

    /**
     * Each new intent first runs the notification-permission flow. The home UI is then re-synced
     * only if the Bluetooth service exists, device functions are set and a device is connected.
     * The skin saved under "skin" in preferences is compared with skinValue. If they differ,
     * changeToHomeFragment rebuilds tabs and fragments for the saved skin. If they match, a
     * detached earphone fragment forces reStartApp; otherwise the fragment is switched with true
     * and location handling runs.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        getNotificationPermission(intent)
        if (DormerioApplication.bindService == null) {
            Z.Log(TAG, "-----onNewIntent--- bindService is Null")
            return
        }
        if (!DeviceFunction.sharedInstance().isSetFunction) {
            Z.Log(TAG, "-----onNewIntent--- isSetFunction is false")
            return
        }
        val isConnect = DormerioApplication.bindService.isDeviceConnect
        val deviceSkin = DeviceFunction.sharedInstance().isHaveFunction(14)
        val skinlocal = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
        Z.Log(TAG, "-----onNewIntent--- isConnect:$isConnect,skinlocal:$skinlocal,deviceSkin:$deviceSkin,skin:$skinValue")
        if (isConnect) {
            isShowingUpdatePop = false
            if (skinlocal != skinValue) {
                changeToHomeFragment(skinlocal)
            } else {
                if (earPhoneFragment != null) {
                    if (!earPhoneFragment!!.isAdded) {
                        reStartApp()
                        return
                    }
                }
                earPhoneFragment?.changeFrament(true)
                startLocateOfConnect()
            }
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_main_neo
    }

    override fun showTitleBarView(): Boolean {
        return false
    }

    /**
     * Setup order matters. Fragments, tab labels and icons are all built before the adapter,
     * because the adapter receives these lists and produces each tab's custom view from them at
     * the given index.
     */
    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // The first character of the bit string for the first device-function entry chooses the
        // opening query: '1' sends the TWS state command, '2' sends the battery query, and any
        // other value sends nothing.
        if (MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction.get(0))[0] == '1') {
            sendData2Serivce(commandData.twsState())
        } else if (MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction.get(0))[0] == '2') {
            sendData2Serivce(commandData.queryElectricity())
        }
        startMediaService()
        val deviceSkin = DeviceFunction.sharedInstance().isHaveFunction(14)
        Z.Log(TAG, "initViewOnCreate skin:$skinValue,deviceSkin:$deviceSkin")
        viewPager.setAnimation(false)
        initFragment()
        mTabList = getTabList()
        setTabData(skinValue)
        mFragmentAdapter = TapFragmentPagerAdapter(
            supportFragmentManager,
            mTabList,
            this,
            mFragments,
            mTabImgList
        )
        viewPager.adapter = mFragmentAdapter
        tab_layout_main.tabMode = TabLayout.MODE_FIXED
        for (i in mTabList.indices) {
            tab_layout_main.addTab(tab_layout_main.newTab().setCustomView(mFragmentAdapter.getTabView(i)))
        }
        // offscreenPageLimit equals the tab count, so every page stays created once it is built
        // and is kept when the user switches between tabs.
        viewPager.offscreenPageLimit = mTabList.size
        // The "tab" preference is written only by the listener's page-showing branches and never
        // for the shop tab at index 2, so the restored index points at a page this activity
        // actually shows.
        val tabIndex = SharedPreferencesManager.getInt("tab")
        Z.Log(TAG, "initViewOnCreate_tabIndex:$tabIndex")
        viewPager.currentItem = tabIndex
        tab_layout_main.getTabAt(tabIndex)?.select()
        preTabPosition = tabIndex
        // The listener is attached only after the saved tab has been restored, so restoring does
        // not fire analytics or open the shop. preTabPosition is set to the restored tab.
        tab_layout_main.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Every selection is published to the tab LiveData first, including the reselects done
            // below, so observers also see the bounce back to preTabPosition. Index 2 never shows
            // its page. It either bounces back and hides the red dot (community builds) or opens
            // the shop activity with request code 18.
            override fun onTabSelected(tab: TabLayout.Tab) {
                LiveDataManager.getLiveDataOfTabSelected().value = tab.position ?: 0
                if (tab?.position == 2) {
                    if (isSupportCommunity()) {
                        tab_layout_main.getTabAt(preTabPosition)?.select()
                        val redPointIv: ImageView? = tab_layout_main.getTabAt(1)?.customView?.findViewById(R.id.red_point_iv)
                        redPointIv?.visibility = View.GONE
                    } else {
                        // The shop screen receives its title, the fixed shop address from
                        // ConstantUtil with tracking parameters appended, and the activity bean
                        // cached in MemoryCacheManager.
                        val intent = Intent(context, DormerioShopActivity::class.java)
                        intent.putExtra(ConstantUtil.EXTRA_TITLE_WEB, getString(R.string.dormerio_shop))
                        intent.putExtra(
                            ConstantUtil.EXTRA_URL_WEB,
                            ConstantUtil.SHOP_URL + "?utm_source=APP&utm_medium=APP&utm_campaign=APP"
                        )
                        intent.putExtra(
                            ConstantUtil.EXTRA_SHOW_ACTIVITY_BEAN,
                            MemoryCacheManager.getInstance().checkActivityBean
                        )
                        // Reselecting preTabPosition re-enters this listener with the old
                        // position, which reruns that position's branch. The bar and pager
                        // therefore stay on the page the user left, and the shop opens on top of
                        // it.
                        tab_layout_main.getTabAt(preTabPosition)?.select()
                        uploadBuryPointOfPageFunc("主页", "底部导航点击事件", "商城")
                        val diffTime: Long = getActiveDiffTime()
                        uploadBuryPointOfPage("主页", diffTime, "商城")
                        startActivityForResult(intent, 18)
                        val redPointIv: ImageView? = tab_layout_main.getTabAt(1)?.customView?.findViewById(R.id.red_point_iv)
                        redPointIv?.visibility = View.GONE
                    }
                } else if (tab.position == 1 && isSupportCommunity()) { //社区
                    // Community branch. Logged-in users get the loading dialog and the four-second
                    // timeout timer, unless a community page is already open, in which case the
                    // method returns after the bounce. Logged-out users go to login with request
                    // code 19. In every case the bar returns to preTabPosition.
                    uploadBuryPointOfPageFunc("主页", "底部导航点击事件", "社区")
                    if (DormerioApplication.isLogin) {
                        Log.e(TAG, "commonLoadDialog is Show!")
                        if (isOpenUni) {
                            tab_layout_main.getTabAt(preTabPosition)?.select()
                            return
                        } else {
                            commonLoadDialog?.show()
                            startUniLoadTimer()
                        }
                    } else {
                        commonLoadDialog?.dismiss()
                        jumpLoginOfOpenUni()
                    }
                    tab_layout_main.getTabAt(preTabPosition)?.select()
                } else if (tab.position == 3 && isSupportMusic()) {
                    uploadBuryPointOfPageFunc("主页", "底部导航点击事件", "音乐")
                    if (DormerioApplication.isLogin) {
                        SharedPreferencesManager.putInt("tab", tab.position)
                        preTabPosition = tab.position
                        viewPager.currentItem = tab.position
                    } else {
                        val intent = Intent(this@MultiSkinMainActivity, UserLoginActivity::class.java)
                        startActivityForResult(intent, 23)
                        tab_layout_main.getTabAt(preTabPosition)?.select()
                    }
                } else {
                    // Plain pages (the first tab, find and Mein when music is off) are saved as
                    // the restore index and shown directly.
                    SharedPreferencesManager.putInt("tab", tab.position)
                    preTabPosition = tab.position
                    viewPager.currentItem = tab.position
                }
            }
        })
        val isSkip = intent.getBooleanExtra("IS_SKIP", true)
        Z.Log(TAG, "initViewOnCreate_changeFrament  isSkip:$isSkip")
        // The earphone fragment starts with changeFrament(false), the same call bleStatus makes
        // after a disconnect. The connected paths in onNewIntent and changeToHomeFragment call it
        // with true.
        earPhoneFragment?.changeFrament(false)
        registerUpdateReceiver()
        // Passing null makes the notification flow fall back to the activity's own launch intent.
        getNotificationPermission(null)
    }


    /**
     * Delivered on the main thread by EventBus, which is registered in initViewOnCreate and
     * unregistered in onDestroy. A null or empty path is ignored; any other path is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(shopPath: ShopPathBean) {
        if (shopPath.path.isNullOrEmpty()) {
            return
        }
        Log.e(TAG, "ShopPath notify open --- shopPath.path:" + shopPath.path)
    }


    /**
     * From API 33, posting notifications needs the POST_NOTIFICATIONS runtime permission. If it is
     * missing, it is requested and the notification intent is handled only after a grant, with a
     * toast on refusal. When the permission is already granted, or below API 33, the intent is
     * handled at once. A null argument falls back to the activity's intent.
     */
    fun getNotificationPermission(intents: Intent?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED -> {
                    //未允许 申请权限
                    requestPermission(
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        getString(R.string.ask_permission),
                        object : BaseAc.GrantedResult() {
                            override fun onResult(granted: Boolean) {
                                Log.d(TAG, "requestPermission granted:$granted")
                                if (granted) {
                                    fromNotification(intents ?: intent)
                                } else {
                                    this@MultiSkinMainActivity.showToast(getString(R.string.sport_permission_forward))
                                }
                            }
                        })
                }

                else -> {
                    fromNotification(intents ?: intent)
                }
            }
        } else {
            fromNotification(intents ?: intent)
        }
    }

    /**
     * 开启MediaService服务
     */
    private fun startMediaService() {
        // Binds the media service and tracks playback. The callback is built before the
        // ServiceConnection because onServiceConnected registers it with a non-null assertion.
        // Playing and paused states publish a SleepMusicPlayStatusBean with the current title in
        // both text fields and the matching playing flag; other states are only logged. If the
        // controller or its metadata is still null, the handler returns without publishing.
        callback = object : MediaControllerCompat.Callback() {
            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) { //监听媒体播放状态（播放、暂停...）

                if (state != null) {
                    when (state.state) {
                        PlaybackStateCompat.STATE_PLAYING -> {
                            val description = mediaController?.metadata?.description ?: return
                            Log.v(TAG, "助眠音乐正在播放.... title:" + description.title)
                            LiveDataManager.getLiveDataOfSleepPlayStatus().value = SleepMusicPlayStatusBean(
                                description.title.toString(),
                                description.title.toString(),
                                true
                            )
                        }

                        PlaybackStateCompat.STATE_STOPPED -> {
                            Log.v(TAG, "助眠音乐播放停止")
                        }

                        PlaybackStateCompat.STATE_PAUSED -> {
                            Log.v(TAG, "助眠音乐播放暂停")
                            val description = mediaController?.metadata?.description ?: return
                            LiveDataManager.getLiveDataOfSleepPlayStatus().value = SleepMusicPlayStatusBean(
                                description.title.toString(),
                                description.title.toString(),
                                false
                            )
                        }

                        PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS -> {
                            Log.v(TAG, "助眠音乐播放上一首")
                        }

                        PlaybackStateCompat.STATE_SKIPPING_TO_NEXT -> {
                            Log.v(TAG, "助眠音乐播放下一首")
                        }

                        else -> {
                            Log.v(TAG, "助眠音乐播放未知状态")
                        }
                    }
                }
            }
        }

        // On connect the binder is cast to MediaServiceBinder and a controller is built from its
        // session token. A failure inside the try, including a null token tripping the assertion,
        // is logged and leaves the controller null. The callback is then called once with the
        // current state, so listeners get a value without waiting for the next change. The
        // controller is also shared through the application object.
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(componentName: ComponentName?, iBinder: IBinder?) {
                mediaServiceBinder = iBinder as MediaService.MediaServiceBinder
                try {
                    Log.w(TAG, "MediaControllerCompat build success!")
                    mediaController = MediaControllerCompat(this@MultiSkinMainActivity, mediaServiceBinder?.getMediaSessionToken()!!)
                    mediaController?.registerCallback(callback!!)
                    callback?.onPlaybackStateChanged(mediaController?.playbackState)
                    DormerioApplication.mediaController = mediaController
                } catch (e: Exception) {
                    Log.w(TAG, "MediaControllerCompat build Exception:" + e.message)
                    mediaController = null
                }
            }

            // When the service drops unexpectedly, the binder is released and the callback
            // unregistered, so the old controller stops reporting states.
            override fun onServiceDisconnected(componentName: ComponentName?) {
                Log.w(TAG, "MediaControllerCompat  onServiceDisconnected!")
                mediaServiceBinder = null
                if(mediaController != null) {
                    mediaController?.unregisterCallback(callback!!)
                    mediaController = null
                }
            }
        }

        // BIND_AUTO_CREATE creates the service if needed. The binding lasts until stopMediaService
        // unbinds it in onDestroy.
        try {
            val intent = Intent(this@MultiSkinMainActivity, MediaService::class.java)
            bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            Log.e(TAG, "startMediaService: ", e)
        }
    }

    /**
     * 跳转商城
     */
    private fun jumpToShopActivity(token: String) {
        val diffTime: Long = getActiveDiffTime()
        uploadBuryPointOfPage("主页", diffTime, "商城")
        val intent = Intent(context, DormerioShopActivity::class.java)
        intent.putExtra(ConstantUtil.EXTRA_TITLE_WEB, getString(R.string.dormerio_shop))
        intent.putExtra(ConstantUtil.EXTRA_URL_WEB, "https://m.shop.example/wap/index.html#/home?apptoken=$token")
        intent.putExtra(
            ConstantUtil.EXTRA_SHOW_ACTIVITY_BEAN,
            MemoryCacheManager.getInstance().checkActivityBean
        )
        tab_layout_main.getTabAt(preTabPosition)?.select()
        startActivityForResult(intent, 18)
        val redPointIv: ImageView? = tab_layout_main.getTabAt(1)?.customView?.findViewById(R.id.red_point_iv)
        redPointIv?.visibility = View.GONE
    }

    /**
     * Counts 0 to 4 at one-second intervals, starting immediately, so onComplete fires about four
     * seconds after the call: the loading dialog is dismissed and a load-failure toast is shown.
     * Each tick does nothing. The Disposable is stored so the timeout can be cancelled before it
     * completes.
     */
    private fun startUniLoadTimer() {
        Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onNext(p0: Long) {
                }

                override fun onSubscribe(d: Disposable) {
                    uniLoadDisposable = d
                }

                override fun onComplete() {
                    //超时
                    commonLoadDialog?.dismiss()
                    Z.showLongtimeToast(this@MultiSkinMainActivity, getString(R.string.load_failure))
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Records the caller's flag in isOpenShop, marks the login as started from the community, logs
     * a page event, and opens login with request code 19. onActivityResult leaves that request
     * code without action.
     */
    fun jumpLoginOfOpenUni(isOpen: Boolean = false) {
        isOpenShop = isOpen
        val diffTime: Long = getActiveDiffTime()
        uploadBuryPointOfPage("主页", diffTime, "登录")
        DormerioApplication.isOpenCommunityLogin = true
        startActivityForResult(Intent(this, UserLoginActivity::class.java), 19)
    }

    /**
     * Only the skin value is saved. onRestoreInstanceState reads it back under the same "skin"
     * key, so a recreated activity keeps the skin it had.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d(TAG, "----onSaveInstanceState---")
        outState.putInt("skin", skinValue)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        Log.d(TAG, "----onRestoreInstanceState---")
        skinValue = savedInstanceState.getInt("skin")
    }

    /**
     * The first label depends on the product's headsetType: 4 gives the device label, 2 the
     * headset label, and any other value or a missing product gives the earphone label. The order
     * must match initFragment and setTabData: first tab, find or community, shop, optional music,
     * Mein. With isSupportMusic returning false, four labels are returned.
     */
    private fun getTabList(): MutableList<String> {
        var earTabName = getString(R.string.earphone)
        if (DormerioApplication.productBean != null) {
            if (DormerioApplication.productBean.headsetType == 4) {
                earTabName = getString(R.string.device)
            } else {
                if (DormerioApplication.productBean.headsetType == 2) {
                    earTabName = getString(R.string.headset)
                }
            }
        }
        return if (isSupportMusic()) { //需要增加音乐Tab
            arrayListOf(earTabName, getString(R.string.community), getString(R.string.shop), getString(R.string.music_prm_sound), getString(R.string.mein))
        } else {
            arrayListOf(earTabName, getString(R.string.find), getString(R.string.shop), getString(R.string.mein))
        }
    }

    /**
     * Switches the whole screen to another skin without recreating the activity. It stores the
     * skin, runs location handling, switches the earphone fragment with true, recomputes labels
     * and icons, and rewrites the existing tab views in place. New fragments replace slot 1 and
     * the Mein slot (3, or 4 with music), then the adapter receives the list and is notified. Tabs
     * are not re-added, so the tab count from initViewOnCreate must still match.
     */
    fun changeToHomeFragment(deviceSkin: Int) {
        skinValue = deviceSkin
        isShowingUpdatePop = false
        startLocateOfConnect()
        Z.Log(TAG, "changeToHomeFragment_changeFragment deviceSkin:$deviceSkin,isSupportMusic:${isSupportMusic()},mTabImgList_size:${mTabImgList.size}")
        earPhoneFragment?.changeFrament(true)
        val earTabName = getString(R.string.earphone)

        if (DormerioApplication.productBean != null) {
            if (DormerioApplication.productBean.headsetType == 4) {
                val earTabName = getString(R.string.device)
            }
        }
        mTabList = getTabList()
        // setTabData must run before the loop because it replaces mTabImgList, whose indices bound
        // the loop, and it returns the text colours applied to each tab.
        val colorState = setTabData(deviceSkin)
        for (i in mTabImgList.indices) {
            val tab = tab_layout_main.getTabAt(i)
            tab?.customView?.apply {
                findViewById<ImageView>(R.id.iv_tab_icon)?.setImageResource(mTabImgList[i])
                findViewById<TextView>(R.id.tv_tab_text)?.text = mTabList[i]
                findViewById<TextView>(R.id.tv_tab_text)?.setTextColor(colorState)
            }
        }
        meinFragment = CommonMeinNewFragment()
        if (isSupportCommunity()) {
            mFragments[1] = PlaceHolderFragment()
        } else {
            val findFragment = FindFragment()
            mFragments[1] = findFragment
        }
        if (isSupportMusic()) {
            val musicFragment = MusicFragment()
            mFragments[3] = musicFragment
            meinFragment?.let {
                // The first time music is supported, the list may hold only four entries, so Mein
                // is appended at index 4; after that, index 4 is overwritten.
                if (mFragments.size < 5) {
                    mFragments.add(it)
                } else {
                    mFragments[4] = it
                }
            }
        } else {
            meinFragment?.let {
                mFragments[3] = it
            }
        }
        mFragmentAdapter.setFragments(mFragments)
        mFragmentAdapter.setRefesh(true)
        mFragmentAdapter.notifyDataSetChanged()
    }

    /**
     * Returns false, so no music tab or music fragment is created, and every isSupportMusic branch
     * in this class takes its else path.
     */
    private fun isSupportMusic(): Boolean {
        return false
    }

    /**
     * Returns false, so tab 1 is the find page and the shop tab opens the shop activity instead of
     * bouncing back.
     */
    private fun isSupportCommunity(): Boolean {
        // STK 社区 和 音乐都没有打开
        return false
    }

    /**
     * Maps a skin value to tab icons, a text-colour selector, the tab-bar background and the
     * status-bar icon mode, and returns the selector for the caller to apply. Icon order follows
     * getTabList, with five entries when music is supported and four otherwise. Skin 10 and
     * unlisted values return the tab_nb3_selector default; the others return their own selector.
     * Calling it repaints the tab-bar background immediately.
     */
    private fun setTabData(skin: Int): ColorStateList {
        Log.i(TAG, "setTabData skin:$skin")
        val defaultColorState = resources.getColorStateList(R.color.tab_nb3_selector)
        when (skin) {
            111 -> {
                mTabImgList = if (isSupportMusic()) {
                    arrayListOf(
                        R.drawable.main_earphone_min,
                        R.drawable.main_find_min,
                        if (isSupportCommunity()) R.drawable.main_shop_min_new else R.drawable.main_shop_min,
                        R.drawable.main_music_min_funbuds,
                        R.drawable.main_mein_min
                    )
                } else {
                    arrayListOf(
                        R.drawable.main_earphone_min,
                        R.drawable.main_find_min,
                        if (isSupportCommunity()) R.drawable.main_shop_min_new else R.drawable.main_shop_min,
                        R.drawable.main_mein_min
                    )
                }
                val colorState = resources.getColorStateList(R.color.selector_main_tab_text_min)
                tab_layout_main.setBackgroundColor(resources.getColor(R.color.black_2323))
                changStatusIconCollor(this, false)
                return colorState
            }
            3 -> {
                mTabImgList = if (isSupportMusic()) {
                    arrayListOf(
                        R.drawable.main_earphone,
                        R.drawable.main_find,
                        if (isSupportCommunity()) R.drawable.main_shop_hecate_new else R.drawable.main_shop_hecate,
                        R.drawable.main_music_hecate,
                        R.drawable.main_mein
                    )
                } else {
                    arrayListOf(
                        R.drawable.main_earphone,
                        R.drawable.main_find,
                        if (isSupportCommunity()) R.drawable.main_shop_hecate_new else R.drawable.main_shop_hecate,
                        R.drawable.main_mein
                    )
                }

                val colorState = resources.getColorStateList(R.color.selector_main_tab_text)
                tab_layout_main.setBackgroundColor(resources.getColor(R.color.black_2323))
                changStatusIconCollor(this, false)
                return colorState
            }

            4 -> {
                mTabImgList = if (isSupportMusic()) {
                    arrayListOf(
                        R.drawable.main_earphone_neo,
                        R.drawable.main_find_neo,
                        if (isSupportCommunity()) R.drawable.main_shop_neo_new else R.drawable.main_shop_neo,
                        R.drawable.main_music_neo,
                        R.drawable.main_mein_neo
                    )
                } else {
                    arrayListOf(
                        R.drawable.main_earphone_neo,
                        R.drawable.main_find_neo,
                        if (isSupportCommunity()) R.drawable.main_shop_neo_new else R.drawable.main_shop_neo,
                        R.drawable.main_mein_neo
                    )
                }

                val colorState = resources.getColorStateList(R.color.selector_main_tab_text_neo)
                tab_layout_main.setBackgroundColor(resources.getColor(R.color.black_2323))
                changStatusIconCollor(this, false)
                return colorState
            }

            5 -> {
                mTabImgList = if (isSupportMusic()) {
                    arrayListOf(
                        R.drawable.main_earphone_dpp,
                        R.drawable.main_find_dpp,
                        if (isSupportCommunity()) R.drawable.main_shop_dpp_new else R.drawable.main_shop_dpp,
                        R.drawable.main_music_dpp,
                        R.drawable.main_mein_dpp
                    )
                } else {
                    arrayListOf(
                        R.drawable.main_earphone_dpp,
                        R.drawable.main_find_dpp,
                        if (isSupportCommunity()) R.drawable.main_shop_dpp_new else R.drawable.main_shop_dpp,
                        R.drawable.main_mein_dpp
                    )
                }
                val colorState = resources.getColorStateList(R.color.selector_main_tab_text_dpp)
                // changStatusIconCollor receives true exactly for the three branches with a white
                // or gray_F0F1 tab bar (5, 8 and the default). All other branches pass false.
                changStatusIconCollor(this, true)
                tab_layout_main.setBackgroundColor(resources.getColor(R.color.gray_F0F1))
                return colorState
            }

            6 -> {
                mTabImgList = if (isSupportMusic()) {
                    arrayListOf(
                        R.drawable.main_earphone_s3,
                        if (isSupportCommunity()) R.drawable.main_find_neo_uni else R.drawable.main_find_neo,
                        R.drawable.main_shop_neo,
                        R.drawable.main_music_neo,
                        R.drawable.main_mein_neo
                    )
                } else {
                    arrayListOf(
                        R.drawable.main_earphone_s3,
                        if (isSupportCommunity()) R.drawable.main_find_neo_uni else R.drawable.main_find_neo,
                        R.drawable.main_shop_neo,
                        R.drawable.main_mein_neo
                    )
                }

                val colorState = resources.getColorStateList(R.color.selector_main_tab_text_s3)
                tab_layout_main.setBackgroundColor(resources.getColor(R.color.black_2323))
                changStatusIconCollor(this, false)
                return colorState
            }

            7 -> {
                mTabImgList = if (isSupportMusic()) {
                    arrayListOf(
                        R.drawable.main_earphone_s3000,
                        R.drawable.main_find_s3000,
                        if (isSupportCommunity()) R.drawable.main_shop_s3000_new else R.drawable.main_shop_s3000,
                        R.drawable.main_music_s3000,
                        R.drawable.main_mein_s3000
                    )
                } else {
                    arrayListOf(
                        R.drawable.main_earphone_s3000,
                        R.drawable.main_find_s3000,
                        if (isSupportCommunity()) R.drawable.main_shop_s3000_new else R.drawable.main_shop_s3000,
                        R.drawable.main_mein_s3000
                    )
                }

                val colorState = resources.getColorStateList(R.color.selector_main_tab_text_s3000)
                tab_layout_main.setBackgroundColor(resources.getColor(R.color.black_2323))
                changStatusIconCollor(this, false)
                return colorState
            }

            8 -> {
                mTabImgList = if (isSupportMusic()) {
                    arrayListOf(
                        R.drawable.main_earphone_nbs,
                        R.drawable.main_find_nbs,
                        if (isSupportCommunity()) R.drawable.main_shop_nbs_new else R.drawable.main_shop_nbs,
                        R.drawable.main_music_nbs,
                        R.drawable.main_mein_nbs
                    )
                } else {
                    arrayListOf(
                        R.drawable.main_earphone_nbs,
                        R.drawable.main_find_nbs,
                        if (isSupportCommunity()) R.drawable.main_shop_nbs_new else R.drawable.main_shop_nbs,
                        R.drawable.main_mein_nbs
                    )
                }

                val colorState = resources.getColorStateList(R.color.selector_main_tab_text_nbs)
                tab_layout_main.setBackgroundColor(resources.getColor(R.color.white))
                changStatusIconCollor(this, true)
                return colorState
            }

            9 -> {
                mTabImgList = if (isSupportMusic()) {
                    arrayListOf(
                        R.drawable.main_earphone_min_v2,
                        R.drawable.main_find_min_v2,
                        if (isSupportCommunity()) R.drawable.main_shop_min_v2_new else R.drawable.main_shop_min_v2,
                        R.drawable.main_music_min,
                        R.drawable.main_mein_min_v2
                    )
                } else {
                    arrayListOf(
                        R.drawable.main_earphone_min_v2,
                        R.drawable.main_find_min_v2,
                        if (isSupportCommunity()) R.drawable.main_shop_min_v2_new else R.drawable.main_shop_min_v2,
                        R.drawable.main_mein_min_v2
                    )
                }

                val colorState = resources.getColorStateList(R.color.selector_main_tab_text_min_v2)
                tab_layout_main.setBackgroundColor(resources.getColor(R.color.gray_3d3e))
                changStatusIconCollor(this, false)
                return colorState
            }
            10 -> {
                changStatusIconCollor(this, false)
                // Skin 10 puts a speaker icon in the first slot and keeps the default text
                // selector instead of a skin-specific one.
                mTabImgList = if (isSupportMusic()) {
                    arrayListOf(
                        R.drawable.main_speaker_nx,
                        R.drawable.main_find_nx,
                        if (isSupportCommunity()) R.drawable.main_shop_nx_new else R.drawable.main_shop_nx,
                        R.drawable.main_music_newx,
                        R.drawable.main_mein_nx
                    )
                } else {
                    arrayListOf(
                        R.drawable.main_speaker_nx,
                        R.drawable.main_find_nx,
                        if (isSupportCommunity()) R.drawable.main_shop_nx_new else R.drawable.main_shop_nx,
                        R.drawable.main_mein_nx
                    )
                }
                tab_layout_main.setBackgroundColor(resources.getColor(R.color.black_0102))
                return defaultColorState
            }
            11 -> {
                mTabImgList = if (isSupportMusic()) {
                    arrayListOf(
                        R.drawable.main_earphone_nbp2,
                        R.drawable.main_find_nbp2,
                        if (isSupportCommunity()) R.drawable.main_shop_nbp2_new else R.drawable.main_shop_nbp2,
                        R.drawable.main_music_nbp2,
                        R.drawable.main_mein_nbp2
                    )
                } else {
                    arrayListOf(
                        R.drawable.main_earphone_nbp2,
                        R.drawable.main_find_nbp2,
                        if (isSupportCommunity()) R.drawable.main_shop_nbp2_new else R.drawable.main_shop_nbp2,
                        R.drawable.main_mein_nbp2
                    )
                }
                val colorState = resources.getColorStateList(R.color.selector_main_tab_text_neo)
                tab_layout_main.setBackgroundColor(resources.getColor(R.color.black_2323))
                changStatusIconCollor(this, false)
                return colorState
            }

            else -> {
                mTabImgList = if (isSupportMusic()) {
                    arrayListOf(
                        R.drawable.main_earphone_nb,
                        R.drawable.main_find_nb3,
                        if (isSupportCommunity()) R.drawable.main_shop_nb3_new else R.drawable.main_shop_nb3,
                        R.drawable.main_music_common,
                        R.drawable.main_mein_nb3
                    )
                } else {
                    arrayListOf(
                        R.drawable.main_earphone_nb,
                        R.drawable.main_find_nb3,
                        if (isSupportCommunity()) R.drawable.main_shop_nb3_new else R.drawable.main_shop_nb3,
                        R.drawable.main_mein_nb3
                    )
                }

                tab_layout_main.setBackgroundColor(resources.getColor(R.color.white))
                // For headsetType 4 the default icon list is rebuilt with a speaker icon first,
                // and the shop icon is always the plain one. Example: without music support,
                // headsetType 4 gives speaker, find, shop, Mein.
                if (DormerioApplication.productBean != null) {
                    if (DormerioApplication.productBean.headsetType == 4) {//音箱
                        mTabImgList = if (isSupportMusic()) {
                            arrayListOf(
                                R.drawable.main_speaker_common,
                                R.drawable.main_find_nb3,
                                R.drawable.main_shop_nb3,
                                R.drawable.main_music_common,
                                R.drawable.main_mein_nb3
                            )
                        } else {
                            arrayListOf(
                                R.drawable.main_speaker_common,
                                R.drawable.main_find_nb3,
                                R.drawable.main_shop_nb3,
                                R.drawable.main_mein_nb3
                            )
                        }
                    }
                }
                changStatusIconCollor(this, true)
                return defaultColorState
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // From API 31, a granted BLUETOOTH_SCAN closes any pending permission dialog, since the
        // user may have granted it in settings before coming back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (checkBluetoothPermission(this)) {
                if (alertDialog?.isShowing == true) {
                    alertDialog?.dismiss()
                }
            }
        }
        isResume = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // When BLUETOOTH_SCAN is missing, from API 34 the method returns here, which also
            // skips the region lookup at the end. Below API 34, the A2DP state is read only when
            // BLUETOOTH_CONNECT is granted; otherwise it is treated as disconnected.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    return
                }
                val a2dp = if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(BluetoothProfile.A2DP) else BluetoothProfile.STATE_DISCONNECTED
                Z.Log(TAG, "-----onResume--- >> a2dp:$a2dp,skin:$skinValue")
                // Audio is connected at the system level but the service link is not, so the
                // service is asked to connect.
                if (a2dp == BluetoothProfile.STATE_CONNECTED) {
                    if (DormerioApplication.bindService != null) {
                        Z.Log(
                            TAG,
                            "-----onResume--- >> a2dp:$a2dp,skin:$skinValue,DormerioApplication.bindService:" + DormerioApplication.bindService.isDeviceConnect
                        )
                        if (!DormerioApplication.bindService.isDeviceConnect) {
                            DormerioApplication.bindService.connect()
                        }
                    }
                }
            }
        }

        // Runs on every resume that reaches this point, so the region flag and tab state are
        // refreshed each time the screen comes back.
        getLocalFromServer()
    }


    /**
     * 获取区域标识
     */
    private fun getLocalFromServer() {
        // Without a network the user is treated as abroad at once and the tabs are refreshed,
        // leaving isFirstLoadSeries unchanged. Otherwise the IP lookup is capped at 3 seconds. A
        // timeout or error yields a bean holding only the country from MyUtils.getCountry, so the
        // subscriber still receives a result.
        if (!NetworkHelper.get().isConnected) {
            Z.Log(TAG, "getLocalFromServer isDisConnected")
            MemoryCacheManager.getInstance().isAbroadNet = true
            LiveDataManager.getLiveDataOfAbroadNetLiveData().value = true
            refreshTabView()
            return
        }
        HttpClient.create(Api::class.java)
            .getLocationInfoByIp()
            .map { baseBean -> baseBean.data as LocationInfoBean }
            .timeout(3, TimeUnit.SECONDS)
            .onErrorReturn {
                Z.Log(TAG, "getMustListFromServer_error:${it.message}")
                val locationInfoBean = LocationInfoBean()
                locationInfoBean.country = MyUtils.getCountry(context)
                locationInfoBean
            }
            .doOnNext { }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable) { b ->
                if (b != null && b.country != null) {
                    // Any country other than the fixed home-country string counts as abroad.
                    // Example: the memory flag is false and the lookup returns another country, so
                    // isAbroadNet and isChangeNet are both true. The tabs refresh (unless this is
                    // the first load) and series loading is triggered again. A null bean or null
                    // country changes nothing.
                    val isAbroadNet = b.country != "中国"
                    val isChangeNet = isAbroadNet != MemoryCacheManager.getInstance().isAbroadNet
                    Z.Log(
                        TAG,
                        "getLocationInfoByIp country:" + b.country + ",isAbroadNet:$isAbroadNet,isRequestLogin:$isRequestLogin,isAbroadNet_mem:" + MemoryCacheManager.getInstance().isAbroadNet + ",isChangeNet:$isChangeNet"
                    )
                    MemoryCacheManager.getInstance().isAbroadNet = isAbroadNet
                    LiveDataManager.getLiveDataOfAbroadNetLiveData().value = isAbroadNet
                    if (!isFirstLoadSeries && isChangeNet) {
                        refreshTabView()
                    }
                    if (isFirstLoadSeries || isChangeNet) {
                        Log.e(TAG, "-----getLiveDataOfStartLoadSeries----")
                        LiveDataManager.getLiveDataOfStartLoadSeries().value = true
                        isFirstLoadSeries = false
                    }
                    if (!isAbroadNet && isRequestLogin) {
                        execCheckTokenIsValid()
                    }
                }
            }
    }

    /**
     * 刷新Tab视图
     */
    private fun refreshTabView() {
        // Repaints the existing tab views from the current skin and region without touching
        // fragments or the adapter. The loop bounds come from the icon list, so the label list
        // must have at least as many entries.
        Log.e(TAG, "-----refreshTabView---- isSupportCommunity:${isSupportCommunity()}")
        setTabData(skinValue)
        val colorState = setTabData(skinValue)
        var earTabName = getString(R.string.earphone)
        if (DormerioApplication.productBean != null) {
            if (DormerioApplication.productBean.headsetType == 4) {
                earTabName = getString(R.string.device)
            }
        }
        mTabList = getTabList()
        Log.w(TAG, "refreshTabView: 这个方法调用 getTabList()")
        for (i in mTabImgList.indices) {
            val tab = tab_layout_main.getTabAt(i)
            tab?.customView?.apply {
                findViewById<ImageView>(R.id.iv_tab_icon)?.setImageResource(mTabImgList[i])
                findViewById<TextView>(R.id.tv_tab_text)?.text = mTabList.get(i)
                findViewById<TextView>(R.id.tv_tab_text)?.setTextColor(colorState)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val currentVolume = (getSystemService(Context.AUDIO_SERVICE) as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC)
        Log.d(TAG, "onWindowFocusChanged_hasFocus:$hasFocus,currentVolume:$currentVolume")
        // Each focus change broadcasts the volume-refresh action, limited to this app's package.
        // The volume read above is only logged and is not attached to the broadcast. The focus
        // state is stored in MemoryCacheManager either way, but the LiveData is told only when
        // focus is gained.
        val intentSendVolum = Intent(ConstantUtil.ACTION_REFRESH_VOLUMN) //发送当前音量
        intentSendVolum.setPackage("com.dormerio.edifierconnect")
        sendBroadcast(intentSendVolum)
        MemoryCacheManager.getInstance().setHasFocusOfMainAct(hasFocus)
        if (hasFocus) {
            LiveDataManager.getLiveDataOfWindowFocusChange().value = hasFocus
        }
    }

    override fun onRestart() {
        super.onRestart()
        Z.Log(TAG, "----onRestart----")
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onStop() {
        super.onStop()
        isResume = false
        // Clearing isOpenUni here lets the community tab open again after the screen has been
        // left. The floating view is removed while the activity is hidden.
        isOpenUni = false
        Log.d(TAG, "----onStop----")
        removeFloatView()
    }

    private fun checkShowNBUpdatePop(map: ArrayMap<String, FirmwareVersionBeanNew>?, version: String?) {
        // A null map means no firmware information came back, so no update popup is shown.
        if (map != null) {
            showNBUpdatePop(map, version)
        }
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        // Dispatches data from the Bluetooth service by command type. Unknown types are ignored.
        when (commandType) {
            198 -> {
                try {
                    // Version bytes are masked with 0xFF so values above 127 stay positive.
                    // Example: [1, 2, 3] gives "1.2.3" and [1, 2] gives "1.2". Data shorter than
                    // two bytes throws inside the try, and the exception is dropped without any
                    // effect.
                    val major = data[0].toInt() and 0xFF
                    val minor = data[1].toInt() and 0xFF
                    var patch = 0
                    if (data.size > 2) patch = data[2].toInt() and 0xFF
                    var deviceVersion = getString(R.string.device_version)
                    deviceVersion = "" //空值避免因为先出现界面升级后版本展示不一致问题
                    if (data.size > 2) deviceVersion += "$major.$minor.$patch" else deviceVersion += "$major.$minor"
                    val topActivity = getTopActivity(this)
                    Z.Log(
                        TAG,
                        "receiveDataFromService 版本号：" + deviceVersion + " ,getTopActivity:" + topActivity + " ,skinValue:" + skinValue + ",isResume:" + isResume + ",isNeobudsPro2 :" + isNeoBudsPro2() + "}"
                    )
                    DormerioApplication.deviceVersion = deviceVersion
                    // The save and OTA lookup run only for skins other than the SkinType constant
                    // compared here. They also run only while this activity is resumed or the
                    // system permission dialog is on top; otherwise the version is kept in the
                    // application object only.
                    if (skinValue != SkinType.NEOBUDS_PRO) {
                        if (isResume || topActivity.contains("GrantPermissionsActivity")) {
                            SharedPreferencesInfo(this).SaveString("deviceVersion", deviceVersion)
                            SharedPreferencesManager.putString(ConstantUtil.KEY_DEVICEVERSION, deviceVersion)
                            // The lookup's callback shows the update popup only when the map's
                            // first value is non-null and the device supports OTA. The popup is
                            // posted to the UI thread because it touches views.
                            OTAHelper.getOTALink(deviceVersion) { map ->
                                Z.Log(
                                    TAG,
                                    "当前固件版本：" + deviceVersion + ",twsOnline:" + DormerioApplication.twsOnline + ",isSupportOtaUpdataOfDevice:" + isSupportOtaUpdataOfDevice()
                                )
                                if (map?.valueAt(0) != null) {
                                    if (isSupportOtaUpdataOfDevice()) {
                                        runOnUiThread(Runnable {
                                            checkShowNBUpdatePop(
                                                map,
                                                deviceVersion
                                            )
                                        })
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {

                }
            }
            17 -> {
                when {
                    // OTA progress data is handled only while the OTA dialog is showing, and the
                    // proxy flag picks the newer or older handler. Data arriving at any other time
                    // is dropped.
                    isShowingOfOTADialog() -> {
                        if (DormerioApplication.isNewBleProxy) {
                            handleNewOTA5_0(data)
                        } else {
                            handleOTA5_0(data)
                        }
                    }
                }
            }

            208 -> {
                CmdTypeHelper.otaBatteryCheck(data, commandType)
            }
            222 -> SPPUtil.getInstance().cancel()
            238 -> {
                // Closes any OTA popup, marks the update as refused in the application object, and
                // shows a tip whose confirm action does nothing.
                otaPop?.dismiss()
                DormerioApplication.refuseUpdate = true
                XPopup.Builder(this)
                    .asConfirm(
                        resources.getString(R.string.title_tip),
                        resources.getString(R.string.ensure_product_is_fully_charged),
                        {

                        }
                    ).show()
            }
            200 -> {
                // Each byte is converted by MyUtils.Byte2HexString and the results are joined with
                // colons into deviceMac. The first byte starts a new string, so an empty array
                // leaves the previous value in place.
                for (i in data.indices) {
                    if (i == 0) {
                        deviceMac = MyUtils.Byte2HexString(data[i])
                    } else deviceMac += ":" + MyUtils.Byte2HexString(data[i])
                }
                Log.d(TAG, "当前MAC:$deviceMac")
            }
            201 -> {
                // The name is decoded as UTF-8 and stored only when it differs from the current
                // one.
                val name = String(data, Charset.forName("UTF-8"))
                Log.w(TAG, "receiveDataFromService name:" + name + ",deviceName:" + DormerioApplication.deviceName)
                if (name != DormerioApplication.deviceName) {
                    DormerioApplication.deviceName = (name)
                }
            }
            242 -> CmdTypeHelper.otaBatteryCheck(data, commandType)
            else -> {
            }
        }
    }

    private fun showUpdateSuccessDialog(versionName: String?) {
        val version = SharedPreferencesManager.getString(DormerioApplication.deviceMac)
        Log.v(TAG, "showUpdateSuccessDialog deviceMac:" + DormerioApplication.deviceMac + ",version:$version,versionName:$versionName")
        if (versionName == version) {
            otaUpdatePopupView_nb?.setUpdateSuccessText()
        } else {
            //升级失败
            otaUpdatePopupView_nb?.setUpdateFailureText()
        }
    }

    override fun bleStatus(status: BleConnectStatus?) {
        // On a BLE or A2DP disconnect, cached progress commands and several device globals are
        // reset, and the earphone fragment is switched back 500 ms later through the handler. Only
        // an A2DP disconnect attempts the rebond reconnect. A NO_PERMISSION status opens the
        // Bluetooth prompt from API 31, or reconnects if scan permission is already granted; below
        // API 31 it runs the location flow.
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            MemoryCacheManager.getInstance().removeDataFromSendCommandListOfAmbProgress()
            DormerioApplication.JUMP_WAY_CUSTOMIZED = -1
            val twsOnline: Int = DormerioApplication.twsOnline
            DormerioApplication.isBTInputSource = true
            DormerioApplication.inputSourceValue = 1
            DormerioApplication.twsOnline = 3
            DormerioApplication.twsOnline = -1
            Z.Log(TAG, "bleStatus_changeFrament status:$status ,isConnectedBlu:" + DormerioApplication.bindService.isConnectedBlu)
            handler.postDelayed({
                earPhoneFragment?.changeFrament(false)
            }, 500)
            if (status == BleConnectStatus.A2DP_DISCONNECT) {
                //蓝牙断开
                execuLDACReset(status)
            }
        } else if (status === BleConnectStatus.NO_PERMISSION) {
            Log.e(TAG, "show requestLocationPermissionDailog")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!checkBluetoothPermission(this)) {
                    // The stored flag defaults to true, so the first prompt uses the system
                    // permission request. The dialog then clears the flag, and later prompts send
                    // the user to the settings page.
                    showRequestBluethootPermissionDialog(SharedPreferencesManager.getBoolean("bt_scan_permission_request", true))
                } else {
                    DormerioApplication.bindService.connect()
                }
            } else {
                showLocationDialog()
            }
        }
    }

    fun showRequestBluethootPermissionDialog(isFirst: Boolean = false) {
        // Returns early while any dialog in alertDialog is showing. With isFirst true, the three
        // Bluetooth permissions are requested directly and the service reconnects on grant. With
        // false, the settings page opens through PermissionPageManagement. The dialog cannot be
        // cancelled, so the positive button is the only way out.
        if (alertDialog?.isShowing == true) {
            return
        }
        SharedPreferencesManager.putBoolean("bt_scan_permission_request", false)
        //权限不足
        alertDialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.title_tip))
            .setMessage(getString(R.string.message_open_bt_content))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.goto_open))
            { dialogInterface, _ ->
                dialogInterface.dismiss()
                alertDialog?.dismiss()
                if (isFirst) { //第一次申请权限的时候弹出原生授权框
                    requestPermission(
                        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT),
                        getString(R.string.ask_permission),
                        object : BaseAc.GrantedResult() {
                            override fun onResult(granted: Boolean) {
                                Log.d(TAG, "requestPermission granted:$granted")
                                if (granted) {
                                    DormerioApplication.bindService?.connect()
                                }
                            }
                        }
                    )
                } else {
                    PermissionPageManagement.goToSetting(this)
                }
            }.show()
    }

    /**
     * Only BLUETOOTH_SCAN is checked here, and it stands in for the whole group requested together
     * in showRequestBluethootPermissionDialog.
     */
    fun checkBluetoothPermission(context: Context): Boolean {
        return (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN))
    }

    fun showLocationDialog() {
        // Asks for fine location first if it is missing, then checks GPS. With permission already
        // held, only the GPS check runs. A showing alertDialog blocks the whole flow.
        if (alertDialog?.isShowing == true) {
            return
        }
        if (!PermissionUtil.checkLocationPermission(this)) {
            val msg: String = getString(R.string.location_get_tip_cn)
            alertDialog = AlertDialog.Builder(this).setTitle(getString(R.string.title_tip)).setMessage(msg).setCancelable(false).setPositiveButton(getString(R.string.ok))
            { dialogInterface, _ ->
                dialogInterface.dismiss()
                alertDialog?.dismiss()
                requestPermission(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), getString(R.string.ask_permission),
                    object : BaseAc.GrantedResult() {
                        override fun onResult(granted: Boolean) {
                            Log.d(TAG, "requestPermission granted:$granted")
                            if (granted && !checkGPSIsOpen(this@MultiSkinMainActivity)) {
                                requestOpenGps(R.string.message_open_gps)
                            }
                        }
                    }
                )
            }.show()
        } else {
            if (!checkGPSIsOpen(this)) {
                requestOpenGps(R.string.message_open_gps)
            }
        }
    }

    fun requestLocationPermissionDailog(res: Int) {
        // Shows the given message with cancel and go-to-settings buttons. Cancel only closes the
        // dialog.
        alertDialog = AlertDialog.Builder(this).setTitle(getString(R.string.title_tip)).setMessage(getString(res)).setCancelable(false).setNegativeButton(
            getString(
                R.string.cancel_pop
            )
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }.setPositiveButton(getString(R.string.btn_goto_settings)) { _, _ ->
            val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // FLAG_ACTIVITY_NO_HISTORY keeps the settings screen off the back stack.
            // REQUEST_CODE_OPEN_LOCATION makes onActivityResult check location permission again
            // before API 31.
            locationIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivityForResult(locationIntent, CodeUtil.REQUEST_CODE_OPEN_LOCATION)
        }.show()
    }

    private fun requestOpenGps(res: Int) {
        // Cancel only closes the dialog. OK logs a page event and opens the system location
        // settings.
        alertDialog = AlertDialog.Builder(this).setTitle(getString(R.string.title_tip)).setMessage(getString(R.string.message_open_gps)).setCancelable(false).setNegativeButton(
            getString(
                R.string.cancel_pop
            )
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }.setPositiveButton(getString(R.string.ok)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            alertDialog?.dismiss()
            val diffTime: Long = getActiveDiffTime()
            uploadBuryPointOfPage("启动页", diffTime, "系统GPS设置")
            val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            locationIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            // REQUEST_CODE_OPEN_GPS makes onActivityResult check again that GPS is on when
            // returning from settings before API 31.
            startActivityForResult(locationIntent, CodeUtil.REQUEST_CODE_OPEN_GPS)
        }.show()
    }

    /**
     * 连上设备Locate处理
     */
    private fun startLocateOfConnect() {
        // Only products with isFind equal to 1 are affected. The earphone-location support flag is
        // stored, and when location permission is missing, the ignore-location-request flag is set
        // to true.
        if (DormerioApplication.productBean != null) {
            if (DormerioApplication.productBean!!.isFind == 1) {
                SharedPreferencesManager.putBoolean(KeyUtil.KEY_IS_SUPPORT_EARPHONE_LOCATION, true)
                if (PermissionUtil.checkLocationPermission(this)) {
                    val isLogin = DormerioApplication.isLogin
                    if (!isLogin) {
                        val isIgnoreRequest = SharedPreferencesManager.getBoolean(KeyUtil.KEY_IS_IGNORE_REQUEST_LOGIN, false)
                    }
                } else {
                    val isIgnoreRequest = SharedPreferencesManager.getBoolean(KeyUtil.KEY_IS_IGNORE_REQUEST_LOCATION, false)
                    if (!isIgnoreRequest) {
                        SharedPreferencesManager.putBoolean(KeyUtil.KEY_IS_IGNORE_REQUEST_LOCATION, true)
                    }
                }
            }
        }
    }

    private fun showLoginTipDailog() {
        SharedPreferencesManager.putBoolean(KeyUtil.KEY_IS_IGNORE_REQUEST_LOGIN, true)
        showSelectablePromptDialog(getString(R.string.warm_tips), getString(R.string.request_login_content),
            getString(R.string.ignore), getString(R.string.goto_login),
            {
                isRequestLogin = true
                meinFragment?.execuLogin()
            },
            {
                //do nothing
            })
    }

    private fun execuLDACReset(status: BleConnectStatus?) {
        // Reconnects A2DP to the device whose MAC is cached for rebonding. Nothing happens when no
        // MAC is cached or, from API 31, without BLUETOOTH_CONNECT. The first bonded device with
        // the same address gets createA2dp, immediately or 4000 ms later for products in
        // isSupportA2dpConnectDelay, and the cached MAC is then cleared so the reconnect runs
        // once. If no bonded device matches, the find countdown starts and a notification with the
        // status is shown.
        val bondMac = MemoryCacheManager.getInstance().getmLHDCReBondMac()
        Log.d(TAG, "execuLDACReset bondMac:$bondMac,skinValue:$skinValue")
        if (bondMac == null || bondMac.isEmpty()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        for (bluetoothDevice in bluetoothAdapter.bondedDevices) {
            Z.Log(TAG, "bleStatus_A2DP_SEARCHING:bluetoothDevice_address:${bluetoothDevice.address},bondMac:$bondMac")
            if (bluetoothDevice.address == bondMac) {
                isFinding = true
                if (isSupportA2dpConnectDelay()) {
                    handler.postDelayed({
                        createA2dp(bluetoothDevice, false)
                        Z.Log(TAG, "bleStatus_A2DP_SEARCHING createA2dp!")
                        MemoryCacheManager.getInstance().setmLHDCReBondMac("")
                    }, 4000)
                } else {
                    createA2dp(bluetoothDevice, false)
                    Z.Log(TAG, "bleStatus_A2DP_SEARCHING createA2dp!")
                    MemoryCacheManager.getInstance().setmLHDCReBondMac("")
                }
                return
            }
        }
        mFindCountDownTimer.start()
        DormerioApplication.notifyOperateBean.bleConnectStatus = status
        NotificationOptManager.getInstance(applicationContext).showNotification()
    }

    fun isSupportA2dpConnectDelay(): Boolean {
        // True when the product's search UUID is in the first list, when the skin is NEW_X, or
        // when the UUID is one of the three others below. Without a product it is false. Example:
        // a product whose UUID is the first one listed returns true whatever the skin.
        val productBean = DormerioApplication.productBean
        return when {
            productBean != null -> when (productBean.productSearchUuid) {
                "00007800-0000-1000-8000-00805f9b34fb",
                "00009c00-0000-1000-8000-00805f9b34fb",
                "00009e00-0000-1000-8000-00805f9b34fb",
                "00009200-0000-1000-8000-00805f9b34fb",
                "0000b100-0000-1000-8000-00805f9b34fb",
                "00004e00-0000-1000-8000-00805f9b34fb",
                "00005f00-0000-1000-8000-00805f9b34fb",
                "00009300-0000-1000-8000-00805f9b34fb",
                "00003f00-0000-1000-8000-00805f9b34fb" -> {
                    true
                }
                else -> skinValue == SkinType.NEW_X ||
                        productBean.productSearchUuid == "00003b00-0000-1000-8000-00805f9b34fb" ||
                        productBean.productSearchUuid == "00008100-0000-1000-8000-00805f9b34fb" ||
                        productBean.productSearchUuid == "00008400-0000-1000-8000-00805f9b34fb"
            }
            else -> false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e(
            TAG,
            "onActivityResult,requestCode:" + requestCode + ",resultCode:" + resultCode + ",preTabPosition:$preTabPosition,WXSCHEME:" + DormerioApplication.WXSCHEME
        )
        // The CodeUtil codes come from the permission and settings screens. 19 and 23 come from
        // the login screen, and 19 is left empty. Every other code is forwarded to the earphone
        // fragment.
        when (requestCode) {
            CodeUtil.REQUEST_CODE_OPEN_BLUETOOTH -> {
                // Back from Bluetooth enabling: from API 31, a scan permission that is still
                // missing reopens the prompt in its settings-page form, because isFirst defaults
                // to false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!checkBluetoothPermission(this)) {
                        showRequestBluethootPermissionDialog()

                    }
                }
            }
            CodeUtil.REQUEST_CODE_OPEN_LOCATION -> {
                // Below API 31, a fine-location permission that is still missing reopens the
                // location prompt. The prompt repeats on each return until the permission is
                // granted or the user cancels.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    if (!checkLocationPermission()) {
                        requestLocationPermissionDailog(R.string.location_open_tip)
                    }
                }
            }
            CodeUtil.REQUEST_CODE_OPEN_GPS -> {
                // Below API 31, GPS that is still off reopens the GPS prompt on each return from
                // settings.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    if (!checkGPSIsOpen(this)) {
                        requestOpenGps(R.string.message_open_gps)
                    }
                }
            }
            19 -> { //跳转用户登录返回
            }
            23 -> {//跳转用户登录返回
                // A successful login selects tab 3 again, which reruns onTabSelected. The listener
                // now finds the user logged in and shows the page.
                if (resultCode == Activity.RESULT_OK) {
                    tab_layout_main.getTabAt(3)?.select()
                    Log.i(TAG, "onActivityResult: preTabPosition=$preTabPosition")
                }
            }
            else -> earPhoneFragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun checkLocationPermission(): Boolean {
        // Checks only ACCESS_FINE_LOCATION. onActivityResult uses it to decide whether to show the
        // location prompt again.
        return (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ))
    }

    /**
     * 重置Tab
     */
    fun resetTab() {
        // Rebuilds every tab view from the adapter. Only the tab at preTabPosition is added in the
        // selected state, so the bar ends on the page the pager shows.
        tab_layout_main.removeAllTabs()
        tab_layout_main.tabMode = TabLayout.MODE_FIXED
        for (i in mTabList.indices) {
            if (i == preTabPosition) {
                tab_layout_main.addTab(tab_layout_main.newTab().setCustomView(mFragmentAdapter.getTabView(i)), true)
            } else {
                tab_layout_main.getTabAt(preTabPosition)?.select()
                tab_layout_main.addTab(tab_layout_main.newTab().setCustomView(mFragmentAdapter.getTabView(i)), false)
            }
        }
    }

    private fun initFragment() {
        // Builds pages in the same order as getTabList: earphone, find (or a placeholder with
        // community), a placeholder under the shop tab, music when supported, then Mein.
        Z.Log(TAG, "initFragment_skinValue:$skinValue")
        earPhoneFragment = MultiEarPhoneFragment().also {
            mFragments.add(it)
        }
        mFragments.add(if (isSupportCommunity()) PlaceHolderFragment() else FindFragment())
        // The shop tab never shows its page because selecting it opens another activity or bounces
        // back, so a placeholder fills index 2.
        mFragments.add(PlaceHolderFragment())
        if (isSupportMusic()) mFragments.add(MusicFragment())
        meinFragment = CommonMeinNewFragment().also {
            mFragments.add(it)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e(TAG, "newConfig.screenHeightDp:${newConfig.screenHeightDp},screenWidthDp:${newConfig.screenWidthDp}")
        // Only the earphone page receives the new configuration from here.
        earPhoneFragment?.onConfigurationChanged(newConfig)
    }

    private fun stopMediaService() {
        // Tears down in reverse order: stop the service through the binder, unregister the
        // callback, then unbind. Exceptions, such as unbinding a connection that was never bound,
        // are caught and logged. After a run without exceptions, serviceConnection is null, so a
        // second call skips unbinding.
        try {
            mediaServiceBinder?.stopService()
            mediaServiceBinder = null
            mediaController?.let {
                callback?.let { callback ->
                    it.unregisterCallback(callback)
                    mediaController = null
                }
            }
            serviceConnection?.let {
                unbindService(it)
            }
            serviceConnection = null
        } catch (e: Exception) {
            Log.e(TAG, "stopMediaService Exception:" + e.message)
        }
    }

    /**
     * Both are created in startMediaService. The callback must exist before the connection fires,
     * because onServiceConnected asserts it is non-null.
     */
    private var callback: MediaControllerCompat.Callback? = null
    private var serviceConnection: ServiceConnection? = null
    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing the activity, so
        // pressing back does not run onDestroy and its service shutdown.
        moveTaskToBack(true)
    }

    private fun execCheckTokenIsValid() {
    }


    override fun onDestroy() {
        // Unregisters EventBus, resets the region flag, stores "false" under the app-version key
        // and shuts down the shared thread pool. The Bluetooth service is disconnected and
        // destroyed unless a skin change is finishing, in which case it stays up across the
        // restart. Then the media service is stopped, the skin-change flag cleared, and
        // killAppProcess called before super.onDestroy.
        EventBus.getDefault().unregister(this)
        MemoryCacheManager.getInstance().isAbroadNet = false
        SharedPreferencesManager.putString(DeviceInfoUtils.getVersionName(), "false")
        RunnableThreadPollManager.getInstance().shutdown()
        if (DormerioApplication.bindService != null) {
            Z.Log(TAG, "----onDestroy---- isChangeSkinFinish:${MemoryCacheManager.getInstance().isChangeSkinFinish}")
            if (!MemoryCacheManager.getInstance().isChangeSkinFinish) { // 切换皮肤重启，需要保持服务在线，否则会断开
                DormerioApplication.bindService.disConnectBle(true) //断开连接对应通知栏
                DormerioApplication.bindService.onDestroy()
            }
        } else {
            Log.d(TAG, "appWidgetService is null")
        }
        Log.w(TAG, "onDestroy: stopMediaService()")
        stopMediaService()
        bluetoothIntentListener?.destroy()
        MemoryCacheManager.getInstance().setChangeSkinFinish(false)
        CommonUtil.killAppProcess(this)
        super.onDestroy()
    }
}
