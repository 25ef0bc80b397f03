/*
 * Shows where the user's earbuds were last located on an AMap map, and offers to open navigation
 * to that spot in an external map app or a browser. Once the map has loaded, stored location keys
 * are read from AppDatabase on a background thread, the user's location records are then fetched
 * from the server and mapped to LocationDbBean, and the record whose mac matches is drawn by
 * moving the camera and placing one marker. In parallel, LocationUtil fixes feed the AMap location
 * listener and may store and upload a new record, which after a delay triggers the same reload.
 * curLocationBean is shared state read by the locate button, the record list popup and the
 * navigation dialog. MapView lifecycle calls are forwarded from the activity's own callbacks.
 */
package com.dormerio.edifierconnect.common

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdate
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.ServiceSettings
import com.amap.api.services.geocoder.GeocodeAddress
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.EarphoneLocationAdapter
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.database.LocationDbBean
import com.dormerio.edifierconnect.login.BaseAc
import com.dormerio.edifierconnect.mode.LocationRecordBean
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.service.UploadLocationExecutor
import com.dormerio.edifierconnect.utile.CommonUtil
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.LocationUtil
import com.dormerio.edifierconnect.utile.MapUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.isLocServiceEnable
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.utils.SignTool
import com.dormerio.edifierconnect.view.popwindow.CustomBottomPopupView
import com.dormerio.library.AndroidBottomSoftBar
import com.dormerio.library.PermissionUtil
import com.lxj.xpopup.XPopup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the map's LocationSource and as the AMap geocode callback target; reverse-geocode
 * results arrive in onRegeocodeSearched.
 */
