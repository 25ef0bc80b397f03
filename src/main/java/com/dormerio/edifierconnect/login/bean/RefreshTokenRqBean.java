package com.dormerio.edifierconnect.login.bean;

/**
 * Request of the legacy token calls (refresh, check, logout, logoff): the token.
 */
public class RefreshTokenRqBean {
    private String token;

    public RefreshTokenRqBean() {
    }

    public RefreshTokenRqBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
