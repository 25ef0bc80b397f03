/*
 * Provides an image view whose click flips isSelected and passes the new value to one listener;
 * with no listener set, the default lambda does nothing.
 */
package com.dormerio.edifierconnect.h180plus.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that toggles its selected state on click and reports the new state.
 */
class ImageSwitchView : AppCompatImageView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setOnClickListener {
            isSelected = !isSelected
            call.invoke(isSelected)
        }
    }

    /**
     * Only one listener is kept, and each call to setOnSelectChangeListener replaces the last.
     */
    private var call: (Boolean) -> Unit = {}

    fun setOnSelectChangeListener(call: (Boolean) -> Unit) {
        this.call = call
    }
}
