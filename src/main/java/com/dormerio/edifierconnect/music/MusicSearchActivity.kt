package com.dormerio.edifierconnect.music

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.base.BaseFragment
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.database.MinResponse
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.helpSleep.SleepMusicListActivity
import com.dormerio.edifierconnect.helpSleep.SleepMusicPlayStatusBean
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.music.adapter.SearchRecommendListAdapter
import com.dormerio.edifierconnect.music.adapter.SearchResultListAdapter
import com.dormerio.edifierconnect.music.bean.GroupInfo
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.music.flowlayout.FlowLayout
import com.dormerio.edifierconnect.music.flowlayout.TagAdapter
import com.dormerio.edifierconnect.music.flowlayout.TagFlowLayout
import com.dormerio.edifierconnect.music.uitls.MusicUtils
import com.dormerio.edifierconnect.music.uitls.RecordsOperate
import com.dormerio.edifierconnect.music.uitls.StatusBarUtil
import com.dormerio.edifierconnect.neobuds.SongPlayNewActivity
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.showToast
import com.dormerio.edifierconnect.utile.statistics.HttpClientMusicStatistics
import com.dormerio.edifierconnect.utils.SignTool
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.Arrays
import java.util.Random

import me.jessyan.autosize.internal.CancelAdapt

class MusicSearchActivity : NewBaseActivity(), CancelAdapt, View.OnClickListener {

    val TAG = "MusicSearchActivity"

    /**
     * Adapter for the recommendation list; getSearchData attaches it to rv_recomend when a
     * non-search response arrives, and its data() is the queue handed to the player on
     * recommendation clicks.
     */
    private var listAdapter: SearchRecommendListAdapter? = null
    /**
     * Adapter for search results; attached to rv_search_result by search responses, cleared before
     * each new query, and read by load-more to count the rows already shown.
     */
    private var resultAdapter: SearchResultListAdapter? = null
    /**
     * Search-history store for the current user id; created in onCreate before initData, which
     * reads from it, and its change callback reloads the tags through initData.
     */
    private var mRecordsOperate: RecordsOperate? = null
    /**
     * Backing list of the history tags. initData replaces this reference with the list the store
     * emits, so the tag click handler indexes whatever list was loaded last.
     */
    private var recordList: MutableList<String> = ArrayList()
    private lateinit var mRecordsAdapter: TagAdapter<String>
    /**
     * True while the result panel is in use: set by each query path and cleared when the text
     * becomes empty; initData reads it to keep the history panel hidden during a search.
     * getSearchData has a parameter of the same name that shadows it.
     */
    var isSearch = false
    private val DEFAULT_RECORD_NUMBER = 10 //默认搜索记录显示数目
    /**
     * Recommendation page number; getSearchData appends rather than replaces when it is above 1.
     * The shown code only ever sets it to 1.
     */
    var page = 1
    /**
     * Search-result page number: reset to 1 for a new query or a pull-to-refresh, pre-incremented
     * by load-more. The search branch of getSearchData reads this field, not its page argument, to
     * choose between append and replace.
     */
    var searchResultPage = 1
    /**
     * Last response of getSearchData in either mode. Load-more compares its data.total with the
     * rows in resultAdapter; the first assignment comes from the recommendation request started in
     * onCreate.
     */
    lateinit var netData: MinResponse<GroupInfo>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the @OnClick handler onViewClicked to iv_back.
        ButterKnife.bind(this)

