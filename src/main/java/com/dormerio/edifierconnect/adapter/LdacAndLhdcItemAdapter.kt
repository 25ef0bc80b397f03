/*
 * Shows a list of LdacBean entries as selectable rows, one of which is marked through a single
 * remembered position. The caller fills the adapter with setDataList, marks a row with
 * setCurPosition, and gets taps through the function given to setOnItemClickListener. Both setters
 * rebind every row. The row layout is chosen from the stored "skin" integer, which is read once
 * when the adapter is built.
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
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc

class LdacAndLhdcItemAdapter(context: Context) : RecyclerView.Adapter<LdacAndLhdcItemAdapter.ViewHolder>(){

    var context : Context = context
    private val TAG = "QValueAdapter"

    private val inflater: LayoutInflater
    /**
     * Starts empty, so getItemCount returns 0 until setDataList is called.
     */
    private var listBean : MutableList<LdacBean> = ArrayList()
    private var onItemClickListener: ((entity: LdacBean, position: Int) -> Unit)? = null
    /**
     * Read only at construction and used only by onCreateViewHolder to pick the row layout.
     */
    private var skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * -1 matches no adapter position, so no row shows as selected until setCurPosition is called.
     */
    private var curPosition = -1

    override fun getItemCount(): Int {
        return listBean.size
    }

    fun setCurPosition(position : Int){
        Z.Log(TAG,"setCurPosition position:$position")
        curPosition = position
        // A full rebind redraws both the old and the new marked rows, so moving from 0 to 3 clears
        // row 0 and selects row 3.
        notifyDataSetChanged()
    }

    fun setDataList(dataList: MutableList<LdacBean>){
        if(listBean==null){
            return
        }
        // The caller's list is kept by reference, not copied, so later edits to it appear after
        // the next notify call.
        listBean = dataList
        notifyDataSetChanged()
    }

    fun getCurPosition():Int{
        return curPosition
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LdacAndLhdcItemAdapter.ViewHolder {
        val view: View = inflater.inflate(
            when (skinValue) {
                // Skin value 11 selects item_ldac_nbp2, and every other value uses
                // item_ldac_common.
                11 -> R.layout.item_ldac_nbp2
                else -> R.layout.item_ldac_common
            }, parent, false
        )
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity: LdacBean = listBean[position]
        holder.ivChecked.setSelected(curPosition == position)
        // isChecked follows curPosition only for beans whose rows have been bound since the last
        // change.
        listBean[position].isChecked = curPosition == position
        holder.tvTitle.text = entity.title
        holder.tvDescription.text = entity.description
        holder.tvDescription.visibility=View.VISIBLE
        holder.itemView.setOnClickListener {
            // position and entity are those of this bind, and every data or selection change here
            // rebinds all rows.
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
