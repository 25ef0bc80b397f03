/*
 * Every play-list row gets item_play_list_h180plus, whatever the view type, wrapped in an
 * H180plusPlayListViewHolder that binds the song and its close button.
 */
package com.dormerio.edifierconnect.h180plus

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.edifierconnect.music.bean.MusicInfoBean

class H180plusPlayListAdapter : BaseRecyclerViewAdapter<MusicInfoBean, H180plusPlayListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = H180plusPlayListViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_play_list_h180plus, parent, false)
    )
}
