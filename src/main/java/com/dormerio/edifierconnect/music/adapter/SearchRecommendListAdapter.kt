/*
 * Shows search recommendations as a ranked list in which the first three rows use a separate
 * layout and accent color. getItemViewType maps positions 0 to 2 to L and the rest to S.
 * onCreateViewHolder receives that type, inflates the matching layout and colors the text for the
 * current skin, and onBindViewHolder writes the rank number. Coloring happens only at creation, so
 * the skin must be set with setSkin before rows are created. setSkin does not redraw, so holders
 * that already exist keep their old colors.
 */
package com.dormerio.edifierconnect.music.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.edifierconnect.music.bean.MusicInfoBean

class SearchRecommendListAdapter( var context: Activity) : BaseRecyclerViewAdapter<MusicInfoBean, SearchRecommendListViewHolder>() {
    var  skinVlaue =0
    /**
     * Starts at -1 via init. setCurPosition replaces it and redraws all rows.
     */
    private var curPosition: Int = 0
    init {
        curPosition = -1
    }

    fun setCurPosition(cur: Int) {
        curPosition = cur
        this.notifyDataSetChanged()
    }

    fun setSkin(skin:Int){
        skinVlaue =skin
    }

    /**
     * The second parameter carries the view type from getItemViewType, not a row position, which
     * is why it is compared with L. Holders are reused only within the same type, so top-three
     * colors stay on top-three rows.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): SearchRecommendListViewHolder {
        val searchRecommendListViewHolder = SearchRecommendListViewHolder(LayoutInflater.from(viewGroup.context).inflate(if (position == L) R.layout.item_seach_music_recommend else R.layout.item_seach_music_recommend_un_hot, viewGroup, false))
            when (skinVlaue) {
            // The index of L rows uses the same accent color in every skin; only S rows, the song
            // name and the count change with the skin. Skins 5 and 8 and this listed group each
            // get their own palette. Any other value, including the default 0, falls to else.
            4,11,7,10,6,9,111,3 -> {
                if (position == L) {
                    searchRecommendListViewHolder.tv_index.setTextColor(context.resources.getColor(R.color.c_F27171))
                    searchRecommendListViewHolder.tv_song_name.setTextColor(context.resources.getColor(R.color.white))
                    searchRecommendListViewHolder.tv_collect_count.setTextColor(context.resources.getColor(R.color.white))
                } else {
                    searchRecommendListViewHolder.tv_index.setTextColor(context.resources.getColor(R.color.white_80ff))
                    searchRecommendListViewHolder.tv_song_name.setTextColor(context.resources.getColor(R.color.white_80ff))
                    searchRecommendListViewHolder.tv_collect_count.setTextColor(context.resources.getColor(R.color.white_80ff))
                }
            }
            5->{
                if (position == L) {
                    searchRecommendListViewHolder.tv_index.setTextColor(context.resources.getColor(R.color.c_F27171))
                } else {
                    searchRecommendListViewHolder.tv_index.setTextColor(context.resources.getColor(R.color.c_818181))
                }
                searchRecommendListViewHolder.tv_song_name.setTextColor(context.resources.getColor(R.color.c_818181))
                searchRecommendListViewHolder.tv_collect_count.setTextColor(context.resources.getColor(R.color.c_818181))
            }
            8->{
                if (position == L) {
                    searchRecommendListViewHolder.tv_index.setTextColor(context.resources.getColor(R.color.c_F27171))
                    searchRecommendListViewHolder.tv_song_name.setTextColor(context.resources.getColor(R.color.gray_3333))
                    searchRecommendListViewHolder.tv_collect_count.setTextColor(context.resources.getColor(R.color.gray_3333))
                } else {
                    searchRecommendListViewHolder.tv_index.setTextColor(context.resources.getColor(R.color.gray_50_3333))
                    searchRecommendListViewHolder.tv_song_name.setTextColor(context.resources.getColor(R.color.gray_50_3333))
                    searchRecommendListViewHolder.tv_collect_count.setTextColor(context.resources.getColor(R.color.gray_50_3333))
                }
            }
            else->{
                if (position == L) {
                    searchRecommendListViewHolder.tv_index.setTextColor(context.resources.getColor(R.color.c_F27171))
                    searchRecommendListViewHolder.tv_song_name.setTextColor(context.resources.getColor(R.color.black))
                    searchRecommendListViewHolder.tv_collect_count.setTextColor(context.resources.getColor(R.color.black))
                } else {
                    searchRecommendListViewHolder.tv_index.setTextColor(context.resources.getColor(R.color.gray_6666))
                    searchRecommendListViewHolder.tv_song_name.setTextColor(context.resources.getColor(R.color.gray_6666))
                    searchRecommendListViewHolder.tv_collect_count.setTextColor(context.resources.getColor(R.color.gray_6666))
                }
            }
        }
         searchRecommendListViewHolder.context = context
        return searchRecommendListViewHolder
    }


    override fun onBindViewHolder(viewHolder: SearchRecommendListViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // The rank is one-based: position 0 shows "1" and position 3 shows "4".
        viewHolder.tv_index.text = "" + (position + 1)
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a list of five items gives the types L, L, L, S, S.
        return when (position) {
            0, 1, 2 -> L
            else -> S
        }
    }

    companion object {
        const val L = 3  // view type of the first three items
        const val S = 4  // view type of the remaining items
    }
}
