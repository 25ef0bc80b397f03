/*
 * Sends the phone, verification code and password to whatever URL the caller names, so one class
 * can serve more than one endpoint. Both constructors type the reply as LoginOrRegisterRspBean
 * through a shared TypeReference.
 */
package com.dormerio.edifierconnect.login.executor;

import com.alibaba.fastjson.TypeReference;
import com.dormerio.edifierconnect.login.bean.LoginOrRegisterRspBean;
import com.dormerio.edifierconnect.login.bean.RegisterRqBean;
import com.dormerio.edifierconnect.net.JsonServiceClientExecutor;

import java.lang.reflect.Type;

public class RegisterOrEditPsdExecutor extends JsonServiceClientExecutor<RegisterRqBean, LoginOrRegisterRspBean> {
    private static final TypeReference<LoginOrRegisterRspBean> typeReference = new TypeReference<LoginOrRegisterRspBean>() {
    };

    public RegisterOrEditPsdExecutor(String url, String phoneCode, String vercode, String pwd) {
        // Without an invite code, the bean gets an empty string in that slot rather than null.
        // Both constructors otherwise build the same bean.
        super(url, new RegisterRqBean(phoneCode, vercode, pwd, ""));
    }

    public RegisterOrEditPsdExecutor(String url, String phoneCode, String vercode, String pwd, String inviteCode) {
        super(url, new RegisterRqBean(phoneCode, vercode, pwd, inviteCode));
    }

    @Override
    protected Type getResultType() {
        return typeReference.getType();
    }
}
