/*
 * Shows the sleep-music screen: album tabs over a ViewPager of track lists, and a bottom bar that
 * reflects what is playing either in the app's own MusicPlayer or on the connected device.
 * initData loads albums for the current product from the network, falls back to the database on
 * error, writes them back, and ends with the tab order favorites, all music, then albums;
 * initIndicator then builds the fragments. Device messages reach receiveDataFromService, which
 * writes the bar directly only while isSleepMusic is false and otherwise caches names in
 * otherSongName and otherSingerName. isSleepMusic and isPlay are shared state that decide whether
 * the play button drives the local player or sends a device command, and initView must run before
 * initData because the callbacks use its views.
 */
package com.dormerio.edifierconnect.helpSleep

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.bus.RxBus
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.h180plus.SectionPageAdapter
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.music.bean.MusicAlbumBean
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.neobuds.SongPlayNewActivity
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.notification.NotificationOptManager
import com.dormerio.edifierconnect.proxy.MemoryCacheManager
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPage
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.view.CustomWrapPagerIndicator
import com.dormerio.edifierconnect.view.EmptyPagerTitleView
import com.dormerio.edifierconnect.view.ScaleTransitionPagerTitleView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.UnsupportedEncodingException

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Activity whose layout is act_help_music; the base class supplies titleBar, skinValue,
 * commandData, context, disposable and the device messaging used throughout.
 */
class HelpSleepMusicActivity : NewBaseActivity() {


    private val TAG = "HelpSleepMusicActivity"

    lateinit var magicIndicator: MagicIndicator

    lateinit var viewPager: ViewPager

    /**
     * Created on first use and filled in initIndicator; index 0 holds the
     * SleepFavoriteSectionFragment and every later index a SleepSectionFragment, which
     * setAllPlayState and sleepMusicPlay rely on when they cast.
     */
    private val adapter: SectionPageAdapter by lazy {
        SectionPageAdapter(supportFragmentManager)
    }

    lateinit var tv_song_geci: TextView
    lateinit var tvSong: TextView
    /**
     * True while the in-app sleep player owns the bottom bar. It starts from the "isSleep" extra,
     * becomes true when a track starts, and follows the player's focus callback.
     */
    var isSleepMusic = false

    lateinit var iv_play_status: ImageView
    lateinit var ivBannerAudioCover: ImageView
    lateinit var mHandler: Handler
    lateinit var reBag: RelativeLayout

