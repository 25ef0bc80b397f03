/*
 * Holds the four third-party login request fields. The four-argument constructor fills them in the
 * order type, openid, unionid, access token; the no-argument one leaves all four null for the
 * setters.
 */
package com.dormerio.edifierconnect.login.bean;

/**
 * Request of the legacy third-party login: the platform type, openid, unionid and access token.
 */
public class ThirdLoginRqBean {
    private String type;
    private String openid;
    private String unionid;
    /**
     * The name is accessToken in camel case, unlike the access_token field of WechatTokenBean, so
     * copying between the two must go through their getters.
     */
    private String accessToken;

    public ThirdLoginRqBean() {
    }

    public ThirdLoginRqBean(String type, String openid, String unionid, String accessToken) {
        this.type = type;
        this.openid = openid;
        this.unionid = unionid;
        this.accessToken = accessToken;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
