/*
 * Drives a speaker's home screen: a row of five EQ presets, a volume slider and a sleep-music
 * shortcut, all talking to the device through the base fragment's sendData2Serivce and
 * commandData. Queries go out from onActivityCreated and onResume, and replies come back through
 * receiveDataFromService keyed by command type, updating the adapter or the slider, or showing a
 * toast. Bit 1 of DeviceFunction byte 19 picks the volume source: when set, the slider shows and
 * sets the speaker's own volume; otherwise it mirrors the phone's music stream and a broadcast
 * receiver keeps it in step. Either way, "s3000Volumn" in SharedPreferencesManager keeps the last
 * nonzero volume.
 */
package com.dormerio.edifierconnect.s3000

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.MultiSkinMainActivity
import com.dormerio.edifierconnect.MyEQActivity
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.adapter.EqControlAdapter
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.helpSleep.HelpSleepMusicActivity
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.mode.SpeakerEqBean
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.DeviceType
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.RegisterListenerUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.library.DensityUtil
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import kotlinx.android.synthetic.main.fragment_home_s3000.*

class S3000HomeFragment : BaseFragment() {
    private val TAG = "S3000HomeFragment"
    // Key of the extra in the volume-changed broadcast that names the stream whose volume moved;
    // SystemBroadcastReceiver acts only when it equals STREAM_MUSIC.
    private val EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE"


    private var productBean: ProductBean? = null
    // Null until registerReceiver runs, so it also marks whether a receiver was created; onDestroy
    // unregisters only when it is set.
    private var mSystemBroadcastReceiver: SystemBroadcastReceiver? = null

    // Built in onActivityCreated; the 213 reply writes its curPosition, which the click handler
    // reads to choose between opening the custom screen and sending a preset.
    private lateinit var controlAdapter: EqControlAdapter

    override fun bleStatus(status: BleConnectStatus) {

    }

