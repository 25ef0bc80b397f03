/*
 * Builds the crash-report form body. Each CrashBean field is sent as a form field, plus a sign
 * computed by SignTool over a map holding the same keys and values. The JSON text, request and
 * result-type hooks all return null, so only the form body carries data. The bean must be
 * complete, since every field is read here.
 */
package com.dormerio.edifierconnect.service;

import android.util.Log;

import com.dormerio.edifierconnect.base.URLConstants;
import com.dormerio.edifierconnect.net.JsonServiceClientExecutor;
import com.dormerio.edifierconnect.utils.SignTool;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class UploadCrashExecutor extends JsonServiceClientExecutor<CrashBean, Void> {
    private static final String TAG = "UploadCrashExecutor";

    private static final String URL = URLConstants.UploadCrash_Url;

    /**
     * Reused for each generateSign call on this executor; the same eleven keys are overwritten, so
     * the sign covers only the latest bean's values.
     */
    private Map<String, Object> paramMap = new HashMap<>();

    public UploadCrashExecutor(CrashBean param) {
        super(URL, param);
    }

    @Override
    protected String paramJsonText() {
        return null;
    }

    @Override
    protected Request createRequest() {
        return null;
    }

    @Override
    protected FormBody generateFormBody(CrashBean bean) {
        Log.w(TAG,"generateFormBody bean:" + bean.toString());
        // Keys and values here must match what generateSign puts into paramMap, or the signature
        // will not match. OkHttp rejects null values; the caller gives headset_model "-1" when no
        // product bean exists.
        FormBody requestBody = new FormBody.Builder()
                .add("app_name",bean.getApp_name())
                .add("app_version",bean.getApp_version())
                .add("phone_os",bean.getPhone_os()+"")
                .add("phone_os_version",bean.getPhone_os_version())
                .add("phone_model",bean.getPhone_model())
                .add("headset_model",bean.getHeadset_model())
                .add("headset_firmware_version",bean.getHeadset_firmware_version())
                .add("phone_code",bean.getPhone_code())
                .add("user_id",bean.getUser_id())
                .add("error_data",bean.getError_data())
                .add("timestamp",bean.getTimestamp())
                .add("sign",generateSign(bean))
                .build();
        Log.d(TAG,"generateFormBody formBody:"+requestBody.size());
        return requestBody;
    }

    @Override
    protected Type getResultType() {
        return null;
    }

    /**
     * The map is filled from the bean while the form body is being built, since generateSign runs
     * inside the builder chain. Any key added here but not to the form body, or the reverse, makes
     * the sign and the posted fields disagree.
     */
    private String generateSign(CrashBean bean){
        String sign = "";
        paramMap.put("app_name",bean.getApp_name());
        paramMap.put("app_version",bean.getApp_version());
        paramMap.put("phone_os",bean.getPhone_os());
        paramMap.put("phone_os_version",bean.getPhone_os_version());
        paramMap.put("phone_model",bean.getPhone_model());
        paramMap.put("headset_model",bean.getHeadset_model());
        paramMap.put("headset_firmware_version",bean.getHeadset_firmware_version());
        paramMap.put("phone_code",bean.getPhone_code());
        paramMap.put("user_id",bean.getUser_id());
        paramMap.put("error_data",bean.getError_data());
        paramMap.put("timestamp",bean.getTimestamp());
        sign = SignTool.INSTANCE.sign(paramMap);
        Log.v(TAG,"generateSign sign:"+sign);
        return sign;
    }
}
