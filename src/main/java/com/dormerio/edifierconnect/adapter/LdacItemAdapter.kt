/*
 * Shows LdacBean entries as selectable rows from a list given at construction, with one row marked
 * by a remembered position. setCurPosition changes the mark and rebinds all rows. A tap calls the
 * function registered with setOnItemClickListener and then uploadBuryPointOfPageFunc with the
 * entry's title. The stored "skin" integer is read once and picks among three row layouts. It also
 * decides whether the divider stays for the entry whose index is 2.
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
import com.dormerio.edifierconnect.mode.LdacBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc

class LdacItemAdapter(context: Context, listBean: MutableList<LdacBean>) : RecyclerView.Adapter<LdacItemAdapter.ViewHolder>() {

    var context : Context = context
    private val TAG = "QValueAdapter"

    private val inflater: LayoutInflater
    /**
     * Kept by reference, so the caller's later edits to this list appear after the next notify
     * call.
     */
    private var listBean : MutableList<LdacBean> = listBean
    private var onItemClickListener: ((entity: LdacBean, position: Int) -> Unit)? = null
    private var skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * -1 matches no position, so nothing is marked until setCurPosition is called.
     */
    private var curPosition = -1

    override fun getItemCount(): Int {
        return listBean.size
    }

    fun setCurPosition(position : Int){
        Z.Log(TAG,"setCurPosition position:$position")
        curPosition = position
        notifyDataSetChanged()
    }

    fun getCurPosition():Int{
        return curPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LdacItemAdapter.ViewHolder {
        // 10 selects item_ldac_nx, 11 selects item_ldac_nbp2, and any other value selects
        // item_ldac_common. All three layouts need ivChecked, tvTitle, tvDescription and
        // line_view, because ViewHolder looks them up and onBindViewHolder uses them.
        val holder = when (skinValue) {
            10 -> {
                val view: View =
                    inflater.inflate(R.layout.item_ldac_nx, parent, false)
                ViewHolder(view)
            }
            11 -> {
                val view: View =
                    inflater.inflate(R.layout.item_ldac_nbp2, parent, false)
                ViewHolder(view)
            }
            else -> {
                val view: View =
                    inflater.inflate(R.layout.item_ldac_common, parent, false)
                ViewHolder(view)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity: LdacBean = listBean[position]
        holder.ivChecked.setSelected(curPosition == position)
        // isChecked follows curPosition only for beans bound since the last change. For example,
        // after setCurPosition(1), the bean at 1 turns true when its row is next bound.
        listBean[position].isChecked = curPosition == position
        holder.tvTitle.text = entity.title
        holder.tvDescription.text = entity.description
        // The entry with index 2 has no description; the NX skin keeps its divider line
        if(entity.index!=2){
            // Holders are recycled, so this branch has to restore both views that an earlier bind
            // of entry 2 may have set to GONE.
            holder.tvDescription.visibility=View.VISIBLE
            holder.lineView.visibility = View.VISIBLE
        }else{
            holder.tvDescription.visibility=View.GONE
            // Under NEW_X the divider is not touched here, so it keeps the visibility it had from
            // inflation or from the holder's last bind.
            if (skinValue != SkinType.NEW_X) {
                holder.lineView.visibility = View.GONE
            }
        }
        holder.itemView.setOnClickListener {
            // position and entity come from this bind, and the full rebind in setCurPosition keeps
            // them current.
            onItemClickListener?.invoke(entity,position)
            uploadBuryPointOfPageFunc(R.string.ldac_setting, "LDAC 列表点击事件", "弹出框设置${entity.title}")
        }
    }

    fun setOnItemClickListener(onItemClickListener: (LdacBean, Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivChecked = itemView.findViewById<ImageView>(R.id.ivChecked)
        var tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        var tvDescription = itemView.findViewById<TextView>(R.id.tvDescription)
        var lineView = itemView.findViewById<View>(R.id.line_view)
    }
}
