/*
 * Adapter for a RecyclerView list of MusicInfoBean search results that picks text and divider
 * colors from a skin number when each row holder is created. Call setSkin before rows are
 * inflated. Colors are applied only in onCreateViewHolder and setSkin does not notify the list, so
 * existing holders keep their colors. Binding row data is left to the base adapter and
 * SearchResultListViewHolder.
 */
package com.dormerio.edifierconnect.music.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.edifierconnect.music.bean.MusicInfoBean

class SearchResultListAdapter(var context: Activity) : BaseRecyclerViewAdapter<MusicInfoBean, SearchResultListViewHolder>() {
    /**
     * Skin number read in onCreateViewHolder; it is 0 by default, which falls into the else
     * branch.
     */
    var skinVlaue = 0
    private var curPosition = -1
    /**
     * Stores the position and calls notifyDataSetChanged, so every visible row is rebound.
     */
    fun setCurPosition(cur: Int) {
        curPosition = cur
        notifyDataSetChanged()
    }

    fun setSkin(skin: Int) {
        skinVlaue = skin
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): SearchResultListViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_search_result_music, viewGroup, false)
        val holder = SearchResultListViewHolder(view)
        // Each listed value gets white or translucent white text, 5 gets its own grey palette, and
        // any other value, e.g. 0 or 3, gets the else palette.
        when (skinVlaue) {
            4, 11, 7, 10, 6, 9, 111 ->  //深色皮肤
            {
                holder.tvTitle.setTextColor(context.resources.getColor(R.color.white))
                holder.tvAlbum.setTextColor(context.resources.getColor(R.color.white_50_ffff))
                holder.tvLen.setTextColor(context.resources.getColor(R.color.white_60_ffff))
                holder.tvCollectCount.setTextColor(context.resources.getColor(R.color.white))
                holder.vDivider.setBackgroundColor(context.resources.getColor(R.color.white_60_ffff))
            }
            5 ->
            {
                holder.tvTitle.setTextColor(context.resources.getColor(R.color.c_818181))
                holder.tvAlbum.setTextColor(context.resources.getColor(R.color.c_B1B1B1))
                holder.tvLen.setTextColor(context.resources.getColor(R.color.c_B1B1B1))
                holder.tvCollectCount.setTextColor(context.resources.getColor(R.color.c_C7C8C9))
                holder.vDivider.setBackgroundColor(context.resources.getColor(R.color.c_B1B1B1))
            }
            else ->  //普通皮肤
            {
                holder.tvTitle.setTextColor(context.resources.getColor(R.color.gray_3333))
                holder.tvAlbum.setTextColor(context.resources.getColor(R.color.gray_6666))
                holder.tvLen.setTextColor(context.resources.getColor(R.color.gray_80_6666))
                holder.tvCollectCount.setTextColor(context.resources.getColor(R.color.c_C7C8C9))
                holder.vDivider.setBackgroundColor(context.resources.getColor(R.color.gray_6666))
            }
        }
        // Fills the holder's lateinit context before it is returned, so the property is
        // initialized for every holder this adapter creates.
        holder.context = context
        return holder
    }

    override fun onBindViewHolder(holder: SearchResultListViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }
}
