/*
 * Every row gets item_list_h180plus, whatever the view type, wrapped in an H180plusListViewHolder
 * that does the binding.
 */
package com.dormerio.edifierconnect.h180plus

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.edifierconnect.music.bean.MusicInfoBean

class H180plusListAdapter : BaseRecyclerViewAdapter<MusicInfoBean, H180plusListViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = H180plusListViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_list_h180plus, parent, false)
    )
}
