/*
 * Base activity that closes itself on a BLE or A2DP disconnect, leaves both data callbacks empty,
 * and decodes device name bytes as UTF-8.
 */
package com.dormerio.edifierconnect.base;

import com.dormerio.edifierconnect.service.BleConnectStatus;

public abstract class NewProxyBaseActivity extends DefaultBaseActivity {
    private static final String TAG = "NewProxyBaseActivity";

    @Override
    protected void receiveDataFromService(Object o) {

    }


    @Override
    protected void receiveDataFromService(byte[] data, int type) {

    }

    @Override
    protected void bleStatus(BleConnectStatus bleStatus) {
        // Either kind of disconnect finishes the screen; other statuses are ignored.
        if (bleStatus == BleConnectStatus.BLE_DISCONNECT || bleStatus == BleConnectStatus.A2DP_DISCONNECT) {
            finish();
        }
    }

    protected String parseStringHex(byte[] namebytes) {
        String str = null;
        try {
            str = new String(namebytes, "UTF-8");
            str = str.replace("\uFFFD", "");
        } catch (Exception e) {
        }
        return str;
    }


}
