/*
 * Holds one search-recommendation row and fills in the song name and a shortened collect count
 * prefixed by the collect_count string. The adapter sets the text colors, the context and the rank
 * index, and bindData sets the rest.
 */
package com.dormerio.edifierconnect.music.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.BaseRecyclerViewHolder
import com.dormerio.edifierconnect.bluetoothpair.adapter.base.OnRecyclerListener
import com.dormerio.edifierconnect.music.bean.MusicInfoBean
import java.math.RoundingMode
import java.text.DecimalFormat

class SearchRecommendListViewHolder(itemView: View) : BaseRecyclerViewHolder<MusicInfoBean>(itemView) {

    val tv_index: TextView = itemView.findViewById(R.id.tv_index)
    val tv_song_name: TextView = itemView.findViewById(R.id.tv_song_name)
    val tv_collect_count: TextView = itemView.findViewById(R.id.tv_collect_count)
    val tv_plus: TextView = itemView.findViewById(R.id.tv_plus)

    lateinit var context: Activity

    override fun bindData(e: MusicInfoBean?, position: Int, size: Int, onRecyclerListener: OnRecyclerListener<MusicInfoBean>) {
        super.bindData(e, position, size, onRecyclerListener)
    }

    @SuppressLint("SetTextI18n")
    override fun bindData(entity: MusicInfoBean?) {
        // A null entity returns without touching the views, leaving the previous row's text in
        // place.
        entity ?: return
        tv_song_name.text = entity.audio_name
        tv_plus.visibility = if(entity.collect_count>9999)View.VISIBLE else View.INVISIBLE
        tv_collect_count.text = context.getString(R.string.collect_count)+setCollectCount(entity.collect_count)

        tv_plus.visibility = View.INVISIBLE
        tv_collect_count.visibility = View.INVISIBLE

    }
    /**
     * Below 1000 a count is shown as is. From 1000 to 9999 it becomes thousands with one decimal
     * rounded down plus "k", so 1580 gives 1.5k and 9999 gives 9.9k. From 10000 up it becomes
     * whole ten-thousands, truncated, plus "w", so 25000 gives 2w. DecimalFormat follows the
     * default locale, so the decimal mark can differ.
     */
    private fun setCollectCount(count: Int):String{
        var realCount = ""
        if(count<1000){
            realCount = count.toString()
        }else if(1000<=count&&count<10000) {
            val num = count/1000.toDouble()
            val df = DecimalFormat("0.0")//设置保留位数
            df.roundingMode = RoundingMode.DOWN
            realCount = df.format(num)+"k"
        }else {
            var num = count/10000.toDouble()
            realCount = num.toInt().toString()+"w"
        }
        return realCount
    }


}
