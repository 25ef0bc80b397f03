/*
 * Shows one audio class's music tab: a cover image, a horizontal row of hot collected songs and a
 * two-column grid of albums, and lets the user play them or open list screens. setData must supply
 * the class before the view is created, because onViewCreated reads it for the cover and for both
 * requests. Each request signs its parameters and falls back to a cached response on network
 * error. It writes results to the database on a background thread, then binds its adapter and
 * attaches it to a RecyclerView on the main thread. Taps call M.player's pause, resetPlayer, play
 * and setPlayingList, and a sleep-play LiveData keeps the highlighted song and album in step.
 */
package com.dormerio.edifierconnect.music

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.base.NoDataBaseFragment
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.database.MinResponse
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer.M
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.mode.ApiBean
import com.dormerio.edifierconnect.music.adapter.MusicFlowGridAdapter
import com.dormerio.edifierconnect.music.adapter.MusicHorizontalListAdapter
import com.dormerio.edifierconnect.music.bean.ACacheBean
import com.dormerio.edifierconnect.music.bean.AlbumBean
import com.dormerio.edifierconnect.music.bean.AllAudioClassBean
import com.dormerio.edifierconnect.music.bean.GCacheBean
import com.dormerio.edifierconnect.music.bean.GroupInfo
import com.dormerio.edifierconnect.music.bean.MusicAlbumBean
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.neobuds.SongPlayNewActivity
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utils.SignTool
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Implements View.OnClickListener itself, so the four header views registered in onViewCreated all
 * share the single onClick below.
 */
class MusicTabFragment : NoDataBaseFragment(), View.OnClickListener {


