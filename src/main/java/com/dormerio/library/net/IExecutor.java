/*
 * Generic contract whose execute call produces a result of type T.
 */
package com.dormerio.library.net;

public interface IExecutor<T> {
    public T execute();
}
