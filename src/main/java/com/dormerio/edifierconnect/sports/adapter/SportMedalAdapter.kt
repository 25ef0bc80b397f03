/*
 * Shows a list of sport medal groups, each row a title over a grid of medal cells, one cell per
 * rank config. setDatas copies the given items and redraws every row. onBindViewHolder then
 * resizes the row's GridLayout to the number of rank configs and fills each cell. Cells are
 * inflated by getMedalItem and keep their own binding in the view tag, so rebinding a recycled row
 * reuses its cells instead of inflating new ones.
 */
package com.dormerio.edifierconnect.sports.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.databinding.ItemSportMedalBinding
import com.dormerio.edifierconnect.databinding.ItemSportMedalOneBinding
import com.dormerio.edifierconnect.sports.bean.MedalRankConfig
import com.dormerio.edifierconnect.sports.bean.SportMedal

class SportMedalAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own copy of the rows; it is null until the first setDatas, and null counts as
     * zero items.
     */
    private var datas: MutableList<SportMedal>? = null

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list are not
     * seen until setDatas runs again; an empty input leaves zero rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDatas(datas: List<SportMedal>) {
        if (this.datas == null || this.datas!!.isEmpty()) {
            this.datas = java.util.ArrayList<SportMedal>()
        } else {
            this.datas!!.clear()
        }
        this.datas!!.addAll(datas)
        notifyDataSetChanged()
    }

    /**
     * Returns null instead of throwing when no data is set or the index is at or past the end,
     * e.g. size 3 and index 3.
     */
    fun getDataAt(index: Int): Any? {
        return if ((if (datas == null) 0 else datas!!.size) > index && datas != null) datas!![index] else null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val medal = datas?.get(position) ?: return
        if (holder is ViewHolder) {
            holder.title.text = medal.title
            // Matches the child count to the config count: 2 cells and 5 configs add 3 cells.
            if (holder.medalContainer.childCount < medal.medalRankConfig.size) {
                for (i in 0 until medal.medalRankConfig.size - holder.medalContainer.childCount) {
                    holder.medalContainer.addView(getMedalItem(holder.medalContainer))
                }
            } else if (holder.medalContainer.childCount > medal.medalRankConfig.size) {
                // Extra cells are taken from the front; every remaining cell is rebound below, so
                // which ones go does not matter. 5 cells and 3 configs remove 2.
                for (i in 0 until holder.medalContainer.childCount - medal.medalRankConfig.size) {
                    holder.medalContainer.removeView(holder.medalContainer.getChildAt(0))
                }
            }
            for (i in 0 until medal.medalRankConfig.size) {
                val view =
                    if (holder.medalContainer.childCount > i) holder.medalContainer.getChildAt(i) else null
                val medalRank = medal.medalRankConfig.getOrNull(i)
                if (view != null && medalRank != null) {
                    // The tag holds the binding set in getMedalItem, so every cell in the grid
                    // must come from that method for this cast to hold.
                    val vb: ItemSportMedalOneBinding = view.tag as ItemSportMedalOneBinding
                    updateMedalItem(vb, medalRank)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vb =
            ItemSportMedalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(vb)
    }

    override fun getItemCount(): Int {
        return if (datas == null) 0 else datas!!.size
    }

    class ViewHolder(vb: ItemSportMedalBinding) :
        RecyclerView.ViewHolder(
            vb.root
        ) {
        val title: TextView = vb.title
        val medalContainer: GridLayout = vb.medalContainer
    }

    private fun getMedalItem(rootView: ViewGroup): View {
        val vb = ItemSportMedalOneBinding.inflate(
            LayoutInflater.from(rootView.getContext()),
            rootView,
            false
        )
        // Storing the binding on the root lets onBindViewHolder reach the cell's views on later
        // binds.
        vb.root.tag = vb
        return vb.root
    }

    private fun updateMedalItem(vb: ItemSportMedalOneBinding?, medal: MedalRankConfig) {
        if (vb == null) {
            return
        }
        // Lit medals load img_url with the default art as placeholder; unlit medals always show
        // the default art, whatever their URL.
        if (medal.light_up) {
            Glide.with(context).load(medal.img_url).placeholder(R.mipmap.sport_medal_default)
                .into(vb.medalImage)
        } else {
            Glide.with(context).load(R.mipmap.sport_medal_default).into(vb.medalImage)
        }
        vb.medalTips.text = medal.title
        // Only the current rank shows a progress bar; GONE on the rest also frees its space in the
        // cell.
        if (medal.is_current) {
            // Progress is odometer divided by the needed meters, for example "300" / "1000" = 0.3.
            // An empty odometer counts as 0. With no needed meters left the bar is shown full.
            val needMeter =
                if (!TextUtils.isEmpty(medal.upgrade_need_meter)) medal.upgrade_need_meter.toFloat() else 0f
            vb.progress.updateProgress(
                if (needMeter > 0f)
                    (if (TextUtils.isEmpty(medal.current_rank_odometer)) 0f else medal.current_rank_odometer.toFloat()) /
                            needMeter
                else 1f
            )
            vb.progress.visibility = View.VISIBLE
        } else {
            vb.progress.visibility = View.GONE
        }
    }
}
