/*
 * Plays one streamed track at a time through a reused MediaPlayer, with an optional ambient sound
 * in a second player, and keeps the play queue, play mode, audio focus and listen statistics.
 * play() and pause() only forward to the application's media controller transport controls, while
 * playMusic() and pauseMusic() do the actual work on the player. A track is loaded with
 * resetPlayer(), which stops the old one and clears the flags, and then started with playMusic(),
 * which prepares it asynchronously and starts it from the prepared callback. The flags isPlaying,
 * isPause and isPrepared tie these steps together and are also read by the focus callbacks, the
 * completion handler and the once-a-second progress ticker. The one shared instance is reached
 * through M.player.
 */
package com.dormerio.edifierconnect.h180plus.player

import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.CountDownTimer
import android.support.v4.media.MediaMetadataCompat
import android.util.Log
import androidx.annotation.StringRes
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithoutError
import com.dormerio.edifierconnect.neobuds_s.http.Api
import com.dormerio.edifierconnect.service.RemoteControlClientReceiver
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MediaButtonReceiver
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.statistics.HttpClientMusicStatistics
import com.dormerio.edifierconnect.utils.SignTool
import com.dormerio.library.net.NetworkHelper
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Random
import java.util.concurrent.TimeUnit

class MusicPlayer : MediaButtonReceiver.IKeyDownListener {

    /**
     * Kept in fields so release() can cancel a running fade.
     */
    private var fedOut: CountDownTimer? = null
    private var fedIn: CountDownTimer? = null
    /**
     * Set by playMusic() once it commits to playing, and cleared by pauseMusic(), resetPlayer()
     * and release(). The completion handler ignores a track that finishes while this is false.
     */
    var isPlaying = false
        private set
    /**
     * Set by pauseMusic() and cleared by resetPlayer() and release(). The prepared callback checks
     * it, so a pause that arrives while the track is still preparing keeps the track from
     * starting.
     */
    var isPause = false
        private set
    /**
     * Becomes true only in the prepared callback. While it is true, playMusic() resumes the
     * current data source instead of preparing again.
     */
    var isPrepared = false
    /**
     * playMusic() sets this back to false each time it commits to playing.
     */
    var isSleepMusicDisconnect=false

    /**
     * Called every second by the ticker set up in init with a 0 to 100 percentage.
     */
    private var onProgressListener: ((Int) -> Unit)? = null
    private var onPlayFinishListener: (() -> Unit)? = null
    private var onPlayStartListener: ((MusicInfoBean) -> Unit)? = null
    private var onPauseStartListener: ((MusicInfoBean) -> Unit)? = null
    private var onLossFocusListener: (() -> Unit)? = null
    /**
     * This callback and the next two get true when playMusic() starts asking for focus, before the
     * answer is known, and false on a permanent focus loss.
     */
    private var onFocus:((Boolean)->Unit)?=null

    private var onFocusHome:((Boolean)->Unit)?=null

    private var onFocusSongPlay:((Boolean)->Unit)?=null

    /**
     * Holds the last result of requestAudioFocus(), and mListener overwrites it with
     * AUDIOFOCUS_LOSS on a permanent loss.
     */
    var curFocus = 0

    private val TAG: String = "MusicPlayer"

    /**
     * Holds the progress ticker and the statistics uploads.
     */
    private val disposable = CompositeDisposable()

    /**
     * The loaded track, exposed read-only through url.
     */
    private var music: MusicInfoBean? = null
    /**
     * resetPlayer() assigns the same list object to both queues, so changes through one show in
     * the other until setPlayingList() or playingList() puts in a separate list.
     */
    private var playlist: MutableList<MusicInfoBean>? = null
    private var playinglist: MutableList<MusicInfoBean>? = null

    private var allMusic: List<MusicInfoBean>? = null

    /**
     * playMusic() and pauseMusic() return false while this is true. release() sets it at its start
     * and clears it at its end.
     */
    private var isRelease = false

    /**
     * A single instance serves every track. playMusic() calls reset() on it before it sets a new
     * data source.
     */
    private val musicMediaPlayer = MediaPlayer()

    /**
     * Fed the asset file name from getBackgroundAsset() by resetBackground(), and started or
     * paused along with the main track.
     */
    private val backgroundMediaPlayer = SinglePlayer()


    /**
     * Makes the single-repeat fade-in in currentProgress() fire only once for each final 2.5 s
     * window.
     */
    private var isFedIn = false  //是否已经淡入过

    /**
     * Created once, in the first prepared callback, under the companion flag isInitSession.
     */
    private var mediaButtonReceiver: MediaButtonReceiver? = null

    val url: MusicInfoBean? get() = music

    //需要考虑是否release
    private var musicAssetIndex = -1


    /**
     * Each of these is told the new track by resetPlayer(). addOnPlayLoadListener() also calls a
     * newly added one at once.
     */
    private val onPlayLoadListener: MutableList<((MusicInfoBean) -> Unit)> = mutableListOf()
    /**
     * Receives the drawable id of the mode icon when nextSwitcher() runs.
     */
    var onSwitcherListener: MutableList<((Int) -> Unit)> = mutableListOf()

