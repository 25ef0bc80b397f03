/*
 * A horizontal track shows a value between 0 and a maximum as a gradient with a hard edge, with
 * optional tick marks and a centred caption, and lets the user set the value by dragging. Every
 * change to size, value, max, caption or typeface goes through invalidateRect, which rebuilds the
 * gradient shader and the caption position before invalidate triggers onDraw. onDraw calls three
 * open drawing steps in order, so a subclass can replace any of them. While the finger moves,
 * drags report through progressChanging, and on release they report through progressChangeEnd.
 */
package com.dormerio.edifierconnect.neobuds_s.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.neobuds_s.compat.measureTextRect
import com.dormerio.edifierconnect.utile.MyUtils
import kotlin.math.ceil

/**
 * 敏感距佩戴检测预览效果
 */
open class SensitivityScaleView : View {
    //整个View的大小
    protected val rect = RectF()
    private val radius: Float
    private val backgroundColor: Int
    private val progressColor: Int
    private var progress: Float = 0f
    /**
     * This is the number of tick intervals, so drawScale draws scaleCount minus 1 inner ticks.
     */
    var scaleCount: Int = 0
    private val textSize: Float
    private val textColor: Int
    val scaleColor: Int
    private var progressMax: Float = 0f
    /**
     * When true, small ranges snap to whole steps and a release rounds the value up to an integer.
     */
    private val keepInteger: Boolean
    /**
     * When true and progress is below 1, invalidateRect leaves the previous shader and caption
     * position untouched.
     */
    private val Ignore0: Boolean

    val paintProgress = Paint()
    val paintScale = Paint()
    private val paintText = Paint()

    private var progressChanging: ((Float) -> Unit)? = null
    private var progressChangeEnd: ((Float) -> Unit)? = null

    private var isAllowDrag = true
    private var isShowScale = true

