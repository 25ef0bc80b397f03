/*
 * Binds one sleep music bean to a grid cell showing its cover, title, like state and play
 * indicator, and saves like toggles to the music database. Each bind detaches the cell's two
 * observers from the bean it held and attaches them with observeForever to the new one. Such
 * observers ignore lifecycles, so they must be removed by hand when a recycled cell changes bean.
 * A like click flips the heart at once, then writes the bean and the database off the main thread
 * and rebinds.
 */
package com.dormerio.edifierconnect.helpSleep

import android.app.Activity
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
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SleepMusicGridViewHolder(itemView: View) : BaseRecyclerViewHolder<MusicInfoBean>(itemView) {
    private var ivCover = itemView.findViewById<ImageView>(R.id.ivCover)
    private val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
    private val ivLike = itemView.findViewById<ImageView>(R.id.ivLike)
     val ivPlay = itemView.findViewById<ImageView>(R.id.ivPlay)
     val vcvPlay = itemView.findViewById<ImageView>(R.id.vcvPlay)
    /**
     * Must be set before any like click, since the click reads it; the grid adapter sets it right
     * after creating the holder.
     */
    lateinit var context: Activity
    private val TAG = "H180plusGridAdapter"
    private val observerPlaying = Observer<Boolean> { playing ->
        vcvPlay.visibility = if (playing == true) View.VISIBLE else View.GONE
        ivPlay.visibility = if (playing == true) View.GONE else View.VISIBLE
    }
    private val observerLike = Observer<Boolean> { liked ->
        ivLike.isSelected = liked
    }

    init {
        ivLike.setOnClickListener {
            val liked = !ivLike.isSelected
            ivLike.isSelected = liked

            // just evaluates the DAO lookup on the main thread at click time; only the doOnNext
            // work runs on the new thread.
            val observable = Observable.just(AppDatabase.getInstance(context).musicInfoDao)
                    .doOnNext { dao ->
                        entity.setIs_collect_sleep(if (liked) 1 else 0)
                        // postValue is required here because setValue on a LiveData throws when
                        // called off the main thread.
                        entity.isLikeData().postValue(liked)
                        dao.updateByMusicId(if (liked) 1 else 0, entity.id)
                    }
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
            subscribeWidthDisposable(observable, CompositeDisposable()) {
                bindData(entity)
            }
        }
        // The song beans outlive the screen (the player keeps them).
        observeWhileAttached({ it.isLikeData() }, observerLike)
        observeWhileAttached({ it.isPlayingData() }, observerPlaying)
    }

    override fun bindData(e: MusicInfoBean?, position: Int, size: Int, onRecyclerListener: OnRecyclerListener<MusicInfoBean>?) {
        entity?.isPlayingData()?.removeObserver(observerPlaying)
        entity?.isLikeData()?.removeObserver(observerLike)
        super.bindData(e, position, size, onRecyclerListener)

    }

    override fun bindData(entity: MusicInfoBean?) {
        // this.entity is the bean held so far, not the parameter; detaching first also keeps a
        // null parameter from leaving observers on the old bean.
        this.entity?.isPlayingData()?.removeObserver(observerPlaying)
        this.entity?.isLikeData()?.removeObserver(observerLike)
        if (entity == null) {
            return
        }
        Glide.with(ivCover).load(entity.audio_cover_img_url).into(ivCover)

        tvTitle.text = entity.musicName()

        entity.isLikeData().observeForever(observerLike)
        entity.isPlayingData().observeForever(observerPlaying)

    }


}
