/*
 * Shows a device's game mode as on or off, and lets the user switch it, in a fragment whose layout
 * depends on the saved skin. onActivityCreated sets up the logos, sends a game-state query and
 * attaches the click listeners. onClick sends a set command only when the tapped option is not
 * already selected. Replies come back through either receiveDataFromService overload, which reads
 * a 0/1 result. setSelectState then updates the selection, colours and GIF, and the same result
 * goes to the notification bean, the widget list, the notification and the MemoryCacheManager
 * cache. The skin field is set in onCreateView, and setSelectState and getAnimRes branch on it.
 */
package com.dormerio.edifierconnect.common

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.notification.NotificationOptManager
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z

import java.nio.charset.Charset
import java.util.Timer
import java.util.TimerTask

/**
 * Acts as its own click listener for the on row, the off row and the settings icon.
 */
class GameModeFragment : NewBaseFragment(), View.OnClickListener{

    private val TAG: String = "GameModeFragment"

    /**
     * Filled from the UTF-8 bytes of a command 201 reply and passed to jumpToSettingActivity. It
     * stays empty until such a reply arrives.
     */
    private var deviceName = ""
    /**
     * Starts true and is set to false by a one-shot timer 3000 ms after setSelectState plays a
     * GIF. While it is true, onResume leaves the background GIF alone.
     */
    var isFirst_In = true
    /**
     * True until the first setSelectState call that gets past its early returns. For NEOBUDS_S it
     * lets that first call repaint even when the background already matches.
     */
    private var isInitSet = true

    /**
     * 0:表示不支持音乐模式   1：表示支持音乐模式
     */
    private var supportList = 0

