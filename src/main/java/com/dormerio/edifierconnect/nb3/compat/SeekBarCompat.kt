package com.dormerio.edifierconnect.nb3.compat

import android.widget.SeekBar

/**
 * onProgress runs on every progress change, including programmatic ones, because fromUser is
 * ignored. onRelease runs once on release with the final progress.
 */
fun SeekBar.setOnSeekChangListener(onProgress: (Int) -> Unit, onRelease: (Int) -> Unit) {
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            onProgress(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            onRelease(seekBar.progress)
        }

    })
}
