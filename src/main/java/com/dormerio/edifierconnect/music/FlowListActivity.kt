/*
 * Shows a paged list of audio tracks in a RecyclerView that switches between a two-column
 * staggered grid and a one-column list, with a play bar at the bottom. onCreate reads
 * EXTRA_MUSIC_FROM and picks one of four signed queries: hotCollectAudios, userCollectAudios,
 * hotPlayAudios, or audios for one album. Every response goes through showDataOrEmpty, which
 * replaces or extends netData, fills both adapters and hands the list to MusicPlayer while nothing
 * is playing. Row taps start tracks through setPlayData or toggle collection through setCollect
 * and userCollect. The play bar follows MusicPlayer LiveData, the sleep-play LiveData and device
 * packets parsed in receiveDataFromService, and the grid/list choice is shared through
 * DormerioApplication, preferences and an RxBus PageMode event.
 */
package com.dormerio.edifierconnect.music

import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.bluetoothpair.bus.RxBus
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.database.MinResponse
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.helpSleep.SleepMusicListActivity
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.music.adapter.AlbumMusicGridAdapter
import com.dormerio.edifierconnect.music.adapter.AlbumMusicListAdapter
import com.dormerio.edifierconnect.music.bean.GroupInfo
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.music.uitls.MusicUtils
import com.dormerio.edifierconnect.neobuds.SongPlayNewActivity
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.user_center.UserLoginActivity
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.statistics.HttpClientMusicStatistics
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.utils.SignTool
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.nio.charset.Charset
import java.util.Arrays

/**
 * Also the click handler for the play bar, its status and list icons and the empty-view retry
 * text; setOnClickListener(this) in onCreate routes all four to onClick.
 */
