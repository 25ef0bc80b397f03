/*
 * Shows a list of MusicInfoBean songs in a RecyclerView, with row colors chosen from a numeric
 * skin value and a play indicator on one highlighted row. onCreateViewHolder inflates each row and
 * chooses between a close button and a like button from isPlayList, which is fixed for the
 * adapter's lifetime. onBindViewHolder then recolors the text and divider for the current skin and
 * decides whether the indicator shows. setSkin and setCurPosition both store their value and
 * redraw every row, so callers change the look or the highlighted row through them. The song data
 * itself is bound by the base adapter and RecommendMusicListViewHolder.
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

class RecommendMusicListAdapter(var context: Activity,var isPlayList:Boolean) : BaseRecyclerViewAdapter<MusicInfoBean, RecommendMusicListViewHolder>() {
    private val TAG = "RecommendMusicListAdapt"
    /**
     * Row index of the highlighted song. The -1 set in init matches no row, so no play indicator
     * shows until setCurPosition is called.
     */
    private var curPosition: Int = 0
    var skinVlaue = 0

    init {
        curPosition = -1
    }

    /**
     * Redraws every row rather than only the old and new one, because each row compares its own
     * position with curPosition during bind. For example, after setCurPosition(2) only row 2 shows
     * vcvPlay.
     */
    fun setCurPosition(cur: Int) {
        curPosition = cur
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecommendMusicListViewHolder {
        var recommendMusicListViewHolder:RecommendMusicListViewHolder = RecommendMusicListViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_list_recommend_music, viewGroup, false))
        Log.w("RecommendMusicList", "skinVlaue=" + skinVlaue)

        // Visibility is set once here, not in onBindViewHolder, because isPlayList cannot differ
        // between rows. Playlist rows keep the like icon's space with INVISIBLE, while other rows
        // drop the close icon entirely with GONE.
        if(isPlayList){
            recommendMusicListViewHolder.itemView.findViewById<View>(R.id.ivClose).visibility=View.VISIBLE
            recommendMusicListViewHolder.itemView.findViewById<View>(R.id.ivLike).visibility=View.INVISIBLE

        }else{
            recommendMusicListViewHolder.itemView.findViewById<View>(R.id.ivClose).visibility=View.GONE
            recommendMusicListViewHolder.itemView.findViewById<View>(R.id.ivLike).visibility=View.VISIBLE
        }
        // The holder's context is lateinit and is read later for colors and preferences, so it
        // must be set here before the holder is ever bound.
        recommendMusicListViewHolder.context = context
        return recommendMusicListViewHolder
    }
    fun setSkin(skin:Int){
        skinVlaue =skin
        this.notifyDataSetChanged()
    }
    override fun onBindViewHolder(viewHolder: RecommendMusicListViewHolder, position: Int) {
        // The base adapter binds the song data first, and the coloring below then overrides the
        // text colors on those same views.
        super.onBindViewHolder(viewHolder, position)
        // Skins 4, 11, 6, 7 and 3 share one palette, and any value without its own branch,
        // including the default 0, falls to else. Every branch sets all four views, so a recycled
        // row never keeps colors from an earlier skin.
        when (skinVlaue) {
        4,11,6,7,3 -> {
            viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.white))
            viewHolder.itemView.findViewById<View>(R.id.vDivider).setBackgroundColor(context.resources.getColor(R.color.c_CCFFFFFF))
            viewHolder.itemView.findViewById<TextView>(R.id.tvAlbum).setTextColor(context.resources.getColor(R.color.c_CCFFFFFF))
            viewHolder.itemView.findViewById<TextView>(R.id.tvLen).setTextColor(context.resources.getColor(R.color.c_CCFFFFFF))
          }
       5 -> {
            viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.c_FF818181))
            viewHolder.itemView.findViewById<View>(R.id.vDivider).setBackgroundColor(context.resources.getColor(R.color.c_B3818181))
            viewHolder.itemView.findViewById<TextView>(R.id.tvAlbum).setTextColor(context.resources.getColor(R.color.c_B3818181))
            viewHolder.itemView.findViewById<TextView>(R.id.tvLen).setTextColor(context.resources.getColor(R.color.c_B3818181))
        }
            10->{
                viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.white))
                viewHolder.itemView.findViewById<View>(R.id.vDivider).setBackgroundColor(context.resources.getColor(R.color.white_50_ffff))
                viewHolder.itemView.findViewById<TextView>(R.id.tvAlbum).setTextColor(context.resources.getColor(R.color.white_50_ffff))
                viewHolder.itemView.findViewById<TextView>(R.id.tvLen).setTextColor(context.resources.getColor(R.color.white))
            }
            9->{
                viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.white))
                viewHolder.itemView.findViewById<View>(R.id.vDivider).setBackgroundColor(context.resources.getColor(R.color.white_80_ffff))
                viewHolder.itemView.findViewById<TextView>(R.id.tvAlbum).setTextColor(context.resources.getColor(R.color.white_80_ffff))
                viewHolder.itemView.findViewById<TextView>(R.id.tvLen).setTextColor(context.resources.getColor(R.color.white_60_ffff))
            }
            111->{
                viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.white))
                viewHolder.itemView.findViewById<View>(R.id.vDivider).setBackgroundColor(context.resources.getColor(R.color.white_50_ffff))
                viewHolder.itemView.findViewById<TextView>(R.id.tvAlbum).setTextColor(context.resources.getColor(R.color.white_50_ffff))
                viewHolder.itemView.findViewById<TextView>(R.id.tvLen).setTextColor(context.resources.getColor(R.color.white_50_ffff))
            }
        else ->{
            viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.c_FF333333))
            viewHolder.itemView.findViewById<View>(R.id.vDivider).setBackgroundColor(context.resources.getColor(R.color.gray_6666))
            viewHolder.itemView.findViewById<TextView>(R.id.tvAlbum).setTextColor(context.resources.getColor(R.color.gray_6666))
            viewHolder.itemView.findViewById<TextView>(R.id.tvLen).setTextColor(context.resources.getColor(R.color.gray_6666))
          }
        }
        // The indicator is visible on the curPosition row whether or not the player is playing.
        // Playback only adds the animated image, chosen by skin, and for HECATE the aqua title.
        if (MusicPlayer.M.player.isPlaying) {
            viewHolder.vcvPlay.visibility = if (curPosition == position) View.VISIBLE else View.GONE
            if (curPosition == position) {
                // Glide.with on a destroyed Activity throws, so the image load is skipped once the
                // Activity is gone.
                if(!context.isDestroyed) {
                    Glide.with(context).load(if(skinVlaue==SkinType.HECATE) R.mipmap.sleep_music_paying_blue else if(skinVlaue == SkinType.MINIONS) R.mipmap.sleep_music_paying_yellow  else R.mipmap.sleep_music_paying).into(viewHolder.vcvPlay)
                    if(skinVlaue == SkinType.HECATE)
                    viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.aqua))
                }
            }else {
                // Other rows get their HECATE title reset to white, because a recycled holder may
                // have been the aqua current row before.
                if(skinVlaue == SkinType.HECATE)
                viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.white))
            }
        } else {
            viewHolder.vcvPlay.visibility =  if (curPosition == position) View.VISIBLE else View.GONE
            if(skinVlaue == SkinType.HECATE)
            viewHolder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.white))
        }
    }



}
