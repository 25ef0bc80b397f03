/*
 * Shows a list of explanation entries, each as a title and a content text, in a RecyclerView. The
 * skin setting is read from shared preferences once, when the adapter is built, so a later change
 * of skin shows up only in a new adapter. onBindViewHolder uses that value to choose light text
 * colors.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.EqExplainBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

class EqExplainAdapter(var context: Context, private val explainBeanList:List<EqExplainBean>): RecyclerView.Adapter<EqExplainAdapter.ExplainViewHolder>()  {
   private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * This is read once, from the application context, not on each bind, so every row of this
     * adapter uses the same value.
     */
    private val skinValue = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): EqExplainAdapter.ExplainViewHolder {
        val view = inflater.inflate(R.layout.item_eq_explain, viewGroup, false)
        return ExplainViewHolder(view)
    }

    override fun getItemCount(): Int {
        return explainBeanList.size
    }

    override fun onBindViewHolder(viewHolder: ExplainViewHolder, position: Int) {
        // Skin 11 uses light text colors
        if (skinValue == SkinType.NEOBUDS_PRO2) {
            // Colors are set only for this skin; other skins keep whatever the layout defines.
            viewHolder.titleTv.setTextColor(context.resources.getColor(R.color.white))
            viewHolder.contentTv.setTextColor(context.resources.getColor(R.color.white_99ffff))
        }
        // The position indexes straight into the list given to the constructor, which is never
        // changed here, so getItemCount stays in step with it.
        viewHolder.contentTv.text = explainBeanList[position].content
        viewHolder.titleTv.text = explainBeanList[position].title
    }

    inner class ExplainViewHolder(itemView: View): androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        var titleTv: TextView
        var contentTv: TextView
        init {
            titleTv = itemView.findViewById(R.id.title_tv) as TextView
            contentTv = itemView.findViewById(R.id.content_tv) as TextView
        }
    }
}
