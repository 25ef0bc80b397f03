/*
 * Shows a single-choice list of text rows, picking the row layout from the saved skin. Until a
 * position is chosen, each row's check mark follows its bean's isSelected. After setCurPosition or
 * a tap sets curPosition, only that row is checked. A tap reports the row's position and text to
 * the listener, then rebinds all rows.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.ComListBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z

class ComListAdapter constructor(context: Context, listBean: List<ComListBean>) :
    RecyclerView.Adapter<ComListAdapter.ViewHolder>() {
    private val TAG = "QValueAdapter"
    var context: Context = context
    /**
     * -1 means the check marks follow each bean's isSelected instead of a chosen position.
     */
    private var curPosition = -1
    private var listBean: List<ComListBean>
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private var onItemClickListener: ((position: Int, text: String) -> Unit)? = null
    /**
     * Stays 0 until the first onCreateViewHolder; onBindViewHolder reads it to decide whether to
     * hide the last divider.
     */
    private var skin = 0
    override fun getItemCount(): Int {
        return listBean.size
    }

    /**
     * The argument is a row index; e.g. 2 checks only row 2, and any other value outside the rows
     * except -1 leaves every row unchecked.
     */
    fun setCurPosition(curColor: Int) {
        Z.Log(
            TAG,
            "setCurPosition curColor:$curColor"
        )
        curPosition = curColor
        notifyDataSetChanged()
    }

    /**
     * Returns the bean at the given index whatever curPosition is, and throws
     * IndexOutOfBoundsException outside the list.
     */
    fun getCurPosition(index:Int):ComListBean=listBean[index]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Read again for every new holder, so a changed skin preference applies to rows created
        // afterwards.
        skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt(
            "skin"
        )
        // Each skin has its own row layout, NEOBUDS_PRO, NEOBUDS_PRO2 and STAX_S3 share one, and
        // any other skin falls back to item_timed_shutdown; every one must contain ivChecked,
        // tvTitle and line_view.
        if (skin == SkinType.MINIONS_V2) {
            val view: View = inflater.inflate(R.layout.item_list_min_v2, parent, false)
            return ViewHolder(view)
        } else if (skin == SkinType.S3000) {
            val view: View = inflater.inflate(R.layout.item_list_s3000, parent, false)
            return ViewHolder(view)
        } else if (skin == SkinType.NEOBUDS_PRO || skin == SkinType.NEOBUDS_PRO2 || skin == SkinType.STAX_S3) {
            val view: View = inflater.inflate(R.layout.item_list_nbsp, parent, false)
            return ViewHolder(view)
        } else if (skin == SkinType.HECATE) {
            val view: View = inflater.inflate(R.layout.item_list_gx, parent, false)
            return ViewHolder(view)
        } else if (skin == SkinType.DREAMPODS_PRO) {
            val view: View = inflater.inflate(R.layout.item_list_dpp, parent, false)
            return ViewHolder(view)
        } else if (skin == SkinType.MINIONS) {
            val view: View = inflater.inflate(R.layout.item_list_min, parent, false)
            return ViewHolder(view)
        } else if (skin == SkinType.NEW_X) {
            val view: View = inflater.inflate(R.layout.item_list_nx, parent, false)
            return ViewHolder(view)
        } else {
            val view: View = inflater.inflate(R.layout.item_timed_shutdown, parent, false)
            return ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (curPosition == -1) holder.ivChecked.isSelected =
            listBean!![position].isSelected else holder.ivChecked.isSelected =
            curPosition == position
        // The last row hides its divider except under NEW_X; other rows set it visible again
        // because holders are reused.
        if (position == listBean!!.size - 1) {
            if (skin != SkinType.NEW_X) {
                holder.lineView.visibility = View.GONE
            }
        } else {
            holder.lineView.visibility = View.VISIBLE
        }
        holder.tvTitle.setText(listBean!![position].text)
        // The listener is told first; then the tapped row becomes the only checked one and all
        // rows rebind.
        holder.itemView.setOnClickListener(View.OnClickListener {
            this@ComListAdapter.onItemClickListener?.invoke(position,listBean!![position].text
            )
            this@ComListAdapter.curPosition = position
            notifyDataSetChanged()
        })
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivChecked: ImageView = itemView.findViewById(R.id.ivChecked)
        var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        var lineView: View = itemView.findViewById(R.id.line_view)
    }

    /**
     * 添加点击事件
     */
    fun setOnItemClickListener(listener: (position: Int, text: String)-> Unit) {
        this.onItemClickListener = listener
    }

    init {
        // The given list is kept by reference, and the adapter offers no way to replace it.
        this.listBean = listBean
    }
}
