/*
 * Runs a screen that helps the user find lost headphones or earbuds by looping an alert tone from
 * a SoundPool on the music stream, with the tone panned to the left earbud, the right earbud or
 * both. initViewOnCreate calls setView, which reads product images and cached battery levels,
 * loads the tone and wires the clicks. onResume asks the service for the earbud state, and the
 * command 242 reply enables or disables each side. The play button calls setBtPlay, which starts
 * sound through setPlay and posts pauseBtPlay for 60 seconds later. The flag isPlay, the three
 * stream ids and the selected state of the two check views are shared by all of these steps.
 */
package com.dormerio.edifierconnect.findHeadphones

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc

class FindHeadphonesActivity : NewBaseActivity() {

    private val TAG = "FindHeadphonesActivity"

    /**
     * Built in setView and used by every play, pause and resume call. onDestroy releases it, so it
     * must not be touched after that.
     */
    private lateinit var mSoundPoll: SoundPool

    /**
     * A value of -1 means that stream was never started, and setPlay then calls play instead of
     * resume. The ids are never reset after a pause, so a later play resumes the same paused
     * stream.
     */
    private var streamIdAll = -1
    private var streamIdRight = -1
    private var streamIdLeft = -1
    /**
     * Sound id returned by SoundPool.load in setView. It is the only sample passed to play.
     */
    private var musicId = 0
    private var musicIdRight = 0
    /**
     * True while the find sequence runs. The ear and hint click handlers ignore taps while it is
     * set, and setPlay only touches audio when it is true.
     */
    private var isPlay = false

    /**
     * Battery levels read from the memory cache in setView. In setPlay a level of 0 gives that
     * ear's channel a volume of 0F.
     */
    private var leftBat = 0
    private var rightBat = 0

    private lateinit var iv_left: ImageView
    private lateinit var iv_right: ImageView
    /**
     * The selected URLs come from twsImages[0] and the unselected ones from twsImages[1]. All four
     * stay empty when fewer than two entries exist.
     */
    private var selectLeftImgUrl: String = ""
    private var selectNoLeftImgUrl: String = ""
    private var selectRightImgUrl: String = ""
    private var selectNoRightImgUrl: String = ""

    private lateinit var iv_check_left: ImageView
    private lateinit var iv_check_right: ImageView

    private lateinit var bt_play: Button
    private lateinit var tv_find_hint: TextView
    private lateinit var red_hint_tv: TextView
    private lateinit var waveView: WaveView

    /**
     * Carries the 60-second auto-stop posted by setBtPlay. onDestroy removes any pending callback.
     */
    private var hander: Handler? = null

    /**
     * Set only by the command 242 reply in receiveDataFromService.
     */
    var leftOnline = false
    var rightOnline = false

    // 音量
    var max = 100
    /**
     * Overwritten in setView with the stream's real maximum and current level. setPlay raises the
     * stream to max, and pauseBtPlay and onDestroy put currentVolume back.
     */
    var currentVolume = 20

    lateinit var audioManager: AudioManager

    /**
     * Picks the layout from skinValue. Any value other than 4, 5, 9 or 11 falls back to the last
     * layout.
     */
    override fun getContentViewResId(): Int {
        return when (skinValue) {
            4 -> R.layout.actitiy_find_headphones_nbp
            5 -> R.layout.actitiy_find_headphones_dbp
            9 -> R.layout.actitiy_find_headphones
            11 -> R.layout.actitiy_find_headphones_nbp2
            else -> R.layout.actitiy_find_headphones_lolli_pro2
        }
    }

