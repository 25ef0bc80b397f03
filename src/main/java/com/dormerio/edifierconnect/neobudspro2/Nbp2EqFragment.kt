/*
 * Shows the earbuds' equalizer presets as a horizontal list and sends preset queries and
 * selections through sendData2Serivce. It updates its views from byte replies that arrive in
 * receiveDataFromService, keyed by a type code. A tap records the requested preset in curIndex and
 * sends controlPEQ. The confirmed preset lands in curItemPosition either when a type 196 reply
 * reports success or when a type 213 reply reports the mode index directly. Type 80 replies start
 * or stop a rotation on the preset background. onViewCreated must build the animation and the
 * adapter before its first queryEQ, because the reply handlers dereference rotateq and eqAdapter
 * with !!.
 */
package com.dormerio.edifierconnect.neobudspro2

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.MultiSkinMainActivity
import com.dormerio.edifierconnect.MyEQActivity
import com.dormerio.edifierconnect.NotificationUpdateBCReciver
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.EqExplainAdapter
import com.dormerio.edifierconnect.adapter.NewEqAdapter
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.common.CommonCustomizedActivity
import com.dormerio.edifierconnect.mode.EqBean
import com.dormerio.edifierconnect.mode.EqExplainBean
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.isNeoBudsPro2
import com.dormerio.edifierconnect.utile.isS10
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.view.CustomItemDecoration
import com.dormerio.library.DensityUtil
import com.dormerio.library.SystemUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.fragment_eq_nbs2.*

import java.util.ArrayList

/**
 * Keeps two selection indices: curIndex is the preset the user last asked for, and curItemPosition
 * is the one the device last confirmed. A tap sends a command only when its index differs from the
 * confirmed one.
 */
