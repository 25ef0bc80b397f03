/*
 * Lists settings rows, each with an icon and text from a SettingBean, and sends a tap on a row to
 * a single listener. The skin read from preferences when the adapter is built picks one row layout
 * for all rows. curPosition marks which row's text is drawn as selected. Before display, each
 * label is adjusted for the connected device, and the last row hides its divider.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.SettingBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo

class NewSettingAdapter(
    var context: Context,
    var settingBeanList: List<SettingBean>,
) :
    RecyclerView.Adapter<NewSettingAdapter.SettingHolder>() {
    private var inflater: LayoutInflater = LayoutInflater.from(context)

    private var onItemClickListener: ((SettingBean) -> Unit)? = null
    /**
     * Setting it redraws every row, so the old selection is cleared and the new one is marked.
     */
    var curPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var skinValue =
        SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingHolder {
        // Skin codes 9, 10 and 11 each have their own layout; any other value uses the default
        // row.
        val layout = when (skinValue) {
            10 -> {
                R.layout.item_setting_nx
            }
            9 -> {
                R.layout.item_setting_minions_v2
            }
            11 -> {
                R.layout.item_setting_nbp2
            }
            else -> {
                R.layout.item_setting_new
            }
        }
        val v = inflater.inflate(layout, parent, false)
        return SettingHolder(v)
    }

    override fun onBindViewHolder(holder: SettingHolder, position: Int) {
        // Newline characters are removed before the phrase checks below.
        var string = context.getString(settingBeanList[position].text).replace("\n", "")
        // These replacements match exact English phrases, so text without the phrase is left as
        // is. The rename applies only when DEVICE_TYPE's text equals this fixed UUID.
        if (DormerioApplication.DEVICE_TYPE?.toString() == "00005500-0000-1000-8000-00805f9b34fb" && string.contains(
                "Pressure-sensitive feature setting"
            )
        ) {
            string = string.replace(
                "Pressure-sensitive feature setting",
                "Pinch setting"
            )
        }
        // Skipped when no product bean is available; headset types 0 and 1 get the earbud wording.
        DormerioApplication.getProductBean()?.let { productBean ->
            if ((productBean.headsetType == 1 || productBean.headsetType == 0) && string.contains(
                    "Find my headphones"
                )
            ) {
                string = string.replace(
                    "Find my headphones",
                    "Find my earbuds"
                )
            }
        }
        holder.contentTv.text = string
        holder.contentTv.isSelected = curPosition == position
        holder.settingIv.setImageResource(settingBeanList[position].imageId)

        // The listener receives the bean at this bound position; with no listener set, taps do
        // nothing.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(settingBeanList[position])
        }

        // Only the final row hides its divider. Each bind sets the visibility both ways because
        // holders are reused.
        if (position + 1 == settingBeanList.size) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
    }



    fun setOnItemClickListener(onItemClickListener: ((SettingBean) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return settingBeanList!!.size
    }

    inner class SettingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentTv: TextView = itemView.findViewById(R.id.content_tv)
        var settingIv: ImageView = itemView.findViewById(R.id.setting_iv)
        var divider: View = itemView.findViewById(R.id.divider)
    }
}
