/*
 * Shows the device's scene or game modes as a selectable row with an animated background, and
 * keeps it in step with the connected device. onResume and setUserVisibleHint send a game-state
 * query. The reply (command 8) can change supportList, which rebuilds the mode list through
 * getControlItem and getAnimRes. Both the reply to a mode change (command 9) and the query reply
 * go through setSelectState, which moves the selection and plays the matching one-shot GIF. Item
 * taps only send a command; the selection changes when the reply arrives. The same replies also
 * update widgets, the notification cache and the notification itself.
 */
package com.dormerio.edifierconnect.common

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.SceneModeAdapter
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.mode.EqBean
import com.dormerio.edifierconnect.notification.NotificationOptManager
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import java.util.Timer
import java.util.TimerTask

class CommonSceneFragment : NewBaseFragment() {
    /**
     * Routes device replies by command type; the first payload byte is read as unsigned (data[0]
     * and 0xff), so a byte of -1 becomes 255.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when(commandType){
            // set game mode reply
            9 -> {
                val result = data[0].toInt() and 0xff
                Z.Log(TAG, "设置 游戏模式状态------>result:$result")
                setSelectState(result)
                // When supportList is nonzero, result 0 sends widget type 17, result 2 sends 18,
                // and any other result sends 3. When supportList is 0, the result is stored as a
                // boolean flag that is true only for 1, and type 3 is always sent.
                if (supportList != 0) {
                    val widgetType : Int
                    when(result) {
                        0 -> {
                            widgetType = 17
                        }
                        2 -> {
                            widgetType = 18
                        }
                        else -> {
                            widgetType = 3
                        }
                    }
                    updateWidgetList(widgetType, result)
                }else {
                    DormerioApplication.notifyOperateBean.gameMode = result == 1
                    updateWidgetList(3, result)
                }
                NotificationOptManager.getInstance(activity?.applicationContext).showNotification()
                // The cache gets a boolean, not the index, so with a three-mode list results 0 and
                // 2 are both stored as false.
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_GAMEMODE_STATE,result == 1)
            }
            // query game mode reply; the second byte tells which mode list the device supports
            8 -> {
                val result = data[0].toInt() and 0xff
                // A one-byte reply keeps the previous supportList. supportList is updated and the
                // list rebuilt before setSelectState, so the animation chosen for the result uses
                // the new list.
                if (data.size > 1) {
                    supportList = data[1].toInt() and 0xff
                    // isReset only swaps the adapter's beans, so modeAdapter must already exist
                    // from the onActivityCreated call.
                    setRecyclerViewData(isReset = true)
                }
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_SUPPORTLIST,supportList)
                Z.Log(TAG, "查询 游戏模式状态------>result:$result,supportList:$supportList")
                setSelectState(result)
                if (supportList != 0) {
                    val widgetType : Int
                    when(result) {
                        0 -> {
                            widgetType = 17
                        }
                        2 -> {
                            widgetType = 18
                        }
                        else -> {
                            widgetType = 3
                        }
                    }
                    updateWidgetList(widgetType, result)
                }else {
                    DormerioApplication.notifyOperateBean.gameMode = result == 1
                    updateWidgetList(3, result)
                }
                NotificationOptManager.getInstance(activity?.applicationContext).showNotification()
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_GAMEMODE_STATE,result == 1)
            }
            // audio codec status, shown as a logo
            104 -> {

                Log.v(TAG,"骁龙声："+data.joinToString(" ") { String.format("%02x", it) })
                if (data.isNotEmpty()) {
                    // Not masked, but the cases are small positive values, so this gives the same
                    // match as a masked read. Codes 1, 4 and 6 each pick a coloured logo. Any
                    // other code falls back to the grey logo picked by getAudioType, the same one
                    // set in onActivityCreated.
                    when (data[0].toInt()){
                        0x01 -> {
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(R.mipmap.qcm_logo)
                        }
                        0x04 -> {
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(R.mipmap.hi_res_logo)
                        }
                        0x06 -> {
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(R.mipmap.lhdc_logo)
                        }
                        else -> {
                            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(if(getAudioType() == 1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey)
                        }
                    }
                }
            }
        }
    }
    /**
     * Set when a mode change lands while the window has no focus, so the focus observer in
     * onActivityCreated can replay the GIF later.
     */
    var ANIM_IS_PAUSE = false
    /**
     * Which mode list the device reported: 1 gives two modes, 2 gives three, and any other value,
     * including the default 0, gives the two-entry list from scene_mode_0.
     */
    private var supportList = 0
    private val TAG = "CommonSceneFragment"
    private lateinit var modeAdapter : SceneModeAdapter
    /**
     * Makes the first reply select and animate even if it equals the adapter's current position.
     */
    var isFirst = true
    /**
     * Cleared by a timer 3 s after a selection; until then onResume leaves the background GIF
     * running.
     */
    var isFirst_In = true
    /**
     * Does nothing unless the fragment is resumed, and nothing when the position is unchanged
     * after the first call. So replies that arrive while paused are dropped until the query sent
     * from onResume is answered.
     */
    private fun setSelectState(result : Int) {
        Z.Log(TAG,"setSelectState-- isResumed:${isResumed()},isFirst:$isFirst,result:$result,curPosition:${modeAdapter.curPosition},isHaveWindowsFocus:${DormerioApplication.isHaveWindowsFocus}")
       if (isResumed) {
           if (isFirst || modeAdapter.curPosition != result) {
               isFirst = false
               modeAdapter.curPosition = result
               MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_SCENE_MODE_INDEX,result)
               if (DormerioApplication.isHaveWindowsFocus) {
                   ANIM_IS_PAUSE = false
                   GlideUtil.loadOneTimeGif(activity,getAnimRes(result),requireView().findViewById(R.id.game_mode_bg_iv))
               } else {
                   ANIM_IS_PAUSE = true
               }
               // Each selection change starts its own Timer. Its task clears isFirst_In after 3000
               // ms on the timer's thread, then cancels that timer.
               val timer = Timer()

               // 创建一个 TimerTask 并将它安排在3s后执行
               timer.schedule(object : TimerTask() {
                   override fun run() {
                       isFirst_In = false
                       timer.cancel()
                   }
               }, 3000) // 3s = 3000ms
           }
       }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_scene_mode, container, false)
    }

    private var skin = -1
    /**
     * The skin is loaded here because getControlItem and getAnimRes read it when onActivityCreated
     * first builds the list; until then it stays -1.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        skin = SharedPreferencesInfo(requireContext()).LoadInt("skin")
        // Asks the first child of the activity's content view to have window insets dispatched
        // again.
        activity?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.let { ViewCompat.requestApplyInsets(it) }
        if (skin == SkinType.NEOBUDS_PRO2){
            requireView().findViewById<ConstraintLayout>(R.id.game_mode_rlyt).setBackgroundColor(resources.getColor(R.color.gray_1e1e))
        }
    }

    /**
     * The grid span equals the item count, so every mode sits in a single row. A new layout
     * manager is set on each call, including resets.
     */
    private fun setRecyclerViewData(isReset : Boolean = false) {
        val controlItem = getControlItem()
        val layoutManager= GridLayoutManager(activity,controlItem.size)
        activity?.let {
            requireView().findViewById<RecyclerView>(R.id.mode_rv).layoutManager = layoutManager
            if (!isReset)modeAdapter = SceneModeAdapter(it, controlItem)
            else modeAdapter.setModeBeanList(getControlItem())
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Z.Log(TAG, "onActivityCreated")
        // This base-class flag is cleared before any query is sent from this fragment.
        forbidReceiveData = false
        val func = DeviceFunction.sharedInstance().deviceFunction
        Log.v("dzq","func "+func.joinToString(" ") { String.format("%02x", it) })
        // Audio type 0 hides the logo; type 1 shows the grey version of the first logo, and any
        // other type shows the grey hi-res logo.
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).visibility = if (getAudioType() == 0) View.GONE else View.VISIBLE
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(if(getAudioType() == 1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey)

        // This must run before modeRv.adapter is assigned, because it is what creates modeAdapter.
        setRecyclerViewData(false)
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setOnClickListener {
            // Only audio type 1 makes the logo clickable.
            if (getAudioType() != 1) return@setOnClickListener
            showQcmSkipFfagment()
        }
        val modeRv = requireView().findViewById<RecyclerView>(R.id.mode_rv)
        modeRv.adapter = modeAdapter
        // The tap only sends the command; the highlight moves in setSelectState once command 9
        // replies.
        modeAdapter.setOnItemClickListener { position ->
            sendData2Serivce(commandData.setSceneModeState(position))
        }

        // Tied to the view lifecycle; it replays the current mode's GIF only if a selection
        // arrived while focus was away.
        LiveDataManager.getLiveDataOfWindowFocusChange().observe(viewLifecycleOwner) {
            Z.Log(TAG,"getLiveDataOfWindowFocusChange it:$it,ANIM_IS_PAUSE:$ANIM_IS_PAUSE")
            if (it && ANIM_IS_PAUSE) {
                GlideUtil.loadOneTimeGif(activity,getAnimRes(modeAdapter.curPosition),requireView().findViewById(R.id.game_mode_bg_iv))
                ANIM_IS_PAUSE = false
            }
        }
    }

    /**
     * Builds one EqBean per mode, each with a name from a string array, a selector icon and its
     * background animation; every list is indexed 0..n-1 to match the device's mode result. For
     * example, supportList 2 with the NEOBUDS_PRO2 skin uses scene_mode_2_ and the _nbp2 icons.
     */
    private fun getControlItem(): MutableList<EqBean> {
        val modeBeanList = mutableListOf<EqBean>()
        var modeNames : Array<out String>
        var iconIds = mutableListOf<Int>()
        val isHaveFun13 = DeviceFunction.sharedInstance().isHaveFunction(13)
        Log.d(TAG, "getControlItem fun_13:$isHaveFun13,supportList:$supportList")
        if (supportList == 1) {
            modeNames = resources.getStringArray(R.array.scene_mode_1)
            iconIds.add(R.drawable.selector_home_music_mode)
            iconIds.add(R.drawable.selector_home_game_mode)
            EqBean(modeNames[0], iconIds[0], getAnimRes(index = 0)).run {
                modeBeanList.add(this)
            }
            EqBean(modeNames[1], iconIds[1], getAnimRes(index = 1)).run {
                modeBeanList.add(this)
            }
        }else if (supportList == 2){
            modeNames = resources.getStringArray(if (skin == SkinType.NEOBUDS_PRO2) R.array.scene_mode_2_ else R.array.scene_mode_2)
            iconIds.add(if (skin == SkinType.NEOBUDS_PRO2) R.drawable.selector_home_music_mode_nbp2 else R.drawable.selector_home_music_mode)
            iconIds.add(if (skin == SkinType.NEOBUDS_PRO2) R.drawable.selector_home_game_mode_nbp2 else R.drawable.selector_home_game_mode)
            iconIds.add(if (skin == SkinType.NEOBUDS_PRO2) R.drawable.selector_home_theatre_mode_nbp2 else R.drawable.selector_home_theatre_mode)

            EqBean(modeNames[0], iconIds[0], getAnimRes(index = 0)).run {
                modeBeanList.add(this)
            }

            EqBean(modeNames[1], iconIds[1], getAnimRes(index = 1)).run {
                modeBeanList.add(this)
            }

            EqBean(modeNames[2], iconIds[2], getAnimRes(index = 2)).run {
                modeBeanList.add(this)
            }
        } else {
            modeNames = resources.getStringArray(R.array.scene_mode_0)
            iconIds.add(R.drawable.selector_game_off_nb3)
            iconIds.add(R.drawable.selector_game_on_nb3)
            EqBean(modeNames[0], iconIds[0], getAnimRes(index = 0)).run {
                modeBeanList.add(this)
            }
            EqBean(modeNames[1], iconIds[1], getAnimRes(index = 1)).run {
                modeBeanList.add(this)
            }
        }

        return modeBeanList
    }

    override fun onResume() {
        super.onResume()
        // After the first 3 s, a GIF left in the background is stopped on resume so it does not
        // restart by itself; the state query that follows replays it only if the mode differs.
        if (!isFirst_In) {
            if (requireView().findViewById<ImageView>(R.id.game_mode_bg_iv).drawable is GifDrawable) {
                Z.Log(TAG, "----onResume---      game_mode_bg_iv.drawable is GifDrawable")
                (requireView().findViewById<ImageView>(R.id.game_mode_bg_iv).drawable as GifDrawable).stop()
            }
        }
        // Queried on every resume; the reply (command 8) arrives while resumed, so setSelectState
        // can act on it.
        sendData2Serivce(commandData.gameState)
    }

    /**
     * Mirrors the three branches of getControlItem. Any index past the last named one gets the
     * last animation, e.g. supportList 1 with index 5 gives game_mode_bg_anim.
     */
    private fun getAnimRes(index : Int) : Int{
        if (supportList == 1) {
            return when (index) {
                0 -> R.mipmap.music_mode_bg_anim
                else -> R.mipmap.game_mode_bg_anim
            }
        }else if (supportList == 2) {
            if (skin == SkinType.NEOBUDS_PRO2) {
                return if (index == 0) {
                    R.mipmap.anim_music_mode_dark
                } else if (index == 1) {
                    R.mipmap.anim_game_mode_dark
                } else {
                    R.mipmap.anim_movie_mode_dark
                }
            }else {
                return when (index) {
                    0 -> R.mipmap.music_mode_bg_anim
                    1 -> R.mipmap.game_mode_bg_anim
                    else -> R.mipmap.theatre_mode_bg_anim
                }
            }
        }else {
            return when (index) {
                0 -> R.mipmap.game_off_bg_anim_nbs
                else -> R.mipmap.game_mode_bg_anim
            }
        }
    }

    private fun getDenoiseText(result: Int,index : Int): String {
        return if (result == 2) {
            if (skin == SkinType.NEOBUDS_PRO2) {
                when (index) {
                    0 -> resources.getString(R.string.music_prm_sound)
                    1 -> resources.getString(R.string.game_mode)
                    2 -> resources.getString(R.string.cinema_prm_sound)
                    else -> ""
                }
            }else {
                val denoise_names = resources.getStringArray(R.array.scene_mode_1)
                denoise_names[index]
            }
        } else "";
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d(TAG,"setUserVisibleHint isVisibleToUser:$isVisibleToUser")
        // Only for these two DEVICE_TYPE values does a visibility change also re-query the game
        // state; commandData is null-checked here.
        if (DormerioApplication.DEVICE_TYPE?.toString() == "00009300-0000-1000-8000-00805f9b34fb" || (DormerioApplication.DEVICE_TYPE?.toString() == "00003f00-0000-1000-8000-00805f9b34fb")) {
            commandData?.let {
                sendData2Serivce(it.gameState)
            }
        }
    }
}
