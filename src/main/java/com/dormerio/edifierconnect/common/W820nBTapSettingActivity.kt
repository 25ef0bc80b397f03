/*
 * Screen where the user picks what tap, double-click and long-press gestures do on a connected
 * headset. It chooses its layout and option lists from the device's function 16 value, the
 * Bluetooth UUID and, for one product, a cached value. On creation it builds three RecyclerView
 * adapters, ties each item click to a setDblclick command and sends a getDblclick query for the
 * main group; when the double-click or long-press lists are visible, groups 5 and 7 are queried
 * after a one-second timer. Replies come back through receiveDataFromService, which passes the
 * function group and a value to initAdapter, and getMultiChildBeanList turns the value into one
 * selected flag per option. A BLE or A2DP disconnect closes the screen.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.NeckTapAdapter
import com.dormerio.edifierconnect.adapter.W240TnTapAdapter
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.mode.MutiTapBean
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.neobuds.TapItemAdapter
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.isWH950NB
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Arrays
import java.util.concurrent.TimeUnit

/**
 * The adapter reports a selection that goes past its allowed maximum through onItemOutOfRange,
 * which shows a warning dialog.
 */
class W820nBTapSettingActivity : NewBaseActivity(), W240TnTapAdapter.OnItemOutOfRangeListener {
    private val TAG = "TapSettingActivity"
    private lateinit var tapAdapter: W240TnTapAdapter
    private lateinit var dbTapAdapter: NeckTapAdapter
    private lateinit var longPressAdapter: TapItemAdapter
    private var productBean: ProductBean? = null
    // 设备功能16的取值，决定布局和各按键功能列表（39: M30sw）
    var fun_16 = DeviceFunction.sharedInstance().isHaveFunction(16)
    /**
     * fun_16 is checked before the UUID, so the M30sw layout wins even when DEVICE_TYPE is the
     * 820NB Plus UUID.
     */
    override fun getContentViewResId(): Int = if(fun_16 == 39){
        R.layout.activity_tap_setting_m30sw
    }else {
        // A null DEVICE_TYPE makes the let return null, which is not equal to true, so the plain
        // w820nb layout is used.
        if (DormerioApplication.DEVICE_TYPE?.let { is820NBPlus() } == true) {
            R.layout.activity_tap_setting_w820nb_plus
        } else {
            R.layout.activity_tap_setting_w820nb
        }
    }


