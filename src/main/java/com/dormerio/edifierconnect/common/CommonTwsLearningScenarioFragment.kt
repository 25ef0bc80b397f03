/*
 * Shows a headset's home screen. It picks a layout from the skin and the device's feature bytes,
 * sends queries for learning mode, battery, firmware version, in-ear, hearing-protection and
 * decoding state, and updates views from the replies. Queries go out through sendData2Serivce from
 * onActivityCreated and onResume, and results come back through receiveDataFromService, split by
 * command type. Those branches rebuild the scene list held in controlList and NBDenoiseAdapter, or
 * set battery and status views. Tapping a scene sends setLearnStatus with its index, and the 129
 * and 130 branches set the adapter's curPosition. On one phone brand and model, bottom margins
 * also change with screen size.
 */
package com.dormerio.edifierconnect.common

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.MultiSkinMainActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.helpSleep.HelpSleepMusicActivity
import com.dormerio.edifierconnect.mode.DenoiseBean
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.neobuds_s.adapter.NBDenoiseAdapter
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.CommandData
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.library.SystemUtil

/**
 * A simple [Fragment] subclass.
 */
class CommonTwsLearningScenarioFragment : NewBaseFragment() {
    private val TAG = "LearningScenario"
    /**
     * Scenes shown in the denoise grid; empty until a 129 reply rebuilds it through
     * getControlItem.
     */
    private var controlList: MutableList<DenoiseBean> = mutableListOf()
    /**
     * Created in onActivityCreated only when controlList has at most one item, so it stays null
     * otherwise and every use goes through ?.
     */
    private var controlAdapter: NBDenoiseAdapter? = null
    /**
     * Cleared on each scene tap; nothing else in this class reads or sets it.
     */
    var isScrollSendAmb = false
    private var noiseReduction: Int = 0
    /**
     * Filled from DormerioApplication.getProductBean() in onActivityCreated.
     */
    private var productBean: ProductBean? = null

