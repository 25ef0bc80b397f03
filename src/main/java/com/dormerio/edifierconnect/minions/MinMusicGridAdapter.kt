/*
 * Shows a list of audio items in a RecyclerView whose rows alternate between two layouts, starting
 * with the L layout at position 0. The caller loads items with setAudioBeanlist and reports
 * playback through setPlayStatus and setCurIndexById. Both write shared state, playInfoMap and
 * curIndex, and onBindViewHolder reads it to choose between the playing indicator and the pause
 * icon. A row click hands its position, item and bound play state to the registered listener, then
 * moves curIndex to that row. getNextTrackData and getLastTrackData step from curIndex and wrap
 * around at both ends.
 */
package com.dormerio.edifierconnect.minions

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.database.MusicGroupBean
import com.dormerio.edifierconnect.h180plus.widget.VolumeColumnView

class MinMusicGridAdapter(var context: Context) :
    RecyclerView.Adapter<MinMusicGridAdapter.MusicWaterfallViewHolder>() {
    private val TAG = "MinMusicGridAdapter"
    /**
     * Replaced as a whole by setAudioBeanlist and never changed in place here.
     */
    private var audiolist: List<MusicGroupBean.AudioListBean> = listOf()
    /**
     * Maps an item id to whether it is playing. Keys are added by setAudioBeanlist and are not
     * removed when a new list replaces the old one.
     */
    var playInfoMap = mutableMapOf<Int, Boolean>()
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private var onItemClickListener: ((position: Int, item: MusicGroupBean.AudioListBean, playstatus:Boolean) -> Unit)? =
        null
    /**
     * Index into audiolist that next and previous lookups start from. It is set by setCurIndexById
     * and by row clicks.
     */
    var curIndex = 0

    /**
     * Marks every id in the new list as not playing before the swap, so a reloaded id loses any
     * earlier playing flag.
     */
    fun setAudioBeanlist(list: List<MusicGroupBean.AudioListBean>) {
        for (item in list) {
            playInfoMap.put(item.id, false)
        }
        audiolist = list
        notifyDataSetChanged()
    }

    /**
     * Wraps past the end: with 3 items and curIndex 2, index 3 is out of range, so item 0 is
     * returned. An empty list throws IndexOutOfBoundsException from get(0).
     */
    fun getNextTrackData(): MusicGroupBean.AudioListBean {
        if (curIndex + 1 <= audiolist.size - 1) {
            return audiolist.get(curIndex + 1)
        }
        return audiolist.get(0)
    }

    /**
     * Wraps before the start: with 3 items and curIndex 0, item 2 is returned. An empty list
     * throws because size - 1 is -1.
     */
    fun getLastTrackData(): MusicGroupBean.AudioListBean {
        if (curIndex - 1 >= 0) {
            return audiolist.get(curIndex - 1)
        }
        return audiolist.get(audiolist.size - 1)
    }

    fun setPlayStatus(id: Int, isPlaying: Boolean) {
        Log.d(TAG, "setPlayStatus id:${id},isPlaying:${isPlaying}")
        // Afterwards at most one id is true. An id that is not already a key is not added, so
        // every entry ends up false. Each put replaces the value of an existing key, so the loop
        // adds no keys while it iterates.
        for (item in playInfoMap) {
            if (item.key == id) playInfoMap.put(item.key, isPlaying)
            else playInfoMap.put(item.key, false)
        }
        notifyDataSetChanged()
    }

    fun setCurIndexById(id: Int) {
        // The index is the id's place in audiolist. An id that is not found
        // leaves curIndex unchanged.
        for ((index, item) in audiolist.withIndex()) {
            // With duplicate ids the last match wins, and the adapter refreshes once per match.
            if (item.id == id) {
                curIndex = index
                notifyDataSetChanged()
            }
        }
    }

    fun getAudioBeanlist() : List<MusicGroupBean.AudioListBean>{
        return audiolist
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MusicWaterfallViewHolder {
        //通过inflater，将xml文件转化为view对象
        Log.v(TAG, "onCreateViewHolder ViewType:${viewType}")
        val view: View =
            inflater.inflate(if (viewType == L) R.layout.item_music_waterfall_b_min_v2 else R.layout.item_music_waterfall_s_min_v2,
                viewGroup,
                false)

        return MusicWaterfallViewHolder(view)
    }

    override fun getItemCount(): Int {
        return audiolist.size
    }

    override fun onBindViewHolder(viewHolder: MusicWaterfallViewHolder, position: Int) {
        Log.v(TAG, "onBindViewHolder position:${position}")
        // An id missing from the map counts as not playing.
        var isPlaying = playInfoMap.get(audiolist.get(position).id) ?: false
        Glide.with(context).load(audiolist.get(position).audio_bg_img_url).into(viewHolder.songIconIv)
        viewHolder.songNameTv.text = audiolist.get(position).audio_name
        // Exactly one of the playing indicator and the pause icon is visible in each row.
        viewHolder.playIconIv.visibility = if(isPlaying){ View.VISIBLE } else{ View.GONE }
        viewHolder.pauseIconIv.visibility = if(isPlaying){ View.GONE } else{ View.VISIBLE }

        // The lambda captures position and isPlaying from this bind. setPlayStatus and
        // setCurIndexById rebind every row, which refreshes both values.
        viewHolder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener?.invoke(position, audiolist.get(position), isPlaying)
                // curIndex moves only when a listener is set, and only after the listener has run,
                // so the listener still sees the previous curIndex.
                curIndex = position
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 gives (0+1)%2 = 1, so L. Position 1 gives 2%2 = 0, so S. The rows alternate
        // from there.
        return if ((position + 1) % 2 == 0) S else L
    }

    inner class MusicWaterfallViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var playIconRlyt: RelativeLayout = itemView.findViewById(R.id.play_icon_rlyt)
        var songIconIv: ImageView = itemView.findViewById(R.id.song_cover_iv)
        var songNameTv: TextView = itemView.findViewById(R.id.song_name_tv)
        var playIconIv: VolumeColumnView = itemView.findViewById(R.id.play_icon_iv)
        var pauseIconIv: ImageView = itemView.findViewById(R.id.pause_icon_iv)
    }

    fun setOnItemClickListener(onItemClickListener: (position: Int, item: MusicGroupBean.AudioListBean, playstatus:Boolean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    companion object {
        /**
         * These are view type codes returned by getItemViewType. onCreateViewHolder inflates the b
         * layout for L and the s layout for any other value.
         */
        const val L = 4
        const val S = 5
    }
}
