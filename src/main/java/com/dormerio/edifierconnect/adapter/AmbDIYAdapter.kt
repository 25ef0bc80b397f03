/*
 * Lists saved light-effect files, each with an animated preview and an apply/applying label. It
 * tracks two indices: curPosition for the row last chosen and applyingPosition for the row
 * labelled as applying. The caller loads data with setDiyFileBeans, marks the active effect by id
 * with setCurPosition, and calls setIsApplying. A row click only moves curPosition and reports the
 * choice through the listener, leaving applyingPosition for the caller to update. Every setter
 * ends with notifyDataSetChanged so the labels redraw.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.database.DiyFileBean
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.uploadBuryPointOfPageFunc

class AmbDIYAdapter(var context: Context) : RecyclerView.Adapter<AmbDIYAdapter.ViewHolder>() {
    private val TAG = "AmbDIYAdapter"

    /**
     * Stays -1 until setCurPosition finds a matching id or a row is clicked; getDiyFileBeanOfCur
     * indexes with it directly, so it must be set first.
     */
    private var curPosition = -1

    private var diyFileBeans: List<DiyFileBean> = ArrayList()
    private var applyingPosition = -1
    private var isApplying = false
    /**
     * Matches through getDiyId, so id must equal the parsed key when one exists; if several
     * entries match, the last index wins, and if none match, both positions keep their old values.
     */
    fun setCurPosition(id: Int) {
        Log.v(TAG, "setCurPosition id:" + id)
        diyFileBeans.forEachIndexed { index, diyFileBean ->
            if (getDiyId(diyFileBean) == id) {
                curPosition = index
                applyingPosition = curPosition
                Log.v(TAG, "setCurPosition applyingPosition:" + applyingPosition)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * A non-empty key takes precedence and is parsed as an Int; the numeric id is used only when
     * key is null or empty.
     */
    fun getDiyId(diyFileBean: DiyFileBean): Int {
        val key = diyFileBean.key
        if (key != null && key.isNotEmpty()) {
            return diyFileBean.key.toInt()
        }
        return diyFileBean.id
    }

    /**
     * Copies curPosition into applyingPosition whatever the flag is; isApplying itself is never
     * read during binding.
     */
    fun setIsApplying(apply: Boolean) {
        applyingPosition = curPosition
        isApplying = apply
        notifyDataSetChanged()
    }

    /**
     * Replaces the list without resetting curPosition or applyingPosition, so old indices may now
     * point at different entries.
     */
    fun setDiyFileBeans(diyFileBeanList: List<DiyFileBean>) {
        this.diyFileBeans = diyFileBeanList
        notifyDataSetChanged()
    }

    fun getDiyFileBeanOfCur(): DiyFileBean {
        return diyFileBeans[curPosition]
    }

    private var inflater = LayoutInflater.from(context)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_amb_diy_file_nx, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Log.v(TAG, "onBindViewHolder position:" + position + ",diyFileBeans:" + diyFileBeans[position].toString())
        val name = diyFileBeans[position].name
        holder.lightTv.text = name
        holder.statusTv.isSelected = position == applyingPosition
        holder.statusTv.text = context.getString(if (position == applyingPosition) R.string.amb_applying else R.string.amb_apply)
        holder.diyFileRlyt.setOnClickListener {
            // A click on the applying row is ignored only when it has no light_effect_color; with
            // a colour it is reported again with the last argument true.
            if ((position == applyingPosition && diyFileBeans[position].light_effect_color.isNullOrEmpty())) {
                return@setOnClickListener
            }
            curPosition = position
            // Passes the name, the id from getDiyId, the type, and whether this row is the
            // applying one.
            onItemClickListener?.invoke(
                name,
                getDiyId(diyFileBeans[position]),
                diyFileBeans[position].type,
                position == applyingPosition
            )
            uploadBuryPointOfPageFunc(R.string.light_warehouse, "灯效列表点击事件", name)
            notifyDataSetChanged()
        }
        Glide.with(context.applicationContext).asGif()
            .load(
                diyFileBeans[position]
                    .gif_url
            )
            .into(holder.colorView)

        // MyUtils.isZh() selects the default face; otherwise the label is bold.
        holder.statusTv.typeface = if (MyUtils.isZh()) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
    }

    private var onItemClickListener: ((String, Int, Int, Boolean) -> Unit)? = null
    fun setOnItemClickListener(listener: (String, Int, Int, Boolean) -> Unit) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int {

        return diyFileBeans.size
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var lightTv: TextView = itemView.findViewById(R.id.light_tv)
        var statusTv: TextView = itemView.findViewById(R.id.status_tv)
        var colorView: ImageView = itemView.findViewById(R.id.color_view)
        var diyFileRlyt: RelativeLayout = itemView.findViewById(R.id.diy_file_rlyt)

    }

}
