/*
 * Feeds a RecyclerView of share images whose items may be URL strings, bitmaps or PosterImage
 * objects. Items come in through setDatas, which replaces the list, or through the add methods,
 * which append and, except for addDataNoNotify, tell the RecyclerView which positions are new.
 * onBindViewHolder picks the image source from each item's runtime type.
 */
package com.dormerio.edifierconnect.sports.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.databinding.ItemSportShareChooseBinding
import com.dormerio.edifierconnect.sports.bean.PosterImage

class SportShareChooseAdapter(val context: Context) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    private var datas: MutableList<Any>? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setDatas(datas: List<Any>) {
        if (this.datas == null || this.datas!!.isEmpty()) {
            this.datas = java.util.ArrayList<Any>()
        } else {
            this.datas!!.clear()
        }
        this.datas!!.addAll(datas)
        notifyDataSetChanged()
    }


    /**
     * Appends without notifying the RecyclerView, so the caller must call a notify method before
     * the new item can be shown.
     */
    fun addDataNoNotify(data: Any) {
        if (this.datas == null || this.datas!!.isEmpty()) {
            this.datas = java.util.ArrayList<Any>()
        }
        this.datas!!.add(data)
    }

    fun addData(data: Any) {
        if (this.datas == null || this.datas!!.isEmpty()) {
            this.datas = java.util.ArrayList<Any>()
        }
        this.datas!!.add(data)
        // After the add the list holds at least one item, so index is the new last position, e.g.
        // 4 items give 3.
        val index = (if (this.datas == null) 0 else this.datas!!.size) - 1
        if(index >= 0){
            notifyItemInserted(index)
        }
    }

    fun addDatas(datas: List<Any>) {
        if (this.datas == null || this.datas!!.isEmpty()) {
            this.datas = java.util.ArrayList<Any>()
        }
        this.datas!!.addAll(datas)
        // index is where the appended block begins: 3 old items plus 2 new give 3, so positions 3
        // and 4 are announced.
        val index = (if (this.datas == null) 0 else this.datas!!.size) - datas.size
        if(index >= 0){
            notifyItemRangeInserted(index, datas.size)
        }
    }


    fun getDataAt(index: Int): Any? {
        return if ((if (datas == null) 0 else datas!!.size) > index && datas != null) datas!![index] else null
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        val data = datas?.get(position) ?: return
        if (holder is ViewHolder) {
            // Cancels any Glide load still pending on this recycled view, so an older URL load
            // cannot overwrite the image set for the new item.
            Glide.with(context).clear(holder.shareImage)
            if (data is String) {
                Glide.with(context).load(data).into(holder.shareImage)
            } else if (data is Bitmap) {
                holder.shareImage.setImageBitmap(data)
            } else if (data is PosterImage) {
                // A PosterImage with a ready bitmap shows it directly; only when img_bitmap is
                // null is img_url loaded through Glide.
                if(data.img_bitmap != null){
                    holder.shareImage.setImageBitmap(data.img_bitmap)
                }else{
                    Glide.with(context).load(data.img_url).into(holder.shareImage)
                }

            }else{
                // Any other type leaves the cell blank rather than showing the previous item's
                // image.
                holder.shareImage.setImageBitmap(null)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val vb = ItemSportShareChooseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(vb)
    }

    override fun getItemCount(): Int {
        return if (datas == null) 0 else datas!!.size
    }

    class ViewHolder(itemVb: ItemSportShareChooseBinding) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(itemVb.root) {
        val shareImage: ImageView = itemVb.shareIV
    }
}
