/*
 * Holds the access token and openid of a WeChat OAuth reply; both start as null, and access_token
 * keeps the reply's snake_case name.
 */
package com.dormerio.edifierconnect.login.bean;

/**
 * WeChat OAuth token answer: access token and openid.
 */
public class WechatTokenBean {
    private String access_token;
    private String openid;

    public WechatTokenBean() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
