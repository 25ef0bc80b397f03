/*
 * Lists saved earphone location records, showing each one's product image, name, MAC, latest
 * address and date. The row layout depends on the stored "skin" setting. setCurPosition stores an
 * index and redraws the list, but onBindViewHolder never reads that index. A tap on a row passes a
 * one-based position and the record to the registered listener. It also reports the click through
 * uploadBuryPointOfPageFunc.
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
import com.dormerio.edifierconnect.database.LocationDbBean
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.GlideUtil
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc

class EarphoneLocationAdapter(var context: Context, private var infoList: List<LocationDbBean>) : RecyclerView.Adapter<EarphoneLocationAdapter.ViewHolder>() {
    private val TAG = "QValueAdapter"
    private val inflater: LayoutInflater

    private var skin = 0
    /**
     * Stores the given value as the current index and redraws every row. The log labels the value
     * as curColor.
     */
    fun setCurPosition(curColor: Int) {
        Z.Log(TAG, "setCurPosition curColor:$curColor")
        curPosition = curColor
        notifyDataSetChanged()
    }

    /**
     * Stays -1 until setCurPosition is called.
     */
    private var curPosition = -1

    private var onItemClickListener: ((Int, LocationDbBean) -> Unit)? = null

    /**
     * Returns the record at index. Any index outside 0 until infoList.size throws
     * IndexOutOfBoundsException.
     */
    fun getCurPosition(index: Int): LocationDbBean {
        return infoList[index]
    }

    init {
        inflater = LayoutInflater.from(context)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The skin is read again on every view creation, so a changed setting only affects rows
        // created from now on. Views that already exist keep their old layout.
        skin = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
        val curView: View
        // MINIONS_V2 gets its own layout, six skins share the nbsp layout, DREAMPODS_PRO uses the
        // dpp layout and every other skin uses the default. Each of these layouts must contain all
        // six ids that ViewHolder looks up.
        curView = if (skin == SkinType.MINIONS_V2) {
            inflater.inflate(R.layout.item_earphone_location_info_min_v2, parent, false)
        } else {
            if (skin == SkinType.NEOBUDS_PRO || skin == SkinType.NEOBUDS_PRO2 || skin == SkinType.S3000 || skin == SkinType.HECATE || skin == SkinType.MINIONS || skin == SkinType.NEW_X) {
                inflater.inflate(R.layout.item_earphone_location_info_nbsp, parent, false)
            } else if (skin == SkinType.DREAMPODS_PRO) {// DPP style layout
                inflater.inflate(R.layout.item_earphone_location_info_dpp, parent, false)
            } else {
                inflater.inflate(R.layout.item_earphone_location_info, parent, false)
            }
        }
        return ViewHolder(curView)
    }

    override fun getItemCount(): Int {
        return infoList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var productIv: ImageView = itemView.findViewById(R.id.product_iv)
        var nameTv: TextView = itemView.findViewById(R.id.name_tv)
        var macTv: TextView = itemView.findViewById(R.id.mac_tv)
        var locationTv: TextView = itemView.findViewById(R.id.location_tv)
        var dateTv: TextView = itemView.findViewById(R.id.date_tv)
        var lineView: View = itemView.findViewById(R.id.line_view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (infoList[position] == null) {
            return
        }
        GlideUtil.loadBoxImageOfEarphone(context, infoList[position].imageLink, holder.productIv)
        holder.nameTv.text = infoList[position].name
        // Each line is a resource label, a colon, then the field, e.g. the date string followed by
        // ":" and create_time (seconds) as a time.
        holder.dateTv.text = context.getString(R.string.date) + ":" + MyUtils.timestampTodate(infoList[position].create_time)
        holder.locationTv.text = context.getString(R.string.latest_location) + ":" + infoList[position].address
        holder.macTv.text = context.getString(R.string.mac_adrress) + ":" + infoList[position].mac

        // The divider is hidden only under the last row. With three records, rows 0 and 1 show it
        // and row 2 hides it. Both branches are needed because views are recycled.
        if (position == infoList.size - 1) {
            holder.lineView.visibility = View.GONE
        } else {
            holder.lineView.visibility = View.VISIBLE
        }

        holder.itemView.setOnClickListener {
            // The listener gets position + 1, so the first row reports 1 and not 0.
            onItemClickListener?.invoke(position + 1, infoList[position])
            // The reported event carries the page string resource, a fixed label, and a
            // description built around this record's name.
            uploadBuryPointOfPageFunc(R.string.headphone_position, "耳机位置 列表点击事件", "设置" + infoList[position].name + " 位置显示")
        }
    }

    fun setOnItemClickListener(onItemClickListener: (Int, LocationDbBean) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }


}
