/*
 * Holds the views of one track cell, fills them from a MusicInfoBean and follows that bean's
 * isPlayingData to switch between the static and animated play views. The observer is attached
 * with observeForever, so both bindData overloads remove it from the previous bean before a
 * recycled holder is reused. When playback stops and the stored skin equals SkinType.HECATE, it
 * resets the title to white, undoing the aqua color the adapter sets on the playing cell.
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

class AlbumMusicGridViewHolder(itemView: View) : BaseRecyclerViewHolder<MusicInfoBean>(itemView) {

    private val TAG = "H180plusGridAdapter"

    private val ivCover: ImageView
    private val tvTitle: TextView

    val ivLike: ImageView

    val ivPlay: ImageView
    val vcvPlay: ImageView

    /**
     * Set by the adapter at creation; the playing observer reads preferences and colors through
     * it.
     */
    lateinit var context :Activity

    init {
        ivCover = itemView.findViewById(R.id.ivCover)
        tvTitle = itemView.findViewById(R.id.tvTitle)
        ivLike = itemView.findViewById(R.id.ivLike)
        ivPlay = itemView.findViewById(R.id.ivPlay)
        vcvPlay = itemView.findViewById(R.id.vcvPlay)


        ivLike.setOnClickListener {
            onRecyclerListener.onClick(entity, position, it)
        }

        ivPlay.setOnClickListener {
            onRecyclerListener.onClick(entity, position, it)
        }
    }


    private val observerPlaying = Observer<Boolean> {
        vcvPlay.visibility = if (it == true) View.VISIBLE else View.GONE
        ivPlay.visibility = if (it == true) View.GONE else View.VISIBLE
        // The skin is read from preferences on each stop, so the value stored at that moment
        // decides the color.
        if (!it) {
            var skinVlaue = SharedPreferencesInfo(context).LoadInt("skin")

            if (skinVlaue == SkinType.HECATE) {
                tvTitle.setTextColor(context.resources.getColor(R.color.white))
            }
        }
    }

    override fun bindData(
        e: MusicInfoBean?,
        position: Int,
        size: Int,
        onRecyclerListener: OnRecyclerListener<MusicInfoBean>?
    ) {
        // Runs before the base call, so it detaches from the entity bound earlier.
        entity?.isPlayingData?.removeObserver(observerPlaying)
        super.bindData(e, position, size, onRecyclerListener)
    }
    override fun bindData(entity: MusicInfoBean?) {
        this.entity?.isPlayingData?.removeObserver(observerPlaying)
        if (entity == null) {
            return
        }

        Glide.with(ivCover).load(entity.audio_cover_img_url).into(ivCover)
        tvTitle.text = entity.audio_name
        // A value of 1 marks the track as collected; any other value leaves the like icon
        // unselected.
        ivLike.isSelected = entity.is_collect  == 1
        entity.isPlayingData?.observeForever(observerPlaying)

    }

    private val observerLike = Observer<Boolean> {
        ivLike.isSelected = it == true
    }
}
