/*
 * Shows album entries in a grid where one cell, picked with setCurPosition, gets an animated
 * playing indicator while the player is playing. The title color is fixed from skinVlaue when each
 * holder is created, so setSkin must run before rows are inflated, and existing holders keep their
 * color. Each bind lets the base adapter fill the holder first, then adjusts the play views.
 */
package com.dormerio.edifierconnect.music.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.music.bean.MusicAlbumBean

class AlbumGridListAdapter(var context: Activity) : BaseRecyclerViewAdapter<MusicAlbumBean, AlbumGridListViewHolder>() {

    /**
     * -1 matches no row, so no cell is marked until a position is set.
     */
    private var curPosition = -1

    fun setCurPosition(cur: Int) {
        curPosition = cur
        // Rebinds every row so the previously marked cell loses its indicator too.
        notifyDataSetChanged()
    }

    var skinVlaue = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumGridListViewHolder {

        val holder = AlbumGridListViewHolder(
            LayoutInflater.from(
                parent.context
            ).inflate(R.layout.item_album_song, parent, false)
        )
        // skins that show the title in white
        when (skinVlaue) {
            4, 11, 6, 7, 10, 9
            , 111, 3 -> {

                holder.tvTitle.setTextColor(context.resources.getColor(R.color.white))
            }
            else -> {

                holder.tvTitle.setTextColor(context.resources.getColor(R.color.c_FF333333))
            }
        }
        // Must be set before any bind, because the holder loads its cover through this Activity.
        holder.context = context
        return holder
    }

    fun setSkin(skin: Int) {
        skinVlaue = skin
    }

    override fun onBindViewHolder(holder: AlbumGridListViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (MusicPlayer.M.player.isPlaying) {

            holder.vcvPlay.visibility = if (position == curPosition) View.VISIBLE else View.GONE
            holder.ivPlay.visibility = if (position == curPosition) View.GONE else View.VISIBLE
            if (curPosition == position) {
                // Glide rejects a destroyed Activity, so a bind during teardown skips the load.
                if (!context.isDestroyed) {

                    Glide.with(context)
                        .load(
                            when (skinVlaue) {
                                3 -> R.mipmap.sleep_music_paying_blue
                                111 -> R.mipmap.sleep_music_paying_yellow
                                else -> R.mipmap.sleep_music_paying
                            }
                        )
                        .into(holder.vcvPlay)
                }
            }
        } else {
            // Only the animated view follows curPosition here; ivPlay keeps whatever the holder's
            // observer or an earlier bind left.
            holder.vcvPlay.visibility = if (curPosition == position) View.VISIBLE else View.GONE
        }
    }

}
