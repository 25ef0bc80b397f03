/*
 * Shows the album of the track the shared player currently holds: the album name, a cover looked
 * up in the local album table, and every player track with the same group_id in a two-column
 * staggered grid. Two listeners registered with the player keep the page current while it is open.
 * One shows or hides the overlay label, and the other shows the play indicator only for tracks of
 * this album. Both are removed in onDestroy, and a BLE disconnect closes the page.
 */
package com.dormerio.edifierconnect.h180plus

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnItemClickListener
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer.M.Companion.player
import com.dormerio.edifierconnect.h180plus.widget.VolumeColumnView
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.service.BleConnectStatus

class H180plusAlbumActivity:NewBaseActivity() {
    override fun getContentViewResId(): Int = R.layout.activity_album_h180plus

    override fun showTitleBarView(): Boolean {
        return false
    }

    /**
     * Only a disconnect has an effect: it closes the page with the same slide-down animation as
     * the back button, and null or other states are ignored.
     */
    override fun bleStatus(status: BleConnectStatus?) {
        status?.let {
            when (status) {
                BleConnectStatus.BLE_DISCONNECT -> {
                    finish()
                    overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out)
                }
                else->{
                }
            }
        }
    }

    private lateinit var ivCover:ImageView
    private lateinit var ivBack:ImageView
    private lateinit var tvAlbum:TextView
    private lateinit var tvCompose:TextView

    private lateinit var rcView: RecyclerView

    private lateinit var vcvPlay: VolumeColumnView

    val adapter = H180plusGridAdapter()
    /**
     * A value of -1 means no overlay and hides the label; any other value is read as a string
     * resource id and shown followed by the overlay text.
     */
    private val overlaySoundListener: (Int) -> Unit = {
        if (it == -1) {
            tvCompose.visibility = View.GONE
        } else {
            tvCompose.visibility = View.VISIBLE
            tvCompose.text = getString(it) + ' ' + getString(R.string.overlay)
        }
    }
    /**
     * Shows vcvPlay only when the newly loaded track is one of the tracks listed here.
     */
    private val playLoadListener:((MusicInfoBean)->Unit) = {
        vcvPlay.visibility = if (adapter.data().contains(it)) View.VISIBLE else View.GONE
    }
    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        ivCover = findViewById(R.id.ivCover)
        ivBack = findViewById(R.id.ivBack)
        tvAlbum = findViewById(R.id.tvAlbum)
        tvCompose = findViewById(R.id.tvCompose)
        vcvPlay = findViewById(R.id.vcvPlay)
        rcView = findViewById(R.id.rcView)

        ivBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out)
        }
        initData()
        // Registered after initData, so the views and the adapter's data exist before any callback
        // arrives.
        player.addOverlaySoundListener(overlaySoundListener)
        player.addOnPlayLoadListener(playLoadListener)
    }

    private fun initData() {
        // With no current track the method returns at once, leaving the name, the cover and the
        // list empty.
        val group = player.url?:return
        /**专辑信息*/
        tvAlbum.text = group.group_name
        /**数据源*/
        initRecycler(group)

        /**专辑封面*/
        ivCover.setImageResource(R.color.gray_8888)
        // Each stored album whose id equals the track's group_id starts a Glide load into the
        // cover, and the gray color shows while it loads or if it fails.
        val albums = AppDatabase.getInstance(context).musicAlbumDao.allMusicAlbumBean
        if (albums.isEmpty().not()) {
            for (element in albums) {
                if (group.group_id == element.id) {
                    Glide.with(ivCover).load(element.group_cover_url).placeholder(R.color.gray_8888)
                        .error(R.color.gray_8888).into(ivCover)
                }
            }
        }


    }

    private fun initRecycler(music: MusicInfoBean) {
        adapter.bindData(player.getAllMusic().filter { it.group_id == music.group_id })
        rcView.adapter = adapter
        adapter.setOnRecyclerViewListener(object : OnItemClickListener<MusicInfoBean> {
            override fun onItemClick(music: MusicInfoBean?) {
                if (music == null) return
                // Tapping the current track only resumes it when paused and never pauses it; any
                // other track resets the player with this album's tracks as the queue.
                if (player.url == music) {
                    if (player.isPlaying.not()) player.play()
                } else {
                    player.resetPlayer(music, adapter.data())
                    player.play()
                }
            }
        })
        val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, context!!.resources.displayMetrics).toInt()
        rcView.setPadding(margin, rcView.paddingTop, margin, rcView.paddingBottom)
        rcView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the same lambda instances that were added, so the player stops calling back into
        // the finished activity.
        player.removeOverlaySoundListener(overlaySoundListener)
        player.removePlayLoadListener(playLoadListener)
    }
}
