/*
 * Requests token data by sending a code. Instead of a request bean it passes null to the
 * superclass and builds its own form body holding the code, and the reply is typed as
 * RefreshTokenRsqBean.
 */
package com.dormerio.edifierconnect.login.executor;

import android.util.Log;

import com.alibaba.fastjson.TypeReference;
import com.dormerio.edifierconnect.base.URLConstants;
import com.dormerio.edifierconnect.login.bean.RefreshTokenRsqBean;
import com.dormerio.edifierconnect.net.JsonServiceClientExecutor;

import java.lang.reflect.Type;

import okhttp3.FormBody;

public class GetUserTokenByRSAExecutor extends JsonServiceClientExecutor<Void, RefreshTokenRsqBean> {
    private static final TypeReference<RefreshTokenRsqBean> typeReference = new TypeReference<RefreshTokenRsqBean>() {
    };

    /**
     * Kept on the instance so generateFormBody can place it in the form.
     */
    private String code;
    private static final String TAG = "GetUserTokenByRSAExecut";

    public GetUserTokenByRSAExecutor(String code) {
        super(URLConstants.GETUSERTOKENBYRSA_URL, null);
        this.code = code;
    }

    @Override
    protected Type getResultType() {
        return typeReference.getType();
    }

    @Override
    protected FormBody generateFormBody(Void paramsBean) {
        // The paramsBean argument is not used. The form always has exactly one field, "code",
        // taken from the value given to the constructor.
        Log.w(TAG, "generateFormBody");
        FormBody build = new FormBody.Builder()
                .add("code", code).build();
        return build;
    }
}
