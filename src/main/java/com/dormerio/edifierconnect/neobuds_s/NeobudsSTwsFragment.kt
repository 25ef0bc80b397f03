/*
 * Shows a true wireless earbud screen: battery levels for the left and right buds and the case, a
 * grid of five noise-control modes, a logo toggle and a sleep-music entry. Replies from the device
 * service arrive through receiveDataFromService, keyed by command type. Each reply updates the
 * views, the shared DormerioApplication state and the MemoryCacheManager notification map, then
 * the notification is refreshed. onActivityCreated builds the adapter and sends the first queries.
 * The noise-mode reply path uses controlAdapter, so the adapter has to exist before such a reply
 * is handled.
 */
package com.dormerio.edifierconnect.neobuds_s

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.helpSleep.HelpSleepMusicActivity
import com.dormerio.edifierconnect.mode.DenoiseBean
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.neobuds_s.adapter.NBDenoiseAdapter
import com.dormerio.edifierconnect.notification.NotificationOptManager
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.view.SoundBar
import com.dormerio.library.SystemUtil

class NeobudsSTwsFragment : NewBaseFragment() {
    /**
     * Set only in onActivityCreated, and only while an activity is attached. Any use before that
     * throws, including the noise-mode branch of receiveDataFromService.
     */
    private lateinit var controlAdapter: NBDenoiseAdapter
    private val TAG = "NBSTwsFragment"
    private var productBean: ProductBean? = null
    /**
     * Group index taken from byte 0 of a 193/204 reply. It picks the list in getControlItem and is
     * sent with every mode change. It stays 0 until the first such reply arrives.
     */
    private var funIndex: Int = 0
    private var noiseReduction: Int = 0
    /**
     * Starts true, so all modes can be clicked until a 242 reply carries the flag. When it is
     * false, the click listener rejects the third and fourth grid entries.
     */
    private var denoiseEnable: Boolean=true


