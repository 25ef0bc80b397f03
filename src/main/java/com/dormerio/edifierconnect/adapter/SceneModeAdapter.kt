/*
 * Shows a list of noise-reduction scene modes, each with an icon and a text label, and highlights
 * the row at curPosition. A tap on any other row is passed to the click listener by its position.
 * The adapter never changes curPosition on its own, so the caller must set curPosition to move the
 * highlight. Setting curPosition rebinds every row.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.mode.EqBean
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType

/**
 * NB降噪场景模式
 */
class SceneModeAdapter(context: Context,modeBeanList: MutableList<EqBean>): RecyclerView.Adapter<SceneModeAdapter.ModeViewHolder>() {
    var context: Context
    private var inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
        this.context = context
    }

    /**
     * Assigned in the second init block from the constructor argument, so it is set before any
     * binding happens.
     */
    private lateinit var modeBeanList: MutableList<EqBean>
    private var onItemClickListener : ((position: Int) -> Unit)? = null
    var curPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        this.modeBeanList = modeBeanList
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ModeViewHolder {
        val itemView = inflater.inflate(R.layout.item_denoise_control_nb, viewGroup, false)
        return ModeViewHolder(itemView)
    }

    fun setModeBeanList(modeBeanList: MutableList<EqBean>) {
        this.modeBeanList = modeBeanList
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return modeBeanList.size
    }

    override fun onBindViewHolder(holder: ModeViewHolder, position: Int) {
        holder.modeTv.setText(modeBeanList.get(position).text)
        holder.modeIv.setImageResource(modeBeanList.get(position).logoId)
        // The selector colour list follows each view's selected state, so setSelected below
        // switches the text colour. The NEOBUDS_PRO2 skin uses its own selector.
        var selectorText = context.getResources().getColorStateList(R.color.selector_denoise_item_text_nb)
        if(SharedPreferencesInfo(context).LoadInt("skin") == SkinType.NEOBUDS_PRO2) {
            selectorText = context.getResources().getColorStateList(R.color.selector_denoise_item_text_nbp2)
        }
        holder.modeTv.setTextColor(selectorText)
        holder.modeTv.setSelected(curPosition == position)
        holder.modeIv.setSelected(curPosition == position)
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Taps on the row that is already selected are dropped, so the listener only hears
                // about real changes.
                if(curPosition == position){
                    return
                }
                onItemClickListener?.invoke(position)
            }

        })
    }

    inner class ModeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var modeTv: TextView
        var modeIv: ImageView

        init {
            modeIv = itemView.findViewById<ImageView>(R.id.denoise_iv)
            modeTv = itemView.findViewById<TextView>(R.id.denoise_tv)
        }
    }

    fun setOnItemClickListener(onItemClickListener : ((position : Int) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }

}
