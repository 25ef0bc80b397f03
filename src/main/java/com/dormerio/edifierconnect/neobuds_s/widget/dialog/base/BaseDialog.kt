/*
 * Base for centered dialogs. Subclasses provide a layout and an onReady setup hook, and may
 * override onDismiss. onCreate inflates the layout, runs onReady, then installs a dismiss
 * listener. That listener disposes the shared CompositeDisposable before calling onDismiss, so
 * subscriptions made while the dialog is open end with it.
 */
package com.dormerio.edifierconnect.neobuds_s.widget.dialog.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Toast

import com.dormerio.edifierconnect.R

import io.reactivex.disposables.CompositeDisposable

abstract class BaseDialog(context: Context) :
    Dialog(context, R.style.common_dialog_transparent_shadowed) {

    /**
     * Collects subclass subscriptions. Once it is disposed on dismiss, RxJava disposes anything
     * added later right away.
     */
    val disposable: CompositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(attachLayoutRes())
        super.onCreate(savedInstanceState)
        onReady()
        // Android keeps one dismiss listener, so this replaces any listener set before onCreate.
        setOnDismissListener {
            disposable.dispose()
            onDismiss()
        }
    }

    override fun show() {
        try {
            super.show()
            window!!.setGravity(Gravity.CENTER)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.decorView.setPadding(0, 0, 0, 0)

            val attributes = window!!.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.attributes = attributes
        } catch (ignored: Exception) {
        }
    }

    abstract fun onReady()

    abstract fun attachLayoutRes(): Int

    open fun onDismiss() {

    }

    fun toast(res: Int) {
        Toast.makeText(context, res, Toast.LENGTH_SHORT).show()
    }
}
