/*
 * Drives the equalizer preset screen: it builds the preset list from a device capability value,
 * queries the current preset on start, and sends a set command when a preset is tapped. Device
 * replies arrive either as whole frames or as payloads with a separate command type. Both paths
 * update curItemPosition, the adapter highlight and NotificationUpdateBCReciver.operateIndexOld
 * the same way. A tap only stores its index in curIndex, and a success reply later copies it into
 * curItemPosition. Playback-state replies start or stop rotating backgrounds, and isAnimRunning
 * keeps repeated reports from stacking animations.
 */
package com.dormerio.edifierconnect.s3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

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
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.common.CommonCustomizedActivity
import com.dormerio.edifierconnect.mode.EqBean
import com.dormerio.edifierconnect.mode.EqExplainBean
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.isS5
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.view.CustomItemDecoration
import com.dormerio.library.DensityUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * * 功能：S3-EQ
 */
class S3EqFragment : BaseFragment() {

    private val TAG = "S3EqFragment"

    /**
     * Assigned in onActivityCreated; both receive handlers call setCurPosition on it, and the
     * payload handler also reads getCurBgIdOfEqBean.
     */
    private lateinit var eqAdapter: NewEqAdapter
    /**
     * Index of the preset the device last confirmed. The click listener compares taps against it,
     * so tapping the active preset sends nothing.
     */
    var curItemPosition: Int = 0
    /**
     * Index of the most recent tap. It becomes curItemPosition only when a 0x14 reply reports 1,
     * so a failed request leaves the highlight unchanged.
     */
    var curIndex = 0
    /**
     * Shared guard for setImageViewAnim and the update listener in setEQAnim; it is false until
     * the first play report.
     */
    var isAnimRunning = false

    /**
     * Whole-frame variant: byte 0 is the header, byte 2 the command, and the payload follows. Any
     * obj that is not a ByteArray makes the cast throw ClassCastException.
     */
    override fun receiveDataFromService(obj: Any?) {
        val array = obj as ByteArray
        val header = array[0].toUByte().toInt()
        // The header is read as unsigned, so 0xBB compares as 187 instead of the signed byte -69.
        if (header != 0xBB && header != 0xCC) return
        when (array[2].toUByte().toInt()) {
            0xD5 -> {//获取EQ回复
                // In this frame layout the selected position is byte 5; the payload variant reads
                // the same value from data[0].
                val curSelectPostion = array[5].toUByte().toInt()
                Z.Log(TAG, "上 EQ获取回复-curSelectPosition:" + curSelectPostion)
                // Same call that setEq makes, so the widget follows both local taps and presets
                // reported by the device.
                updateWidgetList(111, curSelectPostion)
                curItemPosition = curSelectPostion
                eqAdapter.setCurPosition(curSelectPostion)
                // Stored with an offset of 4, so position 0 is saved as 4 and position 2 as 6.
                NotificationUpdateBCReciver.operateIndexOld = curItemPosition + 4
            }
            0x14 -> { //返回设置eq指令结果
                val result = array[3].toUByte().toInt()
                if (result == 1) {//EQ设置成功
                    Z.Log(TAG, "当前自定义EQ设置成功")
                    // Promotes the pending tap: after a tap on index 1, curIndex is 1, and
                    // curItemPosition becomes 1 only here.
                    curItemPosition = curIndex
                    eqAdapter.setCurPosition(curItemPosition)
                    NotificationUpdateBCReciver.operateIndexOld = curItemPosition + 4
                } else if (result == 0) {
                    Z.Log(TAG, "当前自定义EQ设置失败")
                } else {
                    Z.Log(TAG, "当前自定义EQ设置失败:" + array[3].toUByte().toInt())
                }
            }
            0xC4 -> { //查询EQ
                queryEQ()
            }
            0x13 -> {    //设置EQ返回
                // Frame length tells the two reply kinds apart. Four bytes carry one status at
                // index 3; 43 bytes is the payload variant's 40-byte case plus three leading frame
                // bytes.
                if (array.size == 4) {  //返回1字节 - 单个成功和失败
                    val result = array[3].toUByte().toInt()
                    // Status 2 is the only value that shows a toast. It is posted with
                    // runOnUiThread so it reaches the UI thread whichever thread delivers the
                    // reply.
                    if (result == 2 && activity != null) {
                        requireActivity().runOnUiThread {
                            Z.showLongtimeToast(
                                activity,
                                resources.getString(R.string.eq_custom_set_failure_nomusic)
                            )
                        }
                    }
                } else if (array.size == 43) {
                    // Set before leaving for MyEQActivity. onActivityCreated resets it to false
                    // when this view is created again.
                    forbidReceiveData = true
                    startActivity(Intent(activity, MyEQActivity::class.java))
                }
            }
        }
    }

