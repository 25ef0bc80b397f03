/*
 * Runs an IExecutor in the background with no progress indicator and passes the result, possibly
 * null, to an IDataPopulate on the main thread. Network problems and executor exceptions go to
 * onNetworkError and onError, which do nothing here, and the task then delivers null.
 */
package com.dormerio.edifierconnect.asynctask;

import android.app.Activity;
import android.content.Context;

import com.dormerio.library.net.IExecutor;
import com.dormerio.library.net.NetworkHelper;

public class SilentStandardJsonServiceAsyncTask<T> extends ProgressAsyncTask<Object, Integer, T>
{

    protected Context context;
    protected IExecutor<T> executor;
    protected IDataPopulate<T> populate;
    protected T t;
    /**
     * When true, the default, the executor runs without a connectivity check; when false, it runs
     * only if NetworkHelper reports a connection.
     */
    protected boolean filterNetwork = true;

    public SilentStandardJsonServiceAsyncTask(IExecutor<T> executor, IDataPopulate<T> populate, Context context, String taskName)
    {
        super(context, taskName);

        this.context = context;
        this.executor = executor;
        this.populate = populate;
    }

    public SilentStandardJsonServiceAsyncTask(IExecutor<T> executor, IDataPopulate<T> populate, Context context, String taskName, boolean filterNetwork)
    {
        super(context, taskName);

        this.context = context;
        this.executor = executor;
        this.populate = populate;
        this.filterNetwork = filterNetwork;
    }

    @Override
    protected T doInBackgroundHandledCancel(Object[] params)
    {
        try {
            // With filterNetwork false and no connection, onNetworkError runs and null is
            // returned.
            if (filterNetwork || NetworkHelper.get().isConnected()) {
                return executor.execute();
            }

            onNetworkError();
        } catch (Exception e) {
            // An exception from the executor is swallowed after onError, so populate still
            // receives null.
            onError(e);
        }

        return null;
    }

    protected void onError(Exception e) {
    }

    protected void onNetworkError() {
    }

    @Override
    protected void onPostExecuteHandledCancelException(T result)
    {
        populate.onData(executor, result);
    }

    protected static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * An Activity counts as alive while it is neither finishing nor destroyed; any other non-null
     * context counts as alive.
     */
    protected static boolean isAlive(Context context) {
        if (context instanceof Activity)
            return isActivityAlive((Activity) context);

        return context != null;
    }

    @Override
    protected IProgressable<Integer> createProgress() {
        return null;
    }

    @Override
    protected void onCancelledProgressDismissed(T result) {

    }
}