    class Description( var content: String, val location: PointF)
    private val description = Description("", PointF())

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SensitivityScaleView)

        radius = typedArray.getDimension(R.styleable.SensitivityScaleView_radius, 0f)
        backgroundColor = typedArray.getColor(R.styleable.SensitivityScaleView_background, Color.WHITE)
        progressColor = typedArray.getColor(R.styleable.SensitivityScaleView_progress_color, Color.GRAY)
        scaleCount = typedArray.getInteger(R.styleable.SensitivityScaleView_scale_count, 10)
        textSize = typedArray.getDimension(R.styleable.SensitivityScaleView_text_size, 20f)
        textColor = typedArray.getColor(R.styleable.SensitivityScaleView_text_color, Color.BLACK)
        scaleColor = typedArray.getColor(R.styleable.SensitivityScaleView_scale_color, Color.BLACK)
        progressMax = typedArray.getColor(R.styleable.SensitivityScaleView_progress_max, 100).toFloat()
        keepInteger = typedArray.getBoolean(R.styleable.SensitivityScaleView_keep_integer, true)
        Ignore0 = typedArray.getBoolean(R.styleable.SensitivityScaleView_ignore_0, false)
        isAllowDrag = typedArray.getBoolean(R.styleable.SensitivityScaleView_is_allow_drag, true)
        isShowScale = typedArray.getBoolean(R.styleable.SensitivityScaleView_is_show_scale, true)
        typedArray.recycle()

        paintProgress.apply {
            isAntiAlias = true
        }

        paintScale.apply {
            isAntiAlias = true
            color = scaleColor
            strokeWidth = 1.0f
        }

        paintText.apply {
            isAntiAlias = true
            textSize = this@SensitivityScaleView.textSize
            color = textColor
        }

        /**
         * With progress_max 5 and scale_count 10, both become 10; with progress_max 12 and
         * scale_count 10, both become 12. Either way each tick is one whole unit.
         */
        if (progressMax <= 15.0f && keepInteger) {
            scaleCount = Math.max(progressMax.toInt(), scaleCount)
            progressMax = scaleCount.toFloat()
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        invalidateRect()
    }

    open fun invalidateRect() {
        if(progress < 1.0f && Ignore0){
            return
        }

        paintProgress.apply {
            // Two colour pairs sharing the middle stop give a sharp edge. For example, progress 30
            // of max 100 puts the stops at 0, 0.3, 0.3 and 1, so the left 30% of the width is
            // progressColor and the rest is backgroundColor.
            shader = LinearGradient(
                rect.left,
                rect.centerY() / 2,
                rect.right,
                rect.centerY() / 2,
                intArrayOf(
                    progressColor,
                    progressColor,

                    backgroundColor,
                    backgroundColor
                ),
                floatArrayOf(
                    0f,
                    progress / progressMax,
                    progress / progressMax,
                    1f
                ),
                Shader.TileMode.CLAMP
            )
        }

        // Centres the caption horizontally; adding half the text height to centerY places the
        // baseline so the text sits about centred vertically.
        val sizeF = paintText.measureTextRect(description.content)
        description.location.set(rect.centerX() - sizeF.width / 2, rect.centerY() + sizeF.height / 2)
    }

    fun setMax(max:Int){
        progressMax = max.toFloat()
        // Only lowers progress to fit a smaller max; a progress already below the new max is kept
        // as is.
        if(progress >= progressMax){
            progress = progressMax
        }
        invalidateRect()
        invalidate()
    }

    fun setPaintTextTypeface(typeface: Typeface){
        paintText.typeface = typeface
        // The Chinese locale keeps the XML text size, and every other locale uses 17dp.
        paintText.textSize = if(MyUtils.isZh())textSize else MyUtils.dp2px(context,17f).toFloat()
        invalidateRect()
        invalidate()
    }

    fun setProgress(pro: Float): SensitivityScaleView {
        // Clamps the value to 0..progressMax, so -3 gives 0, and 120 with max 100 gives 100.
        val logProgress = if (pro < 0f) {
            0f
        } else if (pro > progressMax) {
            progressMax
        } else {
            pro
        }

        progress = logProgress
        invalidateRect()
        invalidate()
        return this
    }

    fun setProgressChanging(call:(Float)->Unit):SensitivityScaleView{
        progressChanging = call
        return this
    }

    fun setProgressChangeEnd(call:(Float)->Unit):SensitivityScaleView{
        progressChangeEnd = call
        return this
    }

    fun setDescription(content:String):SensitivityScaleView{
        description.content = content
        invalidateRect()
        invalidate()
        return this
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if(!isAllowDrag){
            // The event is still consumed, so touches do not reach views underneath.
            return true
        }
        when(event.action){
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE->{
                // Maps x linearly and clamps outside the view. For example, x 150 on a 300px-wide
                // view with max 10 gives 5.
                progress = when {
                    event.x < 0f -> 0f
                    event.x > rect.width() -> progressMax
                    else -> event.x / rect.width() * progressMax
                }
                invalidateRect()
                invalidate()
                progressChanging?.invoke(progress)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL->{
                // Rounds up through setProgress, so 4.2 becomes 5. progressChanging fires once
                // more so listeners see the rounded value before progressChangeEnd.
                if(keepInteger) setProgress(ceil(progress))
                progressChanging?.invoke(progress)
                progressChangeEnd?.invoke(progress)
            }
            else -> {
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        drawRect(canvas)
        if(isShowScale) drawScale(canvas)
        drawText(canvas)
    }

    open fun drawText(canvas: Canvas){
        canvas.drawText(description.content, description.location.x, description.location.y, paintText)
    }

    open fun drawScale(canvas: Canvas) {
        // Example: width 300 and scaleCount 10 give ticks at 30, 60 and so on up to 270, each an
        // eighth of the height tall, measured up from the bottom edge.
        val scale = rect.width() / scaleCount
        for (i in 1 until scaleCount) {
            canvas.drawLine(scale * i, rect.bottom, scale * i, rect.bottom - (rect.height() / 8), paintScale)
        }
    }

    open fun drawRect(canvas: Canvas){
        // Fills the whole view with the gradient, so the hard edge moves across the full width.
        canvas.drawRoundRect(rect, radius, radius, paintProgress)
    }

}
