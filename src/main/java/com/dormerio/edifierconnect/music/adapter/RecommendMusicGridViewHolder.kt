/*
 * Holds the views of one recommended grid item: cover, title, like toggle and play icons. Both
 * bindData overloads detach the playing observer from the bean bound before, before switching
 * beans. The single-argument overload then fills in the cover, title and like state and attaches
 * the observer to the new bean. The observer switches between the play button and the animated
 * image as the bean's flag changes. Under the HECATE skin read from shared preferences, it also
 * sets the title back to white when playback stops.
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

class RecommendMusicGridViewHolder(itemView: View) :
    BaseRecyclerViewHolder<MusicInfoBean>(itemView) {
    private val TAG = "H180plusGridAdapter"
    /**
     * The adapter assigns this after construction, and the playing observer reads it for
     * preferences and colors.
     */
    lateinit var context: Activity
    private val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val ivLike: ImageView = itemView.findViewById(R.id.ivLike)
    val ivPlay: ImageView = itemView.findViewById(R.id.ivPlay)
    val vcvPlay: ImageView = itemView.findViewById(R.id.vcvPlay)
    init {
        // Like and play clicks share one listener callback, which gets the clicked view so it can
        // tell them apart.
        ivLike.setOnClickListener {
            onRecyclerListener.onClick(entity, position, it)
        }
        ivPlay.setOnClickListener {
            onRecyclerListener.onClick(entity, position, it)
        }
    }

    override fun bindData(entity: MusicInfoBean?) {
        // Detaches from this.entity, the bean bound before, not from the parameter, so the old
        // song stops changing this view.
        this.entity?.isPlayingData()?.removeObserver(observerPlaying)
        if (entity == null) {
            return
        }
        // An is_collect value of 1 shows the song as liked; any other value shows it as not liked.
        ivLike.isSelected = entity.is_collect == 1
        Glide.with(ivCover).load(entity.audio_cover_img_url).into(ivCover)
        tvTitle.text = entity.audio_name
        entity.isPlayingData().observeForever(observerPlaying)
    }


    override fun bindData(
        e: MusicInfoBean,
        position: Int,
        size: Int,
        onRecyclerListener: OnRecyclerListener<MusicInfoBean>
    ) {
        // Must run before the base bind replaces entity, or the old bean's observer would stay
        // attached to this reused view.
        entity?.isPlayingData()?.removeObserver(observerPlaying)
        super.bindData(e, position, size, onRecyclerListener)
    }

    private val observerPlaying = Observer<Boolean> {
        vcvPlay.visibility = if (it == true) View.VISIBLE else View.GONE
        ivPlay.visibility = if (it == true) View.GONE else View.VISIBLE
        // The skin is read from preferences on every change, so a skin switch applies without a
        // rebind.
        if(!it&&SharedPreferencesInfo(context).LoadInt("skin")==SkinType.HECATE){
            tvTitle.setTextColor(context.resources.getColor(R.color.white))
        }
    }
    private val observerLike = Observer<Boolean> {
        this.ivLike.isSelected = it == true
    }

    init {
        // The song beans outlive the screen (the player keeps them); after the observer it uses.
        observeWhileAttached({ it.isPlayingData() }, observerPlaying)
    }
}
