/*
 * Progress indicator contract driven by ProgressAsyncTask: it takes progress updates and errors,
 * is dismissed after success when isDismissAuto returns true, and reports its own dismissal
 * through a listener.
 */
package com.dormerio.edifierconnect.asynctask;

import android.content.DialogInterface;

public interface IProgressable<Progress>
{
    public void setCancelable(boolean cancel);

    public void setCanceledOnTouchOutside(boolean cancel);

    public void show();

    public void update(Progress progress);

    public void dismiss();

    public void error(ProgressErrorException e);

    public boolean isShowing();

    public void setOnDismissListener(final DialogInterface.OnDismissListener listener);

    public boolean isDismissAuto();

    public void setMax(int max);
}
