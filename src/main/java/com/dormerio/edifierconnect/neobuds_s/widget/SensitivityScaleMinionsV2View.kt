/*
 * Restyles the sensitivity scale as a pill: a dark filled capsule with an outline in the scale
 * colour, and an inner capsule filled by the inherited progress gradient. Short ticks rise from
 * the outline's bottom, and no caption is drawn. invalidateRect extends the base layout step to
 * derive the two capsule rects, which drawRect then paints from back to front.
 */
package com.dormerio.edifierconnect.neobuds_s.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue

/**
 * 新版敏感距佩戴检测预览效果，样式类似于小黄人眼睛
 */

class SensitivityScaleMinionsV2View : SensitivityScaleView {

    ///边框笔刷
    val borderPaint = Paint()
    ///Rect内部背景颜色
    val bgPaint = Paint()

    ///边框大小
    val borderSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,3f,resources.displayMetrics)

    ///边框
    val borderRect = RectF()

    ///进度范围
    val progressRect = RectF()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        borderPaint.apply {
            isAntiAlias = true
            color = scaleColor
            style = Paint.Style.STROKE
            strokeWidth = borderSize
        }

        bgPaint.apply {
            isAntiAlias = true
            color = Color.parseColor("#3D3E3F")
            style = Paint.Style.FILL
        }

    }

    override fun invalidateRect() {
        super.invalidateRect()
        // The rect is inset by half the stroke so the outline stays inside the view. This runs
        // even when the base call returns early because of Ignore0.
        borderRect.set(
            rect.left + borderSize / 2,
            rect.top + borderSize / 2,
            rect.right - borderSize / 2,
            rect.bottom - borderSize / 2
        )
        // This rect sits 1.5 stroke widths further in. For example, a 6px stroke on a 200x60 view
        // gives an outline of 3..197 by 3..57 and an inner rect of 12..188 by 12..48.
        progressRect.set(
            borderRect.left + 1.5f * borderSize,
            borderRect.top + 1.5f * borderSize,
            borderRect.right - 1.5f * borderSize,
            borderRect.bottom - 1.5f * borderSize
        )
    }

    override fun drawRect(canvas: Canvas) {
        // A radius of half the height turns each rect into a capsule; the fill goes first so the
        // outline is drawn over its edge.
        canvas.drawRoundRect(
            borderRect,
            borderRect.height() / 2,
            borderRect.height() / 2,
            bgPaint
        )

        canvas.drawRoundRect(
            borderRect,
            borderRect.height() / 2,
            borderRect.height() / 2,
            borderPaint
        )
        // The gradient in paintProgress spans the whole view width, so the fill edge sits at
        // progress/max of the view, not of this inner rect.
        canvas.drawRoundRect(
            progressRect,
            progressRect.height() / 2,
            progressRect.height() / 2,
            paintProgress
        )
    }

    override fun drawScale(canvas: Canvas) {
        val scale = rect.width() / scaleCount
        // Ticks start at the outline's bottom edge rather than the view's, and rise an eighth of
        // the view height.
        val bottom = borderRect.bottom
        for (i in 1 until scaleCount) {
            canvas.drawLine(
                scale * i,
                bottom,
                scale * i,
                bottom - rect.height() / 8,
                paintScale
            )
        }
    }

    //不绘制描述文字
    override fun drawText(canvas: Canvas) {

    }
}
