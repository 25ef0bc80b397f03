/*
 * Shows one MusicInfoBean as a row with its cover, title, an optional album name and divider, and
 * an mm:ss duration. The like and close icons both forward clicks to the shared OnRecyclerListener
 * with the bound entity and position. The holder also subscribes to the entity's isPlayingData so
 * the playing icon follows that item's state, and it drops the subscription from the previous
 * entity on each rebind. The adapter must assign context before binding.
 */
package com.dormerio.edifierconnect.music.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnRecyclerListener
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import java.text.SimpleDateFormat
import java.util.TimeZone

class AlbumMusicListViewHolder(itemView: View) : BaseRecyclerViewHolder<MusicInfoBean>(itemView) {
    lateinit var context: Activity
    private val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val tvAlbum: TextView = itemView.findViewById(R.id.tvAlbum)
    private val tvLen: TextView = itemView.findViewById(R.id.tvLen)
    private val ivLike: ImageView = itemView.findViewById(R.id.ivLike)
    //正在播放图标
    val vcvPlay: ImageView = itemView.findViewById<ImageView>(R.id.vcvPlay)
    private val vDivider: View = itemView.findViewById(R.id.vDivider)
    private val ivClose: ImageView = itemView.findViewById(R.id.ivClose)
    // Durations are formatted as epoch offsets, so the zone must be UTC
    val sdf = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    init {
        // Both icons report through the same callback, so the listener tells them apart by the
        // clicked view passed as the third argument.
        ivLike.setOnClickListener { onRecyclerListener.onClick(entity, position, it) }
        ivClose.setOnClickListener { onRecyclerListener.onClick(entity, position, it) }
    }

    /**
     * A false value hides the indicator and, under the HECATE skin, resets the title to white,
     * undoing the aqua color the adapter sets; the skin is read from stored preferences, not from
     * the adapter.
     */
    private val observerPlaying = Observer<Boolean> {
        vcvPlay.visibility = if (it == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if(!it ){
            var skinVlaue: Int =SharedPreferencesInfo(context).LoadInt("skin")
            if (skinVlaue == SkinType.HECATE){
                tvTitle.setTextColor(context.resources.getColor(R.color.white))

            }
        }
    }

    private val observerLike = Observer<Boolean> {
        ivLike.isSelected = (it == true)
    }

    override fun bindData(e: MusicInfoBean?, position: Int, size: Int, onRecyclerListener: OnRecyclerListener<MusicInfoBean>?) {
        // observeForever has no lifecycle owner, so the observer would stay on the previously
        // bound entity; it is removed here before the base class takes the new entity.
        entity?.isPlayingData?.removeObserver(observerPlaying)

        super.bindData(e, position, size, onRecyclerListener)
    }

    override fun bindData(entity: MusicInfoBean?) {
        if (null == entity) {
            return
        }
        Glide.with(ivCover).load(entity.audio_icon_url).into(ivCover)
        tvTitle.text = entity.audio_name
        ivLike.isSelected = (entity.is_collect == 1)
        var album = entity.group_name
        // A null or empty album hides both the divider and the album text, so no stray separator
        // is left next to the title.
        if (null != album && album.length > 0) {
            vDivider.visibility = View.VISIBLE
            tvAlbum.visibility = View.VISIBLE
            tvAlbum.text = album
        } else {
            vDivider.visibility = View.GONE
            tvAlbum.visibility = View.GONE
        }
        var time = entity.total_duration
        var len = time
        // total_duration is multiplied by 1000 to get milliseconds before formatting; for example,
        // 125 becomes 125000 ms and is printed as 02:05.
        tvLen.text = sdf.format(len * 1000)
        // LiveData delivers its current value to a new observer right away if one is set, so the
        // indicator matches this item as soon as it is bound.
        entity.isPlayingData.observeForever(observerPlaying)
    }
}