    /**
     * Payload variant: commandType arrives separately and data starts at the payload, so data[0]
     * is its first byte. Besides the EQ replies, it also refreshes the background image and
     * handles playback state and command 0x68.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            0xD5 -> { //获取EQ回复
                val curSelectPostion: Int = data[0].toUByte().toInt()
                Z.Log(TAG, "下 EQ获取回复-curSelectPosition:" + curSelectPostion)
                updateWidgetList(111, curSelectPostion)
                curItemPosition = curSelectPostion
                // The background view depends on the device type: eq_bg_iv_s5 when isProductS5
                // matches, eq_bg_neo otherwise. The image comes from the adapter entry for the
                // reported position.
                if (isProductS5()){
                    Glide.with(requireView().findViewById<ImageView>(R.id.eq_bg_iv_s5).context)
                        .load(eqAdapter.getCurBgIdOfEqBean(curItemPosition))
                        .into(requireView().findViewById<ImageView>(R.id.eq_bg_iv_s5))
                }else{
                    Glide.with(requireView().findViewById<ImageView>(R.id.eq_bg_neo).context)
                        .load(eqAdapter.getCurBgIdOfEqBean(curItemPosition))
                        .into(requireView().findViewById<ImageView>(R.id.eq_bg_neo))
                }
                Log.w(TAG, "receiveDataFromService: curItemPosition" + curItemPosition)
                eqAdapter.setCurPosition(curSelectPostion)
                NotificationUpdateBCReciver.operateIndexOld = curItemPosition + 4
            }

            0x14 -> { //返回设置eq指令结果
                val result = data[0].toUByte().toInt()
                if (result == 1) {//EQ设置成功
                    Z.Log(TAG, "当前自定义EQ设置成功")
                    curItemPosition = curIndex
                    // The background image is refreshed only on success, so a rejected request
                    // keeps the old preset's image.
                    if (isProductS5()){
                        Glide.with(requireView().findViewById<ImageView>(R.id.eq_bg_iv_s5).context)
                            .load(eqAdapter.getCurBgIdOfEqBean(curItemPosition))
                            .into(requireView().findViewById<ImageView>(R.id.eq_bg_iv_s5))
                    }else{
                        Glide.with(requireView().findViewById<ImageView>(R.id.eq_bg_neo).context)
                            .load(eqAdapter.getCurBgIdOfEqBean(curItemPosition))
                            .into(requireView().findViewById<ImageView>(R.id.eq_bg_neo))
                    }
                    eqAdapter.setCurPosition(curItemPosition)
                    NotificationUpdateBCReciver.operateIndexOld = curItemPosition + 4
                } else if (result == 0) {
                    Z.Log(TAG, "当前自定义EQ设置失败")
                } else {
                    Z.Log(TAG, "当前自定义EQ设置失败:" + data[0].toUByte().toInt())
                }
            }

            // Both command types share one rule: only 13 counts as playing, and every other value
            // stops the animation.
            0x50, 0xC3 -> { //获取到播放数据
                val playState = data[0].toUByte().toInt()
                if (playState == 13) { //播放
                    com.dormerio.library.Z.Log(TAG, "播放状态:0x0D")
                    setImageViewAnim(true)
                } else { //暂停
                    com.dormerio.library.Z.Log(TAG, "播放状态 other")
                    setImageViewAnim(false)
                }
            }

            0xC4 -> { //查询EQ
                queryEQ()
            }

            0x68 -> { //骁龙声状态
                Log.v("dev", "骁龙声：" + data.joinToString(" ") { "%02x".format(it) })
                // Guards the data[0] reads below; an empty payload changes nothing.
                if (data.isNotEmpty()) {
                    // DEVICE_TYPE is null-checked before the comparison. Only for the matching
                    // type does the hi-res logo become selected, and only when byte 0 equals 4.
                    if (DormerioApplication.DEVICE_TYPE != null && DormerioApplication.DEVICE_TYPE.toString()
                            .equals("0000c600-0000-1000-8000-00805f9b34fb", true)
                    ) {
                        requireView().findViewById<ImageView>(R.id.imgHiResLogo)
                            .setSelected(data[0].toInt() == 4)
                    }

                    // Only value 1 shows the coloured logo; any other value, 4 included, shows the
                    // grey one.
                    if (data[0].toUByte().toInt() == 1) {
                        requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
                            .setImageResource(R.mipmap.qcm_logo)
                    } else {
                        requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
                            .setImageResource(R.mipmap.qcm_logo_grey)
                    }
                }
            }

            0x13 -> {    //设置EQ返回
                // A 1-byte payload carries a single status; a 40-byte payload opens MyEQActivity
                // instead.
                if (data.size == 1) {  //返回1字节 - 单个成功和失败
                    val result = data[0].toUByte().toInt()
                    if (result == 2 && activity != null) {
                        requireActivity().runOnUiThread {
                            Z.showLongtimeToast(
                                activity,
                                resources.getString(R.string.eq_custom_set_failure_nomusic)
                            )
                        }
                    }
                } else if (data.size == 40) {
                    forbidReceiveData = true
                    startActivity(Intent(activity, MyEQActivity::class.java))
                }
            }
        }
    }

    override fun bleStatus(status: BleConnectStatus) {
    }

    /**
     * Only inflates the layout. All wiring happens in onActivityCreated, which needs
     * requireView().
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_eq_s3, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Re-enables receiving each time the view is recreated, undoing the flag set before
        // opening MyEQActivity.
        forbidReceiveData = false
        activity?.let {
            // The adapter's items come from getControlItem: three presets when capability 13 is 9,
            // four when it is 22, none otherwise.
            eqAdapter = NewEqAdapter(it, getControlItem())
        }
        requireView().findViewById<RecyclerView>(R.id.eq_rv).layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        // Adds 5 dp on each side of every item, so neighbouring presets end up 10 dp apart.
        requireView().findViewById<RecyclerView>(R.id.eq_rv).addItemDecoration(object :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.left = DensityUtil.dpToPx(activity, 5)
                outRect.right = DensityUtil.dpToPx(activity, 5)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.eq_rv).adapter = eqAdapter

        // The query goes out before the click listener is installed; its 0xD5 reply sets the
        // initial highlight.
        queryEQ()
        // isAnimRunning starts false, so this call only hides eq_bg_anim_iv on the S5 path and
        // returns at once otherwise.
        setImageViewAnim(false)

        // Read once here and captured by the click listener, so a later change in capability 13 is
        // not seen until the view is recreated.
        val fun13 = DeviceFunction.sharedInstance()
            .isHaveFunction(13)
        Log.v(TAG, "-----------> fun_13:" + fun13)
        // With capability 22, a bottom tap on index 3 (the fourth preset) opens the customization
        // screen. Every other tap sends setEq, but only when the index differs from the confirmed
        // one.
        eqAdapter.setOnItemClickListener { index, isClickBottom ->
            if (fun13 == 22 && index == 3 && isClickBottom) { //eq_22 - 进入个性化设置页面
                if (activity is MultiSkinMainActivity) {
                    uploadBuryPointOfPage(
                        "主页_EQ",
                        (activity as MultiSkinMainActivity).activeDiffTime,
                        R.string.customized
                    )
                }
                startActivity(Intent(activity, CommonCustomizedActivity::class.java))
            } else { //正常设置eq
                Log.v(TAG, "setEq curItemPosition:" + curItemPosition + ",index:" + index)
                if (curItemPosition != index) {
                    curIndex = index
                    setEq(index)
                }
            }
        }
        // Layout branch uses isS5(), while the receive handlers choose background views with
        // isProductS5().
        if (isS5()) {
            requireView().findViewById<FrameLayout>(R.id.fl_s5).visibility =
                View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.ripper_flyt).visibility =
                View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.imgHiResLogo).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.question_mark).visibility =
                View.VISIBLE
            initQuestionMark()
        } else {
            requireView().findViewById<FrameLayout>(R.id.fl_s5).visibility =
                View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.question_mark).visibility =
                View.INVISIBLE
            requireView().findViewById<FrameLayout>(R.id.ripper_flyt).visibility =
                View.VISIBLE
            requireView().findViewById<ImageView>(R.id.imgHiResLogo).visibility =
                View.GONE
            //判断是否显示qcm标
            if (DeviceFunction.sharedInstance()
                        .isHaveFunction(19) != -1 && MyUtils.getBit(
                    DeviceFunction.sharedInstance().getByte(19),
                    2
                ) == 1
            ) {
                requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
                    .visibility = View.VISIBLE
            } else {
                requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
                    .visibility = View.INVISIBLE
            }
        }

        //qcm按钮
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
            ?.setOnClickListener {
                showQcmSkipFfagment()
            }
        //音乐播放状态
        val audioManager =
            (context?.getSystemService(Context.AUDIO_SERVICE)) as AudioManager
        // Initial visibility comes from the system's music-active state, before any playback
        // reply. On the S5 path, later play reports toggle it again in setImageViewAnim.
        requireView().findViewById<ImageView>(R.id.eq_bg_anim_iv).visibility =
            if (!audioManager.isMusicActive()) View.INVISIBLE else View.VISIBLE
        Log.i(
            TAG, "audioManager.isMusicActive============== " +
                    "" + audioManager.isMusicActive() + " "
        )
        //音乐播放时的背景
        Glide.with(this).load(R.mipmap.eq_bg_anim_nbs)
            .into(requireView().findViewById<ImageView>(R.id.eq_bg_anim_iv))
    }

    private fun setEQAnimOfHuawei(eqAnimView: ImageView) {
        val rotateAnim: Animation =
            AnimationUtils.loadAnimation(activity, R.anim.rotate_eq)
        val lin = LinearInterpolator()
        rotateAnim.interpolator = lin
        eqAnimView.startAnimation(rotateAnim)
    }

    /**
     * Updates the widget right away, then sends controlPEQ. The list highlight waits for the 0x14
     * reply, which reads curIndex set by the click listener.
     */
    fun setEq(index: Int) {
        updateWidgetList(111, index)
        val eq = commandData.controlPEQ(index)
        sendData2Serivce(eq)
    }

