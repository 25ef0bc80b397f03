/*
 * Shows a list of smart-light options for the connected device and keeps one option marked as
 * selected. On creation it requests the current setting. Replies of type 132 or 133 move the
 * selection through `LightAdapter.curPosition`, which redraws the list. Tapping a row sends that
 * row's index as the new setting and marks it at once. The screen closes when the BLE or A2DP link
 * drops.
 */
package com.dormerio.edifierconnect.common

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.base.NewProxyBaseActivity
import com.dormerio.edifierconnect.service.BleConnectStatus
import me.jessyan.autosize.internal.CancelAdapt

class CommonSmartLight2Activity : NewProxyBaseActivity(), CancelAdapt {
    private val TAG = "SmartLight2Activity"
    /**
     * In both handled cases the reply's second byte is used as the row index, so it must line up
     * with the order of `R.array.smartLight`; other command types are ignored.
     */
    override fun receiveDataFromService(data: ByteArray, commandType: Int) {
        when (commandType) {
            132 -> {
                lightAdapter.curPosition = data[1].toInt()

            }
            133 -> {
                lightAdapter.curPosition  = data[1].toInt()

            }
            else -> {
            }
        }
    }

    /**
     * Only the two disconnect states finish the screen; null and every other status leave it open.
     */
    override fun bleStatus(status: BleConnectStatus?) {
        when (status) {
            BleConnectStatus.BLE_DISCONNECT, BleConnectStatus.A2DP_DISCONNECT -> {
                Log.w(TAG, "bleStatus:$status ---finish ")
                finish()
            }
            else -> {
            }
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_input_source_settings
    }

    override fun initViewOnCreate(savedInstanceState: Bundle?) {
        super.initViewOnCreate(savedInstanceState)
        titleBar.setTitleText(R.string.smart_light)
        sendData2Serivce(commandData.querySmartLight())
        findViewById<RecyclerView>(R.id.input_rv).layoutManager = LinearLayoutManager(this)
        lightAdapter = LightAdapter(this)
        findViewById<RecyclerView>(R.id.input_rv).adapter = lightAdapter
        // The row index is sent as the second argument with the first fixed at 1. For example,
        // tapping the third row sends `setSmartLight(1, 2)`.
        lightAdapter.setOnItemClickListener { type: Int ->
            sendData2Serivce(commandData.setSmartLight(1, type))
        }

    }


    private lateinit var lightAdapter: LightAdapter


    inner class LightAdapter(val context: Context) : RecyclerView.Adapter<LightAdapter.LightHolder>() {
        private val array = context.resources.getStringArray(R.array.smartLight)

        /**
         * Assigning a value rebinds every row, so exactly the row equal to this index shows the
         * checked icon. For example, setting 2 checks row 2 and clears the old one.
         */
        var curPosition: Int = 0
            set(curColor) {
                field = curColor
                notifyDataSetChanged()
            }

        private var onItemClickListener: ((Int) -> Unit)? = null

        fun setOnItemClickListener(onItemClickListener: (Int) -> Unit) {
            this.onItemClickListener = onItemClickListener
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LightHolder {
            return LightHolder(LayoutInflater.from(context).inflate(R.layout.item_input_source_r1280, parent, false))
        }

        override fun getItemCount(): Int {
            return array.size
        }

        override fun onBindViewHolder(holder: LightHolder, position: Int) {
            holder.contentTv.text = array[position]
            holder.checkedIv.setImageResource(if (curPosition == position) R.mipmap.checked_common else R.mipmap.uncheck_common)
            holder.root.setOnClickListener {
                // The position is read at click time from the holder, so a recycled holder reports
                // the row it currently shows.
                onItemClickListener?.invoke(holder.adapterPosition)
                // the setter also refreshes the list
                curPosition = holder.adapterPosition
            }
        }

        /**
         * Looks up the row's views once, so binding does not search the layout again.
         */
        inner class LightHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var contentTv: TextView = itemView.findViewById(R.id.content_tv)
            var checkedIv: ImageView = itemView.findViewById(R.id.checked_iv)
            var root: RelativeLayout = itemView.findViewById(R.id.root)
        }
    }


}
