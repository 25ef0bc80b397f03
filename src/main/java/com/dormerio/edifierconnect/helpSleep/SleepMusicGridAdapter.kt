/*
 * Lays out sleep music items in a repeating four-slot pattern of large and small cells and marks
 * the item at curPosition as playing. setCurPosition stores the playing index and rebinds all
 * items, and each holder is given the activity so it can reach the database and Glide.
 */
package com.dormerio.edifierconnect.helpSleep

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.edifierconnect.h180plus.player.MusicPlayer
import com.dormerio.edifierconnect.music.bean.MusicInfoBean

class SleepMusicGridAdapter(activity: Activity) : BaseRecyclerViewAdapter<MusicInfoBean, SleepMusicGridViewHolder>() {
    companion object {
        const val L = 4
        const val S = 5
    }

    private var context = activity
    /**
     * -1 matches no position, so no item is marked.
     */
    private var curPosition = -1
    public fun setCurPosition(cur: Int) {
        curPosition = cur
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SleepMusicGridViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(if (viewType == L) R.layout.item_grid_l_sleep_music else R.layout.item_grid_s_sleep_music, parent, false)
        val holder = SleepMusicGridViewHolder(view)
        holder.context = context
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Slots 0 and 3 of each group of four are large, and slots 1 and 2 are small, giving L S S
        // L L S S L.
        if (position % 4 == 0) {
            return L
        }
        if (position % 4 == 1 || position % 4 == 2) {
            return S
        }
        return L
    }

    override fun onBindViewHolder(holder: SleepMusicGridViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        Log.i("onBindViewHolder", "onBindViewHolder: position:$position,curPosition:$curPosition, isPlay" + MusicPlayer.M.player.isPlaying)
        // When the player is stopped, visibilities are left untouched here and are set by the
        // holder's playing observer.
        if (MusicPlayer.M.player.isPlaying) {
            holder.vcvPlay.visibility = if (position == curPosition) View.VISIBLE else View.GONE
            holder.ivPlay.visibility = if (position == curPosition) View.GONE else View.VISIBLE
            // Glide refuses to start a load for a destroyed activity, so the animated indicator is
            // skipped then.
            if (position == curPosition && !context.isDestroyed) {
                Glide.with(context).load(R.mipmap.sleep_music_paying).into(holder.vcvPlay)
            }
        }

    }
}
