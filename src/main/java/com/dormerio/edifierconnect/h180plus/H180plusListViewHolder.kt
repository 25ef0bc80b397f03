/*
 * Binds one song bean to a vertical list row: cover from audio_icon_url, title, an optional album
 * label with its divider, length, a like toggle and a playing indicator. observerLike and
 * observerPlaying follow the bean's isLikeData and isPlayingData. The four-argument bindData
 * detaches them from the held bean before the base call, and the single-argument overload
 * registers them again with observeForever. A like click flips the icon, updates the bean, posts
 * the new value, then writes 1 or 0 for the song's id on a new thread.
 */
package com.dormerio.edifierconnect.h180plus

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.dormerio.connector.subscribeWidthDisposable
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnRecyclerListener
import com.dormerio.edifierconnect.database.AppDatabase
import com.dormerio.edifierconnect.h180plus.widget.VolumeColumnView
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class H180plusListViewHolder(itemView: View) : BaseRecyclerViewHolder<MusicInfoBean>(itemView) {

    private val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val tvAlbum: TextView = itemView.findViewById(R.id.tvAlbum)
    private val tvLen: TextView = itemView.findViewById(R.id.tvLen)
    private val ivLike: ImageView = itemView.findViewById(R.id.ivLike)
    private val vcvPlay: VolumeColumnView = itemView.findViewById(R.id.vcvPlay)
    private val vDivider: View = itemView.findViewById(R.id.vDivider)

    /**
     * Only the bars react to playback, because this row has no separate play icon to swap.
     */
    private val observerPlaying: Observer<Boolean> = Observer {
        vcvPlay.visibility = if (it == true) View.VISIBLE else View.GONE
    }
    /**
     * like == true turns a null value into not liked.
     */
    private val observerLike = Observer<Boolean> { like ->
        ivLike.isSelected = like == true
    }

    init {
        ivLike.setOnClickListener {
            uploadBuryPointOfPageFunc("主页_h180puls", "音频纵向列表 条目喜欢按钮点击事件", "${entity.audio_name} 标记喜欢")

            ivLike.isSelected = !ivLike.isSelected
            // Read back from the icon that was just toggled, so like is 1 when it is now selected
            // and 0 otherwise; musicId is captured next so the write targets this song.
            val like = if (ivLike.isSelected) 1 else 0
            val musicId = entity.id
            entity.is_collect_sleep = like
            // postValue dispatches later on the main thread; this icon already shows the same
            // value.
            entity.isLikeData.postValue(ivLike.isSelected)
            subscribeWidthDisposable(
                Observable.just(AppDatabase.getInstance(DormerioApplication.context).musicInfoDao).doOnNext { dao ->
                    dao.updateByMusicId(like, musicId)
                }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()),
                CompositeDisposable()
            ) { bindData(entity) }
        }
        // The song beans outlive the screen (the player keeps them).
        observeWhileAttached({ it.isLikeData }, observerLike)
        observeWhileAttached({ it.isPlayingData }, observerPlaying)
    }

    override fun bindData(e: MusicInfoBean?, position: Int, size: Int, onRecyclerListener: OnRecyclerListener<MusicInfoBean>?) {
        entity?.isPlayingData?.removeObserver(observerPlaying)
        entity?.isLikeData?.removeObserver(observerLike)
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
        // This overload adds without removing first; the removal happens in the four-argument
        // bindData.
        entity.isLikeData.observeForever(observerLike)
        entity.isPlayingData.observeForever(observerPlaying)
        ivLike.isSelected = entity.is_collect_sleep == 1
    }

}
