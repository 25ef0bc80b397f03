/*
 * Shows a fixed list of text lines, one per row, with the row layout chosen by the skin read from
 * preferences when the adapter is built. The list passed in is kept as given and has no setter, so
 * the rows stay the same for the adapter's whole life.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

class ProductInfoAdapter(var context: Context, infoList: List<String>) :
    RecyclerView.Adapter<ProductInfoAdapter.ViewHolder>() {
    private val TAG = "QValueAdapter"
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    private var infoList: List<String> = infoList

    private var skinValue =
        SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var infoTv: TextView =
            itemView.findViewById(R.id.info_tv)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Six skin types share the base layout, HECATE has its own, and every other skin, NEW_X
        // included, uses the _g layout.
        val view = if (skinValue == SkinType.DEFAULT_ || skinValue == SkinType.INITIALIZE || skinValue == SkinType.COMMON || skinValue == SkinType.DREAMPODS_PRO || skinValue == SkinType.NEOBUDS_S || skinValue == SkinType.NB3) {
            inflater.inflate(R.layout.item_product_info, parent, false)
        } else if(skinValue == SkinType.HECATE) {
            inflater.inflate(R.layout.item_product_info_h, parent, false)
        } else {
            inflater.inflate(R.layout.item_product_info_g, parent, false)
        }
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return infoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only NEW_X shrinks the text to 11sp. The skin cannot change within one adapter, so
        // recycled rows never need the size reset.
        if(skinValue == SkinType.NEW_X) {
            holder.infoTv.setTextSize(
                COMPLEX_UNIT_SP,
                11.0f
            )
        }
        holder.infoTv.text = infoList[position]
    }

}
