/*
 * Holds the views of one horizontal song item and keeps its play icons in step with the bound
 * song's playing LiveData. A bind first detaches the observer from the bean bound before and then
 * passes the new bean to the base class. The single-argument bindData loads the cover and title
 * and attaches the observer to the new bean. From then on, the observer switches between the
 * animated playing image and the play button whenever that bean's flag changes.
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

class MusicHorizontalListViewHolder(itemView: View) :
    BaseRecyclerViewHolder<MusicInfoBean>(itemView) {
    /**
     * The adapter sets this right after construction; reading it before then throws.
     */
    lateinit var context: Activity
    private val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
    val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val tvItemSubscript: TextView = itemView.findViewById(R.id.tv_item_subscript)

    val ivPlay: ImageView = itemView.findViewById(R.id.iv_play)
    val vcvPlay: ImageView = itemView.findViewById(R.id.vcvPlay)

    val sdf = SimpleDateFormat("mm:ss")

    init {
        // Play clicks report the bean and position bound at click time, so they follow rebinds of
        // a recycled view.
        ivPlay.setOnClickListener {
            onRecyclerListener.onClick(entity, position, it)
        }
    }

    override fun bindData(
        e: MusicInfoBean,
        position: Int,
        size: Int,
        onRecyclerListener: OnRecyclerListener<MusicInfoBean>
    ) {
        // This has to run before the base bind replaces entity. Once entity changes, the old bean
        // is out of reach, and its observer would keep changing this reused view.
        entity?.isPlayingData()?.removeObserver(observerPlaying)
        super.bindData(e, position, size, onRecyclerListener)
    }

    override fun bindData(entity: MusicInfoBean?) {
        // A null bean leaves the previous cover and title in place and attaches no observer.
        if (entity == null) {
            return
        }
        Glide.with(ivCover).load(entity.audio_icon_url).into(ivCover)
        tvTitle.text = entity.audio_name
        // observeForever has no lifecycle, so the observer stays attached until the next bind
        // or the item view's detach removes it.
        entity.isPlayingData().observeForever(observerPlaying)
    }

    /**
     * A true value shows the animation and hides the play button; false or null does the reverse.
     */
    private val observerPlaying = Observer<Boolean> {
        vcvPlay.visibility = if (it == true) View.VISIBLE else View.GONE
        ivPlay.visibility = if (it == true) View.GONE else View.VISIBLE
    }
    private val observerLike = Observer<Boolean> {
    }

    init {
        // The song beans outlive the screen (the player keeps them); after the observer it uses.
        observeWhileAttached({ it.isPlayingData() }, observerPlaying)
    }
}
