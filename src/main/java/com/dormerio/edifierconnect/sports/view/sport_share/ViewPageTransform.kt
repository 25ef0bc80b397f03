package com.dormerio.edifierconnect.sports.view.sport_share

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

class ViewPageTransform : ViewPager2.PageTransformer {

    private val MAX_SCALE = 1.0f

    private val MIN_SCALE = 0.7f

    override fun transformPage(view: View, position: Float) {
        // Pages more than one width away stay at MIN_SCALE, the same value as at ±1, so they enter
        // without a size jump.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.scaleX = MIN_SCALE
            view.scaleY = MIN_SCALE
        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            val scaleFactor = MIN_SCALE + (1 - abs(position)) * (MAX_SCALE - MIN_SCALE)
            // For example, position 0 gives 1.0, ±0.5 gives 0.85 and ±1 gives 0.7.
            view.scaleX = scaleFactor
            // A page right of centre shifts left by twice its scale in pixels. A page on the left
            // shifts right. At exactly 0 the last translation is kept.
            if (position > 0) {
                view.translationX = -scaleFactor * 2
            } else if (position < 0) {
                view.translationX = scaleFactor * 2
            }
            view.scaleY = scaleFactor
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.scaleX = MIN_SCALE
            view.scaleY = MIN_SCALE
        }
    }
}
