/*
 * Runs a device home screen: it picks a layout by skin, builds a list of child pages from the
 * connected product's function bytes, and keeps a shared music bar (song, singer, play or pause
 * button) in step with the device and the in-app player. Device packets arrive through
 * receiveDataFromService and are dispatched by command number. They update the title, the music
 * bar, the static song and singer names in BaseFragment and any open MusicBottomDialog. Several
 * LiveData streams and the MusicPlayer singleton also drive the same views. The isPlay field is
 * the local play state shared by the click handlers, the status updates and the dialogs.
 * onCreateView must load skin before onActivityCreated fills fragmentList and wires the pager.
 */
package com.dormerio.edifierconnect

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.common.CommonEqFragment
import com.dormerio.edifierconnect.common.CommonSceneFragment
import com.dormerio.edifierconnect.common.CommonTwsFragment
import com.dormerio.edifierconnect.common.CommonTwsLearningScenarioFragment
import com.dormerio.edifierconnect.common.GameModeFragment
import com.dormerio.edifierconnect.dpp.DppEqFragment
import com.dormerio.edifierconnect.evoSoul.AmbientLightEvoFragment
import com.dormerio.edifierconnect.fragment.StarEndorsementFragment
import com.dormerio.edifierconnect.fragment.viewpager.FragmentsAdapter
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.helpSleep.SleepMusicListActivity
import com.dormerio.edifierconnect.helpSleep.SleepMusicPlayStatusBean
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.minions.BeepSettingFragment
import com.dormerio.edifierconnect.minions.MinMusicFragment
import com.dormerio.edifierconnect.minions.MinTwsFragment
import com.dormerio.edifierconnect.minions.MinTwsV2Fragment
import com.dormerio.edifierconnect.minions.PlayStatusBean
import com.dormerio.edifierconnect.neobuds.EqFragment
import com.dormerio.edifierconnect.neobuds.NeoTwsFragment
import com.dormerio.edifierconnect.neobuds.SongPlayNewActivity
import com.dormerio.edifierconnect.neobuds_s.LightSwitchFragment
import com.dormerio.edifierconnect.neobuds_s.NeobudsSTwsFragment
import com.dormerio.edifierconnect.neobuds_s.widget.dialog.MusicBottomDialog
import com.dormerio.edifierconnect.neobudspro2.Nbp2EqFragment
import com.dormerio.edifierconnect.neobudspro2.Nbp2HomeFragment
import com.dormerio.edifierconnect.neobudspro2.Nbp2LightSwitchFragment
import com.dormerio.edifierconnect.neobudspro2.Nbp2SceneFragment
import com.dormerio.edifierconnect.new_x.AmbientLightNxFragment
import com.dormerio.edifierconnect.new_x.ChargingPortFragment
import com.dormerio.edifierconnect.notification.NotificationOptManager
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.r1280db.R1280DbEQFragment
import com.dormerio.edifierconnect.s3.S3EqFragment
import com.dormerio.edifierconnect.s3.S3HomeFragment
import com.dormerio.edifierconnect.s3000.S3000HomeFragment
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.speaker.AmbientLightFragment
import com.dormerio.edifierconnect.speaker.KeyAmbientLightFragment
import com.dormerio.edifierconnect.speaker.SpeakerHomeFragment
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.isHaloSpace
import com.dormerio.edifierconnect.utile.isS10
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.view.MyViewPager
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.core.BasePopupView
import java.io.UnsupportedEncodingException

class MultiHomeFragment : NewBaseFragment(), View.OnClickListener {

    /**
     * Skin id read from SharedPreferences in onCreateView; every later layout, icon and page
     * choice branches on it.
     */
    private var skin: Int = 0
    /**
     * Index of the pager page last selected; onResume uses it to decide whether to query game
     * state.
     */
    private var curPagePosition = 0
    private var rotateAnim: Animation? = null
    private val TAG = MultiHomeFragment::class.java.simpleName
    /**
     * Pages shown in the view pager. initChildFragment clears and refills it, and the adapter,
     * offscreen limit and tab visibility are all sized from it.
     */
    private val fragmentList: MutableList<Fragment> = mutableListOf()
    private var deviceFunction13 = 0
    /**
     * Name shown in the title while a device page is selected. It is seeded from the application,
     * then replaced by command 201, by the notification cache on page 0 and by activity result 16.
     */
    private var deviceName = ""
    /**
     * Error popups are created once on first use and then reused. They are dismissed in onResume
     * and setUserVisibleHint.
     */
    private var eqDoublePop: BasePopupView? = null
    private var popSceneErrorPop: BasePopupView? = null
    private var eqErrorPop: BasePopupView? = null
    /**
     * Only set for skins that fall into the else branch of onCreateView, so for other skins it
     * stays null and every nameTitleTv update is skipped. The title is then updated through
     * findViewById alone.
     */
    private var nameTitleTv: TextView? = null
    /**
     * True between onResume and onPause. Command 22 uses it to choose between showing a tip now
     * and storing the error for the widget list.
     */
    private var isShow = false
    /**
     * Only found when the product's headsetType is 4 in the default layout branch;
     * changeLayoutConfig pads it.
     */
    private var contentLlyt: LinearLayout? = null
    private var isVisibleToUser: Boolean = false
    private var otaPop: BasePopupView? = null
    /**
     * Local play state mirrored on the button icon. setPlayStatusShow, onClick, the LiveData
     * observers and the focus listener all change it, and it is passed to MusicBottomDialog and
     * SongPlayNewActivity.
     */
    private var isPlay = false

    /**
     * On an A2DP or BLE disconnect it closes the open music dialog. If in-app music was active, it
     * also blanks the shared song and singer names and stops and releases the player. The
     * isNewMusic flag is cleared first, so later device packets again own the music bar.
     */
    override fun bleStatus(bleConnectStatus: BleConnectStatus) {
        if (bleConnectStatus == BleConnectStatus.A2DP_DISCONNECT || bleConnectStatus == BleConnectStatus.BLE_DISCONNECT) {
            val musicDialog = MusicBottomDialog.dialog
            if (musicDialog != null) {
                musicDialog.dismissOnShowing()
            }
            if (DormerioApplication.isNewMusic) {
                BaseFragment.otherSingerName = ""
                BaseFragment.otherSongName = ""
                //当蓝牙断开时播放状态暂停
                DormerioApplication.isNewMusic = false
                MusicPlayer.M.getPlayer().setMusicToNull()
                MusicPlayer.M.getPlayer().release()
                MusicPlayer.M.getPlayer().updateStop()
                // Flags the player that this stop came from a disconnect, not from the user.
                MusicPlayer.M.getPlayer().isSleepMusicDisconnect = true
            }
        }
    }