    /**
     * Both replies carry the function group in byte 0 and the current value in byte 1. Command 241
     * and command 240 refill the lists the same way, but 240 is also logged and passed with
     * isQuery set.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            241 -> {
                // Masking with 0xFF keeps bytes above 127 positive, so a raw byte of -1 becomes
                // 255 instead of -1.
                val funGroup = data[0].toInt() and 0xFF
                val currentFun = data[1].toInt() and 0xFF
                initAdapter(currentFun, funGroup)
            }
            240 -> {

                val funGroup = data[0].toInt() and 0xFF
                val currentFun = data[1].toInt() and 0xFF
                Z.Log(
                    TAG,
                    "获取敲击功能 currentFun:" + currentFun + ",funGroup:" + funGroup + ",isNewBleProxy:" + DormerioApplication.isNewBleProxy
                )
                initAdapter(currentFun, funGroup, isQuery = true)

            }
        }
    }

    /**
     * Either kind of disconnect ends the screen, because later commands would have no device to
     * reach.
     */
    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT || status == BleConnectStatus.A2DP_DISCONNECT) {
            Log.w(TAG, "bleStatus:$status ---finish ")
            finish()
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.control_settings)
        val productGroup = DeviceFunction.sharedInstance().isHaveFunction(16)
        Log.d(TAG, "productGroup:" + productGroup)
        productBean = DeviceType.getCurrentProduct()
        // This five-item list is the default. The fun_16 chain below never replaces it when fun_16
        // is 39.
        var stringList: Array<String> = arrayOf(getString(R.string.ambilight),
            getString(R.string.double_star_convergence),
            getString(R.string.magic_Tides),
            getString(R.string.single_color_fixed),
            getString(R.string.electrostatic_energy))
        val stringList_820N = resources.getStringArray(R.array.dblclick_w820nb)//默认
        if (fun_16 == 17){
            stringList = resources.getStringArray(R.array.dblclick_w860nb_pro)

        }else if (fun_16 == 26){ //MT-6
            stringList = resources.getStringArray(R.array.dblclick_mt6)
        }else if (fun_16 == 31){ // 700   NB
            // The cache must already hold an Int under this key, or the cast fails. A value of 16
            // reuses the 860NB Pro list instead of the 700NB list.
            var mWH700NBDesign = MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_DENOISE_FUN_INDEX) as Int
            stringList = if (mWH700NBDesign == 16){
                resources.getStringArray(R.array.dblclick_w860nb_pro)
            }else{
                resources.getStringArray(R.array.dblclick_700NB)
            }
        } else if (fun_16 != 39){ //M30sw(39)保持上面的五项列表
            if (DormerioApplication.DEVICE_TYPE == null) {
                stringList = stringList_820N
            } else if (DormerioApplication.DEVICE_TYPE?.toString() ==  "00009300-0000-1000-8000-00805f9b34fb" || DormerioApplication.DEVICE_TYPE?.toString() ==  "00003f00-0000-1000-8000-00805f9b34fb"){
                stringList = resources.getStringArray(R.array.dblclick_w820nb_pro)
            } else if(fun_16 == 16){// wh860NB-PRO ,wh950nb
                findViewById<TextView>(R.id.single_click_tip_tv).visibility = View.VISIBLE
                stringList = if (isWH950NB()) resources.getStringArray(R.array.dblclick_w950nb_pro)
                else resources.getStringArray(R.array.dblclick_w860nb_pro)
                findViewById<TextView>(R.id.dbclick_tip_tv).text = getString(R.string.double_click)
                //长按模块
                findViewById<TextView>(R.id.long_click_tip_tv).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.long_press_rv).visibility = View.VISIBLE
                findViewById<TextView>(R.id.dbclick_tip_tv).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.dbclick_rv).visibility = View.VISIBLE

            }else if (is820NBPlus()){
                stringList =  resources.getStringArray(R.array.dblclick_w820nb_plus)
            }else {
                stringList = stringList_820N
            }
        }

        // The list given here must match, in length and order, the list getMultiChildBeanList
        // builds for the same device, because reply bits are mapped to options by index.
        tapAdapter = W240TnTapAdapter(context, stringList)
        findViewById<RecyclerView>(R.id.tap_rv).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.tap_rv).adapter = tapAdapter

        if (fun_16 == 39){ // 如果是M30sw的话 双击最大值需要是5
            tapAdapter.setSelectableMaxValue(5)
        }else{
            // When the double-click tip is visible, as the fun_16 == 16 branch makes it, up to 5
            // options may be selected; otherwise the limit is 3.
            tapAdapter.setSelectableMaxValue(if(findViewById<TextView>(R.id.dbclick_tip_tv).visibility == View.VISIBLE) 5 else 3)
        }
        tapAdapter.setOnItemOutOfRangeListener(this)
        tapAdapter.setOnItemClickListener { position ->
            Log.d(TAG, "tapAdapter_childResult:$position")
            // The position is sent as the value for the same group, 0x1A or 0x0A, that the initial
            // query at the end of this method reads back.
            sendData2Serivce(commandData.setDblclick(if (fun_16 == 39) 0x1A else 0x0A, position.toInt()))

        }

        val sceneModeNames = resources.getStringArray(R.array.scene_mode_2)
        dbTapAdapter = NeckTapAdapter(context, sceneModeNames)
        findViewById<RecyclerView>(R.id.dbclick_rv).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.dbclick_rv).adapter = dbTapAdapter
        dbTapAdapter.setOnItemClickListener { position ->
            Log.d(TAG, "dbTapAdapter_childResult:$position")
            // Scene-mode choices are written to group 0x05, the group whose replies initAdapter
            // routes to dbTapAdapter.
            sendData2Serivce(commandData.setDblclick(0x05, position.toInt()))
        }

        val longPressStringList = resources.getStringArray(R.array.long_press_wh950nb)
        longPressAdapter = TapItemAdapter(context, Arrays.asList(*longPressStringList), 0)
        findViewById<RecyclerView>(R.id.long_press_rv).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.long_press_rv).adapter = longPressAdapter
        longPressAdapter.setOnItemClickListener { position ->
            Log.d(TAG, "longPressAdapter_childResult:$position,curPosition:${longPressAdapter.getCurPosition()}")
            // Long press works as a single on/off toggle. With nothing selected (curPosition -1)
            // it sends 1, otherwise it sends 0. A group-7 reply then maps 1 to position 0 and 0 to
            // position -1.
            sendData2Serivce(commandData.setDblclick(0x07, if (longPressAdapter.getCurPosition() == -1) 0x01 else 0x00))

        }

        // This first query's 240 reply fills tapAdapter with the device's current selection.
        sendData2Serivce(commandData.getDblclick(if (fun_16 == 39)0x1A else 0x0A))

        // The 820NB Plus image is loaded at its original size and cached on disk; other devices
        // use Glide's default sizing.
        getOpearateImage()?.let {
            if (is820NBPlus()){
                Glide.with(this).load(it).diskCacheStrategy(DiskCacheStrategy.ALL).override(
                    Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(findViewById<ImageView>(R.id.tap_tip_iv))
            }else {
                Glide.with(this).load(it).into(findViewById<ImageView>(R.id.tap_tip_iv))
            }

        }
        // The extra queries are sent through the one-second timer rather than right after the main
        // query. Both timers start together, so both fire about one second later.
        if (findViewById<RecyclerView>(R.id.dbclick_rv).visibility == View.VISIBLE) excuCountDownTimer(0x05)
        if (findViewById<RecyclerView>(R.id.long_press_rv).visibility == View.VISIBLE) excuCountDownTimer(0x07)
    }

    private fun is820NBPlus():Boolean{
        // The UUID comparison ignores case, and a null DEVICE_TYPE counts as not a Plus.
        return if (DormerioApplication.DEVICE_TYPE !=  null) DormerioApplication.DEVICE_TYPE?.toString().equals("0000a500-0000-1000-8000-00805f9b34fb",true) else false
    }


    //根据蓝牙uuid和语言选取操作示意图
    private fun getOpearateImage():String?{
        // A null DEVICE_TYPE matches none of the UUIDs checked in this method.
        var blueUuid:String  = DormerioApplication.DEVICE_TYPE?.toString() ?: ""
        var isIsnobUuid = blueUuid == "00009200-0000-1000-8000-00805f9b34fb"
        var productBean = DormerioApplication.getProductBean()
        // With the matching UUID, the first image is used whenever there is one. Otherwise: a
        // single image is used in any language, the first image is used in Chinese, and the second
        // is used in other languages only when exactly two exist. So a non-Chinese locale with
        // three images returns null.
        productBean?.otherImages?.let {
            if (isIsnobUuid){
                if (productBean.otherImages.size > 0){
                    return productBean.otherImages[0].imgLink
                }
            }else if (productBean.otherImages.size == 1){
                return productBean.otherImages[0].imgLink
            }else if (productBean.otherImages.size > 0  &&  MyUtils.isZh()){//中文
                return productBean.otherImages[0].imgLink
            } else if (productBean.otherImages.size == 2 &&  !MyUtils.isZh()){//外文  两张图片
                return productBean.otherImages[1].imgLink
            }
        }

        return null
    }



    /**
     * Observable.timer emits 0 once after one second and then completes; onComplete sends the
     * getDblclick query for the group passed in.
     */
    private fun excuCountDownTimer(value:Int){
        Log.d(TAG, "excuCountDownTimer excu")
        Observable.timer(1, TimeUnit.SECONDS).doOnDispose {
        }.subscribe(object : Observer<Long> {
            override fun onError(e: Throwable) {
                Log.e(TAG, "excuCountDownTimer_onError:${e.localizedMessage}")
            }

            override fun onComplete() {
                Log.d(TAG, "excuCountDownTimer_onComplete")
                sendData2Serivce(commandData.getDblclick(value))
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(aLong: Long) {
                Log.i(TAG, "excuCountDownTimer_onNext aLong:$aLong")
            }

        })
    }

    /**
     * For fun_16 16, the group decides the target list: 5 goes to scene modes, 7 goes to long
     * press, and any other group goes to the tap list. On all other devices every reply goes to
     * the tap list.
     */
    private fun initAdapter(curChildPosition: Int, funGroup: Int, isQuery: Boolean = false) {
        if (fun_16 == 16){
            when (funGroup) {
            5 -> dbTapAdapter.setMutiSelectList(getMultiChildBeanList(curChildPosition, funGroup))
                // The long-press value is treated as one index starting at 1, so 1 selects the
                // first item and 0 clears the selection (-1).
                7 -> longPressAdapter.setCurrentPosition(curChildPosition - 1)
            else -> tapAdapter.setMutiSelectList(getMultiChildBeanList(curChildPosition, funGroup))
        }
        }else{
            tapAdapter.setMutiSelectList(getMultiChildBeanList(curChildPosition, funGroup))
        }

    }

    /**
     * This repeats initViewOnCreate's list choice so the bit count matches what is displayed. The
     * only difference is that group 5 on fun_16 16 switches to the scene-mode names.
     */
    private fun getMultiChildBeanList(curValue: Int, funGroup: Int): List<MutiTapBean> {
        var stringList: Array<String> = arrayOf(getString(R.string.ambilight),
            getString(R.string.double_star_convergence),
            getString(R.string.magic_Tides),
            getString(R.string.single_color_fixed),
            getString(R.string.electrostatic_energy))
        val stringList_820N = resources.getStringArray(R.array.dblclick_w820nb)//默认

        if ( fun_16 == 17){
            stringList = resources.getStringArray(R.array.dblclick_w860nb_pro)

        }else if (fun_16 == 26){ //MT-6
            stringList = resources.getStringArray(R.array.dblclick_mt6)
        }else if (fun_16 == 31){ // 700   NB
            var mWH700NBDesign = MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_DENOISE_FUN_INDEX) as Int
            stringList = if (mWH700NBDesign == 16){
                resources.getStringArray(R.array.dblclick_w860nb_pro)
            }else{
                resources.getStringArray(R.array.dblclick_700NB)
            }
        }else if ( fun_16 != 39){ //M30sw(39)保持上面的五项列表
            val uuid = DormerioApplication.DEVICE_TYPE?.toString()
            if (uuid == null) {
                stringList = stringList_820N
            } else {
                Log.v(TAG, "getMultiChildBeanList funGroup:$funGroup,curValue:$curValue,fun_16:$fun_16,uuid:$uuid")
                if (uuid == "00009300-0000-1000-8000-00805f9b34fb" || uuid ==  "00003f00-0000-1000-8000-00805f9b34fb" ){
                    stringList = resources.getStringArray(R.array.dblclick_w820nb_pro)
                }else if(fun_16 == 16) {
                    stringList = if (isWH950NB()) resources.getStringArray(R.array.dblclick_w950nb_pro)
                    else resources.getStringArray(R.array.dblclick_w860nb_pro)
                    if (funGroup == 5) {
                        stringList = resources.getStringArray(R.array.scene_mode_2)
                    }
                }else if (is820NBPlus()){
                    stringList = resources.getStringArray(R.array.dblclick_w820nb_plus)
                }else {
                    stringList = stringList_820N
                }
            }
        }
        val mutiBeans = mutableListOf<MutiTapBean>()
        for (i in stringList.indices) {
            // Option i takes bit i of the value. The value is narrowed to a byte first, so only
            // its low eight bits are read.
            val value = MyUtils.getBit(curValue.toByte(), i)
            Log.i(TAG, "getMultiChildBeanList funGroup:$funGroup,curValue:$curValue" + " ,value:$value,i:$i,stringList_item:${stringList[i]},stringList_size:${stringList.size}")
            mutiBeans.add(MutiTapBean(i, value.toByte()))
        }

        return mutiBeans
    }

    /**
     * The dialog's callback is empty, so closing the warning changes no selection and sends
     * nothing.
     */
    override fun onItemOutOfRange(position: Int) {
        showPromptDialog(getString(R.string.warm_tips_), resources.getString(R.string.tap_multiselect_2)
        ) { _ ->

        }
    }


}
