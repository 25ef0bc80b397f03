/*
 * Binds song beans into a horizontal row, puts a numbered top badge on the first three rows, and
 * colors titles by a skin value. The screen sets the playing row with setCurPosition and the skin
 * with setSkin, and each call rebinds every row. On each bind during playback, the row at
 * curPosition shows the animated playing image and hides the play button, and the other rows show
 * the play button. Holders get the hosting Activity when they are created, for image loading and
 * resource lookups.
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

class MusicHorizontalListAdapter(var context: Activity, var isPlayList: Boolean) :
    BaseRecyclerViewAdapter<MusicInfoBean, MusicHorizontalListViewHolder>() {
   var skinVlaue = 0
    /**
     * Adapter position of the playing item; -1 matches no row, so no row shows the playing image
     * until setCurPosition is called.
     */
    private var curPosition = -1
    /**
     * Rebinds every row, not just the old and new positions, because each bind recomputes both
     * play icons from curPosition.
     */
    fun setCurPosition(cur: Int) {
        curPosition = cur
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicHorizontalListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_horizontal_music, parent, false)
        return MusicHorizontalListViewHolder(view).apply {
            // Sets the holder's lateinit context right after it is built, so the context is in
            // place before any bind reads it.
            context = this@MusicHorizontalListAdapter.context
        }
    }

    fun setSkin(value: Int){
        skinVlaue = value
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: MusicHorizontalListViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        Log.i("onBindViewHolder","MusicHorizontalListAdapter: position:${position},curPosition:${curPosition}, isPlay"+MusicPlayer.M.player.isPlaying)
        // Positions 0, 1 and 2 get the top string plus a one-based rank, so position 2 shows top
        // followed by 3. Every other row hides the badge, which also clears a badge left on a
        // recycled view.
        if (position==0||position==1||position==2){
            holder.itemView.findViewById<TextView>(R.id.tv_item_subscript).visibility=View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_item_subscript).text=context.getString(R.string.top)+(position+1)
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_item_subscript).visibility=View.GONE
        }
        // Any skin value in the listed set gives a white title, 5 gives a gray one, and all other
        // values give the dark default.
        when(skinVlaue){
            in (listOf(9,11,3,10,7,6,111)) ->
                holder.tvTitle.setTextColor(context.resources.getColor(R.color.white_80_ffff))
            5 -> holder.tvTitle.setTextColor(context.resources.getColor(R.color.c_FF818181))
            else -> holder.tvTitle.setTextColor(context.resources.getColor(R.color.c_CC333333))
        }
        // When nothing is playing, the icons keep whatever the holder's playing observer last set.
        if (MusicPlayer.M.player.isPlaying) {
            holder.vcvPlay.visibility = if (position == curPosition) View.VISIBLE else View.GONE
            holder.ivPlay.visibility = if (position == curPosition) View.GONE else View.VISIBLE
            if (position == curPosition) {
                // Glide.with throws on a destroyed Activity, so the animation is skipped once the
                // screen is gone.
                if (!context.isDestroyed) {
                    Glide.with(context)
                        .load( when(skinVlaue){
                            3 ->  R.mipmap.sleep_music_paying_blue
                            111 ->  R.mipmap.sleep_music_paying_yellow
                            else ->  R.mipmap.sleep_music_paying
                           })
                        .into(holder.vcvPlay)
                }
            }
        }
    }
}
