// Stand-in for RangeSeekBar (com.jaygoo.widget), which the Maven registry does not serve.
// The RangeSeekBar stood upright: min at the bottom, max at the top.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalRangeSeekBar extends RangeSeekBar {

    public VerticalRangeSeekBar(Context context) {
        this(context, null);
    }

    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        vertical = true;
    }
}
