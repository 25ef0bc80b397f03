/*
 * Shows a paged three-column grid of music albums fetched through a signed HTTP request, with a
 * bottom bar that shows and controls the current track. onCreate builds the adapter and attaches
 * it. initView then wires skin colours, LiveData observers, item clicks and pull-to-refresh, and
 * initData loads page 1; refresh and load-more call initData again with the page reset or
 * incremented. Playback follows one of two paths chosen by DormerioApplication.isNewMusic: in that
 * mode the in-app player is driven directly, otherwise play and pause commands go to the connected
 * device through sendData2Serivce and its replies arrive in receiveDataFromService. setPlay2
 * highlights the album holding the playing track after each load and on each playing event from
 * the sleep play-status LiveData.
 */
package com.dormerio.edifierconnect.music

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.database.MinResponse
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.helpSleep.SleepMusicListActivity
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.music.adapter.AlbumGridListAdapter
import com.dormerio.edifierconnect.music.bean.AlbumBean
import com.dormerio.edifierconnect.music.bean.MusicAlbumBean
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.music.uitls.MusicUtils
import com.dormerio.edifierconnect.neobuds.SongPlayNewActivity
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.notification.NotificationOptManager
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.utils.SignTool
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class AlbumSongListActivity : NewBaseActivity(), View.OnClickListener {

    lateinit var rcView:RecyclerView
    /**
     * Device name last decoded from a 0xC9 reply; it is also put into the memory cache for the
     * notification.
     */
    private var deviceName: String = ""
    lateinit var srlRefresh: SmartRefreshLayout
    lateinit var iv_play_status:ImageView
    lateinit var song_name_tv:TextView
    /**
     * Holds every page loaded so far: page 1 replaces it, and each later page copies its total,
     * page and page_rows over it and appends its list.
     */
    var netData: MinResponse<AlbumBean>?=null

    private var gridAdapter : AlbumGridListAdapter?=null
    private val TAG = "AlbumSongListActivity"
    private lateinit var ll_paly:LinearLayout
    private lateinit var iv_play_list:ImageView
    /**
     * Song and singer names taken from the "songName" and "singerName" extras when non-empty, and
     * overwritten by device replies while isNewMusic is true; a 0xC3 reply in device mode displays
     * otherSongName.
     */
    var otherSongName:String = ""
    var otherSingerName:String = ""
    /**
     * Mirrors the current track's isPlayingData while the observer set up in initView is active;
     * sleepMusicPlay reads it.
     */
    private var isPlaying: Boolean = false
    private var isPlay: Boolean = false
    /**
     * Created in onCreate; onDestroy clears all of its pending callbacks.
     */
    lateinit var mHandler: Handler

    /**
     * Page number sent to the server, starting at 1; the refresh listener resets it and load-more
     * increments it before calling initData. page_rows is the page size.
     */
    var page: Int = 1
    var page_rows: Int = 10

    override fun getContentViewResId(): Int {
        return R.layout.activity_album_song_list
    }

    /**
     * Closes the screen as soon as the Bluetooth link reports BLE_DISCONNECT; other states are
     * ignored.
     */
    override fun bleStatus(status: BleConnectStatus?) {
        if (status == BleConnectStatus.BLE_DISCONNECT){
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.titleText.setText(R.string.album_music)
        rcView=findViewById(R.id.rcView)
        srlRefresh=findViewById(R.id.refreshLayout_result)
        mHandler = Handler()
        // The extras overwrite the empty defaults only when present and non-empty, so a missing
        // extra leaves "".
        if (!TextUtils.isEmpty(intent.getStringExtra("songName"))) {
            otherSongName = intent.getStringExtra("songName")!!
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("singerName"))) {
            otherSingerName = intent.getStringExtra("singerName")!!
        }
        Log.i(TAG, "onCreate: "+isPlay +" isPlaying"+MusicPlayer.M.player.isPlaying)
        // The adapter must exist before gridAdapter() attaches it and before initView gives it a
        // skin and a click listener; initData runs last so its reply lands in a fully set-up
        // adapter.
        gridAdapter= AlbumGridListAdapter(this)
        gridAdapter()
        initView()
        initData()
    }

    /**
     * Requests page number `page` of the album class given by the CLASS_ID extra (0 when absent),
     * then merges the reply into netData and the grid.
     */
    private fun initData() {
        val timestamp = MyUtils.generateTimestamp()
        val classId = intent.getIntExtra(ConstantUtil.CLASS_ID, 0)

        // A user id of 0 is sent when no logged-in UserBean is stored; otherwise the stored bean's
        // id is used.
        var userId: Int = if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null) {
            0
        } else {
            (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id
        }


        // The sign is computed over this map, so it must hold the same five values that
        // groupAudios sends alongside it.
        val params = mapOf(
            "timestamp" to timestamp,
            "page" to page,
            "page_rows" to page_rows,
            "class_id" to classId,
            "user_id" to userId
        )

        val sign = SignTool.sign(params)
        // 2. 创建服务实例
        HttpClient.init(this)
        val apiService = HttpClient.create(Api::class.java)

        // 3. 执行API调用并处理结果
        val observable = apiService.groupAudios(
            timestamp,
            sign,
            page,
            page_rows,
            classId,
            userId
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

        // The request runs on a new thread and its result is handled on the main thread, tied to
        // disposable; every reply stops both the refresh and the load-more spinners.
        observable.subscribeWithDisposable(disposable) {

            srlRefresh.finishRefresh()
            srlRefresh.finishLoadMore()
            // Page 1 replaces the data and rebinds the grid; a later page keeps netData's list and
            // adds the new albums, and the adapter receives only the new ones through insert.
            // Later pages need data, total, page and page_rows in the reply.
            if (page==1){
                netData=it
            }else{
                netData?.data?.total=it.data?.total!!
                netData?.data?.page=it.data?.page!!
                netData?.data?.page_rows=it.data?.page_rows!!
                netData?.data?.list?.addAll(it!!.data!!.list)
            }
            if (page > 1) {
                gridAdapter?.insert(it.data?.list)
            } else {
                gridAdapter?.bindData(it.data?.list)
            }

            // Re-highlights the album holding the playing track, since the grid content has just
            // changed.
            setPlay2()
        }

    }

    /**
     * Finds the bottom-bar views, applies skin colours, registers the play-state observers and
     * player listeners, and wires the grid's item clicks and the refresh layout.
     */
    private fun initView() {

        ll_paly = findViewById(R.id.ll_play)
        iv_play_status = findViewById(R.id.iv_play_status)
        iv_play_list = findViewById(R.id.iv_play_list)


        ll_paly.setOnClickListener(this)
        iv_play_status.setOnClickListener(this)
        iv_play_list.setOnClickListener(this)
        iv_play_status = findViewById(R.id.iv_play_status)

        song_name_tv = findViewById(R.id.song_name_tv)

        // These skins get a white title; DREAMPODS_PRO gets grey title and song text; all others
        // get dark text. setSkin below sets song_name_tv's colour again, so its choice wins for
        // the song text.
        if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.S3000 || skinValue == SkinType.STAX_S3 || skinValue == SkinType.NEW_X || skinValue == SkinType.MINIONS_V2 || skinValue == SkinType.MINIONS || skinValue == SkinType.HECATE) {
            titleBar.titleText.setTextColor(resources.getColor(R.color.white))
        } else if (skinValue == SkinType.DREAMPODS_PRO) {
            titleBar.titleText.setTextColor(resources.getColor(R.color.c_FF818181));
            song_name_tv.setTextColor(resources.getColor(R.color.c_FF818181));
        } else {
            titleBar.titleText.setTextColor(resources.getColor(R.color.c_FF333333));
            song_name_tv.setTextColor(resources.getColor(R.color.c_FF333333));
        }

        // Starts with the not-playing icon; the observers below switch it as state arrives.
        MusicUtils.setIvIm(skinValue, false, iv_play_status!!)

        setSkin(skinValue)
        gridAdapter?.setSkin(skinValue)

        // While playing, each sleep play-status event shows the track name and the current url's
        // group_name, then re-highlights its album. When stopped, it posts false to every album's
        // isPlayingData so no cell stays marked as playing. In both cases the icon follows
        // it.isPlaying.
        LiveDataManager.getLiveDataOfSleepPlayStatus()
            .observe(this) {
                it?.also {
                    Log.w(TAG, "getLiveDataOfSleepPlayStatus name:"+it.name +",isPlaying:"+it.isPlaying)
                    if(it.isPlaying) {
                        song_name_tv.text = it.name
                        findViewById<TextView>(R.id.singer_name_tv).text = MusicPlayer.M.player.url?.group_name
                        setPlay2()
                    } else {
                        Log.w(TAG,"initView: 将所有的专辑的播放状态设置为false")
                        gridAdapter?.data()?.forEach { album ->
                            album.isPlayingData().postValue(false);
                        }
                    }
                    MusicUtils.setIvIm(skinValue, it.isPlaying, iv_play_status);
                }
            }

        // After 1.5 s the player's pause/start listener is replaced with an empty one; onDestroy
        // cancels this if the screen closes sooner.
        mHandler.postDelayed({
            MusicPlayer.M.player.setOnPauseStartListener {  }
        },1500)
        // The per-track observer is registered only if the player is already playing when the
        // screen opens; otherwise, in new-music mode, the current track's name is shown once.
        if(MusicPlayer.M.player.isPlaying) {
            MusicPlayer.M.player.url?.also { music ->
                music.isPlayingData().observe(this) { playing ->
                    Log.i(TAG, "sPlayingData_observe_iv_play_status playing:"+playing)
                    // The icon and isPlaying follow the track's isPlayingData; a null value counts
                    // as not playing.
                    iv_play_status?.isSelected = playing == true
                    MusicUtils.setIvIm(skinValue, playing, iv_play_status!!)

                    isPlaying = playing == true
                    if (playing == true) {
                        val anim = AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
                        val lin = LinearInterpolator()
                        anim.interpolator = lin
                        anim.fillAfter = true //让其在动画结束的地方停止。
                        anim.duration = 4000
                        // The track name replaces the bar text only when it is non-empty.
                        if (!TextUtils.isEmpty(music.musicName())) {
                            song_name_tv.text = music.musicName()
                        }
                    }
                }
            }

        } else if(DormerioApplication.isNewMusic) {
            MusicPlayer.M.player.url?.also { music ->
                if (!TextUtils.isEmpty(music.musicName())) {
                    song_name_tv.text = music.musicName()
                }
            }
        }

        // When the player reports false through this listener and the activity is still alive,
        // controlAvRCP(0) is sent to the device.
        MusicPlayer.M.player.setOnFocusListener {
            if (!it && !isDestroyed) {
                sendData2Serivce(commandData.controlAvRCP(0))
            }
        }
        gridAdapter?.setOnRecyclerViewListener(object :
            OnItemClickListener2<MusicAlbumBean> {
            // The play buttons (ivPlay, vcvPlay) start or pause an album; any other view in the
            // cell opens FlowListActivity for it. The listener returns false in every case.
            override fun onItemClick(t: MusicAlbumBean?, oldPosition: Int, newPosition: Int, v: View): Boolean {
                t ?: return false
                when (v.id) {
                    R.id.ivPlay, R.id.vcvPlay -> {
                        // The branch depends on whether the player's current track is one of this
                        // album's tracks, as decided by isMusicInAlbum.
                        val oldMusicInAlbum = isMusicInAlbum(MusicPlayer.M.player.url, t)
                        if (oldMusicInAlbum) {
                            // Same album but not playing: the player is reset with the album's
                            // first track and its track list, then played, and the list is set as
                            // the playing list. audio is used when present, else audio_list.
                            if (!MusicPlayer.M.player.isPlaying) {
                                MusicPlayer.M.player.pause()
                                gridAdapter?.data()?.get(newPosition)?.let {
                                    val song = it.audio?.get(0) ?: it.audio_list?.get(0)
                                    song ?: return@let
                                    val listOver = it.audio ?: it.audio_list
                                    listOver ?: return@let
                                    MusicPlayer.M.player.resetPlayer(song, listOver)
                                }
                                MusicPlayer.M.player.play()
                                MusicPlayer.M.player.setPlayingList(
                                    gridAdapter?.data()?.get(newPosition)?.audio ?: gridAdapter?.data()?.get(newPosition)?.audio_list)
                            } else {
                                // Same album and playing: pause, then clear the album's playing
                                // flag.
                                MusicPlayer.M.player.pause()
                                t.isPlayingData()?.postValue(false)
                            }
                        } else {
                            // Different album: pause, reset to its first track, play and set its
                            // list. getOrNull leaves the player unchanged when the album's list is
                            // empty, but play and setPlayingList still run.
                            MusicPlayer.M.player.pause()
                            gridAdapter?.data()?.get(newPosition)?.let {
                                val song = it.audio?.getOrNull(0) ?: it.audio_list?.getOrNull(0)
                                song ?: return@let
                                val listOver = it.audio ?: it.audio_list
                                listOver ?: return@let
                                MusicPlayer.M.player.resetPlayer(song, listOver)
                            }
                            MusicPlayer.M.player.play()
                            MusicPlayer.M.player.setPlayingList(
                                gridAdapter?.data()?.get(newPosition)?.audio ?: gridAdapter?.data()?.get(newPosition)?.audio_list)
                        }
                    }
                    else -> {
                        // Passes the album id, the album name and EXTRA_MUSIC_FROM_3 as the source
                        // flag.
                        startActivity(Intent(context, FlowListActivity::class.java).apply {
                            putExtra(ConstantUtil.ALBUM_ID, t.id)
                            putExtra(ConstantUtil.EXTRA_MUSIC_FROM, ConstantUtil.EXTRA_MUSIC_FROM_3)
                            putExtra(ConstantUtil.ALBUM_NAME, t.group_name)
                        })
                    }
                }

                return false
            }
        })


        // Pull-to-refresh reloads from page 1; load-more asks for the next page. Both spinners are
        // stopped in initData's reply handler.
        srlRefresh?.setOnRefreshListener {
            page = 1
            this.initData()
        }
        srlRefresh?.setOnLoadMoreListener {
            page++
            this.initData()
        }


    }

    /**
     * Highlights, through setCurPosition, the grid position of the album that holds the playing
     * track, matched by track id. Does nothing when the player is not playing or has no url. The
     * loop does not stop at the first match, so the last album found wins: track id 7 in albums at
     * positions 1 and 4 ends at position 4.
     */
    fun setPlay2() {
        if (MusicPlayer.M.player.isPlaying) {
            MusicPlayer.M.player.url?.also { music ->
                gridAdapter?.data()?.forEach {
                    Log.w(TAG,"进了gridAdapter的循环遍历里面  size=" + gridAdapter?.data()?.size)
                    (it.audio ?: it.audio_list)?.forEach { track ->
                        if(track.id == music.id) {
                            Log.w(TAG,"it.id=" + track.id)
                            Log.w(TAG,"music.id=" + music.id)
                            // indexOf looks the album up again by equality, so when two album
                            // entries are equal, the first one's position is used.
                            gridAdapter!!.setCurPosition(gridAdapter!!.data().indexOf(it))
                        }
                    }
                }
            }
        }
    }

    /**
     * True when any track of the album (audio, or audio_list if audio is null) has infoBean's id;
     * false when both lists are null or empty.
     */
    fun isMusicInAlbum(infoBean: MusicInfoBean?,album: MusicAlbumBean):Boolean {
       (album.audio ?: album.audio_list)?.forEach {
          if (it.id ==infoBean?.id)return true
       }
       return false
    }

    /**
     * 睡眠音乐播放
     */
    private fun sleepMusicPlay(it: View) {
        // The view's selected state works as the toggle: selected pauses and deselects, unselected
        // plays, and the view is selected again only when isPlaying is true. Each branch records a
        // help_sleep page event naming the action taken.
        if (it.isSelected) {
            MusicPlayer.M.player.pause()
            it.isSelected = false

            uploadBuryPointOfPageFunc(
                R.string.help_sleep,
                "底部音乐控制栏 播放按钮点击事件",
                "暂停"
            )
        } else {
            uploadBuryPointOfPageFunc(
                R.string.help_sleep,
                "底部音乐控制栏 播放按钮点击事件",
                "播放"
            )

            MusicPlayer.M.player.play()
            if (isPlaying) {
                val anim = AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
                val lin = LinearInterpolator()
                anim.interpolator = lin
                anim.fillAfter = true //让其在动画结束的地方停止。
                anim.duration = 4000
                it.isSelected = true

            }
        }

    }

    /**
     * Handles device replies by command type. 1 and 2 carry the song and singer names, 0x50
     * carries a play state plus both names, 22 and 0xC3 are read from their first byte, and 0xC9
     * carries the device name. Outside new-music mode the bar shows the device's data; in that
     * mode the names are only stored in otherSongName and otherSingerName.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        Z.Log(TAG, "receiveDataFromService: commandType:" + commandType + " " + skinValue)
        when (commandType) {
            1 -> {
                if (song_name_tv == null) {
                    return
                }
                var song = parseStringHex(data)
                Log.w(TAG, "song:" + song)
                // For NEOBUDS_PRO and NEOBUDS_PRO2, a placeholder name ("unknow", "Not Provided",
                // "unknown") is replaced by the last real name saved under "song_neopro", and any
                // real name is saved there.
                if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2) {
                    if (song == "unknow" || song == "Not Provided" || song == "unknown") {
                        song = SharedPreferencesManager.getString("song_neopro")
                    } else {
                        SharedPreferencesManager.putString("song_neopro",song)
                    }
               }
                // In device mode a placeholder that remains shows no_music_2 instead; in new-music
                // mode the name is only kept in otherSongName.
                if (!DormerioApplication.isNewMusic) {
                    if (song == "unknow" || song == "Not Provided" || song == "unknown") {
                        song_name_tv.setText(getString(R.string.no_music_2))
                        return;
                     }
                 song_name_tv.setText(song)
                } else {
                    song?.let{
                        otherSongName = song!!
                    }
                }

            }

            2 -> {
                if (song_name_tv == null) {
                    return
                }
                var singer = parseStringHex(data)
                // Only NEOBUDS_PRO, not NEOBUDS_PRO2, keeps the last real singer under
                // "singer_neopro".
                if (skinValue == SkinType.NEOBUDS_PRO) {
                    if (singer == "unknow" || singer == "Not Provided" || singer == "unknown") {
                        singer =SharedPreferencesManager.getString("singer_neopro")
                    } else {
                        SharedPreferencesManager.putString("singer_neopro",singer)
                    }
              }

                if (!DormerioApplication.isNewMusic) {
                    if (singer == "unknow" || singer == "Not Provided" || singer == "unknown") {
                        if (song_name_tv.text.toString().equals(getString(R.string.no_music_2))) {
                            return
                        }
                    }
                } else {
                    singer?.let{
                        otherSingerName = singer!!
                    }
                }
            }

            22 -> {
                // Only 0x01 in the first byte shows the tws_tips toast.
                val disconnectCause = data!![0].toInt() and 0xff
                if (disconnectCause == 0x01) {
                    Z.showShortToast(this, getString(R.string.tws_tips));
                }
            }

            // 数据格式：播放状态、歌曲名长度、歌手名长度，之后依次为歌曲名和歌手名
            0x50 -> {
                if (song_name_tv == null) {
                    return
                }
                // Replies shorter than 3 bytes are dropped. The declared lengths are clamped to
                // the bytes actually present, so the copies stay in bounds: with size 8 and
                // declared lengths 10 and 5, the song gets min(10, 5) = 5 bytes and the singer
                // min(5, 0) = 0.
                if (data.size < 3) {
                    return
                }
                val playState = data!![0].toInt() and 0xff
                val songNameLength = minOf(data[1].toInt() and 0xff, data.size - 3)
                val singerLength = minOf(data[2].toInt() and 0xff, data.size - 3 - songNameLength)
                Z.Log(TAG, "playState:" + playState + ",songNameLength:" + songNameLength + ",singerLength:" + singerLength + ",DormerioApplication.isNewMusic:" + DormerioApplication.isNewMusic)
                if (!DormerioApplication.isNewMusic) {
                    // Play state 0x01 shows the playing icon; this is done only in device mode.
                    MusicUtils.setIvIm(skinValue, playState == 0x01, iv_play_status!!)
                }
                val songNameByte = ByteArray(songNameLength)
                System.arraycopy(data, 3, songNameByte, 0, songNameLength)
                var songName = parseStringHex(songNameByte)
                Log.i(TAG, "歌曲名字："+songName)

                // An empty or undecodable song name shows no_music_2.
                if (TextUtils.isEmpty(songName)){
                    songName =getString(R.string.no_music_2)
                }
                if (!DormerioApplication.isNewMusic) {
                    song_name_tv.setText(songName)
                } else {
                    songName?.let{
                        otherSongName = songName
                    }
                }

                val singerByte = ByteArray(singerLength)
                // The singer bytes start right after the song bytes; in device mode the singer is
                // decoded but not displayed.
                System.arraycopy(data, songNameLength + 3, singerByte, 0, singerLength)
                var singerName = parseStringHex(singerByte)
                Log.i(TAG, "歌手："+singerName)

                if (DormerioApplication.isNewMusic) {
                    singerName?.let{
                        otherSingerName = singerName
                    }
                }
            }

            0xC3 -> {
                // The first byte is the play state; 0x0D is treated as playing for the icon.
                val disconnectCause = data!![0].toInt() and 0xff
                Log.d(TAG, "播放状态:" + disconnectCause + ",DormerioApplication.isNewMusic:" + DormerioApplication.isNewMusic)
                // When the device reports 0x0D while the in-app player is not playing,
                // controlAvRCP(0x01) is sent back.
                if(!MusicPlayer.M.player.isPlaying && disconnectCause ==0x0D){
                    sendData2Serivce(commandData.controlAvRCP(0x01))
                }

                if (!DormerioApplication.isNewMusic) {
                    MusicUtils.setIvIm(skinValue, disconnectCause == 0x0D, iv_play_status!!)
                    if (song_name_tv != null) {
                        // In device mode the song name is redrawn from otherSongName when it is
                        // non-empty.
                        if (!TextUtils.isEmpty(otherSongName))
                            song_name_tv.setText(otherSongName)
                    }
                }
            }

            0xC9 -> try {
                val cs: Charset = Charset.forName("UTF-8")
                // The whole payload is decoded as UTF-8 into the device name and cached for the
                // notification, which is then shown.
                deviceName = String(data!!, cs)
                MemoryCacheManager.getInstance().setDataToNotificationMap(ConstantUtil.KEY_DEVICENAME, deviceName)
                val mNotificationOptManager: NotificationOptManager = NotificationOptManager.getInstance(applicationContext)
                mNotificationOptManager.showNotification()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }


        }


    }

    /**
     * Asks AudioManager whether music is currently playing on the device.
     */
    private fun isMusicActive(): Boolean {
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.isMusicActive
    }

    override fun onResume() {
        super.onResume()
        // Posted on a new Handler rather than mHandler, so onDestroy does not cancel it; it clears
        // DormerioApplication.isPlayActivityFinish 1.5 s after each resume.
        Handler().postDelayed({
            Log.v(TAG, "---onResume---- isPlayActivityFinish  = false")
            DormerioApplication.isPlayActivityFinish = false
        }, 1500)

    }

    /**
     * 将字节数组按UTF-8解码为字符串，并去掉无法解码的字符
     */
    protected fun parseStringHex(namebytes: ByteArray?): String? {
        var parse: String? = null
        try {
            val cs: Charset = Charset.forName("UTF-8")
            parse = String(namebytes!!, cs)
            parse = parse.replace("\ufffd", "")
        } catch (e: Exception) {

        }
        return parse
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every pending mHandler callback, including the delayed listener reset from
        // initView.
        mHandler.removeCallbacksAndMessages(null)
    }


    private fun gridAdapter() {
        rcView.adapter=gridAdapter
        // Three albums per row.
        rcView.layoutManager=GridLayoutManager(this,3)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_play_status -> {
                // MINIONS_V2 in device mode sends no command here: it posts 2 to the play-control
                // LiveData when the player is playing, else 1, and stops.
                if (skinValue == SkinType.MINIONS_V2 && !DormerioApplication.isNewMusic) {
                    LiveDataManager.getLiveDataOfPlayControl().value = if (MusicPlayer.M.player.isPlaying) 2 else 1
                    return
                }

                Log.i(TAG, "onClick: isSleepMusic" + DormerioApplication.isNewMusic)
                // New-music mode toggles the in-app player and posts the new state to the current
                // track's isPlayingData so observers follow; the icon is then read back from the
                // player.
                if (DormerioApplication.isNewMusic) {
                    if (MusicPlayer.M.player.isPlaying) {
                        MusicPlayer.M.player.pause()
                        MusicPlayer.M.player.url?.isPlayingData()?.postValue(false)
                    } else {
                        MusicPlayer.M.player.play()
                        MusicPlayer.M.player.url?.isPlayingData()?.postValue(true)
                    }
                    MusicUtils.setIvIm(skinValue, MusicPlayer.M.player.isPlaying, iv_play_status!!);
                } else {
                    // Device mode sends controlAvRCP(0x00) when the in-app player is not playing
                    // and controlAvRCP(0x01) when it is.
                    if (!MusicPlayer.M.player.isPlaying) {
                        sendData2Serivce(commandData.controlAvRCP(0x00))
                    } else {
                        sendData2Serivce(commandData.controlAvRCP(0x01))
                    }
                }
            }
            R.id.iv_play_list -> {
                // Only new-music mode opens a list screen.
                if (DormerioApplication.isNewMusic) {
                    startActivity(Intent(context,SleepMusicListActivity::class.java))
                }
            }
            R.id.ll_play -> {

                // Stores the current playing state in DormerioApplication.isPlay, then opens
                // SongPlayNewActivity with the mode, visibility, play state and the shown song
                // text as extras.
                DormerioApplication.isPlay = MusicPlayer.M.player.isPlaying
                val it = Intent(context, SongPlayNewActivity::class.java)

                Log.i(TAG, "onActivityCreated:isSleepMusic " +DormerioApplication.isNewMusic)
                it.putExtra("isSleep",DormerioApplication.isNewMusic)
                it.putExtra("visible", BaseFragment.visible)

                it.putExtra("play_state", MusicPlayer.M.player.isPlaying)
                it.putExtra("device_song", song_name_tv.text.toString())

                startActivity(it)
            }
        }
    }

    /**
     * Sets the bar background, the song text colour and the icon images from the raw skin number;
     * any value not listed gets the common look. Because initView calls it after choosing its own
     * colours, it overrides the song colour set there.
     */
    private fun setSkin(skinValue: Int) {

        when (skinValue) {

            10 -> {
                ll_paly.setBackgroundColor(resources.getColor(R.color.blue_0113))
                song_name_tv.setTextColor(resources.getColor(R.color.white))
                iv_play_status!!.setImageResource(R.mipmap.music_play_newx)
                iv_play_list.setImageResource(R.mipmap.music_list_newx)

            }


            11 -> {

                ll_paly.setBackgroundColor(resources.getColor(R.color.c_2F2F2F))
                song_name_tv.setTextColor(resources.getColor(R.color.white))
                iv_play_status!!.setImageResource(R.mipmap.music_play_nbp2)
                iv_play_list.setImageResource(R.mipmap.music_list_nbp2)

            }
            5 -> {

                ll_paly.setBackgroundColor(resources.getColor(R.color.white))
                song_name_tv.setTextColor(resources.getColor(R.color.c_818181))
                iv_play_status!!.setImageResource(R.mipmap.music_play_dpp)
                iv_play_list.setImageResource(R.mipmap.music_list_dpp)


            }
            7 -> {

                ll_paly.setBackgroundColor(resources.getColor(R.color.c_323334))
                song_name_tv.setTextColor(resources.getColor(R.color.white))
                iv_play_status!!.setImageResource(R.mipmap.music_play_s3000)
                iv_play_list.setImageResource(R.mipmap.music_list_s3000)

            }


            3, 4, 6 -> {

                ll_paly.setBackgroundColor(resources.getColor(R.color.c_323334))
                song_name_tv.setTextColor(resources.getColor(R.color.white))
                iv_play_status!!.setImageResource(R.mipmap.music_play_nbps3)
                iv_play_list.setImageResource(R.mipmap.music_list_nbps3)
            }

            111 -> {

                ll_paly.setBackgroundColor(resources.getColor(R.color.black_60_0000))
                song_name_tv.setTextColor(resources.getColor(R.color.white))
                iv_play_status!!.setImageResource(R.mipmap.music_play_funbuds)
                iv_play_list.setImageResource(R.mipmap.music_list_funbuds)

            }

            8 -> {

                ll_paly.setBackgroundColor(resources.getColor(R.color.white))
                song_name_tv.setTextColor(resources.getColor(R.color.gray_3333))
                iv_play_status!!.setImageResource(R.mipmap.music_play_nbs)
                iv_play_list.setImageResource(R.mipmap.music_list_nbs)

            }

            9 -> {

                ll_paly.setBackgroundColor(resources.getColor(R.color.yellow_FFDA))
                song_name_tv.setTextColor(resources.getColor(R.color.gray_3d3e))
                iv_play_status!!.setImageResource(R.mipmap.music_play_minv2)
                iv_play_list.setImageResource(R.mipmap.music_list_minv2)


            }

            else -> {
                ll_paly.setBackgroundColor(resources.getColor(R.color.white))
                song_name_tv.setTextColor(resources.getColor(R.color.gray_3333))
                iv_play_status!!.setImageResource(R.mipmap.music_play_common)
                iv_play_list.setImageResource(R.mipmap.music_list_common)

            }


        }


    }
    private fun setAllPlayState()
    {


    }
}
