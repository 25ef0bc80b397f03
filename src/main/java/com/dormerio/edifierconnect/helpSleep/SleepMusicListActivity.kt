/*
 * Shows the shared player's sleep-music playing list in a vertical list and restyles the screen
 * for the current skin. It also wires the play-mode switcher and handles row taps, which either
 * start a track or delete it. Both the adapter's data and the singleton MusicPlayer.M.player are
 * changed together, so the list and the player stay aligned. A LiveData observer follows
 * play-status updates and keeps the highlighted row in step with what is actually playing.
 */
package com.dormerio.edifierconnect.helpSleep

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener2
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.liveData.LiveDataManager
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.service.BleConnectStatus
import com.dormerio.edifierconnect.utile.SkinType
import com.orhanobut.logger.Logger

class SleepMusicListActivity : NewBaseActivity() {
    private lateinit var adapter: SleepMusicListAdapter
    lateinit var ivSwitch: ImageView
    lateinit var tvSwitch: TextView
    lateinit var rcView: RecyclerView
    lateinit var ivBack: ImageView
    lateinit var tvTitle : TextView
    lateinit var linear_music_list_back : LinearLayout
    companion object {
        private const val TAG = "SleepMusicListActivity"
    }
    override fun getContentViewResId(): Int {
        return R.layout.music_list
    }

