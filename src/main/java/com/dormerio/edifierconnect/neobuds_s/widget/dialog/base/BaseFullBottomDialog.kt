/*
 * Base for full-screen dialogs on a fullscreen no-title theme. onCreate drops the title, inflates
 * the subclass layout, stretches the window with a transparent background, then calls onReady.
 * show anchors the window at the top and sizes it in pixels from the display's real metrics.
 */
package com.dormerio.edifierconnect.neobuds_s.widget.dialog.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import android.view.WindowManager

import com.dormerio.edifierconnect.R

abstract class BaseFullBottomDialog(context: Context) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    abstract fun attachLayoutRes(): Int
    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come before setContentView, or Android throws when content already exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(attachLayoutRes())
        super.onCreate(savedInstanceState)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

        onReady()
    }

    abstract fun onReady()

    override fun show() {
        super.show()
        // Top gravity plus the exact screen height places the window's top edge at the screen's
        // top.
        window!!.setGravity(Gravity.TOP)
        window!!.setWindowAnimations(R.style.bottom_dialog_in_and_out_style)
        window!!.decorView.setPadding(0, 0, 0, 0)

        // Size the dialog to the full physical screen, including system bars
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        // For example, a 1080×2400 panel gives width 1080 and height 2400.
        manager.defaultDisplay.getRealMetrics(metrics)
        val attributes = window!!.attributes
        attributes.width = metrics.widthPixels
        attributes.height = metrics.heightPixels

        window!!.attributes = attributes
    }
}