    /**
     * The NEOBUDS_S skin check comes first, so that skin keeps fragment_tws_nbs even on devices
     * that match the figure-battery checks; those devices otherwise get the battery layout, and
     * all others get fragment_tws_nb3.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(if (skinValue == SkinType.NEOBUDS_S) R.layout.fragment_tws_nbs
        else if (this.isLoli2022() || this.isMagicAir() || isSupportFigureBatShow()) R.layout.fragment_tws_nb3_battery
        else R.layout.fragment_tws_nb3, container, false)
    }

    /**
     * Each branch masks bytes with 0xFF so they read as 0..255 rather than signed values; an
     * unknown command type falls through the when and is ignored.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        Log.e(TAG, "commandType==========================${commandType}      data:${data.contentToString()}")
        Log.e(TAG, "----------->  commandType======================转换后=${Integer.toHexString(commandType)}")
        when (commandType) {
            208 -> {
                // Only data[0] is read; an empty array would throw here, and the same holds for
                // data[1] in the 129 branch.
                var bat = data[0].toInt() and 0xFF
                Z.Log(TAG, "neck_bat:" + bat);
                var tvBat: TextView? = requireView().findViewById(R.id.neck_bat_tv)
                // Zero is shown as the offline text rather than 0%; for example 57 is shown as
                // ":57%".
                tvBat?.text = if (bat == 0) {
                    getString(R.string.off_line)
                } else {
                    ":$bat%"
                }
                var ivStatus: ImageView = requireView().findViewById(R.id.neck_bat_status_iv)
                setBatStatus(ivStatus, bat);
            }
            130 -> {//当前学习模式
                // The mode index is stored in the shared notification map as well as the adapter,
                // so other screens reading KEY_STUDY_MODE see the same value.
                val current = data[0].toInt() and 0xFF
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_STUDY_MODE, current);
                controlAdapter?.curPosition = current
                updateWidgetList(20, current);
            }
            129 -> {//学习模式
                // data[0] is passed to getControlItem as the scene count and data[1] is the
                // selected scene index.
                val count = data[0].toInt() and 0xFF
                val current = data[1].toInt() and 0xFF
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_STUDY_MODE, current);
                // Replaces the list object, so refreshData must receive the new list for the
                // adapter to show it.
                controlList = getControlItem(count)
                Z.Log(TAG, "controlList:" + (controlList.size));
                controlAdapter?.refreshData(controlList)
                // The grid has one column per scene, so the span count follows the list size,
                // with at least one column.
                requireView().findViewById<RecyclerView>(R.id.denoise_rv).layoutManager =
                        GridLayoutManager(activity, controlList.size.coerceAtLeast(1))
                controlAdapter?.curPosition = current
                updateWidgetList(20, current);
            }
            115 -> { //听力保护状态
                // Only a byte value of exactly 1 counts as on; any other value shows the gray
                // ball.
                var status = (data[0].toInt() and 0xFF == 1)
                requireView().findViewById<ImageView>(R.id.other_status_iv).setImageResource(if (status) R.mipmap.green_ball else R.mipmap.gray_ball);
                requireView().findViewById<TextView>(R.id.other_status_tv).setText(getString(R.string.hearing_protection))
            }
        }
    }

    /**
     * Figure-battery devices get a 10%-step image, rounding up: 55 falls in 51..60 and shows the
     * 60 image, 5 shows the 10 image. Values above 100 match no range and leave the image as it
     * was. Other devices get a three-state dot: above 20 green, 0 gray, 1..20 red.
     */
    private fun setBatStatus(ivStatus: ImageView, bat: Int) {
        if (isMagicAir() || this.isLoli2022() || isSupportFigureBatShow()) {
            when (bat) {
                in 91..100 -> {
                    ivStatus?.setImageResource(R.mipmap.battery_level_magic_100);
                }
                in 81..90 -> {
                    ivStatus?.setImageResource(R.mipmap.battery_level_magic_90);
                }
                in 71..80 -> {
                    ivStatus?.setImageResource(R.mipmap.battery_level_magic_80);
                }
                in 61..70 -> {
                    ivStatus?.setImageResource(R.mipmap.battery_level_magic_70);
                }
                in 51..60 -> {
                    ivStatus?.setImageResource(R.mipmap.battery_level_magic_60);
                }
                in 41..50 -> {
                    ivStatus?.setImageResource(R.mipmap.battery_level_magic_50);
                }
                in 31..40 -> {
                    ivStatus?.setImageResource(R.mipmap.battery_level_magic_40);
                }
                in 21..30 -> {
                    ivStatus?.setImageResource(R.mipmap.battery_level_magic_30);
                }
                in 11..20 -> {
                    ivStatus?.setImageResource(R.mipmap.battery_level_magic_20);
                }
                in 1..10 -> {
                    ivStatus?.setImageResource(R.mipmap.battery_level_magic_10);
                }
                0 -> {
                    // The empty-battery image has a Chinese and a non-Chinese variant, chosen by
                    // the current locale check.
                    if (MyUtils.isZh()) {
                        ivStatus?.setImageResource(R.mipmap.battery_level_magic_0_zh);
                    } else {
                        ivStatus?.setImageResource(R.mipmap.battery_level_magic_0_en);
                    }
                }
            }
        } else {
            when {
                bat > 20 -> {
                    ivStatus.setImageResource(R.mipmap.green_ball)
                }
                bat == 0 -> {
                    ivStatus!!.setImageResource(R.drawable.shape_bat_status_gray)
                }
                else -> {
                    ivStatus.setImageResource(R.drawable.shape_bat_status_red)
                }
            }
        }
    }

