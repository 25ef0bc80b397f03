/*
 * Binds one MusicAlbumBean to a grid cell with a cover image, album name and play-count badge.
 * Clicks on the whole cell, the play button and the playing indicator all go to the same
 * OnRecyclerListener with the bound entity and position. The holder also observes the entity's
 * isPlayingData and switches between the play button and the indicator as the value changes,
 * detaching from the previous entity on each rebind. context is lateinit and must be set by the
 * adapter before any binding.
 */
package com.dormerio.edifierconnect.music.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnRecyclerListener
import com.dormerio.edifierconnect.music.bean.MusicAlbumBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

class MusicFlowGridViewHolder(itemView: View) : BaseRecyclerViewHolder<MusicAlbumBean>(itemView) {
    lateinit var context: Activity
    private val TAG = "MusicFlowGridAdapter"
    private val ivCover: ImageView = itemView.findViewById(R.id.ivCover)
    private val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
    val tv_item_subscript: TextView = itemView.findViewById(R.id.tv_item_subscript)
    private val rl_item: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rl_item)
    //播放图标
    val ivPlay: ImageView = itemView.findViewById(R.id.ivPlay)

    //正在播放图标
    val vcvPlay: ImageView = itemView.findViewById(R.id.vcvPlay)

    /**
     * Three views share one callback, so the listener can tell them apart only by the view
     * argument.
     */
    init {
        rl_item.setOnClickListener { onRecyclerListener.onClick(entity, position, it) }
        ivPlay.setOnClickListener { onRecyclerListener.onClick(entity, position, it) }
        vcvPlay.setOnClickListener { onRecyclerListener.onClick(entity, position, it) }
    }

    /**
     * Does per item what the adapter does per position: true shows the indicator and hides the
     * play button, and false does the reverse and, under the HECATE skin read from preferences,
     * restores the white title.
     */
    private val observerPlaying = Observer<Boolean> {
        vcvPlay.visibility = if (it == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ivPlay.visibility = if (it == true) {
            View.GONE
        } else {
            View.VISIBLE
        }
        if(!it ){
            var skinVlaue: Int =SharedPreferencesInfo(context).LoadInt("skin")
            if (skinVlaue == SkinType.HECATE){
                tvTitle.setTextColor(context.resources.getColor(R.color.white))

            }
        }


    }

    private val observerLike = Observer<Boolean> {
    }

    override fun bindData(
        e: MusicAlbumBean?,
        position: Int,
        size: Int,
        onRecyclerListener: OnRecyclerListener<MusicAlbumBean>?
    ) {

        // Detaches from the previously bound entity, because observeForever is not tied to a
        // lifecycle and the recycled holder would otherwise keep reacting to its old item.
        entity?.isPlayingData?.removeObserver(observerPlaying)

        super.bindData(e, position, size, onRecyclerListener)
    }

    override fun bindData(entity: MusicAlbumBean?) {
        if (null == entity) {
            return
        }
        Glide.with(ivCover).load(entity.group_cover_url).into(ivCover)
        tvTitle.text = entity.group_name
        tv_item_subscript.text= entity.play_count.toString();
        // A negative play_count hides the badge but keeps its space; zero and above are shown as
        // the number.
        tv_item_subscript.visibility = if (entity.play_count < 0) View.INVISIBLE else View.VISIBLE;

        // If isPlayingData already holds a value, the new observer receives it at once and sets
        // the icons for this item.
        entity.isPlayingData.observeForever(observerPlaying)

    }


}
