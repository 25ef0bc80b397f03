/*
 * Resets the scene fragment's calibration area by hiding both result tips and showing the
 * calibration text; since it touches views, it must run on the UI thread.
 */
package com.dormerio.edifierconnect.neobudspro2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dormerio.edifierconnect.R

internal class CalibrateTipUpdater(private val fragment: Nbp2SceneFragment) : Runnable {
    override fun run() {
        fragment.requireView().findViewById<LinearLayout>(R.id.nbp2_calibrate_tip_ok).visibility =
            View.GONE
        fragment.requireView().findViewById<LinearLayout>(R.id.nbp2_calibrate_tip_fail).visibility =
            View.GONE
        // requireView throws if the fragment has no view when this runs.
        fragment.requireView().findViewById<TextView>(R.id.nbp2_calibrate_tv).visibility =
            View.VISIBLE
    }
}
