// Stand-in for IndicatorSeekBar (com.warkiz.widget), which the Maven registry does not serve.
// Told of every progress change and of the start and end of a drag.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
