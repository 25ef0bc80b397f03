/*
 * Draws a honeycomb of flat-topped hexagons and lets the user pick one by touch. There are 30
 * hexagons in seven columns, or 12 in five columns when isHaloSpace() holds, and each is filled
 * with an RGB triple. Every onDraw rebuilds pathArray from the current size and clearance, fills
 * path i with colorList[i], then outlines the selected path with strokePaint. A touch down
 * hit-tests the paths in order and stores the selection, and the matching touch up reports that
 * color and index to the listener. setColorList reorders incoming colors through a 1-based
 * position table, and with lightArrayIndex 4 the highlight is redrawn after a two-second timer
 * instead of at once.
 */
package com.dormerio.edifierconnect.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.dormerio.edifierconnect.utile.Z
import com.dormerio.edifierconnect.utile.isHaloSpace
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.cos
import kotlin.math.sin

class HoneycombColorView @JvmOverloads
constructor(context: Context, private var attrs: AttributeSet? = null, private var defStyleAttr: Int = -1)
    : View(context, attrs, defStyleAttr) {
    private val TAG = "HoneycombColorView"

    //间距
    private var clearance: Int = dp2px(3.5f).toInt()
    // Rebuilt on every draw; index i is the hexagon painted with colorList[i] and the index passed
    // to the listener.
    private val pathArray: MutableList<Path> = mutableListOf()
    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var isChoose: Boolean = false
    // Outline to draw over the fills, set by a touch down or by setCurrentColor; null means no
    // outline.
    private var currentPath: Path? = null
    private var currentColor: Triple<Int, Int, Int>? = null
    private var currentIndex: Int = 0
    private var onColorChooseListener: (Triple<Int, Int, Int>, Int) -> Unit = { _, _ -> }
    // Only the value 4 changes behaviour: the touch-down redraw is then deferred to the two-second
    // timer.
    private var lightArrayIndex:Int =1
    private val colorList: MutableList<Triple<Int, Int, Int>> = mutableListOf() //彩灯颜色对应
    // Values are 1-based. Example: with 30 incoming colors, hexagon 0 (top of the centre column)
    // takes incoming[10 - 1] = incoming[9].
    private val colorIndex: MutableList<Int> =  mutableListOf(10,8,6,25,26,24,27,28,1,21,23,29,3,2,22,30,5,4,9,7,11,16,18,13,12,17,19,14,15,20)//彩灯对应位置
    // Same 1-based mapping for the 12-hexagon layout, used only when exactly 12 colors arrive;
    // hexagon 0 takes incoming[5].
    private val colorIndexHs: MutableList<Int> =  mutableListOf(6,7,3,4,5,1,2,8,9,10,11,12)
    // Non-null while a delayed redraw is pending, which keeps a second timer from starting.
    private var mSendDisposable: Disposable? = null
    // When false, every touch is consumed and ignored.
    var lightColorChangeCheck = true
    // L is the side length and l the hexagon height, with l = 2·L·sin60 = √3·L, sized so six
    // hexagons plus seven gaps fill the height. Columns are added centre (indices 0-5), then
    // leftwards 5, 4, 3 (6-10, 11-14, 15-17), then rightwards 5, 4, 3 (18-22, 23-26, 27-29).
    // Example: height 600, clearance 10 gives l = 530/6 ≈ 88.3 and L ≈ 51.0.
    private fun measurePath() {
        pathArray.clear()
        val L = (height - 7 * clearance) / (12 * sin(Math.toRadians(60.0)))
        val l = (height - 7 * clearance) / 6.0
        for (i in 0 until 6) {
            val point = Pair(width / 2f - L.toFloat() / 2f, clearance + i * (clearance + l.toFloat()))
            linePath(point, L, l)
        }
        for (i in 0 until 5) {
            // Each column step moves x by 1.5·L + clearance/cos30 and y down by (clearance + l)/2,
            // so a column nests into the notches of its neighbour.
            val point = Pair((width / 2f - L.toFloat() / 2f - (L * 1.5 + clearance / cos(Math.toRadians(30.0))).toFloat())
                    , (clearance + (clearance / 2.0 + l / 2.0) + i * (clearance + l.toFloat())).toFloat())
            linePath(point, L, l)
        }
        for (i in 0 until 4) {
            val index = (L * 1.5 + clearance / cos(Math.toRadians(30.0)))
            val point = Pair((width / 2f - L.toFloat() / 2f - (2 * index).toFloat())
                    , (clearance + (clearance / 2.0 + l / 2.0) * 2 + i * (clearance + l.toFloat())).toFloat())
            linePath(point, L, l)
        }
        for (i in 0 until 3) {
            val index = (L * 1.5 + clearance / cos(Math.toRadians(30.0)))
            val point = Pair((width / 2f - L.toFloat() / 2f - (index * 3).toFloat())
                    , (clearance + (clearance / 2.0 + l / 2.0) * 3 + i * (clearance + l.toFloat())).toFloat())
            linePath(point, L, l)
        }
        for (i in 0 until 5) {
            // width/2 + L/2 + 0.5·L equals the centre column's x + 1.5·L, mirroring the left
            // offset.
            val point = Pair((width / 2f + L.toFloat() / 2f + (L * 0.5 + clearance / cos(Math.toRadians(30.0))).toFloat())
                    , (clearance + (clearance / 2.0 + l / 2.0) + i * (clearance + l.toFloat())).toFloat())
            linePath(point, L, l)
        }
        for (i in 0 until 4) {
            val index1 = (L * 0.5 + clearance / cos(Math.toRadians(30.0)))
            val index2 = (L * 1.5 + clearance / cos(Math.toRadians(30.0)))
            val point = Pair((width / 2f + L.toFloat() / 2f + (index1 + index2).toFloat())
                    , (clearance + (clearance / 2.0 + l / 2.0) * 2 + i * (clearance + l.toFloat() )).toFloat())
            linePath(point, L, l)
        }
        for (i in 0 until 3) {
            val index1 = (L * 0.5 + clearance / cos(Math.toRadians(30.0)))
            val index2 = (L * 1.5 + clearance / cos(Math.toRadians(30.0))) * 2
            val point = Pair((width / 2f + L.toFloat() / 2f + (index1 + index2).toFloat())
                    , (clearance + (clearance / 2.0 + l / 2.0) * 3 + i * (clearance + l.toFloat())).toFloat())
            linePath(point, L, l)
        }
    }
    // Builds 12 hexagons in columns of 2, 3, 2 going left from the middle, then 3, 2 going right,
    // giving indices 0-1, 2-4, 5-6, 7-9, 10-11. Sizes come from the full height (l = height/5, L =
    // height/(10·sin60), so again l = √3·L), while clearance still enters the offsets.
    private fun measurePathHalo() {
        pathArray.clear()
        val L = (height) / (10 * sin(Math.toRadians(60.0)))
        val l = ( height) / 5.0
        for (i in 0 until 2) {
            val point = Pair((width / 2f - L.toFloat() / 2f - ( 0 + clearance / cos(Math.toRadians(30.0))).toFloat())
                    , (clearance + (clearance / 2.0 + l / 2.0) * 3 + i * (clearance + l.toFloat())).toFloat())
            linePath(point, L, l)
        }
        for (i in 0 until 3) {
            val index2 = (clearance / cos(Math.toRadians(30.0)) + L) * 1.5
            val point = Pair((width / 2f - L.toFloat() / 2f - index2.toFloat())
                    , (clearance + (clearance / 2.0 + l / 2.0) * 2 + i * (clearance + l.toFloat() )).toFloat())
            linePath(point, L, l)
        }
        for (i in 0 until 2) {
            val index2 = 2.9 * (clearance / cos(Math.toRadians(30.0)) + L)
            val point = Pair((width / 2f - L.toFloat() / 2f - index2.toFloat())
                    , (clearance + (clearance / 2.0 + l / 2.0) * 3 + i * (clearance + l.toFloat() )).toFloat())
            linePath(point, L, l)
        }
        for (i in 0 until 3) {
            val index1 = (L * 0.4 + clearance / cos(Math.toRadians(30.0)))
            val point = Pair((width / 2f + L.toFloat() / 2f + index1.toFloat())
                    , (clearance + (clearance / 2.0 + l / 2.0) * 2 + i * (clearance + l.toFloat() )).toFloat())
            linePath(point, L, l)
        }
        for (i in 0 until 2) {
            val index1 = (L * 0.5 + clearance / cos(Math.toRadians(30.0)))
            val index2 = L * 1.4 + clearance / cos(Math.toRadians(30.0))
            val point = Pair((width / 2f + L.toFloat() / 2f + (index1 + index2).toFloat())
                    , (clearance + (clearance / 2.0 + l / 2.0) * 3 + i * (clearance + l.toFloat() )).toFloat())
            linePath(point, L, l)
        }
    }

    //画Path
    private fun linePath(startPaint: Pair<Float, Float>, hexagonSideLength: Double, hexagonHeight: Double) {
        val path = Path()
        path.moveTo(startPaint.first, startPaint.second)
        path.lineTo((startPaint.first + hexagonSideLength).toFloat(), startPaint.second)
        path.lineTo((startPaint.first + 1.5f * hexagonSideLength).toFloat(), (startPaint.second + hexagonHeight / 2.0).toFloat())
        path.lineTo((startPaint.first + hexagonSideLength).toFloat(), (startPaint.second + hexagonHeight).toFloat())
        path.lineTo(startPaint.first, (startPaint.second + hexagonHeight).toFloat())
        path.lineTo((startPaint.first - hexagonSideLength / 2.0).toFloat(), (startPaint.second + hexagonHeight / 2.0).toFloat())
        path.close()
        pathArray.add(path)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var width = widthSize
        var height = heightSize
        // Both AT_MOST gives a fixed 400×200 px. Width AT_MOST alone derives width from height,
        // e.g. height 500 gives 530. Any other mode pair uses the sizes given.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            width = 400
            height = 200
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = (height * 1.06).toInt()
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Rebuilding here makes the paths follow the current size and clearance. colorList holds
        // 12 or 30 entries from init, the same count built here.
        if (isHaloSpace()){
            measurePathHalo()
        }else{
            measurePath()
        }

        for ((index, path) in pathArray.withIndex()) {
            pathPaint.color = Color.rgb(colorList[index].first, colorList[index].second, colorList[index].third)
            canvas.drawPath(path, pathPaint)
        }

        // currentPath may be a Path object from an earlier rebuild; it is drawn from its own
        // coordinates on top of the fills.
        if (currentPath != null) {
            canvas.drawPath(currentPath!!, strokePaint)
        }
    }

    // Returning true for every event keeps the rest of the gesture coming to this view after
    // ACTION_DOWN.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled){
            return true
        }
        if (!lightColorChangeCheck)return true
        val touchY = event?.y?.toInt()!!
        val touchX = event.x.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The first hexagon containing the point wins. A miss clears isChoose, so the
                // following ACTION_UP reports nothing.
                for ((index, path) in pathArray.withIndex()) {
                    if (inPath(path, touchX, touchY)) {
                        isChoose = true
                        currentPath = path
                        currentColor = colorList[index]
                        currentIndex = index
                        Log.v(TAG, "onTouchEvent ACTION_DOWN")
                        // A pending timer is not restarted. When it fires, the redraw shows
                        // whatever selection is current at that moment.
                        if (lightArrayIndex == 4) {
                            if (mSendDisposable == null) {
                                startDelaySendTimer()
                            }
                        }else {
                            invalidate()
                        }
                        return true
                    }
                }
                isChoose = false
            }
            MotionEvent.ACTION_UP -> {
                if (isChoose) {
                    // Reports the color and index chosen at ACTION_DOWN; moving off the hexagon
                    // before lifting does not change them.
                    onColorChooseListener.invoke(currentColor!!, currentIndex)
                }
                Log.v(TAG, "onTouchEvent ACTION_UP :"+isChoose)
            }
        }
        return true
    }

    fun setLightArrayIndex(lightArrayIndex: Int) {
        this.lightArrayIndex = lightArrayIndex
    }

    // The timer emits a single value after two seconds, off the main thread under RxJava's default
    // timer scheduler. onNext posts the redraw to the UI thread and clears mSendDisposable there,
    // so a later touch can start a new timer.
    private fun startDelaySendTimer() {
        Observable.timer(2L, TimeUnit.SECONDS)
                .doOnDispose {}
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        Log.d(TAG, "startDelaySendTimer_onSubscribe")
                        mSendDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        Log.i(TAG, "startDelaySendTimer_onNext aLong:" + aLong)
                        post {
                            invalidate()
                            cancelDelayCountDownTimer()
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
    }
    // Drops a pending delayed redraw and clears the handle so startDelaySendTimer can run again.
    fun cancelDelayCountDownTimer() {
        if (mSendDisposable != null) {
            mSendDisposable?.dispose()
            mSendDisposable = null
        }
    }
    // Converts the path to a Region clipped to its bounds, truncated to ints, and tests the
    // touched pixel against it.
    private fun inPath(path: Path, x: Int, y: Int): Boolean {
        val rectF = RectF()
        path.computeBounds(rectF, true)
        val region = Region()
        region.setPath(path, Region(rectF.left.toInt(), rectF.top.toInt(), rectF.right.toInt(), rectF.bottom.toInt()))
        return region.contains(x, y)
    }

    private fun dp2px(dp: Float): Float {
        val metrics: DisplayMetrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }

    fun setOnColorChooseListener(onColorChooseListener: (Triple<Int, Int, Int>, Int) -> Unit) {
        this.onColorChooseListener = onColorChooseListener
    }

    // The value is in pixels, not dp, and takes effect at the next onDraw because the paths are
    // rebuilt there.
    fun setClearance(clearance: Int) {
        this.clearance = clearance
        invalidate()
    }

    // width is in dp and goes through dp2px, like the 1 dp default set in init.
    fun setStrokeColor(color: Int, width: Float) {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = color
        strokePaint.strokeWidth = dp2px(width)
        invalidate()
    }
    init {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.rgb(83, 87, 88)
        strokePaint.strokeWidth = dp2px(1f)
        // Fills white placeholders, 12 for the halo layout and 30 otherwise, so onDraw can index
        // colorList by path index before setColorList is called.
        if (isHaloSpace()){
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))

            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))

            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
        }else{
            colorList.add(Triple(255, 255,255))//1
            colorList.add(Triple(255, 255,255))//2
            colorList.add(Triple(255, 255,255))//3
            colorList.add(Triple(255, 255,255))//4

            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))

            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))

            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))

            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))

            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))
            colorList.add(Triple(255, 255,255))//30

        }
        lightColorChangeCheck = true
    }
    /**
     * @param colorList 颜色列表
     */
    fun setColorList(colorList:List<Triple<Int, Int, Int>>) {
        // When the incoming list has the table's size, each hexagon index takes the color the
        // table names; any other size is copied position by position.
        if (isHaloSpace()){
            colorList.forEachIndexed { index, _ ->
                if (colorIndexHs.size == colorList.size){
                    this.colorList[index] =  colorList[colorIndexHs[index]-1]
                }else {
                    this.colorList[index] = colorList[index]
                }
            }
        }else{
            colorList.forEachIndexed { index, _ ->
                if (colorIndex.size == colorList.size){
                    this.colorList[index] =  colorList[colorIndex[index]-1]
                }else {
                    this.colorList[index] = colorList[index]
                }
            }
        }
        invalidate()
    }
    // Matching is by exact RGB, and the loop does not stop at a hit. With duplicate colors the
    // last match is outlined. Before the first draw pathArray is empty, so nothing is outlined.
    fun setCurrentColor(color:Triple<Int, Int, Int>){

        com.dormerio.edifierconnect.utile.Z.Log( TAG,"setCurrentColor color:"+color+",pathArray_size:"+pathArray.size)
        currentPath = null
        colorList.forEachIndexed { index, colorTriple ->
            if (pathArray.size > 0) {
                if (colorTriple.first == color.first) {
                    if (colorTriple.second == color.second) {
                        if (colorTriple.third == color.third) {
                            currentPath = pathArray[index]
                        }
                    }
                }
            }
        }
        invalidate()
    }

    fun setViewAlpha(alpha:Float){
        setAlpha(alpha)
        invalidate()
    }

    // Dims the view to 30% when disabled; onTouchEvent then ignores all touches.
    override fun setEnabled(enabled: Boolean) {
        if (!enabled){
            setAlpha(0.3f)
        } else {
            setAlpha(1.0f)
        }
        super.setEnabled(enabled)
    }
}
