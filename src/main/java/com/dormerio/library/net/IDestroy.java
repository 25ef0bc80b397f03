/*
 * Teardown hook; TaskUtils.onDestroy calls it on any non-null reference.
 */
package com.dormerio.library.net;

public interface IDestroy {
    public void onDestroy();
}
