/*
 * Shows the home screen for one headphone model in two layout variants, chosen by isS5, and keeps
 * it in step with device replies. onCreateView inflates the S5 or S3 layout and sets logo
 * visibility. onActivityCreated wires click listeners, builds the battery list for the non-S5
 * layout, then sends queries for earmuff state, version, battery and audio decoding. Replies come
 * back through either receiveDataFromService overload, which switches on a command number to
 * update battery text, earmuff selection and logos. Because the handlers call requireView and
 * batAdapter, replies must arrive while the view exists and, on the non-S5 layout, after
 * onActivityCreated has set batAdapter.
 */
package com.dormerio.edifierconnect.s3

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.MultiSkinMainActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.helpSleep.HelpSleepMusicActivity
import com.dormerio.edifierconnect.neobuds.NeoBatAdapter
import com.dormerio.edifierconnect.notification.NotificationOptManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.library.DensityUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * The fragment is its own click listener, registered on the two earmuff buttons, the sleep-music
 * row and the tip icon.
 */
class S3HomeFragment : BaseFragment(), View.OnClickListener {
    private val TAG = "S3HomeFragment"

    /**
     * Filled only by a 201 reply on the raw-frame path and handed to jumpToSettingActivity; it
     * stays empty until such a reply arrives.
     */
    private var deviceName = ""
    /**
     * Set only on the non-S5 layout in onActivityCreated; the 208 handlers touch it only on
     * non-S5, so a 208 reply before onActivityCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var batAdapter: NeoBatAdapter

    /**
     * Handles a whole frame: byte 0 is a header, byte 2 the command number, and payload offsets
     * count from the frame start. So battery sits at index 5 here versus 0 in the other overload,
     * and earmuff state at 6 versus 1. The cast throws if data is null or not a ByteArray, and
     * frames shorter than the indexes read throw.
     */
    override fun receiveDataFromService(data: Any?) {
        val mData = data as ByteArray
        Log.d(TAG, "receiveDataFromService: " + MyUtils.Bytes2HexString(mData))
        // Only frames starting with a 0xBB or 0xCC header are handled
        if (mData[0].toUByte() == 0xBB.toUByte() || mData[0].toUByte() == 0xCC.toUByte()) {
            // Command numbers not listed fall through with no effect.
            when (mData[2].toUByte().toInt()) {
                201 -> {
                    try {
                        // Bytes 3 and 4 become a length that is only logged; the name itself is
                        // every byte from 5 to the frame end, whatever that length says.
                        val nameLength:Int = MyUtils.byteBE2Int(mData.copyOfRange(3,5))
                        val namebytes=mData.copyOfRange(5, mData.size)
                        // Decoding with a Charset swaps malformed bytes for replacement characters
                        // rather than throwing.
                        deviceName =String(namebytes, Charset.forName("UTF-8"))
                        Log.d(TAG,"name_get:$deviceName ,namebytes_str:${MyUtils.Bytes2HexString(namebytes)}" +
                                ",nameLength:${nameLength}")
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                }

                208 -> {
                    // Read unsigned so levels above 127 stay positive; 0 is shown as offline.
                    val result: Int = mData[5].toUByte().toInt()

                    // S5 shows a coloured dot plus labelled text, e.g. 55 gives the home_title_dl
                    // string followed by :55%. The other layout shows bare text such as 55% and
                    // passes the level to the adapter.
                    if (isS5()){
                        val batteryStatusIv = requireView().findViewById<ImageView>(R.id.iv_battery_status)
                        if (batteryStatusIv != null) {
                            setBatStatus(batteryStatusIv,result)
                        }
                        requireView().findViewById<TextView>(R.id.bat_tv)?.let {
                            it.text = "${if (result == 0) getString(R.string.off_line) else getString(R.string.home_title_dl)+":${result}%"}"
                        }
                    }else{
                        requireView().findViewById<TextView>(R.id.bat_tv)?.let {
                            it.text = "${if (result == 0) getString(R.string.off_line) else "$result%"}"
                        }
                        batAdapter.setCurGrade(result.toFloat())
                    }
                }
                90 -> {
                    // Earmuff state at byte 6; query (90) and set (91) replies update the UI the
                    // same way.
                    val result: Int = mData[6].toUByte().toInt()
                    Log.d(TAG,"查询 耳套状态------>result:$result")
                    setSelectState(result)
                }
                91 -> {
                    val result: Int = mData[6].toUByte().toInt()
                    Log.d(TAG,"设置 耳套状态------>result:$result")
                    setSelectState(result)
                }
            }
        }
    }

    /**
     * Handles a reply already split into command number and payload, so offsets start at 0 of the
     * payload. Unlike the raw-frame path, 201 here only logs the name and leaves deviceName alone,
     * and 104 is handled only here.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when(commandType){
            201 -> {
                try {
                    val name_get = String(data, Charset.forName("UTF-8"))
                    Log.d(TAG,"name_get:$name_get ,namebytes_str:${MyUtils.Bytes2HexString(data)}")
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }

            208 -> {
                // An empty payload throws here.
                val result: Int = data[0].toUByte().toInt()

                if (isS5()){
                    val batteryStatusIv = requireView().findViewById<ImageView>(R.id.iv_battery_status)
                    if (batteryStatusIv != null) {
                        setBatStatus(batteryStatusIv,result)
                    }
                    requireView().findViewById<TextView>(R.id.bat_tv)?.let {
                        it.text = "${if (result == 0) getString(R.string.off_line) else getString(R.string.home_title_dl)+":${result}%"}"
                    }
                }else{
                    requireView().findViewById<TextView>(R.id.bat_tv)?.let {
                        it.text = "${if (result == 0) getString(R.string.off_line) else "$result%"}"
                    }
                    batAdapter.setCurGrade(result.toFloat())
                }

            }

            90 -> {
                // Payload byte 1 here is the same field as frame byte 6 in the other overload.
                val result: Int = data[1].toUByte().toInt()
                Log.d(TAG,"查询 耳套状态------>result:$result")
                setSelectState(result)
            }

            91 -> {
                val result: Int = data[1].toUByte().toInt()
                Log.d(TAG,"设置 耳套状态------>result:$result")
                setSelectState(result)
            }

            // Byte 0 picks the logos: 4 lights Hi-Res (S5 only) and 1 colours the qcm logo, while
            // any other value greys it. For example, 4 turns Hi-Res on and greys qcm.
            104 -> {
                Log.v("dev", "骁龙声：" + data.joinToString(" ") { String.format("%02x", it) })
                Log.i(TAG, "receiveDataFromService: S3Home   data=" + data.firstOrNull()?.toInt());
                if (data.isNotEmpty()){
                    if (isS5()){
                        requireView().findViewById<ImageView>(R.id.imgHiResLogo).isSelected = getHiResEnable(data)
                    }
                    if (getSnapdragonEnable(data)) {
                        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(R.mipmap.qcm_logo)
                    } else {
                        requireView().findViewById<ImageView>(R.id.qcm_logo_iv).setImageResource(R.mipmap.qcm_logo_grey)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The later isS5 checks must agree with the layout inflated here, since ids such as
        // iv_battery_status and bat_rv exist per variant.
        val view = inflater.inflate(if (isS5()) R.layout.fragment_home_s5 else R.layout.fragment_home_s3, container, false)

        if (isS5()) {
            view.findViewById<ImageView>(R.id.qcm_logo_iv).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.imgHiResLogo).visibility = View.VISIBLE
        } else {
            view.findViewById<ImageView>(R.id.imgHiResLogo).visibility = View.GONE
            // On the S3 layout the qcm logo shows only if function 19 is present and bit 2 of its
            // byte is 1.
            if (DeviceFunction.sharedInstance().isHaveFunction(19)!=-1 &&
                MyUtils.getBit(DeviceFunction.sharedInstance().getByte(19),2) == 1) {
                view.findViewById<ImageView>(R.id.qcm_logo_iv).visibility = View.VISIBLE
            } else {
                view.findViewById<ImageView>(R.id.qcm_logo_iv).visibility = View.GONE
            }
        }
        return view
    }

    @SuppressLint("WrongViewCast")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        forbidReceiveData=false
        // Earmuff state is queried first; its 90 reply drives setSelectState.
        sendData2Serivce(commandData.earmuffSwitch)
        requireView().findViewById<TextView>(R.id.leather_earmuffs_tv).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.icy_earmuffs_tv).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.re_help_music).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.warm_tip_iv)?.setOnClickListener(this)

        if (!isS5()){
            // The list and adapter are set up before queryElectricity is sent, so a 208 reply
            // finds batAdapter ready.
            requireView().findViewById<RecyclerView>(R.id.bat_rv)?.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
            batAdapter = NeoBatAdapter(activity as Context,false)
            requireView().findViewById<RecyclerView>(R.id.bat_rv)?.adapter = batAdapter
        }

        sendData2Serivce(commandData.queryVersion())
        sendData2Serivce(commandData.queryElectricity())

        requireView().findViewById<ImageView>(R.id.qcm_logo_iv)?.setOnClickListener {
            showQcmSkipFfagment()
        }
        // Answered by command 104, which sets the Hi-Res and qcm logos.
        sendData2Serivce(commandData.queryAudioDecoding())
        getSleepMusic()
    }

    /**
     * Maps earmuff state to the UI: 1 is leather and 2 is icy. The icon is the ice one only for 2;
     * every other value picks leather. Values other than 1 and 2 deselect both buttons and clear
     * both notification flags without updating widgets.
     */
    private fun setSelectState(result: Int){
        if (isS5()){
            requireView().findViewById<ImageView>(R.id.s3_icon_iv).setImageResource(if (result == 2)R.mipmap.ice_feeling_icon else R.mipmap.genuine_leather_icon)
        } else{
            requireView().findViewById<ImageView>(R.id.s3_icon_iv).setImageResource(if (result == 2)R.mipmap.ice_feeling_icon else R.mipmap.genuine_leather_icon)
        }

        requireView().findViewById<TextView>(R.id.icy_earmuffs_tv)?.let {
            it.isSelected = result == 2
        }
        requireView().findViewById<TextView>(R.id.leather_earmuffs_tv)?.let {
            it.isSelected = result == 1
        }
        // The notification uses its noise-cancel and ambient flags for the earmuff choice: 1 sets
        // nosiseCancel, 2 sets ambientSound, and the notification is rebuilt right after.
        DormerioApplication.notifyOperateBean.nosiseCancel = result == 1
        DormerioApplication.notifyOperateBean.ambientSound = result == 2
        NotificationOptManager.getInstance(activity?.applicationContext).showNotification()

        // Widget index 0 stands for leather and 2 for icy.
        when(result){
            1 -> {
                updateWidgetList(0,true)
            }
            2 -> {
                updateWidgetList(2,true)
            }
        }

    }

    override fun bleStatus(status: BleConnectStatus?) {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Only sends the set command; buttons change when the 91 reply arrives, not on tap.
            R.id.leather_earmuffs_tv -> {//下行指令：降噪模式
                sendData2Serivce(commandData.setEarmuffSwitch(1))

            }

            R.id.icy_earmuffs_tv -> {//下行指令：降噪模式
                sendData2Serivce(commandData.setEarmuffSwitch(2))
            }

            R.id.re_help_music -> {
                if (activity is MultiSkinMainActivity){
                    uploadBuryPointOfPage("主页_耳套",(activity as MultiSkinMainActivity).activeDiffTime,R.string.help_sleep)
                }
                val intent = Intent(context, HelpSleepMusicActivity::class.java)
                // When isNewMusic is false the last other song and singer are passed along;
                // isSleep always carries the flag itself.
                if (!DormerioApplication.isNewMusic){
                    intent.putExtra("songName", otherSongName)
                    intent.putExtra("singerName", otherSingerName)
                }
                intent.putExtra("isSleep", DormerioApplication.isNewMusic)
                startActivity(intent)
            }

            R.id.warm_tip_iv -> {
                showEarmuffTips()
            }

            R.id.imgDeviceEdit -> {
                // deviceName is empty unless a 201 frame came through the raw-frame path.
                jumpToSettingActivity(deviceName)
            }
        }
    }

