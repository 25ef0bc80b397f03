/*
 * Shows the now-playing screen for the shared player `MusicPlayer.M.player`. Buttons and the seek
 * bar send play, pause, skip, mode and seek commands to the player. Three listener lambdas
 * registered on the player push track, play-mode and overlay changes back into the views. Views
 * are looked up at the start of `initViewOnCreate`, before the listeners are registered, because
 * every listener writes to lateinit view fields. The same listener instances are removed in
 * `onDestroy`, so the player stops calling into a finished activity.
 */
package com.dormerio.edifierconnect.h180plus

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.dormerio.connector.subscribeWidthDisposable
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.h180plus.widget.H180plusMusicListPopView
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.nb3.compat.setOnSeekChangListener
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.lxj.xpopup.XPopup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class H180plusSoundActivity : NewBaseActivity() {

    lateinit var ivAlbum: ImageView
    lateinit var ivBack: ImageView
    lateinit var ivCover: ImageView
    lateinit var ivLike: ImageView
    lateinit var ivMusicList: ImageView
    lateinit var ivMusicMode: ImageView
    lateinit var ivMusicNext: ImageView
    lateinit var ivMusicPrevious: ImageView
    lateinit var ivMusicState: ImageView
    lateinit var sbMusic: SeekBar
    lateinit var tvCompose: TextView
    lateinit var tvTitle: TextView

    override fun getContentViewResId() = R.layout.activity_sound_h180plus

    override fun showTitleBarView() = false

    /**
     * Holds the last non-null value from the current track's `isPlayingData`; the play button's
     * click handler reads it to decide whether to flip its own icon.
     */
    var isPlaying = false
    /**
     * Runs for each track the player loads. It fills the cover with a grey placeholder and error
     * colour, sets the title, and observes the track's like and playing LiveData. The observers
     * are tied to this activity's lifecycle, so they stop delivering once it is destroyed.
     */
    private val playLoadListener: (MusicInfoBean) -> Unit = {
        Glide.with(ivCover)
            .load(it.audio_bg_img_url)
            .placeholder(R.color.gray_8888)
            .error(R.color.gray_8888)
            .into(ivCover)
        tvTitle.text = it.musicName()

        it.isLikeData.observe(this, Observer {
            ivLike.isSelected = it ?: false
        })
        it.isPlayingData.observe(this, Observer {
            ivMusicState.isSelected = it ?: false
            // A null value turns the button off but leaves `isPlaying` as it was.
            it?.let { isPlaying = it }
        })
    }
    /**
     * Maps the player's black mode icon to the matching white one for this screen. Any other
     * resource id leaves the current icon unchanged.
     */
    private val switchListener: (Int) -> Unit = {
        when (it) {
            R.drawable.music_switch_list_black_h180plus -> {
                ivMusicMode.setImageResource(R.drawable.music_switch_list_w_h180plus)
            }
            R.drawable.music_switch_random_black_h180plus -> {
                ivMusicMode.setImageResource(R.drawable.music_switch_random_w_h180plus)
            }
            R.drawable.music_switch_single_black_h180plus -> {
                ivMusicMode.setImageResource(R.drawable.music_switch_single_w_h180plus)
            }
        }
    }
    /**
     * -1 means no overlay sound and hides the label. Any other value is a string resource id,
     * shown as its text followed by the overlay string.
     */
    private val overlaySoundListener: (Int) -> Unit = {
        if (it == -1) tvCompose.visibility = View.GONE
        else {
            tvCompose.visibility = View.VISIBLE
            tvCompose.text = "${getString(it)} ${getString(R.string.overlay)}"
        }
    }

    override fun bleStatus(status: BleConnectStatus?) {
        // Leaves with the same exit animation as the back button when the BLE link drops.
        if (status == BleConnectStatus.BLE_DISCONNECT) {
            finish()
            overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out)
        }
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        ivBack = findViewById(R.id.ivBack)
        ivAlbum = findViewById(R.id.ivAlbum)
        ivCover = findViewById(R.id.ivCover)
        ivMusicState = findViewById(R.id.ivMusicState)
        ivMusicPrevious = findViewById(R.id.ivMusicPrevious)
        ivMusicNext = findViewById(R.id.ivMusicNext)
        ivMusicMode = findViewById(R.id.ivMusicMode)
        ivMusicList = findViewById(R.id.ivMusicList)
        tvTitle = findViewById(R.id.tvTitle)
        tvCompose = findViewById(R.id.tvCompose)
        ivLike = findViewById(R.id.ivLike)
        sbMusic = findViewById(R.id.sbMusic)

        ivBack.setOnClickListener {
            uploadBuryPointOfPageFunc(
                "播放页_h180plus",
                "顶部退出按钮点击事件", "退出当前界面"
            )
            finish()
            overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out)
        }
        ivAlbum.setOnClickListener {
            startActivity(Intent(this, H180plusAlbumActivity::class.java))
            overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent)
        }

        ivMusicNext.setOnClickListener {
            uploadBuryPointOfPageFunc(
                "播放页_h180plus",
                "底部音乐控制栏 下一首按钮点击事件", "下一首"
            )
            MusicPlayer.M.player.playNext()
        }
        ivMusicPrevious.setOnClickListener {
            uploadBuryPointOfPageFunc(
                "播放页_h180plus",
                "底部音乐控制栏 下一首按钮点击事件", "上一首"
            )
            MusicPlayer.M.player.playPrevious()
        }
        ivMusicMode.setOnClickListener {
            uploadBuryPointOfPageFunc(
                "播放页_h180plus",
                "底部音乐控制栏 播放模式按钮点击事件", MusicPlayer.M.player.currentSwitcherText(this)
            )
            MusicPlayer.M.player.nextSwitcher()
        }
        ivMusicList.setOnClickListener {
            XPopup.Builder(context)
                .asCustom(H180plusMusicListPopView(context!!))
                .show()
        }
        ivMusicState.setOnClickListener {
            // A selected icon means playback is shown as running, so a tap pauses; otherwise it
            // plays.
            if (ivMusicState.isSelected) {
                uploadBuryPointOfPageFunc(
                    "播放页_h180plus",
                    "底部音乐控制栏 播放按钮点击事件", "暂停"
                )
                MusicPlayer.M.player.pause()
            } else {
                uploadBuryPointOfPageFunc(
                    "播放页_h180plus",
                    "底部音乐控制栏 播放按钮点击事件", "播放"
                )
                MusicPlayer.M.player.play()
            }
            // The icon is flipped here only if `isPlaying` was already true. For example, when
            // paused with `isPlaying` false, a tap calls `play()` and the icon changes only when
            // `isPlayingData` later reports true.
            if (isPlaying) ivMusicState.isSelected = !ivMusicState.isSelected
        }
        ivLike.setOnClickListener {
            // Does nothing when no track is loaded; `url` is the current `MusicInfoBean`. The icon
            // flips at once, then on a new thread the bean's flag, its LiveData and the database
            // row are updated. `postValue` is used because that work runs off the main thread.
            MusicPlayer.M.player.url?.let { url ->
                val liked = !ivLike.isSelected
                ivLike.isSelected = liked
                Observable.just(AppDatabase.getInstance(it.context).musicInfoDao)
                    .doOnNext { dao ->
                        url.is_collect_sleep = if (liked) 1 else 0
                        url.isLikeData.postValue(liked)
                        dao.updateByMusicId(if (liked) 1 else 0, url.id)
                    }
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWidthDisposable(CompositeDisposable()) {}
            }
        }
        MusicPlayer.M.player.addOnPlayLoadListener(playLoadListener)
        MusicPlayer.M.player.addOnSwitchListener(switchListener)
        MusicPlayer.M.player.addOverlaySoundListener(overlaySoundListener)
        // Only the second callback does work: it logs the progress and seeks the player to it.
        sbMusic.setOnSeekChangListener({ }, { progress ->
            uploadBuryPointOfPageFunc(
                "播放页_h180plus",
                "底部音乐控制栏 音量按钮拖动事件", "当前音量:$progress"
            )
            MusicPlayer.M.player.seekTo(progress)
        })
        // The player's progress updates drive the seek bar position.
        MusicPlayer.M.player.setOnProgressListener {
            sbMusic.progress = it
        }
        // Re-posts the stored like flag (1 means liked) of the current track, so observers of
        // `isLikeData` match the saved value when the screen opens.
        MusicPlayer.M.player.url?.let {
            it.isLikeData.postValue(it.is_collect_sleep == 1)
        }
    }

    /**
     * Removes the exact lambda instances that were added, so each removal matches its
     * registration.
     */
    override fun onDestroy() {
        super.onDestroy()
        MusicPlayer.M.player.removePlayLoadListener(playLoadListener)
        MusicPlayer.M.player.removeSwitchListener(switchListener)
        MusicPlayer.M.player.removeOverlaySoundListener(overlaySoundListener)
    }
}
