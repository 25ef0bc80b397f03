/*
 * Holds the settings for bubbles placed on a circle of `radius` around a center point.
 * Construction calls resetAnimation once for each of the 14 `bubbles` slots, and each call
 * overwrites the shared centerX and centerY. Only the last random position is kept. onDraw and
 * onMeasure just defer to View.
 */
package com.dormerio.edifierconnect.view.zxing

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

class EqBubbleView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var radius = 200
    var bubbleRadius = 10

    var centerX: Double =0.0
    var centerY: Double =0.0

    /**
     * 涟漪区域的大小
     */
    var mWidth = 750
    var mHeight = 750

    private val bubbles = FloatArray(14)

    var bubbleLife: Int = 6000

    /**
     * These are evaluated during construction, before layout, when width and height are still 0,
     * so both start at 0.
     */
    var centerXPx = width / 2
    var centerYPx = height / 2

    inner class DormerioRipple {
        var dx: Int = 0
    }

    /**
     * 重置状态位置。
     *
     * @param i 数组索引
     */
    private fun resetAnimation(i: Int) {
        val fraction = Math.random()
        // Size falls between bubbleRadius and just under twice bubbleRadius, so 10 to below 20
        // with the defaults.
        val bubbleSize = bubbleRadius + bubbleRadius * Math.random()
        // 角度取整后只会落在 0..5 弧度之间
        val angle = (fraction * 2 * 3).toInt().toDouble()
        // Worked example: centerXPx 0, radius 200, angle 0 and bubbleSize 15 give (0 + 200 - 7.5 +
        // 15) / 2 = 103.75.
        centerX = (centerXPx + radius * cos(angle) - bubbleSize / 2 + bubbleSize) / 2
        centerY = (centerYPx + radius * sin(angle) - bubbleSize / 2 + bubbleSize) / 2
    }

    init {
        for (i in bubbles.indices) {
            bubbles[i] = 0f
            resetAnimation(i)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
