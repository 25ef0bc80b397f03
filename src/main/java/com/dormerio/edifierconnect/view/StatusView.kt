/*
 * Draws nothing and sizes itself to the system status bar's height, so a layout can reserve that
 * space. Its width is taken from the parent's width spec.
 */
package com.dormerio.edifierconnect.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class StatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // The height spec is ignored entirely, and the width spec's mode is never checked, so its
        // raw size is used as is.
        setMeasuredDimension(widthSize, getSystemComponentDimen(context, "status_bar_height"))
    }

    // Reads a dimension from the framework's resources, 0 if it cannot be resolved
    private fun getSystemComponentDimen(context: Context, dimenName: String): Int {
        var statusBarHeight = 0
        try {
            // getIdentifier returns 0 for an unknown name, and getDimensionPixelSize then throws
            // Resources.NotFoundException. The catch turns that into the default of 0.
            val identifier = context.resources.getIdentifier(dimenName, "dimen", "android")
            statusBarHeight = context.resources.getDimensionPixelSize(identifier)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return statusBarHeight

    }
}
