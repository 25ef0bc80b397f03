/*
 * Shows a list of device functions as cards in a RecyclerView, each with a label and an image
 * whose look follows the skin saved in shared preferences. The skin is read once when the adapter
 * is built, and it picks both the item layout and the colours set during binding. Callers toggle
 * an item with setFunState, which updates the bean and redraws that row. They can also register a
 * click callback that receives the tapped bean.
 */
package com.dormerio.edifierconnect.dpp

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.DeviceFunBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

class DppSettingAdapter(
    var context: Context,
    var funs: List<DeviceFunBean>
) : RecyclerView.Adapter<DppSettingAdapter.ViewHolder>() {

    private var onItemClickListener: ((DeviceFunBean) -> Unit)? = null
    private val inflater = LayoutInflater.from(context)

    /**
     * Read once at construction, so a later skin change does not affect rows created by this
     * adapter.
     */
    private val skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (skinValue == SkinType.S3000)
            ViewHolder(inflater.inflate(R.layout.fun_item_layout_s3000, parent, false))
        else
            ViewHolder(inflater.inflate(R.layout.fun_item_layout_dp, parent, false))
    }

    override fun getItemCount(): Int = funs.size

    /**
     * id is a string resource id, compared with funName. Only the first matching bean is updated
     * and redrawn, and an id with no match changes nothing.
     */
    fun setFunState(id: Int, state: Boolean) {
        for (index in 0 until funs.size) {
            val bean = funs[index]
            if (bean.funName == id) {
                bean.isOn = state
                notifyItemChanged(index)
                break
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val deviceFunBean = funs[position]
        holder.deviceNameTv.text = context.resources.getString(deviceFunBean.funName)
        holder.productIv.setImageResource(deviceFunBean.funBackgroundResource)
        // Any skin other than these two keeps the text and card colours of the inflated layout.
        if (skinValue == SkinType.DREAMPODS_PRO) {
            holder.deviceNameTv.setTextColor(
                if (deviceFunBean.isOn) context.resources.getColor(R.color.blue_7395)
                else context.resources.getColor(R.color.gray_8080)
            )
            holder.itemCv.setCardBackgroundColor(Color.WHITE)
        } else if (skinValue == SkinType.S3000) {
            holder.deviceNameTv.setTextColor(context.resources.getColor(R.color.gray_a1a1))
            holder.itemCv.setCardBackgroundColor(context.resources.getColor(R.color.gray_3333))
        }
        holder.itemView.setOnClickListener {
            // Passes the bean at the position captured when this row was bound.
            onItemClickListener?.invoke(funs[position])
        }

        // The selected state mirrors isOn, so the image can show the on and off looks.
        holder.productIv.isSelected = deviceFunBean.isOn
    }

    fun setOnItemClickListener(onItemClickListener: (DeviceFunBean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var deviceNameTv: TextView = itemView.findViewById(R.id.text)
        var productIv: ImageView = itemView.findViewById(R.id.img)
        var itemCv: CardView = itemView.findViewById(R.id.layout_cv)
    }
}
