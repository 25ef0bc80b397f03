/*
 * Lists EQ presets and picks a layout for each row from the value DeviceFunction reports for
 * function 13, the row position and the skin saved in SharedPreferences. Binding sets the label
 * and icon, applies skin-specific text colours, and sizes the text for some function values. It
 * marks the row at curPosition as selected. A click reports the position and whether that row was
 * already current, but it does not move the highlight; the caller does that through
 * setCurPosition.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.EqBean
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

class NewEqAdapter(var context: Context, var eqBeanList: List<EqBean>) :
    RecyclerView.Adapter<NewEqAdapter.ControlHolder>() {
    private val TAG = "NewEqAdapter"
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Changed only by setCurPosition, so the highlight stays where it is until the caller moves
     * it.
     */
    private var curPosition = 0
    private var onItemClickListener: ((Int, Boolean) -> Unit)? = null
    /**
     * Refreshed in getItemViewType and onCreateViewHolder; onBindViewHolder reads whatever value
     * those calls last stored.
     */
    private var fun_13 = 0
    /**
     * Read once when the adapter is built, so a later skin change is not seen by this instance.
     */
    private var skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

    /**
     * The value passed as curColor is stored as the selected position, and all rows are rebound.
     */
    fun setCurPosition(curColor: Int) {
        this.curPosition = curColor
        notifyDataSetChanged()
    }

    /**
     * For a position past the end of the list: if the low four bits of deviceFunction[0] equal 14
     * (for example 0x3E and 0x0f gives 14), it returns a fixed mipmap resource. Otherwise it
     * returns the first bean's bgId, or 0 when the list is empty.
     */
    fun getCurBgIdOfEqBean(position: Int): Int {
        if(position>=eqBeanList.size){
            return if((DeviceFunction.sharedInstance().deviceFunction[0].toInt() and 0x0f)==14){
                R.mipmap.moive_eq_bg_nb3
            }else{
                if(eqBeanList.isNotEmpty()) eqBeanList[0].bgId else 0
            }
        }
        return eqBeanList[position].bgId
    }

    fun setOnItemClickListener(onItemClickListener: (Int, Boolean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlHolder {
        fun_13 = DeviceFunction.sharedInstance().isHaveFunction(13)
        Log.i(TAG, "onCreateViewHolder p1:" + viewType+",fun_13:"+fun_13+"   skinValue="+skinValue)
        val controlHolder: ControlHolder
        // Maps each view type from getItemViewType to a layout; types 1 and 4 also depend on the
        // skin, and type 0 falls to the else branch.
        when (viewType) {
            3 -> {
                controlHolder = ControlHolder(inflater.inflate(R.layout.item_eq_min_v2, parent, false))
            }

            4 -> {
                if (skinValue == SkinType.NEOBUDS_PRO2) {
                    controlHolder = ControlHolder(inflater.inflate(R.layout.item_eq_s10, parent, false))
                } else {
                    controlHolder = ControlHolder(inflater.inflate(R.layout.item_eq_s3, parent, false))
                }
            }


            5 -> controlHolder = ControlHolder(inflater.inflate(R.layout.item_eq_s10_diy, parent, false))

            6 -> controlHolder = ControlHolder(inflater.inflate(R.layout.item_eq_nb3_diy, parent, false))

            1->{
                if(skinValue == SkinType.NEOBUDS_PRO2){
                    controlHolder = ControlHolder(inflater.inflate(R.layout.item_eq_nbp2, parent, false))

                } else{
                    controlHolder = ControlHolder(inflater.inflate(R.layout.item_eq_nbs, parent, false))
                }
            }

            2 -> controlHolder = ControlHolder(inflater.inflate(R.layout.item_eq_nbs_diy, parent, false))

            else -> {controlHolder = ControlHolder(inflater.inflate(R.layout.item_eq_v2, parent, false))}

        }
        return controlHolder
    }

    /**
     * The order of checks matters. Value 7 is tested before the skin, so it wins over MINIONS_V2,
     * while MINIONS_V2 wins over 8, 9 and 22. For example, with value 8 the row at position 3 gets
     * type 6 and the others get type 1; any value not listed gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        fun_13 = DeviceFunction.sharedInstance().isHaveFunction(13)
        if (fun_13==7){
            return if (position==2) 2 else 1
        }
        if(skinValue== SkinType.MINIONS_V2){
              return 3
        }
        if (fun_13==8){
            return if (position==3) 6 else 1
        }
        if (fun_13==9){//s3
            return 4
        }
        if (fun_13==22){
            // Position 3 gets type 5 and every other row gets type 4.
            return if (position==3 && fun_13==22) 5 else 4
        }
        return 0
    }

    override fun getItemCount(): Int {
        return eqBeanList.size
    }


    override fun onBindViewHolder(holder: ControlHolder, position: Int) {
        holder.contentTv.text = eqBeanList[position].text
        holder.eqIv.setImageResource(eqBeanList[position].logoId)

       // Only the first matching skin applies; a skin that matches none of them keeps the colours
       // and padding from its layout.
       if(skinValue == SkinType.NEOBUDS_S){ //nb
           val textColor = context.resources.getColorStateList(R.color.selector_denoise_item_text_nbs)
           holder.contentTv.setTextColor(textColor)
           holder.contentTv.compoundDrawablePadding = 8
       } else if (isCommonSkin()) { //nb common skin
           val textColor = context.resources.getColorStateList(R.color.selector_denoise_item_text_nb)
           holder.contentTv.setTextColor(textColor)
           holder.contentTv.compoundDrawablePadding = 8
       } else if(skinValue == SkinType.NEOBUDS_PRO2){ //nbp2
           val textColor = context.resources.getColorStateList(R.color.selector_eq_item_text_nbp2)
           holder.contentTv.setTextColor(textColor)
       } else if(skinValue == SkinType.MINIONS_V2){ //min-v2
           holder.contentTv.setTextColor(context.resources.getColor(R.color.yellow_FFDA))
           holder.bgIv.visibility = View.GONE
       }
        // Applies only when the function value is 7 or 8. For example, with 4 presets, curPosition
        // 3 and a non-Chinese locale, the last row is set to 10sp; every other row is set to 12sp.
        if(fun_13==7
            || fun_13==8){
            if(curPosition==position&&curPosition==eqBeanList.size-1&&!MyUtils.isZh()){
                holder.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            }else{
                holder.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
        }

       // These selected flags drive the colour selectors set above, so the highlight follows
       // curPosition.
       holder.contentTv.isSelected = curPosition == position
       holder.bgIv.isSelected = curPosition == position
       holder.eqIv.isSelected = curPosition == position

        // The position is captured when the row is bound, and the boolean tells the listener
        // whether the tapped row was already the current one.
        holder.itemView.setOnClickListener {
            if (null != onItemClickListener) {
                onItemClickListener!!(position, curPosition == position)
            }
        }
    }

    inner class ControlHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentTv: TextView = itemView.findViewById(R.id.content_tv)
        var eqIv: ImageView = itemView.findViewById(R.id.eq_iv)
        var bgIv: View = itemView.findViewById(R.id.bg_iv)
    }

    /**
     * Treats five skin values as the common skin, which shares one text colour selector and
     * padding.
     */
    private fun isCommonSkin(): Boolean {
        return skinValue == SkinType.INITIALIZE || skinValue == SkinType.COMMON || skinValue == SkinType.NULLVALUE || skinValue == SkinType.NB3 || skinValue == SkinType.DEFAULT_
    }
}
