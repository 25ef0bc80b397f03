/*
 * Handles a brightness seek bar for one ambient-light entry. While dragging, it only updates the
 * fragment's label. On release, it stores the scaled brightness in the shared holder, sends a
 * new_x ambient-light command through the fragment, and refreshes the color adapter.
 */
package com.dormerio.edifierconnect.new_x

import android.util.Log
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.utile.MyUtils
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import kotlin.jvm.internal.Ref

class AmbientLightNxBrightnessSeekListener(
    private val fragment: AmbientLightNxFragment,
    private val brightnessPar: Ref.IntRef,
    private val index: Int,
    private val rgbArray: Ref.ObjectRef<ByteArray>,
    private val speedPar: Ref.IntRef
) : OnSeekChangeListener {
    /**
     * The label shows ten times the raw progress, so progress 7 reads as 70%. Nothing is stored or
     * sent until the touch ends.
     */
    override fun onSeeking(seekParams: SeekParams) {
        val progress = seekParams.progress
        fragment.lightAjustTv?.let {
            it.text =
                fragment.getString(R.string.brightness_ajust) + ":" + progress * 10 + "%"
        }
    }

    override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
        // Other holders of this same Ref see the new value. Progress 4 is stored as 40.
        brightnessPar.element = seekBar.progress * 10
        Log.v(fragment.TAG, "onStopTrackingTouch brightness:" + brightnessPar.element)

        fragment.sendData2Serivce(
            fragment.commandData.setAmbientLightOfNew_x(
                fragment.lightArrayIndex, index,
                rgbArray.element, brightnessPar.element, speedPar.element
            )
        )
        fragment.colorAdapter.setPositionAllProgress(MyUtils.Bytes2HexString(rgbArray.element), brightnessPar.element)
    }
}
