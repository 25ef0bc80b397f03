/*
 * Shows a palette of ColorValueBean entries as hexagon swatches and builds each swatch's colour
 * string from the first three entries of value_arr. The swatch at curPosition gets a white hexagon
 * behind it. Selection moves on click while isAllowSelect is true, or by key through
 * setColorBeanList. When selection is off, clicks are ignored and the current swatch is drawn with
 * a different value than the others. getCurColorBean gives the selected bean, or a fresh default
 * bean when curPosition is -1.
 */
package com.dormerio.edifierconnect.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.database.LightEffectColor
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.view.HiveDrawable

class DiyColorNxSetAdapter(var context: Context, var colorBeanList: MutableList<LightEffectColor.ColorValueBean>) : RecyclerView.Adapter<DiyColorNxSetAdapter.ViewHolder>() {

 private val TAG = "QValueAdapter"

 private var curPosition = -1
 private val inflater: LayoutInflater
 /**
  * When false, clicks do nothing and each swatch is built with an extra per-row value (0xFF for
  * the current one, 0x64 for the rest).
  */
 private var isAllowSelect = true
 private var skinValue: Int = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")

 init {
  inflater = LayoutInflater.from(context)
 }

 private var onItemClickListener: ((LightEffectColor.ColorValueBean) -> Unit)? = null

 fun setIsAllowSelect(isAllowSelect: Boolean) {
  this.isAllowSelect = isAllowSelect
  notifyDataSetChanged()
 }

 /**
  * Keys are matched without regard to case. If several beans match, the last one wins; if none
  * match, curPosition keeps its previous value.
  */
 fun setColorBeanList(curKey: String){
  colorBeanList.forEachIndexed { index, colorValueBean ->
   if(curKey.equals(colorValueBean.key,true)){
    curPosition = index
   }
  }
  notifyDataSetChanged()
 }

 // -1: no color selected
 fun resetCurPosition() {
  curPosition = -1
  notifyDataSetChanged()
 }

 fun getCurPosition(): Int {
  return curPosition
 }

 fun getListSize(): Int{
  return colorBeanList.size
 }

 override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
  val view = inflater.inflate(R.layout.item_light_color_set_nx, parent, false)
  return ViewHolder(view)
 }

 override fun getItemCount(): Int {
  return colorBeanList.size
 }

 override fun onBindViewHolder(holder: ViewHolder, position: Int) {
  if (position >= colorBeanList.size) return
  // Setting null on rows that are not selected clears a highlight left over from a recycled
  // holder.
  holder.colorRlyt.background = if (curPosition == position) {
   HiveDrawable(true, "#FFFFFF")
  } else null
  var value_arr = colorBeanList[position].value_arr
  // When value_arr is null or empty, this bind does not set colorView's background.
  if(null != value_arr&&value_arr.isNotEmpty()) {
   var r = value_arr[0].toByte()
   var g = value_arr[1].toByte()
   var b = value_arr[2].toByte()
   // Only indexes 0 to 2 are read, as red, green and blue; the hex text of these bytes follows the
   // "#FF" prefix.
   var bs = byteArrayOf(r,g,b)
   if (isAllowSelect) {
    holder.colorView.background = HiveDrawable(true, "#FF" + MyUtils.Bytes2HexString(bs))
   } else {
    holder.colorView.background = HiveDrawable(true, if (curPosition == position) 0xFF else 0x64, "#FF" + MyUtils.Bytes2HexString(bs))
   }
  }
  holder.itemView.setOnClickListener {
   // position is captured at bind time, so this check skips a click when the list has shrunk since
   // then.
   if (position <= colorBeanList.size - 1) {
    if (isAllowSelect) {
     isAllowSelect = true
     curPosition = position
     onItemClickListener?.invoke(colorBeanList[position])
     // A full refresh is needed so the previously selected swatch loses its white background.
     notifyDataSetChanged()
    }
   }
  }
 }

 /**
  * With no selection, this returns a new default bean rather than null, so callers always receive
  * an object.
  */
 fun getCurColorBean(): LightEffectColor.ColorValueBean {
  return if (curPosition == -1) {
   LightEffectColor.ColorValueBean()
  } else colorBeanList[curPosition]
 }

 fun setOnItemClickListener(onItemClickListener: (LightEffectColor.ColorValueBean) -> Unit) {
  this.onItemClickListener = onItemClickListener
 }

 inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
  var colorRlyt: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.color_block_rlyt)
  var colorView: TextView = itemView.findViewById<TextView>(R.id.cur_color_tv)
 }
}