    /**
     * Dispatches a device packet by command number. Unknown commands fall through with no effect
     * beyond the singer line made visible here. Each branch reads the views through requireView,
     * so packets must only arrive while the fragment has a view.
     */
    override fun receiveDataFromService(data: ByteArray, cmd: Int) {
        // Runs before the dispatch for every command: while device music owns the bar, the singer
        // line is kept visible.
        if (!DormerioApplication.isNewMusic) {
            requireView().findViewById<TextView>(R.id.singer_name_tv).visibility = View.VISIBLE
        }

        when(cmd) {
            // Command 97 decides whether the current source counts as Bluetooth. While it does
            // not, the music bar is disabled and dimmed to 0.6 alpha and shown as paused.
            97 -> {
                val source = data[1]
                // The expected value of data[1] depends on data[0]: 0x0B expects 3, 0x10 expects
                // 4, and anything else expects 1. For example [0x0B, 3] gives true, while [0x05,
                // 3] expects 1 and gives false.
                DormerioApplication.isBTInputSource = source.toInt() == when (data[0].toInt()) {
                    0x0B -> 3
                    0x10 -> 4
                    else -> 1
                }
                requireView().findViewById<LinearLayout>(R.id.controlLL).isEnabled = DormerioApplication.isBTInputSource
                requireView().findViewById<ImageView>(R.id.iv_pause).isEnabled = DormerioApplication.isBTInputSource
                requireView().findViewById<ImageView>(R.id.iv_pause).alpha = if (DormerioApplication.isBTInputSource) 1f else 0.6f
                // When the source is not Bluetooth, the button is forced to the paused icon and
                // the local play state is cleared, so a tap sends the start command.
                if (!DormerioApplication.isBTInputSource) {
                    setPlayStatusShow(false)
                    this.isPlay = false
                }
            }
            // Command 80 carries play state and track text in one packet: data[0] is the status,
            // data[1] the song name length, data[2] the singer length, then the song bytes and the
            // singer bytes from index 3.
            80 -> {
                val deviceName = requireView().findViewById<TextView>(R.id.song_name_tv) ?: return
                var trackPauseStatus = data[0].toInt() and 0xFF
                // While the in-app player is active, its own state overrides the status byte so
                // the button matches local playback.
                if (DormerioApplication.isNewMusic) {
                    trackPauseStatus = if (MusicPlayer.M.getPlayer().isPlaying) 1 else 0
                }
                setPlayStatusShow(trackPauseStatus == 0x01)
                // Packets shorter than the three-byte header carry no text, so the song line shows
                // the no-music string and parsing stops.
                if (data.size < 3) {
                    deviceName.text = getString(R.string.no_music_2)
                    return
                }
                // Both lengths are clamped to the bytes actually present. For example, with size
                // 10, data[1]=5 and data[2]=9, the song length is min(5, 7)=5 and the singer
                // length is min(9, 10-3-5)=2.
                val songNameLength = minOf(data[1].toInt() and 0xFF, data.size - 3)
                val singerLength = minOf(data[2].toInt() and 0xFF, data.size - 3 - songNameLength)
                Z.Log(TAG,  "playState:$trackPauseStatus" + ",songNameLength:" + songNameLength + ",singerLength:" + singerLength + ",isPlay:" + isPlay+",DormerioApplication.isNewMusic:"+DormerioApplication.isNewMusic)
                val songNameBuffer = ByteArray(songNameLength)
                System.arraycopy(data, 3, songNameBuffer, 0, songNameLength)
                var songName = this.parseStringHex(songNameBuffer)
                // Placeholder names sent by the device are replaced with the localized no-music
                // text. An empty result gets the second no-music string below.
                if ("unknow" == songName||"Not Provided" == songName) {
                    songName = getString(R.string.no_music)
                }
                Log.e(TAG, "MultiHomeFragment===name=====$songName")
                Log.i(TAG, "歌曲名字：$songName :${DormerioApplication.isNewMusic}")
                if (TextUtils.isEmpty(songName)) {
                    songName = getString(R.string.no_music_2)
                }
                // Device track text is only written while in-app music is not active, so it never
                // overwrites the local player's title. The text is also copied into the shared
                // BaseFragment field that command 195 restores from.
                if(!DormerioApplication.isNewMusic) {
                    deviceName.text = songName
                    BaseFragment.otherSongName = songName
                }
                Log.i(TAG, "歌曲名字1：${BaseFragment.otherSongName}")

                val singerNameBuffer = ByteArray(singerLength)
                // Singer bytes start right after the song bytes, at offset songNameLength + 3.
                System.arraycopy(data, songNameLength + 3, singerNameBuffer, 0, singerLength)
                var singerName = this.parseStringHex(singerNameBuffer)
                // The placeholder singer is only replaced in Chinese locales; elsewhere the raw
                // text is shown.
                if (MyUtils.isZh()) {
                    if("unknow" == singerName){
                        singerName = "暂无播放信息"
                    }
                }
                //歌手
                Log.i(TAG, "歌手：$singerName")
                if(!DormerioApplication.isNewMusic) {
                    requireView().findViewById<TextView>(R.id.singer_name_tv).text = singerName
                    BaseFragment.otherSingerName = singerName
                }
                if (DormerioApplication.isNewMusic) {
                    isPlay = MusicPlayer.M.getPlayer().isPlaying
                }
                // Any open bottom dialog is refreshed from what the bar now shows, so both display
                // the same text and play state.
                val musicBottomDialog = MusicBottomDialog.dialog
                if (musicBottomDialog != null) {
                    musicBottomDialog.setMusicName(requireView().findViewById<TextView>(R.id.song_name_tv).text.toString())?.setMusicSinger(requireView().findViewById<TextView>(R.id.singer_name_tv).text.toString())?.setMusicState(isPlay)
                }
            }
            // Command 1 carries the song name alone, as the whole packet.
            1 -> {
                requireView().findViewById<TextView>(R.id.song_name_tv) ?: return
                var songName = this.parseStringHex(data)
                Log.i(TAG, "receiveDataFromService song:$songName -- ${DormerioApplication.isNewMusic}")

                // For NEOBUDS_PRO the last real name is cached under song_neopro. Placeholder
                // names are swapped for that cached value, so a placeholder after a real title
                // keeps showing the real title.
                if (skin == SkinType.NEOBUDS_PRO) {
                    when(songName) {
                        "unknow", "Not Provided",
                        "unknown" -> {
                            songName = SharedPreferencesManager.getString("song_neopro")
                        }
                        else -> SharedPreferencesManager.putString("song_neopro", songName)
                    }
                }
                Log.i(TAG, "song:$songName -- ${DormerioApplication.isNewMusic}")
                if(!DormerioApplication.isNewMusic) {
                    when(songName) {
                        "unknow", "Not Provided",
                        "unknown" -> {
                            requireView().findViewById<TextView>(R.id.song_name_tv).text = getString(R.string.no_music_2)
                        }
                        else -> requireView().findViewById<TextView>(R.id.song_name_tv).text = TextUtils.isEmpty(songName).let { if(it)getString(R.string.no_music_2) else songName }
                    }
                    // The shared song name is taken from the view, so it holds the substituted
                    // text rather than the raw packet.
                    BaseFragment.otherSongName = requireView().findViewById<TextView>(R.id.song_name_tv).text.toString()
                }
                val musicBottomDialog = MusicBottomDialog.dialog
                if (musicBottomDialog != null) {
                    musicBottomDialog.setMusicName(requireView().findViewById<TextView>(R.id.song_name_tv).text.toString())?.setMusicSinger(requireView().findViewById<TextView>(R.id.singer_name_tv).text.toString())?.setMusicState(isPlay)
                }
            }
            // Command 195 is a play-status update. 0x0D means playing and any other value means
            // paused. It also restores the cached song and singer text into the bar.
            195 -> {
                val trackPauseStatus = data[0].toInt() and 0xFF
                Log.d(TAG, "播放状态:$trackPauseStatus ,DormerioApplication.isNewMusic:${DormerioApplication.isNewMusic}")
                // The minions v2 skin drives its button from the play-status LiveData instead, so
                // it returns here.
                if (requireView().findViewById<ImageView>(R.id.iv_pause) == null || skin == SkinType.MINIONS_V2) {
                    return
                }
                if (!DormerioApplication.isNewMusic) {
                    if (!TextUtils.isEmpty(BaseFragment.otherSongName)) {
                        requireView().findViewById<TextView>(R.id.song_name_tv).text = BaseFragment.otherSongName
                    }
                    if (!TextUtils.isEmpty(BaseFragment.otherSingerName)) {
                        requireView().findViewById<TextView>(R.id.singer_name_tv).text = BaseFragment.otherSingerName
                    }
                }
                setPlayStatusShow(trackPauseStatus == 0x0D)
                // The application-wide play flag follows the same test as the icon.
                DormerioApplication.isPlay = trackPauseStatus == 0x0D
                val musicBottomDialog = MusicBottomDialog.dialog
                if (musicBottomDialog != null) {
                    // The dialog gets isPlay, which setPlayStatusShow has just updated unless the
                    // early returns there left it unchanged.
                    musicBottomDialog.setMusicName(requireView().findViewById<TextView>(R.id.song_name_tv).text.toString())?.setMusicSinger(requireView().findViewById<TextView>(R.id.singer_name_tv).text.toString())?.setMusicState(isPlay)
                }
            }
            // Command 2 carries the singer name alone. The NEOBUDS_PRO cache works like command
            // 1's, under singer_neopro.
            2 -> {
                requireView().findViewById<TextView>(R.id.singer_name_tv) ?: return
                var singerName = this.parseStringHex(data)
                Log.i(TAG, "receiveDataFromService singer:$singerName")
                if (skin == SkinType.NEOBUDS_PRO) {
                    when (singerName) {
                        "unknow" -> {
                            singerName = SharedPreferencesManager.getString("singer_neopro")
                        }
                        "Not Provided" -> {
                            singerName = SharedPreferencesManager.getString("singer_neopro")
                        }
                        "unknown" -> {
                            singerName = SharedPreferencesManager.getString("singer_neopro")
                        }
                        else -> {
                            SharedPreferencesManager.putString("singer_neopro", singerName)
                        }
                    }
                }
                if(!DormerioApplication.isNewMusic) {
                    // A placeholder singer is ignored when the song line already reads no-music,
                    // so the singer view keeps its current text.
                    if (("unknow" == singerName)||("Not Provided" == singerName)||("unknown" == singerName) ){
                        if(BaseFragment.otherSongName
                                .equals(getString(R.string.no_music_2))){
                            return
                        }
                    }
                    requireView().findViewById<TextView>(R.id.singer_name_tv).text = singerName
                    // The shared singer name copies the view text, so command 195 can restore it.
                    BaseFragment.otherSingerName = requireView().findViewById<TextView>(R.id.singer_name_tv).text.toString()
                }
                val musicBottomDialog = MusicBottomDialog.dialog
                if (musicBottomDialog != null) {
                    musicBottomDialog.setMusicName(requireView().findViewById<TextView>(R.id.song_name_tv).text.toString())?.setMusicSinger(requireView().findViewById<TextView>(R.id.singer_name_tv).text.toString())?.setMusicState(isPlay)
                }
            }
            198 -> {
                Log.d(TAG, "isTopActivity:" + isTopActivity(activity))
                isTopActivity(activity)
            }
            // Command 201 carries the device name as UTF-8. The name is stored in the notification
            // cache, the notification is re-shown, and the title changes only while page 0 is
            // selected.
            201 -> try {
                val songNameStr = String(data, charset("UTF-8"))
                val modeStringName = "name_get:$songNameStr ,namebytes_str:${MyUtils.Bytes2HexString(data)},currentItem:${requireView().findViewById<MyViewPager>(R.id.viewPager)?.currentItem}"
                Z.Log(TAG,modeStringName)
                // Stored even when another page is selected, so returning to a device page shows
                // the new name.
                deviceName = songNameStr
                Log.e(TAG, "receiveDataFromService================$deviceName")
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_DEVICENAME, deviceName)
                NotificationOptManager.getInstance(activity?.applicationContext).showNotification()
                //update name
                val currentItem = requireView().findViewById<MyViewPager>(R.id.viewPager)
                if (currentItem?.currentItem == 0) {
                    requireView().findViewById<TextView>(R.id.name_title_tv)?.text = songNameStr
                    nameTitleTv?.text = songNameStr
                }
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            // Command 22 reports an error type from data[0]. While the fragment is not resumed,
            // the type is recorded in notifyOperateBean and passed to updateWidgetList with 25.
            // While it is resumed, types 1 and 6 show a toast and types 8, 7 and 4 show a popup;
            // any other type is ignored.
            22 -> {
                val type = data[0].toInt() and 0xFF
                if (!isShow) {
                    DormerioApplication.notifyOperateBean.errorTip = type
                    updateWidgetList(25, type)
                } else {
                    when (type) {
                        1 -> Z.showShortToast(
                            activity,
                            resources.getString(R.string.tws_tips)
                        )
                        8 -> showSceneErrorTip()
                        6 -> Z.showShortToast(
                            activity,
                            resources.getString(R.string.jz_ql_disable_tip)
                        )
                        7 -> showEqErrorTip()
                        4 -> {
                            showDoublePopTip()
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the button icon and isPlay from a playing flag.
     */
    private fun setPlayStatusShow(isPlaya: Boolean) {
        android.util.Log.i(TAG, "setPlayStatusShow123: " + DormerioApplication.isBTInputSource)
        // For these four device type strings, a non-Bluetooth source always shows the paused icon
        // and returns without touching isPlay.
        if (DormerioApplication.DEVICE_TYPE?.toString().let {
                it == "00008e00-0000-1000-8000-00805f9b34fb" || it == "0000bf00-0000-1000-8000-00805f9b34fb" || it == "00002a00-0000-1000-8000-00805f9b34fb" || it == "00004f00-0000-1000-8000-00805f9b34fb"
            }) {
            if (!DormerioApplication.isBTInputSource) {
                val playControlImg = getPlayControlImg(false)
                requireView().findViewById<ImageView>(R.id.iv_pause).setImageResource(playControlImg)
                return
            }
        }
        // In-app music on minions v2 is drawn by the play-status LiveData observer, so this path
        // leaves the button alone.
        if (DormerioApplication.isNewMusic && skin == SkinType.MINIONS_V2) {
            return
        }
        Log.v(TAG, "setPlayStatusShow ,isPlaying:$isPlaya")
        if(isPlaya){
            isPlay = true
            val playControlImg = getPlayControlImg(true)
            requireView().findViewById<ImageView>(R.id.iv_pause).setImageResource(playControlImg)
        }else{
            isPlay = false
            val playControlImg = getPlayControlImg(isPlaya)
            requireView().findViewById<ImageView>(R.id.iv_pause).setImageResource(playControlImg)
        }
    }

    /**
     * Maps the play state to an icon pair keyed by skinValue, not by the skin field. Skins 111, 4,
     * 6, 7 and 10 share one pair, and unlisted values get the common pair. For example, skinValue
     * 8 while playing returns the neobuds pause icon.
     */
    private fun getPlayControlImg(isPlay: Boolean): Int {
        when(skinValue) {
            3 -> {
                return if (isPlay) R.mipmap.music_frg_pause_hecateskin else R.mipmap.music_frg_play_hecateskin
            }
            5 -> {
                return if (isPlay) R.mipmap.music_frg_pause_dppskin else R.mipmap.music_frg_play_dppskin
            }
            8 -> {
                return if (isPlay) R.mipmap.music_frg_pause_neobudsskin else R.mipmap.music_frg_play_neobudsskin
            }
            9 -> {
                return if (isPlay) R.mipmap.music_frg_pause_minionsskin else R.mipmap.music_frg_play_minionsskin
            }
            11 -> {
                return if (isPlay) R.mipmap.music_frg_pause_neobudspro2skin else R.mipmap.music_frg_play_neobudspro2skin
            }
            111, 4, 6, 7, 10 -> {
                return if (isPlay) R.mipmap.neobuds_pro_s3_pause else R.mipmap.neobuds_pro_s3_play
            }
            else -> {
                return if (isPlay) R.mipmap.music_frg_pause_commonskin else R.mipmap.music_frg_play_commonskin
            }
        }
    }

    /**
     * The layout is chosen from the saved skin. All variants must contain the ids the rest of the
     * class reads without a null check, such as iv_pause, controlLL, viewPager and tab_layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Skin is loaded here, before any other callback reads it.
        skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
        deviceFunction13 = DeviceFunction.sharedInstance().isHaveFunction(13)
        Z.Log(TAG, "============================onCreateView skin:$skin,fun_13:$deviceFunction13")

        var contentView = inflater.inflate(R.layout.fragment_earphone_neo, container, false)
        when {
            skin == SkinType.MINIONS -> {
                contentView = inflater.inflate(R.layout.fragment_earphone_min, container, false)
            }
            skin == SkinType.DREAMPODS_PRO -> {
                contentView = inflater.inflate(R.layout.fragment_earphone_dpp, container, false)
            }
            skin == SkinType.S3000 -> {
                contentView = inflater.inflate(R.layout.fragment_earphone_s3000, container, false)
            }
            skin == SkinType.MINIONS_V2 -> {
                contentView = inflater.inflate(R.layout.fragment_earphone_min_v2, container, false)
            }
            skin == SkinType.NEW_X -> {
                contentView = inflater.inflate(R.layout.fragment_earphone_nx, container, false)
            }
            skin == SkinType.NEOBUDS_PRO2 -> {
                contentView = inflater.inflate(R.layout.fragment_earphone_nbp2, container, false)
            }
            skin == SkinType.NEOBUDS_PRO || skin == SkinType.STAX_S3 -> {
                contentView = inflater.inflate(R.layout.fragment_earphone_neo, container, false)
            }
            else -> {
                contentView = inflater.inflate(R.layout.fragment_earphone_nbs, container, false)
                if (DormerioApplication.getProductBean()?.headsetType == 4) {
                    contentView = inflater.inflate(R.layout.fragment_earphone_m25, container, false)
                    contentLlyt = contentView.findViewById(R.id.earphone_content_llyt)
                }
                nameTitleTv = contentView.findViewById(R.id.name_title_tv)
                nameTitleTv?.setTextColor(resources.getColor(R.color.gray_3333))
            }
        }
        // The transparent status view is added for every skin except DREAMPODS_PRO.
        if (skin != SkinType.DREAMPODS_PRO) {
            changeStatus(contentView)
        }
        // The fragment's own view is not attached yet while it is being created
        contentView.findViewById<TextView>(R.id.song_name_tv)?.text = getString(R.string.no_music)
        contentView.findViewById<TextView>(R.id.singer_name_tv)?.text = ""
        return contentView
    }

    /**
     * Adds the transparent status view inside the layout's contentView container, if that layout
     * has one.
     */
    private fun changeStatus(contentView:View) {
        val contentView: LinearLayout? = contentView.findViewById(R.id.contentView)
        if (contentView != null) {
            BaseFragment.addTransParentStatusView(activity, contentView)
        }
    }

    /**
     * Wires the view after creation. fragmentList must be built by initChildFragment before the
     * adapter, offscreen limit and tabs read its size, and the device-name cache is read after
     * that so a cached name replaces the application's name.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setWindowBackgroudBySkin()
        // Re-enables delivery of device packets to this fragment.
        forbidReceiveData = false
        rotateAnim = AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
        Z.Log(TAG,"onActivityCreated ,skin:$skin")
        deviceName = DormerioApplication.deviceName

        initChildFragment()

        MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_DEVICENAME)?.let {
            if (!TextUtils.isEmpty(it as String)) {
                requireView().findViewById<TextView>(R.id.name_title_tv)?.text = it
                nameTitleTv?.text = it
            }
        }
        setSkin(skin)
        // Minions restores the song and singer cached in MemoryCacheManager and then clears that
        // cache, so the values are used once.
        if (skin == SkinType.MINIONS) {
            var songName = MemoryCacheManager.getInstance().getLyricsFromList() as CharSequence?
            if (TextUtils.isEmpty(songName)) {
                requireView().findViewById<TextView>(R.id.song_name_tv).text = TextUtils.isEmpty(songName).let { if(it)getString(R.string.no_music_2) else songName }
            }
            songName = MemoryCacheManager.getInstance().getSingerFromList()
            requireView().findViewById<TextView>(R.id.singer_name_tv).text = songName
            MemoryCacheManager.getInstance().clearSongInfoFromList()
        } else if (isCommonSkin()) {
            requireView().findViewById<TextView>(R.id.name_title_tv)?.setTextColor(resources.getColor(R.color.gray_3333))
        }

        Z.Log(TAG,"viewPager_offscreenPageLimit:" + fragmentList.size)
        val sectionsPagerAdapter = FragmentsAdapter(childFragmentManager, activity)
        sectionsPagerAdapter.setList(fragmentList)
        requireView().findViewById<MyViewPager>(R.id.viewPager).adapter = sectionsPagerAdapter
        // The offscreen limit equals the page count, so every child page stays created while the
        // user swipes.
        requireView().findViewById<MyViewPager>(R.id.viewPager).offscreenPageLimit = fragmentList.size
        // A single page hides the tab strip. Custom tab views are only set when there are at least
        // two tabs.
        requireView().findViewById<TabLayout>(R.id.tab_layout).visibility = if (fragmentList.size == 1) View.GONE else View.VISIBLE
        requireView().findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(requireView().findViewById<MyViewPager>(R.id.viewPager))
        if (requireView().findViewById<TabLayout>(R.id.tab_layout).tabCount > 1) {
            for (i in 0 until requireView().findViewById<TabLayout>(R.id.tab_layout).tabCount) {
                if(skin == SkinType.MARVEL){
                    requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)?.customView=sectionsPagerAdapter.getTabView(i,true)
                }else{
                    requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)?.customView=sectionsPagerAdapter.getTabView(i,false)
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.iv_pause).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_play_list)?.setOnClickListener(this)

        // Tapping the music bar opens the player UI. Minions v2 gets a bottom dialog and every
        // other skin starts SongPlayNewActivity with the current text and play state as extras.
        requireView().findViewById<LinearLayout>(R.id.controlLL).setOnClickListener(View.OnClickListener {
            if (activity is MultiSkinMainActivity) {
                val activeDiffTime = (activity as MultiSkinMainActivity).activeDiffTime
                uploadBuryPointOfPage("主页", activeDiffTime.toLong(), "音乐详情")
            }
            if (skinValue == SkinType.MINIONS_V2) {
                // The dialog needs both an activity and a product bean, so a missing one makes the
                // tap do nothing.
                val activity = activity ?: return@OnClickListener
                val productBean = DormerioApplication.getProductBean() ?: return@OnClickListener
                MusicBottomDialog(activity).setProduct(productBean).setMusicName(requireView().findViewById<TextView>(
                            if(skin == SkinType.MINIONS_V2){
                                    R.id.audio_name_tv
                                }else{
                                    R.id.song_name_tv
                                }
                        ).text.toString()
                )?.setMusicState(isPlay)?.display()
            } else {
                // Copied to the application so the started activity can read the same state as the
                // play_state extra.
                DormerioApplication.isPlay = isPlay
                val songPlayIntent = Intent(activity, SongPlayNewActivity::class.java)
                Log.i(TAG, "onActivityCreated:DormerioApplication.isNewMusic "+DormerioApplication.isNewMusic)
                songPlayIntent.putExtra("isSleep", DormerioApplication.isNewMusic)
                songPlayIntent.putExtra("visible", BaseFragment.visible)
                songPlayIntent.putExtra("play_state", isPlay)
                songPlayIntent.putExtra("device_singer", requireView().findViewById<TextView>(R.id.singer_name_tv).text.toString())
                songPlayIntent.putExtra("device_song", requireView().findViewById<TextView>(R.id.song_name_tv).text.toString())
                startActivity(songPlayIntent)
            }
        })

        // Asks the device for its A2DP state as soon as the view is ready.
        sendData2Serivce(commandData.queryA2DP())

        // Menu icon by skin id; values not listed use the nb3 icon.
        when (skin) {
            4, 6, 5 -> {
                requireView().findViewById<ImageView>(R.id.menu_setting_iv)?.setImageResource(R.mipmap.title_menu_neo)
            }
            7, 9, 10 -> {
                requireView().findViewById<ImageView>(R.id.menu_setting_iv)?.setImageResource(R.mipmap.title_menu_s3000)
            }
            8 -> {
                requireView().findViewById<ImageView>(R.id.menu_setting_iv)?.setImageResource(R.mipmap.title_menu_nbs)
            }
            111 -> {
                requireView().findViewById<ImageView>(R.id.menu_setting_iv)?.setImageResource(R.mipmap.title_menu_min)
            }
            else -> {
                requireView().findViewById<ImageView>(R.id.menu_setting_iv)?.setImageResource(R.mipmap.title_menu_nb3)
            }
        }
        requireView().findViewById<ImageView>(R.id.menu_setting_iv)?.setOnClickListener { jumpToSettingActivity(deviceName) }
        if (skin == SkinType.NEW_X) {
            requireView().findViewById<TextView>(R.id.name_title_tv)?.typeface = if (MyUtils.isZh()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        }
        // Keeps the title in step with the selected page. Device pages show deviceName; other
        // pages show a fixed string for their type.
        requireView().findViewById<MyViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(index: Int) {
                // Guards the index against fragmentList, which initChildFragment can rebuild.
                if (index >= fragmentList.size) {
                    return
                }
                curPagePosition = index
                // On minions v2, every page change shows the welcome image and hides the music
                // bar; the MinMusicFragment case below reverses that.
                if (skin == SkinType.MINIONS_V2) {
                    requireView().findViewById<ImageView>(R.id.welcome_iv)?.visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.controlLL)?.visibility = View.GONE
                }
                if (index == 0) {
                    // On page 0 the cached notification name wins when present, otherwise the
                    // current deviceName stays.
                    deviceName = MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_DEVICENAME) as String? ?: deviceName
                }
                when (fragmentList[index]){
                    is CommonTwsFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = deviceName
                        nameTitleTv?.text = deviceName
                    }
                    is S3HomeFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = deviceName
                        nameTitleTv?.text = deviceName
                    }
                    is NeoTwsFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = deviceName
                        nameTitleTv?.text  = deviceName
                    }
                    is S3000HomeFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = deviceName
                        nameTitleTv?.text  = deviceName
                    }
                    is MinTwsFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = deviceName
                        nameTitleTv?.text  = deviceName
                    }
                    is NeobudsSTwsFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = deviceName
                        nameTitleTv?.text  = deviceName
                    }
                    is MinTwsV2Fragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = deviceName
                        nameTitleTv?.text = deviceName
                    }
                    is SpeakerHomeFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text  = deviceName
                        nameTitleTv?.text = deviceName
                    }
                    is Nbp2HomeFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = deviceName
                        nameTitleTv?.text = deviceName
                    }
                    is CommonTwsLearningScenarioFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = deviceName
                        nameTitleTv?.text = deviceName
                    }

                    is CommonEqFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.home_title_jh)
                        nameTitleTv?.text = getString(R.string.home_title_jh)
                    }
                    is S3EqFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.home_title_jh)
                        nameTitleTv?.text = getString(R.string.home_title_jh)
                    }
                    is DppEqFragment ->{
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.home_title_jh)
                        nameTitleTv?.text = getString(R.string.home_title_jh)
                    }
                    is StarEndorsementFragment ->{
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.home_title_jh)
                        nameTitleTv?.text = getString(R.string.home_title_jh)
                    }
                    is Nbp2EqFragment ->{
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.home_title_jh)
                        nameTitleTv?.text = getString(R.string.home_title_jh)
                    }
                    is EqFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.home_title_jh)
                    }

                    is GameModeFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.menu_game)
                        nameTitleTv?.text = getString(R.string.menu_game)
                        // One device type string titles the game page as scene mode instead.
                        if (DormerioApplication.DEVICE_TYPE?.toString() == "00004200-0000-1000-8000-00805f9b34fb") {
                            requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.scene_mode_title)
                            nameTitleTv?.text = getString(R.string.scene_mode_title)
                        }
                    }
                    is LightSwitchFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.light_switch)
                        nameTitleTv?.text = getString(R.string.light_switch)
                    }
                    is Nbp2LightSwitchFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.light_switch)
                        nameTitleTv?.text = getString(R.string.light_switch)
                    }

                    is MinMusicFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.min_music_title)
                        requireView().findViewById<ImageView>(R.id.welcome_iv)?.visibility = View.GONE
                        requireView().findViewById<LinearLayout>(R.id.controlLL)?.visibility = View.VISIBLE
                    }
                    is BeepSettingFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.beep_setting)
                    }
                    is AmbientLightFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.ambient_light_ajust)
                    }

                    is CommonSceneFragment,is Nbp2SceneFragment -> {
                        // A support list value of 0 in the notification cache titles the scene
                        // page as game mode; any other value titles it as scene mode.
                        if (MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_SUPPORTLIST) == 0) {
                            requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.menu_game)
                        } else {
                            requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.scene_mode_title)
                        }
                    }
                    is AmbientLightNxFragment,is AmbientLightFragment,is AmbientLightEvoFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.ambient_light_ajust)
                    }
                    is KeyAmbientLightFragment -> {
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.key_light_effect)
                    }
                    is ChargingPortFragment ->{
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = getString(R.string.charging_status)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        val deviceFunction19 = DeviceFunction.sharedInstance().isHaveFunction(19)
        // Bit 4 of function byte 19 hides the music bar, as long as function 19 exists.
        if (deviceFunction19 != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(19), 4) == 1) {
            requireView().findViewById<LinearLayout>(R.id.controlLL)?.visibility = View.GONE
        }
        // Play status for minions v2. It sets isPlay and the application flag, swaps the v2 icons,
        // names the audio and refreshes the open dialog. Being bound to viewLifecycleOwner, it
        // stops when the view is destroyed.
        LiveDataManager.getLiveDataOfPlayStatus().observe(
            viewLifecycleOwner
        ) { playerInfoBean: PlayStatusBean? ->
            if (playerInfoBean != null) {
                Log.i(TAG, "getLiveDataOfPlayStatus name:" + playerInfoBean.name + ",isPlaying:" + playerInfoBean.isPlaying)
                isPlay = playerInfoBean.isPlaying
                DormerioApplication.isPlay = playerInfoBean.isPlaying
                requireView().findViewById<ImageView>(R.id.iv_pause)
                    .setImageResource(if (playerInfoBean.isPlaying) R.mipmap.play_icon_min_v2 else R.mipmap.pause_icon_min_v2)
                requireView().findViewById<TextView>(R.id.audio_name_tv)?.text = playerInfoBean.name
                val musicDialog = MusicBottomDialog.dialog
                 musicDialog?.setMusicName(playerInfoBean.name)?.setMusicState(isPlay)
            }
        }
        requireView().findViewById<TextView>(R.id.song_name_tv).layoutParams
        // Sleep music status only acts while in-app music is active. Playing shows the track name
        // and, except on minions v2, its group name as singer; a stop with no current track resets
        // to no-music.
        LiveDataManager.getLiveDataOfSleepPlayStatus().observe(
            viewLifecycleOwner
        ) { playerInfoBean: SleepMusicPlayStatusBean? ->
            if (playerInfoBean != null) {
                Log.i(TAG, "getLiveDataOfSleepPlayStatus name:" + playerInfoBean.name + ",isPlaying:" + playerInfoBean.isPlaying)
                if (DormerioApplication.isNewMusic) {
                    if (playerInfoBean.isPlaying) {
                        requireView().findViewById<TextView>(R.id.song_name_tv)?.text = playerInfoBean.name
                        if (skin != SkinType.MINIONS_V2) {
                            Log.i(TAG, "getLiveDataOfSleepPlayStatus group_name:" + MusicPlayer.M.getPlayer().url?.group_name)
                            requireView().findViewById<TextView>(R.id.singer_name_tv).text =
                                MusicPlayer.M.getPlayer().url?.group_name
                        }
                    } else {
                        if (MusicPlayer.M.getPlayer().url == null) {
                            requireView().findViewById<TextView>(R.id.song_name_tv)?.text = getString(R.string.no_music)
                            if (skin != SkinType.MINIONS_V2) {
                                requireView().findViewById<TextView>(R.id.singer_name_tv).text = ""
                            }
                        }
                    }
                    setPlayStatusShow(playerInfoBean.isPlaying)
                }
            }
        }
        // Enables or disables the music bar and button, dimming the button to 0.6 alpha when
        // disabled.
        LiveDataManager.getHomeControlEnable().observe(viewLifecycleOwner) { enable: Boolean? ->
            Log.i(TAG, "onActivityCreated: ")
            requireView().findViewById<LinearLayout>(R.id.controlLL).isEnabled = enable!!
            requireView().findViewById<ImageView>(R.id.iv_pause).isEnabled = enable
            requireView().findViewById<ImageView>(R.id.iv_pause).alpha = if (enable) 1f else 0.6f
        }
        //断开音乐
        MusicPlayer.M.getPlayer().setOnFocusHomeListener { isNewMusic: Boolean ->
            android.util.Log.v(TAG, "setOnFocusHomeListener DormerioApplication.isNewMusic:$isNewMusic")
            // The player reports whether it now owns audio focus. When it gives focus up, the
            // device is sent the same AVRCP command onClick sends while isPlay is false.
            DormerioApplication.isNewMusic = isNewMusic
            if (!isNewMusic) {
                val controlAvRCP = commandData.controlAvRCP(0)
                sendData2Serivce(controlAvRCP)
            }
        }
        // Applies the short-screen layout rules once at start, since onConfigurationChanged only
        // fires on later changes.
        var cofig = resources.configuration
        changeLayoutConfig(cofig)
    }

    /**
     * Rebuilds fragmentList from the device type, skin, product bean and function bytes. Page
     * order is the order of the add calls, and that order sets tab order and the meaning of
     * curPagePosition.
     */
    private fun initChildFragment() {
        val deviceFunction = DeviceFunction.sharedInstance().deviceFunction
        // Low four bits of function byte 0; for example 0x2A gives 10. Any non-zero value selects
        // the two-sided control page below.
        val low_four = deviceFunction[0].toInt() and 15
        if (DormerioApplication.DEVICE_TYPE != null) {
            Z.Log(TAG, "initChildFragment DEVICE_TYPE:" + DormerioApplication.DEVICE_TYPE.toString() + ",skin:" + skin + ",low_four:" + low_four)
        }
        fragmentList.clear()
        val supportList = DeviceFunction.sharedInstance().isHaveFunction(13)
        // One device type string gets only MinTwsFragment. Three others get the S3 home and EQ
        // pages. Both cases skip the EQ block but still reach the optional pages after it.
        if (DormerioApplication.DEVICE_TYPE != null&&DormerioApplication.DEVICE_TYPE.toString() == "00005000-0000-1000-8000-00805f9b34fb") {
            fragmentList.add(MinTwsFragment())
        }
        else if((DormerioApplication.DEVICE_TYPE != null&&DormerioApplication.DEVICE_TYPE.toString() == "00005400-0000-1000-8000-00805f9b34fb")||
            DormerioApplication.DEVICE_TYPE != null&& DormerioApplication.DEVICE_TYPE.toString() .equals("00006E00-0000-1000-8000-00805f9b34fb",true)
            ||DormerioApplication.DEVICE_TYPE != null&& DormerioApplication.DEVICE_TYPE.toString() .equals("0000c600-0000-1000-8000-00805f9b34fb",true)
        ){
            fragmentList.add(S3HomeFragment())
            fragmentList.add(S3EqFragment())
        }
        else {
            if (skin == SkinType.NEOBUDS_S) {
                fragmentList.add(NeobudsSTwsFragment())
            } else if (skin == SkinType.NEOBUDS_PRO || skin == SkinType.DREAMPODS_PRO) {
                fragmentList.add(NeoTwsFragment())
            } else if (skin == SkinType.S3000) {
                fragmentList.add(S3000HomeFragment())
                // S3000 also asks for the input source before returning.
                sendData2Serivce(commandData.queryInputSource())
                return
            } else if (skin == SkinType.MINIONS_V2) {
                fragmentList.add(MinTwsV2Fragment())
                fragmentList.add(CommonEqFragment())
                fragmentList.add(GameModeFragment())
                fragmentList.add(MinMusicFragment())
                fragmentList.add(BeepSettingFragment())//提示音
                return
            } else if (skin == SkinType.NEOBUDS_PRO2) {
                // isS10 swaps the order of the scene and EQ pages and drops the light switch page.
                if(!isS10()){
                    fragmentList.add(Nbp2HomeFragment())
                    fragmentList.add(Nbp2SceneFragment())
                    fragmentList.add(Nbp2EqFragment())
                    fragmentList.add(Nbp2LightSwitchFragment())
                }else{
                    fragmentList.add(Nbp2HomeFragment())
                    fragmentList.add(Nbp2EqFragment())
                    fragmentList.add(Nbp2SceneFragment())
                }
                return
            }else {
                // With no product bean, this branch adds no home page.
                val productBean = DormerioApplication.getProductBean()
                if (productBean!= null) {
                    if (productBean.headsetType != 4) {
                        var learnScenario = false
                        // The learning scenario flag is bit 3 of function byte 21, read only when
                        // that byte is not -1.
                        if (DeviceFunction.sharedInstance().getByte(21).toInt() != -1) {
                            learnScenario = MyUtils.getBit(DeviceFunction.sharedInstance().getByte(21), 3) == 1
                        }
                        if (low_four > 0 && learnScenario) {//双侧控制+学习场景
                            fragmentList.add(CommonTwsFragment())
                            fragmentList.add(CommonTwsLearningScenarioFragment())
                        } else if (low_four > 0 && !learnScenario) {//只有双侧控制
                            fragmentList.add(CommonTwsFragment())
                        } else if (learnScenario) {//只有学习场景
                            fragmentList.add(CommonTwsLearningScenarioFragment())
                        } else {//其他情况
                            fragmentList.add(CommonTwsFragment())
                        }
                    } else {
                        // Speakers (headsetType 4) of two device type strings get the R1280DB EQ
                        // page as their home page; other speakers get SpeakerHomeFragment.
                        if (DormerioApplication.DEVICE_TYPE != null&&(DormerioApplication.DEVICE_TYPE.toString() .equals("00008D00-0000-1000-8000-00805f9b34fb",true)||
                                    DormerioApplication.DEVICE_TYPE.toString() .equals("00009800-0000-1000-8000-00805f9b34fb",true))){
                            fragmentList.add(R1280DbEQFragment())
                        }else{
                            fragmentList.add(SpeakerHomeFragment())
                        }
                    }
                }
            }
            Log.i(TAG, "--------> initChildFragment fun_13:$supportList    headsetType" + DormerioApplication.getProductBean()?.headsetType)
            // A non-zero function 13 adds an EQ page. DREAMPODS_PRO and NEOBUDS_PRO have their own
            // EQ pages, and speakers get no common EQ page.
            if (supportList != 0) {
                if (skin == SkinType.DREAMPODS_PRO) {
                    fragmentList.add(DppEqFragment())
                } else if (skin == SkinType.NEOBUDS_PRO) {
                    fragmentList.add(EqFragment())
                } else {
                    val productBean = DormerioApplication.getProductBean()
                    if (productBean != null && productBean.headsetType != 4) {
                        fragmentList.add(CommonEqFragment())
                    }
                }
            }
        }
        val deviceFunction17 = DeviceFunction.sharedInstance().isHaveFunction(17)
        Z.Log(TAG, "initChildFragment_fun17:$deviceFunction17")
        // Bit 6 of the value isHaveFunction(17) returned adds a scene page for common skins and
        // halo space, and a game page for the rest.
        if (deviceFunction17 != -1 && MyUtils.getBit(deviceFunction17.toByte(), 6) == 1) {
            if (isCommonSkin()||isHaloSpace()) {
                fragmentList.add(Nbp2SceneFragment())
            }else{
                fragmentList.add(GameModeFragment())
            }
        }
        val functionList18 = DeviceFunction.sharedInstance().isHaveFunction(18)
        // Bit 7 of function byte 18 adds the light switch page.
        if (functionList18 != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(18), 7) == 1) {
            fragmentList.add(LightSwitchFragment())
        }
        val deviceFunction19 = DeviceFunction.sharedInstance().isHaveFunction(19)
        // Bit 7 of function byte 19 adds an ambient light page. NEW_X and halo space use the NX
        // page and may add the charging port page from bit 1 of byte 21.
        if (deviceFunction19 != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(19), 7) == 1) {
            if(skin == SkinType.NEW_X || isHaloSpace()){//氛围灯
                fragmentList.add(AmbientLightNxFragment())
                /**充电口设置*/
                val deviceFunction21 = DeviceFunction.sharedInstance().isHaveFunction(21)
                if (deviceFunction21 != -1 && MyUtils.getBit(DeviceFunction.sharedInstance().getByte(21), 1) == 1) {//充电口功能
                    fragmentList.add(ChargingPortFragment())
                }
            }else {
                // Other skins pick the Evo page when function 13 equals 18. Their ambient light
                // state is then queried, which the NX path does not do.
                if (supportList==(18)){
                    fragmentList.add(AmbientLightEvoFragment())
                }else{
                    fragmentList.add(AmbientLightFragment())
                }
                sendData2Serivce(commandData.queryAmbientLight())

            }
        }
        // Speakers with bit 0 of function byte 17 also get the key light page, placed last.
        if (isSpeaker() ) {
            if(DeviceFunction.sharedInstance().isHaveFunction(17) != -1){
                if (MyUtils.getBit(DeviceFunction.sharedInstance().getByte(17), 0) == 1) {
                    fragmentList.add(KeyAmbientLightFragment())
                }
            }
        }
    }

    /**
     * A product counts as a speaker when its headsetType is 4; no product bean counts as not a
     * speaker.
     */
    private fun isSpeaker(): Boolean {
        val deviceType = DormerioApplication.getProductBean()
        return  deviceType != null && deviceType.headsetType == 4
    }
    /**
     * Handles taps on the play/pause button and the play list icon.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_pause -> {
                if (skin == SkinType.MINIONS_V2) {
                    // Minions v2 does not send a command here. It posts 2 while playing and 1
                    // otherwise to the play-control LiveData.
                    LiveDataManager.getLiveDataOfPlayControl().value = if (isPlay) 2 else 1
                } else {
                    Log.i(TAG, "onClick: DormerioApplication.isNewMusic"+DormerioApplication.isNewMusic)
                    // In-app music toggles the local player and flips isPlay at once.
                    if (DormerioApplication.isNewMusic) {
                        if (isPlay) {
                            isPlay = false
                            MusicPlayer.M.getPlayer().pause()
                        } else {
                            isPlay = true
                            MusicPlayer.M.getPlayer().play()
                        }
                        setPlayStatusShow(isPlay)
                    } else {
                        // For device music, controlAvRCP(0) is sent while paused and
                        // controlAvRCP(1) while playing. isPlay is not changed here; it changes
                        // when a later status packet reaches setPlayStatusShow.
                        if (!isPlay) {
                            sendData2Serivce(commandData.controlAvRCP(0))
                        } else {
                            sendData2Serivce(commandData.controlAvRCP(1))
                        }
                    }
                }
            }
            R.id.iv_play_list -> {
                // An empty sleep play list shows a dialog instead of opening the list screen.
                if (MusicPlayer.M.getPlayer().playList().isEmpty()) {
                    showMusicListEmptyDialog(false)
                } else {
                    startActivity(Intent(context, SleepMusicListActivity::class.java))
                }
            }
        }
    }

    /**
     * Marks the fragment as shown and re-queries the device name. The pending error popups are
     * closed, so a stale tip is not left open on return.
     */
    override fun onResume() {
        super.onResume()
        isShow = true
        Z.Log(TAG, "----onResume---- curPagePosition:$curPagePosition")
        sendData2Serivce(commandData.queryBleName())
        // On neobuds pro 2, page index 1 also needs the game state refreshed.
        if (skin == SkinType.NEOBUDS_PRO2 && curPagePosition == 1) {//耳机游戏模式
            sendData2Serivce(commandData.gameState)
        }
        eqDoublePop?.dismiss()
        popSceneErrorPop?.dismiss()
        eqErrorPop?.dismiss()
        if (MusicPlayer.M.getPlayer().isPlaying) {
            val musicInfoBean = MusicPlayer.M.getPlayer().url
            if (musicInfoBean != null) {
                // Old observers are removed first, so repeated resumes do not stack observers on
                // the same track.
                musicInfoBean.isPlayingData.removeObservers(viewLifecycleOwner)
                musicInfoBean.isPlayingData.observe(viewLifecycleOwner) { aBoolean: Boolean? ->
                    val ivPause = requireView().findViewById<ImageView>(R.id.iv_pause)
                    // The button's selected state follows the track's playing flag, and only a
                    // non-null value updates isPlay.
                    ivPause.isSelected = aBoolean == true
                    if (aBoolean != null) {
                        isPlay = aBoolean
                    }
                    if (aBoolean == true) {
                        // 播放歌曲抬头显示名字
                        if (!TextUtils.isEmpty(musicInfoBean.musicName())) {
                            requireView().findViewById<TextView>(R.id.song_name_tv).text = musicInfoBean.musicName()
                        }
                        if (!TextUtils.isEmpty(musicInfoBean.group_name)) {
                            if (skin != SkinType.MINIONS_V2) {
                                requireView().findViewById<TextView>(R.id.singer_name_tv).text = musicInfoBean.group_name
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Below 600dp of screen height, common skins set the bottom padding of the m25 content
     * container to 0dp. contentLlyt is null for other layouts, so the call then does nothing.
     */
    private fun changeLayoutConfig(newConfig: Configuration) {
        Log.e(TAG, "changeLayoutConfig newConfig.screenHeightDp:" + newConfig.screenHeightDp + ",screenWidthDp:" + newConfig.screenWidthDp + ",densityDpi:" + newConfig.densityDpi)
        if (newConfig.screenHeightDp < 600) {
            if (isCommonSkin()) {
                contentLlyt?.setPadding(0, 0, 0, MyUtils.dp2px(activity, 0f))
            }
        }
    }

    /**
     * Applies the short-screen rule again, then passes the new configuration to each added child
     * page.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        changeLayoutConfig(newConfig)
        if (childFragmentManager.fragments != null && childFragmentManager.fragments.size > 0) {
            val fragments = childFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment != null && fragment.isAdded) {
                    fragment.onConfigurationChanged(newConfig)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isShow = false
        Z.Log(TAG, "----onPause----")
    }

    override fun onStop() {
        super.onStop()
        Z.Log(TAG, "----onStop----")
    }

    /**
     * Request 16 re-queries the S3000 input source and reloads the cached device name. The title
     * only changes while page 0 is selected. Other requests are only forwarded to
     * StarEndorsementFragment children.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG,"onActivityResult_requestCode:"+requestCode)
        when (requestCode) {
            16 ->{
                if (skin == SkinType.S3000) {
                    sendData2Serivce(commandData.queryInputSource())
                }
                // A missing cache entry becomes an empty string, which leaves the current name
                // unchanged.
                val deviceName = MemoryCacheManager.getInstance().getDataFromNotificationMap(ConstantUtil.KEY_DEVICENAME) as String? ?: ""
                if (!TextUtils.isEmpty(deviceName)) {
                    //update name
                    val currentItem = requireView().findViewById<MyViewPager>(R.id.viewPager)
                    if (currentItem?.currentItem == 0) {
                        this.deviceName = deviceName
                        requireView().findViewById<TextView>(R.id.name_title_tv)?.text = deviceName
                        nameTitleTv?.text = deviceName
                    }
                }
            }
            else ->{
                if (childFragmentManager.fragments != null && childFragmentManager.fragments.size > 0) {
                    val fragments = childFragmentManager.fragments
                    for (fragment in fragments) {
                        if (fragment != null && fragment.isAdded) {
                            when (fragment) {
                                is StarEndorsementFragment -> {
                                    fragment.onActivityResult(requestCode, resultCode, data)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the list and play icons by skin id, with the common pair for unlisted ids. Skin 9 also
     * hides the list icon.
     */
    private fun setSkin(skin1: Int) {
        when (skin1) {
            111, 4, 6 -> {
                requireView().findViewById<ImageView>(R.id.iv_play_list)?.setImageResource(R.mipmap.music_list_nbps3)
                requireView().findViewById<ImageView>(R.id.iv_pause).setImageResource(R.mipmap.music_play_nbps3)
            }
            5 -> {
                requireView().findViewById<ImageView>(R.id.iv_play_list)?.setImageResource(R.mipmap.music_list_dpp)
                requireView().findViewById<ImageView>(R.id.iv_pause).setImageResource(R.mipmap.music_play_dpp)
            }
            7 -> {
                requireView().findViewById<ImageView>(R.id.iv_play_list)?.setImageResource(R.mipmap.music_list_s3000)
                requireView().findViewById<ImageView>(R.id.iv_pause).setImageResource(R.mipmap.music_play_s3000)
            }
            8 -> {
                requireView().findViewById<ImageView>(R.id.iv_play_list)?.setImageResource(R.mipmap.music_list_nbs)
                requireView().findViewById<ImageView>(R.id.iv_pause).setImageResource(R.mipmap.music_play_nbs)
            }
            9 -> {
                requireView().findViewById<ImageView>(R.id.iv_play_list)?.setImageResource(R.mipmap.music_list_minv2)
                requireView().findViewById<ImageView>(R.id.iv_play_list)?.visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_pause).setImageResource(R.mipmap.music_play_minv2)
            }
            10 -> {
                requireView().findViewById<ImageView>(R.id.iv_play_list)?.setImageResource(R.mipmap.music_list_newx)
                requireView().findViewById<ImageView>(R.id.iv_pause).setImageResource(R.mipmap.music_play_newx)
            }
            11 -> {
                requireView().findViewById<ImageView>(R.id.iv_play_list)?.setImageResource(R.mipmap.music_list_nbp2)
                requireView().findViewById<ImageView>(R.id.iv_pause).setImageResource(R.mipmap.music_play_nbp2)
            }
            else -> {
                requireView().findViewById<ImageView>(R.id.iv_play_list)?.setImageResource(R.mipmap.music_list_common)
                requireView().findViewById<ImageView>(R.id.iv_pause).setImageResource(R.mipmap.music_play_common)
            }
        }
    }

    /**
     * Builds the tip popup on first use and reuses it afterwards. Nothing happens while the
     * activity is finishing or the popup is already showing.
     */
    private fun showSceneErrorTip() {
        if (requireActivity().isFinishing) {
            return
        }
        if (popSceneErrorPop == null) {
            popSceneErrorPop = showPromptDialog(
                resources.getString(R.string.title_tip),
                resources.getString(R.string.space_audio_tip_ldac),
                resources.getString(R.string.sure),
                "",
                true,
                true,
                {  }
            )
        }
        if (popSceneErrorPop?.isShow == true) {
            return
        }
        if (popSceneErrorPop != null) {
            popSceneErrorPop!!.show()
        }
    }

    /**
     * Same lazy create-then-show steps for the EQ error tip.
     */
    private fun showEqErrorTip() {
        if (requireActivity().isFinishing) {
            return
        }
        if (eqErrorPop == null) {
            eqErrorPop = showPromptDialog(resources.getString(R.string.warm_tips_),resources.getString(R.string.space_audio_tip),resources.getString(R.string.sure),"",true,true,{})
        }
        if (eqErrorPop?.isShow == true) {
            return
        }
        if (eqErrorPop != null) {
            eqErrorPop?.show()
        }
    }
    /**
     * Same steps for the double tip. The message is chosen for speakers (headsetType 4) when the
     * popup is first built and stays the same after that.
     */
    private fun showDoublePopTip() {
        if (requireActivity().isFinishing) {
            return
        }
        val isSpeaker = DormerioApplication.getProductBean()?.headsetType == 4
        if (eqDoublePop == null) {
            eqDoublePop = showPromptDialog(
                resources.getString(R.string.title_tip),
                resources.getString(if (isSpeaker) R.string.ldac_open_error_speaker else R.string.ldac_open_error),
                resources.getString(R.string.sure),
                "",
                true,
                true,
                {  }
            )
        }
        if (eqDoublePop?.isShow == true) {
            return
        }
        if (eqDoublePop != null) {
            eqDoublePop!!.show()
        }
    }

    /**
     * Clears the shared song and singer names and the in-app music flag. The focus listener is
     * replaced with a no-op so the player no longer calls back into this fragment, then the player
     * is stopped and, if still playing, released.
     */
    override fun onDestroy() {
        Z.Log(TAG, "----onDestroy----")
        BaseFragment.otherSingerName = ""
        BaseFragment.otherSongName = ""
        DormerioApplication.isNewMusic = false
        MusicPlayer.M.getPlayer().setOnFocusHomeListener { _: Boolean -> }
        MusicPlayer.M.getPlayer().updateStop()
        if (MusicPlayer.M.getPlayer() != null && MusicPlayer.M.getPlayer().isPlaying) {
            MusicPlayer.M.getPlayer().release()
        }
        super.onDestroy()
    }

    /**
     * Records visibility and closes any open error popup whenever visibility changes.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        eqDoublePop?.dismiss()
        popSceneErrorPop?.dismiss()
        eqErrorPop?.dismiss()
    }

}
