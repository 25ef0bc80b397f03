/*
 * Sets itself up as the process-wide handler for uncaught exceptions after init is called, and
 * keeps whichever handler was installed before. On a crash it logs the full trace and blocks the
 * crashing thread while a separate thread uploads. It then passes the same thread and exception
 * on, so the default crash behaviour still follows.
 */
package com.dormerio.edifierconnect.utile;

import android.content.Context;
import android.util.Log;

import com.dormerio.edifierconnect.service.UploadCrashLogService;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Catches uncaught exceptions, uploads the stack trace through UploadCrashLogService (waiting at
 * most UPLOAD_WAIT_MS) and then hands the crash to the previous handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    /**
     * Upper bound in milliseconds for the join. The upload thread may still be running when the
     * crash is forwarded.
     */
    private static final long UPLOAD_WAIT_MS = 3000;
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        // Without this check, a second init would save this handler as its own predecessor, and
        // forwarding would loop back into itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        String errorData = writer.toString();
        Log.e(TAG, errorData);
        try {
            Thread upload = new Thread(new UploadCrashLogService(mContext, errorData), "crash-upload");
            upload.start();
            upload.join(UPLOAD_WAIT_MS);
        } catch (Throwable t) {
            Log.e(TAG, "upload failed: " + t);
        }
        // If no earlier handler was installed, the crash is not forwarded.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
