/*
 * Forwards a click on a color choice to AmbientLightNxColorSelectDialog.onColorItemClick, passing
 * the two view pairs, the fragment, the entry index, the clicked view and the shared holders for
 * color, brightness and speed.
 */
package com.dormerio.edifierconnect.new_x

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * 选择颜色点击事件
 */
class AmbientLightNxColorSelectClickListener(
    private val imageView: ImageView,
    private val textView: TextView,
    private val imageView2: ImageView,
    private val textView2: TextView,
    private val rgbArray: Ref.ObjectRef<ByteArray>,
    private val fragment: AmbientLightNxFragment,
    private val index: Int,
    private val brightness: Ref.IntRef,
    private val speed: Ref.IntRef
) : View.OnClickListener {

    override fun onClick(v: View?) {

        // The Refs are passed as holders rather than values, so any change made through them
        // reaches every other holder of the same Ref.
        AmbientLightNxColorSelectDialog.onColorItemClick(
            imageView,
            textView,
            imageView2,
            textView2,
            rgbArray,
            fragment,
            index,
            brightness,
            speed,
            v
        )

    }


}
