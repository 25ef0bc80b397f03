/*
 * Callback that reports either a token validity result or an error message.
 */
package com.dormerio.edifierconnect.uni;

public interface CheckTokenIsValidCallable {
    public void onResult(boolean isTokenValid);
    public void onError(String msg);
}
