/*
 * A RecyclerView adapter showing the MyEqBean presets that match the current device model, with
 * one underlined selected entry. The model comes from the application's product bean when present,
 * otherwise from the saved "eq_devicetype" string. If no preset matches, the full list is shown.
 * The selected index is written to SharedPreferencesManager under a key that depends on the S3000
 * skin; this happens whenever it is set by dateHex or clamped after setMyEQs. Clicks pass the
 * position and the current bean to an optional lambda.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.MyEqBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SharedPreferencesManager
import com.dormerio.edifierconnect.utile.SkinType

class CustomizedTitleAdapter(context: Context, eqBeanList: List<MyEqBean>) :
    RecyclerView.Adapter<CustomizedTitleAdapter.ControlHolder>() {
    // 上下文
    var context: Context

    // 数据项目
    var eqBeanList: List<MyEqBean>

    // 点击事件
    private var onItemClickListener: ((position: Int, bean: MyEqBean) -> Unit)? = null

    // 选中项
    private var selectedP = 0
    private val TAG = "CustomizedTitleAdapter"
    private val inflater: LayoutInflater
    private var skinValue = 0

    /**
     * This filtered list drives the count, the binding, the selection and the clicks; eqBeanList
     * is only its initial source.
     */
    private var myEQs: List<MyEqBean>

    val myEQCount: Int
        get() = myEQs.size

    init {
        this.context = context
        this.eqBeanList = eqBeanList
        inflater = LayoutInflater.from(context)
        skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
        myEQs = filterDataByDeviceType(this.eqBeanList)
    }

    /**
     * Scans every entry without stopping. If several beans share dateHex, the last match wins and
     * each match stores the index. With no match, both the selection and the stored value stay
     * unchanged.
     */
    fun setSelectedP(dataHex: String) {
        for ((i, bean) in myEQs.withIndex()) {
            if (bean.dateHex == dataHex) {
                selectedP = i
                Log.w(TAG, "setSelectedP_selectedP:$selectedP")
                notifyDataSetChanged()
                SharedPreferencesManager.putInt(if (skinValue == SkinType.S3000) "myeq_index_S3000" else "myeq_index", selectedP)
            }
        }
    }

    fun getSelectedP(): Int {
        Log.w(TAG, "getSelectedP_selectedP:$selectedP")
        return selectedP
    }

    fun getSelectEqBean(): MyEqBean {
        Log.i(TAG, "getSelectEqBean_selectedP:$selectedP")
        // Past the end, this falls back to the last entry; with an empty list, index -1 throws.
        return if (selectedP < myEQs.size)
            myEQs[selectedP]
        else
            myEQs[myEQs.size - 1]
    }

    fun setMyEQs(myEQList: List<MyEqBean>) {
        myEQs = filterDataByDeviceType(myEQList)
        // For example, selectedP 5 with 3 filtered entries becomes 2 and is stored, and a negative
        // index with a non-empty list becomes 0. An empty list with selectedP 0 also enters this
        // branch and sets it to -1.
        if (selectedP > myEQs.size - 1 || (selectedP < 0 && myEQs.isNotEmpty())) {
            selectedP = if (selectedP < 0) 0 else myEQs.size - 1
            SharedPreferencesManager.putInt(if (skinValue == SkinType.S3000) "myeq_index_S3000" else "myeq_index", selectedP)
        }

        notifyDataSetChanged()
    }

    inner class ControlHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTv: TextView
        var underlineIv: ImageView

        init {
            nameTv = itemView.findViewById(R.id.name_tv)
            underlineIv = itemView.findViewById(R.id.underline_iv)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomizedTitleAdapter.ControlHolder {
        // Unlike the custom EQ adapter, this one uses one layout for every skin.
        val view = inflater.inflate(R.layout.item_customized_nbs, parent, false)
        return ControlHolder(view)
    }

    override fun getItemCount(): Int {
        return myEQs.size
    }

    private fun filterDataByDeviceType(myEQs: List<MyEqBean>): List<MyEqBean> {
        // The product bean takes precedence over the saved string. The !! operator throws if the
        // chosen model, or the stored string, is null.
        if (DormerioApplication.getProductBean() != null) {
            val productModel = DormerioApplication.getProductBean()!!.productModel
            return getfilterData(productModel!!, myEQs)
        } else {
            val productModel = SharedPreferencesManager.getString("eq_devicetype")
            return getfilterData(productModel!!, myEQs)
        }
    }

    private fun getfilterData(productModel: String, myEQs: List<MyEqBean>): List<MyEqBean> {
        val resultList = mutableListOf<MyEqBean>()
        for (myEq in myEQs) {
            // This is an exact string match between the product model and each bean's deviceType.
            if (productModel == myEq.deviceType) {
                resultList.add(myEq)
            }
        }

        Log.d(TAG, "getfilterData resultList:${resultList.size}")
        // An empty match falls back to the unfiltered input, so a model with no presets of its own
        // sees every preset.
        return if (resultList.size != 0) {
            resultList
        } else {
            myEQs
        }
    }

    override fun onBindViewHolder(holder: ControlHolder, position: Int) {
        val myEqBean = myEQs[position]
        holder.nameTv.text = myEqBean.name

        // Applied on every bind, since the skin never changes within the adapter, so recycled rows
        // stay consistent.
        if (skinValue == SkinType.NEOBUDS_PRO2) {
            holder.nameTv.setTextColor(Color.WHITE)
            holder.underlineIv.setImageResource(R.drawable.shape_customized_underline_nbsp2)
        }

        holder.underlineIv.visibility = if (selectedP == position) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            if (null != onItemClickListener)
                // The bean is read from myEQs at click time, using the position captured when the
                // row was bound.
                onItemClickListener!!.invoke(position, myEQs[position])
        }
    }

    fun setOnItemClickListener(onItemClickListener: (position: Int, bean: MyEqBean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }

}
