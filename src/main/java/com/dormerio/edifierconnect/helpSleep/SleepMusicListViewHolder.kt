/*
 * Binds one MusicInfoBean to a row: cover, title, album, duration, and like and playing icons that
 * follow the bean's LiveData. Because those observers are added with observeForever, each rebind
 * first detaches them from the previously bound bean. Tapping like flips the icon at once, writes
 * is_collect_sleep through the music DAO on a new thread, and then rebinds on the main thread.
 * Tapping close is passed to the list's listener.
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

import java.text.SimpleDateFormat
import java.util.TimeZone

class SleepMusicListViewHolder(itemView: View) : BaseRecyclerViewHolder<MusicInfoBean>(itemView) {
    private val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    private val tvAlbum: TextView = itemView.findViewById(R.id.tvAlbum)
    private val tvLen: TextView = itemView.findViewById(R.id.tvLen)
    private val ivLike: ImageView = itemView.findViewById(R.id.ivLike)
    val vcvPlay: ImageView = itemView.findViewById<ImageView>(R.id.vcvPlay)
    private val vDivider: View = itemView.findViewById(R.id.vDivider)
    private val ivClose: ImageView = itemView.findViewById(R.id.ivClose)
    /**
     * Formats milliseconds as a duration, with UTC keeping the local offset out; the pattern has
     * no hour field, so 245 s prints 04:05 and 3725 s prints 02:05.
     */
    val sdf = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * SleepMusicListAdapter sets this right after construction, and the like handler reads it, so
     * it must be set before any click.
     */
    lateinit var context: Activity
    /**
     * Both observers treat a null value as false.
     */
    private val observerPlaying = Observer<Boolean>{ vcvPlay.visibility= if (it == true) View.VISIBLE else View.GONE }
    private val observerLike = Observer<Boolean>{ ivLike.isSelected = it == true }
    init {
        ivLike.setOnClickListener {
            // Toggles the like on the main thread, stores it off it, then rebinds on the main
            // thread; postValue is used because doOnNext runs on the new thread.
            val liked = !ivLike.isSelected
            ivLike.isSelected = liked
            Observable.just(AppDatabase.getInstance(context).musicInfoDao)
                .doOnNext {
                    entity.is_collect_sleep  = if(liked) 1 else 0
                    entity.isLikeData().postValue(liked)
                    it.update(entity)
                }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWidthDisposable(CompositeDisposable()){
                    bindData(entity)
                }
        }
        ivClose.setOnClickListener {
            // Hands the close tap and the bound bean to the listener given in the four-argument
            // bindData.
            onRecyclerListener.onClick(entity,position,it);
        }
        // The song beans outlive the screen (the player keeps them).
        observeWhileAttached({ it.isLikeData() }, observerLike)
        observeWhileAttached({ it.isPlayingData() }, observerPlaying)
    }


    override fun bindData(e: MusicInfoBean?, position: Int, size: Int, onRecyclerListener: OnRecyclerListener<MusicInfoBean>?) {
        // Detaches from the previous bean while entity still refers to it; otherwise a recycled
        // row would keep following that song's like and playing state.
        entity?.isPlayingData()?.removeObserver(observerPlaying)
        entity?.isLikeData()?.removeObserver(observerLike)
        super.bindData(e, position, size, onRecyclerListener)
    }



    /**
     * A null bean leaves the row showing its previous contents.
     */
    override fun bindData(e: MusicInfoBean?) {
        if (e != null) {
            Glide.with(ivCover).load(e.audio_icon_url).into(ivCover)
            tvTitle.text = e.musicName()
            // A null or empty group_name hides both the album text and its divider.
            if (e.group_name?.isNotEmpty() == true) {
                vDivider.visibility = View.VISIBLE
                tvAlbum.visibility = View.VISIBLE
                tvAlbum.text = e.group_name
            } else {
                vDivider.visibility = View.GONE
                tvAlbum.visibility = View.GONE
            }
            tvLen.text = sdf.format(e.total_duration * 1000)


            // observeForever is not tied to a lifecycle; these stay attached until the next bind
            // or the item view's detach removes them.
            e.isLikeData().observeForever(observerLike)
            e.isPlayingData().observeForever(observerPlaying)
        }
    }
}