    // Dispatches device replies by command type, and any type not listed is ignored. Bytes are
    // masked with 0xFF so they read 0 to 255: a raw byte of -2 becomes 254, not a negative number.
    override fun receiveDataFromService(data: ByteArray, cmdType: Int) {
        when (cmdType) {
            // Reply 19 is told apart by length. A 1-byte reply with value 2 shows the "no music"
            // failure toast. A 40-byte reply opens the custom EQ screen.
            19 -> {
                val size = data.size
                if (size == 1) {
                    val result = data[0].toInt() and 0xFF
                    if (result == 2) {
                        // Posted through runOnUiThread so the toast is shown on the main thread;
                        // with no attached activity the safe call skips it.
                        activity?.runOnUiThread {
                            Z.showLongtimeToast(
                                activity,
                                resources.getString(R.string.eq_custom_set_failure_nomusic)
                            )
                        }
                    }
                } else if (size == 40) {
                    // Sets the base-class flag forbidReceiveData before opening MyEQActivity; a
                    // reply of any other length, such as 2 bytes, does nothing.
                    forbidReceiveData = true
                    startActivity(Intent(activity, MyEQActivity::class.java))
                }
            }
            // EQ query reply
            213 -> {
                val curSelectPosition = data[0].toInt() and 0xFF
                Z.Log(TAG, "EQ获取回复-curSelectPosition:$curSelectPosition")
                // Stores the device's selected preset, so a value of 2 marks the third item; in
                // this file this is the only place curPosition is assigned.
                controlAdapter.curPosition = curSelectPosition

                updateWidgetList(111, curSelectPosition)
            }
            // The result of a custom EQ write is only logged: 1 means success, 0 failure, and any
            // other value is logged as a failure together with that value.
            20 -> {
                val result = data[0].toInt() and 0xFF
                if (result == 1) {
                    Z.Log(TAG, "当前自定义EQ设置成功")

                } else if (result == 0) {
                    Z.Log(TAG, "当前自定义EQ设置失败")
                } else {
                    Z.Log(TAG, "当前自定义EQ设置失败:" + (data[0].toInt() and 0xFF))
                }
            }

            // A result of 1 sends a new EQ query, so a 213 reply follows and refreshes the
            // selected preset; any other value is dropped.
            196 -> {
                var result = data[0].toInt() and 0xFF
                if (result == 1) {
                    Z.Log(TAG, "当前自定义EQ设置result:" + (data[0].toInt() and 0xFF))
                    queryEQ()
                }
            }
            // speaker volume reply: data[0] is the maximum, data[1] the current volume
            102 -> {
                // The reply must hold at least two bytes. For data [30, 12] the slider gets max 30
                // and shows 12.
                val curVolumn = data[1].toInt() and 0xFF
                val maxVolumn = data[0].toInt() and 0xFF
                setSpeakerVolumn(curVolumn, maxVolumn)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home_s3000, container, false)

    }

    // Sends the sleep-music and EQ queries first. It then builds the EQ row and the product image,
    // and it registers the volume receiver only when the device does not report its own volume.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getSleepMusic()
        queryEQ()
        activity?.let { act ->
            val eqControlItems = getControlItem()
            eq_rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            controlAdapter = EqControlAdapter(act, eqControlItems)
            eq_rv.adapter = controlAdapter
            // Tapping position 4 while it is already the device's current preset opens the custom
            // settings screen with request code 3001. Any other tap, including the first tap on 4,
            // sends controlPEQ for that position, and the selection follows the device's reply.
            controlAdapter.setOnItemClickListener { position ->
                if (position == 4 && controlAdapter.curPosition == 4) {
                    //自定义EQ的最后一项，此时已经有效果，点击直接进入
                    val intent =  Intent(activity, SoundEffectSelfSettingActivity::class.java)
                    startActivityForResult(intent, 3001)
                } else {
                    sendData2Serivce(commandData.controlPEQ(position))
                }
            }


            Log.i(TAG, "Display_width:" + act.windowManager?.defaultDisplay?.width)

            // Displays 900 px wide or narrower get 8 dp side padding; a missing window manager or
            // display makes the check false and keeps the layout's padding.
            if (act.windowManager?.defaultDisplay?.width?.let { it <= 900 } == true) {
                eq_rv.setPadding(DensityUtil.dpToPx(act, 8), 0, DensityUtil.dpToPx(act, 8), 0)
            }

            //助眠音乐
            help_sleep_iv.setOnClickListener {
                if (activity is MultiSkinMainActivity) {
                    uploadBuryPointOfPage(
                        "主页_耳套",
                        (activity as MultiSkinMainActivity).activeDiffTime,
                        R.string.help_sleep
                    )
                }
                val intent = Intent(context, HelpSleepMusicActivity::class.java)
                if (!DormerioApplication.isNewMusic) {
                    intent.putExtra("songName", otherSongName)
                    intent.putExtra("singerName", otherSingerName)
                }
                intent.putExtra("isSleep", DormerioApplication.isNewMusic)
                startActivity(intent)
            }
        }
        val productImg = DeviceType.getProductImg()
        // A null or empty image name leaves product_iv as laid out.
        if (productImg != null && productImg != "") {
            GlideUtil.loadBoxImageOfEarphone(activity, productImg, product_iv)
        }
        // Bit 1 of function byte 19 selects the volume path, the same test onResume uses; only the
        // system-volume path needs the broadcast receiver.
        if (DeviceFunction.sharedInstance().isHaveFunction(19) != -1 &&
            MyUtils.getBit(
                DeviceFunction.sharedInstance()
                    .getByte(19), 1
            ) == 1
        ) {
        } else {
            registerReceiver()
        }

    }

    // Five presets whose ids 0 to 4 match their list positions, so a click position goes straight
    // to controlPEQ and position 4 is the self-designed entry.
    private fun getControlItem(): MutableList<SpeakerEqBean> {
        val items = mutableListOf<SpeakerEqBean>()
        items.add(SpeakerEqBean(getString(R.string.classic), R.drawable.home_classic_selector, 0))
        items.add(SpeakerEqBean(getString(R.string.monitor), R.drawable.home_monitor_selector, 1))
        items.add(SpeakerEqBean(getString(R.string.dynamic), R.drawable.home_dynamic_selector, 2))
        items.add(SpeakerEqBean(getString(R.string.vocal), R.drawable.home_vocal_selector, 3))
        items.add(
            SpeakerEqBean(
                getString(R.string.self_designed),
                R.drawable.home_self_designed_selector,
                4
            )
        )
        return items
    }

