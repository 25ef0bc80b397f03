/*
 * Wraps the caller's token in a RefreshTokenRqBean for the refresh-token URL. It declares
 * RefreshTokenRsqBean, through a static TypeReference, as the type the reply is read into.
 */
package com.dormerio.edifierconnect.login.executor;

import com.alibaba.fastjson.TypeReference;
import com.dormerio.edifierconnect.base.URLConstants;
import com.dormerio.edifierconnect.login.bean.RefreshTokenRqBean;
import com.dormerio.edifierconnect.login.bean.RefreshTokenRsqBean;
import com.dormerio.edifierconnect.net.JsonServiceClientExecutor;

import java.lang.reflect.Type;

public class RefreshTokenExecutor extends JsonServiceClientExecutor<RefreshTokenRqBean, RefreshTokenRsqBean> {
    private static final TypeReference<RefreshTokenRsqBean> typeReference = new TypeReference<RefreshTokenRsqBean>() {
    };

    public RefreshTokenExecutor(String token) {
        // Unlike the validity check, the token comes from the caller rather than from shared
        // preferences, so the caller decides which token gets refreshed.
        super(URLConstants.refreshToken_URL, new RefreshTokenRqBean(token));
    }

    @Override
    protected Type getResultType() {
        return typeReference.getType();
    }
}