    /**
     * Its reply is handled by the 0xD5 branches of both receive methods.
     */
    private fun queryEQ() {
        //查询EQ
        sendData2Serivce(commandData.queryDevicPEQ())
    }

    /**
     * Start and stop are idempotent through isAnimRunning, so repeated play reports never start a
     * second AnimatorSet. On the S5 path, eq_bg_anim_iv visibility is set before the guard, so it
     * follows every report.
     */
    private fun setImageViewAnim(isPlay: Boolean) {
        if (isProductS5()) {
            if (isPlay) {
                requireView().findViewById<ImageView>(R.id.eq_bg_anim_iv).visibility =
                    View.VISIBLE
                if (isAnimRunning) return
                isAnimRunning = true
                setEQAnim(requireView().findViewById<ImageView>(R.id.eq_bg_iv_s5), true)
            } else {
                requireView().findViewById<ImageView>(R.id.eq_bg_anim_iv).visibility =
                    View.INVISIBLE
                if (!isAnimRunning) return
                isAnimRunning = false
                requireView().findViewById<ImageView>(R.id.eq_bg_iv_s5).clearAnimation()
            }
        } else {
            if (isPlay) {
                if (isAnimRunning) return
                isAnimRunning = true
                // eq_bg_neo and eq_anim_two rotate clockwise and eq_anim_one counter-clockwise.
                setEQAnim(requireView().findViewById(R.id.eq_bg_neo), true)
                setEQAnim(requireView().findViewById(R.id.eq_anim_one), false)
                setEQAnim(requireView().findViewById(R.id.eq_anim_two), true)
            } else {
                if (!isAnimRunning) return
                isAnimRunning = false
                requireView().findViewById<ImageView>(R.id.eq_bg_neo).clearAnimation()
                requireView().findViewById<ImageView>(R.id.eq_anim_one).clearAnimation()
                requireView().findViewById<ImageView>(R.id.eq_anim_two).clearAnimation()
            }
        }
    }