    /**
     * Audio class supplied by setData. While it is null, the cover image is skipped, both requests
     * send class_id 0, and the intents carry a null class id.
     */
    private var data: AllAudioClassBean? = null
    val TAG = "MusicTabFragment"
    private lateinit var rootView: View
    private var listAdapter: MusicHorizontalListAdapter? = null
    private var gridAdapter: MusicFlowGridAdapter? = null
    /**
     * Passed to subscribeWithDisposable for both requests and cleared in onDestroyView, so their
     * callbacks, which call requireView, are disposed together with the view.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * A single Drawable instance is set on both "more" arrow icons, so one tint in setBackGround
     * recolours both arrows at once.
     */
    var dra_iv_more_icon: Drawable? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the returned view is kept in rootView so
        // later lookups can use it.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_music_home, null)
        Log.i(TAG, "onCreateView()执行了")
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "onViewCreated()执行了")
        // These four views are the only ones routed to onClick; item taps inside the lists go
        // through the adapter listeners set in initView.
        rootView.findViewById<RelativeLayout>(R.id.rl_album_more).setOnClickListener(this)
        rootView.findViewById<RelativeLayout>(R.id.rl_collect_more).setOnClickListener(this)
        rootView.findViewById<ImageView>(R.id.iv_like).setOnClickListener(this)
        rootView.findViewById<ImageView>(R.id.iv_pic).setOnClickListener(this)
        dra_iv_more_icon = resources.getDrawable(R.mipmap.right_arrow_black)
        rootView.findViewById<ImageView>(R.id.iv_collect_icon)?.setImageDrawable(dra_iv_more_icon)
        rootView.findViewById<ImageView>(R.id.iv_album_icon)?.setImageDrawable(dra_iv_more_icon)
        // For the cover, a null or empty image_url loads the logo resource instead, so "" never
        // reaches Glide as a URL. Any non-empty string is loaded as given.
        data?.let {
            Glide.with(this)
                .load(
                    it.image_url?.run {
                        ifEmpty { R.mipmap.logo_about }
                    } ?: R.mipmap.logo_about
                ).into(requireView().findViewById(R.id.iv_pic))
        }
        // Both adapters must exist before the two requests start and before initView registers
        // listeners on them. They are attached to their RecyclerViews only after data arrives.
        gridAdapter = MusicFlowGridAdapter(requireActivity())
        listAdapter = MusicHorizontalListAdapter(requireActivity(), false)
        inithotCollectData()
        initAlbumData()
        initView()
    }

    /**
     * Wires item taps on both adapters to the player, applies the current skin, and observes the
     * sleep play status to update which items show as playing.
     */
    private fun initView() {
        Log.w(TAG, "initView: {gridAdapter?.data()?.size=${gridAdapter?.data()?.size}}")
        gridAdapter?.setOnRecyclerViewListener(object :
            OnItemClickListener2<MusicAlbumBean> {
            override fun onItemClick(
                group: MusicAlbumBean?,
                last: Int,
                cur: Int,
                v: View
            ): Boolean {
                // Inside run, this is the tapped album, so id, group_name and isPlayingData refer
                // to it, while data still means the fragment's audio class.
                group?.run {
                    when (v.id) {
                        // Opening an album passes from-code 3, the album id, the class id and the
                        // album name to FlowListActivity.
                        R.id.rl_item -> {
                            startActivity(
                                Intent(context, FlowListActivity::class.java)
                                    .putExtra(
                                        ConstantUtil.EXTRA_MUSIC_FROM,
                                        ConstantUtil.EXTRA_MUSIC_FROM_3
                                    )
                                    .putExtra(
                                        ConstantUtil.ALBUM_ID,
                                        id
                                    )
                                    .putExtra(
                                        ConstantUtil.CLASS_ID,
                                        data?.id
                                    ).putExtra(ConstantUtil.ALBUM_NAME, group_name)
                            )
                        }

                        // Both play controls share one toggle. For the current album that is
                        // paused, playback restarts from its first song. For the current album
                        // that is playing, it is paused. For any other album, playback switches to
                        // it.
                        R.id.ivPlay, R.id.vcvPlay -> {
                            // An album counts as current when any of its songs shares an id with
                            // the player's song. Example: the player holds song id 7 and the album
                            // lists ids 3, 7 and 9, so this is true.
                            if (isMusicInAlbum(M.player.url, group)) {
                                if (!M.player.isPlaying) {
                                    M.player.pause ()
                                    Log.w(TAG, "140行  pause()")
                                    // audio is preferred over audio_list, the same choice
                                    // isMusicInAlbum makes, so the queue matches the list that was
                                    // checked.
                                    gridAdapter?.data()?.get(cur)?.let {
                                        (it.audio?:it.audio_list)?.get(0)?. let { song ->
                                            (it.audio?:it.audio_list)?. let { songs ->
                                                M.player.resetPlayer(song,
                                                    songs)
                                            }
                                        }
                                    }
                                    M.player.play()
                                    M.player.setPlayingList(gridAdapter?.data()?.get(cur)?.run { audio ?: audio_list })
                                } else {
                                    M.player.pause ()
                                    Log.w(TAG, "157行  pause()")
                                    // Only the tapped album's playing flag is cleared here; other
                                    // items are cleared through the sleep play status observer.
                                    isPlayingData().postValue(false)


                                }
                            } else {
                                // Switching albums: stop the current song, load this album's first
                                // song with the whole album as the queue, then start. An album
                                // with no songs skips resetPlayer but still calls play and
                                // setPlayingList.
                                M.player.pause ()
                                Log.w(TAG, "163行  pause()")
                                gridAdapter?.data()?.get(cur)?.let {
                                    (it.audio?:it.audio_list)?.firstOrNull()?. let { song ->
                                        (it.audio?:it.audio_list)?. let { songs ->
                                            M.player.resetPlayer(song,
                                                songs)
                                        }
                                    }
                                }
                                M.player.play()
                                M.player.setPlayingList(gridAdapter?.data()?.get(cur)?.run { audio ?: audio_list })
                            }
                        }
                    }

                }
                return false
            }
        })

        // Song row taps: the play icon toggles, and any other tap target starts the song if needed
        // and then opens the play screen.
        listAdapter?.setOnRecyclerViewListener(object : OnItemClickListener2<MusicInfoBean> {
            override fun onItemClick(
                musicInfoBean: MusicInfoBean?,
                last: Int,
                cur: Int,
                v: View
            ): Boolean {
                musicInfoBean?.run {
                    when (v.id) {
                        R.id.iv_play -> {
                            Log.w(TAG, "initView: 按了播放图标")
                            // Checks whether the tapped song is the player's current song using
                            // equals, whereas the album branch matches by id.
                            if (M.player.url == musicInfoBean) {
                                if (!M.player.isPlaying) {
                                    M.player.pause ()
                                    Log.w(TAG, "197行  pause()")
                                    // The queue is the adapter's whole list, with the tapped song
                                    // as the starting song.
                                    listAdapter?.data()?.let { songs ->
                                        M.player.resetPlayer(
                                            musicInfoBean,
                                            songs
                                        )
                                    }
                                    M.player.play()
                                    M.player.setPlayingList(listAdapter?.data())
                                } else {
                                    // Pausing the current song only clears this song's playing
                                    // flag; restarting it goes through the resetPlayer path above.
                                    M.player.pause ()
                                    Log.w(TAG, "204行  pause()")
                                    isPlayingData().postValue(false)
                                }
                            } else {
                                M.player.pause ()
                                Log.w(TAG, "210行  pause()")
                                listAdapter?.data()?.let { songs ->
                                    M.player.resetPlayer(
                                        musicInfoBean,
                                        songs
                                    )
                                }
                                M.player.play()
                                M.player.setPlayingList(listAdapter?.data())
                            }
                        }
                        else -> {
                            // Tapping the row body never pauses a song that is already playing. It
                            // starts the song if it is paused or different, and in every case
                            // opens the play screen afterwards.
                            if (M.player.url == musicInfoBean) {
                                if (!M.player.isPlaying) {
                                    M.player.pause ()
                                    listAdapter?.data()?.let { songs ->
                                        M.player.resetPlayer(
                                            musicInfoBean,
                                            songs
                                        )
                                    }
                                    M.player.play()
                                    M.player.setPlayingList(listAdapter?.data())
                                }
                            } else {
                                M.player.pause ()
                                listAdapter?.data()?.let { songs ->
                                    M.player.resetPlayer(
                                        musicInfoBean,
                                        songs
                                    )
                                }
                                M.player.play()
                                M.player.setPlayingList(listAdapter?.data())
                            }
                            goToSongPalyAcitivty()
                        }
                    }
                }
                return false
            }
        })
        // Called after both adapters exist because setBackGround forwards the skin value to them.
        setBackGround(skinValue)
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. A null
        // status is ignored.
        LiveDataManager.getLiveDataOfSleepPlayStatus().observe(viewLifecycleOwner) {
            it?.run {
                Log.w(TAG, "getLiveDataOfSleepPlayStatus name:$name,isPlaying:${isPlaying}")
                if (isPlaying) {
                    setPlay2()
                } else {
                    // When playback has stopped, every album and every song clears its playing
                    // flag. postValue hands the change to the main thread, so observers see it
                    // there.
                    gridAdapter?.data()?.forEach {
                        it.isPlayingData().postValue(false)
                    }
                    Log.w(
                        TAG,
                        "235  listAdapter数据源的长度=${listAdapter?.data()?.size}"
                    )
                    listAdapter?.data()?.forEach {
                        it.isPlayingData().postValue(false)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clears the subscriptions before the view goes away, so a late response can't call
        // requireView on a view that no longer exists.
        disposable.clear()
        super.onDestroyView()
    }

    /**
     * Must be called before the view is created. A later call changes the class id used by click
     * handlers, but it reloads neither list nor the cover.
     */
    fun setData(data: AllAudioClassBean) {
        this.data = data
        Log.i(TAG, "setData执行了")
    }

    /**
     * Checks audio first, then audio_list; a null or empty list gives false. Example: a null
     * infoBean only matches a song whose own id is null.
     */
    fun isMusicInAlbum(infoBean: MusicInfoBean?, album: MusicAlbumBean): Boolean {
        val songs=album.audio?:album.audio_list
        return if (songs.isNullOrEmpty())
            false
        else
            songs.any { it.id == infoBean?.id }
    }

    /**
     * Highlights the song row and the album grid cell that match the player's song by id. If
     * several items match, the last match wins. Example: song id 7 appearing in albums at indexes
     * 1 and 3 ends with the grid position at 3.
     */
    private fun setPlay2() {
        if (M.player.isPlaying) {
            val song = M.player.url
            song?.run {
                Log.w(
                    TAG,
                    "262  listAdapter数据源的长度=${listAdapter?.data()?.size}"
                )
                listAdapter?.data()
                    ?.forEach {
                        if (it.id == song.id)
                            listAdapter!!.setCurPosition(listAdapter!!.data().indexOf(it))
                    }
                gridAdapter?.data()
                    ?.forEach { album ->
                        (album.audio?:album.audio_list)?.forEach {
                            if (it.id == song.id)
                                gridAdapter!!.setCurPosition(gridAdapter!!.data().indexOf(album))
                        }

                    }
            }
        }
    }

    /**
     * Forwards the skin to both adapters, then recolours the header titles, the "more" labels, the
     * like icon and the shared arrow drawable. It needs the view to exist because it calls
     * requireView.
     */
    fun setBackGround(skinValue: Int) {
        listAdapter?.setSkin(skinValue)
        gridAdapter?.setSkin(skinValue)
        when (skinValue) {
            // These skin values and 9 to 11 produce identical styling: white titles, 50% white
            // "more" text and arrows, and the nbs_pro_szlb like icon.
            3, 4, 6, 7 , 111-> {
                requireView().findViewById<ImageView>(R.id.iv_like)
                    ?.setImageResource(R.mipmap.nbs_pro_szlb)
                requireView().findViewById<TextView>(R.id.tv_title_hot)
                    ?.setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_title_hot_collect)
                    ?.setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_collect_more)
                    ?.setTextColor(resources.getColor(R.color.white_50_ffff))
                requireView().findViewById<TextView>(R.id.tv_title_album)
                    ?.setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_album_more)
                    ?.setTextColor(resources.getColor(R.color.white_50_ffff))
                dra_iv_more_icon?.setColor(R.color.white_50_ffff)
            }
            // Skin 5 alone uses grey titles with lighter grey "more" text and its own like icon.
            5 -> {
                requireView().findViewById<ImageView>(R.id.iv_like)
                    ?.setImageResource(R.mipmap.music_frg_like_icon_dpp)
                requireView().findViewById<TextView>(R.id.tv_title_hot)
                    ?.setTextColor(resources.getColor(R.color.c_818181))
                requireView().findViewById<TextView>(R.id.tv_title_hot_collect)
                    ?.setTextColor(resources.getColor(R.color.c_818181))
                requireView().findViewById<TextView>(R.id.tv_collect_more)
                    ?.setTextColor(resources.getColor(R.color.c_B1B1B1))
                requireView().findViewById<TextView>(R.id.tv_title_album)
                    ?.setTextColor(resources.getColor(R.color.c_818181))
                requireView().findViewById<TextView>(R.id.tv_album_more)
                    ?.setTextColor(resources.getColor(R.color.c_B1B1B1))
                dra_iv_more_icon?.setColor(R.color.c_B1B1B1)
            }
            // Same styling as the 3, 4, 6, 7 and 111 branch, kept as a separate case.
            9, 10, 11 -> {
                requireView().findViewById<ImageView>(R.id.iv_like)
                    ?.setImageResource(R.mipmap.nbs_pro_szlb)
                requireView().findViewById<TextView>(R.id.tv_title_hot)
                    ?.setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_title_hot_collect)
                    ?.setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_collect_more)
                    ?.setTextColor(resources.getColor(R.color.white_50_ffff))
                requireView().findViewById<TextView>(R.id.tv_title_album)
                    ?.setTextColor(resources.getColor(R.color.white))
                requireView().findViewById<TextView>(R.id.tv_album_more)
                    ?.setTextColor(resources.getColor(R.color.white_50_ffff))
                dra_iv_more_icon?.setColor(R.color.white_50_ffff)
            }
            else -> {
                // Any other skin value, for example 0 or 8, gets dark grey titles, half-alpha dark
                // grey "more" text and the sz_nb3 like icon.
                requireView().findViewById<ImageView>(R.id.iv_like)
                    ?.setImageResource(R.mipmap.sz_nb3)
                requireView().findViewById<TextView>(R.id.tv_title_hot)
                    ?.setTextColor(resources.getColor(R.color.gray_3333))
                requireView().findViewById<TextView>(R.id.tv_title_hot_collect)
                    ?.setTextColor(resources.getColor(R.color.gray_3333))
                requireView().findViewById<TextView>(R.id.tv_collect_more)
                    ?.setTextColor(resources.getColor(R.color.gray_50_3333))
                requireView().findViewById<TextView>(R.id.tv_title_album)
                    ?.setTextColor(resources.getColor(R.color.gray_3333))
                requireView().findViewById<TextView>(R.id.tv_album_more)
                    ?.setTextColor(resources.getColor(R.color.gray_50_3333))
                dra_iv_more_icon?.setColor(R.color.gray_50_3333)
            }
        }

    }

    /**
     * Loads page 1 with 10 rows of hot collected songs for the class, caches the response, keeps
     * each song's stored is_collect_sleep, and then fills the horizontal list.
     */
    private fun inithotCollectData() {
        // The same timestamp is sent as a request argument and included in the signed map, so both
        // must use this single value.
        val uuid = MyUtils.generateTimestamp();
        val classId = data?.id
        var userId = 0;
        // A stored UserBean supplies user_id. Without one, or when its id is null, 0 is sent.
        if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) != null) {
            userId = (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id ?: 0;
        }
        // This local map shadows the data field for the rest of the method, which is why classId
        // is read from the field first.
        val data = mutableMapOf<String, Any>().apply {
            put("timestamp", uuid)
            put("page", 1)
            put("page_rows", 10)
            put("class_id", classId ?: 0)
            put("user_id", userId)
        }
        // The map mirrors the arguments passed to hotCollectAudios, so the signature covers
        // exactly the values sent. Changing one without the other makes them differ.
        val sign = SignTool.sign(data)
        HttpClient.init(requireActivity())
        val networkService = HttpClient.create(Api::class.java)
        val hotCollectAudios = networkService.hotCollectAudios(
            uuid,
            sign,
            1,
            10,
            classId ?: 0,
            userId
        ).onErrorReturn { throwable ->
            var apiBean = AppDatabase.getInstance(context).apiBeanDao.getApiBeanByName("hot-collect-audios$classId")
            // On any request error, a response is rebuilt from the cache entry named after the
            // endpoint plus class id. Example: class 12 gives "hot-collect-audios12", and a null
            // class gives "hot-collect-audiosnull". If the entry has no data or parsing throws,
            // the empty MinResponse is emitted instead of an error.
            val minResponse = MinResponse<GroupInfo>()
            apiBean.run {
                if (apiBean.data != null) {
                    try {
                        var data = Gson().fromJson(apiBean.data, GCacheBean::class.java)
                        minResponse.uuid = data.uuid
                        minResponse.message = data.message
                        minResponse.code = data.code
                        minResponse.data = data.data
                    } catch (e: Exception) {
                    }
                }
            }
            minResponse
        }
            .doOnNext {
                //数据缓存
                var apiBean = ApiBean()
                // This also runs for fallback responses, so a cached response is written back
                // under the same key. Because subscribeOn precedes observeOn, all these database
                // calls run on the new thread.
                apiBean.api = "hot-collect-audios$classId"
                apiBean.data = it.toString()
                AppDatabase.getInstance(context).apiBeanDao.insertOrUpdate(apiBean)
                Log.d(TAG, "initData_doOnNext2:$it")
                //更新数据库数据
                it.data?.list?.let { list ->
                    for (audio in list) {
                        // Each song is expected to carry an id. A stored row's is_collect_sleep is
                        // copied onto the server's song before it overwrites the row, so the local
                        // flag survives; songs with no stored row keep the server value.
                        var dbaudio =
                            AppDatabase.getInstance(context).musicInfoDao.getMusicInfoBeanById(
                                audio.id!!
                            )
                        dbaudio?.run {
                            audio.is_collect_sleep = is_collect_sleep
                        }
                        AppDatabase.getInstance(context).musicInfoDao.insertOrUpdate(audio)
                    }
                }
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
        // This callback runs on the main thread. It binds the list and only then attaches the
        // adapter and layout manager to rv_collect.
        hotCollectAudios.subscribeWithDisposable(
            disposable,
            call = {
                listAdapter?.apply {
                    bindData(it.data?.list)
                }
                Log.w(TAG, "inithotCollectData: listAdapter的数据长度为=${it.data?.list?.size}")
                listAdapter()
            }
        )
    }

    /**
     * Follows the same request, fallback and cache pattern as inithotCollectData, but for
     * group-audios and AlbumBean. It stores every album and every song inside it, then fills the
     * album grid.
     */
    private fun initAlbumData() {
        Log.i(TAG, "initAlbumData()执行了data.id=${data?.id}")
        val uuid = MyUtils.generateTimestamp();
        val classId = data?.id
        var userId = 0;
        if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) != null) {
            userId = (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id ?: 0;
        }
        val data = mutableMapOf<String, Any>().apply {
            put("timestamp", uuid)
            put("page", 1)
            put("page_rows", 10)
            put("class_id", classId ?: 0)
            put("user_id", userId)
        }
        // As above, the signed map and the groupAudios arguments must carry the same values.
        val sign = SignTool.sign(data)
        HttpClient.init(requireActivity())
        val networkService = HttpClient.create(Api::class.java)
        val hotCollectAudios = networkService.groupAudios(
           uuid,
            sign,
            1,
            10,
            classId?:0,
            userId
        ).onErrorReturn { throwable ->
            var apiBean = AppDatabase.getInstance(context).apiBeanDao.getApiBeanByName("group-audios$classId")
            // The fallback reads the "group-audios" plus class id entry. Example: class 12 gives
            // "group-audios12". Missing data or a parse failure yields an empty MinResponse.
            val minResponse = MinResponse<AlbumBean>()
            apiBean.run {
                if (apiBean.data != null) {
                    try {
                        var data = Gson().fromJson(apiBean.data, ACacheBean::class.java)
                        minResponse.uuid = data.uuid
                        minResponse.message = data.message
                        minResponse.code = data.code
                        minResponse.data = data.data
                    } catch (e: Exception) {
                    }
                }
            }
            minResponse
        }
            .doOnNext {
                //数据缓存
                var apiBean = ApiBean()
                // The album response is cached on the background thread, including when it came
                // from the fallback.
                apiBean.api = "group-audios$classId"
                apiBean.data = it.toString()
                AppDatabase.getInstance(context).apiBeanDao.insertOrUpdate(apiBean)
                Log.d(TAG, "initData_doOnNext2:$it")
                //更新数据库数据
                it.data?.list?.let { list ->
                    for (album in list) {
                        //更新专辑
                        AppDatabase.getInstance(context).musicAlbumDao.insertOrUpdate(album)
                        //更新音乐
                        (album.audio?:album.audio_list)?.let {
                            for (audio in it){
                                // Same rule as for hot songs: each song needs an id, and a stored
                                // is_collect_sleep replaces the server value before the song row
                                // is written.
                                var dbAudio=AppDatabase.getInstance(context).musicInfoDao.getMusicInfoBeanById(audio.id!!)
                                dbAudio?.let {
                                    audio.is_collect_sleep=dbAudio.is_collect_sleep
                                }
                                AppDatabase.getInstance(context).musicInfoDao.insertOrUpdate(audio)
                            }
                        }

                    }
                }
            }
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
        // gridAdapter!! relies on onViewCreated having created the adapter before this request was
        // started.
        hotCollectAudios.subscribeWithDisposable(
            disposable,
            call = {
                gridAdapter!!.apply {
                    bindData(it.data?.list)
                }
                gridAdapter()
            }
        )
    }

    /**
     * Attaches the album adapter with a two-column vertical staggered grid. It is called after
     * each album response, setting a fresh layout manager each time.
     */
    private fun gridAdapter() {
        gridAdapter?.run {
            this.let {
                requireView().findViewById<RecyclerView>(R.id.rv_album)?.adapter = it
                requireView().findViewById<RecyclerView>(R.id.rv_album)?.layoutManager =
                    StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            }
        }
    }

    /**
     * Attaches the song adapter with a horizontal LinearLayoutManager and removes rv_collect's
     * padding.
     */
    private fun listAdapter(){
        listAdapter?.run {
            this.let {
                requireView().findViewById<RecyclerView>(R.id.rv_collect)?.adapter = it
                requireView().findViewById<RecyclerView>(R.id.rv_collect)?.layoutManager =
                    LinearLayoutManager(this@MusicTabFragment.context, RecyclerView.HORIZONTAL, false)
                requireView().findViewById<RecyclerView>(R.id.rv_collect)?.setPadding(0,0,0,0)
            }
        }
    }

    /**
     * color_id is a colour resource id, resolved here before tinting. DrawableCompat.setTint
     * changes this drawable in place, so every view that shows it changes too.
     */
    private fun Drawable.setColor(color_id: Int) {
        DrawableCompat.setTint(this, resources.getColor(color_id))
    }

    /**
     * iv_like sends from-code 1 with no class, iv_pic sends from-code 2 with the class id, and
     * rl_collect_more sends from-code 0 with the class id, all to FlowListActivity. rl_album_more
     * opens AlbumSongListActivity with only the class id.
     */
    override fun onClick(v: View?) {
        v?.run {
            when (id) {
                R.id.iv_like -> {
                    startActivity(
                        Intent(this@MusicTabFragment.context, FlowListActivity::class.java)
                            .putExtra(
                                ConstantUtil.EXTRA_MUSIC_FROM,
                                ConstantUtil.EXTRA_MUSIC_FROM_1
                            )
                    )
                }
                R.id.iv_pic -> {
                    startActivity(
                        Intent(this@MusicTabFragment.context, FlowListActivity::class.java)
                            .putExtra(
                                ConstantUtil.EXTRA_MUSIC_FROM,
                                ConstantUtil.EXTRA_MUSIC_FROM_2
                            ).putExtra(
                                ConstantUtil.CLASS_ID,
                                data?.id
                            )
                    )
                }
                R.id.rl_album_more -> {
                    startActivity(Intent(this@MusicTabFragment.context, AlbumSongListActivity::class.java).putExtra(ConstantUtil.CLASS_ID, data?.id))

                }
                R.id.rl_collect_more -> {
                    startActivity(
                        Intent(
                            this@MusicTabFragment.context,
                            FlowListActivity::class.java
                        ).putExtra(
                            ConstantUtil.CLASS_ID,
                            data?.id
                        ).putExtra(
                            ConstantUtil.EXTRA_MUSIC_FROM,
                            ConstantUtil.EXTRA_MUSIC_FROM_0
                        )
                    )
                }
            }
        }
    }

    /**
     * The play state is stored in DormerioApplication.isPlay and also passed as an extra before
     * launching. device_song is null when no song is loaded.
     */
    fun goToSongPalyAcitivty() {
        Log.w(
            TAG,
            "goToSongPalyAcitivty: MusicPlayer.M.player.isPlaying()=${M.player.isPlaying}"
        )
        // Read after any play or reset call made by the tapping handler, so the stored state
        // reflects that tap's outcome.
        DormerioApplication.isPlay = M.player.isPlaying
        var intent = Intent(context, SongPlayNewActivity::class.java)
        // isSleep is always true from this tab, and visible is read from BaseFragment at launch
        // time.
        intent.putExtra("isSleep", true)
        intent.putExtra("visible", BaseFragment.visible)
        intent.putExtra("play_state", M.player.isPlaying)
        val song = M.player.url
        // Only the song's audio_name is passed, not the song object.
        intent.putExtra("device_song", song?.audio_name)
        startActivity(intent)
    }


}
