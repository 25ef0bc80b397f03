/*
 * Callback that receives a task's result together with the executor that produced it.
 */
package com.dormerio.edifierconnect.asynctask;

import com.dormerio.library.net.IExecutor;

public interface IDataPopulate<T>
{
    public void onData(IExecutor<T> executor, T t);
}