    // Fills the slider from a device reply. A current volume of 0 is not stored, so the saved
    // value keeps the last nonzero level. Each reply replaces the seek listener.
    private fun setSpeakerVolumn(curVolumn: Int, maxVolumn: Int) {
        Log.d(TAG, "setSpeakerVolumn_curVolumn:$curVolumn,maxVolumn:$maxVolumn")
        if (curVolumn != 0)
            SharedPreferencesManager.putInt("s3000Volumn", curVolumn)
        volumn_seekBar.max = maxVolumn.toFloat()
        volumn_tv.text = curVolumn.toString()
        volumn_seekBar.setProgress(curVolumn.toFloat())
        // Dragging only updates the label and the stored value; the command is sent once, with the
        // final progress, when the finger lifts.
        volumn_seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                Log.d(TAG, "onSeeking_progress:${seekParams.progress}")
                volumn_tv.text = seekParams.progress.toString()
                if (seekParams.progress != 0)
                    SharedPreferencesManager.putInt("s3000Volumn", seekParams.progress)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                Log.d(TAG, "onStopTrackingTouch_progress:${seekBar.progress}")
                sendData2Serivce(commandData.setSpeakerVolumn(seekBar.progress))
            }

        })

    }

    // Mirrors the phone's music stream instead of the device. Unlike setSpeakerVolumn, it applies
    // each seek step at once through AudioManager with FLAG_PLAY_SOUND and sends nothing to the
    // device.
    private fun setSystemVolumn() {
        val audioManager = (activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
        val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        if (streamVolume != 0)
            SharedPreferencesManager.putInt("s3000Volumn", streamVolume)
        volumn_seekBar.max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        volumn_tv.text = streamVolume.toString()
        volumn_seekBar.setProgress(streamVolume.toFloat())
        volumn_seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, seekParams.progress, AudioManager.FLAG_PLAY_SOUND)
                volumn_tv.text = seekParams.progress.toString()
                if (seekParams.progress != 0)
                    SharedPreferencesManager.putInt("s3000Volumn", seekParams.progress)
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

            }

        })

    }

    override fun receiveDataFromService(`object`: Any?) {

    }

    // Keeps the slider in step with music-stream volume changes made outside the slider, moving
    // only its progress and not the label. Locale-change broadcasts also reach it but fail the
    // action check and are ignored.
    private inner class SystemBroadcastReceiver : BroadcastReceiver() {


        override fun onReceive(context: Context, intent: Intent) {
            if (ConstantUtil.ACTION_VOLUME_CHANGED == intent.action) {
                // A missing extra yields -1, which matches no stream and is ignored.
                val streamType = intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1)
                when (streamType) {
                    AudioManager.STREAM_MUSIC -> {
                        val audioManager = activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        Log.d(TAG, "currentVolume:$currentVolume")
                        // Safe call because the synthetic view lookup can return null once the
                        // view is gone.
                        volumn_seekBar?.setProgress(currentVolume.toFloat())
                    }
                }
            }
        }
    }

    fun registerReceiver() {
        // Returns early once a receiver exists, so repeated calls create only one.
        if (mSystemBroadcastReceiver != null) return

        mSystemBroadcastReceiver = SystemBroadcastReceiver()
        val filter = IntentFilter()
        filter.addAction(ConstantUtil.ACTION_VOLUME_CHANGED)
        filter.addAction(Intent.ACTION_LOCALE_CHANGED)
        if (activity != null && mSystemBroadcastReceiver != null) {
            RegisterListenerUtils.registerReceiverEc(
                requireActivity(),
                mSystemBroadcastReceiver!!,
                filter,
                true
            )
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Runs on each resume. On the device path it sends a volume query, and the 102 reply fills the
    // slider; otherwise it reads the phone's music volume directly.
    override fun onResume() {
        super.onResume()
        if (DeviceFunction.sharedInstance().isHaveFunction(19) != -1 &&
            MyUtils.getBit(
                DeviceFunction.sharedInstance()
                    .getByte(19), 1
            ) == 1
        ) {
            sendData2Serivce(commandData.querySpeakerVolumn())
        } else {
            setSystemVolumn()
        }
    }

    private fun queryEQ() {
        // Its reply arrives as type 213 and sets the highlighted preset.
        sendData2Serivce(commandData.queryDevicPEQ())
    }

    override fun setSleepMusicVisible(visibility: Int) {
        super.setSleepMusicVisible(visibility)
        // The view lookup can be null before the layout exists, hence the check.
        if (linear_sleep_music != null) linear_sleep_music.visibility = visibility

    }

    override fun onDestroy() {
        // Unregisters only if a receiver was created, which in this file happens only on the
        // system-volume path.
        if (mSystemBroadcastReceiver != null) {
            activity?.unregisterReceiver(mSystemBroadcastReceiver)
        }
        super.onDestroy()
    }
}
