/*
 * Feeds four vertical seek bars that show and edit gain values. setProgressValues hands in the
 * stored values, and binding scales each one for display. When a drag ends, the new position is
 * scaled back, written into that list and passed with the row index to the listener from
 * setOnConfirmListener. onCreateViewHolder picks the row layout from the saved skin, the device
 * function bytes and the product UUID. It also sets eqIndex, which binding and release read to
 * decide on the divide-by-5 scale.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.utile.DeviceFunction
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.jaygoo.widget.VerticalRangeSeekBar

/**
 * 调音的适配器
 */
class GainSbAdapter(context: Context) : RecyclerView.Adapter<GainSbAdapter.GainViewHolder>() {
    private val TAG = "AmbientLevelAdapter"
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var confirmListener: ((Int, Int) -> Unit?)? = null
    private var isScrollEnable = false
    private var curProgressList:MutableList<Int> = ArrayList()
    private var skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    /**
     * Set from isHaveFunction(13) in onCreateViewHolder; the value 22 switches binding and release
     * to the divide-by-5 scale.
     */
    private var eqIndex = 0
    private var deviceIndex = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GainViewHolder {
        // Low four bits of the first function byte; 12 selects the nbs layout when no earlier skin
        // check matched.
        val funIndex = DeviceFunction.sharedInstance().deviceFunction[0].toInt()
            .and(0x0f)
        eqIndex = DeviceFunction.sharedInstance()
            .isHaveFunction(13)

        // Branches are tested in order, so NEOBUDS_PRO2 with eqIndex 22 must stay ahead of the
        // plain NEOBUDS_PRO2 case; anything unmatched also gets the nbs layout.
        if (skinValue == SkinType.NEOBUDS_PRO) {
            return GainViewHolder(inflater.inflate(R.layout.item_gain_sb_neo, parent, false))
        }else if (skinValue == SkinType.S3000) {
            return GainViewHolder(inflater.inflate(R.layout.item_gain_sb_s3000, parent, false))
        } else if (skinValue == SkinType.NEOBUDS_PRO2&&eqIndex==22) {
            return GainViewHolder(inflater.inflate(R.layout.item_gain_sb_s5, parent, false))
        }else if (skinValue == SkinType.NEOBUDS_PRO2) {
            return GainViewHolder(inflater.inflate(R.layout.item_gain_sb_nbsp2, parent, false))
        }else if (skinValue == SkinType.NEOBUDS_S || skinValue == SkinType.NB3 || funIndex ==12) {
            return GainViewHolder(inflater.inflate(R.layout.item_gain_sb_nbs, parent, false))
        }else if (isW860NbPro()){
            return GainViewHolder(inflater.inflate(R.layout.item_gain_sb_w860nb, parent, false))
        }
        return GainViewHolder(inflater.inflate(R.layout.item_gain_sb_nbs, parent, false))
    }

    /**
     * True only when a product is loaded and its search UUID equals one of three fixed strings.
     */
    private fun isW860NbPro(): Boolean {
        val productBean: ProductBean? = DormerioApplication.getProductBean()
        return productBean != null &&(productBean.productSearchUuid=="00009300-0000-1000-8000-00805f9b34fb"||productBean.productSearchUuid=="00009200-0000-1000-8000-00805f9b34fb"||productBean.productSearchUuid=="00003f00-0000-1000-8000-00805f9b34fb")
    }

    fun setScrollEnable(isEnable: Boolean) {
        this.isScrollEnable = isEnable
        notifyDataSetChanged()
    }
    fun setProgressValues(values:MutableList<Int>){

        curProgressList = values
        notifyDataSetChanged()
    }

    /**
     * Returns 0 while no values are set; otherwise index must be inside the list or the lookup
     * throws.
     */
    fun getGainValueByIndex(index: Int): Int {
        return if (curProgressList.size>0) curProgressList[index] else 0
    }

    override fun onBindViewHolder(holder: GainViewHolder, position: Int) {
            // getItemCount is fixed at 4, so a non-empty list needs at least four entries.
            if (curProgressList.size>0){
                // Example: with eqIndex 22 a stored 30 becomes progress 6.0 and the label 6/2-3 =
                // "0.0db"; otherwise a stored 10 shows as 10.0 and "2.0db".
                var curValue = if (eqIndex==22)curProgressList[position].toFloat()/5 else curProgressList[position].toFloat()
                Log.d(TAG, "curGain_onBindViewHolder:${curValue}")
                holder.rangeSb.setProgress(curValue)
                holder.leftValue.text = "${curValue/2-3}db"

            }else{
                // With no values yet the bar gets a default position, and the label text is left
                // as it was.
                holder.rangeSb.setProgress(if (isW860NbPro()) 9.0f else 6.0f)
            }

        holder.rangeSb.setEnabled(DormerioApplication.twsOnline==3)
        // A new listener replaces the old one on every bind, and it keeps the position captured at
        // bind time.
        holder.rangeSb.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                Log.d(TAG, "onRangeChanged -- leftValue:${leftValue} ,rightValue:${rightValue} view:${view?.leftSeekBar?.progress}")
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                //触摸后调用的方法

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                //滑动后调用的方法
                val curValue = view.leftSeekBar.progress
                // Writes into the list passed to setProgressValues, truncated to Int and scaled
                // back up like the reported gain.
                if (curProgressList.size>0)curProgressList[position] = if (eqIndex==22)curValue.toInt()*5 else curValue.toInt()
                Log.d(TAG, "onStopTrackingTouch -- curValue:${curValue}")

                // Example: releasing at 6.7 with eqIndex 22 sends 6*5 = 30, matching the stored
                // scale; without it 6 is sent.
                confirmListener?.invoke(position,if (eqIndex==22)curValue.toInt()*5 else curValue.toInt())
            }
        })
    }

    fun setOnConfirmListener(confirmListener: ((Int, Int) -> Unit)) {
        this.confirmListener = confirmListener
    }

    override fun getItemCount(): Int {
        return 4
    }
    fun setDeviceIndex(){

    }

    inner class GainViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var rangeSb: VerticalRangeSeekBar = itemView.findViewById(R.id.range_sb)
        var leftValue: TextView = itemView.findViewById(R.id.left_values)

    }
}