    /**
     * Dispatches on commandType. Most branches index into data directly, so they depend on the
     * reply having the length that branch expects.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            //TWS状态与电量
            242 -> {

                // Only replies longer than three bytes carry the noise-cancel flag. Exactly six
                // bytes also carry the case battery at byte 3 and its state at byte 4.
                if (data.size > 3) {
                    if(data.size==0x06){
                        // Both infix operators have the same precedence and group left to right,
                        // so this is ((b and 0xf0) shr 4) == 1. Example: 0x1A gives 0x10, then 1,
                        // so true. 0x2A gives 2, so false.
                        denoiseEnable = (data[5].toInt() and 0xf0 shr 4) == 1
                        var boxBatValue: Int = data[3].toInt() and 0xFF
                        val soc: Int = data[4].toInt() and 0xFF
                        Log.i(TAG, "耳机盒 充电状态 soc:" + soc + ",boxBat:" + boxBatValue)

                        // With state 3 the case shows the offline text and its value is forced to
                        // 0. That makes setBatStatus pick the gray dot, and the notification map
                        // stores 0 for the case.
                        if(soc==0x03){
                            requireView().findViewById<TextView>(R.id.box_bat_tv).setText(":"+getString(R.string.off_line))
                            boxBatValue = 0
                        }else{
                            requireView().findViewById<TextView>(R.id.box_bat_tv).setText(":$boxBatValue%")
                        }
                        val boxStatusIv: ImageView = requireView().findViewById<ImageView>(R.id.box_status_iv)
                        setBatStatus(boxStatusIv,boxBatValue)
                        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_BOX_BATTERY, boxBatValue)
                    }else{
                        // Without the case bytes the flag sits in the high nibble of byte 3, and
                        // the case battery is stored as 0.
                        denoiseEnable = (data[3].toInt() and 0xf0 shr 4) == 1
                        //没有盒子电量
                        MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_BOX_BATTERY, 0)
                    }
                    DormerioApplication.notifyOperateBean.isNoiseCancelEnable=denoiseEnable
                    MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_ISNOISECANCELENABLE, denoiseEnable)
                    Z.Log(TAG, "TWS耳机降噪状态  denoiseEnable:" + denoiseEnable+",inEarCheckValue:"+DormerioApplication.inEarCheckValue)
                    NotificationOptManager.getInstance(activity!!.applicationContext).showNotification()
                }


                // Bytes 0 to 2 are read for every 242 reply, whichever length branch ran above.
                val status: Int = data[0].toInt() and 0xFF
                var leftBattery = data[1].toInt() and 0xFF
                var rightBattery: Int = data[2].toInt() and 0xFF
                Z.Log(TAG, "TWS耳机状态:" + status + " " + leftBattery + " " + rightBattery)
                DormerioApplication.twsOnline = status
                // The SoundBar is enabled only for status 3 and disabled for any other status.
                if (status == 3) {
                    if (requireView().findViewById<SoundBar>(R.id.soundBar)!=null){
                        requireView().findViewById<SoundBar>(R.id.soundBar).setEnabled(true)
                    }
                } else {
                    if (requireView().findViewById<SoundBar>(R.id.soundBar)!=null){
                        requireView().findViewById<SoundBar>(R.id.soundBar).setEnabled(false)
                    }
                }
                // Status 2 zeroes the left value and status 1 zeroes the right value. A zeroed
                // side then shows the offline text and the gray dot below.
                if (status == 2) {
                    leftBattery = 0
                }
                if (status == 1) {
                    rightBattery = 0
                }
                Log.i(TAG, "leftBattery:" + leftBattery + ",rightBattery:" + rightBattery)
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_LEFT_BATTERY, leftBattery)
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_RIGHT_BATTERY, rightBattery)
                NotificationOptManager.getInstance(activity!!.applicationContext).showNotification()
                // A reported 0% and a value forced to 0 look the same here: both show the offline
                // string.
                requireView().findViewById<TextView>(R.id.left_bat_tv).setText(if (leftBattery == 0) getString(R.string.off_line) else "$leftBattery%")
                requireView().findViewById<TextView>(R.id.right_bat_tv).setText(if (rightBattery == 0) getString(R.string.off_line) else "$rightBattery%")
                val leftStatusIv: ImageView = requireView().findViewById<ImageView>(R.id.left_status_iv)
                val rightStatusIv: ImageView = requireView().findViewById<ImageView>(R.id.right_status_iv)

                setBatStatus(leftStatusIv,leftBattery)
                setBatStatus(rightStatusIv,rightBattery)
            }

            // Stores byte 1 of the reply in application-wide state. Nothing in this fragment reads
            // it except the log lines.
            251 -> {
                DormerioApplication.inEarCheckValue = data[1].toInt()
                Log.d(TAG,"curInEarState:" + DormerioApplication.inEarCheckValue)

            }

            //风噪，漏气
            94 -> {
                StringBuilder("风噪值:").append(MyUtils.byteArray2Int(data.copyOfRange(0, 2)))
                StringBuilder("漏气值:").append(MyUtils.byteArray2Int(data.copyOfRange(2, 4)))
            }
            //降噪功能
            193, 204 -> {
                // Byte 1 is the active mode, 1 to 5. Any nonzero value first clears all five
                // notification flags so that only the matching one ends up set.
                noiseReduction = data[1].toInt() and 0xFF
                Z.Log(TAG, "降噪状态:" + noiseReduction)
                if (noiseReduction != 0) {
                    DormerioApplication.notifyOperateBean.nosiseCancel = false
                    DormerioApplication.notifyOperateBean.ambientSound = false
                    DormerioApplication.notifyOperateBean.mildNosiseCancel = false
                    DormerioApplication.notifyOperateBean.standardNc = false
                    DormerioApplication.notifyOperateBean.fwindDry = false
                }
                when (noiseReduction) {
                    0 -> {
                        // Mode 0 returns before the adapter is touched, leaving the grid selection
                        // as it was.
                        return
                    }

                    1 -> {
                        updateWidgetList(14, true)
                        DormerioApplication.notifyOperateBean.standardNc = true
                    }

                    2 -> {
                        updateWidgetList(0, true)
                        DormerioApplication.notifyOperateBean.nosiseCancel = true
                    }

                    3 -> {
                        updateWidgetList(1, true)
                        DormerioApplication.notifyOperateBean.mildNosiseCancel = true
                    }

                    4 -> {
                        updateWidgetList(2, true)
                        DormerioApplication.notifyOperateBean.ambientSound = true
                    }
                    5 ->{
                        updateWidgetList(15, true)
                        DormerioApplication.notifyOperateBean.fwindDry = true
                    }
                }
                // The grid position is the mode minus one, matching the mode numbers given in
                // getControlItem. Example: reply [10, 3] sets the mild flag, selects position 2
                // and refreshes the five-item list for group 10.
                controlAdapter.curPosition = noiseReduction - 1
                funIndex = data[0].toInt() and 0xFF
                controlAdapter.refreshData(getControlItem(funIndex))
                DormerioApplication.denoiseFun = funIndex

            }
            104 -> {
                Log.v(TAG, "骁龙声：" + data.joinToString(" ") { "%02x".format(it) })
                if (data.isNotEmpty()){
                    if (data[0].toInt() == 1){
                        // A first byte of 1 shows the colored logo. Any other value shows the grey
                        // one.
                        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(R.mipmap.qcm_logo)
                    }else{
                        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(R.mipmap.qcm_logo_grey)
                    }
                }
            }
        }
    }

    /**
     * Chooses the dot colour from the level: above 20 is green, exactly 0 is gray, and 1 to 20 is
     * red. Example: 20 gives red and 21 gives green. Callers pass masked bytes, so the value is
     * never negative.
     */
    private fun setBatStatus(imageView: ImageView, bat:Int) {
        if (bat>20){
            imageView.setImageResource(R.mipmap.green_ball)
        }else if (bat==0){
            imageView.setImageResource(R.drawable.shape_bat_status_gray)
        }else{
            imageView.setImageResource(R.drawable.shape_bat_status_red)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the base class flag at creation, before any data is sent or received.
        forbidReceiveData = false
        getSleepMusic()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeLayoutConfig(newConfig)
    }

    /**
     * The condition groups as (brand and model match) || brand match, so it runs for either device
     * check. The bottom margin is 2dp unless the screen is 681x359dp. On that screen it is 20dp,
     * except on the second brand, where 20dp applies only when MyUtils.isZh() is true.
     */
    private fun changeLayoutConfig(newConfig: Configuration) {
        Log.e(TAG, "newConfig.screenHeightDp:" + newConfig.screenHeightDp + ",screenWidthDp:" + newConfig.screenWidthDp + ",densityDpi:" + newConfig.densityDpi)
        val isMeizu: Boolean = SystemUtil.getDeviceBrand().equals("meizu", ignoreCase = true)
        if (SystemUtil.getDeviceBrand() == "OPPO" && SystemUtil.getSystemModel() == "PEUM00" || isMeizu
        ) {
            var needResetLayout: Boolean = true
            if (newConfig.screenHeightDp == 681 && newConfig.screenWidthDp == 359) {
                if (isMeizu) {
                    if (MyUtils.isZh()) {
                        needResetLayout = false
                    }
                } else {
                    needResetLayout = false
                }
            }
            Log.e(TAG, "----onConfigurationChanged_notify----")
            val layoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            // dp2px converts the chosen dp value using the activity, so the margin scales with
            // screen density.
            layoutParams.bottomMargin = MyUtils.dp2px(activity, (if (needResetLayout) 2 else 20).toFloat())
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            requireView().findViewById<RecyclerView>(R.id.denoise_rv).setLayoutParams(layoutParams)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tws_nbs, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val func: ByteArray = DeviceFunction.sharedInstance().deviceFunction
        Log.v("dzq", "func " + func.joinToString(" ") { "%02x".format(it) })
        if (skinValue == SkinType.NEOBUDS_S) {
            // The audio-decoding query is sent only when the skin is NEOBUDS_S. The other queries
            // in this method are always sent.
            sendData2Serivce(commandData.queryAudioDecoding())
        }
        requireView().findViewById<ImageView>(R.id.box_status_iv).setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(R.id.box_tip_tv).setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(R.id.box_bat_tv).setVisibility(View.VISIBLE)

        // The logo is shown only when function 19 exists and bit 2 of its byte, as read by
        // MyUtils.getBit, is 1.
        if (DeviceFunction.sharedInstance().isHaveFunction(19) != -1
            && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(19), 2) == 1) {
            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setVisibility(View.VISIBLE)
        } else {
            requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setVisibility(View.GONE)
        }
        productBean = DormerioApplication.getProductBean()
        sendData2Serivce(commandData.queryQiangzaoStatus())

        GlideUtil.loadBoxImageOfEarphone(activity, DeviceType.getProductImg(), requireView().findViewById<ImageView>(R.id.product_image_iv))
        if (activity != null) {
            val listItemData: MutableList<DenoiseBean> = getControlItem(10)
            // The span count equals the list size, so all five modes sit in a single row.
            requireView().findViewById<RecyclerView>(R.id.denoise_rv).setLayoutManager(GridLayoutManager(activity, listItemData.size))
            controlAdapter = NBDenoiseAdapter(requireActivity(), listItemData)
        }
        requireView().findViewById<RecyclerView>(R.id.denoise_rv).setAdapter(controlAdapter)

        // pos is the grid index. It is sent unchanged together with the current funIndex, so the
        // device's reply through 193/204 is what moves the selection.
        controlAdapter.setOnItemClickListener { pos: Int ->
            if (!denoiseEnable) {
                if (pos == 2 || pos == 3) {
                    Toast.makeText(activity, resources.getString(R.string.jz_ql_disable_tip), Toast.LENGTH_LONG).show()
                    return@setOnItemClickListener
                }
            }
            sendData2Serivce(commandData.jiangzaoControlNew(funIndex, pos))

        }
        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setOnClickListener {
            showQcmSkipFfagment()
        }

        requireView().findViewById<ImageView>(R.id.help_sleep_iv).setOnClickListener {
            val intent = Intent(context, HelpSleepMusicActivity::class.java)
            // Song and singer extras are added only when isNewMusic is false. isSleep always
            // carries that flag.
            if (!DormerioApplication.isNewMusic) {
                intent.putExtra("songName", BaseFragment.otherSongName)
                intent.putExtra("singerName", BaseFragment.otherSingerName)
            }
            intent.putExtra("isSleep", DormerioApplication.isNewMusic)
            startActivity(intent)
        }
        sendData2Serivce(commandData.queryVersion())
    }

    /**
     * Only index 10 produces entries, five modes numbered 1 to 5. Any other index returns an empty
     * list.
     */
    private fun getControlItem(index: Int): MutableList<DenoiseBean> {
        val listItemData: MutableList<DenoiseBean> = ArrayList()
        when (index) {
            10 -> {
                listItemData.add(DenoiseBean(getString(R.string.normal_mode_), R.drawable.home_standard_selector_nbs, 1))
                listItemData.add(DenoiseBean(getString(R.string.jz_ql_high), R.drawable.selector_high_denoise_nbs, 2))
                listItemData.add(DenoiseBean(getString(R.string.jz_ql_soft), R.drawable.selector_soft_denoise_nbs, 3))
                listItemData.add(DenoiseBean(getString(R.string.jz_jt), R.drawable.selector_ambient_sound_nbs, 4))
                listItemData.add(DenoiseBean(getString(R.string.fwind_dryness), R.drawable.selector_fwind_dry_nbs, 5))
            }

        }
        return listItemData
    }


    override fun setSleepMusicVisible(visible: Int) {
        super.setSleepMusicVisible(visible)
        // The safe call skips the update when this layout has no sleep-music container.
        requireView().findViewById<LinearLayout>(R.id.linear_sleep_music)?.run {
            this.visibility = visible
        }
    }

    override fun onResume() {
        super.onResume()
        // The TWS state is queried on every resume, not only once at creation.
        sendData2Serivce(commandData.twsState())
    }


}
