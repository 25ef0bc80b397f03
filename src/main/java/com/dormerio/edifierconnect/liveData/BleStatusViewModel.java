/*
 * Gives a single, process-wide holder for two LiveData channels: the BLE connection status and raw
 * byte payloads. Any component that obtains it through getInstance shares the same two objects.
 * The private constructor leaves getInstance as the only way to get one.
 */
package com.dormerio.edifierconnect.liveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dormerio.edifierconnect.service.BleConnectStatus;

public class BleStatusViewModel extends ViewModel{
    private MutableLiveData<BleConnectStatus> mStatusEvent = new MutableLiveData<>();
    private MutableLiveData<byte[]> mDatasEvent = new MutableLiveData<>();
    private static volatile BleStatusViewModel sInstance;
    private BleStatusViewModel() {
    }

 
    public MutableLiveData<BleConnectStatus> getStatus(){
        return mStatusEvent;
    }

    public MutableLiveData<byte[]> getDatas() {
        return mDatasEvent;
    }
    /**
     * Double-checked locking: the volatile field plus the second null check inside the lock mean
     * two threads racing here both get one instance.
     */
    public static BleStatusViewModel getInstance() {
        if(sInstance == null){
            synchronized (BleStatusViewModel.class){
                if(sInstance == null){
                    sInstance = new BleStatusViewModel();
                }
            }
        }
        return sInstance;
    }

    


}