        // Requests dark status bar icons; only when that call returns false is a fixed status bar
        // color set instead.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000)
        }
        // Both adapters get the current skinValue before any data arrives, so their rows are
        // styled for the same skin that setSkin applies below.
        listAdapter = SearchRecommendListAdapter(this)
        Log.i("", "onCreate 44 : skinValue=" + skinValue)
        listAdapter!!.setSkin(skinValue)
        resultAdapter = SearchResultListAdapter(this)
        resultAdapter!!.setSkin(skinValue)
        // These five views, plus tv_search registered further down, are dispatched by view id in
        // onClick.
        findViewById<LinearLayout>(R.id.ll_play).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_play_status).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_play_list).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_recommend_music).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_empty_seach).setOnClickListener(this)

        // Restyles the static bar, headers and search field; the history tags are styled
        // separately in the tag adapter's getView.
        setSkin(skinValue)
        // History records are kept per user id, which falls back to 0 without a stored login.
        val userInfoBean: UserBean? = SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?
        val userId = userInfoBean?.id ?: 0
        // The store must exist before initData runs, since initData reads recordsByNumber from it
        // on an IO thread.
        mRecordsOperate = RecordsOperate(this, userId)
        // initData's result is delivered through the main-thread scheduler after onCreate returns,
        // so mRecordsAdapter, assigned below, is already set when its subscriber calls setData on
        // it.
        initData()
        // First fill of the recommendation panel: page 1 with the trimmed text edit_query holds
        // now; this response also gives netData its first value.
        getSearchData(false, page)
        // Builds one TextView per history entry from tv_history; the flow layout is passed only
        // for layout params and the view is not attached here (attachToRoot false), getView
        // returns it to the flow layout.
        mRecordsAdapter = object : TagAdapter<String>(recordList) {
            override fun getView(parent: FlowLayout, position: Int, s: String?): View {
                val tv = LayoutInflater.from(this@MusicSearchActivity)
                    .inflate(
                        R.layout.tv_history,
                        findViewById<TagFlowLayout>(R.id.fl_search_records),
                        false
                    ) as TextView
                // Skins 4, 6, 7, 9 and 11 share one dark tag style, 10 and 5 have their own, and
                // every other value falls back to the default background with black text.
                when (skinValue) {
                    4, 6, 7, 9, 11 -> {
                        tv.setBackgroundResource(R.drawable.item_background_minions)
                        tv.setTextColor(resources.getColor(R.color.white))

                    }
                    10 ->{
                        tv.setBackgroundResource(R.drawable.item_background_newx)
                        tv.setTextColor(resources.getColor(R.color.white))
                    }
                    5 -> {
                        tv.setBackgroundResource(R.drawable.item_background_dpp)
                        tv.setTextColor(resources.getColor(R.color.c_B1B1B1))
                    }
                    else -> {
                        tv.setBackgroundResource(R.drawable.item_background)
                        tv.setTextColor(resources.getColor(R.color.black))
                    }
                }
                tv.text = s
                return tv
            }
        }
        findViewById<TagFlowLayout>(R.id.fl_search_records).adapter = mRecordsAdapter
        // Setting the text to empty first passes through afterTextChanged's empty branch (isSearch
        // false, recommendations reloaded from page 1) before the record is filled in. The record
        // then runs as a new page-1 search; unlike the keyboard and button paths, a tag tap does
        // not call addRecords.
        findViewById<TagFlowLayout>(R.id.fl_search_records).setOnTagClickListener { view, position, parent ->
            findViewById<EditText>(R.id.edit_query).setText("")
            findViewById<EditText>(R.id.edit_query).setText(recordList[position])
            // Moves the cursor to the end of the filled-in record.
            findViewById<EditText>(R.id.edit_query).setSelection(findViewById<EditText>(R.id.edit_query).length())
            isSearch = true
            searchResultPage = 1
            resultAdapter!!.clear()
            getSearchData(true, searchResultPage)
        }

        // Acts only on the keyboard search action. Text that is non-empty but blank after trim is
        // dropped, and text that MyUtils.isEmoji flags is dropped without a message; any other
        // non-empty query is saved to history and searched from page 1. The listener returns true
        // in every path, so every editor action is reported as handled.
        findViewById<EditText>(R.id.edit_query).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                var content = findViewById<EditText>(R.id.edit_query).text.trim().toString()
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.edit_query).text.toString())) {
                    if (TextUtils.isEmpty(content)) return@setOnEditorActionListener true
                }
                if (!TextUtils.isEmpty(content)) {
                    if (MyUtils.isEmoji(content)) {
                        return@setOnEditorActionListener true
                    }
                    // isSearch is set before addRecords, so if the records callback runs initData
                    // during this query, initData keeps the history panel hidden.
                    isSearch = true
                    mRecordsOperate!!.addRecords(content)
                    searchResultPage = 1
                    // Clearing before the request keeps rows of the previous query from staying on
                    // screen while page 1 loads.
                    resultAdapter!!.clear()
                    getSearchData(true, searchResultPage)
                }
            }
            true
        }
        findViewById<TextView>(R.id.tv_search).setOnClickListener(this)

        // Emptying the field is how the screen goes back to browse mode; typing alone never starts
        // a search, it only shows the clear icon.
        findViewById<EditText>(R.id.edit_query).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isEmpty()) {
                        isSearch = false
                        // The history panel returns only when the store holds records; the
                        // recommendation panel returns unconditionally and the results are hidden.
                        findViewById<LinearLayout>(R.id.ll_search_layout).visibility =
                            if (mRecordsOperate!!.recordsList.isEmpty()) View.GONE else View.VISIBLE
                        findViewById<LinearLayout>(R.id.ll_recommend_layout).visibility =
                            View.VISIBLE
                        findViewById<RecyclerView>(R.id.rv_search_result).visibility = View.GONE
                        // page is reset so the reload below binds page 1 instead of appending to
                        // the old list.
                        page = 1
                        getSearchData(false, page)
                        // INVISIBLE rather than GONE keeps the icon's space in the layout.
                        findViewById<ImageView>(R.id.iv_clear_search).visibility = View.INVISIBLE
                    } else {
                        findViewById<ImageView>(R.id.iv_clear_search).visibility = View.VISIBLE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Asks for confirmation first; only the dialog's positive button calls setLimit(true) on
        // the tag layout and deletes every record of this user. The negative button only
        // dismisses.
        findViewById<TextView>(R.id.tv_clear_all).setOnClickListener {
            showDialog(getText(R.string.search_history).toString(),
                getText(R.string.tap_confirm_to_clear_search_history).toString(),
                DialogInterface.OnClickListener { dialog, which ->
                    findViewById<TagFlowLayout>(R.id.fl_search_records).setLimit(true)
                    mRecordsOperate!!.deleteUsernameAllRecords()
                })
        }

        findViewById<ImageView>(R.id.iv_clear_search).setOnClickListener {
            // Clearing the text runs afterTextChanged's empty branch, which restores the browse
            // panels and reloads recommendations.
            findViewById<EditText>(R.id.edit_query).setText("")
        }
        //记录变化时重新加载
        mRecordsOperate!!.setNotifyDataChanged { initData() }

        // Pull-to-refresh reloads page 1 of the current query; with searchResultPage at 1 the
        // response replaces the rows through bindData. The result adapter is not cleared first, so
        // the old rows stay until the response arrives.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout_result).setOnRefreshListener { refreshlayout ->
            searchResultPage = 1
            getSearchData(true, searchResultPage)
        }

        // Requests the next page only while the last response's total exceeds the rows shown. With
        // 20 rows per page: total 45 and 40 rows shown requests page 3; total 40 and 40 rows shown
        // just stops the load-more indicator.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout_result).setOnLoadMoreListener { refreshlayout ->
            if (netData.data?.total!! > resultAdapter!!.getItemCount()) {
                getSearchData(true, ++searchResultPage)
            } else {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout_result).finishLoadMore()
            }
        }

        // Recommendation clicks: if the tapped item is the player's current one and it is playing,
        // the player is left as is; otherwise the player is reset to this item with the whole
        // recommendation list as queue and started. Each non-null click opens the player screen,
        // and the listener returns false in every path.
        listAdapter?.setOnRecyclerViewListener(object : OnItemClickListener2<MusicInfoBean> {
            override fun onItemClick(music: MusicInfoBean?, last: Int, cur: Int, v: View): Boolean {
                music ?: return false
                val isCurrentMusic = MusicPlayer.M.player.url == music
                if (isCurrentMusic) {
                    if (MusicPlayer.M.player.isPlaying) {
                    } else {
                        MusicPlayer.M.player.pause()
                        MusicPlayer.M.player.resetPlayer(music, listAdapter?.data()!!)
                        MusicPlayer.M.player.play()
                        MusicPlayer.M.player.setPlayingList(listAdapter?.data())
                        goToSongPalyAcitivty()
                        return false
                    }
                } else {
                    // pause, resetPlayer, play, setPlayingList: the same four-step order is used
                    // each time a new queue is started on this screen.
                    MusicPlayer.M.player.pause()
                    MusicPlayer.M.player.resetPlayer(music, listAdapter?.data()!!)
                    MusicPlayer.M.player.play()
                    MusicPlayer.M.player.setPlayingList(listAdapter?.data())
                }
                goToSongPalyAcitivty()
                return false

            }
        })
        // Result clicks stay on this screen. The like button sends the opposite of is_collect (1
        // becomes 0, any other value becomes 1) through userCollect with the row position cur; a
        // null group_name is passed as an empty album, which makes userCollect return without a
        // request. Any other view of the row pauses or restarts playback.
        resultAdapter?.setOnRecyclerViewListener(object : OnItemClickListener2<MusicInfoBean> {
            override fun onItemClick(music: MusicInfoBean?, last: Int, cur: Int, v: View): Boolean {
                music ?: return false
                when (v.id) {
                    R.id.ivLike -> {
                        // 点赞逻辑
                        userCollect(
                            if (music.is_collect ==1) 0 else 1, music.id, cur,
                            music.audio_name, music.group_id, music.group_name ?: "",
                            music.audio_creator ?: "", music.class_id, music.class_name ?: ""
                        )
                    }

                    else -> {
                        // Same current-track check as the recommendation list, but a playing
                        // current track is paused here instead of being left alone.
                        val isCurrentMusic = MusicPlayer.M.player.url == music
                        if (isCurrentMusic) {
                            if (MusicPlayer.M.player.isPlaying) {
                                MusicPlayer.M.player.pause()
                            } else {
                                MusicPlayer.M.player.pause()
                                MusicPlayer.M.player.resetPlayer(music, resultAdapter?.data()!!)
                                MusicPlayer.M.player.play()
                                MusicPlayer.M.player.setPlayingList(resultAdapter?.data())
                            }
                        } else {
                            MusicPlayer.M.player.pause()
                            MusicPlayer.M.player.resetPlayer(music, resultAdapter?.data()!!)
                            MusicPlayer.M.player.play()
                            MusicPlayer.M.player.setPlayingList(resultAdapter?.data())
                        }

                    }
                }
                return false
            }
        })


        /**
         * 睡眠音乐播放状态变化
         */
        LiveDataManager.getLiveDataOfSleepPlayStatus().observe(this, { data: SleepMusicPlayStatusBean? ->
            if (data != null) {
                Log.w(TAG, "getLiveDataOfSleepPlayStatus name:${data.name},isPlaying:${data.isPlaying}")
                if (data.isPlaying) {
                    findViewById<TextView>(R.id.song_name_tv)?.text = data.name
                    findViewById<TextView>(R.id.singer_name_tv).text = MusicPlayer.M.player.url?.group_name
                }
                MusicUtils.setIvIm(
                    skinValue,
                    data.isPlaying,
                    findViewById<ImageView>(R.id.iv_play_status)
                )
            }
        })

    }

    /**
     * Positive and negative buttons use fixed literal labels rather than string resources; the
     * negative button has no listener, so it only dismisses the dialog.
     */
    private fun showDialog(
        dialogTitle: String,
        dialogMsg: String,
        onClickListener: DialogInterface.OnClickListener
    ) {
        val builder = AlertDialog.Builder(this, R.style.MyAlertButton)
        builder.setMessage(dialogMsg)
        builder.setTitle(dialogTitle)
        builder.setPositiveButton("确定", onClickListener)
        builder.setNegativeButton("取消", null)
        builder.create().show()

    }

    /**
     * Back arrow: closes the screen with the same transition used for the hardware back key in
     * onKeyDown.
     */
    @OnClick(R.id.iv_back)
    fun onViewClicked(view: View) {
        if (view.id == R.id.iv_back) {
            finish()
            this.overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out)
        }
    }

    /**
     * The back key finishes with a custom transition here, and the event is still passed to
     * super.onKeyDown, whose result is returned.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            this@MusicSearchActivity.overridePendingTransition(R.anim.tran_next_in, R.anim.tran_next_out)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Loads the capped history list (recordsByNumber) on an IO thread and applies it on the main
     * thread. The history panel is shown only when there are records and no search is active.
     */
    private fun initData() {
        Observable.create<List<String>> { emitter: ObservableEmitter<List<String>> ->
            emitter.onNext(
                mRecordsOperate!!.recordsByNumber
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { records: List<String> ->
                recordList.clear()
                // From here recordList is the very list object the store emitted, not a copy.
                recordList = records as MutableList<String>
                if (records.isNotEmpty() && !isSearch) {
                    findViewById<LinearLayout>(R.id.ll_search_layout).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.ll_search_layout).visibility = View.GONE
                }

                // The adapter gets the new reference too, then redraws its tags.
                mRecordsAdapter.setData(recordList)
                mRecordsAdapter.notifyDataChanged()
            })
    }

    /**
     * Switches the panels for the mode, then requests one page of the audio catalog with the
     * trimmed query and binds the response to the mode's adapter. The recommendation branch uses
     * the page argument while the search branch reads searchResultPage; each search caller passes
     * that field, so the two agree.
     */
    private fun getSearchData(isSearch: Boolean, page: Int) {
        if (isSearch) {
            findViewById<LinearLayout>(R.id.ll_search_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_recommend_layout).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rv_search_result).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.ll_search_layout).visibility =
                if (mRecordsOperate!!.recordsList.isEmpty()) View.GONE else View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_recommend_layout).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_search_result).visibility = View.GONE
        }
        // The empty view is hidden for every request and shown again only by a search response
        // whose total is 0.
        findViewById<ConstraintLayout>(R.id.rl_empty_view).visibility = View.GONE
        val timestamp = MyUtils.generateTimestamp()
        // Falls back to user id 0 without a stored login; the id is sent as a string.
        val userId =
            if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null) 0 else (SharedPreferencesManager.getObject(
                KeyUtil.KEY_LOGIN_USERINFOBEAN
            ) as UserBean).id
        var query = findViewById<EditText>(R.id.edit_query).text.trim().toString()
        // The signed map holds the same values passed to audios below; keep both in step when a
        // parameter changes. LinkedHashMap keeps the keys in the order they are inserted here.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["timestamp"] = timestamp
        map["user_id"] = "" + userId
        map["keyword"] = query
        map["page"] = page
        map["page_rows"] = 20
        map["group_id"] = 0
        map["class_id"] = 0

        // Only the signature is sent with the request; the map itself is not passed to audios.
        val signData = SignTool.sign(map)
        HttpClient.init(this)

        val service = HttpClient.create(Api::class.java)
        // The request runs on a new thread and the callback runs on the main thread, where the
        // views are updated.
        val observable = service.audios(
            timestamp, signData,
            "" + userId, query,page,20,0,0
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
        // Each response overwrites netData in either mode and stops both the refresh and load-more
        // indicators.
        observable.subscribeWithDisposable(disposable) {
            netData = it
            findViewById<SmartRefreshLayout>(R.id.refreshLayout_result).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refreshLayout_result).finishLoadMore()
            if (isSearch) {
                // The adapter is attached on each response, so rv_search_result has none until the
                // first search reply.
                findViewById<RecyclerView>(R.id.rv_search_result).adapter = resultAdapter
                // A total of 0 swaps the result area for the empty view; any other total restores
                // it, so a later query with hits undoes an earlier empty one.
                if (it.data?.total!! == 0) {
                    findViewById<ConstraintLayout>(R.id.rl_empty_view).visibility = View.VISIBLE
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout_result).visibility =
                        View.GONE
                } else {
                    findViewById<ConstraintLayout>(R.id.rl_empty_view).visibility = View.GONE
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout_result).visibility =
                        View.VISIBLE
                }
                // Page 1 replaces the rows through bindData, later pages append through insert;
                // e.g. after pull-to-refresh the old rows are replaced, after load-more of page 2
                // they are extended.
                if (searchResultPage > 1) {
                    resultAdapter?.insert(it.data?.list)
                } else {
                    resultAdapter?.bindData(it.data?.list)
                }
            } else {
                findViewById<RecyclerView>(R.id.rv_recomend).adapter = listAdapter
                if (page > 1) {
                    listAdapter?.insert(it.data?.list)
                } else {
                    listAdapter?.bindData(it.data?.list)
                }
            }
        }
    }


    /**
     * Dispatches clicks on the views registered with setOnClickListener(this); other ids do
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_play_list -> {
                // The queue screen opens only when DormerioApplication.isNewMusic is set;
                // otherwise the tap does nothing.
                if (DormerioApplication.isNewMusic) {
                    startActivity(Intent(getContext(), SleepMusicListActivity::class.java))
                }
            }
            R.id.iv_play_status -> {
                // Three paths: with this one skin and isNewMusic unset, the wanted action is
                // posted to the play-control LiveData; with isNewMusic unset on other skins, a
                // controlAvRCP command chosen by the local player's isPlaying is sent to the
                // service; with isNewMusic set, the local player itself is toggled and the icon
                // redrawn here.
                if (skinValue == SkinType.MINIONS_V2 && !DormerioApplication.isNewMusic) {
                    LiveDataManager.getLiveDataOfPlayControl().value =
                        if (MusicPlayer.M.player.isPlaying) {
                            2 //暂停
                        } else {
                            1 //播放
                        }
                } else {
                    Log.i(TAG, "onClick: isSleepMusic${DormerioApplication.isNewMusic}")
                    if (!DormerioApplication.isNewMusic) {
                        if (!MusicPlayer.M.player.isPlaying) {
                            val value = commandData.controlAvRCP(0)
                            sendData2Serivce(value)
                        } else {
                            val value = commandData.controlAvRCP(1)
                            sendData2Serivce(value)
                        }
                    } else {
                        if (MusicPlayer.M.player.isPlaying) {
                            MusicPlayer.M.player.pause()
                            MusicPlayer.M.player.url?.isPlayingData?.postValue(false)
                        } else {
                            MusicPlayer.M.player.play()
                            MusicPlayer.M.player.url?.isPlayingData?.postValue(true)
                        }
                        // The icon is drawn from isPlaying read after the toggle, so it shows
                        // whatever state the player reports now.
                        MusicUtils.setIvIm(
                            skinValue,
                            MusicPlayer.M.player.isPlaying,
                            findViewById<ImageView>(R.id.iv_play_status)
                        )
                    }
                }
            }
            R.id.ll_play -> {
                goToSongPalyAcitivty()
            }
            // Same validation as the keyboard search action, except that emoji input shows a toast
            // here instead of being dropped silently.
            R.id.tv_empty_seach,
            R.id.tv_search -> {
                var content = findViewById<EditText>(R.id.edit_query).text.trim().toString()
                if (!TextUtils.isEmpty(findViewById<EditText>(R.id.edit_query).text.toString())) {
                    if (TextUtils.isEmpty(content)) return
                }
                if (!TextUtils.isEmpty(content)) {
                    if (MyUtils.isEmoji(content)) {
                        showToast(getString(R.string.do_not_enter_special_characters))
                        return
                    }
                    isSearch = true
                    mRecordsOperate!!.addRecords(content)
                    searchResultPage = 1
                    resultAdapter!!.clear()
                    getSearchData(true, searchResultPage)
                }
            }
            // Plays the recommendation list from this screen: nothing happens while the list is
            // empty; otherwise the keyboard is hidden, the player is paused and restarted with the
            // whole list as queue, and the player screen opens.
            R.id.tv_recommend_music -> {
                if (listAdapter?.data().isNullOrEmpty()) return
                val imm = getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                val player = MusicPlayer.M.player
                player.pause()
                // The index stays 0 unless the stored MUSIC_SWITCH_KEY value modulo 3 equals 1:
                // the default 2 gives 2 and plays the first item, a stored 4 gives 1 and picks a
                // random index from 0 to size - 1. The empty check above keeps that bound
                // positive.
                var index = 0
                // 随机播放模式下随机选一首
                if (SharedPreferencesManager.getInt("MUSIC_SWITCH_KEY", 2) % 3 == 1) {
                    index = Random().nextInt(listAdapter?.data()?.size ?: 0)
                }
                val music = listAdapter?.data()!![index]
                player.resetPlayer(music, listAdapter?.data()!!)
                player.play()
                MusicPlayer.M.player.setPlayingList(listAdapter?.data())
                goToSongPalyAcitivty()
            }
            else -> {
            }
        }
    }

    /**
     * Saves the player's isPlaying in DormerioApplication.isPlay, then opens the player screen
     * with isSleep fixed to true, BaseFragment.visible, the play state and the song name currently
     * shown in the bar as device_song.
     */
    private fun goToSongPalyAcitivty() {
        DormerioApplication.isPlay = MusicPlayer.M.player.isPlaying
        val intent = Intent(this, SongPlayNewActivity::class.java)
        Log.i(TAG, "onActivityCreated:isSleepMusic ${DormerioApplication.isNewMusic}")
        intent.putExtra("isSleep", true)
        intent.putExtra("visible", BaseFragment.visible)
        intent.putExtra("play_state", MusicPlayer.M.player.isPlaying)
        intent.putExtra(
            "device_song",
            findViewById<TextView>(R.id.song_name_tv).text.toString()
        )
        startActivity(intent)
    }

    /**
     * True when any recommendation item has the same id as music; false for an empty or missing
     * list.
     */
    fun isCurrentMusic(music: MusicInfoBean?): Boolean {
        listAdapter?.data()?.forEach {
            if (music?.id == it.id) return true
        }
        return false
    }

    /**
     * Applies one of six styles to the bar, section headers, play icons, panel backgrounds and
     * search field: skins 3, 4, 6, 7 and 11 share one style, 9, 10 and 111 each have their own,
     * and 5 and any other value have light styles. changStatusIconCollor gets false for 3, 4, 6,
     * 7, 9, 10, 11 and 111 and true for 5 and the default.
     */
    private fun setSkin(skinValue: Int) {
        when (skinValue) {
            3, 4, 6, 7, 11 -> {
                changStatusIconCollor(this, false)
                findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.c_323334))
                findViewById<TextView>(R.id.song_name_tv).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_search).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_history).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_recommend).setTextColor(resources.getColor(R.color.white))

                findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(R.mipmap.music_play_nbps3)
                findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_nbps3)

                findViewById<LinearLayout>(R.id.ll_recommend_layout)
                    .setBackgroundResource(R.drawable.shape_item_bg_dpp_minions)
                findViewById<LinearLayout>(R.id.ll_search_layout)
                    .setBackgroundResource(R.drawable.shape_item_bg_dpp_minions)
                findViewById<LinearLayout>(R.id.ll_seach)
                    .setBackgroundResource(R.drawable.search_item_background_minions)
                findViewById<EditText>(R.id.edit_query)
                    .setHintTextColor(resources.getColor(R.color.white_80_ffff))
                findViewById<EditText>(R.id.edit_query)
                    .setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_empty_tips).setTextColor(resources.getColor(R.color.white))
            }
            9 -> {
                changStatusIconCollor(this, false)
                findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.yellow_FFDA))
                findViewById<TextView>(R.id.song_name_tv).setTextColor(resources.getColor(R.color.gray_3d3e))
                findViewById<TextView>(R.id.tv_search).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_history).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_recommend).setTextColor(resources.getColor(R.color.white))

                findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(R.mipmap.music_play_minv2)
                findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_minv2)

                findViewById<LinearLayout>(R.id.ll_recommend_layout)
                    .setBackgroundResource(R.drawable.shape_item_bg_dpp_minions)
                findViewById<LinearLayout>(R.id.ll_search_layout)
                    .setBackgroundResource(R.drawable.shape_item_bg_dpp_minions)
                findViewById<LinearLayout>(R.id.ll_seach)
                    .setBackgroundResource(R.drawable.search_item_background_minions)
                findViewById<EditText>(R.id.edit_query)
                    .setHintTextColor(resources.getColor(R.color.white_80_ffff))
                findViewById<EditText>(R.id.edit_query)
                    .setTextColor(resources.getColor(R.color.white))
            }
            10 -> {
                changStatusIconCollor(this, false)
                findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.blue_0113))
                findViewById<TextView>(R.id.song_name_tv).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_search).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_history).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_recommend).setTextColor(resources.getColor(R.color.white))

                findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(R.mipmap.music_play_newx)
                findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_newx)

                findViewById<LinearLayout>(R.id.ll_recommend_layout)
                    .setBackgroundResource(R.drawable.shape_item_bg_newx)
                findViewById<LinearLayout>(R.id.ll_search_layout)
                    .setBackgroundResource(R.drawable.shape_item_bg_newx)
                findViewById<LinearLayout>(R.id.ll_seach)
                    .setBackgroundResource(R.drawable.search_item_background_newx)
                findViewById<EditText>(R.id.edit_query)
                    .setHintTextColor(resources.getColor(R.color.white_80_ffff))
                findViewById<EditText>(R.id.edit_query)
                    .setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_empty_tips).setTextColor(resources.getColor(R.color.white))
            }
            111 -> {
                changStatusIconCollor(this, false)
                findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.black_60_0000))
                findViewById<TextView>(R.id.song_name_tv).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_search).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_history).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_recommend).setTextColor(resources.getColor(R.color.white))

                findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(R.mipmap.music_play_funbuds)
                findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_funbuds)
                findViewById<LinearLayout>(R.id.ll_recommend_layout)
                    .setBackgroundResource(R.drawable.shape_item_bg_dpp_minions)
                findViewById<LinearLayout>(R.id.ll_search_layout)
                    .setBackgroundResource(R.drawable.shape_item_bg_dpp_minions)
                findViewById<LinearLayout>(R.id.ll_seach)
                    .setBackgroundResource(R.drawable.search_item_background_minions)
                findViewById<EditText>(R.id.edit_query)
                    .setHintTextColor(resources.getColor(R.color.white_80_ffff))
                findViewById<EditText>(R.id.edit_query)
                    .setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_empty_tips).setTextColor(resources.getColor(R.color.white))
            }
            // Skin 5 and the default branch do not set edit_query's text color, so it keeps the
            // color from the layout.
            5 -> {
                changStatusIconCollor(this, true)
                findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.song_name_tv).setTextColor(resources.getColor(R.color.c_818181))
                findViewById<TextView>(R.id.tv_search).setTextColor(resources.getColor(R.color.gray_3333))
                findViewById<TextView>(R.id.tv_history).setTextColor(resources.getColor(R.color.gray_3333))
                findViewById<TextView>(R.id.tv_recommend).setTextColor(resources.getColor(R.color.gray_3333))

                findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(R.mipmap.music_play_dpp)
                findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_dpp)

                findViewById<LinearLayout>(R.id.ll_recommend_layout)
                    .setBackgroundResource(R.drawable.shape_item_bg_dpp)
                findViewById<LinearLayout>(R.id.ll_search_layout)
                    .setBackgroundResource(R.drawable.shape_item_bg_dpp)
                findViewById<LinearLayout>(R.id.ll_seach)
                    .setBackgroundResource(R.drawable.search_item_background)
                findViewById<EditText>(R.id.edit_query)
                    .setHintTextColor(resources.getColor(R.color.gray_9999))
                findViewById<TextView>(R.id.tv_empty_tips).setTextColor(resources.getColor(R.color.black))
            }
            else -> {
                changStatusIconCollor(this, true)
                findViewById<LinearLayout>(R.id.ll_play)
                    .setBackgroundColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.song_name_tv).setTextColor(resources.getColor(R.color.gray_3333))
                findViewById<TextView>(R.id.tv_search).setTextColor(resources.getColor(R.color.gray_3333))
                findViewById<TextView>(R.id.tv_history).setTextColor(resources.getColor(R.color.gray_3333))
                findViewById<TextView>(R.id.tv_recommend).setTextColor(resources.getColor(R.color.gray_3333))

                findViewById<ImageView>(R.id.iv_play_status)
                    .setImageResource(R.mipmap.music_play_common)
                findViewById<ImageView>(R.id.iv_play_list)
                    .setImageResource(R.mipmap.music_list_common)

                findViewById<LinearLayout>(R.id.ll_recommend_layout)
                    .setBackgroundResource(R.drawable.shape_item_bg_search)
                findViewById<LinearLayout>(R.id.ll_search_layout)
                    .setBackgroundResource(R.drawable.shape_item_bg_search)
                findViewById<LinearLayout>(R.id.ll_seach)
                    .setBackgroundResource(R.drawable.search_item_background_search)
                findViewById<EditText>(R.id.edit_query)
                    .setHintTextColor(resources.getColor(R.color.gray_9999))
                findViewById<TextView>(R.id.tv_empty_tips).setTextColor(resources.getColor(R.color.black))
            }
        }
    }

    /**
     * Handles packets forwarded from the service: commandType 1 and 2 carry the song and singer
     * text, 195 a play state byte and 80 a combined state, song and singer record; other command
     * types are only logged. Texts reach the bar only when DormerioApplication.isNewMusic is
     * unset, and the shown names are cached in BaseFragment.otherSongName and otherSingerName so
     * the 195 branch can restore them.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        Z.Log(TAG, "receiveDataFromService: commandType:" + MyUtils.DecToHex(commandType))
        Z.Log(TAG, "data:" + Arrays.toString(data))
        when (commandType) {
            // 歌手
            2 -> {
                // Each branch returns early when its view is not found in this layout.
                if (findViewById<TextView>(R.id.singer_name_tv) == null) return
                var singer = MyUtils.parseStringHex(data)
                Log.w(TAG, "receiveDataFromService singer:" + singer)
                // For this one skin, a placeholder singer (unknow, Not Provided, unknown) is
                // replaced by the last real singer saved under singer_neopro, and each real name
                // is saved there.
                if (skinValue == SkinType.NEOBUDS_PRO) {
                    when (singer) {
                        "unknow", "Not Provided", "unknown" -> {
                            singer = SharedPreferencesManager.getString("singer_neopro")
                        }
                        else -> {
                            SharedPreferencesManager.putString("singer_neopro", singer)
                        }
                    }
                }
                if (!DormerioApplication.isNewMusic) {
                    // A placeholder singer is not shown while the cached song name equals the
                    // no_music_2 text; otherwise whatever singer string remains is shown and
                    // cached.
                    if (singer == "unknow" || singer == "Not Provided" || singer == "unknown") {
                        if (BaseFragment.otherSongName.equals(getString(R.string.no_music_2))) {
                            return
                        }
                    }
                    findViewById<TextView>(R.id.singer_name_tv).setText(singer)
                    BaseFragment.otherSingerName = findViewById<TextView>(R.id.singer_name_tv).text.toString()
                }
            }
            // 歌曲名
            1 -> {
                if (findViewById<TextView>(R.id.song_name_tv) == null) return
                var songName = MyUtils.parseStringHex(data)
                Log.w(TAG, "receiveDataFromService song:" + songName + " -- " + DormerioApplication.isNewMusic)
                // Same placeholder substitution as the singer branch, with the song saved under
                // song_neopro.
                if (skinValue == SkinType.NEOBUDS_PRO) {
                    when (songName) {
                        "unknow", "Not Provided", "unknown" -> {
                            songName = SharedPreferencesManager.getString("song_neopro")
                        }
                        else -> {
                            SharedPreferencesManager.putString("song_neopro", songName)
                        }
                    }
                }
                Log.w(TAG, "song:" + songName + " -- " + DormerioApplication.isNewMusic)
                if (!DormerioApplication.isNewMusic) {
                    // A remaining placeholder shows the no_music_2 text, and the text actually
                    // shown is cached, which is what the singer branch compares against
                    // no_music_2.
                    when (songName) {
                        "unknow", "Not Provided", "unknown" -> {
                            findViewById<TextView>(R.id.song_name_tv)
                                .setText(getString(R.string.no_music_2))
                        }
                        else -> {
                            findViewById<TextView>(R.id.song_name_tv).setText(songName)
                        }
                    }
                    BaseFragment.otherSongName = findViewById<TextView>(R.id.song_name_tv).text.toString()
                }
            }
            // 播放状态
            195 -> {
                // Empty packets are ignored. The first byte is read unsigned, e.g. byte -13
                // becomes 243, so values above 127 are compared with 13 as positive numbers.
                if (data.isEmpty()) return
                val playState = data[0].toInt() and 0xff
                Log.d(TAG, "播放状态:" + playState + " ,DormerioApplication.isNewMusic:" + DormerioApplication.isNewMusic)
                if (findViewById<ImageView>(R.id.iv_play_status) == null) return
                // With skin 9 this packet changes neither the icon, the bar texts nor
                // DormerioApplication.isPlay.
                if (skinValue == SkinType.MINIONS_V2) return
                // In device mode the bar texts are restored from the names cached by the 1, 2 and
                // 80 branches; an empty cache leaves its text as it is.
                if (!DormerioApplication.isNewMusic) {
                    if (!TextUtils.isEmpty(BaseFragment.otherSongName)) {
                        findViewById<TextView>(R.id.song_name_tv).text = BaseFragment.otherSongName
                    }
                    if (!TextUtils.isEmpty(BaseFragment.otherSingerName)) {
                        findViewById<TextView>(R.id.singer_name_tv).text = BaseFragment.otherSingerName
                    }
                }
                // Only the state value 13 counts as playing. Every other value shows the paused
                // icon and sets DormerioApplication.isPlay to false.
                MusicUtils.setIvIm(
                    skinValue,
                    playState == 13,
                    findViewById<ImageView>(R.id.iv_play_status)
                )
                DormerioApplication.isPlay = playState == 13
            }
            // 播放状态及歌曲、歌手信息
            80 -> {
                if (findViewById<TextView>(R.id.song_name_tv) == null) return
                // Layout: byte 0 play status, byte 1 song length, byte 2 singer length, then the
                // song bytes from offset 3 followed by the singer bytes. Fewer than 3 bytes shows
                // no_music_2 and stops.
                if (data.size < 3) {
                    findViewById<TextView>(R.id.song_name_tv).text =
                        getString(R.string.no_music_2)
                    return
                }
                var playStatus = data[0].toInt() and 0xff
                // With isNewMusic set, the status comes from the local player instead of the
                // packet.
                if (DormerioApplication.isNewMusic) {
                    playStatus = if (MusicPlayer.M.player.isPlaying) 1 else 0
                }
                // Lengths are clamped to the bytes present so both arraycopy calls stay inside
                // data. Example: 10 bytes with byte 1 = 9 and byte 2 = 5 gives song length min(9,
                // 7) = 7 and singer length min(5, 10 - 3 - 7) = 0.
                val songNameLength = (data[1].toInt() and 0xff).coerceAtMost(data.size - 3)
                val singerLength =
                    (data[2].toInt() and 0xff).coerceAtMost(data.size - 3 - songNameLength)
                Z.Log(
                    TAG,
                    "playState:$playStatus,songNameLength:$songNameLength,singerLength:$singerLength,DormerioApplication.isNewMusic:${DormerioApplication.isNewMusic}"
                )
                val songNameStr = ByteArray(songNameLength)
                System.arraycopy(data, 3, songNameStr, 0, songNameLength)
                var name = MyUtils.parseStringHex(songNameStr)
                // unknow and Not Provided show no_music, and an empty parsed name shows
                // no_music_2.
                if ("unknow" == name || "Not Provided" == name) {
                    name = getString(R.string.no_music)
                }
                Log.e(TAG, "MultiHomeFragment===name=====$name")
                Log.i(TAG, "歌曲名字：$name :${DormerioApplication.isNewMusic}")
                if (TextUtils.isEmpty(name)) {
                    name = getString(R.string.no_music_2)
                }
                if (!DormerioApplication.isNewMusic) {
                    findViewById<TextView>(R.id.song_name_tv).text = name
                    BaseFragment.otherSongName = name
                }
                Log.i(TAG, "歌曲名字1：${BaseFragment.otherSongName}")
                // The singer bytes start right after the song bytes, at offset 3 + songNameLength.
                val singerStr = ByteArray(singerLength)
                System.arraycopy(
                    data,
                    songNameLength + 3,
                    singerStr,
                    0,
                    singerLength
                )
                var singerName = MyUtils.parseStringHex(singerStr)
                // Only the exact string unknow is replaced, and only when MyUtils.isZh() is true.
                if (MyUtils.isZh() && "unknow" == singerName) {
                    singerName = "暂无播放信息"
                }
                Log.i(TAG, "歌手：$singerName")

                // As for the song name, the bar and cache change only in device mode.
                if (!DormerioApplication.isNewMusic) {
                    findViewById<TextView>(R.id.singer_name_tv).text = singerName
                    BaseFragment.otherSingerName = singerName
                }

            }
        }
    }

    override fun receiveDataFromService(obj: Any) {

    }

    override fun bleStatus(status: BleConnectStatus) {

    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_music_search
    }

    override fun showTitleBarView(): Boolean {
        return false
    }

    /**
     * Sends a collect or uncollect record for a result row and, on a 200 reply, flips the row's
     * local is_collect. Nothing is sent when the id or album id is 0 or the name or album is null
     * or empty; user_id, singer, class id and class are added only when set, so the signed map
     * carries only present fields.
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
        val timestamp = MyUtils.generateTimestamp()
        val user_id =
            if (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) == null) 0
            else (SharedPreferencesManager.getObject(
                KeyUtil.KEY_LOGIN_USERINFOBEAN
            ) as UserBean).id

        if (music_id == 0 || music_name.isNullOrEmpty() || music_album_id == 0 || music_album.isNullOrEmpty()) return
        val item = resultAdapter?.data()?.get(cur)
        val map: MutableMap<String, Any> = LinkedHashMap()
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
        // The signature is computed before sign is put in the map, so it covers every other field
        // but not itself; the whole map, sign included, is then passed to
        // audioUserCollectRecordStatistics.
        map["sign"] = SignTool.sign(map)
        HttpClientMusicStatistics.init(this)
        val service =
            HttpClientMusicStatistics.create(Api::class.java)
        val observable =
            service.audioUserCollectRecordStatistics(
                map
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
        observable.subscribeWithDisposable(disposable) {
            // Only a code of 200 flips the local flag. cur is the row position from the click,
            // and the row's item is taken from the result list before the request is sent.
            if (it.code?.toInt() == 200) {
                var data = item
                data?.let {
                    // The flag flips from its current value, not from the type that was sent; e.g.
                    // is_collect 1 becomes 0 and any other value becomes 1, and
                    // notifyDataSetChanged then redraws every row.
                    if (data.is_collect != 1
                    ) {
                        data.is_collect = 1
                    } else {
                        data.is_collect = 0
                    }
                }
                resultAdapter?.notifyDataSetChanged()
            }
        }
    }

}
