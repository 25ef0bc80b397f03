/*
 * Collects app, phone, headset and user details plus the Base64-encoded error text into a
 * CrashBean, then hands it to UploadCrashExecutor.execute on the thread running this Runnable.
 * Missing data gets "-1" placeholders: no product bean, an empty firmware version or no saved
 * user. phone_os is fixed at 1.
 */
package com.dormerio.edifierconnect.service;

import android.content.Context;
import android.text.TextUtils;

import com.dormerio.edifierconnect.DormerioApplication;
import com.dormerio.edifierconnect.auc.pojo.UserBean;
import com.dormerio.edifierconnect.utile.DeviceInfoUtils;
import com.dormerio.edifierconnect.utile.KeyUtil;
import com.dormerio.edifierconnect.utile.MyUtils;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;

public class UploadCrashLogService implements Runnable {

    private static final String TAG = "UploadCrashLogService";

    private Context context;
    private String error_data;

    public UploadCrashLogService(Context context,String error_data) {
        this.context = context;
        this.error_data = error_data;
    }

    @Override
    public void run() {
        CrashBean bean = new CrashBean();
        bean.setApp_name(DeviceInfoUtils.getAppName(context));
        bean.setApp_version(DeviceInfoUtils.getVersionName());
        bean.setPhone_os(1);
        // Example shape: release "13" and running version "X" give "13-X"; the model is
        // manufacturer, a space, then the model name.
        bean.setPhone_os_version(DeviceInfoUtils.getVersionRelease()+"-"+ DeviceInfoUtils.getRunningVersion());
        bean.setPhone_model(DeviceInfoUtils.getManufacturer()+" "+ DeviceInfoUtils.getMobileModel());
        if (DormerioApplication.getProductBean() != null){
            bean.setHeadset_model(DormerioApplication.getProductBean().getProductModel());
        } else {
            bean.setHeadset_model("-1");
        }
        bean.setHeadset_firmware_version(TextUtils.isEmpty(DormerioApplication.deviceVersion)?"-1":DormerioApplication.deviceVersion);
        // The current time in milliseconds is set first, so if getIMEI throws, that time text
        // stays as the phone code.
        String IMEI = "";
        try {
            long time = System.currentTimeMillis();
            IMEI =time+"";
            IMEI = DeviceInfoUtils.getIMEI(context);
        }catch (Exception e){
        }
        bean.setPhone_code(IMEI);
        UserBean userBean = (UserBean) SharedPreferencesManager.getObject(KeyUtil.INSTANCE.getKEY_LOGIN_USERINFOBEAN());
        if (userBean != null){
            bean.setUser_id(userBean.getId()+"");
        }else {
            bean.setUser_id("-1");
        }
        // The error text is Base64-encoded before upload; the timestamp below is read separately
        // from the fallback phone code.
        bean.setError_data(MyUtils.encryptBase64(error_data));
        long timestamp = System.currentTimeMillis();
        bean.setTimestamp(timestamp+"");
        UploadCrashExecutor crashExecutor = new UploadCrashExecutor(bean);
        crashExecutor.execute();
    }
}