    /**
     * Shows a centred tip dialog that closes on back or the confirm button but not on outside
     * taps.
     */
    private fun showEarmuffTips(){
        XPopup.Builder(activity)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(false)
            .asCustom(object : CenterPopupView(requireActivity()) {
                override fun getImplLayoutId(): Int {
                    return R.layout.dialog_query_tips_s5
                }

                override fun onCreate() {
                    super.onCreate()
                    findViewById<View>(R.id.confirm_tv).setOnClickListener { dismiss() }
                }
            }
            ).show()
    }

    override fun setSleepMusicVisible(visible: Int) {
        super.setSleepMusicVisible(visible)
        requireView().findViewById<RelativeLayout>(R.id.re_help_music).visibility = visible
        // When the sleep-music row becomes visible, the tip icon is pushed 62dp down to clear it.
        // The catch swallows a missing icon or a parent whose params are not
        // LinearLayout.LayoutParams.
        if (requireView().findViewById<RelativeLayout>(R.id.re_help_music).visibility == View.VISIBLE) {
            try {
                val param: LinearLayout.LayoutParams = requireView().findViewById<ImageView>(R.id.warm_tip_iv).layoutParams as LinearLayout.LayoutParams
                param.topMargin = DensityUtil.dip2px(context, 62.0f)
                requireView().findViewById<ImageView>(R.id.warm_tip_iv).layoutParams = param
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Null or empty data gives false; byte 0 is compared as a signed value.
     */
    private fun getHiResEnable(data: ByteArray?): Boolean {
        return data != null && data.isNotEmpty() && data[0].toInt() == 4
    }

    private fun getSnapdragonEnable(data: ByteArray?): Boolean {
        return data != null && data.isNotEmpty() && data[0].toInt() == 1
    }

    private fun isS5(): Boolean{
        // S5 means the NEOBUDS_PRO2 skin plus a DEVICE_TYPE whose string matches this UUID
        // ignoring case; a null DEVICE_TYPE gives false.
        return skinValue == SkinType.NEOBUDS_PRO2 && DormerioApplication.DEVICE_TYPE?.toString()?.equals("0000c600-0000-1000-8000-00805f9b34fb", true) ?: false
    }

    private fun setBatStatus(view: ImageView, bat: Int){
        // Levels 20 to 100 give a green ball and 0 gives grey; 1 to 19, negatives or anything
        // above 100 give red. For example, 19 is red and 20 is green.
        if (20 <= bat && bat < 101) {
            view.setImageResource(R.mipmap.green_ball)
        } else if (bat == 0) {
            view.setImageResource(R.drawable.shape_bat_status_gray)
        } else {
            view.setImageResource(R.drawable.shape_bat_status_red)
        }
    }
}
