/*
 * Wraps one Android MediaPlayer so that a single track plays at a time, with the playback flags
 * kept in step by hand. Callers pick a track with resetPlayer, then call play and pause. For an
 * unprepared track, play prepares it asynchronously through a proxy URL and starts it once
 * prepared, unless pause came first. A one-second timer reports percent progress to a listener,
 * and losing audio focus pauses playback. Listening data for a track is gathered when the track
 * changes or finishes, and release ends the player for good.
 */
package com.dormerio.edifierconnect.minions

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.auc.pojo.UserBean
import com.dormerio.edifierconnect.database.MusicGroupBean
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable
import com.dormerio.edifierconnect.utile.KeyUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MinMusicPlayer(val context: Context) {

    private val TAG = "MinMusicPlayer"
    private val mediaPlayer: MediaPlayer = MediaPlayer()

    /**
     * True from a successful play() until pause, completion, a player error or resetPlayer, even
     * while the track is still preparing.
     */
    var isPlaying: Boolean = false
        private set
    /**
     * Only the onPrepared callback sets this true. While it is false, play() takes the
     * reset-and-prepare path.
     */
    private var isPrepared = false
    /**
     * Set when pause() runs while preparing, so the onPrepared callback then skips start().
     */
    private var isPause = false
    /**
     * Once set by release(), play() and pause() always return false.
     */
    private var isRelease = false

    private var onProgressListener: ((Int) -> Unit)? = null
    private var onPlayFinishListener: (() -> Unit)? = null
    private var onPlayStartListener: ((Boolean) -> Unit)? = null
    private var onPauseStartListener: ((String) -> Unit)? = null
    private var onLossFocusListener: (() -> Unit)? = null

    private var preMusicBean: MusicGroupBean.AudioListBean? = null

    /**
     * An empty url makes play() return false. Only resetPlayer assigns it.
     */
    var url: String = ""
        private set

    private val disposable: CompositeDisposable = CompositeDisposable()

    init {
        // Ticks every second from construction. Each tick is observed on the main thread and
        // pushes currentProgress() to the progress listener. The composite passed here is the one
        // release() disposes.
        var observable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeWithDisposable(disposable) {
            onProgressListener?.invoke(currentProgress())
        }

    }


    private val audioManager: AudioManager by lazy {
        context.applicationContext.getSystemService(
            Context.AUDIO_SERVICE
        ) as AudioManager
    }

    private val audioFocusListener =
        AudioManager.OnAudioFocusChangeListener { focusChange ->
            var focusStr: String = ""
            when (focusChange) {
                AudioManager.AUDIOFOCUS_LOSS -> focusStr = "AUDIOFOCUS_LOSS"
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    focusStr = "AUDIOFOCUS_GAIN"
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    focusStr = "AUDIOFOCUS_GAIN"
                }
                AudioManager.AUDIOFOCUS_GAIN -> {
                    focusStr = "AUDIOFOCUS_GAIN"
                }
            }
            Logger.t("music").v("focus:${focusStr}")
            //失去焦点就暂停
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS
            ) {
                onLossFocusListener?.invoke()
                pause()
            }
        }

    fun resetPlayer(audioBean: MusicGroupBean.AudioListBean, groupName: String) {
        Logger.t("music").v("resetPlayer:${audioBean.audio_link_url}")
        // Statistics for the previous track are gathered only when the new bean differs from it,
        // so resetting to the same track records nothing.
        preMusicBean?.let {
            if (audioBean != it) {
                uploadBuryingPoint(it, groupName)
            }
        }
        url = audioBean.audio_link_url
        this.groupName = groupName
        preMusicBean = audioBean

        // Clearing isPrepared forces the next play() to reset the player and prepare the new url.
        isPause = false
        isPlaying = false
        isPrepared = false
        // MediaPlayer throws IllegalStateException from pause/stop in some states, such as idle,
        // so each call is caught on its own and the second still runs.
        try {
            mediaPlayer.pause()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.t("music").v("resetPlayer1:${e}")
        }
        try {
            mediaPlayer.stop()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.t("music").v("resetPlayer2:${e}")
        }
    }

    /**
     * Formats the current position as mm:ss. For example, 125000 ms gives 2 minutes and 125 - 120
     * = 5 seconds, so "02:05".
     */
    fun getCureetDuration(): String {

        val currentPosition = mediaPlayer.currentPosition
        var time = String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(currentPosition.toLong()),
            TimeUnit.MILLISECONDS.toSeconds(currentPosition.toLong()) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(currentPosition.toLong()))
        )
        return time
    }

    private var groupName: String = ""
    private fun uploadBuryingPoint(
        musicBean: MusicGroupBean.AudioListBean,
        groupName: String,
        isComplete: Boolean = false
    ) {
        var nowTime = getCureetDuration()
        var now_sec = MyUtils.timeToSec(nowTime)
        // Nothing is recorded when playback has not passed the first whole second.
        if (now_sec.toInt() == 0) {
            return
        }

        // 请求参数
        val params: MutableMap<String, String?> = HashMap()
        Log.v(
            TAG,
            "uploadBuryingPoint audio_name:${musicBean.audio_name},now_time:${nowTime},playMode:单曲播放,now_sec:${now_sec},groupName:${groupName},isComplete:${isComplete}"
        )


        val playMode: String = "单曲播放"
        params["music_play_mode"] = playMode
        params["music_singer"] = ""
        params["music_name"] = musicBean.audio_name
        params["music_album"] = groupName
        params["music_id"] = musicBean.id.toString() + ""
        params["p_id"] = DormerioApplication.getProductBean()?.id.toString() + ""
        params["p_model"] = DormerioApplication.getProductBean()?.productModel


        //已登录情况下进行使用
        val userInfo: UserBean? =
            SharedPreferencesManager.getObject(KeyUtil.KEY_LOGIN_USERINFOBEAN) as UserBean?

        if (userInfo != null) {
            params["u_id"] = userInfo.id.toString()
        }

        var palyDur: String? = null
        // A finished track reports its full total_duration, and an unfinished one reports the
        // seconds played so far.
        palyDur = if (isComplete) {
            musicBean.total_duration.toString()
        } else {
            now_sec.toString()
        }

        params["music_play_duration"] = palyDur
        palyDur = if (isComplete) {
            "完播"
        } else {
            "未完播"
        }
        params["music_is_complete"] = palyDur

    }

    fun release() {
        Logger.t("music").v("release:${url}")
        isRelease = true
        // Stops the progress timer and gives up focus before stopping and releasing the player.
        // The player cannot be reused after this.
        disposable.dispose()
        audioManager.abandonAudioFocus(audioFocusListener)
        try {
            mediaPlayer.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mediaPlayer.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun play(): Boolean {
        Logger.t("music").v("play:${url}")
        // Focus is requested before the state checks, so a call that then returns false for a
        // released, already playing or url-less player still holds focus.
        val code = audioManager.requestAudioFocus(
            audioFocusListener,
            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
        )

        if (code != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger.t("music").v("play fail because no focus:${url}")
            return false
        }

        if (isRelease) return false
        if (isPlaying) return false
        if (url.isEmpty()) return false
        isPause = false
        isPlaying = true
        // A prepared track, for example one paused earlier, resumes in place without reloading.
        if (isPrepared) {
            Logger.t("music").v("play prepared music")
            mediaPlayer.start()
            onPlayStartListener?.invoke(mediaPlayer.isPlaying)
        } else {
            Logger.t("music").v("play music to prepared")
            isPrepared = false
            mediaPlayer.reset() // 重置为初始状态
            // The url is routed through the application's proxy, and the listeners below are
            // installed for each fresh preparation.
            mediaPlayer.setDataSource(
                DormerioApplication.getProxy(DormerioApplication.context).getProxyUrl(url)
            ) // 设置数据源
            mediaPlayer.prepareAsync() //准备音频
            // Starts only if no pause() came in while preparing. Otherwise the track stays
            // prepared, and the next play() starts it directly.
            mediaPlayer.setOnPreparedListener {
                isPrepared = true
                Logger.t("music").v("music prepared")
                if (isPause == false) {
                    Logger.t("music").v("music start play")
                    mediaPlayer.start()
                    onPlayStartListener?.invoke(mediaPlayer.isPlaying)
                    Logger.t("music").v("mediaPlayer:${mediaPlayer.isPlaying}")
                }
            }
            // Returning true marks the error as handled. Clearing both flags lets the next play()
            // prepare again.
            mediaPlayer.setOnErrorListener { _, what, extra ->
                Logger.t("music").v("what:${what} , extra:${extra}")
                isPrepared = false
                isPlaying = false
                return@setOnErrorListener true
            }
            mediaPlayer.setOnCompletionListener {
                Logger.t("music").v("music completed")
                isPlaying = false
                onPlayFinishListener?.invoke()
                // A finished track also counts as complete in the listening data.
                preMusicBean?.let {
                    uploadBuryingPoint(it, groupName, true)
                }

            }
            // Fires right away on the preparing path, before the player has started, and fires
            // again from the onPrepared callback.
            onPlayStartListener?.invoke(mediaPlayer.isPlaying)
        }

        return true
    }

    fun pause(): Boolean {
        Logger.t("music").v("pause:${url}")

        if (isRelease) return false
        if (isPlaying) {
            Logger.t("music").v("pause music")
            // Before preparation there is nothing to pause on the player, so only the flag is set,
            // and the pending start is cancelled through isPause.
            if (isPrepared) {
                mediaPlayer.pause()
                isPause = true
            } else {
                isPause = true
            }
            isPlaying = false
            onPauseStartListener?.invoke(url)
        } else {
            return false
        }
        return true
    }

    fun setOnProgressListener(call: (Int) -> Unit) {
        onProgressListener = call
    }

    fun setOnPlayFinishListener(call: () -> Unit) {
        onPlayFinishListener = call
    }

    fun setOnPlayStartListener(call: (Boolean) -> Unit) {
        onPlayStartListener = call
    }

    fun setOnPauseStartListener(call: (String) -> Unit) {
        onPauseStartListener = call
    }

    fun setOnLossFocusListener(call: () -> Unit) {
        onLossFocusListener = call
    }

    // Playback position as a percentage of the duration, 0 until prepared
    private fun currentProgress(): Int {
        var progress = 0
        if (isPrepared) {
            try {
                // Multiplying by 1.0f avoids integer division. For example, 30000 of 120000 ms
                // gives 25. Any exception leaves 0.
                progress = (mediaPlayer.currentPosition * 1.0f / mediaPlayer.duration * 100f).toInt()
            } catch (e: Exception) {

            }
        }
        return progress
    }

    fun seekTo(seekTo: Int) {
        // Does nothing while paused or stopped, so seeks only apply during playback.
        if (isPlaying == false) {
            return
        }
        Logger.t("music").v("seekTo:${seekTo}")
        // Converts a percent into milliseconds. Dividing by 100f keeps the fraction, so 50 of a
        // 200000 ms track gives 100000 ms.
        val seekPosition = seekTo * 1 / 100f * mediaPlayer.duration
        mediaPlayer.seekTo(seekPosition.toInt())
    }
}
