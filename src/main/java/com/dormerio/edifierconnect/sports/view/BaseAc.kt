/*
 * Abstract activity base, typed by a view binding, that asks for dark status-bar icons on creation
 * and pushes given views down by the status-bar height, as top margin or top padding. The binding
 * is lateinit, so a subclass must assign it before anything reads it.
 */
package com.dormerio.edifierconnect.sports.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.viewbinding.ViewBinding
import com.dormerio.edifierconnect.base.NewBaseActivity
import com.dormerio.edifierconnect.music.uitls.StatusBarUtil

abstract class BaseAc<VB : ViewBinding>: NewBaseActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing true selects the light status-bar appearance, which draws dark icons for light
        // content behind them.
        setLightStatusBar(true)
    }

    override fun onStart() {
        super.onStart()

    }

    fun setLightStatusBar(isLight: Boolean) {
        val windInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windInsetsController?.isAppearanceLightStatusBars = isLight
    }

    fun fixStatusBarMargin(vararg views: View) {
        for (item in views) {
            // Views whose layout params carry no margins are skipped.
            val params = item.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                val margin = StatusBarUtil.getStatusBarHeight(item.context)
                // The height is added to the current margin, so a second call on the same view
                // shifts it down again.
                params.topMargin += margin
                item.requestLayout()
            }
        }
    }

    fun paddingByStatusBar(view: View) {
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(view.context)
        // Like the margin helper, this adds to the existing top padding on every call.
        view.setPadding(view.paddingLeft, view.paddingTop + statusBarHeight, view.paddingRight, view.paddingBottom)
    }
}
