/*
 * Base class for AsyncTasks that may own a progress indicator. exec starts the task on the shared
 * thread pool and may only be called from the main thread; onPreExecute creates the indicator
 * unless it is hidden, doInBackground skips the work when already cancelled and otherwise
 * delegates to the subclass, and onPostExecute either reports a stored errormsg or dismisses the
 * indicator and hands the result on. Dismissing the indicator before the task finishes stops the
 * task through TaskUtils.
 */
package com.dormerio.edifierconnect.asynctask;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.util.Log;

import com.dormerio.library.net.TaskUtils;

public abstract class ProgressAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result>
        implements
        IPublishProgress<Progress> {
    private static final String TAG = "ProgressAsyncTask";

    /**
     * Null when the dialog is hidden or createProgress returns null, so every use checks for null
     * first.
     */
    protected IProgressable<Progress> dlgProgress;
    protected Resources res;
    /**
     * Set by subclasses during the work; when non-null, onPostExecute reports it and skips the
     * subclass result handler entirely.
     */
    protected ProgressErrorException errormsg;
    private String taskName;
    private boolean isHideDialog = false;

    public ProgressAsyncTask(Context context, String taskName) {
        this.taskName = taskName;
        Log.w(TAG, taskName + " instanced");

        if (context != null) res = context.getResources();
    }

    public ProgressAsyncTask(Context context, String taskName, boolean isHideDialog) {
        this.taskName = taskName;
        this.isHideDialog = isHideDialog;
        Log.w(TAG, taskName + " instanced");

        if (context != null) res = context.getResources();
    }

    public ProgressAsyncTask(String taskName) {
        this(null, taskName);
    }

    public void exec(Params... params) {
        if (!TaskUtils.isMainThread()) {
            throw new IllegalStateException("must execute task in main thread.");
        }
        // The thread pool executor lets several tasks run at once instead of queuing on the serial
        // default used by execute.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    @Override
    protected void onPreExecute() {
        Log.w(TAG, taskName + " start execute");

        // A task cancelled before it starts gets no indicator.
        if (isCancelled()) return;

        if (!isHideDialog)
        {
            dlgProgress = createProgress();
            if (dlgProgress != null) {
                // The listener ties the dialog to the task, so closing the dialog early cancels
                // unfinished work.
                dlgProgress.setOnDismissListener(onProgressCancelListener);
            }
        }
    }

    @Override
    public void progress(Progress... values) {
        publishProgress(values);
    }

    @Override
    final protected Result doInBackground(Params... params) {
        try {
            if (isCancelled()) {
                Log.w(TAG, taskName + " background isCancelled");
                return null;
            }
            return doInBackgroundHandledCancel(params);
        } finally {
            Log.w(TAG, taskName + " background done");
        }
    }

    protected abstract Result doInBackgroundHandledCancel(Params... params);

    @Override
    final protected void onPostExecute(Result result) {
        if (errormsg != null) {
            if (dlgProgress != null) {
                dlgProgress.error(errormsg);
            } else {
                Log.e(TAG, "async execute failure, but no dlg progress was set:" + errormsg.getMessage());
            }
            return;
        }

        // Dismisses only a showing indicator that asks for auto-dismissal; an exception from
        // dismiss is ignored so the result still reaches the subclass.
        if (dlgProgress != null && dlgProgress.isShowing() && dlgProgress.isDismissAuto()) {
            try {
                dlgProgress.dismiss();
            } catch (Exception e) {
            }
        }

        // A null result is only logged and is still passed on.
        if (result == null) {
            Log.e(TAG, "onPostExecute_result is NUll!");
        }
        onPostExecuteHandledCancelException(result);
    }

    protected abstract void onPostExecuteHandledCancelException(Result result);

    @Override
    protected void onCancelled(Result result) {
        super.onCancelled(result);

        Log.w(TAG, taskName + " canceld");
        if (dlgProgress != null && dlgProgress.isShowing()) dlgProgress.dismiss();

        // The subclass hook runs only for a non-null result.
        if (result != null) {
            onCancelledProgressDismissed(result);
        }
    }

    protected abstract void onCancelledProgressDismissed(Result result);

    @Override
    protected void onProgressUpdate(Progress... values) {
        // Only the first value of each publishProgress call reaches the indicator.
        if (values != null && values.length > 0 && dlgProgress != null)
            dlgProgress.update(values[0]);
    }

    protected abstract IProgressable<Progress> createProgress();

    protected void onProgressDismiss() {
    }

    private DialogInterface.OnDismissListener onProgressCancelListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Dismissals count as a stop only while the task is not FINISHED or after it was
            // cancelled; then onProgressDismiss runs and TaskUtils stops the task.
            if (!Status.FINISHED.equals(getStatus()) || isCancelled()) {
                onProgressDismiss();
                TaskUtils.stop(ProgressAsyncTask.this, taskName);
            }
        }
    };
}
