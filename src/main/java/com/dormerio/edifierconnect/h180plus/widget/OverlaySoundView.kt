/*
 * Draws a static dial: a grey disc as wide as the view, a thin white ring formed by a white disc
 * under a slightly smaller dark disc, and six white spokes across the grey area. onSizeChanged
 * stores the bounds and radius that onDraw reads, and nothing changes between draws.
 */
package com.dormerio.edifierconnect.h180plus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.cos
import kotlin.math.sin

/**
 * 180plus背景图像
 */
class OverlaySoundView @JvmOverloads constructor(context: Context?, attrs: AttributeSet?) :
    View(context, attrs) {

    val rect = RectF()

    var radius = 0f

    val greyPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = Color.parseColor("#EAEAEA")
    }

    val whitePaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = Color.parseColor("#ffffff")
    }

    val blackPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = Color.parseColor("#515151")
    }

    /**
     * The white disc at 0.4 and the dark disc at 0.35 of the radius leave a white ring 0.05 of the
     * radius wide; in a 200 px wide view the ring spans 35 to 40 px from the centre.
     */
    val radiusRatio1 = 0.4f

    val radiusRatio2 = 0.35f

    /**
     * Spokes run from half to nine tenths of the radius, for example 50 to 90 px at radius 100, so
     * they start outside the ring.
     */
    val dividerStart = 0.5f

    val dividerEnd = 0.9f

    /**
     * This is one sixth of a full turn (60 degrees) in radians. Spoke i sits at i times this
     * angle, starting to the right of the centre and turning clockwise because screen y grows
     * downward.
     */
    val singleRad = 2 * Math.PI / 6

    /**
     * Radius is half the width, and circles use centerX and centerY. The drawing is
     * centred on the view's centre.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The radius comes from the width alone, so the grey disc fits exactly only in a square
        // view and a shorter view clips it at the top and bottom.
        rect.set(0F, 0F, w.toFloat(), h.toFloat())
        radius = rect.width() / 2f
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(rect.centerX(), rect.centerY(), radius, greyPaint)

        canvas.drawCircle(rect.centerX(), rect.centerY(), radius * radiusRatio1, whitePaint)

        canvas.drawCircle(rect.centerX(), rect.centerY(), radius * radiusRatio2, blackPaint)

        for (i in 0..5) {
            canvas.drawLine(
                (rect.centerX() + cos(singleRad * i) * radius * dividerStart).toFloat(),
                (rect.centerY() + sin(singleRad * i) * radius * dividerStart).toFloat(),
                (rect.centerX() + cos(singleRad * i) * radius * dividerEnd).toFloat(),
                (rect.centerY() + sin(i * singleRad) * radius * dividerEnd).toFloat(),
                whitePaint
            )
        }
    }
}
