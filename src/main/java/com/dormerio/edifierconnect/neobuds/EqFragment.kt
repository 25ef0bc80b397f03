/*
 * Runs the equalizer page: it shows three EQ presets, sends selection and query commands to the
 * service, and redraws the presets from the device's replies. Replies arrive through two
 * receiveDataFromService overloads. One takes the whole frame, with the command byte at index 2
 * and the payload from index 3. The other takes the payload with the command id already split out,
 * and both light the preset widgets the same way. onActivityCreated wires the clicks and sends the
 * first query, and a 0xC3 payload byte starts or stops looping animations that are stopped through
 * the shared isAnimRunning flag.
 */
package com.dormerio.edifierconnect.neobuds

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dormerio.edifierconnect.CustomizedActivity
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.MyEQActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.view.BubbleView

class EqFragment : BaseFragment() {

    private val TAG = "EqFragment";

    private var isAimating = false
    /**
     * True while the looping animators should keep going. setImageViewAnim flips it, and the
     * update listener added in setEQAnim cancels all three animators once it reads false, so this
     * flag is their stop signal.
     */
    var isAnimRunning = false

    /**
     * Handles a whole frame. Byte 0 is the frame marker, byte 2 the command id and the payload
     * starts at index 3, so bs[3] here is the same byte as data[0] in the payload overload.
     */
    override fun receiveDataFromService(obj: Any?) {
        val bs = obj as ByteArray
        // Masking with 0xff turns the signed byte into 0..255. Without it, 0xBB would read as -69
        // and never match.
        if (bs[0].toInt()and 0xff == 0xBB  || bs[0].toInt()and 0xff == 0xCC ) {
            var cmdId = bs[2].toInt()and 0xff
            // Frame sizes here are three larger than the payload sizes the other overload checks
            // (4 vs 1, 43 vs 40), which matches the three bytes in front of the payload.
            if (cmdId == 0x13) {
//                0xBB/CC  13 切换EQ模式返回
                if (bs.size == 4) {
                    var mode_id:Int = bs[3].toInt()and 0xff
                    // 1 设置成功，2 断连状态无歌曲播放
                    if (mode_id == 2) {
                        // activity?.let skips the toast when the fragment has no host activity, so
                        // requireActivity() is only reached while one is attached. runOnUiThread
                        // puts the toast on the main thread.
                        activity?.let {
                            requireActivity().runOnUiThread() {
                                Z.showLongtimeToast(
                                    activity,
                                    resources.getString(R.string.eq_custom_set_failure_nomusic)
                                )
                            }
                        }
                    }

                } else if (bs.size == 43) {
                    // Set just before MyEQActivity starts. Within this class, only
                    // onActivityCreated sets it back to false.
                    forbidReceiveData = true
                    startActivity(Intent(activity, MyEQActivity::class.java))
                }

            } else if (cmdId == 0x14) {
//                0xBB/CC  14 设置自定义EQ返回
                val resultId = bs[3]
                // This reply only logs: 0x01 and 0x00 each have their own message, and any other
                // value is logged with its number.
                if (resultId.toInt() and 0xff == 0x01) {
                    Z.Log(TAG, "当前自定义EQ设置成功")
                } else if (resultId.toInt() and 0xff == 0x00) {
                    Z.Log(TAG, "当前自定义EQ设置失败")
                } else {
                    Z.Log(TAG, "当前自定义EQ设置失败:" + (bs[3].toInt()and 0xff))
                }
            } else if (cmdId == 0xC4) {
//                0xBB/CC  C4 设置自定义EQ模式返回
                val resultId = bs[3].toInt()and 0xff
                // Only a result of 0x01 re-queries here, while the payload overload calls queryEQ
                // for any 0xC4.
                if (resultId == 0x01) {
                    Z.Log(TAG, "当前自定义EQ设置result:" + (bs[3].toInt()and 0xff))
                    queryEQ()
                }
            } else if (cmdId == 0xD5) {
                // Position 0, 1 and 2 are the same indices that the classic, dynamic and
                // customized click handlers pass to setEq.
                var curSelectPosition = bs[3].toInt()and 0xff
                Z.Log(TAG, "EQ获取回复-curSelectPosition:$curSelectPosition")
                // Passes the device's position to updateWidgetList with the same 111 argument that
                // setEq uses for a local click.
                updateWidgetList(111, curSelectPosition)
                if (requireView().findViewById<ImageView>(R.id.equalizerIcon) == null) {
                    return
                }
                // Only position 2 shows equalizerIcon, the entry to CustomizedActivity.
                if (curSelectPosition == 0x02) {
                    requireView().findViewById<ImageView>(R.id.equalizerIcon).setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<ImageView>(R.id.equalizerIcon).setVisibility(View.GONE)
                }
                // Each item's icon, text and background follow the position. The background is
                // chosen from the isSelected value just set, and resource 0 removes the background
                // from the items that are not selected.
                requireView().findViewById<ImageView>(R.id.classic_item_iv).setSelected(curSelectPosition == 0)
                requireView().findViewById<TextView>(R.id.classic_item_tv).setSelected(curSelectPosition == 0)
                requireView().findViewById<LinearLayout>(R.id.classic_item_llyt).setBackgroundResource(if (requireView().findViewById<ImageView>(R.id.classic_item_iv).isSelected()) R.mipmap.classic_select_bg else 0)
                requireView().findViewById<ImageView>(R.id.dynamic_item_iv).setSelected(curSelectPosition == 1)
                requireView().findViewById<TextView>(R.id.dynamic_item_tv).setSelected(curSelectPosition == 1)
                requireView().findViewById<LinearLayout>(R.id.dynamic_item_llyt).setBackgroundResource(if (requireView().findViewById<ImageView>(R.id.dynamic_item_iv).isSelected()) R.mipmap.dynamic_select_bg else 0)
                requireView().findViewById<ImageView>(R.id.customized_item_iv).setSelected(curSelectPosition == 2)
                requireView().findViewById<TextView>(R.id.customized_item_tv).setSelected(curSelectPosition == 2)
                requireView().findViewById<RelativeLayout>(R.id.customized_us_llyt).setBackgroundResource(if (requireView().findViewById<ImageView>(R.id.customized_item_iv).isSelected()) R.mipmap.customized_select_bg else 0)
                // Example: position 1 selects the dynamic item, clears the other two backgrounds
                // and shows the dynamic image. Position 5 selects no item and hides equalizerIcon,
                // but it still takes the else branch and shows the customized image.
                when (curSelectPosition) {
                    0 -> requireView().findViewById<ImageView>(R.id.eq_bg_neo).setImageResource(R.mipmap.eq_classic_bg_neo)
                    1 -> requireView().findViewById<ImageView>(R.id.eq_bg_neo).setImageResource(R.mipmap.eq_dynamic_bg_neo)
                    else -> requireView().findViewById<ImageView>(R.id.eq_bg_neo).setImageResource(R.mipmap.eq_customized_bg_neo)
                }
            }
        }
    }
    /**
     * Starts or stops the looping animation on the three EQ images and shows or hides the bubble
     * view with it.
     */
    private fun setImageViewAnim(isPlay: Boolean) {
        if (isPlay) {
            // The flag check makes repeated start requests do nothing, so a second 0x0d byte
            // cannot stack a second set of animators on the same views.
            if (isAnimRunning) return
            isAnimRunning = true
            requireView().findViewById<BubbleView>(R.id.airFoamView).setVisibility(View.VISIBLE)
            // eq_bg_neo and eq_anim_two turn from 0 to 360 degrees and eq_anim_one from 360 to 0,
            // so the middle image spins against the other two.
            requireView().findViewById<ImageView>(R.id.eq_bg_neo).apply {
                setEQAnim(this, true)
            }
            requireView().findViewById<ImageView>(R.id.eq_anim_one).apply {
                setEQAnim(this, false)
            }
            requireView().findViewById<ImageView>(R.id.eq_anim_two).apply {
                setEQAnim(this, true)
            }
        } else {
            if (!isAnimRunning) return
            // Clearing the flag is what stops the animators: each animator set's update listener
            // sees false on its next frame and cancels itself.
            isAnimRunning = false
            requireView().findViewById<BubbleView>(R.id.airFoamView).setVisibility(View.INVISIBLE)
            requireView().findViewById<ImageView>(R.id.eq_bg_neo).clearAnimation()
            requireView().findViewById<ImageView>(R.id.eq_anim_one).clearAnimation()
            requireView().findViewById<ImageView>(R.id.eq_anim_two).clearAnimation()

        }
    }

