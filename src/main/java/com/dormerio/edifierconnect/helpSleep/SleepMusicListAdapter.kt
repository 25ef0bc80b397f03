/*
 * Shows the sleep-music songs as RecyclerView rows and marks the row at curPosition as playing.
 * Row colours come from skinVlaue and the close and like buttons from isPlayList, and both are
 * applied only when a holder is created. That means setSkin has to be called before the list
 * creates its rows. Each row's views are held by SleepMusicListViewHolder, and onBindViewHolder
 * here only sets the playing icon, animating it while MusicPlayer reports playback.
 */
package com.dormerio.edifierconnect.helpSleep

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

class SleepMusicListAdapter(var context: Activity, var isPlayList: Boolean):  BaseRecyclerViewAdapter<MusicInfoBean, SleepMusicListViewHolder>()  {
    /**
     * A value that matches none of the SkinType constants checked in onCreateViewHolder gets the
     * last, default colour set.
     */
    var skinVlaue = 0

    /**
     * Adapter position of the playing row; the initial -1 matches no position, so no row shows the
     * playing icon.
     */
    private var curPosition = -1
    fun setCurPosition(cur : Int){
        curPosition = cur
        // A full refresh is needed because both the old and the new playing rows must rebind;
        // moving from 3 to 5 hides row 3's icon and shows row 5's.
        notifyDataSetChanged()
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SleepMusicListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_sleep_music, parent, false)
        val holder = SleepMusicListViewHolder(view)
        // Colours are set only here, so a recycled holder keeps the skin it was created with, and
        // a later skin change affects only rows created afterwards.
        if (skinVlaue == SkinType.NEOBUDS_PRO || skinVlaue == SkinType.NEOBUDS_PRO2 || skinVlaue == SkinType.STAX_S3 || skinVlaue == SkinType.S3000) {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.white))
            holder.itemView.findViewById<View>(R.id.vDivider).setBackgroundColor(context.resources.getColor(R.color.c_CCFFFFFF))
            holder.itemView.findViewById<TextView>(R.id.tvAlbum).setTextColor(context.resources.getColor(R.color.c_CCFFFFFF))
            holder.itemView.findViewById<TextView>(R.id.tvLen).setTextColor(context.resources.getColor(R.color.c_CCFFFFFF))
        } else if (skinVlaue == SkinType.DREAMPODS_PRO) {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.c_FF818181))
            holder.itemView.findViewById<View>(R.id.vDivider).setBackgroundColor(context.resources.getColor(R.color.c_B3818181))
            holder.itemView.findViewById<TextView>(R.id.tvAlbum).setTextColor(context.resources.getColor(R.color.c_B3818181))
            holder.itemView.findViewById<TextView>(R.id.tvLen).setTextColor(context.resources.getColor(R.color.c_B3818181))
        } else if (skinVlaue == SkinType.NEW_X) {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.white))
            holder.itemView.findViewById<View>(R.id.vDivider).setBackgroundColor(context.resources.getColor(R.color.white_50_ffff))
            holder.itemView.findViewById<TextView>(R.id.tvAlbum).setTextColor(context.resources.getColor(R.color.white_50_ffff))
            holder.itemView.findViewById<TextView>(R.id.tvLen).setTextColor(context.resources.getColor(R.color.white))
        } else if (skinVlaue == SkinType.MINIONS_V2||skinVlaue==SkinType.MINIONS) {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.white))
            holder.itemView.findViewById<View>(R.id.vDivider).setBackgroundColor(context.resources.getColor(R.color.white_50_ffff))
            holder.itemView.findViewById<TextView>(R.id.tvAlbum).setTextColor(context.resources.getColor(R.color.white_50_ffff))
            holder.itemView.findViewById<TextView>(R.id.tvLen).setTextColor(context.resources.getColor(R.color.white_50_ffff))
            holder.itemView.findViewById<ImageView>(R.id.vcvPlay).setColorFilter(context.resources.getColor(R.color.yellow_FFDA))
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.c_FF333333))
            holder.itemView.findViewById<View>(R.id.vDivider).setBackgroundColor(context.resources.getColor(R.color.gray_6666))
            holder.itemView.findViewById<TextView>(R.id.tvAlbum).setTextColor(context.resources.getColor(R.color.gray_6666))
            holder.itemView.findViewById<TextView>(R.id.tvLen).setTextColor(context.resources.getColor(R.color.gray_6666))
        }
        // In play-list mode the like button is INVISIBLE, so it keeps its space; otherwise close
        // is GONE and takes no space.
        if(isPlayList){
            holder.itemView.findViewById<ImageView>(R.id.ivClose).visibility = View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.ivLike).visibility= View.INVISIBLE
        }else{
            holder.itemView.findViewById<ImageView>(R.id.ivClose).visibility = View.GONE
            holder.itemView.findViewById<ImageView>(R.id.ivLike).visibility= View.VISIBLE
        }
        // The holder's like handler reads this Activity to reach the database, so it is set before
        // the holder is returned.
        holder.context =context
        return holder
    }

     fun setSkin(skin: Int) {
        // Existing rows are not refreshed.
        skinVlaue = skin
    }

    override fun onBindViewHolder(holder: SleepMusicListViewHolder, position: Int) {
        // The holder's playing observer also writes vcvPlay's visibility, so that observer and
        // this method can overwrite each other; here only the row at curPosition shows the icon.
        super.onBindViewHolder(holder, position)
        if(MusicPlayer.M.player.isPlaying){
            holder.vcvPlay.visibility = if(curPosition == position) View.VISIBLE else View.GONE
            // Glide rejects loads for a destroyed Activity, so the animated image starts only
            // while the screen is alive; when playback is stopped, the current row still shows the
            // icon but nothing new is loaded.
            if(curPosition == position && !context.isDestroyed) {
               Glide.with(context).load(R.mipmap.sleep_music_paying).into(holder.vcvPlay)
           }
        }else{
            holder.vcvPlay.visibility = if(curPosition == position) View.VISIBLE else View.GONE
        }
    }
}
