/*
 * Caps a ScrollView's height at a pixel limit read from its XML attributes, so it wraps short
 * content and scrolls once content is taller than the limit.
 */
package com.dormerio.edifierconnect.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.dormerio.edifierconnect.R

class MaxScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    private val maxHeight: Int

    init {
        context.obtainStyledAttributes(attrs, R.styleable.MaxScrollView).apply {
            // Index 0 is the first attribute of the MaxScrollView styleable. The default -1
            // applies when the attribute is absent, and onMeasure treats it as no limit.
            maxHeight = getDimensionPixelSize(0, -1)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is narrowed to an AT_MOST cap, so taller content scrolls.
        val parentMode = MeasureSpec.getMode(heightMeasureSpec)
        // With maxHeight 300 and a parent spec of EXACTLY 500, cap is 300. With an UNSPECIFIED
        // parent spec, whose size is meaningless, cap is also 300.
        val cap = if (parentMode == MeasureSpec.UNSPECIFIED) maxHeight else minOf(maxHeight, MeasureSpec.getSize(heightMeasureSpec))
        super.onMeasure(widthMeasureSpec, if (maxHeight < 0) heightMeasureSpec else MeasureSpec.makeMeasureSpec(cap, MeasureSpec.AT_MOST))
    }
}
