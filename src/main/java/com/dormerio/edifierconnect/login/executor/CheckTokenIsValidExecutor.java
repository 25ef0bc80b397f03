/*
 * Configures an executor for the token-validity URL that carries the token stored in shared
 * preferences and declares CheckTokenRsqBean as the reply type.
 */
package com.dormerio.edifierconnect.login.executor;

import com.alibaba.fastjson.TypeReference;
import com.dormerio.edifierconnect.base.URLConstants;
import com.dormerio.edifierconnect.login.bean.CheckTokenRsqBean;
import com.dormerio.edifierconnect.login.bean.RefreshTokenRqBean;
import com.dormerio.edifierconnect.net.JsonServiceClientExecutor;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;

import java.lang.reflect.Type;

public class CheckTokenIsValidExecutor extends JsonServiceClientExecutor<RefreshTokenRqBean, CheckTokenRsqBean> {
    private static final TypeReference<CheckTokenRsqBean> typeReference = new TypeReference<CheckTokenRsqBean>() {
    };


    public CheckTokenIsValidExecutor() {
        // Reuses the refresh-token request bean because only the token is sent. The token is read
        // from preferences when the executor is constructed, not when it runs.
        super(URLConstants.checkTokenIsValid, new RefreshTokenRqBean(SharedPreferencesManager.getString("token")));
    }


    @Override
    protected Type getResultType() {
        return typeReference.getType();
    }


}
