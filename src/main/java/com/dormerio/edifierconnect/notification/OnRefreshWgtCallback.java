/*
 * Single-method callback; implementers are told to refresh through onRefresh, which takes no
 * arguments.
 */
package com.dormerio.edifierconnect.notification;

public interface OnRefreshWgtCallback {

    void onRefresh();

}
