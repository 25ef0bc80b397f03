/*
 * Draws a filled, rounded background shape with a blurred drop shadow behind a LinearLayout's
 * children. The constructor reads colours, radii and per-side shadow insets from XML, turns the
 * insets into padding, and sets up one paint with a shadow layer. onSizeChanged then rebuilds the
 * shape path inside those insets, and onDraw only fills that cached path. The path stays empty
 * until the first non-zero size arrives, so nothing is drawn before then.
 */
package com.dormerio.edifierconnect.neobuds_s.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.neobuds_s.compat.createCornerPath

/**
 *
 * 绘制一个LinearLayout的阴影背景
 *
 */
class LinearShadowCornerView : LinearLayout {

    //默认阴影颜色
    private val startShadowColor = Color.parseColor("#37000000")

    /**
     * Cached outline, rebuilt in onSizeChanged and filled unchanged on every draw.
     */
    private val pathBackground = Path()
    private val paintBackground = Paint()
    private val rectBackground = Rect()

    /**
     * Fill colour of the shape, which is opaque white unless shadow_cornerColor is set.
     */
    private var backgroundRectColor = 0xFFFFFFFF.toInt()

    private val shadowColor: Int
    private var cornerRadius: Float
    /**
     * Zero means unset: after reading, the constructor falls back to cornerRadius for this and
     * bottomRadius.
     */
    private var topRadius: Float
    private var bottomRadius: Float
    private var shadowSize: Float
    /**
     * The per-side shadow values are space kept clear around the shape for the blur, used both as
     * padding and as the inset of the shape rect.
     */
    private var shadowTop: Float
    private var shadowBottom: Float
    private var shadowLeft: Float
    private var shadowRight: Float

    private var _width = 0
    private var _height = 0

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearShadowCornerView)
        backgroundRectColor = typedArray.getColor(R.styleable.LinearShadowCornerView_shadow_cornerColor, backgroundRectColor)
        shadowColor = typedArray.getColor(R.styleable.LinearShadowCornerView_shadow_shadowColor, startShadowColor)
        cornerRadius = typedArray.getDimension(R.styleable.LinearShadowCornerView_shadow_cornerRadius, 0.0f)
        topRadius = typedArray.getDimension(R.styleable.LinearShadowCornerView_shadow_topLeftCorner, 0.0f)
        bottomRadius = typedArray.getDimension(R.styleable.LinearShadowCornerView_shadow_bottomLeftRadius, 0.0f)
        shadowSize = typedArray.getDimension(R.styleable.LinearShadowCornerView_shadow_shadowSize, 0.0f)
        shadowTop = typedArray.getDimension(R.styleable.LinearShadowCornerView_shadow_shadowTop, 0.0f)
        shadowBottom = typedArray.getDimension(R.styleable.LinearShadowCornerView_shadow_shadowBottom, 0.0f)
        shadowLeft = typedArray.getDimension(R.styleable.LinearShadowCornerView_shadow_shadowLeft, 0.0f)
        shadowRight = typedArray.getDimension(R.styleable.LinearShadowCornerView_shadow_shadowRight, 0.0f)
        typedArray.recycle()

        //设置内边距, 给阴影留出空间
        setPadding(shadowLeft.toInt(), shadowTop.toInt(), shadowRight.toInt(), shadowBottom.toInt())
        paintBackground.apply {
            isAntiAlias = true
            color = backgroundRectColor
            style = Paint.Style.FILL
            // The shadow has no offset, so it spreads evenly on all sides; a radius of 0 removes
            // the shadow layer.
            setShadowLayer(shadowSize, 0f, 0f, shadowColor)
        }
        if (topRadius == 0f) topRadius = cornerRadius
        if (bottomRadius == 0f) bottomRadius = cornerRadius
        //使用软件绘制层，使 ShadowLayer 生效
        setLayerType(LAYER_TYPE_SOFTWARE, paintBackground)
        // LinearLayout skips onDraw by default; without this call the shape would never be
        // painted.
        setWillNotDraw(false)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d("bugly-LinearSh", "onSizeChanged: w: $w, h: $h")
        _width = w
        _height = h
        // At zero size the rect and path are not rebuilt, so the previous path stays in place.
        if (w == 0 || h == 0) return
        // Example: shadowLeft 10, shadowRight 10 and w 200 give a horizontal span from 10 to 190.
        rectBackground.set(shadowLeft.toInt(), shadowTop.toInt(), (w - shadowRight).toInt(), (h - shadowBottom).toInt())
        createCornerPath(RectF(rectBackground), topRadius, bottomRadius, topRadius, bottomRadius, pathBackground)
        invalidate()
    }

    fun setBackgroundRectColor(value: Int) {
        backgroundRectColor = value
        paintBackground.color = value
        invalidate()
    }

    /**
     * Passing false records the colour but leaves the paint untouched, so what is drawn does not
     * change until the paint is set again.
     */
    fun setBackgroundRectColor(value: Int, isSetPaintBg: Boolean = true) {
        backgroundRectColor = value
        if (isSetPaintBg) paintBackground.color = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        canvas.drawPath(pathBackground, paintBackground)
    }

}