    override fun getContentViewResId(): Int {
        return R.layout.act_help_music
    }
    /**
     * Dispatches device payloads by commandType; each branch reads bytes as unsigned with and
     * 0xFF, so a byte of -13 reads as 243.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        Z.Log(TAG, "receiveDataFromService: commandType:" + commandType + " " + skinValue)
        when (commandType) {
            // A first byte of 1 shows the tws_tips toast; any other value is ignored.
            22 -> if ((data[0].toInt() and 0xFF) == 1) {
                Z.showShortToast(this, getString(R.string.tws_tips))
            }

            195 -> {
                val PlayState: Int = data!![0].toInt() and 0xff
                Log.d(TAG, "播放状态:" + PlayState + ",isSleepMusic:" + isSleepMusic + ",isResume:" + isResume)
                // When the in-app player is idle and the device reports state 0x0d while this
                // screen is resumed, controlAvRCP(1) is sent back to the device.
                if (!MusicPlayer.M.player.isPlaying) {
                    if(PlayState == 0x0d) {
                        if (isResume)  sendData2Serivce(commandData.controlAvRCP(1))
                    }

                }
                // Without local sleep music, the icon follows the device (0x0d counts as playing)
                // and the bar shows the cached names; an empty cached singer clears the subtitle.
                if (!isSleepMusic) {
                    setIvIm(PlayState == 0x0d)
                    if (this::tvSong.isInitialized && otherSongName != "") {
                        tvSong.text = otherSongName
                    }
                    if (this::tv_song_geci.isInitialized) {
                        if (otherSingerName != "") tv_song_geci.text = otherSingerName else {
                            if (!tv_song_geci.text.isNullOrEmpty()) tv_song_geci.text = ""
                        }
                    }
                }
            }
            80 -> {
                if (tvSong == null) return
                // Payload layout: byte 0 state, byte 1 name length, byte 2 singer length, then the
                // name bytes and the singer bytes; fewer than 3 bytes is dropped.
                if (data.size < 3) return
                val PlayState: Int = data!![0].toInt() and 0xff
                // Both lengths are clamped to what the array holds, e.g. size 10 with declared
                // lengths 20 and 5 gives a name of 7 and a singer of 10-3-7 = 0, so the copies
                // never overrun.
                val songNameLength: Int = (data!![1].toInt() and 0xff).coerceAtMost(data.size - 3)
                val singerLength: Int = (data!![2].toInt() and 0xff).coerceAtMost(data.size - 3 - songNameLength)
                Z.Log(TAG, "playState:" + PlayState + ",songNameLength:" + songNameLength + ",singerLength:" + singerLength + ",isSleepMusic:" + isSleepMusic)
                var namebytes = ByteArray(songNameLength)
                //playStatus
                if (!isSleepMusic) {
                    // In this command the playing state is 0x01, not the 0x0d used by command 195.
                    setIvIm(PlayState == 0x01)
                }

                System.arraycopy(data, 3, namebytes, 0, songNameLength)
                var name = parseStringHex(namebytes)
                Log.i(TAG, "歌曲名字：" + name)
                // TextUtils.isEmpty is true for both null and "", so a failed decode also shows
                // the no_music_2 text.
                if (TextUtils.isEmpty(name)) name = getString(R.string.no_music_2)
                // While local sleep music owns the bar, the device name is only cached so it can
                // be restored or handed to SongPlayNewActivity.
                if (!isSleepMusic) {
                    tvSong.text = name
                }else if(name != null){
                    //音乐播放中
                    otherSongName = name
                }
                val singbytes = ByteArray(singerLength)
                // Singer bytes start right after the name, at offset songNameLength + 3.
                System.arraycopy(data, songNameLength + 3, singbytes, 0, singerLength)
                val singerName = parseStringHex(singbytes)
                Log.i(TAG, "歌手：" + singerName)
                if (!isSleepMusic) {
                    tv_song_geci.text = singerName
                }else if(singerName != null){
                    //音乐播放中
                    otherSingerName = singerName
                }
            }

            1 -> {
                if (tvSong == null) return
                // Command 1 carries the whole payload as the song title.
                var title = parseStringHex(data)
                // For NEOBUDS_PRO and NEOBUDS_PRO2 a placeholder title is replaced by the last
                // real title stored under "song_neopro", and every real title is stored there.
                if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2) {
                    when (title) {
                        "unknown", "Not Provided", "unknow" -> {
                            title = SharedPreferencesManager.getString("song_neopro")
                        }
                        else -> {
                            SharedPreferencesManager.putString("song_neopro", title)
                        }
                    }
                }
                if (!isSleepMusic) {
                    // Placeholder titles and empty text show the no_music_2 string instead.
                    tvSong.text = if ((title == "unknow" || title == "Not Provided" || title == "unknown") || title?.isEmpty() == true) getString(
                        R.string.no_music_2
                    ) else title
                }else if(title != null){
                    otherSongName = title
                }

            }
            2 -> {
                if (tvSong == null) return
                // Command 2 carries the whole payload as the singer name.
                var singer = parseStringHex(data)
                // Only NEOBUDS_PRO keeps the last real singer under "singer_neopro".
                if (skinValue == SkinType.NEOBUDS_PRO) {
                    when (singer) {
                        "unknown", "Not Provided", "unknow" -> {
                            singer = SharedPreferencesManager.getString("singer_neopro")
                        }
                        else -> {
                            SharedPreferencesManager.putString("singer_neopro", singer)
                        }
                    }
                }
                if (!isSleepMusic) {
                    // A placeholder singer leaves the subtitle untouched when the song label
                    // already shows the no-music text.
                    if ((singer == "unknow" || singer == "Not Provided" || singer == "unknown")
                        && (tvSong.text.toString()).equals(getString(R.string.no_music_2))) {
                        return
                    }
                    tv_song_geci.text = singer

                }else if(singer != null){
                    otherSingerName = singer
                }

            }
            201 -> {
                try {
                    // Command 201 is the device name; it is cached for the notification and the
                    // notification is redrawn with it.
                    deviceName = String(data,
                        charset("UTF-8"))
                    MemoryCacheManager.getInstance().setDataToNotificationMap(
                        ConstantUtil.KEY_DEVICENAME,
                        deviceName)
                    //设备名称 操作更新通知
                    NotificationOptManager.getInstance(applicationContext).showNotification()
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Device name from command 201; it is only written here.
     */
    private var deviceName = ""
    /**
     * Last playing state reported by the track observers; sleepMusicPlay reads it to decide
     * whether to start the cover spin.
     */
    private var isPlaying = false

