/*
 * Shows a grid of saved ambient colors, padded to at least six cells, and tracks one selected
 * index (curPosition) plus a flag (isAllowSelect) that decides whether any cell may show the
 * selection highlight. Callers push the current color through setColorBeanList, setCurColor or
 * selectAllSelect, which find the selected index by comparing hex strings without regard to case.
 * addNewColorBean, removeData and removeAllData change the list and adjust the index. A tap
 * selects a cell and reports (false, bean) to the listener, and a long press reports (true, bean).
 * Every change calls notifyDataSetChanged, so all cells rebind.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.database.AmbientColorBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.view.CircleTextView

class AmbientColorSetAdapter(var context: Context) :
    RecyclerView.Adapter<AmbientColorSetAdapter.ViewHolder>() {
    private val TAG = "QValueAdapter"

    /**
     * Index into colorBeanList of the highlighted color, or -1 before anything is chosen; only
     * this class can set it.
     */
    var curPosition = -1
        private set
    private var onItemClickListener: ((Boolean, AmbientColorBean) -> Unit)? = null
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private var colorBeanList = mutableListOf<AmbientColorBean>()
    /**
     * When false, no cell gets the selection background, and setCurColor searches for a matching
     * entry instead of overwriting the selected one.
     */
    private var isAllowSelect = true
    /**
     * Read once when the adapter is built; it picks which selection drawable onBindViewHolder
     * uses.
     */
    private var skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    fun setCurColor(curColor: String) {
        Z.Log(
            TAG,
            "setCurPosition curColor:" + curColor + ",curPosition:" + curPosition + ",colorBeanList.size:" + colorBeanList.size + ",isAllowSelect:" + isAllowSelect
        )
        if (colorBeanList.size == 0) return
        // With no selection yet, or selection turned off, the color is looked up in the list;
        // otherwise the selected entry's hex is replaced, e.g. with index 2 selected, entry 2 gets
        // curColor.
        if (curPosition == -1 || !isAllowSelect) {
            selectAllSelect(curColor)
        } else {
            if (curPosition < colorBeanList.size && isAllowSelect) colorBeanList[curPosition].colorHex =
                curColor
            notifyDataSetChanged()
        }
    }

    fun selectAllSelect(curColor: String) {
        Log.v(TAG, "selectAllSelect curColor:$curColor")
        // The flag is cleared first and set again only on a match, so an unknown color leaves no
        // cell highlighted while curPosition keeps its old value; with duplicates the last match
        // wins.
        isAllowSelect = false
        for (index in colorBeanList!!.indices) {
            //对比数据中，有没有这个颜色，如果有这个颜色就将这颜色设置为被选中
            if (curColor.equals(colorBeanList[index].colorHex, ignoreCase = true)) {
                curPosition = index
                isAllowSelect = true
            }
        }
        notifyDataSetChanged()
    }

    fun getIsAllowSelect(): Boolean = isAllowSelect

    fun setColorBeanList(colorBeanList: MutableList<AmbientColorBean>, curColor: String) {
        // The caller's list object is kept, not copied; if nothing matches, curPosition and
        // isAllowSelect are left as they were.
        this.colorBeanList = colorBeanList
        //对比数据中，有没有这个颜色
        for (index in this.colorBeanList.indices) {
            if (curColor.equals(this.colorBeanList[index].colorHex, ignoreCase = true)) curPosition =
                index
        }
        notifyDataSetChanged()
    }

    fun addNewColorBean(colorBean: AmbientColorBean) {
        colorBeanList!!.add(colorBean)
        // A newly added color always becomes the selected one.
        curPosition = colorBeanList.size - 1
        isAllowSelect = true
        Log.v(TAG, "addNewColorBean colorBeanList_size:" + colorBeanList.size)
        notifyDataSetChanged()
    }

    //返回当前位置的颜色
    val curColorBean: AmbientColorBean
        get() = colorBeanList!![curPosition]

    //删除
    fun removeData(index: Int) {
        Log.i(TAG, "removeData_index:" + index + ",dataList_size:" + colorBeanList.size)
        colorBeanList!!.removeAt(index)
        // An earlier removal shifts the selection down so it stays on the same color, then it is
        // clamped to the last index; e.g. four colors with 3 selected, removing 3 gives 2, and
        // emptying the list gives -1.
        if (index < curPosition) curPosition--
        if (curPosition > colorBeanList.size - 1) curPosition = colorBeanList.size - 1
        isAllowSelect = true
        notifyDataSetChanged()
    }

    //删除全部
    fun removeAllData() {
        // curPosition is not reset here; clearing the flag is what stops any cell from being
        // highlighted.
        isAllowSelect = false
        colorBeanList!!.clear()
        notifyDataSetChanged()
    }

    /**
     * Counts real colors only, unlike getItemCount, which includes placeholders.
     */
    val listSize: Int
        get() = colorBeanList!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = inflater.inflate(R.layout.item_light_color_set_newx, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // At least six cells are shown; e.g. 3 colors give 6 cells with 3 to 5 as placeholders,
        // while 8 colors give 8 cells.
        return if (colorBeanList!!.size >= 6) colorBeanList.size else 6
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.colorTv.visibility = View.GONE
        holder.colorTv.isSelected = true
       if (skin == SkinType.NEW_X) {
            holder.colorRlyt.background =
                if (curPosition == position && isAllowSelect) context!!.resources.getDrawable(
                    R.drawable.shape_light_color_s_nx
                ) else null
        } else {
            holder.colorRlyt.background =
                if (curPosition == position && isAllowSelect) context!!.resources.getDrawable(
                    R.drawable.shape_light_color_s_m25
                ) else null
        }
        // Placeholders are INVISIBLE rather than GONE, so they still take up their grid space.
        if (position > colorBeanList.size - 1) {
            //如果位置大于总数，直接让颜色占位
            holder.colorRlyt.visibility = View.INVISIBLE
        } else {
            holder.colorRlyt.visibility = View.VISIBLE
            // The hex gets a full-alpha "#FF" prefix, so colorHex must be six hex digits, e.g.
            // "00FF00" becomes "#FF00FF00"; Color.parseColor throws IllegalArgumentException on
            // anything else.
            holder.colorView.setColor(
                Color.parseColor("#FF" + colorBeanList[position].colorHex),
                curPosition == position
            )
        }
        // Taps on placeholder cells are ignored; a real tap turns selection back on, selects the
        // cell, tells the listener, then rebinds every cell.
        holder.itemView.setOnClickListener {
            if (position > colorBeanList.size - 1) {
                //如果位置大于总数，直接退出事件
                return@setOnClickListener
            }
            isAllowSelect = true
            curPosition = position
            if (null != onItemClickListener) onItemClickListener!!.invoke(false, colorBeanList[position])
            notifyDataSetChanged()
        }

        holder.itemView.setOnLongClickListener {
            if (position < colorBeanList.size) if (null != onItemClickListener) onItemClickListener!!.invoke(
                true,
                colorBeanList[position]
            )
            // Returning false leaves the long press unconsumed.
            false
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var colorRlyt: RelativeLayout = itemView.findViewById(R.id.color_rlyt)
        var colorView: CircleTextView = itemView.findViewById(R.id.color_view)
        var colorTv: TextView = itemView.findViewById(R.id.color_tv)
        var resetIv: ImageView = itemView.findViewById(R.id.reset_iv)

    }

    /**
     * The Boolean is true for a long press and false for a tap.
     */
    fun setOnItemClickListener(onItemClickListener: (Boolean, AmbientColorBean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
