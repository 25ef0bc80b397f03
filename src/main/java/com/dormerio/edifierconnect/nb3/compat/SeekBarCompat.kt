package com.dormerio.edifierconnect.nb3.compat

import android.widget.SeekBar

/**
 * l1 runs on every progress change, including programmatic ones, because fromUser is ignored. l2
 * runs once on release with the final progress.
 */
fun SeekBar.setOnSeekChangListener(l1: (Int) -> Unit, l2: (Int) -> Unit) {
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            l1(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            l2(seekBar.progress)
        }

    })
}
