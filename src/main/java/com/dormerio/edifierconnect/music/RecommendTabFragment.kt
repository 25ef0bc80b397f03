/*
 * Shows a list of recommended tracks: it loads them from the server, plays them through the shared
 * player, and lets the user switch between a vertical list and a two-column grid. onCreateView
 * runs initData, which starts the network request, and then initView, which wires up the clicks,
 * the RxBus and LiveData observers. The request's result lands on the main thread later and fills
 * netData. netData is shared state that the mode toggle, item clicks and collect updates all read.
 * If the request fails, a copy cached in the database under "recommend-audios" is used instead.
 * Every Rx subscription goes into one CompositeDisposable, which is cleared when the view is
 * destroyed.
 */
package com.dormerio.edifierconnect.music

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.bluetoothpair.bus.RxBus
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.database.MinResponse
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer.M.Companion.player
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.mode.ApiBean
import com.dormerio.edifierconnect.music.adapter.RecommendMusicGridAdapter
import com.dormerio.edifierconnect.music.adapter.RecommendMusicListAdapter
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.music.bean.RCacheBean
import com.dormerio.edifierconnect.neobuds.SongPlayNewActivity
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.user_center.UserLoginActivity
import com.dormerio.edifierconnect.utile.ConstantUtil
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.statistics.HttpClientMusicStatistics
import com.dormerio.edifierconnect.utils.SignTool
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.disposables.CompositeDisposable

class RecommendTabFragment : NewBaseFragment() {
    private val TAG = "RecommendMusicFragment"
    private val data = mutableListOf<MusicInfoBean>()
    private var isPlayed = false
    /**
     * Set by the success callback, including the emission from the cached fallback. The mode
     * toggle and the RxBus handler check isInitialized, but the item click and collect paths read
     * it without checking, so they need a load to have finished first.
     */
    lateinit var netData: MinResponse<List<MusicInfoBean>>
    /**
     * Holds the network and RxBus subscriptions. It is cleared, not disposed, in onDestroyView, so
     * it can still accept new subscriptions when the view is created again.
     */
    protected var disposable: CompositeDisposable = CompositeDisposable()
    private lateinit var ivShowMode: ImageView
    private lateinit var ivLike: ImageView
    private lateinit var rcView: RecyclerView
    private lateinit var rlRecommend: SmartRefreshLayout
    /**
     * Both adapters are built in onAttach, so they exist before onCreateView binds data and
     * listeners to them.
     */
    private var listAdapter: RecommendMusicListAdapter? = null
    private var gridAdapter: RecommendMusicGridAdapter? = null

    private lateinit var rootView: View

    /**
     * Event posted on RxBus; true means grid mode and false means list mode.
     */
    class PageMode(var isSelect: Boolean)

    private var groupName = ""

    /**
     * Looks inside rootView, so it only works after onCreateView has assigned rootView.
     */
    private fun <T : View> findViewById(id: Int): T {
        return rootView.findViewById(id)
    }

    /**
     * Appends rather than replaces, so calling this twice keeps both batches of entries, while
     * groupName is overwritten.
     */
    fun setData(data: List<MusicInfoBean>, groupName: String) {
        Log.i(TAG, "setData: groupName$groupName")
        this.groupName = groupName
        this.data.addAll(data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i(TAG, "---->  onAttach()")
        listAdapter = RecommendMusicListAdapter(requireActivity(), false)
        gridAdapter = RecommendMusicGridAdapter(requireActivity())
    }

    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the XML root's layout params are not resolved against a
        // container; the fragment framework attaches the returned view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.fragment_home_recommend_music, null)
        Log.i(TAG, "---->  onCreateView()")
        ivShowMode = findViewById(R.id.ivShowMode)
        ivLike = findViewById(R.id.ivLike)
        rcView = findViewById(R.id.rcView)
        rlRecommend = findViewById(R.id.refreshLayout_recommend)

        // Read before initView, which passes it to setImage to pick the icon set.
        skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

        // initData only starts an asynchronous request, and its callback runs on the main thread
        // after initView has already set the adapter and listeners.
        initData()
        initView()
        return rootView
    }

    private fun initData() {
        Log.i(TAG, "----> initData()")
        val timestamp: String = MyUtils.generateTimestamp()
        // Falls back to 0 when no logged-in user object is stored; 0 is also the value sent and
        // signed.
        var user_id: Int = if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null) {
            0
        } else {
            val userBean = SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean
            userBean.id
        }

        // A LinkedHashMap keeps insertion order, so timestamp is followed by user_id when
        // SignTool.sign builds the signature.
        val map: MutableMap<String, Any>? = LinkedHashMap()
        map!!["timestamp"] = timestamp
        map["user_id"] = "" + user_id
        val sign: String = SignTool.sign(map)

