/*
 * Runs an IExecutor in the background behind a ProgressGifDialog and delivers the result to an
 * IDataPopulate. The work runs only when NetworkHelper reports a connection; otherwise the dialog
 * is dismissed and onNetworkError runs, and an executor exception goes to onError, which logs it,
 * so null is delivered in both cases. The nested ProgressDialogWrapper adapts the dialog to
 * IProgressable and skips show and dismiss once the owning Activity is finishing or destroyed.
 */
package com.dormerio.edifierconnect.asynctask;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.dormerio.library.net.IExecutor;
import com.dormerio.library.net.NetworkHelper;
import com.dormerio.library.net.ProgressGifDialog;

public class StandardJsonServiceAsyncTask<T> extends ProgressAsyncTask<Object, Integer, T>
{
    private static final String TAG = "StandardJsonServiceAsyn";

    protected Context context;
    protected IExecutor<T> executor;
    protected IDataPopulate<T> populate;
    protected T t;
    /**
     * Copy of the flag passed to super; ProgressAsyncTask keeps its own copy to decide whether
     * createProgress is called.
     */
    protected boolean isHideDialog;
    protected boolean filterNetwork;

    public StandardJsonServiceAsyncTask(IExecutor<T> executor, IDataPopulate<T> populate, Context context, String taskName) {
        super(context, taskName);

        this.context = context;
        this.executor = executor;
        this.populate = populate;
    }

    public StandardJsonServiceAsyncTask(IExecutor<T> executor, IDataPopulate<T> populate, Context context, String taskName, boolean isHideDialog) {
        super(context, taskName, isHideDialog);

        this.context = context;
        this.executor = executor;
        this.populate = populate;
        this.isHideDialog = isHideDialog;
    }

    @Override
    protected T doInBackgroundHandledCancel(Object[] params)
    {
        try {
            if (NetworkHelper.get().isConnected()) {
                return executor.execute();
            }

            if (dlgProgress != null) dlgProgress.dismiss();
            onNetworkError();
        } catch (Exception e) {
            // onError only logs, so the task returns null and populate receives it.
            onError(e);
        }

        return null;
    }

    protected void onError(Exception e) {
        Log.e(TAG, "onError Exception:"+e.getMessage());
    }

    protected void onNetworkError() {
    }

    @Override
    protected void onCancelledProgressDismissed(T result) {
    }

    @Override
    protected void onPostExecuteHandledCancelException(T result)
    {
        populate.onData(executor, result);
    }

    @Override
    protected IProgressable<Integer> createProgress() {
        // A new wrapper is created for each run; its dialog appears only when something calls
        // show.
        return new StandardJsonServiceAsyncTask.ProgressDialogWrapper(context);
    }

    /**
     * Adapts ProgressGifDialog to IProgressable; progress values, setMax and
     * setCanceledOnTouchOutside are ignored.
     */
    static class ProgressDialogWrapper implements IProgressable<Integer>
    {
        private ProgressGifDialog progressdlg;
        private Context context;

        public ProgressDialogWrapper(Context context) {
            progressdlg = new ProgressGifDialog(context);
            // Only this constructor turns off outside-touch cancelling; the themed one leaves the
            // dialog's default.
            progressdlg.setCanceledOnTouchOutside(false);
            this.context = context;
        }

        public ProgressDialogWrapper(Context context, int theme) {
            progressdlg = new ProgressGifDialog(context, theme);
            this.context = context;
        }

        @Override
        public void setCanceledOnTouchOutside(boolean cancel) {
        }

        @Override
        public void setCancelable(boolean cancel) {
            progressdlg.setCancelable(cancel);
        }

        @Override
        public void show() {
            // The isAlive check avoids window operations on a finishing or destroyed Activity,
            // where Android can throw.
            if (isAlive(context)) progressdlg.show();
        }

        @Override
        public void update(Integer progress) {
        }

        @Override
        public void dismiss() {
            if (isAlive(context)) progressdlg.dismiss();
        }

        @Override
        public void error(ProgressErrorException e) {
            // Closes the dialog only when it is showing; the exception's messages are not
            // displayed.
            if (progressdlg.isShowing()) {
                progressdlg.dismiss();
            }
        }

        @Override
        public boolean isShowing() {
            return progressdlg.isShowing();
        }

        @Override
        public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
            progressdlg.setOnDismissListener(listener);
        }

        @Override
        public boolean isDismissAuto() {
            // Always true, so ProgressAsyncTask dismisses this dialog after a successful run.
            return true;
        }

        @Override
        public void setMax(int max) {
        }
    }

    protected static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Same rule as the silent task: a live Activity or any non-null non-Activity context.
     */
    protected static boolean isAlive(Context context) {
        if (context instanceof Activity)
            return isActivityAlive((Activity) context);

        return context != null;
    }
}
