/*
 * Forwards a login type, openid, unionid and access token to the third-party login URL. The reply
 * is read as ThirdLoginRsqBean, which adds one integer to the usual login response fields.
 */
package com.dormerio.edifierconnect.login.executor;

import com.alibaba.fastjson.TypeReference;
import com.dormerio.edifierconnect.base.URLConstants;
import com.dormerio.edifierconnect.login.bean.ThirdLoginRqBean;
import com.dormerio.edifierconnect.login.bean.ThirdLoginRsqBean;
import com.dormerio.edifierconnect.net.JsonServiceClientExecutor;

import java.lang.reflect.Type;

public class ThirdLoginExecutor extends JsonServiceClientExecutor<ThirdLoginRqBean, ThirdLoginRsqBean> {
    private static final TypeReference<ThirdLoginRsqBean> typeReference = new TypeReference<ThirdLoginRsqBean>() {
    };

    public ThirdLoginExecutor(String type, String openid, String unionid, String accessToken) {
        // All four strings are passed through without checks, in the bean's order: type, openid,
        // unionid, accessToken.
        super(URLConstants.thirdLogin_URL, new ThirdLoginRqBean(type, openid, unionid, accessToken));
    }

    @Override
    protected Type getResultType() {
        return typeReference.getType();
    }
}
