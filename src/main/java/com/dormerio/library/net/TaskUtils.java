/*
 * Null-tolerant stop and cleanup helpers for AsyncTasks, timers, streams and bitmaps, plus a
 * main-thread test. Each returns quietly when handed null, and close or recycle errors are
 * swallowed.
 */
package com.dormerio.library.net;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Looper;
import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TaskUtils {
    private final static String TAG ="TaskUtils";

    public static void stop(AsyncTask task, String alias) {
        // Tasks already cancelled or finished are skipped, so the logs report only real cancel
        // attempts; cancel(true) also interrupts a running task.
        if (task == null || task.isCancelled())
            return;
        else if (AsyncTask.Status.FINISHED.equals(task.getStatus())) return;

        if (task.cancel(true)) {
            Log.w(TAG, alias + " stop task success " + task.getClass().getName());
        } else {
            Log.e(TAG, alias + " stop task failure " + task.getStatus().name() + " " + task.getClass().getName());
        }
    }

    public static void stop(List<? extends AsyncTask> taskList, String alias) {
        if (taskList == null)
            return;

        for (AsyncTask task : taskList) {
            stop(task, alias);
        }

        // The list is cleared after every task is stopped, dropping the references even where a
        // cancel failed.
        taskList.clear();
    }

    public static boolean isMainThread() {
        // Compares against the main Looper's thread, so it is true only on the UI thread.
        return (Thread.currentThread() == Looper.getMainLooper().getThread());
    }

    public static void onDestroy(IDestroy object) {
        if (object != null) {
            object.onDestroy();

            Log.w(TAG, "ondestroy " + object.getClass().getName());
        }
    }


    public static void stop(Timer timer) {
        if (timer != null)
            timer.cancel();
    }

    public static void stop(TimerTask timerTask) {
        if (timerTask != null)
            timerTask.cancel();
    }

    public static void stop(CountDownTimer countDownTimer) {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    public static void closeSafe(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (Exception e) {
            }
        }
    }

    public static void closeSafe(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (Exception e) {
            }
        }
    }

    public static void recycle(Bitmap bitmap) {
        // Already-recycled bitmaps are skipped, so calling this twice is harmless.
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                bitmap.recycle();
            } catch (Exception e) {
            }
        }
    }
}