    /**
     * Handles a raw frame: byte 0 must be 0xbb or 0xcc, byte 2 is the command (8 = query, 9 =
     * set), and the result is at byte 5 under the new BLE proxy or at byte 3 otherwise. Example:
     * the old-proxy frame bb xx 08 01 gives result 1. Frames with other lead bytes or commands are
     * ignored.
     */
    override fun receiveDataFromService(param: Any?) {
        val MAX_UNSIGNED_BYTE = 0xff
        val dataValue: ByteArray = param as ByteArray
        val commandType = dataValue[0].toInt().and(MAX_UNSIGNED_BYTE)
        if (commandType == 0xbb || commandType == 0xcc) {
            when (dataValue[2].toInt().and(MAX_UNSIGNED_BYTE)) {
                8 -> {
                    val result = if (DormerioApplication.isNewBleProxy) dataValue[5].toInt().and(MAX_UNSIGNED_BYTE) else dataValue[3].toInt().and(MAX_UNSIGNED_BYTE)
                    Log.d(TAG, "查询 游戏模式状态------>result:$result")
                    setSelectState(result)
                    // Only the query reply of this overload stores 0 under KEY_SUPPORTLIST. The
                    // supportList field itself is not changed here.
                    MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_SUPPORTLIST, 0)
                    DormerioApplication.notifyOperateBean.gameMode = (result == 1)
                    updateWidgetList(3, result)

                    NotificationOptManager.getInstance(activity?.applicationContext).showNotification()
                    MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_GAMEMODE_STATE, (result == 1))
                }
                9 -> {
                    val result: Int = if (DormerioApplication.isNewBleProxy) dataValue[5].toInt().and(MAX_UNSIGNED_BYTE) else dataValue[3].toInt().and(MAX_UNSIGNED_BYTE)
                    Log.d(TAG, "设置 游戏模式状态------>result:$result")
                    setSelectState(result)
                    DormerioApplication.notifyOperateBean.gameMode = (result == 1)
                    updateWidgetList(3, result)

                    NotificationOptManager.getInstance(activity?.applicationContext).showNotification()
                    MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_GAMEMODE_STATE, (result == 1))
                }
            }
        }
    }

    /**
     * Handles a payload whose command is already separated out. Commands 8 and 9 read the result
     * from data[0], 201 carries the device name, and 104 carries a logo indicator byte. Other
     * commands are ignored.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        val MAX_UNSIGNED_BYTE = 0xff
        when(commandType) {
            8 -> {
                val result = data[0].toInt().and(MAX_UNSIGNED_BYTE)
                // A one-byte query reply keeps the previous supportList, so getAnimRes keeps
                // choosing its earlier GIF pair.
                if(data.size > 1) {
                    supportList = data[1].toInt().and(MAX_UNSIGNED_BYTE)
                }
                Log.d(TAG, "查询 游戏模式状态------>result:$result")
                setSelectState(result)
                DormerioApplication.notifyOperateBean.gameMode = (result == 1)
                updateWidgetList(3, result)

                NotificationOptManager.getInstance(activity?.applicationContext).showNotification()
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_GAMEMODE_STATE, (result == 1))
            }
            9 -> {
                val result: Int = data[0].toInt().and(MAX_UNSIGNED_BYTE)
                Log.d(TAG, "设置 游戏模式状态------>result:$result")
                setSelectState(result)
                DormerioApplication.notifyOperateBean.gameMode = (result == 1)
                updateWidgetList(3, result)

                NotificationOptManager.getInstance(activity?.applicationContext).showNotification()
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_GAMEMODE_STATE, (result == 1))
            }
            201 -> {
                try {
                    // The whole payload becomes the name. If decoding throws, the trace is printed
                    // and the previous name stays.
                    deviceName = String(data, Charset.forName("UTF-8"))
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            104 -> {
                // Logs the payload as space-separated two-digit hex, so bytes 1 and 4 log as "01
                // 04".
                Log.v(TAG, "骁龙声：" + data.joinToString(" "){
                    String.format("%02x", it)
                })
                if(data.isNotEmpty()){
                    // On the NEOBUDS_PRO2 skin with this device type (compared ignoring case),
                    // both logos are visible. The hi-res view is selected only for 0x04, and the
                    // QCM logo is coloured only for 1 and grey otherwise. Returning skips the
                    // single-logo mapping below.
                    if(DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("0000C600-0000-1000-8000-00805F9B34FB", true) && skin == SkinType.NEOBUDS_PRO2){
                        requireView().findViewById<ImageView>(R.id.imgHiResLogo).isSelected = (data[0].toInt() == 0x04)
                        if(data[0].toInt() == 1){
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(R.mipmap.qcm_logo)
                        }else{
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(R.mipmap.qcm_logo_grey)
                        }
                        return
                    }
                    // Otherwise one logo view is shared: 1, 4 and 6 pick coloured logos, and any
                    // other value shows a grey logo chosen by getAudioType. For example, data[0] =
                    // 0 with an audio type of 2 shows hi_res_logo_grey.
                    when(data[0].toInt()){
                        1 -> {
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(R.mipmap.qcm_logo)
                        }
                        4 -> {
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(R.mipmap.hi_res_logo)
                        }
                        6 -> {
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(R.mipmap.lhdc_logo)
                        }
                        else -> {
                            val id = if(getAudioType() == 1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(id)
                        }
                    }
                }

            }
        }
    }

    /**
     * Skin id loaded from shared preferences in onCreateView. It is 0 until then.
     */
    var skin : Int = 0
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
        Z.Log(TAG, "onCreateView--skin:" + skin )
        // Order matters: NEOBUDS_PRO and STAX_S3 are tested before isS5, so they always get the
        // neo layout. Unmatched skins use the nb3 layout when isCommonSkin holds and the plain
        // layout otherwise.
        val layoutResId = when {
            skin == SkinType.NEOBUDS_PRO || skin == SkinType.STAX_S3 -> {
                R.layout.fragment_game_mode_neo
            }
            isS5() -> R.layout.fragment_game_mode_s5
            skin == SkinType.MINIONS ->{
                R.layout.fragment_game_mode_min
            }
            skin == SkinType.MINIONS_V2 ->{
                R.layout.fragment_game_mode_min_v2
            }
            skin == SkinType.DREAMPODS_PRO ->{
                R.layout.fragment_game_mode_dpp
            }
            skin == SkinType.NEOBUDS_S ->{
                R.layout.fragment_game_mode_neobuds_s
            }
            else -> {
                if(isCommonSkin()){
                    R.layout.fragment_game_mode_nb3
                } else{
                    R.layout.fragment_game_mode
                }
            }
        }
        return inflater.inflate(layoutResId, container, false)
    }

    /**
     * Caches the result under KEY_SCENE_MODE_INDEX before the early returns, so the cache is
     * updated even when the view is not. It returns when the views already show this state, which
     * avoids replaying the GIF. Otherwise it marks the on/off views, colours the labels per skin
     * and may play a one-shot GIF. Safe calls cover layouts that lack some views.
     */
    private fun setSelectState(result: Int) {
        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_SCENE_MODE_INDEX, result)
        if(skin == SkinType.NEOBUDS_S){
            // For NEOBUDS_S, the background's selection mirrors the last shown result, because it
            // is set at the end of this method. A match returns unless this is the first call.
            if(requireView().findViewById<ImageView>(R.id.game_mode_bg_iv)?.isSelected == (result == 1) && !isInitSet){
                return
            }
        }
        // The text selection acts as the already-shown check for every skin. For example, result 1
        // with the on label already selected returns here.
        if (requireView().findViewById<TextView>(R.id.game_mode_on_tv)?.isSelected == true && result == 1) {
            return
        }
        if (requireView().findViewById<TextView>(R.id.game_mode_off_tv)?.isSelected == true && result == 0) {
            return
        }
        Log.v(TAG, "setSelectState result:$result")

        isInitSet = false
        requireView().findViewById<ImageView>(R.id.game_mode_on_iv)?.isSelected = (result == 1)
        requireView().findViewById<ImageView>(R.id.game_mode_on_iv)?.isSelected = (result == 1)
        requireView().findViewById<ImageView>(R.id.game_mode_off_iv)?.isSelected = (result == 0)
        requireView().findViewById<TextView>(R.id.game_mode_on_tv)?.isSelected = (result == 1)
        requireView().findViewById<TextView>(R.id.game_mode_off_tv)?.isSelected = (result == 0)

        when {
            skin == SkinType.MINIONS -> {
            }
            // These skins get coloured labels, a one-shot GIF and the timer. Views are found
            // through the activity, whose hierarchy holds this fragment's view.
            skin == SkinType.NEOBUDS_S || isCommonSkin()  || skin == SkinType.MINIONS_V2  -> {
                val activity = activity
                if (activity != null) {
                    if(skin == SkinType.MINIONS_V2){
                        activity.findViewById<TextView>(R.id.game_mode_on_tv).setTextColor(activity.resources.getColor(R.color.yellow_FFDA))
                        activity.findViewById<TextView>(R.id.game_mode_off_tv).setTextColor(activity.resources.getColor(R.color.yellow_FFDA))
                    }else{
                        val colorList = activity.resources.getColorStateList(R.color.selector_denoise_item_text_nbs)
                        activity.findViewById<TextView>(R.id.game_mode_on_tv).setTextColor(colorList)
                        activity.findViewById<TextView>(R.id.game_mode_off_tv).setTextColor(colorList)
                    }
                    if(skin == SkinType.NEOBUDS_S){
                        // NEOBUDS_S paints the chosen side with the selected shape and the other
                        // side with the unselected shape.
                        activity.findViewById<ImageView>(R.id.game_mode_off_iv).setBackgroundResource(if(result == 0) R.drawable.shape_game_mode_s_nbs else R.drawable.shape_game_mode_us_nbs)
                        activity.findViewById<ImageView>(R.id.game_mode_on_iv).setBackgroundResource(if(result != 1) R.drawable.shape_game_mode_us_nbs else R.drawable.shape_game_mode_s_nbs)
                    }
                    GlideUtil.loadOneTimeGif(activity, getAnimRes(result), activity.findViewById(R.id.game_mode_bg_iv))

                    // A new Timer is made on each pass. After 3000 ms it clears isFirst_In and
                    // cancels itself so its thread ends.
                    val timer = Timer()
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            isFirst_In = false
                            timer.cancel()
                        }
                    }, 3000)
                }
            }
            else -> {
                // The light palette uses gray_8080 for the active label and gray_b0b0 for the
                // inactive one. Other skins use white for the active label and gray_8080 for the
                // inactive one.
                if (result == 1) {
                    requireView().findViewById<TextView>(R.id.game_mode_on_tv).setTextColor(if(isShowLightColor()) resources.getColor(R.color.gray_8080) else Color.WHITE)
                    requireView().findViewById<TextView>(R.id.game_mode_off_tv).setTextColor(if(isShowLightColor()) resources.getColor(R.color.gray_b0b0) else resources.getColor(R.color.gray_8080))
                } else {
                    requireView().findViewById<TextView>(R.id.game_mode_on_tv).setTextColor(if(isShowLightColor()) resources.getColor(R.color.gray_b0b0) else resources.getColor(R.color.gray_8080))
                    requireView().findViewById<TextView>(R.id.game_mode_off_tv).setTextColor(if(isShowLightColor()) resources.getColor(R.color.gray_8080) else Color.WHITE)
                }
                // In this branch, only the isS5 layout plays a GIF.
                if (isS5()) {
                    GlideUtil.loadOneTimeGif(activity, getAnimRes(result), requireView().findViewById(R.id.game_mode_bg_iv))
                }
            }
        }
        // Set last so the next NEOBUDS_S call can compare against the state just shown.
        requireView().findViewById<ImageView>(R.id.game_mode_bg_iv)?.isSelected = (result == 1)
    }

    /**
     * True only when skinValue is NEOBUDS_PRO2 and the device type matches this UUID, ignoring
     * case.
     */
    private fun  isS5(): Boolean{
        return skinValue == SkinType.NEOBUDS_PRO2 && DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("0000C600-0000-1000-8000-00805F9B34FB", true)
    }

    /**
     * These four skins get the light text palette in setSelectState.
     */
    private fun isShowLightColor() : Boolean{
        return (skin == SkinType.COMMON || skin == SkinType.INITIALIZE || skin == SkinType.DEFAULT_ || skin == SkinType.DREAMPODS_PRO)
    }

    //显示GIF
    private fun getAnimRes(result: Int) : Int{
        // MINIONS_V2 is checked first, then the isS5 dark pair. After that, supportList 1 picks
        // the music/game pair and any other value picks the nbs off/on pair. Example: supportList
        // 1 with result 0 gives music_mode_bg_anim.
        return if(skin == SkinType.MINIONS_V2){
            if(result == 0) R.mipmap.game_off_bg_anim_min_v2 else R.mipmap.game_on_bg_anim_min_v2
        }else if(isS5()) {
            if (result == 1) R.mipmap.anim_game_mode_dark else R.mipmap.anim_game_mode_off_dark
        }else {
            if (supportList == 1) {
                if (result == 0) R.mipmap.music_mode_bg_anim else R.mipmap.game_mode_bg_anim
            } else {
                if(result == 0) R.mipmap.game_off_bg_anim_nbs else R.mipmap.game_on_bg_anim_nbs
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks the content root to dispatch window insets again, so the newly added fragment view
        // receives them.
        activity?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.let {
            ViewCompat.requestApplyInsets(it)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Log.d(TAG, "onActivityCreated")
        // Cleared before the game-state query below is sent.
        forbidReceiveData = false

        val feature = DeviceFunction.sharedInstance().deviceFunction
        // Logs the device feature bytes as hex.
        Log.v("dev", "func " + feature.joinToString(" "){
            String.format("%02x", it)
        })

        if(DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString().equals("0000C600-0000-1000-8000-00805F9B34FB", true) && skin == SkinType.NEOBUDS_PRO2){
            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.imgHiResLogo).visibility = View.VISIBLE
        }else{
            // Hides the logo when the audio type is 0. Otherwise it shows a grey logo until a
            // command 104 reply sets the real one.
            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).visibility = if(getAudioType() == 0) View.GONE else View.VISIBLE
            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(if(getAudioType() == 1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey)
        }

        // The reply to this query arrives as command 8 and sets the initial selection.
        sendData2Serivce(commandData.getGameState())
        requireView().findViewById<LinearLayout>(R.id.game_mode_on_llyt).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.game_mode_off_llyt).setOnClickListener(this)
        // A nullable lookup, because some layouts have no settings icon.
        requireView().findViewById<ImageView?>(R.id.menu_setting_iv)?.setOnClickListener(this)
        // The logo opens the QCM page only when the audio type is 1.
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setOnClickListener {
            if(getAudioType() != 1){
                return@setOnClickListener
            }
            showQcmSkipFfagment()
        }
        // A case-sensitive match against a second device UUID; a null device type compares false.
        // Matching devices get game/music labels and icons.
        if (DormerioApplication.DEVICE_TYPE?.toString().equals("00004200-0000-1000-8000-00805f9b34fb")){
            requireView().findViewById<TextView>(R.id.game_mode_on_tv).setText(getString(R.string.game_mode_))
            requireView().findViewById<TextView>(R.id.game_mode_off_tv).setText(getString(R.string.music_mode))
            requireView().findViewById<ImageView>(R.id.game_mode_on_iv).setBackgroundResource(R.drawable.selector_home_game_mode)
            requireView().findViewById<ImageView>(R.id.game_mode_off_iv).setBackgroundResource(R.drawable.selector_home_music_mode)
        }

    }

    override fun onResume() {
        super.onResume()
        // Once the 3 s timer has run, resuming stops any GIF left in the background view.
        if(!isFirst_In){
            if(requireView().findViewById<ImageView>(R.id.game_mode_bg_iv).drawable is GifDrawable){
                Log.e(TAG, "game_mode_bg_iv.drawable is GifDrawable")
                val gifDrawable = requireView().findViewById<ImageView>(R.id.game_mode_bg_iv).drawable as GifDrawable
                gifDrawable.stop()
            }
        }

    }

    /**
     * Tapping the option that is already selected does nothing. Otherwise a set command is sent,
     * and the view changes only when the command 9 reply calls setSelectState.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.game_mode_on_llyt -> {
                if (requireView().findViewById<ImageView>(R.id.game_mode_on_iv).isSelected) {
                    return
                }
                sendData2Serivce(commandData.setGameState(true))
            }
            R.id.game_mode_off_llyt -> {
                if (requireView().findViewById<ImageView>(R.id.game_mode_off_iv).isSelected) {
                    return
                }
                sendData2Serivce(commandData.setGameState(false))
            }
            R.id.menu_setting_iv -> {
                // Only the DREAMPODS_PRO skin opens settings, passing deviceName, which is empty
                // if no command 201 reply has arrived.
                if(skin == SkinType.DREAMPODS_PRO) jumpToSettingActivity(deviceName)
            }
        }
    }

    /**
     * Only logs before deferring to the base class; the GIF and timer are not touched.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        Log.d(TAG, "onHiddenChanged hidden:$hidden")
        super.onHiddenChanged(hidden)
    }

    /**
     * Only logs before deferring to the base class.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.d(TAG, "isVisibleToUser:$isVisibleToUser")
        super.setUserVisibleHint(isVisibleToUser)
    }
}