    /**
     * Runs a linear 6-second rotation that repeats forever: 0 to 360 degrees when isOrder is true,
     * 360 to 0 otherwise. clearAnimation only affects view Animations, not property animators. So
     * the listener on scaleY is what cancels all three animators, on the first frame after
     * isAnimRunning turns false.
     */
    private fun setEQAnim(eqAnimView: ImageView, isOrder: Boolean) {
        try {
            val set = AnimatorSet()

            val rotate = ObjectAnimator.ofFloat(
                eqAnimView, View.ROTATION,
                if (isOrder) 0f else 360f,
                if (isOrder) 360f else 0f
            )
            rotate.repeatCount = ObjectAnimator.INFINITE
            val scaleX = ObjectAnimator.ofFloat(eqAnimView, View.SCALE_X, 1f, 1f, 1f)
            scaleX.repeatCount = ObjectAnimator.INFINITE
            val scaleY = ObjectAnimator.ofFloat(eqAnimView, View.SCALE_Y, 1f, 1f, 1f)
            scaleY.repeatCount = ObjectAnimator.INFINITE
            set.playTogether(rotate, scaleX, scaleY)
            set.duration = 6000
            set.interpolator = LinearInterpolator()
            scaleY.addUpdateListener {
                if (!isAnimRunning) {
                    scaleX.cancel()
                    rotate.cancel()
                    scaleY.cancel()
                }
            }
            set.start()
        } catch (e: Exception) {
            Log.d(TAG, "setEQAnim exception:" + e.message)
        }

    }

