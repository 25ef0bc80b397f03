/*
 * A fragment that shows four preset sound effects in a horizontal list, sends the chosen preset to
 * the connected device through sendData2Serivce, and reflects the device's replies. Replies arrive
 * through two receiveDataFromService overloads: one takes a whole frame and reads the command at
 * index 2, the other takes a command type plus a payload that starts at index 0. A 0xD5 reply
 * drives the selected item and the background image. Rotating and pulsing animations run or pause
 * depending on the device's play status and the phone's MusicPlayer, whose listeners are set in
 * onActivityCreated and replaced in onDestroyView.
 */
package com.dormerio.edifierconnect.dpp

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.MyEQActivity
import com.dormerio.edifierconnect.NinePalaceSettingActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.neobuds.EffectBean
import com.dormerio.edifierconnect.neobuds.Multi2SettingActivity
import com.dormerio.edifierconnect.neobuds.SoundEffectAdapter
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.library.DensityUtil
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_eq_dpp.*
import java.nio.charset.Charset

class DppEqFragment : BaseFragment() {

    private val TAG = "DppEqFragment"
    /**
     * Starts at -1, which matches no list position, so the click check lets any position through.
     */
    private var curP: Int = -1
    /**
     * Assigned in onActivityCreated; both 0xD5 branches call setSelectItem on it, so they rely on
     * that assignment having run.
     */
    private lateinit var eqAdapter: SoundEffectAdapter
    /**
     * Filled from a 0xC9 payload, or from MemoryCacheManager when still empty at the time the menu
     * is tapped.
     */
    private var deviceName: String = ""

    override fun receiveDataFromService(value: Any?) {
        val data = value as ByteArray

        // 0xbb 0xcc 协议统一处理
        if ((data[0].toInt() and 0xff) == 0xbb || (data[0].toInt() and 0xff) == 0xcc) {
            // In a whole frame the command sits at index 2 and the payload begins at index 3, so
            // every branch below reads data[3] as its first payload byte.
            when (data[2].toInt() and 0xff) {
                0x14 -> {
                    when (data[3]) {
                        0x01.toByte() -> Z.Log(TAG, "当前自定义EQ设置成功")
                        0x00.toByte() -> Z.Log(TAG, "当前自定义EQ设置失败")
                        else -> Z.Log(TAG, "当前自定义EQ设置失败:${data[3].toInt() and 0xff}")
                    }
                }
                //获取应用结果
                0xC4 -> {
                    when (data[3].toInt() and 0xff) {
                        0x01 -> {
                            Z.Log(TAG, "当前自定义EQ设置result:${data[3].toInt() and 0xff}")
                            // A 0x01 result triggers a query, and the device's 0xD5 answer then
                            // refreshes the selection and background.
                            queryEQ()
                        }
                        else -> {
                        }
                    }
                }
                // 当前EQ模式回复
                0xD5 -> {
                    val curSelectPosition = data[3].toInt() and 0xff
                    Z.Log(TAG, "EQ获取回复-curSelectPosition:$curSelectPosition")
                    eqAdapter.setSelectItem(curSelectPosition)

                    updateWidgetList(111, curSelectPosition)
                    // Positions 0 to 3 match the EffectBean indices built in getEffectData; any
                    // other value leaves the previous background in place.
                    when(curSelectPosition){
                        0->{
                            eq_bg_neo.setImageResource(R.mipmap.eq_classic_bg_dpp)
                        }
                        1->{
                            eq_bg_neo.setImageResource(R.mipmap.eq_popular_bg_dpp)
                        }
                        2->{
                            eq_bg_neo.setImageResource(R.mipmap.eq_classical_bg_dpp)
                        }
                        3->{
                            eq_bg_neo.setImageResource(R.mipmap.eq_rock_bg_dpp)
                        }
                    }
                }
                0x13 -> {
                    // Size 4 is a header plus one status byte; size 43 pairs with the 40-byte
                    // block in the other overload, since the payload here starts three bytes
                    // later.
                    if (data.size == 4) {
                        when (data[3].toInt() and 0xff) {
                            // 曲库为空的时候
                            0x02 -> if (activity != null) {
                                requireActivity().runOnUiThread { Z.showLongtimeToast(activity, resources.getString(R.string.eq_custom_set_failure_nomusic)) }
                            }
                            else -> {
                            }
                        }
                    } else if (data.size == 43) {
                        // Set before leaving for MyEQActivity; onActivityCreated clears it again
                        // when this fragment's view is rebuilt.
                        forbidReceiveData = true
                        startActivity(Intent(activity, MyEQActivity::class.java))
                    }
                }
            }
        }

    }

