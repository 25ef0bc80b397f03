/*
 * Rating prompt dialog with a confirm button and a cancel button. Listeners are set through
 * chainable setters, and each button runs its listener, if any, then dismisses. The views are
 * bound in onReady, which BaseDialog calls from onCreate. This means confirm and cancel stay
 * uninitialized until the dialog is first shown.
 */
package com.dormerio.edifierconnect.feedback.dialog

import android.content.Context
import android.widget.TextView
import com.dormerio.edifierconnect.R

/**
 * 星评弹窗
 */
class ScoreDialog(context: Context): BaseDialog(context) {
    override fun attachLayoutRes(): Int {
        return R.layout.dialog_score
    }

    lateinit var confirm: TextView
    lateinit var cancel: TextView
    /**
     * When null, the matching button only dismisses the dialog.
     */
    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    override fun onReady() {
        confirm = findViewById(R.id.tv_confirm)
        cancel = findViewById(R.id.tv_cancel)

        confirm.setOnClickListener {
            confirmListener?.invoke()
            this.dismiss()
        }

        cancel.setOnClickListener {
            cancelListener?.invoke()
            this.dismiss()
        }
    }

    /**
     * Returns this so setters can be chained before display().
     */
    fun setOnConfirmListener(confirmListener: () -> Unit): ScoreDialog {
        this.confirmListener = confirmListener
        return this
    }

    fun setOnCancelListener(cancelListener: () -> Unit): ScoreDialog {
        this.cancelListener = cancelListener
        return this
    }
}