    /**
     * Device-side song and singer kept while the bar shows local music; seeded from the intent and
     * passed to SongPlayNewActivity.
     */
    var otherSongName = ""
    var otherSingerName = ""

    /**
     * True between onResume and onStop; command 195 sends its AVRCP reply only in that window.
     */
    var isResume = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.titleText.setText(R.string.help_sleep)
        magicIndicator = findViewById(R.id.indicator)
        viewPager = findViewById(R.id.viewPager)
        mHandler = Handler()
        // Extras are copied only when non-empty, so otherwise the names stay "".
        if (!TextUtils.isEmpty(intent.getStringExtra("songName"))) {
            otherSongName = intent.getStringExtra("songName").toString()
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("singerName"))) {
            otherSingerName = intent.getStringExtra("singerName").toString()
        }
        isSleepMusic = intent.getBooleanExtra("isSleep", false)
        Log.i(TAG, "onCreate: " + isPlay + " isPlaying" + MusicPlayer.M.player.isPlaying)
        // Queries the device at creation; the reply arrives later through receiveDataFromService.
        sendData2Serivce(commandData.queryA2DP())
        // Clears the player's isSleepMusicDisconnect flag each time this screen opens.
        MusicPlayer.M.player.isSleepMusicDisconnect = false
        // Views are bound first because setIvIm and the device callbacks use the lateinit views.
        initView()
        initData()
    }

    /**
     * Locally stored tracks with music_type 2, loaded before the network chain starts so the last
     * doOnNext can copy their favorite flags.
     */
    lateinit var musicLocal: List<MusicInfoBean>

    private fun initData() {
        // Without a product no request is made and no tabs or fragments are built.
        if (DormerioApplication.getProductBean() == null) {
            return
        }
        musicLocal = AppDatabase.getInstance(this).musicInfoDao.getAllMusicInfoBeanByMusic_type(2)
        HttpClient.init(context)
        // The request result passes through the stages below on a new thread; only initIndicator
        // runs on the main thread.
        val observer =  HttpClient.create(Api::class.java)
                .musicH180Plus(DormerioApplication.getProductBean()!!.id)
                .map { it.data?.toMutableList() ?: arrayListOf() }
                .onErrorReturn {
                    // Any failure in the request or the map step falls back to the stored albums
                    // of this product with type 2, each refilled with its tracks from the
                    // database.
                    val result = AppDatabase.getInstance(this).musicAlbumDao.getAllMusicAlbumBeanByProductId(DormerioApplication.getProductBean()!!.id, 2)
                    result.forEach {
                        it.audio = AppDatabase.getInstance(this).musicInfoDao.getAudioBeanById(it.id)
                    }
                    result
                }
                .doOnNext {
                    // Every album is stamped with the product id and album_type 2 and upserted, so
                    // the fallback above finds it next time.
                    Log.d(TAG,"initData_doOnNext1:"+it)
                    it.forEach {
                        DormerioApplication.getProductBean()?.let { product ->
                            it.product_id = product.id
                            it.album_type = 2
                            AppDatabase.getInstance(this).musicAlbumDao.insertOrUpdate(it)
                        }
                    }
                }
                .doOnNext {
                    Log.d(TAG,"initData_doOnNext2:"+it)
                    it.forEach {
                        it.audio?.forEach {
                            it.music_type = 2
                            // The stored is_collect_sleep is copied onto the fresh track before
                            // the upsert, so refreshing from the server keeps the user's
                            // favorites.
                            AppDatabase.getInstance(context).musicInfoDao.getMusicInfoBeanById(it.id)?.run {
                                it.setIs_collect_sleep(this.is_collect_sleep)
                            }
                            AppDatabase.getInstance(this).musicInfoDao.insertOrUpdate(it)
                        }
                        // The album's list is reloaded from the database, so it holds the stored
                        // rows rather than only the server's.
                        it.audio =
                                AppDatabase.getInstance(this).musicInfoDao.getAudioBeanById(it.id)
                    }
                }
                .doOnNext {
                    it.forEach { album ->
                        album.audio?.apply {
                            // Tracks missing any of the icon, cover, background or link URL are
                            // dropped.
                            removeAll(filter {
                                it.audio_icon_url.isEmpty() || it.audio_cover_img_url.isEmpty() || it.audio_bg_img_url.isEmpty() || it.audio_link_url.isEmpty()
                            })
                        }
                    }
                }
                .doOnNext {
                    // Builds an "all music" group by joining every album's tracks in album order.
                    var all_music = MusicAlbumBean()
                    all_music.group_name = getString(R.string.all_music)
                    var list = mutableListOf<MusicInfoBean>()
                    it.forEach {
                        it.audio?.apply {
                            list.addAll(this)
                        }
                    }
                    all_music.audio = list
                    // The joined list goes to the player only when it has a track and nothing is
                    // playing, so a running playlist is not replaced.
                    if (all_music.audio?.firstOrNull()!=null&&!MusicPlayer.M.player.isPlaying) {
                        MusicPlayer.M.player.setAllMusic(all_music.audio?:arrayListOf())
                    }
                    it.add(0, all_music)
                }
                .doOnNext {
                    // Adds an unnamed favorites group with the all-music track list at index 0.
                    // Example: albums A (3 tracks) and B (2) end as [favorites 5, all music 5, A
                    // 3, B 2].
                    var favorite = MusicAlbumBean()
                    favorite.group_name = ""
                    favorite.audio = it[0].audio
                    it.add(0, favorite)
                }
                .doOnNext {
                    // Syncs each track's favorite flag from the musicLocal snapshot by id, posts
                    // it to isLikeData with postValue since this runs off the main thread, and
                    // writes it back.
                    it.forEach {
                        it.audio?.forEach {
                            musicLocal.forEach {localMusic->//遍历所有的本地歌曲
                                if (it.id == localMusic.id){
                                    it.setIs_collect_sleep(localMusic.is_collect_sleep)
                                    it.isLikeData.postValue(it.is_collect_sleep==1)
                                    AppDatabase.getInstance(this).musicInfoDao.updateByMusicId(it.is_collect_sleep,it.id)
                                }
                            }
                        }
                    }

                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithDisposable(disposable) {it->
                    initIndicator(it)
                }
    }

    /**
     * Picks tab colors by skin, then wires the navigator, the ViewPager and one fragment per group
     * in the same order as groups.
     */
    private fun initIndicator(groups: MutableList<MusicAlbumBean>) {
        val magicIndicator = findViewById<MagicIndicator>(R.id.indicator)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        var titleBackColor = getResources().getColor(R.color.c_FF242424)
        var themeNormalColor = getResources().getColor(R.color.c_FF4F5154)
        var themeSelectedColor = getResources().getColor(R.color.white_60)
        var themeIndicatorColor = getResources().getColor(R.color.white)

        // NEOBUDS_PRO, NEOBUDS_PRO2 and STAX_S3 share dark colors; skins not listed fall to the
        // final else.
        if (skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.STAX_S3) {
            titleBackColor = getResources().getColor(R.color.black_2828)
            themeNormalColor = getResources().getColor(R.color.c_FF4F5154)
            themeSelectedColor = getResources().getColor(R.color.white_60)
            themeIndicatorColor = getResources().getColor(R.color.white)
        }else if(skinValue == SkinType.S3000){
            titleBackColor = getResources().getColor(R.color.black_2828)
            themeNormalColor = getResources().getColor(R.color.c_FF7ABBF3)
            themeSelectedColor = getResources().getColor(R.color.white)
            themeIndicatorColor = getResources().getColor(R.color.black_2021)
        }else if(skinValue == SkinType.DREAMPODS_PRO){
            titleBackColor = getResources().getColor(R.color.gray_F0F1)
            themeNormalColor = getResources().getColor(R.color.c_FF7D98AB)
            themeSelectedColor = getResources().getColor(R.color.c_FF545758_40)
            themeIndicatorColor = getResources().getColor(R.color.white)
        }

        else if(skinValue == SkinType.NEOBUDS_S){
            titleBackColor = resources.getColor(R.color.white)
            themeNormalColor = getResources().getColor(R.color.c_FF545758)
            themeSelectedColor = getResources().getColor(R.color.c_FF545758_40)
            themeIndicatorColor = getResources().getColor(R.color.white)
        }
        else if (skinValue == SkinType.NEW_X){
            titleBackColor = getResources().getColor(R.color.transparent)
            themeNormalColor = getResources().getColor(R.color.white)
            themeSelectedColor = getResources().getColor(R.color.white_50_ffff)
            themeIndicatorColor = getResources().getColor(R.color.blue_0515)
        }
        else {
            titleBackColor = getResources().getColor(R.color.gray_F0F1)
            themeNormalColor = getResources().getColor(R.color.c_FF545758)
            themeSelectedColor = getResources().getColor(R.color.c_FF545758_40)
            themeIndicatorColor = getResources().getColor(R.color.white)
        }



        magicIndicator.setBackgroundColor(titleBackColor)
        val commonNavigator = CommonNavigator(context)
        // Pivot for auto-scrolling the tab strip toward the selected tab.
        commonNavigator.scrollPivotX = 0.35F
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return groups.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Tab 0 is an EmptyPagerTitleView with empty text, so the favorites page has no
                // visible title.
                return if (index == 0){
                    EmptyPagerTitleView(context).apply {
                        minScale = 0.9f
                        text = ""
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
                        normalColor = themeNormalColor
                        selectedColor = themeSelectedColor
                        setOnClickListener {
                            uploadBuryPointOfPageFunc(R.string.help_sleep,"顶部专辑 列表点击事件",groups[index].groupName())
                            viewPager.currentItem = index
                        }
                    }
                }else{
                    ScaleTransitionPagerTitleView(context).apply {
                        minScale = 0.9f
                        text = groups[index].groupName()
                        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f)
                        normalColor = themeNormalColor
                        selectedColor = themeSelectedColor
                        setOnClickListener {
                            uploadBuryPointOfPageFunc(R.string.help_sleep,"顶部专辑 列表点击事件",groups[index].groupName())
                            viewPager.currentItem = index
                        }
                    }
                }

            }

            // The selected-tab marker uses the skin's indicator color.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = CustomWrapPagerIndicator(context)
                indicator.fillColor = themeIndicatorColor
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // Keeps the indicator and the ViewPager in step when either one scrolls or is tapped.
        ViewPagerHelper.bind(magicIndicator, viewPager)

        // The first page is the favorites page, the others are album pages
        val fragments = groups.mapIndexed { index, it ->
            if (index == 0) {
                SleepFavoriteSectionFragment().also { fragment ->
                    fragment.setData(it.audio!!)
                }
            }else{
                SleepSectionFragment().also { fragment ->
                    fragment.setData(it.audio!!,groups[index].groupName())
                }
            }
        }
        adapter.bindData(fragments)
        viewPager.adapter = adapter
        // Opens on index 1, the all-music page, rather than favorites.
        viewPager.currentItem = 1



        // A ChangeToFavoriteEvent jumps to page 0 and refreshes the favorites fragment.
        RxBus.toObservable(SleepSectionFragment.ChangeToFavoriteEvent::class.java)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWithDisposable(disposable
            ) { event ->
                viewPager.currentItem = 0
                (fragments[0] as SleepFavoriteSectionFragment).resume()

            }



        // A PageMode event pushes the same isSelect value to every fragment.
        RxBus.toObservable(SleepSectionFragment.PageMode::class.java)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWithDisposable(disposable
            ) { event ->
                fragments.forEach {
                    if (it is SleepSectionFragment)it.modeIsSelected = event.isSelect
                    else if (it is SleepFavoriteSectionFragment)it.modeIsSelected = event.isSelect
                }

            }
    }

    /**
     * Binds the bar views, colors them by skin, and installs the play button, player listeners and
     * detail-screen click.
     */
    private fun initView() {
        ivBannerAudioCover = findViewById(R.id.ivBannerAudioCover)
        iv_play_status = findViewById(R.id.iv_play_status)
        tvSong = findViewById(R.id.tv_mus_name)
        val tv_singer = findViewById<TextView>(R.id.tv_singer)
        tv_song_geci = findViewById(R.id.tv_song_geci)
        val linear_paly = findViewById<LinearLayout>(R.id.linear_paly)
        reBag = findViewById(R.id.re_back)

        if(skinValue == SkinType.NEOBUDS_PRO || skinValue == SkinType.NEOBUDS_PRO2 || skinValue == SkinType.S3000 || skinValue == SkinType.STAX_S3){
            titleBar.titleText.setTextColor(getResources().getColor(R.color.white))
            linear_paly.setBackgroundColor(getResources().getColor(R.color.c_FF323334))
            ivBannerAudioCover.setImageResource(R.mipmap.song_icon_neo)
            reBag.visibility = View.VISIBLE
        }else if(skinValue == SkinType.DREAMPODS_PRO) {
            titleBar.titleText.setTextColor(getResources().getColor(R.color.c_FF818181))
            linear_paly.setBackgroundColor(getResources().getColor(R.color.white))
            tvSong.setTextColor(getResources().getColor(R.color.c_FF818181))
            tv_singer.setTextColor(getResources().getColor(R.color.c_FF818181))
            tv_song_geci.setTextColor(getResources().getColor(R.color.c_FFB1B1B1))
            ivBannerAudioCover.setImageResource(R.mipmap.song_icon_dpp)
            reBag.visibility = View.VISIBLE
        } else if(skinValue == SkinType.NEW_X) {
            titleBar.titleText.setTextColor(getResources().getColor(R.color.white))
            linear_paly.setBackgroundColor(getResources().getColor(R.color.blue_0515))
            tvSong.setTextColor(getResources().getColor(R.color.white))
            tv_singer.setTextColor(getResources().getColor(R.color.white_50_ffff))
            reBag.visibility = View.GONE
        } else {
            titleBar.titleText.setTextColor(getResources().getColor(R.color.c_FF333333))
            linear_paly.setBackgroundColor(getResources().getColor(R.color.white))
            tvSong.setTextColor(getResources().getColor(R.color.c_FF333333))
            tv_singer.setTextColor(getResources().getColor(R.color.c_FF333333))
            if(skinValue == SkinType.NEOBUDS_S) {
                tv_song_geci.setTextColor(getResources().getColor(R.color.c_CC333333))
            }else{
                tv_song_geci.setTextColor(getResources().getColor(R.color.gray_6666))
            }
            reBag.visibility = View.GONE
        }

        // The bar starts in the paused look until a player or device reports otherwise.
        setIvIm(false)
        // Local music, or a bar showing paused, toggles the in-app player; otherwise the device
        // gets controlAvRCP(1). The icon then follows the button's selected state.
        iv_play_status.setOnClickListener { v ->
            if (isSleepMusic) {
                sleepMusicPlay(v)
            } else {
                if (!isPlay) {
                    sleepMusicPlay(v)
                } else {
                    sendData2Serivce(commandData.controlAvRCP(1))
                }
            }
            setIvIm(v.isSelected)
        }
        // Each track that starts playing has its playing LiveData observed for the lifetime of
        // this activity.
        MusicPlayer.M.player.setOnPlayStartListener {
            it.isPlayingData().observe(this) { playing ->
                Log.i(TAG,"setOnPlayStartListener play_status"+" playing:"+ playing + ", curAudio: ${MusicPlayer.M.player.url?.audio_name}" + ",isSleepMusic:" + isSleepMusic + ",isMusicActive:" + isMusicActive())
                // If the bar belongs to the device and this track stops while some audio is still
                // active, the update is skipped so the device state shown is kept.
                if (!isSleepMusic&&!playing&&isMusicActive()){
                    return@observe
                }
                iv_play_status.isSelected = playing == true
                setIvIm(playing)
                isPlaying = playing
                ivBannerAudioCover.clearAnimation()
                // On play: mark the pages as playing, spin the cover, show the track and group,
                // take the bar for local music and publish the playing status.
                if (playing == true) {
                    setAllPlayState()
                    if (adapter != null) {
                        // Fragments are bound only after initData finishes, so the adapter may
                        // still be empty here.
                        if (adapter.fragments.size>0){
                            (adapter.getItem(0) as SleepFavoriteSectionFragment).setPlay2()
                        }
                    }
                    val animation: Animation =
                        AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
                    val lin = LinearInterpolator()
                    animation.setInterpolator(lin)
                    //保持动画执行完的状态
                    animation.setFillAfter(true)
                    animation.setDuration(4000)
                    ivBannerAudioCover.startAnimation(animation)
                    if (!TextUtils.isEmpty(it.musicName())) {
                        tvSong.text = it.musicName()
                    }
                    if (!TextUtils.isEmpty(it.group_name)) {
                        tv_song_geci.text = it.group_name
                    }
                    isSleepMusic = true
                    LiveDataManager.getLiveDataOfSleepPlayStatus().value =
                        SleepMusicPlayStatusBean(it.musicName(), it.group_name, true)
                }
            }
        }
        // The pause listener is registered 1.5 seconds later; onDestroy removes it if it has not
        // run yet. On pause it stops the spin and publishes a paused status.
        mHandler.postDelayed({
            MusicPlayer.M.player.setOnPauseStartListener { it ->
                ivBannerAudioCover.clearAnimation()
                LiveDataManager.getLiveDataOfSleepPlayStatus().value =
                    SleepMusicPlayStatusBean(it.musicName(), it.group_name, false)
            }
        }, 1500)


        // Opens the detail screen, passing cached device names when the local player is playing
        // and the bar's current text otherwise.
        linear_paly.setOnClickListener {
            uploadBuryPointOfPage(
                    R.string.help_sleep,getActiveDiffTime(),"音乐详情"
                )
            val intent = Intent(this, SongPlayNewActivity::class.java)

            Log.i(TAG, "initView: "+MusicPlayer.M.player.isPlaying)
            // Shares the bar's current play state through the application before the detail screen
            // starts.
            DormerioApplication.isPlay = isPlay
            if (MusicPlayer.M.player.isPlaying) {
                intent.putExtra("isSleep", true)
                intent.putExtra("isHelpMusic", true)
                intent.putExtra("visible", BaseFragment.visible)
                Log.e(TAG, "visible=========" + BaseFragment.visible)
                intent.putExtra(BaseFragment.INTENT_OTHER_S, otherSongName)
                intent.putExtra(BaseFragment.INTENT_OTHER_SINGER, otherSingerName)
                intent.putExtra("device_song", tvSong.text.toString())
            } else {
                intent.putExtra("isSleep", DormerioApplication.isNewMusic)
                intent.putExtra("visible", BaseFragment.visible)

                intent.putExtra("isHelpMusic", true)
                intent.putExtra("play_state", isPlay)
                intent.putExtra("device_singer", tv_song_geci.text.toString())
                intent.putExtra("device_song", tvSong.text.toString())
            }
            startActivity(intent)
        }
        // When the player is already playing on entry, the current track's playing state is
        // observed directly to drive the icon and spin.
        if (MusicPlayer.M.player.isPlaying) {
            val music = MusicPlayer.M.player.url
            if (music != null) {
                music.isPlayingData().observe(this) { playing ->
                    Log.i(TAG, "sPlayingData_observe_iv_play_status playing:" + playing)
                    iv_play_status.isSelected = playing == true
                    setIvIm(playing)
                    isPlaying = playing
                    ivBannerAudioCover.clearAnimation()
                    if (playing == true) {
                        val animation: Animation =
                            AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
                        val lin = LinearInterpolator()
                        animation.setInterpolator(lin)
                        //保持动画执行完的状态
                        animation.setFillAfter(true)
                        animation.setDuration(4000)
                        ivBannerAudioCover.startAnimation(animation)
                        if (!TextUtils.isEmpty(music.musicName())) {
                            tvSong.text = music.musicName()
                        }
                        if (!TextUtils.isEmpty(music.group_name)) {
                            tv_song_geci.text = music.group_name
                        }
                    }
                }
            }
        } else {
            // When not playing but in sleep mode, the last local track's name and group are shown.
            if (isSleepMusic) {
                MusicPlayer.M.player.url?.apply {
                    if (!TextUtils.isEmpty(musicName())) {
                        tvSong.text = musicName()
                    }
                    if (!TextUtils.isEmpty(group_name)) {
                        tv_song_geci.text = group_name
                    }
                }
            }

        }
        // Ownership of the bar follows audio focus; on losing it, controlAvRCP(0) goes to the
        // device unless the activity is destroyed.
        MusicPlayer.M.player.setOnFocusListener { isHas ->
            isSleepMusic =  isHas
            if (!isHas) {
                if (!isDestroyed) {
                    sendData2Serivce(commandData.controlAvRCP(0))
                }
            }
        }
    }

    /**
     * Index 0 is skipped because it is the favorites fragment; every later page is cast to
     * SleepSectionFragment.
     */
    private fun setAllPlayState() {
        for (i in 1 until adapter.count) {
            (adapter.getItem(i) as SleepSectionFragment).setPlay2()
        }
    }

    /**
     * Toggles the in-app player based on the button's selected state rather than on the player
     * itself.
     */
    private fun sleepMusicPlay(v: View) {
        if (v.isSelected) {
            ivBannerAudioCover.clearAnimation()
            // Pauses the favorites and all-music fragments; a cast or index failure, e.g. with
            // fewer than two pages, is ignored and the player is still paused.
            if (adapter.fragments != null && adapter.fragments.size > 0){
                try {
                    val favFragment = (adapter.getItem(0) as SleepFavoriteSectionFragment)
                    val commonFragment = (adapter.getItem(1) as SleepSectionFragment)
                    commonFragment.setPause()
                    favFragment.setPause()
                }catch (e:Exception){

                }
            }
            MusicPlayer.M.player.pause()
            v.isSelected = false
            uploadBuryPointOfPageFunc(R.string.help_sleep,"底部音乐控制栏 播放按钮点击事件","暂停")
        } else {
            uploadBuryPointOfPageFunc(R.string.help_sleep,"底部音乐控制栏 播放按钮点击事件","播放")

            // On an album or all-music page the player is reset to that page's list from its first
            // track; on the favorites page it plays whatever list it already holds.
            if (viewPager.currentItem != 0){
                val list = (adapter.getItem(viewPager.currentItem) as SleepSectionFragment).data
                if (list != null && list.size > 0) {
                    MusicPlayer.M.player.resetPlayer(list[0],list)
                }
            }
            MusicPlayer.M.player.play()
            // Selection and spin are applied here only if the observers already reported playing;
            // otherwise the playing observer applies them.
            if (isPlaying) {
                val animation: Animation =
                    AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
                val lin = LinearInterpolator()
                animation.setInterpolator(lin)
                //保持动画执行完的状态
                animation.setFillAfter(true)
                animation.setDuration(4000)
                ivBannerAudioCover.startAnimation(animation)
                v.isSelected = true
            }
        }
    }

    /**
     * Play state shown by the bar, written only by setIvIm; the button and the detail screen read
     * it.
     */
    private var isPlay = false

    /**
     * Records the state and picks the icon by skin value, e.g. 7 while playing gives
     * pause_icon_s3000; unlisted values use the nbs_new icons. Playing also starts the cover spin.
     */
    fun setIvIm(isPlay: Boolean) {
        Log.i(TAG, "setIvIm_iv_play_status isPlay:" + isPlay)
        this.isPlay = isPlay
        if (isPlay) {
            var resourcesId = when (skinValue) {
                4, 11, 6, 5 -> {
                    R.mipmap.play_icon_s3
                }
                7 -> {
                    R.mipmap.pause_icon_s3000
                }
                10 -> {
                    R.mipmap.pause_icon_nx_help
                }
                111, 8 -> {
                    R.mipmap.pause_icon_nbs_new
                }
                else -> {
                    isCommonSkin()
                    R.mipmap.pause_icon_nbs_new
                }
            }


            iv_play_status.setImageResource(resourcesId)
            // Guarded because device messages can reach here before initView has bound the cover.
            if (this::ivBannerAudioCover.isInitialized) {
                val animation: Animation =
                    AnimationUtils.loadAnimation(context, R.anim.rotate_animation)
                val lin = LinearInterpolator()
                animation.setInterpolator(lin)
                //保持动画执行完的状态
                animation.setFillAfter(true)
                animation.setDuration(4000)
                ivBannerAudioCover.startAnimation(animation)
            }


        } else {
            var resourcesId = when (skinValue) {
                4, 11, 6, 5 -> {
                    R.mipmap.pause_icon_s3
                }
                7 -> {
                    R.mipmap.play_icon_s3000
                }
                10 -> {
                    R.mipmap.play_icon_nx_help
                }
                111, 8 -> {
                    R.mipmap.play_icon_nbs_new
                }
                else -> {
                    isCommonSkin()
                    R.mipmap.play_icon_nbs_new
                }
            }
            iv_play_status.setImageResource(resourcesId)
            if (this::ivBannerAudioCover.isInitialized) {
                ivBannerAudioCover.clearAnimation()
            }

        }
    }

    /**
     * Any BLE disconnect closes the screen.
     */
    override fun bleStatus(status: BleConnectStatus) {
        if (status == BleConnectStatus.BLE_DISCONNECT) {
            this.finish()
        }
    }


    /**
     * AudioManager.isMusicActive is true while any app is playing music, not only this one.
     */
    private fun isMusicActive(): Boolean {
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.isMusicActive // 判断是否正在播放音乐
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        // After 1.5 seconds the application's isPlayActivityFinish flag is reset to false; this
        // uses a new Handler, separate from mHandler.
        Handler().postDelayed(
            {
                Log.v(TAG, "---onResume---- isPlayActivityFinish  = false")
                DormerioApplication.isPlayActivityFinish = false
            },
            1500
        )
    }

    override fun onStop() {
        super.onStop()
        isResume = false
    }

    /**
     * A null input throws on !!, which is caught, so it also yields null; e.g. a split multibyte
     * character decodes to U+FFFD and is removed.
     */
    protected fun parseStringHex(namebytes: ByteArray?): String? {
        // Decodes UTF-8 and drops replacement characters; returns null on failure
        try {
            return String(namebytes!!, charset("UTF-8")).replace("\uFFFD", "")
        } catch (e: Exception) {
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the delayed pause-listener registration if the screen closes within 1.5 seconds.
        mHandler.removeCallbacksAndMessages(null)
    }

}
