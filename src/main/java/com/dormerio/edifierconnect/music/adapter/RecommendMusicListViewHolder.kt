/*
 * Holds the views of one recommended-song row and fills them from a MusicInfoBean. Each bind first
 * detaches observerPlaying from the previously held song's playing LiveData. It then fills the
 * cover, title, album, like state and length, and registers observerPlaying on the new song with
 * observeForever. This lets the play indicator follow that song's playing state without a rebind.
 * The adapter must set context before binding, because the observer reads preferences and colors
 * through it.
 */
package com.dormerio.edifierconnect.music.adapter

import android.annotation.SuppressLint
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
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

class RecommendMusicListViewHolder(itemView: View) : BaseRecyclerViewHolder<MusicInfoBean>(itemView) {

    lateinit var context: Activity
    private val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val tvAlbum: TextView = itemView.findViewById(R.id.tvAlbum)
    private val tvLen: TextView = itemView.findViewById(R.id.tvLen)
    private val ivLike: ImageView = itemView.findViewById(R.id.ivLike)
    val vcvPlay: ImageView = itemView.findViewById(R.id.vcvPlay)
    private val vDivider: View = itemView.findViewById(R.id.vDivider)
    private val ivClose: ImageView = itemView.findViewById(R.id.ivClose)

    /**
     * On true it shows vcvPlay. On false it hides vcvPlay and, if the saved "skin" preference is
     * HECATE, resets the title to white, undoing the aqua the adapter set.
     */
    private val observerPlaying: Observer<Boolean> by lazy {
        Observer {
            vcvPlay.visibility = if (it == true) View.VISIBLE else View.GONE
            if (it == false) {
                if (SharedPreferencesInfo(context).LoadInt("skin") == SkinType.HECATE) {
                    tvTitle.setTextColor(context.getResources().getColor(R.color.white))

                }
            }
        }
    }

    private val observerLike: Observer<Boolean> by lazy { Observer { ivLike.isSelected = it == true } }

    override fun bindData(e: MusicInfoBean?, position: Int, size: Int, onRecyclerListener: OnRecyclerListener<MusicInfoBean>) {
        // This is the same detachment as in bindData(entity), done before the base bind runs.
        entity?.run {
            isPlayingData()?.removeObserver(observerPlaying)
        }
        super.bindData(e, position, size, onRecyclerListener)
    }

    init {
        // Both buttons read entity, position and onRecyclerListener at click time, so they follow
        // the latest bind. The listener tells them apart by the clicked view it receives.
        ivLike.setOnClickListener {
            onRecyclerListener.onClick(entity, position, it)
        }
        ivClose.setOnClickListener {
            onRecyclerListener.onClick(entity, position, it)
        }
        // The song beans outlive the screen (the player keeps them).
        observeWhileAttached({ it.isPlayingData() }, observerPlaying)
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(entity: MusicInfoBean?) {
        // observeForever is not tied to a lifecycle, so the observer is removed from the old song
        // before rebinding. Otherwise a recycled row would keep reacting to a song it no longer
        // shows.
        this.entity?.run {
            isPlayingData()?.removeObserver(observerPlaying)
        }
        // A null entity leaves the previous contents on screen, but the observer has already been
        // detached above.
        entity ?: return
        Glide.with(ivCover).load(entity.audio_icon_url).into(ivCover)
        tvTitle.text = entity.audio_name
        ivLike.isSelected = entity.is_collect == 1
        val group_name = entity.group_name
        // The album text and its divider appear together, and only for a non-null, non-empty group
        // name.
        if (null != group_name && group_name.length > 0) {
            vDivider.visibility = View.VISIBLE
            tvAlbum.visibility = View.VISIBLE
            tvAlbum.text = entity.group_name
        } else {
            vDivider.visibility = View.GONE
            tvAlbum.visibility = View.GONE
        }
        entity.total_duration
        // total_duration is taken as seconds and printed as minutes and seconds, with hours
        // in front once it reaches an hour. For example, 125 gives 02:05.
        tvLen.text = MyUtils.secToTime(entity.total_duration)
        entity.isPlayingData().observeForever(observerPlaying)

    }


}