    override fun showTitleBarView(): Boolean {
    return false
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = SleepMusicListAdapter(this, true)
        // The skin is handed to the adapter before any data is bound, so rows are styled from
        // their first bind.
        adapter.setSkin(skinValue)
        ivSwitch = findViewById(R.id.ivSwitch)
        tvSwitch = findViewById(R.id.tvSwitch)
        rcView = findViewById(R.id.rcView)
        ivBack = findViewById(R.id.iv_back)
        tvTitle = findViewById(R.id.tvTitle)
        linear_music_list_back = findViewById(R.id.linear_music_list_back)

        //换肤
        if (skinValue == SkinType.NEOBUDS_PRO ||
            skinValue == SkinType.NEOBUDS_PRO2 ||
            skinValue == SkinType.S3000 ||
            skinValue == SkinType.STAX_S3
        ){
            // These four skins change only the background; title, switch text and back icon keep
            // their layout defaults.
            linear_music_list_back.setBackgroundColor(resources.getColor(R.color.c_FF323334));
        }else if(skinValue == SkinType.DREAMPODS_PRO){
            linear_music_list_back.setBackgroundColor(resources.getColor(R.color.white));
            tvTitle.setTextColor(resources.getColor(R.color.c_FF818181));
            tvSwitch.setTextColor(resources.getColor(R.color.c_FF818181));
            ivBack.setImageResource(R.mipmap.zhedie);
        }else if(skinValue == SkinType.NEW_X){
            linear_music_list_back.setBackgroundResource(R.drawable.shape_window_bg_nx);
            ivSwitch.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        }else if(skinValue == SkinType.MINIONS_V2||skinValue == SkinType.MINIONS){
            linear_music_list_back.setBackgroundColor(resources.getColor(R.color.c_222222));
            tvTitle.setTextColor(resources.getColor(R.color.gray_bdbd));
            tvSwitch.setTextColor(resources.getColor(R.color.gray_9999));
            ivBack.setImageResource(R.mipmap.zhedie_nb3);
            ivBack.setColorFilter(resources.getColor(R.color.gray_9999));
        }else{
            linear_music_list_back.setBackgroundColor(resources.getColor(R.color.white));
            tvTitle.setTextColor(resources.getColor(R.color.c_FF333333));
            tvSwitch.setTextColor(resources.getColor(R.color.gray_9999));
            ivBack.setImageResource(R.mipmap.zhedie_nb3);
        }
        // This first icon is replaced at the later setSwitcher call when the value matches one of
        // its three cases; otherwise it stays as set here.
        ivSwitch.setImageResource(MusicPlayer.M.player.currentSwitcher())
        ivSwitch.setOnClickListener {
            // Tapping the icon reuses the text's handler, so both paths change the mode the same
            // way.
            tvSwitch.performClick()
        }
        tvSwitch.setOnClickListener {
            // The value returned by nextSwitcher is a drawable id, which setSwitcher maps to its
            // display icon and label.
            val newSwitcher = MusicPlayer.M.player.nextSwitcher()
            setSwitcher(newSwitcher)
        }
        ivBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out)
        }
        rcView.adapter = adapter
        rcView.layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        adapter.bindData(MusicPlayer.M.player.playingList())
        // scroll to the item that is currently playing
        for (i in 0 until adapter.data().size){
            if(adapter.data()[i].isPlayingData.value==true){
                rcView.scrollToPosition(i)
            }
        }
        adapter.setOnRecyclerViewListener(object : OnItemClickListener2<MusicInfoBean> {
            override fun onItemClick(
                music: MusicInfoBean?,
                position: Int,
                viewType: Int,
                v: View
            ): Boolean {
                // A null item is ignored and the tap is reported as unhandled.
                music ?: return false
                if (v.id == R.id.ivClose) {
                    Logger.t("devlog").v("size:" + adapter.data().size)
                    // The position is looked up by equality; -1 means the item is already gone
                    // from the adapter, so nothing is changed.
                    val deletePoi = adapter.data().indexOf(music)
                    if (deletePoi == -1) {
                        return false
                    }
                    // The removal is signalled using the position found before the item is taken
                    // out of the list.
                    adapter.notifyItemRemoved(deletePoi)
                    adapter.data().remove(music)
                    Log.i(TAG,"MusicPlayer.M.player.playingList().isNullOrEmpty()的结果为="+MusicPlayer.M.player.playingList().isNullOrEmpty())
                    // Once the last row is deleted, the player is emptied, paused and released and
                    // the screen closes; finish() does not stop this method, so deleteMusic below
                    // still runs.
                    if (adapter.data().size == 0) {
                        MusicPlayer.M.player.setMusicToNull()
                        MusicPlayer.M.player.cleanPlayList()
                        MusicPlayer.M.player.pause()
                        MusicPlayer.M.player.release()
                        finish()
                    } else if (MusicPlayer.M.player.url == music) {
                        val isPlaying = MusicPlayer.M.player.isPlaying
                        val nextMusic = MusicPlayer.M.player.nextMusic()
                        MusicPlayer.M.player.resetPlayer(nextMusic, adapter.data())
                        if (isPlaying) {
                            MusicPlayer.M.player.play()
                        }
                    }
                    MusicPlayer.M.player.deleteMusic(music)
                } else {
                    // Tapping the current track resumes it if paused and does nothing if it is
                    // already playing.
                    if (MusicPlayer.M.player.url == music) {
                        if (!MusicPlayer.M.player.isPlaying) {
                            MusicPlayer.M.player.play()
                        }
                    } else {
                        // Any other track becomes current with playList() as its queue and starts
                        // at once.
                        MusicPlayer.M.player.resetPlayer(music, MusicPlayer.M.player.playList())
                        MusicPlayer.M.player.play()

                    }

                }
                // Every path returns false, including handled taps.
                return false
            }

        })
        setSwitcher(MusicPlayer.M.player.currentSwitcher())
        // The observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        LiveDataManager.getLiveDataOfSleepPlayStatus().observe(this) { playBeanData ->
            playBeanData?.let {
                val isPlayingData = playBeanData.isPlaying
                if (isPlayingData) {
                    // While playing, the row whose audio_name equals the reported name becomes the
                    // adapter's current position.
                    adapter.data()?.onEach { music ->
                        if (playBeanData.name == music.audio_name) {
                            adapter.setCurPosition(adapter.data().indexOf(music))
                        }
                    }
                } else {
                    // On stop, every row's playing flag is cleared through postValue, so the
                    // change is applied asynchronously on the main thread.
                    adapter.data()?.onEach { music ->
                        music.isPlayingData.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Maps each black mode drawable to its alternate icon and label; any other id leaves both
     * views unchanged.
     */
    private fun setSwitcher(type: Int) {
        when (type) {
            R.drawable.music_switch_list_black_h180plus -> {
                ivSwitch.setImageResource(R.drawable.music_switch_list_g_h180plus)
                tvSwitch.setText(R.string.switch_list)
            }
            R.drawable.music_switch_single_black_h180plus -> {
                ivSwitch.setImageResource(R.drawable.music_switch_single_g_h180plus)
                tvSwitch.setText(R.string.switch_single)
            }
            R.drawable.music_switch_random_black_h180plus -> {
                ivSwitch.setImageResource(R.drawable.music_switch_random_g_h180plus)
                tvSwitch.setText(R.string.switch_random)
            }
        }
    }

    /**
     * Bluetooth connection changes have no effect on this screen.
     */
    override fun bleStatus(status: BleConnectStatus?) {
    }
}
