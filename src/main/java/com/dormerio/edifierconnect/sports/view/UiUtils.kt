/*
 * Stateless helpers for dp conversion, status-bar look and height, full-screen flags, capturing a
 * view as a bitmap, and showing toasts and XPopup loading and confirm dialogs. The dialog helpers
 * hand their work to the UI thread with runOnUiThread and return the popup they built.
 * runOnUiThread runs the block at once only when the caller is already on the UI thread; otherwise
 * it posts the block, and the returned value is still null. A loading popup returned by
 * loadingShow is meant to be passed back to loadingDismiss.
 */
package com.dormerio.edifierconnect.sports.view

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UiUtils {

    /**
     * dp转px
     */
    fun dp2px(dp: Float) : Float {
        // Uses the system display metrics rather than a context, and the Float is not rounded; at
        // density 2.75, 10dp gives 27.5px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
    }


    /**
     * 设置状态栏字体颜色
     */
    fun setLightStatusBar(window: Window, isLight: Boolean) {
        val windInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        windInsetsController?.isAppearanceLightStatusBars = isLight
    }

    /**
     * 获取状态栏高度
     */
    fun getStateBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform has no such dimen, so the height then falls
        // back to 0.
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * 设置状态栏透明
     */
    fun setStatusBarTransparent(window: Window) {
        // The translucent flag is cleared because statusBarColor has no effect while it is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        var flags = window.decorView.systemUiVisibility
        // These flags let the content lay out beneath the status bar, so callers must offset views
        // themselves.
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.decorView.systemUiVisibility = flags
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * 延迟设置状态栏透明
     */
    fun setStatusBarTransparent(window: Window, lifecycleScope: LifecycleCoroutineScope) {
        // The call is deferred until the lifecycle is at least STARTED, and it is dropped if the
        // scope is cancelled first.
        lifecycleScope.launchWhenStarted {
            setStatusBarTransparent(window)
        }
    }

    /**
     * 设置全屏
     */
    fun setFullScreen(window: Window, isFull: Boolean) {
        if (isFull) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    fun view2Bitmap(view: View): Bitmap {
        // The caching state is saved here and restored before returning, so the view's own
        // settings survive the capture.
        val cacheEnabled = view.isDrawingCacheEnabled
        val willNotCache = view.willNotCacheDrawing()
        view.isDrawingCacheEnabled = true
        view.setWillNotCacheDrawing(false)

        val cache = view.drawingCache
        val bitmap: Bitmap
        if (cache != null && !cache.isRecycled) {
            bitmap = Bitmap.createBitmap(cache)
        } else {
            // UNSPECIFIED lets the view take its natural size, and layout then places it at the
            // origin, which replaces its current bounds.
            val measureSpecWidth: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val measureSpecHeight: Int = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(measureSpecWidth, measureSpecHeight)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            view.buildDrawingCache()
            val rebuiltCache = view.drawingCache

            if (rebuiltCache != null && !rebuiltCache.isRecycled) {
                bitmap = Bitmap.createBitmap(rebuiltCache)
            } else {
                // Last resort: the view draws itself into a fresh ARGB bitmap, which fails if the
                // measured width or height is 0.
                bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
            }
        }
        view.setWillNotCacheDrawing(willNotCache)
        view.isDrawingCacheEnabled = cacheEnabled
        return bitmap
    }

    /**
     * 主线程showToast
     */
    fun toast(activity: ComponentActivity?, content: String) {
        // Does nothing when activity is null, and the toast is never shown if the lifecycle scope
        // is cancelled before the launch runs.
        activity?.lifecycleScope?.launch(Dispatchers.Main) {
            Toast.makeText(activity, content, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 主线程显示等待
     */
    fun loadingShow(activity: Activity?, isCancel: Boolean = false, defaultShow: Boolean? = true): LoadingPopupView? {
        var loadingDialog: LoadingPopupView? = null
        activity?.runOnUiThread {
            loadingDialog = XPopup.Builder(activity)
                .dismissOnTouchOutside(isCancel)
                .dismissOnBackPressed(isCancel)
                .asLoading()
            // False or null leaves the popup built but hidden, for the caller to show later.
            if (defaultShow == true) {
                loadingDialog?.show()
            }
        }
        return loadingDialog
    }

    /**
     * 关闭等待框
     */
    fun loadingDismiss(activity: Activity?, loadingPopupView: LoadingPopupView?) {
        activity?.runOnUiThread {
            loadingPopupView?.dismiss()
        }
    }

    fun dlgRetryWithFinish(activity: Activity?, content: String,
                             leftContent: String, rightContent: String,
                             confirmListener: OnConfirmListener): ConfirmPopupView? {
        var confirmPopup: ConfirmPopupView? = null
        activity?.runOnUiThread {
            confirmPopup = XPopup.Builder(activity)
                .asConfirm(null, content, leftContent, rightContent, confirmListener, {
                    activity.finish()
                }, false)
            confirmPopup?.show()
        }
        return confirmPopup
    }

}
