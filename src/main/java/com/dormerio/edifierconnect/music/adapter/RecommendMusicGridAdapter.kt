/*
 * Binds recommended song beans into a grid that mixes large and small item layouts in a repeating
 * pattern. The screen sets the playing position with setCurPosition, which rebinds every row, and
 * the skin with setSkin, which only stores the value for later binds. On each bind during
 * playback, the row at curPosition shows the animated playing image chosen by skin, and under the
 * HECATE skin its title turns aqua. The other rows show the play button. Holders get the hosting
 * Activity when they are created, for image loading and resource lookups.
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

class RecommendMusicGridAdapter(activity: Activity) :
    BaseRecyclerViewAdapter<MusicInfoBean, RecommendMusicGridViewHolder>() {
    var skinVlaue = 0
    private val TAG = "RecommendMusicGridAdapt"
    private val context: Activity = activity

    companion object {
        /**
         * View type codes returned by getItemViewType and read by onCreateViewHolder to pick a
         * layout.
         */
        const val L = 4
        const val S = 5
    }

    private var curPosition = -1
    fun setCurPosition(cur: Int) {
        curPosition = cur
        Log.w("RecommendMusicGrid","setCurPosition: cur="+cur)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecommendMusicGridViewHolder {
        // Any type other than L gets the small layout.
        val res = if (viewType == L) {
            R.layout.item_grid_l_sleep_music
        } else {
            R.layout.item_grid_s_sleep_music
        }
        val view = LayoutInflater.from(parent.context).inflate(res, parent, false)
        return RecommendMusicGridViewHolder(view).apply {
            context = this@RecommendMusicGridAdapter.context
        }
    }

    // In every group of four items, the second and third use the small layout
    override fun getItemViewType(position: Int): Int {
        // For example, positions 0 to 7 give L, S, S, L, L, S, S, L.
        val less = position % 4
        return when (less) {
            0 -> L
            1, 2 -> S
            else -> L
        }
    }

    fun setSkin(value: Int) {
        Log.w("RecommendMusicFragment", "setSkin(): skin=" + value)
        // The new skin only shows on the next bind, because nothing here asks for a refresh.
        skinVlaue = value
    }

    override fun onBindViewHolder(holder: RecommendMusicGridViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        Log.i("onBindViewHolder","onBindViewHolder: position:${position},curPosition:${curPosition}, isPlay"+MusicPlayer.M.player.isPlaying)
        // When nothing is playing, the icons keep whatever the holder's playing observer last set.
        if (MusicPlayer.M.player.isPlaying) {
            holder.vcvPlay.visibility = if (position == curPosition) View.VISIBLE else View.GONE
            holder.ivPlay.visibility = if (position == curPosition) View.GONE else View.VISIBLE
            if (position == curPosition) {
                Log.w("RecommendMusicFragment", "onBindViewHolder: skinVlaue=" + skinVlaue)
                // Glide.with throws on a destroyed Activity, so the animation and the tint are
                // skipped once the screen is gone.
                if (!context.isDestroyed) {
                    Glide.with(context)
                        .load(
                            when (skinVlaue) {
                                // Skin 3 picks the blue animation, 111 picks the yellow one, and
                                // any other value picks the default.
                                3 -> R.mipmap.sleep_music_paying_blue
                                111 -> R.mipmap.sleep_music_paying_yellow
                                else -> R.mipmap.sleep_music_paying
                            })
                        .into(holder.vcvPlay)
                    // Only the playing row is tinted aqua. Under the same skin, the holder's
                    // observer sets the title back to white when that song stops.
                    if (skinVlaue == SkinType.HECATE) holder.itemView.findViewById<TextView>(R.id.tvTitle).setTextColor(context.resources.getColor(R.color.aqua))
                }
            }
        }
    }
}
