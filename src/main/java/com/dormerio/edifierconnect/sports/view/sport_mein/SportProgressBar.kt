/*
 * Draws a pill-shaped track and fills it from the left in proportion to a progress value between 0
 * and 1. The track colour comes from the SportProgress styled attribute, falling back to white,
 * and the fill uses a fixed orange-red paint. updateProgress clamps the value and requests a
 * redraw, and onDraw rebuilds both shapes from the current size each time.
 */
package com.dormerio.edifierconnect.sports.view.sport_mein

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.dormerio.edifierconnect.R

/**
 * 运动进度条
 */
class SportProgressBar @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1):View(context,attrs,defStyleAttr){

    /**
     * Fraction of the width to fill, kept within 0..1 by updateProgress.
     */
    private var progress = 0f //进度

    private val mPaint1 = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mPaint2 = Paint(Paint.ANTI_ALIAS_FLAG)

    private val path1 = Path()
    private var rect1 = RectF()
    private val path2 = Path()
    private var rect2 = RectF()

    private val mPath = Path()

    init {
        mPaint1.color = Color.WHITE
        mPaint1.style= Paint.Style.FILL

        mPaint2.color = Color.parseColor("#E5532F")
        mPaint2.style= Paint.Style.FILL

        initResource(context,attrs,defStyleAttr)
    }

    private fun initResource(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) {
        context?.let {
            val array = context.obtainStyledAttributes(attrs, R.styleable.SportProgress,defStyleAttr,0)
            // Index 0 of the SportProgress styleable overrides the white track colour set in init.
            val color = array.getColor(0,Color.parseColor("#FFFFFF"))
            mPaint1.color = color
            array.recycle()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height * 0.5f

        rect1.set(0f,0f,width.toFloat(),height.toFloat())
        path1.reset()
        path1.addRoundRect(rect1, floatArrayOf(radius,radius,radius,radius,radius,radius,radius,radius),Path.Direction.CW)
        canvas.drawPath(path1,mPaint1)

        // Fill rectangle: for width 200 and progress 0.5 it spans x 0..100.
        rect2.set(0f,0f,width * progress,height.toFloat())
        path2.reset()
        // Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the leading
        // edge is rounded.
        path2.addRoundRect(rect2, floatArrayOf(0f,0f,radius,radius,radius,radius,0f,0f),Path.Direction.CW)

        // Clips the fill to the track so its left end follows the track's rounded corners; path1
        // is changed here but reset on the next draw.
        path1.op(path2, Path.Op.INTERSECT)

        mPath.reset()
        mPath.addPath(path1)
        canvas.drawPath(mPath,mPaint2)
    }

    fun updateProgress(progress: Float) {
        // Out-of-range input is clamped: 1.5 becomes 1 and -0.2 becomes 0.
        this.progress = if (progress > 1) 1f else if (progress < 0) 0f else progress
        invalidate()
    }


}
