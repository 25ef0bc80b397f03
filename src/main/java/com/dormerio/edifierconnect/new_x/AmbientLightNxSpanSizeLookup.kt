/*
 * Gives the first five grid positions a span of 6 and every later position a span of 5.
 */
package com.dormerio.edifierconnect.new_x

import androidx.recyclerview.widget.GridLayoutManager

class AmbientLightNxSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position < 5) {
            6
        } else {
            5
        }
    }
}