        val context = context ?: DormerioApplication.context
        HttpClient.init(context)
        val observable = HttpClient.create(Api::class.java).recommendAudios(
            timestamp,
            sign,
            user_id.toString()
        ).onErrorReturn {
            // On any upstream error the error is swapped for the cached response, so the
            // subscriber gets a value instead of an error. If there is no cached data or it fails
            // to parse, an empty MinResponse whose data is null is emitted.
            val apiBeanDao = AppDatabase.getInstance(context).apiBeanDao
            val apiBeanByName = apiBeanDao.getApiBeanByName("recommend-audios")
            netData = MinResponse()
            if (null != apiBeanByName.data) {
                try {
                    val apiBean = Gson().fromJson(apiBeanByName.data, RCacheBean::class.java)
                    netData.uuid = apiBean.uuid
                    netData.message = apiBean.message
                    netData.code = apiBean.code
                    netData.data = apiBean.data
                } catch (e: Exception) {
                }
            }
            return@onErrorReturn netData
        }
            .doOnError { throwable: Throwable ->
                throwable.toString()
                Log.d(TAG, "doOnError:" + throwable)
                rlRecommend.finishRefresh()
            }
            .doOnNext { data: MinResponse<List<MusicInfoBean>> ->

                val apiBean = ApiBean()
                apiBean.api = "recommend-audios"
                apiBean.data = data.toString()
                val database = AppDatabase.getInstance(context)
                val apiBeanDao = database.apiBeanDao
                apiBeanDao.insertOrUpdate(apiBean)

                data.data?.forEach { musicItem ->
                    var musicBeanLocal =
                        AppDatabase.getInstance(context).musicInfoDao.getMusicInfoBeanById(
                            musicItem.id
                        )
                    // Carries the locally stored is_collect_sleep flag onto the server copy, so
                    // the upsert below does not reset it.
                    if (null != musicBeanLocal) {
                        musicItem.is_collect_sleep = musicBeanLocal.is_collect_sleep
                    }
                    AppDatabase.getInstance(context).musicInfoDao.insertOrUpdate(musicItem)
                }

            }
            .subscribeOn(
                io.reactivex.schedulers.Schedulers.newThread()
            )
            .observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            )
        observable.subscribeWithDisposable(disposable) {
            rlRecommend.finishRefresh()
            netData = it!!
            // The player's track list is replaced only when nothing is playing, so an ongoing
            // playback queue is left alone.
            if (!player.isPlaying) {
                player.setAllMusic(netData.data ?: mutableListOf())
            }
            // Both adapters get the same list, so switching modes later needs no new request.
            listAdapter?.bindData(it.data)
            gridAdapter?.bindData(it.data)
            if (DormerioApplication.isShowGridList) {
                gridAdapter()
            } else {
                listAdapter()
            }
            // Highlights the currently playing track in the newly bound data.
            setPlay2()
        }

    }

    private fun initView() {
        Log.i(TAG, "---->initView: 初始化,isAdded:" + isAdded)
        setImage(skinValue)
        if (DormerioApplication.isShowGridList) {
            gridAdapter()
        } else {
            listAdapter()
        }
        setPlay2()

        ivShowMode.isSelected = DormerioApplication.isShowGridList
        // The selected state means grid mode. A tap while in grid switches to list, and the other
        // way round. Taps before any data has loaded are ignored. The new mode is saved in the
        // app-wide flag and in preferences, and posted so other instances follow.
        ivShowMode.setOnClickListener {
            if (!::netData.isInitialized) {
                return@setOnClickListener
            }
            if (ivShowMode.isSelected) {
                listAdapter()
                listAdapter?.bindData(netData.data)
            } else {
                gridAdapter()
                gridAdapter?.bindData(netData.data)
            }
            ivShowMode.isSelected = !ivShowMode.isSelected
            DormerioApplication.isShowGridList = ivShowMode.isSelected
            val info = SharedPreferencesInfo(ivShowMode.context)
            info.SaveBoolean("isShowGridList", ivShowMode.isSelected)
            RxBus.post(PageMode(ivShowMode.isSelected))
        }

        val observable = RxBus.toObservable(PageMode::class.java).subscribeOn(
            io.reactivex.schedulers.Schedulers.newThread()
        )
            .observeOn(
                io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
            )
        observable.subscribeWithDisposable(disposable) {
            // This fragment also receives its own post. By then isSelected already equals
            // it.isSelect, so the comparison skips it; only posts from other instances change this
            // view.
            if (ivShowMode.isSelected != it.isSelect) {
                ivShowMode.isSelected = it.isSelect
                DormerioApplication.isShowGridList = it.isSelect

                val info = SharedPreferencesInfo(ivShowMode.context)
                info.SaveBoolean("isShowGridList", it.isSelect)

                if (ivShowMode.isSelected) {
                    gridAdapter()
                    if (::netData.isInitialized) gridAdapter?.bindData(netData.data)
                } else {
                    listAdapter()
                    if (::netData.isInitialized) listAdapter?.bindData(netData.data)
                }
            }
        }
        // Pull-to-refresh runs the whole request again, and each run adds another subscription to
        // disposable.
        rlRecommend.setOnRefreshListener {
            initData()
        }
        ivLike.setOnClickListener {
            startActivity(
                Intent(
                    context,
                    FlowListActivity::class.java
                ).putExtra(ConstantUtil.EXTRA_MUSIC_FROM, ConstantUtil.EXTRA_MUSIC_FROM_1)
            )
        }
        // Shared by both adapters. The like icon toggles collect. The play icon starts the tapped
        // track, or pauses it if it is the track already playing. Any other part of the item
        // starts the track unless it is already playing, then opens the player screen. Every
        // branch returns false.
        val listItemEvent = OnItemClickListener2<MusicInfoBean> { music, itemType, pos, view ->
            if (view.id == R.id.ivLike) {
                setCollect(music, pos)
                return@OnItemClickListener2 false
            }
            when (view.id) {
                R.id.ivPlay -> {
                    Log.w(TAG, "initView: 按了播放图标")
                    // player.url holds the current track object, so this compares tracks, not
                    // addresses.
                    if (player.url == music) {
                        if (!player.isPlaying) {
                            player.pause()
                            // The queue is rebuilt from the full loaded list. The grid adapter was
                            // bound to that same list, so its data is the right playing list even
                            // when list mode is shown.
                            player.resetPlayer(music, netData.data!!.toMutableList())
                            player.play()
                            player.setPlayingList(gridAdapter?.data())
                        } else {
                            player.pause()
                        }
                    } else {
                        player.pause()
                        player.resetPlayer(music, netData.data!!.toMutableList())
                        player.play()
                        player.setPlayingList(gridAdapter?.data())
                    }
                }
                else -> {
                    if (player.url == music) {
                        if (!player.isPlaying) {
                            player.pause()
                            player.resetPlayer(music, netData.data!!.toMutableList())
                            player.play()
                            player.setPlayingList(gridAdapter?.data())
                        }
                    } else {
                        player.pause()
                        player.resetPlayer(music, netData.data!!.toMutableList())
                        player.play()
                        player.setPlayingList(gridAdapter?.data())
                    }
                    goToSongPalyAcitivty()
                }
            }
            false
        }

        listAdapter?.setOnRecyclerViewListener(listItemEvent)
        gridAdapter?.setOnRecyclerViewListener(listItemEvent)

        //睡眠播放状态
        LiveDataManager.getLiveDataOfSleepPlayStatus().observe(viewLifecycleOwner) {
            // While playing, the current item is re-highlighted. Otherwise every item in both
            // adapters has its isPlayingData flag cleared; postValue hands the update to the main
            // thread.
            it?.let {
                Log.w(
                    TAG,
                    "getLiveDataOfSleepPlayStatus name:" + it.name + ",isPlaying:" + it.isPlaying
                )
                if (it.isPlaying) {
                    setPlay2()
                } else {
                    gridAdapter?.data()?.forEach {
                        it.isPlayingData.postValue(false)
                    }
                    listAdapter?.data()?.forEach {
                        it.isPlayingData.postValue(false)
                    }
                }
            }
        }
        // Pushes a new skin value to both adapters and to the header icons.
        LiveDataManager.getLiveDataOfSkinValue().observe(viewLifecycleOwner) {
            it?.let {
                Log.v(TAG, "皮肤值getLiveDataOfSkinValue:" + it)
                listAdapter?.setSkin(it)
                gridAdapter?.setSkin(it)
                setImage(it)
            }
        }
    }

    /**
     * Does nothing unless the player is playing and has a current track. Otherwise it marks, in
     * each adapter, the position of the item whose id matches. For example, if track id 42 is at
     * index 3, both adapters get setCurPosition(3). indexOf returns the first element equal to the
     * match, and because the loop keeps going, a later item with the same id overrides an earlier
     * one.
     */
    private fun setPlay2() {
        if (player.isPlaying) {
            val url = player.url ?: return

            listAdapter?.let {
                it.data()?.forEach { musicIt ->
                    val id = url.id
                    if (musicIt.id == id) {
                        val index = listAdapter?.data()?.indexOf(musicIt)
                        if (index != null) {
                            listAdapter?.setCurPosition(index)
                        }
                    }
                }
            }

            gridAdapter?.let {
                it.data()?.forEach { musicIt ->
                    val id = url.id
                    if (musicIt.id == id) {
                        val index = gridAdapter?.data()?.indexOf(musicIt)
                        if (index != null) {
                            gridAdapter?.setCurPosition(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Skin 5 has its own icons; the listed values share another set, and all other values,
     * including 0, use the default set.
     */
    fun setImage(skinValue: Int) {
        when (skinValue) {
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
    }

    private fun listAdapter() {
        rcView.setAdapter(listAdapter)
        rcView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        // Only the list layout resets padding; the grid layout leaves whatever padding is already
        // there.
        rcView.setPadding(0, 0, 0, 0)
    }

    private fun gridAdapter() {
        rcView.setAdapter(gridAdapter)
        // Two columns, scrolling vertically, with items of uneven height.
        rcView.setLayoutManager(
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        )
    }

    // 添加到喜欢
    private fun setCollect(music: MusicInfoBean, cur: Int) {
        // Guests get a dialog that offers the login screen instead of a request.
        if (!DormerioApplication.isLogin) {
            showSelectablePromptDialog(
                getString(R.string.warm_tips),
                getString(R.string.collect_tips),
                getString(R.string.cancel_),
                getString(R.string.sure), false, {
                    startActivity(
                        Intent(
                            requireContext(),
                            UserLoginActivity::class.java
                        )
                    )
                }, {})
            return
        }
        // Sends 0 to remove an existing collect and 1 to add one. The album id is the track's
        // group id.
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

    /**
     * Returns without a request when the id, name, album id or album is missing. The optional
     * fields go into the map only when they are non-zero or non-empty, so the signature, computed
     * before "sign" is added, covers exactly the fields that are sent.
     */
    private fun userCollect(
        type: Int, music_id: Int, cur: Int,
        music_name: String?, music_album_id: Int, music_album: String?, music_singer: String?,
        music_class_id: Int, music_class: String?
    ) {
        val timestamp = MyUtils.generateTimestamp()
        // Uses 0 when no user object is stored; a 0 id is then left out of the map below.
        var user_id = SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN)?.let {
            (it as UserBean).id
        } ?: 0
        if (music_id == 0 || music_name.isNullOrEmpty() || music_album_id == 0 || music_album.isNullOrEmpty()) {
            return
        }
        val map: MutableMap<String, Any> = LinkedHashMap<String, Any>()
        map["timestamp"] = timestamp
        map["music_id"] = music_id
        map["music_name"] = music_name
        map["music_album_id"] = music_album_id
        map["music_album"] = music_album
        map["type"] = type
        if (user_id != 0) {
            map["user_id"] = user_id
        }
        if (!music_singer.isNullOrEmpty()) {
            map["music_singer"] = music_singer
        }
        if (music_class_id != 0) {
            map["music_class_id"] = music_class_id
        }
        if (!music_class.isNullOrEmpty()) {
            map["music_class"] = music_class
        }
        val sign = SignTool.sign(map)
        map["sign"] = sign

        val context = context ?: DormerioApplication.context
        HttpClientMusicStatistics.init(context)
        val observable = HttpClientMusicStatistics.create(Api::class.java)
            .audioUserCollectRecordStatistics(map)
            .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

        observable.subscribeWithDisposable(disposable) {
            // On code 200 it flips is_collect on the loaded entry at position cur. This assumes
            // the adapter position matches the order of netData.data. Only the adapter for the
            // current mode is refreshed; the other one reads the same objects when it is shown
            // again.
            if (it.code?.toInt() == 200) {
                netData.data?.get(cur)?.is_collect =
                    if (netData.data?.get(cur)!!.is_collect == 1) 0 else 1
                if (DormerioApplication.isShowGridList) {
                    gridAdapter?.notifyDataSetChanged()
                } else {
                    listAdapter?.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Saves the player's state in DormerioApplication.isPlay and passes it, along with the current
     * track name and the base fragment's visibility flag, to the player screen.
     */
    fun goToSongPalyAcitivty() {
        Log.w(TAG, "goToSongPalyAcitivty: MusicPlayer.M.player.isPlaying()=" + player.isPlaying)
        DormerioApplication.isPlay = player.isPlaying
        val intent = Intent(context, SongPlayNewActivity::class.java)
        intent.putExtra("isSleep", true)
        intent.putExtra("visible", BaseFragment.visible)
        intent.putExtra("play_state", player.isPlaying)
        intent.putExtra("device_song", player.url?.audio_name)
        startActivity(intent)
    }
}
