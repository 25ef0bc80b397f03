/*
 * Holds the views of one album grid cell, fills them from a MusicAlbumBean and keeps the play
 * icons in step with that bean's isPlayingData. The observer is registered with observeForever, so
 * it stays attached regardless of any lifecycle. For that reason both bindData overloads detach it
 * from the old bean before a recycled holder takes a new one. Clicks on the row and on either play
 * view all go to the same listener.
 */
package com.dormerio.edifierconnect.music.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnRecyclerListener
import com.dormerio.edifierconnect.music.bean.MusicAlbumBean
import com.dormerio.edifierconnect.utile.GlideUtil

import java.text.SimpleDateFormat

class AlbumGridListViewHolder(itemView: View) : BaseRecyclerViewHolder<MusicAlbumBean>(itemView) {

    val ivCover: ImageView
    val tvTitle: TextView
    val tvItemSubscript: TextView
    val ll_item: LinearLayout

    val ivPlay: ImageView
    val vcvPlay: ImageView
    lateinit var context: Activity

    val sdf: SimpleDateFormat = SimpleDateFormat("mm:ss")

    init {
        ivCover = itemView.findViewById(R.id.ivCover)
        tvTitle = itemView.findViewById(R.id.tvTitle)
        tvItemSubscript = itemView.findViewById(R.id.tv_item_subscript)
        ivPlay = itemView.findViewById(R.id.ivPlay)
        vcvPlay = itemView.findViewById(R.id.vcvPlay)
        ll_item = itemView.findViewById(R.id.ll_item)

        ll_item.setOnClickListener {
            // Passes the clicked view along, so the row and the two play views can be told apart
            // while sharing the same entity and position.
            onRecyclerListener.onClick(entity, position, it)
        }

        ivPlay.setOnClickListener {
            onRecyclerListener.onClick(entity, position, it)
        }
        vcvPlay.setOnClickListener {
            onRecyclerListener.onClick(entity, position, it)
        }
    }


    /**
     * A true value shows the animated view and hides the static icon; false or null does the
     * reverse.
     */
    private val observerPlaying = Observer<Boolean> {
        vcvPlay.visibility = if (it == true) View.VISIBLE else View.GONE
        ivPlay.visibility = if (it == true) View.GONE else View.VISIBLE
    }

    override fun bindData(
        e: MusicAlbumBean?,
        position: Int,
        size: Int,
        onRecyclerListener: OnRecyclerListener<MusicAlbumBean>?
    ) {
        // Runs before the base call, so it detaches from the entity bound earlier rather than the
        // incoming one.
        entity?.isPlayingData?.removeObserver(observerPlaying)
        super.bindData(e, position, size, onRecyclerListener)
    }

    override fun bindData(entity: MusicAlbumBean?) {
        this.entity?.isPlayingData?.removeObserver(observerPlaying)
        if (entity == null) {
            return
        }
        Glide.with(context).load(entity.group_cover_url).apply(GlideUtil.getRoundRe(context, 10)).into(ivCover)
        tvTitle.text = entity.group_name
        tvItemSubscript.text = entity.play_count.toString()
        // INVISIBLE rather than GONE keeps the label's space, so cells with a negative count keep
        // the same layout.
        tvItemSubscript.visibility = if (entity.play_count < 0) View.INVISIBLE else View.VISIBLE
        entity.isPlayingData.observeForever(observerPlaying)
    }

    private val observerLike = Observer<Boolean> {
    }
}
