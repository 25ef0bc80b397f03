/*
 * Binds one song bean to a play-list row: cover, title, an optional album label with its divider,
 * length and the playing bars, plus a close button whose clicks are passed to onClick. Only
 * isPlayingData is observed. The four-argument bindData detaches observerPlaying from the held
 * bean before the base call, and the single-argument overload attaches it to the new bean with
 * observeForever.
 */
package com.dormerio.edifierconnect.h180plus

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnRecyclerListener
import com.dormerio.edifierconnect.h180plus.widget.VolumeColumnView
import com.dormerio.edifierconnect.music.bean.MusicInfoBean

class H180plusPlayListViewHolder(itemView: View) : BaseRecyclerViewHolder<MusicInfoBean>(itemView) {

    private val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val tvAlbum: TextView = itemView.findViewById(R.id.tvAlbum)
    private val tvLen: TextView = itemView.findViewById(R.id.tvLen)
    private val ivClose: ImageView = itemView.findViewById(R.id.ivClose)
    private val vcvPlay: VolumeColumnView = itemView.findViewById(R.id.vcvPlay)
    private val vDivider: View = itemView.findViewById(R.id.vDivider)

    private val observerPlaying: Observer<Boolean> = Observer {
        vcvPlay.visibility = if (it == true) View.VISIBLE else View.GONE
    }

    init {
        // There is no like toggle here; the close button is the only click handler this holder
        // sets.
        ivClose.setOnClickListener { onClick(it) }
    }

    override fun bindData(e: MusicInfoBean?, position: Int, size: Int, onRecyclerListener: OnRecyclerListener<MusicInfoBean>?) {
        entity?.isPlayingData?.removeObserver(observerPlaying)
        super.bindData(e, position, size, onRecyclerListener)
    }

    override fun bindData(entity: MusicInfoBean?) {
        if (entity == null) return

        Glide.with(ivCover).load(entity.audio_icon_url).into(ivCover)

        tvTitle.text = entity.musicName()
        val group = entity.group_name
        // A null or empty group_name hides both the album label and the divider together.
        if (!group.isNullOrEmpty() && group.length > 0) {
            vDivider.visibility = View.VISIBLE
            tvAlbum.visibility = View.VISIBLE
            tvAlbum.text = entity.group_name
        } else {
            vDivider.visibility = View.GONE
            tvAlbum.visibility = View.GONE
        }
        tvLen.text = entity.musicLen()
        // The bars follow playback through this observer. Without the removal in the four-argument
        // bindData, a reused row would keep reacting to its old song.
        entity.isPlayingData.observeForever(observerPlaying)
    }

}
