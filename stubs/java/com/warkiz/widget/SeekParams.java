// Stand-in for IndicatorSeekBar (com.warkiz.widget), which the Maven registry does not serve.
// The state handed to OnSeekChangeListener.onSeeking.
package com.warkiz.widget;

public class SeekParams {
    public IndicatorSeekBar seekBar;
    /** Progress rounded to a whole number. */
    public int progress;
    public float progressFloat;
    /** True when the change came from the user's finger. */
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
