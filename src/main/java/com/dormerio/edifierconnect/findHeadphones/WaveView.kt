/*
 * Draws a pulse of rings that expand and fade from a small centre out to maxRadius.
 * setWaveStart(true) seeds one Wave, whose animator drives percent from 0 to 1 over waveDuration.
 * Once percent passes waveIntervalTime/waveDuration, the Wave appends its successor, so staggered
 * rings follow one another while running is true. Every percent change invalidates the view, and
 * onDraw strokes each wave in waveList with an interpolated radius and a fading alpha. Finished
 * waves remove themselves from the list, while setWaveStart(false) cancels all waves and clears
 * it.
 */
package com.dormerio.edifierconnect.findHeadphones

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.dormerio.edifierconnect.DormerioApplication
import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.utile.SharedPreferencesInfo
import com.dormerio.edifierconnect.utile.SkinType
import com.dormerio.edifierconnect.view.vcview.Utils
import kotlin.math.min

class WaveView : View {

    private var centerColor = ContextCompat.getColor(context, R.color.c_FF494B4D)

    private var centerRadius = Utils.dip2px(context, 4f)

    private var maxRadius = Utils.dip2px(context, 14f)

    /**
     * Delay in ms between the starts of successive waves, used as a fraction of waveDuration.
     */
    private var waveIntervalTime = 500

    private var waveDuration = 1500

    /**
     * Shared by onDraw, each Wave's percent setter (which appends) and each Wave's end listener
     * (which removes).
     */
    val waveList = mutableListOf<Wave>()

    private var waveWidth = Utils.dip2px(context, 1f)

    /**
     * Gates both the spawning of successors and the self-removal of finished waves.
     */
    var running = false

    private val paint = Paint()
    /**
     * Divisor for the circle's y centre. With a height of 100px, the value 2 gives y=50 and the
     * value 4 gives y=25.
     */
    private var heightScale=2
    /**
     * Read once at construction, so a later skin change does not move the circle of an existing
     * view.
     */
    private val skinValue: Int = SharedPreferencesInfo(DormerioApplication.context).LoadInt("skin")
    constructor(context: Context) : this(context, null)
    /**
     * When true, the configured maxRadius is kept even if it exceeds half the smaller side of the
     * view.
     */
    private var overLength = false
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.WaveView, defStyleAttr, 0)
        // If the attribute is missing, this falls back to white, not to the colour from the field
        // initializer.
        centerColor = typedArray.getColor(R.styleable.WaveView_centerColor, ContextCompat.getColor(context, R.color.white))
        // If the attribute is missing, the fallback is the 4dp value from the field
        // initializer. The same applies to maxRadius and waveWidth.
        centerRadius = typedArray.getDimension(R.styleable.WaveView_centerRadius, centerRadius.toFloat()).toInt()
        maxRadius = typedArray.getDimension(R.styleable.WaveView_maxRadius, maxRadius.toFloat()).toInt()
        waveWidth = typedArray.getDimension(R.styleable.WaveView_waveWidth, waveWidth.toFloat()).toInt()
        waveIntervalTime = typedArray.getInt(R.styleable.WaveView_waveIntervalTime, 500)
        waveDuration = typedArray.getInt(R.styleable.WaveView_waveDuration, 1500)
        overLength=typedArray.getBoolean(R.styleable.WaveView_overLength,false)
        paint.color = centerColor


        typedArray.recycle()
        if (skinValue==SkinType.MINIONS_V2){
            heightScale=4
        }
    }


    fun setWaveStart(waveStart: Boolean) {
        if (waveStart) {//开始播放wave动画
            // Keeps a repeated start from restarting the chain or dropping waves in flight.
            if (!running) {
                running = true
                waveList.clear()
                waveList.add(Wave())
            }
        } else {//停止播放wave动画
            running = false
            // cancel() also fires onAnimationEnd, but running is already false, so the listener
            // does not remove items while this loop iterates.
            for (wave in waveList) {
                wave.cancelAnimation()
            }
            waveList.clear()
            invalidate()
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Example: at w=60 and h=40 the radius is 20, so a maxRadius of 28 shrinks to 20.
        // maxRadius only ever shrinks here and is never restored by a later, larger size.
        val radius=(min(w,h) / 2f).toInt()
        Log.i("onSizeChanged", "onSizeChanged: radius:$radius , maxRadius:$maxRadius")
        if (!overLength&&radius < maxRadius) {
            maxRadius=radius
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (wave in waveList) {
            // 注意这里需要重置 alpha ,否则会沿用上一次的值
            paint.alpha = wave.getAlpha()
            paint.strokeWidth = waveWidth.toFloat()
            paint.style = Paint.Style.STROKE
            canvas.drawCircle((width / 2).toFloat(), (height / heightScale).toFloat(), wave.getCurrentRadius(), paint)
        }
    }

    inner class Wave {
        // ObjectAnimator 通过反射调用 setPercent，因此需要公开
        var percent = 0f
            set(value) {
                field = value
                // 判断动画进度是否大于设定的间隔时间(waveIntervalTime/waveDuration)是否要创建新的Wave
                if (running && value >= waveIntervalTime.toFloat() / waveDuration && !hasCreateNewWave) {
                    waveList.add(Wave())
                    // 设置true 代表创建过一次了
                    hasCreateNewWave = true
                }
                invalidate()
            }

        private val createWaveAnimation: ObjectAnimator

        /**
         * Ensures each wave spawns exactly one successor, even though percent stays above the
         * threshold for many frames.
         */
        private var hasCreateNewWave = false

        init {
            // The animator sets the value through the public percent setter, which also triggers
            // spawning and redraws.
            createWaveAnimation = ObjectAnimator.ofFloat(this, "percent", 0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = waveDuration.toLong()
                start()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // While stopping, removal is skipped because setWaveStart(false) clears
                        // the whole list itself.
                        if (running) {
                            waveList.remove(this@Wave)
                        }
                    }
                })
            }
        }

        fun cancelAnimation() {
            createWaveAnimation.cancel()
        }

        fun getAlpha(): Int {
            // Fades linearly from 255 at the start down to 0 at the end. At percent 0.5 the alpha
            // is 127.
            return (255 * (1 - percent)).toInt()
        }

        fun getCurrentRadius(): Float {
            // Example: with centerRadius 8, maxRadius 28 and percent 0.5, the radius is 8 + 0.5 ×
            // 20 = 18.
            return centerRadius + percent * (maxRadius - centerRadius)
        }


    }
}
