/*
 * A LinearLayout whose onInterceptTouchEvent first asks a lambda set through the chaining setter.
 * If the lambda returns true the event is intercepted, otherwise LinearLayout's own decision
 * applies.
 */
package com.dormerio.edifierconnect.nb3.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptLinearLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var onInterceptListener: ((MotionEvent) -> Boolean)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // super is not called when the lambda returns true.
        return onInterceptListener?.invoke(ev) == true || super.onInterceptTouchEvent(ev)
    }

    fun setOnInterceptListener(
        l: (MotionEvent) -> Boolean
    ): InterceptLinearLayout {
        onInterceptListener = l
        return this
    }

}