class Nbp2EqFragment : NewBaseFragment() {
    private var curIndex = 0
    /**
     * Guards against restarting the rotation when several "playing" replies arrive in a row.
     */
    private var isStartAnimation = false
    private var rotateq: RotateAnimation? = null
    private var eqAdapter: NewEqAdapter? = null
    private var audioManager: AudioManager? = null
    /**
     * Mirrors the last setUserVisibleHint value; showTip does nothing while it is false.
     */
    private var isVisibleToUser: Boolean = false
    /**
     * The prompt popup is created lazily by showTip and reused afterwards, and setUserVisibleHint
     * dismisses it when the fragment is hidden.
     */
    private var pop: BasePopupView? = null
    private var curItemPosition = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_eq_nbs2, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isS10())
            imgHiResLogo.visibility = View.VISIBLE
        initRotateAnim()
        audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The animated background starts visible only if music is already active at creation;
        // after that, play-state replies toggle it.
        eq_bg_anim_iv.setVisibility(if (audioManager!!.isMusicActive) View.VISIBLE else View.INVISIBLE)
        Glide.with(this).load(R.mipmap.eq_bg_anim_nbs)
            .into(eq_bg_anim_iv)
        // Audio type 0 hides the logo, type 1 shows the grey qcm logo, and any other value shows
        // the grey hi-res logo; only type 1 makes the logo open showQcmSkipFfagment.
        qcm_logo_iv.visibility = if (getAudioType()==0) View.GONE else View.VISIBLE
        qcm_logo_iv.setImageResource(if (getAudioType()==1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey)
        qcm_logo_iv.setOnClickListener {
            if (getAudioType()==1){
                showQcmSkipFfagment()
            }
        }
        // Order matters here: the adapter and the explanation popup are set up before queryEQ, so
        // a reply can safely use eqAdapter.
        initEQRv()
        initQuestionMark()
        queryEQ()
    }

    override fun onResume() {
        super.onResume()
        // Re-queries the mode on every resume, so a preset changed while another screen was in
        // front is picked up; audio type 2 also asks for the current audio decoding.
        queryEQ()
        if (getAudioType()==2){
            sendData2Serivce(commandData.queryAudioDecoding())
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.v(TAG, "----onConfigurationChanged----")
    }

    private fun initRotateAnim() {
        // Spins the view about its own centre, one turn every 3 seconds, forever and at constant
        // speed. It is only attached and started in playStateChange.
        rotateq = RotateAnimation(
            1f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateq!!.duration = 3000
        rotateq!!.repeatCount = Animation.INFINITE
        rotateq!!.fillAfter = true
        rotateq!!.interpolator = LinearInterpolator()//插值器的作用就是定义动画的变化率,此处为线性变化，即匀速旋转
        rotateq!!.repeatMode = Animation.RESTART
        // The listener only logs; no state depends on these callbacks.
        rotateq!!.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                Log.i(TAG, "-----onAnimationStart----")
            }

            override fun onAnimationEnd(animation: Animation?) {
                Log.i(TAG, "-----onAnimationEnd----")
            }

            override fun onAnimationRepeat(animation: Animation?) {
                Log.i(TAG, "-----onAnimationRepeat----")
            }
        })
    }


    private fun initEQRv() {
        // The adapter's items come from getControlItem, so the number of presets shown depends on
        // what DeviceFunction reports.
        eqAdapter = NewEqAdapter(requireContext(), getControlItem())
        question_mark.setImageResource(R.mipmap.question_mark_eq)
        eq_rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        eq_rv.adapter = eqAdapter
        eq_rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        eq_rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each item gets 10 dp on both sides on NeoBudsPro2 and 5 dp elsewhere, so the gap
                // between two neighbours is 20 dp or 10 dp.
                outRect.left = DensityUtil.dpToPx(
                    activity,
                    if (isNeoBudsPro2()) 10 else 5
                )
                outRect.right = DensityUtil.dpToPx(
                    activity,
                    if (isNeoBudsPro2()) 10 else 5
                )
            }
        })




        // A tap on index 2 while it is locked opens the customization screen instead of sending a
        // mode, and only when twsOnline is 3; otherwise a tip is shown. For any other tap, for
        // example with confirmed 0 and tap 1, curIndex becomes 1 and controlPEQ(1) is sent. The
        // highlight does not move until a reply arrives.
        eqAdapter!!.setOnItemClickListener { index, isLock ->
            if (index == 2 && isLock) {
                if (activity is MultiSkinMainActivity){
                    // The page event is uploaded only when the host is MultiSkinMainActivity,
                    // because its activeDiffTime is passed along.
                    uploadBuryPointOfPage("主页_EQ",(activity as MultiSkinMainActivity).activeDiffTime, R.string.customized)
                }
                Log.i(TAG, "initEQRv: ${DormerioApplication.twsOnline}")
                if (DormerioApplication.twsOnline == 3) {
                    startActivity(
                        Intent(
                            activity,
                            CommonCustomizedActivity::class.java
                        )
                    )
                }else{
                    Z.showLongtimeToast(requireContext(),resources.getString(R.string.tws_tips))
                }
            } else {
                Log.v(TAG,"setEq curItemPosition:$curItemPosition,index:$index")
                if (curItemPosition != index) {
                    curIndex = index
                    setEq(index)
                }
            }
        }
    }


    private fun initQuestionMark() {
        // Pairs the first three EQCustom names with their explanation strings, so the array must
        // hold at least three entries.
        val list = ArrayList<EqExplainBean>()
        val nameArray = resources.getStringArray(R.array.EQCustom)
        list.add(
            EqExplainBean(
                nameArray[0],
                getString(R.string.pure_mode_explain)
            )
        )
        list.add(
            EqExplainBean(
                nameArray[1],
                getString(R.string.dynamic_mode_explain)
            )
        )
        list.add(
            EqExplainBean(
                nameArray[2],
                getString(R.string.customized_mode_explain)
            )
        )
        // Each tap builds a new popup over the same list; it closes on back or via close_tv, but
        // not on an outside touch.
        question_mark.setOnClickListener {
            XPopup.Builder(activity)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(object : CenterPopupView(requireActivity()) {
                    override fun getImplLayoutId(): Int {
                        return R.layout.dialog_ionization_frame_npb2
                    }

                    override fun onCreate() {
                        super.onCreate()
                        val explainRv = findViewById<RecyclerView>(R.id.explain_rv)
                        explainRv.layoutManager = LinearLayoutManager(activity)
                        explainRv.adapter = EqExplainAdapter(activity!!, list)
                        explainRv.addItemDecoration(CustomItemDecoration(activity, 1))
                        val closeTv = findViewById<View>(R.id.close_tv)
                        closeTv.setOnClickListener { dismiss() }
                    }
                })
                .show()
        }
    }




    private fun queryAudioDecode(data: ByteArray) {
        // An empty payload is ignored. The first byte 1, 4 or 6 picks a coloured logo, and any
        // other value restores the grey fallback from onViewCreated; for example, byte 0 with
        // audio type 1 shows the grey qcm logo.
        if (data.isEmpty()) return
        when {
            data[0].toInt() == 1 -> {
                qcm_logo_iv.setImageResource(R.mipmap.qcm_logo)
            }
            data[0].toInt() == 4 -> {
                qcm_logo_iv.setImageResource(R.mipmap.hi_res_logo)
            }
            data[0].toInt() == 6 -> {
                qcm_logo_iv.setImageResource(R.mipmap.lhdc_logo)
            }else -> {
                qcm_logo_iv.setImageResource(if (getAudioType()==1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey)
            }
        }
    }

    private fun eqModeChange(data: ByteArray) {
        //取data[0]和0xff的二进制位AND操作
        val result = data[0].toInt() and 0xFF
        if (result == 1) {
            Z.Log(TAG, "当前自定义EQ设置result:${data[0].toInt() and 0xFF}")
            // For example, with curIndex 1, curItemPosition becomes 1, the widget list gets (111,
            // 1), item 1's background is loaded, and operateIndexOld becomes 5.
            curItemPosition = curIndex
            updateWidgetList(111, curItemPosition)
            Glide.with(this).load(eqAdapter!!.getCurBgIdOfEqBean(curItemPosition))
                .into(eq_bg_iv)
            eqAdapter!!.setCurPosition(curItemPosition)
            NotificationUpdateBCReciver.operateIndexOld = curItemPosition+4
        }
    }

    private fun myEQChange(data: ByteArray) {
        // The payload size selects the case. A single byte of 2 shows a failure toast on the UI
        // thread, a 43-byte payload opens MyEQActivity when twsOnline is 3, and any other size is
        // ignored.
        when (data.size) {
            1 -> {
                val twsEQModeSet = data[0].toInt() and 0xFF
                if (twsEQModeSet == 2) {
                    // Checked before posting to the UI thread, since the toast needs an activity.
                    if (activity == null) return
                    activity?.runOnUiThread { Z.showLongtimeToast(activity, resources.getString(R.string.eq_custom_set_failure_nomusic)) }

                }
            }
            43 -> {
                if (DormerioApplication.twsOnline == 3) {
                    forbidReceiveData = true
                    //进自定义我的设置
                    startActivity(Intent(activity, MyEQActivity::class.java))
                }else{
                    Z.showLongtimeToast(requireContext(),resources.getString(R.string.tws_tips))
                }
            }
        }
    }

    private fun queryEQ() {
        // The reply comes back asynchronously through receiveDataFromService, not as a return
        // value.
        val queryDevicPEQ = commandData.queryDevicPEQ()
        sendData2Serivce(queryDevicPEQ)
    }

    private fun setEq(eqMode: Int) {
        //通知服务发送控制命令
        val command = commandData.controlPEQ(eqMode)
        sendData2Serivce(command)
    }

    //音乐播放状态
    private fun playStateChange(data: ByteArray) {
        // A value of 1 starts the rotation only once; any other value stops it and hides the
        // animated layer. For example, two "1" replies in a row start it a single time, and a
        // following "0" cancels it.
        val isPlay = data[0].toInt() and 0xFF
        if (isPlay == 1) {
            if (isStartAnimation) return
            eq_bg_anim_iv.setVisibility(View.VISIBLE)
            // The rotation runs on eq_bg_iv, the preset background, while eq_bg_anim_iv is only
            // shown or hidden.
            requireView().findViewById<View>(R.id.eq_bg_iv).setAnimation(rotateq)
            rotateq!!.start()
            isStartAnimation = true
        } else {
            requireView().findViewById<View>(R.id.eq_bg_iv).clearAnimation()
            rotateq!!.cancel()
            isStartAnimation = false
            eq_bg_anim_iv.setVisibility(View.INVISIBLE)
        }
    }

    private fun getControlItem(): MutableList<EqBean> {
        val eqBeanArrayList = ArrayList<EqBean>()
        // The result of isHaveFunction(13) picks the list. 22 yields four entries named from
        // EQName16, and 7 yields three from EQCustom. Any other value returns an empty list, which
        // leaves eq_rv with no items.
        when (DeviceFunction.sharedInstance().isHaveFunction(13)){
            22 -> {
                val eqArray16Name = resources
                    .getStringArray(R.array.EQName16)
                eqBeanArrayList.add(
                    EqBean(
                        eqArray16Name[0],
                        R.drawable.selector_eq_yuansheng_s5,
                        R.mipmap.s5_eq_yuansheng
                    )
                )
                eqBeanArrayList.add(
                    EqBean(
                        eqArray16Name[1],
                        R.drawable.selector_eq_donggan_s5,
                        R.mipmap.s5_eq_donggan
                    )
                )
                eqBeanArrayList.add(
                    EqBean(
                        eqArray16Name[2],
                        R.drawable.selector_eq_jianting_s5,
                        R.mipmap.s5_eq_jianting
                    )
                )
                // The fourth entry reuses the customized drawables of the three-entry list.
                eqBeanArrayList.add(
                    EqBean(
                        eqArray16Name[3],
                        R.drawable.selector_eq_customized_nbp2,
                        R.mipmap.customized_eq_bg_nbspng
                    )
                )
            }
            7 -> {
                val eqArrayName = resources
                    .getStringArray(R.array.EQCustom)
                eqBeanArrayList.add(
                    EqBean(
                        eqArrayName[0],
                        R.drawable.selector_eq_pure_nbp2,
                        R.mipmap.pure_eq_bg_nbspng
                    )
                )
                eqBeanArrayList.add(
                    EqBean(
                        eqArrayName[1],
                        R.drawable.selector_eq_dynamic_nbp2,
                        R.mipmap.dynamic_eq_bg_nbspng
                    )
                )
                eqBeanArrayList.add(
                    EqBean(
                        eqArrayName[2],
                        R.drawable.selector_eq_customized_nbp2,
                        R.mipmap.customized_eq_bg_nbspng
                    )
                )
            }
            else -> {
            }
        }

        return eqBeanArrayList
    }

    private fun changeLayoutConfig(newConfig: Configuration) {
        Log.e(
            TAG, "newConfig.screenHeightDp:" + newConfig.screenHeightDp
                    + ",screenWidthDp:" + newConfig.screenWidthDp
                    + ",densityDpi:" + newConfig.densityDpi
        )
        // Applies only to one device brand and model. At exactly 681 by 359 dp the bottom margin
        // is 20 dp, and at any other size it is 2 dp. The fresh LayoutParams replace eq_rv's
        // existing ones, so only the bottom and horizontal-centre rules remain.
        if (SystemUtil.getDeviceBrand() == "OPPO" && SystemUtil.getSystemModel() == "PEUM00") {
            val isNotifyLevel = newConfig.screenHeightDp != 681 || newConfig.screenWidthDp != 359
            Log.e(TAG, "----onConfigurationChanged_notify----")
            val bottomMargin = if (isNotifyLevel) 2f else 20f
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.bottomMargin = MyUtils.dp2px(activity, bottomMargin)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            eq_rv.layoutParams = params
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        if (!isVisibleToUser) {
            // Hiding the fragment dismisses a shown prompt so it does not stay over another page.
            if (pop != null)
                pop!!.dismiss()
        }
    }

    override fun receiveDataFromService(data: ByteArray, type: Int) {
        // Dispatches on the reply type; types not listed are ignored.
        when (type) {
            // 播放状态
            80 -> {
                playStateChange(data)
            }
            //自定义eq
            19 -> myEQChange(data)
            //eq模式
            196 -> {
                eqModeChange(data)
                // After handling the result, asks the device again for its current mode.
                queryEQ()
            }
            //设置模式
            213 -> {
                //取data[0]和0xff的二进制位AND操作
                val result = data[0].toInt() and 0xFF
                updateWidgetList(111,result)
                Log.i(TAG, "receiveDataFromService: + $result")
                // On NeoBudsPro2 a result of 3 loads item 0's background, yet the adapter and
                // curItemPosition still become 3. For example, a result of 1 loads item 1's
                // background and sets operateIndexOld to 5.
                if (result==3 && isNeoBudsPro2()) {
                    Glide.with(this).load(eqAdapter!!.getCurBgIdOfEqBean(0))
                        .into(eq_bg_iv)
                }else{
                    Glide.with(this).load(eqAdapter!!.getCurBgIdOfEqBean(result))
                        .into(eq_bg_iv)
                }
                curItemPosition = result
                eqAdapter!!.setCurPosition(result)
                NotificationUpdateBCReciver.operateIndexOld = curItemPosition+4
            }
            104 -> {
                queryAudioDecode(data)
            }
            else -> {}
        }
    }


    private fun showTip() {
        // Returns early if the activity is finishing or the fragment is not visible. The prompt is
        // built once with an empty second button text and a no-op callback, and it is not shown
        // again while it is already showing.
        if (requireActivity().isFinishing) return
        if (!isVisibleToUser) return
        if (pop == null) {
            pop = showPromptDialog(
                resources.getString(R.string.warm_tips_),
                resources.getString(R.string.space_audio_tip),
                resources.getString(R.string.sure), "",
                true, true
            ) { }
        }
        if (pop!!.isShow) return
        pop!!.show()
    }

    companion object {
        /**
         * Used as the tag for every log call in the fragment.
         */
        const val TAG = "NeoBudsPro2EqFragment"
    }

}
