/*
 * Sends a token to one of two endpoints and declares no typed reply.
 */
package com.dormerio.edifierconnect.login.executor;

import com.dormerio.edifierconnect.base.URLConstants;
import com.dormerio.edifierconnect.login.bean.RefreshTokenRqBean;
import com.dormerio.edifierconnect.net.JsonServiceClientExecutor;

import java.lang.reflect.Type;

public class LogoutExecutor extends JsonServiceClientExecutor<RefreshTokenRqBean, Void> {

    public LogoutExecutor(String token, boolean isLogout) {
        // A true isLogout picks logOut_URL and a false one picks logOff_URL. The one-argument
        // constructor below always uses logOut_URL.
        super(isLogout ? URLConstants.logOut_URL : URLConstants.logOff_URL, new RefreshTokenRqBean(token));

    }

    public LogoutExecutor(String token) {
        super(URLConstants.logOut_URL, new RefreshTokenRqBean(token));
    }

    @Override
    protected Type getResultType() {
        return null;
    }
}