    override fun bleStatus(bleConnectStatus: BleConnectStatus?) {

    }

    /**
     * Handles a reply whose command id has already been split off, so data[0] is the first payload
     * byte.
     */
    override fun receiveDataFromService(data: ByteArray, commandId: Int) {
        when (commandId) {
            0xD5 -> {
                // Masking with 0x000000ff gives the same value as 0xff, an unsigned position in
                // 0..255.
                var curSelectPosition = data[0].toInt() and 0x000000ff
                Z.Log(TAG, "EQ获取回复-curSelectPosition:$curSelectPosition")
                updateWidgetList(111, curSelectPosition)
                if (requireView().findViewById<ImageView>(R.id.equalizerIcon) == null) {
                    return
                }
                if (curSelectPosition == 0x02) {
                    requireView().findViewById<ImageView>(R.id.equalizerIcon).setVisibility(View.VISIBLE)
                } else {
                    requireView().findViewById<ImageView>(R.id.equalizerIcon).setVisibility(View.GONE)
                }
                requireView().findViewById<ImageView>(R.id.classic_item_iv).setSelected(curSelectPosition == 0)
                requireView().findViewById<TextView>(R.id.classic_item_tv).setSelected(curSelectPosition == 0)
                requireView().findViewById<LinearLayout>(R.id.classic_item_llyt).setBackgroundResource(if (requireView().findViewById<ImageView>(R.id.classic_item_iv).isSelected()) R.mipmap.classic_select_bg else 0)
                requireView().findViewById<ImageView>(R.id.dynamic_item_iv).setSelected(curSelectPosition == 1)
                requireView().findViewById<TextView>(R.id.dynamic_item_tv).setSelected(curSelectPosition == 1)
                requireView().findViewById<LinearLayout>(R.id.dynamic_item_llyt).setBackgroundResource(if (requireView().findViewById<ImageView>(R.id.dynamic_item_iv).isSelected()) R.mipmap.dynamic_select_bg else 0)
                requireView().findViewById<ImageView>(R.id.customized_item_iv).setSelected(curSelectPosition == 2)
                requireView().findViewById<TextView>(R.id.customized_item_tv).setSelected(curSelectPosition == 2)
                requireView().findViewById<RelativeLayout>(R.id.customized_us_llyt).setBackgroundResource(if (requireView().findViewById<ImageView>(R.id.customized_item_iv).isSelected()) R.mipmap.customized_select_bg else 0)
                when (curSelectPosition) {
                    0 -> requireView().findViewById<ImageView>(R.id.eq_bg_neo).setImageResource(R.mipmap.eq_classic_bg_neo)
                    1 -> requireView().findViewById<ImageView>(R.id.eq_bg_neo).setImageResource(R.mipmap.eq_dynamic_bg_neo)
                    else -> requireView().findViewById<ImageView>(R.id.eq_bg_neo).setImageResource(R.mipmap.eq_customized_bg_neo)
                }
            }

            // A 1-byte payload is a status byte, and only value 0x02 gives a toast. A 40-byte
            // payload opens MyEQActivity instead.
            0x13 -> {
                if (data.size == 1) {
                    // 1 设置成功，2 断连状态无歌曲播放
                    if (data[0].toInt() and 0xff == 0x02) {
                        activity?.let {
                            requireActivity().runOnUiThread() {
                                Z.showLongtimeToast(
                                    activity,
                                    resources.getString(R.string.eq_custom_set_failure_nomusic)
                                )
                            }
                        }
                    }

                } else if (data.size == 40) {
                    // Same handoff as in the frame overload: set the flag, then start
                    // MyEQActivity.
                    forbidReceiveData = true
                    startActivity(Intent(activity, MyEQActivity::class.java))
                }
            }
            0x14 -> {
                val resultId = data[0]
                if (resultId.toInt() and 0xff == 0x01) {
                    Z.Log(TAG, "当前自定义EQ设置成功")
                } else if (resultId.toInt() and 0xff == 0x00) {
                    Z.Log(TAG, "当前自定义EQ设置失败")
                } else {
                    Z.Log(TAG, "当前自定义EQ设置失败:" + (data[0].toInt() and 0xff))
                }
            }
            // Any 0xC4 reply re-reads the device preset, and the 0xD5 answer then redraws the
            // selection.
            0xC4 -> {
                queryEQ()
            }
            0xC3 -> {
                // Despite its name, this holds the payload byte. Only 0x0d starts the animation,
                // and every other value stops it.
                var isVisibleToUser = data[0].toInt() and 0xff
                Z.Log(TAG, "isVisibleToUser:" + isVisibleToUser + ",isAimating:" + isAimating)
                if (isVisibleToUser == 0x0d) {
                    setImageViewAnim(true)
                } else {
                    setImageViewAnim(false)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_eq, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag lets the update listeners cancel the running animators.
        isAnimRunning = false
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Cleared each time the view is set up, after it was set before opening MyEQActivity.
        forbidReceiveData = false
        // Classic is shown as selected until the 0xD5 reply to the query below replaces it with
        // the device's real preset.
        requireView().findViewById<ImageView>(R.id.classic_item_iv).setSelected(true)
        requireView().findViewById<TextView>(R.id.classic_item_tv).setSelected(true)
        queryEQ()
        // Indices 0, 1 and 2 match the positions that the 0xD5 handlers use to light each item.
        requireView().findViewById<LinearLayout>(R.id.classic_item_llyt).setOnClickListener(View.OnClickListener { setEq(0) })
        requireView().findViewById<LinearLayout>(R.id.dynamic_item_llyt).setOnClickListener(View.OnClickListener { setEq(1) })
        requireView().findViewById<RelativeLayout>(R.id.customized_us_llyt).setOnClickListener(View.OnClickListener { setEq(2) })
        // The Kotlin textSize setter works in sp, so labels are 15 sp in Chinese and 12 sp
        // otherwise.
        requireView().findViewById<TextView>(R.id.customized_item_tv).textSize = if (MyUtils.isZh()) 15f else 12f
        requireView().findViewById<TextView>(R.id.dynamic_item_tv).textSize = if (MyUtils.isZh()) 15f else 12f
        requireView().findViewById<TextView>(R.id.classic_item_tv).textSize = if (MyUtils.isZh()) 15f else 12f
        requireView().findViewById<ImageView>(R.id.equalizerIcon).setOnClickListener {
            // JUMP_WAY_CUSTOMIZED is set to -1 before CustomizedActivity starts.
            DormerioApplication.JUMP_WAY_CUSTOMIZED = -1
            startActivity(Intent(activity, CustomizedActivity::class.java))
        }
        requireView().findViewById<BubbleView>(R.id.airFoamView).setRippleCount(6)

    }

    /**
     * Redraws the widgets before sending, so the tap shows at once. The device's own value is
     * applied later when a 0xD5 reply arrives.
     */
    private fun setEq(index: Int) {
        updateWidgetList(111, index)
        sendData2Serivce(commandData.controlPEQ(index))
    }

    /**
     * Asks the device for its current preset, and the answer comes back as command 0xD5.
     */
    private fun queryEQ() {
        sendData2Serivce(commandData.queryDevicPEQ())
    }

    /**
     * Builds and starts one endless set on the view: a full turn plus a scale pulse from 1 down to
     * 0.9 and back. isOrder picks the turning direction.
     */
    private fun setEQAnim(eqAnimView: ImageView, isOrder: Boolean) {
        try {
            val set = AnimatorSet()
            val animator = ObjectAnimator.ofFloat(eqAnimView, View.ROTATION, if (isOrder) 0f else 360f, if (isOrder) 360f else 0f)
            // -1 is ValueAnimator.INFINITE, so the set never ends by itself and only the listener
            // below stops it.
            animator.repeatCount = -1
            val animatorX = ObjectAnimator.ofFloat(eqAnimView, View.SCALE_X, 1f, 0.9f, 1f)
            animatorX.repeatCount = -1
            val animatorY = ObjectAnimator.ofFloat(eqAnimView, View.SCALE_Y, 1f, 0.9f, 1f)
            animatorY.repeatCount = -1
            set.playTogether(animator, animatorX, animatorY)
            // AnimatorSet applies this duration and the linear interpolator to every child. Each
            // 6000 ms cycle is one full turn and one pulse.
            set.duration = 6000
            set.interpolator = LinearInterpolator()
            // One listener on animatorY is enough. All three play together, so checking the flag
            // once per frame can cancel the whole trio.
            animatorY.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                if (!isAnimRunning) {
                    animatorX.cancel()
                    animator.cancel()
                    animatorY.cancel()
                }
            })
            set.start()
        } catch (e: Exception) {
            Log.d(TAG, "setEQAnim exception:" + e.message)
        }
    }
}
