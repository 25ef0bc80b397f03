/*
 * Process-wide fixed thread pool behind a lazily built singleton: callers submit Runnables without
 * waiting, or run a Callable and wait briefly for its value. All pool access is synchronized on
 * the instance, and each submitting method rebuilds the pool when it is missing or shut down, so
 * shutdown or release can be followed by further use. Exceptions from submitting or waiting are
 * caught and not reported to the caller.
 */
package com.dormerio.library;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class RunnableThreadPollManager {

    private static final String TAG = "RunnableThreadPollManag";
    /**
     * Pool size is at least 5: a 4-core device gets 5 threads, an 8-core one 8. Field initializers
     * run before the constructor body, so this is set when the first pool is built.
     */
    private final int cores = Math.max(5, Runtime.getRuntime().availableProcessors());

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile RunnableThreadPollManager instance;

    private ExecutorService mExecutor;

    private RunnableThreadPollManager() {
        Log.d(TAG, "availableProcessorsNum:" + Runtime.getRuntime().availableProcessors());
        mExecutor = Executors.newFixedThreadPool(cores);
    }

    public static RunnableThreadPollManager getInstance() {
        if (instance == null) {
            synchronized (RunnableThreadPollManager.class) {
                if (instance == null) {
                    instance = new RunnableThreadPollManager();
                }
            }
        }
        return instance;
    }

    public synchronized ExecutorService getExecutor() {
        if (mExecutor == null || mExecutor.isShutdown()) {
            mExecutor = Executors.newFixedThreadPool(cores);
        }
        return mExecutor;
    }

    public synchronized void submitRunnable(Runnable r) {
        if (mExecutor == null || mExecutor.isShutdown()) {
            mExecutor = Executors.newFixedThreadPool(cores);
        }

        try {
            mExecutor.submit(r);

        } catch (Exception e) {

        }

    }

    /**
     * Blocks the caller for up to 3000 ms. Because the method is synchronized, other submits wait
     * meanwhile. Timeout, task failure or interruption return defValue.
     */
    public synchronized <T> T submitCallable(Callable<T> r, T defValue) {
        if (mExecutor == null || mExecutor.isShutdown()) {
            mExecutor = Executors.newFixedThreadPool(cores);
        }

        try {
            Future<T> submit = mExecutor.submit(r);
            // On timeout get throws without cancelling the task, so it keeps running on the pool
            // while the caller gets defValue.
            return submit.get(3000, TimeUnit.MILLISECONDS);


        } catch (Exception e) {

        }

        return defValue;
    }

    /**
     * Lets queued and running tasks finish but accepts nothing new until a later submit rebuilds
     * the pool.
     */
    public synchronized void shutdown() {
        try {
            if (mExecutor != null) {
                mExecutor.shutdown();
            }
        } catch (Exception e) {

        }

    }

    /**
     * Interrupts running tasks and drops queued ones; the next submit builds a fresh pool.
     */
    public synchronized void release() {
        try {
            if (mExecutor != null) {
                mExecutor.shutdownNow();
            }

        } catch (Exception e) {

        }

    }

}
