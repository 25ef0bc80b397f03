/*
 * Base for dialogs that use the transparent shadowed style. onCreate sets the subclass's layout
 * and then calls onReady, so subclasses can bind views there. show() centres the window, removes
 * the decor padding and makes it full width and wrap height. display() wraps show() so calls can
 * be chained.
 */
package com.dormerio.edifierconnect.feedback.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.dormerio.edifierconnect.R

/**
 * Dialog基类，用于快速地实现布局文件的加载和预先确定的界面尺寸
 */
abstract class BaseDialog(context: Context): Dialog(context, R.style.common_dialog_transparent_shadowed) {
    /**
     * 加载布局文件，subClass自己实现
     */
    @LayoutRes
    abstract fun attachLayoutRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view must be set before onReady runs, or findViewById calls in subclasses
        // would find nothing.
        setContentView(attachLayoutRes())
        super.onCreate(savedInstanceState)
        onReady()
    }

    /**
     * 初始化，subClass自己实现，例如findViewById等。
     */
    abstract fun onReady()

    override fun show() {
        super.show()
        window!!.setGravity(Gravity.CENTER)
        window!!.decorView.setPadding(0, 0, 0, 0)
        // The size is changed after super.show(), and the attributes are reassigned so the window
        // applies the new width and height.
        window!!.attributes = window!!.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    open fun display(): BaseDialog {
        this.show()
        return this
    }
}
