/*
 * Lays out sleep music tracks in a grid that alternates large and small cells by position. While
 * the player is playing, it marks the cell at curPosition with an animated indicator.
 * getItemViewType picks the size, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder lets the base adapter fill the holder before adjusting the play views. Under
 * one skin the playing cell's title turns aqua, and the holder's playing observer later turns it
 * back to white.
 */
package com.dormerio.edifierconnect.music.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.utile.SkinType

class AlbumMusicGridAdapter(activity: Activity) :
        BaseRecyclerViewAdapter<MusicInfoBean, AlbumMusicGridViewHolder>() {

    companion object {
        /**
         * These serve both as view types and as the layout choice: L inflates the large cell, and
         * any other type inflates the small one.
         */
        const  val L = 4
        const  val S = 5
    }

    private var context = activity
    private var curPosition = -1

    fun setCurPosition(cur: Int) {
        curPosition = cur
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumMusicGridViewHolder {

        var holder: AlbumMusicGridViewHolder = AlbumMusicGridViewHolder(
                LayoutInflater.from(
                        parent.context
                ).inflate(if (viewType == L) R.layout.item_grid_l_sleep_music else R.layout.item_grid_s_sleep_music, parent, false)
        )

        holder.context = context
        return holder
    }

    // groups of four items: large, small, small, large
    override fun getItemViewType(position: Int): Int {
        // For example, position 5 gives 1, a small cell, while positions 3 and 4 give 3 and 0, so
        // two large cells meet across each group boundary.
        return when (position % 4) {
            0 -> L
            1 -> S
            2 -> S
            else -> L
        }
    }

    var skinVlaue = 0
    fun setSkin(skin: Int) {
        skinVlaue = skin
    }

    override fun onBindViewHolder(holder: AlbumMusicGridViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        Log.i("onBindViewHolder", "onBindViewHolder: position:${position},curPosition:${curPosition}, isPlay${MusicPlayer.M.player.isPlaying}")
        if (MusicPlayer.M.player.isPlaying) {
            holder.vcvPlay.visibility = if (position == curPosition) View.VISIBLE else View.GONE
            // The current cell swaps the static play icon for the animated one; every other cell
            // shows the static icon.
            holder.ivPlay.visibility = if (position == curPosition) View.GONE else View.VISIBLE
            if (position == curPosition) {
                if (!context.isDestroyed) {
                    Glide.with(context)
                            .load(
                                    when (skinVlaue) {
                                        // Skin 3 loads the blue image, 111 the yellow one, and any
                                        // other value the default.
                                        3 -> R.mipmap.sleep_music_paying_blue
                                        111 -> R.mipmap.sleep_music_paying_yellow
                                        else -> R.mipmap.sleep_music_paying
                                    }
                            )
                            .into(holder.vcvPlay)

                    if (skinVlaue == SkinType.HECATE) {
                        holder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.aqua))
                      }
                }
            }
        }
    }

}
