/*
 * Binds a list of EqBean entries into RecyclerView cards, each with a label, an icon and one of
 * two backgrounds, and marks the card at curPosition as selected. A tap reports the tapped
 * position and whether that card was already current. The adapter never moves the selection
 * itself, so the caller must assign curPosition for the highlight to follow. Label placement
 * depends on the screen's height-to-width ratio, checked on every bind.
 */
package com.dormerio.edifierconnect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.EqBean
import com.dormerio.edifierconnect.neobuds_s.widget.CustomEqBgView
import com.dormerio.edifierconnect.utile.MyUtils

class EndorsementAdapter(var context: Context, var eqBeanList: List<EqBean>) :
    RecyclerView.Adapter<EndorsementAdapter.ControlHolder>() {
    private val TAG = "EndorsementAdapter"
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    private var onItemClickListener: ((position:Int,isSelected:Boolean) -> Unit)? = null
    private var isAnimSelect: Boolean = false

    /**
     * Any assignment, even of the same value, calls notifyDataSetChanged, so every visible card
     * rebinds and refreshes its selected state.
     */
    var curPosition: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Returns 0 instead of throwing when position is at or past the end of the list.
     */
    fun getCurBgIdOfEqBean(position: Int):Int {
        if (position>=eqBeanList.size){
            return 0
        }
        return eqBeanList[position].bgId
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlHolder {
        val view: View = inflater.inflate(R.layout.item_star_endorsement, parent, false)
        return ControlHolder(view)
    }

    /**
     * Each bind recomputes background, selection and label layout from curPosition and the screen
     * configuration, so a recycled holder does not keep the look of its previous card.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ControlHolder, position: Int) {
        holder.contentTv.text = eqBeanList[position].text
        holder.iconIv.setImageResource(eqBeanList[position].logoId)

        // Only index 3 shows the CustomEqBgView background; every other card shows the plain
        // ImageView, and the unused one is GONE.
        if (position==3){
            holder.bgAnimIv.visibility = View.VISIBLE
            holder.bgIv.visibility = View.GONE
        }else{
            holder.bgAnimIv.visibility = View.GONE
            holder.bgIv.visibility = View.VISIBLE
        }

        val isSelect = curPosition == position
        Log.i(TAG,"isSelect:$isSelect,curPosition:$curPosition,position:$position,text:" + eqBeanList[position].text)
        holder.bgIv.isSelected = isSelect
        holder.iconIv.isSelected = isSelect
        holder.bgAnimIv.isSelected = isSelect

        // Position is captured at bind time and compared with curPosition at tap time, so the
        // second argument is true when the already-current card is tapped.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(position,curPosition==position)
        }

        val configuration = context.resources.configuration
        if (context.resources != null) {
            // Integer division: 800dp by 360dp gives 2 and 640dp by 360dp gives 1, so only
            // portrait screens at least twice as tall as wide take the branch below.
            val scale = configuration.screenHeightDp / configuration.screenWidthDp
            Log.i(TAG,"screenHeightDp:${configuration.screenHeightDp},screenWidthDp:${configuration.screenWidthDp},scale:$scale")
            val isSmallAndroidScreen = configuration.screenHeightDp > configuration.screenWidthDp
                    && scale >= 2
            // The label is pinned right and centred vertically, with a 10dp right margin, at 13sp.
            // The method then returns, so the colour and weight steps below run only when this
            // branch is not taken.
            if (isSmallAndroidScreen) {
                val rightLayoutParam = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                rightLayoutParam.setMargins(0, 0, MyUtils.dp2px(context, 10f), 0)
                rightLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                rightLayoutParam.addRule(RelativeLayout.CENTER_VERTICAL)
                holder.contentTv.layoutParams = rightLayoutParam
                holder.contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                return
            }
        }
        // The selected card gets gray_3333 and bold; the others get gray_9999 and normal weight.
        holder.contentTv.setTextColor(context.resources.getColor( if(isSelect)R.color.gray_3333 else R.color.gray_9999))
        holder.contentTv.typeface = if (isSelect) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    fun setAnimIvSelected(isSelect:Boolean){
        isAnimSelect = isSelect
        notifyDataSetChanged()
    }

    private fun getTextSize(): Float {
        val configuration = context.resources.configuration
        val scale = configuration.screenHeightDp / configuration.screenWidthDp
        Log.i(TAG, "")
        val isSmallAndroidScreen = configuration.screenHeightDp > configuration.screenWidthDp
                && configuration.screenHeightDp / configuration.screenWidthDp > 2.5
        return if (isSmallAndroidScreen) 12F else 15F
    }

    override fun getItemCount(): Int {
        return eqBeanList.size
    }

    fun setOnItemClickListener(onItemClickListener: ((position:Int,isSelected:Boolean) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Looks up the four child views once per holder, so the item layout must contain all four ids.
     */
    inner class ControlHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bgIv: ImageView = itemView.findViewById(R.id.bg_iv)
        var iconIv: ImageView = itemView.findViewById(R.id.icon_iv)
        var contentTv: TextView = itemView.findViewById(R.id.content_tv)
        var bgAnimIv: CustomEqBgView = itemView.findViewById(R.id.bg_anim_iv)
    }
}
