/*
 * Combines the caller's phone and verification code with the token and name stored in shared
 * preferences into a SubmitLoginInfoBean for the submit-login-info URL. No reply type is declared.
 */
package com.dormerio.edifierconnect.login.executor;

import com.dormerio.edifierconnect.base.URLConstants;
import com.dormerio.edifierconnect.login.bean.SubmitLoginInfoBean;
import com.dormerio.edifierconnect.net.JsonServiceClientExecutor;
import com.dormerio.edifierconnect.utile.SharedPreferencesManager;

import java.lang.reflect.Type;

public class SubmitLoginInfoExecutor extends JsonServiceClientExecutor<SubmitLoginInfoBean, Void> {

    public SubmitLoginInfoExecutor(String phone, String vercode) {
        // Both stored values are read at construction. Here the invite code defaults to an empty
        // string, as in the register executor, while the other constructor passes the caller's
        // value.
        super(URLConstants.submitLoginInfo_URL, new SubmitLoginInfoBean(SharedPreferencesManager.getString("token"), phone, vercode, SharedPreferencesManager.getString("name"), ""));
    }

    public SubmitLoginInfoExecutor(String phone, String vercode, String inviteCode) {
        super(URLConstants.submitLoginInfo_URL, new SubmitLoginInfoBean(SharedPreferencesManager.getString("token"), phone, vercode, SharedPreferencesManager.getString("name"), inviteCode));
    }

    @Override
    protected Type getResultType() {
        return null;
    }


}
