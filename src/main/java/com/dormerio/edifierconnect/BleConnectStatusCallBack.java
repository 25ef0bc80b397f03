/*
 * Callback interface that receives one BleConnectStatus value per result.
 */
package com.dormerio.edifierconnect;

import com.dormerio.edifierconnect.service.BleConnectStatus;

public interface BleConnectStatusCallBack {
    void onResult(BleConnectStatus bleConnectStatus);
}