    /**
     * Receives the string id of the ambient sound, or -1 when there is none.
     */
    private val onOverlaySoundListener: MutableList<(Int) -> Unit> = mutableListOf()

    /**
     * Created on first use so the system service is looked up only when focus is requested or
     * given up.
     */
    private val audioManager by lazy {
        DormerioApplication.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }


    /**
     * Registers the component of RemoteControlClientReceiver for media button events when isPlay
     * is true, and unregisters it otherwise.
     */
    protected fun startMediaButtonEvent(isPlay: Boolean) {
        val mediaButtonIntent = Intent(DormerioApplication.context, RemoteControlClientReceiver::class.java)
        mediaButtonIntent.addFlags(0x01000000)
        val audioManager = DormerioApplication.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (isPlay) {
            audioManager.registerMediaButtonEventReceiver(mediaButtonIntent.component)

        } else {
            audioManager.unregisterMediaButtonEventReceiver(mediaButtonIntent.component)
        }
    }


    /**
     * The focus callback that requestAudioFocus() registers. Gaining focus does nothing, so
     * playback is not resumed by itself. Ducking and transient loss pause through the media
     * controller. A permanent loss while no track is prepared asks for focus again and leaves
     * everything else as it is. A permanent loss with a prepared track notifies the focus
     * callbacks, pauses and clears the application's isNewMusic flag.
     */
    private val mListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        var focuseDesc = ""
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> focuseDesc = "AUDIOFOCUS_LOSS"
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> focuseDesc = "AUDIOFOCUS_LOSS_TRANSIENT"
            AudioManager.AUDIOFOCUS_GAIN -> focuseDesc = "AUDIOFOCUS_GAIN"
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> focuseDesc = "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"
        }

        Log.i(TAG, "OnAudioFocusChangeListener: $focuseDesc,isPrepared:$isPrepared")
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {

            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                pause()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {

                pause()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {

                curFocus = AudioManager.AUDIOFOCUS_LOSS

                if (!isPrepared) {
                    requestAudioFocus()
                    return@OnAudioFocusChangeListener
                }

                onLossFocusListener?.invoke()

                onFocus?.invoke(false)

                onFocusHome?.invoke(false)

                onFocusSongPlay?.invoke(false)

                pause()
                DormerioApplication.isNewMusic=false
            }
        }
    }

    /**
     * The media and music attributes used for the focus request on Android O and newer.
     */
    private var mAttribute = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)// 媒体
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)// 音乐
            .build()

    /**
     * Reacts only to a permanent loss, and only when a track is prepared. It notifies the same
     * callbacks and pauses, but unlike mListener it does not ask for focus again, does not change
     * curFocus and does not touch isNewMusic.
     */
    private val audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        val focuseDesc = when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS -> "AUDIOFOCUS_LOSS"
            AudioManager.AUDIOFOCUS_GAIN,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> "AUDIOFOCUS_GAIN"
            else -> ""
        }

        Log.v(TAG, "audioFocusListener_focus:$focuseDesc,isPlaying:$isPlaying,isPrepared:$isPrepared")
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (!isPrepared) {
                return@OnAudioFocusChangeListener
            }

            onLossFocusListener?.invoke()

            onFocus?.invoke(false)

            onFocusHome?.invoke(false)

            onFocusSongPlay?.invoke(false)

            pause()
        }
    }


    /**
     * On O and newer the request accepts delayed gain, so the result may be
     * AUDIOFOCUS_REQUEST_DELAYED. playMusic() counts that as a failure because it goes on only on
     * AUDIOFOCUS_REQUEST_GRANTED. Older versions ask for transient gain on the music stream
     * through the deprecated call.
     */
    private fun requestAudioFocus(): Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mAudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setFocusGain(AudioManager.AUDIOFOCUS_GAIN)
                        .setWillPauseWhenDucked(true)
                        .setAcceptsDelayedFocusGain(true)
                        .setOnAudioFocusChangeListener(mListener).setAudioAttributes(mAttribute).build()
                audioManager.requestAudioFocus(mAudioFocusRequest)
            }else {
                @Suppress("DEPRECATION")
                audioManager.requestAudioFocus(mListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
             }


    /**
     * Gives up focus with the same SDK split and the same listener that requestAudioFocus() uses.
     */
    private fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mAudioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setFocusGain(AudioManager.AUDIOFOCUS_GAIN)
                    .setWillPauseWhenDucked(true)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(mListener).setAudioAttributes(mAttribute).build()
            audioManager.abandonAudioFocusRequest(mAudioFocusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(mListener)
        }
    }

    /**
     * A counter that only goes up. The mode is musicSwitchIndex % 3: 0 is single repeat, 1 is
     * random and 2 is list. For example, a saved value of 5 gives 5 % 3 = 2, which is list mode.
     * The default is list mode until init has read the saved value.
     */
    private var musicSwitchIndex = MUSIC_SWITCH_LIST

    /**
     * The ticker runs for the life of the object and calls the progress listener on the main
     * thread every second. The saved mode is read off the main thread, so for a moment after
     * construction the default mode applies.
     */
    init {
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWithDisposable(disposable) {
                    onProgressListener?.invoke(currentProgress())
                }

        Observable.just(true)
                .doOnNext {
                    musicSwitchIndex = SharedPreferencesManager.getInt(MUSIC_SWITCH_KEY, MUSIC_SWITCH_LIST)
                }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithoutError()
    }

    fun setAllMusic(all: List<MusicInfoBean>) {
        this.allMusic = all
    }

    fun bgMusicIndex(): Int = musicAssetIndex

    //设置背景音乐
    fun resetBackground(res: Int) {

        // Selects the ambient sound: -1 means none, and 0 to 3 pick both the asset in
        // getBackgroundAsset() and the name in backgroundMusicName(). The background player is
        // reset and the listeners are told in every case, -1 included. It starts again only when a
        // sound is selected and the main track is playing.
        musicAssetIndex = res

        backgroundMediaPlayer.reset(getBackgroundAsset())

        onOverlaySoundListener.forEach {
            it.invoke(backgroundMusicName())
        }

        if (res == -1) {
            return
        }

        if (isPlaying) {
            playBackground()
        }

    }


    /**
     * The indices here must stay the same as those in getBackgroundAsset(). Any other value gives
     * -1.
     */
    @StringRes
    private fun backgroundMusicName(): Int = when (musicAssetIndex) {
        0 -> R.string.effect_rain
        1 -> R.string.effect_wave
        2 -> R.string.effect_frog
        3 -> R.string.effect_bird
        else -> -1
    }


    //重置播放资源
    fun resetPlayer(url: MusicInfoBean, musics: MutableList<MusicInfoBean>, isComplete: Boolean = false) {

        // Statistics for the outgoing track are sent first, while the player still holds its
        // position: always when isComplete is true, and otherwise only when the new track is not
        // equal to the old one. Then the old track's isPlayingData goes false, the track and both
        // queues are replaced, the flags are cleared and the load listeners run. pause() and
        // stop() are each wrapped in their own try, because MediaPlayer throws
        // IllegalStateException in states where they are not allowed. Nothing is started here. The
        // caller must then call play() or playMusic().
        music?.let { _music ->
            if (isComplete) {
                uploadBuryingPoint(_music, true)
            } else {
                if (url != _music) {
                    uploadBuryingPoint(_music)
                }
            }
        }

        music?.isPlayingData?.postValue(false)
        music = url
        playlist = musics
        playinglist = musics
        isPause = false
        isPlaying = false
        isPrepared = false
        onPlayLoadListener.forEach {
            it.invoke(url)
        }
        try {
            musicMediaPlayer.pause()
        }catch (e:Exception){ e.printStackTrace() }
        try {
            musicMediaPlayer.stop()
        }catch (e:Exception){ e.printStackTrace() }
        // Resets the ambient sound with its current selection, and starts it only if isPlaying,
        // which was just cleared above.
        resetBackground(musicAssetIndex)
    }


    /**
     * Gives up focus, stops the track, pauses the ambient sound and drops its selection, clears
     * the flags, the listeners and the fades. The track, both queues and the three callbacks set
     * through the setOnFocus*Listener methods are kept.
     */
    fun release() {

        Logger.t("music").v("release:$music")

        isRelease = true

        this.abandonAudioFocus()

        try {
            musicMediaPlayer.stop()
        }catch (e:Exception){ e.printStackTrace() }

        try {
            backgroundMediaPlayer.pause()
        }catch (e:Exception){ e.printStackTrace() }

        musicAssetIndex = -1


        isRelease = false
        isPlaying = false
        isPrepared = false
        isPause = false
        onProgressListener = null
        onPlayFinishListener = null
        onLossFocusListener = null
        onPlayStartListener = null
        onPlayLoadListener.clear()
        onSwitcherListener.clear()
        Log.i(TAG, "release: onSwitcherListener.clear()")
        onOverlaySoundListener.clear()
        onPauseStartListener = null
        fedIn?.cancel()
        fedOut?.cancel()
    }

    /**
     * Puts placeholder metadata on the media session. The parameter isRelease hides the field of
     * the same name, and only the parameter decides whether pause() is called.
     */
    fun updateStop(isRelease: Boolean = false) {

        val metadata = MediaMetadataCompat.Builder().apply {
            putString(MediaMetadataCompat.METADATA_KEY_TITLE, DormerioApplication.context.getString(R.string.no_music_2))
            putString(MediaMetadataCompat.METADATA_KEY_ALBUM, "")
            putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "")
        }.build()

        Log.v(TAG, "updateMetadataStop")
        DormerioApplication.mediaSession?.setMetadata(metadata)
        if (isRelease) {
            pause()
        }
    }
    /**
     * Matches by id. When both queues are the same list, the second removeAll finds nothing left
     * to remove.
     */
    fun deleteMusic(musicBean: MusicInfoBean) {
        playlist?.removeAll { it.id == musicBean.id }
        playinglist?.removeAll { it.id == musicBean.id }
    }

    /**
     * After this, playMusic() returns false and nextMusic() and previousMusic() fall back to the
     * first queue entry.
     */
    fun setMusicToNull(){
       music=null
    }

    fun stopBackMusic(){
        backgroundMediaPlayer.stop()
    }



    /**
     * The indices here must stay the same as those in backgroundMusicName().
     */
    private fun getBackgroundAsset(): String = when (musicAssetIndex) {
        0 -> "0_rain.mp3"
        1 -> "1_wave.mp3"
        2 -> "2_frog.mp3"
        3 -> "3_birds.mp3"
        else -> ""
    }

    /**
     * Does nothing when no ambient sound is selected.
     */
    private fun playBackground() {
        if (musicAssetIndex == -1) return

        Logger.t("music").v("playBackground")

        backgroundMediaPlayer.start()
    }


    /**
     * Logs before the check, so a call with no sound selected still shows in the log.
     */
    private fun pauseBackground() {

        Logger.t("music").v("pauseBackground backgroundStrRes:$musicAssetIndex")

        if (musicAssetIndex == -1) return

        backgroundMediaPlayer.pause()
    }

    /**
     * Goes through the media controller's transport controls and does nothing when there is no
     * controller.
     */
    fun play() {
        DormerioApplication.mediaController?.transportControls?.play()
    }

    fun playMusic(): Boolean {

        Logger.t("music").v("play:$music")

        var playClaimed = false
        try {
          val isConnected = NetworkHelper.get().isConnected()
          val isCached = !music?.audio_link_url.isNullOrEmpty() && DormerioApplication.getProxy(DormerioApplication.context).isCached(music?.audio_link_url)

          if (!isConnected && !isCached) {
                return false
            }

          onFocus?.invoke(true)

          onFocusHome?.invoke(true)

          onFocusSongPlay?.invoke(true)

          curFocus = requestAudioFocus()

          Log.i(TAG, "playMusic: requestCode:$curFocus")

          if (curFocus != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.v(TAG, "play fail because no focus:$music")
                return false
            }

            if (isRelease) {
                return false
            }

            if (isPlaying) {
                return false
            }

            val _music = music ?: return false
            if (_music.audio_link_url?.isEmpty() == true) {
                return false
            }

            isPlaying = true
            playClaimed = true

            playBackground()

            M.player.isSleepMusicDisconnect = false

            DormerioApplication.isNewMusic = true

            Log.v(TAG, "play isPrepared:$isPrepared,requestCode:$curFocus,audio_link_url:${music?.audio_link_url}")

           // Resuming after pauseMusic() reuses the prepared data source, with no new prepare.
           if (isPrepared) {
                Log.v(TAG, "play prepared music")
                musicMediaPlayer.start()
               music!!.isPlayingData.postValue(true)
                onPlayStartListener?.invoke(music!!)
                return true
            }

           Log.v(TAG, "play music to prepared")
           isPrepared = false
           // reset() brings the player back to the idle state, where setDataSource is allowed. The
           // link goes through the caching proxy, so a cached track plays offline, which matches
           // the check at the top.
           musicMediaPlayer.reset()

           val proxy = DormerioApplication.getProxy(DormerioApplication.context)
           proxy.registerCacheListener({ _, _, _ ->  }, music!!.audio_link_url!!)
           musicMediaPlayer.setDataSource(proxy.getProxyUrl(music!!.audio_link_url!!))
           musicMediaPlayer.prepareAsync()

            // Runs when preparing ends. It returns without starting if pauseMusic() was called in
            // the meantime or the track was cleared. A later playMusic() then resumes through the
            // isPrepared branch.
            musicMediaPlayer.setOnPreparedListener(MediaPlayer.OnPreparedListener {
                isPrepared = true
                Log.v(TAG, "music prepared")

                if (isPause) {
                    return@OnPreparedListener
                }

                Log.v(TAG, "music start play   music是否为空=${music == null}")
                if (music == null) {
                    return@OnPreparedListener

                }

                music?.isPlayingData?.postValue(true)
                onPlayStartListener?.invoke(music!!)

                musicMediaPlayer.start()

                if (!isInitSession) {
                    isInitSession = true
                    // From the first started track on, media keys reach onKeyDown.
                    mediaButtonReceiver = MediaButtonReceiver(DormerioApplication.context, this)
                }

            })

            // Returning false makes MediaPlayer call the completion listener as well, so an error
            // while playing moves on like a finished track.
            musicMediaPlayer.setOnErrorListener { mp, what, extra ->

                Log.v(TAG, "setOnErrorListener what:$what , extra:$extra")

                false
            }

            // In single-repeat mode the same track is loaded again, and otherwise nextMusic()
            // picks the next one. isComplete is true, so statistics always count this as a
            // finished play. play() then sends the restart through the media controller.
            musicMediaPlayer.setOnCompletionListener {

                if (!isPlaying) {
                    return@setOnCompletionListener
                }

                Log.v(TAG, "music completed")

                onPlayFinishListener?.invoke()

                if (playList().isEmpty()) {
                    return@setOnCompletionListener
                }
                if (musicSwitchIndex % 3 == MUSIC_SWITCH_SINGLE) {
                    resetPlayer(url!!, playlist!!, true)
                } else {
                    val mNextMusicBean = nextMusic()
                    resetPlayer(mNextMusicBean, playlist!!, true)
                }
                isPlaying = false

                play()
            }

          // The start listener is also called here for a newly prepared track, so it runs twice:
          // now, and again when preparing ends.
          if (music != null){
            onPlayStartListener?.invoke(music!!)
          }

            return true

        }catch (e:Exception){
            // Only a call that got as far as claiming playback undoes isPlaying, so a refusal
            // never clears the playing state of a track that is already running.
            if (playClaimed) {
                isPlaying = false
            }
            return false
        }


    }


    /**
     * The elapsed seconds come from the current player position. When they come to 0, nothing is
     * sent. A completed play is recorded with flag 1 and any other play with flag 0, and both send
     * the elapsed seconds and the mode label taken from musicSwitchIndex.
     */
    private fun uploadBuryingPoint(musicBean: MusicInfoBean, isComplete: Boolean = false) {

        val music_play_duration = MyUtils.timeToSec(getCureetDuration())

        val param = hashMapOf<String, String?>()

        param["music_play_mode"] = currentSwitcherText(DormerioApplication.context)
        param["music_singer"] = ""
        param["music_name"] = musicBean.audio_name
        param["music_album"] = musicBean.group_name
        param["music_id"] = musicBean.id.toString()
        param["p_id"] = "${DormerioApplication.productBean?.id}"
        param["p_model"] = DormerioApplication.productBean?.productModel ?: ""
        val user = SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?

        if (user != null) {
            param["u_id"] = user.id.toString()
        }

        if (music_play_duration == 0){
           return
        }

        val musicMode = when (musicSwitchIndex % 3) {
            MUSIC_SWITCH_RANDOM -> "随机播放"
            MUSIC_SWITCH_SINGLE -> "单曲循环"
            else -> "列表循环"
        }

        val UN_COMPLETED = "未完播"
        val COMPLETED = "完播"
        if (isComplete) {
            val total_duration = musicBean.total_duration

            param["music_play_duration"] = total_duration.toString()
            param["music_is_complete"] = if (total_duration > 1) COMPLETED else UN_COMPLETED

            audioUserPlayRecord(1, musicBean.id, musicBean.audio_name, musicBean.group_id,
                    musicBean.group_name ?: "", musicMode, music_play_duration, musicBean.audio_creator
                    ?: "", musicBean.class_id, musicBean.class_name ?: "")

           } else {

            param["music_play_duration"] = music_play_duration.toString()
            param["music_is_complete"] = UN_COMPLETED

            audioUserPlayRecord(0, musicBean.id, musicBean.audio_name, musicBean.group_id,
                    musicBean.group_name ?: "", musicMode, music_play_duration, musicBean.audio_creator
                    ?: "", musicBean.class_id, musicBean.class_name ?: "")

        }

    }


    /**
     * Sends nothing unless the id, name, album id and album are all present. The optional fields
     * are added only when they are non-empty or non-zero, and the user id is 0 when no one is
     * logged in.
     */
    private fun audioUserPlayRecord(

        music_playback_is_complete: Int,
        music_id:Int,
        music_name:String?,
        music_album_id:Int,
        music_album:String?,
        music_play_mode: String,
        music_play_duration: Int,
        music_singer:String?,
        music_class_id:Int,
        music_class: String?
    ) {


        val timestamp = com.dormerio.edifierconnect.utile.MyUtils.generateTimestamp()
        val obj = SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN)
        val uid = if (obj == null) 0 else (SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean).id

        val params = LinkedHashMap<String, Any>()

        if (music_id != 0 && !music_name.isNullOrEmpty() && music_album_id != 0 && !music_album.isNullOrEmpty()) {

            params["timestamp"] = timestamp

            params["music_id"] = music_id
            params["music_name"] = music_name
            params["music_album_id"] = music_album_id
            params["music_album"] = music_album

            params["music_play_mode"] = music_play_mode
            params["music_play_duration"] = music_play_duration
            params["music_playback_is_complete"] = music_playback_is_complete

            if (!music_singer.isNullOrEmpty()) {
                params["music_singer"] = music_singer
            }

            if (music_class_id != 0) {
                params["music_class_id"] = music_class_id
            }

            if (!music_class.isNullOrEmpty()) {
                params["music_class"] = music_class
            }

            if (uid != 0){
                params["user_id"] = uid
            }

            // The signature is computed over the parameters in LinkedHashMap insertion order,
            // before sign itself is added, so any new field has to be put in above this line.
            params["sign"] = SignTool.sign(params)

            HttpClientMusicStatistics.init(DormerioApplication.context.applicationContext)


            // Runs on a new thread. The response is ignored, and the subscription is kept in
            // disposable.
            HttpClientMusicStatistics.create(Api::class.java)
                    .audioUserPlayRecordStatistics(params)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWithDisposable(disposable) { }
        }
    }


    fun fadeOut(duration: Long = 2500L,
                completed: () -> Unit = {},) {

        // 音量逐步降低，结束后回调
        var volume = 1f
        // It ticks every 100 ms with volume = remaining / duration. With 2500 ms, 2400 ms left
        // gives 0.96. At the end the volume is 0 and completed() runs. Volume is not restored, so
        // the caller has to set it again.
        fedOut = object : CountDownTimer(duration, 100) {
            override fun onTick(millisUntilFinished: Long) {
                volume = millisUntilFinished * 1f / duration
                musicMediaPlayer.setVolume(volume, volume)
            }

            override fun onFinish() {
                volume = 0f
                musicMediaPlayer.setVolume(volume, volume)
                completed()
            }
        }.start()
    }

    fun fadeIn(duration: Long = 2000L, completed: () -> Unit = {}) {
        // The tick interval is a tenth of the duration, so 2000 ms gives 200 ms ticks. With 1800
        // ms left the volume is 1 - 0.9 = 0.1, and onFinish sets exactly 1.
        val times = duration / 10
        // 音量逐步升高，结束后回调
        fedIn = object : CountDownTimer(duration, times) {
            override fun onTick(millisUntilFinished: Long) {
                val volume = 1f - millisUntilFinished * 1f / duration
                musicMediaPlayer.setVolume(volume, volume)
            }

            override fun onFinish() {
                musicMediaPlayer.setVolume(1f, 1f)
                completed()
            }
        }.start()
    }

    /**
     * Goes through the media controller, the same way play() does.
     */
    fun pause() {
        Log.w(TAG,"-----pause-----")
        DormerioApplication.mediaController?.transportControls?.pause()
    }

    /**
     * The ambient sound is paused before the checks, so it stops even when the call returns false.
     * For a track that is still preparing, only isPause is set, and that keeps the prepared
     * callback from starting it.
     */
    fun pauseMusic(): Boolean {

        Logger.t("music").v("pause:$music")

        pauseBackground()

        if (isRelease) {
            return false
        }
        if (!isPlaying) {
            return false
        }

        Logger.t("music").v("pause music")

        if (isPrepared) {
            musicMediaPlayer.pause()

            music!!.isPlayingData.postValue(false)
            isPause = true
        } else {
            isPause = true
        }

        isPlaying = false

        onPauseStartListener?.invoke(music!!)
        return true
    }

    /**
     * Sets the volume directly. A running fade overwrites it on its next tick.
     */
    fun setVolume(leftV: Float, rightV: Float) {
        musicMediaPlayer.setVolume(leftV, rightV)
    }

    /**
     * Each setOn… method keeps one callback and replaces the one before it.
     */
    fun setOnProgressListener(call: (Int) -> Unit) {
        onProgressListener = call
    }

    fun setOnPlayFinishListener(call: () -> Unit) {
        onPlayFinishListener = call
    }

    fun setOnPlayStartListener(call: (MusicInfoBean) -> Unit) {
        onPlayStartListener = call
    }

    /**
     * The new listener is called at once with the loaded track, if there is one.
     */
    fun addOnPlayLoadListener(call: ((MusicInfoBean) -> Unit)) {
        onPlayLoadListener.add(call)
        if (url != null) {
            call.invoke(url!!)
        }
    }

    fun removePlayLoadListener(call: ((MusicInfoBean) -> Unit)) {
        onPlayLoadListener.remove(call)
    }

    /**
     * The new listener gets the current mode icon at once, but only when a track is loaded.
     */
    fun addOnSwitchListener(call: ((Int) -> Unit)) {

        onSwitcherListener.add(call)

        if (url != null) {
            call.invoke(currentSwitcher())
        }
    }

    fun removeSwitchListener(call: ((Int) -> Unit)) {
        Log.i(TAG, "removeSwitchListener: onSwitcherListener.clear()")
        onSwitcherListener.remove(call)
    }

    /**
     * The new listener is told the current sound at once, which is -1 when none is selected.
     */
    fun addOverlaySoundListener(call: ((Int) -> Unit)) {

        onOverlaySoundListener.add(call)

        call.invoke(backgroundMusicName())
    }

    fun removeOverlaySoundListener(call: (Int) -> Unit) {
        onOverlaySoundListener.remove(call)
    }

    fun setOnPauseStartListener(call: (MusicInfoBean) -> Unit) {
        onPauseStartListener = call
    }

    fun setOnLossFocusListener(call: () -> Unit) {
        onLossFocusListener = call
    }

    fun setOnFocusListener(call: (Boolean) -> Unit) {
        onFocus = call
    }

    fun setOnFocusHomeListener(call: (Boolean) -> Unit) {
        onFocusHome = call
    }

    fun setOnFocusSongPlayListener(call: (Boolean) -> Unit) {
        onFocusSongPlay = call
    }

    /**
     * Called every second by the ticker. It returns 0 until the track is prepared, and also when
     * the player throws. For example, 90000 ms of 180000 ms gives 50.
     */
    fun currentProgress(): Int {
        return if (isPrepared)  {
            try {
                // 当为单曲循环模式、且当前音乐播放到剩余2.5秒以内时
                if (musicSwitchIndex % 3 == MUSIC_SWITCH_SINGLE) {
                    // In single-repeat mode the volume fades up over the last 2.5 s before the
                    // track restarts. isFedIn starts the fade once and clears again when the
                    // position is outside that window.
                    if (musicMediaPlayer.duration - musicMediaPlayer.currentPosition <= 2500) {
                        if (musicMediaPlayer.isPlaying && !isFedIn){
                          isFedIn = true
                          fadeIn()
                        }
                    } else {
                        isFedIn = false
                    }
                }

                val sucTime = musicMediaPlayer.currentPosition
                val maxTime = musicMediaPlayer.duration
                val value = sucTime * 1f / maxTime
                (value * 100).toInt()

            } catch (e: Exception) {
                Log.e(TAG, "currentProgress Exception:" + e.message)
                0
            }

        } else {
            0
        }
    }

    fun currentPosition(): Int {
        return musicMediaPlayer.currentPosition
    }

    /**
     * Turns a percentage into milliseconds and seeks through the media controller. For example, 25
     * with a 200000 ms duration gives 50000.
     */
    fun seekTo(seekTo: Int) {
        DormerioApplication.mediaController?.let {
            val value = 1 * seekTo / 100f
            val current = value * musicMediaPlayer.duration
            Log.v(TAG, "seekTo value:$seekTo,duration:${musicMediaPlayer.duration},current:$current")
            it.transportControls?.seekTo(current.toLong())
        }
    }

    /**
     * Seeks the player directly, with the milliseconds narrowed to Int.
     */
    fun seekToPlayer(seekTo: Long) {
        Log.v(TAG, "seekToPlayer seekTo:$seekTo")
        musicMediaPlayer.seekTo(seekTo.toInt())
    }


    /**
     * Formats as mm:ss with the minutes unbounded, so 3725000 ms gives "62:05". A negative
     * duration gives "00:00".
     */
    fun getDuration(): String {
        val duration = musicMediaPlayer.duration
        Log.v(TAG, "getDuration duration:$duration")
        if (duration < 0) {
            return "00:00"
        }

        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(duration.toLong()) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration.toLong())))
    }


    /**
     * Uses the duration stored on the track instead of the player, with 0 when no track is loaded.
     */
    fun getDurationFromServer(): String {
        return MyUtils.getVideoFormat(url?.total_duration ?: 0)
    }


    /**
     * Uses the same mm:ss format. uploadBuryingPoint() converts this text back into seconds.
     */
    fun getCureetDuration(): String {
        val duration = musicMediaPlayer.currentPosition
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(duration.toLong()) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration.toLong())))
    }


    /**
     * While playing, the queue passed on is playinglist, and otherwise it is playlist. nextMusic()
     * always picks from playlist. resetPlayer() then makes the passed queue both playlist and
     * playinglist.
     */
    fun playNext() {
        Log.i(TAG, "playNext: " + playList().size)
        Log.i(TAG, "playNext: " + playingList()?.size)
        if (isPlaying) {
            if (playinglist?.isEmpty() ?: false) {
                return
            }

            val nextMusicBean = nextMusic()
            resetPlayer(nextMusicBean, playinglist!!)
            play()

        } else {

            if (playList().isEmpty()) {
                return
            }

            val nextMusicBean = nextMusic()
            resetPlayer(nextMusicBean, playlist!!)
            play()
        }
    }

    /**
     * Needs a non-null playlist. Unlike play(), this calls playMusic() directly and skips the
     * media controller.
     */
    fun play(musicBean: MusicInfoBean) {
        if (musicBean != this.url) {
            resetPlayer(musicBean, playlist!!)
        }
        playMusic()
     }

    /**
     * Follows the same queue rules as playNext(), using previousMusic().
     */
    fun playPrevious() {

        if (isPlaying) {
            if (playinglist?.isEmpty() ?: false) {
                return
            }

            val previousMusic = previousMusic()
            resetPlayer(previousMusic, playinglist!!)
            play()
        } else {

            if (playList().isEmpty()) {
                return
            }

            val previousMusic = previousMusic()
            resetPlayer(previousMusic, playlist!!)
            play()
        }
    }


    /**
     * Random mode may pick the current track again, and an empty queue throws. Single-repeat and
     * list mode both step forward and wrap, so a size of 3 at index 2 gives index 0. Single repeat
     * applies only on completion. With no track loaded, or one not found in the queue, the first
     * entry is returned.
     */
    fun nextMusic(): MusicInfoBean {
        when (musicSwitchIndex % 3) {
            MUSIC_SWITCH_RANDOM -> {
                var index = Random().nextInt(this.playList().size)
                return playList()[index]
            }
            MUSIC_SWITCH_SINGLE -> {
                val music = music ?: return playList().get(0)
                val index = getMusicIndex(music)
                if (index == -1) {
                    return playList().get(0)
                } else {
                    return playList()[(index + 1).rem(playList().size)]
                }
            }
            MUSIC_SWITCH_LIST -> {
                val music = music ?: return playList().get(0)
                val index = getMusicIndex(music)
                if (index == -1) {
                    return playList().get(0)
                } else {
                    return playList()[(index + 1).rem(playList().size)]
                }
            }
            else -> return playList().get(0)
        }
    }


    /**
     * Finds the first entry with the same id, or returns -1.
     */
    private fun getMusicIndex(music: MusicInfoBean): Int {
        for ((index, item) in this.playList().withIndex()) {
            if (item.id == music.id) {
                return index
            }
        }
        return -1
    }

    /**
     * Steps back and wraps, so index 0 goes to the last entry. The other cases work as in
     * nextMusic().
     */
    fun previousMusic(): MusicInfoBean {
        when (musicSwitchIndex % 3) {
            MUSIC_SWITCH_RANDOM -> {
                var index = Random().nextInt(this.playList().size)
                return playList()[index]
            }
            MUSIC_SWITCH_SINGLE -> {
                val music = music ?: return playList().get(0)
                val index = getMusicIndex(music)
                if (index >= 0) {
                    var previousIndex = index - 1
                    if (previousIndex < 0) {
                        previousIndex = playList().size - 1
                    }
                    return playList()[previousIndex]
                } else {
                    return playList().get(0)
                }
            }
            MUSIC_SWITCH_LIST -> {
                val music = music ?: return playList().get(0)
                val index = getMusicIndex(music)
                if (index >= 0) {
                    var previousIndex = index - 1
                    if (previousIndex < 0) {
                        previousIndex = playList().size - 1
                    }
                    return playList()[previousIndex]
                } else {
                    return playList().get(0)
                }
            }
            else -> return playList().get(0)
        }
    }

    /**
     * When playlist is null, a new empty list is returned, so anything added to it is lost.
     */
    fun playList(): MutableList<MusicInfoBean> {
        return playlist ?: mutableListOf()
    }

    fun cleanPlayList() {
        playlist?.clear()
    }

    fun cleanPlayIngList(){
        playinglist?.clear()
    }

    /**
     * Only when playinglist is null does it put in a copy of playlist. After that the stored list
     * is returned as it is.
     */
    fun playingList(): MutableList<MusicInfoBean>? {
        if (playinglist == null) {
            val list = mutableListOf<MusicInfoBean>()
            if (playlist != null) {
                list.addAll(playlist!!)
            }
            playinglist = list
        }
        return playinglist
    }

    fun setPlayingList(list: MutableList<MusicInfoBean>?) {
        playinglist = list
    }



    /**
     * The new value is saved and every switch listener is told. Starting from 2 (list), the steps
     * give 3 (single repeat), then 4 (random), then 5 (list).
     */
    fun nextSwitcher(): Int {
        musicSwitchIndex += 1
        SharedPreferencesManager.putInt(MUSIC_SWITCH_KEY, musicSwitchIndex)
        var switcher = currentSwitcher(musicSwitchIndex)
        onSwitcherListener.forEach {
            it.invoke(switcher)
        }
        return switcher
    }

    fun currentSwitcher(): Int {
        return currentSwitcher(musicSwitchIndex)
    }

    /**
     * Maps any counter value through % 3 to the icon for that mode.
     */
    fun currentSwitcher(musicSwitchIndex: Int): Int {
        return when (musicSwitchIndex % 3) {
            MUSIC_SWITCH_RANDOM -> R.drawable.music_switch_random_black_h180plus
            MUSIC_SWITCH_SINGLE -> R.drawable.music_switch_single_black_h180plus
            else -> R.drawable.music_switch_list_black_h180plus
        }
    }

    fun currentSwitcherText(context: Context): String {
        return when (musicSwitchIndex % 3) {
            MUSIC_SWITCH_RANDOM -> context.getString(R.string.switch_random)
            MUSIC_SWITCH_SINGLE -> context.getString(R.string.switch_single)
            else -> context.getString(R.string.switch_list)
        }
    }


    /**
     * Holds the single MusicPlayer created when this companion is first used. From Java the getter
     * is named player().
     */
    class M {
        companion object {
            @get:JvmName("player")
            val player = MusicPlayer()

            /** The same player, for callers that ask for it as M.getPlayer(). */
            @JvmStatic
            fun getPlayer(): MusicPlayer = player
        }
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance. It makes sure the media
         * button receiver is created only once.
         */
        var isInitSession = false

        //歌曲播放方式
        const val MUSIC_SWITCH_KEY: String = "MUSIC_SWITCH_KEY"
        /**
         * These are compared with musicSwitchIndex % 3, so they must stay the three values 0, 1
         * and 2.
         */
        const val MUSIC_SWITCH_RANDOM: Int = 1
        const val MUSIC_SWITCH_SINGLE: Int = 0
        const val MUSIC_SWITCH_LIST: Int = 2

    }


    /**
     * Play and pause go through the media controller, while previous and next change the track
     * here. Any other action is ignored.
     */
    override fun onKeyDown(keyAction: Int) {
        if (keyAction == MediaButtonReceiver.KeyActions.PLAY_ACTION) {
            MusicPlayer@play()
            Log.d(TAG,"播放...")
        } else if (keyAction == MediaButtonReceiver.KeyActions.PAUSE_ACTION) {
            MusicPlayer@pause()
            Log.d(TAG,"暂停...")
        } else if (keyAction == MediaButtonReceiver.KeyActions.PREV_ACTION) {
            playPrevious()
            Log.d(TAG,"上一首...")
        } else if (keyAction == MediaButtonReceiver.KeyActions.NEXT_ACTION) {
            Log.d(TAG,"下一首...")
            playNext()
        }
    }

    /**
     * Returns an empty list until setAllMusic() has been called.
     */
    fun getAllMusic(): List<MusicInfoBean> = this.allMusic ?: mutableListOf()


}
