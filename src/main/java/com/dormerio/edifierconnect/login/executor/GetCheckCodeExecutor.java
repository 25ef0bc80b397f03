/*
 * Sets up a request to the SMS code URL from a phone number, a numeric code type, and an
 * image-code id and answer. No reply type is declared, matching the Void result parameter.
 */
package com.dormerio.edifierconnect.login.executor;

import com.dormerio.edifierconnect.base.URLConstants;
import com.dormerio.edifierconnect.login.bean.GetVercodeRqBean;
import com.dormerio.edifierconnect.net.JsonServiceClientExecutor;

import java.lang.reflect.Type;

import okhttp3.Request;

public class GetCheckCodeExecutor extends JsonServiceClientExecutor<GetVercodeRqBean, Void> {
    private static final String TAG = "GetCheckCodeExecutor";

    public GetCheckCodeExecutor(String phone, int codeType, String picCodeId, String picCode) {
        // codeType is turned into its decimal text, so 2 becomes "2", because the request bean
        // takes it as a string.
        super(URLConstants.sendSMSCodeNew_URL, new GetVercodeRqBean(phone, String.valueOf(codeType), picCodeId, picCode));

    }

    @Override
    protected Request createRequest() {
        return null;
    }

    @Override
    protected Type getResultType() {
        // A null type here goes with the Void response parameter.
        return null;
    }
}