    /**
     * @param data Byte 数据
     * @param commandType Int （指令类型）
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        // Same commands as the frame overload, but data holds only the payload, so each field is
        // read from index 0.
        when (commandType) {
            0xC3 -> {
                val playStatus = data[0].toInt() and 0xff
                Log.i(TAG, "playStatus :$playStatus,helpMusicPlay:${MusicPlayer.M.getPlayer().isPlaying}")
                // Status 13 starts the animation whatever the phone is doing; otherwise the phone
                // player decides, so a different status with the phone paused pauses the
                // animation.
                if (playStatus == 13) {
                    startEQAnimation()
                } else if (MusicPlayer.M.getPlayer().isPlaying) {//有在手机上播放音乐，打开动画
                    startEQAnimation()
                } else {
                    pauseAnimation()
                }
            }
            0x14 -> {
                when (data[0].toInt() and 0xff) {
                    0x01 -> Z.Log(TAG, "当前自定义EQ设置成功")
                    0x00 -> Z.Log(TAG, "当前自定义EQ设置失败")
                    else -> Z.Log(TAG, "当前自定义EQ设置失败:${data[0].toInt() and 0xff}")
                }
            }
            0xC4 -> {
                when (data[0].toInt() and 0xff) {
                    0x01 -> {
                        Z.Log(TAG, "当前自定义EQ设置result:${data[0].toInt() and 0xff}")
                        queryEQ()
                    }
                    else -> {
                    }
                }
            }
            0x13 -> {
                // One byte is a status reply, 40 bytes a full custom EQ block.
                if (data.size == 1) {
                    when (data[0].toInt() and 0xff) {
                        // 曲库为空的时候
                        0x02 -> if (activity != null) {
                            requireActivity().runOnUiThread { Z.showLongtimeToast(activity, resources.getString(R.string.eq_custom_set_failure_nomusic)) }
                        }
                        else -> {
                        }
                    }
                } else if (data.size == 40) {
                    // Marked before opening the custom EQ screen with the full 40-byte block
                    // received.
                    forbidReceiveData = true
                    startActivity(Intent(activity, MyEQActivity::class.java))
                }
            }
            0xD5 -> {
                val curSelectPosition = data[0].toInt() and 0xff
                Z.Log(TAG, "EQ获取回复-curSelectPosition:$curSelectPosition")
                eqAdapter.setSelectItem(curSelectPosition)

                updateWidgetList(111, curSelectPosition)

                when(curSelectPosition){
                    0->{
                        eq_bg_neo.setImageResource(R.mipmap.eq_classic_bg_dpp)
                    }
                    1->{
                        eq_bg_neo.setImageResource(R.mipmap.eq_popular_bg_dpp)
                    }
                    2->{
                        eq_bg_neo.setImageResource(R.mipmap.eq_classical_bg_dpp)
                    }
                    3->{
                        eq_bg_neo.setImageResource(R.mipmap.eq_rock_bg_dpp)
                    }
                }
            }
            0xc9 -> {
                try {
                    val strCode = "UTF-8"
                    val charSet = Charset.forName(strCode)
                    // The whole payload becomes the name; if anything throws, deviceName keeps its
                    // previous value.
                    deviceName = String(data, charSet)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun bleStatus(status: BleConnectStatus) {
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View =
            inflater.inflate(R.layout.fragment_eq_dpp, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        forbidReceiveData = false
        // Asks the device for its current preset; the answer comes back as 0xD5 and selects the
        // matching item.
        queryEQ()
        eq_rv.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        eq_rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Ten dp on each side of every item gives 20 dp between neighbouring items.
                outRect.left = DensityUtil.dpToPx(activity, 10)
                outRect.right = DensityUtil.dpToPx(activity, 10)
            }
        })
        eqAdapter = SoundEffectAdapter(requireActivity(), getEffectData())
        eq_rv.adapter = eqAdapter
        // The click only sends the command; the highlight changes later, when a 0xD5 reply
        // arrives, for example after a 0xC4 success triggers queryEQ.
        eqAdapter.setOnItemClickListener { position, _ ->
            if (curP != position) {
                sendData2Serivce(commandData.controlPEQ(position))
            }
        }
        menu_iv.setOnClickListener {

            var intent = Intent(activity, Multi2SettingActivity::class.java)
            // When DEVICE_TYPE's string form equals this fixed value, the settings screen becomes
            // NinePalaceSettingActivity instead of Multi2SettingActivity.
            if(DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString() == "00004100-0000-1000-8000-00805f9b34fb"){
                intent = Intent(activity, NinePalaceSettingActivity::class.java)
            }
            if (TextUtils.isEmpty(deviceName)) {
                // Fallback for when no 0xC9 reply has supplied a name yet.
                deviceName = MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_DEVICENAME) as String
            }
            intent.putExtra("device_name", deviceName)
            startActivity(intent)
        }

        // Ripples stay off until playback starts: startEQAnimation sets six, pauseAnimation sets
        // zero.
        airFoamView.setRippleCount(0)
        MusicPlayer.M.getPlayer().setOnPlayStartListener {
            Log.d(TAG, "setOnPlayStartListener")
            // The player may call back after this fragment's view is gone, when the synthetic
            // lookup yields null; then nothing is done.
            if (airFoamView == null) {
                return@setOnPlayStartListener
            }
            // 开启动画
            startEQAnimation()
        }
        MusicPlayer.M.getPlayer().setOnPauseStartListener {
            Log.d(TAG, "setOnPlayStartListener")
            if (airFoamView == null) {
                return@setOnPauseStartListener
            }
            // 关闭动画
            pauseAnimation()
        }
    }

    override fun onDestroyView() {
        // Empty lambdas replace the listeners so the player no longer calls into this fragment's
        // views once they are destroyed.
        MusicPlayer.M.getPlayer().setOnPlayStartListener { }
        MusicPlayer.M.getPlayer().setOnPauseStartListener { }
        super.onDestroyView()
    }

    /**
     * setEQAnim builds and starts a set only for views without one, so the first call starts all
     * three and later calls just resume the stored sets. If a view has no stored set, the chain
     * returns early and skips the views after it.
     */
    private fun startEQAnimation() {
        Logger.t(TAG).v("开始EQ动画")
        // airFoamView is null-checked, but the three ImageViews below are read directly, so the
        // fragment's view must exist when this runs.
        airFoamView?.setRippleCount(6)

        setEQAnim(eq_bg_neo, true)
        setEQAnim(eq_anim_one, false)
        setEQAnim(eq_anim_two, true)
        (eq_bg_neo.getTag(R.id.anim_set_tag) as AnimatorSet?)?.resume() ?: return
        (eq_anim_one.getTag(R.id.anim_set_tag) as AnimatorSet?)?.resume() ?: return
        (eq_anim_two.getTag(R.id.anim_set_tag) as AnimatorSet?)?.resume() ?: return
    }

