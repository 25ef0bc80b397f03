/*
 * RecyclerView adapter for a row of denoise options, each shown as an icon and a label from a
 * DenoiseBean. One position at a time can be marked current. Setting curPosition or replacing the
 * list through refreshData redraws every row, and binding turns that position into the selected
 * state the colour selectors react to. Text colour, icon size and label margin depend on the
 * stored skin, MyUtils.isZh() and the phone model. A tap reports the bean's RR value, not its
 * position, to the listener set with setOnItemClickListener.
 */
package com.dormerio.edifierconnect.neobuds_s.adapter

import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.DenoiseBean
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.library.SystemUtil

class NBDenoiseAdapter(var context: Context) : RecyclerView.Adapter<NBDenoiseAdapter.ControlHolder>() {
    private var onItemClickListener: ((Int) -> Unit)? = null
    private val TAG = NBDenoiseAdapter::class.java.simpleName
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    var denoiseBeanList: List<DenoiseBean> = ArrayList()
    /**
     * Read once at construction, so a skin change after that needs a new adapter.
     */
    private var skinValue: Int = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

    /**
     * A null list keeps the empty default, so getItemCount returns 0.
     */
    constructor(context: Context, denoiseBeanList: List<DenoiseBean>?): this(context){
        if (null != denoiseBeanList) {
            this.denoiseBeanList = denoiseBeanList
        }
    }

    fun refreshData(beanList: List<DenoiseBean>) {
        // The passed list is stored by reference, and notifyDataSetChanged rebinds every row.
        denoiseBeanList = beanList
        notifyDataSetChanged()
    }

    /**
     * -1 marks no option as current, so no row is selected. Any other index outside the list has
     * the same effect, since no position equals it.
     */
    var curPosition = -1
        set(position) {
            Log.w(TAG, "setCurPosition -- position:$position")
            field = position
            notifyDataSetChanged()
        }

    inner class ControlHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var denoiseIv: ImageView = itemView.findViewById(R.id.denoise_iv)
        var denoiseTv: TextView = itemView.findViewById(R.id.denoise_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlHolder {
        val view: View = inflater.inflate(R.layout.item_denoise_control_nb, parent, false)
        return ControlHolder(view)
    }

    override fun getItemCount(): Int {
        return denoiseBeanList.size
    }

    override fun onBindViewHolder(holder: ControlHolder, position: Int) {
        holder.denoiseTv.text = denoiseBeanList[position].text
        holder.denoiseIv.setImageResource(denoiseBeanList[position].resId)
        // Both views get the same selected flag, and the colour state lists set below take their
        // colour from it. With curPosition 1, only the second row shows as selected.
        holder.denoiseTv.isSelected = curPosition == position
        holder.denoiseIv.isSelected = curPosition == position
        // Skins outside these three branches keep the text colour from the item layout.
        if (skinValue == SkinType.NEOBUDS_S){
            context.resources.getColorStateList(R.color.selector_denoise_item_text_nbs).let {
                holder.denoiseTv.setTextColor(it)
            }
        } else if(isCommonSkin()) {
            context.resources.getColorStateList(R.color.selector_denoise_item_text_nb).let {
                holder.denoiseTv.setTextColor(it)
            }
        } else if(skinValue == SkinType.NEOBUDS_PRO2) {
            context.resources.getColorStateList(R.color.selector_denoise_item_text_nbp2).let {
                holder.denoiseTv.setTextColor(it)
            }
            // Only NEOBUDS_PRO2 resizes the icon, to 44 by 44 dp.
            val layoutParam = LinearLayout.LayoutParams(MyUtils.dp2px(context, 44f), MyUtils.dp2px(context,44f))
            holder.denoiseIv.layoutParams = layoutParam
        }
        // isSupportAdjustMagin already requires isZh() to be false, so this block runs whenever
        // isZh() is false. When isZh() is true, the label keeps its layout parameters from the
        // XML.
        if(isSupportAdjustMagin() || !MyUtils.isZh()) {
            val layoutParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParam.gravity = Gravity.CENTER_HORIZONTAL
            // For example, with isZh() false, the OPPO PEUM00 gets a 2 dp top margin and other
            // phones get 5 dp.
            val topMargin = if (isSupportAdjustMagin()) 2f else 5f
            layoutParam.topMargin = MyUtils.dp2px(context, topMargin)
            holder.denoiseTv.layoutParams = layoutParam
        }
        holder.itemView.setOnClickListener {
            // Reads the bean's RR value from the list at click time, using the position bound
            // here. Nothing happens when no listener is set.
            onItemClickListener?.invoke(denoiseBeanList[position].RR)
        }
    }

    /**
     * True only when isZh() is false and the brand and model exactly match one of the two listed
     * pairs.
     */
    private fun isSupportAdjustMagin(): Boolean {
        return !MyUtils.isZh() && (SystemUtil.getDeviceBrand() == "Meizu" && SystemUtil.getSystemModel() == "16th Plus"
                || SystemUtil.getDeviceBrand() == "OPPO" && SystemUtil.getSystemModel() == "PEUM00")
    }

    /**
     * These five skin values share the same text colour selector.
     */
    private fun isCommonSkin(): Boolean {
        return skinValue == SkinType.INITIALIZE || skinValue == SkinType.COMMON
                || skinValue == SkinType.NULLVALUE || skinValue == SkinType.NB3 || skinValue == SkinType.DEFAULT_
    }

    fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
