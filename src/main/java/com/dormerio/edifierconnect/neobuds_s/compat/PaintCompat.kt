/*
 * Measures the tight pixel bounds of a string, reporting the full width but only 80% of the
 * height.
 */
package com.dormerio.edifierconnect.neobuds_s.compat

import android.graphics.Paint
import android.graphics.Rect
import android.util.SizeF

fun Paint.measureTextRect(content: String): SizeF {
    val rect = Rect()
    getTextBounds(content, 0, content.length, rect)
    return SizeF(rect.width().toFloat(), rect.height() * 0.8F)
}