    private fun pauseAnimation() {
        airFoamView?.setRippleCount(0)
        // Pausing keeps each set's current progress, so the next resume continues from the same
        // angle and scale; a missing set on eq_bg_neo ends the method before the others are
        // paused.
        Logger.t(TAG).v("停止EQ动画")
        (eq_bg_neo.getTag(R.id.anim_set_tag) as AnimatorSet?)?.pause() ?: return
        (eq_anim_one.getTag(R.id.anim_set_tag) as AnimatorSet?)?.pause() ?: return
        (eq_anim_two.getTag(R.id.anim_set_tag) as AnimatorSet?)?.pause() ?: return
    }

    /**
     * List order fixes the positions 0 to 3 that controlPEQ sends and that 0xD5 replies select, so
     * reordering these entries changes which preset each item controls.
     */
    private fun getEffectData(): MutableList<EffectBean> {
        val list = mutableListOf<EffectBean>()
        list.add(EffectBean(R.mipmap.classic_mode_s_dpp, R.mipmap.classic_mode_n_dpp,
            getString(R.string.classic), false, 0))
        list.add(EffectBean(R.mipmap.popular_mode_s_dpp, R.mipmap.popular_mode_n_dpp,
            getString(R.string.popular), false, 1))
        list.add(EffectBean(R.mipmap.classical_mode_s_dpp, R.mipmap.classical_mode_n_dpp,
            getClassicalText(getString(R.string.classical)), false, 2))
        list.add(EffectBean(R.mipmap.rock_mode_s_dpp, R.mipmap.rock_mode_n_dpp,
            getString(R.string.rock), false, 3))

        return list
    }

