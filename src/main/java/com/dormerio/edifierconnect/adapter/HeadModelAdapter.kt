/*
 * Supplies the entries of a spinner listing HeadModelBean items by localized name. The owner sets
 * the list with setModeListData and the chosen index with setCurPosition. getView draws the closed
 * spinner in bold with a skin-dependent color. getDropDownView draws each open entry, showing the
 * one at curPosition in full color and the rest in the faded color. Both views take the Chinese or
 * English text from the bean's name through parseXML and fall back to R.string.def when the name
 * is null.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.HeadModelBean
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.utile.TAG_CN
import com.dormerio.edifierconnect.utile.TAG_EN
import com.dormerio.edifierconnect.utile.parseXML

class HeadModelAdapter(var context: Context) : BaseAdapter(), SpinnerAdapter {
    private val skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    /**
     * Replaced by reference in setModeListData, so later changes to the caller's list show here
     * after a refresh.
     */
    var modeList: MutableList<HeadModelBean> = ArrayList()
    /**
     * Only affects drop-down coloring; it is not checked against the list size.
     */
    private var curPosition = 0

    fun setModeListData(mode1List: MutableList<HeadModelBean>) {
        modeList = mode1List
        notifyDataSetChanged()
    }

    fun getCurPosition(): Int {
        return curPosition
    }

    fun setCurPosition(pos: Int) {
        curPosition = pos
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return modeList.size
    }

    override fun getItem(position: Int): HeadModelBean {
        // An out-of-range position falls back to the first entry; an empty list still throws.
        return if (modeList.size <= position) modeList[0] else modeList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_spinner_3dmodel_type, null)
        if (view != null) {
            val modeConTv = view.findViewById<TextView>(R.id.spinner_name_tv)
            // NEOBUDS_PRO2 gets the gray text, every other skin black.
            modeConTv.setTextColor(context.resources.getColor(if(skinValue==SkinType.NEOBUDS_PRO2)R.color.gray_b9b9_80 else R.color.black))
            modeConTv.setTypeface(Typeface.DEFAULT_BOLD)
            //根据语言判断
            if (modeList[position].name == null) {
                modeConTv.text = context.getString(R.string.def)
            } else {
                // Line breaks are stripped after parsing so the name stays on one line.
                val content =
                    if (MyUtils.isZh()) parseXML(modeList[position].name, TAG_CN) else parseXML(
                        modeList[position].name,
                        TAG_EN
                    )
                modeConTv.text =content.replace("\n","")
            }

        }
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_spinner_3dmodel_type, null)
        if (view != null) {
            val modeConTv = view.findViewById<TextView>(R.id.spinner_name_tv)
            // Example: with curPosition 2, row 2 uses gray_2222 and rows 0, 1 and 3 use
            // gray_2222_50.
            if (position == curPosition) {
                modeConTv.setTextColor(context.resources.getColor(R.color.gray_2222))
            } else {
                modeConTv.setTextColor(context.resources.getColor(R.color.gray_2222_50))
            }
            if (modeList[position].name == null) {
                modeConTv.text = context.getString(R.string.def)
            } else {
                //根据语言判断
                val content = if (MyUtils.isZh()) parseXML(modeList[position].name, TAG_CN) else parseXML(
                    modeList[position].name,
                    TAG_EN
                )
                modeConTv.text =content.replace("\n","")
            }
        }
        return view
    }
}
