/*
 * Shows the current playing queue as a bottom sheet where the user can change the play mode, start
 * a track or remove one, and each of these taps also sends a tracking event. onCreate looks up the
 * views, fills the adapter from the player's playingList() and wires the listeners. Every action
 * reads or changes the shared MusicPlayer.M.player, so the sheet holds no playback state of its
 * own. The mode icon and label come from a drawable id returned by the player, which setSwitcher
 * turns into a grey icon and a text.
 */
package com.dormerio.edifierconnect.h180plus.widget

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.h180plus.H180plusPlayListAdapter
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import com.dormerio.edifierconnect.view.vcview.Utils
import com.lxj.xpopup.core.BottomPopupView
import com.orhanobut.logger.Logger

/**
 * 180plus音乐歌单
 */
class H180plusMusicListPopView(context: Context) : BottomPopupView(context) {
    /**
     * These views are bound in onCreate, so reading them before the popup is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var popView: ConstraintLayout
    lateinit var ivSwitch: ImageView
    lateinit var tvSwitch: TextView
    lateinit var rcView: RecyclerView
    lateinit var tvConfirm: TextView
    lateinit var vEmpty: View
    /**
     * Holds the rows shown in the sheet; its data() list is edited in place when a row is removed.
     */
    private val adapter = H180plusPlayListAdapter()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_music_list_h180plus
    }

    override fun onCreate() {
        Log.i("TAG", "onCreate:H180plusMusicListPopView " + Utils.getNavigationBarHeight(context))
        // The sheet is lifted above the navigation bar by that bar's height, and the cast requires
        // the parent to be a RelativeLayout or it throws ClassCastException.
        popView = findViewById(R.id.pop_music_180_view)
        (popView.layoutParams as RelativeLayout.LayoutParams).bottomMargin =
            Utils.getNavigationBarHeight(context)
        ivSwitch = findViewById(R.id.ivSwitch)
        tvSwitch = findViewById(R.id.tvSwitch)
        rcView = findViewById(R.id.rcView)
        tvConfirm = findViewById(R.id.tvConfirm)
        vEmpty = findViewById(R.id.vEmpty)
        // This raw drawable is replaced by the grey icon when setSwitcher runs at the end of
        // onCreate.
        ivSwitch.setImageResource(MusicPlayer.M.player.currentSwitcher())


        // Tapping the icon forwards to the label, so both share one handler.
        ivSwitch.setOnClickListener { tvSwitch.performClick() }
        tvSwitch.setOnClickListener {
            uploadBuryPointOfPageFunc(
                R.string.playing_playlist,
                "顶部播放模式按钮点击事件",
                "${MusicPlayer.M.player.currentSwitcherText(context)}"
            )
            // The event logs the mode being left, then the player advances to the next mode and
            // the drawable it returns is shown.
            setSwitcher(MusicPlayer.M.player.nextSwitcher())
        }

        // Tapping vEmpty logs an exit event and closes the sheet.
        vEmpty.setOnClickListener {
            uploadBuryPointOfPageFunc(
                R.string.playing_playlist,
                "顶部退出按钮点击事件",
                "退出当前界面"
            )
            dismiss()
        }

        rcView.adapter = adapter
        rcView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter.bindData(MusicPlayer.M.player.playingList())
        tvConfirm.setOnClickListener { dismiss() }
        adapter.setOnRecyclerViewListener(object : OnItemClickListener2<MusicInfoBean> {
            override fun onItemClick(
                music: MusicInfoBean?,
                last: Int,
                cur: Int,
                v: View
            ): Boolean {
                // A null item is ignored, and every path of this handler returns false.
                music ?: run { return false }
                // A tap on the row's close icon removes that track; any other tap plays it.
                if (v.id == R.id.ivClose) {
                    Logger.t("dev").v("size:${adapter.data().size}")
                    val size = adapter.data().size
                    // Removal is refused while one row or fewer is left, so the sheet never
                    // empties itself.
                    if (size <= 1) {
                        return false
                    }
                    val indexOf = adapter.data().indexOf(music)
                    if (indexOf == -1) {
                        return false
                    }
                    Logger.t("dev").v("cur:$indexOf , name:${music.musicName()}")
                    adapter.notifyItemRemoved(indexOf)
                    adapter.data().remove(music)
                    MusicPlayer.M.player.playingList()?.remove(music)
                    uploadBuryPointOfPageFunc(
                        R.string.playing_playlist,
                        "歌单列表条目关闭按钮点击事件",
                        "移除${music.audio_name}"
                    )
                    // If the player's list is now empty, playback only pauses; otherwise the
                    // player moves on only when the removed track is the one loaded.
                    if (
                        MusicPlayer.M.player.playingList().isNullOrEmpty()
                    ) {
                        MusicPlayer.M.player.pause()
                    } else {

                        if (
                            MusicPlayer.M.player.url == music
                        ) {
                            // This is captured before the reset so playback resumes only when it
                            // was already running, and a paused player stays paused on the new
                            // track.
                            val isPlaying = MusicPlayer.M.player.isPlaying
                            val bean = MusicPlayer.M.player.nextMusic()
                            MusicPlayer.M.player.resetPlayer(bean, adapter.data())
                            if (isPlaying) {
                                MusicPlayer.M.player.play()
                            }
                        }
                    }
                } else {
                    // Tapping the loaded track only resumes it when paused and does not call
                    // resetPlayer.
                    if (MusicPlayer.M.player.url == music) {
                        uploadBuryPointOfPageFunc(
                            R.string.playing_playlist,
                            "歌单列表条目按钮点击事件",
                            "播放${music.audio_name}"
                        )
                        if (!MusicPlayer.M.player.isPlaying) {
                            MusicPlayer.M.player.play()
                        }
                    } else {
                        uploadBuryPointOfPageFunc(
                            R.string.playing_playlist,
                            "歌单列表条目按钮点击事件",
                            "播放${music.audio_name}"
                        )
                        // A different track is loaded with playList() as its list and started at
                        // once.
                        MusicPlayer.M.player.resetPlayer(music, MusicPlayer.M.player.playList())
                        MusicPlayer.M.player.play()
                    }
                }
                return false
            }

        })

        setSwitcher(MusicPlayer.M.player.currentSwitcher())

    }


    /**
     * Each black mode drawable from the player maps to its grey icon and label text; for example,
     * the random-mode black drawable gives the grey random icon and R.string.switch_random. Any
     * other id leaves both views unchanged.
     */
    private fun setSwitcher(drawable: Int) {
        when (drawable) {
            R.drawable.music_switch_random_black_h180plus -> {
                ivSwitch.setImageResource(R.drawable.music_switch_random_g_h180plus)
                tvSwitch.setText(R.string.switch_random)
            }
            R.drawable.music_switch_list_black_h180plus -> {
                ivSwitch.setImageResource(R.drawable.music_switch_list_g_h180plus)
                tvSwitch.setText(R.string.switch_list)
            }
            R.drawable.music_switch_single_black_h180plus -> {
                ivSwitch.setImageResource(R.drawable.music_switch_single_g_h180plus)
                tvSwitch.setText(R.string.switch_single)
            }
        }
    }

}