    /**
     * Preset names are taken by position from string arrays. EQName9 must hold at least three
     * entries and EQName16 at least four, or the indexing throws. The order here defines the index
     * sent by setEq, so under 22 index 3 is the entry the click listener routes to the
     * customization screen.
     */
    fun getControlItem(): List<EqBean> {
        val listControl = ArrayList<EqBean>()
        val fun_13 = DeviceFunction.sharedInstance()
            .isHaveFunction(13)
        Log.d(TAG, "getControlItem fun_13:" + fun_13)
        when (fun_13) {
            9 -> {
                val equalizer = resources.getStringArray(R.array.EQName9)
                listControl.add(
                    EqBean(
                        equalizer[0],
                        R.drawable.selector_classic_item_s3,
                        R.mipmap.eq_classic_bg_neo
                    )
                )
                listControl.add(
                    EqBean(
                        equalizer[1],
                        R.drawable.selector_hifi_item_s3,
                        R.mipmap.eq_hifi_bg_neo
                    )
                )
                listControl.add(
                    EqBean(
                        equalizer[2],
                        R.drawable.selector_stax_item_s3,
                        R.mipmap.eq_stax_bg_neo
                    )
                )
            }
            22 -> {
                val equalizer = resources.getStringArray(R.array.EQName16)
                listControl.add(
                    EqBean(
                        equalizer[0],
                        R.drawable.selector_eq_yuansheng_s5,
                        R.mipmap.s5_eq_yuansheng
                    )
                )
                listControl.add(
                    EqBean(
                        equalizer[1],
                        R.drawable.selector_eq_donggan_s5,
                        R.mipmap.s5_eq_donggan
                    )
                )
                listControl.add(
                    EqBean(
                        equalizer[2],
                        R.drawable.selector_eq_jianting_s5,
                        R.mipmap.s5_eq_jianting
                    )
                )
                listControl.add(
                    EqBean(
                        equalizer[3],
                        R.drawable.selector_eq_diy_s5,
                        R.mipmap.s5_eq_diy
                    )
                )
            }
        }
        return listControl
    }

    /**
     * Case-insensitive comparison of DEVICE_TYPE's string form. For a null DEVICE_TYPE, Kotlin's
     * toString yields "null", so the result is false.
     */
    private fun isProductS5(): Boolean {
        return DormerioApplication.DEVICE_TYPE.toString()
            .equals("0000c600-0000-1000-8000-00805f9b34fb", true)
    }

    /**
     * Builds four explanation rows, each title being an EQName16 entry plus the mode suffix. The
     * list is built once and reused by every popup that the click opens.
     */
    private fun initQuestionMark() {
        val list = ArrayList<EqExplainBean>()
        val stringArray = resources.getStringArray(R.array.EQName16)
        list.add(EqExplainBean(stringArray[0] + resources.getString(R.string.mode), getString(R.string.yuansheng_mode_explain)))
        list.add(EqExplainBean(stringArray[1] + resources.getString(R.string.mode), getString(R.string.donggan_mode_explain)))
        list.add(EqExplainBean(stringArray[2] + resources.getString(R.string.mode), getString(R.string.jianting_mode_explain)))
        list.add(EqExplainBean(stringArray[3] + resources.getString(R.string.mode), getString(R.string.zidingyi_mode_explain)))
        requireView().findViewById<ImageView>(R.id.question_mark).setOnClickListener {
            XPopup.Builder(activity)
                .dismissOnBackPressed(true)//按返回键能关闭弹窗
                .dismissOnTouchOutside(false) //触摸弹窗外不能关闭弹窗
                .asCustom(object : CenterPopupView(requireActivity()) {
                    override fun getImplLayoutId(): Int {
                        return R.layout.dialog_ionization_frame_npb2
                    }
                    public override fun onCreate() {
                        super.onCreate()
                        val rv = findViewById<RecyclerView>(R.id.explain_rv)
                        rv.layoutManager = LinearLayoutManager(this@S3EqFragment.activity)
                        // activity!! throws if the fragment is detached when the popup is created.
                        rv.adapter = EqExplainAdapter(this@S3EqFragment.activity!!, list)

                        rv.addItemDecoration(
                            CustomItemDecoration(
                                this@S3EqFragment.activity, LinearLayout.VERTICAL
                            )
                        )
                        // The confirm button is the only in-dialog way to close; the back key also
                        // works, but touching outside does not.
                        findViewById<View>(R.id.dialog_confirm).setOnClickListener {
                            dismiss()
                        }
                    }
                }).show()
        }
    }
}
