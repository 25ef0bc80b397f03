/*
 * Shows a centered popup for choosing between a deep and a light color for the light at position
 * index. When data[0] is nonzero, the starting highlight follows isDeepColor; when it is zero,
 * neither option is highlighted. Each option has an image and a text, and tapping either one does
 * the same work. It highlights that pair, builds a three-byte color whose first byte is 0x02 for
 * deep or 0x01 for light, and sends it with the fragment's lightArrayIndex, the index, the current
 * brightness and speed. It then passes the color's hex string to the fragment's color adapter for
 * that index.
 */
package com.dormerio.edifierconnect.speaker

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.utile.MyUtils
import com.dormerio.edifierconnect.view.colorpicker.PaletteBrightnessProgress
import com.lxj.xpopup.core.CenterPopupView

class ColorSelectPopupView constructor(
    private val data: ByteArray,
    private val isDeepColor: Boolean,
    private val fragment: AmbientLightFragment,
    private val index:Int,
    private val speed:Int,
    context: Context
) : CenterPopupView(context) {
    override fun onCreate() {
        val deepColorIv = findViewById<ImageView>(R.id.deep_color_iv)
        val deepColorTv = findViewById<TextView>(R.id.deep_color_tv)
        val lightColorIv = findViewById<ImageView>(R.id.light_color_iv)
        val lightColorTv = findViewById<TextView>(R.id.light_color_tv)
        val closeIv = findViewById<ImageView>(R.id.close_iv)
        // data must hold at least one byte, or indexing it throws.
        if(data[0].toInt()!=0){
            deepColorIv.isSelected = isDeepColor
            deepColorTv.isSelected = isDeepColor
            lightColorIv.isSelected = !isDeepColor
            lightColorTv.isSelected = !isDeepColor
        }else{
            deepColorIv.isSelected=false
            deepColorTv.isSelected=false
            lightColorIv.isSelected=false
            lightColorTv.isSelected=false
        }

        deepColorIv.setOnClickListener {
            deepColorIv.isSelected = true
            deepColorTv.isSelected = true
            lightColorIv.isSelected = false
            lightColorTv.isSelected = false
            // The first byte 0x02 marks the deep choice, and the other two bytes stay zero.
            val color=byteArrayOf(0x02,0x00,0x00)
            // The brightness comes from brightness_progress in the fragment's view, and the !!
            // throws if the view or that widget is absent.
            fragment.sendData2Serivce(fragment.commandData.setAmbientLightOfNew_x(fragment.lightArrayIndex,index,color,
                fragment.view?.findViewById<PaletteBrightnessProgress>(R.id.brightness_progress)
                    ?.getmCurrentProgress()!!,speed))
            //改变颜色字符串
            val colorStr=MyUtils.Bytes2HexString(color)
            // Updates the adapter entry at index so the list shows the chosen color without
            // reloading.
            fragment.colorAdapter.setCurPositionWithColorHex(index,colorStr)

        }
        // Same work as the deep image click, so tapping the label or the icon gives identical
        // results.
        deepColorTv.setOnClickListener {
            deepColorIv.isSelected = true
            deepColorTv.isSelected = true
            lightColorIv.isSelected = false
            lightColorTv.isSelected = false
            val color=byteArrayOf(0x02,0x00,0x00)

            fragment.sendData2Serivce(fragment.commandData.setAmbientLightOfNew_x(fragment.lightArrayIndex,index,color,
                fragment.view?.findViewById<PaletteBrightnessProgress>(R.id.brightness_progress)?.getmCurrentProgress()!!,speed))

            val colorStr=MyUtils.Bytes2HexString(color)
            fragment.colorAdapter.setCurPositionWithColorHex(index,colorStr)

           }
        // Light choice: the highlight moves to the light pair and the color's first byte becomes
        // 0x01.
        lightColorIv.setOnClickListener {
            deepColorIv.isSelected = false
            deepColorTv.isSelected = false
            lightColorIv.isSelected = true
            lightColorTv.isSelected = true
            val color=byteArrayOf(0x01,0x00,0x00)

            fragment.sendData2Serivce(fragment.commandData.setAmbientLightOfNew_x(fragment.lightArrayIndex,index,color,
                fragment.view?.findViewById<PaletteBrightnessProgress>(R.id.brightness_progress)?.getmCurrentProgress()!!,speed))

            val colorStr=MyUtils.Bytes2HexString(color)
            fragment.colorAdapter.setCurPositionWithColorHex(index,colorStr)
        }
        // Same work as the light image click.
        lightColorTv.setOnClickListener {
            deepColorIv.isSelected = false
            deepColorTv.isSelected = false
            lightColorIv.isSelected = true
            lightColorTv.isSelected = true
            val color=byteArrayOf(0x01,0x00,0x00)

            fragment.sendData2Serivce(fragment.commandData.setAmbientLightOfNew_x(fragment.lightArrayIndex,index,color,
                fragment.view?.findViewById<PaletteBrightnessProgress>(R.id.brightness_progress)?.getmCurrentProgress()!!,speed))

            val colorStr=MyUtils.Bytes2HexString(color)
            fragment.colorAdapter.setCurPositionWithColorHex(index,colorStr)

            }
        // Closing only dismisses the popup, because each choice was already sent when it was
        // tapped.
        closeIv.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_amb_deep_light_color_select
    }
}
