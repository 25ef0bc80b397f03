/*
 * Row view holder for a music search result: it looks up the cover, like icon, text views and
 * divider once at construction, then fills them from a MusicInfoBean in bindData. The adapter
 * recolors the public views and sets context right after construction. Clicking the like icon
 * reports the entity, position and clicked view to the listener kept by the base holder.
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

import java.text.SimpleDateFormat
import java.util.TimeZone

class SearchResultListViewHolder(itemView: View) : BaseRecyclerViewHolder<MusicInfoBean>(itemView) {
    private val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
    val ivLike: ImageView = itemView.findViewById(R.id.ivLike)
     val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    val tvAlbum: TextView = itemView.findViewById(R.id.tvAlbum)
    val tvLen: TextView = itemView.findViewById(R.id.tvLen)
    val tvCollectCount: TextView = itemView.findViewById(R.id.tv_collect_count)
    val vDivider: View = itemView.findViewById(R.id.vDivider)
    /**
     * Set by SearchResultListAdapter; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Activity
    /**
     * Only minutes and seconds are shown, so hours drop out. Formatted in UTC, 3725 s
     * prints as 02:05.
     */
    val sdf = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    private val observerPlaying = Observer<Boolean> {}
    private val observerLike = Observer<Boolean> {}
    init {
        ivLike.setOnClickListener {
            onRecyclerListener.onClick(
                entity,
                position,
                it
            )
        }
    }

    override fun bindData(
        e: MusicInfoBean?,
        position: Int,
        size: Int,
        onRecyclerListener: OnRecyclerListener<MusicInfoBean>?
    ) {
        super.bindData(e, position, size, onRecyclerListener)
    }

    /**
     * A null entity returns early and leaves whatever the views showed before.
     */
    override fun bindData(entity: MusicInfoBean?) {
        if (null == entity)
            return
        Glide.with(ivCover).load(entity.audio_icon_url).into(ivCover)
        tvTitle.text = entity.audio_name
        tvAlbum.text = entity.group_name
        entity.total_duration
        // Seconds are scaled to milliseconds for the formatter, so 185 becomes 185000 and prints
        // 03:05.
        tvLen.text = sdf.format(entity.total_duration * 1000)
        // Only is_collect equal to 1 marks the icon selected.
        ivLike.isSelected = entity.is_collect == 1
        tvCollectCount.text = entity.collect_count.toString() + ""

    }
}