    /**
     * forbidReceiveData is a base-class flag, cleared here before any query is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        forbidReceiveData = false
        getSleepMusic();
    }

    fun isLoli2022(): Boolean {
        //判断是否 Loli x 2022
        return DormerioApplication.DEVICE_TYPE?.toString() == "00007600-0000-1000-8000-00805f9b34fb"
    }

    fun isMagicAir(): Boolean {
        //判断是否 Magic Air
        return DormerioApplication.DEVICE_TYPE?.toString() == "00007400-0000-1000-8000-00805f9b34fb"
    }

    /**
     * True only when feature byte 1 equals exactly 2; this alone switches to the battery-image
     * layout and the 10%-step icons.
     */
    fun isSupportFigureBatShow(): Boolean {
        val byte_1 = DeviceFunction.sharedInstance().getByte(1)
        Log.i(TAG, "isSupportFigureBatShow_byte_1:" + byte_1.toInt())
        return byte_1.toInt() == 2
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Logged as space-separated two-digit hex bytes, e.g. bytes 1 and 255 print as "01 ff".
        val functionBytes = DeviceFunction.sharedInstance().deviceFunction
        Log.v("lmn", "func ${functionBytes.joinToString(" ") { String.format("%02x", it) }}")

        // Audio type 0 hides the logo; type 1 shows the grey QCM logo, which also opens the QCM
        // page when clicked; any other type shows the grey hi-res logo.
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
            .setVisibility(if (getAudioType() == 0) View.GONE else View.VISIBLE)
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
            .setImageResource(if (getAudioType() == 1) R.mipmap.qcm_logo_grey else R.mipmap.hi_res_logo_grey)
        if (DormerioApplication.DEVICE_TYPE != null && !TextUtils.isEmpty(DormerioApplication.DEVICE_TYPE.toString())) {
            // For this one device type with audio type 2, the coloured hi-res logo replaces the
            // grey one set just above.
            if (DormerioApplication.DEVICE_TYPE.toString() == "00007800-0000-1000-8000-00805f9b34fb" && getAudioType() == 2) {
                requireView().findViewById<ImageView>(R.id.qcm_logo_iv)
                    .setImageResource(R.mipmap.hi_res_logo)
            }
        }
        productBean = DormerioApplication.getProductBean();

        var fun17 = DeviceFunction.sharedInstance().getByte(17)
        Log.v(TAG, "onActivityCreated fun_17:" + fun17.toInt() + ",fun_17_7:" + MyUtils.getBit(fun17, 7))
        // Bit 7 of feature byte 17 turns on the charging-box views, which stay as the layout
        // defines them otherwise.
        if (MyUtils.getBit(fun17, 7) == 1) {
            requireView().findViewById<ImageView>(R.id.box_status_iv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.box_tip_tv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.box_bat_tv).visibility = View.VISIBLE
        }

        GlideUtil.loadBoxImageOfEarphone(
            activity,
            DeviceType.getProductImg(),
            requireView().findViewById<ImageView>(R.id.product_image_iv)
        );
        //查询当前学习模式
        sendData2Serivce(commandData.queryLearnStatus())
        // controlList is still empty on first creation, so the else path runs and builds the
        // adapter; the span count is set later when a 129 reply arrives.
        activity?.let {
            if (controlList.size > 1) {
                requireView().findViewById<RecyclerView>(R.id.denoise_rv).layoutManager =
                        GridLayoutManager(activity, controlList.size)
            } else {
                controlAdapter = NBDenoiseAdapter(it, controlList)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.denoise_rv).adapter = controlAdapter
        // The click passes the tapped scene's index, which matches the index given to each
        // DenoiseBean in getControlItem.
        controlAdapter?.setOnItemClickListener {
            isScrollSendAmb = false
            sendData2Serivce(commandData.setLearnStatus(it))
        }

        //询问耳机是否在耳
        if (DeviceFunction.sharedInstance().isHaveFunction(17) != -1) {
            val byte_17 = DeviceFunction.sharedInstance().getByte(17)
            if (MyUtils.getBit(byte_17, 2) == 1) {
                sendData2Serivce(commandData.inearState)
            }
        }
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setOnClickListener {
            if (getAudioType() == 1) {
                showQcmSkipFfagment();
            }
        }

        //获取固件版本
        sendData2Serivce(CommandData.getInstance().queryVersion())

        //查询高清模式
        if (getAudioType() == 2) {
            sendData2Serivce(commandData.queryAudioDecoding());
        }
        // Applies the screen-size margins once at start; onConfigurationChanged repeats it on
        // later changes.
        val configuration = resources.configuration
        changeLayoutConfig(configuration);
    }

    /**
     * Only a count of 1 yields scenes: three items with indices 0, 1 and 2. Any other count
     * returns an empty list, which the 129 branch shows as a one-column grid.
     */
    private fun getControlItem(mode: Int): MutableList<DenoiseBean> {
        val list: MutableList<DenoiseBean> = ArrayList()
        if (mode == 1) {
            list.add(
                    DenoiseBean(
                            getString(R.string.scene_recite),
                            R.drawable.selector_recite_mode_k750, 0
                    )
            ) //背诵记忆

            list.add(
                    DenoiseBean(
                            getString(R.string.scene_online_courses),
                            R.drawable.selector_online_class_mode_k750, 1
                    )
            )//网课

            list.add(
                    DenoiseBean(
                            getString(R.string.music_mode),
                            R.drawable.selector_nusic_mode_k750, 2
                    )
            )//音乐

        }
        return list
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.v(TAG, "----onConfigurationChanged----");
        changeLayoutConfig(newConfig);
    }

    private fun changeLayoutConfig(newConfig: Configuration) {
        Log.e(TAG, "newConfig.screenHeightDp:" + newConfig.screenHeightDp
                + ",screenWidthDp:" + newConfig.screenWidthDp + ",densityDpi:" + newConfig.densityDpi);
        // Margin changes apply only on this one brand and model; all other phones keep the
        // layout's own margins.
        if (SystemUtil.getDeviceBrand() == "OPPO"
                && SystemUtil.getSystemModel() == "PEUM00") {
            var isBigScreen = true;
            // Only a 359 x 681 dp screen counts as small. It gets a 20 dp bottom margin and a 25
            // dp status top margin; any other size gets 2 dp and 18 dp.
            if (newConfig.screenHeightDp == 681
                    && newConfig.screenWidthDp == 359) {
                isBigScreen = false;
            }
            Log.e(TAG, "----onConfigurationChanged_notify----");
            var twsView = requireView().findViewById<View>(R.id.tws_view);
            if (twsView != null) {
                // The layout-params class must match the type of tws_view, since each layout
                // variant wraps the grid in a different parent.
                if (twsView is RelativeLayout) {
                    var lp: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = MyUtils.dp2px(activity, if (isBigScreen) 2f else 20f);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    requireView().findViewById<RecyclerView>(R.id.denoise_rv).setLayoutParams(lp);
                } else if (twsView is LinearLayout) {
                    var lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.bottomMargin = MyUtils.dp2px(activity, if (isBigScreen) 2f else 20f);
                    requireView().findViewById<RecyclerView>(R.id.denoise_rv).setLayoutParams(lp);

                    // RelativeLayout params are used for the battery row even in the LinearLayout
                    // case.
                    var lpStatus: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lpStatus.topMargin = MyUtils.dp2px(activity, if (isBigScreen) 18f else 25f);
                    lpStatus.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    lpStatus.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    requireView().findViewById<LinearLayout>(R.id.tws_bat_llyt)?.setLayoutParams(lpStatus);
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // If the first character of the first feature byte's bit string is '1', the device reports
        // two earbud batteries, so the TWS state is queried; otherwise the earbud row is hidden
        // and the single-battery row is shown and queried.
        if (MyUtils.getBits(DeviceFunction.sharedInstance().deviceFunction[0])[0] == '1') {
            sendData2Serivce(commandData.twsState())
        } else {
            requireView().findViewById<LinearLayout>(R.id.tws_bat_llyt).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.neck_bat_llyt).visibility = View.VISIBLE
            sendData2Serivce(commandData.queryElectricity())
        }
        // Hearing protection needs function 20 present and bit 4 of its byte set; the status views
        // become visible at once, and the colour arrives later in the 115 branch.
        if (DeviceFunction.sharedInstance().isHaveFunction(20) != -1
                && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(20), 4) == 1
        ) {
            sendData2Serivce(commandData.queryHearingProtection())
            requireView().findViewById<ImageView>(R.id.other_status_iv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.other_status_tv).visibility = View.VISIBLE
        }
    }

    override fun setSleepMusicVisible(visible: Int) {
        super.setSleepMusicVisible(visible)
        Log.i(
            TAG, "----------->    setSleepMusicVisible==========" + visible
        )
        // The ?.let skips layouts that lack the sleep-music row.
        requireView().findViewById<LinearLayout>(R.id.linear_sleep_music)?.let {
            requireView().findViewById<LinearLayout>(R.id.linear_sleep_music).visibility = visible
        }
        requireView().findViewById<LinearLayout>(R.id.linear_sleep_music)?.let {
            requireView().findViewById<LinearLayout>(R.id.linear_sleep_music).setOnClickListener {
                activity?.let {
                    (activity as MultiSkinMainActivity).apply {
                        // Logs a page event tagged with the help-sleep string before opening the
                        // sleep-music screen.
                        uploadBuryPointOfPage("主页_降噪", activeDiffTime, R.string.help_sleep);
                    }
                }
                val intent = Intent(
                    context,
                    HelpSleepMusicActivity::class.java
                )
                //音乐名称和歌手
                if (!DormerioApplication.isNewMusic) {
                    intent.putExtra("songName", BaseFragment.otherSongName)
                    intent.putExtra("singerName", BaseFragment.otherSingerName)
                }
                intent.putExtra("isSleep", DormerioApplication.isNewMusic)
                startActivity(intent)
            }
        }
    }
}
