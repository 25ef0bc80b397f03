/*
 * Shows one song bean in a grid cell: cover, title, a like toggle and a play indicator that swaps
 * the play icon for the VolumeColumnView. The two observers keep the cell in step with the bean's
 * isLikeData and isPlayingData. Both bindData overloads detach them from the bean the holder
 * currently holds before showing a new one, and the single-argument overload attaches them again
 * with observeForever, which stays registered until it is removed. A like click updates the view,
 * the bean and the LiveData at once and writes the flag to the database off the main thread.
 */
package com.dormerio.edifierconnect.h180plus

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.dormerio.connector.subscribeWidthDisposable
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

class H180plusGridViewHolder(itemView: View) : BaseRecyclerViewHolder<MusicInfoBean>(itemView) {
    private val TAG = "H180plusGridAdapter"

    private val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val ivLike: ImageView = itemView.findViewById(R.id.ivLike)
    private val ivPlay: ImageView = itemView.findViewById(R.id.ivPlay)
    private val vcvPlay: VolumeColumnView = itemView.findViewById(R.id.vcvPlay)

    /**
     * Null and false both count as not playing, so the bars are hidden and the play icon is shown.
     */
    private val observerPlaying: Observer<Boolean> = Observer { playing ->
        vcvPlay.visibility = if (playing == true) View.VISIBLE else View.GONE
        ivPlay.visibility = if (playing == true) View.GONE else View.VISIBLE
    }
    private val observerLike = Observer<Boolean> { like ->
        ivLike.isSelected = like
    }

    init {
        ivLike.setOnClickListener {
            uploadBuryPointOfPageFunc("主页_h180puls", "音频瀑布流列表 条目喜欢按钮点击事件", "${entity.audio_name} 标记喜欢")

            // The view, the bean and the LiveData are updated here on the main thread; only the
            // database write runs on a new thread. The bean and the database row matched by
            // entity.id both get 1 for liked and 0 otherwise.
            val liked = !ivLike.isSelected
            // The id is captured before the write starts, so the update goes to the clicked song
            // even if entity changes before it runs.
            val musicId = entity.id
            ivLike.isSelected = liked
            entity.is_collect_sleep = if (liked) 1 else 0
            // setValue dispatches at once, so every observer of this bean's isLikeData updates
            // before the database write begins.
            entity.isLikeData.value = liked
            subscribeWidthDisposable(
                Observable.just(AppDatabase.getInstance(it.context).musicInfoDao).doOnNext { dao ->
                    dao.updateByMusicId(if (liked) 1 else 0, musicId)
                }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()),
                CompositeDisposable()
            ) { bindData(entity) }
        }
        // The song beans outlive the screen (the player keeps them).
        observeWhileAttached({ it.isLikeData }, observerLike)
        observeWhileAttached({ it.isPlayingData }, observerPlaying)
    }

    override fun bindData(e: MusicInfoBean?, position: Int, size: Int, onRecyclerListener: OnRecyclerListener<MusicInfoBean>?) {
        // Detaches from the bean still held before the base call runs, so these observers stop
        // changing this cell for a song it no longer shows.
        entity?.isPlayingData?.removeObserver(observerPlaying)
        entity?.isLikeData?.removeObserver(observerLike)
        super.bindData(e, position, size, onRecyclerListener)
    }

    override fun bindData(entity: MusicInfoBean?) {
        this.entity?.isPlayingData?.removeObserver(observerPlaying)
        this.entity?.isLikeData?.removeObserver(observerLike)
        if (entity == null) return

        Glide.with(ivCover).load(entity.audio_cover_img_url).into(ivCover)
        tvTitle.text = entity.musicName()
        // observeForever delivers the current value right away if one was set; the
        // is_collect_sleep line below then decides ivLike.
        entity.isLikeData.observeForever(observerLike)
        entity.isPlayingData.observeForever(observerPlaying)
        ivLike.isSelected = entity.is_collect_sleep == 1
    }

}
