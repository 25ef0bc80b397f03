/*
 * Draws a circular knob and turns the touch position around its centre into a clamped progress
 * value. getAngle turns a touch into degrees clockwise from the top, which is scaled to
 * progressMax, rounded and clamped to the range from progressMin to progressMax; setProgress and
 * setProgressMax clamp the same way. After each change, invalidateRect rebuilds the text position
 * and the sweep shader. onDraw then paints the tick ring, the centre disc with its text, and the
 * shaded ring. Listeners set through the chaining setters hear every change and, for touches, the
 * release.
 */
package com.dormerio.edifierconnect.nb3.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Region
import android.graphics.SweepGradient
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.neobuds_s.compat.measureTextRect
import com.dormerio.edifierconnect.neobuds_s.widget.SensitivityScaleView
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.round
import kotlin.math.sin

class KnobView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val rect = RectF()

    private val vibrator: Vibrator
    private val textSize: Float
    private val textColor: Int
    private val shadowColor: Int
    private val gearColor: Int
    private val defaultGearColor: Int

    private val paintWool = Paint()
    private val paintDisc = Paint()
    private val paintText = Paint()
    private val paintCircle = Paint()

    private var gearCount: Int
    private val gearWidth: Float
    private val gearLength: Float

    /**
     * Centre text and its baseline position, recomputed by invalidateRect whenever the text, the
     * size or the progress changes.
     */
    private val description = SensitivityScaleView.Description("--", PointF())
    private val discRadius: Float
    private val discColor: Int
    private val discWidth: Float

    private var progressMax: Float
    private val progressMin: Float
    private var curProgress: Float

    /**
     * progressChanging fires on every touch event and every setter call; progressChangeEnd fires
     * only when a touch ends with ACTION_UP or ACTION_CANCEL.
     */
    private var progressChanging: ((Float) -> Unit)? = null
    private var progressChangeEnd: ((Float) -> Unit)? = null

    /**
     * Fallbacks: a range of 5 to 100, a start at 100 and 100 ticks. The TypedArray is recycled
     * before the paints are set up.
     */
    init {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KnobView)

        textSize = typedArray.getDimension(R.styleable.KnobView_textSize, 20f)
        textColor = typedArray.getColor(R.styleable.KnobView_textColor, Color.BLACK)
        shadowColor = typedArray.getColor(R.styleable.KnobView_shadowColor, Color.LTGRAY)
        gearColor = typedArray.getColor(R.styleable.KnobView_gearColor, Color.BLACK)
        defaultGearColor =
            typedArray.getColor(R.styleable.KnobView_defaultGearColor, Color.BLACK)
        gearCount = typedArray.getInteger(R.styleable.KnobView_gearCount, 100)
        gearWidth = typedArray.getDimension(R.styleable.KnobView_gearWidth, 20f)
        gearLength = typedArray.getDimension(R.styleable.KnobView_gearLength, 20f)
        discRadius = typedArray.getDimension(R.styleable.KnobView_discRadius, 100f)
        discColor = typedArray.getColor(R.styleable.KnobView_discColor, Color.WHITE)
        discWidth = typedArray.getDimension(R.styleable.KnobView_discWidth, 10f)

        progressMax = typedArray.getInteger(R.styleable.KnobView_progressMax, 100).toFloat()
        progressMin = typedArray.getInteger(R.styleable.KnobView_progressMin, 5).toFloat()
        curProgress = typedArray.getFloat(R.styleable.KnobView_curProgress, 100f)
        typedArray.recycle()

        paintWool.isAntiAlias = true
        paintWool.color = gearColor
        paintWool.strokeWidth = gearWidth
        paintWool.strokeCap = Paint.Cap.ROUND

        paintDisc.isAntiAlias = true
        paintDisc.color = discColor

        paintText.isAntiAlias = true
        paintText.color = textColor
        paintText.textSize = textSize

        paintCircle.isAntiAlias = true
        paintCircle.isDither = true

    }

    /**
     * Centres the text horizontally and puts its baseline half a text height below the centre. It
     * then builds a shader that is gearColor from 0 to curProgress/progressMax of a turn and
     * shadowColor after that, with hard edges because the colour stops come in pairs at the same
     * position. Example: progress 50 of 100 gives stops 0, 0, 0, 0.5, 0.5, 1, so the first half of
     * the sweep is gearColor.
     */
    private fun invalidateRect() {
        val textRect = paintText.measureTextRect(description.content)
        val descLocation = description.location
        descLocation.set(
            rect.centerX() - textRect.width / 2,
            rect.centerY() + textRect.height / 2
        )

        val sRadian = 0f
        val sRadianPercentage = sRadian / gearCount
        val eRadianPercentage = curProgress / progressMax
        paintCircle.shader = SweepGradient(
            rect.centerX(),
            rect.centerY(),
            intArrayOf(shadowColor, shadowColor, gearColor, gearColor, shadowColor, shadowColor),
            floatArrayOf(
                0f,
                sRadian,
                sRadianPercentage,
                eRadianPercentage - sRadianPercentage,
                eRadianPercentage,
                1f
            )
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        invalidateRect()
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // A disabled knob still returns true, consuming the gesture, but leaves progress
        // unchanged.
        if (!isEnabled) {
            return true
        }
        val angle =
            getAngle(e.x - rect.centerX(), e.y - rect.centerY())
        when (e.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP -> {
                // With progressMax 100, a touch straight right of the centre gives angle 90 and
                // progress 25; a touch straight up gives 360 and progress 100.
                val progress = angle / 360F * progressMax
                // Vibrates only when the rounded value moves to a new whole step, comparing before
                // clamping.
                if (round(progress) != round(this.curProgress)) {
                    vibrator.vibrate(10L)
                }
                val rounded = round(progress)
                this.curProgress = if (rounded < progressMin) {
                    progressMin
                } else {
                    if (rounded > progressMax) {
                        progressMax
                    } else {
                        rounded
                    }
                }
                invalidateRect()
                invalidate()
                // Every handled event reports the rounded, clamped value; the end callback follows
                // only on release or cancel.
                progressChanging?.invoke(round(this.curProgress))
                if (e.action == MotionEvent.ACTION_UP ||
                    e.action == MotionEvent.ACTION_CANCEL
                ) {
                    progressChangeEnd?.invoke(round(this.curProgress))
                }
            }
        }
        return true
    }

    /**
     * Later drawing covers earlier drawing: the ticks come first, then the filled disc and its
     * text, then the ring over the disc's outer band.
     */
    override fun onDraw(canvas: Canvas) {
        drawGear(canvas)
        drawDisc(canvas)
        drawCircle(canvas)
    }

    private fun drawCircle(canvas: Canvas) {
        canvas.save()
        // The -90 degree rotation moves the sweep gradient's start from the right side to the top,
        // matching getAngle and drawGear.
        canvas.rotate(
            -90f,
            rect.centerX(),
            rect.centerY()
        )
        // A rounded rectangle whose corner radius is half its side is a circle of radius
        // discRadius - discWidth.
        val path = Path()
        val r = RectF(
            rect.centerX() - (discRadius - discWidth),
            rect.centerY() - (discRadius - discWidth),
            rect.centerX() + (discRadius - discWidth),
            rect.centerY() + (discRadius - discWidth)
        )
        path.addRoundRect(
            r,
            (discRadius - discWidth),
            (discRadius - discWidth),
            Path.Direction.CCW
        )
        // With the inner circle cut out, the full filled arc leaves only a ring discWidth wide,
        // coloured by the shader.
        canvas.clipPath(path, Region.Op.DIFFERENCE)
        canvas.drawArc(
            RectF(
                rect.centerX() - discRadius,
                rect.centerY() - discRadius,
                rect.centerX() + discRadius,
                rect.centerY() + discRadius
            ),
            0f, 360f,
            true,
            paintCircle
        )
        canvas.restore()
    }

    private fun drawDisc(canvas: Canvas) {
        canvas.drawCircle(rect.centerX(), rect.centerY(), discRadius, paintDisc)
        canvas.drawText(
            description.content,
            description.location.x,
            description.location.y,
            paintText
        )
    }

    /**
     * Draws gearCount radial ticks clockwise from the top, between radius 0.95*width/2 -
     * gearLength and 0.95*width/2; the height is not used. A tick gets gearColor when its angle is
     * before the angle of the rounded progress. Example: with 100 ticks, max 100 and progress 25,
     * the progress angle is 0 and about the first 25 ticks are lit.
     */
    private fun drawGear(canvas: Canvas) {
        val tickLength = rect.width() * 0.95f / 2f
        val startGearRadius = rect.width() * 0.95f / 2f - gearLength

        val radianGear = 2 * PI / gearCount
        val curRadian =
            round(curProgress) / progressMax * (2 * PI) - PI / 2

        for (it in 0 until gearCount) {
            val curGearRadian = it * radianGear - PI / 2

            val curGearSX = rect.centerX() + cos(curGearRadian) * startGearRadius
            val curGearSY = rect.centerY() + sin(curGearRadian) * startGearRadius
            val curGearEX = rect.centerX() + cos(curGearRadian) * tickLength
            val curGearEY = rect.centerY() + sin(curGearRadian) * tickLength

            // The colour is set again for each tick, so the colour given in init has no lasting
            // effect.
            paintWool.color =
                if (curGearRadian < curRadian) gearColor else defaultGearColor
            canvas.drawLine(
                curGearSX.toFloat(),
                curGearSY.toFloat(),
                curGearEX.toFloat(),
                curGearEY.toFloat(),
                paintWool
            )
        }
    }

    // Angle in degrees, measured clockwise from the top of the view
    private fun getAngle(sideX: Float, sideY: Float): Float {
        val angle: Float
        val hypotenuse = Math.sqrt((sideX * sideX + sideY * sideY).toDouble()).toFloat()
        // The asin of sideY over the distance lies from -90 to 90 degrees once divided by π/2 and
        // multiplied by 90. The branch below adds 90 for right-half points and subtracts the angle
        // from 270 for left-half points, which gives 0 to 360.
        angle =
            (Math.asin((sideY / hypotenuse).toDouble()).toFloat() / 1.5707963267948966 * 90f).toFloat()

        // A point directly above the centre has sideX 0 and falls to the else branch, so it gives
        // 360 rather than 0.
        return if (sideX > 0 && sideY < 0 || sideX >= 0 && sideY >= 0) {
            angle + 90f
        } else {
            270f - angle
        }
    }

    /**
     * Clamps without rounding and reports the truncated value to progressChanging, never to
     * progressChangeEnd. Example: 42.7 is stored as it is, reported as 42 and drawn as 43.
     */
    fun setProgress(pro: Float): KnobView {
        curProgress = if (pro < progressMin) {
            progressMin
        } else {
            if (pro > progressMax) {
                progressMax
            } else {
                pro
            }
        }
        invalidateRect()
        invalidate()
        progressChanging?.invoke(curProgress.toInt().toFloat())
        return this
    }

    fun setProgressChanging(call: (Float) -> Unit): KnobView {
        progressChanging = call
        return this
    }

    fun setProgressChangeEnd(call: (Float) -> Unit): KnobView {
        progressChangeEnd = call
        return this
    }

    /**
     * Also sets one tick per unit of range, so max 60 gives 60 ticks. It clamps the current
     * progress again and leaves progressMin unchanged.
     */
    fun setProgressMax(max: Float) {
        progressMax = max
        gearCount = round(max).toInt()
        curProgress = if (curProgress < progressMin) {
            progressMin
        } else {
            if (curProgress > progressMax) {
                progressMax
            } else {
                curProgress
            }
        }
        invalidateRect()
        invalidate()
        progressChanging?.invoke(curProgress.toInt().toFloat())
    }

    /**
     * New text is centred again before the redraw.
     */
    fun setDescription(content: String): KnobView {
        description.content = content
        invalidateRect()
        invalidate()
        return this
    }

    class Description(var content: String, val location: PointF)

}
