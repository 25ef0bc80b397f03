/*
 * Builds a request for the account-login URL whose first bean field selects the mode: "code" when
 * isVercodeLogin is true, "pwd" otherwise. The phone and the secret are passed as given, and the
 * reply is typed as LoginOrRegisterRspBean.
 */
package com.dormerio.edifierconnect.login.executor;

import com.alibaba.fastjson.TypeReference;
import com.dormerio.edifierconnect.base.URLConstants;
import com.dormerio.edifierconnect.login.bean.LoginOrRegisterRspBean;
import com.dormerio.edifierconnect.login.bean.LoginRqBean;
import com.dormerio.edifierconnect.net.JsonServiceClientExecutor;

import java.lang.reflect.Type;

import okhttp3.Request;

public class LoginExecutor extends JsonServiceClientExecutor<LoginRqBean, LoginOrRegisterRspBean> {
    private static final TypeReference<LoginOrRegisterRspBean> typeReference = new TypeReference<LoginOrRegisterRspBean>() {
    };

    /**
     * @param isVercodeLogin 是否为验证码登陆
     */
    public LoginExecutor(String phoneCode, String pwd, boolean isVercodeLogin) {
        // For example, LoginExecutor(phone, "123456", true) sends mode "code" with 123456 in the
        // pwd slot, so that one field carries either a verification code or a password.
        super(URLConstants.accountLogin_URL, new LoginRqBean(isVercodeLogin ? "code" : "pwd", phoneCode, pwd));

    }

    @Override
    protected Type getResultType() {
        return typeReference.getType();
    }

    @Override
    protected Request createRequest() {
        return null;
    }

}
