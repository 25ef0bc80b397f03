/*
 * Abstract base for dialogs shown as a full-width panel pinned to the bottom of the screen, with a
 * transparent, shadowed theme. Subclasses supply a layout resource and a setup hook. onCreate sets
 * the content from attachLayoutRes, turns the window into a non-focusable overlay, then calls
 * onReady. show re-applies gravity, animation, padding and size each time the dialog is displayed.
 */
package com.dormerio.edifierconnect.bluetoothpair.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.dormerio.edifierconnect.R;

/**
 * 底部弹出对话框基类
 *
 */

public abstract class BaseBottomDialog extends Dialog {
    private static final String TAG = "BaseBottomDialog";

    public BaseBottomDialog(Context context) {
        super(context, R.style.common_dialog_transparent_shadowed);

    }

    /**
     * 初始化布局信息
     */
    protected abstract int attachLayoutRes();

    /**
     * 数据及界面初始化
     */
    protected abstract void onReady();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(attachLayoutRes());
        super.onCreate(savedInstanceState);
        // From API 26 TYPE_APPLICATION_OVERLAY replaces TYPE_SYSTEM_ALERT for overlay windows, so
        // the type is picked by SDK level; either type needs the overlay permission to be shown.
        getWindow().setType(Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Called last, after the layout is inflated and the window configured, so subclasses can
        // look up views here.
        onReady();
    }

    @Override
    public void show() {
        super.show();
        // Layout attributes are applied after super.show(). Any failure is only logged, so the
        // dialog stays shown with default placement.
        try {
            Window window = getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.bottom_dialog_in_and_out_style);
            // With the decor padding removed, the MATCH_PARENT width spans the screen edge to
            // edge.
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
            window.getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(window.getAttributes());
        } catch (Exception e) {
            Log.e(TAG, "show_Exception:" + e.getMessage());
        }
    }
}
