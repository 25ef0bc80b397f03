package com.dormerio.edifierconnect.login.bean;

/**
 * Answer of the legacy token calls: the new token and its lifetime in seconds.
 */
public class RefreshTokenRsqBean {
    private String token;
    private int expires_in;

    public RefreshTokenRsqBean() {
    }

    public RefreshTokenRsqBean(String token, int expires_in) {
        this.token = token;
        this.expires_in = expires_in;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }
}