class FlowListActivity : NewBaseActivity(), View.OnClickListener {
    private val TAG = "FlowListActivity"
    private var gridAdapter: AlbumMusicGridAdapter? = null
    private var listAdapter: AlbumMusicListAdapter? = null
    lateinit var rcView: RecyclerView
    lateinit var mHandler: Handler
    lateinit var ivLike: ImageView
    lateinit var song_name_tv: TextView
    /**
     * Holds the last value from the playing track's isPlayingData observer in initView.
     * sleepMusicPlay reads it to decide whether to select the view again.
     */
    private var isPlaying = false
    private var isPlay = false
    private var deviceName = ""
    /**
     * Set in onCreate from the "songName" and "singerName" extras only when they are non-empty;
     * otherwise both stay empty strings.
     */
    var otherSongName = ""
    var otherSingerName = ""
    /**
     * Source selector taken from EXTRA_MUSIC_FROM: 0 hot collect, 1 the user's collect, 2 hot
     * music, 3 one album by ALBUM_ID and CLASS_ID. The same value chooses the loader in onCreate,
     * refresh, load-more and empty-view retry. Any other value sets no title and sends no request.
     */
    var from = 0
    private lateinit var ivShowMode: ImageView
    /**
     * 1-based page of the most recent request. Refresh resets it to 1 and load-more increments it
     * before calling the same loader, so page 3 sends page=3 with page_rows=10.
     */
    var page = 1
    var page_rows = 10
    /**
     * Accumulated result for this screen. Page 1 replaces it, and later pages append their list
     * and overwrite total, page and page_rows. View-mode switches rebind from its list, and
     * userCollect indexes into it by row position.
     */
    var netData: MinResponse<GroupInfo>? = null
    private lateinit var ll_paly: LinearLayout
    private lateinit var iv_play_status: ImageView
    private lateinit var iv_play_list: ImageView
    private lateinit var tv_empty_seach: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // from must be known before initView and the when below, because both branch on it.
        from = intent.getIntExtra(ConstantUtil.EXTRA_MUSIC_FROM, ConstantUtil.EXTRA_MUSIC_FROM_0)
        // Both adapters are created up front and both receive every response, so a mode switch
        // only swaps which one rcView shows.
        gridAdapter = AlbumMusicGridAdapter(this)
        listAdapter = AlbumMusicListAdapter(this, false)
        rcView = findViewById(R.id.rcView)
        ivLike = findViewById(R.id.ivLike)
        ivShowMode = findViewById(R.id.ivShowMode)
        ivShowMode.setImageResource(R.drawable.section_list_grid_selector_nb3)
        ll_paly = findViewById<LinearLayout>(R.id.ll_play)
        iv_play_status = findViewById<ImageView>(R.id.iv_play_status)
        iv_play_list = findViewById<ImageView>(R.id.iv_play_list)
        tv_empty_seach = findViewById<TextView>(R.id.tv_empty_seach)
        ll_paly.setOnClickListener(this)
        iv_play_status.setOnClickListener(this)
        iv_play_list.setOnClickListener(this)
        tv_empty_seach.setOnClickListener(this)
        // gridAdapter() and listAdapter() attach an adapter instance, so the adapters must already
        // exist here.
        if (DormerioApplication.isShowGridList)
            gridAdapter()
        else
            listAdapter()
        ivShowMode.isSelected = DormerioApplication.isShowGridList
        // isSelected true means grid. From grid this switches to list and from list to grid,
        // rebinding from netData with no new request. The flag is flipped only after the swap and
        // is then written to DormerioApplication and to preferences.
        ivShowMode.setOnClickListener {
            if (ivShowMode.isSelected) {
                listAdapter()
                listAdapter?.bindData(netData?.data?.list)
            } else {
                gridAdapter()
                gridAdapter?.bindData(netData?.data?.list)
            }
            ivShowMode.isSelected = !ivShowMode.isSelected
            DormerioApplication.isShowGridList = ivShowMode.isSelected
            val info = SharedPreferencesInfo(context)
            info.SaveBoolean("isShowGridList", ivShowMode.isSelected)
            // Other screens listening for PageMode follow this change. The flag is also kept in
            // DormerioApplication and in preferences under "isShowGridList".
            RxBus.post(RecommendTabFragment.PageMode(ivShowMode.isSelected))
        }
        // Created on the main thread in onCreate. The only other use is onDestroy clearing its
        // queue.
        mHandler = Handler()
        if (!TextUtils.isEmpty(intent.getStringExtra("songName"))) {
            otherSongName = intent.getStringExtra("songName").toString()
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("singerName"))) {
            otherSingerName = intent.getStringExtra("singerName").toString()
        }

        Log.i(TAG, "onCreate: $isPlay isPlaying${MusicPlayer.M.player.isPlaying}")
        // initView must run before the first request. It binds the row listener, refresh and
        // load-more, and showDataOrEmpty later calls setPlay2 on the adapters it configured.
        initView()
        // The title and the first request depend on from. In the user-collect list (from 1) ivLike
        // is hidden, because elsewhere it opens this same screen with from 1.
        when (from) {
            0 -> {
                titleBar.titleText.text = getString(R.string.hot_collect)
                initHotCollect(page)
            }
            1 -> {
                titleBar.titleText.text = getString(R.string.my_collect)
                initUserCollect(page)
                ivLike.visibility = View.INVISIBLE
            }
            2 -> {
                titleBar.titleText.text = getString(R.string.hot_music)
                initHotMusic(page)
            }

            3 -> {
                titleBar.titleText.text = intent.getStringExtra(ConstantUtil.ALBUM_NAME)
                getDataFromNet(page)
            }

        }
    }

    /**
     * Loads one page of an album. ALBUM_ID and CLASS_ID come from the intent and default to 0. The
     * fields are signed, sent with the same values, and the response reaches showDataOrEmpty on
     * the main thread.
     */
    private fun getDataFromNet(page: Int) {

        val album_ID = intent.getIntExtra(ConstantUtil.ALBUM_ID, 0)
        val class_id = intent.getIntExtra(ConstantUtil.CLASS_ID, 0)
        titleBar.titleText.text = intent.getStringExtra(ConstantUtil.ALBUM_NAME)
        // The same timestamp goes into the signed map and the request, so the signature is
        // computed over what is actually sent.
        val timestamp = MyUtils.generateTimestamp()
        var user_id = 0
        // user_id stays 0 when no UserBean is stored under KEY_LOGIN_USERINFOBEAN; otherwise it is
        // that user's id.
        if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) != null) {
            user_id =
                (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id

        }
        val param = mutableMapOf<String, Any>()
        param["timestamp"] = timestamp
        param["user_id"] = user_id.toString()
        param["keyword"] = ""
        param["page"] = page
        param["page_rows"] = page_rows
        param["group_id"] = album_ID
        param["class_id"] = class_id

        // The signature covers exactly the keys put in param above. The api.audios arguments must
        // carry the same values in step.
        val key = SignTool.sign(param)


        HttpClient.init(this)
        val api = HttpClient.create(Api::class.java)
        // subscribeOn(newThread) runs the request off the main thread, and observeOn moves the
        // result back so the views can be touched.
        val observable =
            api.audios(
                timestamp,
                key,
                user_id.toString(),
                "",
                page,
                page_rows,
                album_ID,
                class_id
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
        // The page number travels with the response, so showDataOrEmpty can tell a first page
        // (replace) from a later one (append).
        observable.subscribeWithDisposable(disposable) { response ->
            showDataOrEmpty(response, page)

        }

    }


    /**
     * Hot-collection page for CLASS_ID. It has the same signing and delivery as getDataFromNet,
     * and in addition each received track is merged with the local database before it is shown.
     */
    private fun initHotCollect(page: Int) {

        val timestamp = MyUtils.generateTimestamp()
        val class_id = intent.getIntExtra(ConstantUtil.CLASS_ID, 0)
        val user_id = if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null
        ) {
            0
        } else {
            (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id
        }
        val param = mutableMapOf<String, Any>()
        param["timestamp"] = timestamp
        param["page"] = page
        param["page_rows"] = page_rows
        param["class_id"] = class_id
        param["user_id"] = user_id

        val key = SignTool.sign(param)


        HttpClient.init(context)
        val api = HttpClient.create(Api::class.java)
        val observable =
            api.hotCollectAudios(timestamp, key, page, page_rows, class_id, user_id)
                .doOnNext { it ->
                    Log.d(TAG, "initData_doOnNext2:$it")
                    it.data?.list?.let {
                        val musicInfoBeans = it
                        for (musicInfoBean in musicInfoBeans) {
                            // When the track is already stored, its local is_collect_sleep flag is
                            // copied onto the server copy. The server copy is then written back
                            // through insertOrUpdate, so the local flag survives each refresh.
                            val bean = AppDatabase.getInstance(context)
                                .musicInfoDao.getMusicInfoBeanById(musicInfoBean.id)
                            bean?.let {
                                musicInfoBean.setIs_collect_sleep(bean.is_collect_sleep)
                            }
                            AppDatabase.getInstance(this).musicInfoDao
                                .insertOrUpdate(musicInfoBean)
                        }
                    }
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithDisposable(disposable) { response ->
            showDataOrEmpty(response, page)

        }

    }

    /**
     * Common sink for all four loaders. It shows the empty view or the list from data.total,
     * merges into netData, stops both refresh spinners and updates the adapters. data and total
     * must be non-null here because of the !! operators.
     */
    private fun showDataOrEmpty(
        it: MinResponse<GroupInfo>,
        page: Int,
    ) {

        // A total of 0 shows rl_empty_view, whose tv_empty_seach retries the same page, and hides
        // the list. Any other total shows the list and hides the empty view.
        if (it.data!!.total!! == 0) {
            findViewById<ConstraintLayout>(R.id.rl_empty_view).visibility = View.VISIBLE
            findViewById<SmartRefreshLayout>(R.id.refreshLayout_recommend).visibility =
                View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.rl_empty_view).visibility = View.GONE
            findViewById<SmartRefreshLayout>(R.id.refreshLayout_recommend).visibility =
                View.VISIBLE
        }


        // Page 1 adopts the response object itself as netData. Later pages copy its paging fields
        // and append its list. Example: page 1 with 10 rows, then page 2 with 10 rows, leaves 20
        // items in netData.list and page 2's total.
        if (page == 1) {
            this.netData = it
        } else {
            netData?.data?.total = it.data?.total!!
            netData?.data?.page = it.data?.page!!
            netData?.data?.page_rows = it.data?.page_rows!!
            netData?.data?.list?.addAll(it.data!!.list!!)
        }
        // The player's full track list is replaced only while nothing plays, so a queue that is
        // playing from elsewhere is not disturbed.
        if (!MusicPlayer.M.player.isPlaying) {
            MusicPlayer.M.player.setAllMusic(netData?.data?.list ?: arrayListOf())
        }
        // Both spinners are stopped whichever gesture started the request.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout_recommend).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout_recommend).finishLoadMore()
        // Later pages are appended to both adapters and page 1 rebinds both, so the adapter not on
        // screen is already current when the mode switches.
        if (page > 1) {
            gridAdapter?.insert(it.data?.list)
            listAdapter?.insert(it.data?.list)
        } else {
            listAdapter?.bindData(it.data?.list)
            gridAdapter?.bindData(it.data?.list)
        }
        // Marks the currently playing track again in the refreshed adapter data.
        setPlay2()
    }

    /**
     * The user's collected tracks. Only timestamp, page, page_rows and user_id are signed and
     * sent, with no class filter and no database merge. Without a stored user, user_id is 0.
     */
    private fun initUserCollect(page: Int) {

        val timestamp = MyUtils.generateTimestamp()
        val user_id =
            if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null) {
                0
            } else {
                (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id
            }

        val param = mutableMapOf<String, Any>()
        param["timestamp"] = timestamp
        param["page"] = page
        param["page_rows"] = page_rows
        param["user_id"] = user_id

        val key = SignTool.sign(param)


        HttpClient.init(context)
        val api = HttpClient.create(Api::class.java)
        val observable =
            api.userCollectAudios(timestamp, key, page, page_rows, user_id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithDisposable(disposable) { response ->
            showDataOrEmpty(response, page)

        }

    }

    /**
     * Hot-music page for CLASS_ID through hotPlayAudios. Each track is merged with the database
     * exactly as in initHotCollect.
     */
    private fun initHotMusic(page: Int) {

        val timestamp = MyUtils.generateTimestamp()
        val class_id = intent.getIntExtra(ConstantUtil.CLASS_ID, 0)
        val user_id = if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null
        ) {
            0
        } else {
            (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id
        }

        val param = mutableMapOf<String, Any>()
        param["timestamp"] = timestamp
        param["page"] = page
        param["page_rows"] = page_rows
        param["class_id"] = class_id
        param["user_id"] = user_id

        val key = SignTool.sign(param)


        HttpClient.init(context)
        val api = HttpClient.create(Api::class.java)
        val observable =
            api.hotPlayAudios(timestamp, key, page, page_rows, class_id, user_id)
                .doOnNext { it ->
                    Log.d(TAG, "initData_doOnNext2:$it")
                    // Each track in the page is looked up by id, keeps its stored is_collect_sleep
                    // if present, and is written back.
                    it.data?.list?.let {
                        val musicInfoBeans = it
                        for (musicInfoBean in musicInfoBeans) {
                            val bean =
                                AppDatabase.getInstance(context).musicInfoDao.getMusicInfoBeanById(
                                    musicInfoBean.id
                                )
                            bean?.let {
                                musicInfoBean.setIs_collect_sleep(bean.is_collect_sleep)
                            }
                            AppDatabase.getInstance(context).musicInfoDao
                                .insertOrUpdate(musicInfoBean)
                        }
                    }
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithDisposable(disposable) { response ->
            showDataOrEmpty(response, page)

        }

    }


    /**
     * 设置或取消用户收藏
     *
     * @param type            1.设置收藏 0.取消收藏
     * @param music_id        音频id
     * @param cur             在列表中的位置
     * @param music_name      音频名称
     * @param music_album_id  音频专辑id
     * @param music_album     音频专辑名称
     * @param music_singer    演唱歌手名称
     * @param music_class_id  分类id
     * @param music_class     分类名称
     */
    private fun userCollect(
        type: Int,
        music_id: Int,
        cur: Int,
        music_name: String?,
        music_album_id: Int,
        music_album: String?,
        music_singer: String?,
        music_class_id: Int,
        music_class: String?,
    ) {
        // The timestamp is taken before validation, so it goes into the signature unchanged.
        val timestamp = MyUtils.generateTimestamp()
        val user_id = if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null
        ) {
            0
        } else {
            (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id
        }
        // Returns without a request when the id, name, album id or album name is missing.
        // setCollect passes "" for a null group_name, so such a track never reaches the server.
        if (music_id == 0 || music_name.isNullOrEmpty() || music_album_id == 0 || music_album.isNullOrEmpty()) {
            return
        }
        // Optional keys are added only when present, so the signature covers exactly the keys
        // sent. "sign" is computed last and added to the same map, so it is not part of its own
        // input.
        val param = mutableMapOf<String, Any>()
        param["timestamp"] = timestamp
        param["music_id"] = music_id
        param["music_name"] = music_name
        param["music_album_id"] = music_album_id
        param["music_album"] = music_album
        param["type"] = type
        if (user_id != 0) param["user_id"] = user_id
        if (!music_singer.isNullOrEmpty()) param["music_singer"] = music_singer
        if (music_class_id != 0) param["music_class_id"] = music_class_id
        if (!music_class.isNullOrEmpty()) param["music_class"] = music_class
        param["sign"] = SignTool.sign(param)
        // Collection records go through HttpClientMusicStatistics rather than HttpClient, and are
        // initialised on each call.
        HttpClientMusicStatistics.init(context)
        val api = HttpClientMusicStatistics.create(Api::class.java)

        val observable = api.audioUserCollectRecordStatistics(param)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
        // On code 200 the local row is flipped instead of reloaded: is_collect 1 becomes 0, and
        // any other value becomes 1. cur is the row position from the adapter and is used as an
        // index into netData's list. Only the adapter for the current mode is redrawn.
        observable.subscribeWithDisposable(disposable) { response ->
            if (response.code?.toInt() == 200) {
                netData?.data?.list?.get(cur)?.setIs_collect(if (netData?.data?.list?.get(cur)?.is_collect == 1) 0 else 1)
                if (DormerioApplication.isShowGridList)
                    gridAdapter?.notifyDataSetChanged()
                else
                    listAdapter?.notifyDataSetChanged()
            }
        }
    }


    /**
     * Called once from onCreate. Applies the skin, attaches the play-bar observers, the shared row
     * listener, refresh and load-more handlers, the ivLike shortcut and the RxBus PageMode
     * subscription.
     */
    private fun initView() {
        song_name_tv = findViewById(R.id.song_name_tv)
        // Skin values 4, 11, 7, 6, 10, 9, 111 and 3 only recolour the title here; setSkin sets
        // song_name_tv for them afterwards.
        when (skinValue) {
            4, 11, 7, 6, 10, 9, 111, 3 -> {
                titleBar.titleText.setTextColor(resources.getColor(R.color.white))
            }
            5 -> {
                titleBar.titleText.setTextColor(resources.getColor(R.color.c_FF818181))

                song_name_tv.setTextColor(resources.getColor(R.color.c_FF818181))

            }
            else -> {
                titleBar.titleText.setTextColor(resources.getColor(R.color.c_FF333333))

                song_name_tv.setTextColor(resources.getColor(R.color.c_FF333333))

            }
        }
        // setSkin runs after these colours and sets song_name_tv again for every skin value, so
        // its colours are the ones that stay.
        setBackGround(skinValue)
        setSkin(skinValue)

        MusicUtils.setIvIm(skinValue, false, iv_play_status)
        setPlay2()
        // Sleep-play status. While playing, the bar shows the status name and the player track's
        // group_name and the row mark is refreshed. When stopped, the current adapter is refilled
        // from netData if it is empty, every row's playing flag is cleared with postValue, and the
        // bar shows no_music with an empty singer.
        LiveDataManager.getLiveDataOfSleepPlayStatus()
            .observe(this) { sleepMusicPlayStatusBean ->
                sleepMusicPlayStatusBean?.run {
                    Log.i(
                        TAG,
                        "getLiveDataOfSleepPlayStatus name:$name,isPlaying:${isPlaying}"
                    )
                    if (isPlaying) {
                        song_name_tv.setText(name)
                        findViewById<TextView>(R.id.singer_name_tv).setText(MusicPlayer.M.player.url?.group_name)
                        setPlay2()
                    } else {
                        if (DormerioApplication.isShowGridList) {
                            if (gridAdapter?.data()?.size == 0) {
                                gridAdapter!!.bindData(netData?.data?.list)
                            }
                            gridAdapter?.data()?.forEach { info: MusicInfoBean ->
                                info.isPlayingData().postValue(false)
                            }
                        } else {
                            if (listAdapter?.data()?.size == 0) {
                                listAdapter!!.bindData(netData?.data?.list)
                            }
                            listAdapter?.data()?.forEach { info: MusicInfoBean ->
                                info.isPlayingData().postValue(false)
                            }
                        }
                        song_name_tv.setText(getString(R.string.no_music))
                        findViewById<TextView>(R.id.singer_name_tv).setText("")

                    }
                    MusicUtils.setIvIm(skinValue, isPlaying, iv_play_status)
                }
            }
        // Only when a track is already playing at creation is its isPlayingData observed. The
        // observer drives the status icon, isPlaying and the song name.
        if (MusicPlayer.M.player.isPlaying) {
            val music = MusicPlayer.M.player.url
            if (music != null) {
                music.isPlayingData().observe(this, Observer {
                    Log.i(TAG, "sPlayingData_observe_iv_play_status playing:$it")

                    // it == true keeps a null emission from selecting the icon.
                    iv_play_status.isSelected = it == true
                    MusicUtils.setIvIm(skinValue, it, iv_play_status)

                    isPlaying = it
                    if (isPlaying) {
                        val animation = AnimationUtils.loadAnimation(
                            context,
                            R.anim.rotate_animation
                        )
                        val lin = LinearInterpolator()
                        animation.interpolator = lin
                        animation.fillAfter = true
                        animation.duration = 4000
                        if (!TextUtils.isEmpty(music.musicName()))
                            song_name_tv.setText(music.musicName())

                    }
                })
            }
        } else if (DormerioApplication.isNewMusic) {
            val music = MusicPlayer.M.player.url
            if (music != null) {
                if (!TextUtils.isEmpty(music.musicName()))
                    song_name_tv.setText(music.musicName())
            }
        }

        // One listener is shared by both adapters. view.id tells which part of the row was tapped,
        // and the lambda always returns false.
        var listener: OnItemClickListener2<MusicInfoBean> =
            OnItemClickListener2 { it, cur, position, view ->
                when (view.id) {
                    // The row's heart toggles collection for the tapped position.
                    R.id.ivLike -> {
                        setCollect(it, position)
                    }

                    // Play icon. On the current track while paused, the queue is rebuilt and
                    // playback resumes. On the current track while playing, playback pauses. On
                    // any other track, the player is paused and the new track starts.
                    R.id.ivPlay -> {
                        Log.w(TAG, "initView: 按了播放图标")
                        if (MusicPlayer.M.player.url == it) {
                            if (!MusicPlayer.M.player.isPlaying) {
                                val player = MusicPlayer.M.player
                                player.pause()
                                setPlayData(player, it)
                            } else {
                                MusicPlayer.M.player.pause()

                            }
                        } else {
                            val player = MusicPlayer.M.player
                            player.pause()
                            setPlayData(player, it)
                        }
                    }

                    else -> {
                        if (MusicPlayer.M.player.url == it) {
                            if (!MusicPlayer.M.player.isPlaying) {
                                val player = MusicPlayer.M.player
                                player.pause()
                                setPlayData(player, it)
                            }
                        } else {
                            val player = MusicPlayer.M.player
                            player.pause()
                            setPlayData(player, it)
                        }
                        goToSongPalyAcitivty()
                    }
                }
                false
            }

        listAdapter?.setOnRecyclerViewListener(listener)
        gridAdapter?.setOnRecyclerViewListener(listener)

        // Pull-to-refresh resets page to 1 and reloads from the same source; showDataOrEmpty then
        // replaces netData.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout_recommend).setOnRefreshListener {
            this.page = 1
            if (from == 0) initHotCollect(1)
            else if (from == 1) initUserCollect(1)
            else if (from == 2) initHotMusic(1)
            else if (from == 3) getDataFromNet(1)
        }
        // The next page is requested only while total exceeds the grid adapter's item count. The
        // grid adapter receives every page whichever mode is shown. Example: total 25 with 20 rows
        // loaded asks for page 3; with 25 loaded it only stops the spinner. total is read with !!,
        // so netData must already be loaded.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout_recommend).setOnLoadMoreListener {
            if (netData?.data?.total!! > gridAdapter!!.itemCount) {
                this.page++
                if (from == 0) initHotCollect(page)
                else if (from == 1) initUserCollect(page)
                else if (from == 2) initHotMusic(page)
                else if (from == 3) getDataFromNet(page)
            } else findViewById<SmartRefreshLayout>(R.id.refreshLayout_recommend).finishLoadMore()

        }

        // Opens another instance of this screen for the user's collected tracks (from 1).
        ivLike.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    FlowListActivity::class.java
                ).putExtra(ConstantUtil.EXTRA_MUSIC_FROM, ConstantUtil.EXTRA_MUSIC_FROM_1)
            )
        }
        // Follows PageMode events, including the one this screen posts itself, which changes
        // nothing because the state already matches. A different value is stored in
        // DormerioApplication and preferences, and the adapters are swapped and rebound from
        // netData.
        val observable = RxBus.toObservable(RecommendTabFragment.PageMode::class.java)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithDisposable(disposable) { pageMode: RecommendTabFragment.PageMode ->
            if (ivShowMode.isSelected != pageMode.isSelect) {
                ivShowMode.isSelected = pageMode.isSelect
                DormerioApplication.isShowGridList = pageMode.isSelect
                SharedPreferencesInfo(context).SaveBoolean(
                    "isShowGridList",
                    pageMode.isSelect
                )
                if (ivShowMode.isSelected) {
                    gridAdapter()
                    gridAdapter?.bindData(netData?.data?.list)
                } else {
                    listAdapter()
                    listAdapter?.bindData(netData?.data?.list)
                }
            }
        }
    }

    /**
     * Rebuilds the player queue from the visible adapter's data with music as the start, plays,
     * and records that data as the playing list. If the adapter has no data, resetPlayer is
     * skipped and play() acts on whatever the player already holds.
     */
    private fun setPlayData(it: MusicPlayer, music: MusicInfoBean) {
        if (DormerioApplication.isShowGridList) {
            gridAdapter?.let { adapter ->
                adapter.data()?.let { data ->
                    it.resetPlayer(music, data)

                }
            }
            it.play()
            MusicPlayer.M.player.setPlayingList(gridAdapter?.data())
        } else {
            listAdapter?.let { adapter ->
                adapter.data()?.let { data -> it.resetPlayer(music, data) }
            }
            it.play()
            MusicPlayer.M.player.setPlayingList(listAdapter?.data())
        }
    }

    /**
     * A user who is not logged in gets a prompt: confirm opens the login screen and cancel does
     * nothing. A logged-in user sends the opposite of is_collect (1 becomes 0, anything else
     * becomes 1), with null strings passed as "".
     */
    private fun setCollect(music: MusicInfoBean, cur: Int) {
        if (!DormerioApplication.isLogin)
            showSelectablePromptDialog(
                getString(R.string.warm_tips), getString(R.string.collect_tips),
                getString(R.string.cancel_), getString(R.string.sure),
                false, {
                    startActivity(Intent(this, UserLoginActivity::class.java))
                }, {})
        else {
            userCollect(
                if (music.is_collect == 1) 0 else 1,
                music.id,
                cur,
                music.audio_name,
                music.group_id,
                music.group_name ?: "",
                music.audio_creator ?: "",
                music.class_id,
                music.class_name ?: ""
            )
        }
    }


    /**
     * Marks the playing track in each adapter by matching ids and passing the match's index to
     * setCurPosition. It does nothing while the player is paused or has no current track.
     */
    fun setPlay2() {
        if (MusicPlayer.M.player.isPlaying) {
            val music = MusicPlayer.M.player.url
            if (music != null) {
                Log.i(TAG, "setPlay2: 方法进来了")
                listAdapter?.data()?.forEach {
                    if (it.id == music.id) {
                        listAdapter!!.setCurPosition(
                            listAdapter!!.data().indexOf(it)
                        )
                    }
                }
                gridAdapter?.data()?.forEach {
                    if (it.id == music.id) {
                        gridAdapter!!.setCurPosition(
                            gridAdapter!!.data().indexOf(it)
                        )
                    }
                }
            }
        }
    }


    /**
     * Toggles playback from the view's selected state. When selected, it pauses and clears the
     * selection; otherwise it plays. The view is selected again only if isPlaying is already true,
     * and each branch reports a page event first or after.
     */
    private fun sleepMusicPlay(it: View) {
        if (it.isSelected) {//停止播放

            MusicPlayer.M.player.pause()

            it.isSelected = false
            uploadBuryPointOfPageFunc(
                R.string.help_sleep,
                "底部音乐控制栏 播放按钮点击事件",
                "暂停"
            )
        } else {//开始播放

            uploadBuryPointOfPageFunc(
                R.string.help_sleep,
                "底部音乐控制栏 播放按钮点击事件",
                "播放"
            )
            MusicPlayer.M.player.play()
            if (isPlaying) {
                val animation = AnimationUtils.loadAnimation(
                    context,
                    R.anim.rotate_animation
                )

                val lin = LinearInterpolator()
                animation.interpolator = lin
                animation.fillAfter = true
                animation.duration = 4000
                it.isSelected = true
            }

        }
    }

    /**
     * Device packets by commandType: 1 carries a song name, 2 a singer, 195 a play state, and 80 a
     * combined state, song and singer record. Device text reaches the bar only while
     * DormerioApplication.isNewMusic is false; otherwise the in-app player's data is left in
     * place.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        Z.Log(TAG, "receiveDataFromService: commandType:${MyUtils.DecToHex(commandType)}")
        Z.Log(TAG, "data:${Arrays.toString(data)}")
        when (commandType) {
            1 -> {
                if (song_name_tv == null) return
                var song = parseStringHex(data)
                Log.w(TAG, "receiveDataFromService song:$song -- ${DormerioApplication.isNewMusic}")

                // For this skin a placeholder name falls back to the last real name saved under
                // "song_neopro", and any real name is saved there for next time.
                if (skinValue == SkinType.NEOBUDS_PRO) {
                    if (song == "unknow" || song == "Not Provided" || song == "unknown")
                        song = SharedPreferencesManager.getString("song_neopro")
                    else {
                        SharedPreferencesManager.putString("song_neopro", song)
                    }
                }
                Log.w(TAG,"song:$song -- ${DormerioApplication.isNewMusic}")
                // Any of the three placeholder spellings is shown as no_music_2. The shown text is
                // copied to BaseFragment.otherSongName, which the 195 branch and the singer check
                // rely on.
                if (!DormerioApplication.isNewMusic) {
                    if (song == "unknow" || song == "Not Provided" || song == "unknown")
                        song_name_tv.text = getString(R.string.no_music_2)
                    else song_name_tv.text = song
                    BaseFragment.otherSongName = song_name_tv.text.toString()
                }
            }
            2 -> {

                if (findViewById<TextView>(R.id.singer_name_tv) == null) return
                var singer = parseStringHex(data)
                Log.w(TAG, "receiveDataFromService singer:$singer")

                // Same fallback as for the song, saved under "singer_neopro".
                if (skinValue == SkinType.NEOBUDS_PRO) {
                    if (singer == "unknow" || singer == "Not Provided" || singer == "unknown")
                        singer = SharedPreferencesManager.getString("singer_neopro")
                    else {
                        SharedPreferencesManager.putString("singer_neopro", singer)
                    }
                }
                if (!DormerioApplication.isNewMusic) {
                    // Returns unchanged only when the singer is a placeholder and the saved song
                    // text is no_music_2. Otherwise the singer is shown, placeholder included, and
                    // saved in BaseFragment.otherSingerName.
                    if ((singer == "unknow" || singer == "Not Provided" || singer == "unknown") &&
                        BaseFragment.otherSongName.equals(getString(R.string.no_music_2))
                    ) return

                    findViewById<TextView>(R.id.singer_name_tv).setText(singer)
                    BaseFragment.otherSingerName = findViewById<TextView>(R.id.singer_name_tv).text.toString()
                }
            }
            195 -> {
                // The first byte is read unsigned. For SkinType.MINIONS_V2 nothing else happens.
                // Otherwise the saved song and singer are restored, and only state 0x0d sets the
                // icon and DormerioApplication.isPlay to playing.
                val playState = data[0].toInt() and 0xff

                Log.d(
                    TAG,
                    "播放状态:$playState ,DormerioApplication.isNewMusic:${DormerioApplication.isNewMusic}"
                )
                if (skinValue == SkinType.MINIONS_V2) return
                if (!DormerioApplication.isNewMusic) {
                    if (!TextUtils.isEmpty(BaseFragment.otherSongName)) song_name_tv.setText(BaseFragment.otherSongName)
                    if (!TextUtils.isEmpty(BaseFragment.otherSingerName))
                        findViewById<TextView>(R.id.singer_name_tv).setText(BaseFragment.otherSingerName)
                }
                val isplay = playState == 0x0d

                setIvIm(isplay, iv_play_status)
                DormerioApplication.isPlay = isplay
            }
            80 -> {
                if (song_name_tv == null) return

                // With isNewMusic, the in-app player's state replaces the device byte.
                var playState = data[0].toInt() and 0xff
                if (DormerioApplication.isNewMusic) {
                    playState = if (MusicPlayer.M.player.isPlaying) 1 else 0
                }
                // play state, song name length and singer length come first
                if (data.size < 3) {
                    song_name_tv.text = getString(R.string.no_music_2)
                    return
                }
                // Layout: [state][songLen][singerLen][song bytes][singer bytes], with both lengths
                // unsigned (0 to 255). Example: songLen 5 and singerLen 4 need 12 bytes, the song
                // at 3..7 and the singer at 8..11; an 11-byte packet shows no_music_2.
                val songNameLength = data[1].toInt() and 0xff
                val singerLength = data[2].toInt() and 0xff
                if (data.size < 3 + songNameLength + singerLength) {
                    song_name_tv.text = getString(R.string.no_music_2)
                    return
                }

                Z.Log(
                    TAG,
                    "playState:$playState,songNameLength:$songNameLength,singerLength:$singerLength,DormerioApplication.isNewMusic:${DormerioApplication.isNewMusic}"
                )

                // Copies songNameLength bytes that start right after the 3-byte header; this
                // buffer holds the song name.
                val singerNameBytes = ByteArray(songNameLength)
                System.arraycopy(data, 3, singerNameBytes, 0, songNameLength)
                var songName = parseStringHex(singerNameBytes)

                // Only "unknow" and "Not Provided" map to no_music here. Empty text, or a null
                // from a failed decode, becomes no_music_2 on the next check.
                if (songName == "unknow" || songName == "Not Provided")
                    songName = getString(R.string.no_music)
                Log.e(TAG, "MultiHomeFragment===name=====$songName")
                Log.i(TAG, "歌曲名字：$songName :${DormerioApplication.isNewMusic}")
                if (TextUtils.isEmpty(songName)) songName = getString(R.string.no_music_2)
                if (!DormerioApplication.isNewMusic) {
                    song_name_tv.text = songName
                    BaseFragment.otherSongName = songName
                }
                Log.i(TAG, "歌曲名字1：${BaseFragment.otherSongName}")
                // The singer bytes follow the song bytes directly, at offset 3 + songNameLength.
                val singerBytes = ByteArray(singerLength)
                System.arraycopy(data, 3 + songNameLength, singerBytes, 0, singerLength)
                var singer = parseStringHex(singerBytes)

                // When MyUtils.isZh() holds, an "unknow" singer is replaced with fixed Chinese
                // text; other placeholders pass through.
                if (MyUtils.isZh()) {
                    if (singer == "unknow") singer = "暂无播放信息"
                }
                Log.i(TAG, "歌手：$singer")

                if (!DormerioApplication.isNewMusic) {

                    findViewById<TextView>(R.id.singer_name_tv).text = singer
                    BaseFragment.otherSingerName = singer
                }
            }
        }
    }

    private fun isMusicActive(): Boolean {
        val am =
            context?.getSystemService(AUDIO_SERVICE) as AudioManager
        return am.isMusicActive
    }

    /**
     * Clears DormerioApplication.isPlayActivityFinish 1.5 s after every resume. The delay is
     * posted on a new Handler, not on mHandler.
     */
    override fun onResume() {
        super.onResume()
        Handler().postDelayed(java.lang.Runnable {
            Log.v(TAG, "---onResume---- isPlayActivityFinish  = false")
            DormerioApplication.isPlayActivityFinish = false
        }, 1500)
    }

    /**
     * Connection status changes are ignored on this screen.
     */
    override fun bleStatus(status: BleConnectStatus?) {

    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_music_flow
    }

    /**
     * Decodes the bytes as UTF-8 and removes U+FFFD replacement characters, so malformed bytes are
     * dropped instead of being shown. A null input makes the !! throw, which is caught and
     * returned as null.
     */
    protected fun parseStringHex(namebytes: ByteArray?): String? {
        var parsed_name: String?
        try {
            val charset: Charset = Charset.forName("UTF-8")
            parsed_name = String(namebytes!!, charset).replace("\uFFFD", "");
        } catch (e: Exception) {
            return null
        }
        return parsed_name
    }

    /**
     * Clears anything still queued on mHandler.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Grid mode: two vertical staggered columns with 7 dp left and right padding converted to
     * pixels (21 px at density 3.0). Top and bottom padding are kept.
     */
    private fun gridAdapter() {
        rcView.adapter = gridAdapter
        rcView.setPadding(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                7f,
                resources.displayMetrics
            )
                .toInt(),
            rcView.paddingTop,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                7f,
                resources.displayMetrics
            )
                .toInt(),
            rcView.paddingBottom
        )
        rcView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    }

    /**
     * List mode: one vertical column with all four paddings set to 0, undoing the grid's side
     * padding.
     */
    private fun listAdapter() {
        rcView.adapter = listAdapter
        rcView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rcView.setPadding(0, 0, 0, 0)

    }

    override fun onClick(v: View?) {
        if (v == null) return;
        when (v.id) {
            // The play queue screen opens only for in-app playback (isNewMusic).
            R.id.iv_play_list -> {
                if (DormerioApplication.isNewMusic)
                    this@FlowListActivity.startActivity(Intent(context, SleepMusicListActivity::class.java))
            }
            // For SkinType.MINIONS_V2 with device playback, the play-control LiveData receives 2
            // while the in-app player plays and 1 otherwise, and no command is sent. For in-app
            // playback the player toggles, the track's isPlayingData is posted and the icon
            // follows. For device playback, controlAvRCP gets 0 when the in-app player is not
            // playing and 1 when it is.
            R.id.iv_play_status -> { //播放状态
                if (skinValue == SkinType.MINIONS_V2 && !DormerioApplication.isNewMusic) {
                    LiveDataManager.getLiveDataOfPlayControl()
                        .setValue(if (MusicPlayer.M.player.isPlaying) 2 else 1)
                    return
                }
                Log.i(TAG, "onClick: isSleepMusic" + DormerioApplication.isNewMusic)
                //睡眠音乐
                if (DormerioApplication.isNewMusic) {
                    if (MusicPlayer.M.player.isPlaying) {
                        MusicPlayer.M.player.pause()
                        MusicPlayer.M.player.url?.isPlayingData()?.postValue(false)

                    } else {
                        MusicPlayer.M.player.play()
                        MusicPlayer.M.player.url?.isPlayingData()?.postValue(true)
                    }
                    MusicUtils.setIvIm(
                        skinValue,
                        MusicPlayer.M.player.isPlaying,
                        iv_play_status
                    )
                } else {
                    if (!MusicPlayer.M.player.isPlaying) {
                        sendData2Serivce(commandData.controlAvRCP(0))
                    } else {
                        sendData2Serivce(commandData.controlAvRCP(1))
                    }
                }

            }
            // Opens the full player with the current mode, BaseFragment.visible, the player state
            // and the bar's song text as extras.
            R.id.ll_play -> {
                DormerioApplication.isPlay = MusicPlayer.M.player.isPlaying
                val intent = Intent(context, SongPlayNewActivity::class.java)
                Log.i(TAG, "onActivityCreated:isSleepMusic ${DormerioApplication.isNewMusic}")
                intent.putExtra("isSleep", DormerioApplication.isNewMusic)
                intent.putExtra("visible", BaseFragment.visible)
                intent.putExtra("play_state", MusicPlayer.M.player.isPlaying)
                intent.putExtra("device_song", song_name_tv.text.toString())
                startActivity(intent)
            }

            // Retry from the empty view repeats the current page for the current source.
            R.id.tv_empty_seach -> {
                if (from == 0) initHotCollect(page)
                else if (from == 1) initUserCollect(
                    page
                )
                else if (from == 2) initHotMusic(page)
                else if (from == 3) getDataFromNet(page)
            }
        }
    }

    /**
     * Sets the like and view-mode icons for the skin and passes skinNub to both adapters, so rows
     * restyle whichever adapter is on screen.
     */
    fun setBackGround(skinNub: Int) {
        when (skinNub) {
            3, 4, 6, 7, 9, 10, 11, 111 -> {
                ivLike.setImageResource(R.mipmap.nbs_pro_szlb)
                ivShowMode.setImageResource(R.drawable.nbs_section_list_grid_selector)
            }
            5 -> {
                ivLike.setImageResource(R.mipmap.sz_dps_pro)
                ivShowMode.setImageResource(R.drawable.section_list_grid_selector_dps_pro)
            }

            else -> {
                ivLike.setImageResource(R.mipmap.sz_nb3)
                ivShowMode.setImageResource(R.drawable.section_list_grid_selector_nb3)
            }
        }

        listAdapter?.setSkin(skinNub)
        gridAdapter?.setSkin(skinNub)
    }

    /**
     * Play-bar background, song text colour and the play and list icons per skin; unlisted values
     * get the common set.
     */
    private fun setSkin(skinValue: Int) {

        when (skinValue) {
            3, 4, 6 -> {
                ll_paly.setBackgroundColor(resources.getColor(R.color.c_323334))
                song_name_tv.setTextColor(resources.getColor(R.color.white))

                iv_play_status.setImageResource(R.mipmap.music_play_nbps3)
                iv_play_list.setImageResource(R.mipmap.music_list_nbps3)
            }
            5 -> {
                ll_paly.setBackgroundColor(resources.getColor(R.color.white))
                song_name_tv.setTextColor(resources.getColor(R.color.c_818181))

                iv_play_status.setImageResource(R.mipmap.music_play_dpp)
                iv_play_list.setImageResource(R.mipmap.music_list_dpp)
            }

            7 -> {
                ll_paly.setBackgroundColor(resources.getColor(R.color.c_323334))
                song_name_tv.setTextColor(resources.getColor(R.color.white))

                iv_play_status.setImageResource(R.mipmap.music_play_s3000)
                iv_play_list.setImageResource(R.mipmap.music_list_s3000)
            }

            8 -> {
                ll_paly.setBackgroundColor(resources.getColor(R.color.white))
                song_name_tv.setTextColor(resources.getColor(R.color.gray_3333))

                iv_play_status.setImageResource(R.mipmap.music_play_nbs)
                iv_play_list.setImageResource(R.mipmap.music_list_nbs)
            }

            9 -> {
                ll_paly.setBackgroundColor(resources.getColor(R.color.yellow_FFDA))
                song_name_tv.setTextColor(resources.getColor(R.color.gray_3d3e))

                iv_play_status.setImageResource(R.mipmap.music_play_minv2)
                iv_play_list.setImageResource(R.mipmap.music_list_minv2)
            }
            10 -> {
                ll_paly.setBackgroundColor(resources.getColor(R.color.blue_0113))
                song_name_tv.setTextColor(resources.getColor(R.color.white))

                iv_play_status.setImageResource(R.mipmap.music_play_newx)
                iv_play_list.setImageResource(R.mipmap.music_list_newx)
            }
            11 -> {
                ll_paly.setBackgroundColor(resources.getColor(R.color.c_2F2F2F))
                song_name_tv.setTextColor(resources.getColor(R.color.white))

                iv_play_status.setImageResource(R.mipmap.music_play_nbp2)
                iv_play_list.setImageResource(R.mipmap.music_list_nbp2)
            }
            111 -> {
                ll_paly.setBackgroundColor(resources.getColor(R.color.black_60_0000))
                song_name_tv.setTextColor(resources.getColor(R.color.white))

                iv_play_status.setImageResource(R.mipmap.music_play_funbuds)
                iv_play_list.setImageResource(R.mipmap.music_list_funbuds)
            }
            else -> {
                ll_paly.setBackgroundColor(resources.getColor(R.color.white))
                song_name_tv.setTextColor(resources.getColor(R.color.gray_3333))

                iv_play_status.setImageResource(R.mipmap.music_play_common)
                iv_play_list.setImageResource(R.mipmap.music_list_common)
            }
        }
    }

    /**
     * Chooses the pause icon while playing and the play icon otherwise. Skins 111, 4, 6, 7 and 10
     * share one pair, and unlisted skins use the common pair. The 195 packet branch is what calls
     * it here.
     */
    fun setIvIm(isPlay: Boolean, imageView: ImageView) {
        Log.i(TAG, "setIvIm_iv_play_status isPlay:$isPlay")

        val res = if (isPlay) {

            when (skinValue) {
                111 -> {
                    R.mipmap.neobuds_pro_s3_pause
                }
                3 -> {
                    R.mipmap.music_frg_pause_hecateskin
                }
                4, 6, 7, 10 -> {
                    R.mipmap.neobuds_pro_s3_pause
                }
                5 -> {
                    R.mipmap.music_frg_pause_dppskin
                }
                8 -> {
                    R.mipmap.music_frg_pause_neobudsskin
                }
                9 -> {
                    R.mipmap.music_frg_pause_minionsskin
                }
                11 -> {
                    R.mipmap.music_frg_pause_neobudspro2skin
                }
                else -> {
                    R.mipmap.music_frg_pause_commonskin
                }


            }

        } else {
            when (skinValue) {
                111 -> {
                    R.mipmap.neobuds_pro_s3_play
                }
                3 -> {
                    R.mipmap.music_frg_play_hecateskin
                }
                4, 6, 7, 10 -> {
                    R.mipmap.neobuds_pro_s3_play
                }
                5 -> {
                    R.mipmap.music_frg_play_dppskin
                }
                8 -> {
                    R.mipmap.music_frg_play_neobudsskin
                }
                9 -> {
                    R.mipmap.music_frg_play_minionsskin
                }
                11 -> {
                    R.mipmap.music_frg_play_neobudspro2skin
                }
                else -> {
                    R.mipmap.music_frg_play_commonskin
                }

            }
        }
        imageView.setImageResource(res)
    }
    /**
     * Unlike the ll_play path in onClick, this always passes isSleep true and sends the playing
     * track's audio_name, null when there is none, as device_song.
     */
    fun goToSongPalyAcitivty() {
        Log.w(TAG, "goToSongPalyAcitivty: MusicPlayer.M.player.isPlaying()=${MusicPlayer.M.player.isPlaying}")
        DormerioApplication.isPlay = MusicPlayer.M.player.isPlaying
        val intent = Intent(context, SongPlayNewActivity::class.java)
        intent.putExtra("isSleep", true)
        intent.putExtra("visible", BaseFragment.visible)
        intent.putExtra("play_state", MusicPlayer.M.player.isPlaying)
        intent.putExtra("device_song", MusicPlayer.M.player.url?.audio_name)
        startActivity(intent)
    }
}