    private fun setEq(position: Int) {
        updateWidgetList(111, position)
        sendData2Serivce(commandData.controlPEQ(position))
    }

    /**
     * The device answers with command 0xD5, handled by both receive overloads.
     */
    private fun queryEQ() {
        sendData2Serivce(commandData.queryDevicPEQ())
    }


    /**
     * Updated only by the scaleY listener in setEQAnim: true on start, false on end or cancel.
     */
    var isAnimRunning = false

    private fun setEQAnim(eqAnimView: ImageView, isOrder: Boolean) {
        try {
            // The tag guard keeps one AnimatorSet per view; because the tag lives on the view, a
            // recreated view gets a new set.
            if (eqAnimView.getTag(R.id.anim_set_tag) != null) {
                return
            }
            val aniset = AnimatorSet()
            // isOrder true turns 0 to 360 degrees, false turns 360 to 0, so eq_anim_one spins
            // opposite to the other two.
            val rotate = ObjectAnimator.ofFloat(eqAnimView, View.ROTATION, if (isOrder) 0f else 360f, if (isOrder) 360f else 0f)
            rotate.repeatCount = ValueAnimator.INFINITE
            val scaleX = ObjectAnimator.ofFloat(eqAnimView, View.SCALE_X, 1f, 0.9f, 1f)
            scaleX.repeatCount = ValueAnimator.INFINITE
            val scaleY = ObjectAnimator.ofFloat(eqAnimView, View.SCALE_Y, 1f, 0.9f, 1f)
            scaleY.repeatCount = ValueAnimator.INFINITE
            aniset.playTogether(rotate, scaleX, scaleY)
            // The set's duration applies to every child, so each 6000 ms cycle holds one full turn
            // and one pulse from 1 down to 0.9 and back.
            aniset.duration = 6000
            aniset.interpolator = LinearInterpolator()
            // All three children start together with the same duration, so scaleY's start and end
            // stand for the whole set.
            scaleY.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    isAnimRunning = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimRunning = false
                }

                override fun onAnimationCancel(animation: Animator) {
                    isAnimRunning = false
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            aniset.start()
            // The tag is stored only after start succeeds; if anything above throws, no tag is
            // left and the next call tries again.
            eqAnimView.setTag(R.id.anim_set_tag, aniset)
        } catch (e: Exception) {
            Log.d(TAG, "setEQAnim exception:${e.message}")
        }
    }

}