    /**
     * Only a BLE disconnect closes the screen. Every other status is ignored.
     */
    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT) {
            finish()
        }
    }


    override fun initViewOnCreate(savedInstanceState: Bundle?) {

        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.find_headphones)

        // For headsetType 0 or 1 the title swaps "headphones" for "earbuds", ignoring case, so
        // "Find Headphones" becomes "Find earbuds". The two hint texts below use the same rule.
        DormerioApplication.getProductBean()?.apply {
            if (headsetType == 1 || headsetType == 0) {
                titleBar.setTitleText(getString(R.string.find_headphones).replace("headphones", "earbuds", ignoreCase = true))
            }
        }

        iv_left = findViewById(R.id.iv_left);
        iv_right = findViewById(R.id.iv_right);

        iv_check_left = findViewById(R.id.iv_check_left);
        iv_check_right = findViewById(R.id.iv_check_right);

        bt_play = findViewById(R.id.bt_play)
        tv_find_hint = findViewById(R.id.tv_find_hint)
        waveView = findViewById(R.id.waveView)
        red_hint_tv = findViewById(R.id.red_hint_tv)

        // A Handler built with no arguments binds to the current thread's looper, which is the UI
        // thread here, so the delayed pauseBtPlay runs on the UI thread.
        hander = Handler()

        // setView needs the views found above, since it sets their selected state and attaches
        // their click listeners.
        setView()

        // When MyUtils.isEN() is true, both hint texts drop to 14sp.
        if (MyUtils.isEN()) {
            tv_find_hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            red_hint_tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        }
        var find_hint = getString(R.string.find_hint)
        DormerioApplication.getProductBean()?.apply {
            if (headsetType == 1 || headsetType == 0) {
                find_hint = getString(R.string.find_hint).replace("headphones", "earbuds", ignoreCase = true)
            }
        }
        var findImportantHint = getString(R.string.find_important_hint)
        DormerioApplication.getProductBean()?.apply {
            if (headsetType == 1 || headsetType == 0) {
                findImportantHint = getString(R.string.find_important_hint).replace("headphones", "earbuds", ignoreCase = true)
            }
        }

        tv_find_hint.setText(find_hint)
        red_hint_tv.setText(findImportantHint)

    }

    override fun onResume() {
        super.onResume()
        // Asks for the earbud state on every resume. The answer arrives in receiveDataFromService
        // as command 242.
        sendData2Serivce(commandData.twsState())
    }

    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        super.receiveDataFromService(data, commandType)
        // The first byte is read unsigned. Peer 1 marks the right ear offline, peer 2 marks the
        // left ear offline, and any other value leaves both online. For example, peer 2 gives
        // leftOnline false and rightOnline true.
        if (commandType == 242) {
            val peer = data[0].toUByte().toInt()
            // peer: 1 右耳离线  2 左耳离线
            leftOnline = peer != 2
            rightOnline = peer != 1
            Z.Log(TAG, "TWS耳机状态 peer:$peer ,leftOnline:$leftOnline ,rightOnline:$rightOnline,leftCheck:${iv_check_left.isSelected},rightCheck:${iv_check_right.isSelected}")
            iv_check_left.isEnabled = leftOnline
            iv_left.isEnabled = leftOnline
            // An offline left ear is dimmed to 0.5 alpha and its panned stream paused. The ear is
            // then deselected, so setPlay will not pick it again.
            if (!leftOnline) {
                iv_check_left.alpha = 0.5f
                iv_left.alpha = 0.5f
                mSoundPoll.pause(streamIdLeft)
                // If the left ear was the only selected side, nothing is left to play for, so the
                // screen closes.
                if (iv_check_left.isSelected && !iv_check_right.isSelected) {
                    finish()
                }
                iv_check_left.isSelected = false
            } else {
                iv_check_left.alpha = 1f
                iv_left.alpha = 1f
            }
            iv_check_right.isEnabled = rightOnline
            iv_right.isEnabled = rightOnline
            if (!rightOnline) {
                iv_check_right.alpha = 0.5f
                iv_right.alpha = 0.5f
                mSoundPoll.pause(streamIdRight)
                // Mirror of the left case: the screen closes when the right ear was the only
                // selected side.
                if (!iv_check_left.isSelected && iv_check_right.isSelected) {
                    finish()
                }
                iv_check_right.isSelected = false
            } else {
                iv_check_right.alpha = 1f
                iv_right.alpha = 1f
            }
        }
    }

    private fun setView() {
        DormerioApplication.getProductBean()?.apply {
            // Both image URL pairs need at least two entries. With exactly one entry, Glide still
            // runs below but with empty URLs.
            if (!this.twsImages.isNullOrEmpty()&&this.twsImages!!.size>=2){
                selectLeftImgUrl = this.twsImages[0].leftHeadPhoneImageLink
                selectNoLeftImgUrl = this.twsImages[1].leftHeadPhoneImageLink
                selectRightImgUrl = this.twsImages[0].rightHeadPhoneImageLink
                selectNoRightImgUrl = this.twsImages[1].rightHeadPhoneImageLink
            }
            if (!this.twsImages.isNullOrEmpty()) {
                Glide.with(iv_left)
                        .load(selectLeftImgUrl)
                        .error(R.mipmap.placeholder_left)
                        .into(iv_left);
                Glide.with(iv_right)
                        .load(selectRightImgUrl)
                        .error(R.mipmap.placeholder_right)
                        .into(iv_right);
            }

        }
        // Both cache entries must hold Int values, because the as Int cast fails otherwise.
        leftBat = MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_LEFT_BATTERY) as Int
        rightBat = MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_RIGHT_BATTERY) as Int
        Log.d(TAG, "setView leftBat${leftBat},rightBat:${rightBat}")
        // Both sides start out selected, so the first play uses the combined stream streamIdAll.
        iv_check_left.isSelected = true
        iv_check_right.isSelected = true
        iv_left.isSelected = true
        iv_right.isSelected = true
        val audioAttribute: AudioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()

        // The pool plays through media usage with music content, so its volume follows
        // STREAM_MUSIC, which setPlay raises.
        mSoundPoll = SoundPool.Builder()
                .setMaxStreams(100)
                .setAudioAttributes(audioAttribute)
                .build()
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        //函数 设备可以播放媒体音乐及其它内容的最大音量。
        max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // 获取音量
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        // load returns an id at once while the sample is decoded in the background. The tone only
        // plays later, after a button tap.
        musicId = mSoundPoll.load(this, R.raw.find_ear_tips, 1)


        // setClick needs mSoundPoll and audioManager set above, because its handlers reach
        // setPlay.
        setClick()

        // TWS products show the two-ear panel. Other products hide it and show a single product
        // image instead.
        DormerioApplication.getProductBean()?.apply {
            if (isIsTWS) {
                findViewById<LinearLayout>(R.id.ll_tws).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_un_tws).visibility = View.INVISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_tws).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.iv_un_tws).visibility = View.VISIBLE

                Glide.with(findViewById<ImageView>(R.id.iv_un_tws))
                        .load(productImageLink)
                        .error(R.mipmap.placeholder_box)
                        .into(findViewById<ImageView>(R.id.iv_un_tws));
            }

        }
    }


    /**
     * Tapping a side while both are selected deselects that side, so only the other channel plays.
     * Tapping the deselected side while the other is selected reselects both. Any other state is
     * left unchanged. For example, with both selected, tapping left leaves only the right channel.
     * setPlay then redraws the images.
     */
    private fun setClick() {
        iv_check_left.setOnClickListener {
            if (isPlay) return@setOnClickListener
            if (!iv_check_left.isSelected && iv_check_right.isSelected) {
                iv_check_left.isSelected = true
                iv_check_right.isSelected = true
                uploadBuryPointOfPageFunc(R.string.find_headphones, "左耳点击事件", "播放双声道音频")
            } else if (iv_check_left.isSelected && iv_check_right.isSelected) {
                iv_check_left.isSelected = false
                iv_check_right.isSelected = true
                uploadBuryPointOfPageFunc(R.string.find_headphones, "左耳点击事件", "播放右声道音频")
            }
            setPlay()
        }
        iv_check_right.setOnClickListener {
            if (isPlay) return@setOnClickListener
            if (!iv_check_right.isSelected && iv_check_left.isSelected) {
                iv_check_right.isSelected = true
                iv_check_left.isSelected = true
                uploadBuryPointOfPageFunc(R.string.find_headphones, "右耳点击事件", "播放双声道音频")
            } else if (iv_check_left.isSelected && iv_check_right.isSelected) {
                iv_check_right.isSelected = false
                iv_check_left.isSelected = true
                uploadBuryPointOfPageFunc(R.string.find_headphones, "右耳点击事件", "播放左声道音频")
            }
            setPlay()
        }


        // The ear images repeat the exact toggle rules of the check views.
        iv_left.setOnClickListener {
            if (isPlay) return@setOnClickListener
            if (!iv_check_left.isSelected && iv_check_right.isSelected) {
                iv_check_left.isSelected = true
                iv_check_right.isSelected = true
                uploadBuryPointOfPageFunc(R.string.find_headphones, "左耳点击事件", "播放双声道音频")
            } else if (iv_check_left.isSelected && iv_check_right.isSelected) {
                iv_check_left.isSelected = false
                iv_check_right.isSelected = true
                uploadBuryPointOfPageFunc(R.string.find_headphones, "左耳点击事件", "播放右声道音频")
            }
            setPlay()
        }
        iv_right.setOnClickListener {
            if (isPlay) return@setOnClickListener
            if (!iv_check_right.isSelected && iv_check_left.isSelected) {
                iv_check_right.isSelected = true
                iv_check_left.isSelected = true
                uploadBuryPointOfPageFunc(R.string.find_headphones, "右耳点击事件", "播放双声道音频")
            } else if (iv_check_left.isSelected && iv_check_right.isSelected) {
                iv_check_right.isSelected = false
                iv_check_left.isSelected = true
                uploadBuryPointOfPageFunc(R.string.find_headphones, "右耳点击事件", "播放左声道音频")
            }
            setPlay()
        }


        // The button text acts as its state. Any text other than find_done starts the search.
        // find_done pauses every started stream and closes the screen.
        bt_play.setOnClickListener {
            if (bt_play.text != this.getText(R.string.find_done)) {
                isPlay = true
                setBtPlay()
                uploadBuryPointOfPageFunc(R.string.find_headphones, "播放声音按钮点击事件", "播放音频找回")

            } else {
                if (streamIdAll != -1) {
                    mSoundPoll.pause(streamIdAll)
                }
                if (streamIdLeft != -1) {
                    mSoundPoll.pause(streamIdLeft)
                }
                if (streamIdRight != -1) {
                    mSoundPoll.pause(streamIdRight)
                }
                uploadBuryPointOfPageFunc(R.string.find_headphones, "已找回按钮点击事件", "退出当前界面")
                finish()

            }
        }
        tv_find_hint.setOnClickListener {
            if (isPlay) return@setOnClickListener
            // This only acts once pauseBtPlay has set the text to find_no, which happens after the
            // 60-second timeout. It then restarts the search.
            if (tv_find_hint.text == this.getText(R.string.find_no)) {
                uploadBuryPointOfPageFunc(R.string.find_headphones, "继续找按钮点击事件", "播放音频找回")
                isPlay = true
                if (skinValue == SkinType.NEOBUDS_PRO2) {
                    tv_find_hint.background = null
                }
                setBtPlay()
            }
        }
    }


    /**
     * isPlay must already be true here, otherwise setPlay only redraws the images. The check views
     * are hidden so the selection cannot change during play.
     */
    private fun setBtPlay() {
        red_hint_tv.visibility = View.GONE
        iv_check_left.visibility = View.INVISIBLE
        iv_check_right.visibility = View.INVISIBLE
        tv_find_hint.text = this.getText(R.string.finding)
        if (skinValue == SkinType.MINIONS_V2) {
            tv_find_hint.setTextColor(resources.getColor(R.color.white))
        } else if (skinValue == SkinType.NEOBUDS_PRO||skinValue == SkinType.NEOBUDS_PRO2) {
            tv_find_hint.setTextColor(resources.getColor(R.color.white))
        } else {
            tv_find_hint.setTextColor(resources.getColor(R.color.c_FF333333))
        }
        bt_play.text = this.getText(R.string.find_done)

        setPlay()

        // 60 * 1000 ms is 60 seconds. Each call posts its own callback, and only onDestroy clears
        // them.
        hander?.postDelayed(
                {
                    pauseBtPlay()
                }, 60 * 1000
        )

    }

    /**
     * The find_no text is what lets tv_find_hint restart the search. The skin cases only change
     * the colors and background.
     */
    private fun pauseBtPlay() {
        tv_find_hint.text = this.getText(R.string.find_no)
        when (skinValue) {
            4 -> {
                tv_find_hint.setTextColor(resources.getColor(R.color.white))
            }
            9 -> {
                tv_find_hint.setTextColor(resources.getColor(R.color.yellow_FFDA))
            }
            11 -> {
                tv_find_hint.setTextColor(resources.getColor(R.color.white))
                tv_find_hint.setBackgroundResource(R.drawable.find_bt_bag_nbp2)
            }
            else -> {
                tv_find_hint.setTextColor(resources.getColor(R.color.c_FF333333))
            }
        }
        // Streams are paused, not stopped, so the next setPlay resumes them under the same ids.
        if (streamIdAll != -1) {
            mSoundPoll.pause(streamIdAll)

        }
        if (streamIdLeft != -1) {
            mSoundPoll.pause(streamIdLeft)
        }
        if (streamIdRight != -1) {
            mSoundPoll.pause(streamIdRight)
        }

        waveView.setWaveStart(false)
        waveView.visibility = View.GONE

        // Clearing the flag unlocks the ear and hint click handlers.
        isPlay = false

        // 设置音量
        // 第一个参数是STREAM_*中的一个，表示系统中不同类型的音频流，比如STREAM_ALARM是代表闹铃铃声。
        // 第二个参数表示音量大小
        // 第三个参数是flag，可选值如下：
        // FLAG_PLAY_SOUND 调整音量的时候播放一个声音。
        // FLAG_ALLOW_RINGER_MODES 允许调整系统的铃声模式（ringer modes）。
        // FLAG_REMOVE_SOUND_AND_VIBRATE 删除挂起的声音和震动，如果有的话，在调用setStreamVolume的时候。
        // FLAG_SHOW_UI 在调整音量的时候显示总的音量改变的UI（change the UI that shows total volume changes）。
        // FLAG_VIBRATE 在调整音量的时候震动。
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND)
        // The same listener instance that requested focus is passed here, so the request it made
        // is released.
        audioManager.abandonAudioFocus(mListener)
    }


    /**
     * Used only for the API 26+ focus request, which force-unwraps it.
     */
    private var mAttribute: AudioAttributes? = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA) // 音乐流
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC) // 音乐
            .build()

    // 焦点变化不做处理
    private val mListener = AudioManager.OnAudioFocusChangeListener { }


    /**
     * @return 返回AUDIOFOCUS_REQUEST_GRANTED为成功
     */
    private fun requestAudioFocus(): Int {
        // API 26 and above builds an AudioFocusRequest for transient focus. Older versions use the
        // stream-based call. setPlay ignores the result either way.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0兼容
            val audioFocusRequest = AudioFocusRequest
                    // 传入音频焦点的类型：AudioManager.AUDIOFOCUS_*
                    .Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setFocusGain(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setWillPauseWhenDucked(true)
                    // 允许延迟获得焦点
                    .setAcceptsDelayedFocusGain(true)
                    //添加焦点监听
                    .setOnAudioFocusChangeListener(mListener)
                    .setAudioAttributes(mAttribute!!)
                    .build()
            //申请焦点
            audioManager.requestAudioFocus(audioFocusRequest)
        } else {
            audioManager.requestAudioFocus(
                    mListener,
                    AudioManager.STREAM_MUSIC,
                    //短暂获取焦点
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
        }
    }


    /**
     * First redraws each ear with its selected or unselected image, which is why clicks call it
     * even when not playing. When isPlay is true, it pauses every started stream, then resumes or
     * starts only those matching the current selection.
     */
    private fun setPlay() {
        if (iv_check_left.isSelected) {
            Glide.with(iv_left)
                    .load(selectLeftImgUrl)
                    .error(R.mipmap.placeholder_left)
                    .into(iv_left);
        } else {
            Glide.with(iv_left)
                    .load(selectNoLeftImgUrl)
                    .error(R.mipmap.placeholder_left)
                    .into(iv_left);
        }

        if (iv_check_right.isSelected) {
            Glide.with(iv_right)
                    .load(selectRightImgUrl)
                    .error(R.mipmap.placeholder_right)
                    .into(iv_right);
        } else {
            Glide.with(iv_right)
                    .load(selectNoRightImgUrl)
                    .error(R.mipmap.placeholder_right)
                    .into(iv_right);
        }

        if (!isPlay) return

        if (streamIdAll != -1) {
            mSoundPoll.pause(streamIdAll)
        }
        if (streamIdLeft != -1) {
            mSoundPoll.pause(streamIdLeft)
        }
        if (streamIdRight != -1) {
            mSoundPoll.pause(streamIdRight)
        }


        // play takes the left volume, right volume, priority 1, loop -1 (repeat forever) and rate
        // 1. For example, leftBat 0 and rightBat 60 start streamIdAll at volumes (0, 1), so only
        // the right ear sounds. A resumed stream keeps the volumes it was first started with.
        if (DormerioApplication.getProductBean()?.isIsTWS == true) {
            Log.i(TAG, "setPlay: leftBat:${leftBat},rightBat:${rightBat}")
            if (iv_check_left.isSelected && iv_check_right.isSelected) {
                if (streamIdAll != -1) {
                    mSoundPoll.resume(streamIdAll)
                } else {
                    streamIdAll = mSoundPoll.play(musicId, if (leftBat != 0) 1F else 0F, if (rightBat != 0) 1F else 0F, 1, -1, 1F)
                }
            } else {
                // With only one side selected, that side's own stream plays with the opposite
                // channel at 0F.
                if (iv_check_left.isSelected) {
                    if (streamIdLeft != -1) {
                        mSoundPoll.resume(streamIdLeft)
                    } else {
                        streamIdLeft = mSoundPoll.play(musicId, if (leftBat != 0) 1F else 0F, 0F, 1, -1, 1F)
                    }
                }
                if (iv_check_right.isSelected) {
                    if (streamIdRight != -1) {
                        mSoundPoll.resume(streamIdRight)
                    } else {
                        streamIdRight = mSoundPoll.play(musicId, 0F, if (rightBat != 0) 1F else 0F, 1, -1, 1F)
                    }
                }
            }
        } else {
            // Products without TWS always play full volume on both channels, whatever the battery
            // levels.
            if (streamIdAll != -1) {
                mSoundPoll.resume(streamIdAll)
            } else {
                streamIdAll = mSoundPoll.play(musicId, 1F, 1F, 1, -1, 1F)
            }
        }

        //获取音频焦点
        requestAudioFocus()
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, AudioManager.FLAG_PLAY_SOUND)

        waveView.visibility = View.VISIBLE

        waveView.setWaveStart(true)
    }

    /**
     * Teardown pauses the streams, then releases the pool and drops any pending auto-stop. It also
     * restores the saved volume and releases audio focus, even if the timeout already did so.
     */
    override fun onDestroy() {
        super.onDestroy()

        Z.Log(TAG, "---onDestroy---")
        DormerioApplication.callingDaiog = null

        if (streamIdAll != -1) {
            mSoundPoll.pause(streamIdAll)
        }
        if (streamIdLeft != -1) {
            mSoundPoll.pause(streamIdLeft)
        }
        if (streamIdRight != -1) {
            mSoundPoll.pause(streamIdRight)
        }
        mSoundPoll.release()
        hander?.removeCallbacksAndMessages(null)

        waveView.setWaveStart(false)
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, AudioManager.FLAG_PLAY_SOUND)
        audioManager.abandonAudioFocus(mListener)

    }


}
