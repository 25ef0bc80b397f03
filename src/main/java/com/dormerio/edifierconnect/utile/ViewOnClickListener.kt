package com.dormerio.edifierconnect.utile

import android.view.View

/**
 * A click listener whose onClick does nothing unless it is overridden.
 */
interface ViewOnClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
