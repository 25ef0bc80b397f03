/*
 * Base for dialogs docked at the bottom of the screen. onCreate inflates the subclass layout
 * before calling onReady, so views exist during setup.
 */
package com.dormerio.edifierconnect.neobuds_s.widget.dialog.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import com.dormerio.edifierconnect.R

abstract class BaseBottomDialog constructor(context: Context, style: Int = R.style.common_dialog_transparent_shadowed) : Dialog(context, style) {
    abstract fun attachLayoutRes(): Int
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(attachLayoutRes())
        super.onCreate(savedInstanceState)
        onReady()
    }

    abstract fun onReady()

    override fun show() {
        super.show()
        // This styling runs after super.show, which has created the window. It sets the slide
        // animation and a full-width, content-height layout with no padding or margin.
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.bottom_dialog_in_and_out_style)
        window!!.decorView.setPadding(0, 0, 0, 0)

        val attributes = window!!.attributes
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
        attributes.verticalMargin = 0f
        window!!.attributes = attributes
    }
}
