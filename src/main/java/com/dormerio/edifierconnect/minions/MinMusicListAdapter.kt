/*
 * Shows a list of audio items in a RecyclerView with a single row layout: cover, name, formatted
 * duration, and a divider that is hidden on the last row. setAudioBeanlist loads the items, and
 * setPlayStatus and setCurIndexById update the shared playInfoMap and curIndex. onBindViewHolder
 * reads that state to show either the playing indicator or the pause icon. A row click passes its
 * position, item and bound play state to the listener, then moves curIndex to that row.
 * getNextTrackData and getLastTrackData step from curIndex and wrap around at both ends.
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
import com.dormerio.edifierconnect.utile.MyUtils
import com.makeramen.roundedimageview.RoundedImageView

class MinMusicListAdapter(var context: Context) :
    RecyclerView.Adapter<MinMusicListAdapter.MusicViewHolder>() {
    private val TAG = "MinMusicListAdapter"
    private var audiolist: List<MusicGroupBean.AudioListBean> = listOf()
    /**
     * Maps an item id to its playing flag. Ids from earlier lists stay in the map after a new list
     * is set.
     */
    var playInfoMap = mutableMapOf<Int, Boolean>()
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private var onItemClickListener: ((position: Int, item: MusicGroupBean.AudioListBean, playstatus:Boolean) -> Unit)? =
        null
    /**
     * Base index for the next and previous track lookups. It is updated by setCurIndexById and by
     * row clicks.
     */
    var curIndex = 0

    /**
     * Resets the playing flag to false for every id in the incoming list, then swaps the list and
     * redraws all rows.
     */
    fun setAudioBeanlist(list: List<MusicGroupBean.AudioListBean>) {
        for (item in list) {
            playInfoMap.put(item.id, false)
        }
        audiolist = list
        notifyDataSetChanged()
    }

    /**
     * With 4 items and curIndex 3, index 4 is past the end, so item 0 is returned. An empty list
     * makes get(0) throw.
     */
    fun getNextTrackData(): MusicGroupBean.AudioListBean {
        if (curIndex + 1 <= audiolist.size - 1) {
            return audiolist.get(curIndex + 1)
        }
        return audiolist.get(0)
    }

    /**
     * With 4 items and curIndex 0, item 3 is returned. An empty list makes get(-1) throw.
     */
    fun getLastTrackData(): MusicGroupBean.AudioListBean {
        if (curIndex - 1 >= 0) {
            return audiolist.get(curIndex - 1)
        }
        return audiolist.get(audiolist.size - 1)
    }

    fun setPlayStatus(id: Int, isPlaying: Boolean) {
        Log.d(TAG, "setPlayStatus id:${id},isPlaying:${isPlaying}")
        // Only the matching key can be left true; an unknown id clears every flag. The loop
        // replaces values of existing keys only, so it adds no keys while iterating.
        for (item in playInfoMap) {
            if (item.key == id) playInfoMap.put(item.key, isPlaying)
            else playInfoMap.put(item.key, false)
        }
        notifyDataSetChanged()
    }

    /**
     * Sets curIndex to the position of the item with this id. An unknown id leaves curIndex
     * unchanged. With duplicate ids the last match wins, and the adapter refreshes once per match.
     */
    fun setCurIndexById(id: Int) {
        for ((index, item) in audiolist.withIndex()) {
            if (item.id == id) {
                curIndex = index
                notifyDataSetChanged()
            }
        }
    }

    fun getAudioBeanlist() : List<MusicGroupBean.AudioListBean>{
        return audiolist
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MusicViewHolder {
        //通过inflater，将xml文件转化为view对象
        Log.v(TAG, "onCreateViewHolder ViewType:${viewType}")
        val view: View =
            inflater.inflate(R.layout.item_music_min_v2,
                viewGroup,
                false)

        return MusicViewHolder(view)
    }

    override fun getItemCount(): Int {
        return audiolist.size
    }

    override fun onBindViewHolder(viewHolder: MusicViewHolder, position: Int) {
        val id = audiolist.get(position).id
        // An id that is absent from playInfoMap is treated as not playing.
        var isPlaying = playInfoMap.get(audiolist.get(position).id) ?: false
        Log.v(TAG, "onBindViewHolder position:${position},id:${id},isPlaying:${isPlaying}")
        Glide.with(context).load(audiolist.get(position).audio_icon_url).into(viewHolder.songIconIv)
        viewHolder.songNameTv.text = audiolist.get(position).audio_name
        viewHolder.songTimeTv.text = MyUtils.secToTime(audiolist.get(position).total_duration)
        // The playing indicator and the pause icon are never visible together.
        viewHolder.playIconIv.visibility = if(isPlaying){ View.VISIBLE } else{ View.GONE }
        viewHolder.pauseIconIv.visibility = if(isPlaying){ View.GONE } else{ View.VISIBLE }
        // Hides the divider only on the last row. The else branch is needed because a recycled
        // view may still carry GONE from an earlier last-row bind.
        if(position == audiolist.size - 1){
            viewHolder.updownline.visibility = View.GONE
        }
        else{
            viewHolder.updownline.visibility = View.VISIBLE
        }

        // position and isPlaying are fixed at bind time. They become current again only when a
        // notifyDataSetChanged call rebinds the row.
        viewHolder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener?.invoke(position, audiolist.get(position), isPlaying)
                // Runs only when a listener is registered, and after it returns, so the listener
                // observes the old curIndex.
                curIndex = position
            }
        }
    }

    inner class MusicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var playIconRlyt: RelativeLayout = itemView.findViewById(R.id.play_icon_rlyt)
        var songIconIv: RoundedImageView = itemView.findViewById(R.id.song_icon_iv)
        var songNameTv: TextView = itemView.findViewById(R.id.song_name_tv)
        var songTimeTv: TextView = itemView.findViewById(R.id.song_time_tv)
        var playIconIv: VolumeColumnView = itemView.findViewById(R.id.play_icon_iv)
        var pauseIconIv: ImageView = itemView.findViewById(R.id.pause_icon_iv)
        var updownline: View = itemView.findViewById(R.id.updownline)
    }

    fun setOnItemClickListener(onItemClickListener: (position: Int, item: MusicGroupBean.AudioListBean, playstatus:Boolean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
