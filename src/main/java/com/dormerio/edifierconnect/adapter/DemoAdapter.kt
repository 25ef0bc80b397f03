/*
 * Binds a list of saved FM frequencies into swipeable rows and forwards taps on each row's pin,
 * delete, explain and background views to an OnItemSubClickListener. Row 0 gets a pinned style
 * when its bean's top is 1, and a bean flagged isPlaying shows a playing indicator. Each holder
 * receives the SwipeMenuRecyclerView when it is created, so a long press on the touch handle
 * starts a drag. The adapter keeps the caller's list reference, so after changing that list the
 * caller must notify the adapter.
 */
package com.dormerio.edifierconnect.adapter

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.FmCollectBean
import com.dormerio.edifierconnect.view.swiperv.SwipeMenuRecyclerView

/**
 * item builds the binding for each row, menuRecyclerView is handed to every holder for dragging,
 * and fmFreqC is indexed directly at both bind time and click time.
 */
class DemoAdapter<T : ViewBinding>(
    private val item: BaseItem<T>,
    private val menuRecyclerView: SwipeMenuRecyclerView,
    private val fmFreqC: MutableList<FmCollectBean>
) : RecyclerView.Adapter<DemoAdapter.SimpleViewHolder<T>>() {
    /**
     * Stays null until it is assigned here or through setOnItemChildClickListener, and until then
     * every row click is ignored.
     */
    var onItemSubClickListener: OnItemSubClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<T> {
        // The holder looks up its views by id in the binding root, so the layout that
        // item.onCreate inflates must contain all of those ids.
        val holder = SimpleViewHolder(item.onCreate(parent))
        holder.mMenuRecyclerView = menuRecyclerView
        return holder

    }

    override fun onBindViewHolder(holder: SimpleViewHolder<T>, position: Int) {
        // Only index 0 can take the pinned style, and only when its bean's top equals 1; a first
        // bean with top 0 gives every row the unpinned style.
        if (position == 0&&fmFreqC.isNotEmpty()&&fmFreqC[0].top == 1) {
            Glide.with(DormerioApplication.context).load(R.mipmap.icon_fm_collect_up_bg1).into(holder.ivBg)
            holder.ivTopLeftIcon.visibility = VISIBLE
            holder.iv_touch.visibility = GONE
            holder.ivSetTop.setImageResource(R.mipmap.icon_fm_cancel_top)
            holder.tvFm.setTextColor(ContextCompat.getColor(DormerioApplication.context,R.color.glod_FFC9B2))
            holder.llTop.visibility = VISIBLE
            holder.ivExplain.visibility = VISIBLE
        }else{
            Glide.with(DormerioApplication.context).load(R.mipmap.icon_fm_collect_not_top_bg).into(holder.ivBg)
            holder.ivTopLeftIcon.visibility =INVISIBLE
            holder.ivSetTop.setImageResource(R.mipmap.icon_fm_set_top)
            holder.iv_touch.visibility = VISIBLE
            holder.tvFm.setTextColor(ContextCompat.getColor(DormerioApplication.context,R.color.gray_6666))
            holder.llTop.visibility = VISIBLE
            holder.ivExplain.visibility = INVISIBLE
        }
        // The bean's double value is placed in front of the unit with no number formatting.
        holder.tvFm.text ="${fmFreqC[position].double}MHz"
          if(fmFreqC[position].isPlaying){
              holder.vcvPlay.visibility = VISIBLE
              Glide.with(DormerioApplication.context).load(R.mipmap.sleep_music_paying).into(holder.vcvPlay)
          }else{
              // Set to GONE rather than INVISIBLE, so a row that is not playing takes no space for
              // the indicator.
              holder.vcvPlay.visibility = GONE
          }
        // Each bind replaces these listeners, and each one reads the holder's current position and
        // bean when clicked.
        holder.ivExplain.setOnClickListener{
            // The NO_POSITION check drops a click that arrives after the row has left the adapter;
            // otherwise the position would index fmFreqC.
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemSubClickListener?.onExplainItemClick(it,fmFreqC[it]) }
        }
        holder.ivSetTop.setOnClickListener {
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemSubClickListener?.onTopItemClick(it,fmFreqC[it]) }
        }
        holder.ivDel.setOnClickListener{
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemSubClickListener?.onDelItemClick(it,fmFreqC[it]) }
        }
        holder.ivBg.setOnClickListener {
            holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { onItemSubClickListener?.ItemClick(it,fmFreqC[it]) }
        }
    }

    override fun getItemCount(): Int {
       return  fmFreqC.size
    }

    fun setOnItemChildClickListener(onItemClickListener: OnItemSubClickListener) {
        onItemSubClickListener = onItemClickListener
    }

    /**
     * Views are found by id instead of through fields of the binding, so this holder works for any
     * ViewBinding type T whose root has these ids.
     */
    class SimpleViewHolder<T : ViewBinding>(val binding: T) :
        RecyclerView.ViewHolder(binding.root), View.OnLongClickListener {
        /**
         * onCreateViewHolder assigns this right after construction; while it is null, a long press
         * is still consumed but nothing is dragged.
         */
        var mMenuRecyclerView: SwipeMenuRecyclerView? = null
            val ivBg: ImageView = itemView.findViewById(R.id.ivBg)
            val  ivTopLeftIcon: ImageView =itemView.findViewById(R.id.ivTopLeftIcon)
            val  ivSetTop: ImageView =itemView.findViewById(R.id.ivSetTop)
            val  ivDel: ImageView =itemView.findViewById(R.id.ivDel)
            val  iv_touch: ImageView =itemView.findViewById(R.id.iv_touch)
            val tvFm: TextView =itemView.findViewById(R.id.tvFm)
            val llTop: LinearLayout =itemView.findViewById(R.id.llTop)
            val vcvPlay:ImageView=itemView.findViewById(R.id.vcvPlay)
            val  ivExplain: ImageView =itemView.findViewById(R.id.ivExplain)

        init {
            // Only the touch handle starts a drag, and the holder itself acts as its long-click
            // listener.
            itemView.findViewById<View>(R.id.iv_touch).setOnLongClickListener(this)
        }

        override fun onLongClick(v: View?): Boolean {
            mMenuRecyclerView?.startDrag(this)
            // Returning true consumes the long press, so no other long-click handling runs on the
            // handle.
            return true
        }
    }

    /**
     * Each callback receives the adapter position at click time and the bean stored at that index
     * of the list.
     */
    interface OnItemSubClickListener {
        fun onTopItemClick( position: Int, bean: FmCollectBean)
        fun onDelItemClick( position: Int, bean: FmCollectBean)
        fun ItemClick( position: Int, bean: FmCollectBean)
        fun onExplainItemClick( position: Int, bean: FmCollectBean)
    }
}
