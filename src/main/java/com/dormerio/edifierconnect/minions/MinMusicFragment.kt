/*
 * Shows a music list in a RecyclerView that switches between a one-column list and a two-column
 * staggered grid, and drives one MinMusicPlayer from item clicks and from play-control codes sent
 * through LiveData. Tracks are read from the local database first. When that read is empty, the
 * fragment fetches groups from the server, writes them to the database and reads the database once
 * more. Player callbacks push the current track's name and play state to a shared LiveData and
 * into both adapters, so either layout stays in step when shown. Database and network work runs on
 * new threads, results are handled on the main thread, and pending work is cancelled through a
 * CompositeDisposable when the view is destroyed.
 */
package com.dormerio.edifierconnect.minions

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseFragment
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.database.MusicGroupBean
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithoutError
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.neobuds_s.http.HttpClient
import com.dormerio.library.Z
import com.dormerio.library.net.NetworkHelper
import com.dorriza.pushdemo.getFileNameByUrl
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class MinMusicFragment : NewBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_music_min, container, false)
    }

    /**
     * Both adapters are built in onActivityCreated and always get the same data and play-state
     * updates. Switching layout only changes which one is attached.
     */
    private lateinit var listAdapter: MinMusicListAdapter

    private lateinit var gridAdapter: MinMusicGridAdapter

    var isStopOtherMus = false

    /**
     * Holds the tracks from the last successful local load. The next and previous control codes
     * use it to choose a starting track.
     */
    private var list:List<MusicGroupBean.AudioListBean> = emptyList()

    /**
     * Shared cursor for the track being played. It is set by clicks, by playAudio and by the
     * next/previous fallback. While it is null, player callbacks and control code 1 change
     * nothing.
     */
    private var curAudioBean:MusicGroupBean.AudioListBean? = null

    /**
     * Sent to getAudioListById to choose which server list is fetched.
     */
    private val productId: Int = 179

    lateinit var manager: AudioManager


    private val TAG: String = "MinMusicFragment"

    /**
     * Order matters here: the adapters must exist before setListAdapter and the click listeners
     * use them. The player listeners are registered before the first load can lead to playback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listAdapter = MinMusicListAdapter(requireContext())
        gridAdapter = MinMusicGridAdapter(requireContext())
        manager = context?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        setListAdapter() //默认列表
        // The selected state of show_mode_iv records the layout shown: false means list (the
        // default set just above), true means grid. The handler reads the state before flipping
        // it.
        requireView().findViewById<ImageView>(R.id.show_mode_iv).setOnClickListener {
            if (!requireView().findViewById<ImageView>(R.id.show_mode_iv).isSelected) {
                // 切换网格布局
                setGridAdapter()
            }else{
                // 切换列表布局
                setListAdapter()
            }
            requireView().findViewById<ImageView>(R.id.show_mode_iv).isSelected = !requireView().findViewById<ImageView>(R.id.show_mode_iv).isSelected
        }
        // isPlaying comes from the adapter for the tapped item. A playing item is paused,
        // otherwise it starts. curAudioBean is set first so the player callbacks report on this
        // item.
        listAdapter.setOnItemClickListener { view, audioBean, isPlaying ->
            curAudioBean = audioBean
            if (isPlaying){
                musicPlayer.pause()
            }else{
                playMusci(audioBean)
            }
        }
        gridAdapter.setOnItemClickListener { view, audioBean, isPlaying ->
            curAudioBean = audioBean
            if (isPlaying){
                musicPlayer.pause()
            }else{
                playMusci(audioBean)
            }
        }
        // isStart from the player is passed through unchanged. Both adapters are updated,
        // whichever one is attached.
        musicPlayer.setOnPlayStartListener { isStart ->
            Log.d(TAG,"-----PlayStart----- it:"+isStart)
            curAudioBean?.let {
                LiveDataManager.getLiveDataOfPlayStatus().value = PlayStatusBean(it.audio_name,isStart)
                listAdapter.setPlayStatus(it.id,isStart)
                gridAdapter.setPlayStatus(it.id,isStart)
            }
        }
        musicPlayer.setOnPauseStartListener {
            Log.d(TAG,"-----PausePause-----")
            curAudioBean?.let {
                LiveDataManager.getLiveDataOfPlayStatus().value = PlayStatusBean(it.audio_name,false)
                listAdapter.setPlayStatus(it.id,false)
                gridAdapter.setPlayStatus(it.id,false)
            }
        }
        musicPlayer.setOnProgressListener {
        }

        // When a track ends, it is only reported as stopped. The player does not move on to the
        // next track here.
        musicPlayer.setOnPlayFinishListener {
            curAudioBean?.let {
            LiveDataManager.getLiveDataOfPlayStatus().value = PlayStatusBean(it.audio_name,false)
            listAdapter.setPlayStatus(it.id,false)
            gridAdapter.setPlayStatus(it.id,false)
            }
        }
        // 播放控制
        LiveDataManager.getLiveDataOfPlayControl().observe(viewLifecycleOwner, Observer  {
            Log.v(TAG ,"LiveDataOfPlayControl_it:"+it)
            // Any value other than 1 to 4 is ignored. Code 1 replays curAudioBean, so it does
            // nothing before a track has been chosen.
            when (it) {
                // 暂停
                2 -> {
                    musicPlayer.pause()
                }
                // 开始播放
                1 -> {
                    // Both adapters move their current index to this track before playback, so
                    // their highlight matches what plays.
                    curAudioBean?.let {
                        listAdapter.setCurIndexById(it.id)
                        gridAdapter.setCurIndexById(it.id)
                        playAudio(it)
                    }
                }
                // 播放下一首
                3 -> {
                    // With nothing picked yet, next and previous start from the first loaded
                    // track. list stays empty until a local load fills it.
                    if (curAudioBean == null ){
                        if (list.isNotEmpty()) {
                            curAudioBean = list[0]
                        }
                    }
                    curAudioBean?.let{
                        listAdapter.setCurIndexById(it.id)
                        gridAdapter.setCurIndexById(it.id)
                        // The next track is taken relative to the index just set. The list
                        // adapter's answer is replaced by the grid adapter's when grid mode is
                        // shown.
                        var nextTrackData = listAdapter.getNextTrackData()
                        if (requireView().findViewById<ImageView>(R.id.show_mode_iv).isSelected) {
                            nextTrackData = gridAdapter.getNextTrackData()
                        }
                        playAudio(nextTrackData)
                    }
                }
                // 播放上一首
                4 -> {
                    if (curAudioBean == null ){
                        if (list.isNotEmpty()) {
                            curAudioBean = list[0]
                        }
                    }
                    curAudioBean?.let{
                        listAdapter.setCurIndexById(it.id)
                        gridAdapter.setCurIndexById(it.id)
                        // The previous track is found the same way as the next one: from the list
                        // adapter, or from the grid adapter in grid mode.
                        var lastTrackData = listAdapter.getLastTrackData()
                        if (requireView().findViewById<ImageView>(R.id.show_mode_iv).isSelected) {
                            lastTrackData = gridAdapter.getLastTrackData()
                        }
                        playAudio(lastTrackData)
                    }
                }
            }
        })


        // Tapping the retry view runs the local load again. If the database is still empty, that
        // load goes on to the server.
        requireView().findViewById<RelativeLayout>(R.id.re_net_status).setOnClickListener {
            loadMusicInfoData()
        }

        //初始化首页数据
        loadMusicInfoData()

    }
    /**
     * Set from the chosen group on each local load, and passed to resetPlayer with every track
     * played.
     */
    private var groupName = ""
    /**
     * Set only by the server load just before it reloads from the database. loadMusicInfoData
     * reads and clears it, so an empty database after a server fetch does not start another server
     * request.
     */
    private var isReloadAfterServer = false
    private fun getLocalFileName(audioBean: MusicGroupBean.AudioListBean):String{
        return  audioBean.audio_name +"_"+  getFileNameByUrl(audioBean.audio_link_url)
    }

    /**
     * Entry point for the control codes: it moves curAudioBean to the given track before playMusci
     * runs, so later player callbacks refer to it.
     */
    private fun playAudio(audio: MusicGroupBean.AudioListBean){
        try {
            curAudioBean = audio
            Log.i(TAG, "playAudio_audioName:"+audio.audio_name)
            playMusci(audio)
        }catch (e: Exception){

        }
    }

    private val disposable = CompositeDisposable()

    /**
     * 播放条目
     */
    private  fun playMusci(audioBean: MusicGroupBean.AudioListBean){
        // Playback goes ahead when the device is online or the proxy has the URL cached. For
        // example, offline with a cached track still plays, while offline with an uncached track
        // shows the dialog.
        val isConnect = NetworkHelper.get().isConnected
        val isCached = DormerioApplication.getProxy(DormerioApplication.context).isCached(audioBean.audio_link_url)
        // curAudioBean already points at the requested track here, because every caller sets it
        // first. So the failed track is reported as not playing before the player pauses.
        if (!isConnect && !isCached){
            //无网络以及未缓存
            curAudioBean?.let {
                LiveDataManager.getLiveDataOfPlayStatus().value = PlayStatusBean(it.audio_name,false)
                listAdapter.setPlayStatus(it.id,false)
                gridAdapter.setPlayStatus(it.id,false)
            }
            musicPlayer.pause()
            showPromptDialog(getString(R.string.play_failure),getString(R.string.play_error),getString(R.string.ok_),true,null)
            return
        }
        // The player is reset with the new track and the current group name before play, which
        // replaces whatever was loaded.
        musicPlayer.resetPlayer(audioBean,this.groupName)
        musicPlayer.play()
        return
    }

    private fun loadMusicInfoData(){
        // The flag is captured in a local and cleared at once, so this call's subscriber acts on
        // the value it had when the call started.
        val afterServer = isReloadAfterServer
        isReloadAfterServer = false
        // The database read and the mapping steps below run on a new thread. Only the subscriber
        // block runs on the main thread.
        val observable = Observable.just(AppDatabase.getInstance(activity))
                .map {
                    it.audioDao.allAudioBeanOfMin
                }
                .doOnNext {
                    if (it.size == 0){
                        Log.e(TAG,"本地音乐组列表数据为空!")
                    }else{
                        Log.d(TAG,"本地音乐组列表数据 size :"+it.size)
                    }
                }
                .map{
                    // Only the last group returned by the database is shown. No groups, or a null
                    // last entry, falls back to an empty MusicGroupBean, so the next step gets no
                    // group name and an empty audio list.
                    it.lastOrNull()?:MusicGroupBean()
                }
                .map {
                    // A null group name becomes an empty string, and a null audio list becomes an
                    // empty list. groupName is written from the background thread.
                    this.groupName = it.group_name ?: ""
                    it.audio?: emptyList()
                }
                .doOnNext {
                    if (it.size == 0){
                        Log.e(TAG,"音乐列表数据为空!")
                    }else{
                        Log.d(TAG,"音乐列表数据:"+it)
                    }
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
        // A non-empty result hides the retry view and fills both adapters plus list. An empty or
        // null result shows the retry view and falls back to the server, unless this load already
        // follows a server load. list is assigned only on
        // this branch.
        observable.subscribeWithDisposable(disposable) {
            if (it != null && it.size != 0){
                //填充本地数据成功
                requireView().findViewById<RelativeLayout>(R.id.re_net_status).visibility = View.GONE
                Log.w(TAG,"获取本地数据成功 it_size:"+it.size)
                gridAdapter.setAudioBeanlist(it)
                listAdapter.setAudioBeanlist(it)
                list = it
            }else{
                Log.e(TAG,"获取本地数据失败，从服务器获取！")
                requireView().findViewById<RelativeLayout>(R.id.re_net_status).visibility = View.VISIBLE
                //并不填充数据 从服务器请求数据
                if (!afterServer) getMustListFromServer()
            }
        }

    }

    /**
     * HttpClient is initialised with the context before the API is created. The response is not
     * shown directly: each group is saved to the database and the screen is filled by reloading
     * from there.
     */
    private fun getMustListFromServer(){
        HttpClient.init(requireContext())
        val observable =HttpClient.create(Api::class.java).getAudioListById(productId)
                .map {
                    return@map it.data
                }
                .doOnNext {
                    Log.v(TAG,"getAudioListById-list_size:${it?.size},threadName:${Thread.currentThread().name}")
                    it?.let {
                        it.forEach {
                            //插入或者更新音乐组信息
                            AppDatabase.getInstance(requireContext()).audioDao.insertOrUpdate(it)
                        }
                    }
                    // The flag is raised right before the reload so that, if the database is still
                    // empty, the reload stops instead of calling the server again.
                    isReloadAfterServer = true
                    loadMusicInfoData()
                }
                .flatMap {
                    // Emits the first group's tracks one by one. The subscriber below ignores both
                    // items and errors, so this stream matters only for the saving and reload done
                    // in doOnNext.
                    val audioList = it.first().audio
                    Log.v(TAG,"flatMap_audioList_SIZE:${audioList.size}")
                    return@flatMap Observable.fromArray(*audioList.toTypedArray())
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
        // Adding the subscription to disposable lets onDestroyView cancel a request still in
        // flight.
        disposable.add(observable.subscribe({}, {}))
    }

    /**
     * 复制单个文件
     *
     * @param oldfile
     *            原文件，复制后删除
     * @param newFile
     *            复制后的文件
     * @return 复制后的文件，失败时为 null
     */
    private fun copyFile(oldfile: File, newFile: File): File? {
        try {
            if (oldfile.exists()) { // 文件存在时
                val inStream = FileInputStream(oldfile) // 读入原文件
                val fs = FileOutputStream(newFile)
                val buffer = ByteArray(1444)
                var length: Int
                var bytesum = 0
                while (true) {
                    length = inStream.read(buffer,)
                    if (length == -1)
                        break
                    bytesum += length // 字节数 文件大小
                    println(bytesum)
                    fs.write(buffer, 0, length)
                }
                inStream.close()
                fs.close()
                oldfile.delete()
                return newFile
            }
        } catch (e: Exception) {
            Z.Log(TAG,"复制单个文件操作出错")
        }
        return null
    }

    /**
     * 设置网格布局
     */
    private fun setGridAdapter(){
        // Two vertical staggered columns. The grid adapter replaces the list adapter on the same
        // RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.music_rv).adapter = gridAdapter
        requireView().findViewById<RecyclerView>(R.id.music_rv).layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * 设置列表布局
     */
    private fun setListAdapter(){
        requireView().findViewById<RecyclerView>(R.id.music_rv).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.music_rv).adapter = listAdapter
    }

    /**
     * Created on first use, which happens when onActivityCreated registers its listeners. It lives
     * until onDestroy, so a recreated view registers new listeners on the same player.
     */
    private val musicPlayer:MinMusicPlayer by lazy {
        MinMusicPlayer(requireContext())
    }

    private var isWaterfall =  true

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG,"-----onDestroyView----")
        // Pending database and server loads are cancelled so their results never reach a destroyed
        // view. The player is released when the fragment is destroyed.
        disposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        musicPlayer.release()
    }

}
