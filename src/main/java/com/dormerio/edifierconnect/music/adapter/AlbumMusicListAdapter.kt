/*
 * Feeds a RecyclerView of MusicInfoBean rows inflated from item_list_sleep_music, and gives each
 * created AlbumMusicListViewHolder the activity while the holder fills in per-item data. Text and
 * divider colors are fixed once per holder at creation from skinVlaue. The isPlayList flag picks
 * whether a row shows the close icon or the like icon. At bind time, the player's isPlaying state
 * and curPosition decide which row shows the animated playing indicator. setSkin has to be called
 * before holders are created, and setCurPosition redraws the whole list.
 */
package com.dormerio.edifierconnect.music.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import com.dormerio.edifierconnect.utile.SkinType

class AlbumMusicListAdapter(context: Activity, isPlayList: Boolean) : BaseRecyclerViewAdapter<MusicInfoBean, AlbumMusicListViewHolder>() {
    var skinVlaue = 0
    //activity上下文对象
    var context: Activity = context
    //列表播放
    var isPlayList = isPlayList
    /**
     * Index of the row treated as the current track; the initial -1 matches no position, so no row
     * shows the indicator until setCurPosition is called.
     */
    private var curPosition = -1
    //设置播放位置
    fun setCurPosition(cur: Int) {
        curPosition = cur
        // Rebinds every visible row because both the old and the new current row must change;
        // while playing, moving from 2 to 5 hides the indicator on row 2 and shows it on row 5.
        notifyDataSetChanged()
    }


    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumMusicListViewHolder {
        val holder = AlbumMusicListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_list_sleep_music, parent, false))
        // Skin colors are applied only here, when a holder is created, so a recycled holder keeps
        // the colors it was created with and a later setSkin only affects holders created
        // afterward.
        when (skinVlaue) {
            9, 3, 4, 6, 7, 11, 111 -> {
                (holder.itemView.findViewById(R.id.tvTitle) as TextView).setTextColor(context.resources.getColor(R.color.white))
                holder.itemView.findViewById<View>(R.id.vDivider).setBackgroundColor(
                        context.resources.getColor(R.color.c_CCFFFFFF))
                (holder.itemView.findViewById(R.id.tvAlbum) as TextView).setTextColor(
                        context.resources.getColor(R.color.c_CCFFFFFF))
                (holder.itemView.findViewById(R.id.tvLen) as TextView).setTextColor(
                        context.resources.getColor(R.color.c_CCFFFFFF))
            }
            5 -> {
                (holder.itemView.findViewById(R.id.tvTitle) as TextView).setTextColor(
                        context.resources.getColor(R.color.c_FF818181))
                holder.itemView.findViewById<View>(R.id.vDivider).setBackgroundColor(context.resources.getColor(R.color.c_B3818181))
                (holder.itemView.findViewById(R.id.tvAlbum) as TextView).setTextColor(
                        context.resources.getColor(R.color.c_B3818181))
                (holder.itemView.findViewById(R.id.tvLen) as TextView).setTextColor(
                        context.resources.getColor(R.color.c_B3818181))
            }
            10 -> {
                (holder.itemView.findViewById(R.id.tvTitle) as TextView).setTextColor(context.resources.getColor(R.color.white))
                holder.itemView.findViewById<View>(R.id.vDivider).setBackgroundColor(context.resources.getColor(R.color.white_50_ffff))
                (holder.itemView.findViewById(R.id.tvAlbum) as TextView).setTextColor(context.resources.getColor(R.color.white_50_ffff))
                (holder.itemView.findViewById(R.id.tvLen) as TextView).setTextColor(context.resources.getColor(R.color.white))

            }
            else -> {
                (holder.itemView.findViewById(R.id.tvTitle) as TextView).setTextColor(context.resources.getColor(R.color.c_FF333333))
                holder.itemView.findViewById<View>(R.id.vDivider).setBackgroundColor(context.resources.getColor(R.color.gray_6666))
                (holder.itemView.findViewById(R.id.tvAlbum) as TextView).setTextColor(context.resources.getColor(R.color.gray_6666))
                (holder.itemView.findViewById(R.id.tvLen) as TextView).setTextColor(context.resources.getColor(R.color.gray_6666))
            }
        }

        // INVISIBLE keeps the like icon's space in playlist mode, while GONE drops the close
        // icon's space entirely in the other mode.
        if (isPlayList) {
            holder.itemView.findViewById<ImageView>(R.id.ivClose).visibility =View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.ivLike).visibility =View.INVISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivClose).visibility =View.GONE
            holder.itemView.findViewById<ImageView>(R.id.ivLike).visibility =View.VISIBLE

        }

        // The holder's context is lateinit, and its playing observer reads preferences and
        // resources through it, so it must be assigned before the holder is bound.
        holder.context = context
        return holder
    }

    /**
     * Only stores the value and triggers no refresh, so it must be set before the RecyclerView
     * creates its holders.
     */
    fun setSkin(skin: Int) {
        skinVlaue = skin
    }

    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: AlbumMusicListViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The indicator depends on both the player state and curPosition: while playing, only the
        // row equal to curPosition shows it and every other bound row hides it.
        if (MusicPlayer.M.getPlayer().isPlaying) {
            //当前播放歌曲
            holder.vcvPlay.visibility = if (curPosition == position) View.VISIBLE else View.GONE
            // Glide rejects loads started with a destroyed activity, so the animated indicator is
            // loaded only while the activity is alive.
            if (curPosition == position && !context.isDestroyed) {
                Glide.with(context).load(R.mipmap.sleep_music_paying).into(holder.vcvPlay);
                if (skinVlaue == SkinType.HECATE) {
                    (holder.itemView.findViewById(R.id.tvTitle) as TextView).setTextColor(
                            context.resources.getColor(R.color.aqua))
                }
            }
        } else {
            // When not playing, only the current row is touched to hide its indicator; other rows
            // keep whatever visibility they already had.
            if (curPosition == position) {
                holder.vcvPlay.visibility = View.GONE

            }

        }

    }
}
