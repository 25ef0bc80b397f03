/*
 * Animates a row of bars that rise and fall like a level meter. A 30 ms RxJava interval, delivered
 * on the main thread, advances a shared triangle-wave counter and invalidates the view. Each bar
 * adds its own random phase to that counter, so all bars move at the same speed but out of step.
 * Ticks are skipped until the view has a size and while it is not visible, cleared on detach and
 * restarted on attach. Bar positions and phases exist only after onSizeChanged has run.
 */
package com.dormerio.edifierconnect.h180plus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.dormerio.edifierconnect.R
import com.dormerio.edifierconnect.neobuds_s.compat.subscribeWithDisposable

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Random
import java.util.concurrent.TimeUnit

class VolumeColumnView : View {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Styleable indices are read as 0 for colour, 1 for bar count and 2 for bar width, with
        // defaults of black, 4 and 10 px.
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.VolumeColumnView)
        volumeColor = typedArray.getColor(0, Color.BLACK)
        volumeWidth = typedArray.getDimension(2, 10.0f)
        volumeNumber = typedArray.getInt(1, 4)
        typedArray.recycle()
        paint.color = volumeColor
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        startTicks()
    }

    private fun startTicks() {
        Observable.interval(30L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribeWithDisposable(
                disposable
            ) {
                if (rectContent.height() == 0.0f) return@subscribeWithDisposable
                if (visibility != View.VISIBLE) return@subscribeWithDisposable
                volumeChange()
                invalidate()
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A ticker starts only when the composite holds none, as after onDetachedFromWindow
        // cleared it.
        if (disposable.size() == 0) startTicks()
    }

    override fun onDetachedFromWindow() {
        disposable.clear()
        super.onDetachedFromWindow()
    }

    private val rectContent = RectF()
    private val volumes = mutableListOf<Float>()
    private val volumesAdd = mutableListOf<Int>()
    private var volumeCircle = 0
    private val paint = Paint()
    private val disposable = CompositeDisposable()
    private val volumeColor: Int
    private val volumeWidth: Float
    private val volumeNumber: Int
    private var volume = 0
    private var volumeHeight = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The content area is inset by one bar width on every side; for example, 100 x 60 with
        // width 10 gives x 10..90, y 10..50 and a height of 40.
        rectContent.set(
            volumeWidth, volumeWidth,
            w * 1.0f - volumeWidth,
            h * 1.0f - volumeWidth
        )
        volumeHeight = rectContent.height().toInt()
        volumes.clear()
        volumesAdd.clear()
        // Bar centres sit at equal steps from the left edge, so four bars over width 80 land at
        // 10, 30, 50 and 70. Each phase is a random offset below the content height, which must be
        // above zero or nextInt throws.
        for (i in 0 until volumeNumber) {
            volumes.add(rectContent.left + rectContent.width() / volumeNumber * i)
            volumesAdd.add(Random().nextInt(rectContent.height().toInt()))
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Each bar is volumeWidth plus 1 px wide around its centre and reaches from the bottom up
        // to the top plus its offset, so a larger offset means a shorter bar.
        volumes.forEachIndexed { i, v ->
            canvas.drawRect(
                v - (volumeWidth / 2 + 0.5f),
                rectContent.top + computeVol(i),
                v + (volumeWidth / 2 + 0.5f),
                rectContent.bottom,
                paint
            )
        }
    }

    private fun computeVol(number: Int): Int {
        return volumeChange(volumesAdd[number])
    }

    /**
     * volumeCircle counts from 0 to 2H-1 (H = volumeHeight), and volume folds it into a triangle.
     * With H 40, counts 0..40 give 0..40 and counts 41..79 fall back through 39..1. One cycle is
     * 80 ticks, about 2.4 s.
     */
    private fun volumeChange() {
        volumeCircle++
        if (volumeCircle >= volumeHeight * 2) volumeCircle = 0
        volume =
            volumeCircle.let { if (it >= volumeHeight) volumeHeight - volumeCircle%volumeHeight else volumeCircle }
    }

    /**
     * Adds a bar's phase to the shared volume and folds the sum the same way; with H 40, volume 30
     * and phase 25 give 55, folded to 40 - 15 = 25. The result stays between 0 and H.
     */
    private fun volumeChange(add: Int): Int {
        return (volume + add).let { if (it >= volumeHeight * 2) 0 else it }
            .let { if (it >= volumeHeight) volumeHeight - it%volumeHeight else it }
    }
}
