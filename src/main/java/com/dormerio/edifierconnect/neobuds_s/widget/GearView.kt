/*
 * Draws a ring of radial tick lines. Ticks before the current progress use gearColor, and the rest
 * use defaultGearColor. init reads the attributes from the GearView styleable, and onSizeChanged
 * records the bounds. setProgress stores a new value and invalidates, so onDraw repaints every
 * tick.
 */
package com.dormerio.edifierconnect.neobuds_s.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.dormerio.edifierconnect.R

class GearView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val rect = RectF()
    private val paintWool = Paint()

    private val defaultGearColor: Int    //默认润色
    private val gearCount: Int    //齿轮数量
    private val gearColor: Int  //齿轮颜色
    private val gearWidth: Float  //齿轮宽度
    private val gearLength: Float  //齿轮长度
    private var curProgress: Float  //当前进度

    private val progressMax: Int  //进度最大值

    init {

        val a = context.obtainStyledAttributes(attrs, R.styleable.GearView)
        defaultGearColor = a.getColor(R.styleable.GearView_default_gear_color, Color.LTGRAY)
        gearCount = a.getInt(R.styleable.GearView_gear_count, 50)
        gearColor = a.getColor(R.styleable.GearView_gear_color, Color.BLACK)
        gearWidth = a.getDimension(R.styleable.GearView_gear_width, 10f)
        gearLength = a.getDimension(R.styleable.GearView_gear_length, 10f)
        curProgress = a.getFloat(R.styleable.GearView_progress, 50f)
        progressMax = a.getInt(R.styleable.GearView_max, 100)
        // The typed array is recycled only after all attributes have been copied into fields.
        a.recycle()

        paintWool.isAntiAlias = true
        paintWool.color = gearColor
        paintWool.strokeWidth = gearWidth
        // Round caps stretch each tick by half of gearWidth past both of its ends.
        paintWool.strokeCap = Paint.Cap.ROUND
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Only the width sets the radius, while the height only moves the center.
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        drawGear(canvas)
    }

    fun setProgress(progress: Int) {
        curProgress = progress.toFloat()
        invalidate()
    }

    private fun drawGear(canvas: Canvas) {
        // The ring leaves 5% of the width as a margin. For example, a width of 200 gives outerR
        // 95, and with gearLength 10, innerR is 85.
        val outerR = rect.width() * 0.95f / 2
        val innerR = rect.width() * 0.95f / 2 - gearLength
        //所有的齿之间的夹角
        val sigleAngle = 2 * Math.PI / gearCount
        //需要填充颜色的结束角度
        val currentEndAngle = curProgress / progressMax * 2 * Math.PI - Math.PI / 2
        // Take 50 ticks and progress 50 of 100 as an example. The end angle is pi minus pi/2,
        // which is pi/2. Tick i sits at i times 2pi/50 minus pi/2, so ticks 0 through 24 fall
        // below it and get gearColor. At progress 0 no tick is colored.
        for (i in 0 until gearCount) {
            //当前第i个齿轮的角度
            val gearAngle = i * sigleAngle -
                    Math.PI / 2  //第一个齿轮纵轴朝上，然后减去90度，从0度开始
            // Angles start at minus pi/2 and canvas y grows downward, so ticks run clockwise from
            // the top.
            val startX = rect.centerX() + Math.cos(gearAngle) * innerR
            val startY = rect.centerY() + Math.sin(gearAngle) * innerR
            val endX = rect.centerX() + Math.cos(gearAngle) * outerR
            val endY = rect.centerY() + Math.sin(gearAngle) * outerR
            paintWool.color = if (gearAngle < currentEndAngle)  //如果当前进度填充颜色
                gearColor
            else  //超过当前进度，填充其他颜色
                defaultGearColor
            canvas.drawLine(
                startX.toFloat(),
                startY.toFloat(),
                endX.toFloat(),
                endY.toFloat(),
                paintWool
            )
        }
    }
}
