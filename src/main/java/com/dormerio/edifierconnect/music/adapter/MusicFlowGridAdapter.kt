/*
 * Lays out MusicAlbumBean items in a grid with a repeating pattern of large and small cells, picks
 * the layout from the view type, and hands each holder the activity. Cover, title and play count
 * are bound by MusicFlowGridViewHolder. This adapter overlays the now-playing state: while the
 * player is playing, the cell at curPosition swaps its play button for a skin-specific animated
 * indicator. setCurPosition triggers a full rebind so the indicator moves.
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
import com.dormerio.edifierconnect.music.bean.MusicAlbumBean
import com.dormerio.edifierconnect.utile.SkinType

class MusicFlowGridAdapter(activity: Activity) : BaseRecyclerViewAdapter<MusicAlbumBean, MusicFlowGridViewHolder>() {
    var skinVlaue = 0

    private var context: Activity = activity

    /**
     * -1 matches no position, so no cell is marked as current until setCurPosition is called.
     */
    private var curPosition = -1

    //设置播放位置
    fun setCurPosition(cur: Int) {
        curPosition = cur
        notifyDataSetChanged()
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): MusicFlowGridViewHolder {
        var view : View
        // The second parameter receives the view type from getItemViewType, not a position, which
        // is why it is compared against L.
        if (position == L) {
            view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_grid_music_large, viewGroup, false)
        } else {
            view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_grid_music_small, viewGroup, false)
        }
        var  holder =MusicFlowGridViewHolder(view)
        holder.context=context
        return holder
    }

    /**
     * 获取类型
     */
    override fun getItemViewType(position: Int): Int {
        // Positions cycle in groups of six, with offsets 0 and 4 large; for example, position 10
        // gives 10 % 6 = 4, a large cell, and position 7 gives 1, a small one.
        return when (position % 6) {
            1, 2, 3, 5 -> S
            0, 4 -> L
            else -> S
        }
    }

    fun setSkin(skin: Int) {
        skinVlaue = skin
    }



    /**
     * 绑定ViewHolder
     */
    override fun onBindViewHolder(holder: MusicFlowGridViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        Log.i("onBindViewHolder", "MusicFlowGridAdapter: position:" + position+ ",curPosition:" + curPosition+", isPlay"+ MusicPlayer.M.getPlayer().isPlaying)
        if (MusicPlayer.M.getPlayer().isPlaying) {
            //当前播放歌曲
            holder.vcvPlay.visibility = if (position == curPosition) View.VISIBLE else View.GONE
            // The play button and the indicator are mutually exclusive: the current cell shows the
            // indicator and all other cells show the play button.
            holder.ivPlay.visibility = if (position == curPosition) View.GONE else View.VISIBLE
            // Glide is skipped once the activity is destroyed because it rejects loads started
            // with a destroyed activity.
            if (position == curPosition && !context.isDestroyed) {
                //正在播放
                if (skinVlaue == SkinType.HECATE) {
                    Glide.with(context).load(R.mipmap.sleep_music_paying_blue).into(holder.vcvPlay);
                    (holder.itemView.findViewById(R.id.tvTitle) as TextView).setTextColor(
                            context.resources.getColor(R.color.aqua))
                }else if (skinVlaue == SkinType.MINIONS) {
                    Glide.with(context).load(R.mipmap.sleep_music_paying_yellow).into(holder.vcvPlay);

                } else {
                    Glide.with(context).load(R.mipmap.sleep_music_paying).into(holder.vcvPlay);

                }
            }
        } else {
            // When nothing is playing, every bound cell is reset to show the play button, not just
            // the current one.
            holder.vcvPlay.visibility = View.GONE
            holder.ivPlay.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * View-type codes passed from getItemViewType to onCreateViewHolder; only the fact that
         * they differ is used here.
         */
        const val L = 4
        const val S = 5
    }
}
