/*
 * A RecyclerView adapter that lists custom EQ entries and tracks one selected index. The skin
 * value is read once at construction and decides three things: the row layout, whether an extra
 * "add" row follows the beans, and how the selection is drawn (name state plus a vector icon, or
 * an underline). Callers change the list through setListData, addData, setSelectedData and
 * removeData. Each of these calls notifyDataSetChanged, so every row is rebound with fresh
 * positions. Row clicks go to the registered OnCustomEqItemClickListener: onSelected for a bean
 * row and onAdd for the add icon.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.database.CustomEqBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc

class CustomEqTtitleAdapter(context: Context) :
    RecyclerView.Adapter<CustomEqTtitleAdapter.ViewHolder>() {
    // 上下文
    var context: Context

    // 数据项目
    private var dataList: MutableList<CustomEqBean>

    // 点击事件
    private var onItemClickListener: OnCustomEqItemClickListener? = null

    // 选中项
    private var selectedP: Int
    private val TAG = "QValueAdapter"
    private val inflater: LayoutInflater
    /**
     * Fixed for the adapter's lifetime; a later skin change takes effect only in a new adapter.
     */
    private var skinValue = 0

    init {
        this.selectedP = 0
        this.context = context
        dataList = ArrayList()
        inflater = LayoutInflater.from(context)
        skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTv: TextView
        var underlineIv: ImageView
        var vectorIv: ImageView
        var addIcon: ImageView

        init {
            nameTv = itemView.findViewById(R.id.name_tv)
            underlineIv = itemView.findViewById(R.id.underline_iv)
            vectorIv = itemView.findViewById(R.id.vector_iv)
            addIcon = itemView.findViewById(R.id.addIcon)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is not consulted, so every row uses the single layout chosen by the skin.
        return if (skinValue == SkinType.NEW_X) {
            val view = inflater.inflate(R.layout.item_customized_nx, parent, false)
            ViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_customized_nbs, parent, false)
            ViewHolder(view)
        }

    }

    override fun getItemCount(): Int {
        // Under NEW_X, 3 beans give 4 rows, and position 3 is the add row with no bean.
        return if (skinValue == SkinType.NEW_X) dataList.size + 1 else dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var myEqBean: CustomEqBean? = null
        // Only the NEW_X add row reaches position == dataList.size. A recycled holder bound here
        // keeps its old name text, but the NEW_X branch hides that text.
        if (position != dataList.size) {
            myEqBean = dataList[position]
            holder.nameTv.text = myEqBean.name
        }
        if (skinValue == SkinType.NEW_X) {
            holder.nameTv.isSelected = (position == selectedP)
            holder.vectorIv.visibility = if (position == selectedP) View.VISIBLE else View.INVISIBLE
            if (position == dataList.size) {
                holder.nameTv.visibility = View.GONE
                holder.addIcon.visibility = View.VISIBLE
            } else {
                holder.addIcon.visibility = View.GONE
                holder.nameTv.visibility = View.VISIBLE
            }
            // Set on every row, but the icon is visible only on the add row.
            holder.addIcon.setOnClickListener { onItemClickListener?.onAdd() }
        } else {
            holder.underlineIv.visibility = if (selectedP == position) View.VISIBLE else View.GONE
        }
        // The click lambda captures the bind-time position; this stays correct because every data
        // change rebinds all rows.
        val finalMyEqBean = myEqBean
        holder.itemView.setOnClickListener {
            uploadBuryPointOfPageFunc(
                R.string.sound_effect_self_setting,
                "顶部音效列表点击事件",
                "选中${finalMyEqBean?.name}音效"
            )
            // The trailing "add" row has no bean and is not selectable
            if (null != onItemClickListener && finalMyEqBean != null)
                onItemClickListener!!.onSelected(position, finalMyEqBean)
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnCustomEqItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Keeps the caller's list object rather than a copy, so addData and removeData also change the
     * caller's list. selectedP is left as it was.
     */
    fun setListData(data: MutableList<CustomEqBean>) {
        Log.v(TAG, "setListData data:$data")
        dataList = data
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a snapshot.
     */
    fun getListData(): List<CustomEqBean> {
        return dataList
    }

    fun addData(eqBean: CustomEqBean) {
        dataList.add(eqBean)
        // The new entry becomes the selection; for example, 2 items plus 1 gives size 3 and
        // selectedP 2.
        selectedP = dataList.size - 1
        notifyDataSetChanged()
    }

    fun setSelectedP(selectedP: Int) {
        this.selectedP = selectedP
        notifyDataSetChanged()
    }

    fun setSelectedData(selectedP: Int, bean: CustomEqBean) {
        Log.v(TAG, "setSelectedData selectedP:$selectedP,bean:$bean,dataList:$dataList")
        this.selectedP = selectedP
        // selectedP must be within 0..size-1, or the list assignment throws.
        dataList[selectedP] = bean
        notifyDataSetChanged()
    }

    fun getSelectP(): Int {
        return selectedP
    }

    /**
     * Throws if the list is empty or selectedP is out of range.
     */
    fun getSelectEqBean(): CustomEqBean {
        return dataList[selectedP]
    }

    fun getSelectEqBean(index: Int): CustomEqBean {
        return dataList[index]
    }

    fun removeData(index: Int) {
        Log.i(TAG, "removeData_index:$index,dataList_size:${dataList.size}")
        dataList.removeAt(index)
        // The index is clamped only when it passes the end. For example, with 3 items and
        // selectedP 1, removing index 0 keeps selectedP 1, which now refers to the bean formerly
        // at index 2. Removing the only item leaves selectedP at -1.
        if (selectedP > dataList.size - 1) {
            selectedP = dataList.size - 1
        }
        notifyDataSetChanged()
    }
}
