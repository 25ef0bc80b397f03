/*
 * Shows the connected audio device's EQ presets as a horizontal list, sends the chosen preset
 * index to the device, and mirrors the device's replies back into the selection, the background
 * art and a rotating animation. onActivityCreated builds the list from getControlItem, whose order
 * sets the index passed to commandData.controlPEQ, and wires up the click, help-popup and logo
 * handlers. A click stores the index in curIndex and sends it. A 196 reply commits curIndex
 * through updateEqSelected and calls queryEQ, whose 213 reply reports the device's current index
 * and updates the selection again. onResume and some setUserVisibleHint calls also query, so the
 * shown selection follows the device rather than the tap, while 0x50 and 0xC3 replies start or
 * stop rotateq with isAimating blocking a second start.
 */
package com.dormerio.edifierconnect.common

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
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
import com.dormerio.edifierconnect.mode.EqBean
import com.dormerio.edifierconnect.mode.EqExplainBean
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.view.CustomItemDecoration
import com.dormerio.library.DensityUtil
import com.dormerio.library.SystemUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class CommonEqFragment : NewBaseFragment() {

    val TAG = "CommonEqFragment"
    /**
     * Built in initRotateAnim from onActivityCreated, so the 0x50 and 0xC3 branches of
     * receiveDataFromService assume onActivityCreated has already run.
     */
    lateinit var rotateq: RotateAnimation
    /**
     * Index of the last tapped preset, held until a 196 reply confirms it; setEq alone never
     * changes it.
     */
    var curIndex: Int = 0
    /**
     * Index currently shown as selected, set only by updateEqSelected; the click handler compares
     * against it, so tapping the already selected preset normally sends nothing.
     */
    var curItemPosition = 0
    /**
     * True while rotateq runs on eq_bg_iv; set and cleared only in the 0x50 and 0xC3 branches and
     * also read by the click handler.
     */
    var isAimating = false
    /**
     * Handler() with no argument binds to the looper of the thread that constructs the fragment;
     * it is used only for the delayed resend in the click handler.
     */
    var mHandler = Handler()

    private fun initRotateAnim() {
        // Spins around the view's own centre (pivot 0.5, 0.5 relative to itself) from 1 degree to
        // 360 degrees.
        rotateq = RotateAnimation(
            1f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // One turn per 3000 ms, repeated without end at constant speed, so it stops only when
        // receiveDataFromService calls clearAnimation and cancel.
        rotateq.duration = 3000
        rotateq.repeatCount = Animation.INFINITE
        rotateq.fillAfter = true
        rotateq.interpolator = LinearInterpolator()// 不停顿
        rotateq.repeatMode = Animation.RESTART
        // The listener only logs start, end and repeat; it drives no state.
        rotateq.setAnimationListener(object : Animation.AnimationListener {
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_eq_nbs, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initRotateAnim()
        // The logo shows for any audio type other than 0; type 1 picks the grey QCM logo and every
        // other non-zero type picks the grey hi-res logo.
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).visibility=if (getAudioType()!=0) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(if (getAudioType()==1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey)
        var deviceType = DormerioApplication.DEVICE_TYPE
        // For one device type string combined with audio type 2, the grey hi-res logo becomes the
        // coloured one; a later 0x68 reply can replace it again.
        if (deviceType!=null&&!TextUtils.isEmpty(deviceType.toString())
            &&deviceType.toString() == "00007800-0000-1000-8000-00805f9b34fb"
            && getAudioType()==2
        ){
            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(R.mipmap.hi_res_logo)
        }
        // eqAdapter is assigned only when the fragment has an activity; every later line that
        // touches eqAdapter depends on this having happened.
        activity?.let { eqAdapter = NewEqAdapter(it, getControlItem()) }
        requireView().findViewById<RecyclerView>(R.id.eq_rv).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.eq_rv).addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // 5 dp on each side gives 10 dp between neighbouring presets.
                outRect.left = DensityUtil.dpToPx(activity, 5)
                outRect.right = DensityUtil.dpToPx(activity, 5)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.eq_rv).adapter = eqAdapter
        // Kept in a field so setUserVisibleHint can recheck isMusicActive later.
        audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // The animated background starts visible only if music is already playing; 0x50 and 0xC3
        // replies toggle it afterwards.
        requireView().findViewById<ImageView>(R.id.eq_bg_anim_iv).visibility =
            if (audioManager.isMusicActive) View.VISIBLE
            else View.INVISIBLE
        Log.i(TAG, "audioManager.isMusicActive============== " + audioManager.isMusicActive + " ")
        Glide.with(this)
            .load(if (skinValue == SkinType.MINIONS_V2) R.mipmap.eq_bg_anim_min_v2 else R.mipmap.eq_bg_anim_nbs)
            .into(
                requireView().findViewById(R.id.eq_bg_anim_iv)
            )
        // Read once here; the click handler and the question-mark visibility both use this
        // captured value, so they do not see a later change of feature 13.
        val fun_13 = DeviceFunction.sharedInstance().isHaveFunction(13)
        Log.v(TAG, "-----------> fun_13:$fun_13")
        // Order of checks: the customised entry opens its own activity, one device type resends
        // after a delay while animating, and otherwise a new index is sent.
        eqAdapter.setOnItemClickListener { index: Int, isCanClick: Boolean ->
            if ((fun_13 == 7 && index == 2 && isCanClick) || (fun_13 == 8 && index == 3 && isCanClick)) {
                // Unless twsOnline equals 0x03, a prompt is shown and the customised screen is not
                // opened.
                if (DormerioApplication.twsOnline != 0x03) {
                    showSinglePromptDialog(getString(R.string.title_tip),getString(R.string.tws_tips)){}
                    return@setOnItemClickListener
                }
                // The page event is uploaded only when the host is MultiSkinMainActivity, using
                // that activity's activeDiffTime.
                if (activity is MultiSkinMainActivity){
                    var activeDiffTime=(activity as MultiSkinMainActivity).activeDiffTime
                    uploadBuryPointOfPage("主页_EQ",activeDiffTime,R.string.customized)
                }
                startActivity(Intent(activity, CommonCustomizedActivity::class.java))
                return@setOnItemClickListener
            }
            // For one device type while the animation runs, the command is posted 1500 ms later;
            // this path skips both the curIndex update and the same-position check, so a tap on
            // the selected preset still sends.
            if (DormerioApplication.DEVICE_TYPE != null && isAimating && DormerioApplication.DEVICE_TYPE.toString() == "00009600-0000-1000-8000-00805f9b34fb") {
                mHandler.postDelayed(
                    { sendData2Serivce(commandData.controlPEQ(index)) },
                    1500
                )
                return@setOnItemClickListener

            }
            Log.v(TAG, "setEq curItemPosition:$curItemPosition,index:$index")
            // Example: with preset 1 shown, tapping 3 sets curIndex to 3 and sends controlPEQ(3);
            // the highlight moves only when the device's 196 reply arrives.
            if (curItemPosition != index) {
                curIndex = index
                setEq(index)
            }
        }
        // The help icon appears only for the two feature values that getEqExPlainBeanList has rows
        // for.
        if (fun_13 == 7 || fun_13 == 8) {
            requireView().findViewById<ImageView>(R.id.question_mark).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.question_mark).visibility = View.GONE
        }
        requireView().findViewById<ImageView>(R.id.question_mark).setOnClickListener {
            // The help popup closes with back or its close icon but not by touching outside; its
            // rows come from getEqExPlainBeanList.
            XPopup.Builder(activity)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asCustom(object : CenterPopupView(requireActivity()) {
                    override fun onCreate() {
                        super.onCreate()
                        findViewById<RecyclerView>(R.id.explain_rv).layoutManager =
                            LinearLayoutManager(activity)
                        findViewById<RecyclerView>(R.id.explain_rv).adapter =
                            EqExplainAdapter(activity!!, getEqExPlainBeanList())
                        findViewById<RecyclerView>(R.id.explain_rv).addItemDecoration(
                            CustomItemDecoration(
                                activity,
                                1
                            )
                        )
                        findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
                    }

                    override fun getImplLayoutId(): Int {
                        return R.layout.dialog_ionization_frame
                    }
                }
                )
                .show()
        }
        // Tapping the logo opens the skip fragment only for audio type 1.
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setOnClickListener {
            if (getAudioType() != 1) return@setOnClickListener
            showQcmSkipFfagment()
        }
        // Only the MINIONS_V2 skin gets the grey content background.
        if (skinValue == SkinType.MINIONS_V2) {
            requireView().findViewById<RelativeLayout>(R.id.content_view)
                .setBackgroundColor((resources.getColor(R.color.gray_3d3e)))
        }
        // Applied once at creation and again on each configuration change.
        changeLayoutConfig(resources.configuration)


    }


    /**
     * Builds the help rows: three for feature value 7 and four for 8, each name taken by position
     * from the same string array getControlItem uses for that value, so the rows line up with the
     * presets; any other value yields an empty list.
     */
    fun getEqExPlainBeanList(): List<EqExplainBean> {
        var list = ArrayList<EqExplainBean>()
        if (DeviceFunction.sharedInstance().isHaveFunction(13) == 7) {
            var eqNames = resources.getStringArray(R.array.EQCustom)
            list.add(EqExplainBean(eqNames[0], getString(R.string.pure_mode_explain)))
            list.add(EqExplainBean(eqNames[1], getString(R.string.dynamic_mode_explain)))
            list.add(EqExplainBean(eqNames[2], getString(R.string.customized_mode_explain)))
        } else if (DeviceFunction.sharedInstance().isHaveFunction(13) == 8) {
            var eqNames = resources.getStringArray(R.array.EQName8)
            list.add(EqExplainBean(eqNames[0], getString(R.string.pure_mode_explain)))
            list.add(EqExplainBean(eqNames[1], getString(R.string.dynamic_mode_explain)))
            list.add(EqExplainBean(eqNames[2], getString(R.string.atmos_mode_explain)))
            list.add(EqExplainBean(eqNames[3], getString(R.string.customized_mode_explain)))
        }
        return list
    }

    /**
     * Builds the preset list, where a preset's position is the index setEq sends and 213 replies
     * report back, so reordering entries changes which EQ the device selects. Each EqBean carries
     * the label, the icon and the background eq_bg_iv shows when it is selected. Example: value 8
     * gives pure, dynamic, atmos and customised at positions 0 to 3.
     */
    fun getControlItem(): List<EqBean> {
        var list = ArrayList<EqBean>()
        val fun_13 = DeviceFunction.sharedInstance().isHaveFunction(13)
        Log.d(TAG, "getControlItem fun_13:$fun_13")
        // Each case reads its label array by position, so the array must hold at least as many
        // names as the entries added here.
        when (fun_13) {
            3 -> {
                val eqNames = resources.getStringArray(R.array.EQName3)
                list.add(
                    EqBean(
                        eqNames[0],
                        R.mipmap.classic_mode_n_v2,
                        R.mipmap.pure_eq_bg_nb3
                    )
                )
                list.add(
                    EqBean(
                        eqNames[1],
                        R.mipmap.pop_mode_n_v2,
                        R.mipmap.dynamic_eq_bg_nb3
                    )
                )
                list.add(
                    EqBean(
                        eqNames[2],
                        R.mipmap.rock_mode_n_v2,
                        R.mipmap.customized_eq_bg_nb3
                    )
                )

            }
            4 -> {
                val eqNames = resources.getStringArray(R.array.EQName5)
                list.add(
                    EqBean(
                        eqNames[0],
                        R.mipmap.classic_mode_n_v2,
                        R.mipmap.pure_eq_bg_nb3
                    )
                )
                list.add(
                    EqBean(
                        eqNames[1],
                        R.mipmap.pop_mode_n_v2,
                        R.mipmap.dynamic_eq_bg_nb3
                    )
                )
                list.add(
                    EqBean(
                        eqNames[2],
                        R.mipmap.classical_mode_n_v2,
                        R.mipmap.atmos_eq_bg_nb3
                    )
                )
                list.add(
                    EqBean(
                        eqNames[3],
                        R.mipmap.rock_mode_n_v2,
                        R.mipmap.customized_eq_bg_nb3
                    )
                )
            }
            6 -> {
                val eqNames = resources.getStringArray(R.array.EQName6)
                // For one device type the first two labels come from fixed strings, and otherwise
                // from EQName6; the third entry always uses EQName6[2].
                if (DormerioApplication.DEVICE_TYPE!=null&&DormerioApplication.DEVICE_TYPE!!.toString()=="00002600-0000-1000-8000-00805f9b34fb"){
                    list.add(
                        EqBean(
                            getString(R.string.normal_mode),
                            R.mipmap.standard_mode_n_v2,
                            R.mipmap.standard_eq_bg_nb3
                        )
                    )
                    list.add(
                        EqBean(
                            getString(R.string.spatial_audio),
                            R.mipmap.atmos_mode_n_v2,
                            R.mipmap.atmos_eq_bg_nb3
                        )
                    )
                }else{
                    list.add(
                        EqBean(
                            eqNames[0],
                            R.mipmap.standard_mode_n_v2,
                            R.mipmap.standard_eq_bg_nb3
                        )
                    )
                    list.add(
                        EqBean(
                            eqNames[1],
                            R.mipmap.atmos_mode_n_v2,
                            R.mipmap.atmos_eq_bg_nb3
                        )
                    )
                }

                list.add(EqBean(eqNames[2], R.mipmap.game_mode_n_v2, R.mipmap.game_eq_bg_v2))
            }
            7 -> {
                var eqNames = resources.getStringArray(R.array.EQCustom)
                // NEOBUDS_S and NEOBUDS_PRO2 both use the nbs selectors and backgrounds; every
                // other skin uses the nb3 ones.
                if (skinValue == SkinType.NEOBUDS_S) {
                    list.add(
                        EqBean(
                            eqNames[0],
                            R.drawable.selector_eq_pure_nbs,
                            R.mipmap.pure_eq_bg_nbs
                        )
                    )
                    list.add(
                        EqBean(
                            eqNames[1],
                            R.drawable.selector_eq_dynamic_nbs,
                            R.mipmap.dynamic_eq_bg_nbs
                        )
                    )
                    list.add(
                        EqBean(
                            eqNames[2],
                            R.drawable.selector_eq_customized_nbs,
                            R.mipmap.customized_eq_bg_nbs
                        )
                    )
                } else if (skinValue == SkinType.NEOBUDS_PRO2) {
                    list.add(
                        EqBean(
                            eqNames[0],
                            R.drawable.selector_eq_pure_nbs,
                            R.mipmap.pure_eq_bg_nbs
                        )
                    )
                    list.add(
                        EqBean(
                            eqNames[1],
                            R.drawable.selector_eq_dynamic_nbs,
                            R.mipmap.dynamic_eq_bg_nbs
                        )
                    )
                    list.add(
                        EqBean(
                            eqNames[2],
                            R.drawable.selector_eq_customized_nbs,
                            R.mipmap.customized_eq_bg_nbs
                        )
                    )
                } else {
                    list.add(
                        EqBean(
                            eqNames[0],
                            R.drawable.selector_eq_pure_nb3,
                            R.mipmap.pure_eq_bg_nb3
                        )
                    )
                    list.add(
                        EqBean(
                            eqNames[1],
                            R.drawable.selector_eq_dynamic_nb3,
                            R.mipmap.dynamic_eq_bg_nb3
                        )
                    )
                    list.add(
                        EqBean(
                            eqNames[2],
                            R.drawable.selector_eq_customized_nb3,
                            R.mipmap.customized_eq_bg_nb3
                        )
                    )
                }
            }
            8 -> {
                var eqNames = resources.getStringArray(R.array.EQName8)
                list.add(
                    EqBean(
                        eqNames[0],
                        R.drawable.selector_eq_pure_nb3,
                        R.mipmap.pure_eq_bg_nb3
                    )
                )
                list.add(
                    EqBean(
                        eqNames[1],
                        R.drawable.selector_eq_dynamic_nb3,
                        R.mipmap.dynamic_eq_bg_nb3
                    )
                )
                list.add(
                    EqBean(
                        eqNames[2],
                        R.drawable.selector_eq_atmos_nb3,
                        R.mipmap.atmos_eq_bg_nb3
                    )
                )
                list.add(
                    EqBean(
                        eqNames[3],
                        R.drawable.selector_eq_customized_nb3,
                        R.mipmap.customized_eq_bg_nb3
                    )
                )
            }
            17 -> {
                val eqNames = resources.getStringArray(R.array.EQName11)
                list.add(
                    EqBean(
                        eqNames[0],
                        R.mipmap.classic_mode_n_v2,
                        R.mipmap.classic_eq_bg_v2
                    )
                )
                list.add(
                    EqBean(
                        eqNames[1],
                        R.drawable.selector_eq_heavy_bass,
                        R.mipmap.eq_bg_sub_bass
                    )
                )
            }
            20 -> {
                // Value 20 uses single strings instead of an array, and its first two entries
                // share the classic background.
                list.add(
                    EqBean(
                        getString(R.string.classic),
                        R.mipmap.classic_mode_n_v2,
                        R.mipmap.classic_eq_bg_v2
                    )
                )
                list.add(
                    EqBean(
                        getString(R.string.popular),
                        R.mipmap.pop_mode_n_v2,
                        R.mipmap.classic_eq_bg_v2
                    )
                )
                list.add(
                    EqBean(
                        getString(R.string.sub_base),
                        R.drawable.selector_eq_heavy_bass,
                        R.mipmap.eq_bg_sub_bass
                    )
                )
            }
            else -> {
                // The fallback gives four presets from EQName; the third label passes through
                // getClassicalText, and MINIONS_V2 gets its own selectors and backgrounds.
                var eqNames = resources.getStringArray(R.array.EQName)
                if (skinValue == SkinType.MINIONS_V2) {
                    list.add(
                        EqBean(
                            eqNames[0],
                            R.drawable.selector_eq_classic_min_v2,
                            R.mipmap.eq_classic_bg_min_v2
                        )
                    )
                    list.add(
                        EqBean(
                            eqNames[1],
                            R.drawable.selector_eq_pop_min_v2,
                            R.mipmap.eq_pop_bg_min_v2
                        )
                    )
                    list.add(
                        EqBean(
                            getClassicalText(eqNames[2]),
                            R.drawable.selector_eq_classical_min_v2,
                            R.mipmap.eq_classical_bg_min_v2
                        )
                    )
                    list.add(
                        EqBean(
                            eqNames[3],
                            R.drawable.selector_eq_rock_min_v2,
                            R.mipmap.eq_rock_bg_min_v2
                        )
                    )
                } else {
                    list.add(
                        EqBean(
                            eqNames[0],
                            R.mipmap.classic_mode_n_v2,
                            R.mipmap.classic_eq_bg_v2
                        )
                    )
                    list.add(
                        EqBean(
                            eqNames[1],
                            R.mipmap.pop_mode_n_v2,
                            R.mipmap.pop_eq_bg_v2
                        )
                    )
                    list.add(
                        EqBean(
                            getClassicalText(eqNames[2]),
                            R.mipmap.classical_mode_n_v2,
                            R.mipmap.classical_eq_bg_v2
                        )
                    )
                    list.add(
                        EqBean(
                            eqNames[3],
                            R.mipmap.rock_mode_n_v2,
                            R.mipmap.rock_eq_bg_v2
                        )
                    )
                }
            }
        }
        return list

    }

    /**
     * Commits index as the shown selection: it sets the static background to that preset's art,
     * moves the adapter highlight and stores index plus 4 in
     * NotificationUpdateBCReciver.operateIndexOld, so index 2 gives 6. It is called from the 213
     * and 196 replies, not directly from clicks.
     */
    private fun updateEqSelected(index: Int) {
        curItemPosition = index
        requireView().findViewById<ImageView>(R.id.eq_bg_iv)
            .setImageResource(eqAdapter.getCurBgIdOfEqBean(index))
        eqAdapter.setCurPosition(index)
        NotificationUpdateBCReciver.operateIndexOld = curItemPosition + 4
    }


    /**
     * Only sends the command; the selection changes when a reply comes back.
     */
    fun setEq(index: Int) {
        val control = commandData.controlPEQ(index)
        sendData2Serivce(control)
    }


    /**
     * Asks the device for its current preset; the answer arrives as commandType 213.
     */
    private fun queryEQ() {
        val control = commandData.queryDevicPEQ()
        sendData2Serivce(control)
    }

    private lateinit var audioManager: AudioManager
    /**
     * Screen-size and orientation changes re-run the same layout adjustment used at creation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.v(TAG, "----onConfigurationChanged----")
        changeLayoutConfig(newConfig)
    }

    /**
     * On one specific brand and model reported by SystemUtil, re-anchors eq_rv to bottom centre
     * with a bottom margin chosen from the screen size. Example: 681 by 359 dp counts as not full
     * screen and gets 20 dp, while any other size gets 2 dp. Other devices keep the params from
     * the layout.
     */
    private fun changeLayoutConfig(newConfig: Configuration) {
        Log.e(
            TAG,
            "newConfig.screenHeightDp:" + newConfig.screenHeightDp + ",screenWidthDp:" + newConfig.screenWidthDp + "," +
                    "densityDpi:" + newConfig.densityDpi
        )
        if (SystemUtil.getDeviceBrand() == "OPPO" && SystemUtil.getSystemModel() == "PEUM00"
        ) {
            val isfullScreen =
                !(newConfig.screenHeightDp == 681 && newConfig.screenWidthDp == 359)
            Log.e(TAG, "----onConfigurationChanged_notify----")
            // The new params replace the layout's own, so the bottom and centre rules must be
            // added again below.
            var layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                0,
                0,
                0,
                MyUtils.dp2px(activity, if (isfullScreen) 2f else 20f)
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            requireView().findViewById<RecyclerView>(R.id.eq_rv).layoutParams = layoutParams


        }

    }

    private lateinit var eqAdapter: NewEqAdapter
    /**
     * Handles device replies by commandType. Most branches mask the first byte with 0xff so that
     * values 0x80 to 0xFF compare as 128 to 255 instead of as negative numbers.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            19 -> {
                // A one-byte reply of 0x02 shows the no-music failure toast. A 40-byte reply opens
                // the EQ editor instead, and other sizes are ignored.
                if (data.size == 1) {
                    if (data.get(0).toInt()and 0xff==0x02) {
                        if (activity!=null)
                            activity?.runOnUiThread { Z.showLongtimeToast(activity,  resources.getString(R.string.eq_custom_set_failure_nomusic)) }
                    }
                } else if (data.size == 40) {
                    // Sets the inherited forbidReceiveData flag before opening MyEQActivity.
                    forbidReceiveData = true
                    val intent = Intent(activity, MyEQActivity::class.java)
                    startActivity(intent)
                }
            }
            213 -> {
                // The device's current preset index; masking turns a byte of -1 into 255.
                val control = data.get(0).toInt()and 0xff
                Z.Log(TAG, "EQ获取回复-curSelectPosition:$control")
                // The index goes to updateWidgetList along with 111 before the on-screen selection
                // is updated.
                updateWidgetList(111, control)
                updateEqSelected(control)
            }
            // The outcome is only logged: 1 and 0 have their own messages, and any other value
            // logs the raw number.
            20 ->
                if (data.get(0).toInt()and 0xff==0x01) {
                    Z.Log(TAG, "当前自定义EQ设置成功")
                } else if (data.get(0).toInt()and 0xff==0x00) {
                    Z.Log(TAG, "当前自定义EQ设置失败")
                } else {
                    Z.Log(TAG, "当前自定义EQ设置失败:" + (data.get(0).toInt()and 0xff))
                }
            // On a first byte of 1 the pending curIndex from the last click becomes the selection;
            // whatever the result, queryEQ asks the device again so a 213 reply can correct the
            // shown preset.
            196 -> {
                if (data.get(0).toInt()and 0xff==0x01) {
                    // Always 1 inside this branch.
                    val result = data.get(0).toInt()and 0xff
                    Z.Log(TAG, "当前自定义EQ设置result:$result")
                    updateEqSelected(curIndex)
                }
                queryEQ()
            }
            // A first byte of 1 starts the rotation on eq_bg_iv and shows the animated background,
            // and any other value stops and hides them; the isAimating check keeps a repeated 1
            // from restarting the animation mid-turn.
            0x50 -> {
                if (data.get(0).toInt()and 0xff==0x01) {
                    if (isAimating) return
                    requireView().findViewById<ImageView>(R.id.eq_bg_anim_iv).visibility =
                        View.VISIBLE
                    Log.i(TAG, "154   ============== ")
                    var anim = rotateq
                    requireView().findViewById<ImageView>(R.id.eq_bg_iv)
                        .setAnimation(anim)
                    anim.start()
                    isAimating = true
                } else {
                    requireView().findViewById<ImageView>(R.id.eq_bg_iv)
                        .clearAnimation()
                    rotateq.cancel()
                    isAimating = false
                    requireView().findViewById<ImageView>(R.id.eq_bg_anim_iv).visibility =
                        View.INVISIBLE
                }
            }
            // Picks the codec logo from the first byte: 1, 6 and 4 select coloured logos, and
            // anything else falls back to the grey logo for the audio type. Unlike the other
            // branches the byte is not masked, so a value above 0x7F becomes negative and takes
            // the fallback; empty data changes nothing.
            0x68 -> {
                // Example: the bytes 0x01 and 0x0a are logged as "01 0a".
                Log.v(TAG,"骁龙声："+data.joinToString(" "){ String.format("%02x",it)})
                if (data.size>0){
                    var order=data.get(0).toInt()
                    if (order==1){
                        requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
                            .setImageResource(R.mipmap.qcm_logo)

                    }else if (order==6){
                        requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
                            .setImageResource(R.mipmap.lhdc_logo)
                    }else if (order==4){
                        requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
                            .setImageResource(R.mipmap.hi_res_logo)
                    }else{
                        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(if (getAudioType()==1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey)
                    }
                }
            }
            // Same start and stop logic as 0x50, but the rotation starts only when the masked
            // first byte equals 13; any other value stops it.
            0xC3 -> {
                var result = data.get(0).toInt()and 0xff
                Z.Log(TAG, "isVisibleToUser:$result,isAimating:$isAimating")
                if (result == 13) {
                    if (isAimating) return
                    requireView().findViewById<ImageView>(R.id.eq_bg_anim_iv).visibility =
                        View.VISIBLE
                    Log.i(TAG, "135   ============== ")
                    var anim = rotateq
                    requireView().findViewById<ImageView>(R.id.eq_bg_iv)
                        .setAnimation(anim)
                    anim.start()
                    isAimating = true
                } else {
                    requireView().findViewById<ImageView>(R.id.eq_bg_iv)
                        .clearAnimation()
                    rotateq.cancel()
                    isAimating = false
                    requireView().findViewById<ImageView>(R.id.eq_bg_anim_iv).visibility =
                        View.INVISIBLE
                }
            }
        }

    }

    /**
     * Queries again on every resume, so the highlight matches the device after returning from the
     * customised or EQ editor screens.
     */
    override fun onResume() {
        super.onResume()
        Log.d("ceshi","onResume")
        queryEQ()
    }

    /**
     * Runs on both show and hide and can run before the view exists, which is why the music check
     * waits for audioManager to be initialised.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d(TAG, "setUserVisibleHint isVisibleToUser:$isVisibleToUser")
        var deviceType = DormerioApplication.DEVICE_TYPE
        if (deviceType != null) {
            // For two device type strings the preset is queried again on every visibility change,
            // whether the fragment is being shown or hidden.
            if (deviceType.toString() == "00009300-0000-1000-8000-00805f9b34fb"
                || deviceType.toString() == "00003f00-0000-1000-8000-00805f9b34fb"
            ) {
                if (commandData != null) {
                    var queryEQ = commandData.queryDevicPEQ()
                    sendData2Serivce(queryEQ)
                }
            }
            // For one device type the animated background again follows isMusicActive; the
            // isInitialized check skips this until onActivityCreated has run.
            if (deviceType.toString() == "00007800-0000-1000-8000-00805f9b34fb") {
                if (this::audioManager.isInitialized){
                    requireView().findViewById<ImageView>(R.id.eq_bg_anim_iv).visibility =
                        if (audioManager.isMusicActive) View.VISIBLE
                        else View.INVISIBLE
                    Log.i(TAG, "660   ============== ")
                }
            }
        }

    }
}
