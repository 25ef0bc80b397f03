/*
 * Shows FM entries as rows with a frequency, a like icon and a playing indicator.
 * super.onBindViewHolder runs first, then this adapter wires the like icon and the whole row to
 * OnItemSubClickListener by position. Each holder gets the Activity right after inflation, in
 * onCreateViewHolder, because bindData needs it for Glide when an entry is playing. Taps do
 * nothing until a listener is set.
 */
package com.dormerio.edifierconnect.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnRecyclerListener
import com.dormerio.edifierconnect.mode.FmCollectBean

import java.text.SimpleDateFormat

class FmFreqSearchAdapter(context: Activity) :
    BaseRecyclerViewAdapter<FmCollectBean, FmFreqSearchAdapter.FmFreqSearchListViewHolder>() {
    var context: Activity
    var onItemSubClickListener: OnItemSubClickListener? = null
    private var curPosition = -1
    /**
     * This stores the index and redraws every row with notifyDataSetChanged, not just the two
     * affected rows.
     */
    fun setCurPosition(cur: Int) {
        curPosition = cur
        notifyDataSetChanged()
    }

    init {
        this.context = context
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FmFreqSearchListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_list_fm_search, parent, false)
        val holder = FmFreqSearchListViewHolder(view)
        // This must be set before the first bind, or reading the lateinit context in bindData
        // throws UninitializedPropertyAccessException.
        holder.context = context
        return holder
    }


    override fun onBindViewHolder(holder: FmFreqSearchListViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // A view keeps only one click listener, so this replaces the listener set in the holder's
        // init block on every bind.
        holder.ivLike.setOnClickListener {
            // The lambda captures the position from bind time, and a null listener makes the tap
            // do nothing.
            onItemSubClickListener?.onCollectItemClick(position)
        }
        holder.rlItem.setOnClickListener {
            onItemSubClickListener?.onItemClick(position)
        }
    }

    class FmFreqSearchListViewHolder(itemView: View) :
        BaseRecyclerViewHolder<FmCollectBean>(itemView) {
        lateinit var context: Activity
        private val ivItemBg: ImageView = itemView.findViewById(R.id.ivItemBg)
        private val tvFmFreq: TextView = itemView.findViewById(R.id.tvFmFreq)
        val ivLike: ImageView = itemView.findViewById(R.id.ivLike)
        val vcvPlay: ImageView = itemView.findViewById(R.id.vcvPlay)
        val rlItem: RelativeLayout = itemView.findViewById(R.id.rlItem)
        val sdf = SimpleDateFormat("mm:ss")

        init {
            ivLike.setOnClickListener { v ->
                onRecyclerListener.onClick(entity, position, v)
            }
        }

        override fun bindData(
            e: FmCollectBean?,
            position: Int,
            size: Int,
            onRecyclerListener: OnRecyclerListener<FmCollectBean>
        ) {
            super.bindData(e, position, size, onRecyclerListener)
        }

        override fun bindData(entity: FmCollectBean?) {
            // A null entity leaves the views showing whatever the last bind put there.
            if (entity == null) {
                return
            }
            Glide.with(ivItemBg)
                .load(R.mipmap.icon_bg_fm)
                .into(ivItemBg)
            tvFmFreq.text = "${entity.double}"
            // Only a top value of exactly 1 marks the entry as liked; any other value clears the
            // selection.
            ivLike.isSelected = entity.top == 1
            if (entity.isPlaying) {
                vcvPlay.visibility = View.VISIBLE
                // Glide refuses to start a load for a destroyed Activity, so the check skips the
                // animation instead of throwing.
                if (!context.isDestroyed) {
                    Glide.with(context).load(R.mipmap.sleep_music_paying)
                        .into(vcvPlay)
                }
            } else {
                // INVISIBLE keeps the icon's space, so the row layout does not shift when playback
                // changes.
                vcvPlay.visibility = View.INVISIBLE
            }
        }
    }

    fun setOnItemChildClickListener(onItemClickListener: OnItemSubClickListener) {
        this.onItemSubClickListener = onItemClickListener
    }

    /**
     * onCollectItemClick reports taps on the like icon, and onItemClick reports taps anywhere else
     * on the row.
     */
    interface OnItemSubClickListener {
        fun onCollectItemClick(position: Int)
        fun onItemClick(position: Int)
    }

}
