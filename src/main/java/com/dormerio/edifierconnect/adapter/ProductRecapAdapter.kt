/*
 * Shows one image per RecapBean. On a tap, it passes that bean's type to the listener from
 * setOnConfirmListener, then records a fixed page and event label through
 * uploadBuryPointOfPageFunc.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.RecapBean
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc

class ProductRecapAdapter(var context: Context, infoList: List<RecapBean>) :
    RecyclerView.Adapter<ProductRecapAdapter.ViewHolder>() {
    private val TAG = "QValueAdapter"
    private var inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Kept as given when the adapter is built; no method replaces it.
     */
    private var infoList: List<RecapBean> = infoList
    private var confirmListener: ((Int) -> Unit)? = null

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var recapIv: ImageView =
            itemView.findViewById(R.id.recap_iv)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_product_recap, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return infoList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.recapIv.setImageResource(infoList[position].imageId)
        // uploadBuryPointOfPageFunc runs even when no listener is set, because only the listener
        // call is null-guarded.
        holder.itemView.setOnClickListener {
            confirmListener?.invoke(infoList[position].type)
            uploadBuryPointOfPageFunc(
                "产品总结",
                "产品网上商城点击事件", "进入网上商城")
        }
    }
    /**
     * Replaces any earlier listener; only the latest one is called.
     */
    fun setOnConfirmListener(confirmListener: (Int) -> (Unit)) {
        this.confirmListener = confirmListener
    }

}
