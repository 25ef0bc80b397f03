package com.dormerio.edifierconnect.new_x

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.utile.MyUtils
import com.lxj.xpopup.core.CenterPopupView
import com.warkiz.widget.IndicatorSeekBar
import kotlin.jvm.internal.Ref

/**
 * Colour and brightness popup of the new_x ambient light: deep or light colour for slot index
 * (shown when haveColor) and the brightness seek bar in steps of ten (shown when haveBrightness).
 * The label and seek bar are handed to the fragment so a 107 reply can update them.
 */
@SuppressLint("ViewConstructor")
class ColorSelectPopupView(
    private val haveColor: Boolean,
    private val haveBrightness: Boolean,
    private val fragment: AmbientLightNxFragment,
    private val rgbData: ByteArray,
    private val isDeepColor: Boolean,
    private val index: Int,
    private val speed: Int,
    context: Context
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_amb_color_select_nx
    }

    override fun onCreate() {
        findViewById<View>(R.id.close_iv).setOnClickListener { dismiss() }
        findViewById<View>(R.id.close_iv_2)?.setOnClickListener { dismiss() }
        findViewById<View>(R.id.color_layout).visibility = if (haveColor) View.VISIBLE else View.GONE
        findViewById<View>(R.id.brightness_layout).visibility = if (haveBrightness) View.VISIBLE else View.GONE

        val rgbArray = Ref.ObjectRef<ByteArray>().apply { element = rgbData }
        val brightness = Ref.IntRef().apply { element = fragment.colorAdapter.getCurColorBean().brightness }
        val speedRef = Ref.IntRef().apply { element = speed }

        val deepColorIv = findViewById<ImageView>(R.id.deep_color_iv)
        val deepColorTv = findViewById<TextView>(R.id.deep_color_tv)
        val lightColorIv = findViewById<ImageView>(R.id.light_color_iv)
        val lightColorTv = findViewById<TextView>(R.id.light_color_tv)
        // With a first byte of 0 neither colour starts selected.
        val known = rgbData.isNotEmpty() && rgbData[0].toInt() != 0
        deepColorIv.isSelected = known && isDeepColor
        deepColorTv.isSelected = known && isDeepColor
        lightColorIv.isSelected = known && !isDeepColor
        lightColorTv.isSelected = known && !isDeepColor
        val deepListener = AmbientLightNxColorSelectClickListener(
            deepColorIv, deepColorTv, lightColorIv, lightColorTv, rgbArray, fragment, index, brightness, speedRef
        )
        val lightListener = AmbientLightNxColorSelectClickListener(
            lightColorIv, lightColorTv, deepColorIv, deepColorTv, rgbArray, fragment, index, brightness, speedRef
        )
        deepColorIv.setOnClickListener(deepListener)
        deepColorTv.setOnClickListener(deepListener)
        lightColorIv.setOnClickListener(lightListener)
        lightColorTv.setOnClickListener(lightListener)

        val lightAjustTv = findViewById<TextView>(R.id.brightness_ajust_tv)
        lightAjustTv.text = fragment.getString(R.string.brightness_ajust) + ":" + brightness.element + "%"
        val seekBar = findViewById<IndicatorSeekBar>(R.id.volumnSeekBar)
        seekBar.progress = brightness.element / 10
        seekBar.setOnSeekChangeListener(
            AmbientLightNxBrightnessSeekListener(fragment, brightness, index, rgbArray, speedRef)
        )
        fragment.lightAjustTv = lightAjustTv
        fragment.volumn_seekBar = seekBar
    }
}

/**
 * Click on a colour of the popup: the clicked pair (imageView, textView) is selected, the other
 * pair cleared, and the colour (02 00 00 deep, 01 00 00 light) is sent with the current
 * brightness and speed and stored in the adapter's slot.
 */
object AmbientLightNxColorSelectDialog {
    @JvmStatic
    fun onColorItemClick(
        imageView: ImageView, textView: TextView, imageView2: ImageView, textView2: TextView,
        rgbArray: Ref.ObjectRef<ByteArray>, fragment: AmbientLightNxFragment, index: Int,
        brightness: Ref.IntRef, speed: Ref.IntRef, v: View?
    ) {
        imageView.isSelected = true
        textView.isSelected = true
        imageView2.isSelected = false
        textView2.isSelected = false
        val isDeep = v?.id == R.id.deep_color_iv || v?.id == R.id.deep_color_tv
        val color = byteArrayOf(if (isDeep) 0x02 else 0x01, 0x00, 0x00)
        rgbArray.element = color
        fragment.sendData2Serivce(
            fragment.commandData.setAmbientLightOfNew_x(
                fragment.lightArrayIndex, index, color, brightness.element, speed.element
            )
        )
        fragment.colorAdapter.setCurPositionWithColorHex(index, MyUtils.Bytes2HexString(color))
    }
}
