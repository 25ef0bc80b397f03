/*
 * Shows a centered popup with a scale view for picking the ambient-light speed, starting from the
 * speed passed in. While dragging, only the description changes, showing the rounded-up value.
 * When the drag ends, the speed is settled, stored in the fragment's curSpeed and shown again, and
 * the fragment sends it with the color string to the device.
 */
package com.dormerio.edifierconnect.new_x

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.ImageView
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.neobuds_s.widget.SensitivityScaleView
import com.lxj.xpopup.core.CenterPopupView
import kotlin.math.ceil

@SuppressLint("ViewConstructor")
class AmbientLightNxSpeedPopup(
    private val fragment: AmbientLightNxFragment,
    private val speed: Int,
    private val rgbStr:String,
    context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_amb_speed_adjust_nx
    }

    override fun onCreate() {
        val btnClose = findViewById<ImageView>(R.id.close_iv)
        // If findViewById finds no close_iv_2, calling the listener setter fails. The try turns
        // that failure into a log entry so onCreate still continues.
        try {
            val btnClose2 = findViewById<ImageView>(R.id.close_iv_2)
            btnClose2.setOnClickListener {
                dismiss()
            }
        } catch (e: Exception) {
            Log.e(fragment.TAG, "onCreate: ", e)
        }
        val sensitiveView = findViewById<SensitivityScaleView>(R.id.sensitiveView)
        btnClose.setOnClickListener {
            dismiss()
        }
        sensitiveView.setDescription(fragment.getString(R.string.amb_cur_speed) + ":" + speed)
        sensitiveView.setProgress(speed.toFloat())

        sensitiveView.setProgressChanging { progress ->
            sensitiveView.setDescription(
                fragment.getString(R.string.amb_cur_speed) + ":" + ceil(
                    progress
                ).toInt()
            )


        }
        sensitiveView.setProgressChangeEnd { progress ->
            Log.v(fragment.TAG, "\u91cd\u65b0\u8bbe\u7f6e\u8fdb\u5ea6\uff1a$progress")
            // Only the truncated value is checked, so 0.6 becomes 0 and is raised to 1. The label
            // uses ceil, so 1.2 displays as 2.
            if (progress.toInt() == 0) {
                fragment.curSpeed = 1f.toFloat()
            } else {

                fragment.curSpeed = progress
            }
            sensitiveView.setProgress(fragment.curSpeed)
            sensitiveView.setDescription(
                fragment.getString(R.string.amb_cur_speed) + ":" + ceil(
                    fragment.curSpeed
                ).toInt()
            )

            fragment.sendColorDataToDeviceOfNew_x(fragment.curSpeed.toInt(),rgbStr )
        }
    }
}
