/*
 * Extends the login/register response with one extra integer field. The full constructor passes
 * the token, expiry, nickname and image URL up to the parent and keeps only the extra value here.
 */
package com.dormerio.edifierconnect.login.bean;

public class ThirdLoginRsqBean extends LoginOrRegisterRspBean {

    private int additional;

    public ThirdLoginRsqBean() {
    }

    public ThirdLoginRsqBean(String token, int expires_in, String nickname, String headimgurl, int additional) {
        super(token, expires_in, nickname, headimgurl);
        this.additional = additional;
    }

    public int getAdditional() {
        return additional;
    }

    public void setAdditional(int additional) {
        this.additional = additional;
    }
}
