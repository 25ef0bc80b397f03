/*
 * Shows a centered popup with a slider for the ambient light speed, starting at the given speed.
 * While the user drags, the label follows the value, and values under 1 are shown as 1. When the
 * drag ends, the value is written to the fragment's curSpeed (0 becomes 1), the slider is reset to
 * it, and the integer speed is sent to the device with rgbStr.
 */
package com.dormerio.edifierconnect.speaker

import android.content.Context
import android.util.Log
import android.widget.ImageView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.neobuds_s.widget.SensitivityScaleView
import com.lxj.xpopup.core.CenterPopupView
import kotlin.math.ceil

class AmbSpeedPopupView(
    private val fragment: AmbientLightFragment,
    private val speed: Int,
    private val rgbStr: String,
    context: Context
) : CenterPopupView(context) {
    override fun onCreate() {
        val closeIv = findViewById<ImageView>(R.id.close_iv)
        val sensitiveView = findViewById<SensitivityScaleView>(R.id.sensitiveView)

        closeIv.setOnClickListener { dismiss() }

        sensitiveView.setDescription(fragment.getString(R.string.amb_cur_speed)+":${speed}")
        sensitiveView.setProgress(speed.toFloat())

        sensitiveView.setProgressChanging { progress ->

            val pro=  if(progress<1) 1 else progress
              sensitiveView.setDescription(fragment.getString(R.string.amb_cur_speed) + "${pro.toInt()}")
        }
        sensitiveView.setProgressChangeEnd {progress->
            Log.v(fragment.TAG,"重新设置进度："+progress)
            // toInt gives 0 for any value from 0 up to under 1, so 0.6 stores 1.0 as well.
            if(progress.toInt()==0){
                fragment.curSpeed=1.0f
            }else{
                fragment.curSpeed=progress
            }
            sensitiveView.setProgress(fragment.curSpeed)
            // The label rounds up with ceil but the device gets toInt, so 2.3 shows 3 while 2 is
            // sent.
            sensitiveView.setDescription(fragment.getString(R.string.amb_cur_speed) + "${ ceil((fragment.curSpeed) .toDouble()) .toInt()}")

            fragment.sendColorDataToDeviceOfNew_x(fragment.curSpeed.toInt(),rgbStr)


        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_amb_speed_adjust_m25
    }
}
