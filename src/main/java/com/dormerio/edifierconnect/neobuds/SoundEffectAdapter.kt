/*
 * Lists sound effects in a RecyclerView. One entry, found by matching its EffectBean.index against
 * selectIndex, shows its selected image and colour. Binding also writes each bean's selectStatus,
 * so getSelectItemValue and getSelectItemValueByPosition report the state from the last bind, and
 * a click hands the listener that bean's index and status. setSelectItem changes the selection and
 * redraws all rows.
 */
package com.dormerio.edifierconnect.neobuds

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
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

class SoundEffectAdapter(var context: Context, var effectList: MutableList<EffectBean>) : RecyclerView.Adapter<SoundEffectAdapter.EffectHolder>() {
    private val TAG = "ElectricityAdapter"
    private var onItemClickListener:((index:Int,status:Boolean)->Unit)?=null
    private val inflater: LayoutInflater
    private var selectIndex:Int=0
    private var skin:Int=0

    init {
        inflater = LayoutInflater.from(context)
    }

    /**
     * Reloads skin from preferences each time a holder is created; onBindViewHolder uses the last
     * value read for text colours.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectHolder {
        val context = DormerioApplication.context
        skin = SharedPreferencesInfo(context).LoadInt("skin")
        val view = inflater.inflate(R.layout.item_sound_effect, parent, false)
        return EffectHolder(view)
    }

    override fun getItemCount(): Int {
        return effectList.size
    }

    fun setSelectItem(index:Int){
        // Logs the index held before this call, then stores the new one.
        Log.d(TAG, "selectIndex:"+selectIndex)
        selectIndex=index

        notifyDataSetChanged()
    }

    /**
     * Both readers take a list position, not an EffectBean.index, and throw if it is out of range.
     */
    fun getSelectItemValueByPosition(position:Int):Boolean{
        return effectList.get(position).selectStatus
    }

    fun getSelectItemValue(index:Int):Boolean{
        return effectList.get(index).selectStatus
    }

    override fun onBindViewHolder(holder: EffectHolder, position: Int) {
        Log.d(TAG, "position:"+position+" ,selectIndex:"+selectIndex+" ,totalSize:"+effectList.size)
        holder.effectTv.text=effectList.get(position).text
        DeviceFunction.sharedInstance().isHaveFunction(16)
            // selectIndex is compared with the bean's index field, not the row position, so the
            // rows can be in any order. Selected text is gray_8080 on DREAMPODS_PRO and white
            // elsewhere; unselected text is gray_b0b0 and gray_8080 respectively.
            if(selectIndex==effectList.get(position).index){
                holder.effectIv.setImageResource(effectList.get(position).srcSId)
                effectList.get(position).selectStatus=true
                holder.effectTv.setTextColor(if(skin==SkinType.DREAMPODS_PRO)context.getResources().getColor(R.color.gray_8080) else Color.WHITE)
            }else{
                holder.effectIv.setImageResource(effectList.get(position).srcNId)
                effectList.get(position).selectStatus=false
                holder.effectTv.setTextColor(if(skin==SkinType.DREAMPODS_PRO)context.getResources().getColor(R.color.gray_b0b0) else context.getResources().getColor(R.color.gray_8080))
            }
     // Text is 15f when MyUtils.isZh() returns true and 12f otherwise.
     if(MyUtils.isZh()){
         holder.effectTv.textSize = 15f
     }else{
         holder.effectTv.textSize = 12f
     }
        // The position is captured at bind time, but index and selectStatus are read at click
        // time, so they reflect the latest bind.
        holder.itemView.setOnClickListener {
            onItemClickListener?.let {
                Log.d(TAG, "onItemClickListener_position:"+position+",Index:"+effectList.get(position).index +" ,selectStatus:"+effectList.get(position).selectStatus)
                it(effectList.get(position).index,effectList.get(position).selectStatus)
            }
        }
    }

    fun setOnItemClickListener(onItemClickListener: (index: Int, status:Boolean) -> Unit){
        this.onItemClickListener=onItemClickListener
    }
    inner class EffectHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var effectIv: ImageView
        var effectTv: TextView
        init {
            effectIv = itemView.findViewById(R.id.effect_iv)
            effectTv = itemView.findViewById(R.id.effect_tv)
        }
    }

}