class ComHeadphonePositionActivity : NewBaseActivity(), GeocodeSearch.OnGeocodeSearchListener,
    LocationSource {


    /**
     * Log tag used by every Log and Z.Log call in this activity.
     */
    val TAG: String = "ComHeadphonePositionAc"

    /**
     * Null until initViewOnCreate reads it from the MapView, so every later use is guarded by a
     * null check or safe call.
     */
    private var aMap: AMap? = null

    //marker对象
    var growMarker: Marker? = null

    /**
     * Assigned in initViewOnCreate; showNoPermissionDailog and onActivityResult call startLocate
     * on it, so both rely on that assignment having happened.
     */
    lateinit var locationUtil:LocationUtil

    /**
     * Picks the page layout by skin, checking branches top to bottom; a skin that matches none of
     * them gets activity_earphone_position_com.
     */
    override fun getContentViewResId(): Int {
        if (skinValue == SkinType.MINIONS_V2) {
            return R.layout.activity_earphone_position_min_v2
        } else if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.S3000) {
            return R.layout.activity_earphone_position_nbsp
        } else if (skinValue == SkinType.DREAMPODS_PRO) {
            return R.layout.activity_earphone_position_dpp
        } else if (skinValue == SkinType.HECATE || skinValue == SkinType.S3000) {
            return R.layout.activity_earphone_position_gx
        } else if (skinValue == SkinType.MINIONS) {
            return R.layout.activity_earphone_position_min
        }
        return R.layout.activity_earphone_position_com
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.v(TAG, "----onCreate----")
        super.onCreate(savedInstanceState)
    }

    /**
     * Set by the map through activate and cleared by deactivate; the LocationUtil callback
     * forwards each fix to it only while it is non-null.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null//定位监听器
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        mListener = listener
        Log.v(TAG, "----LOACTE_ACTIVATE----")
    }

    override fun deactivate() {
        mListener = null
    }


    /**
     * Order matters here: the MapView must get onCreate before its map is read, showCurPosition
     * needs aMap, and loading stored records waits for the map-loaded event so that camera moves
     * and markers act on a ready map.
     */
    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        locationUtil = LocationUtil()
        var productBean: ProductBean? = null
        titleBar.setTitleText(R.string.headphone_position)
        // For headsetType 0 or 1 the title swaps "Headphone" for "Earbud" ignoring case; a
        // localized title without that word is left unchanged.
        productBean = DormerioApplication.getProductBean()
        if (productBean != null) {
            if (productBean.headsetType == 1 || productBean.headsetType == 0) {
                var titleStr:String = getString(R.string.headphone_position)
                titleBar.setTitleText(titleStr.replace("Headphone","Earbud",true))
            }
        }
        // The min_v2 icon is the default; common skins and NEOBUDS_S use map_recode_list, and
        // DREAMPODS_PRO uses its own icon.
        var rightImageId = R.mipmap.map_recode_list_min_v2
        if (isCommonSkin() || skinValue == SkinType.NEOBUDS_S) {
            rightImageId = R.mipmap.map_recode_list
        } else if (skinValue == SkinType.DREAMPODS_PRO) {
            rightImageId = R.mipmap.map_recode_list_dpp
        }
        titleBar.setRightImage(rightImageId)

        // Passes savedInstanceState so the MapView can restore what onSaveInstanceState stored in
        // it.
        findViewById<MapView>(R.id.mMapView).onCreate(savedInstanceState)

        aMap = findViewById<MapView>(R.id.mMapView).map
        showCurPosition()
        findViewById<ImageView>(R.id.locate_iv).setOnClickListener {
            uploadBuryPointOfPageFunc(
                R.string.headphone_position,
                "定位按钮点击事件",
                "定位"
            )
            // Re-centres on the record now shown without adding a marker (isAddMarker is false);
            // coordinates that do not parse as doubles are caught and ignored, so the tap does
            // nothing.
            if (curLocationBean != null) {
                try {
                    var latttude = curLocationBean!!.latitude.toDouble()
                    var longttude = curLocationBean!!.longitude.toDouble()
                    moveLocation(latttude, longttude, false)
                } catch (e: Exception) {

                }
            }
        }
        // Tapping the title bar's right area opens the popup listing every record in locationList.
        titleBar.rightViewGroup.setOnClickListener(View.OnClickListener {
            showRecordList()
        })
        findViewById<ImageView>(R.id.navi_iv).setOnClickListener(View.OnClickListener {
            showMapNaviDialog()
        })
        // Stored records are only loaded after the map finishes loading, so the first camera move
        // and marker happen on a ready map.
        aMap?.setOnMapLoadedListener(AMap.OnMapLoadedListener {
            loadLocationInfoFromDB()
        })

        // Each fix from LocationUtil reaches the map's location layer first; it is then reported
        // only when a product is known, and sendLocationToServer applies its own mac and isFind
        // checks after that.
        locationUtil.setLocationCallBack { curAddress: String, lat:Double,lgt:Double,location:AMapLocation  ->
            mListener?.onLocationChanged(location)
            Log.w(TAG, "setLocationCallBack address:$curAddress,lat:$lat,lgt:$lgt,isLogin:${DormerioApplication.isLogin}")
            //有产品信息时将耳机的位置点推送到服务器(上报位置点)
            if(DormerioApplication.getProductBean() != null){
                // Coordinates are passed as text because LocationDbBean keeps latitude and
                // longitude as strings.
                sendLocationToServer(curAddress,lat.toString(),lgt.toString())
            }
        }

    }

    /**
     * 将耳机的位置点推送到服务器(上报位置点)
     */
    private fun sendLocationToServer(curAddress: String, curLat: String, curLon: String) {
        // The cached device mac gates the whole report: null or empty means there is no device to
        // attach the position to, so nothing is stored or sent.
        var deviceMac = MemoryCacheManager.getInstance().deviceMac
        if(deviceMac.isNullOrEmpty()) return
        // The user id is filled only when a logged-in UserBean is stored in preferences; otherwise
        // the bean keeps its default user_id.
        var user = SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?
        var locationDbBean = LocationDbBean()
        locationDbBean.address = curAddress
        locationDbBean.create_time = MyUtils.generateTimestamp()
        if(user != null)locationDbBean.user_id = user!!.id
        locationDbBean.latitude = curLat.toString()
        locationDbBean.longitude = curLon.toString()
        locationDbBean.mac = deviceMac
        // state is 1 when the bound service reports the device connected and 0 otherwise; the same
        // value later decides whether the cached device is cleared.
        locationDbBean.state = if(DormerioApplication.bindService.isDeviceConnect)  1 else  0
        // Name, model and image are only filled when a cached product exists, and the record is
        // only stored and uploaded when that product has isFind == 1.
        var productBean = MemoryCacheManager.getInstance().productBean
        //可以查找，则将耳机位置点插入本地数据库
        if(productBean != null){
            locationDbBean.name = DormerioApplication.deviceName
            locationDbBean.model = productBean.productModel
            locationDbBean.imageLink = productBean.productImageLink
            //可以查找
            if(productBean.isFind == 1 ) {
                // The row is inserted synchronously before the coroutine starts, so the upload and
                // the later reload both come after the local insert.
                val rowIdArray = AppDatabase.getInstance(this).locationBeanDao.insert(locationDbBean)
                rowIdArray.first()
                // Uploads off the calling thread, then waits 5 seconds (5 * 1000 ms) before
                // reloading, so the reload happens after the upload call returns plus that pause.
                GlobalScope.launch {
                    Z.Log(TAG,"sendLocationToServer dbBean:${locationDbBean.toString()} ,deviceMac:$deviceMac")
                    UploadLocationExecutor(locationDbBean).execute()
                    delay(5 * 1000)
                    runOnUiThread {
                        // locationList is emptied before the reload so the record popup does not
                        // show stale entries while getLocationListData runs again.
                        locationList = mutableListOf()
                        loadLocationInfoFromDB()
                    }
                }
            }
        }

        // When the device is not connected (state 0), the cached mac and product are cleared, so
        // later fixes return early at the mac check until the cache is filled again.
        if(locationDbBean?.state == 0){
            Log.w(TAG, "setProductBean is null")
            MemoryCacheManager.getInstance().setDeviceMac("")
            MemoryCacheManager.getInstance().setProductBean(null)
        }
    }

    /**
     * Position from the map's first my-location fix; 0.0 in curLat means no fix yet, which the
     * change listener uses as its guard and openGaodeMapToGuide then sends as the route start.
     */
    private var curLat = 0.0
    private var curLon = 0.0

    /**
     * Record currently shown on the page; read by the locate button and by both navigation
     * choices, which do nothing while it is null.
     */
    var curLocationBean: LocationDbBean? = null

    /**
     * Reads the stored keys on a new thread and handles them on the main thread;
     * subscribeWithDisposable ties the subscription to the activity's disposable container.
     */
    private fun loadLocationInfoFromDB() {
        // Observable.just takes the database instance right away; only the DAO query inside map
        // runs on the background thread chosen by subscribeOn.
        val observable = Observable.just(AppDatabase.getInstance(this))
            .map { appDatabase -> appDatabase.locationBeanDao.repeatableLocationBeans }
            .doOnNext { beans ->
                if (beans == null || beans.isEmpty()) {
                    Z.Log(TAG,"本地自定义位置数据为空! deviceMac:${deviceMac}")
                } else {
                    beans.stream().forEach {
                        Z.Log(TAG,"本地位置信息 :$it")
                    }
                    Z.Log(TAG,"本地位置列表数据 size :${beans.size} , deviceMac:$deviceMac")
                }
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
        // The permission check runs first with an emptiness flag, so an empty store can start a
        // fresh locate while the no-data text is being shown.
        observable.subscribeWithDisposable(disposable) {beans ->
                showNoPermissionDailog(beans.isNullOrEmpty())
                // Empty store: the info panel is hidden (INVISIBLE, so it keeps its space) and the
                // no-data text shown; no server request is made.
                if (beans == null || beans.isEmpty()) {
                    findViewById<LinearLayout>(R.id.location_info_llyt).setVisibility(View.INVISIBLE)
                    findViewById<TextView>(R.id.no_data_tv).setVisibility(View.VISIBLE)
                } else {
                    // The waiting popup stays up until getLocationListData dismisses it on
                    // success, on error or when no user is logged in.
                    showWaitingPOP()
                    var curMac = DormerioApplication.deviceMac
                    Log.w(TAG, "loadLocationInfoFromDB curDeviceMac:$curMac,beans:$beans")
                    //如果耳机处于被查找识别模式,则查询当前耳机的位置信息
                    var productBean = DormerioApplication.getProductBean()
                    // With a findable product (isFind == 1) the current connected mac is the match
                    // key; otherwise the last stored entry is, so an earlier device can still be
                    // shown.
                    if(productBean != null ){
                        if(productBean.isFind == 1) getLocationListData(curMac)
                        else getLocationListData(beans.last())
                    }else{
                        getLocationListData(beans.last())
                    }
                }
        }
    }

    //展示没有权限提示框
    private fun showNoPermissionDailog(noData: Boolean){
        // Prompts only when a device is connected and its product allows finding (isFind == 1);
        // otherwise nothing is shown and no locate starts from here.
        if(DormerioApplication.bindService == null || !DormerioApplication.bindService.isDeviceConnect()) return
        var productBean = DormerioApplication.getProductBean()
        if( productBean == null || productBean.isFind != 1){
            return
        }
        // Missing permission: a two-button prompt whose negative action does nothing.
        if(!PermissionUtil.checkLocationPermission(this)) {
            showSelectablePromptDialog(
                getString(R.string.warm_tips),
                getString(R.string.location_page_no_peimission),
                getString(R.string.cancel_pop), getString(R.string.goto_open),
                {
                        // A non-empty saved value for KEY_OPEN_LOCATE_PERMISSION, with fine
                        // location not disabled, sends the user to system location settings;
                        // otherwise the runtime permission is requested.
                        var openLocateResult =
                            SharedPreferencesManager.getString(KeyUtil.KEY_OPEN_LOCATE_PERMISSION)
                        Log.d(TAG, "showNoPermissionDailog openLocateResult:$openLocateResult")
                        // Request code 7 must match the check in onActivityResult, which restarts
                        // locating if permission is granted on return.
                        if (openLocateResult.isNotEmpty() && !isDisablePermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            val it = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            it.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            // 7: 手动开启定位后在onActivityResult中处理
                            startActivityForResult(it, 7)
                        } else {
                            // On grant, locating still needs the location service on; if it is
                            // off, only the GPS hint is shown and no locate starts.
                            requestPermission(
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                getString(R.string.ask_permission),
                                object : BaseAc.GrantedResult() {
                                    override fun onResult(isGranted: Boolean) {
                                        if (isGranted) {
                                            if (!isLocServiceEnable(this@ComHeadphonePositionActivity)) {
                                                showOpenGpsDialog()
                                                return
                                            }
                                            showWaitingPOP()
                                            com.dormerio.library.Z.Log(TAG,"******** showNoPermissionDailog startLocate ********")
                                            locationUtil.startLocate(this@ComHeadphonePositionActivity)
                                        }
                                    }
                                })
                        }
                },
                { }
            )
        } else if (!isLocServiceEnable(this)) {
            // Permission is granted but the location service is off: only the hint dialog is
            // shown.
            showOpenGpsDialog()
        } else if(noData) {
            // Permission and service are fine: a locate starts only when nothing is stored yet;
            // with existing records this call does nothing.
            showWaitingPOP()
            locationUtil.startLocate(this@ComHeadphonePositionActivity)
        }
    }

    /**
     * Informational dialog: empty negative label and both actions do nothing, so it only closes.
     */
    fun showOpenGpsDialog(){
        showSelectablePromptDialog(getString(R.string.warm_tips),
            getString(R.string.location_page_no_gps),"",getString(R.string.sure),
            { },
            { })
    }

    // 移除列表中为空的元素
    private fun removeNull(brandList: List<String>):List<String> {
                // Keeps the input order and drops null or empty entries; for ["a", "", "b"] the
                // result is ["a", "b"].
                val result: MutableList<String> = ArrayList()
        for (str in brandList) {
            if (str.isNullOrEmpty()) {
                continue
            }
            result.add(str)
        }
        return result
    }

    //先获取当前连接手机的mac地址,然后从上传位置列表中查找是否有相同的
    private fun getCurEarphoneInfo(macList:List<String>): String {
        // Returns the first entry equal to DormerioApplication.deviceMac, or an empty string when
        // none matches or the list is empty.
        for (temp in macList){
            if(temp == DormerioApplication.deviceMac)
                return temp
        }
        return ""
    }

    /**
     * earphoneInfo is not sent to the server; the request returns every record of the logged-in
     * user, and earphoneInfo only picks which one to display.
     */
    private fun getLocationListData(earphoneInfo: String){
        Log.w(TAG, "getLocationListData mac:$earphoneInfo")
        val paramMap = HashMap<String, String>()
        var timestamp: String = MyUtils.generateTimestamp()
        // Without a logged-in user there is nothing to request, so the waiting popup opened by the
        // caller is closed here.
        var userBean = SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?
        if (userBean == null) {
            disMissWaitingPOP()
            return
        }
        // Prefixing with "" turns the numeric id into the string form used in both the signed map
        // and the request.
        var userIdStr = ""+userBean!!.id
        paramMap.put("app","1")
        paramMap.put("timestamp", timestamp)
        paramMap.put("user_id", userIdStr)
        // The signature covers exactly the three entries in paramMap (app, timestamp, user_id), so
        // the request must send the same timestamp, user_id and "1".
        val signature: String = SignTool.sign(paramMap)
        Log.d(TAG,"getLocationListData paramMap:" + paramMap + ",sign:" + signature)
        // The request runs on a new thread through subscribeOn; both map steps below run on that
        // thread before the result is moved to the main thread.
        val service = HttpClient.create(Api::class.java)
        val observable = service.getEarPhoneLocationInfo(timestamp, signature, userIdStr,"1")
        // Unwraps the response body, then turns each LocationRecordBean into one LocationDbBean.
        val locationRecords = observable.map { data -> data.data }
            .map{locationList:List<LocationRecordBean> ->
                var tempList = mutableListOf<LocationDbBean>()
                for(temp in locationList){
                    var locationDbBean = LocationDbBean()
                    // Only the first entry of a record's location list is used; a record with no
                    // entries keeps LocationDbBean's default address, coordinates, time and state.
                    var location = temp.location.firstOrNull()
                    if(location != null) {
                        locationDbBean.address = location!!.address
                        locationDbBean.create_time = location!!.create_time
                        locationDbBean.latitude = location!!.latitude
                        locationDbBean.longitude = location!!.longitude
                        locationDbBean.state = location!!.state
                    }

                    // user_id arrives as text and is parsed with toInt, which throws for
                    // non-numeric text; such an error reaches doOnError.
                    locationDbBean.user_id = temp.user_id.toInt()
                    locationDbBean.mac = temp.mac
                    locationDbBean.name = temp.name
                    locationDbBean.model = temp.model
                    //设置默认图片名称
                    var defaultImageLink:String = DeviceType.getProductImageUrlByModel(locationDbBean.model)
                    Log.v(TAG,"getLocationListData imageLink:${defaultImageLink}")
                    locationDbBean.imageLink = defaultImageLink
                    tempList.add(locationDbBean)
                }
                tempList
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { disMissWaitingPOP() }
        // The waiting popup closes on every result; an empty list leaves locationList and the
        // views as they are.
        locationRecords.subscribeWithDisposable(disposable) { httpResponse ->
            disMissWaitingPOP()
            // A non-empty response replaces locationList, which the record popup reads next time
            // it opens.
            if (httpResponse != null && !httpResponse.isEmpty()) {
                locationList = httpResponse
                findViewById<LinearLayout>(R.id.location_info_llyt).setVisibility(View.VISIBLE)
                findViewById<TextView>(R.id.no_data_tv).setVisibility(View.INVISIBLE)
                // The first record whose mac equals earphoneInfo is shown; if none match, the
                // panel is made visible but keeps its previous contents.
                for (temp in httpResponse) {
                    if (earphoneInfo == temp.mac) {
                        showCurEarPhoneInfo(temp)
                        break
                    }
                }
            }
        }
    }


    /**
     *显示耳机当前位置的信息(获取到位置列表数据后调用)
     */
    private fun showCurEarPhoneInfo(recordBean: LocationDbBean?) {


        // A null record leaves the views and curLocationBean unchanged.
        if (recordBean != null) {
            curLocationBean = recordBean
            GlideUtil.loadBoxImageOfEarphone(
                context,
                recordBean.imageLink,
                findViewById<ImageView>(R.id.device_img)
            )
            findViewById<TextView>(R.id.location_tv).setText(recordBean!!.address)
            findViewById<TextView>(R.id.product_name_tv).setText(getString(R.string.device_name) + ":" + recordBean!!.name)
            findViewById<TextView>(R.id.mac_tv).setText(getString(R.string.mac_adrress) + ":" + recordBean!!.mac)

            var latttude = recordBean.latitude.toDouble()
            var longttude = recordBean.longitude.toDouble()
            moveLocation(latttude, longttude)

            // The current time is formatted the same way as create_time so that
            // MyUtils.dateDiffStr can compare the two.
            val now = MyUtils.stampToTime(System.currentTimeMillis().toString(), true)
            val dateDiffStr = MyUtils.dateDiffStr(this, recordBean!!.create_time, now)
            val time_tv = findViewById<TextView>(R.id.time_tv)
            // When dateDiffStr returns exactly the three_month_discconect text it is shown as is;
            // otherwise state 0 gives the disconnected wording and any other state the connected
            // wording, e.g. "Disconnected before 2 hours" if the difference text were "2 hours".
            if (getString(R.string.three_month_discconect) == dateDiffStr) {
                time_tv.setText(dateDiffStr)
            } else if (!MyUtils.isZh()) {
                if (recordBean!!.state == 0) {
                    time_tv.setText("Disconnected before " + dateDiffStr)
                } else {
                    time_tv.setText("Connected before " + dateDiffStr)
                }
            } else {
                if (recordBean!!.state == 0) {
                    time_tv.setText("(" + dateDiffStr + " 前断连)")
                } else {
                    time_tv.setText("(" + dateDiffStr + " 前连接)")
                }
            }
        }
    }


    /**
     * 设置展示当前位置信息
     */
    private fun showCurPosition() {
        // Stroke and accuracy fill are transparent, so the accuracy circle is not drawn visibly.
        val myLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
        myLocationStyle.myLocationType(6)
        myLocationStyle.strokeColor(Color.TRANSPARENT)
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0))
        myLocationStyle.strokeWidth(1.0f)
        // Everything below, including the fix listener and the gesture settings, is skipped if the
        // map is not available.
        if (aMap != null) {
            aMap!!.setMyLocationStyle(myLocationStyle)
            aMap!!.setMyLocationEnabled(true) // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            // Only the first fix is reverse-geocoded; once curLat is non-zero, later fixes return
            // at once. A fix at exactly latitude 0.0 would not set the guard.
            aMap!!.setOnMyLocationChangeListener { location ->
                // 只在首次定位时进行逆地理编码
                if (curLat != 0.0) return@setOnMyLocationChangeListener

                // These coordinates later become the route start in openGaodeMapToGuide.
                curLat = location.latitude
                curLon = location.longitude

                Log.d(
                    TAG, "OnMyLocationChangeListener latitude:" + location.latitude + "," +
                            "longitude:" + location.longitude
                )

                // The privacy flags are set right before the GeocodeSearch is built, every time a
                // geocode is started.
                ServiceSettings.updatePrivacyShow(this@ComHeadphonePositionActivity, true, true)
                ServiceSettings.updatePrivacyAgree(this@ComHeadphonePositionActivity, true)
                val geocodeSearch = GeocodeSearch(this@ComHeadphonePositionActivity)
                geocodeSearch.setOnGeocodeSearchListener(this@ComHeadphonePositionActivity)
                val latLonPoint = LatLonPoint(curLat, curLon)
                // Asks for the address within a radius of 10 around the point in AMap coordinates;
                // the answer arrives asynchronously in onRegeocodeSearched.
                val query = RegeocodeQuery(latLonPoint, 10f, GeocodeSearch.AMAP)
                geocodeSearch.getFromLocationAsyn(query)
            }
            // Hides the zoom and my-location buttons while keeping scroll and zoom gestures on.
            val uiSettings = aMap!!.uiSettings//实例化UiSettings类对象
            uiSettings.setZoomControlsEnabled(false) //隐藏缩放按钮
            uiSettings.setMyLocationButtonEnabled(false) //隐藏默认的定位按钮
            uiSettings.setZoomPosition(1) //调整缩放按钮位置
            uiSettings.setScrollGesturesEnabled(true) //滑动手势是否可用
            uiSettings.setZoomGesturesEnabled(true) //缩放手势是否可用
        }
    }



    /**
     * Marker icon by skin: MINIONS keeps the min default, the listed skins get their own icons,
     * and any other skin falls through to location_icon.
     */
    private fun getMapLocationMarkerBySkin(): Int {
        var locationBackId = R.mipmap.map_location_icon_min
        if (skinValue == SkinType.MINIONS_V2) {
            locationBackId = R.mipmap.location_icon_min_v2
        } else if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.STAX_S3 || skinValue == SkinType.DREAMPODS_PRO) {
            locationBackId = R.mipmap.map_location_icon_nbsp
        } else if (skinValue == SkinType.HECATE || skinValue == SkinType.S3000) {
            locationBackId = R.mipmap.map_location_icon_gx
        } else if (skinValue == SkinType.NEW_X) {
            locationBackId = R.mipmap.map_location_icon_nx
        } else if (skinValue == SkinType.MINIONS) {
            // 保持默认图标
        } else {
            locationBackId = R.mipmap.location_icon
        }
        return locationBackId
    }

    /**
     * Records of the current user from the last non-empty server response; emptied by
     * sendLocationToServer before each reload.
     */
    var locationList = mutableListOf<LocationDbBean>()

    /**
     * Called when a record is chosen in the popup; it updates curLocationBean and the same views
     * as showCurEarPhoneInfo, with the same parsing and time-text rules.
     */
    fun setEarphoneLocationView(recordBean: LocationDbBean){
        curLocationBean = recordBean
        GlideUtil.loadBoxImageOfEarphone(
            context,
            recordBean.imageLink,
            findViewById<ImageView>(R.id.device_img)
        )
        findViewById<TextView>(R.id.location_tv).setText(recordBean!!.address)
        findViewById<TextView>(R.id.product_name_tv).setText(getString(R.string.device_name) + ":" + recordBean!!.name)
        findViewById<TextView>(R.id.mac_tv).setText(getString(R.string.mac_adrress) + ":" + recordBean!!.mac)

        // Non-numeric coordinates throw here, as in showCurEarPhoneInfo.
        var latttude = recordBean.latitude.toDouble()
        var longttude = recordBean.longitude.toDouble()
        moveLocation(latttude, longttude)

        val now = MyUtils.stampToTime(System.currentTimeMillis().toString(), true)
        val dateDiffStr = MyUtils.dateDiffStr(this, recordBean!!.create_time, now)
        val time_tv = findViewById<TextView>(R.id.time_tv)
        // Same choice of time text as showCurEarPhoneInfo: three-month text alone, else wording by
        // locale and by state 0 or other.
        if (getString(R.string.three_month_discconect) == dateDiffStr) {
            time_tv.setText(dateDiffStr)
        } else if (!MyUtils.isZh()) {
            if (recordBean!!.state == 0) {
                time_tv.setText("Disconnected before " + dateDiffStr)
            } else {
                time_tv.setText("Connected before " + dateDiffStr)
            }
        } else {
            if (recordBean!!.state == 0) {
                time_tv.setText("(" + dateDiffStr + " 前断连)")
            } else {
                time_tv.setText("(" + dateDiffStr + " 前连接)")
            }
        }


    }

    /**
     **移动地图中心点
     */
    private fun moveLocation(curLat: Double, curLon: Double,isAddMarker:Boolean = true) {
        // The camera update is built even without a map; zoom 17, tilt 30 and bearing 0 are the
        // CameraPosition arguments.
        Log.w(TAG, "moveLocation curLat:$curLat,curLon:$curLon")
        var update: CameraUpdate? = null
        //地图移动到目标点上
        update = CameraUpdateFactory.newCameraPosition(
            CameraPosition(LatLng(curLat, curLon), 17f, 30f, 0f)
        )
        // Moves immediately, with no animation.
        if (aMap != null) {
            aMap!!.moveCamera(update)
        }
        // By default the marker is replaced too; the locate button passes false to only re-centre.
        if(isAddMarker)addMarkers(curLat,curLon)
    }

    /**
     * 增加marker类
     */
    private fun addMarkers(curLat: Double, curLon: Double) {
        // Only one marker is kept: the previous one is removed before the new one is added.
        if (growMarker != null) {
            growMarker!!.remove()
        }

        val markOptions = MarkerOptions() //基础的
        // The MapView is passed as parent only for layout parameters (attachToRoot false); the
        // view is then turned into a bitmap icon and never added to the hierarchy.
        val view = LayoutInflater.from(this).inflate(R.layout.view_map_marker, findViewById<MapView>(R.id.mMapView), false)
        view.findViewById<ImageView>(R.id.marker_iv).setImageResource(getMapLocationMarkerBySkin())
        markOptions.icon(BitmapDescriptorFactory.fromView(view))

        markOptions.position(LatLng(curLat, curLon))
        markOptions.setFlat(true)
        // growMarker stays null when there is no map, which the check below handles.
        growMarker = if (aMap != null) {
            aMap!!.addMarker(markOptions)
        } else {
            null
        }
        if (growMarker != null) {
            growMarker!!.setClickable(true)
            growMarker!!.showInfoWindow()
        }
    }



    /**
     * 展示记录列表
     */
    private fun showRecordList(){
        // Bottom popup closed by back or by tapping outside; it shows locationList as it is when
        // the popup is built.
        XPopup.Builder(this)
            .dismissOnBackPressed(true) //按下返回键是否关闭弹窗
            .dismissOnTouchOutside(true) //点击外部是否关闭弹窗
            .asCustom(object : CustomBottomPopupView(this) {
                // findViewById here resolves against the popup, while getString and skinValue come
                // from the activity.
                private fun initView(){
                    com.dormerio.edifierconnect.utile.Z.Log(TAG,"showRecordList locationList_size:${locationList.size}")
                    findViewById<View>(R.id.close_iv).setOnClickListener{
                        dismiss()
                    }
                    // An empty list shows the empty hint and sets up no adapter.
                    if(locationList.size <= 0){
                        findViewById<TextView>(R.id.empty_tips_tv).setVisibility(View.VISIBLE)
                    }else{
                        findViewById<TextView>(R.id.empty_tips_tv).setVisibility(View.GONE)
                        var rv = findViewById<RecyclerView>(R.id.record_rv)
                        // The adapter receives the activity's locationList object.
                        var adapter = EarphoneLocationAdapter(
                            this@ComHeadphonePositionActivity,
                            locationList
                        )
                        rv.layoutManager = LinearLayoutManager(this@ComHeadphonePositionActivity)
                        rv.adapter = adapter
                        // Choosing a record shows it on the page, makes it the navigation target
                        // and closes the popup.
                        adapter.setOnItemClickListener { _, locationDbBean ->
                            com.dormerio.library.Z.Log(TAG,"showRecordList_ItemClickListener locationDbBean:${locationDbBean}")
                            setEarphoneLocationView(locationDbBean)
                            dismiss()
                        }
                    }
                }

                // The popup's onCreate only delegates to initView.
                override fun onCreate() {
                    initView()
                }
                // Anchors the popup to the bottom and adjusts margins by display rotation, where 0
                // is natural portrait, 1 and 3 landscape and 2 reversed portrait.
                override fun applySize(isShowNavBar: Boolean) {
                        val rotation = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
                        getPopupContentView().apply {
                            val params = layoutParams as FrameLayout.LayoutParams
                            params.gravity = Gravity.BOTTOM
                            val actualNabBarHeight = AndroidBottomSoftBar.getHasVirtualKey(this@ComHeadphonePositionActivity);
                            Log.i(TAG,"applySize -- rotation:$rotation,actualNabBarHeight:$actualNabBarHeight")
                            when (rotation) {// 竖屏
                                0 -> {
                                    // In portrait the bottom margin equals the value from
                                    // AndroidBottomSoftBar.getHasVirtualKey, and the top padding
                                    // is set to 88 dp.
                                    params.bottomMargin = actualNabBarHeight
                                    setPadding(paddingLeft,
                                        MyUtils.dp2px(this@ComHeadphonePositionActivity, 88f), paddingRight, 0)
                                }
                                1 -> {
                                    setPadding(paddingLeft, paddingTop, paddingRight, 0)
                                }// 横屏时，底部内边距置为0
                                2 -> {}// 反向竖屏
                                3 -> {
                                    setPadding(paddingLeft, paddingTop, paddingRight, 0)
                                }// 横屏时，底部内边距置为0
                            }
                            layoutParams = params
                        }
                }
                // Layout by skin, first match wins, with dialog_list_earphone_location for any
                // other skin.
                override fun getImplLayoutId(): Int {
                    if(skinValue == SkinType.MINIONS_V2) return R.layout.dialog_list_earphone_location_min_v2
                    else if(skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2) return R.layout.dialog_list_earphone_location_nbsp
                    else if(skinValue == SkinType.DREAMPODS_PRO) return R.layout.dialog_list_earphone_location_dpp
                    else if(skinValue == SkinType.HECATE || skinValue == SkinType.S3000) return R.layout.dialog_list_earphone_location_gx
                    else if(skinValue == SkinType.MINIONS) return R.layout.dialog_list_earphone_location_min
                    else if(skinValue == SkinType.NEW_X) return R.layout.dialog_list_earphone_location_nx
                    else return R.layout.dialog_list_earphone_location
                }
            })
            .show()
    }

    /**
     * 展示地图导航对话框框
     */
    private fun showMapNaviDialog() {
        // Reuses the account-setting dialog layout and relabels its rows as navigation choices.
        XPopup.Builder(this)
            .dismissOnBackPressed(true) //按下返回键是否关闭弹窗
            .dismissOnTouchOutside(true) //点击外部是否关闭弹窗
            .asCustom(object : CustomBottomPopupView(this) {
                // First matching skin decides; other skins use dialog_account_setting.
                override fun getImplLayoutId(): Int {
                    if(skinValue == SkinType.MINIONS_V2) return R.layout.dialog_account_setting_min_v2
                    else if(skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2) return R.layout.dialog_account_setting_nbsp
                    else if(skinValue == SkinType.HECATE) return R.layout.dialog_account_setting_gx
                    else if(skinValue == SkinType.DREAMPODS_PRO) return R.layout.dialog_account_setting_dpp
                    else if(skinValue == SkinType.MINIONS) return R.layout.dialog_account_setting_min
                    else if(skinValue == SkinType.S3000) return R.layout.dialog_account_setting_s3000
                    else return R.layout.dialog_account_setting
                }
                // Same rotation handling as the record list without the top padding; any exception
                // leaves the popup size unchanged.
                override fun applySize(isShowNavBar: Boolean) {
                    //容错，捕获不到WindowManager这个服务，或者MATCH_PARENT取不到，就不修改大小了。
                    try {
                        val rotation = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.rotation
                        getPopupContentView().apply {
                            val params = layoutParams as FrameLayout.LayoutParams
                            params.gravity = Gravity.BOTTOM
                            val actualNabBarHeight = AndroidBottomSoftBar.getHasVirtualKey(this@ComHeadphonePositionActivity);
                            when (rotation) {// 竖屏
                                0 -> {
                                    params.bottomMargin = actualNabBarHeight
                                }
                                1 -> {
                                    setPadding(paddingLeft, paddingTop, paddingRight, 0)
                                }// 横屏时，底部内边距置为0
                                2 -> {}// 反向竖屏
                                3 -> {
                                    setPadding(paddingLeft, paddingTop, paddingRight, 0)
                                }// 横屏时，底部内边距置为0
                            }
                            layoutParams = params
                        }

                    } catch (e: Exception) {
                    }
                }

                // The row ids come from the reused layout: account_setting_tv becomes the title,
                // exit_login_tv the Gaode choice and cancel_account_tv the Baidu choice.
                override fun onCreate() {
                    val tvAccountSetting =
                        findViewById<TextView>(R.id.account_setting_tv)
                    val tvCancel = findViewById<TextView>(R.id.cancel_tv)
                    val tvExitLogin =
                        findViewById<TextView>(R.id.exit_login_tv)
                    val tvCancelAccount =
                        findViewById<TextView>(R.id.cancel_account_tv)
                    // The layout's tip header is hidden because it does not apply here.
                    findViewById<LinearLayout>(R.id.title_tip_llyt).visibility = View.GONE
                    tvAccountSetting.text = getString(R.string.navi)
                    tvExitLogin.text = getString(R.string.gaode_navi)
                    tvCancelAccount.text = getString(R.string.baidu_navi)
                    tvCancel.setOnClickListener { dismiss() }
                    // Uses the Gaode app when installed and the browser route otherwise; with no
                    // curLocationBean nothing opens, but the dialog still closes.
                    tvExitLogin.setOnClickListener {
                    if (isGaodeMapClientAvailable()) {
                        Log.d(TAG, "onCreate: curLocationBean is null:" + (curLocationBean == null))
                        curLocationBean?.let {
                            openGaodeMapToGuide(
                                it.latitude!!, it.longitude!!, it.address!!
                            )
                        }
                    } else {
                        curLocationBean?.let {
                            openBrowserToGuide(
                                it.latitude!!, it.longitude!!, it.address!!
                            )
                        }
                    }
                    // The dialog closes whichever branch ran.
                    dismiss() }
                    // The Baidu path needs the app; otherwise a toast is shown and the dialog
                    // closes.
                    tvCancelAccount.setOnClickListener {
                        if (isBaiduMapClientAvailabled()) {
                        curLocationBean?.let {
                            uploadBuryPointOfPageFunc(
                                R.string.headphone_position,
                                "导航地图选择框 百度地图条目点击事件",
                                "打开百度地图导航"
                            )
                            // Coordinates stored in AMap form are converted with
                            // MapUtil.gaoDeToBaidu; index 0 and 1 of the result are passed as
                            // latitude and longitude.
                            var gaodePosition = MapUtil.gaoDeToBaidu(
                                it.latitude.toDouble(),
                                it.longitude.toDouble()
                            )
                            MapUtil.openBaiDuNavi(
                                this@ComHeadphonePositionActivity,
                                gaodePosition[0],
                                gaodePosition[1],
                                "示例地点"
                            )
                        }
                    } else {
                        com.dormerio.edifierconnect.utile.Z.showShorttimeToast(this@ComHeadphonePositionActivity, "尚未安装百度地图");
                    }
                    dismiss() }
                }
            })
            .show()
    }



    /**
     * Forwards the resume to the MapView after the base activity's resume.
     */
    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.mMapView).onResume()
    }


    /**
     * Forwards the pause to the MapView.
     */
    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.mMapView).onPause()
    }

    /**
     * 保存地图当前的状态
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // Both overloads pass outState to the MapView, so its state is saved whichever one the
        // system calls.
        super.onSaveInstanceState(outState, outPersistentState)
        findViewById<MapView>(R.id.mMapView).onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.mMapView).onSaveInstanceState(outState)
    }

    /**
     * Clears the map's overlays before destroying the MapView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(aMap != null){
            aMap!!.clear()
        }
        findViewById<MapView>(R.id.mMapView).onDestroy()
    }


    /**
     * 唤起高德地图app进行导航
     */
    fun openGaodeMapToGuide(dLat: String, dlon: String, dName: String) {
        // Records two tracking events before starting the app: a click event and a page event
        // carrying the active time from getActiveDiffTime.
        Z.Log(TAG,"openGaodeMapToGuide dLat:$dLat,dlon:$dlon,dName$dName")
        uploadBuryPointOfPageFunc(
            R.string.headphone_position,
            "导航地图选择框 高德地图条目点击事件",
            "打开高德地图导航"
        )
        var startTime = getActiveDiffTime()
        uploadBuryPointOfPage(
            R.string.headphone_position,
            startTime,
            "高地地图 app 导航"
        )
        // The start is the device's own first fix and reverse-geocoded address; before a fix these
        // are 0.0 and an empty name. Uri.encode escapes the names so spaces and non-ASCII text
        // survive in the query.
        val uri =
            "amapuri://route/plan?sname=${Uri.encode(curAddress)}&slat=$curLat&slon=$curLon&dlat=$dLat&dlon=$dlon&dname=${Uri.encode(dName)}&dev=0&t=0" +
                    ""
        val intent = Intent(Intent.ACTION_VIEW)
        // Fixing the package sends the intent only to that app; callers check
        // isGaodeMapClientAvailable first.
        intent.setPackage("com.autonavi.minimap")
        intent.data = Uri.parse(uri)
        context.startActivity(intent)
    }


    /**
     * 判断是否安装 高德地图 app
     * @return 是否存在 高德地图 app
     */
    fun isGaodeMapClientAvailable(): Boolean {
        // Checks by package name through CommonUtil.isAppAvailable.
        return CommonUtil.isAppAvailable(this, "com.autonavi.minimap")
    }

    /**
     * 判断是否安装 百度地图 app
     * @return 是否存在 百度地图 app
     */
    fun isBaiduMapClientAvailabled(): Boolean {
        // Same check as isGaodeMapClientAvailable for the Baidu map package.
        return CommonUtil.isAppAvailable(this, "com.baidu.BaiduMap")
    }

    /**
     * 唤醒浏览器进入高德地图导航
     */
    fun openBrowserToGuide(dLat: String, dlon: String, dName: String) {
        // This URL takes the destination as longitude first, then latitude, then the encoded name,
        // and marks the coordinates as gaode.
        val uri = Uri.parse(
            "http://uri.amap.com/navigation?to=$dlon,$dLat,${Uri.encode(dName)}&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0"
        )
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    //地址解析回调
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        // A null result or address gives an empty string, which still replaces curAddress.
        val formatAddress = result?.regeocodeAddress?.formatAddress ?: ""
        Log.w(TAG,"onRegeocodeSearched address:$formatAddress")
        result?.let { regeocodeResult ->
            regeocodeResult.regeocodeAddress?.let { result->
            Log.w(TAG,"onRegeocodeSearched district:${result.district},Neighborhood:${result.neighborhood},AdCode:${result.adCode},address:$formatAddress")
            }
        }
        // Only the navigation start name in openGaodeMapToGuide and setCurLocationView read
        // curAddress.
        curAddress = formatAddress
        if(locationList.size != 0){
        }


    }

    /**
     * Address of the device's first fix; empty until onRegeocodeSearched delivers a result.
     */
    private var curAddress = ""

    /**
     * Fills the panel from the cached product and the connected mac, then always writes curAddress
     * to the location text.
     */
    private fun setCurLocationView(){
        var productBean = DormerioApplication.getProductBean()
        if(productBean != null){
            GlideUtil.loadBoxImageOfEarphone(
                context,
                productBean.productImageLink,
                findViewById<ImageView>(R.id.device_img)
            )
            findViewById<TextView>(R.id.product_name_tv).setText(getString(R.string.device_name)+":"+productBean.name)
            findViewById<TextView>(R.id.time_tv).setText("(0 分钟前断连)")
            findViewById<TextView>(R.id.mac_tv).setText(getString(R.string.mac_adrress) + ":" + DormerioApplication.deviceMac)
        }
        findViewById<TextView>(R.id.location_tv).setText(curAddress)
    }


    /**
     * Forward geocode results are received here; the first address is looked up but nothing is
     * changed.
     */
    override fun onGeocodeSearched(result: GeocodeResult?, rCode: Int) {
        result?.let { result->
            result.geocodeAddressList?.let { list->
                val address: GeocodeAddress? = list.get(0)
                address?.let {
                    address.latLonPoint.let { point ->

                    }
                }
            }
        }
    }

    protected override fun bleStatus(status: BleConnectStatus?) {

    }

    /**
     * Handles the return from location settings opened with request code 7; locating restarts only
     * if the permission is now granted.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 7){
            if(PermissionUtil.checkLocationPermission(this)) locationUtil.startLocate(this)
        }

    }

}
