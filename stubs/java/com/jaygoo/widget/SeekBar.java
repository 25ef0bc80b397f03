// Stand-in for RangeSeekBar (com.jaygoo.widget), which the Maven registry does not serve.
// One thumb of a RangeSeekBar and the value it stands at.
package com.jaygoo.widget;

public class SeekBar {
    float progress;

    SeekBar() {
    }

    /** The thumb's value, between the bar's min and max. */
    public float getProgress() {
        return progress;
    }
}
