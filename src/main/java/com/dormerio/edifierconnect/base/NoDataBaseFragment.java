/*
 * Base for fragments that ignore Bluetooth data: the service and status callbacks are empty, and
 * onCreate sets forbidReceiveData. Subclasses can send a PEQ control command chosen from function
 * 13 of the device table. They can also insert a colored bar of status-bar height at the top of a
 * layout.
 */
package com.dormerio.edifierconnect.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dormerio.edifierconnect.service.BleConnectStatus;
import com.dormerio.edifierconnect.utile.DeviceFunction;
import com.dormerio.library.DensityUtil;

public abstract class NoDataBaseFragment extends BaseFragment{

    @Override
    protected void bleStatus(BleConnectStatus status) {

    }
    @Override
    protected void receiveDataFromService(Object obj) {

    }

    @Override
    protected void receiveDataFromService(byte[] data, int commandType) {

    }

    /**
     * Maps function 13 to a PEQ index: 7 gives 2, 8 or 12 give 3, 10 gives 4, and any other value
     * gives 3. Example: a value of 10 sends controlPEQ(4).
     */
    protected void setCustomizedMode() {
        int value = DeviceFunction.sharedInstance().isHaveFunction(13);
        int i=0;
        if(value ==7){
            i=2;
        }else if(value == 8 || value ==12){
            i=3;
        }else if(value ==10){
            i=4;
        }
        else {
            i=3;
        }
        sendData2Serivce(commandData.controlPEQ(i));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after the base onCreate, so this flag is in place before the fragment's later
        // lifecycle steps.
        forbidReceiveData = true;
    }

    /**
     * Inserting at index 0 puts the bar above the existing children. Its height is the status bar
     * height that DensityUtil reports.
     */
    protected void addTransParentStatusView(Activity activity, ViewGroup contentView, int color){
        View statusBar = new View(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.getStatusBarHeight(activity));
        statusBar.setBackgroundColor(color);
        statusBar.setLayoutParams(lp);
        contentView.addView(statusBar, 0);
    }
}
