/*
 * Shows the supported products as rows with a name and an image loaded through Glide. The stored
 * "skin" setting picks the row layout each time a holder is created. The row colours come from a
 * copy of that setting read once in `init`. A tap passes the row's `ProductBean` to the registered
 * listener and records a tracking event for the tap.
 */
package com.dormerio.edifierconnect.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.ProductBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc

class SupportDeviceAdapter(var context: Context, var deviceList: List<ProductBean>) :
    RecyclerView.Adapter<SupportDeviceAdapter.ViewHolder>() {

    private val TAG = "QValueAdapter"
    private val inflater: LayoutInflater
    /**
     * Read only once, so a later change to the stored skin changes the layout picked in
     * `onCreateViewHolder` but not the colours set in `onBindViewHolder` until a new adapter is
     * built.
     */
    private var skinValue: Int
    private var onItemClickListener: ((ProductBean) -> Unit)? = null

    init {
        inflater = LayoutInflater.from(context)
        skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        Log.d(TAG, "onCreateViewHolder deviceList_SIZE:${deviceList.size}")
        // The preference is read again for every new holder. Skin 3 picks the `_h` layout and any
        // other value, including a missing setting, picks the default one.
        return when (SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")) {
            3 -> {
                val view: View = inflater.inflate(R.layout.item_support_device_h, parent, false)
                ViewHolder(view)
            }

            else -> {
                val view: View = inflater.inflate(R.layout.item_support_device, parent, false)
                ViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // For example, skin 6 gets the `_g` background and white text, while skin 5 falls to
        // `else` and gets the default background and gray text.
        when (skinValue) {
            2, 3, 4, 7, 11, 6, 111 -> {
                viewHolder.itemRlyt.setBackgroundResource(R.drawable.shape_product_list_item_g)
                viewHolder.deviceNameTv.setTextColor(Color.WHITE)

            } else -> {
                viewHolder.itemRlyt.setBackgroundResource(R.drawable.shape_product_list_item)
                viewHolder.deviceNameTv.setTextColor(context.resources.getColor(R.color.gray_3333))
            }
        }
        viewHolder.deviceNameTv.text = deviceList[position].name
        Glide.with(context).load(deviceList[position].productImageLink)
            .into(viewHolder.productIv)
        // The position is captured at bind time, so the click uses the product at that index in
        // `deviceList`. The tracking event is uploaded even when no listener is set.
        viewHolder.itemView.setOnClickListener {
            onItemClickListener?.let {
                it(deviceList[position])
            }
            uploadBuryPointOfPageFunc(R.string.help_product, "支持的设备 列表点击事件", "选中" + deviceList[position].name)

        }
    }

    /**
     * The fields are non-null, so both row layouts must contain all three ids. Otherwise assigning
     * a missing view throws when the holder is created.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var deviceNameTv: TextView = itemView.findViewById(R.id.device_name_tv)
        var productIv: ImageView = itemView.findViewById(R.id.product_img_iv)
        var itemRlyt: RelativeLayout = itemView.findViewById(R.id.item_rlyt)
    }

    fun setOnItemClickListener(onItemClickListener: (ProductBean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }
}
